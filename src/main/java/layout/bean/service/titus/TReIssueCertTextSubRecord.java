/*
 * Copies all forty-seven TReIssueCertTextSub properties into a record of the
 * reissuecerttextsub@newservice table and back. Every key is the property's own name, sum_add
 * included. Both methods walk the properties in the bean's declaration order. A property added to
 * the bean must be added to both methods, or it will not carry across a save and reload, and a key
 * spelled differently in the two methods would lose that value on the way back.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TReIssueCertTextSub to and from a record of reissuecerttextsub@newservice.
 */
public class TReIssueCertTextSubRecord {

	/**
	 * Builds a new record on each call and sets every key from the matching getter, leaving the
	 * bean unchanged. An unset bean writes empty strings, plus eight zeros for the seven date
	 * fields.
	 */
	public static Record getRecord(TReIssueCertTextSub bean) {
		Record rec = new Record("reissuecerttextsub@newservice");
		rec.set("linker", bean.getLinker());
		rec.set("loanAprDate", bean.getLoanAprDate());
		rec.set("effectiveDate", bean.getEffectiveDate());
		rec.set("paymentDate", bean.getPaymentDate());
		rec.set("receiptNo", bean.getReceiptNo());
		rec.set("sum", bean.getSum());
		rec.set("premium", bean.getPremium());
		// The key keeps the underscore so that it matches the "sum_add" read back in
		// getTReIssueCertTextSub.
		rec.set("sum_add", bean.getSum_add());
		rec.set("telephone", bean.getTelephone());
		rec.set("durationIns", bean.getDurationIns());
		rec.set("customerCode", bean.getCustomerCode());
		rec.set("printDate", bean.getPrintDate());
		rec.set("productName", bean.getProductName());
		rec.set("mode", bean.getMode());
		rec.set("year", bean.getYear());
		rec.set("period", bean.getPeriod());
		rec.set("dueDate", bean.getDueDate());
		rec.set("premiumLife", bean.getPremiumLife());
		rec.set("premiumOther", bean.getPremiumOther());
		rec.set("typeOfPayment", bean.getTypeOfPayment());
		rec.set("bankName", bean.getBankName());
		rec.set("chequeNo", bean.getChequeNo());
		rec.set("chequeAmount", bean.getChequeAmount());
		rec.set("durationInsMonth", bean.getDurationInsMonth());
		rec.set("planCode", bean.getPlanCode());
		rec.set("expiredDate", bean.getExpiredDate());
		rec.set("premiumReceipt", bean.getPremiumReceipt());
		// The five reserve keys are copied like any other key, so their values travel even though
		// nothing in these classes reads them.
		rec.set("reserve1", bean.getReserve1());
		rec.set("reserve2", bean.getReserve2());
		rec.set("reserve3", bean.getReserve3());
		rec.set("reserve4", bean.getReserve4());
		rec.set("reserve5", bean.getReserve5());
		rec.set("loanNo", bean.getLoanNo());
		rec.set("height", bean.getHeight());
		rec.set("weight", bean.getWeight());
		rec.set("gender", bean.getGender());
		// idCard, birthDate and the other personal fields are copied as text, with no format check
		// in either direction.
		rec.set("idCard", bean.getIdCard());
		rec.set("birthDate", bean.getBirthDate());
		rec.set("age", bean.getAge());
		rec.set("telHome", bean.getTelHome());
		rec.set("telOffice", bean.getTelOffice());
		rec.set("mobile", bean.getMobile());
		rec.set("extraPremium", bean.getExtraPremium());
		rec.set("extraRate", bean.getExtraRate());
		rec.set("tlPlanCode", bean.getTlPlanCode());
		rec.set("tmpCustomerCode", bean.getTmpCustomerCode());
		rec.set("markupRate", bean.getMarkupRate());
		return rec;
	}

	/**
	 * Starts from newInstance and overwrites every property from rec.get, so the bean keeps none
	 * of its defaults. If rec.get returns null for a key, that property becomes null.
	 */
	public static TReIssueCertTextSub getTReIssueCertTextSub(Record rec) {
		TReIssueCertTextSub bean = TReIssueCertTextSub.newInstance();
		bean.setLinker(rec.get("linker"));
		bean.setLoanAprDate(rec.get("loanAprDate"));
		bean.setEffectiveDate(rec.get("effectiveDate"));
		bean.setPaymentDate(rec.get("paymentDate"));
		bean.setReceiptNo(rec.get("receiptNo"));
		bean.setSum(rec.get("sum"));
		bean.setPremium(rec.get("premium"));
		bean.setSum_add(rec.get("sum_add"));
		bean.setTelephone(rec.get("telephone"));
		bean.setDurationIns(rec.get("durationIns"));
		bean.setCustomerCode(rec.get("customerCode"));
		bean.setPrintDate(rec.get("printDate"));
		bean.setProductName(rec.get("productName"));
		bean.setMode(rec.get("mode"));
		bean.setYear(rec.get("year"));
		bean.setPeriod(rec.get("period"));
		bean.setDueDate(rec.get("dueDate"));
		bean.setPremiumLife(rec.get("premiumLife"));
		bean.setPremiumOther(rec.get("premiumOther"));
		bean.setTypeOfPayment(rec.get("typeOfPayment"));
		bean.setBankName(rec.get("bankName"));
		bean.setChequeNo(rec.get("chequeNo"));
		bean.setChequeAmount(rec.get("chequeAmount"));
		bean.setDurationInsMonth(rec.get("durationInsMonth"));
		bean.setPlanCode(rec.get("planCode"));
		bean.setExpiredDate(rec.get("expiredDate"));
		bean.setPremiumReceipt(rec.get("premiumReceipt"));
		bean.setReserve1(rec.get("reserve1"));
		bean.setReserve2(rec.get("reserve2"));
		bean.setReserve3(rec.get("reserve3"));
		bean.setReserve4(rec.get("reserve4"));
		bean.setReserve5(rec.get("reserve5"));
		bean.setLoanNo(rec.get("loanNo"));
		bean.setHeight(rec.get("height"));
		bean.setWeight(rec.get("weight"));
		bean.setGender(rec.get("gender"));
		bean.setIdCard(rec.get("idCard"));
		bean.setBirthDate(rec.get("birthDate"));
		bean.setAge(rec.get("age"));
		bean.setTelHome(rec.get("telHome"));
		bean.setTelOffice(rec.get("telOffice"));
		bean.setMobile(rec.get("mobile"));
		bean.setExtraPremium(rec.get("extraPremium"));
		bean.setExtraRate(rec.get("extraRate"));
		bean.setTlPlanCode(rec.get("tlPlanCode"));
		bean.setTmpCustomerCode(rec.get("tmpCustomerCode"));
		bean.setMarkupRate(rec.get("markupRate"));
		return bean;
	}
}
