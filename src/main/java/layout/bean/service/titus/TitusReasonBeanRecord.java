/*
 * Converts between TitusReasonBean and a manit Record named titusreason@newservice, copying type,
 * code and description under keys spelled like the fields; each call builds a new object, and the
 * class holds no state.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TitusReasonBean to and from a record of titusreason@newservice.
 */
public class TitusReasonBeanRecord {

	public static Record getRecord(TitusReasonBean bean) {
		Record rec = new Record("titusreason@newservice");
		rec.set("type", bean.getType());
		rec.set("code", bean.getCode());
		rec.set("description", bean.getDescription());
		return rec;
	}

	public static TitusReasonBean getTitusReasonBean(Record rec) {
		TitusReasonBean bean = TitusReasonBean.newInstance();
		bean.setType(rec.get("type"));
		bean.setCode(rec.get("code"));
		bean.setDescription(rec.get("description"));
		return bean;
	}
}
