/*
 * Holds the eleven string fields of one surrender record. It opens with the five request fields
 * shared with the status, document and payment-method beans, then adds request branch and user,
 * book number, authorizing user, sendTo and haveLot. RegisSurrenderBeanRecord copies it to and
 * from its record, and RegisSurBeanSet keeps one per set.
 */
package layout.bean.service.titus;

/**
 * A row of regissurrender@newservice.
 */
public class RegisSurrenderBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	private String serviceType = "";
	private String requestDate = "00000000";
	private String requestTime = "";
	/**
	 * These six fields start empty and are stored unchecked; only the leading request fields have
	 * zero-filled defaults.
	 */
	private String requestBranch = "";
	private String requestUserID = "";
	private String bookNo = "";
	private String authorizedUserID = "";
	private String sendTo = "";
	private String haveLot = "";

	/**
	 * Returns a new bean holding the defaults on each call.
	 */
	public static RegisSurrenderBean newInstance() {
		return new RegisSurrenderBean();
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

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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

	public String getRequestBranch() {
		return requestBranch;
	}

	public void setRequestBranch(String requestBranch) {
		this.requestBranch = requestBranch;
	}

	public String getRequestUserID() {
		return requestUserID;
	}

	public void setRequestUserID(String requestUserID) {
		this.requestUserID = requestUserID;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getAuthorizedUserID() {
		return authorizedUserID;
	}

	public void setAuthorizedUserID(String authorizedUserID) {
		this.authorizedUserID = authorizedUserID;
	}

	public String getSendTo() {
		return sendTo;
	}

	public void setSendTo(String sendTo) {
		this.sendTo = sendTo;
	}

	public String getHaveLot() {
		return haveLot;
	}

	/**
	 * haveLot is a plain string; no set of values is enforced here.
	 */
	public void setHaveLot(String haveLot) {
		this.haveLot = haveLot;
	}
}
