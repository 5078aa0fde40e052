/*
 * Copies all seven HisPrintTakafulSurBean fields into a new hisprinttakafulsur@newservice record
 * and back, using the same names in both directions.
 */
package layout.bean.service.takaful;

import manit.Record;

/**
 * Converts HisPrintTakafulSurBean to and from a record of hisprinttakafulsur@newservice.
 */
public class HisPrintTakafulSurBeanRecord {

	/**
	 * Passes each value to the record unchanged, in the bean's declaration order.
	 */
	public static Record getRecord(HisPrintTakafulSurBean bean) {
		Record rec = new Record("hisprinttakafulsur@newservice");
		rec.set("takafulType", bean.getTakafulType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("year", bean.getYear());
		rec.set("docNo", bean.getDocNo());
		rec.set("printDate", bean.getPrintDate());
		rec.set("printTime", bean.getPrintTime());
		rec.set("userID", bean.getUserID());
		return rec;
	}

	/**
	 * Starts from newInstance, then overwrites every field with the record's values, including the
	 * 00000000 default of printDate.
	 */
	public static HisPrintTakafulSurBean getHisPrintTakafulSurBean(Record rec) {
		HisPrintTakafulSurBean bean = HisPrintTakafulSurBean.newInstance();
		bean.setTakafulType(rec.get("takafulType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setYear(rec.get("year"));
		bean.setDocNo(rec.get("docNo"));
		bean.setPrintDate(rec.get("printDate"));
		bean.setPrintTime(rec.get("printTime"));
		bean.setUserID(rec.get("userID"));
		return bean;
	}
}
