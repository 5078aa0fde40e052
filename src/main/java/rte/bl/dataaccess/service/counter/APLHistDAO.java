/*
 * Moves one policy's APL benefit records for one pay date between the active master/detail files
 * and their history files, in either direction, and reads the history back for display. Each move
 * scans master rows by the key policyType+policyNo+payDate. For each master row it copies the
 * matching detail rows, inserting each copy before deleting its source, and then does the same for
 * the master row. All four Mrecord fields are shared, and each public method reopens the files it
 * uses. searchHistory also calls findPeriod to read the pay period from the policy master file.
 */
package rte.bl.dataaccess.service.counter;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class APLHistDAO {
	Mrecord hisMast;
	Mrecord hisDetl;
	Mrecord mast;
	Mrecord detl;
	/**
	 * Set once when the object is created, so every moveDate written by moveDataToHist is this
	 * instance's creation date, not the date of the call.
	 */
	String sysDate = DateInfo.sysDate();

	public APLHistDAO() {
	}

	/**
	 * Returns "OK" when at least one master row was moved and an empty string when none matched. A
	 * failed insert throws with the file's lastError.
	 */
	public String moveDataToHist(String policyType,String policyNo, String payDate)
			throws Exception {
		System.out.println("----------------------> APLHistDAO moveDataToHist <-----------------------------");
		System.out.println("policyType " + policyType + " policyNo " + policyNo + " payDate "
				+ payDate);
		String moveSuccess = "";
		mast = Masic.opens("aplbenefitmast@newservice");
		detl = Masic.opens("aplbenefitdetl@newservice");
		hisMast = Masic.opens("hisaplbenefitmast@newservice");
		hisDetl = Masic.opens("hisaplbenefitdetl@newservice");

		System.out.println("openfile success mast size" + mast.fileSize() + " detl size "
				+ detl.fileSize());
		// The key is the plain concatenation policyType+policyNo+payDate. The loop then re-checks
		// all three fields on each record, so the scan ends at the first record of another policy
		// or date.
		boolean fMast = mast.equalGreat(policyType+policyNo+payDate);
		while (fMast && mast.get("policyType").equals(policyType) && mast.get("policyNo").equals(policyNo) && mast.get("payDate").equals(payDate)) {
			System.out.println("in mast ");
			hisMast.set("policyType", mast.get("policyType"));	
			hisMast.set("policyNo", mast.get("policyNo"));
			hisMast.set("payDate", mast.get("payDate"));
			hisMast.set("moveDate", sysDate);
			hisMast.set("policyStatus1", mast.get("policyStatus1"));
			hisMast.set("policyStatusDate1", mast.get("policyStatusDate1"));
			hisMast.set("policyStatus2", mast.get("policyStatus2"));
			hisMast.set("policyStatusDate2", mast.get("policyStatusDate2"));
			hisMast.set("payPeriod", mast.get("payPeriod"));
			hisMast.set("mode", mast.get("mode"));
			hisMast.set("EM", mast.get("EM"));
			hisMast.set("paycondYear", mast.get("paycondYear"));
			hisMast.set("loanAmount", mast.get("loanAmount"));
			hisMast.set("loanDate", mast.get("loanDate"));
			hisMast.set("loanDueDate", mast.get("loanDueDate"));

			// Details are found with the same three-part key, so only the detail rows of this
			// payment move with the master row.
			boolean fDetl = detl.equalGreat(policyType+policyNo+payDate);
			while (fDetl && detl.get("policyType").equals(policyType) && detl.get("policyNo").equals(policyNo) && detl.get("payDate").equals(payDate)) {
				hisDetl.set("policyType", detl.get("policyType"));
				hisDetl.set("policyNo", detl.get("policyNo"));
				hisDetl.set("payDate", detl.get("payDate"));
				hisDetl.set("moveDate", sysDate);
				hisDetl.set("payType", detl.get("payType"));
				hisDetl.set("payYear", detl.get("payYear"));
				hisDetl.set("rightDate", detl.get("rightDate"));
				hisDetl.set("amount", detl.get("amount"));
				hisDetl.set("payAmount", detl.get("payAmount"));
				hisDetl.set("unpaidAmount", detl.get("unpaidAmount"));
				hisDetl.set("interest", detl.get("interest"));
				hisDetl.set("year", detl.get("year"));
				hisDetl.set("day", detl.get("day"));
				hisDetl.set("interestRate", detl.get("interestRate"));
				hisDetl.set("fromApl", detl.get("fromApl"));
				// The insert comes before the delete, so a source row is removed only after its
				// history copy has been written.
				if (!hisDetl.insert()) {
					throw new Exception("hisaplbenefitdetl lastError = "
							+ hisDetl.lastError());
				}
				detl.delete();
				fDetl = detl.next();
			}// end detl

			// The master row is written after all of its details, so a detail failure throws
			// before the master row is moved.
			if (!hisMast.insert()) {
				throw new Exception("hisaplbenefitmast lastError = "
						+ hisMast.lastError());
			}
			mast.delete();
			moveSuccess = "OK";
			fMast = mast.next();
		}// mast
		return moveSuccess;
	}

	/**
	 * Copies history rows back to the active files and deletes them from history. moveDate is not
	 * copied back because no such field is set on the active records here. Returns "OK" or an
	 * empty string by the same rule as moveDataToHist.
	 */
	public String moveDataToAplMain(String policyType ,String policyNo, String payDate)
			throws Exception {
		System.out.println("----------------------> APLHistDAO moveDataToAplMain <-----------------------------");
		System.out.println("policyNo " + policyNo + " payDate "
				+ payDate);
		String moveSuccess = "";
		mast = Masic.opens("aplbenefitmast@newservice");
		detl = Masic.opens("aplbenefitdetl@newservice");
		hisMast = Masic.opens("hisaplbenefitmast@newservice");
		hisDetl = Masic.opens("hisaplbenefitdetl@newservice");

		System.out.println("openfile success hisMast size" + hisMast.fileSize() + " hisDetl size "
				+ hisDetl.fileSize());
		boolean fhistMast = hisMast.equalGreat(policyType+policyNo+payDate);
		while (fhistMast && hisMast.get("policyType").equals(policyType) && hisMast.get("policyNo").equals(policyNo) && hisMast.get("payDate").equals(payDate)) {
			mast.set("policyType", hisMast.get("policyType"));
			mast.set("policyNo", hisMast.get("policyNo"));
			mast.set("payDate", hisMast.get("payDate"));
			mast.set("policyStatus1", hisMast.get("policyStatus1"));
			mast.set("policyStatusDate1", hisMast.get("policyStatusDate1"));
			mast.set("policyStatus2", hisMast.get("policyStatus2"));
			mast.set("policyStatusDate2", hisMast.get("policyStatusDate2"));
			mast.set("payPeriod", hisMast.get("payPeriod"));
			mast.set("mode", hisMast.get("mode"));
			mast.set("EM", hisMast.get("EM"));
			mast.set("paycondYear", hisMast.get("paycondYear"));
			mast.set("loanAmount", hisMast.get("loanAmount"));
			mast.set("loanDate", hisMast.get("loanDate"));
			mast.set("loanDueDate", hisMast.get("loanDueDate"));
			boolean fhistDetl = hisDetl.equalGreat(policyType+policyNo+payDate);
			while (fhistDetl && hisDetl.get("policyType").equals(policyType) && hisDetl.get("policyNo").equals(policyNo) && hisDetl.get("payDate").equals(payDate)) {
				detl.set("policyType", hisDetl.get("policyType"));
				detl.set("policyNo", hisDetl.get("policyNo"));
				detl.set("payDate", hisDetl.get("payDate"));
				detl.set("payType", hisDetl.get("payType"));
				detl.set("payYear", hisDetl.get("payYear"));
				detl.set("rightDate", hisDetl.get("rightDate"));
				detl.set("amount", hisDetl.get("amount"));
				detl.set("payAmount", hisDetl.get("payAmount"));
				detl.set("unpaidAmount", hisDetl.get("unpaidAmount"));
				detl.set("interest", hisDetl.get("interest"));
				detl.set("year", hisDetl.get("year"));
				detl.set("day", hisDetl.get("day"));
				detl.set("interestRate", hisDetl.get("interestRate"));
				detl.set("fromApl", hisDetl.get("fromApl"));
				if (!detl.insert()) {
					throw new Exception("aplbenefitdetl lastError = "
							+ detl.lastError());
				}
				hisDetl.delete();
				fhistDetl = hisDetl.next();
			}// end detl

			if (!mast.insert()) {
				throw new Exception("aplbenefitmast lastError = "
						+ mast.lastError());
			}
			hisMast.delete();
			moveSuccess = "OK";
			fhistMast = hisMast.next();
		}// mast
		return moveSuccess;
	}
	
	/**
	 * Returns one Vector per history master row of the policy. Element 0 is a String[9] holding
	 * policyNo, payPeriod, mode, loanDate, loanAmount, loanDueDate, EM, paycondYear and payDate.
	 * Element 1 is a Vector of String[7] detail rows. Throws instead of returning an empty result.
	 */
	public Vector searchHistory(String policyType, String policyNo) throws Exception{
		hisMast = Masic.opens("hisaplbenefitmast@newservice");
		hisDetl = Masic.opens("hisaplbenefitdetl@newservice");
		
		System.out.println("search histMast.size" + hisMast.fileSize() + " hisDetl " + hisDetl.fileSize());
		Vector result = new Vector();
		
		// Looked up once, so every entry shares the current pay period from the policy master
		// rather than a value stored in history.
		String payPeriod = findPeriod(policyType,policyNo);
		System.out.println("payPeriod "+payPeriod);
		// The key has no payDate, so the scan covers every pay date of the policy.
		boolean fhistMast = hisMast.equalGreat(policyType+policyNo);
		while (fhistMast && hisMast.get("policyType").equals(policyType) && hisMast.get("policyNo").equals(policyNo)) {	
			System.out.println("search hist for");
			String mastData[] = new String[9];
			mastData[0] = policyNo;
			mastData[1] = payPeriod;
			mastData[2] = hisMast.get("mode");
			mastData[3] = hisMast.get("loanDate");
			mastData[4] = hisMast.get("loanAmount");
			mastData[5] = hisMast.get("loanDueDate");
			mastData[6] = hisMast.get("EM");
			mastData[7] = hisMast.get("paycondYear");
			mastData[8] = hisMast.get("payDate");
			
			Vector detailVector = new Vector();
			boolean fDetl = hisDetl.equalGreat(policyType+policyNo+hisMast.get("payDate"));
			while (fDetl && hisDetl.get("policyType").equals(policyType) && hisDetl.get("policyNo").equals(policyNo) && hisDetl.get("payDate").equals(hisMast.get("payDate"))) {
				
				String detlData[] = new String[7];
						
				detlData[0] = hisDetl.get("payType");
				detlData[1] = hisDetl.get("payYear");
				detlData[2] = hisDetl.get("rightDate");
				detlData[3] = hisDetl.get("amount");
				// unpaidAmount sits at index 4, before payAmount at index 5, which is the reverse
				// of the order in moveDataToHist, so callers must read by these indexes.
				detlData[4] = hisDetl.get("unpaidAmount");
				detlData[5] = hisDetl.get("payAmount");
				detlData[6] = hisDetl.get("interest");
				
				detailVector.addElement(detlData);
				
				fDetl = hisDetl.next();
			}
			
			Vector vector = new Vector();
			vector.addElement(mastData);
			vector.addElement(detailVector);
			result.addElement(vector);
			
			fhistMast = hisMast.next();
		}
		if (result.isEmpty()) {
			throw new Exception(M.stou("ไม่มีข้อมูล"));
		}
		return result;
	}
	
	// Returns the policy's payPeriod from its master file, or "0000" when the policy is not found.
	public String findPeriod(String policyType, String policyNo){
		String payPeriod = "";
		String mastFile = "";
		// Only I, O and W name a master file; any other type leaves mastFile empty.
		switch (policyType) {
		case "I":
			mastFile = "indmast";
			break;
		case "O":
			mastFile = "ordmast";
			break;
		case "W":
			mastFile = "whlmast";
			break;
		}

		Mrecord tmp = Masic.opens(mastFile+ "@mstpolicy");
		// Master files are looked up by policyNo alone, without the type prefix used for the APL
		// files.
		boolean f = tmp.equal(policyNo);
		
		if(f){
			payPeriod = tmp.get("payPeriod");
		}else{
			payPeriod = "0000";
		}
		return payPeriod;
	}
}
