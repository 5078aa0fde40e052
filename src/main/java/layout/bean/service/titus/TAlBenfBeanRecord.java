/*
 * Converts between a TAlBenfBean and a Record named talbenf@newservice, with each record field
 * named after the bean property it holds. The two static methods share no state and use the same
 * eight names.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlBenfBean to and from a record of talbenf@newservice.
 */
public class TAlBenfBeanRecord {

	/**
	 * Subclasses are accepted as well, but the record is always named talbenf, so a
	 * TAlBenefPermitBean passed here is not labelled as a permit row.
	 */
	public static Record getRecord(TAlBenfBean bean) {
		Record rec = new Record("talbenf@newservice");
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
	 * Always builds a plain TAlBenfBean, never the permit subclass, even for a record read from
	 * talbenefpermit.
	 */
	public static TAlBenfBean getTAlBenfBean(Record rec) {
		TAlBenfBean bean = TAlBenfBean.newInstance();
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
