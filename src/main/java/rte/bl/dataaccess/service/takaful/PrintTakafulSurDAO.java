/*
 * Reads the surrender transactions of one takaful type from a per-year transaction file and
 * prepares them for printing. It counts them, lists those with no cheque bank code, writes
 * document numbers onto transaction and master records, and builds one bean per transaction with
 * the holder's name and address. The policy, person-name and address files are opened once in the
 * constructor and shared by the helpers, so each helper call moves their positions. The
 * transaction file is reopened in each call. Every scan starts at the first key not below
 * takafulType and stops at the first record of another type, which relies on the file being
 * ordered by takafulType first.
 */
package rte.bl.dataaccess.service.takaful;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.takaful.AddrTransTakafulSurBean;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class PrintTakafulSurDAO {

	/**
	 * Policy master, found by policy number; its nameID and contactAddressID lead to the name and
	 * address records.
	 */
	Mrecord ord;
	Mrecord name;
	Mrecord mAdd;

	/**
	 * Captured once when the DAO is built, so every record stamped by one instance gets the same
	 * print date.
	 */
	String sysDate = DateInfo.sysDate();

	public PrintTakafulSurDAO() throws Exception {
		ord = CFile.opens("ordmast@mstpolicy");
		name = CFile.opens("name@mstperson");
		mAdd = CFile.opens("address@mstperson");
	}

	/**
	 * Returns {records of this type, records with a cheque}. A record counts as having a cheque
	 * only if its trimmed bankCode is exactly three characters long and M.cmps against "0" is
	 * positive.
	 */
	public String[] takeNumOfTakafulSur (String takafulType, String year) throws Exception {

		Mrecord transRecord = CFile.opens("transtakafulsur" + year + "@newservice");

		String[] result = {"0", "0"}; // number of document
				// number of payment cheque

		boolean state = transRecord.equalGreat(takafulType);
		while (state&&takafulType.equals(transRecord.get("takafulType"))) {

			result[0] = M.addnum(result[0], "1");

			if (transRecord.get("bankCode").trim().length() == 3) {
				if (M.cmps(transRecord.get("bankCode").trim(), "0")>0) {
					result[1] = M.addnum(result[1], "1");
				}
			}
				state = transRecord.next();
		}
		return result;
	}

	/**
	 * Collects {policyNo, insured name} for records whose bankCode is blank or whose M.cmps
	 * against "0" is not positive.
	 */
	public Vector takeDataNonUpdateCheque (String takafulType, String year) throws Exception {

			Mrecord transRecord = CFile.opens("transtakafulsur" + year + "@newservice");

			Vector vec = new Vector();

			boolean state = transRecord.equalGreat(takafulType);
			while (state&&takafulType.equals(transRecord.get("takafulType"))) {

				System.out.println("***--------------- :");

				if ( (transRecord.get("bankCode").trim().equals("")) || (M.cmps(transRecord.get("bankCode").trim(), "0")<=0) ) {

					System.out.println("***--------------- **:" + transRecord.get("policyNo"));

					vec.add(this.getNameNonUpdateChq(transRecord.get("policyNo")));

				}
					state = transRecord.next();
			}
			return vec;
	}

	/**
	 * The name part stays empty when either the policy or its person record is missing. Otherwise
	 * it starts with the person's prename abbreviation.
	 */
	String[] getNameNonUpdateChq (String policyNo) throws Exception {

		String[] result = {policyNo, ""};

		if (ord.equal(policyNo)) {
			if (name.equal(ord.get("nameID"))) {

				result[1] = Prename.getAbb(name.get("preName")) + name.get("firstName") + " " + name.get("lastName");
			}
		}
		return result;
	}

	/**
	 * Numbers the records in file order, starting at startDocNo, and stamps each one with the
	 * print date and user. The check on each record stops the run on the first record that already
	 * has a docNo. Records updated earlier in the same scan keep their new values.
	 */
	public void setBookTakafulSur (String takafulType, String year, String startDocNo, String userId) throws Exception {

		Mrecord transRecord = CFile.opens("transtakafulsur" + year + "@newservice");
		Mrecord masRecord = CFile.opens("mastakafulsur@newservice");

		boolean state = transRecord.equalGreat(takafulType);
		while (state&&takafulType.equals(transRecord.get("takafulType"))) {

			if (M.cmps(transRecord.get("docNo"), "0")>0) throw new Exception(M.stou("มีการพิมพ์ข้อมูลแล้ว"));

			transRecord.set("docNo", startDocNo);
			transRecord.set("printDate", sysDate);
			transRecord.set("userID", userId);

			if ( ! transRecord.update()) throw new Exception("can't update "+transRecord.name()+"\n"+transRecord.lastError());
			// The master key is takafulType+policyNo+year. equalGreat may land on a later key, so
			// the exact comparison keeps a different policy's master from being changed. A missing
			// master is skipped without error.
			if ( masRecord.equalGreat(transRecord.get("takafulType")+transRecord.get("policyNo")+transRecord.get("year")) ) {
				if ((transRecord.get("takafulType")+transRecord.get("policyNo")+transRecord.get("year")).equals(masRecord.get("takafulType")+masRecord.get("policyNo")+masRecord.get("year"))) {
					masRecord.set("docNo", startDocNo);
					masRecord.set("printDate", sysDate);
					masRecord.set("userID", userId);

					if ( ! masRecord.update()) throw new Exception("can't update "+masRecord.name()+"\n"+masRecord.lastError());
				}
			}
			// Each following record gets the next number, passed through M.setlen with width 6.
			startDocNo = M.setlen(M.addnum(startDocNo, "1"), 6);
			state = transRecord.next();
		}
	}

	/**
	 * Returns one bean per transaction of the type. The beans carry whatever docNo, printDate and
	 * userID setBookTakafulSur wrote, and the name and address come from the shared lookups.
	 */
	public ArrayList<AddrTransTakafulSurBean> takeBookTakafulSur (String takafulType, String year) throws Exception {

		Mrecord transRecord = CFile.opens("transtakafulsur" + year + "@newservice");
		ArrayList<AddrTransTakafulSurBean> aList = new ArrayList<AddrTransTakafulSurBean>();
		AddrTransTakafulSurBean bean = AddrTransTakafulSurBean.newInstance();

		boolean state = transRecord.equalGreat(takafulType);
		while (state&&takafulType.equals(transRecord.get("takafulType"))) {

			// A fresh bean is made on each pass so list entries never share one object. The bean
			// created before the loop is never added.
			bean = AddrTransTakafulSurBean.newInstance();

			bean.setTakafulType(takafulType);
			bean.setPolicyNo(transRecord.get("policyNo"));
			bean.setPayPeriod(transRecord.get("payPeriod"));
			bean.setYear(transRecord.get("year"));
			bean.setDocNo(transRecord.get("docNo"));
			bean.setDueDate(transRecord.get("dueDate"));
			bean.setYyyymm(transRecord.get("yyyymm"));
			bean.setSurAmount(transRecord.get("surAmount"));
			bean.setPayAmount(transRecord.get("payAmount"));
			bean.setInterest(transRecord.get("interest"));
			bean.setBankCode(transRecord.get("bankCode"));
			bean.setBankBranch(transRecord.get("bankBranch"));
			bean.setChequeNo(transRecord.get("chequeNo"));
			bean.setChequeDate(transRecord.get("chequeDate"));
			bean.setPrintDate(transRecord.get("printDate"));
			bean.setUserID(transRecord.get("userID"));

			bean.setInsureName(getNameMaster(transRecord.get("policyNo")));

			String[] address = getAddressData(transRecord.get("policyNo"));
			bean.setAddress1(address[0]);
			bean.setAddress2(address[1]);

			aList.add(bean);
			state = transRecord.next();
		}

		return aList;
	}

	/**
	 * Unlike getNameNonUpdateChq, this puts a fixed M.stou prefix before the name instead of the
	 * person's prename. It returns an empty string when a lookup fails.
	 */
	String getNameMaster (String policyNo) throws Exception {

		String name1 = "";

		if (ord.equal(policyNo)) {
			if (name.equal(ord.get("nameID"))) {
				name1 = (M.stou("คุณ")) + name.get("firstName") + " " + name.get("lastName");
			}
		}

		return name1;
	}

	String[] getAddressData (String policyNo) throws Exception {

		String[] address = {"", ""};

		if (ord.equal(policyNo)) {
			if (mAdd.equal(ord.get("contactAddressID"))) {

				address = AddressFnc.format2LineAddress(mAdd.get("address"), mAdd.get("tumbon"), mAdd.get("zipCode"));

			}
		}

		return address;
	}

}
