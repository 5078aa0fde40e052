/*
 * Holds one telephone entry as five strings, all starting empty and stored by setters unchecked.
 * sequence is held as a string, not a number, and nothing here assigns or checks it. addressID has
 * the same name as the field of Address, but no link between them is enforced.
 */
package layout.unitlink.master;

public class Telephone {

	private String addressID = "";
	private String phoneType = "";
	private String sequence = "";
	private String phoneNo = "";
	private String extension = "";

	public static Telephone newInstance() {
		return new Telephone();
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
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
