/*
 * Holds sixteen String fields describing one takaful policy: its type and number, the holder's
 * name in three parts, branch and plan codes with their names, sum, effective date, pay period,
 * status with its name, and two address lines. Every field starts empty; none defaults to eight
 * zeros as the surrender beans do. The accessors store and return values unchanged.
 */
package layout.bean.service.takaful;

public class MasterTakafulBean {

	private String takafulType = "";
	private String policyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String branchCode = "";
	/**
	 * Each name field is set apart from its code, and no setter updates one when the other
	 * changes. A caller changing branchCode, planCode or policyStatus must set the matching name
	 * as well.
	 */
	private String branchName = "";
	private String planCode = "";
	private String planName = "";
	/**
	 * Held as text, so any arithmetic on the sum needs parsing by the caller.
	 */
	private String sum = "";
	/**
	 * Starts empty, whereas effectiveDate in MasTakafulSurBean starts as 00000000.
	 */
	private String effectiveDate = "";
	private String payPeriod = "";
	private String policyStatus = "";
	private String policyStatusName = "";
	private String address1 = "";
	private String address2 = "";

	/**
	 * Returns a fresh bean with every field empty.
	 */
	public static MasterTakafulBean newInstance() {
		return new MasterTakafulBean();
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

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPolicyStatus() {
		return policyStatus;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}

	public String getPolicyStatusName() {
		return policyStatusName;
	}

	public void setPolicyStatusName(String policyStatusName) {
		this.policyStatusName = policyStatusName;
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
