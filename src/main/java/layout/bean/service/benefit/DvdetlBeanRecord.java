/*
 * Maps DvdetlBean to the dvdetl@srvservice layout field by field, naming each record field exactly
 * like the bean property, so both directions use the same seven names.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts DvdetlBean to and from a record of dvdetl@srvservice.
 */
public class DvdetlBeanRecord {

	public static Record getRecord(DvdetlBean bean) {
		// The compiler does not check the layout name or the field-name strings below; each must
		// match the layout definition exactly.
		Record rec = new Record("dvdetl@srvservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("receiveDate", bean.getReceiveDate());
		rec.set("sequence", bean.getSequence());
		rec.set("payYear", bean.getPayYear());
		rec.set("amount", bean.getAmount());
		rec.set("interest", bean.getInterest());
		return rec;
	}

	public static DvdetlBean getDvdetlBean(Record rec) {
		// Starts from newInstance, and every property is then overwritten from the record,
		// defaults included.
		DvdetlBean bean = DvdetlBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setReceiveDate(rec.get("receiveDate"));
		bean.setSequence(rec.get("sequence"));
		bean.setPayYear(rec.get("payYear"));
		bean.setAmount(rec.get("amount"));
		bean.setInterest(rec.get("interest"));
		return bean;
	}
}
