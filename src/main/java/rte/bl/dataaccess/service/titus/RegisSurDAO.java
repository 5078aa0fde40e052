/*
 * Reads and writes service-registration records held in CFile files: surrender, status, status
 * history, documents, payment method, follow-up documents and loan status. Most of these are keyed
 * by policyNo + certNo + serviceType + requestDate + requestTime. Searches position an Mrecord
 * cursor with equal or equalGreat, and for ranges they step with next until a key field no longer
 * matches. Many methods that change a row first copy its current values into a history file,
 * either regishiststatus or a hist* file with the next sequence, and only then update or delete
 * it. Batch methods join status rows with certificate, policy and customer data from RteCertMaster
 * and return Object[] rows whose positions callers must follow. The only instance state is the
 * requestDate/requestTime pair written by searchRegisSurrenderBean.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.CertBean;
import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.CustomerBeanSet;
import layout.bean.service.titus.MortPolicyBean;
import layout.bean.service.titus.RegisDocumentBean;
import layout.bean.service.titus.RegisDocumentBeanRecord;
import layout.bean.service.titus.RegisHistStatusBean;
import layout.bean.service.titus.RegisHistStatusBeanRecord;
import layout.bean.service.titus.RegisPaymentMethodBean;
import layout.bean.service.titus.RegisPaymentMethodBeanRecord;
import layout.bean.service.titus.RegisStatusBean;
import layout.bean.service.titus.RegisStatusBeanRecord;
import layout.bean.service.titus.RegisSurBeanSet;
import layout.bean.service.titus.RegisSurrenderBean;
import layout.bean.service.titus.RegisSurrenderBeanRecord;
import layout.bean.service.titus.TfollowDocumentBean;
import layout.bean.service.titus.TfollowDocumentBeanRecord;
import layout.bean.service.titus.TtransferSurBean;
import layout.unitlink.master.Name;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.service.titus.common.RteCertMaster;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RegisSurDAO {
	/**
	 * Shared between calls. searchRegisSurrenderBean stores the matched row's requestDate and
	 * requestTime here, and searchRegisterByLastRequestDate reads them to build the status key. On
	 * a fresh instance both stay null until a surrender row matches, and a later miss leaves the
	 * previous values in place.
	 */
	private String requestDate;
	private String requestTime;
	
	public RegisSurDAO() {
		
	}

	/**
	 * Assembles one RegisSurBeanSet for a policy, certificate and service type. The surrender
	 * lookup must run first because it fills the requestDate/requestTime fields that the status
	 * lookup on the next line uses. The history list needs only the three-part key.
	 */
	public RegisSurBeanSet searchRegisterByLastRequestDate(String policyNo, String certNo, String serviceType) throws Exception {
		
		RegisSurBeanSet registersurbeanset = RegisSurBeanSet.getInstance();
		registersurbeanset.setSR(searchRegisSurrenderBean(policyNo, certNo, serviceType));
		// Reads the instance fields set on the previous line. Swapping these two calls would build
		// the five-part key from stale or null values.
		registersurbeanset.setSRStatus(searchRegisStatusBean(policyNo, certNo, serviceType, requestDate, requestTime));
		registersurbeanset.setSRHist(searchRegisHistStatusBean(policyNo, certNo, serviceType));
		
		return registersurbeanset;
	}
	
	/**
	 * Returns the first surrender row at or after policyNo + certNo + serviceType, but only if all
	 * three key fields match. Otherwise it returns an empty bean from newInstance. equalGreat can
	 * stop on a row of another certificate or service type, which is why the fields are compared
	 * again. On a match it also records that row's request date and time in the instance fields.
	 */
	public RegisSurrenderBean searchRegisSurrenderBean(String policyNo, String certNo, String serviceType) throws Exception {
		
		RegisSurrenderBean bean = RegisSurrenderBean.newInstance();
		Mrecord rec = CFile.openbuild("regissurrender@newservice");
		if (rec.equalGreat(policyNo + certNo + serviceType)) 
			if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo) && rec.get("serviceType").equals(serviceType)) {
				requestDate = rec.get("requestDate");
				requestTime = rec.get("requestTime");
				bean = RegisSurrenderBeanRecord.getRegisSurrenderBean(rec.record().copy());
			}
		
		return bean;
	}

	/**
	 * Exact lookup on the five-part key. A missing row yields the empty bean from newInstance
	 * rather than null, so callers cannot detect "not found" with a null check.
	 */
	public RegisStatusBean searchRegisStatusBean(String policyNo, String certNo, String serviceType, String requestDate, String requestTime) throws Exception {
		
		RegisStatusBean bean = RegisStatusBean.newInstance();
		Mrecord rec = CFile.openbuild("regisstatus@newservice");
		if (rec.equal(policyNo + certNo + serviceType + requestDate + requestTime)) 
			bean = RegisStatusBeanRecord.getRegisStatusBean(rec.record().copy());
		
		return bean;
	}

	/**
	 * Collects every status-history row for the policy, certificate and service type, in the
	 * file's key order. The loop stops at the first row whose three key fields differ, so rows
	 * beyond the prefix are never read. An empty list means no history.
	 */
	public ArrayList<RegisHistStatusBean> searchRegisHistStatusBean(String policyNo, String certNo, String serviceType) throws Exception {
		
		ArrayList<RegisHistStatusBean> beans = new ArrayList<RegisHistStatusBean>();
		Mrecord rec = CFile.openbuild("regishiststatus@newservice");
		boolean b = rec.equalGreat(policyNo + certNo + serviceType);
		while (b) {
			if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo) && rec.get("serviceType").equals(serviceType)) {
				beans.add(RegisHistStatusBeanRecord.getRegisHistStatusBean(rec.record().copy()));
			} else 
				break;
			b = rec.next();
		}
		return beans;
	}

	/**
	 * Uses the same exact five-part lookup as searchRegisStatusBean, but against regisdocument. An
	 * empty bean means no document row.
	 */
	public RegisDocumentBean searchRegisDocumentBean(String policyNo, String certNo, String serviceType, String requestDate, String requestTime) throws Exception {
		
		RegisDocumentBean bean = RegisDocumentBean.newInstance();
		Mrecord rec = CFile.openbuild("regisdocument@newservice");
		if (rec.equal(policyNo + certNo + serviceType + requestDate + requestTime)) 
			bean = RegisDocumentBeanRecord.getRegisDocumentBean(rec.record().copy());
		
		return bean;
	}
	
	/**
	 * Returns the issueDate of the policyissue@adc row keyed by certNo alone. Returns "00000000"
	 * when no row has that key.
	 */
	public String getIssueDate(String policyNo, String certNo, String serviceType) throws Exception {
		
		String issueDate = "00000000";
		
		Mrecord rec = CFile.opens("policyissue@adc");
		if (rec.equal(certNo))
			issueDate = rec.get("issueDate");
		
		return issueDate;
	}
		
	/**
	 * Lists the surrender rows that share this certificate's request timestamp and belong to the
	 * same policy and certificate. Step one finds the first matching surrender row for policyNo +
	 * certNo + serviceType and takes its request date and time. Step two switches to the date/time
	 * key and walks all rows with that timestamp. Each result row is {policyNo + certNo, status or
	 * "", requestDate}.
	 */
	public ArrayList<Object[]> searchDataInTransaction(String policyNo, String certNo, String serviceType) throws Exception {
		
		// "00000000" marks that no surrender row matched. In that case the second phase is skipped
		// and the list stays empty.
		String requestDate = "00000000";
		String requestTime = "";

		ArrayList<Object[]> list = new ArrayList<Object[]>();
		
		Mrecord rec = CFile.openbuild("regissurrender@newservice");
		Mrecord recStatus = CFile.openbuild("regisstatus@newservice");
		
		if (rec.equalGreat(policyNo + certNo + serviceType)) 
			if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo) && rec.get("serviceType").equals(serviceType)) {
				requestDate = rec.get("requestDate");
				requestTime = rec.get("requestTime");
			}
		
		if (!requestDate.equals("00000000")) {
			// Switches rec to its alternate key, which the next call addresses by requestDate +
			// requestTime. The walk below therefore sees rows of every policy stamped with that
			// moment.
			rec.start(1);
			boolean b = rec.equalGreat(requestDate + requestTime);
			while (b) {
				String status = "";
				// Leaving the timestamp ends the walk. Rows of other policies inside the same
				// timestamp are passed over but do not stop it.
				if (rec.get("requestDate").equals(requestDate) && (rec.get("requestTime").equals(requestTime))) { 
					if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo)) {
						// The status key uses the serviceType argument, not the row's own service
						// type. A status is found only for that service type; otherwise status
						// stays "".
						if (recStatus.equal(rec.get("policyNo") + rec.get("certNo") + serviceType + requestDate + requestTime)) {
							status = recStatus.get("status");
						}
						list.add(new Object[] { rec.get("policyNo") + rec.get("certNo"), status, requestDate });
					}
				} else
					break; 
				b = rec.next();
			}
		}
		return list;
	}
	
	/**
	 * Exact five-part lookup in regispaymentmethod. Returns an empty bean from newInstance when no
	 * row matches.
	 */
	public RegisPaymentMethodBean searchRegisPaymentMethod(String policyNo, String certNo, String serviceType, String requestDate, String requestTime) throws Exception {
		
		RegisPaymentMethodBean bean = RegisPaymentMethodBean.newInstance();
		Mrecord rec = CFile.openbuild("regispaymentmethod@newservice");
		if (rec.equal(policyNo + certNo + serviceType + requestDate + requestTime)) 
			bean = RegisPaymentMethodBeanRecord.getRegisPaymentMethodBean(rec.record().copy());
		
		return bean;
	}

	/**
	 * Exact five-part lookup in tfollowdocument. Returns an empty bean from newInstance when no
	 * row matches.
	 */
	public TfollowDocumentBean searchTfollowDocumentBean(String policyNo, String certNo, String serviceType, String requestDate, String requestTime) throws Exception {
		
		TfollowDocumentBean bean = TfollowDocumentBean.newInstance();				
		Mrecord rec = CFile.openbuild("tfollowdocument@newservice");
		if (rec.equal(policyNo + certNo + serviceType + requestDate + requestTime))
			bean = TfollowDocumentBeanRecord.getTfollowDocumentBean(rec.record().copy());

		return bean;
	}
	
	/**
	 * Builds the follow-up rows from startDate through endDate for one lot. It walks
	 * tfollowdocument by follow date, reading for each row the matching surrender row's haveLot
	 * and the status row. A row is kept when haveLot equals lot and the status row is either
	 * absent or has status "D". Each kept row becomes {TfollowDocumentBean, MortPolicyBean, Name,
	 * RegisStatusBean}, with policy and customer data from RteCertMaster.
	 */
	public ArrayList<Object[]> searchSendEMail(String startDate, String endDate, String lot) throws Exception {
		
		System.out.println("searchSendEMail");
		
		ArrayList<Object[]> listArr = new ArrayList<Object[]>();
		RteCertMaster rte_master = new RteCertMaster();
		
		Mrecord rec = CFile.openbuild("tfollowdocument@newservice");		
		Mrecord recSur = CFile.openbuild("regissurrender@newservice");
		Mrecord recStatus = CFile.openbuild("regisstatus@newservice");

		// Index 2 is walked from equalGreat(startDate). The check below ends the walk at the first
		// row for which M.cmps(followDate, endDate) is above zero, so this key must run in
		// followDate order.
		rec.start(2);
		boolean b = rec.equalGreat(startDate);
		String haveLot = "";
		while (b) {
			if (M.cmps(rec.get("followDate"), endDate) <= 0) {
				// Reset for each row, so a row with no surrender record gets "" and can match only
				// when lot is also "".
				haveLot = "";
				if (recSur.equal(rec.get("policyNo") + rec.get("certNo") + rec.get("serviceType") + rec.get("requestDate") + rec.get("requestTime"))) {
					haveLot = recSur.get("haveLot");
				}
				System.out.println("lot " + haveLot);
				if (haveLot.equals(lot)) {
					RegisStatusBean statusBean = RegisStatusBean.newInstance();				
					// Short-circuit test. When no status row exists the second test is skipped;
					// when one exists it must carry "D". Example: status "A" fails, while status
					// "D" or no row passes.
					if (!recStatus.equal(rec.get("policyNo") + rec.get("certNo") + rec.get("serviceType") + rec.get("requestDate") + rec.get("requestTime"))
						|| recStatus.get("status").equals("D")) {
						// Repeats the lookup only to tell the two passing cases apart. A found row
						// fills statusBean; a missing one leaves the empty bean.
						if (recStatus.equal(rec.get("policyNo") + rec.get("certNo") + rec.get("serviceType") + rec.get("requestDate") + rec.get("requestTime")))
							statusBean = RegisStatusBeanRecord.getRegisStatusBean(recStatus.copy());
						
						TfollowDocumentBean surrBean = TfollowDocumentBean.newInstance();
						MortPolicyBean m_bean = MortPolicyBean.newInstance();
						CustomerBeanSet c_bean = CustomerBeanSet.getInstance();
						Name name = Name.newInstance();
			
						surrBean = TfollowDocumentBeanRecord.getTfollowDocumentBean(rec.copy());

						ArrayList<Object> oa = new ArrayList<Object>();
						// On status 0 the result value is a list whose entries 1 and 2 are the
						// MortPolicyBean and CustomerBeanSet. Any other status, or an empty list,
						// keeps the empty beans, and the row is still added.
						Result result = rte_master.execute(new String[] {surrBean.getPolicyNo(), surrBean.getCertNo()});
						if (result.status() == 0) {
							oa = (ArrayList<Object>) result.value();
			
							if (oa.size() > 0) {
								m_bean = (MortPolicyBean) oa.get(1);
								c_bean = (CustomerBeanSet) oa.get(2);
								name = c_bean.getName();
								
							}
						}
			
						listArr.add(new Object[] {surrBean, m_bean, name, statusBean});
					}
				}
			} else 
				break;
			b = rec.next();
		}
		return listArr;
	}
		
	/**
	 * Upserts a follow-up row by the bean's five-part key. When a row exists, only the follow date
	 * and the document fields below are overwritten, and other stored columns such as
	 * sendEmailDate keep their values. Otherwise the full record built from the bean is inserted.
	 * A failed update or insert throws with the file's lastError.
	 */
	public void insertTFollowDocumentBean(TfollowDocumentBean bean) throws Exception {
	
		Mrecord rec = CFile.openbuild("tfollowdocument@newservice");
		Record record = TfollowDocumentBeanRecord.getRecord(bean);
		
		System.out.println(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime());

		if (rec.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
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
			if (!rec.update())
				throw new Exception("can't update TFollowDocumentBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + rec.lastError()); 
				
		} else { 
			if (!rec.insert(record.copy()))
				throw new Exception("can't insert TFollowDocumentBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError());
		}
	}
	
	/**
	 * Inserts a new surrender row built from the bean, with no existence check first. Any failed
	 * insert becomes an Exception carrying the policy, certificate and lastError.
	 */
	public void insertRegisSurrenderBean(RegisSurrenderBean bean) throws Exception {
	
		Mrecord rec = CFile.openbuild("regissurrender@newservice");
		Record record = RegisSurrenderBeanRecord.getRecord(bean);
		
		if (!rec.insert(record.copy()))
			throw new Exception("can't insert RegisSurrenderBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError()); 
	}

	/**
	 * Inserts a status row built from the bean; a failed insert throws with lastError.
	 */
	public void insertRegisStatusBean(RegisStatusBean bean) throws Exception {
	
		Mrecord rec = CFile.openbuild("regisstatus@newservice");
		Record record = RegisStatusBeanRecord.getRecord(bean);
		
		if (!rec.insert(record.copy()))
			throw new Exception("can't insert RegisStatusBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError()); 
	}

	/**
	 * Inserts a document row built from the bean; a failed insert throws with lastError.
	 */
	public void insertRegisDocumentBean(RegisDocumentBean bean) throws Exception {
	
		Mrecord rec = CFile.openbuild("regisdocument@newservice");
		Record record = RegisDocumentBeanRecord.getRecord(bean);
		
		if (!rec.insert(record.copy()))
			throw new Exception("can't insert RegisDocumentBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError()); 
	}
	
	/**
	 * Inserts a payment-method row built from the bean; a failed insert throws with lastError.
	 */
	public void insertRegisPaymentMethodBean(RegisPaymentMethodBean bean) throws Exception {
	
		Mrecord rec = CFile.openbuild("regispaymentmethod@newservice");
		Record record = RegisPaymentMethodBeanRecord.getRecord(bean);
		
		if (!rec.insert(record.copy()))
			throw new Exception("can't insert RegisPaymentMethodBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError()); 
	}
	
	/**
	 * Appends one row built from the bean to regishiststatus. The update methods below instead
	 * insert copies of live status rows into the same file.
	 */
	public void insertRegisHistStatusBean(RegisHistStatusBean bean) throws Exception {
		
		Mrecord rec = CFile.openbuild("regishiststatus@newservice");
		Record record = RegisHistStatusBeanRecord.getRecord(bean);
			
		if (!rec.insert(record.copy()))
			throw new Exception("can't insert RegisStatusBean " + record.get("policyNo") + record.get("certNo") + " : " + rec.lastError()); 		
	}
		
	/**
	 * Archives the live surrender row into histregissurrender, then deletes it. Nothing happens
	 * when the bean's five-part key has no live row. The history row gets the next sequence for
	 * the policy and certificate and reason code "C". The insert runs before the delete, so if
	 * archiving throws, the live row is still present.
	 */
	public void deleteRegisSurrenderBean(RegisSurrenderBean bean, String userID) throws Exception {
		System.out.println("deleteRegisSurrenderBean " + bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime());
		
		String sequence = "00";
		
		Mrecord recSurrender = CFile.openbuild("regissurrender@newservice");
		Mrecord recHist = CFile.openbuild("histregissurrender@newservice");
		
		if (recSurrender.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			// Walks history rows from policyNo + certNo + serviceType onward and keeps the
			// sequence of the last one with the same policy and certificate, whatever its service
			// type. With no such rows, sequence stays "00".
			boolean b = recHist.equalGreat(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType());
			while (b) {
				if (recHist.get("policyNo").equals(bean.getPolicyNo()) && recHist.get("certNo").equals(bean.getCertNo())) {
					sequence = recHist.get("sequence");
				}
				else
					break;
				b = recHist.next();			
			}
			recHist.set("policyNo", recSurrender.get("policyNo"));
			recHist.set("certNo", recSurrender.get("certNo"));
			recHist.set("serviceType", recSurrender.get("serviceType"));
			recHist.set("requestDate", recSurrender.get("requestDate"));
			recHist.set("requestTime", recSurrender.get("requestTime"));
			// M.inc derives the new row's sequence from the last one seen in the scan, so each
			// archived copy for a certificate gets a sequence after the existing ones.
			recHist.set("sequence", M.inc(sequence));
			recHist.set("requestBranch",  recSurrender.get("requestBranch"));
			recHist.set("requestUserID", recSurrender.get("requestUserID"));
			recHist.set("bookNo", recSurrender.get("bookNo"));
			recHist.set("authorizedUserID", recSurrender.get("authorizedUserID"));
			recHist.set("sendTo", recSurrender.get("sendTo"));
			recHist.set("haveLot", recSurrender.get("haveLot"));
			recHist.set("reasonCode", "C");
			if (!recHist.insert())
				throw new Exception("can't insert HistRegisSurrender " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());

			if (!recSurrender.delete())
				throw new Exception("can't delete RegisSurrender " + bean.getPolicyNo() + bean.getCertNo() + " : " + recSurrender.lastError());
		}
	} 	

	/**
	 * Same archive-then-delete steps as deleteRegisSurrenderBean, applied to the document row.
	 * Every document field is copied into histregisdocument with the next sequence before the live
	 * row is deleted.
	 */
	public void deleteRegisDocumentBean(RegisDocumentBean bean) throws Exception {
		System.out.println("deleteRegisDocumentBean");
		
		String sequence = "00";
		
		Mrecord recDocument = CFile.openbuild("regisdocument@newservice");
		Mrecord recHist = CFile.openbuild("histregisdocument@newservice");
		
		if (recDocument.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			boolean b = recHist.equalGreat(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType());
			while (b) {
				if (recHist.get("policyNo").equals(bean.getPolicyNo()) && recHist.get("certNo").equals(bean.getCertNo())) {
					sequence = recHist.get("sequence");
				}
				else
					break;
				b = recHist.next();			
			}
			
			recHist.set("policyNo", recDocument.get("policyNo"));
			recHist.set("certNo", recDocument.get("certNo"));
			recHist.set("serviceType", recDocument.get("serviceType"));
			recHist.set("requestDate", recDocument.get("requestDate"));
			recHist.set("requestTime", recDocument.get("requestTime"));
			recHist.set("pc108", recDocument.get("pc108"));
			recHist.set("citizenID", recDocument.get("citizenID"));
			recHist.set("bookBank", recDocument.get("bookBank"));
			recHist.set("insuranceCertificate", recDocument.get("insuranceCertificate"));
			recHist.set("closeCredit", recDocument.get("closeCredit"));
			recHist.set("transferApprove", recDocument.get("transferApprove"));
			recHist.set("other1", recDocument.get("other1"));
			recHist.set("other1Copy", recDocument.get("other1Copy"));
			recHist.set("other2", recDocument.get("other2"));
			recHist.set("other2Copy", recDocument.get("other2Copy"));
			recHist.set("other3", recDocument.get("other3"));
			recHist.set("other3Copy", recDocument.get("other3Copy"));
			recHist.set("other4", recDocument.get("other4"));
			recHist.set("other4Copy", recDocument.get("other4Copy"));
			recHist.set("other5", recDocument.get("other5"));
			recHist.set("other5Copy", recDocument.get("other5Copy"));
			recHist.set("sequence", M.inc(sequence));
			if (!recHist.insert())
				throw new Exception("can't update HistRegisDocument " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());

			if (!recDocument.delete())
				throw new Exception("can't delete RegisDocument " + bean.getPolicyNo() + bean.getCertNo() + " : " + recDocument.lastError());
		}
	} 	

	/**
	 * Archives the payment-method row into histregispaymentmethod, then deletes it. The history
	 * copy takes the payment fields from the live row, but sets cancelRate to "1" and
	 * surrenderRate to "000.00" instead of copying them.
	 */
	public void deleteRegisPaymentMethodBean(RegisPaymentMethodBean bean) throws Exception {
		
		String sequence = "00";
		
		Mrecord recPayment = CFile.openbuild("regispaymentmethod@newservice");
		Mrecord recHist = CFile.openbuild("histregispaymentmethod@newservice");
		
		if (recPayment.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			boolean b = recHist.equalGreat(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType());
			while (b) {
				if (recHist.get("policyNo").equals(bean.getPolicyNo()) && recHist.get("certNo").equals(bean.getCertNo())) {
					sequence = recHist.get("sequence");
				}
				else
					break;
				b = recHist.next();			
			}
			
			recHist.set("policyNo", recPayment.get("policyNo"));
			recHist.set("certNo", recPayment.get("certNo"));
			recHist.set("serviceType", recPayment.get("serviceType"));
			recHist.set("requestDate", recPayment.get("requestDate"));
			recHist.set("requestTime", recPayment.get("requestTime"));
			recHist.set("typeOfPayment", recPayment.get("typeOfPayment"));
			recHist.set("addressType", recPayment.get("addressType"));
			recHist.set("address", recPayment.get("address"));
			recHist.set("tumbon", recPayment.get("tumbon"));
			recHist.set("zipCode", recPayment.get("zipCode"));
			recHist.set("accountNo", recPayment.get("accountNo"));
			recHist.set("bankCode", recPayment.get("bankCode"));
			recHist.set("accountName", recPayment.get("accountName"));
			recHist.set("bankBranch", recPayment.get("bankBranch"));
			recHist.set("accountType", recPayment.get("accountType"));
			recHist.set("receiverType", recPayment.get("receiverType"));
			recHist.set("transferToNB", recPayment.get("transferToNB"));
			recHist.set("payType", recPayment.get("payType"));
			recHist.set("cancelRate", "1");
			recHist.set("surrenderRate", "000.00");
			recHist.set("sequence", M.inc(sequence));
			if (!recHist.insert())
				throw new Exception("can't delete HistRegisPaymentMethod " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());

			if (!recPayment.delete())
				throw new Exception("can't delete RegisPaymentMethod " + bean.getPolicyNo() + bean.getCertNo() + " : " + recPayment.lastError());
		}
	}

	/**
	 * Moves the status row for the bean's key to the bean's status and records history. The
	 * current row is first copied to regishiststatus. If its status is "D", a second history row
	 * with status "P" and the bean's statusTime is also written. The live row then takes the
	 * bean's status, user, branch and statusDate. A missing row means no change.
	 */
	public void updateStatusA(RegisStatusBean bean) throws Exception {
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord recHist = CFile.opens("regishiststatus@newservice");

		if (rec.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			if (!recHist.insert(rec.copy())) 
				throw new Exception("can't insert RegisHistStatusBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());
			
			if (rec.get("status").equals("D")) {
				rec.set("status", "P");
				rec.set("statusTime", bean.getStatusTime());
				
				if (!recHist.insert(rec.copy())) 
					throw new Exception("can't insert RegisHistStatusBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());
			}

			rec.set("status", bean.getStatus());
			rec.set("modifyUserID", bean.getModifyUserID());
			rec.set("modifyBranch", bean.getModifyBranch());
			rec.set("statusDate", bean.getStatusDate());			
			// Example: a bean statusTime of "143025" is stored as "143060", which compares after
			// the "143025" of the intermediate "P" history row. statusTime needs at least four
			// characters, or substring throws StringIndexOutOfBoundsException.
			rec.set("statusTime", bean.getStatusTime().substring(0, 4) + "60");
			
			if (!rec.update())
				throw new Exception("can't update RegisStatus " + bean.getPolicyNo() + bean.getCertNo() + " : " + rec.lastError());
			
		} 
	}	


	/**
	 * Applies the bean's status, user, branch, date and time to the live row only when the row's
	 * current status passes the test below. The old row is copied to history first.
	 */
	public void updateFollowStatus(RegisStatusBean bean) throws Exception {
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord recHist = CFile.opens("regishiststatus@newservice");

		if (rec.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			// "PD".indexOf matches any substring, so "P", "D", "PD" and the empty string all count
			// as present and leave the row unchanged. For example, status "A" gives -1 and the
			// update proceeds.
			if ("PD".indexOf(rec.get("status")) < 0) {
				if (!recHist.insert(rec.copy())) 
					throw new Exception("can't insert RegisHistStatusBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());

				rec.set("status", bean.getStatus());
				rec.set("modifyUserID", bean.getModifyUserID());
				rec.set("modifyBranch", bean.getModifyBranch());
				rec.set("statusDate", bean.getStatusDate());			
				rec.set("statusTime", bean.getStatusTime());
				
				if (!rec.update())
					throw new Exception("can't update RegisStatus " + bean.getPolicyNo() + bean.getCertNo() + " : " + rec.lastError());
			}			
		} 
	}	
		
	/**
	 * Overwrites status, user, branch, date and time of the status row for the bean's key. With
	 * flag true the row is first copied to regishiststatus; with flag false the previous values
	 * are lost. A missing row is ignored.
	 */
	public void updateRegisStatusBean(RegisStatusBean bean, boolean flag) throws Exception {
		System.out.println("updateRegisStatusBean");
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord recHist = CFile.opens("regishiststatus@newservice");

		System.out.println("Rteeeeeeeeeee " + bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime() + " status " + bean.getStatus());
		if (rec.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			if (flag) {
				System.out.println("statusDate " + rec.get("statusDate") + "  statusTime " + rec.get("statusTime"));
				if (!recHist.insert(rec.copy())) { 
					throw new Exception("can't insert RegisHistStatusBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());
				}
			}
			rec.set("status", bean.getStatus());
			rec.set("modifyUserID", bean.getModifyUserID());
			rec.set("modifyBranch", bean.getModifyBranch());
			rec.set("statusDate", bean.getStatusDate());			
			rec.set("statusTime", bean.getStatusTime());
			if (!rec.update())
				throw new Exception("can't update RegisStatus " + bean.getPolicyNo() + bean.getCertNo() + " : " + rec.lastError());
		}
	}
	
	/**
	 * Stamps today's date into sendEmailDate on every tfollowdocument row of each listed
	 * certificate for the given service type. Each param element must hold policyNo at index 0 and
	 * certNo at index 1 as Strings, or the casts throw ClassCastException. One cursor serves all
	 * elements and is repositioned with equalGreat for each.
	 */
	public void updateSendMail(ArrayList<Object[]> param, String serviceType) throws Exception {
		
		Mrecord rec = CFile.opens("tfollowdocument@newservice");
		for (int i=0; i<param.size(); i++) {
			Object[] objectArr = param.get(i);
			String policyNo = (String) objectArr[0];
			String certNo = (String) objectArr[1];
			boolean b = rec.equalGreat(policyNo + certNo + serviceType);
			while (b) {
				if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo) && rec.get("serviceType").equals(serviceType)) {
					rec.set("sendEmailDate", DateInfo.sysDate());			
					if (!rec.update())
						throw new Exception("can't update tfollowdocument " +  policyNo + certNo + " : " + rec.lastError());
				} else
					break;
				b = rec.next();
			}
		}	
	}	
	
	/**
	 * Overwrites the document fields of the row for the bean's key; key fields are never changed.
	 * When flag is true, the current row is first archived into histregisdocument with the next
	 * sequence, exactly as deleteRegisDocumentBean does.
	 */
	public void updateRegisDocumentBean(RegisDocumentBean bean, boolean flag) throws Exception {
		
		Mrecord recDocument = CFile.opens("regisdocument@newservice");
		Mrecord recHist = CFile.opens("histregisdocument@newservice");
		String sequence = "00";
				
		System.out.println("updateRegisDocumentBean : " + bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime());
		
		if (recDocument.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			if (flag) {
				boolean b = recHist.equalGreat(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType());
				while (b) {
					if (recHist.get("policyNo").equals(bean.getPolicyNo()) && recHist.get("certNo").equals(bean.getCertNo())) {
						sequence = recHist.get("sequence");
					}
					else
						break;
					b = recHist.next();			
				}
				
				recHist.set("policyNo", recDocument.get("policyNo"));
				recHist.set("certNo", recDocument.get("certNo"));
				recHist.set("serviceType", recDocument.get("serviceType"));
				recHist.set("requestDate", recDocument.get("requestDate"));
				recHist.set("requestTime", recDocument.get("requestTime"));
				recHist.set("pc108", recDocument.get("pc108"));
				recHist.set("citizenID", recDocument.get("citizenID"));
				recHist.set("bookBank", recDocument.get("bookBank"));
				recHist.set("insuranceCertificate", recDocument.get("insuranceCertificate"));
				recHist.set("closeCredit", recDocument.get("closeCredit"));
				recHist.set("transferApprove", recDocument.get("transferApprove"));
				recHist.set("other1", recDocument.get("other1"));
				recHist.set("other1Copy", recDocument.get("other1Copy"));
				recHist.set("other2", recDocument.get("other2"));
				recHist.set("other2Copy", recDocument.get("other2Copy"));
				recHist.set("other3", recDocument.get("other3"));
				recHist.set("other3Copy", recDocument.get("other3Copy"));
				recHist.set("other4", recDocument.get("other4"));
				recHist.set("other4Copy", recDocument.get("other4Copy"));
				recHist.set("other5", recDocument.get("other5"));
				recHist.set("other5Copy", recDocument.get("other5Copy"));
				recHist.set("sequence", M.inc(sequence));
				if (!recHist.insert())
					throw new Exception("can't insert HistRegisDocument " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());
			}
			
			recDocument.set("pc108", bean.getPc108());
			recDocument.set("citizenID", bean.getCitizenID());
			recDocument.set("bookBank", bean.getBookBank());
			recDocument.set("insuranceCertificate", bean.getInsuranceCertificate());
			recDocument.set("closeCredit", bean.getCloseCredit());
			recDocument.set("transferApprove", bean.getTransferApprove());
			recDocument.set("other1", bean.getOther1());			
			recDocument.set("other1Copy", bean.getOther1Copy());			
			recDocument.set("other2", bean.getOther2());
			recDocument.set("other2Copy", bean.getOther2Copy());			
			recDocument.set("other3", bean.getOther3());
			recDocument.set("other3Copy", bean.getOther3Copy());			
			recDocument.set("other4", bean.getOther4());
			recDocument.set("other4Copy", bean.getOther4Copy());			
			recDocument.set("other5", bean.getOther5());
			recDocument.set("other5Copy", bean.getOther5Copy());			
			if (!recDocument.update())
				throw new Exception("can't update RegisDocumentBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recDocument.lastError());
		}
	} 	

	/**
	 * Overwrites the payment fields of the row for the bean's key, archiving the current row first
	 * when flag is true. The archive here copies the stored cancelRate and surrenderRate, while
	 * the live row is reset to "1" and "000.00".
	 */
	public void updateRegisPaymentMethodBean(RegisPaymentMethodBean bean, boolean flag) throws Exception {
		
		String sequence = "00";
		
		Mrecord recPayment = CFile.opens("regispaymentmethod@newservice");
		Mrecord recHist = CFile.opens("histregispaymentmethod@newservice");
		
		if (recPayment.equal(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType() + bean.getRequestDate() + bean.getRequestTime())) {
			if (flag) {
				boolean b = recHist.equalGreat(bean.getPolicyNo() + bean.getCertNo() + bean.getServiceType());
				while (b) {
					if (recHist.get("policyNo").equals(bean.getPolicyNo()) && recHist.get("certNo").equals(bean.getCertNo())) {
						sequence = recHist.get("sequence");
					}
					else
						break;
					b = recHist.next();			
				}
				
				recHist.set("policyNo", recPayment.get("policyNo"));
				recHist.set("certNo", recPayment.get("certNo"));
				recHist.set("serviceType", recPayment.get("serviceType"));
				recHist.set("requestDate", recPayment.get("requestDate"));
				recHist.set("requestTime", recPayment.get("requestTime"));
				recHist.set("typeOfPayment", recPayment.get("typeOfPayment"));
				recHist.set("addressType", recPayment.get("addressType"));
				recHist.set("address", recPayment.get("address"));
				recHist.set("tumbon", recPayment.get("tumbon"));
				recHist.set("zipCode", recPayment.get("zipCode"));
				recHist.set("accountNo", recPayment.get("accountNo"));
				recHist.set("bankCode", recPayment.get("bankCode"));
				recHist.set("accountName", recPayment.get("accountName"));
				recHist.set("bankBranch", recPayment.get("bankBranch"));
				recHist.set("accountType", recPayment.get("accountType"));
				recHist.set("receiverType", recPayment.get("receiverType"));
				recHist.set("transferToNB", recPayment.get("transferToNB"));
				recHist.set("payType", recPayment.get("payType"));
				recHist.set("cancelRate", recPayment.get("cancelRate"));
				recHist.set("surrenderRate", recPayment.get("surrenderRate"));
				recHist.set("sequence", M.inc(sequence));
				if (!recHist.insert())
					throw new Exception("can't insert HistRegisPaymentMethod " + bean.getPolicyNo() + bean.getCertNo() + " : " + recHist.lastError());
			}
			recPayment.set("typeOfPayment", bean.getTypeOfPayment());
			recPayment.set("addressType", bean.getAddressType());
			// With address type "O", an empty incoming address keeps the stored address, tumbon
			// and zip code. Any other address type always overwrites them, even with empty values.
			if (bean.getAddressType().equals("O")) {
				if (!bean.getAddress().equals("")) {
					recPayment.set("address", bean.getAddress());
					recPayment.set("tumbon", bean.getTumbon());
					recPayment.set("zipCode", bean.getZipCode());					
				}
			} else {
				recPayment.set("address", bean.getAddress());
				recPayment.set("tumbon", bean.getTumbon());
				recPayment.set("zipCode", bean.getZipCode());									
			}
			recPayment.set("accountNo", bean.getAccountNo());
			recPayment.set("bankCode", bean.getBankCode());
			recPayment.set("accountName", bean.getAccountName());
			recPayment.set("bankBranch", bean.getBankBranch());
			recPayment.set("accountType", bean.getAccountType());
			recPayment.set("receiverType", bean.getReceiverType());
			recPayment.set("transferToNB", bean.getTransferToNB());
			recPayment.set("payType", bean.getPayType());
			recPayment.set("cancelRate", "1");
			recPayment.set("surrenderRate", "000.00");
			if (!recPayment.update())
				throw new Exception("can't update RegisPaymentMethodBean " + bean.getPolicyNo() + bean.getCertNo() + " : " + recPayment.lastError());
		}
	}

	/**
	 * Collects status rows with status "D" whose statusDate is on or before a cutoff derived from
	 * the system date. Each row is {Boolean false, m_bean.getName(), m_bean.getPlanName(),
	 * policyNo, certNo, prename abbreviation + first name + " " + last name, status, statusDate}.
	 * updateRegisStatus reads policyNo and certNo from positions 3 and 4 of this layout.
	 */
	public ArrayList<Object[]> searchCancelDataByDate() throws Exception { 
		System.out.println("RegisSurDAO ... searchCancelDataByDate()"); 
		
		ArrayList<Object[]> list_obj = new ArrayList<Object[]>();
		
		// The cutoff is DateInfo.nextDay applied to the system date with an offset of -7. Rows
		// qualify when M.cmps(statusDate, cutoff) is zero or below.
		String statusDate = DateInfo.nextDay(DateInfo.sysDate(), -7); 
		System.out.println("statusDate ... " + statusDate);
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		// Index 1 is walked from equalGreat("D"), and the loop stops at the first row whose status
		// is not "D", so this key must group rows by status.
		rec.start(1); 
		RteCertMaster rte_master = new RteCertMaster();
		
		boolean b = rec.equalGreat("D");
		while (b) {
			if (rec.get("status").equals("D")) {
				System.out.println("policyNo : " + rec.get("policyNo"));
				
				if (M.cmps(rec.get("statusDate"), statusDate) <= 0) {
				
					// searchByCertNo must return at least three elements, with entries 1 and 2 of
					// the types cast below. A shorter list throws IndexOutOfBoundsException.
					ArrayList<Object> list = rte_master.searchByCertNo(rec.get("policyNo"), rec.get("certNo"));
					
					System.out.println("list.size() : " + list.size());
					MortPolicyBean m_bean = (MortPolicyBean) list.get(1);
					CustomerBeanSet c_bean = (CustomerBeanSet) list.get(2);
					Name name = c_bean.getName();
					System.out.println("m_bean : " + m_bean);
					System.out.println("c_bean : " + c_bean);
					
					list_obj.add(new Object[] { new Boolean(false), 
											    m_bean.getName() ,
											    m_bean.getPlanName(),
											    rec.get("policyNo"), 
											    rec.get("certNo"), 
											    Prename.getAbb(name.getPreName()) + name.getFirstName() + " " + name.getLastName(), 
											    rec.get("status"), 
											    rec.get("statusDate")	
					});	
				}
			} 
			else break;
			
			b = rec.next();
		} 
		
		System.out.println("list_obj.size() : " + list_obj.size());
		
		return list_obj; 
	}
	
	/**
	 * For each row from searchCancelDataByDate, moves the certificate's first "SR" status row to
	 * status "C". The old values go to regishiststatus first; then status, date, time, user,
	 * branch and reason code are overwritten. A certificate with no "SR" status row is skipped.
	 */
	public void updateRegisStatus(ArrayList<Object[]> list, String userID, String branch, String reasonCode) throws Exception {
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord rec_hist = CFile.opens("regishiststatus@newservice");
		
		String today = DateInfo.sysDate();
		
		for (Object[] objpoli : list) {
			String policyNo = (String) objpoli[3];
			String certNo = (String) objpoli[4];
			
			// equalGreat lands on the first key at or after policyNo + certNo + "SR". The
			// concatenated comparison below confirms it belongs to this certificate and service
			// type, so only the first such row in key order is changed.
			if (rec.equalGreat(policyNo + certNo + "SR")) {
				if ((rec.get("policyNo") + rec.get("certNo") + rec.get("serviceType")).equals(policyNo + certNo + "SR")) {
					
					rec_hist.set("policyNo", rec.get("policyNo"));
					rec_hist.set("certNo", rec.get("certNo"));
					rec_hist.set("serviceType", rec.get("serviceType"));
					rec_hist.set("requestDate", rec.get("requestDate"));
					rec_hist.set("requestTime", rec.get("requestTime"));
					rec_hist.set("status", rec.get("status"));
					rec_hist.set("statusDate", rec.get("statusDate"));
					rec_hist.set("statusTime", rec.get("statusTime"));
					rec_hist.set("modifyUserID", rec.get("modifyUserID"));
					rec_hist.set("modifyBranch", rec.get("modifyBranch"));
					rec_hist.set("reasonCode", rec.get("reasonCode"));
					
					if (!rec_hist.insert())
						throw new Exception("can't insert " + rec_hist.name() + ", error : " + rec_hist.lastError());
					
					rec.set("status", "C");			
					rec.set("statusDate", today);			
					// The time comes from DateInfo.sysTime(6) passed through unformatTime, the
					// same stamping used by updateRejectCase and cancelDataArrayList.
					rec.set("statusTime", DateInfo.unformatTime(DateInfo.sysTime(6)));
					rec.set("modifyUserID", userID);			
					rec.set("modifyBranch", branch);			
					rec.set("reasonCode", reasonCode);			
					if (!rec.update())
						throw new Exception("can't update " + rec.name() + ", error : " + rec.lastError());	
				}
			}
		}
	}

	/**
	 * Scans every status row from first() and acts on those with status "A" that have a
	 * cert@mortgage row for the same policy and certificate. Based on statCer and statCer2, each
	 * such row moves to "Y" or "I", with its old values copied to regishiststatus first. Rows
	 * moved to "I" are also returned with certificate, policy, name, surrender and payment data.
	 * The list always ends with a one-element row holding the count of "Y" transitions as a
	 * String.
	 */
	public ArrayList<Object[]> verifyInvalid(String userID, String branch, String statusDate, String statusTime) throws Exception {
		CertBean c_bean = null;
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		
		RteCertMaster rte_master = new RteCertMaster();
		
		MortPolicyBean m_bean = null;
		Name name = null;
		ArrayList<Object>list_obj = null;
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord rec_cert = CFile.opens("cert@mortgage");
		Mrecord rec_hist = CFile.opens("regishiststatus@newservice");
		
		int numofRecord = 0;
		boolean b = rec.first();
		
		while (b) {
			if (rec.get("status").equals("A")) {
				if (rec_cert.equal(rec.get("policyNo") + rec.get("certNo"))) {
					// Decision table: statCer other than "N" goes to "Y" (the outer else). statCer
					// "N" with a statCer2 that is non-empty and not "1", "2" or " " also goes to
					// "Y". statCer "N" with statCer2 empty, "1", "2" or " " goes to "I".
					if (rec_cert.get("statCer").equals("N") ) {
						if (rec_cert.get("statCer2").length() > 0 && !rec_cert.get("statCer2").equals("1") && !rec_cert.get("statCer2").equals("2") && !rec_cert.get("statCer2").equals(" ")) {
							if (!rec_hist.insert(rec.copy())) {
								throw new Exception("can't insert RegisHistStatusBean " + rec.get("policyNo") + rec.get("certNo") + " : " + rec_hist.lastError());
							}
							numofRecord += 1;
							rec.set("status", "Y");
							rec.set("modifyUserID", userID);
							rec.set("modifyBranch", branch);
							rec.set("statusDate", statusDate);
							rec.set("statusTime", statusTime);
							if (!rec.update()) {
								throw new Exception("can't update " + rec.get("policyNo") + rec.get("certNo") + " " + rec.lastError());
							}  
						} else { 
							RegisSurrenderBean registersurrenderbean = RegisSurrenderBean.newInstance();		
							// This reuses searchRegisSurrenderBean, which also overwrites this
							// instance's requestDate and requestTime fields.
							registersurrenderbean = searchRegisSurrenderBean(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"));
							RegisPaymentMethodBean registerpaymentbean = searchRegisPaymentMethod(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"), 
								   														    rec.get("requestDate"), rec.get("requestTime"));
							list_obj = new ArrayList<Object>();
							
							c_bean = CertBean.newInstance();		
							m_bean = MortPolicyBean.newInstance();
							name = Name.newInstance();		
							Result result = rte_master.execute(new String[] {rec.get("policyNo"), rec.get("certNo")});
							
							if (result.status() == 0) {
								list_obj = (ArrayList<Object>) result.value();
								
								CertMasterBeanSet cm_bean = CertMasterBeanSet.getInstance();
								CustomerBeanSet c_bean_beforeCancel = CustomerBeanSet.getInstance();
								
								if (list_obj.size() > 0) {
									cm_bean = (CertMasterBeanSet) list_obj.get(0);
									c_bean = cm_bean.getCert();
									m_bean = (MortPolicyBean) list_obj.get(1);
									c_bean_beforeCancel = (CustomerBeanSet) list_obj.get(2);
									name = c_bean_beforeCancel.getName();
								}
							}
							
							list.add(new Object[] {c_bean, m_bean, name, registersurrenderbean, registerpaymentbean});			
							
							if (!rec_hist.insert(rec.copy())) {
								throw new Exception("can't insert RegisHistStatusBean " + rec.get("policyNo") + rec.get("certNo") + " : " + rec_hist.lastError());
							}
							
							// The reason code follows statCer2: "1" gives "01", "2" gives "02",
							// and " " gives "03". An empty statCer2 leaves the stored reasonCode
							// unchanged.
							if (rec_cert.get("statCer2").equals("1")) {
								rec.set("reasonCode", "01");			
							} else if (rec_cert.get("statCer2").equals("2")) {
								rec.set("reasonCode", "02");			
							} else if (rec_cert.get("statCer2").equals(" ")) {
								rec.set("reasonCode", "03");			
							}
							
							rec.set("status", "I");			
							rec.set("modifyUserID", userID);
							rec.set("modifyBranch", branch);
							rec.set("statusDate", statusDate);
							rec.set("statusTime", statusTime);
							if (!rec.update())
								throw new Exception("can't update " + rec.lastError());
						}
					} else {
						if (!rec_hist.insert(rec.copy())) {
							throw new Exception("can't insert RegisHistStatusBean " + rec.get("policyNo") + rec.get("certNo") + " : " + rec_hist.lastError());
						}
						numofRecord += 1;						
						rec.set("status", "Y");
						rec.set("modifyUserID", userID);
						rec.set("modifyBranch", branch);
						rec.set("statusDate", statusDate);
						rec.set("statusTime", statusTime);
						if (!rec.update()) {
							throw new Exception("can't update " + rec.get("policyNo") + rec.get("certNo") + " " + rec.lastError());
						} 
					}
				} 
			}
			
			b = rec.next();
		} 
		
		// Trailer row: callers must read the last element as the count, not as a data row. For
		// example, two rows moved to "Y" gives {"2"}.
		list.add(new Object[] {numofRecord + ""});			
		
		return list;
	}

	/**
	 * Lists this certificate's status-Y records whose statusDate is today. The scan starts at
	 * service type "SR" and runs through later service types of the same certificate. Each row is
	 * {CertBean, MortPolicyBean, Name, RegisSurrenderBean, RegisPaymentMethodBean,
	 * RegisStatusBean}.
	 */
	public ArrayList<Object[]> searchDataStatusY(String policyNo, String certNo) throws Exception {
		
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		RteCertMaster rte_master = new RteCertMaster();

		CertBean c_bean = null;
		MortPolicyBean m_bean = null;
		Name name = null;
		ArrayList<Object>list_obj = null;
				
		Mrecord rec = CFile.opens("regisstatus@newservice");
		
		boolean b = rec.equalGreat(policyNo + certNo + "SR");
		while (b) {
			RegisSurrenderBean registersurrenderbean = RegisSurrenderBean.newInstance();		
			RegisPaymentMethodBean registerpaymentbean = RegisPaymentMethodBean.newInstance();		

			if (rec.get("policyNo").equals(policyNo) && rec.get("certNo").equals(certNo)) {
				// "Y".indexOf also matches the empty string, so a row with an empty status passes
				// this filter as well as one with "Y".
				if ("Y".indexOf(rec.get("status")) < 0) {
					b = rec.next(); continue; 
				}
				
				// Rows whose statusDate differs from today's system date are skipped. They advance
				// with next() and continue, bypassing the next() at the bottom of the loop.
				if (!rec.get("statusDate").equals(DateInfo.sysDate())) {
					b = rec.next(); continue; 
				}

				RegisStatusBean statusBean = RegisStatusBeanRecord.getRegisStatusBean(rec.copy());				
				registersurrenderbean = searchRegisSurrenderBean(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"));
				registerpaymentbean = searchRegisPaymentMethod(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"), rec.get("requestDate"), rec.get("requestTime"));
				
				list_obj = new ArrayList<Object>();
				
				c_bean = CertBean.newInstance();		
				m_bean = MortPolicyBean.newInstance();
				name = Name.newInstance();		
				Result result = rte_master.execute(new String[] {rec.get("policyNo"), rec.get("certNo")});
				
				// Entries 0, 1 and 2 of the result are the CertMasterBeanSet, MortPolicyBean and
				// CustomerBeanSet. On a non-zero status or an empty list, the fresh beans from
				// newInstance go into the row.
				if (result.status() == 0) {
					list_obj = (ArrayList<Object>) result.value();
					
					CertMasterBeanSet cm_bean = CertMasterBeanSet.getInstance();
					CustomerBeanSet c_bean_beforeCancel = CustomerBeanSet.getInstance();
					
					if (list_obj.size() > 0) {
						cm_bean = (CertMasterBeanSet) list_obj.get(0);
						c_bean = cm_bean.getCert();
						m_bean = (MortPolicyBean) list_obj.get(1);
						c_bean_beforeCancel = (CustomerBeanSet) list_obj.get(2);
						name = c_bean_beforeCancel.getName();
					}
				}
				list.add(new Object[] {c_bean, m_bean, name, 
						               registersurrenderbean, 
						               registerpaymentbean,
						               statusBean
						               });			
				
			} else 
				break;
			
			b = rec.next();
		} 
		
		return list;
	}

	/**
	 * Scans the whole status file from first() and returns every row with status "I", across all
	 * certificates. Rows use the same layout as searchDataStatusY: {CertBean, MortPolicyBean,
	 * Name, RegisSurrenderBean, RegisPaymentMethodBean, RegisStatusBean}.
	 */
	public ArrayList<Object[]> searchDataStatusI() throws Exception {
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		RteCertMaster rte_master = new RteCertMaster();
		
		CertBean c_bean = null;
		MortPolicyBean m_bean = null;
		Name name = null;
		ArrayList<Object>list_obj = null;
				
		Mrecord rec = CFile.opens("regisstatus@newservice");
		
		boolean b = rec.first();
		while (b) {
			if (rec.get("status").equals("I")) {
				RegisStatusBean statusBean = RegisStatusBeanRecord.getRegisStatusBean(rec.copy());				
				// The surrender lookup uses only the three-part key, so it returns the first
				// surrender row for that service type even if its request date and time differ
				// from this status row's. The payment lookup uses the full five-part key.
				RegisSurrenderBean registersurrenderbean = searchRegisSurrenderBean(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"));
				RegisPaymentMethodBean registerpaymentbean = searchRegisPaymentMethod(rec.get("policyNo"), rec.get("certNo"), rec.get("serviceType"), 
					   														    rec.get("requestDate"), rec.get("requestTime"));
				list_obj = new ArrayList<Object>();
				
				c_bean = CertBean.newInstance();		
				m_bean = MortPolicyBean.newInstance();
				name = Name.newInstance();		
				Result result = rte_master.execute(new String[] {rec.get("policyNo"), rec.get("certNo")});
				
				if (result.status() == 0) {
					list_obj = (ArrayList<Object>) result.value();
					
					CertMasterBeanSet cm_bean = CertMasterBeanSet.getInstance();
					CustomerBeanSet c_bean_beforeCancel = CustomerBeanSet.getInstance();
					
					if (list_obj.size() > 0) {
						cm_bean = (CertMasterBeanSet) list_obj.get(0);
						c_bean = cm_bean.getCert();
						m_bean = (MortPolicyBean) list_obj.get(1);
						c_bean_beforeCancel = (CustomerBeanSet) list_obj.get(2);
						name = c_bean_beforeCancel.getName();
					}
				}
				list.add(new Object[] {c_bean, m_bean, name, registersurrenderbean, registerpaymentbean, statusBean});			
			} 
			
			b = rec.next();
		} 
		return list;
	}

	/**
	 * Sets status "J", with the given reason code, user and branch, on the status row reached
	 * through each reference number. Each list element is {refNo, reasonCode, userID, branch}. The
	 * ttransfersur row keyed by refNo supplies the five-part registration key. Unknown references
	 * and missing status rows are skipped; a failed update throws.
	 */
	public void updateRejectCase(ArrayList<String[]> list) throws Exception {
		
		Mrecord rec = CFile.opens("regisstatus@newservice");
		Mrecord recTransfer = CFile.opens("ttransfersur@newservice");
		
		System.out.println("BL updateRejectCase ");

		for (int i=0; i<list.size(); i++) {
			String[] param = list.get(i);
			String refNo = param[0];
			String reasonCode = param[1];
			String userID = param[2];		
			String branch = param[3];		
			
			System.out.println("reference : " + refNo + " : " + reasonCode + " : " + userID + " : " + branch);
			
			if (recTransfer.equal(refNo)) {
				if (rec.equal(recTransfer.get("policyNo") + recTransfer.get("certNo") + recTransfer.get("serviceType") + recTransfer.get("requestDate") + recTransfer.get("requestTime"))) {
					rec.set("status", "J");
					rec.set("statusDate", DateInfo.sysDate());			
					rec.set("statusTime", DateInfo.unformatTime(DateInfo.sysTime(6)));
					rec.set("reasonCode", reasonCode);			
					rec.set("modifyUserID", userID);
					rec.set("modifyBranch", branch);			
					if (!rec.update())				
						throw new Exception("cannot update in regisstatus : " + refNo);
				}
			}
		}
	}

	/**
	 * Cancels each listed certificate's "SR" registration. For each {policyNo, certNo} it reads
	 * the "SR" rows of the surrender, status, payment and document files. It then archives and
	 * deletes the surrender, document and payment rows, and archives and rewrites the status row
	 * as "C". userID is passed on to deleteRegisSurrenderBean.
	 */
	public void cancelDataArrayList(ArrayList<String[]> list, String userID) throws Exception {
		System.out.println("cancelDataArrayList");
		
		Mrecord recSurrender = CFile.opens("regissurrender@newservice");
		Mrecord recStatus = CFile.opens("regisstatus@newservice");
		Mrecord recPayment = CFile.opens("regispaymentmethod@newservice");
		Mrecord recDocument = CFile.opens("regisdocument@newservice");
		
		for (int i=0; i<list.size(); i++) {
			String[] ca = list.get(i);
			String policyNo = ca[0];
			String certNo = ca[1];
			RegisSurrenderBean surBean = RegisSurrenderBean.newInstance();
			RegisStatusBean statusBean = RegisStatusBean.newInstance();
			RegisPaymentMethodBean paymentBean = RegisPaymentMethodBean.newInstance();
			RegisDocumentBean docBean = RegisDocumentBean.newInstance();
			
			// Each of the four scans runs from policyNo + certNo + "SR" until the certificate
			// changes and keeps the last "SR" row seen. With several "SR" requests, the bean holds
			// the last one in key order. Rows of other service types are read but ignored.
			boolean b = recSurrender.equalGreat(policyNo + certNo + "SR");
			while (b) {
				if (recSurrender.get("policyNo").equals(policyNo) && recSurrender.get("certNo").equals(certNo)) {
					if (recSurrender.get("serviceType").equals("SR")) {
						surBean = RegisSurrenderBeanRecord.getRegisSurrenderBean(recSurrender.copy());
					} 
				} else 
					break;
				b = recSurrender.next();
			}

			b = recStatus.equalGreat(policyNo + certNo + "SR");
			while (b) {
				if (recStatus.get("policyNo").equals(policyNo) && recStatus.get("certNo").equals(certNo)) {
					if (recStatus.get("serviceType").equals("SR")) {
						statusBean = RegisStatusBeanRecord.getRegisStatusBean(recStatus.copy());
						// The status change is prepared on the bean here and written by
						// updateRegisStatusBean below with flag true, so the old row reaches
						// history first.
						statusBean.setStatus("C");
						statusBean.setStatusDate(DateInfo.sysDate());
						statusBean.setStatusTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
					} 
				} else 
					break;
				b = recStatus.next();
			}

			b = recPayment.equalGreat(policyNo + certNo + "SR");
			while (b) {
				if (recPayment.get("policyNo").equals(policyNo) && recPayment.get("certNo").equals(certNo)) {
					if (recPayment.get("serviceType").equals("SR")) {
						paymentBean = RegisPaymentMethodBeanRecord.getRegisPaymentMethodBean(recPayment.copy());
					} 
				} else 
					break;
				b = recPayment.next();
			}

			b = recDocument.equalGreat(policyNo + certNo + "SR");
			while (b) {
				if (recDocument.get("policyNo").equals(policyNo) && recDocument.get("certNo").equals(certNo)) {
					if (recDocument.get("serviceType").equals("SR")) {
						docBean = RegisDocumentBeanRecord.getRegisDocumentBean(recDocument.copy());
					} 
				} else 
					break;
				b = recDocument.next();
			}
			
			// Order: surrender archive and delete, status update, then document and payment
			// archive and delete. Each callee acts only when its own exact five-part lookup finds
			// a row. An Exception from any of them stops processing for this and all later
			// certificates.
			deleteRegisSurrenderBean(surBean, userID);
			updateRegisStatusBean(statusBean, true);
			deleteRegisDocumentBean(docBean);
			deleteRegisPaymentMethodBean(paymentBean);
		}
	}
	
	/**
	 * Stores a loan status keyed by request date and time only when no row has that key yet. An
	 * existing row keeps its first loanStatus, so repeated calls do not change it.
	 */
	public void insertLoanStatus(String requestDate, String requestTime, String loan_status) throws Exception {
		
		Mrecord rec = CFile.openbuild("titusloanstatus@newservice");

		if (!rec.equal(requestDate + requestTime)) {
			rec.set("requestDate", requestDate);
			rec.set("requestTime", requestTime);
			rec.set("loanStatus", loan_status);
			if (!rec.insert())
				throw new Exception("cannot insert titusloanstatus@newservice " + requestDate + ":" + requestTime + ":" + loan_status + " : " + rec.lastError());			
		}
	}
	
	/**
	 * Returns the loanStatus stored for the bean's request date and time, or "1" when none was
	 * stored.
	 */
	public String getLoanStatus(TtransferSurBean bean) throws Exception {		

		Mrecord rec = CFile.opens("titusloanstatus@newservice");

		String loanStatus = "1";
		if (rec.equal(bean.getRequestDate() + bean.getRequestTime())) {
			loanStatus = rec.get("loanStatus");
		} 
		
		return loanStatus;
	}
}
