/*
 * Fills temporary report files with authorization transactions of service type "CN" taken from the
 * tsvauthorizedtrans file. Each public method opens its own cursor and scans that service type. It
 * filters the records by status, and also by user or by policy, then copies their fields into a
 * temp file made by buildProcess. Along with the fields it adds an insured name looked up through
 * getInsureName and fixed subject and reason texts. getProcess then returns the temp file's name
 * and layout rather than the rows themselves. An empty vector means nothing matched.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.CertBean;
import layout.unitlink.master.Name;

import manit.Layout;
import manit.M;
import manit.Mrecord;

import rte.bl.service.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.prename.Prename;
import utility.support.MyVector;

public class SearchProcessApproveDAO {

	public MyVector processByMe(String userID) throws Exception {
		TempMasicFile temp = buildProcess();
		Mrecord tsv = CFile.opens("tsvauthorizedtrans@newservice");
		String serviceType = "CN";
		// equalGreat positions the cursor on the first key at or after "CN". The loop ends at the
		// first record of another service type, so it relies on the file being ordered by
		// serviceType first.
		for (boolean det = tsv.equalGreat(serviceType); det
				&& serviceType.equals(tsv.get("serviceType")); det = tsv.next()) {
			// Only open ("O") transactions assigned to the given user are listed.
			if (tsv.get("authorizedStatus").equals("O")
					&& tsv.get("authorizedUserID").equals(userID)) {
				temp.set("requestDate", tsv.get("requestDate"));
				temp.set("requestUserID", tsv.get("requestUserID"));
				temp.set("requestBranch", tsv.get("requestBranch"));
				temp.set("approveDocDate", tsv.get("approveDocDate"));
				temp.set("policyNo", tsv.get("policyNo"));
				temp.set("certNo", tsv.get("certNo"));
				temp.set("insureName",
						getInsureName(tsv.get("policyNo"), tsv.get("certNo")));
				temp.set(
						"subject",
						M.stou("เปลี่ยนผอป. / ผรป."));
				// Branch "898" gets a different fixed reason text from every other branch. Subject
				// and reason are both passed through M.stou before they are stored.
				if (tsv.get("requestBranch").equals("898")) {
					temp.set("reason", M
							.stou("P-POS ดำเนินการ"));
				} else {
					temp.set("reason", M
							.stou("เกินอำนาจ"));
				}
				temp.set("status", tsv.get("authorizedStatus"));
				temp.set("approveDate", tsv.get("authorizedDate"));
				temp.set("approveUserID", tsv.get("authorizedUserID"));
				temp.set("requestTime",tsv.get("requestTime"));
				temp.insert();
			}
		 }
		return getProcess(temp);
	}

	public MyVector processByNon() throws Exception {
		System
				.out.println("**---------------------- call dao NON");
		TempMasicFile temp = buildProcess();
		Mrecord tsv = CFile.opens("tsvauthorizedtrans@newservice");
		String serviceType = "CN";
		for (boolean det = tsv.equalGreat(serviceType); det
				&& serviceType.equals(tsv.get("serviceType")); det = tsv.next()) {
			// Unlike processByMe there is no user filter: every transaction with status R, P or W
			// is listed.
			if (tsv.get("authorizedStatus").equals("R")
					|| tsv.get("authorizedStatus").equals("P")
					|| tsv.get("authorizedStatus").equals("W")) {
				temp.set("requestDate", tsv.get("requestDate"));
				temp.set("requestUserID", tsv.get("requestUserID"));
				temp.set("requestBranch", tsv.get("requestBranch"));
				temp.set("approveDocDate", tsv.get("approveDocDate"));
				temp.set("policyNo", tsv.get("policyNo"));
				temp.set("certNo", tsv.get("certNo"));
				temp.set("insureName",
						getInsureName(tsv.get("policyNo"), tsv.get("certNo")));
				temp.set(
						"subject",
						M.stou("เปลี่ยนผอป. / ผรป."));
				if (tsv.get("requestBranch").equals("898")) {
					temp.set("reason", M
							.stou("P-POS ดำเนินการ"));
				} else {
					temp.set("reason", M
							.stou("เกินอำนาจ"));
				}
				temp.set("status", tsv.get("authorizedStatus"));
				temp.set("approveDate", tsv.get("authorizedDate"));
				temp.set("approveUserID", tsv.get("authorizedUserID"));
				temp.set("requestTime",tsv.get("requestTime"));
				temp.insert();
			}
		}
		return getProcess(temp);
	}

	public MyVector processByExpress(String policyNo, String certNo)
			throws Exception {
		System
				.out.println("**************** search dao EXPRESS");
		TempMasicFile temp = buildProcess();
		Mrecord tsv = CFile.opens("tsvauthorizedtrans@newservice");
		String serviceType = "CN";
		// The scan key is serviceType+policyNo+certNo, and the loop stops once the current
		// record's concatenated fields differ. Only this one policy and cert are scanned, and of
		// those only status W is listed.
		for (boolean det = tsv.equalGreat(serviceType + policyNo + certNo); det
				&& (serviceType + policyNo + certNo).equals(tsv
						.get("serviceType")
						+ tsv.get("policyNo") + tsv.get("certNo")); det = tsv
				.next()) {
			if (tsv.get("authorizedStatus").equals("W")) {
				temp.set("requestDate", tsv.get("requestDate"));
				temp.set("requestUserID", tsv.get("requestUserID"));
				temp.set("requestBranch", tsv.get("requestBranch"));
				temp.set("approveDocDate", tsv.get("approveDocDate"));
				temp.set("policyNo", tsv.get("policyNo"));
				temp.set("certNo", tsv.get("certNo"));
				temp.set("insureName",
						getInsureName(tsv.get("policyNo"), tsv.get("certNo")));
				temp.set(
						"subject",
						M.stou("เปลี่ยนผอป. / ผรป."));
				if (tsv.get("requestBranch").equals("898")) {
					temp.set("reason", M
							.stou("P-POS ดำเนินการ"));
				} else {
					temp.set("reason", M
							.stou("เกินอำนาจ"));
				}
				temp.set("status", tsv.get("authorizedStatus"));
				temp.set("approveDate", tsv.get("authorizedDate"));
				temp.set("approveUserID", tsv.get("authorizedUserID"));
				temp.set("requestTime",tsv.get("requestTime"));
				temp.insert();
			}
		}
		return getProcess(temp);
	}

	MyVector getProcess(TempMasicFile temp) {
		MyVector vt = new MyVector();
		// An empty temp file yields an empty vector, which is how callers see that no row matched.
		if (temp.fileSize() == 0) {
			return vt;
		}
		MyVector vLayout = getLayout(temp.layout());
		// Result shape: a vector with one element, itself a vector of [temp file name, field name
		// array, field length array].
		vLayout.insertElementAt(temp.name(), 0);
		vt.insertElementAt(vLayout, 0);
		return vt;
	}

	MyVector getLayout(Layout currentLayout) {
		String[] sfield = currentLayout.fieldName();
		int[] slength = new int[sfield.length];
		for (int i = 0; i < sfield.length; i++) {
			// Lengths are read per field name, so the two arrays line up index by index.
			slength[i] = currentLayout.length(sfield[i]);
		}
		MyVector vLayout = new MyVector();
		vLayout.addElement(sfield);
		vLayout.addElement(slength);
		return vLayout;
	}

	String getInsureName(String policyNo, String certNo) throws Exception {
		// A new SearchCertMasterDAO opens the three cert files for every transaction listed, and
		// its cursors are closed right after the lookup. The cert must exist, because its nameID
		// is needed to find the person.
		SearchCertMasterDAO c = new SearchCertMasterDAO();
		CertBean cert = c.searchCertMasterByCertNo(policyNo, certNo).getCert();
		c.mcert.close();
		c.mdet.close();
		c.mcertrid.close();
		PersonDAO p = new PersonDAO();
		Name n = p.searchPersonByNameID(cert.getNameID()).getName();
		// The abbreviated prename is joined to the first name with no space between them, and one
		// space separates the first name from the last name.
		String name = Prename.getAbb(n.getPreName()) + n.getFirstName() + " "
				+ n.getLastName();
		return name;
	}

	TempMasicFile buildProcess() throws Exception {
		String[] field = { "requestDate", "requestUserID", "requestBranch",
				"approveDocDate", "policyNo", "certNo", "insureName",
				"subject", "reason", "status", "approveDate",
				"approveUserID", "requestTime" };
		// One length per field, in the same order as the names above. The lengths total 389, with
		// insureName (150) and subject (80) the widest.
		int[] length = { 8, 7, 3, 8, 4, 8, 150, 80, 50, 50, 8, 7,6 };
		Rtemp r = new Rtemp(field, length);
		TempMasicFile temp = new TempMasicFile("rptservice", r.layout());
		// Rows are keyed by requestDate, policyNo and certNo, so the temp file orders them by
		// request date first.
		temp.keyField(true, true, new String[] { "requestDate", "policyNo",
				"certNo" });
		temp.buildTemp();
		return temp;
	}
}
