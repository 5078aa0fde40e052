/*
 * Holds one talhistchange row as six unchecked String properties, and TAlHistChangeBeanRecord
 * reads and writes it. Its date and time are stored as inputDate and inputTime rather than the
 * transactionDate and transactionTime that the sibling beans use.
 */
package layout.bean.service.titus;

/**
 * A row of talhistchange@newservice.
 */
public class TAlHistChangeBean {

	private String policyType = "";
	private String policyNo = "0000";
	private String certNo = "00000000";
	/**
	 * inputDate starts as eight zeros like the date fields of the other beans. inputTime,
	 * policyType and personType start empty until set.
	 */
	private String inputDate = "00000000";
	private String inputTime = "";
	private String personType = "";

	public static TAlHistChangeBean newInstance() {
		return new TAlHistChangeBean();
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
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

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}
}
