/*
 * Holds twelve String fields that combine a holder's name and two address lines with one surrender
 * entry's docNo, year, payPeriod, dueDate, surAmount and payAmount, each starting empty. Every
 * field name also appears either in MasterTakafulBean, for the policy number, name and address, or
 * in MasTakafulSurBean, for the document and amount fields.
 */
package layout.bean.service.takaful;

public class NewLetterTakafulBean {

	private String policyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String address1 = "";
	private String address2 = "";
	private String docNo = "";
	private String year = "";
	private String payPeriod = "";
	/**
	 * Starts empty rather than 00000000 as in MasTakafulSurBean. An unset due date is therefore
	 * empty here but eight zeros there, and a copied value carries that difference with it.
	 */
	private String dueDate = "";
	/**
	 * surAmount and payAmount are kept as text, so a caller must parse them before doing any
	 * arithmetic.
	 */
	private String surAmount = "";
	private String payAmount = "";

	/**
	 * Returns a fresh bean with every field empty.
	 */
	public static NewLetterTakafulBean newInstance() {
		return new NewLetterTakafulBean();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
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

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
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
}
