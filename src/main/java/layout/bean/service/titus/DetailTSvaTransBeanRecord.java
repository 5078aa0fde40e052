/*
 * Maps DetailTSvaTransBean's seven properties onto a Record named detailtsvatrans@newservice and
 * back, under the same names both ways. requestDate and reqDate are distinct fields in the record
 * as in the bean, so each is copied on its own.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts DetailTSvaTransBean to and from a record of detailtsvatrans@newservice.
 */
public class DetailTSvaTransBeanRecord {

	public static Record getRecord(DetailTSvaTransBean bean) {
		Record rec = new Record("detailtsvatrans@newservice");
		rec.set("serviceType", bean.getServiceType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("reqDate", bean.getReqDate());
		rec.set("registerNo", bean.getRegisterNo());
		return rec;
	}

	/**
	 * Starts from a new bean and overwrites all seven of its fields from the record.
	 */
	public static DetailTSvaTransBean getDetailTSvaTransBean(Record rec) {
		DetailTSvaTransBean bean = DetailTSvaTransBean.newInstance();
		bean.setServiceType(rec.get("serviceType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setReqDate(rec.get("reqDate"));
		bean.setRegisterNo(rec.get("registerNo"));
		return bean;
	}
}
