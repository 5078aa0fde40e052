/*
 * Copies the four CertRiderBean properties into a Record named certrider@mortgage and back under
 * the same field names, so a new column has to be added to both methods.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts CertRiderBean to and from a record of certrider@mortgage.
 */
public class CertRiderBeanRecord {

	public static Record getRecord(CertRiderBean bean) {
		Record rec = new Record("certrider@mortgage");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("riderType", bean.getRiderType());
		rec.set("sum", bean.getSum());
		return rec;
	}

	public static CertRiderBean getCertRiderBean(Record rec) {
		CertRiderBean bean = CertRiderBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setRiderType(rec.get("riderType"));
		bean.setSum(rec.get("sum"));
		return bean;
	}
}
