/*
 * Copies the eight benefit fields between a TAlBenefPermitBean and a Record named
 * talbenefpermit@newservice, using each bean property name as the record field name. The two
 * static methods keep no state and read and write the same names, so a field renamed in one must
 * be renamed in the other.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlBenefPermitBean to and from a record of talbenefpermit@newservice.
 */
public class TAlBenefPermitBeanRecord {

	/**
	 * The parameter is the permit subclass, so this method always labels the record as a permit
	 * row. The same bean passed to TAlBenfBeanRecord.getRecord would also compile, since it
	 * extends TAlBenfBean, but the record would be named talbenf.
	 */
	public static Record getRecord(TAlBenefPermitBean bean) {
		Record rec = new Record("talbenefpermit@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("sequence", bean.getSequence());
		rec.set("recName", bean.getRecName());
		rec.set("relationshipCode", bean.getRelationshipCode());
		rec.set("percent", bean.getPercent());
		return rec;
	}

	/**
	 * Uses the subclass factory so the result is a TAlBenefPermitBean, not a TAlBenfBean. Each
	 * setter stores whatever rec.get returns, replacing the defaults from TAlBenfBean without any
	 * check or padding.
	 */
	public static TAlBenefPermitBean getTAlBenefPermitBean(Record rec) {
		TAlBenefPermitBean bean = TAlBenefPermitBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setSequence(rec.get("sequence"));
		bean.setRecName(rec.get("recName"));
		bean.setRelationshipCode(rec.get("relationshipCode"));
		bean.setPercent(rec.get("percent"));
		return bean;
	}
}
