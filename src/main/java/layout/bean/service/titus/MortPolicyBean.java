/*
 * One mortpolicy@mortgage row as six strings, converted by MortPolicyBeanRecord. Only policyNo has
 * a non-empty default (four zeros). Unlike the cert and detcert beans it has no certificate field,
 * so it names a policy but no certificate.
 */
package layout.bean.service.titus;

/**
 * A row of mortpolicy@mortgage.
 */
public class MortPolicyBean {

	private String policyNo = "0000";
	private String name = "";
	private String planName = "";
	private String bankCode = "";
	private String tlBranch = "";
	/**
	 * A separate string from policyNo, and it defaults to empty rather than zeros.
	 */
	private String clPolicyNo = "";

	public static MortPolicyBean newInstance() {
		return new MortPolicyBean();
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTlBranch() {
		return tlBranch;
	}

	public void setTlBranch(String tlBranch) {
		this.tlBranch = tlBranch;
	}

	public String getClPolicyNo() {
		return clPolicyNo;
	}

	public void setClPolicyNo(String clPolicyNo) {
		this.clPolicyNo = clPolicyNo;
	}
}
