/*
 * Translates between DetCertBean and a Record named detcert@mortgage, with one set or get per
 * property, fourteen in all, under the same field names both ways. getRecord builds a fresh Record
 * and only reads the bean. getDetCertBean starts from DetCertBean's defaults and overwrites every
 * one of them.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts DetCertBean to and from a record of detcert@mortgage.
 */
public class DetCertBeanRecord {

	public static Record getRecord(DetCertBean bean) {
		Record rec = new Record("detcert@mortgage");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("address1", bean.getAddress1());
		rec.set("address2", bean.getAddress2());
		rec.set("telephoneNo", bean.getTelephoneNo());
		// The beneficiary slots are written one slot at a time (name, relationship code, then
		// percent), in the same order getDetCertBean reads them back.
		rec.set("recName1", bean.getRecName1());
		rec.set("relationshipCode1", bean.getRelationshipCode1());
		rec.set("percent1", bean.getPercent1());
		rec.set("recName2", bean.getRecName2());
		rec.set("relationshipCode2", bean.getRelationshipCode2());
		rec.set("percent2", bean.getPercent2());
		rec.set("recName3", bean.getRecName3());
		rec.set("relationshipCode3", bean.getRelationshipCode3());
		rec.set("percent3", bean.getPercent3());
		return rec;
	}

	public static DetCertBean getDetCertBean(Record rec) {
		DetCertBean bean = DetCertBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setAddress1(rec.get("address1"));
		bean.setAddress2(rec.get("address2"));
		bean.setTelephoneNo(rec.get("telephoneNo"));
		bean.setRecName1(rec.get("recName1"));
		bean.setRelationshipCode1(rec.get("relationshipCode1"));
		bean.setPercent1(rec.get("percent1"));
		bean.setRecName2(rec.get("recName2"));
		bean.setRelationshipCode2(rec.get("relationshipCode2"));
		bean.setPercent2(rec.get("percent2"));
		bean.setRecName3(rec.get("recName3"));
		bean.setRelationshipCode3(rec.get("relationshipCode3"));
		bean.setPercent3(rec.get("percent3"));
		return bean;
	}
}
