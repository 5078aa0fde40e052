/*
 * Stores and reads reissue-certificate text in a master file and a sub file, pairing each master
 * record with its sub record through a nine-character linker. The constructor creates both files
 * if needed and keeps them open for the object's lifetime. Inserting assigns the next linker,
 * reading returns the pairs stored for a date with flag "N", and updating changes that flag to
 * "C".
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.TReIssueCertText;
import layout.bean.service.titus.TReIssueCertTextBean;
import layout.bean.service.titus.TReIssueCertTextRecord;
import layout.bean.service.titus.TReIssueCertTextSub;
import layout.bean.service.titus.TReIssueCertTextSubRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class ReIssueCertTextDAO {
	
	Mrecord mst, sub;
	
	public ReIssueCertTextDAO() throws Exception {
		// Only the master file's existence is checked; the two files are always built together.
		if(!CFile.isFileExist("reissuecerttext@newservice")) {
			CFile.build("reissuecerttext@newservice");
			CFile.build("reissuecerttextsub@newservice");
		}	
		mst = CFile.opens("reissuecerttext@newservice");
		sub = CFile.opens("reissuecerttextsub@newservice");
	}
	/**
	 * The next linker is one more than the linker of the last sub record, set to nine characters
	 * with M.setlen; an empty sub file gives 000000001.
	 */
	public String getLinker() throws Exception {
		String linker = "000000001";
		if(sub.last()) {
			linker = M.addnum(sub.get("linker"), "1");
			linker = M.setlen(linker, 9);
		}	
		return linker;
	}	
	
	public void insertReIssueCertText(TReIssueCertTextBean bean) throws Exception {
		System.out.println("ReIssueCertTextDAO");
		
		String linker = getLinker();
		
		TReIssueCertText reIssueCertText = bean.getTReIssueCertText();
		TReIssueCertTextSub reIssueCertTextSub = bean.getTReIssueCertTextSub();
		
		// Giving both records the same linker is what lets getReIssueCertTextData find the sub
		// record.
		reIssueCertText.setLinker(linker);
		reIssueCertTextSub.setLinker(linker);
		
		System.out.println(reIssueCertText.toString());
		System.out.println(reIssueCertTextSub.toString());

		Record mstRec = TReIssueCertTextRecord.getRecord(reIssueCertText);
		Record subRec = TReIssueCertTextSubRecord.getRecord(reIssueCertTextSub);
		
		// The master record is written first; either failed insert throws with that file's last
		// error.
		if(!mst.insert(mstRec))	throw new Exception("can't insert TReIssueCertText "+mst.lastError());
		if(!sub.insert(subRec))	throw new Exception("can't insert TReIssueCertTextSub "+sub.lastError());		
	}
	public ArrayList<TReIssueCertTextBean> getReIssueCertTextData (String transactionDate) throws Exception {
		ArrayList<TReIssueCertTextBean> retVal = new ArrayList<TReIssueCertTextBean>();
		
		// The search starts at the key transactionDate + "N" and stops at the first record whose
		// date or flag differs; a master with no matching sub record is skipped.
		for(boolean more=mst.equal(transactionDate+"N");more;more=mst.next()) {
			if(M.cmps(transactionDate, mst.get("transactionDate"))!=0 || !"N".equals(mst.get("flag")) )
				break;	
			
			String linker = mst.get("linker");
			if(sub.equal(linker)) {
				TReIssueCertTextBean bean = new TReIssueCertTextBean();				
				
				bean.setTReIssueCertText(TReIssueCertTextRecord.getTReIssueCertText(mst.copy()));
				bean.setTReIssueCertTextSub(TReIssueCertTextSubRecord.getTReIssueCertTextSub(sub.copy()));				

				retVal.add(bean);
			} 
		}
		
		return retVal;
	}
	public void updateFlagReIssueCertText(String transactionDate) throws Exception {
		// each update moves the record out of the "N" key range, so search again from the start
		for(boolean more=mst.equal(transactionDate+"N");more;) {
			
			mst.set("flag","C");
			// A failed update throws, and records already changed keep flag "C".
			if(!mst.update()) {
				throw new Exception("can't update FlagReIssueCertText : " + mst.lastError());
			}	
			more=mst.equal(transactionDate+"N");
		}	
	}
}
