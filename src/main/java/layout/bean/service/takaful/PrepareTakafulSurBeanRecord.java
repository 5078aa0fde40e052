/*
 * Copies the ten PrepareTakafulSurBean fields into a new preparetakafulsur@newservice record and
 * back under identical names. A bean read from a record therefore holds exactly what the record
 * returned for each field.
 */
package layout.bean.service.takaful;

import manit.Record;

/**
 * Converts PrepareTakafulSurBean to and from a record of preparetakafulsur@newservice.
 */
public class PrepareTakafulSurBeanRecord {

	/**
	 * The record gets 00000000 in dueDate and transDate when the bean never had them set, and an
	 * empty string in the other fields.
	 */
	public static Record getRecord(PrepareTakafulSurBean bean) {
		Record rec = new Record("preparetakafulsur@newservice");
		rec.set("takafulType", bean.getTakafulType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("payPeriod", bean.getPayPeriod());
		rec.set("dueDate", bean.getDueDate());
		rec.set("yyyymm", bean.getYyyymm());
		rec.set("surAmount", bean.getSurAmount());
		rec.set("payAmount", bean.getPayAmount());
		rec.set("interest", bean.getInterest());
		rec.set("transDate", bean.getTransDate());
		rec.set("userID", bean.getUserID());
		return rec;
	}

	/**
	 * All ten setters run, so no default from newInstance is left in place.
	 */
	public static PrepareTakafulSurBean getPrepareTakafulSurBean(Record rec) {
		PrepareTakafulSurBean bean = PrepareTakafulSurBean.newInstance();
		bean.setTakafulType(rec.get("takafulType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setPayPeriod(rec.get("payPeriod"));
		bean.setDueDate(rec.get("dueDate"));
		bean.setYyyymm(rec.get("yyyymm"));
		bean.setSurAmount(rec.get("surAmount"));
		bean.setPayAmount(rec.get("payAmount"));
		bean.setInterest(rec.get("interest"));
		bean.setTransDate(rec.get("transDate"));
		bean.setUserID(rec.get("userID"));
		return bean;
	}
}
