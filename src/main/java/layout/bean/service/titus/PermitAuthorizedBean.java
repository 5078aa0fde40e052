/*
 * Carries one authorization request as sixteen strings. They record who asked, from which branch
 * and when; the approve-document date; the policy and certificate; a pre-name, first and last
 * name; the service type and reason; and the authorized status with its date, user and pending
 * reason. Each setter stores its argument as it is, with no parsing or checks. The dates and the
 * policy and certificate keys start as zero-filled placeholders and everything else starts empty,
 * so an unfilled bean still has fixed-width dates.
 */
package layout.bean.service.titus;

public class PermitAuthorizedBean {

	/**
	 * Eight zeros, like approveDocDate and authorizedDate; requestTime next to it starts empty.
	 */
	private String requestDate = "00000000";
	private String requestTime = "";
	private String requestUserID = "";
	private String requestBranch = "";
	private String approveDocDate = "00000000";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String serviceType = "";
	private String reason = "";
	/**
	 * Starts empty, so a new bean carries no status until setAuthorizedStatus is called.
	 */
	private String authorizedStatus = "";
	private String authorizedDate = "00000000";
	private String authorizedUserID = "";
	private String pandingReason = "";

	/**
	 * A plain constructor call, giving a bean with the defaults above.
	 */
	public static PermitAuthorizedBean newInstance() {
		return new PermitAuthorizedBean();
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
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

	/**
	 * Joins the sixteen values with commas in declaration order, so a new bean prints as
	 * PermitAuthorizedBean[00000000,,,,00000000,0000,00000000,,,,,,,00000000,,].
	 */
	public String toString() {
		return "PermitAuthorizedBean[" + requestDate + "," + requestTime + "," + requestUserID + "," + requestBranch + "," + approveDocDate + "," + policyNo + "," + certNo + "," + preName + "," + firstName + "," + lastName + "," + serviceType + "," + reason + "," + authorizedStatus + "," + authorizedDate + "," + authorizedUserID + "," + pandingReason + "]";
	}
}
