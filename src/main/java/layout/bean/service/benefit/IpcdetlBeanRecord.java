/*
 * Maps the fourteen IpcdetlBean properties to and from an ipcdetl@srvservice Record, naming each
 * record field like its property, so a field added to the bean needs a line in both methods here
 * and in IpcdetlBean.toString.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts IpcdetlBean to and from a record of ipcdetl@srvservice.
 */
public class IpcdetlBeanRecord {

	public static Record getRecord(IpcdetlBean bean) {
		// The layout name and field-name strings are not checked by the compiler and must match
		// the layout definition exactly.
		Record rec = new Record("ipcdetl@srvservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("receiveDate", bean.getReceiveDate());
		rec.set("sequence", bean.getSequence());
		rec.set("payYear", bean.getPayYear());
		rec.set("comAmount", bean.getComAmount());
		rec.set("comInterest", bean.getComInterest());
		rec.set("amount", bean.getAmount());
		rec.set("interest", bean.getInterest());
		rec.set("intYear", bean.getIntYear());
		rec.set("intDay", bean.getIntDay());
		rec.set("paycRemain", bean.getPaycRemain());
		rec.set("updateFlag", bean.getUpdateFlag());
		rec.set("cancelFlag", bean.getCancelFlag());
		return rec;
	}

	public static IpcdetlBean getIpcdetlBean(Record rec) {
		// Fills a fresh bean in which every property, receiveDate included, takes the record's
		// value instead of its default.
		IpcdetlBean bean = IpcdetlBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setReceiveDate(rec.get("receiveDate"));
		bean.setSequence(rec.get("sequence"));
		bean.setPayYear(rec.get("payYear"));
		bean.setComAmount(rec.get("comAmount"));
		bean.setComInterest(rec.get("comInterest"));
		bean.setAmount(rec.get("amount"));
		bean.setInterest(rec.get("interest"));
		bean.setIntYear(rec.get("intYear"));
		bean.setIntDay(rec.get("intDay"));
		bean.setPaycRemain(rec.get("paycRemain"));
		bean.setUpdateFlag(rec.get("updateFlag"));
		bean.setCancelFlag(rec.get("cancelFlag"));
		return bean;
	}
}
