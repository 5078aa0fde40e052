/*
 * Holds one cursor on the receiver-detail file, opened in the constructor, and uses it to insert
 * and find receiver records keyed by service type, policy, cert, transaction date and time.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.TReceiverDetailBean;
import layout.bean.service.titus.TReceiverDetailBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TReceiverDetailDAO {
    Mrecord mTrec; 
    /**
     * Opens the file with opens when it exists and otherwise with openbuild; any failure is
     * rethrown as a plain Exception carrying only the message, so the original exception type and
     * stack trace are lost.
     */
    public TReceiverDetailDAO() throws Exception{
       try{
          if(CFile.isFileExist("treceiverdetail@newservice")){
             mTrec = CFile.opens("treceiverdetail@newservice");
          }else{
             mTrec = CFile.openbuild("treceiverdetail@newservice");
          }
       }catch(Exception ex){
          throw new Exception(ex.getMessage());
       } 
    }
    /**
     * The bean's bytes are loaded into the shared cursor before insert(); a false result becomes
     * an exception naming the file and its last error.
     */
    public void insertTReceiver(TReceiverDetailBean rdet)throws Exception{
       Record rec = TReceiverDetailBeanRecord.getRecord(rdet);
        mTrec.putBytes(rec.getBytes());
        if(mTrec.insert() ==false)
            throw new Exception("can't insert "+mTrec.name()+"\n"+mTrec.lastError());    
    }
    
    public TReceiverDetailBean searchTReceiver(String serviceType, String policyNo, String certNo, String transactionDate, String transactionTime)throws Exception{
        // Stays null when no record has the exact five-part key.
        TReceiverDetailBean recbean = null; 
        if (mTrec.equal(serviceType+policyNo+certNo+transactionDate+transactionTime))
            recbean = TReceiverDetailBeanRecord.getTReceiverDetailBean(mTrec.record().copy());
        return recbean;
    }
}
