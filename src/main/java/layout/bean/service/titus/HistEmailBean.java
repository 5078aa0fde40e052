/*
 * One histemail@newservice row, converted by HistEmailBeanRecord. It has EmailBean's policy,
 * certificate and e-mail fields plus a transaction date and time. A new bean has zero-filled
 * policy, certificate and transaction date, and an empty time and address. It declares no
 * toString, so printing it gives only Object's class-name-and-hash text.
 */
package layout.bean.service.titus;

/**
 * A row of histemail@newservice.
 */
public class HistEmailBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";
	private String email = "";

	public static HistEmailBean newInstance() {
		return new HistEmailBean();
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

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
