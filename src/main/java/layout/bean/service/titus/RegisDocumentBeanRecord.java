/*
 * Maps a RegisDocumentBean onto the regisdocument@newservice layout and back, copying the same 21
 * keys in the same order in both directions. The layout name and every key are string literals, so
 * renaming a bean property leaves the record key unchanged. A new field needs a line in both
 * methods.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts RegisDocumentBean to and from a record of regisdocument@newservice.
 */
public class RegisDocumentBeanRecord {

	/**
	 * Builds a fresh Record on each call and copies all 21 getters into it. A null bean throws
	 * NullPointerException at the first getter.
	 */
	public static Record getRecord(RegisDocumentBean bean) {
		Record rec = new Record("regisdocument@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("serviceType", bean.getServiceType());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("pc108", bean.getPc108());
		rec.set("citizenID", bean.getCitizenID());
		rec.set("bookBank", bean.getBookBank());
		rec.set("insuranceCertificate", bean.getInsuranceCertificate());
		rec.set("closeCredit", bean.getCloseCredit());
		rec.set("transferApprove", bean.getTransferApprove());
		rec.set("other1", bean.getOther1());
		rec.set("other1Copy", bean.getOther1Copy());
		rec.set("other2", bean.getOther2());
		rec.set("other2Copy", bean.getOther2Copy());
		rec.set("other3", bean.getOther3());
		rec.set("other3Copy", bean.getOther3Copy());
		rec.set("other4", bean.getOther4());
		rec.set("other4Copy", bean.getOther4Copy());
		rec.set("other5", bean.getOther5());
		rec.set("other5Copy", bean.getOther5Copy());
		return rec;
	}

	/**
	 * Starts from newInstance and then overwrites all 21 fields with the values from rec.get. The
	 * defaults therefore reach the result only if the record returns those same values.
	 */
	public static RegisDocumentBean getRegisDocumentBean(Record rec) {
		RegisDocumentBean bean = RegisDocumentBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setServiceType(rec.get("serviceType"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setPc108(rec.get("pc108"));
		bean.setCitizenID(rec.get("citizenID"));
		bean.setBookBank(rec.get("bookBank"));
		bean.setInsuranceCertificate(rec.get("insuranceCertificate"));
		bean.setCloseCredit(rec.get("closeCredit"));
		bean.setTransferApprove(rec.get("transferApprove"));
		bean.setOther1(rec.get("other1"));
		bean.setOther1Copy(rec.get("other1Copy"));
		bean.setOther2(rec.get("other2"));
		bean.setOther2Copy(rec.get("other2Copy"));
		bean.setOther3(rec.get("other3"));
		bean.setOther3Copy(rec.get("other3Copy"));
		bean.setOther4(rec.get("other4"));
		bean.setOther4Copy(rec.get("other4Copy"));
		bean.setOther5(rec.get("other5"));
		bean.setOther5Copy(rec.get("other5Copy"));
		return bean;
	}
}
