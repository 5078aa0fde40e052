/*
 * Holds one row of ttransfersur@newservice as 25 string fields whose getters and setters store
 * values unchecked. TtransferSurBeanRecord copies each field to and from a manit Record under a
 * key spelled like the field. Its first five fields match the first five of TtransferSurdetlBean
 * in name, order and default. Fields start non-null: policyNo as four zeros, certNo and the date
 * fields as eight zeros, and the rest empty.
 */
package layout.bean.service.titus;

/**
 * A row of ttransfersur@newservice.
 */
public class TtransferSurBean {

	private String serviceType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	/**
	 * The four date fields, prepareDate, requestDate, chequeDate and approveToPayDate, start as
	 * eight zeros, while prepareTime and requestTime start empty.
	 */
	private String prepareDate = "00000000";
	private String prepareTime = "";
	/**
	 * haveLot is a free string, not a boolean, and any text set is kept.
	 */
	private String haveLot = "";
	private String requestDate = "00000000";
	private String requestTime = "";
	/**
	 * typeOfPayment and the account fields below it are independent strings; nothing here ties the
	 * account fields to a particular payment type.
	 */
	private String typeOfPayment = "";
	private String accountNo = "";
	private String bankCode = "";
	private String accountName = "";
	private String bankBranch = "";
	private String accountType = "";
	private String chequeDate = "00000000";
	private String surFlag = "";
	/**
	 * suryymm is one string with no split or format check, and whatever is set passes to the
	 * Record unchanged.
	 */
	private String suryymm = "";
	private String loanStatus = "";
	/**
	 * amount is held as text, not a number, so no arithmetic or rounding happens here; the Record
	 * gets exactly the string that was set.
	 */
	private String amount = "";
	private String statusToFinance = "";
	/**
	 * sendToFinanceUserID, modifyUserID and modifyDepartment are stored like every other field,
	 * with no check against any list of users.
	 */
	private String sendToFinanceUserID = "";
	private String approveToPayDate = "00000000";
	private String modifyUserID = "";
	private String modifyDepartment = "";
	private String typeOfReceiver = "";

	/**
	 * Each call gives a new bean at its defaults; TtransferSurBeanRecord starts from it and then
	 * overwrites all 25 fields.
	 */
	public static TtransferSurBean newInstance() {
		return new TtransferSurBean();
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getPrepareDate() {
		return prepareDate;
	}

	public void setPrepareDate(String prepareDate) {
		this.prepareDate = prepareDate;
	}

	public String getPrepareTime() {
		return prepareTime;
	}

	public void setPrepareTime(String prepareTime) {
		this.prepareTime = prepareTime;
	}

	public String getHaveLot() {
		return haveLot;
	}

	public void setHaveLot(String haveLot) {
		this.haveLot = haveLot;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public String getTypeOfPayment() {
		return typeOfPayment;
	}

	public void setTypeOfPayment(String typeOfPayment) {
		this.typeOfPayment = typeOfPayment;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getSurFlag() {
		return surFlag;
	}

	public void setSurFlag(String surFlag) {
		this.surFlag = surFlag;
	}

	public String getSuryymm() {
		return suryymm;
	}

	public void setSuryymm(String suryymm) {
		this.suryymm = suryymm;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatusToFinance() {
		return statusToFinance;
	}

	public void setStatusToFinance(String statusToFinance) {
		this.statusToFinance = statusToFinance;
	}

	public String getSendToFinanceUserID() {
		return sendToFinanceUserID;
	}

	public void setSendToFinanceUserID(String sendToFinanceUserID) {
		this.sendToFinanceUserID = sendToFinanceUserID;
	}

	public String getApproveToPayDate() {
		return approveToPayDate;
	}

	public void setApproveToPayDate(String approveToPayDate) {
		this.approveToPayDate = approveToPayDate;
	}

	public String getModifyUserID() {
		return modifyUserID;
	}

	public void setModifyUserID(String modifyUserID) {
		this.modifyUserID = modifyUserID;
	}

	public String getModifyDepartment() {
		return modifyDepartment;
	}

	public void setModifyDepartment(String modifyDepartment) {
		this.modifyDepartment = modifyDepartment;
	}

	public String getTypeOfReceiver() {
		return typeOfReceiver;
	}

	public void setTypeOfReceiver(String typeOfReceiver) {
		this.typeOfReceiver = typeOfReceiver;
	}
}
