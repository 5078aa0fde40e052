/*
 * Turns surrender requests in status Y into transfer records and carries them through preparation,
 * printing and account refresh. prepareData drives the batch: for each Y request that has both a
 * regissurrender and a regispaymentmethod row, insertTtransferSur writes the ttransfersur header
 * and detail rows, updateMaster updates the mortgage cert and paying files and queues a summary
 * row in arrA, and then the queued rows move their matching regisstatus rows from C to M. The
 * instance fields amount, endownmentYear and arrA carry values between these calls, so
 * insertTtransferSur must run before updateMaster for the same request. The other methods build
 * report data, refresh account data from the finance status call, or look up and adjust single
 * transfer rows.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.titus.CertBean;
import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.CustomerBeanSet;
import layout.bean.service.titus.DetCertBean;
import layout.bean.service.titus.MortPolicyBean;
import layout.bean.service.titus.RegisPaymentMethodBean;
import layout.bean.service.titus.RegisPaymentMethodBeanRecord;
import layout.bean.service.titus.RegisStatusBean;
import layout.bean.service.titus.RegisSurrenderBean;
import layout.bean.service.titus.RegisSurrenderBeanRecord;
import layout.bean.service.titus.TtransferSurBean;
import layout.bean.service.titus.TtransferSurBeanRecord;
import layout.unitlink.master.Name;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.account.acpay.RteTitusPosStatus;
import rte.bl.service.titus.common.RteCertMaster;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.grouplife.mortgage.MortgageService;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.service.RegisSurrender;
import utility.support.BankInfo;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class TransferSurDAO {
	
	/**
	 * Running total of surrender amounts. insertTtransferSur resets it to "0" and then adds each
	 * result row to it.
	 */
	String amount = "0" ;
	/**
	 * Set by insertTtransferSurDetl from the cert's effective date and the request date.
	 * insertTtransferSur writes it as suryymm, and updateMaster reshapes it into the cert's
	 * endownmentYear, so both depend on the detail insert having run first.
	 */
	String endownmentYear ;
	/**
	 * One summary row per cert that updateMaster updated, appended in processing order.
	 * prepareData reads positions 5 (policyNo) and 2 (certNo) from each row and returns the whole
	 * list. Nothing in this class clears it, so it holds rows from every prepareData call made on
	 * the same object.
	 */
	ArrayList<String[]> arrA = new ArrayList<>() ;
	
	/**
	 * Pairs with updateTitusLastDate, which prepareData calls at its end. A true result means a
	 * type P row already has createDate equal to newDate, meaning that date has already been
	 * stamped by a prepare run.
	 */
	public boolean checkBeforePrepare(String newDate) throws Exception{
		
		Mrecord mtitusLastDate = CFile.openbuild("tituslastdate@newservice");
		// The scan starts at key "P" and stops at the first row whose type is no longer P, so only
		// P rows are compared.
		for (boolean ma = mtitusLastDate.equalGreat("P");ma && mtitusLastDate.get("type").equals("P");ma = mtitusLastDate.next()){
			if (mtitusLastDate.get("type").equals("P")){
				if(M.cmps(mtitusLastDate.get("createDate"),newDate)==0){
					return true;
				}
			}
		}
		return false ;
	}
	
	//ค้นหาข้อมูลที่ทำรายการแล้ว Y
	public ArrayList<Object[]> searchBeforePrepare() throws Exception{
		
		// Each entry is {MortPolicyBean, Name, RegisPaymentMethodBean, loanStatus}. Only Y
		// requests whose payment type is T are added.
		ArrayList<Object[]> list = new ArrayList<>();
		
		Mrecord master = CFile.opens("regisstatus@newservice");
		Mrecord mtitusLoanStatus = CFile.opens("titusloanstatus@newservice");
		master.start(1);
		RegisPaymentMethodBean bRegisPaymentMethod = null ;
		MortPolicyBean bMortPolicy = null ;
		Name bName = null ;
		String loanStatus = "1";
		RegisSurDAO regisSurDao = new RegisSurDAO();
		
		RteCertMaster rs = new RteCertMaster();
		
		// The loop condition re-checks status, so the scan on index 1 ends at the first row that
		// is not Y.
		for (boolean m = master.equalGreat("Y");m && master.get("status").equals("Y");m = master.next()){
			String[] key = { master.get("policyNo"),
					master.get("certNo")};
			RegisPaymentMethodBean.newInstance();
			bRegisPaymentMethod = regisSurDao.searchRegisPaymentMethod(
					master.get("policyNo"), master.get("certNo"),
					master.get("serviceType"), master.get("requestDate"),
					master.get("requestTime"));
			
			// The list.add below sits inside this branch, so requests with any other payment type
			// are skipped entirely.
			if(bRegisPaymentMethod.getTypeOfPayment().equals("T")){										

				loanStatus = "1";
				// Loan status is keyed by request date plus time alone. Without a matching row it
				// stays at the default "1", which is reset for every request.
				if(mtitusLoanStatus.equal(master.get("requestDate") + master.get("requestTime"))){
					loanStatus = mtitusLoanStatus.get("loanStatus");
				}
			
			ArrayList al = new ArrayList();
			// RteCertMaster returns a list holding CertMasterBeanSet, MortPolicyBean and
			// CustomerBeanSet at positions 0, 1 and 2. The later methods of this class read it the
			// same way.
			Result ress = rs.execute(key);
			if (ress.status() == 0) {
				al = (ArrayList) ress.value();
				CertMasterBeanSet cms;
				cms = CertMasterBeanSet.getInstance();
				bMortPolicy = MortPolicyBean.newInstance();
				CustomerBeanSet cs = CustomerBeanSet.getInstance();
				bName = Name.newInstance();

				if (al.size() > 0) {
					cms = (CertMasterBeanSet) al.get(0);
					bMortPolicy = (MortPolicyBean) al.get(1);
					cs = (CustomerBeanSet) al.get(2);
					bName = cs.getName();

				}
			}
			// bMortPolicy and bName are declared outside the loop. When the lookup status is not
			// 0, the row gets the values from the previous request, or null for the first one.
			list.add( new Object[] {
						 bMortPolicy,
						 bName,
						 bRegisPaymentMethod,
						loanStatus
					});
		}
		}
		return list;
	}
	
	//อัพเดทข้อมูลส่งรายการเสร็จ
	public Object[] prepareData(String date, String time, String userId, String department, String userId_seq) throws Exception{
		
		// master drives the Y scan on index 1. masterStatus is a second handle on the same file,
		// opened with its default order, for the later C to M pass.
		Mrecord master = CFile.opens("regisstatus@newservice");
		Mrecord masterStatus = CFile
				.opens("regisstatus@newservice");
		Mrecord mRegisSur = CFile.opens("regissurrender@newservice");
		Mrecord mRegisPaymentMethod = CFile.opens("regispaymentmethod@newservice");
		Mrecord mHistStatus = CFile.opens("regishiststatus@newservice");
		
		master.start(1);
		RegisSurrenderBean bRegisSurB = null;
	
		int c = 0 ;
		// Each Y request is matched against regissurrender and regispaymentmethod with the same
		// five-part key: policyNo, certNo, serviceType, requestDate and requestTime.
		for (boolean m = master.equalGreat("Y");m && master.get("status").equals("Y");m = master.next()){
			if (master.get("status").equals("Y")) {
				if(mRegisSur.equal(master.get("policyNo") + master.get("certNo") + master.get("serviceType") + master.get("requestDate") + master.get("requestTime")) && 
						mRegisPaymentMethod.equal(master.get("policyNo") + master.get("certNo") + master.get("serviceType") + master.get("requestDate") + master.get("requestTime"))){
					
					//ดึงข้อมูลจาก regissurrender
					bRegisSurB = RegisSurrenderBeanRecord.getRegisSurrenderBean(mRegisSur.record().copy());
					
					//ดึงข้อมูลจาก regispaymentmethod
					RegisPaymentMethodBean bRegisPaymentMethodB = null;
					// sendKey holds three values: the running transfer key, the amount as stored
					// in ttransfersur, and haveLot. updateMaster receives them in the order
					// amount, key, date, time, haveLot.
					bRegisPaymentMethodB = RegisPaymentMethodBeanRecord.getRegisPaymentMethodBean(mRegisPaymentMethod.record().copy());
					
					//prepare ข้อมูลและ insert ลงใน ttransfersur , ttransfersurdetail
					String[] sendKey = insertTtransferSur(bRegisSurB,bRegisPaymentMethodB, date, time, userId, department);
					System.out.println("LEKKERRRRRRR" + sendKey[0] + ":"+sendKey[1] + ":"+sendKey[2]);
					
					//update ข้อมูลลง master RTE
					updateMaster(bRegisPaymentMethodB, userId, sendKey[1], sendKey[0], date, time, sendKey[2]);
			
					// c counts only requests that had both matching rows and were written. It is
					// returned as a string in slot 0 of the result.
					c +=1 ;
					
				}
			}
		}
	
		 System.out.println("arrA.size ----> "+arrA.size());
		  // This second pass runs only after every request has been written, so it sees the full
		  // arrA, including rows left from earlier calls on this object.
		  for(int i=0 ;i<arrA.size();i++){
			String[] data = arrA.get(i);
			// The scan starts at policyNo + certNo + "SR". Rows in any status other than C are
			// passed over without stopping.
			for (boolean f = masterStatus.equalGreat(data[5] + data[2] + "SR");f;f = masterStatus.next()){//อัพเดทสถานะ
				
				if(masterStatus.get("status").equals("C")){//กำลังทำรายการ
					
					// Before its status changes, each C row for this policy and cert is copied
					// into regishiststatus. A C row that belongs to another cert ends the scan for
					// this entry.
					if(masterStatus.get("policyNo").equals(data[5]) && masterStatus.get("certNo").equals(data[2])){
						//เพิ่มใน hist
						if(mHistStatus.insert(masterStatus.copy())==true){
							
						}else{
							throw new Exception("can't insert RegisHistStatusBean "+masterStatus.get("policyNo")+masterStatus.get("certNo")+" : "+mHistStatus.lastError());
						}
						
						//อัพเดทสถานะ
						masterStatus.set("status","M");
						masterStatus.set("modifyUserID",userId);
						masterStatus.set("modifyBranch",userId_seq);
						masterStatus.set("statusDate",date);
						masterStatus.set("statusTime",time);
						
						if(masterStatus.update()==true){
							
						}else{
							throw new Exception("can't update RegisStatus "+masterStatus.get("policyNo")+masterStatus.get("certNo")+" : "+masterStatus.lastError());
						}
					}else{
						break ;
					}
				}
			}
			
		}
		
		
		// This is done last, so checkBeforePrepare reports the date only after every insert and
		// status update above has succeeded. Any exception before this point leaves the date
		// unstamped.
		updateTitusLastDate(date);
		return new Object[] {c+"",arrA};
		
	
	}
	
	//update ttituslastdate
	public void updateTitusLastDate(String newDate) throws Exception{
		Mrecord mtitusLastDate = CFile.openbuild("tituslastdate@newservice");
		// Only an existing P row is updated. When there is none, nothing is written and no error
		// is raised.
		if(mtitusLastDate.equal("P")){
			mtitusLastDate.set("createDate", newDate);
			if(mtitusLastDate.update()==true){
				
			}else{
				throw new Exception("can't update tituslastdate : " + newDate);
			}
		}
	}
	
	//insert ข้อมูลลง ttransfersur
	public String[] insertTtransferSur(RegisSurrenderBean bRegisSurB, RegisPaymentMethodBean bRegisPaymentMethodB, String date, String time, String userId, String department) throws Exception{
		
		// Reset here because the field holds the total from the previous request.
		amount = "0" ;
		
		Mrecord mTTransferSur = CFile.openbuild("ttransfersur@newservice");
		
		Result ress = PublicRte.getResult("blservice",
				"rte.bl.grouplife.mortgage.RteFindSurrender",
				new String[] { bRegisPaymentMethodB.getPolicyNo(),
						bRegisPaymentMethodB.getCertNo(),
						bRegisPaymentMethodB.getRequestDate()
						 });
		
		System.out.println(" FindSurrender Amount status ---> " +ress.status() );
		
		// A non-zero status carries the error message as its value, and that message becomes the
		// exception text.
		if (ress.status() != 0) {
			throw new Exception((String) ress.value());
		} 

		Vector vResult = (Vector) ress.value();
		String[] value;
		System.out.println("vResult.size ---> "+vResult.size());
		// Each result row is a String array with the rate at [0] and the amount at [1]. The total
		// is the sum of all the [1] values.
		for(int i = 0 ;i < vResult.size() ;i++){
			value = (String[]) vResult.elementAt(i);
			System.out.println("amount " + i + ""+" : "+value[1]);
			amount = M.addnum(amount, value[1]);
			
		}
		// The total passes through M.addnum once more with a zero addend and a third argument of 0
		// before it is stored.
		amount = M.addnum(amount, "0.000000",0);
		
		System.out.println("amount " +amount);
		insertTtransferSurDetl( bRegisSurB,  date,  time,  vResult) ;
		
		// The key counts the SR rows already present for this policy and cert. For example, with
		// two earlier rows, "01" goes through M.inc twice. The key is not written to ttransfersur;
		// it only goes back to the caller.
		String key = "01" ;
		for (boolean m = mTTransferSur.equalGreat("SR" + bRegisSurB.getPolicyNo() + bRegisSurB.getCertNo());m
				&& mTTransferSur.get("serviceType").equals("SR") && mTTransferSur.get("policyNo").equals(bRegisSurB.getPolicyNo()) && mTTransferSur.get("certNo").equals(bRegisSurB.getCertNo());m = mTTransferSur.next()){
			
			key = M.inc(key);
		}
	
		mTTransferSur.set("serviceType", bRegisSurB.getServiceType());
		mTTransferSur.set("policyNo", bRegisSurB.getPolicyNo());
		mTTransferSur.set("certNo", bRegisSurB.getCertNo());
		mTTransferSur.set("prepareDate", date);
		mTTransferSur.set("prepareTime", time);
		mTTransferSur.set("haveLot", bRegisSurB.getHaveLot());
		mTTransferSur.set("requestDate", bRegisSurB.getRequestDate());
		mTTransferSur.set("requestTime", bRegisSurB.getRequestTime());
		mTTransferSur.set("typeOfPayment", bRegisPaymentMethodB.getTypeOfPayment());
		mTTransferSur.set("accountNo", bRegisPaymentMethodB.getAccountNo());
		String bankCode = "";
		// For payment type T the customer's own bank code is used. Otherwise the code comes from
		// the plan: 025 and 022 are kept, and any other result becomes 071. For example, "014"
		// gives "071".
		if (bRegisPaymentMethodB.getTypeOfPayment().trim().equals("T")){
			bankCode = bRegisPaymentMethodB.getBankCode();
		}else{
			String result = BankAssure.bankCodeFromPlan(bRegisPaymentMethodB.getPolicyNo());
					
			if (result.equals("025")) {
					bankCode = "025";
								
				} else if (result.equals("022")) {
							bankCode = "022";
				} else {
					bankCode = "071";
				}
		}
		mTTransferSur.set("bankCode", bankCode);
		mTTransferSur.set("accountName", bRegisPaymentMethodB.getAccountName());
		mTTransferSur.set("bankBranch", bRegisPaymentMethodB.getBankBranch());
		mTTransferSur.set("accountType", bRegisPaymentMethodB.getAccountType());
		mTTransferSur.set("chequeDate", "00000000");
		mTTransferSur.set("surFlag", "D");
		// This value comes from insertTtransferSurDetl, called just above. It stays "" when no
		// cert row was found.
		mTTransferSur.set("suryymm", endownmentYear);
		mTTransferSur.set("loanStatus", "");
		// The total is passed through M.setlen with 10 and followed by ".00". The stored form is
		// what slot 1 of the returned array carries.
		mTTransferSur.set("amount", M.setlen(amount,10)+".00");
		mTTransferSur.set("statusToFinance", "");
		mTTransferSur.set("sendToFinanceUserID", "0000000");
		mTTransferSur.set("approveToPayDate", date);
		mTTransferSur.set("modifyUserID", userId);
		mTTransferSur.set("modifyDepartment", department);
		mTTransferSur.set("typeOfReceiver", bRegisPaymentMethodB.getReceiverType());
		
		if(mTTransferSur.insert()==true){
			
		}else{
			throw new Exception("can't insert ttransfersur : "+bRegisSurB.getPolicyNo()+bRegisSurB.getCertNo());
		}
		// amount and haveLot are read back from the record as written, not from the local
		// variables.
		return new String[]{key, mTTransferSur.get("amount"), mTTransferSur.get("haveLot")};
	}
		
	/**
	 * Writes one detail row per surrender result row, and only when the cert exists in
	 * cert@mortgage. endownmentYear is always reset to "" on entry, so a missing cert leaves it
	 * empty.
	 */
	public void insertTtransferSurDetl(RegisSurrenderBean bRegisSurB, String date, String time, Vector vResult) throws Exception{
			
			Mrecord mTTransferSurDetl = CFile.openbuild("ttransfersurdetl@newservice");
			Mrecord mCert = CFile.opens("cert@mortgage");
			String[] value;
			endownmentYear = "";
			if (mCert.equal(bRegisSurB.getPolicyNo() + bRegisSurB.getCertNo())) {

				// MortgageService.calyyddd measures from the cert's effectiveDate to the request
				// date. updateMaster later takes the first five characters of the result.
				endownmentYear = MortgageService.calyyddd( mCert.get("effectiveDate") , bRegisSurB.getRequestDate());
				
				// Result row i is labelled am[i], so the rows are expected to come in this order
				// and to number no more than six.
				String[] am = {"dtpd","td","add","ame","em","prem"} ;
				for(int i = 0 ;i < vResult.size() ;i++){

					value = (String[]) vResult.elementAt(i);
					
					mTTransferSurDetl.set("serviceType",bRegisSurB.getServiceType());
					mTTransferSurDetl.set("policyNo",bRegisSurB.getPolicyNo());
					mTTransferSurDetl.set("certNo",bRegisSurB.getCertNo());
					mTTransferSurDetl.set("prepareDate",date);
					mTTransferSurDetl.set("prepareTime",time);
					mTTransferSurDetl.set("amountType",am[i]);
					// For dtpd the sum is the cert's lifeSum. Every other type takes the sum from
					// the matching rider through getSumPremium.
					if(am[i].equals("dtpd")){
						mTTransferSurDetl.set("sum",mCert.get("lifeSum"));
					}else{
						mTTransferSurDetl.set("sum",getSumPremium(bRegisSurB.getPolicyNo(), bRegisSurB.getCertNo(), am[i]));
					}
					
					mTTransferSurDetl.set("amountFlag","A");
					mTTransferSurDetl.set("amountRate",value[0]);
					mTTransferSurDetl.set("amount",value[1]);
				
					if(mTTransferSurDetl.insert()==true){
						
					}else{
						throw new Exception("can't insert ttransfersurdetl : "+bRegisSurB.getPolicyNo()+bRegisSurB.getCertNo());
					}
					
				}
			}
	}

	public String getSumPremium(String policyNo,String certNo,String amType)throws Exception{
		
		Mrecord mCertRider = CFile.opens("certrider@mortgage");
		 String key = "";
		 String per ="0" ;
		 
		 // Maps an amount type to the first letter of a rider type: add to B, tpd to P, td to E,
		 // ame to M. Any other type returns "0" without reading the file, which covers em and
		 // prem.
		 if(amType.equals("add")){
			 key = "B";
		 }else if(amType.equals("tpd")){
			 key = "P";
		 }else if(amType.equals("td")){
			 key = "E";
		 }else if(amType.equals("ame")){
			 key = "M";
		 }else{
			 return per;
		 }
			 
		  // Each rider row for this cert whose type starts with the letter overwrites per, so the
		  // last one scanned wins. With no such rider the result stays "0".
		  for(boolean m = mCertRider.equalGreat(policyNo + certNo + key);m 
					&& mCertRider.get("policyNo").equals(policyNo) && mCertRider.get("certNo").equals(certNo) && mCertRider.get("riderType").substring(0, 1).equals(key);m = mCertRider.next()){
					
					per = mCertRider.get("sum");
				
		   }
	 return per ;	
	}
		
	
	//update ข้อมูล RegisStatus
		public void updateRegisStatusBean(RegisStatusBean bRegisStatusBean,boolean isHist)throws Exception{
			// Does nothing when no regisstatus row matches the bean's five-part key. When isHist
			// is true, the old row is archived before the status fields are overwritten.
			System.out.println("updateRegisStatusBean");
			
			Mrecord mRegisStatus = CFile.opens("regisstatus@newservice");
			Mrecord mRegisHistStatus = CFile.opens("regishiststatus@newservice");
			
			if(mRegisStatus.equal(bRegisStatusBean.getPolicyNo()+bRegisStatusBean.getCertNo()+bRegisStatusBean.getServiceType()+
					bRegisStatusBean.getRequestDate()+bRegisStatusBean.getRequestTime())){
				if(isHist==true){
					if(mRegisHistStatus.insert(mRegisStatus.copy())==true){
						
					}else{
						throw new Exception("can't insert RegisHistStatusBean "+bRegisStatusBean.getPolicyNo()+bRegisStatusBean.getCertNo()+" : "+mRegisHistStatus.lastError());
					}
				}
				
				mRegisStatus.set("status",bRegisStatusBean.getStatus());
				mRegisStatus.set("modifyUserID",bRegisStatusBean.getModifyUserID());
				mRegisStatus.set("modifyBranch",bRegisStatusBean.getModifyBranch());
				mRegisStatus.set("statusDate",bRegisStatusBean.getStatusDate());
				mRegisStatus.set("statusTime",bRegisStatusBean.getStatusTime());
				mRegisStatus.set("reasonCode",bRegisStatusBean.getReasonCode());
				
				if(mRegisStatus.update()==true){
					
				}else{
					throw new Exception("can't update RegisStatus "+bRegisStatusBean.getPolicyNo()+bRegisStatusBean.getCertNo()+" : "+mRegisStatus.lastError());
				}
			}
		}
	
	/**
	 * The amount argument is the stored ttransfersur amount, and txtkey is the transfer key from
	 * insertTtransferSur. The cert update and the arrA row happen only when the cert exists, but a
	 * paying row is inserted either way.
	 */
	public void updateMaster(RegisPaymentMethodBean bRegisPaymentMethodB, String userId, String amount, String txtkey, String FTSDate, String FTSTime , String haveLot) throws Exception{
		
		
		Mrecord mCert = CFile.opens("cert@mortgage");
		Mrecord mPaying = CFile.opens("paying@mortgage");
		String sendName = "", sendJustName = "", sendBank = "" ;
		RteCertMaster rs = new RteCertMaster();

		System.out.println("amount1 ------> "+amount);
		
		if (mCert.equal(bRegisPaymentMethodB.getPolicyNo() + bRegisPaymentMethodB.getCertNo())) {

			// Sets the cert's status to S and uses the request date as its dead, inform and pay
			// dates.
			mCert.set("statCer", "S") ;
			mCert.set("deadDate", bRegisPaymentMethodB.getRequestDate());
			mCert.set("informDate1", bRegisPaymentMethodB.getRequestDate());
			mCert.set("payDate1", bRegisPaymentMethodB.getRequestDate());
			// Both cert amount1 and paying amount take the stored amount from its third character
			// onward.
			mCert.set("amount1", amount.substring(2));
			// Two zeros are inserted after the first two characters. For example, "01234" becomes
			// "0100234". This needs endownmentYear to have at least five characters.
			mCert.set("endownmentYear", endownmentYear.substring(0, 2)+"00"+endownmentYear.substring(2, 5));
			if(mCert.update()==true){
			
			}else{
				throw new Exception("can't update cert@mortgage : "+bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo());
			}
			
			// This is the same bank code rule as in insertTtransferSur: T uses the customer's
			// bank, and other types map 025 and 022 to themselves and everything else to 071.
			if (bRegisPaymentMethodB.getTypeOfPayment().trim().equals("T")){
				sendBank = bRegisPaymentMethodB.getBankCode();
			}else{
					String result = BankAssure.bankCodeFromPlan(bRegisPaymentMethodB.getPolicyNo());
							
					if (result.equals("025")) {
									sendBank = "025";
										
									} else if (result.equals("022")) {
										sendBank = "022";
									} else {
										sendBank = "071";
									}
			}
			
			ArrayList al = new ArrayList();
			String[] key = { bRegisPaymentMethodB.getPolicyNo(),
					bRegisPaymentMethodB.getCertNo() };
			
			Result ress = rs.execute(key);
			
			if (ress.status() == 0) {
				al = (ArrayList) ress.value();
				
				MortPolicyBean mortPolicyBean = MortPolicyBean.newInstance();
				CustomerBeanSet cs = CustomerBeanSet.getInstance();
				Name name = Name.newInstance();
				if (al.size() > 0) {
					mortPolicyBean = (MortPolicyBean) al.get(1);
					cs = (CustomerBeanSet) al.get(2);
					name = cs.getName();
					
					
					// haveLot is flipped into a flag for arrB: N becomes "1" and uses the
					// insured's abbreviated title and full name, and any other value becomes "0"
					// and uses the policy name. When the lookup fails, the names stay "" and
					// haveLot is passed on unchanged.
					if(haveLot.equals("N")){
						sendJustName = Prename.getAbb(name.getPreName())+name.getFirstName()+" "+name.getLastName();
						haveLot = "1" ;
					}else {
						sendJustName = mortPolicyBean.getName() ;
						haveLot = "0" ;
					}
					
					sendName = RegisSurrender.getPartner(bRegisPaymentMethodB.getPolicyNo()) ;
				}	
					
			}
			
			// Holds 20 fields. prepareData depends on policyNo at position 5 and certNo at
			// position 2. Position 12 joins SR, policy, cert and the prepare date and time into
			// one key.
			String [] arrB = {
						"S01",
						FTSDate,
						bRegisPaymentMethodB.getCertNo(),
						"SUR",
						"M",
						bRegisPaymentMethodB.getPolicyNo(),
						amount,
						mCert.get("appNo").substring(3, 6),
						sendBank,
						bRegisPaymentMethodB.getTypeOfPayment(),
						txtkey,
						userId,
						"SR" + bRegisPaymentMethodB.getPolicyNo() + bRegisPaymentMethodB.getCertNo() + FTSDate + FTSTime,
						M.stou(sendJustName),
						sendName,
						bRegisPaymentMethodB.getAccountNo(),
						bRegisPaymentMethodB.getAccountType(),
						haveLot,
						bRegisPaymentMethodB.getRequestDate(),
						bRegisPaymentMethodB.getRequestTime()
						} ;
			
			arrA.add(arrB);

		}
		
		// Positions on the last paying row at or below policy+cert+"9". If that row belongs to
		// this cert, the new seqNo follows its seqNo; otherwise, or when there is no such row,
		// numbering starts at "1". The row is then overwritten field by field and inserted as a
		// new record.
			if(mPaying.equalLess(bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo()+"9") && mPaying.get("policyNo").equals(bRegisPaymentMethodB.getPolicyNo()) && mPaying.get("certNo").equals(bRegisPaymentMethodB.getCertNo())){
				// The existing seqNo is passed through M.inc. For a cert with no paying rows the
				// sequence starts at "1".
				mPaying.set("seqNo", M.inc(mPaying.get("seqNo")));
			}else{
				mPaying.set("seqNo", "1");
			}
			mPaying.set("policyNo", bRegisPaymentMethodB.getPolicyNo());
			mPaying.set("certNo", bRegisPaymentMethodB.getCertNo());
			mPaying.set("name", bRegisPaymentMethodB.getAccountName().trim());
			mPaying.set("amount", amount.substring(2));
			// Q maps to payType 2 and T to 4. Other payment types set no payType here.
			if(bRegisPaymentMethodB.getTypeOfPayment().equals("Q")){
				mPaying.set("payType", "2");
			}else if(bRegisPaymentMethodB.getTypeOfPayment().equals("T")){
				mPaying.set("payType", "4");
			}
			mPaying.set("accountType", "1");
			mPaying.set("accountNo", bRegisPaymentMethodB.getAccountNo());
			// Takes element 3 of the bank detail for the code chosen above. sendBank is "" when
			// the cert was not found.
			mPaying.set("bankName", BankInfo.getBankDetail(sendBank)[3]);
			mPaying.set("branchName", bRegisPaymentMethodB.getBankBranch());
			mPaying.set("province", "");
			mPaying.set("reserve", "");
			if(mPaying.insert()==true){
				
			}else{
				throw new Exception("can't insert paying@mortgage "+bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo());
			}
			
		
		
		

	}
	
	
	public ArrayList<Object[]> searchPrintReport(String date, String userId, String userId_seq) throws Exception{
		
		  // The G status stamp below uses the current system date and time, not the prepare date.
		  String sendDate = DateInfo.sysDate() ;
		  String sendTime = DateInfo.unformatTime(DateInfo.sysTime(6)) ;
		  System.out.println("prepareDate ---> "+date);
		
		ArrayList<Object[]> list = new ArrayList<>();
		RteCertMaster rs = new RteCertMaster();
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		Mrecord mRegisPaymentMethod = CFile.opens("regispaymentmethod@newservice");
		Mrecord mHistStatus = CFile.opens("regishiststatus@newservice");
		Mrecord masterStatus = CFile.opens("regisstatus@newservice");
		
		// Index 3 orders ttransfersur by prepareDate, so the scan covers exactly the rows prepared
		// on the given date.
		mTTransferSur.start(3) ;
		for(boolean b = mTTransferSur.equalGreat(date);b && mTTransferSur.get("prepareDate").equals(date);b = mTTransferSur.next()){
			TtransferSurBean bTtransferSur = TtransferSurBeanRecord.getTtransferSurBean(mTTransferSur.copy());
			
			
			
			String[] key = {mTTransferSur.get("policyNo"),mTTransferSur.get("certNo")};
			Result ress = rs.execute(key);
			System.out.println("res searchPrintReport : "+mTTransferSur.get("policyNo")+mTTransferSur.get("certNo")+ " : "+ress.status());
			String payType = "";
			String bankNB = "";
			// payType and transferToNB are read from the SR payment row for the same request. Both
			// stay "" when no row matches.
			if(mRegisPaymentMethod.equal(mTTransferSur.get("policyNo") + mTTransferSur.get("certNo") + "SR" + mTTransferSur.get("requestDate") + mTTransferSur.get("requestTime"))){
				
				payType = mRegisPaymentMethod.get("payType");
				bankNB = mRegisPaymentMethod.get("transferToNB");
			}
			
			// Rows whose cert lookup fails are neither listed nor moved to status G.
			if(ress.status()==0){
				ArrayList al = new ArrayList();
				CertMasterBeanSet cms = CertMasterBeanSet.getInstance();
				CertBean cb = CertBean.newInstance();
				MortPolicyBean mP = MortPolicyBean.newInstance();
				CustomerBeanSet cs = CustomerBeanSet.getInstance();
				Name bName = Name.newInstance() ;
				ArrayList cr = new ArrayList();
				
				al = (ArrayList) ress.value();
				if (al.size() > 0) {
					cms = (CertMasterBeanSet) al.get(0);
					cb = cms.getCert();
					cr = cms.getCertRider();
					mP = (MortPolicyBean) al.get(1);
					cs = (CustomerBeanSet) al.get(2);
					bName = cs.getName() ;
				}
				
			// Each entry is {TtransferSurBean, CertBean, MortPolicyBean, Name, payType,
			// transferToNB, cert riders}.
			list.add(new Object[]{bTtransferSur, cb, mP, bName, payType, bankNB, cr});
			
				// Printing has a side effect here: the request's status row is archived and then
				// set to G.
				if(masterStatus.equal(mTTransferSur.get("policyNo")+mTTransferSur.get("certNo")+"SR"+mTTransferSur.get("requestDate")+mTTransferSur.get("requestTime"))){
					
					
					if(mHistStatus.insert(masterStatus.copy())==true){
						
					}else{
						throw new Exception("can't insert RegisHistStatusBean "+masterStatus.get("policyNo")+masterStatus.get("certNo")+" : "+mHistStatus.lastError());
					}
					
					//อัพเดทสถานะ
					masterStatus.set("status","G");
					masterStatus.set("modifyUserID",userId);
					masterStatus.set("modifyBranch",userId_seq);
					masterStatus.set("statusDate",sendDate);
					masterStatus.set("statusTime",sendTime);
					
					if(masterStatus.update()==true){
						
					}else{
						throw new Exception("can't update RegisStatus "+masterStatus.get("policyNo")+masterStatus.get("certNo")+" : "+masterStatus.lastError());
					}
				}
			}
		}
		return list;
	}
	
	
	/**
	 * Copies the cheque bank, number and date from the arguments onto every Q row in the same
	 * prepare batch as the given cert, except rows with haveLot N.
	 */
	public void updateAccData(String bank, String no, String date, String policyNo, String certNo) throws Exception{
		
		String prepareDate = "";
		String prepareTime = "";
		
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
	
		
		mTTransferSur.start(2);
		// Index 2 is searched for policyNo + certNo. The prepare date and time are taken from the
		// row it lands on, and stay "" when there is none.
		if(mTTransferSur.equalLess(policyNo+certNo)){
			prepareDate = mTTransferSur.get("prepareDate");
			prepareTime = mTTransferSur.get("prepareTime");
			
		}
		
		//ข้อมูลบัญชี
		String[] acc = getAccountData("Q", prepareDate,policyNo,certNo);
		
		// Index 3 is scanned from the batch's date and time while both still match, so only rows
		// from that one prepare run are touched.
		mTTransferSur.start(3);
		for (boolean b = mTTransferSur.equalGreat(prepareDate+prepareTime);b 
							&& mTTransferSur.get("prepareDate").equals(prepareDate) && mTTransferSur.get("prepareTime").equals(prepareTime);b = mTTransferSur.next()){
			
			if(mTTransferSur.get("typeOfPayment").equals("Q")){
				if(!mTTransferSur.get("haveLot").equals("N")){
					
					mTTransferSur.set("bankCode",bank);
					mTTransferSur.set("accountNo",no);
					mTTransferSur.set("chequeDate",date);
					
					//ข้อมูลบัญชีจาก acc
					mTTransferSur.set("statusToFinance", acc[3]);
					// The finance status and user come from acc, which was fetched for the given
					// policy and cert only, but they are written to every qualifying row in the
					// batch.
					mTTransferSur.set("sendToFinanceUserID", acc[6]);
					
					if(mTTransferSur.update()==true){
						
					}else{
						throw new Exception("cannot update ttransfer "+mTTransferSur.get("policyNo")+mTTransferSur.get("certNo"));
					}
				}
				
				
				
			}
		}
		
		

	}
	
	/**
	 * Uses the fixed amount flag S01. The layout of the returned array depends on the payment
	 * type, as the callers show: for Q, [1] account, [2] bank, [3] status, [4] cheque date and [6]
	 * user; otherwise [0] status and [1] cheque date.
	 */
	public String[] getAccountData (String typeOfPayment, String date, String policyNo, String certNo) throws Exception {	
		
		String amountFlag = "S01";
		
		Result res = new RteTitusPosStatus().execute(new String[]{typeOfPayment,amountFlag,date,policyNo,certNo});
		
		System.out.println("res getAccountData : "+res.status());
		if(res.status() != 0){
			throw new Exception((String) res.value());
		}

		return (String[]) res.value();
	}
	
	public String[] searchMasterData(String policyNo, String certNo,
			String prepareDate) throws Exception {
		System.out.println("DAO searchMasterData");
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		Mrecord mRegisPaymentMethod = CFile.opens("regispaymentmethod@newservice");
		mTTransferSur.start(2);

		RteCertMaster rs = new RteCertMaster();
		DetCertBean dcertBean = null;
		MortPolicyBean bMortPolicy = null;
		Name bName = null;
		ArrayList al = new ArrayList();
		String send_fullName = "";
		String send_policyHoldName = "";
		String send_Address1 = "";
		String send_Address2 = "";
		String addressLine1 = "";
		String addressLine2 = "";
		String addressType = "";
		String branch = "";
		// Defaults to eight zeros. When no transfer row matches the prepare date, the payment
		// method lookup below uses this date with an empty time.
		String reqDate = "00000000" ;
		String reqTime = "" ;
		String planName = "" ;
		
		//ตรวจว่ากรมธรรม์นั้นๆทำมาแล้ว หรือ ยัง
		
		for(boolean m = mTTransferSur.equalGreat(policyNo + certNo);m && mTTransferSur.get("policyNo").equals(policyNo) && 
				mTTransferSur.get("certNo").equals(certNo);m = mTTransferSur.next()){
			
			// Only the first row for this cert with the given prepareDate is refreshed from the
			// account data. The break ends the scan after it.
			if(mTTransferSur.get("prepareDate").equals(prepareDate)){
				reqDate = mTTransferSur.get("requestDate");
				reqTime = mTTransferSur.get("requestTime") ;
				branch = mTTransferSur.get("bankBranch") ;
				//ข้อมูลบัญชี
				String[] acc = getAccountData(mTTransferSur.get("typeOfPayment"), mTTransferSur.get("prepareDate"), policyNo, certNo);
				
				// Cheque payments take account, bank, cheque date, status and user from the
				// account data. Other payment types take only the status and cheque date, from
				// positions 0 and 1.
				if(mTTransferSur.get("typeOfPayment").equals("Q")){
					System.out.println("LEKKERRRRRRRRRRR "+ mTTransferSur.get("policyNo")+mTTransferSur.get("certNo") +":" +mTTransferSur.get("prepareDate") + ":" +acc[1]);
					mTTransferSur.set("accountNo",acc[1]);
					mTTransferSur.set("bankCode",acc[2]);
					mTTransferSur.set("chequeDate", acc[4]);
					mTTransferSur.set("statusToFinance", acc[3]);
					mTTransferSur.set("sendToFinanceUserID", acc[6]);
				}else{
					System.out.println("acc[1] --------> " + acc[1]);
					mTTransferSur.set("statusToFinance", acc[0]);
					mTTransferSur.set("chequeDate", acc[1]);
				}
				
				if(mTTransferSur.update()==true){
					
				}else{
					throw new Exception("cannot update ttransfer "+policyNo+certNo);
				}
				break;
			}
		}
		
		
		Result ress = rs.execute(new String[]{policyNo,certNo});
		
		System.out.println("res MasterData : "+ress.status());
		if(ress.status()==0){
			al = new ArrayList();
			
			 CertMasterBeanSet cms = CertMasterBeanSet.getInstance();
			 dcertBean = DetCertBean.newInstance();
			 bMortPolicy = MortPolicyBean.newInstance();
			 CustomerBeanSet cs = CustomerBeanSet.getInstance();
			 bName = Name.newInstance();
			 
			 al = (ArrayList) ress.value();
			 if (al.size() > 0) {
					cms = (CertMasterBeanSet) al.get(0);
					dcertBean = cms.getDetCert();
					bMortPolicy = (MortPolicyBean) al.get(1);
					cs = (CustomerBeanSet) al.get(2);
					bName = cs.getName();
					
					send_policyHoldName = bMortPolicy.getName() ;
					send_fullName = "คุณ"+bName.getFirstName()+" "+bName.getLastName();
					send_Address1 = dcertBean.getAddress1() ;
					send_Address2 = dcertBean.getAddress2();
					planName = bMortPolicy.getPlanName();
				}
		}
		
		// The payment method row overrides branch. It can also replace the policy holder name, and
		// the address type test runs last, so M wins over the N payType case.
		if(mRegisPaymentMethod.equal(policyNo+certNo+"SR"+reqDate+reqTime)){
			
			addressType = mRegisPaymentMethod.get("addressType") ;
			branch = mRegisPaymentMethod.get("bankBranch") ;
			
			// A two-line address is built only when the zip code is present. Otherwise both lines
			// stay "".
			if (mRegisPaymentMethod.get("zipCode").trim().length() > 0) {

				String[] address2line = AddressFnc.format2LineAddress(
						false, mRegisPaymentMethod.get("address"),
						mRegisPaymentMethod.get("tumbon"),
						mRegisPaymentMethod
								.get("zipCode"));
				addressLine1 = address2line[0];
				addressLine2 = address2line[1];
			}
			
			if(mRegisPaymentMethod.get("payType").trim().equals("N")){
				send_policyHoldName = M.stou("กรมบังคับคดี") ;
			}
			
			if(mRegisPaymentMethod.get("addressType").equals("M")){
				
				send_policyHoldName = send_fullName ;
			}
		}
		
		return new String[]{send_fullName,
				send_policyHoldName,
				send_Address1, 
				send_Address2,
				branch,
				reqDate,
				addressType,
				addressLine1, 
				addressLine2,
				planName
				} ;
		
	}

	/**
	 * Builds one letter entry per row prepared on the given date, except cheque rows with a
	 * lawsuit. Each entry holds the names, the address lines, an area code, the transfer bean and
	 * the policy bean.
	 */
	public ArrayList<Object[]> searchPrintInform(String date, String userId, String userId_seq) throws Exception{
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		mTTransferSur.start(3) ;
		
		 ArrayList<Object[]> list = new ArrayList<>();
		 RteCertMaster rs = new RteCertMaster();
		 DetCertBean dcertBean = null;
		 MortPolicyBean bMortPolicy = null;
		 Name bName = null;
		 TtransferSurBean bTtransferSur = null;
		 ArrayList al = new ArrayList();
		String send_fullName = "";
		String send_policyHoldName = "";
		String send_Address1 = "";
		String send_Address2 = "";
		int l = 0 ;
		
		DateInfo.unformatTime(DateInfo.sysTime(6));
		for (boolean b = mTTransferSur.equalGreat(date);b 
					&& mTTransferSur.get("prepareDate").equals(date);b = mTTransferSur.next()){
			
			bTtransferSur = TtransferSurBean.newInstance();
			// Only the combination of typeOfPayment Q with haveLot N is left out.
			if(mTTransferSur.get("typeOfPayment").equals("Q") && mTTransferSur.get("haveLot").equals("N")){
				// cheque payments with a lawsuit get no inform letter
			}else{
			
				Result ress = rs.execute(new String[]{mTTransferSur.get("policyNo"),mTTransferSur.get("certNo")});
				
					 CertMasterBeanSet cms = CertMasterBeanSet.getInstance();
					 dcertBean = DetCertBean.newInstance();
					 bMortPolicy = MortPolicyBean.newInstance();
					 CustomerBeanSet cs = CustomerBeanSet.getInstance();
					 bName = Name.newInstance();
					 
					 send_fullName = "";
					 send_policyHoldName = "";
					 send_Address1 = "";
					 send_Address2 = "";
					 l = 0 ;
				// When the lookup fails, the entry keeps empty names and a blank TtransferSurBean
				// instead of the record's data.
				if(ress.status()==0){
					 
				
					 al = (ArrayList) ress.value();
					 if (al.size() > 0) {
							cms = (CertMasterBeanSet) al.get(0);
							dcertBean = cms.getDetCert();
							bMortPolicy = (MortPolicyBean) al.get(1);
							cs = (CustomerBeanSet) al.get(2);
							bName = cs.getName();
							
							send_fullName = "คุณ"+bName.getFirstName()+" "+bName.getLastName();
							send_policyHoldName = bMortPolicy.getName() ;
							send_Address1 = dcertBean.getAddress1() ;
							send_Address2 = dcertBean.getAddress2();
							l = send_Address2.trim().length();
						}
					 

					 bTtransferSur = TtransferSurBeanRecord.getTtransferSurBean(mTTransferSur.copy());
				}
				
				// The area is taken from the last up to five characters of the trimmed second
				// address line. For example, "Road 12345" has length 10, so substring(5) gives
				// "12345" and getArea returns "1". An empty line gives "" and returns "2".
				list.add(new Object[]{send_fullName, send_Address1, send_Address2, getArea(send_Address2.trim().substring(Math.max(0, l-5))), send_policyHoldName, bTtransferSur,bMortPolicy});
			}
			
			}
		
		return list;
	}
	
	/**
	 * Returns "1" only when the first two characters are numeric and at most 12. Input that is
	 * shorter than two characters, blank, or not numeric in the first two characters, as well as
	 * values above 12, all give "2".
	 */
	public String getArea(String data){
		
		if(data.length()<2){
			return "2";
		}
		
		if(data.trim().length()==0){
			return "2" ;
		}else if(!M.numeric(data.substring(0, 2))){
			return "2" ;
		}else{
			
			if(M.ctoi(data.substring(0, 2)) <= 12)
				return "1" ;
		}
			
		return "2";

	}
	
	public TtransferSurBean searchTtransferBean(String policyNo, String certNo) throws Exception{
		
		// Starts as an empty bean, so a cert with no SR transfer rows returns an empty bean
		// instead of null.
		TtransferSurBean bTtransferSur = TtransferSurBean.newInstance();
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		
		// Every SR row for the cert replaces the bean, so the last row the scan reaches is the one
		// returned.
		for(boolean b = mTTransferSur.equalGreat("SR"+policyNo+certNo);b 
					&& mTTransferSur.get("serviceType").equals("SR") && mTTransferSur.get("policyNo").equals(policyNo) && mTTransferSur.get("certNo").equals(certNo);b = mTTransferSur.next()){
			
			bTtransferSur = TtransferSurBeanRecord.getTtransferSurBean(mTTransferSur.copy());
		}
		
		return bTtransferSur ;
	}
	
	public String[] searchInTransaction(String policyNo, String certNo) throws Exception{
		
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		
		// These defaults of zeros are returned when the cert has no SR transfer row. Otherwise the
		// last row scanned supplies the date and time.
		String date = "00000000";
		String time = "000000";
		
		for(boolean b = mTTransferSur.equalGreat("SR"+policyNo+certNo);b 
					&& mTTransferSur.get("serviceType").equals("SR") && mTTransferSur.get("policyNo").equals(policyNo) && mTTransferSur.get("certNo").equals(certNo);b = mTTransferSur.next()){
			
			date = mTTransferSur.get("prepareDate");
			time = mTTransferSur.get("prepareTime");
		}	
		
		return new String[]{date,time} ;
	}
	
	public String updateTransactionPayment(RegisPaymentMethodBean bRegisPaymentMethodB,String reqDate, String reqTime)throws Exception{
		
		Mrecord mTTransferSur = CFile.opens("ttransfersur@newservice");
		String bankNo = "";
		System.out.println("TransDAO : "+bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo()+reqDate+reqTime);
		
		// Needs an exact match on SR, policy, cert, request date and request time. Without one,
		// nothing changes and "" is returned.
		if(mTTransferSur.equal("SR"+bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo()+
				reqDate+reqTime)){
			System.out.println("equalsssssssssss");
			// The account number is read before the update, and this method never changes
			// accountNo, so the caller gets the account stored on the row.
			bankNo = mTTransferSur.get("accountNo");
			//อัพเดทข้อมูล
			mTTransferSur.set("bankCode",bRegisPaymentMethodB.getBankCode());
			mTTransferSur.set("accountName",bRegisPaymentMethodB.getAccountName());
			mTTransferSur.set("bankBranch",bRegisPaymentMethodB.getBankBranch());
			mTTransferSur.set("accountType",bRegisPaymentMethodB.getAccountType());
			
			if(mTTransferSur.update()==true){
				
			}else{
				throw new Exception("cannot update ttransfersur "+bRegisPaymentMethodB.getPolicyNo()+bRegisPaymentMethodB.getCertNo()+" : "+mTTransferSur.lastError());
			}
		}
		System.out.println("oldBank : "+bankNo);
		return bankNo ;
		
	}

}
