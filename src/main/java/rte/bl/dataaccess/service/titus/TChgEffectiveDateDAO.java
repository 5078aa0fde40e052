/*
 * Keeps the current effective-date change for each policy and cert in a half-month file, archives
 * replaced or removed entries in a history file, and keeps one change-history row per policy and
 * cert in a third file. The constructor derives the period from the date-time it is given, builds
 * that period's file if absent and opens all three cursors once. Every method then works on these
 * shared cursors, so one instance covers only one period. Replacing or deleting a current entry
 * writes a history row first and changes the current file after.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.TAlHistChangeBean;
import layout.bean.service.titus.TAlHistChangeBeanRecord;
import layout.bean.service.titus.TChgEffectiveDate;
import layout.bean.service.titus.TChgEffectiveDateRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TChgEffectiveDateDAO
{
    /**
     * Shared cursors: chgEff on the period file, hisChg on its history file, histChange on the
     * change-history file.
     */
    Mrecord chgEff, hisChg, histChange;
    public TChgEffectiveDateDAO(String dateTime)throws Exception
    {
    	String period=formatPeriod(dateTime);
    	System.out.println("open file at periodic : "+period);
    	// Building on demand lets the first use of a new period open an empty file.
    	if(CFile.isFileExist("tchgeffective"+period+"@newservice")==false){
    	    CFile.build("tchgeffective"+period+"@newservice");
    	}
        chgEff = CFile.opens("tchgeffective"+period+"@newservice");
        hisChg = CFile.opens("thischgeffective@newservice");
        histChange = CFile.opens("talhistchange@newservice");
    }

    public void insertHistChange(TAlHistChangeBean histChg) throws Exception
    {
    	String polNo = histChg.getPolicyNo();
    	String cerNo = histChg.getCertNo();
    	boolean update = false;

        // Positions with great on "C" plus policy and cert and accepts the row only if its type
        // starts with C and policy and cert match exactly, so only that pair's row is overwritten
        // in place.
        if(histChange.great("C"+polNo+cerNo)
            && histChange.get("policyType").charAt(0)=='C'
            && histChange.get("policyNo").equals(polNo)
            && histChange.get("certNo").equals(cerNo)){
            	Record s = TAlHistChangeBeanRecord.getRecord(histChg);
            	histChange.putBytes(s.getBytes());
            	if(histChange.update()==false) throw new Exception("can't update talhistchange "+histChange.lastError());
            	update = true;
        	}
                    
        // With no matching row a new one is inserted; a false result from update or insert throws
        // with the last error.
        if(!update){
            Record r = TAlHistChangeBeanRecord.getRecord(histChg);
            if(histChange.insert(r)==false) throw new Exception("can't insert talhistchange "+histChange.lastError());
        }
        
    }

    public void insertChgEffectiveDate(TChgEffectiveDate chgEffDate) throws Exception
    {
    	String polnum = chgEffDate.getPolicyNo();
    	String cerNum = chgEffDate.getCertNo();
    	Record r = TChgEffectiveDateRecord.getRecord(chgEffDate);
        boolean update = false;

        // An existing entry for this policy and cert is replaced rather than duplicated.
        if(chgEff.great(polnum+cerNum)
            &&chgEff.get("policyNo").equals(polnum)
                && chgEff.get("certNo").equals(cerNum)){
                    // keep the previous record in history before overwriting it
                    Record s = chgEff.copy();
                    // If the history insert fails the method throws before touching the current
                    // row, which stays unchanged.
                    if(hisChg.insert(s)==false) throw new Exception("can't insert thischgeffective : "+hisChg.lastError());

          				chgEff.putBytes(r.getBytes());
          				// update() writes over the row the cursor sits on, using the buffer that
          				// putBytes just filled with the new record.
          				if(chgEff.update()==false) throw new Exception("can't update tchgeffective : "+chgEff.lastError());
                    
        						update = true;
              }

        if(!update){
        		if(chgEff.insert(r)==false) throw new Exception("can't insert tchgeffective "+chgEff.lastError());
        }

    }

    public TChgEffectiveDate getTChgEffectiveDate(String polNo, String cerNo) throws Exception
    {
        TChgEffectiveDate chgEffDate = null;
        // Walks every row matching the policy and cert and keeps the last one converted, so with
        // several matches the result is the final row reached; null when none match.
        for(boolean fg = chgEff.great(polNo+cerNo);
                fg
                &&chgEff.get("policyNo").equals(polNo)
                &&chgEff.get("certNo").equals(cerNo);
                fg=chgEff.next())
        {
            chgEffDate = TChgEffectiveDateRecord.getTChgEffectiveDate(chgEff.copy());
        }
			
		return chgEffDate;
    }

    /**
     * Returns null when the row found belongs to another type, policy or cert.
     */
    public TAlHistChangeBean getChgHistory(String polNo, String cerNo) throws Exception
    {
        TAlHistChangeBean histChg = null;
        // The leading "C" is the type part of the key; the field checks after great confirm type,
        // policy and cert.
        String  key = "C"+polNo+cerNo;
                        
        if(histChange.great(key)
            &&histChange.get("policyType").charAt(0)=='C'
            &&histChange.get("policyNo").equals(polNo)
            &&histChange.get("certNo").equals(cerNo))
        {
            histChg = TAlHistChangeBeanRecord.getTAlHistChangeBean(histChange.copy());
        }
        return histChg;
    }
    
    /**
     * Archives the bean passed in, not the row read from the file, then deletes the current row;
     * an entry that is absent is ignored.
     */
    public void deleteChgEffectiveDate(TChgEffectiveDate chgEffDate) throws Exception
    {        
        String polnum = chgEffDate.getPolicyNo();
        String cerNum = chgEffDate.getCertNo();

        if(chgEff.great(polnum+cerNum))
            if(chgEff.get("policyNo").equals(polnum)
                &&chgEff.get("certNo").equals(cerNum))
            {
                Record r = TChgEffectiveDateRecord.getRecord(chgEffDate);
                    // History is written before the delete, so a failed history insert leaves the
                    // current row in place.
                    if(hisChg.insert(r)==false) throw new Exception("can't insert thischgeffective "+hisChg.lastError());
                if(chgEff.delete()==false) throw new Exception("can't delete tchgeffective "+chgEff.lastError());
            }
    }

    /**
     * Compares the day, characters 6 to 8, with "15".
     */
    String formatPeriod(String dateTime){
    	System.out.println("format period : "+dateTime);
    	String period;
    	// A day part "09" gives the first six characters plus "15" and "20" gives them plus "30";
    	// a value shorter than 8 characters makes substring throw.
    	if(M.cmps(dateTime.substring(6,8),"15")<=0){
    		period = dateTime.substring(0,6)+"15";
    	}else{
    		period = dateTime.substring(0,6)+"30";
    	}
    	return period;
    }
}
