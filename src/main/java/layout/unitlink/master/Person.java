/*
 * Holds one person as eight strings behind getters and setters that store values unchecked; every
 * field starts empty except birthDate, which starts as eight zeros. referenceID and referenceType
 * are separate strings, so nothing here ties a reference to its type. Name also has a personID
 * field, but neither class looks up or checks the other.
 */
package layout.unitlink.master;

public class Person {

	private String personID = "";
	private String referenceID = "";
	private String referenceType = "";
	private String birthDate = "00000000";
	private String sex = "";
	private String customerID = "";
	private String blueCard = "";
	private String reserve = "";

	public static Person newInstance() {
		return new Person();
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getBlueCard() {
		return blueCard;
	}

	public void setBlueCard(String blueCard) {
		this.blueCard = blueCard;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
