/*
 * Holds one tsvauthorizedtrans@newservice row as fourteen String properties. They cover a service
 * request (type, policy, certificate, date, time, user and branch), the document date, a reason
 * code, the authorized status, date and user, pandingReason, and a transaction date. All values
 * are text and every field starts non-null. TSvAuthorizedTransBeanRecord copies each property to
 * and from a record.
 */
package layout.bean.service.titus;

/**
 * A row of tsvauthorizedtrans@newservice.
 */
public class TSvAuthorizedTransBean {

	private String serviceType = "";
	/**
	 * policyNo starts as four zeros, and certNo and every date field as eight zeros. The rest
	 * start empty.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String requestDate = "00000000";
	private String requestTime = "";
	private String requestUserID = "";
	private String requestBranch = "";
	/**
	 * approveDocDate, authorizedDate and transactionDate each start as eight zeros, like
	 * requestDate.
	 */
	private String approveDocDate = "00000000";
	private String reasonCode = "";
	/**
	 * authorizedStatus is free text. No allowed values are defined or checked in this class, and
	 * nothing here ties it to authorizedDate or authorizedUserID.
	 */
	private String authorizedStatus = "";
	private String authorizedDate = "00000000";
	private String authorizedUserID = "";
	/**
	 * The name pandingReason is used unchanged in the field, its accessors and the record key, and
	 * all of them must stay spelled alike.
	 */
	private String pandingReason = "";
	private String transactionDate = "00000000";

	/**
	 * Returns a new instance with these defaults on every call.
	 */
	public static TSvAuthorizedTransBean newInstance() {
		return new TSvAuthorizedTransBean();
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

	public String getApproveDocDate() {
		return approveDocDate;
	}

	public void setApproveDocDate(String approveDocDate) {
		this.approveDocDate = approveDocDate;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getAuthorizedStatus() {
		return authorizedStatus;
	}

	public void setAuthorizedStatus(String authorizedStatus) {
		this.authorizedStatus = authorizedStatus;
	}

	public String getAuthorizedDate() {
		return authorizedDate;
	}

	public void setAuthorizedDate(String authorizedDate) {
		this.authorizedDate = authorizedDate;
	}

	public String getAuthorizedUserID() {
		return authorizedUserID;
	}

	public void setAuthorizedUserID(String authorizedUserID) {
		this.authorizedUserID = authorizedUserID;
	}

	public String getPandingReason() {
		return pandingReason;
	}

	public void setPandingReason(String pandingReason) {
		this.pandingReason = pandingReason;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * Like every setter here it stores the value unchecked. The class has no toString, so printing
	 * an instance shows Object's default text.
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
}
