/*
 * Holds one reissuedocpermit@newservice row as six String properties: policy number, certificate
 * number, transaction date and time, request number and send type. TReIssueDocPermitRecord copies
 * them to and from a record.
 */
package layout.bean.service.titus;

/**
 * A row of reissuedocpermit@newservice.
 */
public class TReIssueDocPermit {

	/**
	 * policyNo starts as four zeros, and certNo and transDate as eight zeros. transTime, requestNo
	 * and sendType start empty, so a new instance has no null field.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transDate = "00000000";
	private String transTime = "";
	private String requestNo = "";
	private String sendType = "";

	/**
	 * Returns a new instance with these defaults on every call.
	 */
	public static TReIssueDocPermit newInstance() {
		return new TReIssueDocPermit();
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

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getRequestNo() {
		return requestNo;
	}

	public void setRequestNo(String requestNo) {
		this.requestNo = requestNo;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	/**
	 * Joins the six fields in declaration order inside TReIssueDocPermit[...]. A new instance
	 * prints TReIssueDocPermit[0000,00000000,00000000,,,].
	 */
	public String toString() {
		return "TReIssueDocPermit[" + policyNo + "," + certNo + "," + transDate + "," + transTime + "," + requestNo + "," + sendType + "]";
	}
}
