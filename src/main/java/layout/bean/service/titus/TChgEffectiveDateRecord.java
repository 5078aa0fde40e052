/*
 * Maps a TChgEffectiveDate bean to a record of the tchgeffective@newservice table and back,
 * copying five properties under keys named after them.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TChgEffectiveDate to and from a record of tchgeffective@newservice.
 */
public class TChgEffectiveDateRecord {

	/**
	 * Builds a new record on each call and copies all five bean getters into it under the same
	 * keys that getTChgEffectiveDate reads. A property added to one method must also be added to
	 * the other, or it will not survive a save and reload.
	 */
	public static Record getRecord(TChgEffectiveDate bean) {
		Record rec = new Record("tchgeffective@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("effectiveDate", bean.getEffectiveDate());
		return rec;
	}

	/**
	 * Every property set here is overwritten from rec.get, so the bean keeps none of the values
	 * newInstance gave it.
	 */
	public static TChgEffectiveDate getTChgEffectiveDate(Record rec) {
		TChgEffectiveDate bean = TChgEffectiveDate.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setEffectiveDate(rec.get("effectiveDate"));
		return bean;
	}
}
