/*
 * Holds ten String fields for one pension plan policy: number, effective date, insured age, the
 * name in three parts, referenceID, plan code, birth date and sum. Every field starts empty.
 * PsBeanSet pairs one of these beans with its list of PSDetlBean rows, and toString joins all ten
 * fields for output.
 */
package layout.bean.service.pensionplan;

public class PStranBean {

	private String policyNo = "";
	private String effectiveDate = "";
	private String insuredAge = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String referenceID = "";
	private String planCode = "";
	private String birthDate = "";
	private String sum = "";

	/**
	 * Returns a fresh bean with every field empty.
	 */
	public static PStranBean newInstance() {
		return new PStranBean();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	/**
	 * Joins the ten fields in declaration order, separated by commas and wrapped in PStranBean[
	 * and ]. Empty fields show as adjacent commas, and a field set to null prints as null. For
	 * example, a fresh bean given only policyNo 123 prints as PStranBean[123,,,,,,,,,].
	 */
	public String toString() {
		return "PStranBean[" + policyNo + "," + effectiveDate + "," + insuredAge + "," + preName + "," + firstName + "," + lastName + "," + referenceID + "," + planCode + "," + birthDate + "," + sum + "]";
	}
}
