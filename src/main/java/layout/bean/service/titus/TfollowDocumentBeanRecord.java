/*
 * Maps a TfollowDocumentBean to a manit Record named tfollowdocument@newservice and back, field by
 * field, under the same 23 keys in the same order. The two static methods hold no state, and they
 * stay inverses only while their key lists remain identical.
 */
package layout.bean.service.titus;

import manit.Record;

/**
 * Converts TfollowDocumentBean to and from a record of tfollowdocument@newservice.
 */
public class TfollowDocumentBeanRecord {

	/**
	 * Reads every getter once; a null bean fails with a NullPointerException at the first getter.
	 */
	public static Record getRecord(TfollowDocumentBean bean) {
		// Each call builds a fresh Record and only reads the bean, so a later setter call on the
		// bean does not change this record.
		Record rec = new Record("tfollowdocument@newservice");
		rec.set("policyNo", bean.getPolicyNo());
		rec.set("certNo", bean.getCertNo());
		rec.set("serviceType", bean.getServiceType());
		rec.set("requestDate", bean.getRequestDate());
		rec.set("requestTime", bean.getRequestTime());
		rec.set("followDate", bean.getFollowDate());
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
		rec.set("sendEmailDate", bean.getSendEmailDate());
		return rec;
	}

	/**
	 * Starts from newInstance and overwrites every field with rec.get, so none of the bean's
	 * defaults survive; whatever the record returns for a key, blank or not, is stored as it is.
	 */
	public static TfollowDocumentBean getTfollowDocumentBean(Record rec) {
		TfollowDocumentBean bean = TfollowDocumentBean.newInstance();
		bean.setPolicyNo(rec.get("policyNo"));
		bean.setCertNo(rec.get("certNo"));
		bean.setServiceType(rec.get("serviceType"));
		bean.setRequestDate(rec.get("requestDate"));
		bean.setRequestTime(rec.get("requestTime"));
		bean.setFollowDate(rec.get("followDate"));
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
		bean.setSendEmailDate(rec.get("sendEmailDate"));
		return bean;
	}
}
