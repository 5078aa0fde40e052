/*
 * Copies EmailBean's three properties to a Record named email@newservice and back under the same
 * names. getEmailBean overwrites every default of the new bean it starts from.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts EmailBean to and from a record of email@newservice.
 */
public class EmailBeanRecord {

	public static Record getRecord(EmailBean bean) {
		Record rec = new Record("email@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("email", bean.getEmail());
		return rec;
	}

	public static EmailBean getEmailBean(Record rec) {
		EmailBean bean = EmailBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setEmail(rec.get("email"));
		return bean;
	}
}
