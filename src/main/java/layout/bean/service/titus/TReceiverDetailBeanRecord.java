/*
 * Copies the six TReceiverDetailBean properties into a record of the treceiverdetail@newservice
 * table and back, using each property name as its key.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TReceiverDetailBean to and from a record of treceiverdetail@newservice.
 */
public class TReceiverDetailBeanRecord {

	/**
	 * Builds a new record on each call. The set of keys must match those read in
	 * getTReceiverDetailBean.
	 */
	public static Record getRecord(TReceiverDetailBean bean) {
		Record rec = new Record("treceiverdetail@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("receiverName", bean.getReceiverName());
		return rec;
	}

	/**
	 * Overwrites every property of a fresh bean from rec.get, so no default survives reading a
	 * record.
	 */
	public static TReceiverDetailBean getTReceiverDetailBean(Record rec) {
		TReceiverDetailBean bean = TReceiverDetailBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setReceiverName(rec.get("receiverName"));
		return bean;
	}
}
