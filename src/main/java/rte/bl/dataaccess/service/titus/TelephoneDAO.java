/*
 * Gathers the phone numbers behind every policy and certificate of one ID number, and writes a
 * chosen phone list back to a set of policies. searchAllTelephone asks the search-master task, run
 * remotely or in-process, for the holder's master records. It pulls phones for O, I, W and U
 * policies from CRM by name ID and contact-address ID, and for certificates it reads the single
 * telephone field of the cert master. updateTelephone works the other way: certificates get the
 * list flattened by convertTelephoneDetail into one text field, while every other policy has all
 * rows for its contact address in the telephone file deleted and rebuilt from the list.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.ChangeTelephoneBean;
import layout.bean.service.titus.ChangeTelephoneBeanSet;
import layout.bean.service.titus.DetCertBean;
import layout.grouplife.mortgage.Rcert;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.unitlink.master.Telephone;
import layout.universal.Runiversallife;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.unitlink.data.UnitLinkMasterTransaction;

import utility.com.tli.CRM;
import utility.rteutility.LocalTask;
import utility.rteutility.PublicRte;

public class TelephoneDAO {

	public ArrayList<ChangeTelephoneBeanSet> searchAllTelephone(String idNo) throws Exception {

		ArrayList<ChangeTelephoneBeanSet> changeTelephoneList = new ArrayList<ChangeTelephoneBeanSet>();

		Result res = null;

		// Search from policy file
		Object[] obj = { "searchmaster", "rte.search.master.SearchMasterByIDNo", new String[] { idNo } };
		// The same task class and arguments run through a remote task when PublicRte reports
		// remote mode, and in-process otherwise.
		if (PublicRte.isRemote())
			res = new RemoteTask((String) obj[0]).exec((String) obj[1], (String[]) obj[2]);
		else
			res = LocalTask.exec((String) obj[1], (String[]) obj[2]);
		
		// A failed search yields an empty list rather than an exception, unlike the policy search
		// in updateTelephone.
		if (res.status() != 0)
			return changeTelephoneList;
		// The result holds one vector of raw record bytes per record type, and its position picks
		// the decoder below. Positions 0 to 3 are policy masters tagged O, I, W and U, position 4
		// holds certificates tagged C, and any further vectors are ignored.
		Vector[] vec = (Vector[]) res.value();

		for (int i = 0; i < vec.length; i++) {

			Vector v = vec[i];

			switch (i) {
			// Rordmast
			case 0: {
				for (int j = 0; j < v.size(); j++) {
					Rordmast ordmast = new Rordmast();
					ordmast.putBytes((byte[]) v.get(j));
					System.out.println("policyNo = " + ordmast.get("policyNo"));
					ArrayList<Telephone> telList = CRM.getCustomer(ordmast.get("nameID"), ordmast.get("contactAddressID")).getTelephone();
					ArrayList<ChangeTelephoneBean> phoneList = new ArrayList<ChangeTelephoneBean>();
					String phoneType = "";
					// Only back-to-back entries of the same type collapse, keeping the later one.
					// Example: types H, H, M, H give the second H, then M, then the third H,
					// because phoneType tracks only the type added last.
					for (Telephone tel : telList) {
						// a repeated phone type replaces the previous entry
						if (phoneType.equals(tel.getPhoneType())) {
							phoneList.remove(phoneList.size() - 1);
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
						} else {
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
							// After these two checks phoneType equals this entry's type.
							if (phoneType.trim().length() == 0)
								phoneType = tel.getPhoneType();
							if (!phoneType.equals(tel.getPhoneType()))
								phoneType = tel.getPhoneType();
						}
					}
					// Policy-level sets carry a filler cert number from M.clears; only certificate
					// sets carry a real one.
					changeTelephoneList.add(new ChangeTelephoneBeanSet("O", ordmast.get("policyNo"), M.clears('0', 8), phoneList));
				}
				break;
			}
			// Rindmast
			case 1: {
				// Same per-policy build and collapsing as the O records, tagged I.
				for (int j = 0; j < v.size(); j++) {
					Rindmast indmast = new Rindmast();
					indmast.putBytes((byte[]) v.get(j));
					System.out.println("policyNo = " + indmast.get("policyNo"));
					ArrayList<Telephone> telList = CRM.getCustomer(indmast.get("nameID"), indmast.get("contactAddressID")).getTelephone();
					ArrayList<ChangeTelephoneBean> phoneList = new ArrayList<ChangeTelephoneBean>();
					String phoneType = "";
					for (Telephone tel : telList) {
						if (phoneType.equals(tel.getPhoneType())) {
							phoneList.remove(phoneList.size() - 1);
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
						} else {
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
							if (phoneType.trim().length() == 0)
								phoneType = tel.getPhoneType();
							if (!phoneType.equals(tel.getPhoneType()))
								phoneType = tel.getPhoneType();
						}
					}
					changeTelephoneList.add(new ChangeTelephoneBeanSet("I", indmast.get("policyNo"), M.clears('0', 8), phoneList));
				}
				break;
			}
			// Rwhlmast
			case 2: {
				// Same per-policy build and collapsing as the O records, tagged W.
				for (int j = 0; j < v.size(); j++) {
					Rwhlmast whlmast = new Rwhlmast();
					whlmast.putBytes((byte[]) v.get(j));
					System.out.println("policyNo = " + whlmast.get("policyNo"));
					ArrayList<Telephone> telList = CRM.getCustomer(whlmast.get("nameID"), whlmast.get("contactAddressID")).getTelephone();
					ArrayList<ChangeTelephoneBean> phoneList = new ArrayList<ChangeTelephoneBean>();
					String phoneType = "";
					for (Telephone tel : telList) {
						if (phoneType.equals(tel.getPhoneType())) {
							phoneList.remove(phoneList.size() - 1);
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
						} else {
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
							if (phoneType.trim().length() == 0)
								phoneType = tel.getPhoneType();
							if (!phoneType.equals(tel.getPhoneType()))
								phoneType = tel.getPhoneType();
						}
					}
					changeTelephoneList.add(new ChangeTelephoneBeanSet("W", whlmast.get("policyNo"), M.clears('0', 8), phoneList));
				}
				break;
			}
			// Runiversallife
			case 3: {
				// Same per-policy build and collapsing as the O records, tagged U.
				for (int j = 0; j < v.size(); j++) {
					Runiversallife universal = new Runiversallife();
					universal.putBytes((byte[]) v.get(j));
					System.out.println("policyNo = " + universal.get("policyNo"));
					ArrayList<Telephone> telList = CRM.getCustomer(universal.get("nameID"), universal.get("contactAddressID")).getTelephone();
					ArrayList<ChangeTelephoneBean> phoneList = new ArrayList<ChangeTelephoneBean>();
					String phoneType = "";
					for (Telephone tel : telList) {
						if (phoneType.equals(tel.getPhoneType())) {
							phoneList.remove(phoneList.size() - 1);
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
						} else {
							phoneList.add(new ChangeTelephoneBean(tel.getAddressID(), tel.getPhoneType(), tel.getSequence(),
									tel.getPhoneNo(), tel.getExtension()));
							if (phoneType.trim().length() == 0)
								phoneType = tel.getPhoneType();
							if (!phoneType.equals(tel.getPhoneType()))
								phoneType = tel.getPhoneType();
						}
					}
					changeTelephoneList.add(new ChangeTelephoneBeanSet("U", universal.get("policyNo"), M.clears('0', 8),
							phoneList));
				}
				break;
			}
			// Certificates take no CRM lookup: the cert master is read by policy and cert number.
			// A non-blank telephone field becomes one entry of type H with sequence 1, and a blank
			// one leaves the set with an empty phone list.
			case 4: {
				for (int j = 0; j < v.size(); j++) {
					Rcert cert = new Rcert();
					cert.putBytes((byte[]) v.get(j));
					System.out.println("policyNo = " + cert.get("policyNo") + ", certNo = " + cert.get("certNo"));
					ArrayList<ChangeTelephoneBean> phoneList = new ArrayList<ChangeTelephoneBean>();
					SearchCertMasterDAO dao = new SearchCertMasterDAO();
					CertMasterBeanSet set = dao.searchCertMasterByCertNo(cert.get("policyNo"), cert.get("certNo"));
					DetCertBean detCert = set.getDetCert();
					if (detCert.getTelephoneNo().trim().length() > 0) {
						phoneList.add(new ChangeTelephoneBean(M.clears('0', 10), "H", "1", detCert.getTelephoneNo(), ""));
					}
					changeTelephoneList.add(new ChangeTelephoneBeanSet("C", cert.get("policyNo"), cert.get("certNo"), phoneList));
				}
				break;
			}
			default:
				break;
			}
		}

		return changeTelephoneList;
	}

	/**
	 * Each policyList entry holds an authority code, a policy number and a cert number; the cert
	 * number is trimmed and passed through M.setlen with 8. The same changeTelephoneList is
	 * applied to every listed policy, and the telephone file is opened once for the whole run.
	 */
	public void updateTelephone(ArrayList<String[]> policyList, ArrayList<ChangeTelephoneBean> changeTelephoneList) throws Exception {

		String policyNo = "";
		String certNo = "";
		String authority = "";
		String addressID = "";

		System.out.println("Telephone DAO");
		Mrecord telMrec = Masic.opens("telephone@mstperson");

		int i = 0;
		for (i = 0; i < policyList.size(); i++) {
			String[] data = policyList.get(i);
			authority = data[0].trim();
			policyNo = data[1];
			certNo = M.setlen(data[2].trim(), 8);
			if (authority.equals("C")) {
				// Update Cert Master
				System.out.println("-----------------------------------------");
				System.out.println("update cert master dao");
				System.out.println("policyNo = " + policyNo + ", certNo = " + certNo);

				SearchCertMasterDAO dao = new SearchCertMasterDAO();
				CertMasterBeanSet set = dao.searchCertMasterByCertNo(policyNo, certNo);
				DetCertBean detCert = set.getDetCert();
				System.out.println("cb telephone = " + detCert.getTelephoneNo());
				String telephone = convertTelephoneDetail(authority, changeTelephoneList);
				System.out.println("telephone = " + telephone);
				// The flattened text is cut to at most 60 characters before it is stored.
				if (telephone.length() > 60)
					telephone = telephone.substring(0, 60);
				// Non-numeric relationship codes are set to 00, so every code written back with
				// the record is numeric.
				if (!M.numeric(detCert.getRelationshipCode1()))
					detCert.setRelationshipCode1("00");
				if (!M.numeric(detCert.getRelationshipCode2()))
					detCert.setRelationshipCode2("00");
				if (!M.numeric(detCert.getRelationshipCode3()))
					detCert.setRelationshipCode3("00");
				detCert.setTelephoneNo(telephone);
				set.setDetCert(detCert);
				dao.updateCertMaster(set);

			} else {
				// L policies take their contact address from the unit-link master. Other codes go
				// through the search-master task by authority and policy number, where a failed
				// status throws with the result text.
				System.out.println("Tel DAO else");
				// Search Master
				if(authority.equals("L")){
					addressID = new UnitLinkMasterTransaction().getByPolicy(policyNo).getUnitLink().getContactAddressID();
				}else{
					Result res = null;
					Object[] obj = { "searchmaster", "rte.search.master.SearchMasterByPolicyNo", new String[] { authority, policyNo } };
					if (PublicRte.isRemote())
						res = new RemoteTask((String) obj[0]).exec((String) obj[1], (String[]) obj[2]);
					else
						res = LocalTask.exec((String) obj[1], (String[]) obj[2]);
					if (res.status() != 0)
						throw new Exception(res.value().toString());
					@SuppressWarnings("unchecked")
					Vector<byte[]> mastRec = (Vector<byte[]>) res.value();
					// Only the first returned record is decoded, with the layout chosen by
					// authority. An unmatched code leaves addressID as the previous loop pass set
					// it, or empty on the first pass.
					switch (authority) {
					case "O": {
						Rordmast t1 = new Rordmast();
						t1.setRecord(mastRec.get(0));
						System.out.println("addressID = " + t1.get("contactAddressID"));
						addressID = t1.get("contactAddressID");
						break;
					}
					case "I": {
						Rindmast t1 = new Rindmast();
						t1.setRecord(mastRec.get(0));
						System.out.println("addressID = " + t1.get("contactAddressID"));
						addressID = t1.get("contactAddressID");
						break;
					}
					case "W": {
						Rwhlmast t1 = new Rwhlmast();
						t1.setRecord(mastRec.get(0));
						System.out.println("addressID = " + t1.get("contactAddressID"));
						addressID = t1.get("contactAddressID");
						break;
					}
					case "U": {
						Runiversallife t1 = new Runiversallife();
						t1.setRecord(mastRec.get(0));
						System.out.println("addressID = " + t1.get("contactAddressID"));
						addressID = t1.get("contactAddressID");
						break;
					}
					default:
						break;
					}
				}
					System.out.println("delete contactAddressID = " + addressID);
					// Every existing row for this address is removed first, scanning from the
					// first key at or after addressID until a row with another addressID appears.
					boolean found = telMrec.equalGreat(addressID);
					while (found) {
						if (!telMrec.get("addressID").equals(addressID))
							break;
						System.out.println("data = " + telMrec.get("addressID") + ", phoneType = " + telMrec.get("phoneType") + ", phoneNo = "
								+ telMrec.get("phoneNo"));
						telMrec.delete();
						found = telMrec.next();
					}
					// Because all rows of this address were just deleted, the sequence scan sees
					// only rows inserted earlier in this loop. The first entry of a type therefore
					// hands seq 0 to M.inc, and each later entry of that type builds on the
					// sequence just written.
					for (ChangeTelephoneBean telBean : changeTelephoneList) {
						String seq = "0";
						// find the last sequence used for this phone type
						found = telMrec.equalGreat(addressID + telBean.getPhoneType());
						while (found) {
							if (telMrec.get("addressID").equals(addressID) && telMrec.get("phoneType").equals(telBean.getPhoneType())) {
								seq = telMrec.get("sequence");
							} else
								break;
							found = telMrec.next();
						}
						// At 9 the sequence is kept rather than passed to M.inc, so further
						// entries of that type find the existing row below and overwrite its
						// number and extension instead of adding a row.
						if (seq.equals("9")) {
							seq = "9";
						} else {
							seq = M.inc(seq);
						}
						System.out.println("sequence = " + seq);
						if (telMrec.equal(addressID + telBean.getPhoneType() + seq)) {
							telMrec.set("phoneNo", telBean.getPhoneNo());
							telMrec.set("extension", telBean.getExtension());
							telMrec.update();
						} else {
							telMrec.set("addressID", addressID);
							telMrec.set("phoneType", telBean.getPhoneType());
							telMrec.set("sequence", seq);
							telMrec.set("phoneNo", telBean.getPhoneNo());
							telMrec.set("extension", telBean.getExtension());
							telMrec.insert();
						}
					}
			}
		}
	}

	/**
	 * Both branches of the authority test build the same text: phone-type label, a space and the
	 * number, plus an extension label and the extension when one is given, with entries joined by
	 * a comma and space. An entry is taken whatever its length while the result is still blank.
	 */
	public String convertTelephoneDetail(String authorize, ArrayList<ChangeTelephoneBean> changeTelephoneList) {
		String result = "";
		for (ChangeTelephoneBean telBean : changeTelephoneList) {
			if (authorize.equals("C")) {
				if (result.trim().length() != 0) {
					String checkResult = result + "," + getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
					// The fit test counts a one-character separator and the trimmed extension, but
					// not the extra space or the extension label, so accepted text can run past 59
					// characters. An entry that fails is skipped, while later shorter ones may
					// still be added.
					int len = checkResult.length();
					if (telBean.getExtension().trim().length() > 0)
						len += telBean.getExtension().trim().length();
					if (len < 60) {
						result += ", " + getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
						if (telBean.getExtension().trim().length() > 0) {
							result += M.stou("  ต่อ ") + telBean.getExtension();
						}
					}
				} else {
					result = getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
					if (telBean.getExtension().trim().length() > 0) {
						result += M.stou(" ต่อ ") + telBean.getExtension();
					}
				}
			} else {
				// Same construction as the certificate branch.
				if (result.trim().length() != 0) {
					String checkResult = result + "," + getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
					int len = checkResult.length();
					if (telBean.getExtension().trim().length() > 0)
						len += telBean.getExtension().trim().length();
					if (len < 60) {
						result += ", " + getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
						if (telBean.getExtension().trim().length() > 0) {
							result += M.stou("  ต่อ ") + telBean.getExtension();
						}
					}
				} else {
					result = getPhoneTypeName(telBean.getPhoneType()) + " " + telBean.getPhoneNo();
					if (telBean.getExtension().trim().length() > 0) {
						result += M.stou(" ต่อ ") + telBean.getExtension();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Codes H, M, F and T map to display labels. Any other code gives an empty label, which leaves
	 * a leading space before the number, and a null code throws NullPointerException from the
	 * switch.
	 */
	public String getPhoneTypeName(String phoneType) {
		String result = "";
		switch (phoneType) {
		case "H": {
			result = M.stou("เบอร์บ้าน");
			break;
		}
		case "M": {
			result = M.stou("มือถือ");
			break;
		}
		case "F": {
			result = M.stou("แฟกซ์");
			break;
		}
		case "T": {
			result = M.stou("ที่ทำงาน");
			break;
		}
		default:
			break;
		}
		return result;
	}

	/**
	 * Prints every set found for the ID number given as the first argument; a missing argument
	 * ends with the caught exception being printed.
	 */
	public static void main(String[] argv) {

		try {
			ArrayList<ChangeTelephoneBeanSet> result = new TelephoneDAO().searchAllTelephone(argv[0]);
			for (ChangeTelephoneBeanSet tel : result) {
				System.out.println("-------------------------------------");
				System.out.println("policyType = " + tel.getPolicyType());
				System.out.println("policyNo = " + tel.getPolicyNo());
				System.out.println("certNo = " + tel.getCertNo());
				for (ChangeTelephoneBean data : tel.getChangeTelephone()) {
					System.out.println(data.toString());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
		}
	}

}
