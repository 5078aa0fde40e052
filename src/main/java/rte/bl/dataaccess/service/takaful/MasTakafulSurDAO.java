/*
 * Scans the policy master for policies with status "O" whose status date falls in the month three
 * months before the given month. For each match it builds a surrender record and inserts it into
 * the shared master file and into a per-month prepare file. The two entry points differ in their
 * plan-code filter and in the takaful type they tag, "O" or "N". For each matched policy, a
 * set*MasterTakafulSur method sets the policy's status to "I" through setORDMaster, calls
 * ReturnSurender, restores the old status and totals the returned amounts. setPrepareTakafulSur
 * then copies that bean into the prepare bean.
 */
package rte.bl.dataaccess.service.takaful;

import java.util.Vector;

import layout.bean.service.takaful.MasTakafulSurBean;
import layout.bean.service.takaful.MasTakafulSurBeanRecord;
import layout.bean.service.takaful.PrepareTakafulSurBean;
import layout.bean.service.takaful.PrepareTakafulSurBeanRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.service.surender.ReturnSurender;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class MasTakafulSurDAO {

	/**
	 * Policy master opened once in the constructor and shared by the scan loops and setORDMaster,
	 * so the lookup and update inside setORDMaster act on the same cursor the loops advance with
	 * next().
	 */
	Mrecord ord;
	/**
	 * Captured when the object is built, so every prepare row written through one instance gets
	 * this same transDate.
	 */
	String sysDate = DateInfo.sysDate();

	public MasTakafulSurDAO() throws Exception {
		ord = CFile.opens("ordmast@mstpolicy");
	}

	/**
	 * Tags rows with type "O" and matches only plan codes NC and ND. It refuses to run when the
	 * month's prepare file already holds an "O" row, so each type is prepared at most once per
	 * month file.
	 */
	public void prepareTakafulSurNCND(String yyyymm, String userID) throws Exception {
		
		System.out.println("***------------- dao prepare O : "+ yyyymm + " "+ userID);
		
		Mrecord prepare;
		if(CFile.isFileExist("preparetakafulsur" + yyyymm +"@newservice")){
			prepare = CFile.opens("preparetakafulsur" + yyyymm +"@newservice");
			// Looks at the first row at or after key "O" and throws only if that row is itself of
			// type "O". An "N" row alone does not block this run.
			if (prepare.equalGreat("O") && "O".equals(prepare.get("takafulType"))) {
				throw new Exception(M.stou("มีการเตรียมข้อมูลแล้ว"));
				
			}
			
		}
		else{
			// When the month's prepare file does not exist yet, it is created here.
			prepare = CFile.openbuild("preparetakafulsur" + yyyymm +"@newservice");
		}
		// One master file serves every month and both types; rows are only inserted into it here.
		Mrecord mas = CFile.openbuild("mastakafulsur@newservice");
		// The window runs from day 01 to day 31 of the month three months before yyyymm. The
		// comparisons below are string comparisons of yyyymmdd values, so day 31 is an upper bound
		// for shorter months too.
		String startDate = DateInfo.nextMonth(yyyymm + "01", -3);
		String endDate = DateInfo.nextMonth(yyyymm + "31", -3);
		
		System.out.println("***------------- start date :"+ startDate + "  end date :"+ endDate);
		// Full scan of the policy master; each matching policy is processed and written before the
		// scan moves on.
		for (boolean status = ord.first(); status;status = ord.next()) {
			System.out.println("***--------------:"+ord.get("policyStatus1"));
			if (ord.get("policyStatus1").equals("O")
					&& (ord.get("planCode").trim().equals("NC")
							|| ord.get("planCode").trim().equals("ND"))
					&& (M.cmps(ord.get("policyStatusDate1"), startDate) >= 0)
					&& (M.cmps(ord.get("policyStatusDate1"), endDate) <= 0)){

				System.out.println("***------- found : " + ord.get("policyNo"));
				// Has a side effect on the current ord row: its status is set to "I" and then
				// restored around the ReturnSurender call.
				MasTakafulSurBean masTakafulBean = setOldMasterTakafulSur(ord, "O", yyyymm, userID);
				
				PrepareTakafulSurBean prepareTakafulSurBean = setPrepareTakafulSur(masTakafulBean);
				
				//mas insert
				Record masReco = MasTakafulSurBeanRecord.getRecord(masTakafulBean);
				// The master insert comes before the prepare insert, so if the prepare insert
				// fails, the policy already has a master row but no prepare row, and the exception
				// stops the scan.
				mas.putBytes(masReco.getBytes());
				if (!mas.insert(masReco))
					throw new Exception("can't insert " + mas.name() + "\n"
							+ mas.lastError());
				//prepare insert
				Record prepareRecr = PrepareTakafulSurBeanRecord.getRecord(prepareTakafulSurBean);
				prepare.putBytes(prepareRecr.getBytes());
				if (!prepare.insert(prepareRecr))
					throw new Exception("can't insert " + prepare.name() + "\n"
							+ prepare.lastError());

			}
		}
	}

	/**
	 * Same flow as prepareTakafulSurNonNCND's sibling but for type "N" and the eight listed plan
	 * codes. The plan check runs before the date check, so every open policy on those plans is
	 * logged even when outside the window.
	 */
	public void prepareTakafulSurNonNCND(String yyyymm, String userID)
			throws Exception {
		
		System.out.println("***------------- dao prepare N : "+ yyyymm + " "+ userID);
		Mrecord prepare;
		if(CFile.isFileExist("preparetakafulsur" + yyyymm +"@newservice")){
			prepare = CFile.opens("preparetakafulsur" + yyyymm +"@newservice");
			if (prepare.equalGreat("N") && "N".equals(prepare.get("takafulType"))) {
				throw new Exception(M.stou("มีการเตรียมข้อมูลแล้ว"));
				
			}
			
		}
		else{
			 prepare = CFile.openbuild("preparetakafulsur" + yyyymm +"@newservice");
		}
		
		Mrecord mas = CFile.openbuild("mastakafulsur@newservice");
		String startDate = DateInfo.nextMonth(yyyymm + "01", -3);
		String endDate = DateInfo.nextMonth(yyyymm + "31", -3);
		for (boolean status = ord.first(); status;status = ord.next()) {
			
			System.out.println("***--------------:"+ord.get("policyStatus1"));			
			if (ord.get("policyStatus1").equals("O")
					&& (ord.get("planCode").trim().equals("BI01")
					|| ord.get("planCode").trim().equals("BW01")
					|| ord.get("planCode").trim().equals("NC01")
					|| ord.get("planCode").trim().equals("ND01")
					|| ord.get("planCode").trim().equals("EN08")
					|| ord.get("planCode").trim().equals("EN09")
					|| ord.get("planCode").trim().equals("WU")
					|| ord.get("planCode").trim().equals("BE01"))){
				
				System.out.println("***-------------- PolicyNo is :"+ord.get("policyNo"));
				// Same three-months-back window as computed above, compared as yyyymmdd strings.
				if ((M.cmps(ord.get("policyStatusDate1"), startDate) >= 0)
						&& (M.cmps(ord.get("policyStatusDate1"), endDate) <= 0)){
					
					System.out.println("***------- found : " + ord.get("policyNo"));
					
					// Uses the variant that tolerates a short or empty ReturnSurender result.
					MasTakafulSurBean masTakafulBean = setNewMasterTakafulSur(ord, "N", yyyymm, userID);
					
					PrepareTakafulSurBean prepareTakafulSurBean = setPrepareTakafulSur(masTakafulBean);
					
					//mas insert
					Record masReco = MasTakafulSurBeanRecord.getRecord(masTakafulBean);
					mas.putBytes(masReco.getBytes());
					if (!mas.insert(masReco))
						throw new Exception("can't insert " + mas.name()
								+ "\n" + mas.lastError());
					//prepare insert
					Record prepareRecr = PrepareTakafulSurBeanRecord.getRecord(prepareTakafulSurBean);
					prepare.putBytes(prepareRecr.getBytes());
					if (!prepare.insert(prepareRecr))
						throw new Exception("can't insert " + prepare.name()
								+ "\n" + prepare.lastError());

				}
			}
		}
		System.out.println("NONAE ");
		System.out.println("****----------- NONAE end loop");
	}

	/**
	 * Expects the ReturnSurender value to hold at least three elements. Element 0 must be a
	 * String[] whose index 2 is the surrender amount. Element 2 must be a Vector of String[] rows
	 * carrying pay at index 3 and interest at index 4.
	 */
	public  MasTakafulSurBean setOldMasterTakafulSur(Mrecord ord,String takafulType,
			String yyyymm, String userID) throws Exception {

		
		// Set "I" for call ReturnSurender method 
		String status =setORDMaster(ord.get("policyNo"), "I");
		
		System.out.println("**------------method cal money : " + ord.get("policyNo")
						+ " " + ord.get("payPeriod") + " "+ ord.get("dueDate"));
		
		
		// The finally block restores the saved status even when ReturnSurender throws, so the
		// policy is not left at "I".
		Result result;
		try {
			result = new ReturnSurender().execute(new Object[] {
				"C", "O", ord.get("policyNo"), ord.get("payPeriod"),
				ord.get("dueDate"), "F", userID, "true", "N", "1", "000" });
		} finally {
			// Set return status for call ReturnSurender method 
			setORDMaster(ord.get("policyNo"), status);
		}

		System.out.println("**-----------------ReturnSurender status : " + result.status());
		Vector vec = (Vector) result.value();
		System.out.println("**-----------vec size :"+ vec.size());
		
		String[] v1 = (String[]) vec.elementAt(0);
		for(int i =0;i<v1.length;i++){
			System.out.println("***-------------- v1 --------"+ i +":"+v1[i]);
		}
		
		// current month, just a 3 month ago 

		String yyyymmP = DateInfo.nextMonth(yyyymm, -3).substring(0, 6);
		// An exact "0" becomes "0.00"; other values are checked for a decimal point further down.
		String surAmount = v1[2];
		if (surAmount.equals("0"))
			surAmount = surAmount + ".00";
		
		System.out.println("**---------------surAmonth : "+ surAmount);

		String sumPay = "0";
		String sumInt = "0";
		Vector vec2 = (Vector) vec.elementAt(2);
		System.out.println("**---------------vec2 size : "+ vec2.size());

		// Sums every row as decimal strings. For example, rows paying 100 and 50.50 with interest
		// 2 and 3 total 150.50 paid and 5 interest.
		for (int i = 0; i < vec2.size(); i++) {
			String[] row = (String[]) vec2.elementAt(i);
			sumPay = M.addnum(sumPay, row[3]);
			sumInt = M.addnum(sumInt, row[4]);
		}
		
		System.out.println("**--------pay : "+sumPay+"   interate :"+sumInt);

		if (sumPay.equals("0"))
			sumPay = sumPay + ".00";
		if (sumInt.equals("0"))
			sumInt = sumInt + ".00";

		MasTakafulSurBean masTakafulBean = MasTakafulSurBean.newInstance();
		masTakafulBean.setTakafulType(takafulType);
		masTakafulBean.setPolicyNo(ord.get("policyNo"));
		masTakafulBean.setPayPeriod(ord.get("payPeriod"));
		// Year comes from the run month, but yyyymm is stored three months back. A January run
		// therefore records the current year with the previous October as yyyymm.
		masTakafulBean.setYear(yyyymm.substring(0, 4));
		masTakafulBean.setDueDate(ord.get("dueDate"));
		masTakafulBean.setPolicyStatusDate1(ord.get("policyStatusDate1"));
		masTakafulBean.setEffectiveDate(ord.get("effectiveDate"));
		masTakafulBean.setSum(ord.get("sum"));
		masTakafulBean.setPlanCode(ord.get("planCode"));
		masTakafulBean.setCalDate(ord.get("policyStatusDate1"));
		// Zero doc number and dates mark the row as unprinted.
		// PrintTakafulNonNCNDDAO.updatePrintLetterTakaful later fills docNo and printDate on the
		// matching master row.
		masTakafulBean.setDocNo("000000");
		masTakafulBean.setChequeDate("00000000");
		masTakafulBean.setPrintDate("00000000");
		masTakafulBean.setYyyymm(yyyymmP);
		// Amounts already containing a point are stored as returned; others go through M.addnum
		// with 2 as the last argument.
		if (surAmount.indexOf(".") >= 0)
			masTakafulBean.setSurAmount(surAmount);
		else
			masTakafulBean.setSurAmount(M.addnum(surAmount, "0", 2));
		if (sumPay.indexOf(".") >= 0)
			masTakafulBean.setPayAmount(sumPay);
		else
			masTakafulBean.setPayAmount(M.addnum(sumPay, "0", 2));

		if (sumInt.indexOf(".") >= 0)
			masTakafulBean.setInterest(sumInt);
		else
			masTakafulBean.setInterest(M.addnum(sumInt, "0", 2));

		masTakafulBean.setUserID(userID);
		
		return masTakafulBean;
		

	}

	/**
	 * Same result as setOldMasterTakafulSur, but each level of the ReturnSurender value is
	 * size-checked. Any missing part leaves its amount at the "0.00" default instead of failing.
	 */
	public MasTakafulSurBean setNewMasterTakafulSur(Mrecord ord,
			String takafulType, String yyyymm, String userID) throws Exception {
		
		
		// Set "I" for call ReturnSurender method 
		String status =setORDMaster(ord.get("policyNo"), "I");

		System.out.println("**-----------I-method cal money : " + ord.get("policyNo")
				+ " " + ord.get("payPeriod") + " "+ ord.get("dueDate"));

		Result result;
		try {
			result = new ReturnSurender().execute(new Object[] {
				"C", "O", ord.get("policyNo"), ord.get("payPeriod"),
				ord.get("dueDate"), "F", userID, "true", "N", "1", "000" });
		} finally {
			// Set return status for call ReturnSurender method 
			setORDMaster(ord.get("policyNo"), status);
		}

		System.out.println("**----------------I-ReturnSurender status : " + result.status());
		Vector vec = (Vector) result.value();
		System.out.println("**-----------vec size :"+ vec.size());
		
		// Defaults used when the result vector is empty or has no payment rows.
		String sumPay = "0.00";
		String sumInt = "0.00";
		String surAmount = "0.00";

		String yyyymmP = DateInfo.nextMonth(yyyymm, -3).substring(0, 6);

		if (vec.size() > 0) {
			String[] v1 = (String[]) vec.elementAt(0);
			
			for(int i =0;i<v1.length;i++){
				System.out.println("***-------------- v1 --------"+ i +":"+v1[i]);
			}

			surAmount = v1[2];
			if (surAmount.equals("0"))
				surAmount = surAmount + ".00";
			
			System.out.println("**---------------surAmonth : "+ surAmount);

			// The payment rows are read only when a third element exists; otherwise pay and
			// interest stay at "0.00" while the surrender amount may still be set.
			if (vec.size() > 2) {
				Vector vec2 = (Vector) vec.elementAt(2);

				System.out.println("**---------------vec2 size : "+ vec2.size());

				if (vec2.size() > 0) {
					for (int i = 0; i < vec2.size(); i++) {
						String[] row = (String[]) vec2.elementAt(i);
						sumPay = M.addnum(sumPay, row[3]);
						sumInt = M.addnum(sumInt, row[4]);
					}
					if (sumPay.equals("0"))
						sumPay = sumPay + ".00";
					if (sumInt.equals("0"))
						sumInt = sumInt + ".00";
				}
			}
		}

		System.out.println("**--------pay : "+sumPay+"   interate :"+sumInt);

		MasTakafulSurBean masTakafulBean = MasTakafulSurBean.newInstance();
		masTakafulBean.setTakafulType(takafulType);
		masTakafulBean.setPolicyNo(ord.get("policyNo"));
		masTakafulBean.setPayPeriod(ord.get("payPeriod"));
		masTakafulBean.setYear(yyyymm.substring(0, 4));
		masTakafulBean.setDueDate(ord.get("dueDate"));
		masTakafulBean.setPolicyStatusDate1(ord.get("policyStatusDate1"));
		masTakafulBean.setEffectiveDate(ord.get("effectiveDate"));
		masTakafulBean.setSum(ord.get("sum"));
		masTakafulBean.setPlanCode(ord.get("planCode"));
		masTakafulBean.setCalDate(ord.get("policyStatusDate1"));
		masTakafulBean.setDocNo("000000");
		masTakafulBean.setChequeDate("00000000");
		masTakafulBean.setPrintDate("00000000");
		masTakafulBean.setYyyymm(yyyymmP);
		if (surAmount.indexOf(".") >= 0)
			masTakafulBean.setSurAmount(surAmount);
		else
			masTakafulBean.setSurAmount(M.addnum(surAmount, "0", 2));

		if (sumPay.indexOf(".") >= 0)
			masTakafulBean.setPayAmount(sumPay);
		else
			masTakafulBean.setPayAmount(M.addnum(sumPay, "0", 2));
		if (sumInt.indexOf(".") >= 0)
			masTakafulBean.setInterest(sumInt);
		else
			masTakafulBean.setInterest(M.addnum(sumInt, "0", 2));

		masTakafulBean.setUserID(userID);
		
		return masTakafulBean;
	}

	/**
	 * Returns the previous policyStatus1 so the caller can restore it. For a policy not found it
	 * returns "" and updates nothing; the restoring call then finds nothing either.
	 */
	String setORDMaster(String policyNo, String status) throws Exception {

		String oldStatus = "";
		// Positions the shared ord cursor on the policy; a failed update throws, which skips the
		// surrender call for that policy.
		if (ord.equal(policyNo)) {
			
			System.out.println("***----- NAE UP STATUS : " + policyNo);
			
			oldStatus = ord.get("policyStatus1");
			ord.set("policyStatus1", status);
			if (!ord.update()) {
				throw new Exception("cannot update master ord : " + policyNo);
			}
		}
		return oldStatus;
	}
	
	/**
	 * Copies the amounts and keys of the master bean and stamps transDate with the instance's
	 * sysDate, so both inserted rows carry identical figures.
	 */
	public PrepareTakafulSurBean setPrepareTakafulSur(MasTakafulSurBean masTakafulBean)
	throws Exception{
		PrepareTakafulSurBean prepareTakafulSurBean = PrepareTakafulSurBean.newInstance();
		
		prepareTakafulSurBean.setTakafulType(masTakafulBean.getTakafulType());
		prepareTakafulSurBean.setPolicyNo(masTakafulBean.getPolicyNo());
		prepareTakafulSurBean.setPayPeriod(masTakafulBean.getPayPeriod());
		prepareTakafulSurBean.setDueDate(masTakafulBean.getDueDate());
		prepareTakafulSurBean.setYyyymm(masTakafulBean.getYyyymm());
		prepareTakafulSurBean.setSurAmount(masTakafulBean.getSurAmount());
		prepareTakafulSurBean.setPayAmount(masTakafulBean.getPayAmount());
		prepareTakafulSurBean.setInterest(masTakafulBean.getInterest());
		prepareTakafulSurBean.setTransDate(sysDate);
		prepareTakafulSurBean.setUserID(masTakafulBean.getUserID());
		
		return prepareTakafulSurBean;
	}

}
