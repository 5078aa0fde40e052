/*
 * Reads and reprints takaful surrender documents. takeMasterTakaful builds a header bean from a
 * policy's mastakafulsur row plus the policy, name, address and plan masters.
 * takeDetailReprintTakaful lists earlier prints from the history file followed by the current
 * master print. updatePrintMasTakaful moves the current print into history and stamps the master
 * row with a new document number, date and user. The ord, name and mAdd fields are opened only in
 * takeMasterTakaful, so getNameMaster and getAddressData rely on it having run first on the same
 * instance.
 */
package rte.bl.dataaccess.service.takaful;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;

import layout.bean.service.takaful.HisPrintTakafulSurBean;
import layout.bean.service.takaful.HisPrintTakafulSurBeanRecord;
import layout.bean.service.takaful.MasTakafulSurBean;
import layout.bean.service.takaful.MasTakafulSurBeanRecord;
import layout.bean.service.takaful.MasterTakafulBean;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.StatusPolicy;

public class BookReprintTakafulDAO {
	Mrecord ord,name,mAdd;

	public MasterTakafulBean takeMasterTakaful(String policy)
			throws Exception {
		ord = CFile.opens("ordmast@mstpolicy");
		name = CFile.opens("name@mstperson");
		mAdd = CFile.opens("address@mstperson");

		MasterTakafulBean bean = null;
		Mrecord masFile = CFile.opens("mastakafulsur@newservice");

			masFile.start(1);
			boolean success = masFile.equalGreat(policy);
			// Only the first master row of the policy is used. If its printDate is all zeros, the
			// call throws. If ordmast lacks the policy, every row is skipped and the last fresh,
			// unfilled bean is returned. Null comes back only when no master row matches.
			while (success && policy.equals(masFile.get("policyNo"))) {
				if (masFile.get("printDate").equals("00000000")) {
					throw new Exception(M
							.stou("ไม่มีข้อมูล"));
				}
				bean = MasterTakafulBean.newInstance();
				if (!ord.equal(policy)) {
					success = masFile.next();
					continue;
				}

				// getNameMaster returns three blank strings when the name record is missing, so
				// indexes 0 to 2 are always valid.
				String[] nameArray = getNameMaster(ord.get("nameID"));
				TLPlan plan = PlanSpec.getPlan(ord.get("planCode"));
				
				bean.setTakafulType(masFile.get("takafulType"));
				bean.setPolicyNo(policy);
				bean.setPreName(nameArray[0]);
				bean.setFirstName(nameArray[1]);
				bean.setLastName(nameArray[2]);
				bean.setBranchCode(ord.get("branch"));
				bean.setBranchName(Branch.getBranchName(ord.get("branch")));
				bean.setPlanCode(ord.get("planCode"));
				bean.setPlanName(plan.name());
				bean.setSum(ord.get("sum"));
				bean.setEffectiveDate(ord.get("effectiveDate"));
				bean.setPayPeriod(ord.get("payPeriod"));
				
				bean.setPolicyStatus(ord.get("policyStatus1"));
				
				String premiumStatus = StatusPolicy.fullStatusDesc(
						ord.get("policyStatus1"),
						ord.get("policyStatusDate1"),
						ord.get("policyStatus2"),
						ord.get("policyStatusDate2"),ord.get("planCode"));
				bean.setPolicyStatusName(premiumStatus);
				
				// getAddressData positions ord again by this policy number and falls back to two
				// empty lines when the contact address is not found.
				String[] addressArray = getAddressData(ord.get("policyNo"));
				bean.setAddress1(addressArray[0]);
				bean.setAddress2(addressArray[1]);
				break;
			}
		
		return bean;
	}

	String[] getAddressData(String policyNo) throws Exception {
		String[] addressArray = { "", "" };

		if (ord.equal(policyNo) && mAdd.equal(ord.get("contactAddressID"))) {
			addressArray = AddressFnc.format2LineAddress(
					mAdd.get("address"), mAdd.get("tumbon"),
					mAdd.get("zipCode"));
		}
		return addressArray;
	}
	
