/*
 * Converts between a TAlHistAddrBean and a Record named thistaladdr@newservice, copying nine
 * fields through getters and setters the bean inherits. Record field names match the property
 * names one for one, and the two static methods keep no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlHistAddrBean to and from a record of thistaladdr@newservice.
 */
public class TAlHistAddrBeanRecord {

	/**
	 * Each getter result is stored as is. A property the bean gains later reaches the record only
	 * if a matching set line is added here and in getTAlHistAddrBean.
	 */
	public static Record getRecord(TAlHistAddrBean bean) {
		Record rec = new Record("thistaladdr@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("oldAddress1", bean.getOldAddress1());
		rec.set("oldAddress2", bean.getOldAddress2());
		rec.set("address", bean.getAddress());
		rec.set("tumbon", bean.getTumbon());
		rec.set("zipCode", bean.getZipCode());
		return rec;
	}

	/**
	 * Reads back the same nine names that getRecord writes, so renaming a field in one method
	 * without the other breaks the round trip.
	 */
	public static TAlHistAddrBean getTAlHistAddrBean(Record rec) {
		TAlHistAddrBean bean = TAlHistAddrBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setOldAddress1(rec.get("oldAddress1"));
		bean.setOldAddress2(rec.get("oldAddress2"));
		bean.setAddress(rec.get("address"));
		bean.setTumbon(rec.get("tumbon"));
		bean.setZipCode(rec.get("zipCode"));
		return bean;
	}
}
