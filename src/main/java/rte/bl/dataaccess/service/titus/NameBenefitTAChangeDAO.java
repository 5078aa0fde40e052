/*
 * Reads and writes a certificate's name and beneficiary change transactions. Four per-period files
 * (talnmbn, talname, talbenf, taldoc), each named with a half-month suffix from getDate, are used
 * together with the single talhistchange file. There are two groups of handles. The M-prefixed
 * group is opened by openFile and serves the search, take and push methods. The m-prefixed group
 * is opened inside insertChangeName, deleteChangeName, searchByCertNo and moveHistChange and
 * serves their helpers, so each helper only works after its opener has run. Keys are concatenated
 * fields, and multi-row reads start with equalGreat and step with next while the leading fields
 * still match. The report method copies one branch's talnmbn rows into a keyed temp file so they
 * come back sorted.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.RptChgNameBenfBean;
import layout.bean.service.titus.TAlBenfBean;
import layout.bean.service.titus.TAlBenfBeanRecord;
import layout.bean.service.titus.TAlDocBean;
import layout.bean.service.titus.TAlDocBeanRecord;
import layout.bean.service.titus.TAlHistChangeBean;
import layout.bean.service.titus.TAlHistChangeBeanRecord;
import layout.bean.service.titus.TAlNameBean;
import layout.bean.service.titus.TAlNameBeanRecord;
import layout.bean.service.titus.TAlnmbnBean;
import layout.bean.service.titus.TAlnmbnBeanRecord;
import layout.unitlink.master.Name;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.support.AccDateInfo;

public class NameBenefitTAChangeDAO 
{
	/**
	 * Opened by insertChangeName, deleteChangeName, searchByCertNo and moveHistChange; the insert,
	 * delete and search helpers further down assume the matching handle is already open.
	 */
	private Mrecord mNmbn, mName, mBenf, mDoc, mHist;
	/**
	 * Opened by openFile and used by the search, take and push methods; every openFile call
	 * replaces all five.
	 */
	private Mrecord Mnmbn, Mname, Mben, Mdoc, Mhist;
	/**
	 * Scratch file built by reportChangeNameBenf; because it is a field, each report call replaces
	 * the previous one.
	 */
	TempMasic tempFile;
	
	/**
	 * accDate is used unchanged as the suffix of the four period files, so callers normally pass
	 * it through getDate first; the history file carries no period suffix.
	 */
	void openFile(String accDate) throws Exception
	{
		Mnmbn = CFile.openbuild("talnmbn"+accDate+"@newservice");
		Mname = CFile.openbuild("talname"+accDate+"@newservice");
		Mben =	CFile.openbuild("talbenf"+accDate+"@newservice");
		Mdoc =	CFile.openbuild("taldoc"+accDate+"@newservice");
		Mhist = CFile.openbuild("talhistchange@newservice");
	}
	
	/**
	 * Exact lookup of one transaction: the talnmbn key is type, policy, cert, date, time and the
	 * "P" marker. Only on a hit are the name row (change code "01"), the beneficiaries and the
	 * document (prefix "CN") loaded for the same date and time. Returns null when no talnmbn
	 * record matches.
	 */
	public NameBenfBeanSet searchFixNameSet	(String policyType, String policyNo,String certNo, 
			String transactionDate, String transactionTime) throws Exception
	{
		String findByTA = "P";
		String findCertForma = "CN";
		NameBenfBeanSet transBean = null;
		openFile(getDate(transactionDate));
		if(Mnmbn.equal(policyType+policyNo+certNo+transactionDate+transactionTime+findByTA))
		{
			transBean = new NameBenfBeanSet();
			transBean.setTAlnmbn(takeTAlnmbn(policyType, policyNo, certNo, transactionDate, transactionTime, findByTA));
			transBean.setTAlName(takeTAlName(policyNo, certNo, transactionDate, transactionTime, findByTA,"01"));
			transBean.setTAlBenf(takeTAlBenf(policyNo, certNo, transactionDate, transactionTime));
			transBean.setTAlDoc(takeTAlDoc(findCertForma, policyNo, certNo, transactionDate, transactionTime));
		}
		return transBean;
	}
	
	
	public NameBenfBeanSet searchNameBenfBeanSet
	(String policyType, String policyNo,String certNo, String transactionDate) throws Exception
	{
		String findByTA = "P";
		String findCertForma = "CN";
		NameBenfBeanSet transBean = null;
		openFile(getDate(transactionDate));
		// Starts at the first key at or after type+policy+cert+date and walks forward while those
		// four fields still match. Each hit rebuilds transBean, so the last transaction of that
		// date reached in key order is returned, or null if there is none.
		boolean a = Mnmbn.equalGreat(policyType+policyNo+certNo+transactionDate);
		while(a)
		{
			if((policyType+policyNo+certNo+transactionDate).equals(Mnmbn.get("policyType")+Mnmbn.get("policyNo")+Mnmbn.get("certNo")+Mnmbn.get("transactionDate")))
			{
				transBean = new NameBenfBeanSet();
				// The time is taken from the current talnmbn record; takeTAlnmbn reads through its
				// own handle, so this loop's position on Mnmbn is kept.
				transBean.setTAlnmbn(takeTAlnmbn(policyType, policyNo, certNo, transactionDate, Mnmbn.get("transactionTime"), findByTA));
				transBean.setTAlName(takeTAlName(policyNo, certNo, transactionDate, Mnmbn.get("transactionTime"), findByTA,"01"));
				transBean.setTAlBenf(takeTAlBenf(policyNo, certNo, transactionDate, Mnmbn.get("transactionTime")));
				transBean.setTAlDoc(takeTAlDoc(findCertForma, policyNo, certNo, transactionDate, Mnmbn.get("transactionTime")));
				a = Mnmbn.next();
			}
			else
			{
				a=false;
			}
		}
		return transBean;
	}
	
	
	/**
	 * Collects every transaction of one certificate in a single period file, in talnmbn key order;
	 * the list is empty, not null, when nothing matches.
	 */
	public ArrayList<NameBenfBeanSet> pushTransNameBenfBeanSet
	(String policyType, String policyNo,String certNo, String transactionDate) throws Exception
	{
		System.out.println("*************** DAO data search trans : "+policyType+" "+policyNo+" "+certNo+" "+transactionDate);
		String findByTA = "P";
		String findCertForma = "CN";
		NameBenfBeanSet transBean = null;
		// transactionDate goes straight to openFile without getDate, so it must already be the
		// period suffix; it plays no part in the key.
		openFile(transactionDate);
		ArrayList<NameBenfBeanSet> transBeanList = new ArrayList<NameBenfBeanSet>();
		// Only type, policy and cert form the prefix, so every date and time stored in this file
		// for the certificate is visited.
		boolean a = Mnmbn.equalGreat(policyType+policyNo+certNo);
		while(a)
		{
			if((policyType+policyNo+certNo).equals(Mnmbn.get("policyType")+Mnmbn.get("policyNo")+Mnmbn.get("certNo")))
			{
				transBean = new NameBenfBeanSet();
				transBean.setTAlnmbn(takeTAlnmbn(policyType, policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime"), findByTA));
				transBean.setTAlName(takeTAlName(policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime"), findByTA,"01"));
				transBean.setTAlBenf(takeTAlBenf(policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime")));
				transBean.setTAlDoc(takeTAlDoc(findCertForma, policyNo, certNo, Mnmbn.get("transactionDate"), Mnmbn.get("transactionTime")));
				transBeanList.add(transBean);
				a = Mnmbn.next();
			}
			else
			{
				a=false;
			}
		}
		return transBeanList;
	}
	
	/**
	 * The key appends transactionType after the time; on a miss the empty bean from newInstance is
	 * returned, not null.
	 */
	public TAlnmbnBean takeTAlnmbn	(String policyType, String policyNo,String certNo, String transactionDate, String transactionTime, String transactionType) throws Exception
	{
		TAlnmbnBean pushToTA = TAlnmbnBean.newInstance();
		// A handle of its own keeps the caller's scan of Mnmbn where it was.
		Mrecord file = CFile.openbuild(Mnmbn.name());
		if(file.equal(policyType+policyNo+certNo+transactionDate+transactionTime+transactionType))
		{ 
			pushToTA = (TAlnmbnBeanRecord.getTAlnmbnBean(file.record().copy()));
		}
		return pushToTA;
	}
	
	/**
	 * Exact match on policy, cert, date, time, type and change code, returning an empty bean on a
	 * miss; it moves Mname's position, which no loop here relies on.
	 */
	public TAlNameBean takeTAlName(String policyNo,String certNo, String transactionDate, String transactionTime, String transactionType, String changeCode) throws Exception
	{
		TAlNameBean pushToTA = TAlNameBean.newInstance();
		if(Mname.equal(policyNo+certNo+transactionDate+transactionTime+transactionType+changeCode))
		{ 
			pushToTA = (TAlNameBeanRecord.getTAlNameBean(Mname.record().copy()));
		}
		return pushToTA;
	}
	
	/**
	 * Gathers every beneficiary row sharing policy, cert, date and time, in key order; the list is
	 * empty, never null, when there are none.
	 */
	public ArrayList<TAlBenfBean> takeTAlBenf	(String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		ArrayList<TAlBenfBean> benfList = new ArrayList<TAlBenfBean>();
		boolean a = Mben.equalGreat(policyNo+certNo+transactionDate+transactionTime);
		while(a)
		{
			if((policyNo+certNo+transactionDate+transactionTime).equals(Mben.get("policyNo")+Mben.get("certNo")+Mben.get("transactionDate")+Mben.get("transactionTime")))
			{
				benfList.add(TAlBenfBeanRecord.getTAlBenfBean(Mben.record().copy()));
				a = Mben.next();
			}
			else
			{
				a=false;
			}
		}
		return benfList;
	}
	
	/**
	 * Keyed by findCertForma first, then policy, cert, date and time; returns an empty bean on a
	 * miss.
	 */
	public TAlDocBean takeTAlDoc	(String findCertForma, String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		TAlDocBean pushToTA = TAlDocBean.newInstance();
		if(Mdoc.equal(findCertForma+policyNo+certNo+transactionDate+transactionTime))
		{ 
			pushToTA = (TAlDocBeanRecord.getTAlDocBean(Mdoc.record().copy()));
		}
		return pushToTA;
	}
	
	/**
	 * Writes a full change in the order history, talnmbn, name, beneficiaries, document, into the
	 * period chosen from the talnmbn transaction date. An exception from any step stops the
	 * remaining ones, and rows already inserted by earlier steps stay, since nothing here removes
	 * them.
	 */
	public void pushNameBenfBeanSet(NameBenfBeanSet nb,NameBean nameBean, CertMasterBeanSet certMaster) throws Exception
	{
		System.out.println("******* dao save 1");
		openFile(getDate(nb.getTAlnmbn().getTransactionDate()));
		System.out.println("******* dao save 2");
		
		pushTalhistChange(nb.getTAlHistChange());
		
		pushTAlnmbn(nb.getTAlnmbn());
				
		System.out.println("******* dao save 3");
		// Besides the talname row, this step replaces the master name record through NameDAO;
		// pushTAlBenf likewise updates the certificate master.
		pushTAlName(nb.getTAlName(),nameBean);
		System.out.println("******* dao save 4");
		pushTAlBenf(nb.getTAlBenf(),certMaster);
		System.out.println("******* dao save 5");
		pushTAlDoc(nb.getTAlDoc());
		System.out.println("******* dao save 6");
		
	}
	
	public void pushTalhistChange (TAlHistChangeBean hist) throws Exception
	{
		// A history bean whose policyNo is "0000" is not written; the other push methods apply the
		// same test to their own bean.
		if(!hist.getPolicyNo().equals("0000"))
		{
			Record recData = TAlHistChangeBeanRecord.getRecord(hist);
			Mhist.putBytes(recData.getBytes());
			if(!Mhist.insert()) throw new Exception("can't insert Hist");
		}
	}
	
	public void pushTAlnmbn (TAlnmbnBean nmbn) throws Exception
	{	
		if(!nmbn.getPolicyNo().equals("0000"))
		{
			Record recData = TAlnmbnBeanRecord.getRecord(nmbn);
			Mnmbn.putBytes(recData.getBytes());
			if(!Mnmbn.insert()) throw new Exception("can't insert "+Mnmbn.name()+"\n"+Mnmbn.lastError());
		}
	}
	
	public void pushTAlName (TAlNameBean nameBean ,NameBean mainBean) throws Exception
	{
		if(!nameBean.getPolicyNo().equals("0000"))
		{
			Record recData = TAlNameBeanRecord.getRecord(nameBean);
			Mname.putBytes(recData.getBytes());
			if(!Mname.insert()) throw new Exception("can't insert "+Mname.name()+"\n"+Mname.lastError());
			else
			{	
				// The master name is only rewritten after the talname insert succeeds; a failed
				// insert throws before reaching it.
				NameDAO updateName = new NameDAO();
				updateName.insertName(mainBean);
			}
		}	
	}
	
	public void pushTAlBenf (ArrayList<TAlBenfBean> benf ,CertMasterBeanSet certMaster) throws Exception
	{
		System.out.println("** dao ben list size : "+benf.size());
		// Only the first bean's policyNo is tested, so the whole list is written or skipped
		// together; an empty list writes nothing and leaves the certificate master untouched.
		if(benf.size()>0&&!benf.get(0).getPolicyNo().equals("0000"))
		{
			for(TAlBenfBean a : benf)
			{
				Record recData = TAlBenfBeanRecord.getRecord(a);
				Mben.putBytes(recData.getBytes());
				if(!Mben.insert()) throw new Exception("can't insert "+Mben.name()+"\n"+Mben.lastError());
			}
			// The certificate master is updated once, after every beneficiary row has been
			// inserted.
			SearchCertMasterDAO updateCertDao = new SearchCertMasterDAO();
			updateCertDao.updateCertMaster(certMaster);
		}
	}
	
	public void pushTAlDoc (TAlDocBean doc) throws Exception
	{
		if(!doc.getPolicyNo().equals("0000"))
		{
			Record recData = TAlDocBeanRecord.getRecord(doc);
			Mdoc.putBytes(recData.getBytes());
			if(!Mdoc.insert()) throw new Exception("can't insert "+Mdoc.name()+"\n"+Mdoc.lastError());
		}
	}
	
	/**
	 * Opens the m-prefixed handles for the period of the talnmbn transaction date, with history
	 * opened by opens rather than openbuild. It then inserts talnmbn, name, beneficiaries and
	 * history in that order; no document row is written here.
	 */
	public void insertChangeName(NameBenfBeanSet nb) throws Exception
	{
		TAlnmbnBean nm =  nb.getTAlnmbn();
		System.out.println("---------------------------> dao trans : "+nm.getTransactionDate());
		String date = getDate(nm.getTransactionDate());
		mNmbn = CFile.openbuild("talnmbn"+date+"@newservice");
		mName = CFile.openbuild("talname"+date+"@newservice");
		mBenf =	CFile.openbuild("talbenf"+date+"@newservice");
		mHist =	CFile.opens("talhistchange@newservice");
		insertTAlnmbnBean(nb.getTAlnmbn());
		insertTAlNameBean(nb.getTAlName());
		insertTAlBenfBeanList(nb.getTAlBenf());
		insertTAlHistChangeBean(nb.getTAlHistChange());
	}

	/**
	 * Writes one history record on its own, reopening mHist on each call.
	 */
	public void moveHistChange(TAlHistChangeBean histBean) throws Exception
	{
		System.out.println("*** dao insert Hist 1");
		mHist =	CFile.opens("talhistchange@newservice");
		Record rec = TAlHistChangeBeanRecord.getRecord(histBean);
		mHist.putBytes(rec.getBytes());
		if(!mHist.insert()) throw new Exception("can't insert "+mHist.name()+"\n"+mHist.lastError());
		System.out.println("*** dao insert Hist 99");
	}

	/**
	 * Removes one transaction: talnmbn rows keyed with policyType "C", then every name and
	 * beneficiary row for policy, cert, date and time, then the single document row keyed by
	 * docType. Only the document delete reports a failure by exception.
	 */
	public void deleteChangeName(String docType,String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		System.out.println("dao delete :"+docType+" "+policyNo+" "+certNo+" "+transactionDate+" "+transactionTime);
		String type = "C";
		String date = getDate(transactionDate);
		mNmbn = CFile.openbuild("talnmbn"+date+"@newservice");
		mName = CFile.openbuild("talname"+date+"@newservice");
		mBenf =	CFile.openbuild("talbenf"+date+"@newservice");
		mDoc =	CFile.openbuild("taldoc"+date+"@newservice");
		System.out.println("dao delete 1");
		deleteTAlnmbnBean(type,policyNo,certNo,transactionDate,transactionTime);
		System.out.println("dao delete 2");
		deleteTAlNameBean(policyNo,certNo,transactionDate,transactionTime);
		System.out.println("dao delete 3");
		deleteTAlBenfBean(policyNo,certNo,transactionDate,transactionTime);
		System.out.println("dao delete 4");
		deleteTAlDocBean(docType,policyNo,certNo,transactionDate,transactionTime);
		System.out.println("dao delete 5");
	}

	public NameBenfBeanSet searchByCertNo(String type,String policyNo,String certNo, String transactionDate) throws Exception
	{
		String date = getDate(certNo);
		mNmbn = CFile.openbuild("talnmbn"+date+"@newservice");
		mName = CFile.openbuild("talname"+date+"@newservice");
		mBenf =	CFile.openbuild("talbenf"+date+"@newservice");
		mHist =	CFile.opens("talhistchange@newservice");
		// Members stay null where their search finds nothing, except the beneficiary list, which
		// comes back empty instead.
		NameBenfBeanSet nb = NameBenfBeanSet.getInstance();
		nb.setTAlnmbn(searchTAlnmbnBean(type,policyNo,certNo,transactionDate));
		nb.setTAlName(searchTAlNameBean(type,policyNo,certNo,transactionDate));
		nb.setTAlBenf(searchTAlBenfBeanList(type,policyNo,certNo,transactionDate));
		nb.setTAlHistChange(searchTAlHistChangeBean(type, policyNo, certNo, transactionDate));
		return nb;
	}
	
	/**
	 * Inserts with no policy or cert check, unlike the name and beneficiary helpers below.
	 */
	public void insertTAlnmbnBean(TAlnmbnBean nm) throws Exception
	{
		Record recData = TAlnmbnBeanRecord.getRecord(nm);
		mNmbn.putBytes(recData.getBytes());
		if(!mNmbn.insert()) throw new Exception("can't insert "+mNmbn.name()+"\n"+mNmbn.lastError());
	}
	
	public void insertTAlNameBean(TAlNameBean na) throws Exception
	{
		Record recData = TAlNameBeanRecord.getRecord(na);
		mName.putBytes(recData.getBytes());
		// The bytes are loaded first, but the insert only runs when policyNo is not "0000" and
		// certNo is not "00000000"; otherwise the method returns without writing and without
		// error.
		if(!na.getPolicyNo().equals("0000")&&!na.getCertNo().equals("00000000"))
		{
			if(!mName.insert()) throw new Exception("can't insert "+mName.name()+"\n"+mName.lastError());
		}
	}
	
	public void insertTAlBenfBeanList(ArrayList<TAlBenfBean> ben) throws Exception
	{
		for(TAlBenfBean rec : ben)
		{
			Record recData = TAlBenfBeanRecord.getRecord(rec);
			mBenf.putBytes(recData.getBytes());
			// Fields are read back from the built Record rather than the bean, and each row is
			// inserted or skipped on its own.
			if(!recData.get("policyNo").equals("0000")&&!recData.get("certNo").equals("00000000"))
			{
				if(!mBenf.insert()) throw new Exception("can't insert "+mBenf.name()+"\n"+mBenf.lastError());
			}
		}	
	}
	
	public void insertTAlHistChangeBean(TAlHistChangeBean hist) throws Exception
	{
		Record recData = TAlHistChangeBeanRecord.getRecord(hist);
		mHist.putBytes(recData.getBytes());
		if(!mHist.insert()) throw new Exception("can't insert "+mHist.name()+"\n"+mHist.lastError());
	}
	
	public void deleteTAlnmbnBean(String type,String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		// Deletes every talnmbn row whose type, policy, cert, date and time fields equal the
		// arguments, walking forward from the first key at or after them.
		boolean a = mNmbn.equalGreat(type+policyNo+certNo+transactionDate+transactionTime); 
		while(a)
		{
			if((type+policyNo+certNo+transactionDate+transactionTime).equals
					((mNmbn.get("policyType")+mNmbn.get("policyNo")+mNmbn.get("certNo")+mNmbn.get("transactionDate")+mNmbn.get("transactionTime"))))
			{
				mNmbn.delete();
				a = mNmbn.next();
			}
			else
			{
				a=false;
			}
		}
	}
	
	public void deleteTAlNameBean(String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		// Matches on policy, cert, date and time only, so name rows are removed whatever their
		// transaction type and change code.
		boolean a = mName.equalGreat(policyNo+certNo+transactionDate+transactionTime); 
		while(a)
		{
			if((policyNo+certNo+transactionDate+transactionTime).equals
					((mName.get("policyNo")+mName.get("certNo")+mName.get("transactionDate")+mName.get("transactionTime"))))
			{
				mName.delete();
				a = mName.next();
			}
			else
			{
				a=false;
			}
		}
	}
	
	public void deleteTAlBenfBean(String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		// Same forward delete for beneficiary rows matching policy, cert, date and time.
		boolean a = mBenf.equalGreat(policyNo+certNo+transactionDate+transactionTime); 
		while(a)
		{
			if((policyNo+certNo+transactionDate+transactionTime).equals
					((mBenf.get("policyNo")+mBenf.get("certNo")+mBenf.get("transactionDate")+mBenf.get("transactionTime"))))
			{
				mBenf.delete();
				a = mBenf.next();
			}
			else
			{
				a=false;
			}
		}
	}
	
	public void deleteTAlDocBean(String docType,String policyNo,String certNo, String transactionDate, String transactionTime) throws Exception
	{
		
		// Deletes at most one row, found by exact key; a missing row is not an error, but a failed
		// delete throws.
		if(mDoc.equal(docType+policyNo+certNo+transactionDate+transactionTime))
		{
			if(!mDoc.delete()) throw new Exception("can't delete "+mDoc.name()+"\n"+mDoc.lastError());
		}
	}
	
	public void deleteTAlHistChangeBean(String type, String policyNo,String certNo, String transactionDate) throws Exception
	{
		// Deletes forward while policyType, policyNo, certNo, inputDate and inputTime together
		// equal "C"+type+policyNo+certNo+transactionDate, so the combined argument text must line
		// up with those five fields.
		boolean a = mHist.equalGreat("C"+type+policyNo+certNo+transactionDate); 
		while(a)
		{
			if(("C"+type+policyNo+certNo+transactionDate).equals
					((mHist.get("policyType")+mHist.get("policyNo")+mHist.get("certNo")+mHist.get("inputDate")+mHist.get("inputTime"))))
			{
				mHist.delete();
				a = mHist.next();
			}
			else
			{
				a=false;
			}
		}
	}
	
	public TAlnmbnBean searchTAlnmbnBean(String type,String policyNo,String certNo,String transactionDate) throws Exception
	{
		TAlnmbnBean nm = null;
		// Only the first record at or after the "C"-prefixed key is checked. It is returned only
		// when its five key fields concatenate to exactly that string; otherwise the result is
		// null.
		boolean a = mNmbn.equalGreat("C"+type+policyNo+certNo+transactionDate);  
		if(a == true)
		{
			if(("C"+type+policyNo+certNo+transactionDate).equals
					((mNmbn.get("policyType")+mNmbn.get("policyNo")+mNmbn.get("certNo")
							+mNmbn.get("transactionDate")+mNmbn.get("transactionTime"))))
			{
				nm = TAlnmbnBeanRecord.getTAlnmbnBean(mNmbn.record().copy());
			}
		}
		return nm;
	}
	
	public TAlNameBean searchTAlNameBean(String type,String policyNo,String certNo,String transactionDate) throws Exception
	{
		TAlNameBean na = null;
		// As above for talname: only the first record reached is compared, as
		// policy+cert+date+time against type+policyNo+certNo+transactionDate, and null is returned
		// on a miss.
		boolean a = mName.equalGreat(type+policyNo+certNo+transactionDate);  
		
		if(a == true)
		{
			if((type+policyNo+certNo+transactionDate).equals
					((mName.get("policyNo")+mName.get("certNo")+mName.get("transactionDate")+mName.get("transactionTime"))))
			{
				na = TAlNameBeanRecord.getTAlNameBean(mName.record().copy());
			}
		}
		return na;
	}
	
	public ArrayList<TAlBenfBean> searchTAlBenfBeanList(String type,String policyNo,String certNo,String transactionDate) throws Exception
	{
		ArrayList<TAlBenfBean> benList = new ArrayList<TAlBenfBean>();
		// Collects every beneficiary row whose policy, cert, date and time concatenate to the same
		// string as the arguments; the list is empty on no match.
		boolean a = mBenf.equalGreat(type+policyNo+certNo+transactionDate); 
		while(a)
		{
			if((type+policyNo+certNo+transactionDate).equals
					((mBenf.get("policyNo")+mBenf.get("certNo")+mBenf.get("transactionDate")+mBenf.get("transactionTime"))))
			{
				benList.add(TAlBenfBeanRecord.getTAlBenfBean(mBenf.record().copy()));
				a = mBenf.next();
			}
			else
			{
				a=false;
			}
		}
		return benList;
	}
	
	public TAlHistChangeBean searchTAlHistChangeBean(String type,String policyNo,String certNo,String transactionDate) throws Exception
	{
		TAlHistChangeBean hist = null;
		// Walks all matching history rows and keeps the last one reached, returning null when none
		// match.
		boolean a = mHist.equalGreat("C"+type+policyNo+certNo+transactionDate); 
		while(a)
		{
			if(("C"+type+policyNo+certNo+transactionDate).equals
					((mHist.get("policyType")+mHist.get("policyNo")+mHist.get("certNo")+mHist.get("inputDate")+mHist.get("inputTime"))))
			{
				hist= TAlHistChangeBeanRecord.getTAlHistChangeBean(mHist.record().copy());
				a = mHist.next();
			}
			else
			{
				a=false;
			}
		}
		return hist;
	}
	
	/* Report Issue */
	
	public ArrayList<RptChgNameBenfBean> reportChangeNameBenf (String accDate, String branchCode, boolean searchAll) throws Exception
	{
		// Builds the change report for one branch from talnmbn rows whose submitBranch equals
		// branchCode, limited to transactionDate equal to accDate unless searchAll is set. Each
		// row is joined with the insured's name from the certificate master and person records,
		// and a keyed temp file orders the result by policy, cert, date and time.
		ArrayList<RptChgNameBenfBean> reportList = new ArrayList<RptChgNameBenfBean>();
		
		// The period file is named through AccDateInfo.checkAccDate, while the date filter below
		// compares against accDate itself.
		Mrecord talnmbn = Masic.opens("talnmbn"+AccDateInfo.checkAccDate(accDate)+"@newservice");
		
		// column name
		String[] colName = {"policyNo","certNo","transactionDate","transactionTime",
				"preName","firstName","lastName","registerNo","changeName",
				"changeSign","changeBenefit","changePercent"};
		//column pri
		String[] pri = {"policyNo","certNo","transactionDate","transactionTime"};
		// col len
		int[] colLen = {4,8,8,6,30,30,30,6,1,1,1,1};
		// col type
		char[] colType = {'T','T','T','T','T','T','T','T','T','T','T','T'};
		// col decimal
		int[] deci = {};
		
		// Twelve text columns with one index on the first four, so the order rows are inserted in
		// does not affect the output order; deci is empty because no column is numeric.
		tempFile = new TempMasic(colName, colType, colLen, deci);
		tempFile.setNoOfKey(1);
		tempFile.setKey(0, pri);
		tempFile.buildTemp("rptservice");
		System.out.println("create temp is OK");
		
		SearchCertMasterDAO searchCertMaster = new SearchCertMasterDAO();
		PersonDAO searchPerson = new PersonDAO();
		
		// Index 1 is used, and the scan stops at the first record of another branch, so the loop
		// depends on that index ordering by submitBranch first. Rows filtered out by date still
		// advance the scan.
		talnmbn.start(1);
		boolean a = talnmbn.equalGreat(branchCode);
		while(a)
		{
			if(talnmbn.get("submitBranch").equals(branchCode))
			{	
				if(searchAll||talnmbn.get("transactionDate").equals(accDate))
				{
					tempFile.set("policyNo", talnmbn.get("policyNo"));
					tempFile.set("certNo", talnmbn.get("certNo"));
					tempFile.set("transactionDate", talnmbn.get("transactionDate"));
					tempFile.set("transactionTime", talnmbn.get("transactionTime"));
					
					//get name
					CertMasterBeanSet certSet = searchCertMaster.searchCertMasterByCertNo
					(talnmbn.get("policyNo"),talnmbn.get("certNo"));
					// Each reported row costs one certificate-master lookup and one person lookup.
					Name name = searchPerson.searchPersonByNameID(certSet.getCert().getNameID()).getName();
					tempFile.set("preName", name.getPreName());
					tempFile.set("firstName", name.getFirstName());
					tempFile.set("lastName", name.getLastName());
					
					tempFile.set("registerNo", talnmbn.get("registerNo"));
					
					// mark each changed field with "/"
					String markChg = "";
					// A flag of "1" becomes "/", and any other value leaves the column empty;
					// markChg is reset before each flag so one mark does not carry into the next
					// column.
					if(talnmbn.get("changeName").equals("1"))
					{
						markChg = "/";
					}
					tempFile.set("changeName", markChg);
					markChg = "";
					if(talnmbn.get("changeSign").equals("1"))
					{
						markChg = "/";
					}
					tempFile.set("changeSign", markChg);
					markChg = "";
					if(talnmbn.get("changeBenefit").equals("1"))
					{
						markChg = "/";
					}
					tempFile.set("changeBenefit", markChg);
					markChg = "";
					if(talnmbn.get("changePercent").equals("1"))
					{
						markChg = "/";
					}
					tempFile.set("changePercent", markChg);
					
					tempFile.insert();
				}
				a = talnmbn.next();
			}
			else
			{
				a=false;
			}
		}
		// Reading from first() returns the rows in the temp file's key order.
		a = tempFile.first();
		while(a)
		{
			RptChgNameBenfBean rpnBean = new RptChgNameBenfBean
			(tempFile.get("policyNo"),tempFile.get("certNo"),tempFile.get("transactionDate"),tempFile.get("transactionTime"),
					tempFile.get("preName"),tempFile.get("firstName"),tempFile.get("lastName"),tempFile.get("registerNo"),
					tempFile.get("changeName"),tempFile.get("changeSign"),tempFile.get("changeBenefit"),tempFile.get("changePercent"));
			reportList.add(rpnBean);
			a = tempFile.next();
		}
		System.out.println("array size = "+reportList.size());
		for (RptChgNameBenfBean beanV : reportList)
		{
			System.out.println(beanV.toString());
		}
		
		return reportList;
	}
	
	/**
	 * Maps an eight-character date whose last two characters are the day to its half-month period
	 * suffix, keeping the first six characters. A day that M.cmps ranks at or below "15" ends in
	 * "15", any later day in "30". For a day of "09" the suffix is "15"; for "16" or "31" it is
	 * "30". Shorter strings make substring throw.
	 */
	public String getDate (String accDate) throws Exception
	{
		if (M.cmps(accDate.substring(6,8), "15") <= 0)
		{
			return accDate.substring(0,6)+"15";
		}
		else
		{
			return accDate.substring(0,6)+"30";
		}	
	}

}
