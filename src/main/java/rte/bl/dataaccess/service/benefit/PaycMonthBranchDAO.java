/*
 * Copies the ipctran transactions for one date that one branch submitted into a new timestamped
 * temporary file, skipping any flagged C, and returns that file open. The scan positions in the
 * source by the branch key and reads forward until the first record from another branch. On an
 * error it closes the output and rethrows, and the source is closed on every path.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.Calendar;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class PaycMonthBranchDAO {

	public Mrecord searchPaycBranch(String theCriteria[]) throws Exception {
		Mrecord ipcTran = null;
		Mrecord outMra = null;
		// Only criteria elements 3 (the file date) and 4 (the branch) are read, so an array
		// shorter than five throws an index exception.
		String pDate = theCriteria[3];
		String branch = theCriteria[4];

		try {
			Calendar calendar = Calendar.getInstance();
			long timeStamp = calendar.getTimeInMillis();
			String fileName = "rptpaycond" + Long.toString(timeStamp) + "@rptservice";
			System.out.println("tempName      = " + fileName);
			outMra = CFile.openbuild(fileName);
			System.out.println("tempFile name = " + outMra.name());
			if (Masic.fileStatus("ipctran"+pDate+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcTran");
			}
			ipcTran = CFile.opens("ipctran"+pDate+"@srvservice");
			//---------------------------------------------
			// check key
			//---------------------------------------------
			ipcTran.start(1);
			// After start(1), great(branch) positions the source by key 1 from the branch value.
			// The loop then depends on that branch's records lying together in key order.
			boolean ipcTranStatus = ipcTran.great(branch);
			while (ipcTranStatus) {
				if(branch.trim().equals(ipcTran.get("submitBranch"))){
					if(!ipcTran.get("checkFlag").equals("C")){
						System.out.println(ipcTran.get("policyNo") + " " + ipcTran.get("submitBranch"));
						outMra.set("policyNo",ipcTran.get("policyNo"));
                        outMra.set("planCode",ipcTran.get("planCode"));
						outMra.set("receiveDate",ipcTran.get("receiveDate"));
						outMra.set("amount",ipcTran.get("totalAmount"));
						outMra.set("interest",ipcTran.get("totalInterest"));
						outMra.set("ownerBranch",ipcTran.get("ownerBranch"));
						outMra.insert();
					}					
					ipcTranStatus = ipcTran.next();
				}else{
					// The first record from another branch ends the scan, so records of the same
					// branch that come after it are never read.
					break;
				}
			}//End while
			System.out.println("temp size = " + outMra.fileSize());
		} catch (Exception e) {
			if (outMra != null) { outMra.close(); }
			throw new Exception(e.getMessage());
		}finally{
		//---------------------------------------------
		// Close File
		//---------------------------------------------
		   if (ipcTran != null) { ipcTran.close(); }
		}//End Try
		return outMra;
	}
}
