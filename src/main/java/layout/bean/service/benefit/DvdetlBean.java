/*
 * Holds one dvdetl@srvservice row as seven mutable String properties, created through newInstance
 * and copied to and from a manit Record by DvdetlBeanRecord. Amount and interest are kept as text,
 * so no arithmetic or format check happens here.
 */
package layout.bean.service.benefit;

/**
 * A row of dvdetl@srvservice.
 */
public class DvdetlBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * Starts as eight zeros rather than empty like the other fields, so an unset date still
	 * reaches the record as eight characters.
	 */
	private String receiveDate = "00000000";
	private String sequence = "";
	private String payYear = "";
	private String amount = "";
	private String interest = "";

	/**
	 * Returns a fresh bean on each call, holding the defaults above; nothing is cached or shared.
	 */
	public static DvdetlBean newInstance() {
		return new DvdetlBean();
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
