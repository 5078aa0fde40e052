/*
 * Holds one name as six strings with setters that store values as given; every field starts empty
 * except startDate, which starts as eight zeros. UnitLink holds a nameID and Person a personID,
 * but these plain classes neither look up nor check one another.
 */
package layout.unitlink.master;

public class Name {

	private String nameID = "";
	private String personID = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String startDate = "00000000";

	public static Name newInstance() {
		return new Name();
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
