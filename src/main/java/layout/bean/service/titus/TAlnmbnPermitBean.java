package layout.bean.service.titus;

/**
 * A row of talnmbnpermit@newservice.
 */
public class TAlnmbnPermitBean {

	private String policyType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";
	private String personType = "";
	private String submitBranch = "";
	private String registerNo = "";
	private String documentDate = "00000000";
	private String changeName = "";
	private String changeSign = "";
	private String changeBenefit = "";
	private String changePercent = "";

	public static TAlnmbnPermitBean newInstance() {
		return new TAlnmbnPermitBean();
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(String documentDate) {
		this.documentDate = documentDate;
	}

	public String getChangeName() {
		return changeName;
	}

	public void setChangeName(String changeName) {
		this.changeName = changeName;
	}

	public String getChangeSign() {
		return changeSign;
	}

	public void setChangeSign(String changeSign) {
		this.changeSign = changeSign;
	}

	public String getChangeBenefit() {
		return changeBenefit;
	}

	public void setChangeBenefit(String changeBenefit) {
		this.changeBenefit = changeBenefit;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}
}
