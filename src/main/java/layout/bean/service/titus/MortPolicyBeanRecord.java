/*
 * Copies MortPolicyBean's six properties into a Record named mortpolicy@mortgage and reads them
 * back under the same names. getMortPolicyBean sets all six, so the four-zero policyNo default
 * only shows in beans built without a record.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts MortPolicyBean to and from a record of mortpolicy@mortgage.
 */
public class MortPolicyBeanRecord {

	public static Record getRecord(MortPolicyBean bean) {
		Record rec = new Record("mortpolicy@mortgage");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("name", bean.getName());
		rec.set("planName", bean.getPlanName());
		rec.set("bankCode", bean.getBankCode());
		rec.set("tlBranch", bean.getTlBranch());
		rec.set("clPolicyNo", bean.getClPolicyNo());
		return rec;
	}

	public static MortPolicyBean getMortPolicyBean(Record rec) {
		MortPolicyBean bean = MortPolicyBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setName(rec.get("name"));
		bean.setPlanName(rec.get("planName"));
		bean.setBankCode(rec.get("bankCode"));
		bean.setTlBranch(rec.get("tlBranch"));
		bean.setClPolicyNo(rec.get("clPolicyNo"));
		return bean;
	}
}
