/*
 * Copies the eight PayCmastBean properties into a new paycmastind@mstpolicy Record and back, with
 * record field names identical to the property names.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts PayCmastBean to and from a record of paycmastind@mstpolicy.
 */
public class PayCmastBeanRecord {

	public static Record getRecord(PayCmastBean bean) {
		// This layout sits under mstpolicy, not srvservice like the other converters here; the
		// name string must match it exactly.
		Record rec = new Record("paycmastind@mstpolicy");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("payYear", bean.getPayYear());
		rec.set("payDate", bean.getPayDate());
		rec.set("payFlag", bean.getPayFlag());
		rec.set("amount", bean.getAmount());
		rec.set("interest", bean.getInterest());
		rec.set("branch", bean.getBranch());
		rec.set("fromApl", bean.getFromApl());
		return rec;
	}

	public static PayCmastBean getPayCmastBean(Record rec) {
		// Every setter is called, so no default survives.
		PayCmastBean bean = PayCmastBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setPayYear(rec.get("payYear"));
		bean.setPayDate(rec.get("payDate"));
		bean.setPayFlag(rec.get("payFlag"));
		bean.setAmount(rec.get("amount"));
		bean.setInterest(rec.get("interest"));
		bean.setBranch(rec.get("branch"));
		bean.setFromApl(rec.get("fromApl"));
		return bean;
	}
}
