/*
 * Manages reissue-document permit records and answers questions about authorized service
 * transactions for a policy and cert. The constructor builds the permit file if absent and keeps
 * one open cursor, rei, shared by the permit methods and the approval queries; each query method
 * opens the authorized-transactions file itself. getDataApprovedByPolicyNo and
 * getDataApprovedByDate join the two files: for each approved transaction they look up the permit
 * with the same policy, cert, request date and time, and keep the transaction only when that
 * permit's send type equals the code derived from the requested type. The remaining methods
 * approve waiting transactions or report whether pending ones exist.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.TReIssueDocPermit;
import layout.bean.service.titus.TReIssueDocPermitRecord;
import layout.bean.service.titus.TSvAuthorizedTransBean;
import layout.bean.service.titus.TSvAuthorizedTransBeanRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TReIssueDocPermitDAO
{
	/**
	 * Shared cursor on the permit file, keyed by policy, cert, transaction date and time; the
	 * lookups inside the query loops move it.
	 */
	Mrecord rei;
	public TReIssueDocPermitDAO()
    throws Exception
    {
    	if(!CFile.isFileExist("reissuedocpermit@newservice"))
      		CFile.build("reissuedocpermit@newservice");
		
		rei = CFile.opens("reissuedocpermit@newservice");
    }

    public void insertReIssueDocPermit(TReIssueDocPermit reIssDocPercm) throws Exception
    {
    	// indexCm serves only the error message; the record passed to insert carries the data
    	// written.
    	String indexCm = reIssDocPercm.getPolicyNo()
                         +reIssDocPercm.getCertNo()
                         +reIssDocPercm.getTransDate()
                         +reIssDocPercm.getTransTime();
                         
        Record r = TReIssueDocPermitRecord.getRecord(reIssDocPercm);
        if(rei.insert(r)==false) throw new Exception("can't insert "+indexCm+", "+rei.lastError());
    }

    /**
     * Replaces by deleting any row with the same key and reinserting, so a key that is absent is
     * simply inserted; the println calls only trace progress.
     */
    public void updateReIssueDocPermit(TReIssueDocPermit reIssDocPercm) throws Exception
    {
        System.out.println("---------------- updateReIssueDocPermit 1");

      	String ir = reIssDocPercm.getPolicyNo()
                  		+reIssDocPercm.getCertNo()
                  		+reIssDocPercm.getTransDate()
                  		+reIssDocPercm.getTransTime();
      	System.out.println("---------------- updateReIssueDocPermit key : "+ir);
        System.out.println(reIssDocPercm.toString());
        System.out.println("---------------- updateReIssueDocPermit 2");
      	// A failed delete throws before the insert, leaving the old row in place.
      	if(rei.equal(ir)==true){
            if(rei.delete()==false) throw new Exception("can't Delete :"+rei.lastError());
		}
		insertReIssueDocPermit(reIssDocPercm);
        System.out.println("---------------- updateReIssueDocPermit 3");
    }
    
    public String getRequestNo() throws Exception
    {
        // Scans every permit row, keeping the greatest requestNo by M.cmps, starting from "000000"
        // when no row is greater; that maximum goes through M.addnum with "1" and M.setlen with 6
        // to form the returned number.
        String reqNo = "000000";
        for(boolean fg = rei.first();
                    fg;
                    fg = rei.next())
        {
            if(M.cmps(rei.get("requestNo"),reqNo)>0)
            {
                reqNo = rei.get("requestNo");
            }
        }
        reqNo = M.addnum(reqNo,"1");
        reqNo = M.setlen(reqNo,6);
        return reqNo;
    }

    public TReIssueDocPermit getReIssueDocPermit(String polNo, String cerNo, String date, String time) throws Exception
    {
        // Exact-key lookup; null when no permit has that policy, cert, date and time.
        TReIssueDocPermit docPm = null;
        String indexCm = polNo+cerNo+date+time;
        if(rei.equal(indexCm))
        {
            docPm = TReIssueDocPermitRecord.getTReIssueDocPermit(rei.copy());
        }
        return docPm;
    }
    
    public ArrayList<TSvAuthorizedTransBean> getDataApprovedByPolicyNo(String sendType,String polNo, String cerNo) throws Exception{
        Mrecord tsva = CFile.opens("tsvauthorizedtrans@newservice");
        ArrayList<TSvAuthorizedTransBean>tsvBeanList = new ArrayList<TSvAuthorizedTransBean>();
        String indexStart = "RI"+polNo+cerNo;
        System.out.println("getDataApprovedByPolicyNo : "+sendType+", "+polNo+", "+cerNo);
        // Starts at "RI" plus policy and cert on the default key and stops at the first row whose
        // service type, policy or cert differs.
        for(boolean fg = tsva.great(indexStart);
        fg    &&tsva.get("serviceType").equals("RI")
                &&tsva.get("policyNo").equals(polNo)
                &&tsva.get("certNo").equals(cerNo);
                fg = tsva.next()
                ){
                        System.out.println("----------------------------1");
            // Only rows whose authorizedStatus starts with Y go on to the permit check.
            if(tsva.get("authorizedStatus").charAt(0)=='Y'){
                        System.out.println("----------------------------2");
                String requestDate = tsva.get("requestDate");
                String requestTime = tsva.get("requestTime");
                // Send type R maps to code "02", E to "03" and anything else to "01"; for example
                // sendType "X" keeps only permits with code "01".
                String sendTypeCode = (sendType.equals("R")?"02":(sendType.equals("E")?"03":"01"));
                // The permit is looked up with the transaction's request date and time as its
                // transaction date and time.
                if(rei.equal(polNo+cerNo+requestDate+requestTime)){
                        System.out.println("----------------------------3");
                    if(rei.get("sendType").equals(sendTypeCode)){
                        System.out.println("----------------------------4");
                        tsvBeanList.add(TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(tsva.copy()));
                    }
                }
            }
        }
        return tsvBeanList;
    }
    
    public ArrayList<TSvAuthorizedTransBean> getDataApprovedByDate(String sendType, String requestDateFrom, String requestDateTo) throws Exception{
        Mrecord tsva = CFile.opens("tsvauthorizedtrans@newservice");
        ArrayList<TSvAuthorizedTransBean>tsvBeanList = new ArrayList<TSvAuthorizedTransBean>();
        // Selects key 1, searched from requestDateFrom; the loop ends at the first row whose
        // requestDate compares above requestDateTo, so the upper bound is inclusive.
        tsva.start(1);
        String indexStart = requestDateFrom;
        System.out.println("getDataApprovedByDate : "+sendType+", "+requestDateFrom+" , "+requestDateTo);
        for(boolean fg = tsva.great(indexStart);
        fg    &&M.cmps(tsva.get("requestDate"),requestDateTo)<=0;
                fg = tsva.next()
                ){
            // Same approval and send-type filter as getDataApprovedByPolicyNo, but policy and cert
            // come from each transaction row.
            if(tsva.get("authorizedStatus").charAt(0)=='Y'){
                String polNo = tsva.get("policyNo");
                String cerNo = tsva.get("certNo");
                String requestDate = tsva.get("requestDate");
                String requestTime = tsva.get("requestTime");
                String sendTypeCode = (sendType.equals("R")?"02":(sendType.equals("E")?"03":"01"));
                if(rei.equal(polNo+cerNo+requestDate+requestTime)){
                    if(rei.get("sendType").equals(sendTypeCode)){
                        tsvBeanList.add(TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(tsva.copy()));
                    }
                }
            }
        }
        return tsvBeanList;
    }

    public String updateCertByDate(String requestDate) throws Exception{
        // Approves every RI transaction with status W on exactly requestDate and returns the count
        // as text; for example three such rows give "3", and rows of other types or statuses that
        // day are passed over.
        int count = 0;
        Mrecord tsva = CFile.opens("tsvauthorizedtrans@newservice");
        tsva.start(1);
        String indexOfRequestDate = requestDate;
        System.out.println("------ updateCertByDate : "+requestDate);
        for(boolean  fg = tsva.great(indexOfRequestDate);
                      fg && tsva.get("requestDate").equals(requestDate);
                      fg = tsva.next()){
                if(tsva.get("serviceType").equals("RI")&&tsva.get("authorizedStatus").charAt(0)=='W'){
                    // The status is set in the cursor's buffer and written by update() before
                    // moving on; a failed write throws, and rows changed earlier keep status Y.
                    tsva.set("authorizedStatus","Y");
                    if(tsva.update()==false)
                        throw new Exception("can't update tsvauthorizedtrans : "+tsva.lastError());
                    System.out.println("--------------------------------- update");
                    count++;
                }
        }
        System.out.println("updateCertByDate_NUMBER : "+count);
        return count+"";
    }

    public boolean checkRequestTitus(String serviceType, String polNo, String cerNo) throws Exception{
        Mrecord tsva = CFile.opens("tsvauthorizedtrans@newservice");
        // Selects key 3, searched with policy plus cert, and visits every row for that pair.
        tsva.start(3);
        boolean found = false;
        String indexOf3 = polNo+cerNo;
        for(boolean  fg = tsva.great(indexOf3);
                      fg 
                    &&tsva.get("policyNo").equals(polNo)
                    &&tsva.get("certNo").equals(cerNo);
                      fg = tsva.next()){
                // An empty serviceType matches any type, otherwise only that type counts; a status
                // counts when "RWP".indexOf finds it, so R, W and P match, and so does an empty
                // status.
                if(serviceType.length()>0){
                    if((tsva.get("serviceType").equals(serviceType))&&("RWP".indexOf(tsva.get("authorizedStatus"))>=0)){
                       // found only ever turns true, so the loop reads all rows for the pair and
                       // the result says whether any row qualified.
                       found=true;
                    }
                }else{
                    if("RWP".indexOf(tsva.get("authorizedStatus"))>=0){
                       found=true;
                    }
                }
        }
        return found;
    }
    /**
     * True when any row for the pair has a service type other than RI and a status found in "RWP";
     * RI rows are ignored whatever their status.
     */
    public boolean checkOtherRemainTitus(String polNo, String cerNo) throws Exception{
        Mrecord tsva = CFile.opens("tsvauthorizedtrans@newservice");
        tsva.start(3);
        boolean found = false;
        String indexOf3 = polNo+cerNo;
        String type = "RI";
        for(boolean  fg = tsva.great(indexOf3);
                      fg 
                    &&tsva.get("policyNo").equals(polNo)
                    &&tsva.get("certNo").equals(cerNo);
                      fg = tsva.next()){
                if(!(tsva.get("serviceType").equals(type))&&("RWP".indexOf(tsva.get("authorizedStatus"))>=0)){
                       found=true;
                }
        }
        return found;        
    }    
}
