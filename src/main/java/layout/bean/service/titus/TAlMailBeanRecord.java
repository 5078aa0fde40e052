/*
 * Converts between a TAlMailBean and a Record named talmail@newservice, using the six property
 * names as record field names. The two static methods share no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlMailBean to and from a record of talmail@newservice.
 */
public class TAlMailBeanRecord {

	/**
	 * Both the old and the new email value are written, each under its own property name. An unset
	 * bean stores empty strings in those two fields.
	 */
	public static Record getRecord(TAlMailBean bean) {
		Record rec = new Record("talmail@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("oldEmail", bean.getOldEmail());
		rec.set("newEmail", bean.getNewEmail());
		return rec;
	}

	/**
	 * Reads the six names that getRecord writes, overwriting every default from newInstance.
	 */
	public static TAlMailBean getTAlMailBean(Record rec) {
		TAlMailBean bean = TAlMailBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setOldEmail(rec.get("oldEmail"));
		bean.setNewEmail(rec.get("newEmail"));
		return bean;
	}
}
