/*
 * Writes, removes and reads one name and beneficiary change as a group of records: a header
 * record, a name record, a list of beneficiary records and a history record. Each of the three
 * public entry methods turns the transaction date into a half-month period and opens that period's
 * header, name and beneficiary files, plus one history file shared by all periods. It keeps the
 * four handles in fields that the per-record helpers then use. The helpers work only after an
 * entry method has set the handles on the same instance. Records are found by positioning on a key
 * with equalGreat and then comparing field values read back from the current record.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.TAlBenfBean;
import layout.bean.service.titus.TAlBenfBeanRecord;
import layout.bean.service.titus.TAlHistChangeBean;
import layout.bean.service.titus.TAlHistChangeBeanRecord;
import layout.bean.service.titus.TAlNameBean;
import layout.bean.service.titus.TAlNameBeanRecord;
import layout.bean.service.titus.TAlnmbnBean;
import layout.bean.service.titus.TAlnmbnBeanRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class ChangeNameAndBenfDAO {

	/**
	 * Each entry method replaces all four handles on every call, so an instance always works on
	 * the period opened last; before any entry method runs they are null.
	 */
	private Mrecord mNmbn;
	private Mrecord mName;
	private Mrecord mBenf;
	private Mrecord mHist;
	
	public ChangeNameAndBenfDAO(){
		
	}
	
	public void insertChangeName(NameBenfBeanSet nameBenfBeanSet) throws Exception
	{
		
		TAlnmbnBean tAlnmbnBean = nameBenfBeanSet.getTAlnmbn();
		System.out.println( "---------------------------> dao trans : " + tAlnmbnBean.getTransactionDate() );
		// The period suffix picks the files. A transaction date whose seventh and eighth
		// characters are 07 gives its first six characters plus 15, and one ending in 20 gives its
		// first six plus 30.
		String dateForm = getDate(tAlnmbnBean.getTransactionDate());
		this.mNmbn = CFile.openbuild("talnmbn"+ dateForm + "@newservice");
		this.mName = CFile.openbuild("talname"+ dateForm + "@newservice");
		this.mBenf = CFile.openbuild("talbenf"+ dateForm + "@newservice");
		// History has no period suffix and is opened with opens instead of openbuild, so every
		// period writes to and reads from the same history file.
		this.mHist = CFile.opens("talhistchange@newservice");
		// Inserts run in the order header, name, beneficiaries, history. A failure throws at that
		// step, and the records written before it stay, because nothing here removes them.
		insertTAlnmbnBean(nameBenfBeanSet.getTAlnmbn());		
		insertTAlNameBean(nameBenfBeanSet.getTAlName());		
		insertTAlBenfBeanList(nameBenfBeanSet.getTAlBenf());		
		insertTAlHistChangeBean(nameBenfBeanSet.getTAlHistChange());		
	}
	
	
	/**
	 * Header and history records are matched on "C" + type + number + date + time, name and
	 * beneficiary records on type + number + date + time. Delete, search and insert must use the
	 * same transaction date so that they open the same period files.
	 */
	public void deleteChangeName(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{
		
		String dateForm = getDate(transactionDateS);
		this.mNmbn = CFile.openbuild("talnmbn"+ dateForm + "@newservice");
		this.mName = CFile.openbuild("talname"+ dateForm + "@newservice");
		this.mBenf = CFile.openbuild("talbenf"+ dateForm + "@newservice");
		this.mHist = CFile.opens("talhistchange@newservice");
		// Each delete helper removes only the records at its key. When nothing matches, it returns
		// without any signal.
		deleteTAlnmbnBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
		deleteTAlNameBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
		deleteTAlBenfBeanList(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
		deleteTAlHistChangeBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
	}
	
	public NameBenfBeanSet searchByCertNo (String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS ) throws Exception
	{
		String dateForm = getDate(transactionDateS);		
		this.mNmbn = CFile.openbuild("talnmbn"+ dateForm + "@newservice");
		this.mName = CFile.openbuild("talname"+ dateForm + "@newservice");
		this.mBenf = CFile.openbuild("talbenf"+ dateForm + "@newservice");
		this.mHist = CFile.opens("talhistchange@newservice");
		NameBenfBeanSet nameBenfBeanSet = NameBenfBeanSet.getInstance();
		
		// Header, name and history come back null when they are not found, and the beneficiaries
		// come back as an empty list. The returned set can therefore be partly filled.
		TAlnmbnBean tAlnmbnBean = searchTAlnmbnBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
		TAlNameBean tAlNameBean = searchTAlNameBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);
		ArrayList <TAlBenfBean> tAlBenfBeanList = searchTAlBenfBeanList(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);		
		TAlHistChangeBean tAlHistChangeBean = searchTAlHistChangeBean(insuredTypeS, insuredNoS, transactionDateS, transactionTimeS);
		
		nameBenfBeanSet.setTAlnmbn(tAlnmbnBean);	
		nameBenfBeanSet.setTAlName(tAlNameBean);
		nameBenfBeanSet.setTAlBenf(tAlBenfBeanList);
		nameBenfBeanSet.setTAlHistChange(tAlHistChangeBean);
		
		return 	nameBenfBeanSet;	
	}	
	
	public void insertTAlnmbnBean( TAlnmbnBean tAlnmbnBean) throws Exception
	{
		// The bean is turned into a record and its bytes are loaded into the handle's buffer
		// before insert. A false result becomes an exception that carries the file name and its
		// last error. The other insert helpers follow the same steps.
		Record tAlnmbnRec = TAlnmbnBeanRecord.getRecord(tAlnmbnBean);
		this.mNmbn.putBytes(tAlnmbnRec.getBytes());
		if(! this.mNmbn.insert()) throw new Exception("can't insert "+this.mNmbn.name()+"\n"+this.mNmbn.lastError());
	}
	public void insertTAlNameBean( TAlNameBean tAlNameBean) throws Exception
	{
		Record tAlNameRec = TAlNameBeanRecord.getRecord(tAlNameBean);
		this.mName.putBytes(tAlNameRec.getBytes());
		if(! this.mName.insert()) throw new Exception("can't insert "+this.mName.name()+"\n"+this.mName.lastError());
	}
	public void insertTAlBenfBeanList( ArrayList<TAlBenfBean> tAlBenfBeanList) throws Exception
	{
		// An empty list inserts nothing. If one insert fails, the beneficiaries already inserted
		// before it remain.
		for (TAlBenfBean tAlBenfBean : tAlBenfBeanList) {
			Record tAlBenfRec = TAlBenfBeanRecord.getRecord(tAlBenfBean);
			this.mBenf.putBytes(tAlBenfRec.getBytes());
			if(! this.mBenf.insert()) throw new Exception("can't insert "+this.mBenf.name()+"\n"+this.mBenf.lastError());
		}
	}
	public void insertTAlHistChangeBean( TAlHistChangeBean tAlHistChangeBean) throws Exception
	{
		Record tAlHistChangeRec = TAlHistChangeBeanRecord.getRecord(tAlHistChangeBean);
		this.mHist.putBytes(tAlHistChangeRec.getBytes());
		if(! this.mHist.insert()) throw new Exception("can't insert "+this.mHist.name()+"\n"+this.mHist.lastError());
	}
	
	public void deleteTAlnmbnBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		// Positions on the first key not below "C" plus type, number, date and time. The loop then
		// deletes while policyType, policyNo, certNo, transactionDate and transactionTime, joined
		// as get returns them, equal that string, and moves on with next. The first record that
		// does not match ends the loop, so only the run of matches that starts at that position is
		// removed.
		boolean flag = this.mNmbn.equalGreat("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
		while (flag ) 	{
			if (("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mNmbn.get("policyType")+this.mNmbn.get("policyNo")+this.mNmbn.get("certNo")+this.mNmbn.get("transactionDate")+this.mNmbn.get("transactionTime")	) ){
			this.mNmbn.delete();
			}else {
				break;
			}
			flag = this.mNmbn.next();
		}
	}
	public void deleteTAlNameBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		// Uses the same loop as the header delete but with no leading "C". Since the join starts
		// at policyNo, insuredTypeS is compared against the policyNo field and insuredNoS against
		// certNo.
		boolean flag = this.mName.equalGreat(insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
		while (flag ) 	{
			if ((insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mName.get("policyNo")+this.mName.get("certNo")+this.mName.get("transactionDate")+this.mName.get("transactionTime")	) ){
			this.mName.delete();
			}else {
				break;
			}
			flag = this.mName.next();
		}
	}
	public void deleteTAlBenfBeanList(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		// One change can have several beneficiary records, so the loop removes every one in the
		// matching run.
		boolean flag = this.mBenf.equalGreat(insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
		while (flag ) 	{
			if ((insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mBenf.get("policyNo")+this.mBenf.get("certNo")+this.mBenf.get("transactionDate")+this.mBenf.get("transactionTime")	) ){
			this.mBenf.delete();
			}else {
				break;
			}
			flag = this.mBenf.next();
		}
	}
	
	
	public void deleteTAlHistChangeBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		// History records are matched on inputDate and inputTime, not on transaction date and
		// time. The caller's transaction date and time must therefore equal the values stored as
		// input date and time.
		boolean flag = this.mHist.equalGreat("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
		while (flag ) 	{
			if (("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mHist.get("policyType")+this.mHist.get("policyNo")+this.mHist.get("certNo")+this.mHist.get("inputDate")+this.mHist.get("inputTime")	) ){
			this.mHist.delete();
			}else {
				break;
			}
			flag = this.mHist.next();
		}
	}
	
	public TAlnmbnBean searchTAlnmbnBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		TAlnmbnBean tAlnmbnBean = null;
		// Only the first record at or after the key is checked. If equalGreat finds nothing, or
		// that record's fields differ, the result stays null.
		if(this.mNmbn.equalGreat("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS)){		
			if (("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mNmbn.get("policyType")+this.mNmbn.get("policyNo")+this.mNmbn.get("certNo")+this.mNmbn.get("transactionDate")+this.mNmbn.get("transactionTime")	) )
			{
				tAlnmbnBean =TAlnmbnBeanRecord.getTAlnmbnBean(mNmbn.record().copy());
			}
		}
		return tAlnmbnBean;
	}
	public TAlNameBean searchTAlNameBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		TAlNameBean tAlNameBean = null;
		if(this.mName.equalGreat(insuredTypeS+insuredNoS+transactionDateS+transactionTimeS)){		
			if ((insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mName.get("policyNo")+this.mName.get("certNo")+this.mName.get("transactionDate")+this.mName.get("transactionTime")	) )
			{
				tAlNameBean =TAlNameBeanRecord.getTAlNameBean(this.mName.record().copy());
			}
		}
		return tAlNameBean;
	}
	public ArrayList <TAlBenfBean> searchTAlBenfBeanList(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		
		// The list is built in file order from the run of matching records, and it stays empty
		// when the first record differs or the file ends.
		ArrayList <TAlBenfBean> tAlBenfBeanList = new ArrayList<TAlBenfBean>();
			boolean flag = this.mBenf.equalGreat(insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
			while (flag ) 	{
				if ((insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mBenf.get("policyNo")+this.mBenf.get("certNo")+this.mBenf.get("transactionDate")+this.mBenf.get("transactionTime")	) ){
				tAlBenfBeanList.add(TAlBenfBeanRecord.getTAlBenfBean(this.mBenf.record().copy()));
				}else {
					break;
				}
				flag = this.mBenf.next();
			}
		return tAlBenfBeanList;
	}
	public TAlHistChangeBean searchTAlHistChangeBean(String insuredTypeS,String insuredNoS,String transactionDateS,String transactionTimeS) throws Exception
	{		
		TAlHistChangeBean tAlHistChangeBean = null;
			// Every matching history record overwrites the result, so the last one in the run is
			// returned, or null when none match.
			boolean flag = this.mHist.equalGreat("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS);
			while (flag ) 	{
				if (("C"+insuredTypeS+insuredNoS+transactionDateS+transactionTimeS).equals(this.mHist.get("policyType")+this.mHist.get("policyNo")+this.mHist.get("certNo")+this.mHist.get("inputDate")+this.mHist.get("inputTime")	) )
				{
					tAlHistChangeBean =TAlHistChangeBeanRecord.getTAlHistChangeBean(mHist.record().copy());
				}else {
					break;
				}
			
				flag = this.mHist.next();
			}
		
		return tAlHistChangeBean;
	}
	public String getDate(String transactionDate) throws Exception
	{		
		String date = "";
		// Only the first six characters are kept, and the two-character day is checked with M.cmps
		// against "15". Day 15 or lower gives "15" and day 16 or higher gives "30", so a date
		// ending in 31 also maps to "30". The input needs at least eight characters, or substring
		// throws StringIndexOutOfBoundsException.
		if ( M.cmps(transactionDate.substring(6, 8) , "15")  <= 0)
		{
			date = transactionDate.substring(0, 6) + "15";			
		}else {
			date = transactionDate.substring(0, 6) + "30";
		}
		
		return date;
	}
}
