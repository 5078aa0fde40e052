package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * One certificate: its cert and detcert rows and its riders. A part may be null when it is not on
 * file.
 */
public class CertMasterBeanSet {

	private CertBean cert = CertBean.newInstance();
	private DetCertBean detCert = DetCertBean.newInstance();
	private ArrayList<CertRiderBean> certRider = new ArrayList<CertRiderBean>();

	public CertMasterBeanSet() {
	}

	public CertMasterBeanSet(CertBean cert, DetCertBean detCert, ArrayList<CertRiderBean> certRider) {
		this.cert = cert;
		this.detCert = detCert;
		this.certRider = certRider;
	}

	public static CertMasterBeanSet getInstance() {
		return new CertMasterBeanSet();
	}

	public CertBean getCert() {
		return cert;
	}

	public void setCert(CertBean cert) {
		this.cert = cert;
	}

	public DetCertBean getDetCert() {
		return detCert;
	}

	public void setDetCert(DetCertBean detCert) {
		this.detCert = detCert;
	}

	public ArrayList<CertRiderBean> getCertRider() {
		return certRider;
	}

	public void setCertRider(ArrayList<CertRiderBean> certRider) {
		this.certRider = certRider;
	}
}
