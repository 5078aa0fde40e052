/*
 * Holds one address-change row keyed by policyNo, certNo and a transaction date and time. It keeps
 * the two old address lines next to the new address, tumbon and zipCode. TAlAddrBeanRecord copies
 * all nine fields to and from its record.
 */
package layout.bean.service.titus;

/**
 * A row of taladdr@newservice.
 */
public class TAlAddrBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	/**
	 * transactionDate defaults to eight zeros and transactionTime to an empty string, matching the
	 * defaults the request beans give requestDate and requestTime.
	 */
	private String transactionDate = "00000000";
	private String transactionTime = "";
	/**
	 * The old address spans two fields while the new one has a single address field, so code
	 * moving a value between them must split or join it itself.
	 */
	private String oldAddress1 = "";
	private String oldAddress2 = "";
	private String address = "";
	private String tumbon = "";
	private String zipCode = "";

	public static TAlAddrBean newInstance() {
		return new TAlAddrBean();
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

	public String getOldAddress1() {
		return oldAddress1;
	}

	public void setOldAddress1(String oldAddress1) {
		this.oldAddress1 = oldAddress1;
	}

	public String getOldAddress2() {
		return oldAddress2;
	}

	public void setOldAddress2(String oldAddress2) {
		this.oldAddress2 = oldAddress2;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
