/*
 * Converts between a TAlTelBean and a Record named taltel@newservice, with each of the eight
 * record fields named after its bean property. The two static methods share no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlTelBean to and from a record of taltel@newservice.
 */
public class TAlTelBeanRecord {

	/**
	 * A TAlHistTelBean is also accepted here, but the record is always named taltel.
	 * TAlHistTelBeanRecord is the converter that gives the history name.
	 */
	public static Record getRecord(TAlTelBean bean) {
		Record rec = new Record("taltel@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("phoneType", bean.getPhoneType());
		rec.set("sequence", bean.getSequence());
		rec.set("phoneNo", bean.getPhoneNo());
		rec.set("extension", bean.getExtension());
		return rec;
	}

	/**
	 * Always returns the base class, setting all eight fields from the names that getRecord
	 * writes.
	 */
	public static TAlTelBean getTAlTelBean(Record rec) {
		TAlTelBean bean = TAlTelBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setPhoneType(rec.get("phoneType"));
		bean.setSequence(rec.get("sequence"));
		bean.setPhoneNo(rec.get("phoneNo"));
		bean.setExtension(rec.get("extension"));
		return bean;
	}
}
