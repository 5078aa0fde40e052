/*
 * Holds one talmail row as six unchecked String properties: the policy and certificate keys, the
 * transaction date and time, and an old and a new email value. TAlMailBeanRecord reads and writes
 * it field by field.
 */
package layout.bean.service.titus;

/**
 * A row of talmail@newservice.
 */
public class TAlMailBean {

	/**
	 * The key and date fields start zero-filled to four or eight characters. The time and both
	 * email fields start empty, and every setter accepts any string or null.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";
	private String oldEmail = "";
	private String newEmail = "";

	public static TAlMailBean newInstance() {
		return new TAlMailBean();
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

	public String getOldEmail() {
		return oldEmail;
	}

	public void setOldEmail(String oldEmail) {
		this.oldEmail = oldEmail;
	}

	public String getNewEmail() {
		return newEmail;
	}

	public void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}
}
