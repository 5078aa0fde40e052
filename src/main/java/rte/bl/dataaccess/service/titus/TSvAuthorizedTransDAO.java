/*
 * Stores and queries authorization transactions in one indexed file, which each instance opens or
 * creates once and which every method then uses as a single shared cursor. Records are keyed by
 * service type, policy number, cert number, request date and request time, joined in that order.
 * Exact lookups and replacement use the full key. The two permit checks seek to the first key at
 * or after the first three parts and walk forward until those three fields stop matching.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.TSvAuthorizedTransBean;
import layout.bean.service.titus.TSvAuthorizedTransBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TSvAuthorizedTransDAO {

	Mrecord mTSv = null;

	/**
	 * Opens the file when it already exists and builds it otherwise; any failure is rethrown
	 * carrying only the original message.
	 */
	public TSvAuthorizedTransDAO() throws Exception {
		try {
			if (CFile.isFileExist("tsvauthorizedtrans@newservice")) {
				mTSv = CFile.opens("tsvauthorizedtrans@newservice");
			} else {
				mTSv = CFile.openbuild("tsvauthorizedtrans@newservice");
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * The record's bytes are loaded into the shared cursor before insert, so the cursor's previous
	 * position is not kept.
	 */
	public void insertTSvAuthoried(TSvAuthorizedTransBean tSvAuthorizedBean) throws Exception {
		Record rec = TSvAuthorizedTransBeanRecord.getRecord(tSvAuthorizedBean);
		mTSv.putBytes(rec.getBytes());
		if (!mTSv.insert())
			throw new Exception("can't insert " + mTSv.name() + "\n" + mTSv.lastError());
	}

	/**
	 * Returns null when no record has exactly this five-part key.
	 */
	public TSvAuthorizedTransBean searchData(String serviceType, String policyNo, String certNo, String requestDate, String requestTime) throws Exception {
		TSvAuthorizedTransBean tSvAuthorizedTransBean = null;
		String searchKey = serviceType + policyNo + certNo + requestDate + requestTime;
		boolean found = mTSv.equal(searchKey);
		if (found) {
			tSvAuthorizedTransBean = TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(mTSv.record().copy());
		}
		return tSvAuthorizedTransBean;
	}

	// PERMIT
	public TSvAuthorizedTransBean searchLastRequestPermit(String serviceType, String policyNo, String certNo) throws Exception {
		// Starts from an empty bean, so a caller gets a non-null result even when nothing matches.
		TSvAuthorizedTransBean tSvAuthorizedTransBean = TSvAuthorizedTransBean.newInstance();
		String searchKey = serviceType + policyNo + certNo;
		boolean found = mTSv.equalGreat(searchKey);
		while (found) {
			if (mTSv.get("serviceType").equals(serviceType) && mTSv.get("policyNo").equals(policyNo) && mTSv.get("certNo").equals(certNo)) {
				// Each record with status R, P or W overwrites the result, so the last such record
				// in key order wins.
				if (mTSv.get("authorizedStatus").equals("R") || mTSv.get("authorizedStatus").equals("P") || mTSv.get("authorizedStatus").equals("W"))
					tSvAuthorizedTransBean = TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(mTSv.copy());
				found = mTSv.next();
			} else {
				found = false;
			}
		}
		return tSvAuthorizedTransBean;
	}

	/**
	 * Replaces by delete-then-insert. With no existing record it acts as a plain insert, and if
	 * the insert fails the old record is already gone.
	 */
	public void updateTSvAuthoried(TSvAuthorizedTransBean tSvAuthorizedBean) throws Exception {
		String searchKey = tSvAuthorizedBean.getServiceType() + tSvAuthorizedBean.getPolicyNo() + tSvAuthorizedBean.getCertNo()
				+ tSvAuthorizedBean.getRequestDate() + tSvAuthorizedBean.getRequestTime();
		boolean found = mTSv.equal(searchKey);
		if (found) {
			mTSv.delete();
		}
		Record rec = TSvAuthorizedTransBeanRecord.getRecord(tSvAuthorizedBean);
		mTSv.putBytes(rec.getBytes());
		if (!mTSv.insert())
			throw new Exception("can't insert " + mTSv.name() + "\n" + mTSv.lastError());
	}
	
	public String searchByPolicyCertNo(String serviceType, String policyNo, String certNo) throws Exception {
		System.out.println("******************************************** DAO PER:"+serviceType+" "+policyNo+" "+certNo);
		String searchKey = serviceType + policyNo + certNo;
		boolean found = mTSv.equalGreat(searchKey);
		// Stays NONE only when no record has this service type, policy and cert. Any record with
		// status R or W, or with status Y and transactionDate 00000000, returns STOP at once;
		// otherwise the result is PASS. Example: statuses N then Y with a filled transactionDate
		// give PASS.
		String rs = "NONE";
		
		while (found && searchKey.equals(mTSv.get("serviceType")+mTSv.get("policyNo")+mTSv.get("certNo"))){
	    	if(mTSv.get("authorizedStatus").equals("R") || mTSv.get("authorizedStatus").equals("W") ){
	    		return "STOP";
	    	}else{
	    		if(mTSv.get("authorizedStatus").equals("Y") && mTSv.get("transactionDate").equals("00000000")){
	    			return "STOP";
	    		}else{
		    		rs = "PASS";
	    		}
	    	} 
			found = mTSv.next();
		}
		return rs;
	}

}
