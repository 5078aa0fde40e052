/*
 * Copies all twenty-five TReIssueCertText properties into a record of the
 * reissuecerttext@newservice table and back. Each property uses its own name as the record key.
 * Both methods list the keys in the order the bean declares its fields. A property added to the
 * bean must be added to both methods, or it will not carry across a save and reload.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TReIssueCertText to and from a record of reissuecerttext@newservice.
 */
public class TReIssueCertTextRecord {

	/**
	 * Builds a fresh record on each call and fills every key from the bean's getters. The bean is
	 * only read, never changed.
	 */
	public static Record getRecord(TReIssueCertText bean) {
		Record rec = new Record("reissuecerttext@newservice");
		rec.set("transactionDate", bean.getTransactionDate());
		rec.set("flag", bean.getFlag());
		rec.set("linker", bean.getLinker());
		rec.set("prefix", bean.getPrefix());
		rec.set("name", bean.getName());
		rec.set("surname", bean.getSurname());
		rec.set("address1", bean.getAddress1());
		rec.set("address2", bean.getAddress2());
		rec.set("address3", bean.getAddress3());
		rec.set("address4", bean.getAddress4());
		rec.set("address5", bean.getAddress5());
		rec.set("policyNo", bean.getPolicyNo());
		// certNo is written as the bean holds it, so a bean whose certNo was never set writes the
		// eight-zero default.
		rec.set("certNo", bean.getCertNo());
		rec.set("beneficiary1", bean.getBeneficiary1());
		rec.set("beneficiary2", bean.getBeneficiary2());
		rec.set("beneficiary3", bean.getBeneficiary3());
		rec.set("beneficiary4", bean.getBeneficiary4());
		rec.set("relationship1", bean.getRelationship1());
		rec.set("relationship2", bean.getRelationship2());
		rec.set("relationship3", bean.getRelationship3());
		rec.set("relationship4", bean.getRelationship4());
		rec.set("percenOfbnf1", bean.getPercenOfbnf1());
		rec.set("percenOfbnf2", bean.getPercenOfbnf2());
		rec.set("percenOfbnf3", bean.getPercenOfbnf3());
		rec.set("percenOfbnf4", bean.getPercenOfbnf4());
		return rec;
	}

	/**
	 * Starts from newInstance and then overwrites every property from rec.get, so none of the
	 * bean's defaults survive. If rec.get returns null for a key, that property becomes null.
	 */
	public static TReIssueCertText getTReIssueCertText(Record rec) {
		TReIssueCertText bean = TReIssueCertText.newInstance();
		bean.setTransactionDate(rec.get("transactionDate"));
		bean.setFlag(rec.get("flag"));
		bean.setLinker(rec.get("linker"));
		bean.setPrefix(rec.get("prefix"));
		bean.setName(rec.get("name"));
		bean.setSurname(rec.get("surname"));
		bean.setAddress1(rec.get("address1"));
		bean.setAddress2(rec.get("address2"));
		bean.setAddress3(rec.get("address3"));
		bean.setAddress4(rec.get("address4"));
		bean.setAddress5(rec.get("address5"));
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setBeneficiary1(rec.get("beneficiary1"));
		bean.setBeneficiary2(rec.get("beneficiary2"));
		bean.setBeneficiary3(rec.get("beneficiary3"));
		bean.setBeneficiary4(rec.get("beneficiary4"));
		bean.setRelationship1(rec.get("relationship1"));
		bean.setRelationship2(rec.get("relationship2"));
		bean.setRelationship3(rec.get("relationship3"));
		bean.setRelationship4(rec.get("relationship4"));
		bean.setPercenOfbnf1(rec.get("percenOfbnf1"));
		bean.setPercenOfbnf2(rec.get("percenOfbnf2"));
		bean.setPercenOfbnf3(rec.get("percenOfbnf3"));
		bean.setPercenOfbnf4(rec.get("percenOfbnf4"));
		return bean;
	}
}
