/*
 * Builds temporary report files of APL benefit lines from the pc transaction files.
 * prepareAccDateData scans ipctran for one submit branch and period key. For each transaction that
 * passes the status, not-benefit and branch filters it writes one temp row holding a report type,
 * the insured's name with a status remark, the joined pay years, detail sums from ipcdetl, and
 * unpaid and paid amounts from aplbenefitdetl. For branch "000" it then appends branch 938 rows
 * through prepare938. prepareDailyData does the same for a single receive date using half-month
 * files, and createTemp and createTempDaily define the row layouts the prepare methods fill.
 */
package rte.bl.dataaccess.service.benefit;

import insure.PlanSpec;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.prename.Prename;
import utility.service.Service;

/**
 * Stateless: every method opens its own files and any temp it builds, so the methods share no
 * fields and can be called in any order.
 */
public class PaycDailyBenefitDAO {

	/**
	 * Reads data[3] as the branch, data[4] as the period key in the file names, and data[6] as the
	 * plan code. It returns the temp's record, whose layout comes from createTemp. Any failure is
	 * rethrown as a new Exception carrying only the message, after the files are closed.
	 */
	public Mrecord prepareAccDateData(String [] data) throws Exception {

		TempMasic temp = null;
		Mrecord indRec = null;
		Mrecord nameRec = null;
		Mrecord pcTran = null;
		Mrecord svdpRec = null;
		Mrecord pcDetl = null;
		Mrecord benefit = null;
		Mrecord notBenefit = null;

		// type and branch both start from data[3]. type is turned into a layout code below, while
		// branch keeps the raw code used as the ipctran search key.
		String type = data[3];
		String branch = data[3];

		String accDate = data[4];
		String planCode = data[6];

		String policy = data[7];
		String remark = "";
		String chequeStatus;
		String sumUnpaidAmount;
		String sumPayAmount;
		boolean aplB = false;
		boolean notBenefitB = false;

		// Both optional-file flags start true and are only cleared when the matching file's status
		// shows it as unavailable.
		sumUnpaidAmount = "0.00";
		aplB = true;
		notBenefitB = true;
		boolean ok = false;

		try {
			System.out.println("====================AccDate PaycDaily===========================");

			// "000" selects the H layout, which adds a transactionType field; any other branch
			// code selects B. For example, "101" gives "B".
			type = (type.equals("000"))? "H" : "B";

			// The temp is built before the file checks, so it already exists if one of the checks
			// below throws.
			temp = createTemp(type);

			System.out.println("before open file");

			// ipctran and ipcdetl are required, and a status below 2 aborts the run with the file
			// name appended to the message. These checks run before any Mrecord is opened, so the
			// finally block then has nothing to close.
			if (Masic.fileStatus("ipctran"+accDate+"@srvservice")<2)
				throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"ipcTran");

			if (Masic.fileStatus("ipcdetl"+accDate+"@srvservice")<2)
				throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"ipcDetl");

			// aplbenefitdetl is optional. Without it, benefit stays null and every row keeps
			// unpaidAmount and payAmount at "0.00".
			if (Masic.fileStatus("aplbenefitdetl"+accDate+"@newservice")<2){
				aplB = false;
			}

			// Only the first six characters of accDate name this file, so one not-benefit file
			// serves every longer period key in that month.
			if (Masic.fileStatus("aplnotbenefit"+accDate.substring(0,6)+"@newservice")<2){
				notBenefitB = false;
			}

			// indmast and name are opened without a status check, unlike the period files.
			indRec = CFile.opens("indmast@mstpolicy");
			nameRec = CFile.opens("name@mstperson");

			pcTran = CFile.opens("ipctran"+accDate+"@srvservice");
			svdpRec = CFile.opens("svdp"+accDate+"@srvservice");
			pcDetl = CFile.opens("ipcdetl"+accDate+"@srvservice");

			// start(1) is applied to ipctran before the branch search. The loop below stops at the
			// first record whose submitBranch differs, so it depends on that key keeping a
			// branch's records together.
			pcTran.start(1);
			if (aplB)
				benefit = Masic.opens("aplbenefitdetl"+accDate+"@newservice");
			if (notBenefitB){
				// this file is kept per year and month only
				notBenefit = Masic.opens("aplnotbenefit"+accDate.substring(0,6)+"@newservice");
			}

			System.out.println("open pctran file "+accDate+" OK...........1");

			System.out.println("before ipctran");

			// ok is true only when the search finds a record; false skips the loop and leaves the
			// temp empty for this branch.
			ok = pcTran.great(branch);

