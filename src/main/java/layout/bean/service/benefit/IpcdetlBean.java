/*
 * Holds one ipcdetl@srvservice row as fourteen mutable String properties, created by newInstance
 * and moved to and from a manit Record by IpcdetlBeanRecord. Beside the policy, receive date and
 * sequence it carries amount and interest under two names, intYear and intDay, paycRemain and two
 * flags, all as text with no parsing. toString gives a one-line dump of every field.
 */
package layout.bean.service.benefit;

/**
 * A row of ipcdetl@srvservice.
 */
public class IpcdetlBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * Eight zeros by default; all thirteen other fields start empty.
	 */
	private String receiveDate = "00000000";
	private String sequence = "";
	private String payYear = "";
	/**
	 * comAmount and comInterest are separate properties from amount and interest below; nothing
	 * here links or totals them.
	 */
	private String comAmount = "";
	private String comInterest = "";
	private String amount = "";
	private String interest = "";
	private String intYear = "";
	private String intDay = "";
	private String paycRemain = "";
	/**
	 * updateFlag and cancelFlag hold any string; no allowed values are enforced.
	 */
	private String updateFlag = "";
	private String cancelFlag = "";

	public static IpcdetlBean newInstance() {
		return new IpcdetlBean();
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

	public String getComAmount() {
		return comAmount;
	}

	public void setComAmount(String comAmount) {
		this.comAmount = comAmount;
	}

	public String getComInterest() {
		return comInterest;
	}

	public void setComInterest(String comInterest) {
		this.comInterest = comInterest;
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

	public String getIntYear() {
		return intYear;
	}

	public void setIntYear(String intYear) {
		this.intYear = intYear;
	}

	public String getIntDay() {
		return intDay;
	}

	public void setIntDay(String intDay) {
		this.intDay = intDay;
	}

	public String getPaycRemain() {
		return paycRemain;
	}

	public void setPaycRemain(String paycRemain) {
		this.paycRemain = paycRemain;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	/**
	 * Joins all fourteen fields in declaration order with commas inside IpcdetlBean[...]; a fresh
	 * bean prints IpcdetlBean[,,00000000,,,,,,,,,,,], a null set through a setter prints as null,
	 * and a value holding a comma makes the output ambiguous.
	 */
	public String toString() {
		return "IpcdetlBean[" + policyType + "," + policyNo + "," + receiveDate + "," + sequence + "," + payYear + "," + comAmount + "," + comInterest + "," + amount + "," + interest + "," + intYear + "," + intDay + "," + paycRemain + "," + updateFlag + "," + cancelFlag + "]";
	}
}
