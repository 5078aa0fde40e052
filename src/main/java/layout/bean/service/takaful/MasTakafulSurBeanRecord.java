/*
 * Copies all twenty-one MasTakafulSurBean fields into a new mastakafulsur@newservice record and
 * back, using one field name per bean property in both directions. getRecord walks the getters in
 * declaration order and passes each value on unchanged. getMasTakafulSurBean starts from
 * newInstance and overwrites every field, so the bean's 00000000 date defaults never survive a
 * read from a record.
 */
package layout.bean.service.takaful;

import manit.Record;

/**
 * Converts MasTakafulSurBean to and from a record of mastakafulsur@newservice.
 */
public class MasTakafulSurBeanRecord {

	/**
	 * A bean that was never given dates still writes 00000000 into dueDate, effectiveDate,
	 * calDate, chequeDate and printDate, and an empty string into policyStatusDate1.
	 */
	public static Record getRecord(MasTakafulSurBean bean) {
		Record rec = new Record("mastakafulsur@newservice");
		rec.set("takafulType", bean.getTakafulType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("year", bean.getYear());
		rec.set("docNo", bean.getDocNo());
		rec.set("payPeriod", bean.getPayPeriod());
		rec.set("dueDate", bean.getDueDate());
		rec.set("policyStatusDate1", bean.getPolicyStatusDate1());
		rec.set("effectiveDate", bean.getEffectiveDate());
		rec.set("sum", bean.getSum());
		rec.set("planCode", bean.getPlanCode());
		rec.set("calDate", bean.getCalDate());
		rec.set("yyyymm", bean.getYyyymm());
		rec.set("surAmount", bean.getSurAmount());
		rec.set("payAmount", bean.getPayAmount());
		rec.set("interest", bean.getInterest());
		rec.set("bankCode", bean.getBankCode());
		rec.set("bankBranch", bean.getBankBranch());
		rec.set("chequeNo", bean.getChequeNo());
		rec.set("chequeDate", bean.getChequeDate());
		rec.set("printDate", bean.getPrintDate());
		rec.set("userID", bean.getUserID());
		return rec;
	}

	/**
	 * A field added to the bean needs a matching line here and in getRecord, or its value is lost
	 * in that direction.
	 */
	public static MasTakafulSurBean getMasTakafulSurBean(Record rec) {
		MasTakafulSurBean bean = MasTakafulSurBean.newInstance();
		bean.setTakafulType(rec.get("takafulType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setYear(rec.get("year"));
		bean.setDocNo(rec.get("docNo"));
		bean.setPayPeriod(rec.get("payPeriod"));
		bean.setDueDate(rec.get("dueDate"));
		bean.setPolicyStatusDate1(rec.get("policyStatusDate1"));
		bean.setEffectiveDate(rec.get("effectiveDate"));
		bean.setSum(rec.get("sum"));
		bean.setPlanCode(rec.get("planCode"));
		bean.setCalDate(rec.get("calDate"));
		bean.setYyyymm(rec.get("yyyymm"));
		bean.setSurAmount(rec.get("surAmount"));
		bean.setPayAmount(rec.get("payAmount"));
		bean.setInterest(rec.get("interest"));
		bean.setBankCode(rec.get("bankCode"));
		bean.setBankBranch(rec.get("bankBranch"));
		bean.setChequeNo(rec.get("chequeNo"));
		bean.setChequeDate(rec.get("chequeDate"));
		bean.setPrintDate(rec.get("printDate"));
		bean.setUserID(rec.get("userID"));
		return bean;
	}
}
