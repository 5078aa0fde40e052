/*
 * Converts between a TAlnmbnPermitBean and a Record named talnmbnpermit@newservice, using the same
 * thirteen fields and names as TAlnmbnBeanRecord. Only the record name and the bean class differ,
 * so a field added to the talnmbn layout needs matching lines in both converters.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TAlnmbnPermitBean to and from a record of talnmbnpermit@newservice.
 */
public class TAlnmbnPermitBeanRecord {

	/**
	 * The parameter is the permit subclass, so this method cannot write a base TAlnmbnBean under
	 * the permit name. Unset fields are written as the defaults inherited from TAlnmbnBean.
	 */
	public static Record getRecord(TAlnmbnPermitBean bean) {
		Record rec = new Record("talnmbnpermit@newservice");
		rec.set("policyType", bean.getPolicyType());
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("transactionTime", bean.getTransactionTime());
		rec.set("personType", bean.getPersonType());
		rec.set("submitBranch", bean.getSubmitBranch());
		rec.set("registerNo", bean.getRegisterNo());
		rec.set("documentDate", bean.getDocumentDate());
		rec.set("changeName", bean.getChangeName());
		rec.set("changeSign", bean.getChangeSign());
		rec.set("changeBenefit", bean.getChangeBenefit());
		rec.set("changePercent", bean.getChangePercent());
		return rec;
	}

	/**
	 * Uses TAlnmbnPermitBean.newInstance so the result is the permit class, then sets all thirteen
	 * inherited properties from the record without checks.
	 */
	public static TAlnmbnPermitBean getTAlnmbnPermitBean(Record rec) {
		TAlnmbnPermitBean bean = TAlnmbnPermitBean.newInstance();
		bean.setPolicyType(rec.get("policyType"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setTransactionTime(rec.get("transactionTime"));
		bean.setPersonType(rec.get("personType"));
		bean.setSubmitBranch(rec.get("submitBranch"));
		bean.setRegisterNo(rec.get("registerNo"));
		bean.setDocumentDate(rec.get("documentDate"));
		bean.setChangeName(rec.get("changeName"));
		bean.setChangeSign(rec.get("changeSign"));
		bean.setChangeBenefit(rec.get("changeBenefit"));
		bean.setChangePercent(rec.get("changePercent"));
		return bean;
	}
}
