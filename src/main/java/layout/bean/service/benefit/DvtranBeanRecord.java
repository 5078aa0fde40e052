/*
 * Copies the nine DvtranBean properties into a new dvtran@srvservice Record and back, using record
 * field names identical to the property names.
 */
package layout.bean.service.benefit;

import manit.Record;

/**
 * Converts DvtranBean to and from a record of dvtran@srvservice.
 */
public class DvtranBeanRecord {

	public static Record getRecord(DvtranBean bean) {
		// Each call builds a new Record and only reads the bean, so later changes to the bean
		// reach a record only through another getRecord call.
		Record rec = new Record("dvtran@srvservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("receiveDate", bean.getReceiveDate());
		rec.set("sequence", bean.getSequence());
		rec.set("totalAmount", bean.getTotalAmount());
		rec.set("totalInterest", bean.getTotalInterest());
		rec.set("submitBranch", bean.getSubmitBranch());
		rec.set("ownerBranch", bean.getOwnerBranch());
		rec.set("userID", bean.getUserID());
		return rec;
	}

	public static DvtranBean getDvtranBean(Record rec) {
		// Every setter is called with the record's value, so no bean default survives this
		// conversion.
		DvtranBean bean = DvtranBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setReceiveDate(rec.get("receiveDate"));
		bean.setSequence(rec.get("sequence"));
		bean.setTotalAmount(rec.get("totalAmount"));
		bean.setTotalInterest(rec.get("totalInterest"));
		bean.setSubmitBranch(rec.get("submitBranch"));
		bean.setOwnerBranch(rec.get("ownerBranch"));
		bean.setUserID(rec.get("userID"));
		return bean;
	}
}
