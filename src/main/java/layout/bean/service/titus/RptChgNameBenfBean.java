/*
 * Read-only holder for one row of the name and beneficiary change report. The twelve fields are
 * set only by the constructor and read through getters, with no setters or defaults.
 */
package layout.bean.service.titus;

/**
 * One row of the name and beneficiary change report.
 */
public class RptChgNameBenfBean {

	private String policyNo;
	private String certNo;
	private String transactionDate;
	private String transactionTime;
	private String preName;
	private String firstName;
	private String lastName;
	private String registerNo;
	private String changeName;
	private String changeSign;
	private String changeBenefit;
	private String changePercent;

	/**
	 * Takes twelve string parameters in a fixed order: policyNo and certNo, the transaction date
	 * and time, the three name parts, registerNo, then the four change fields. Swapping two of
	 * them compiles and only shows up in the values read back.
	 */
	public RptChgNameBenfBean(String policyNo, String certNo, String transactionDate, String transactionTime, String preName, String firstName, String lastName, String registerNo, String changeName, String changeSign, String changeBenefit, String changePercent) {
		this.policyNo = policyNo;
		this.certNo = certNo;
		this.transactionDate = transactionDate;
		this.transactionTime = transactionTime;
		this.preName = preName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.registerNo = registerNo;
		this.changeName = changeName;
		this.changeSign = changeSign;
		this.changeBenefit = changeBenefit;
		this.changePercent = changePercent;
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

	public String getTransactionTime() {
		return transactionTime;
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

	public String getRegisterNo() {
		return registerNo;
	}

	public String getChangeName() {
		return changeName;
	}

	public String getChangeSign() {
		return changeSign;
	}

	public String getChangeBenefit() {
		return changeBenefit;
	}

	public String getChangePercent() {
		return changePercent;
	}

	/**
	 * Prints the twelve values in constructor order between brackets, separated by commas and
	 * unquoted. For example, twelve empty arguments give RptChgNameBenfBean[ followed by eleven
	 * commas and ].
	 */
	public String toString() {
		return "RptChgNameBenfBean[" + policyNo + "," + certNo + "," + transactionDate + "," + transactionTime + "," + preName + "," + firstName + "," + lastName + "," + registerNo + "," + changeName + "," + changeSign + "," + changeBenefit + "," + changePercent + "]";
	}
}
