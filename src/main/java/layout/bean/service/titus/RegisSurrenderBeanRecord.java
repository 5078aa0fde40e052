/*
 * Moves the eleven RegisSurrenderBean fields into a regissurrender@newservice Record and back,
 * using the same string keys in the same order both ways.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts RegisSurrenderBean to and from a record of regissurrender@newservice.
 */
public class RegisSurrenderBeanRecord {

	/**
	 * The bean's values go to rec.set as they are, with no padding or trimming.
	 */
	public static Record getRecord(RegisSurrenderBean bean) {
		Record rec = new Record("regissurrender@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("serviceType", bean.getServiceType());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("requestBranch", bean.getRequestBranch());
		rec.set("requestUserID", bean.getRequestUserID());
		rec.set("bookNo", bean.getBookNo());
		rec.set("authorizedUserID", bean.getAuthorizedUserID());
		rec.set("sendTo", bean.getSendTo());
		rec.set("haveLot", bean.getHaveLot());
		return rec;
	}

	/**
	 * Each setter takes the raw rec.get value, so the zero-filled defaults from newInstance are
	 * overwritten for every field.
	 */
	public static RegisSurrenderBean getRegisSurrenderBean(Record rec) {
		RegisSurrenderBean bean = RegisSurrenderBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setServiceType(rec.get("serviceType"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setRequestBranch(rec.get("requestBranch"));
		bean.setRequestUserID(rec.get("requestUserID"));
		bean.setBookNo(rec.get("bookNo"));
		bean.setAuthorizedUserID(rec.get("authorizedUserID"));
		bean.setSendTo(rec.get("sendTo"));
		bean.setHaveLot(rec.get("haveLot"));
		return bean;
	}
}
