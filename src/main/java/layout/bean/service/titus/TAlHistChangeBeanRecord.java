/*
 * Converts between a TAlHistChangeBean and a Record named talhistchange@newservice, using the six
 * property names as record field names. The two static methods share no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlHistChangeBean to and from a record of talhistchange@newservice.
 */
public class TAlHistChangeBeanRecord {

	/**
	 * Writes the date and time under inputDate and inputTime, not transactionDate and
	 * transactionTime, so code that reads these records must use the input names.
	 */
	public static Record getRecord(TAlHistChangeBean bean) {
		Record rec = new Record("talhistchange@newservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("inputDate", bean.getInputDate());
		rec.set("inputTime", bean.getInputTime());
		rec.set("personType", bean.getPersonType());
		return rec;
	}

	/**
	 * Replaces every default from newInstance with the record's values, with no check.
	 */
	public static TAlHistChangeBean getTAlHistChangeBean(Record rec) {
		TAlHistChangeBean bean = TAlHistChangeBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setInputDate(rec.get("inputDate"));
		bean.setInputTime(rec.get("inputTime"));
		bean.setPersonType(rec.get("personType"));
		return bean;
	}
}
