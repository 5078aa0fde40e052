/*
 * Copies an APLbenefitDetlBean into a record of the aplbenefitdetl@newservice layout and back
 * again. Both methods use the same fourteen field names, spelled as in the bean's accessors. A
 * field added to the bean needs a line in each method, or its value is dropped in that direction.
 */
package layout.bean.service.counter;

import manit.Record;

/**
 * Converts APLbenefitDetlBean to and from a record of aplbenefitdetl@newservice.
 */
public class APLbenefitDetlBeanRecord {

	/**
	 * Builds a new record and passes each getter's value on unchanged under the matching name.
	 */
	public static Record getRecord(APLbenefitDetlBean bean) {
		Record rec = new Record("aplbenefitdetl@newservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("payDate", bean.getPayDate());
		rec.set("payType", bean.getPayType());
		rec.set("payYear", bean.getPayYear());
		rec.set("rightDate", bean.getRightDate());
		rec.set("amount", bean.getAmount());
		rec.set("payAmount", bean.getPayAmount());
		rec.set("unpaidAmount", bean.getUnpaidAmount());
		rec.set("interest", bean.getInterest());
		rec.set("year", bean.getYear());
		rec.set("day", bean.getDay());
		rec.set("interestRate", bean.getInterestRate());
		rec.set("fromApl", bean.getFromApl());
		return rec;
	}

	/**
	 * Starts from newInstance and then overwrites all fourteen fields from the record, so no bean
	 * default is left in place.
	 */
	public static APLbenefitDetlBean getAPLbenefitDetlBean(Record rec) {
		APLbenefitDetlBean bean = APLbenefitDetlBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setPayDate(rec.get("payDate"));
		bean.setPayType(rec.get("payType"));
		bean.setPayYear(rec.get("payYear"));
		bean.setRightDate(rec.get("rightDate"));
		bean.setAmount(rec.get("amount"));
		bean.setPayAmount(rec.get("payAmount"));
		bean.setUnpaidAmount(rec.get("unpaidAmount"));
		bean.setInterest(rec.get("interest"));
		bean.setYear(rec.get("year"));
		bean.setDay(rec.get("day"));
		bean.setInterestRate(rec.get("interestRate"));
		bean.setFromApl(rec.get("fromApl"));
		return bean;
	}
}
