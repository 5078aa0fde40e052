/*
 * Converts between a TAlateBean and a Record named talate@newservice, naming each of the ten
 * record fields after its bean property. The two static methods keep no state and must list the
 * same names, or a round trip loses a field.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlateBean to and from a record of talate@newservice.
 */
public class TAlateBeanRecord {

	/**
	 * Copies all ten getters in declaration order. Fields never set on the bean are written as
	 * their defaults: zero-filled for the key and date fields, empty elsewhere.
	 */
	public static Record getRecord(TAlateBean bean) {
		Record rec = new Record("talate@newservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("personType", bean.getPersonType());
		rec.set("changeAddress", bean.getChangeAddress());
		rec.set("changeTelephone", bean.getChangeTelephone());
		rec.set("changeMail", bean.getChangeMail());
		rec.set("submitBranch", bean.getSubmitBranch());
		return rec;
	}

	/**
	 * Builds a fresh bean and overwrites every default with the record's value, so no default
	 * survives a read.
	 */
	public static TAlateBean getTAlateBean(Record rec) {
		TAlateBean bean = TAlateBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setPersonType(rec.get("personType"));
		bean.setChangeAddress(rec.get("changeAddress"));
		bean.setChangeTelephone(rec.get("changeTelephone"));
		bean.setChangeMail(rec.get("changeMail"));
		bean.setSubmitBranch(rec.get("submitBranch"));
		return bean;
	}
}
