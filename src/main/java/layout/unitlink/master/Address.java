/*
 * Holds one address as four strings, each starting empty and set without checks. Telephone also
 * has an addressID field and UnitLink a contactAddressID, but nothing in these classes checks that
 * the values match.
 */
package layout.unitlink.master;

public class Address {

	private String addressID = "";
	private String address = "";
	private String tumbon = "";
	private String zipCode = "";

	public static Address newInstance() {
		return new Address();
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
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
