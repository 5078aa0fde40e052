/*
 * Read-only row holder for the address, telephone and e-mail change report. The constructor sets
 * all ten fields, and there are no setters and no defaults, so a null argument stays null.
 */
package layout.bean.service.titus;

/**
 * One row of the address, telephone and e-mail change report.
 */
public class RptChgAddTelMailBean {

	private String policyNo;
	private String certNo;
	private String transactionDate;
	private String preName;
	private String firstName;
	private String lastName;
	private String address;
	private String telephone;
	private String email;
	private String transactionTime;

	/**
	 * All ten parameters are strings, so swapped arguments still compile. transactionTime comes
	 * last, after email; in RptChgNameBenfBean it instead follows transactionDate.
	 */
	public RptChgAddTelMailBean(String policyNo, String certNo, String transactionDate, String preName, String firstName, String lastName, String address, String telephone, String email, String transactionTime) {
		this.policyNo = policyNo;
		this.certNo = certNo;
		this.transactionDate = transactionDate;
		this.preName = preName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.address = address;
		this.telephone = telephone;
		this.email = email;
		this.transactionTime = transactionTime;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public String getPreName() {
		return preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getAddress() {
		return address;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	/**
	 * Joins the fields in constructor order with commas and no quoting. A null field prints as
	 * null; for example, a null transactionTime makes the text end in ",null]".
	 */
	public String toString() {
		return "RptChgAddTelMailBean[" + policyNo + "," + certNo + "," + transactionDate + "," + preName + "," + firstName + "," + lastName + "," + address + "," + telephone + "," + email + "," + transactionTime + "]";
	}
}
