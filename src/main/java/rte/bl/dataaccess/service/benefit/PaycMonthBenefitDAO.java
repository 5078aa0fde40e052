/*
 * Copies the ipctran transactions for one date into a new temporary output file and returns that
 * file still open, skipping any transaction flagged C. The output file is built first, then the
 * source is checked and read from its first record. The source is closed on every path, but the
 * output is closed only when an error occurs.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.Calendar;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class PaycMonthBenefitDAO {

	public Mrecord searchPaycData(String pDate) throws Exception {
		Mrecord ipcTran = null;
		Mrecord outMra = null;

		try {
			Calendar calendar = Calendar.getInstance();
			long timeStamp = calendar.getTimeInMillis();
			// The millisecond timestamp gives each call its own file name under rptservice.
			String fileName = "rptpaycoffice" + Long.toString(timeStamp) + "@rptservice";
			System.out.println("tempName      = " + fileName);
			outMra = CFile.openbuild(fileName);
			System.out.println("tempFile name = " + outMra.name());
			// A file status below 2 stops the method with an error before the source is opened.
			if (Masic.fileStatus("ipctran"+pDate+"@srvservice") < 2) { 
				   throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")
						   	   +"ipcTran");
			}
			ipcTran = CFile.opens("ipctran"+pDate+"@srvservice");
			boolean ipcTranStatus = ipcTran.first();
			while (ipcTranStatus) {
				if(!ipcTran.get("checkFlag").equals("C")){
					System.out.println("policyNo in ipcTran === "+ipcTran.get("policyNo") + "," + ipcTran.get("receiveDate"));
					outMra.set("policyNo",ipcTran.get("policyNo"));
					outMra.set("planCode",ipcTran.get("planCode"));
					outMra.set("receiveDate",ipcTran.get("receiveDate"));
					outMra.set("amount",ipcTran.get("totalAmount"));
					outMra.set("interest",ipcTran.get("totalInterest"));
					outMra.set("ownerBranch",ipcTran.get("ownerBranch"));
					outMra.insert();
				}
				ipcTranStatus = ipcTran.next();
			}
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
