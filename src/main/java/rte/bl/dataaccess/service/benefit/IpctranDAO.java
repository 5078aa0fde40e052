/*
 * Records a paid benefit request. It gathers the permitted payment lines for one request, writes
 * one detail row per line and one header row into the daily ipcdetl and ipctran files, marks each
 * pay year in the paycmast file, and refreshes the matching authorization record. insertTran is
 * the entry point: it calls openFile to set the dpFile and svaFile handles, then insertIpctran,
 * which writes through IpInsertTranDAO and then calls Paycmast, and last updateTransaction, which
 * reads svaFile. The date, time and accounting-date fields are fixed when the object is built and
 * serve as the receive date, transaction time and file date of every record written.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.benefit.IpcdetlBean;
import layout.bean.service.benefit.IpctranBean;
import layout.bean.service.benefit.PayCmastBean;
import layout.bean.service.benefit.SvauthorizedtransBean;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

public class IpctranDAO {
	/**
	 * Set only by openFile; updateTransaction reads svaFile, so openFile must have run first, as
	 * insertTran ensures.
	 */
	Mrecord dpFile,svaFile;
	String sysDate = DateInfo.sysDate();
	String sysTime = DateInfo.unformatTime(DateInfo.sysTime(6));
	String accDate = AccDateInfo.checkAccDate(sysDate);

	
	/**
	 * data is positional: indexes 0 to 9 carry the request fields, and 12 and 13 carry the
	 * authorizer and user IDs.
	 */
	public void insertTran(String[] data) throws Exception {
		
		String serviceType = data[0];
		String policyType = data[1];
		String policyNo = data[2];
		String effectDate = data[3];
		String oldAmount = data[4];
		String receiveDate = data[5];
		String receiverType = data[6];
		String receiver = data[7];
		String referenceID = data[8];
		String referenceType = data[9];

		String authorizeID = data[12];
		String userID = data[13];
		openFile();
		Vector vPayc = new Vector();

		// great() positions dpFile by the request key, and the loop walks forward while service
		// type, policy type, policy number and request date all still match, so only this
		// request's lines are seen.
		boolean g = dpFile.great(serviceType + policyType + policyNo+receiveDate);
		while (g && dpFile.get("serviceType").equals(serviceType)&& dpFile.get("policyType").equals(policyType)  && dpFile.get("policyNo").equals(policyNo) && dpFile.get("requestDate").equals(receiveDate)) {
			// Only lines with payType P are kept, each stored as a copy rather than as the handle,
			// whose current record moves on next().
			if (dpFile.get("payType").equals("P")) {
				vPayc.addElement(dpFile.copy());
			}
			g = dpFile.next();
		}
		System.out.println("insertTrans... vPayc =="+vPayc.size());
		// With no P lines nothing is written and the authorization record is left untouched.
		if (!vPayc.isEmpty()) {
			
			
		
			System.out.println("May : IpctranDAO !vPay.isEmtry");
			insertIpctran(serviceType,policyType,policyNo, effectDate,oldAmount,receiveDate,receiverType,receiver,referenceID,referenceType,authorizeID,userID,vPayc);

			
			updateTransaction(serviceType, policyType, policyNo, receiveDate,vPayc);
		}
 

		
	}



	/*
	 * call insert ipc / ipctran
	 */
	public void insertIpctran(String serviceType,String policyType, String policyNo, String effectDate, String oldAmount,
			String receiveDate, String receiverType, String receiver, String referenceID, String referenceType,
			 String authorizeID, String userID, Vector vPayc) throws Exception{
		
		//open file
		System.out.println("MAY ---->IpctranDAO.insertIpctran");
		Mrecord ipctranFile;
		// This handle serves only to find the next sequence and is closed right after; the records
		// themselves are written by IpInsertTranDAO through its own handles.
		if (CFile.isFileExist("ipctran"+accDate+"@srvservice"))
		{
			ipctranFile=CFile.opens("ipctran"+accDate+"@srvservice");
		}
		else
		{
			System.out.println("openbuild ipctran");
			ipctranFile=CFile.openbuild("ipctran"+accDate+"@srvservice");
		}

		
		/*
		 * Ipctran
		 */
		IpctranBean ipctranBean =IpctranBean.newInstance();
		// Detail beans are collected here and written in one call before the header.
		ArrayList alIpcdetl = new ArrayList();
		
		//calculate sequence
		String sequence = "01";
		// The sequence starts at "01". When the record just below the key ending in "99" has the
		// same policy type, policy number and today's date, it is the one after that record's.
		if(ipctranFile.less(policyType+policyNo+sysDate+"99") &&(policyType+policyNo+sysDate).equals((ipctranFile.get("policyType")+ipctranFile.get("policyNo")+ipctranFile.get("receiveDate"))))
		{
			// For example, if the nearest key below the policy plus today plus 99 belongs to the
			// same policy today with sequence 03, the new sequence is 04; a record from another
			// policy or an earlier day leaves 01.
			sequence = M.inc(ipctranFile.get("sequence"));
			System.out.println("sequence");
		}
		ipctranFile.close();
		//sum Interest and amount
		String interest="0";
		String amount="0";
		Record r;
		// the first record supplies the ipctran header fields
		r=(Record)vPayc.elementAt(0);

		// set up BeanIdt
		for(int i = 0; i < vPayc.size(); i++)
		{
			System.out.println(" MAY  Vdata loop IpctranDAO");
			Record rec = (Record) vPayc.elementAt(i);
			// Every detail row gets today's date and the shared sequence, so all of them join to
			// the one header; computed and working amount and interest both start at the line's
			// values.
			IpcdetlBean ipcdetlBean = IpcdetlBean.newInstance();
			System.out.println(" MAY  Vdata loop IpctranDAO"+ rec.get("policyNo") +" seq"+sequence);
			ipcdetlBean.setPolicyType(rec.get("policyType"));
			ipcdetlBean.setPolicyNo(rec.get("policyNo"));
			ipcdetlBean.setReceiveDate(sysDate);
			ipcdetlBean.setSequence(sequence);
			ipcdetlBean.setPayYear(rec.get("payYear"));
			ipcdetlBean.setComAmount(rec.get("amount"));
			ipcdetlBean.setComInterest(rec.get("interest"));
			ipcdetlBean.setAmount(rec.get("amount"));
			ipcdetlBean.setInterest(rec.get("interest"));
			ipcdetlBean.setIntYear(rec.get("intYear"));
			ipcdetlBean.setIntDay(rec.get("intDay"));
			ipcdetlBean.setPaycRemain("00000000.00");
			ipcdetlBean.setUpdateFlag ("");
			ipcdetlBean.setCancelFlag ("");  
			
			alIpcdetl.add(ipcdetlBean);
			// Running totals for the header: lines with amounts 100.00 and 250.50 give a total
			// amount of 350.50, and interest is summed the same way.
			amount = M.addnum(amount,rec.get("amount"));
			interest = M.addnum(interest,rec.get("interest"));
			
			
		}

		// set bean ipc
		ipctranBean.setPolicyType("I");
		ipctranBean.setPolicyNo(policyNo);
		ipctranBean.setReceiveDate(sysDate);
		System.out.println("MAY : secence is "+sequence );
		ipctranBean.setSequence(sequence);
		System.out.println("insertIpTransaction : time "+sysTime);
		ipctranBean.setPlanCode(r.get("planCode"));
		ipctranBean.setEffectiveDate(r.get("effectiveDate"));
		ipctranBean.setPolicyStatus1(r.get("policyStatus1"));
		ipctranBean.setPolicyStatus2(r.get("policyStatus2"));
		ipctranBean.setPolicyStatusDate1(r.get("policyStatusDate1"));
		ipctranBean.setPolicyStatusDate2(r.get("policyStatusDate2"));
		ipctranBean.setInsuredAge(r.get("insuredAge"));
		ipctranBean.setSum(r.get("sum"));
		ipctranBean.setMode(r.get("mode"));
		ipctranBean.setPayPeriod("25"+r.get("payPeriod"));
		ipctranBean.setTotalAmount(amount);
		ipctranBean.setTotalInterest(interest);
		ipctranBean.setPremiumFlag("N");
		// F when the first line's submit branch is 000, B for any other branch.
		ipctranBean.setTransactionType(r.get("submitBranch").equals("000") ? "F":"B" );
		ipctranBean.setReceiptFlag("Y");
		ipctranBean.setReceiverType(receiverType);	
		ipctranBean.setReceiver(receiver);
		ipctranBean.setReferenceID(referenceID);
		ipctranBean.setReferenceType(referenceType);
		ipctranBean.setOwnerBranch(r.get("ownerBranch"));
		ipctranBean.setSubmitBranch(r.get("submitBranch"));
		ipctranBean.setUserID(userID);
		// This is the sysTime captured when the object was built, not the moment of the write.
		ipctranBean.setTransactionTime(sysTime);
		ipctranBean.setCheckFlag("");	
		ipctranBean.setSpecialReason("");
		ipctranBean.setAuthorizeID(authorizeID);
		ipctranBean.setSkipYear("");	

		IpInsertTranDAO ipInsertTranDAO = new IpInsertTranDAO();
		// Details go in before the header and the paycmast step runs last, so an exception in a
		// later step leaves the earlier writes in place.
		ipInsertTranDAO.insertIdtTransaction(alIpcdetl,accDate);
		System.out.println("back from insert insertIdtTransaction");
		ipInsertTranDAO.insertIpcTransaction(ipctranBean,accDate);
		System.out.println("back from insert insertIpcTransaction");
		Paycmast(vPayc);
		

		
		System.out.println("MAY --- > IpctranDAO : back from IpInsertTranDAO");

	
	}

	/**
	 * Each payment line becomes a paycmast row keyed by policy number and pay year, with pay flag
	 * 1 and today's pay date. A row that already exists is replaced through updatePayCmastData,
	 * otherwise a new one is inserted. The DAO is built with type I, so it works on paycmastind.
	 */
	public void Paycmast(Vector aPaycmast) throws Exception {
		System.out.println("May IpctranDAO paycmast");
		PayCmastBean paycmast =null;
				for (int i = 0; i < aPaycmast.size(); i++) {
			Record r = (Record) aPaycmast.elementAt(i);
			paycmast = PayCmastBean.newInstance();
			System.out.println("May IpctranDAO paycmast"+ r.get("policyNo") +" "+r.get("submitBranch"));
			paycmast.setPolicyNo(r.get("policyNo"));
			paycmast.setPayYear(r.get("payYear"));
			paycmast.setPayDate(sysDate);
			paycmast.setPayFlag("1");
			paycmast.setAmount(r.get("amount"));
			paycmast.setInterest(r.get("interest"));
			paycmast.setBranch(r.get("submitBranch"));
			paycmast.setFromApl("");
			PayCmastDAO paycDAO = new PayCmastDAO("I");
			boolean foundFlag = paycDAO.checkPaycmastFound(r.get("policyNo"),r.get("payYear"));
			if(foundFlag)
			{paycDAO.updatePayCmastData(paycmast);}
			else
			{paycDAO.insertPayCmastData(paycmast);}

		  }
	
	}
	
