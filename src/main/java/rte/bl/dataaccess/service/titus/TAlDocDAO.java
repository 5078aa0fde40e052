/*
 * Inserts, deletes, reads and replaces document records kept in half-month files, one file per
 * period derived from the transaction date. Each method computes the period with getDate, opens
 * that file anew and addresses a record by service type, policy, cert, transaction date and time.
 * Nothing is held between calls, so the methods may be called in any order.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.TAlDocBean;
import layout.bean.service.titus.TAlDocBeanRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TAlDocDAO {

    /**
     * The bean is turned into a raw record and loaded into the cursor's buffer before insert()
     * writes it; a false result throws with the file name and last error.
     */
    public void insertTAlDoc(TAlDocBean tAlDoc) throws Exception{
        String period = this.getDate(tAlDoc.getTransactionDate());
        Mrecord m = CFile.openbuild("taldoc"+period+"@newservice");
        Record rec = TAlDocBeanRecord.getRecord(tAlDoc);
        m.putBytes(rec.getBytes());
        if(m.insert() ==false)
            throw new Exception("can't insert "+m.name()+"\n"+m.lastError());
    }

    /**
     * A key that is absent is not an error: nothing is deleted and the method returns normally.
     */
    public void deleteTAlDoc(String serviceType, String policyNo, String certNo, String transactionDate, String transactionTime) throws Exception{
        String period = this.getDate(transactionDate);
        Mrecord m = CFile.openbuild("taldoc"+period+"@newservice");
        if(m.equal(serviceType+policyNo+certNo+transactionDate+transactionTime)){
            if(m.delete() == false)
                throw new Exception("can't delete "+m.name()+"\n"+m.lastError());
        }            
    }

    /**
     * Returns null, not an empty bean, when no record has the exact key.
     */
    public TAlDocBean searchData(String serviceType, String policyNo, String certNo, String transactionDate, String transactionTime) throws Exception{
        String period = this.getDate(transactionDate);
        Mrecord m = CFile.openbuild("taldoc"+period+"@newservice");
        TAlDocBean data = null;
        if(m.equal(serviceType+policyNo+certNo+transactionDate+transactionTime)){
            data = TAlDocBeanRecord.getTAlDocBean(m.record().copy());
        }
        return data;
    }

    /**
     * Any record with the same key is removed before inserting, so the call works for a new key
     * and an existing one alike.
     */
    public void saveTAlDoc(TAlDocBean tAlDoc) throws Exception{
        String period = this.getDate(tAlDoc.getTransactionDate());
        Mrecord m = CFile.openbuild("taldoc"+period+"@newservice");
        if(m.equal(tAlDoc.getServiceType()+tAlDoc.getPolicyNo()+tAlDoc.getCertNo()+tAlDoc.getTransactionDate()+tAlDoc.getTransactionTime())){
            m.delete();
        }
        Record rec = TAlDocBeanRecord.getRecord(tAlDoc);
        m.putBytes(rec.getBytes());
        if(m.insert(rec) ==false)
            throw new Exception("can't insert "+m.name()+"\n"+m.lastError());
    }  

    /**
     * Takes the same steps as saveTAlDoc and differs only in its error text, so a record that did
     * not exist is inserted rather than reported.
     */
    public void updateTAlDoc(TAlDocBean tAlDoc) throws Exception{
        String period = this.getDate(tAlDoc.getTransactionDate());
        Mrecord m = CFile.openbuild("taldoc"+period+"@newservice");
        if(m.equal(tAlDoc.getServiceType()+tAlDoc.getPolicyNo()+tAlDoc.getCertNo()+tAlDoc.getTransactionDate()+tAlDoc.getTransactionTime())){
            m.delete();
        }
        Record rec = TAlDocBeanRecord.getRecord(tAlDoc);
        m.putBytes(rec.getBytes());
        if(m.insert(rec) ==false)
            throw new Exception("can't update "+m.name()+"\n"+m.lastError());
    }  

    /**
     * Same half-month rule as the other period helpers: a day part up to "15" gives suffix "15", a
     * later day gives "30".
     */
    public String getDate(String date)throws Exception{
        if(M.cmps(date.substring(6,8),"15") <=0)
            return date.substring(0,6)+"15";
        return date.substring(0,6)+"30";
    }    
}
