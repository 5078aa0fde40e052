/*
 * Holds one reissued certificate text row as twenty-five String properties. They are the
 * transaction date, flag, linker, prefix, name and surname, five address lines, policy and
 * certificate numbers, and four numbered slots each of beneficiary, relationship and percenOfbnf.
 * Every field starts non-null, so a new instance can be written to a record or printed before any
 * setter runs. TReIssueCertTextRecord copies all these properties to and from a record, and
 * TReIssueCertTextBean holds one instance beside a TReIssueCertTextSub, which also has a linker
 * property.
 */
package layout.bean.service.titus;

/**
 * A row of reissuecerttext@newservice.
 */
public class TReIssueCertText {

	/**
	 * transactionDate and certNo start as a string of eight zeros, and every other field starts
	 * empty. Setters do no checking, so these defaults last only until a setter replaces them.
	 */
	private String transactionDate = "00000000";
	private String flag = "";
	private String linker = "";
	private String prefix = "";
	private String name = "";
	private String surname = "";
	private String address1 = "";
	private String address2 = "";
	private String address3 = "";
	private String address4 = "";
	private String address5 = "";
	private String policyNo = "";
	private String certNo = "00000000";
	/**
	 * Beneficiary, relationship and percenOfbnf come in parallel slots 1 to 4. Nothing in the
	 * class ties slot n of one group to slot n of another, or requires the slots to be filled in
	 * order.
	 */
	private String beneficiary1 = "";
	private String beneficiary2 = "";
	private String beneficiary3 = "";
	private String beneficiary4 = "";
	private String relationship1 = "";
	private String relationship2 = "";
	private String relationship3 = "";
	private String relationship4 = "";
	/**
	 * percenOfbnf values are stored as text. Nothing here checks that they are numeric or that the
	 * four add up to any total.
	 */
	private String percenOfbnf1 = "";
	private String percenOfbnf2 = "";
	private String percenOfbnf3 = "";
	private String percenOfbnf4 = "";

	/**
	 * Returns a new instance with all defaults on every call, never a shared one.
	 * TReIssueCertTextRecord and TReIssueCertTextBean both create their objects through it.
	 */
	public static TReIssueCertText newInstance() {
		return new TReIssueCertText();
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * Stores the argument exactly as given. Like every setter in this class it does no trimming,
	 * padding or null check, so passing null replaces the eight-zero default with null.
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getLinker() {
		return linker;
	}

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
	}

	public String getAddress5() {
		return address5;
	}

	public void setAddress5(String address5) {
		this.address5 = address5;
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

	public String getBeneficiary1() {
		return beneficiary1;
	}

	public void setBeneficiary1(String beneficiary1) {
		this.beneficiary1 = beneficiary1;
	}

	public String getBeneficiary2() {
		return beneficiary2;
	}

	public void setBeneficiary2(String beneficiary2) {
		this.beneficiary2 = beneficiary2;
	}

	public String getBeneficiary3() {
		return beneficiary3;
	}

	public void setBeneficiary3(String beneficiary3) {
		this.beneficiary3 = beneficiary3;
	}

	public String getBeneficiary4() {
		return beneficiary4;
	}

	public void setBeneficiary4(String beneficiary4) {
		this.beneficiary4 = beneficiary4;
	}

	public String getRelationship1() {
		return relationship1;
	}

	public void setRelationship1(String relationship1) {
		this.relationship1 = relationship1;
	}

	public String getRelationship2() {
		return relationship2;
	}

	public void setRelationship2(String relationship2) {
		this.relationship2 = relationship2;
	}

	public String getRelationship3() {
		return relationship3;
	}

	public void setRelationship3(String relationship3) {
		this.relationship3 = relationship3;
	}

	public String getRelationship4() {
		return relationship4;
	}

	public void setRelationship4(String relationship4) {
		this.relationship4 = relationship4;
	}

	public String getPercenOfbnf1() {
		return percenOfbnf1;
	}

	public void setPercenOfbnf1(String percenOfbnf1) {
		this.percenOfbnf1 = percenOfbnf1;
	}

	public String getPercenOfbnf2() {
		return percenOfbnf2;
	}

	public void setPercenOfbnf2(String percenOfbnf2) {
		this.percenOfbnf2 = percenOfbnf2;
	}

	public String getPercenOfbnf3() {
		return percenOfbnf3;
	}

	public void setPercenOfbnf3(String percenOfbnf3) {
		this.percenOfbnf3 = percenOfbnf3;
	}

	public String getPercenOfbnf4() {
		return percenOfbnf4;
	}

	public void setPercenOfbnf4(String percenOfbnf4) {
		this.percenOfbnf4 = percenOfbnf4;
	}

	/**
	 * Joins all twenty-five fields in declaration order, comma-separated, inside
	 * TReIssueCertText[...]. An empty field shows as two adjacent commas, and by Java string
	 * concatenation a null field prints as the word null. For example, a new instance prints
	 * TReIssueCertText[00000000, then eleven commas and empty slots up to certNo's 00000000, then
	 * more empty slots.
	 */
	public String toString() {
		return "TReIssueCertText[" + transactionDate + "," + flag + "," + linker + "," + prefix + "," + name + "," + surname + "," + address1 + "," + address2 + "," + address3 + "," + address4 + "," + address5 + "," + policyNo + "," + certNo + "," + beneficiary1 + "," + beneficiary2 + "," + beneficiary3 + "," + beneficiary4 + "," + relationship1 + "," + relationship2 + "," + relationship3 + "," + relationship4 + "," + percenOfbnf1 + "," + percenOfbnf2 + "," + percenOfbnf3 + "," + percenOfbnf4 + "]";
	}
}