	public ArrayList<HisPrintTakafulSurBean> takeDetailReprintTakaful(
			String policy,String tType) throws Exception {

		Mrecord hisFile = CFile.opens("hisprinttakafulsur@newservice");
		
		Mrecord masFile = CFile.opens("mastakafulsur@newservice");

		boolean success;

		ArrayList<HisPrintTakafulSurBean> takArray = new ArrayList<HisPrintTakafulSurBean>();
		HisPrintTakafulSurBean hBean = null;
			masFile.start(1);

			// History rows are keyed by type followed by policy, so the concatenated pair finds
			// the first earlier print, and all rows with that pair are added in key order.
			success = hisFile.equalGreat(tType+policy);
			while (success
					&& (tType+policy).equals(hisFile.get("takafulType")+hisFile.get("policyNo"))) {
				takArray.add(HisPrintTakafulSurBeanRecord
						.getHisPrintTakafulSurBean(hisFile.record().copy()));
				success = hisFile.next();
			}

			// Appends one bean for the first master row of the policy whose type equals tType, so
			// the current print comes after the history rows; with no such row only history is
			// returned.
			success = masFile.equalGreat(policy);
			while (success && policy.equals(masFile.get("policyNo"))) {
				if (!masFile.get("takafulType").equals(tType)) {
					success = masFile.next();
					continue;
				}
				hBean = HisPrintTakafulSurBean.newInstance();
				hBean.setTakafulType(masFile.get("takafulType"));
				hBean.setPolicyNo(masFile.get("policyNo"));
				hBean.setYear(masFile.get("year"));
				hBean.setDocNo(masFile.get("docNo"));
				hBean.setPrintDate(masFile.get("printDate"));
				hBean.setUserID(masFile.get("userID"));
				takArray.add(hBean);
				break;
			}
		return takArray;
	}
	
	public MasTakafulSurBean takeReprintBooKTakaful(String policy,
			String tType) throws Exception {

		Mrecord masFile = CFile.opens("mastakafulsur@newservice");
		
			boolean success ;
			masFile.start(1);
			MasTakafulSurBean tBean = null;

			success = masFile.equalGreat(policy);
			// tBean is overwritten on each pass, so the result is the policy's last master row in
			// key order, or null when the policy has no row.
			while (success && policy.equals(masFile.get("policyNo"))) {
				tBean = MasTakafulSurBeanRecord.getMasTakafulSurBean(masFile.record().copy());
				success = masFile.next();
			}
		return tBean;
	}
	
	public void updatePrintMasTakaful(String tType, String policyNo, String year,
			String oldDocNo, String newDocNo,String userID) throws Exception {
		// Date is a yyyymmdd string; its first four characters become the master row's new year.
		String yyyymmdd = DateInfo.sysDate();
		String time = DateInfo.sysTime(0);
		
		Mrecord masFile = CFile.opens("mastakafulsur@newservice");
		Mrecord hisFile = CFile.opens("hisprinttakafulsur@newservice");

		// The master key is type, policy, year and old document number joined together; if no row
		// matches, nothing is written and no error is raised.
		if (masFile.equal(tType + policyNo + year + oldDocNo)) {
			// keep the previous print in the history file before overwriting it
			hisFile.set("takafulType", masFile.get("takafulType"));
			hisFile.set("policyNo", masFile.get("policyNo"));
			hisFile.set("year", masFile.get("year"));
			hisFile.set("docNo", masFile.get("docNo"));
			hisFile.set("printDate", masFile.get("printDate"));
			hisFile.set("printTime", time);
			hisFile.set("userID", masFile.get("userID"));

			// The history insert runs before the master update, so a failed insert leaves the
			// master row unchanged, while a failed update leaves the new history row in place.
			if (!hisFile.insert()) {
				throw new Exception("can't insert" + hisFile.name() + " "
						+ hisFile.lastError());
			}
			masFile.set("year", yyyymmdd.substring(0, 4));
			masFile.set("docNo", newDocNo);
			masFile.set("printDate", yyyymmdd);
			masFile.set("userID", userID);
			
			if (!masFile.update()) {
				throw new Exception("can't update" + masFile.name()
						+ " " + masFile.lastError());
			}
		}
	}

	/**
	 * Converts the stored prename to its abbreviation through Prename.getAbb; an unknown name ID
	 * gives three blank strings.
	 */
	String[] getNameMaster(String nameId) throws Exception {
		String[] nameArray = { "", "", "" };
		if (name.equal(nameId)) {
			nameArray[0] = Prename.getAbb(name.get("preName"));
			nameArray[1] = name.get("firstName");
			nameArray[2] = name.get("lastName");
		}
		return nameArray;
	}
}
