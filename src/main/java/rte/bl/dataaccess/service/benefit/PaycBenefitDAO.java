/*
 * Builds a report work file of paid benefit claims for one accounting date and branch. searchData
 * scans the svdp file for that date and keeps lines that pass the pay-type, consider-flag, dcFlag
 * and account-branch checks. It folds the kept lines into a freshly built temp file keyed by
 * policy number and transaction date, and returns that file.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.Calendar;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.AccDateInfo;

public class PaycBenefitDAO {
	public PaycBenefitDAO() {
	}

	public Mrecord	searchData(String[] data) throws Exception {
		Mrecord indmastFile = null;
		Mrecord paycmastFile = null;
		Mrecord svdpFile = null;
		
		/*key*/
		String branch	= data[3];
		// data is positional: 3 is the branch, 4 the accounting date and 7 the mode; mode pay
		// keeps considerFlag P, and any other mode keeps V.
		String accDate = data[4];
		 String mode = data[7];
		Mrecord tempFile = null;
		
		try {
			System.out.println("====================AccDate :"+accDate+"===========================");
			
			System.out.println("  START .. "+getClass().getName() );
			
			
			
			//open  temp 
			long nTime = Calendar.getInstance().getTimeInMillis();
			// The current time in milliseconds gives each run its own temp file name.
			String tempName = "rptpaycdivclaim"+Long.toString(nTime)+"@rptservice";
			System.out.println("tempName      = "+tempName);
			 tempFile  = CFile.openbuild(tempName);
			System.out.println("tempFile name = "+tempFile.name());

		System.out.println("cheera");
		
				
		// An svdp status below 2 stops the run before the other files are opened.
		if(Masic.fileStatus("svdp" + accDate + "@srvservice") < 2)
		{
			throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+"svdp");
		}
		svdpFile = CFile.opens("svdp"+accDate+"@srvservice");
		
		
		indmastFile = CFile.opens("indmast@mstpolicy");
		paycmastFile = CFile.opens("paycmastind@mstpolicy");
		Mrecord acFile = CFile.opens("ac"+accDate+"@acpay");
		acFile.start(3);
		Mrecord acBFile = CFile.opens("ac"+AccDateInfo.branchAccDate(accDate)+"@cbranch");
		acBFile.start(3);
		System.out.println("cheera open finish");
		
		boolean go = svdpFile.first();
		while (go) {
			System.out.println("cheera 2 ");
			// charAt(0) on an empty flag throws StringIndexOutOfBoundsException, which the catch
			// turns into a plain Exception.
			if (svdpFile.get("payType").charAt(0) == 'P') {
				if (mode.trim().equals("pay")) {
					System.out.println(" che 11111");
					if (svdpFile.get("considerFlag").charAt(0) != 'P') {
						go = svdpFile.next();
						continue;
					}
				} else {
					if (svdpFile.get("considerFlag").charAt(0) != 'V') {
						go = svdpFile.next();
						continue;
					}
				}
				//filter C only
				if (svdpFile.get("dcFlag").charAt(0) == 'C') {
					
					if(indmastFile.equal(svdpFile.get("policyNo"))){
						// have at individual policy
						if (acFile.equal(svdpFile.get("referenceNo")) && acFile.get("payDate").equals(svdpFile.get("accountDate"))) {
								if(!branch.equals("938")){
									// Each skip advances the cursor itself before continue,
									// because the next() at the end of the loop is not reached.
									go = svdpFile.next();
									continue;
								}
						} else {
							if (acBFile.equal(svdpFile.get("referenceNo"))
									&& acBFile.get("payDate")
											.equals(svdpFile.get("accountDate"))) {
								if ( branch.equals(acBFile
										.get("branch"))) {
								
								} else {
									go = svdpFile.next();
									continue;
								}

							} else {
								System.out.println(this.getClass().getName()
										+ ":Error Not found account... referenceNo="
										+ svdpFile.get("referenceNo")
										+ " policyNo ="
										+ svdpFile.get("policyNo"));
								go = svdpFile.next();
								continue;

							}
						}
					
					//update to temp
					
					if(tempFile.equal(svdpFile.get("policyNo")+svdpFile.get("transactionDate"))){
						// A later line for the same policy and transaction date merges into the
						// existing row: pay years are joined with the new one first, e.g. 05 and
						// existing 04 give 0504, and amount and interest are added.
						String payYear = svdpFile.get("payYear")+tempFile.get("payYear");
						String amt = M.addnum(svdpFile.get("amount"),tempFile.get("amount"));
						String interest1 = M.addnum(svdpFile.get("interest"), tempFile.get("interest"));
						tempFile.set("payYear",payYear);
						tempFile.set("amount",amt);
						tempFile.set("interest",interest1);
						tempFile.update();
					} else {
						// A new row takes its submit branch from paycmastind for the line's policy
						// and pay year, or three spaces when none is found.
						if(paycmastFile.equal(svdpFile.get("policyNo")
								+ svdpFile.get("payYear"))){
							tempFile.set("submitBranch",
									paycmastFile.get("branch"));
						} else {
							tempFile.set("submitBranch",
									"   ");
						}
						tempFile.set("policyNo",svdpFile.get("policyNo"));
							tempFile.set("transactionDate",svdpFile.get("transactionDate"));
							tempFile.set("payYear",svdpFile.get("payYear"));
							tempFile.set("amount" ,
									svdpFile.get("amount"));
							tempFile.set("interest" ,
									svdpFile.get("interest"));
							tempFile.insert();
						
					}
					}
				}
			}
			go = svdpFile.next();
		}
	
		} catch (Exception e) {
			// Failures are rethrown carrying only the message. Source files are closed in finally,
			// and the temp file, which is returned on success, is closed here.
			e.printStackTrace(System.out);
			if (tempFile != null) tempFile.close();
			throw new Exception(e.getMessage());	
		} finally {
			if (svdpFile != null) {
				svdpFile.close();
			}
			
			if (indmastFile != null) {
				indmastFile.close();
			}
			if (paycmastFile != null) {
				paycmastFile.close();
			}
		
          
		}
		
        // The temp file is returned still open, so closing it is up to the caller.
        return tempFile;
	}
	
	
}
