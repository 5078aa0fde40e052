/*
 * Collects the name and beneficiary change transactions recorded for one certificate, gathering
 * each transaction's rows from four record files into one set. peekTransApprove opens the files,
 * scans the talnmbn file for the certificate, and calls the take methods with each transaction's
 * date and time. The four Mrecord fields are shared state set by openFile, so it must run before
 * any take method.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.TAlBenfBean;
import layout.bean.service.titus.TAlBenfBeanRecord;
import layout.bean.service.titus.TAlDocBean;
import layout.bean.service.titus.TAlDocBeanRecord;
import layout.bean.service.titus.TAlNameBean;
import layout.bean.service.titus.TAlNameBeanRecord;
import layout.bean.service.titus.TAlnmbnBean;
import layout.bean.service.titus.TAlnmbnBeanRecord;

import manit.Mrecord;

import utility.cfile.CFile;

public class TransNameBenefitTAChangeDAO{
	private Mrecord Mnmbn;
	private Mrecord Mname;
	private Mrecord Mben;
	private Mrecord Mdoc;

	void openFile(String policyType) throws Exception{
		Mnmbn = CFile.openbuild("talnmbn"+policyType+"@newservice");
		Mname = CFile.openbuild("talname"+policyType+"@newservice");
		Mben = CFile.openbuild("talbenf"+policyType+"@newservice");
		Mdoc = CFile.openbuild("taldoc"+policyType+"@newservice");		
	}
	public ArrayList<NameBenfBeanSet> peekTransApprove(String policyType, String policyNo, String certNo ,String previousPolicyType)throws Exception{
			// The files opened are those of previousPolicyType; the policyType argument plays no
			// part in the lookups.
			openFile(previousPolicyType);
			String identityCode = "P";
			String certType = "C";
			boolean bool;
			ArrayList<NameBenfBeanSet> list = new ArrayList<NameBenfBeanSet>();
			// equalGreat places the cursor on the first key at or after the prefix, so the loop
			// below must check that the key still matches. For example, "C", "123" and "45" give
			// the prefix "C12345".
			bool = Mnmbn.equalGreat(certType+policyNo+certNo);
			while (bool && (certType+policyNo+certNo).equals(Mnmbn.get("policyType")+Mnmbn.get("policyNo")+Mnmbn.get("certNo"))) {
				NameBenfBeanSet nmbnNaBeSet = new NameBenfBeanSet();
				nmbnNaBeSet.setTAlnmbn(takeTAlnmbn(certType, policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime"), identityCode));
				// The fixed sequence "01" means only the first name row of each transaction is
				// read.
				nmbnNaBeSet.setTAlName(takeTAlName(policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime"), identityCode, "01"));
				nmbnNaBeSet.setTAlBenf(takeTAlBenf(policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime")));
				// The document key uses the type "CN" rather than certType.
				nmbnNaBeSet.setTAlDoc(takeTAlDoc("CN", policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime")));
				list.add(nmbnNaBeSet);
				bool = Mnmbn.next();
			}
			return list;
		}
	
	/**
	 * Returns a fresh empty bean when no record has exactly this key.
	 */
	public TAlnmbnBean takeTAlnmbn(String policyType, String policyNo, String certNo, String transactionDate,
			String transactionTime, String identityCode) throws Exception {
		TAlnmbnBean talnmbnBean = TAlnmbnBean.newInstance();
		// A handle of its own keeps the caller's scan of Mnmbn where it was.
		Mrecord file = CFile.openbuild(Mnmbn.name());
		if (file.equal(policyType + policyNo + certNo + transactionDate + transactionTime + identityCode)) {
			Mrecord rec = file.record();
			talnmbnBean = TAlnmbnBeanRecord.getTAlnmbnBean(rec.copy());
		}
		return talnmbnBean;
	}

	public TAlNameBean takeTAlName(String policyNo, String certNo, String transactionDate, String transactionTime,
			String identityCode, String seq) throws Exception {
		TAlNameBean talNameBean = TAlNameBean.newInstance();
		// An exact key lookup, which yields an empty bean on a miss.
		if (Mname.equal(policyNo + certNo + transactionDate + transactionTime + identityCode + seq)) {
			Mrecord rec = Mname.record();
			talNameBean = TAlNameBeanRecord.getTAlNameBean(rec.copy());
		}
		return talNameBean;
	}

	public ArrayList<TAlBenfBean> takeTAlBenf(String policyNo, String certNo, String transactionDate,
			String transactionTime) throws Exception {
		boolean bool;
		ArrayList<TAlBenfBean> list = new ArrayList<TAlBenfBean>();
		// Every benefit row whose policy, certificate, date and time match is gathered, so a
		// transaction with no benefit rows gives an empty list.
		bool = Mben.equalGreat(policyNo + certNo + transactionDate + transactionTime);
		while (bool && (policyNo + certNo + transactionDate + transactionTime).equals(Mben.get("policyNo")+Mben.get("certNo") + Mben.get("transactionDate") + Mben.get("transactionTime"))) {
			TAlBenfBean benfBean = TAlBenfBeanRecord.getTAlBenfBean(Mben.record().copy());
			list.add(benfBean);
			bool = Mben.next();
		}
		return list;
	}

	public TAlDocBean takeTAlDoc(String policyType, String policyNo, String certNo, String transactionDate,
			String transactionTime) throws Exception {
		TAlDocBean talDocBean = TAlDocBean.newInstance();
		// The key is the doc type followed by policy, certificate, date and time; a miss returns
		// the empty bean.
		if (Mdoc.equal(policyType + policyNo + certNo + transactionDate + transactionTime)) {
			Mrecord rec = Mdoc.record();
			talDocBean = TAlDocBeanRecord.getTAlDocBean(rec.copy());
		}
		return talDocBean;
	}
}
