/*
 * Holds one row of aplbenefitmast@newservice as fourteen String fields with plain getters and
 * setters. Beans are made through newInstance and filled either by hand or by
 * APLbenefitMastBeanRecord. Every field starts non-null, and the setters store whatever they are
 * given with no null or format check.
 */
package layout.bean.service.counter;

/**
 * A row of aplbenefitmast@newservice.
 */
public class APLbenefitMastBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * Defaults to the eight-character string 00000000 rather than empty, as do loanDate and
	 * loanDueDate. policyStatusDate1 and policyStatusDate2 start empty instead, so an unset date
	 * reads differently depending on the field.
	 */
	private String payDate = "00000000";
	private String policyStatus1 = "";
	private String policyStatusDate1 = "";
	private String policyStatus2 = "";
	private String policyStatusDate2 = "";
	private String payPeriod = "";
	private String mode = "";
	/**
	 * Keeps the upper-case name EM as it stands, the same spelling APLbenefitMastBeanRecord uses
	 * for the record field.
	 */
	private String EM = "";
	private String paycondYear = "";
	/**
	 * Held as text like every other field, so any arithmetic on the loan amount needs the caller
	 * to parse it first.
	 */
	private String loanAmount = "";
	private String loanDate = "00000000";
	private String loanDueDate = "00000000";

	/**
	 * Returns a fresh bean carrying the defaults above and sharing no state with other instances.
	 * APLbenefitMastBeanRecord calls it before it overwrites every field.
	 */
	public static APLbenefitMastBean newInstance() {
		return new APLbenefitMastBean();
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

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEM() {
		return EM;
	}

	public void setEM(String EM) {
		this.EM = EM;
	}

	public String getPaycondYear() {
		return paycondYear;
	}

	public void setPaycondYear(String paycondYear) {
		this.paycondYear = paycondYear;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getLoanDueDate() {
		return loanDueDate;
	}

	public void setLoanDueDate(String loanDueDate) {
		this.loanDueDate = loanDueDate;
	}
}
