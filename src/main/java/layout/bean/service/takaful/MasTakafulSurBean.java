/*
 * Holds one row of mastakafulsur@newservice as twenty-one String fields with plain accessors, read
 * and written through MasTakafulSurBeanRecord. A row carries the policy keys, the dates, the plan
 * and sum, the amounts, and the cheque and print details of one entry. AddrTransTakafulSurBean and
 * PrepareTakafulSurBean repeat many of the same field names.
 */
package layout.bean.service.takaful;

/**
 * A row of mastakafulsur@newservice.
 */
public class MasTakafulSurBean {

	private String takafulType = "";
	private String policyNo = "";
	private String year = "";
	private String docNo = "";
	private String payPeriod = "";
	/**
	 * The five date fields dueDate, effectiveDate, calDate, chequeDate and printDate start as
	 * 00000000. policyStatusDate1 starts empty. A bean built by hand therefore carries eight zeros
	 * in each of those five dates it leaves unset.
	 */
	private String dueDate = "00000000";
	/**
	 * The only date-like field here that starts empty, matching the field of the same name in
	 * APLbenefitMastBean.
	 */
	private String policyStatusDate1 = "";
	private String effectiveDate = "00000000";
	/**
	 * Kept as text, like surAmount, payAmount and interest, so any sum or comparison needs the
	 * caller to parse the value first.
	 */
	private String sum = "";
	private String planCode = "";
	private String calDate = "00000000";
	private String yyyymm = "";
	private String surAmount = "";
	private String payAmount = "";
	private String interest = "";
	private String bankCode = "";
	private String bankBranch = "";
	private String chequeNo = "";
	/**
	 * chequeDate defaults to eight zeros even though bankCode, bankBranch and chequeNo start
	 * empty, so an entry with no cheque still has a non-empty cheque date.
	 */
	private String chequeDate = "00000000";
	private String printDate = "00000000";
	private String userID = "";

	/**
	 * Returns a fresh bean with the defaults above.
	 */
	public static MasTakafulSurBean newInstance() {
		return new MasTakafulSurBean();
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCalDate() {
		return calDate;
	}

	public void setCalDate(String calDate) {
		this.calDate = calDate;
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
}
