package rte.bl.dataaccess.service.takaful;

import java.util.ArrayList;

import layout.bean.service.takaful.NewLetterTakafulBean;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class PrintTakafulNonNCNDDAO {

	Mrecord mFile;
	Mrecord tFile;
	String sysDate = DateInfo.sysDate();

	/**
	 * This method get the value for Doc No. to update in Trans Takaful, and Master Takaful for each Policy
	 * 
	 * @param takType The takaful type ('O','N')
	 * @param yyyymm Current month
	 * @param docNoLast The value of Doc No. for update
	 * @param userID User Id
	 * 
	 * @throws Exception
	 */
	public void updatePrintLetterTakaful(String takType, String yyyymm,
			String docNoLast, String userID) throws Exception {

		mFile = Masic.opens("mastakafulsur@newservice");
		tFile = CFile.opens("transtakafulsur" + yyyymm + "@newservice");
		
		boolean status = tFile.equalGreat(takType);
		
		// This relies on the file being ordered by takafulType first, so rows of one type are
		// contiguous from the equalGreat position.
		while(status && tFile.get("takafulType").equals(takType)) {
			
			//Check that the Doc no is new
			if (M.cmps(tFile.get("docNo"), "0") > 0) {
				System.out.println("tFile doc" + tFile.get("docNo"));
				throw new Exception(M.stou("มีการพิมพ์ข้อมูลแล้ว"));
			}
			
			tFile.set("docNo", docNoLast);
			tFile.set("printDate", sysDate);
			tFile.set("userID", userID);
			// A failed update of the transaction row stops the run before the master row is
			// updated or the number is used.
			if (!tFile.update())
				throw new Exception("transtakaful lastError = "
						+ tFile.lastError());
			// The key is type + policyNo + year. The equality test rejects a near match returned
			// by equalGreat. If no master row matches, that row is left as is.
			if (mFile.equalGreat(
					tFile.get("takafulType") + tFile.get("policyNo")
							+ tFile.get("year"))
					&& (tFile.get("takafulType") + tFile.get("policyNo") 
							+ tFile.get("year"))
							.equals(mFile.get("takafulType") 
									+ mFile.get("policyNo") + mFile.get("year"))) {
				mFile.set("docNo", docNoLast);
				mFile.set("printDate", sysDate);
				mFile.set("userID", userID);
				if (!mFile.update())
					throw new Exception("mastakafulsur " + mFile.name() + "\n"
							+ mFile.lastError());
			}
			// Set docNoLast for next
			docNoLast = M.setlen(M.addnum(docNoLast, "1"), 6);
			status = tFile.next();
		}
	}

	/**
	 * this method gets data from Trans Takaful and Person to display in Report
	 * 
	 * @param takafulType The takaful type
	 * @param yyyymm Current month
	 * @return All Data for report
	 * @throws Exception
	 */
	public ArrayList<NewLetterTakafulBean> takeTakafulNonNCND(
			String takafulType, String yyyymm) throws Exception {

		// read files
		Mrecord tFile = CFile.opens("transtakafulsur" + yyyymm + "@newservice");
		ArrayList<NewLetterTakafulBean> oldLetterTakList = new ArrayList<NewLetterTakafulBean>();
		NewLetterTakafulBean nLetterBean = NewLetterTakafulBean.newInstance();
		String yearTakaful = yyyymm.substring(0, 4);

		boolean status = tFile.equalGreat(takafulType);
		while (status && takafulType.equals(tFile.get("takafulType"))) {
			// A fresh bean is made for each row. Reusing one bean would make every list entry the
			// same object.
			nLetterBean = NewLetterTakafulBean.newInstance();
			nLetterBean.setPolicyNo(tFile.get("policyNo"));

			// Each lookup reopens the policy and person files. Missing policy, name or address
			// records yield empty strings.
			String name[] = getNameMaster(tFile.get("policyNo"));
			nLetterBean.setPreName(name[0]);
			nLetterBean.setFirstName(name[1]);
			nLetterBean.setLastName(name[2]);

			String[] address = getAddressData(tFile.get("policyNo"));
			nLetterBean.setAddress1(address[0]);
			nLetterBean.setAddress2(address[1]);

			nLetterBean.setDocNo(tFile.get("docNo"));
			nLetterBean.setYear(yearTakaful);
			nLetterBean.setPayPeriod(tFile.get("payPeriod"));
			nLetterBean.setDueDate(tFile.get("dueDate"));
			nLetterBean.setSurAmount(tFile.get("surAmount"));
			nLetterBean.setPayAmount(tFile.get("payAmount"));

			oldLetterTakList.add(nLetterBean);
			status = tFile.next();
		}
		return oldLetterTakList;
	}

	/**
	 * this method gets name from Person file
	 * 
	 * @param policyNo The policy number
	 * @return the name of the Holding from Person File
	 * @throws Exception
	 */
	public String[] getNameMaster(String policyNo) throws Exception {

		// read files
		String masterName[] = { "", "", "" };

		Mrecord mOrd = Masic.opens("ordmast@mstpolicy");
		Mrecord mName = Masic.opens("name@mstperson");

		if (mOrd.equal(policyNo) && mName.equal(mOrd.get("nameID"))) {

			masterName[0] = mName.get("preName");
			masterName[1] = mName.get("firstName");
			masterName[2] = mName.get("lastName");
		}
		return masterName;
	}

	/**
	 * this method gets the Address data from Person file
	 * @param policyNo The policy number
	 * @return the address from Person file, split into two parts
	 * @throws Exception
	 */
	public String[] getAddressData(String policyNo) throws Exception {

		// read files
		String address[] = { "", "" };

		Mrecord mOrd = Masic.opens("ordmast@mstpolicy");
		Mrecord mAd = Masic.opens("address@mstperson");

		if (mOrd.equal(policyNo)
				&& mAd.equal(mOrd.get("contactAddressID"))) {

			address = AddressFnc.format2LineAddress(mAd.get("address"),
					mAd.get("tumbon"), mAd.get("zipCode"));
		}

		return address;
	}

	/**
	 * this method counts all records of the given takaful type
	 * 
	 * @param takTypeNonAE The taKaful type
	 * @param yyyymm Current month
	 * @return the number of all records
	 * @throws Exception
	 */
	public String loadTakafulNonNCND(String takTypeNonAE, String yyyymm)
			throws Exception {

		// read files
		String letterCount = "0";
		tFile = CFile.openbuild("transtakafulsur" + yyyymm + "@newservice");
		boolean status = tFile.equalGreat(takTypeNonAE);
		
		// The result is a numeric string, "0" when no row of the type exists.
		while(status && tFile.get("takafulType").equals(takTypeNonAE)) {
			// Count total records 
			letterCount = M.addnum(letterCount, "1");
			status = tFile.next();
		}
		return letterCount;
	}

}
