/*
 * Maps an APLbenefitMastBean to a record of the aplbenefitmast@newservice layout and back, using
 * the same fourteen field names in both directions. getRecord reads every getter into a new
 * record. getAPLbenefitMastBean starts from a fresh bean and overwrites each field from the
 * record, so defaults such as 00000000 for payDate are replaced by whatever the record returns.
 */
package layout.bean.service.counter;

import manit.Record;

/**
 * Converts APLbenefitMastBean to and from a record of aplbenefitmast@newservice.
 */
public class APLbenefitMastBeanRecord {

	public static Record getRecord(APLbenefitMastBean bean) {
		Record rec = new Record("aplbenefitmast@newservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("payDate", bean.getPayDate());
		rec.set("policyStatus1", bean.getPolicyStatus1());
		rec.set("policyStatusDate1", bean.getPolicyStatusDate1());
		rec.set("policyStatus2", bean.getPolicyStatus2());
		rec.set("policyStatusDate2", bean.getPolicyStatusDate2());
		rec.set("payPeriod", bean.getPayPeriod());
		rec.set("mode", bean.getMode());
		// The record field name keeps the upper-case spelling EM used by the bean accessor.
		rec.set("EM", bean.getEM());
		rec.set("paycondYear", bean.getPaycondYear());
		rec.set("loanAmount", bean.getLoanAmount());
		rec.set("loanDate", bean.getLoanDate());
		rec.set("loanDueDate", bean.getLoanDueDate());
		return rec;
	}

	/**
	 * A bean that never had its dates set writes 00000000 into payDate, loanDate and loanDueDate,
	 * while both policyStatusDate fields get an empty string.
	 */
	public static APLbenefitMastBean getAPLbenefitMastBean(Record rec) {
		APLbenefitMastBean bean = APLbenefitMastBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setPayDate(rec.get("payDate"));
		bean.setPolicyStatus1(rec.get("policyStatus1"));
		bean.setPolicyStatusDate1(rec.get("policyStatusDate1"));
		bean.setPolicyStatus2(rec.get("policyStatus2"));
		bean.setPolicyStatusDate2(rec.get("policyStatusDate2"));
		bean.setPayPeriod(rec.get("payPeriod"));
		bean.setMode(rec.get("mode"));
		bean.setEM(rec.get("EM"));
		bean.setPaycondYear(rec.get("paycondYear"));
		bean.setLoanAmount(rec.get("loanAmount"));
		bean.setLoanDate(rec.get("loanDate"));
		bean.setLoanDueDate(rec.get("loanDueDate"));
		return bean;
	}
}
