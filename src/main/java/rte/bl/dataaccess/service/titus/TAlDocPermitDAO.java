/*
 * Stores document-permit records in one file that is not split by period, keyed by service type,
 * policy, cert, transaction date and time. Each method opens the file on its own; insert uses
 * openbuild, while delete, search and update use opens.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.TAlDocPermitBean;
import layout.bean.service.titus.TAlDocPermitBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TAlDocPermitDAO {
    
    /**
     * Loads the bean's bytes into the cursor and inserts them; a false result becomes an exception
     * naming the file.
     */
    public void insertTAlDocPermit(TAlDocPermitBean tAlDocPermit) throws Exception{
        Mrecord m = CFile.openbuild("taldocpermit@newservice");
        Record rec = TAlDocPermitBeanRecord.getRecord(tAlDocPermit);
        m.putBytes(rec.getBytes());
        if(m.insert() ==false)
            throw new Exception("can't insert "+m.name()+"\n"+m.lastError());
    }

    /**
     * Deleting a key that is absent does nothing and raises no error.
     */
    public void deleteTAlDocPermit(String serviceType, String policyNo, String certNo, String transactionDate, String transactionTime) throws Exception{
        Mrecord m = CFile.opens("taldocpermit@newservice");
        if(m.equal(serviceType+policyNo+certNo+transactionDate+transactionTime)){
            if(m.delete() == false)
                throw new Exception("can't delete "+m.name()+"\n"+m.lastError());
        }            
    }

    /**
     * Returns null when the exact key is absent.
     */
    public TAlDocPermitBean searchData(String serviceType, String policyNo, String certNo, String transactionDate, String transactionTime) throws Exception{
        Mrecord m = CFile.opens("taldocpermit@newservice");
        TAlDocPermitBean data = null;
        if(m.equal(serviceType+policyNo+certNo+transactionDate+transactionTime)){
            data = TAlDocPermitBeanRecord.getTAlDocPermitBean(m.record().copy());
        }
        return data;
    }

    /**
     * A row with the same key is removed before the insert, so the call succeeds whether or not
     * the key was present; only the insert result is checked.
     */
    public void updateTAlDocPermit(TAlDocPermitBean tAlDocPermit) throws Exception{
        Mrecord m = CFile.opens("taldocpermit@newservice");
        Record rec = TAlDocPermitBeanRecord.getRecord(tAlDocPermit);
        m.putBytes(rec.getBytes());
        if(m.equal(tAlDocPermit.getServiceType()+tAlDocPermit.getPolicyNo()+tAlDocPermit.getCertNo()+tAlDocPermit.getTransactionDate()+tAlDocPermit.getTransactionTime())){
            m.delete();
        }
        if(m.insert(rec) ==false)
            throw new Exception("can't update "+m.name()+"\n"+m.lastError());
    }  
}
