/*
 * Converts between SvauthorizedtransBean and a svauthorizedtrans@srvservice Record by copying all
 * twenty-four properties under field names identical to the property names. getRecord only reads
 * the bean and builds a new Record; getSvauthorizedtransBean fills a fresh bean and overwrites
 * every property. A field added to the bean needs a line in both methods and in the bean's
 * toString.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts SvauthorizedtransBean to and from a record of svauthorizedtrans@srvservice.
 */
public class SvauthorizedtransBeanRecord {

	public static Record getRecord(SvauthorizedtransBean bean) {
		// Neither the layout name nor the field-name strings are checked by the compiler; each
		// must match the layout definition.
		Record rec = new Record("svauthorizedtrans@srvservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestReason", bean.getRequestReason());
		// The four allow values are copied one to one, in the same numbered order.
		rec.set("allow1", bean.getAllow1());
		rec.set("allow2", bean.getAllow2());
		rec.set("allow3", bean.getAllow3());
		rec.set("allow4", bean.getAllow4());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("requestUserID", bean.getRequestUserID());
		rec.set("requestBranch", bean.getRequestBranch());
		rec.set("authority", bean.getAuthority());
		rec.set("authorizedDate", bean.getAuthorizedDate());
		rec.set("authorizedTime", bean.getAuthorizedTime());
		rec.set("authorizedStatus", bean.getAuthorizedStatus());
		rec.set("reasonCode", bean.getReasonCode());
		// Dates are passed through unchanged, so a bean default of eight zeros is written as eight
		// zeros.
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("trueAuthority", bean.getTrueAuthority());
		rec.set("outputDate", bean.getOutputDate());
		rec.set("outputTime", bean.getOutputTime());
		rec.set("bookNo", bean.getBookNo());
		rec.set("receiveDate", bean.getReceiveDate());
		rec.set("waitingStatus", bean.getWaitingStatus());
		return rec;
	}

	public static SvauthorizedtransBean getSvauthorizedtransBean(Record rec) {
		// Every setter is called, so no default remains and the record's values are taken as manit
		// returns them.
		SvauthorizedtransBean bean = SvauthorizedtransBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestReason(rec.get("requestReason"));
		bean.setAllow1(rec.get("allow1"));
		bean.setAllow2(rec.get("allow2"));
		bean.setAllow3(rec.get("allow3"));
		bean.setAllow4(rec.get("allow4"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setRequestUserID(rec.get("requestUserID"));
		bean.setRequestBranch(rec.get("requestBranch"));
		bean.setAuthority(rec.get("authority"));
		bean.setAuthorizedDate(rec.get("authorizedDate"));
		bean.setAuthorizedTime(rec.get("authorizedTime"));
		bean.setAuthorizedStatus(rec.get("authorizedStatus"));
		bean.setReasonCode(rec.get("reasonCode"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTrueAuthority(rec.get("trueAuthority"));
		bean.setOutputDate(rec.get("outputDate"));
		bean.setOutputTime(rec.get("outputTime"));
		bean.setBookNo(rec.get("bookNo"));
		bean.setReceiveDate(rec.get("receiveDate"));
		bean.setWaitingStatus(rec.get("waitingStatus"));
		return bean;
	}
}
