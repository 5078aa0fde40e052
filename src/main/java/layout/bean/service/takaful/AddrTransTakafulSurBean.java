/*
 * Holds nineteen String fields for one takaful surrender entry, together with the insured's name
 * and two address lines, each starting empty, with plain getters and setters. Sixteen of its
 * fields share names with MasTakafulSurBean. It lacks that bean's policyStatusDate1,
 * effectiveDate, sum, planCode and calDate, and adds insureName, address1 and address2.
 */
package layout.bean.service.takaful;

public class AddrTransTakafulSurBean {

	private String takafulType = "";
	private String policyNo = "";
	private String payPeriod = "";
	private String year = "";
	private String docNo = "";
	/**
	 * Starts empty, unlike dueDate in MasTakafulSurBean and PrepareTakafulSurBean, which start as
	 * 00000000. An unset due date therefore reads as empty here but as eight zeros in those beans.
	 */
	private String dueDate = "";
	private String yyyymm = "";
	/**
	 * surAmount, payAmount and interest are all kept as text, so a caller must parse them before
	 * doing any arithmetic.
	 */
	private String surAmount = "";
	private String payAmount = "";
	private String interest = "";
	private String bankCode = "";
	private String bankBranch = "";
	private String chequeNo = "";
	/**
	 * chequeDate and printDate also start empty, whereas the fields of the same names in
	 * MasTakafulSurBean start as 00000000.
	 */
	private String chequeDate = "";
	private String printDate = "";
	private String userID = "";
	/**
	 * A single name field, whereas MasterTakafulBean and NewLetterTakafulBean keep preName,
	 * firstName and lastName separately. Copying a name between them means joining or splitting
	 * it.
	 */
	private String insureName = "";
	private String address1 = "";
	private String address2 = "";

	/**
	 * Returns a fresh bean with every field empty.
	 */
	public static AddrTransTakafulSurBean newInstance() {
		return new AddrTransTakafulSurBean();
	}

	public String getTakafulType() {
		return takafulType;
	}

	public void setTakafulType(String takafulType) {
		this.takafulType = takafulType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getSurAmount() {
		return surAmount;
	}

	public void setSurAmount(String surAmount) {
		this.surAmount = surAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getInsureName() {
		return insureName;
	}

	public void setInsureName(String insureName) {
		this.insureName = insureName;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}
}
