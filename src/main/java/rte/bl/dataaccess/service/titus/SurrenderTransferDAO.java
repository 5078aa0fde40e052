/*
 * Loads the latest surrender-transfer record of a service type, policy and cert into one
 * SurrenderTransferSet, together with its detail lines, payment method, follow-up document and
 * registered document records. searchDataSurrender first opens the five files through openFile and
 * finds the newest transfer record. That record's prepare date and time then key the transfer and
 * detail lookups, and its request date and time key the other three. The take methods read the
 * cursor fields that openFile assigns, so they depend on it having run first.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.RegisDocumentBean;
import layout.bean.service.titus.RegisDocumentBeanRecord;
import layout.bean.service.titus.RegisPaymentMethodBean;
import layout.bean.service.titus.RegisPaymentMethodBeanRecord;
import layout.bean.service.titus.SurrenderTransferSet;
import layout.bean.service.titus.TfollowDocumentBean;
import layout.bean.service.titus.TfollowDocumentBeanRecord;
import layout.bean.service.titus.TtransferSurBean;
import layout.bean.service.titus.TtransferSurBeanRecord;
import layout.bean.service.titus.TtransferSurdetlBean;
import layout.bean.service.titus.TtransferSurdetlBeanRecord;

import manit.Mrecord;

import utility.cfile.CFile;

public class SurrenderTransferDAO {

	/**
	 * Cursors for the five files, assigned only in openFile; they stay null until it runs.
	 */
	private Mrecord mTran;
	private Mrecord mDetl;
	private Mrecord mPaym;
	private Mrecord mDocu;
	private Mrecord mRDoc;

	void openFile() throws Exception {
		mTran = CFile.opens("ttransfersur@newservice") ;
		mDetl = CFile.opens("ttransfersurdetl@newservice") ;
		mPaym = CFile.opens("regispaymentmethod@newservice") ;
		mDocu = CFile.opens("tfollowdocument@newservice") ;
		mRDoc = CFile.opens("regisdocument@newservice") ;
	}

	public SurrenderTransferSet searchDataSurrender(String serviceType, String policyNo, String certNo) throws Exception {
		// Assigns all five cursor fields on every search. A second cursor on the transfer file is
		// opened below, so the latest-record search does not move mTran.
		openFile() ;
		SurrenderTransferSet oSurrenderTransferSet = null;
		Mrecord mTtranSet = CFile.opens("ttransfersur@newservice") ;
		String strKey = serviceType + policyNo + certNo;
		// latest record of the policy: highest prepare date and time
		if ( mTtranSet.equalLess(strKey + "99999999" +"999999") && strKey.equals(mTtranSet.get("serviceType")
						+ mTtranSet.get("policyNo") + mTtranSet.get("certNo"))) {

			oSurrenderTransferSet = new SurrenderTransferSet();

			oSurrenderTransferSet.setTtransferSur(takeTtransferSur(serviceType, policyNo, certNo, mTtranSet.get("prepareDate"), mTtranSet.get("prepareTime")));
			oSurrenderTransferSet.setTtransferSurdetl(takeTtransferSurdetl(serviceType, policyNo, certNo,mTtranSet.get("prepareDate"), mTtranSet.get("prepareTime")));
			oSurrenderTransferSet.setRegisPaymentMethodBean(takeRegisPaymentMethod(serviceType, policyNo, certNo,mTtranSet.get("requestDate"), mTtranSet.get("requestTime")));
			oSurrenderTransferSet.setTfollowDocument(takeTfollowDocument(serviceType, policyNo, certNo,mTtranSet.get("requestDate"), mTtranSet.get("requestTime")));
			oSurrenderTransferSet.setRegisDocument(takeRegisDocument(serviceType, policyNo, certNo,mTtranSet.get("requestDate"), mTtranSet.get("requestTime")));			
		}
		// Null when no transfer record exists. Otherwise members with no match hold an empty bean
		// from newInstance or an empty list.
		return oSurrenderTransferSet;
	}

	public TtransferSurBean takeTtransferSur(String serviceType, String policyNo, String certNo, String prepareDate, String prepareTime) throws Exception {
		System.out.println("*************** dao takeTtransferSur");
		System.out.println("***** : "+serviceType + ":" + policyNo + ":" + certNo + ":" + prepareDate + ":" + prepareTime);
		TtransferSurBean bTranSur = TtransferSurBean.newInstance();
		// Exact match on the five-part key. On a miss, the empty bean from newInstance is
		// returned, not null.
		if( mTran.equal(serviceType + policyNo + certNo + prepareDate+ prepareTime )){
			System.out.println("*************** dao takeTtransferSur FFFFF");
			bTranSur = TtransferSurBeanRecord.getTtransferSurBean(mTran.record().copy()) ;
		}
		return bTranSur;
	}

	public ArrayList<TtransferSurdetlBean> takeTtransferSurdetl(String serviceType, String policyNo, String certNo, String prepareDate , String prepareTime ) throws Exception {
		ArrayList<TtransferSurdetlBean> arTtSurDetl = new ArrayList<TtransferSurdetlBean>();

		// Collects every detail line under the full five-part key, stopping at the first record
		// whose concatenated fields differ.
		for (boolean det = mDetl.equalGreat(serviceType + policyNo + certNo + prepareDate + prepareTime); det && (serviceType + policyNo + certNo + prepareDate + prepareTime)
					.equals(mDetl.get("serviceType")+ mDetl.get("policyNo") + mDetl.get("certNo")+ mDetl.get("prepareDate") + mDetl.get("prepareTime") )
				; det = mDetl.next()) {
			TtransferSurdetlBean bTTranSurdetl = TtransferSurdetlBeanRecord.getTtransferSurdetlBean(mDetl.record().copy());
			arTtSurDetl.add(bTTranSurdetl);
		}
		return arTtSurDetl;
	}

	public RegisPaymentMethodBean takeRegisPaymentMethod(String serviceType, String policyNo, String certNo, String requestDate, String requestTime ) throws Exception {
		RegisPaymentMethodBean bRegPay = RegisPaymentMethodBean.newInstance();
		// The payment, follow-up and registered document files are keyed in a different order:
		// policyNo and certNo first, then serviceType, then the request date and time.
		if (mPaym.equal( policyNo + certNo + serviceType + requestDate + requestTime)) {
				bRegPay = RegisPaymentMethodBeanRecord.getRegisPaymentMethodBean(mPaym.record().copy()) ;
		}
		return bRegPay;
	}

	public TfollowDocumentBean takeTfollowDocument(String serviceType, String policyNo, String certNo, String requestDate, String requestTime) throws Exception {
		TfollowDocumentBean bPayDoc = TfollowDocumentBean.newInstance();

			if (mDocu.equal(policyNo + certNo + serviceType + requestDate + requestTime)) {
				bPayDoc = TfollowDocumentBeanRecord.getTfollowDocumentBean(mDocu.record().copy()) ;
			}
		return bPayDoc;
	}

	public RegisDocumentBean takeRegisDocument(String serviceType,String policyNo, String certNo, String requestDate, String requestTime) throws Exception {
		System.out.println("**************** dao RegisDocument :" +policyNo + certNo + serviceType + requestDate + requestTime);
		RegisDocumentBean rDocument = RegisDocumentBean.newInstance();
		if (mRDoc.equal( policyNo + certNo + serviceType + requestDate + requestTime)) {
			rDocument = RegisDocumentBeanRecord.getRegisDocumentBean(mRDoc.record().copy()) ;
		}
		return rDocument;
	}

}
