/*
 * Carries nine strings for one policy or certificate and its address. All of them are set once
 * through the constructor and can only be read afterwards, because the class has no setters.
 * Unlike the row beans it has no defaults: an argument passed as null stays null and its getter
 * returns null.
 */
package layout.bean.service.titus;

/**
 * A policy or certificate with its contact address, as the address change lists it.
 */
public class ChangeAddressBean {

	private String policyType;
	private String policyNo;
	private String certNo;
	private String address;
	private String tumbon;
	private String zipCode;
	private String address1;
	private String address2;
	private String contactAddressID;

	/**
	 * All nine parameters are strings, so two swapped arguments still compile and silently land in
	 * the wrong fields.
	 */
	public ChangeAddressBean(String policyType, String policyNo, String certNo, String address, String tumbon, String zipCode, String address1, String address2, String contactAddressID) {
		this.policyType = policyType;
		this.policyNo = policyNo;
		this.certNo = certNo;
		this.address = address;
		this.tumbon = tumbon;
		this.zipCode = zipCode;
		this.address1 = address1;
		this.address2 = address2;
		this.contactAddressID = contactAddressID;
	}

	public String getPolicyType() {
		return policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public String getAddress() {
		return address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}
}