			// branch is trimmed for the comparison, so a padded code still matches the stored
			// submitBranch.
			while (ok && branch.trim().equals(pcTran.get("submitBranch"))) {

				// ok stays false until pcTran.next() at the bottom of the loop. That call is the
				// only way the loop advances.
				ok = false;             //reset
				chequeStatus = "";

				// A transaction is skipped when policyStatus1 is "G", when checkFlag is "C", or
				// when the policy is absent from indmast. A successful equal also positions
				// indRec, and later lines read planCode, insuredAge, policyStatus1 and nameID from
				// it.
				if (!pcTran.get("policyStatus1").trim().equals("G"))
					if (!pcTran.get("checkFlag").trim().equals("C"))
						if (indRec.equal(pcTran.get("policyNo"))) {

							// Plan code "MC" drops only transfer ("T") transactions of branch 938.
							// Any other plan code instead drops branch 938 policies whose status
							// pair is "M" and "C".
							if (planCode.equals("MC")){
								if (!(branch.equals("938") && pcTran.get("transactionType").equals("T"))){
									// A policy is excluded when the not-benefit file is open and a
									// search on ownerBranch+"O"+policyNo lands on a record with
									// the same policyNo. The policyNo check is needed because the
									// search can land on the next policy's record.
									if (!(notBenefitB && notBenefit.great(pcTran.get("ownerBranch")+"O"+pcTran.get("policyNo")) && notBenefit.get("policyNo").equals(pcTran.get("policyNo")))){

										// The new record is only written by temp.insert() below,
										// so a transaction that ends up cancelled or zero leaves
										// no row.
										temp.newRecord();

										// endowYear is compared with "30" as text, so the split
										// assumes two-digit values. For example, "25" gives the
										// lower report type and "35" the higher.
										String endowYear = PlanSpec.getPlan(indRec.get("planCode")).endowmentYear(indRec.get("insuredAge"));

										// In the H layout a "T" transaction gets report type 3 or
										// 4, and any other transaction type is stored as "F" with
										// report type 1 or 2. The B layout has no transactionType
										// field and uses only 1 or 2.
										if (type.equals("H")) {
											if (pcTran.get("transactionType").equals("T")) {
												temp.set("transactionType","T");
												if (endowYear.compareTo("30")<=0){
													temp.set("reportType","3");
												}
												else {
													temp.set("reportType","4");
												}
											}
											else {
												temp.set("transactionType","F");
												if (endowYear.compareTo("30")<=0){
													temp.set("reportType","1");
												}
												else {
													temp.set("reportType","2");
												}
											}
										}
										else {                //type = "B"
											if (endowYear.compareTo("30")<=0){
												temp.set("reportType","1");
											}
											else {
												temp.set("reportType","2");
											}
										}
										temp.set("submitBranch",pcTran.get("submitBranch"));
										temp.set("receiveDate",pcTran.get("receiveDate"));
										temp.set("policyNo",pcTran.get("policyNo"));

										remark = "";
										// Remark rules: status "S" or "M" gives "(S)" or "(M)".
										// Status "E" or "U" gives "(E)" or "(U)" only when
										// receiptFlag is not "Y". Any other status gives "(D)"
										// when svdp holds a "CL" record with payType "P" for the
										// same policy. Otherwise the remark is empty.
										if (indRec.get("policyStatus1").equals("S") || indRec.get("policyStatus1").equals("M")){
											if (indRec.get("policyStatus1").equals("M"))
												System.out.println(pcTran.get("policyNo")+"  "+indRec.get("policyStatus1"));

											remark = "("+indRec.get("policyStatus1")+")";
										}
										else if (indRec.get("policyStatus1").equals("E") || indRec.get("policyStatus1").equals("U")){
											chequeStatus = pcTran.get("receiptFlag");

											if (!chequeStatus.trim().equals("Y")){
												remark = "("+indRec.get("policyStatus1")+")";
											}
										}
										else if (svdpRec.great("CLO"+pcTran.get("policyNo")+"P") && //CLO  payType = P
										svdpRec.get("serviceType").equals("CL") &&
										svdpRec.get("payType").equals("P") &&
										svdpRec.get("policyNo").equals(pcTran.get("policyNo")))
										{
											remark = "(D)";
										}

										//name----------------------------------
										if (nameRec.equal(indRec.get("nameID"))) {
											String sumName = "";
											String preName = Prename.getAbb(nameRec.get("preName"));
											if (preName!=null) {
												sumName = preName + nameRec.get("firstName")+ " " +
													nameRec.get("lastName") +" " + remark;

												temp.set("name",sumName);
											}
										}

										// These accumulators restart for every transaction, so one
										// policy's sums never carry into the next row.
										String policyYear = "";
										String sumAccumulateAPLBeforeAmount = "0";
										String sumAccumulateAPLBeforeInterest = "0";
										sumUnpaidAmount = "0.00";
										sumPayAmount = "0.00";
										boolean founded = true;
										boolean cancel = false;

										System.out.println("before ipdetl");
										// The ipcdetl key is
										// policyType+policyNo+receiveDate+sequence. The loop then
										// rechecks all four fields, because the search can land on
										// a following transaction's details.
										founded = pcDetl.great(pcTran.get("policyType")+pcTran.get("policyNo")+pcTran.get("receiveDate")+pcTran.get("sequence"));

										while(founded && pcTran.get("policyType").equals(pcDetl.get("policyType")) && pcTran.get("policyNo").equals(pcDetl.get("policyNo"))
										&& pcTran.get("receiveDate").equals(pcDetl.get("receiveDate")) && pcTran.get("sequence").equals(pcDetl.get("sequence")))
										{

											// One cancelled detail line ends the scan and drops
											// the whole transaction, even if earlier lines were
											// already summed.
											if (pcDetl.get("cancelFlag").trim().equals("C")){
												cancel = true;
												break;
											}

											// Each pay year is put in front of the ones already
											// collected, so the details are listed in reverse. For
											// example, "01" then "02" becomes "0201" before
											// Service.checkYear formats it for the 20-character
											// payYear field.
											policyYear = pcDetl.get("payYear") + policyYear;
											// The amount and interest sums use M.addnum on the
											// text values of the fields. The benefit sums below
											// pass a scale of 2.
											sumAccumulateAPLBeforeAmount = M.addnum(sumAccumulateAPLBeforeAmount,pcDetl.get("amount"));
											sumAccumulateAPLBeforeInterest = M.addnum(sumAccumulateAPLBeforeInterest,pcDetl.get("interest"));

											// One benefit lookup is made per detail line, keyed
											// "O"+policyNo+receiveDate+"P"+payYear. A detail line
											// with no match adds nothing to the unpaid and paid
											// totals.
											if (aplB && benefit.equal("O"+pcDetl.get("policyNo")+pcDetl.get("receiveDate")+"P"+pcDetl.get("payYear")))
											{
												sumUnpaidAmount = M.addnum(sumUnpaidAmount,
													benefit.get("unpaidAmount"),2);

												sumPayAmount = M.addnum(sumPayAmount,
													benefit.get("payAmount"),2);
											}
											founded = pcDetl.next();
										}


										// A row is written only when the summed amount is not
										// reported as zero and no line was cancelled. A
										// transaction with no detail lines keeps "0" and is
										// skipped.
										if (!M.itis(sumAccumulateAPLBeforeAmount,'0') && !cancel)
										{

											// A difference between the detail sums and ipctran's
											// totalAmount or totalInterest is only printed. The
											// detail sums are still the values stored.
											if ((M.cmps(sumAccumulateAPLBeforeAmount,pcTran.get("totalAmount")) != 0) || (M.cmps(sumAccumulateAPLBeforeInterest,pcTran.get("totalInterest")) != 0)) {
												System.out.println(pcTran.get("policyNo")+" "+pcTran.get("totalAmount")+" "+pcTran.get("totalInterest")+" ==> "+ sumAccumulateAPLBeforeAmount+" "+sumAccumulateAPLBeforeInterest);
											}


											temp.set("payYear",Service.checkYear(policyYear));
											temp.set("amount",sumAccumulateAPLBeforeAmount);
											temp.set("interest",sumAccumulateAPLBeforeInterest);

											// ownerBranch is copied from the transaction rather
											// than from indmast.
											temp.set("ownerBranch",pcTran.get("ownerBranch"));
											temp.set("unpaidAmount",sumUnpaidAmount);
											temp.set("payAmount",sumPayAmount);
											temp.insert();
										}


									}
								}

							}
							else if (!(branch.equals("938") && (indRec.get("policyStatus1").equals("M")  && indRec.get("policyStatus2").equals("C")))){
								// Same not-benefit exclusion as the MC path, keyed on
								// ownerBranch+"O"+policyNo.
								if (!(notBenefitB && notBenefit.great(pcTran.get("ownerBranch")+"O"+pcTran.get("policyNo")) && notBenefit.get("policyNo").equals(pcTran.get("policyNo")))){


									temp.newRecord();

									String endowYear = PlanSpec.getPlan(indRec.get("planCode")).endowmentYear(indRec.get("insuredAge"));

									if (type.equals("H")) {
										if (pcTran.get("transactionType").equals("T")) {
											temp.set("transactionType","T");
											if (endowYear.compareTo("30")<=0){
												temp.set("reportType","3");
											}
											else {
												temp.set("reportType","4");
											}
										}
										else {
											temp.set("transactionType","F");
											if (endowYear.compareTo("30")<=0){
												temp.set("reportType","1");
											}
											else {
												temp.set("reportType","2");
											}
										}
									}
									else {                //type = "B"
										if (endowYear.compareTo("30")<=0){
											temp.set("reportType","1");
										}
										else {
											temp.set("reportType","2");
										}
									}
									temp.set("submitBranch",pcTran.get("submitBranch"));
									temp.set("receiveDate",pcTran.get("receiveDate"));
									temp.set("policyNo",pcTran.get("policyNo"));

									remark = "";
									if (indRec.get("policyStatus1").equals("S") || indRec.get("policyStatus1").equals("M")){
										if (indRec.get("policyStatus1").equals("M"))
											System.out.println(pcTran.get("policyNo")+"  "+indRec.get("policyStatus1"));

										remark = "("+indRec.get("policyStatus1")+")";
									}
									else if (indRec.get("policyStatus1").equals("E") || indRec.get("policyStatus1").equals("U")){
										chequeStatus = pcTran.get("receiptFlag");

										if (!chequeStatus.trim().equals("Y")){
											remark = "("+indRec.get("policyStatus1")+")";
										}
									}
									else if (svdpRec.great("CLO"+pcTran.get("policyNo")+"P") && //CLO  payType = P
									svdpRec.get("serviceType").equals("CL") &&
									svdpRec.get("payType").equals("P") &&
									svdpRec.get("policyNo").equals(pcTran.get("policyNo")))
									{
										remark = "(D)";
									}

									//name----------------------------------
									if (nameRec.equal(indRec.get("nameID"))) {
										String sumName = "";
										String preName = Prename.getAbb(nameRec.get("preName"));
										if (preName!=null) {
											sumName = preName + nameRec.get("firstName")+ " " +
												nameRec.get("lastName") +" " + remark;

											temp.set("name",sumName);
										}
									}

									String policyYear = "";
									String sumAccumulateAPLBeforeAmount = "0";
									String sumAccumulateAPLBeforeInterest = "0";
									sumUnpaidAmount = "0.00";
									sumPayAmount = "0.00";
									boolean founded = true;
									boolean cancel = false;

									System.out.println("before ipdetl");
									// Detail search and loop as in the MC path; all four key
									// fields must match ipctran.
									founded = pcDetl.great(pcTran.get("policyType")+pcTran.get("policyNo")+pcTran.get("receiveDate")+pcTran.get("sequence"));

									while(founded && pcTran.get("policyType").equals(pcDetl.get("policyType")) && pcTran.get("policyNo").equals(pcDetl.get("policyNo"))
									&& pcTran.get("receiveDate").equals(pcDetl.get("receiveDate")) && pcTran.get("sequence").equals(pcDetl.get("sequence")))
									{

										if (pcDetl.get("cancelFlag").trim().equals("C")){
											cancel = true;
											break;
										}

										policyYear = pcDetl.get("payYear") + policyYear;
										sumAccumulateAPLBeforeAmount = M.addnum(sumAccumulateAPLBeforeAmount,pcDetl.get("amount"));
										sumAccumulateAPLBeforeInterest = M.addnum(sumAccumulateAPLBeforeInterest,pcDetl.get("interest"));

										if (aplB && benefit.equal("O"+pcDetl.get("policyNo")+pcDetl.get("receiveDate")+"P"+pcDetl.get("payYear")))
										{
											sumUnpaidAmount = M.addnum(sumUnpaidAmount,
												benefit.get("unpaidAmount"),2);

											sumPayAmount = M.addnum(sumPayAmount,
												benefit.get("payAmount"),2);
										}
										founded = pcDetl.next();
									}


									// Same zero and cancel rule as the MC path: a zero sum or a
									// cancelled line writes no row.
									if (!M.itis(sumAccumulateAPLBeforeAmount,'0') && !cancel)
									{

										if ((M.cmps(sumAccumulateAPLBeforeAmount,pcTran.get("totalAmount")) != 0) || (M.cmps(sumAccumulateAPLBeforeInterest,pcTran.get("totalInterest")) != 0)) {
											System.out.println(pcTran.get("policyNo")+" "+pcTran.get("totalAmount")+" "+pcTran.get("totalInterest")+" ==> "+ sumAccumulateAPLBeforeAmount+" "+sumAccumulateAPLBeforeInterest);
										}


										temp.set("payYear",Service.checkYear(policyYear));
										temp.set("amount",sumAccumulateAPLBeforeAmount);
										temp.set("interest",sumAccumulateAPLBeforeInterest);

										temp.set("ownerBranch",pcTran.get("ownerBranch"));
										temp.set("unpaidAmount",sumUnpaidAmount);
										temp.set("payAmount",sumPayAmount);
										temp.insert();
									}


								}
							}

						}// end if
				// Advances even when the transaction was skipped, so every record of the branch is
				// visited once.
				ok = pcTran.next();
			}

