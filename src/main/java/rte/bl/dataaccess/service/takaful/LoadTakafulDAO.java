/*
 * Loads one period's takaful surrender letters into a transaction file and reads them back for
 * printing. readTakafulLetter copies every prepare row of one type into transtakafulsur for the
 * period, adding bank and cheque fields from the master file, and refuses to load a type twice.
 * findPrintTakaful lists the loaded rows of a type with owner name and amounts. The period forms
 * the file name suffix, and its first four characters are taken as the year. The three record
 * fields are reassigned by each call.
 */
package rte.bl.dataaccess.service.takaful;

import java.util.ArrayList;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class LoadTakafulDAO {
	Mrecord pFile,tFile,mFile;

	public String readTakafulLetter(String tType, String period) throws Exception {
		String count = "0";
		String fileTrans = "";
		System.out.println("year "+ period); 
		
		fileTrans = "transtakafulsur" + period+"@newservice";
		// An existing file that already holds a row of this type means the type was loaded, so the
		// call throws; a missing file is built empty.
		if(CFile.isFileExist(fileTrans)){
			tFile = CFile.opens(fileTrans);
			if (tFile.equalGreat(tType)
					&& tType.equals(tFile.get("takafulType"))) {
				throw new Exception(M
						.stou("มีการโหลดข้อมูลแล้ว"));
			}
		}else{
			tFile = CFile.openbuild(fileTrans);
		}
		
		
		pFile = Masic.opens("preparetakafulsur" + period+"@newservice");
		
		mFile = Masic.opens("mastakafulsur@newservice");

			// For the period 256003 used in main, year becomes 2560.
			String year = period.substring(0, 4);

			System.out.println("readTakaful" + tType + " " + period); 

			boolean success;
			// Returns the string NO instead of a count when the file already holds a row of this
			// type.
			if(tFile.equalGreat(tType)
					&& tFile.get("takafulType").equals(tType)){
				return "NO";
			}
			success = pFile.equalGreat(tType);
			for (; success && pFile.get("takafulType").equals(tType); success = pFile.next()) {
				System.out.println("pFile"); 
				tFile.initRecord();
				tFile.set("takafulType", pFile.get("takafulType"));
				tFile.set("policyNo", pFile.get("policyNo"));
				tFile.set("payPeriod", pFile.get("payPeriod"));
				tFile.set("year", year);
				tFile.set("dueDate", pFile.get("dueDate"));
				tFile.set("yyyymm", pFile.get("yyyymm"));

				tFile.set("surAmount", pFile.get("surAmount"));
				tFile.set("payAmount", pFile.get("payAmount"));
				tFile.set("interest", pFile.get("interest"));

				// Matches the master row by type, policy and year; when none matches, no bank or
				// cheque field is taken from the master.
				if (mFile.equalGreat(tFile.get("takafulType")
						+ tFile.get("policyNo") + tFile.get("year"))
						&& (tFile.get("takafulType") + tFile.get("policyNo") + tFile.get("year"))
								.equals(mFile.get("takafulType") + mFile.get("policyNo") + mFile.get("year"))) {
					System.out.println("mFile");
					// Type N rows get blank bank and cheque fields; other types take them from the
					// master row of the same type, policy and year.
					if (tFile.get("takafulType").equals("N")) {
						tFile.set("bankCode", "");
						tFile.set("bankBranch", "");
						tFile.set("chequeNo", "");
						tFile.set("chequeDate", "");
					} else {
						tFile.set("bankCode", mFile.get("bankCode"));
						tFile.set("bankBranch", mFile.get("bankBranch"));
						tFile.set("chequeNo", mFile.get("chequeNo"));
						tFile.set("chequeDate", mFile.get("chequeDate"));
					}
				}
				// A failed insert is only logged and is not counted.
				if(!tFile.insert()){ System.out.println("transtakafulsur lastError = "+ tFile.lastError()); }
				else count = M.addnum(count, "1");
			}
		// count is a decimal string advanced by M.addnum, so it is "0" when no row was inserted
		// and "3" after three inserts.
		return count;
	}
	
	public ArrayList<String[]> findPrintTakaful(String type,
			String period)
			throws Exception {

		tFile = CFile.openbuild("transtakafulsur" + period+"@newservice");

		Mrecord ordFile = Masic.opens("ordmast@mstpolicy");
		Mrecord nameFile = Masic.opens("name@mstperson");
		
			boolean success;

			ArrayList<String[]> oldTak = new ArrayList<String[]>();

			String policyNo = "", preName = "", fName = "", lName = "", statusDate = "";

			success = tFile.equalGreat(type);
			for (; success && tFile.get("takafulType").equals(type); success = tFile.next()) {
				// Values are reset for each row, so a policy missing from ordmast is still listed
				// with its amounts but blank number, names and status date.
				policyNo = ""; preName = ""; fName = ""; lName = ""; statusDate = "";
				if (ordFile.equal(tFile.get("policyNo"))) {
					policyNo = ordFile.get("policyNo");
					if (nameFile.equal(ordFile.get("nameID"))) {
						preName = nameFile.get("preName");
						fName = nameFile.get("firstName");
						lName = nameFile.get("lastName");
					}
					statusDate = ordFile.get("policyStatusDate1");
				}
	
				String sur1 = tFile.get("surAmount");
				String pay1 = tFile.get("payAmount");
				// Total is surAmount plus payAmount, added by M.addnum with the argument 2.
				String total = M.addnum(sur1, pay1, 2);
	
				// Each row array holds, in order, policy number, prename, first name, last name,
				// status date, surrender amount, pay amount and total.
				oldTak.add(new String[] { policyNo, preName, fName, lName,
						statusDate, sur1, pay1, total });
			}
		return oldTak;
	}
	
	public static void main(String[] args) {
		try {
			String count = new LoadTakafulDAO().readTakafulLetter("O", "256003");
			System.out.println("success count " +count);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

}
