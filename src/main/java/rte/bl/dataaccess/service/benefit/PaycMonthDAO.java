/*
 * Builds report rows of premium transactions from the ipctran files, joining each transaction with
 * the policy master, the person name file and its ipcdetl year details. searchAccData scans one
 * dated file in full, filters by transaction type, adds unpaid and paid amounts from optional APL
 * files and writes into a keyed temporary table made by createTemp. searchDailyData reads the
 * half-month file that holds a given day and walks only one branch's records for that day. In both
 * methods a row is written only when no detail year of the transaction has cancel flag C, and the
 * plan's endowment year sets its report type.
 */
package rte.bl.dataaccess.service.benefit;

import insure.PlanSpec;

import java.util.Calendar;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.prename.Prename;
import utility.service.Service;

public class PaycMonthDAO {

	/**
	 * Returns a temporary table with one row per accepted transaction, keyed by receive date,
	 * policy number and sequence. Only criteria elements 4 (the file date) and 6 (the wanted
	 * transaction type) are read.
	 */
	public TempMasic searchAccData(String theCriteria[]) throws Exception {
		Mrecord indMast = null;
		Mrecord nameFile = null;		
		Mrecord ipcTran = null;		
		Mrecord ipcDetl = null;		
		Mrecord aplBenefitDetl = null;
		Mrecord aplNotBenefit = null;
		String pDate = "";
		String remark = "";
		String pDate2 = theCriteria[4];
	    String transaction = theCriteria[6];
		
		boolean exist = true;
        // Set to 0 when either APL file is unavailable. Every APL lookup below is then skipped and
        // the unpaid and paid totals stay at 0.00.
        int aplOpen = 1; 
		TempMasic outMra = null; 
		int countIn = 0;
		int countCa = 0;

		try {
			System.out.println("====================AccDate===========================");
			outMra = createTemp("1");	
			pDate = pDate2;
			System.out.println("date  "+pDate);
			// Both ipc files are required, so a status below 2 on either one stops the method
			// before any file is opened.
			if (Masic.fileStatus("ipctran"+pDate+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcTran");
			}
			if (Masic.fileStatus("ipcdetl"+pDate+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcDetl");
			}
			// The APL detail file is named by the full date, while the not-benefit file uses only
			// the first six characters of the date, so a pDate shorter than six characters throws
			// here.
			if (Masic.fileStatus("aplbenefitdetl"+pDate+"@newservice") < 2 || 
				Masic.fileStatus("aplnotbenefit"+pDate.substring(0,6)+"@newservice") < 2) {
				   aplOpen = 0;
			}
		    indMast = CFile.opens("indmast@mstpolicy");
			nameFile = CFile.opens("name@mstperson");
			ipcTran = CFile.opens("ipctran"+pDate+"@srvservice");
			ipcDetl = CFile.opens("ipcdetl"+pDate+"@srvservice");
			//---------------------------------------------
			// check key
			//---------------------------------------------
			ipcTran.start(1);
			if (aplOpen != 0) {
				aplBenefitDetl = Masic.opens("aplbenefitdetl"+pDate+"@newservice");
				aplNotBenefit = Masic.opens("aplnotbenefit"+pDate.substring(0,6)+"@newservice");
			}
			System.out.println("open ipctran file "+pDate+" OK...........");
			
			boolean ipcTranStatus = ipcTran.first();
			while (ipcTranStatus) {
				boolean cancelFlag = false;
				String sYear = ""; 
				System.out.println("policyNo in pcTran === "+ipcTran.get("policyNo") + "," + ipcTran.get("receiveDate") + "," + ipcTran.get("sequence"));
				System.out.println("policyNo = "+ipcTran.get("policyNo") + "," + ipcTran.get("receiveDate") + "," + ipcTran.get("sequence") + ", " + ipcDetl.get("payYear"));
				// A transaction whose policy number is not in the policy master produces no row
				// and is not counted.
				exist = indMast.equal(ipcTran.get("policyNo"));
				if (exist) {
					// Transactions flagged C, and policies whose master status is G, are passed
					// over before any counting happens.
					if(ipcTran.get("checkFlag").equals("C")){ //ข้าม transaction ที่ถูก check flag "C" (ไม่นับ)
						System.out.println("check flag   == c");
						ipcTranStatus = ipcTran.next();
						continue;
					} else if (indMast.get("policyStatus1").trim().equals("G")) {
						System.out.println("StatusG..");
						ipcTranStatus = ipcTran.next();
						continue;
					}
					// skip transactions with submitBranch 000 and userID 0000000
					switch(ipcTran.get("submitBranch").compareTo("000")) {
					case 0:
					   // A record is skipped only when both compareTo calls return 0, so a record
					   // from branch 000 with any other user ID still goes on.
					   switch(ipcTran.get("userID").compareTo("0000000")) {
				       case 0:
				         ipcTranStatus = ipcTran.next();
				         continue;
					   } 
					}
					// The requested-type test runs first, so a type C transaction from branch 000
					// is tallied in countIn when C is the requested type. Otherwise it goes to
					// countCa, and every other record is skipped.
					if(transaction.equals(ipcTran.get("transactionType").trim())){
						System.out.println("else");
						countIn = countIn + 1;						
					} else if(ipcTran.get("submitBranch").equals("000") && ipcTran.get("transactionType").equals("C")){
						countCa = countCa + 1;
					}else{
						ipcTranStatus = ipcTran.next();
						continue;
					}
					
					//---------------------------------------------
					// skip policies listed in aplnotbenefit
					//---------------------------------------------
					if(aplOpen != 0 && aplNotBenefit.great(ipcTran.get("ownerBranch")+"O"+ipcTran.get("policyNo"))
							&& aplNotBenefit.get("policyNo").equals(ipcTran.get("policyNo"))){
						// A policy is excluded when the first aplNotBenefit key after owner
						// branch, the letter O and the policy number carries the same policy
						// number.
						ipcTranStatus = ipcTran.next();
						continue;
					}					
					//---------------------------------------------
					// หน้าห้างค่าที่ต้องการ 
					//---------------------------------------------
					String sUnpaidAmount = "0.00";
					// Both totals start at 0.00 and change only for years found in aplBenefitDetl,
					// so they stay 0.00 when the APL files are missing.
					String sPayAmount = "0.00";
					// Fields set on this new row are written only if insert is reached below,
					// which does not happen for a cancelled transaction.
					outMra.newRecord();
					outMra.set("receiveDate",ipcTran.get("receiveDate"));
					outMra.set("policyNo",ipcTran.get("policyNo"));					
					outMra.set("sequence",ipcTran.get("sequence"));					
					remark = "";
					// The remark is the status in brackets for S and M, for example (S). For E and
					// U it is set only when the trimmed receipt flag is not Y, and for every other
					// status it is empty.
					if (indMast.get("policyStatus1").equals("S")) {
						remark = "(" + indMast.get("policyStatus1") + ")";
					} else if (indMast.get("policyStatus1").equals("M")) {
						remark = "(" + indMast.get("policyStatus1") + ")";
					} else if (indMast.get("policyStatus1").equals("E") || indMast.get("policyStatus1").equals("U")) {	
						System.out.println("receiptFlag ===== "+ipcTran.get("receiptFlag"));
						if(!ipcTran.get("receiptFlag").trim().equals("Y")){ //ยกเลิก/ล้าง 
							remark = "(" + indMast.get("policyStatus1") + ")";
						}
					} else {
						remark = "";
					}
					System.out.println("remark ==================== "+remark);
					// A name is written only when the name record exists and the prefix has an
					// abbreviation. Otherwise the row has no name and the remark is never shown.
					if (nameFile.equal(indMast.get("nameID"))) {
						System.out.println("getNameID"+nameFile.get("nameID"));
						String abb = Prename.getAbb(nameFile.get("preName"));
						if (abb != null) {
							outMra.set("name",abb+nameFile.get("firstName")+" "+nameFile.get("lastName")+" " +
									remark);
							remark = "";
						}
					}
					//---------------------------------------------
					// Set Check Pay Year
					//---------------------------------------------
					//-------------------------------------------------------------------
					// (กรณีล้างผลประโยชน์) ปีที่ยังค้างชำระ **** ของกรมธรรม์ล้างหนี้  
					//-------------------------------------------------------------------
					System.out.println("policyType "+ipcTran.get("policyType"));
					// ipcDetl is positioned with equalGreat from the key of policy type, policy
					// number, receive date and sequence. The loop reads on while all four values
					// still match the transaction.
					boolean detlFound = ipcDetl.equalGreat(ipcTran.get("policyType")+ipcTran.get("policyNo")+ipcTran.get("receiveDate")+ipcTran.get("sequence"));
					while(detlFound && ipcTran.get("policyType").equals(ipcDetl.get("policyType")) &&
							ipcTran.get("policyNo").equals(ipcDetl.get("policyNo")) && ipcTran.get("receiveDate").equals(ipcDetl.get("receiveDate")) && 
							ipcTran.get("sequence").equals(ipcDetl.get("sequence"))) {
					    System.out.println("in idetl loop");
					    // A single cancelled detail year ends the loop and marks the whole
					    // transaction, so no row is inserted for it.
					    if(ipcDetl.get("cancelFlag").trim().equals("C")){
					    	//check ถ้า detl บางเลข year น่าจะ cancel ทั้ง transaction
					    	cancelFlag = true;
					    	break;
					    }	
						// Each year is placed in front of those read before it, so years read as
						// 01 and then 02 give 0201 before checkYear is applied.
						sYear = ipcDetl.get("payYear") + sYear;
						// The APL detail key is O, policy number, receive date, P and pay year.
						// Each year found there adds its unpaid and paid amounts to the running
						// totals.
						if(aplOpen != 0 && 
						  aplBenefitDetl.equal("O"+ipcDetl.get("policyNo")+ipcDetl.get("receiveDate")+"P"+ipcDetl.get("payYear"))){
							sUnpaidAmount = M.addnum(sUnpaidAmount, aplBenefitDetl.get("unpaidAmount"),2);
							sPayAmount = M.addnum(sPayAmount, aplBenefitDetl.get("payAmount"),2);			
						}
						detlFound = ipcDetl.next();
					}//End while
					if(!cancelFlag){
						sYear = Service.checkYear(sYear);
						System.out.println("sYear = "+sYear);
					
						PlanSpec planspec = PlanSpec.getPlan(indMast.get("planCode"));
						// The endowment year for the insured age is compared with 30 as text: 30
						// or below gives report type 1, and above gives type 2. For example, 25
						// gives 1 and 35 gives 2.
						if(planspec.endowmentYear(indMast.get("insuredAge")).compareTo("30") <= 0){
							outMra.set("reportType","1");
						}else{
							outMra.set("reportType","2");
						}
						outMra.set("payYear",sYear);
						outMra.set("amount",ipcTran.get("totalAmount"));
						outMra.set("interest",ipcTran.get("totalInterest"));
						outMra.set("ownerBranch",ipcTran.get("ownerBranch"));
						outMra.set("unpaidAmount",sUnpaidAmount);
						outMra.set("payAmount",sPayAmount);
						outMra.insert();
						System.out.println(indMast.get("policyNo")+"  insert....OK");
					}					
				}//End if Exist Status					
				// Every path that does not continue advances here, including transactions with no
				// master record and cancelled ones.
				ipcTranStatus = ipcTran.next();
			}//End While Loop
			System.out.println("temp size = "+outMra.fileSize());
		} catch (Exception e) {
			// Any failure is rethrown as a plain Exception that carries only the original message.
			throw new Exception(e.getMessage());
		}finally{
		//---------------------------------------------
		// Close File
		//---------------------------------------------
		   if (ipcTran != null) { ipcTran.close(); }
		   // ipctran, ipcdetl and any APL files that were opened are closed whether the scan
		   // succeeds or fails. The returned table stays open.
		   if (ipcDetl != null) { ipcDetl.close(); }
		   if (aplBenefitDetl != null) { aplBenefitDetl.close(); }
		   if (aplNotBenefit != null) { aplNotBenefit.close(); }
		}//End Try
		return outMra;
	}
	
	/**
	 * Returns a timestamped temporary file with one row per transaction that one branch submitted
	 * on one day. Criteria element 3 is the branch and element 4 the day as eight characters, the
	 * last two being the day of the month.
	 */
	public Mrecord searchDailyData(String theCriteria[]) throws Exception {
		Mrecord indMast = null;
		Mrecord nameFile = null;		
		Mrecord ipcTran = null;		
		Mrecord ipcDetl = null;		
		String remark = "";
		String pBranch = theCriteria[3];
		String pDate = theCriteria[4];
	    String pDate1 = theCriteria[5];
	    String pDate2 = theCriteria[6];
		
		Mrecord outMra = null; 
		try {
			System.out.println("====================Daily===========================");
			Calendar calendar = Calendar.getInstance();
			long timeStamp = calendar.getTimeInMillis();
			String fileName = "rptpaycdiv" + Long.toString(timeStamp) + "@rptservice";
			System.out.println("tempName      = " +fileName);
			outMra = CFile.openbuild(fileName);
			System.out.println("tempFile name = " + outMra.name());
			// Days 16 to 31 read the file ending in 30, and every other day reads the one ending
			// in 15, so day 20 uses the 30 file and day 07 the 15 file. The test compares text, so
			// the day must be two digits.
			String day = pDate.substring(6,8);	
			String pDateTmp = "";
			if((day.compareTo("15") > 0) && (day.compareTo("31") <= 0)){
				pDateTmp = "30";
			}else{
				pDateTmp = "15";
			}
			if (Masic.fileStatus("ipctran"+pDate.substring(0,6)+pDateTmp+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcTran");
			}
			if (Masic.fileStatus("ipcdetl"+pDate.substring(0,6)+pDateTmp+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcDetl");
			}
			indMast = CFile.opens("indmast@mstpolicy");
			nameFile = CFile.opens("name@mstperson");
			ipcTran = CFile.opens("ipctran"+pDate.substring(0,6)+pDateTmp+"@srvservice");
			ipcDetl = CFile.opens("ipcdetl"+pDate.substring(0,6)+pDateTmp+"@srvservice");
			//---------------------------------------------
			// check key
			//---------------------------------------------
			ipcTran.start(1);
			System.out.println("open pctran file "+pDate.substring(0,6)+" "+pDateTmp+" OK...........");
			System.out.println("branch length ==== "+pBranch+" "+pBranch.length());
			// A three-character branch gets a trailing space, so the date always starts at the
			// fifth character of the search key.
			if(pBranch.length() == 3){
				pBranch = pBranch+" ";
			}
			// After start(1), great positions by key 1 from branch plus date. The loop stops at
			// the first record whose submit branch (compared with the trimmed branch) or receive
			// date differs.
			boolean ipcTranStatus = ipcTran.great(pBranch+pDate);
			while (ipcTranStatus && pBranch.trim().equals(ipcTran.get("submitBranch"))
					&& pDate.equals(ipcTran.get("receiveDate"))) {
				boolean cancelFlag = false;
				String sYear = ""; 
				System.out.println("policyNo ================ "+ipcTran.get("policyNo") + " " + ipcTran.get("transactionType"));
				System.out.println("1");
            	// Here the G status is read from the transaction itself rather than from the
            	// master. A policy missing from the master is also skipped, and in both cases no
            	// row is made but the scan goes on.
            	if(!ipcTran.get("policyStatus1").trim().equals("G") && indMast.equal(ipcTran.get("policyNo"))){ //policy ไม่ใช้
            		System.out.println("3");
            		//---------------------------------------------
    				// หน้าห้างค่าที่ต้องการ 
    				//---------------------------------------------
    				outMra.set(' ');
    				outMra.set("receiveDate",ipcTran.get("receiveDate"));
    				outMra.set("policyNo",ipcTran.get("policyNo"));					
    				remark = "";
    				if (indMast.get("policyStatus1").equals("S")) {
    				     remark = "(" + indMast.get("policyStatus1") + ")";
    				} else if (indMast.get("policyStatus1").equals("M")) {
    					remark = "(" + indMast.get("policyStatus1") + ")";
    				} else if (indMast.get("policyStatus1").equals("E") || indMast.get("policyStatus1").equals("U")) {
    				     System.out.println("receiptFlag ===== "+ipcTran.get("receiptFlag"));
    					if(!ipcTran.get("receiptFlag").trim().equals("Y")){ //ยกเลิก 
    						remark = "(" + indMast.get("policyStatus1") + ")";
    					}
    				 } else {
    					remark = "";
    				 }
    				System.out.println("remark ========= "+remark);
    				if (nameFile.equal(indMast.get("nameID"))) {
    					String abb = Prename.getAbb(nameFile.get("preName"));
    					if (abb != null) {
    						outMra.set("name",abb+nameFile.get("firstName")+" "+nameFile.get("lastName")+" " +
    								remark);
    						remark = "";
    					}
    				 }
    				//------------------------------------------------------------
    				//Gen payment year field
    				//------------------------------------------------------------
            		// The loop matches only policyNo, receiveDate and sequence.
            		boolean detlFound = ipcDetl.great(ipcTran.get("policyType")+ipcTran.get("policyNo")+ipcTran.get("receiveDate")+ipcTran.get("sequence"));
        			// Positioning uses great here, where searchAccData uses equalGreat.
        			while(detlFound && ipcTran.get("policyNo").equals(ipcDetl.get("policyNo")) && 
        					ipcTran.get("receiveDate").equals(ipcDetl.get("receiveDate")) && ipcTran.get("sequence").equals(ipcDetl.get("sequence"))) {
        			    if(ipcDetl.get("cancelFlag").trim().equals("C")){
        			    	//check ถ้า detl บางเลข year น่าจะ cancel ทั้ง transaction
        			    	cancelFlag = true;
        			    	break;
        			    }	
        				// As in searchAccData, years are prepended and any detail with cancel flag
        				// C drops the whole transaction.
        				sYear = ipcDetl.get("payYear") + sYear;
        				detlFound = ipcDetl.next();
        			}
        			if(!cancelFlag){
        				sYear = Service.checkYear(sYear);
        				PlanSpec planspec = PlanSpec.getPlan(indMast.get("planCode"));
        				if(planspec.endowmentYear(indMast.get("insuredAge")).compareTo("30") <= 0){
        					outMra.set("reportType","1");
        				}else{
        					outMra.set("reportType","2");
        				}        				
    					outMra.set("payYear",sYear);
    					outMra.set("amount",ipcTran.get("totalAmount"));
    					outMra.set("interest",ipcTran.get("totalInterest"));
    					outMra.set("ownerBranch",ipcTran.get("ownerBranch"));
    					outMra.insert();			
        			}//---------->cancel flag
            	}
				ipcTranStatus = ipcTran.next();
			}//End While Loop
			System.out.println("temp size = "+outMra.fileSize());
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}finally{
		//---------------------------------------------
		// Close File
		//---------------------------------------------
		   if (ipcTran != null) { ipcTran.close(); }
		   if (ipcDetl != null) { ipcDetl.close(); }
		}//End Try
		return outMra;
	}

	/**
	 * Builds the keyed temporary table under rptservice that searchAccData writes to. Only a
	 * report flag whose first character is 1 fills the layout, and an empty flag throws when its
	 * first character is read.
	 */
	public TempMasic createTemp(String reportFlag) {
		String[] field = null;
		int[] length = null;
		String[] key = null;
		char[] type = null;
		int[] lengthKey = null;

		switch (reportFlag.charAt(0)) {
		case '1':
			field = new String[] { "receiveDate","policyNo","sequence",
 					    		   "name","payYear","amount",
							       "interest","ownerBranch","reportType",
							       "unpaidAmount","payAmount"};
			// Each length belongs to the field at the same position, for example 90 for name and
			// 30 for payYear. Type N is given only to amount, interest, unpaidAmount and
			// payAmount, and T to the rest.
			length = new int[] { 8, 8, 2,  
								 90, 30, 10,
							     9, 3, 1,
							     11,11 };
			// The single key, number 0, is built from receive date, policy number and sequence,
			// the same three values that identify a transaction in the ipc files.
			key = new String[] {"receiveDate", "policyNo", "sequence"};
			type = new char[] { 'T', 'T', 'T', 'T', 'T', 'N', 'N', 'T', 'T', 'N', 'N' };
			lengthKey = new int[] { 2, 2, 2, 2};
			break;
		}
		TempMasic mra = new TempMasic(field, type, length, lengthKey);
		mra.setNoOfKey(1);
		mra.setKey(0, key);
		mra.buildTemp("rptservice");		
		return mra; 
	}

}
