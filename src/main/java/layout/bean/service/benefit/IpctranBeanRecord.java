/*
 * Converts between IpctranBean and an ipctran@srvservice Record by copying all thirty-one
 * properties under field names spelled exactly like the properties. getRecord reads the bean and
 * builds a new Record; getIpctranBean starts from a fresh bean and overwrites every property, so
 * bean defaults never leak into a bean read from a record.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts IpctranBean to and from a record of ipctran@srvservice.
 */
public class IpctranBeanRecord {

	public static Record getRecord(IpctranBean bean) {
		// The layout name must match the layout manit loads; neither it nor the field-name strings
		// below are checked by the compiler.
		Record rec = new Record("ipctran@srvservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("receiveDate", bean.getReceiveDate());
		rec.set("sequence", bean.getSequence());
		rec.set("planCode", bean.getPlanCode());
		rec.set("effectiveDate", bean.getEffectiveDate());
		// Status fields and their dates are copied as given, so an empty status date left at the
		// bean default goes into the record as empty text.
		rec.set("policyStatus1", bean.getPolicyStatus1());
		rec.set("policyStatusDate1", bean.getPolicyStatusDate1());
		rec.set("policyStatus2", bean.getPolicyStatus2());
		rec.set("policyStatusDate2", bean.getPolicyStatusDate2());
		rec.set("insuredAge", bean.getInsuredAge());
		rec.set("sum", bean.getSum());
		rec.set("mode", bean.getMode());
		rec.set("payPeriod", bean.getPayPeriod());
		rec.set("totalAmount", bean.getTotalAmount());
		rec.set("totalInterest", bean.getTotalInterest());
		rec.set("premiumFlag", bean.getPremiumFlag());
		rec.set("transactionType", bean.getTransactionType());
		rec.set("receiptFlag", bean.getReceiptFlag());
		rec.set("receiverType", bean.getReceiverType());
		rec.set("receiver", bean.getReceiver());
		rec.set("referenceID", bean.getReferenceID());
		rec.set("referenceType", bean.getReferenceType());
		rec.set("ownerBranch", bean.getOwnerBranch());
		rec.set("submitBranch", bean.getSubmitBranch());
		rec.set("userID", bean.getUserID());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("checkFlag", bean.getCheckFlag());
		rec.set("specialReason", bean.getSpecialReason());
		rec.set("authorizeID", bean.getAuthorizeID());
		// skipYear is written last; a field added to IpctranBean needs a matching line here and in
		// getIpctranBean, or it is silently left out of the conversion.
		rec.set("skipYear", bean.getSkipYear());
		return rec;
	}

	public static IpctranBean getIpctranBean(Record rec) {
		// Because every setter below is called, each default is replaced by whatever manit's get
		// returns for that field.
		IpctranBean bean = IpctranBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setReceiveDate(rec.get("receiveDate"));
		bean.setSequence(rec.get("sequence"));
		bean.setPlanCode(rec.get("planCode"));
		bean.setEffectiveDate(rec.get("effectiveDate"));
		bean.setPolicyStatus1(rec.get("policyStatus1"));
		bean.setPolicyStatusDate1(rec.get("policyStatusDate1"));
		bean.setPolicyStatus2(rec.get("policyStatus2"));
		bean.setPolicyStatusDate2(rec.get("policyStatusDate2"));
		bean.setInsuredAge(rec.get("insuredAge"));
		bean.setSum(rec.get("sum"));
		bean.setMode(rec.get("mode"));
		bean.setPayPeriod(rec.get("payPeriod"));
		bean.setTotalAmount(rec.get("totalAmount"));
		bean.setTotalInterest(rec.get("totalInterest"));
		bean.setPremiumFlag(rec.get("premiumFlag"));
		bean.setTransactionType(rec.get("transactionType"));
		bean.setReceiptFlag(rec.get("receiptFlag"));
		bean.setReceiverType(rec.get("receiverType"));
		bean.setReceiver(rec.get("receiver"));
		bean.setReferenceID(rec.get("referenceID"));
		bean.setReferenceType(rec.get("referenceType"));
		bean.setOwnerBranch(rec.get("ownerBranch"));
		bean.setSubmitBranch(rec.get("submitBranch"));
		bean.setUserID(rec.get("userID"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setCheckFlag(rec.get("checkFlag"));
		bean.setSpecialReason(rec.get("specialReason"));
		bean.setAuthorizeID(rec.get("authorizeID"));
		bean.setSkipYear(rec.get("skipYear"));
		return bean;
	}
}
