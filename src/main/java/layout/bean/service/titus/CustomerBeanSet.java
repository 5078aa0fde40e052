/*
 * Pairs a Name with a Person. The class declares no constructor, so getInstance or new gives a
 * pair made by the two newInstance factories. Either setter can replace its part, null included.
 */
package layout.bean.service.titus;

import layout.unitlink.master.Name;
import layout.unitlink.master.Person;

/**
 * A customer: the name and the person of one nameID.
 */
public class CustomerBeanSet {

	private Name name = Name.newInstance();
	private Person person = Person.newInstance();

	public static CustomerBeanSet getInstance() {
		return new CustomerBeanSet();
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}
}
