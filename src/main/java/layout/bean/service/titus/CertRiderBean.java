/*
 * One certrider@mortgage row as four strings, converted by CertRiderBeanRecord; the key fields
 * start zero-filled and the rider fields start empty. toString lists the four values
 * comma-separated in field order, so a new bean prints as CertRiderBean[0000,00000000,,].
 */
package layout.bean.service.titus;

/**
 * A row of certrider@mortgage.
 */
public class CertRiderBean {

	private String policyNo = "0000";
	private String certNo = "00000000";
	private String riderType = "";
	private String sum = "";

	public static CertRiderBean newInstance() {
		return new CertRiderBean();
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

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String toString() {
		return "CertRiderBean[" + policyNo + "," + certNo + "," + riderType + "," + sum + "]";
	}
}
