/*
 * Holds one svauthorizedtrans@srvservice row as twenty-four mutable String properties, built with
 * newInstance and copied to and from a manit Record by SvauthorizedtransBeanRecord. The fields
 * form a request part (service type, policy, request date and reason, four allow values, time,
 * user and branch), an authorization part (authority, date, time, status, reason code,
 * trueAuthority) and output and receipt details. All values are kept as text with no parsing, no
 * move between statuses is enforced, and toString gives a one-line dump.
 */
package layout.bean.service.benefit;

/**
 * A row of svauthorizedtrans@srvservice.
 */
public class SvauthorizedtransBean {

	private String serviceType = "";
	private String policyType = "";
	private String policyNo = "";
	/**
	 * Five date fields default to eight zeros: requestDate, authorizedDate, transactionDate,
	 * outputDate and receiveDate; every time field starts empty.
	 */
	private String requestDate = "00000000";
	private String requestReason = "";
	/**
	 * allow1 to allow4 are set and read one by one; nothing here ties them together or limits
	 * their values.
	 */
	private String allow1 = "";
	private String allow2 = "";
	private String allow3 = "";
	private String allow4 = "";
	private String requestTime = "";
	private String requestUserID = "";
	private String requestBranch = "";
	/**
	 * authority and trueAuthority are separate properties; setting one does not change the other.
	 */
	private String authority = "";
	private String authorizedDate = "00000000";
	private String authorizedTime = "";
	/**
	 * authorizedStatus and waitingStatus accept any string; this class keeps no rule on which
	 * values may follow which.
	 */
	private String authorizedStatus = "";
	/**
	 * reasonCode is stored on its own; nothing here looks it up or checks it against a reason
	 * list.
	 */
	private String reasonCode = "";
	private String transactionDate = "00000000";
	private String trueAuthority = "";
	private String outputDate = "00000000";
	private String outputTime = "";
	private String bookNo = "";
	private String receiveDate = "00000000";
	private String waitingStatus = "";

	/**
	 * Returns a new, unshared bean on each call; instances hold no locks.
	 */
	public static SvauthorizedtransBean newInstance() {
		return new SvauthorizedtransBean();
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequestReason() {
		return requestReason;
	}

	public void setRequestReason(String requestReason) {
		this.requestReason = requestReason;
	}

	public String getAllow1() {
		return allow1;
	}

	public void setAllow1(String allow1) {
		this.allow1 = allow1;
	}

	public String getAllow2() {
		return allow2;
	}

	public void setAllow2(String allow2) {
		this.allow2 = allow2;
	}

	public String getAllow3() {
		return allow3;
	}

	public void setAllow3(String allow3) {
		this.allow3 = allow3;
	}

	public String getAllow4() {
		return allow4;
	}

	public void setAllow4(String allow4) {
		this.allow4 = allow4;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public String getRequestUserID() {
		return requestUserID;
	}

	public void setRequestUserID(String requestUserID) {
		this.requestUserID = requestUserID;
	}

	public String getRequestBranch() {
		return requestBranch;
	}

	public void setRequestBranch(String requestBranch) {
		this.requestBranch = requestBranch;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getAuthorizedDate() {
		return authorizedDate;
	}

	public void setAuthorizedDate(String authorizedDate) {
		this.authorizedDate = authorizedDate;
	}

	public String getAuthorizedTime() {
		return authorizedTime;
	}

	public void setAuthorizedTime(String authorizedTime) {
		this.authorizedTime = authorizedTime;
	}

	public String getAuthorizedStatus() {
		return authorizedStatus;
	}

	public void setAuthorizedStatus(String authorizedStatus) {
		this.authorizedStatus = authorizedStatus;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTrueAuthority() {
		return trueAuthority;
	}

	public void setTrueAuthority(String trueAuthority) {
		this.trueAuthority = trueAuthority;
	}

	public String getOutputDate() {
		return outputDate;
	}

	public void setOutputDate(String outputDate) {
		this.outputDate = outputDate;
	}

	public String getOutputTime() {
		return outputTime;
	}

	public void setOutputTime(String outputTime) {
		this.outputTime = outputTime;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getWaitingStatus() {
		return waitingStatus;
	}

	public void setWaitingStatus(String waitingStatus) {
		this.waitingStatus = waitingStatus;
	}

	/**
	 * Lists all twenty-four fields in declaration order, comma separated inside
	 * SvauthorizedtransBean[...]; a fresh bean prints eight zeros in the fourth, fourteenth,
	 * eighteenth, twentieth and twenty-third places, and nulls print as null.
	 */
	public String toString() {
		return "SvauthorizedtransBean[" + serviceType + "," + policyType + "," + policyNo + "," + requestDate + "," + requestReason + "," + allow1 + "," + allow2 + "," + allow3 + "," + allow4 + "," + requestTime + "," + requestUserID + "," + requestBranch + "," + authority + "," + authorizedDate + "," + authorizedTime + "," + authorizedStatus + "," + reasonCode + "," + transactionDate + "," + trueAuthority + "," + outputDate + "," + outputTime + "," + bookNo + "," + receiveDate + "," + waitingStatus + "]";
	}
}
