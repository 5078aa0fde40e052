/*
 * One detailtsvatrans@newservice row as seven strings, converted by DetailTSvaTransBeanRecord. The
 * key and date fields start as zero-filled placeholders: four zeros for the policy, and eight for
 * the certificate and for both dates. Service type, request time and register number start empty.
 * PermitNameBenfBeanSet creates one of these with these defaults when it is built.
 */
package layout.bean.service.titus;

/**
 * A row of detailtsvatrans@newservice.
 */
public class DetailTSvaTransBean {

	private String serviceType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String requestDate = "00000000";
	private String requestTime = "";
	/**
	 * Has its own eight-zero default, separate from requestDate; each of the two is set
	 * independently.
	 */
	private String reqDate = "00000000";
	private String registerNo = "";

	public static DetailTSvaTransBean newInstance() {
		return new DetailTSvaTransBean();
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

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}
}
