/*
 * Maps a CertBean onto a Record named cert@mortgage and back, using the same thirteen field names
 * in the same order both ways. The two methods mirror each other, so renaming a field or adding a
 * property means changing both methods and CertBean together.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts CertBean to and from a record of cert@mortgage.
 */
public class CertBeanRecord {

	/**
	 * Builds a new Record on each call and only reads the bean.
	 */
	public static Record getRecord(CertBean bean) {
		Record rec = new Record("cert@mortgage");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("nameID", bean.getNameID());
		rec.set("statCer", bean.getStatCer());
		rec.set("statCer2", bean.getStatCer2());
		rec.set("effectiveDate", bean.getEffectiveDate());
		rec.set("lifeSum", bean.getLifeSum());
		rec.set("deadDate", bean.getDeadDate());
		rec.set("informDate1", bean.getInformDate1());
		rec.set("payDate1", bean.getPayDate1());
		rec.set("amount1", bean.getAmount1());
		rec.set("endownmentYear", bean.getEndownmentYear());
		rec.set("appNo", bean.getAppNo());
		return rec;
	}

	/**
	 * Every property is set from the record, so none of CertBean's defaults remain in the result.
	 */
	public static CertBean getCertBean(Record rec) {
		CertBean bean = CertBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setNameID(rec.get("nameID"));
		bean.setStatCer(rec.get("statCer"));
		bean.setStatCer2(rec.get("statCer2"));
		bean.setEffectiveDate(rec.get("effectiveDate"));
		bean.setLifeSum(rec.get("lifeSum"));
		bean.setDeadDate(rec.get("deadDate"));
		bean.setInformDate1(rec.get("informDate1"));
		bean.setPayDate1(rec.get("payDate1"));
		bean.setAmount1(rec.get("amount1"));
		bean.setEndownmentYear(rec.get("endownmentYear"));
		bean.setAppNo(rec.get("appNo"));
		return bean;
	}
}
