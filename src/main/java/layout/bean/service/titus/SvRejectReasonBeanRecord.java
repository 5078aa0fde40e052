/*
 * Converts between SvRejectReasonBean and the svrejectreason@srvservice layout, the one layout
 * here named under srvservice rather than newservice. Both methods copy the same two keys.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts SvRejectReasonBean to and from a record of svrejectreason@srvservice.
 */
public class SvRejectReasonBeanRecord {

	public static Record getRecord(SvRejectReasonBean bean) {
		Record rec = new Record("svrejectreason@srvservice");
		rec.set("reasonCode", bean.getReasonCode());
		rec.set("description", bean.getDescription());
		return rec;
	}

	public static SvRejectReasonBean getSvRejectReasonBean(Record rec) {
		SvRejectReasonBean bean = SvRejectReasonBean.newInstance();
		bean.setReasonCode(rec.get("reasonCode"));
		bean.setDescription(rec.get("description"));
		return bean;
	}
}
