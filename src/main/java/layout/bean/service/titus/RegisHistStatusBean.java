package layout.bean.service.titus;

/**
 * A row of regishiststatus@newservice.
 */
public class RegisHistStatusBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	private String serviceType = "";
	private String requestDate = "00000000";
	private String requestTime = "";
	private String status = "";
	private String statusDate = "00000000";
	private String statusTime = "";
	private String modifyUserID = "";
	private String modifyBranch = "";
	private String reasonCode = "";

	public static RegisHistStatusBean newInstance() {
		return new RegisHistStatusBean();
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getStatusTime() {
		return statusTime;
	}

	public void setStatusTime(String statusTime) {
		this.statusTime = statusTime;
	}

	public String getModifyUserID() {
		return modifyUserID;
	}

	public void setModifyUserID(String modifyUserID) {
		this.modifyUserID = modifyUserID;
	}

	public String getModifyBranch() {
		return modifyBranch;
	}

	public void setModifyBranch(String modifyBranch) {
		this.modifyBranch = modifyBranch;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}
}
