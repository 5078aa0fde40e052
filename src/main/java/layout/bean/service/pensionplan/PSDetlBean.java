/*
 * Holds one row of psdetl@srvservice as four String fields, all starting empty. PsBeanSet keeps a
 * list of these rows under one PStranBean.
 */
package layout.bean.service.pensionplan;

/**
 * A row of psdetl@srvservice.
 */
public class PSDetlBean {

	private String policyNo = "";
	private String payYear = "";
	private String amount = "";
	private String interest = "";

	/**
	 * Returns a fresh bean with every field empty.
	 */
	public static PSDetlBean newInstance() {
		return new PSDetlBean();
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
}