			System.out.println("temp size = "+temp.fileSize());

			System.out.println("before go temp 982");
			// Only the head-office code "000" appends branch 938 rows. Those rows go into the same
			// H-layout temp and use the same period files.
			if (branch.equals("000")){
				System.out.println("before temp982");
				// prepare938 opens its own copies of the files while this method's copies are
				// still open; the finally below closes only this method's copies.
				temp = prepare938(temp,aplB,notBenefitB,data);
				System.out.println("temp size 938 = "+temp.fileSize());
			}

		} catch (Exception e) {
			/*-- In case of Error --*/
			e.printStackTrace(System.out);
			// The stack trace is printed before the exception is replaced, because the new
			// Exception keeps only the message.
			throw new Exception(e.getMessage());
		}

		finally {
			/*-- Close File --*/

			if (pcTran != null)
				pcTran.close();

			// Each file is closed only if it was opened, so an early failure leaves the later
			// handles null and they are skipped.
			if (pcDetl != null)
				pcDetl.close();

			if (indRec != null) indRec.close();
			if (nameRec != null) nameRec.close();
			if (svdpRec != null) svdpRec.close();
			// benefit and notBenefit stay null when their optional files were unavailable, so
			// these null checks are needed.
			if (benefit != null) benefit.close();
			if (notBenefit != null) notBenefit.close();
		}

		// The source files are closed in finally, and the caller receives the temp file's record.
		return temp.file();
	}


	/**
	 * Appends the branch 938 transactions of the same period to the caller's temp and returns it.
	 * The aplB and notBenefitB arguments are overwritten by this method's own status checks.
	 * Unlike the caller's loop, this loop also skips transaction type "D".
	 */
	private TempMasic prepare938(TempMasic temp,boolean aplB,boolean notBenefitB,String [] data) throws Exception {

		Mrecord indRec = null;
		Mrecord nameRec = null;
		Mrecord pcTran = null;
		Mrecord svdpRec = null;
		Mrecord pcDetl =  null;
		Mrecord benefit = null;
		Mrecord notBenefit = null;



		// Uses the same data indices as the caller: [4] names the period files and [6] is the plan
		// code.
		String accDate = data[4];
		String planCode = data[6];
		String policy = data[7];

		String remark = "";
		String chequeStatus;
		String sumUnpaidAmount;
		String sumPayAmount;


		sumUnpaidAmount = "0.00";

		// seq counts only the rows actually inserted, for the closing log line.
		int seq = 0;

		// The required-file checks are repeated here, so this method also fails fast when called
		// on its own.
		if (Masic.fileStatus("ipctran"+accDate+"@srvservice")<2)
			throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"pcTran");

		if (Masic.fileStatus("ipcdetl"+accDate+"@srvservice")<2)
			throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"pcDetl");

		if (Masic.fileStatus("aplbenefitdetl"+accDate+"@newservice")<2)
			aplB = false;

		if (Masic.fileStatus("aplnotbenefit"+accDate.substring(0,6)+"@newservice")<2)
			notBenefitB = false;

		indRec = CFile.opens("indmast@mstpolicy");
		nameRec = CFile.opens("name@mstperson");
		pcTran = CFile.opens("ipctran"+accDate+"@srvservice");
		svdpRec = CFile.opens("svdp"+accDate+"@srvservice");
		pcDetl = CFile.opens("ipcdetl"+accDate+"@srvservice");

		// ipctran uses the same start(1) and great sequence as the caller, this time on the fixed
		// code "938".
		pcTran.start(1);

		if (aplB)
			benefit = Masic.opens("aplbenefitdetl"+accDate+"@newservice");

		if (notBenefitB)
			notBenefit = Masic.opens("aplnotbenefit"+accDate.substring(0,6)+"@newservice");


		// Unlike the caller's search, the search key "938" is not trimmed or padded.
		boolean ok = pcTran.great("938");

		// Stops at the first record whose submitBranch is not exactly "938".
		while (ok && "938".equals(pcTran.get("submitBranch"))) {

			ok = false;//reset

			// policyYear and cancel are reset for each transaction at the top of the loop.
			String policyYear = "";

			boolean cancel = false;

			if (!pcTran.get("policyStatus1").trim().equals("G") && !pcTran.get("checkFlag").trim().equals("C")
				&& !pcTran.get("transactionType").equals("D"))

				if (indRec.equal(pcTran.get("policyNo"))) {

					// Plan code "MC" takes every policy. Any other plan code drops a policy whose
					// policyStatus1 is "M" and whose policyStatus2 is not blank.
					if (planCode.equals("MC") || !(indRec.get("policyStatus1").equals("M") && !indRec.get("policyStatus2").trim().equals(""))){
						// Same not-benefit exclusion as in prepareAccDateData.
						if (!(notBenefitB && notBenefit.great(pcTran.get("ownerBranch")+"O"+pcTran.get("policyNo")) && notBenefit.get("policyNo").equals(pcTran.get("policyNo")))){

							temp.newRecord();
							String sumAccumulateAPLBeforeAmount = "0";
							String sumAccumulateAPLBeforeInterest = "0";
							String endowYear = PlanSpec.getPlan(indRec.get("planCode")).endowmentYear(indRec.get("insuredAge"));

							// Only "T" transactions set transactionType and reportType (3 or 4 by
							// endowYear). For other transaction types both fields stay as
							// newRecord left them.
							if (pcTran.get("transactionType").equals("T")) {
								temp.set("transactionType","T");
								if (endowYear.compareTo("30")<=0)
									temp.set("reportType","3");
								else
									temp.set("reportType","4");
							}
							temp.set("submitBranch",pcTran.get("submitBranch"));
							temp.set("receiveDate",pcTran.get("receiveDate"));
							temp.set("policyNo",pcTran.get("policyNo"));

							remark = "";
							// Same remark rules as in prepareAccDateData, including "(D)" from a
							// matching svdp "CL"/"P" record.
							if (indRec.get("policyStatus1").equals("S") || indRec.get("policyStatus1").equals("M")){
								if (indRec.get("policyStatus1").equals("M"))
									System.out.println(pcTran.get("policyNo")+"  "+indRec.get("policyStatus1"));

								remark = "("+indRec.get("policyStatus1")+")";
							}
							else if (indRec.get("policyStatus1").equals("E") || indRec.get("policyStatus1").equals("U")){
								chequeStatus = pcTran.get("receiptFlag");

								if (!chequeStatus.trim().equals("Y")){
									remark = "("+indRec.get("policyStatus1")+")";
								}
							}
							else if (svdpRec.great("CLO"+pcTran.get("policyNo")+"P") && //CLO   payType = P
							svdpRec.get("serviceType").equals("CL") &&
							svdpRec.get("payType").equals("P") &&
							svdpRec.get("policyNo").equals(pcTran.get("policyNo")))
							{
								remark = "(D)";
							}

							//name----------------------------------
							if (nameRec.equal(indRec.get("nameID"))) {
								String sumName = "";
								String preName = Prename.getAbb(nameRec.get("preName"));
								if (preName!=null) {
									sumName = preName + nameRec.get("firstName") + " " + nameRec.get("lastName")+" "+remark;

									temp.set("name",sumName);
								}
							}

							boolean founded = true;

							// The benefit totals restart for each transaction. The amount sums
							// were already reset when the record was started.
							sumUnpaidAmount = "0.00";
							sumPayAmount = "0.00";

							// The loop matches only policyNo, receiveDate and sequence.
							founded = pcDetl.great(pcTran.get("policyType")+pcTran.get("policyNo")+pcTran.get("receiveDate")+pcTran.get("sequence"));

							while(founded && pcTran.get("policyNo").equals(pcDetl.get("policyNo")) && pcTran.get("receiveDate").equals(pcDetl.get("receiveDate")) && pcTran.get("sequence").equals(pcDetl.get("sequence")))
							{
								if (pcDetl.get("cancelFlag").trim().equals("C")){
									cancel = true;
									break;
								}
								// Pay years are put in front of the ones already collected, as in
								// the caller, so the details appear in reverse.
								policyYear = pcDetl.get("payYear") + policyYear;
								sumAccumulateAPLBeforeAmount = M.addnum(sumAccumulateAPLBeforeAmount,pcDetl.get("amount"));
								sumAccumulateAPLBeforeInterest = M.addnum(sumAccumulateAPLBeforeInterest,pcDetl.get("interest"));

								// The benefit lookup uses the same key as the caller and is made
								// only when aplbenefitdetl was available.
								if (aplB && benefit.equal("O"+pcDetl.get("policyNo")+pcDetl.get("receiveDate")+"P"+pcDetl.get("payYear")))
								{

									sumUnpaidAmount = M.addnum(sumUnpaidAmount,
										benefit.get("unpaidAmount"),2);

									sumPayAmount = M.addnum(sumPayAmount,
										benefit.get("payAmount"),2);
								}

								founded = pcDetl.next();
							}
							// Unlike the caller, a mismatch with the transaction totals is not
							// printed; the detail sums are stored directly.
							if (!M.itis(sumAccumulateAPLBeforeAmount,'0') && !cancel)
							{
								temp.set("payYear",Service.checkYear(policyYear));
								temp.set("amount",sumAccumulateAPLBeforeAmount);
								temp.set("interest",sumAccumulateAPLBeforeInterest);
								temp.set("ownerBranch",pcTran.get("ownerBranch"));
								temp.set("unpaidAmount",sumUnpaidAmount);
								temp.set("payAmount",sumPayAmount);
								temp.insert();
								// Counts only the 938 rows inserted here.
								seq++;
							}
						}
					}

				}	// end if
			// ok comes only from next(), so the loop ends at the end of the file or at the first
			// non-938 record.
			ok = pcTran.next();
		}
		System.out.println("count 938 = "+seq);
		return temp;
	}


	/**
	 * Reads data[3] as the branch and data[4] as an eight-character receive date (data[6] is the
	 * plan code). It lists one day's transactions into the daily layout. amount and interest come
	 * from ipctran's totals, while unpaid and paid amounts are summed from aplbenefitdetl. It
	 * returns the temp's record.
	 */
	public Mrecord prepareDailyData(String [] data) throws Exception {

		Mrecord temp = null;
		Mrecord indRec = null;
		Mrecord nameRec = null;
		Mrecord pcTran = null;
		Mrecord svdpRec = null;
		Mrecord pcDetl = null;
		Mrecord benefit = null;
		Mrecord notBenefit = null;

		String sumUnpaidAmount;
		String sumPayAmount;
		String remark = "";
		String chequeStatus;

		sumUnpaidAmount = "0.00";

		String branch = data[3];
		String receiveDate = data[4];
		String planCode = data[6];
		String policy = data[7];

		boolean aplB = true;
		boolean notBenefitB = true;
		boolean ok = false;
		try {
			System.out.println("====================Daily===========================");

			// The temp is built before the file checks, so a missing file still leaves a created
			// temp behind.
			temp = createTempDaily();

			System.out.println("tempFile name = "+temp.name());

			// files are split by half month: days 16-31 use suffix "30", the rest "15"
			String day = "";
			String filename = "";
			// Characters 6 to 8 of the date are the day. For example, "25620417" gives day "17",
			// which is above "15", so the files used are "256204" followed by "30". A date with
			// day "05" uses suffix "15".
			day = receiveDate.substring(6,8);

			if (day.compareTo("15") > 0 && day.compareTo("31") <= 0)
				filename = "30";
			else
				filename = "15";

			if (Masic.fileStatus("ipctran"+receiveDate.substring(0,6)+filename+"@srvservice")<2)
				throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"ipcTran");

			if (Masic.fileStatus("ipcdetl"+receiveDate.substring(0,6)+filename+"@srvservice")<2)
				throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"ipcDetl");

			// Unlike the period run, svdp is a required file here because it decides the report
			// type.
			if (Masic.fileStatus("svdp"+receiveDate.substring(0,6)+filename+"@srvservice")<2)
				throw new Exception(M.stou("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 : ")+"svdp");

			System.out.println("aplbenefitdetl"+receiveDate.substring(0,6)+filename+"@newservice");
			if (Masic.fileStatus("aplbenefitdetl"+receiveDate.substring(0,6)+filename+"@newservice")<2)
				aplB = false;

			// The not-benefit file is named by year and month only, while the benefit file also
			// carries the half-month suffix.
			if (Masic.fileStatus("aplnotbenefit"+receiveDate.substring(0,6)+"@newservice")<2)
				notBenefitB = false;

			indRec = CFile.opens("indmast@mstpolicy");
			nameRec = CFile.opens("name@mstperson");
			pcTran = CFile.opens("ipctran"+receiveDate.substring(0,6)+filename+"@srvservice");
			pcDetl = CFile.opens("ipcdetl"+receiveDate.substring(0,6)+filename+"@srvservice");
			// start(1) is applied to ipctran before the branch-and-date search below.
			pcTran.start(1);
			svdpRec = CFile.opens("svdp"+receiveDate.substring(0,6)+filename+"@srvservice");
			System.out.println("open ipctran file "+receiveDate.substring(0,6)+filename+" OK...........");
			System.out.println("branch length ==== "+branch+" "+branch.length());
			if (aplB)
				benefit = Masic.opens("aplbenefitdetl"+receiveDate.substring(0,6)+filename+"@newservice");
			if (notBenefitB)
				notBenefit = Masic.opens("aplnotbenefit"+receiveDate.substring(0,6)+"@newservice");


			// A three-character branch is padded with a space, so the search key becomes, for
			// example, "101 " followed by "25620417". The loop compares the trimmed branch.
			if(branch.length()==3)
				branch+=" ";
			ok = pcTran.great(branch+receiveDate);

			// The scan ends at the first record with another branch or another receive date, so
			// only the given day is listed.
			while (ok && branch.trim().equals(pcTran.get("submitBranch")) && receiveDate.equals(pcTran.get("receiveDate"))) {
				ok = false; //reset
				boolean cancel = false;
				String policyYear = "";


				System.out.println("policyNo ================ "+pcTran.get("policyNo")+" "+pcTran.get("transactionType"));
				System.out.println("1");

				// Only policyStatus1 "G" is excluded here; checkFlag and transaction type are not
				// tested.
				if (!pcTran.get("policyStatus1").trim().equals("G"))
					if (indRec.equal(pcTran.get("policyNo"))) {
						System.out.println("3");

						// Plan code "MC" keeps every policy. Any other plan code drops branch 938
						// policies whose status pair is "M" and "C".
						if (planCode.equals("MC") ||(!(branch.trim().equals("938") && (indRec.get("policyStatus1").equals("M")  && indRec.get("policyStatus2").equals("C"))))){

							if (!(notBenefitB && notBenefit.great(pcTran.get("ownerBranch")+"O"+pcTran.get("policyNo")) && notBenefit.get("policyNo").equals(pcTran.get("policyNo")))){
								// temp is the Mrecord returned by createTempDaily, so rows are
								// started with initRecord rather than newRecord.
								temp.initRecord();
								remark = "";
								String endowYear = PlanSpec.getPlan(indRec.get("planCode")).endowmentYear(indRec.get("insuredAge"));

								// Here a matching svdp "CL" record with payType "P" decides report
								// type 3 instead of adding a remark. Otherwise endowYear against
								// "30" gives 1 or 2.
								if (svdpRec.great("CLO"+pcTran.get("policyNo")+"P") && //CLO
								svdpRec.get("serviceType").equals("CL") &&
								svdpRec.get("payType").equals("P") &&
								svdpRec.get("policyNo").equals(pcTran.get("policyNo")))
								{
									temp.set("reportType","3");
								}
								else{
									if (endowYear.compareTo("30")<=0){
										temp.set("reportType","1");
									}
									else {
										temp.set("reportType","2");
									}
								}


								temp.set("submitBranch",pcTran.get("submitBranch"));
								temp.set("receiveDate",pcTran.get("receiveDate"));
								temp.set("policyNo",pcTran.get("policyNo"));

								// Only the status rules set a remark in this path; there is no
								// "(D)" case.
								if (indRec.get("policyStatus1").equals("S") || indRec.get("policyStatus1").equals("M")){
									remark = "("+indRec.get("policyStatus1")+")";
								}
								else if (indRec.get("policyStatus1").equals("E") || indRec.get("policyStatus1").equals("U")){
									System.out.println("receiptFlag ===== "+pcTran.get("receiptFlag"));
									chequeStatus = pcTran.get("receiptFlag");

									if (!chequeStatus.trim().equals("Y")){
										remark = "("+indRec.get("policyStatus1")+")";
									}
								}
								else
									remark = "";
								System.out.println("remark ========= "+remark);

								//name----------------------------------
								if (nameRec.equal(indRec.get("nameID"))) {
									String sumName = "";
									String preName = Prename.getAbb(nameRec.get("preName"));
									if (preName!=null) {
										sumName = preName + nameRec.get("firstName")+ " " + nameRec.get("lastName")+" "+remark;

										temp.set("name",sumName);
										// The remark is cleared right after it is used in the
										// name. When no name is written, it is reset at the start
										// of the next row anyway.
										remark = "";
									}
								}

								sumUnpaidAmount = "0.00";
								sumPayAmount = "0.00";

								System.out.println("branch = "+pcTran.get("submitBranch")+"policyNo "+pcTran.get("policyNo")+"seq"+pcTran.get("sequence"));
								// equalGreat is used here, where the other methods use great for
								// the same four-field key.
								boolean founded = pcDetl.equalGreat(pcTran.get("policyType")+pcTran.get("policyNo")+pcTran.get("receiveDate")+pcTran.get("sequence"));

								while(founded && pcTran.get("policyType").equals(pcDetl.get("policyType")) && pcTran.get("policyNo").equals(pcDetl.get("policyNo")) && pcTran.get("receiveDate").equals(pcDetl.get("receiveDate")) && pcTran.get("sequence").equals(pcDetl.get("sequence")))
								{
									System.out.println("==== pcDel =====" + pcTran.get("policyNo") + " , " + pcDetl.get("sequence"));
									if (pcDetl.get("cancelFlag").trim().equals("C"))
									{
										cancel = true;
										System.out.println("cancelFlag "+ pcTran.get("policyNo"));
										break;
									}
									System.out.println("payYear in delTran 0 = "+policyYear);
									// Pay years are put in front of the ones already collected, so
									// the details appear in reverse before Service.checkYear
									// formats them.
									policyYear = pcDetl.get("payYear") + policyYear;
									System.out.println("payYear in delTran 1 = "+policyYear+"aplb = "+aplB);

									if (aplB && benefit.equal("O"+pcDetl.get("policyNo")+pcDetl.get("receiveDate")+"P"+pcDetl.get("payYear")))
									{
										sumUnpaidAmount = M.addnum(sumUnpaidAmount,
												benefit.get("unpaidAmount"),2);

										sumPayAmount = M.addnum(sumPayAmount,
												benefit.get("payAmount"),2);
									}
									founded = pcDetl.next();
								}
								// Rows are written even when no detail line matched, because the
								// amounts come from ipctran totals and there is no zero test. Only
								// a cancelled detail line drops the transaction.
								if (!cancel)
								{
									System.out.println("payYear in delTran 2 = "+policyYear);
									String payYear = Service.checkYear(policyYear);
									System.out.println("payYear in delTran 3 = "+payYear);

									temp.set("payYear",payYear);
									temp.set("amount",pcTran.get("totalAmount"));
									temp.set("interest",pcTran.get("totalInterest"));
									temp.set("ownerBranch",pcTran.get("ownerBranch"));
									temp.set("unpaidAmount",sumUnpaidAmount);
									temp.set("payAmount",sumPayAmount);

									temp.insert();
								}

							}
						}
					}
				ok = pcTran.next();
			} //end while

			System.out.println("temp size = "+temp.fileSize());
			// This diagnostic loop reads temp once per row without moving between records.
			for (int i=0;i<temp.fileSize();i++)
				System.out.println("payYear in temp bl  = "+temp.get("payYear"));

		} catch (Exception e) {
			/*-- In case of Error --*/
			throw new Exception(e.getMessage());
		}
		finally {
			/*-- Close File --*/

			if (pcTran != null)
				pcTran.close();

			if (pcDetl != null)
				pcDetl.close();

			if (indRec != null) indRec.close();
			if (nameRec != null) nameRec.close();
			if (svdpRec != null) svdpRec.close();
			if (benefit != null) benefit.close();
			if (notBenefit != null) notBenefit.close();
		}
		// temp is already the record from createTempDaily, so it is returned as is.
		return temp;
	}

	/**
	 * Defines the layout the prepare methods fill. "B" gives 11 fields with key submitBranch,
	 * reportType, receiveDate, policyNo. Any other type, in practice "H", puts transactionType
	 * first in both the fields and the key. Field names must match the temp.set calls, since each
	 * row is written through them.
	 */
	public TempMasic createTemp(String type) {
		System.out.println("create temp... type == "+type);

		String [] fieldSpec = null;
		int [] fieldLen = null;
		String [] keySpec = null;
		char [] fieldType = null;

		if (type.equals("B")){//B
			String [] fieldSpec2 = {"submitBranch",  "reportType", "receiveDate",
										 "policyNo","name","payYear","amount",
										 "interest","ownerBranch","unpaidAmount",
										 "payAmount"};
			// Lengths follow fieldSpec by position. For example, name gets 90 characters, payYear
			// 20, and the numeric amount and interest get 10 and 9.
			int [] fieldLen2 = {3,1,8,8,90,20,10,9,3,11,11};
			String [] keySpec2 = { "submitBranch","reportType", "receiveDate","policyNo"};
			char [] fieldType2 = {'T','T','T','T','T','T','N','N','T','N','N'};

			fieldSpec = fieldSpec2;
			fieldLen = fieldLen2;
			keySpec =  keySpec2;
			fieldType = fieldType2;
		}
		else{
			String [] fieldSpec2 = {"transactionType","submitBranch",  "reportType", "receiveDate",
										 "policyNo","name","payYear","amount",
										 "interest","ownerBranch","unpaidAmount",
										 "payAmount"};
			int [] fieldLen2 = {1,3,1,8,8,90,20,10,9,3,11,11};
			String [] keySpec2 = {"transactionType","submitBranch","reportType", "receiveDate","policyNo"};
			char [] fieldType2 = {'T','T','T','T','T','T','T','N','N','T','N','N'};

			fieldSpec = fieldSpec2;
			fieldLen = fieldLen2;
			keySpec =  keySpec2;
			fieldType = fieldType2;
		}

		// digit has four entries, the same count as the 'N' fields: amount, interest, unpaidAmount
		// and payAmount.
		int[] digit = {2,2,2,2};

		TempMasic temp = new TempMasic(fieldSpec, fieldType, fieldLen,digit);

		// A single composite key is defined before buildTemp, which creates the temp under
		// "rptservice".
		temp.setNoOfKey(1);
		temp.setKey(0, keySpec);
		temp.buildTemp("rptservice");

		return temp;
	}

	/**
	 * Builds the daily layout: the same field names as the "B" layout in a different order, with
	 * the same four-field key. It returns the record from temp.file(), so callers work through the
	 * Mrecord methods initRecord, set and insert.
	 */
	public Mrecord createTempDaily() {

		String [] fieldSpec = {"submitBranch","receiveDate",
									 "policyNo","reportType","name",
									 "payYear","amount","interest","ownerBranch",
									 "unpaidAmount","payAmount"};
		// fieldType and fieldLen follow this fieldSpec order, where reportType comes fourth with
		// length 1.
		char [] fieldType =  {'T','T','T','T','T','T','N','N','T','N','N'};
		int [] fieldLen = {3,8,8,1,90,20,10,9,3,11,11};

		String [] keySpec = { "submitBranch","reportType","receiveDate", "policyNo"};

		// digit again has four entries, the same count as the 'N' fields in fieldType.
		int[] digit = {2,2,2,2};

		TempMasic temp = new TempMasic(fieldSpec, fieldType, fieldLen,digit);

		temp.setNoOfKey(1);
		temp.setKey(0, keySpec);
		// The temp is created under "rptservice", the same name createTemp uses.
		temp.buildTemp("rptservice");

		return temp.file();
	}
}
