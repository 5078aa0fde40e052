/*
 * Holds one row of ttransfersurdetl@newservice as 10 string fields whose getters and setters do no
 * checks. Its first five fields repeat the first five of TtransferSurBean with the same defaults:
 * policyNo four zeros, certNo and prepareDate eight zeros, and serviceType and prepareTime empty.
 * The five amount-related fields start empty. TtransferSurdetlBeanRecord copies all ten to and
 * from a manit Record.
 */
package layout.bean.service.titus;

/**
 * A row of ttransfersurdetl@newservice.
 */
public class TtransferSurdetlBean {

	private String serviceType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String prepareDate = "00000000";
	private String prepareTime = "";
	private String amountType = "";
	/**
	 * sum, amountRate and amount are plain strings; nothing here computes amount from sum and
	 * amountRate or checks that they agree.
	 */
	private String sum = "";
	private String amountFlag = "";
	private String amountRate = "";
	private String amount = "";

	public static TtransferSurdetlBean newInstance() {
		return new TtransferSurdetlBean();
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getPrepareDate() {
		return prepareDate;
	}

	public void setPrepareDate(String prepareDate) {
		this.prepareDate = prepareDate;
	}

	public String getPrepareTime() {
		return prepareTime;
	}

	public void setPrepareTime(String prepareTime) {
		this.prepareTime = prepareTime;
	}

	public String getAmountType() {
		return amountType;
	}

	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getAmountFlag() {
		return amountFlag;
	}

	public void setAmountFlag(String amountFlag) {
		this.amountFlag = amountFlag;
	}

	public String getAmountRate() {
		return amountRate;
	}

	public void setAmountRate(String amountRate) {
		this.amountRate = amountRate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
