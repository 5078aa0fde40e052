/*
 * Holds one taltel row as eight unchecked String properties: the keys, the transaction date and
 * time, and the phone type, sequence, number and extension. TAlTelBeanRecord converts it, and
 * TAlHistTelBean reuses its layout by extending it. A change to these properties therefore also
 * changes the thistaltel layout and needs matching lines in both converters.
 */
package layout.bean.service.titus;

/**
 * A row of taltel@newservice.
 */
public class TAlTelBean {

	/**
	 * The key and date fields start zero-filled to four, eight and eight characters, and the rest
	 * start empty. Setters accept any value, null included.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String transactionDate = "00000000";
	private String transactionTime = "";
	private String phoneType = "";
	/**
	 * sequence starts empty like phoneType and extension, so a bean written without setting it
	 * stores an empty string, not a number.
	 */
	private String sequence = "";
	private String phoneNo = "";
	private String extension = "";

	/**
	 * Hidden by TAlHistTelBean.newInstance, which returns the subclass.
	 */
	public static TAlTelBean newInstance() {
		return new TAlTelBean();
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

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
