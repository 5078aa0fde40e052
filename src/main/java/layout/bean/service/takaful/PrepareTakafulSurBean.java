/*
 * Holds one row of preparetakafulsur@newservice as ten String fields, mapped by
 * PrepareTakafulSurBeanRecord. Apart from transDate, every field name also appears in
 * MasTakafulSurBean. dueDate and transDate are the only fields that start as 00000000.
 */
package layout.bean.service.takaful;

/**
 * A row of preparetakafulsur@newservice.
 */
public class PrepareTakafulSurBean {

	private String takafulType = "";
	private String policyNo = "";
	private String payPeriod = "";
	private String dueDate = "00000000";
	private String yyyymm = "";
	private String surAmount = "";
	private String payAmount = "";
	private String interest = "";
	/**
	 * No other takaful bean has a transDate; like dueDate it defaults to eight zeros.
	 */
	private String transDate = "00000000";
	private String userID = "";

	/**
	 * Returns a fresh bean with these defaults.
	 */
	public static PrepareTakafulSurBean newInstance() {
		return new PrepareTakafulSurBean();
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

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
