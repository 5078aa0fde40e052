/*
 * Converts between a TAlDocBean and a Record named taldoc@newservice, using the five bean property
 * names as record field names. The two static methods share no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlDocBean to and from a record of taldoc@newservice.
 */
public class TAlDocBeanRecord {

	/**
	 * A TAlDocPermitBean passed here still yields a record named taldoc. TAlDocPermitBeanRecord is
	 * the converter that gives the permit name.
	 */
	public static Record getRecord(TAlDocBean bean) {
		Record rec = new Record("taldoc@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		return rec;
	}

	/**
	 * Returns the base type even when the record was read from taldocpermit.
	 */
	public static TAlDocBean getTAlDocBean(Record rec) {
		TAlDocBean bean = TAlDocBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		return bean;
	}
}
