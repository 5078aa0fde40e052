/*
 * Converts between TtransferSurdetlBean and a manit Record named ttransfersurdetl@newservice,
 * copying all ten fields under keys spelled like the fields, in declared order; both static
 * methods build a new object on each call and hold no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TtransferSurdetlBean to and from a record of ttransfersurdetl@newservice.
 */
public class TtransferSurdetlBeanRecord {

	public static Record getRecord(TtransferSurdetlBean bean) {
		Record rec = new Record("ttransfersurdetl@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("prepareDate", bean.getPrepareDate());
		rec.set("prepareTime", bean.getPrepareTime());
		rec.set("amountType", bean.getAmountType());
		rec.set("sum", bean.getSum());
		rec.set("amountFlag", bean.getAmountFlag());
		rec.set("amountRate", bean.getAmountRate());
		rec.set("amount", bean.getAmount());
		return rec;
	}

	/**
	 * rec.get overwrites every field, so the zero defaults that newInstance gives policyNo, certNo
	 * and prepareDate do not carry over.
	 */
	public static TtransferSurdetlBean getTtransferSurdetlBean(Record rec) {
		TtransferSurdetlBean bean = TtransferSurdetlBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setPrepareDate(rec.get("prepareDate"));
		bean.setPrepareTime(rec.get("prepareTime"));
		bean.setAmountType(rec.get("amountType"));
		bean.setSum(rec.get("sum"));
		bean.setAmountFlag(rec.get("amountFlag"));
		bean.setAmountRate(rec.get("amountRate"));
		bean.setAmount(rec.get("amount"));
		return bean;
	}
}
