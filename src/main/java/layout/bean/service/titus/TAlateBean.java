/*
 * Holds one talate row as ten unchecked String properties: the policy type, policy number and
 * certificate keys, the transaction date and time, a person type, three change fields for address,
 * telephone and mail, and a submitting branch. TAlateBeanRecord copies every property to and from
 * a record under the same names. Only policyNo, certNo and transactionDate have non-empty
 * defaults.
 */
package layout.bean.service.titus;

/**
 * A row of talate@newservice.
 */
public class TAlateBean {

	/**
	 * Starts empty, unlike policyNo, so a record written without setting it stores an empty policy
	 * type.
	 */
	private String policyType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";
	private String personType = "";
	/**
	 * The three change fields are independent strings with no shared check. Any combination of
	 * values may be stored, and this class never reads them itself.
	 */
	private String changeAddress = "";
	private String changeTelephone = "";
	private String changeMail = "";
	/**
	 * Starts empty and is the last field that TAlateBeanRecord writes and reads.
	 */
	private String submitBranch = "";

	public static TAlateBean newInstance() {
		return new TAlateBean();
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

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getChangeAddress() {
		return changeAddress;
	}

	public void setChangeAddress(String changeAddress) {
		this.changeAddress = changeAddress;
	}

	public String getChangeTelephone() {
		return changeTelephone;
	}

	public void setChangeTelephone(String changeTelephone) {
		this.changeTelephone = changeTelephone;
	}

	public String getChangeMail() {
		return changeMail;
	}

	public void setChangeMail(String changeMail) {
		this.changeMail = changeMail;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}
}