/**
 * Looks up the authorization record by the request key; when found, its fields are copied into the
 * bean with requestDate set to receiveDate and transactionDate set to today, and the bean goes to
 * SvauthorizedtranDAO. When not found, the bean from newInstance is passed on without these fields
 * set.
 */
public void updateTransaction(String serviceType, String policyType, String policyNo,String receiveDate,Vector vCall ) throws Exception{
		
		SvauthorizedtransBean svaBean = SvauthorizedtransBean.newInstance();
		boolean chSva = svaFile.equal(serviceType + policyType + policyNo + receiveDate);
		if(chSva)
		{
			//update svaBean
			System.out.println("sva to update");
			svaBean.setServiceType(serviceType);
			svaBean.setPolicyType(policyType);
			svaBean.setPolicyNo(policyNo);
			svaBean.setRequestReason(svaFile.get("requestReason"));
			svaBean.setAllow1(svaFile.get("allow1"));
			svaBean.setAllow2(svaFile.get("allow2"));
			svaBean.setAllow3(svaFile.get("allow3"));
			svaBean.setAllow4(svaFile.get("allow4"));
			svaBean.setRequestDate(receiveDate);
			svaBean.setRequestTime(svaFile.get("requestTime"));
			svaBean.setRequestUserID(svaFile.get("requestUserID"));
			svaBean.setRequestBranch(svaFile.get("requestBranch"));
			svaBean.setAuthority(svaFile.get("authority"));
			svaBean.setAuthorizedDate(svaFile.get("authorizedDate"));
			svaBean.setAuthorizedTime(svaFile.get("authorizedTime"));
			svaBean.setAuthorizedStatus(svaFile.get("authorizedStatus"));
			svaBean.setReasonCode(svaFile.get("reasonCode"));
			svaBean.setTransactionDate(sysDate);
			svaBean.setTrueAuthority(svaFile.get("trueAuthority"));
			svaBean.setOutputDate(svaFile.get("outputDate"));
			svaBean.setOutputTime(svaFile.get("outputTime"));
			svaBean.setBookNo(svaFile.get("bookNo"));
			svaBean.setReceiveDate(svaFile.get("receiveDate"));
			svaBean.setWaitingStatus(svaFile.get("waitingStatus"));
		}
		
		SvauthorizedtranDAO svaUpdate = new SvauthorizedtranDAO();
		
		svaUpdate.updateSvauthorized(svaBean);
		
	}
	/**
	 * Called by insertTran each time, reassigning both handles.
	 */
	public void openFile(){
		dpFile=Masic.opens("dptranpermit@newservice");
		svaFile = Masic.opens("svauthorizedtrans@srvservice");
	}


	public static void main(String[] args) {
	}

}
