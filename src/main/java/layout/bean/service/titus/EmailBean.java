/*
 * One email@newservice row: policy and certificate keys, zero-filled by default, and an e-mail
 * address that starts empty. toString prints the three values in field order, so a new bean shows
 * as EmailBean[0000,00000000,].
 */
package layout.bean.service.titus;

/**
 * A row of email@newservice.
 */
public class EmailBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	private String email = "";

	public static EmailBean newInstance() {
		return new EmailBean();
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String toString() {
		return "EmailBean[" + policyNo + "," + certNo + "," + email + "]";
	}
}
