/*
 * Maps a TtransferSurBean to a manit Record named ttransfersur@newservice and back, one key per
 * field in the bean's declared order. The two static methods share no state, and they stay
 * inverses only while both list the same 25 keys, spelled as the fields are.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TtransferSurBean to and from a record of ttransfersur@newservice.
 */
public class TtransferSurBeanRecord {

	public static Record getRecord(TtransferSurBean bean) {
		// Builds a fresh Record on each call and only reads the bean through its getters; a null
		// bean fails with a NullPointerException at the first one.
		Record rec = new Record("ttransfersur@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("prepareDate", bean.getPrepareDate());
		rec.set("prepareTime", bean.getPrepareTime());
		rec.set("haveLot", bean.getHaveLot());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("typeOfPayment", bean.getTypeOfPayment());
		rec.set("accountNo", bean.getAccountNo());
		rec.set("bankCode", bean.getBankCode());
		rec.set("accountName", bean.getAccountName());
		rec.set("bankBranch", bean.getBankBranch());
		rec.set("accountType", bean.getAccountType());
		// chequeDate and approveToPayDate are copied like any other field, with no date check or
		// conversion.
		rec.set("chequeDate", bean.getChequeDate());
		rec.set("surFlag", bean.getSurFlag());
		rec.set("suryymm", bean.getSuryymm());
		rec.set("loanStatus", bean.getLoanStatus());
		// amount crosses as text, and no number parsing happens in either direction.
		rec.set("amount", bean.getAmount());
		rec.set("statusToFinance", bean.getStatusToFinance());
		rec.set("sendToFinanceUserID", bean.getSendToFinanceUserID());
		rec.set("approveToPayDate", bean.getApproveToPayDate());
		rec.set("modifyUserID", bean.getModifyUserID());
		rec.set("modifyDepartment", bean.getModifyDepartment());
		rec.set("typeOfReceiver", bean.getTypeOfReceiver());
		return rec;
	}

	public static TtransferSurBean getTtransferSurBean(Record rec) {
		// newInstance supplies the bean, but rec.get then replaces every default, so a key the
		// record returns blank gives a blank field, not the zero default.
		TtransferSurBean bean = TtransferSurBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setPrepareDate(rec.get("prepareDate"));
		bean.setPrepareTime(rec.get("prepareTime"));
		bean.setHaveLot(rec.get("haveLot"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setTypeOfPayment(rec.get("typeOfPayment"));
		bean.setAccountNo(rec.get("accountNo"));
		bean.setBankCode(rec.get("bankCode"));
		bean.setAccountName(rec.get("accountName"));
		bean.setBankBranch(rec.get("bankBranch"));
		bean.setAccountType(rec.get("accountType"));
		bean.setChequeDate(rec.get("chequeDate"));
		bean.setSurFlag(rec.get("surFlag"));
		bean.setSuryymm(rec.get("suryymm"));
		bean.setLoanStatus(rec.get("loanStatus"));
		bean.setAmount(rec.get("amount"));
		bean.setStatusToFinance(rec.get("statusToFinance"));
		bean.setSendToFinanceUserID(rec.get("sendToFinanceUserID"));
		bean.setApproveToPayDate(rec.get("approveToPayDate"));
		bean.setModifyUserID(rec.get("modifyUserID"));
		bean.setModifyDepartment(rec.get("modifyDepartment"));
		bean.setTypeOfReceiver(rec.get("typeOfReceiver"));
		return bean;
	}
}
