/*
 * Converts between a TAlDocPermitBean and a Record named taldocpermit@newservice. It copies the
 * same five fields under the same names as TAlDocBeanRecord, so only the record name and the bean
 * class differ.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlDocPermitBean to and from a record of taldocpermit@newservice.
 */
public class TAlDocPermitBeanRecord {

	/**
	 * The parameter is narrowed to the permit subclass, so this method cannot write a base
	 * TAlDocBean under the permit name.
	 */
	public static Record getRecord(TAlDocPermitBean bean) {
		Record rec = new Record("taldocpermit@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		return rec;
	}

	/**
	 * Uses the subclass factory so the result is a TAlDocPermitBean. Each setter stores the
	 * rec.get value exactly as returned.
	 */
	public static TAlDocPermitBean getTAlDocPermitBean(Record rec) {
		TAlDocPermitBean bean = TAlDocPermitBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		return bean;
	}
}
