/*
 * Holds one row of tfollowdocument@newservice as 23 string fields whose getters and setters do no
 * checks, so any string, null included, can be stored. TfollowDocumentBeanRecord copies every
 * field to and from a manit Record under a key spelled like the field, so a field added here must
 * be added to both of its methods. Fields start non-null: policyNo as four zeros, certNo and the
 * three date fields as eight zeros, and the rest empty.
 */
package layout.bean.service.titus;

/**
 * A row of tfollowdocument@newservice.
 */
public class TfollowDocumentBean {

	/**
	 * TtransferSurBean and TtransferSurdetlBean give policyNo and certNo the same zero-string
	 * defaults.
	 */
	private String policyNo = "0000";
	private String certNo = "00000000";
	private String serviceType = "";
	/**
	 * requestDate, followDate and sendEmailDate start as eight zeros, while requestTime starts
	 * empty, so a fresh bean has a zero date beside a blank time.
	 */
	private String requestDate = "00000000";
	private String requestTime = "";
	private String followDate = "00000000";
	private String pc108 = "";
	private String citizenID = "";
	private String bookBank = "";
	private String insuranceCertificate = "";
	private String closeCredit = "";
	private String transferApprove = "";
	/**
	 * Each of the five otherN fields has an otherNCopy partner. The two are set and read
	 * independently, so keeping a pair consistent is up to the caller.
	 */
	private String other1 = "";
	private String other1Copy = "";
	private String other2 = "";
	private String other2Copy = "";
	private String other3 = "";
	private String other3Copy = "";
	private String other4 = "";
	private String other4Copy = "";
	private String other5 = "";
	private String other5Copy = "";
	private String sendEmailDate = "00000000";

	/**
	 * Returns a new bean on each call with every field at its default; the Record converter starts
	 * from this and then overwrites all fields.
	 */
	public static TfollowDocumentBean newInstance() {
		return new TfollowDocumentBean();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setters store the given reference without trimming or padding, so a shorter policy number
	 * replaces the four-zero default exactly as passed.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public String getFollowDate() {
		return followDate;
	}

	public void setFollowDate(String followDate) {
		this.followDate = followDate;
	}

	public String getPc108() {
		return pc108;
	}

	public void setPc108(String pc108) {
		this.pc108 = pc108;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getBookBank() {
		return bookBank;
	}

	public void setBookBank(String bookBank) {
		this.bookBank = bookBank;
	}

	public String getInsuranceCertificate() {
		return insuranceCertificate;
	}

	public void setInsuranceCertificate(String insuranceCertificate) {
		this.insuranceCertificate = insuranceCertificate;
	}

	public String getCloseCredit() {
		return closeCredit;
	}

	public void setCloseCredit(String closeCredit) {
		this.closeCredit = closeCredit;
	}

	public String getTransferApprove() {
		return transferApprove;
	}

	public void setTransferApprove(String transferApprove) {
		this.transferApprove = transferApprove;
	}

	public String getOther1() {
		return other1;
	}

	public void setOther1(String other1) {
		this.other1 = other1;
	}

	public String getOther1Copy() {
		return other1Copy;
	}

	public void setOther1Copy(String other1Copy) {
		this.other1Copy = other1Copy;
	}

	public String getOther2() {
		return other2;
	}

	public void setOther2(String other2) {
		this.other2 = other2;
	}

	public String getOther2Copy() {
		return other2Copy;
	}

	public void setOther2Copy(String other2Copy) {
		this.other2Copy = other2Copy;
	}

	public String getOther3() {
		return other3;
	}

	public void setOther3(String other3) {
		this.other3 = other3;
	}

	public String getOther3Copy() {
		return other3Copy;
	}

	public void setOther3Copy(String other3Copy) {
		this.other3Copy = other3Copy;
	}

	public String getOther4() {
		return other4;
	}

	public void setOther4(String other4) {
		this.other4 = other4;
	}

	public String getOther4Copy() {
		return other4Copy;
	}

	public void setOther4Copy(String other4Copy) {
		this.other4Copy = other4Copy;
	}

	public String getOther5() {
		return other5;
	}

	public void setOther5(String other5) {
		this.other5 = other5;
	}

	public String getOther5Copy() {
		return other5Copy;
	}

	public void setOther5Copy(String other5Copy) {
		this.other5Copy = other5Copy;
	}

	public String getSendEmailDate() {
		return sendEmailDate;
	}

	public void setSendEmailDate(String sendEmailDate) {
		this.sendEmailDate = sendEmailDate;
	}
}
