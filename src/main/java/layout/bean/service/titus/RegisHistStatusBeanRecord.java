/*
 * Converts history status beans to and from the regishiststatus@newservice layout, using the
 * eleven fields that RegisHistStatusBean inherits from RegisStatusBean. The keys match
 * RegisStatusBeanRecord's exactly; only the layout name and the bean type built on read differ.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts RegisHistStatusBean to and from a record of regishiststatus@newservice.
 */
public class RegisHistStatusBeanRecord {

	public static Record getRecord(RegisHistStatusBean bean) {
		Record rec = new Record("regishiststatus@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("serviceType", bean.getServiceType());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("status", bean.getStatus());
		rec.set("statusDate", bean.getStatusDate());
		rec.set("statusTime", bean.getStatusTime());
		rec.set("modifyUserID", bean.getModifyUserID());
		rec.set("modifyBranch", bean.getModifyBranch());
		rec.set("reasonCode", bean.getReasonCode());
		return rec;
	}

	/**
	 * Calls RegisHistStatusBean.newInstance rather than the inherited factory, so the result is
	 * the subclass type that RegisSurBeanSet's history list holds.
	 */
	public static RegisHistStatusBean getRegisHistStatusBean(Record rec) {
		RegisHistStatusBean bean = RegisHistStatusBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setServiceType(rec.get("serviceType"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setStatus(rec.get("status"));
		bean.setStatusDate(rec.get("statusDate"));
		bean.setStatusTime(rec.get("statusTime"));
		bean.setModifyUserID(rec.get("modifyUserID"));
		bean.setModifyBranch(rec.get("modifyBranch"));
		bean.setReasonCode(rec.get("reasonCode"));
		return bean;
	}
}
