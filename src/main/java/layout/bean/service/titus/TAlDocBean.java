/*
 * Holds one taldoc row as five String properties, each with a getter and setter that do no
 * checking. TAlDocBeanRecord reads and fills it, and TAlDocPermitBean extends it to reuse the same
 * layout.
 */
package layout.bean.service.titus;

/**
 * A row of taldoc@newservice.
 */
public class TAlDocBean {

	/**
	 * Only serviceType and transactionTime start empty. The key and date fields below start
	 * zero-filled to four, eight and eight characters until a setter replaces them with any value,
	 * null included.
	 */
	private String serviceType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";

	public static TAlDocBean newInstance() {
		return new TAlDocBean();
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

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
}
