/*
 * Holds one ipctran@srvservice row as thirty-one mutable String properties, created by newInstance
 * and copied to and from a manit Record by IpctranBeanRecord. Its first four properties share
 * names with IpcdetlBean, and it adds plan and effective date, two status and date pairs, insured
 * age, sum, mode, pay period, totals, several flags, receiver and reference details, branches,
 * user and time, an authorize ID and skipYear. No value is parsed, checked or derived in this
 * class, and toString dumps all fields on one line.
 */
package layout.bean.service.benefit;

/**
 * A row of ipctran@srvservice.
 */
public class IpctranBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * receiveDate and effectiveDate default to eight zeros; every other field, the two status
	 * dates included, starts empty.
	 */
	private String receiveDate = "00000000";
	private String sequence = "";
	private String planCode = "";
	private String effectiveDate = "00000000";
	/**
	 * Statuses come in two numbered pairs, each status followed by its own date field; the pairs
	 * are set independently and nothing here orders them.
	 */
	private String policyStatus1 = "";
	/**
	 * Unlike effectiveDate this date starts as an empty string, so an unset bean sends empty text,
	 * not eight zeros, for both status dates.
	 */
	private String policyStatusDate1 = "";
	private String policyStatus2 = "";
	private String policyStatusDate2 = "";
	private String insuredAge = "";
	/**
	 * sum, like the amounts, is a String, so any comparison or addition needs parsing by the
	 * caller.
	 */
	private String sum = "";
	private String mode = "";
	private String payPeriod = "";
	/**
	 * totalAmount and totalInterest are stored, not computed from any IpcdetlBean rows; keeping
	 * them consistent is up to the caller.
	 */
	private String totalAmount = "";
	private String totalInterest = "";
	/**
	 * The flag fields here and below accept any string; no codes are defined or checked.
	 */
	private String premiumFlag = "";
	private String transactionType = "";
	private String receiptFlag = "";
	/**
	 * receiverType and receiver, like referenceType and referenceID, are set independently;
	 * nothing requires one of a pair when the other is set.
	 */
	private String receiverType = "";
	private String receiver = "";
	private String referenceID = "";
	private String referenceType = "";
	private String ownerBranch = "";
	private String submitBranch = "";
	private String userID = "";
	/**
	 * transactionTime is separate from receiveDate and starts empty.
	 */
	private String transactionTime = "";
	private String checkFlag = "";
	private String specialReason = "";
	private String authorizeID = "";
	/**
	 * skipYear is the last field and closes both the record mapping and the toString list; a new
	 * field must be added to the field list, both IpctranBeanRecord methods and toString in step.
	 */
	private String skipYear = "";

	/**
	 * Each call returns a new, unshared bean holding the defaults above; it holds no locks, so one
	 * instance should not be changed from several threads at once.
	 */
	public static IpctranBean newInstance() {
		return new IpctranBean();
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(String totalInterest) {
		this.totalInterest = totalInterest;
	}

	public String getPremiumFlag() {
		return premiumFlag;
	}

	public void setPremiumFlag(String premiumFlag) {
		this.premiumFlag = premiumFlag;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getReceiptFlag() {
		return receiptFlag;
	}

	public void setReceiptFlag(String receiptFlag) {
		this.receiptFlag = receiptFlag;
	}

	public String getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getOwnerBranch() {
		return ownerBranch;
	}

	public void setOwnerBranch(String ownerBranch) {
		this.ownerBranch = ownerBranch;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getSpecialReason() {
		return specialReason;
	}

	public void setSpecialReason(String specialReason) {
		this.specialReason = specialReason;
	}

	public String getAuthorizeID() {
		return authorizeID;
	}

	public void setAuthorizeID(String authorizeID) {
		this.authorizeID = authorizeID;
	}

	public String getSkipYear() {
		return skipYear;
	}

	public void setSkipYear(String skipYear) {
		this.skipYear = skipYear;
	}

	/**
	 * Prints IpctranBean[ then all thirty-one fields in declaration order separated by thirty
	 * commas; a fresh bean shows eight zeros only in the third and sixth positions, a null field
	 * prints as null, and commas inside values are not escaped.
	 */
	public String toString() {
		return "IpctranBean[" + policyType + "," + policyNo + "," + receiveDate + "," + sequence + "," + planCode + "," + effectiveDate + "," + policyStatus1 + "," + policyStatusDate1 + "," + policyStatus2 + "," + policyStatusDate2 + "," + insuredAge + "," + sum + "," + mode + "," + payPeriod + "," + totalAmount + "," + totalInterest + "," + premiumFlag + "," + transactionType + "," + receiptFlag + "," + receiverType + "," + receiver + "," + referenceID + "," + referenceType + "," + ownerBranch + "," + submitBranch + "," + userID + "," + transactionTime + "," + checkFlag + "," + specialReason + "," + authorizeID + "," + skipYear + "]";
	}
}
