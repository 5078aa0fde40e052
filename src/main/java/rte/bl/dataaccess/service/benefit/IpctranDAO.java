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

/**
 * Builds an ipctran header and its ipcdetl details from dptranpermit pay rows, then writes
 * paycmast and the authorization record. sysDate, sysTime and accDate are taken once when the
 * object is made, so one instance stamps every record with the same date and time.
 */
public class IpctranDAO {
	Mrecord dpFile,svaFile;
	String sysDate = DateInfo.sysDate();
	String sysTime = DateInfo.unformatTime(DateInfo.sysTime(6));
	String accDate = AccDateInfo.checkAccDate(sysDate);

	
	/**
	 * data must hold at least 14 entries; entries 10 and 11 are not read here.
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
		ArrayList alPaycBean = new ArrayList();
		IpctranBean IpcBean = IpctranBean.newInstance();
		IpcdetlBean Idt = IpcdetlBean.newInstance();
		openFile();
		Vector vPayc = new Vector();
		Vector vCall = new Vector();

		// The scan starts from the key built from the request and stops at the first row whose
		// service type, policy type, number or request date differs. Only payType P rows are kept.
		boolean g = dpFile.great(serviceType + policyType + policyNo+receiveDate);
		while (g && dpFile.get("serviceType").equals(serviceType)&& dpFile.get("policyType").equals(policyType)  && dpFile.get("policyNo").equals(policyNo) && dpFile.get("requestDate").equals(receiveDate)) {
			if (dpFile.get("payType").equals("P")) {
				vPayc.addElement(dpFile.copy());
			}
			g = dpFile.next();
		}
		System.out.println("insertTrans... vPayc =="+vPayc.size());
		// With no pay rows nothing is written and the authorization record is left untouched.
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
		IpctranBean IpcBean =IpctranBean.newInstance();
		ArrayList alIpcdetl = new ArrayList();
		
		//cal secence
		String sequence = "01";
		// The sequence starts at "01". When the record just below the key ending in "99" has the
		// same policy type, policy number and today's date, it is the one after that record's.
		if(ipctranFile.less(policyType+policyNo+sysDate+"99") &&(policyType+policyNo+sysDate).equals((ipctranFile.get("policyType")+ipctranFile.get("policyNo")+ipctranFile.get("receiveDate"))))
		{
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
			IpcdetlBean Idt = IpcdetlBean.newInstance();
			System.out.println(" MAY  Vdata loop IpctranDAO"+ rec.get("policyNo") +" seq"+sequence);
			Idt.setPolicyType(rec.get("policyType"));
			Idt.setPolicyNo(rec.get("policyNo"));
			Idt.setReceiveDate(sysDate);
			Idt.setSequence(sequence);
			Idt.setPayYear(rec.get("payYear"));
			Idt.setComAmount(rec.get("amount"));
			Idt.setComInterest(rec.get("interest"));
			Idt.setAmount(rec.get("amount"));
			Idt.setInterest(rec.get("interest"));
			Idt.setIntYear(rec.get("intYear"));
			Idt.setIntDay(rec.get("intDay"));
			Idt.setPaycRemain("00000000.00");
			Idt.setUpdateFlag ("");
			Idt.setCancelFlag ("");  
			
			alIpcdetl.add(Idt);
			// These running values become the header's totalAmount and totalInterest.
			amount = M.addnum(amount,rec.get("amount"));
			interest = M.addnum(interest,rec.get("interest"));
			
			
		}

		// set bean ipc
		IpcBean.setPolicyType("I");
		IpcBean.setPolicyNo(policyNo);
		IpcBean.setReceiveDate(sysDate);
		System.out.println("MAY : secence is "+sequence );
		IpcBean.setSequence(sequence);
		System.out.println("insertIpTransaction : time "+sysTime);
		IpcBean.setPlanCode(r.get("planCode"));
		IpcBean.setEffectiveDate(r.get("effectiveDate"));
		IpcBean.setPolicyStatus1(r.get("policyStatus1"));
		IpcBean.setPolicyStatus2(r.get("policyStatus2"));
		IpcBean.setPolicyStatusDate1(r.get("policyStatusDate1"));
		IpcBean.setPolicyStatusDate2(r.get("policyStatusDate2"));
		IpcBean.setInsuredAge(r.get("insuredAge"));
		IpcBean.setSum(r.get("sum"));
		IpcBean.setMode(r.get("mode"));
		// payPeriod is stored with a "25" prefix; for example, a payPeriod of "10" becomes "2510".
		IpcBean.setPayPeriod("25"+r.get("payPeriod"));
		IpcBean.setTotalAmount(amount);
		IpcBean.setTotalInterest(interest);
		IpcBean.setPremiumFlag("N");
		String servicePermitDocument="";
		// Submit branch "000" gives transaction type F; every other branch gives B.
		IpcBean.setTransactionType(r.get("submitBranch").equals("000") ? "F":"B" );
		IpcBean.setReceiptFlag("Y");
		IpcBean.setReceiverType(receiverType);	
		IpcBean.setReceiver(receiver);
		IpcBean.setReferenceID(referenceID);
		IpcBean.setReferenceType(referenceType);
		IpcBean.setOwnerBranch(r.get("ownerBranch"));
		IpcBean.setSubmitBranch(r.get("submitBranch"));
		IpcBean.setUserID(userID);
		IpcBean.setTransactionTime(sysTime);
		IpcBean.setCheckFlag("");	
		IpcBean.setSpecialReason("");
		IpcBean.setAuthorizeID(authorizeID);
		IpcBean.setSkipYear("");	

		// Details are written before the header, so a failed header insert leaves the details in
		// place. paycmast is written only after both inserts return.
		IpInsertTranDAO IpTranDAO = new IpInsertTranDAO();
		IpTranDAO.insertIdtTransaction(alIpcdetl,accDate);
		System.out.println("back from insert insertIdtTransaction");
		IpTranDAO.insertIpcTransaction(IpcBean,accDate);
		System.out.println("back from insert insertIpcTransaction");
		Paycmast(vPayc);
		

		
		System.out.println("MAY --- > IpctranDAO : back from IpInsertTranDAO");

	
	}

	/**
	 * For each pay row, a paycmast record keyed on policy number and pay year is replaced if
	 * present or inserted otherwise. PayCmastDAO("I") always selects paycmastind.
	 */
	public void Paycmast(Vector aPaycmast) throws Exception {
		System.out.println("May IpctranDAO paycmast");
		PayCmastBean paycmast =null;
		String oldAmount= "";
		String oldInterest = "";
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
 * When no svauthorizedtrans record matches, a fresh bean with no fields set is still passed to
 * updateSvauthorized.
 */
public void updateTransaction(String serviceType, String policyType, String policyNo,String receiveDate,Vector vCall ) throws Exception{
		
		SvauthorizedtransBean svaBean = SvauthorizedtransBean.newInstance();
		// On a match, the transaction date becomes today and the other fields are copied from the
		// stored record.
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
	 * Must run before insertTran scans dpFile and before updateTransaction reads svaFile.
	 */
	public void openFile(){
		dpFile=Masic.opens("dptranpermit@newservice");
		svaFile = Masic.opens("svauthorizedtrans@srvservice");
	}


	public static void main(String[] args) {
	}

}
