/*
 * Converts HistEmailBean to a Record named histemail@newservice and back, with five fields under
 * the same names each way. transactionDate and transactionTime are copied as separate strings;
 * this code neither joins them nor checks their format.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts HistEmailBean to and from a record of histemail@newservice.
 */
public class HistEmailBeanRecord {

	public static Record getRecord(HistEmailBean bean) {
		Record rec = new Record("histemail@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("email", bean.getEmail());
		return rec;
	}

	public static HistEmailBean getHistEmailBean(Record rec) {
		HistEmailBean bean = HistEmailBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setEmail(rec.get("email"));
		return bean;
	}
}
