/*
 * Holds one cert@mortgage row as strings, with no parsing or checks; CertBeanRecord copies it
 * field by field to and from a Record of that name. A new bean starts with zero-filled policy,
 * certificate, effective-date and dead-date fields and empty strings elsewhere, so a bean that was
 * never filled from a row still carries fixed-width placeholders for its key and those two dates.
 */
package layout.bean.service.titus;

/**
 * A row of cert@mortgage.
 */
public class CertBean {

	/**
	 * Four zeros, the same policyNo default the other row beans in this package use.
	 */
	private String policyNo = "0000";
	/**
	 * Eight zeros, matching the certNo default shared by the other row beans.
	 */
	private String certNo = "00000000";
	private String nameID = "";
	private String statCer = "";
	private String statCer2 = "";
	/**
	 * Eight zeros, like deadDate; informDate1 and payDate1 start empty instead.
	 */
	private String effectiveDate = "00000000";
	private String lifeSum = "";
	private String deadDate = "00000000";
	private String informDate1 = "";
	private String payDate1 = "";
	private String amount1 = "";
	private String endownmentYear = "";
	private String appNo = "";

	/**
	 * A plain constructor call; getCertBean in CertBeanRecord starts from it and then overwrites
	 * all thirteen fields.
	 */
	public static CertBean newInstance() {
		return new CertBean();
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

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getStatCer() {
		return statCer;
	}

	public void setStatCer(String statCer) {
		this.statCer = statCer;
	}

	public String getStatCer2() {
		return statCer2;
	}

	public void setStatCer2(String statCer2) {
		this.statCer2 = statCer2;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getDeadDate() {
		return deadDate;
	}

	public void setDeadDate(String deadDate) {
		this.deadDate = deadDate;
	}

	public String getInformDate1() {
		return informDate1;
	}

	public void setInformDate1(String informDate1) {
		this.informDate1 = informDate1;
	}

	public String getPayDate1() {
		return payDate1;
	}

	public void setPayDate1(String payDate1) {
		this.payDate1 = payDate1;
	}

	public String getAmount1() {
		return amount1;
	}

	public void setAmount1(String amount1) {
		this.amount1 = amount1;
	}

	public String getEndownmentYear() {
		return endownmentYear;
	}

	public void setEndownmentYear(String endownmentYear) {
		this.endownmentYear = endownmentYear;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}
}
