/*
 * Copies the four PSDetlBean fields into a new psdetl@srvservice record and back under identical
 * names. A round trip therefore keeps each value in its own field.
 */
package layout.bean.service.pensionplan;

import manit.Record;

/**
 * Converts PSDetlBean to and from a record of psdetl@srvservice.
 */
public class PSDetlBeanRecord {

	public static Record getRecord(PSDetlBean bean) {
		Record rec = new Record("psdetl@srvservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("payYear", bean.getPayYear());
		rec.set("amount", bean.getAmount());
		rec.set("interest", bean.getInterest());
		return rec;
	}

	/**
	 * Overwrites all four fields, so the empty defaults from newInstance never survive a read.
	 */
	public static PSDetlBean getPSDetlBean(Record rec) {
		PSDetlBean bean = PSDetlBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setPayYear(rec.get("payYear"));
		bean.setAmount(rec.get("amount"));
		bean.setInterest(rec.get("interest"));
		return bean;
	}
}
