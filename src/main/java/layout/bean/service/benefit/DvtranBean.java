/*
 * Holds one dvtran@srvservice row as nine mutable String properties, built with newInstance and
 * moved to and from a manit Record by DvtranBeanRecord. It shares policyType, policyNo,
 * receiveDate and sequence with DvdetlBean, and has totalAmount and totalInterest where DvdetlBean
 * has amount and interest; none of these totals is computed here.
 */
package layout.bean.service.benefit;

/**
 * A row of dvtran@srvservice.
 */
public class DvtranBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * Eight zeros by default; the other eight fields start empty.
	 */
	private String receiveDate = "00000000";
	private String sequence = "";
	/**
	 * Kept as text with no parsing or check, like totalInterest below.
	 */
	private String totalAmount = "";
	private String totalInterest = "";
	private String submitBranch = "";
	private String ownerBranch = "";
	private String userID = "";

	public static DvtranBean newInstance() {
		return new DvtranBean();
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

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(String totalInterest) {
		this.totalInterest = totalInterest;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getOwnerBranch() {
		return ownerBranch;
	}

	public void setOwnerBranch(String ownerBranch) {
		this.ownerBranch = ownerBranch;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
