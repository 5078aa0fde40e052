/*
 * Holds a policy number and two ID strings, all starting empty and set unchecked; unlike in the
 * titus beans, policyNo here defaults to an empty string, not zeros.
 */
package layout.unitlink.master;

public class UnitLink {

	private String policyNo = "";
	private String nameID = "";
	private String contactAddressID = "";

	public static UnitLink newInstance() {
		return new UnitLink();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}
}
