/*
 * Converts a NameBean, whose accessors come from the Name class it extends, to a Record named
 * name@mstperson and back. Six fields are mapped both ways under the same names. getNameBean
 * builds its result through NameBean.newInstance, so that result can be passed straight back to
 * getRecord.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts NameBean to and from a record of name@mstperson.
 */
public class NameBeanRecord {

	public static Record getRecord(NameBean bean) {
		Record rec = new Record("name@mstperson");
		rec.set("nameID", bean.getNameID());
		rec.set("personID", bean.getPersonID());
		rec.set("preName", bean.getPreName());
		rec.set("firstName", bean.getFirstName());
		rec.set("lastName", bean.getLastName());
		rec.set("startDate", bean.getStartDate());
		return rec;
	}

	public static NameBean getNameBean(Record rec) {
		NameBean bean = NameBean.newInstance();
		bean.setNameID(rec.get("nameID"));
		bean.setPersonID(rec.get("personID"));
		bean.setPreName(rec.get("preName"));
		bean.setFirstName(rec.get("firstName"));
		bean.setLastName(rec.get("lastName"));
		bean.setStartDate(rec.get("startDate"));
		return bean;
	}
}
