/*
 * Copies the fourteen TSvAuthorizedTransBean properties into a record of the
 * tsvauthorizedtrans@newservice table and back, using each property name as its key. Both methods
 * list the keys in the bean's field order. A property added to the bean must be added to both
 * methods, or it will not carry across a save and reload.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TSvAuthorizedTransBean to and from a record of tsvauthorizedtrans@newservice.
 */
public class TSvAuthorizedTransBeanRecord {

	/**
	 * Builds a new record on each call from all fourteen getters. An unset bean writes four zeros
	 * for policyNo, eight zeros for certNo and the five date fields, and empty strings elsewhere.
	 */
	public static Record getRecord(TSvAuthorizedTransBean bean) {
		Record rec = new Record("tsvauthorizedtrans@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("requestUserID", bean.getRequestUserID());
		rec.set("requestBranch", bean.getRequestBranch());
		rec.set("approveDocDate", bean.getApproveDocDate());
		rec.set("reasonCode", bean.getReasonCode());
		rec.set("authorizedStatus", bean.getAuthorizedStatus());
		rec.set("authorizedDate", bean.getAuthorizedDate());
		rec.set("authorizedUserID", bean.getAuthorizedUserID());
		// The key keeps the pandingReason spelling, which must match the key read back in
		// getTSvAuthorizedTransBean.
		rec.set("pandingReason", bean.getPandingReason());
		rec.set("transactionDate", bean.getTransactionDate());
		return rec;
	}

	/**
	 * Starts from newInstance and overwrites all fourteen properties from rec.get, so the bean
	 * keeps none of its defaults. A null returned for a key becomes a null property.
	 */
	public static TSvAuthorizedTransBean getTSvAuthorizedTransBean(Record rec) {
		TSvAuthorizedTransBean bean = TSvAuthorizedTransBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setRequestUserID(rec.get("requestUserID"));
		bean.setRequestBranch(rec.get("requestBranch"));
		bean.setApproveDocDate(rec.get("approveDocDate"));
		bean.setReasonCode(rec.get("reasonCode"));
		bean.setAuthorizedStatus(rec.get("authorizedStatus"));
		bean.setAuthorizedDate(rec.get("authorizedDate"));
		bean.setAuthorizedUserID(rec.get("authorizedUserID"));
		bean.setPandingReason(rec.get("pandingReason"));
		bean.setTransactionDate(rec.get("transactionDate"));
		return bean;
	}
}
