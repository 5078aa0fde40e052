/*
 * Holds one telephone entry for an address ID: its type, sequence, number and extension. All five
 * values are set once through the constructor and have no setters. toString joins them in
 * constructor order, and a null value prints as the text null.
 */
package layout.bean.service.titus;

/**
 * One telephone of a contact address.
 */
public class ChangeTelephoneBean {

	private String addressID;
	private String phoneType;
	private String sequence;
	private String phoneNo;
	private String extension;

	public ChangeTelephoneBean(String addressID, String phoneType, String sequence, String phoneNo, String extension) {
		this.addressID = addressID;
		this.phoneType = phoneType;
		this.sequence = sequence;
		this.phoneNo = phoneNo;
		this.extension = extension;
	}

	public String getAddressID() {
		return addressID;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getSequence() {
		return sequence;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public String toString() {
		return "ChangeTelephoneBean[" + addressID + "," + phoneType + "," + sequence + "," + phoneNo + "," + extension + "]";
	}
}
