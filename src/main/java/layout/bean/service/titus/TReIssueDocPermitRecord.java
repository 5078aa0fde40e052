/*
 * Copies the six TReIssueDocPermit properties into a record of the reissuedocpermit@newservice
 * table and back, using each property name as its key.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TReIssueDocPermit to and from a record of reissuedocpermit@newservice.
 */
public class TReIssueDocPermitRecord {

	/**
	 * Builds a new record on each call. The bean is read and not changed.
	 */
	public static Record getRecord(TReIssueDocPermit bean) {
		Record rec = new Record("reissuedocpermit@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transDate", bean.getTransDate());
		rec.set("transTime", bean.getTransTime());
		rec.set("requestNo", bean.getRequestNo());
		rec.set("sendType", bean.getSendType());
		return rec;
	}

	/**
	 * Overwrites all six properties of a fresh bean from rec.get, so the zero-filled defaults do
	 * not survive a read.
	 */
	public static TReIssueDocPermit getTReIssueDocPermit(Record rec) {
		TReIssueDocPermit bean = TReIssueDocPermit.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransDate(rec.get("transDate"));
		bean.setTransTime(rec.get("transTime"));
		bean.setRequestNo(rec.get("requestNo"));
		bean.setSendType(rec.get("sendType"));
		return bean;
	}
}
