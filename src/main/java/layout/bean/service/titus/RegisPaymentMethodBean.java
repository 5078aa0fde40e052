/*
 * Carries the 20 string fields of one payment-method record for a request, opening with the same
 * five fields as the other request beans. RegisPaymentMethodBeanRecord copies it to and from its
 * record, and SurrenderTransferSet holds one per transfer, starting from newInstance. Every field
 * is a string, including the two rate fields, so no numeric parsing or range check happens in this
 * class.
 */
package layout.bean.service.titus;

/**
 * A row of regispaymentmethod@newservice.
 */
public class RegisPaymentMethodBean {

	/**
	 * Only policyNo, certNo and requestDate have zero-filled defaults. Every other field,
	 * including the account and address fields, starts empty.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String serviceType = "";
	private String requestDate = "00000000";
	private String requestTime = "";
	/**
	 * typeOfPayment, addressType, accountType, receiverType and payType hold plain strings; no
	 * allowed values are checked here.
	 */
	private String typeOfPayment = "";
	private String addressType = "";
	private String address = "";
	private String tumbon = "";
	private String zipCode = "";
	private String accountNo = "";
	private String bankCode = "";
	private String accountName = "";
	private String bankBranch = "";
	private String accountType = "";
	private String receiverType = "";
	private String transferToNB = "";
	private String payType = "";
	/**
	 * cancelRate and surrenderRate are kept as text, so any arithmetic on them needs parsing by
	 * the caller. The empty default makes Double.parseDouble throw NumberFormatException.
	 */
	private String cancelRate = "";
	private String surrenderRate = "";

	/**
	 * Each call returns a separate bean holding the defaults above.
	 */
	public static RegisPaymentMethodBean newInstance() {
		return new RegisPaymentMethodBean();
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

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public String getTypeOfPayment() {
		return typeOfPayment;
	}

	public void setTypeOfPayment(String typeOfPayment) {
		this.typeOfPayment = typeOfPayment;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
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

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}

	public String getTransferToNB() {
		return transferToNB;
	}

	public void setTransferToNB(String transferToNB) {
		this.transferToNB = transferToNB;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getCancelRate() {
		return cancelRate;
	}

	/**
	 * Stores the argument as given. A null is accepted and later passed to rec.set unchanged by
	 * RegisPaymentMethodBeanRecord.
	 */
	public void setCancelRate(String cancelRate) {
		this.cancelRate = cancelRate;
	}

	public String getSurrenderRate() {
		return surrenderRate;
	}

	public void setSurrenderRate(String surrenderRate) {
		this.surrenderRate = surrenderRate;
	}
}
