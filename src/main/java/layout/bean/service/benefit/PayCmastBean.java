/*
 * Holds one paycmastind@mstpolicy row as eight mutable String properties, built with newInstance
 * and moved to and from a manit Record by PayCmastBeanRecord. Unlike the srvservice beans it has
 * no policyType; policyNo and payYear come first, and amount, interest and the flags are plain
 * text with no checks.
 */
package layout.bean.service.benefit;

/**
 * A row of paycmastind@mstpolicy.
 */
public class PayCmastBean {

	private String policyNo = "";
	private String payYear = "";
	/**
	 * payDate is the only field that defaults to eight zeros.
	 */
	private String payDate = "00000000";
	private String payFlag = "";
	private String amount = "";
	private String interest = "";
	private String branch = "";
	private String fromApl = "";

	public static PayCmastBean newInstance() {
		return new PayCmastBean();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getFromApl() {
		return fromApl;
	}

	public void setFromApl(String fromApl) {
		this.fromApl = fromApl;
	}
}
