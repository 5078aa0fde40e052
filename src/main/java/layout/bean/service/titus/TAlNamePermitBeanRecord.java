/*
 * Converts between a TAlNamePermitBean and a Record named talnamepermit@newservice. It uses the
 * same nine fields and names as TAlNameBeanRecord, so only the record name and the bean class
 * differ. Both converters must change together when the talname layout gains a field.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlNamePermitBean to and from a record of talnamepermit@newservice.
 */
public class TAlNamePermitBeanRecord {

	/**
	 * The parameter is the subclass, so this method cannot write a base bean under the permit
	 * name.
	 */
	public static Record getRecord(TAlNamePermitBean bean) {
		Record rec = new Record("talnamepermit@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("personType", bean.getPersonType());
		rec.set("sequence", bean.getSequence());
		rec.set("preName", bean.getPreName());
		rec.set("firstName", bean.getFirstName());
		rec.set("lastName", bean.getLastName());
		return rec;
	}

	/**
	 * Uses TAlNamePermitBean.newInstance so the result is the permit class, then sets each
	 * inherited property from the record.
	 */
	public static TAlNamePermitBean getTAlNamePermitBean(Record rec) {
		TAlNamePermitBean bean = TAlNamePermitBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setPersonType(rec.get("personType"));
		bean.setSequence(rec.get("sequence"));
		bean.setPreName(rec.get("preName"));
		bean.setFirstName(rec.get("firstName"));
		bean.setLastName(rec.get("lastName"));
		return bean;
	}
}
