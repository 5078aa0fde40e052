/*
 * Converts between a TAlHistTelBean, whose eight properties are all inherited, and a Record named
 * thistaltel@newservice, naming each record field after its property. The two static methods hold
 * no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlHistTelBean to and from a record of thistaltel@newservice.
 */
public class TAlHistTelBeanRecord {

	/**
	 * Writes the same eight fields as TAlTelBeanRecord but under a different record name. Passing
	 * this bean to TAlTelBeanRecord.getRecord would compile, since it extends TAlTelBean, but the
	 * record would be named taltel.
	 */
	public static Record getRecord(TAlHistTelBean bean) {
		Record rec = new Record("thistaltel@newservice");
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
	 * Builds the subclass through its own newInstance and then fills all eight inherited fields.
	 */
	public static TAlHistTelBean getTAlHistTelBean(Record rec) {
		TAlHistTelBean bean = TAlHistTelBean.newInstance();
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
