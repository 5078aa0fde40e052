/*
 * Builds a report work file of payment rows for one branch and accounting date from that date's
 * ipctran and ipcdetl files, joined with the indmast, name and person records. searchRegister
 * opens a uniquely named output file and walks ipctran from the requested branch onward. It
 * filters each transaction by status, branch and transaction type, then looks up the policy, the
 * owner's name prefix and the birth date. It fills one output row per surviving transaction from
 * the transaction's ipcdetl rows. The source files are closed on every exit, while the output file
 * is returned open to the caller and closed here only on failure.
 */
package rte.bl.dataaccess.service.benefit;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.util.Calendar;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class PaymentRegisterDAO {
    public PaymentRegisterDAO() {
    }

    /**
     * Precondition: field holds at least six entries, because indexes 3, 4 and 5 supply accDate,
     * branch and transactionType; entries 0 to 2 are not read.
     */
    public Mrecord searchRegister(String[] field) throws Exception{
    	Mrecord ipcTran = null;
        Mrecord ipcDetl = null;
        Mrecord indMast = null;
        Mrecord person = null;
        Mrecord name = null;
        Mrecord rpttbFile = null;
        TLPlan tlplan = null;
        // prefix and birthDate are reset for each transaction in the loop, so a failed name or
        // person lookup leaves them empty rather than keeping the previous policy's values.
        String birthDate = "";
        String prefix = "";
        
        String accDate          = field[3];
        String branch           = field[4];
        String transactionType  = field [5];
        
        System.out.println("PaymentRegisterDAO ----- accDate:"+accDate+" branch:"+branch+" transactionType"+transactionType);
        try{
            // The millisecond clock makes the output name unique per call, e.g. ms 123 gives
            // "rpttbdivpay123@rptservice".
            long ms = Calendar.getInstance().getTimeInMillis();
            String rptName = "rpttbdivpay" + Long.toString(ms) + "@rptservice";
            System.out.println("tempName      = " + rptName);
           
            rpttbFile = CFile.openbuild(rptName);
            System.out.println("tempFile name = " + rpttbFile.name()); 
            
            System.out.println("before for loop  branch:"+branch);
            
            // When the day's file is absent it is opened through openbuild instead of opens, so a
            // date without transactions still gives handles to loop over.
            if (CFile.isFileExist("ipctran"+accDate+"@srvservice")){
                System.out.println("if CFile ipcTran");
                ipcTran = CFile.opens("ipctran"+accDate+"@srvservice");
            } 
            else {
                System.out.println("else CFile ipcTran");
                ipcTran = CFile.openbuild("ipctran"+accDate+"@srvservice");
            }
            
            if (CFile.isFileExist("ipcdetl"+accDate+"@srvservice")){
                System.out.println("if CFile ipcDetl");
                ipcDetl = CFile.opens("ipcdetl"+accDate+"@srvservice");
            } 
            else {
                System.out.println("else CFile ipcDelt");
                ipcDetl = CFile.openbuild("ipcdetl"+accDate+"@srvservice");
            }
            
            indMast = CFile.opens("indmast@mstpolicy");
            name = CFile.opens("name@mstperson");
            person = CFile.opens("person@mstperson");
            
            // start(1) selects the index that equalGreat(branch) positions on, at the first record
            // whose key is at least branch.
            ipcTran.start(1);
            
            // The scan is bounded by submitBranch: it stops at the first record whose submitBranch
            // differs from the trimmed branch, and only the requested side is trimmed in that
            // comparison.
            for(boolean found = ipcTran.equalGreat(branch); found; found = ipcTran.next()){
                if(!branch.trim().equals(ipcTran.get("submitBranch"))){
                    break;
                }
                
            	System.out.println("in for loop  branch:"+branch);
                
            	boolean flag = false;
                prefix =  "";
                birthDate = "";
                
                System.out.println("policyNo in ipcTran === "+ipcTran.get("policyNo")+","+ipcTran.get("receiveDate"));

                // Transactions with policyStatus1 "G" are dropped before any lookup.
                if (ipcTran.get("policyStatus1").trim().equals("G")){
                    continue;
                }
                // For submitBranch "000", only transactionType "F" passes; other branches skip
                // this check.
                if (ipcTran.get("submitBranch").trim().equals("000")){
                    System.out.println("pcTranFile.get(submitBranch).trim().equals(000)");
                    if(!ipcTran.get("transactionType").trim().equals("F")){
                	    continue;
                    }
                }
                

                // A row passes when its transactionType equals the requested one or is "C". For
                // example, a request for "F" keeps F and C rows and drops all others.
                if(!transactionType.equals(ipcTran.get("transactionType"))){
                    if(!ipcTran.get("transactionType").equals("C")){
                	    continue;
                    }
                }
                
                // The policy must exist in indmast. equal also positions indMast on it, so the
                // later planCode, effectiveDate and insuredAge reads refer to this policy.
                if (!indMast.equal(ipcTran.get("policyNo"))){
                    System.out.println("in !mstFile");
                    continue;
                }
                
                // The name and person lookups are optional, and a miss only leaves prefix or
                // birthDate empty; the transaction still continues.
                if(name.equal(indMast.get("nameID"))){
                    prefix = Prename.getAbb(name.get("preName"));
                    
                    if(person.equal(name.get("personID"))){
                        birthDate = person.get("birthDate");
                    }
                }
                
                // The output record is reset before any field is set for this transaction.
                rpttbFile.set(' ');
                
                                
                String type = "";
                // type is "0" when ownerBranch equals the trimmed submitBranch and "1" otherwise;
                // ownerBranch itself is compared untrimmed.
                if(ipcTran.get("ownerBranch").equals(ipcTran.get("submitBranch").trim())){
                    type = "0";
                }
                else{
                    type = "1";
                }
                rpttbFile.set("type",type);
                System.out.println("type :"+type+" : "+rpttbFile.get("type"));
                
                
                System.out.println("pcTranFile ==>"+ipcTran.get("policyNo")+" type ==>"+rpttbFile.get("type"));
                System.out.println("pcTranFile ----> "+ipcTran.get("policyNo") + " : " + ipcTran.get("receiveDate") + " :" + ipcTran.get("sequence"));
                
                // Reads every ipcdetl row for this policyType plus policyNo, stopping when either
                // field changes. Each row overwrites the same output fields, so the last row's
                // payYear decides rightDate.
                for(found = ipcDetl.equalGreat(ipcTran.get("policyType")+ipcTran.get("policyNo")); found; found = ipcDetl.next()){
                           
                    if (!ipcDetl.get("policyType").equals(ipcTran.get("policyType"))){
                	    break;
                    } 
                    
                    if (!ipcDetl.get("policyNo").equals(ipcTran.get("policyNo"))){
                	    break;
                    }

                    // One cancelled detail row marks the whole transaction, and the flag keeps it
                    // out of the output file.
                    if (ipcDetl.get("cancelFlag").trim().equals("C")){
                        System.out.println("ipcDetl cancelFlag" + ipcDetl.get("cancelFlag"));
                        flag = true;
                        break;
                    }
                    
                    System.out.println("*******************************");
                    System.out.println("payYear = " + M.ctoi(ipcDetl.get("payYear")));
                    
                    // rightDate comes from DateInfo.nextYear on the transaction's effectiveDate
                    // with payYear converted to an int.
                    String rightDate = DateInfo.nextYear(ipcTran.get("effectiveDate"),M.ctoi(ipcDetl.get("payYear")));
                    
                    System.out.println("rightDate = " + rightDate);
                    System.out.println("*******************************");
                    
                    rpttbFile.set("rightDate",rightDate);
                    
                    rpttbFile.set("policyNo",ipcTran.get("policyNo"));
                    
                    
                    rpttbFile.set("effectiveDate",ipcTran.get("effectiveDate"));
                    
                    tlplan = PlanSpec.getPlan(indMast.get("planCode"));
                    
                    // The maturity date is derived from the master's effectiveDate, the plan's
                    // endowmentYear for the insured age, the plan code and the birth date found
                    // above.
                    String matureDate = Insure.matureDate(indMast.get("effectiveDate"), tlplan.endowmentYear(indMast.get("insuredAge")), indMast.get("planCode"),birthDate);
                    System.out.println("matureDate = " + matureDate);
                    
                    rpttbFile.set("matureDate", matureDate);
                    
                    rpttbFile.set("planCode",ipcTran.get("planCode"));
                    
                    rpttbFile.set("referenceID",person.get("referenceID"));
                    rpttbFile.set("name",prefix + name.get("firstName")+" "+name.get("lastName"));
                    rpttbFile.set("sum",ipcTran.get("sum"));
                    rpttbFile.set("payPeriod",ipcTran.get("payPeriod"));
                    rpttbFile.set("amount",ipcTran.get("totalAmount"));
                    rpttbFile.set("interest",ipcTran.get("totalInterest"));
                    
                    rpttbFile.set("debtAmount","0");
                    // total is the sum of totalAmount and totalInterest, with 2 passed as the
                    // third argument to M.addnum.
                    rpttbFile.set("total",M.addnum(ipcTran.get("totalAmount"),ipcTran.get("totalInterest"),2));
                    
                    rpttbFile.set("payDate",ipcTran.get("receiveDate"));
                }
                
                System.out.println("flag ==>"+flag);
                // A zero total is only logged; the row is still inserted unless the flag is set.
                if (M.cmps(rpttbFile.get("total"),"0") == 0){
                    System.out.println("Error!!!");
                }
                // Cancelled transactions skip the insert, but the fields already set stay in the
                // buffer until the next reset.
                if(flag){
                    continue;
                }
                // If no ipcdetl row matched, the inner loop never ran, and the inserted row
                // carries only type among the fields set in this pass.
                rpttbFile.insert();
                System.out.println("Insert policyNo ==>" + rpttbFile.get("policyNo") +" "+ rpttbFile.get("amount") + " " + rpttbFile.get("interest") + " " + rpttbFile.get("total"));
                System.out.println("Insert ---> policyNo:"+rpttbFile.get("policyNo")+" type:"+rpttbFile.get("type")+" rightDate:"+rpttbFile.get("rightDate")+" effectiveDate:"+ rpttbFile.get("effectiveDate")+" matureDate:"+ rpttbFile.get("matureDate")+" planCode:"+ rpttbFile.get("planCode")+" referenceID:"+ rpttbFile.get("referenceID")+" name:"+ rpttbFile.get("name")+" sum:"+ rpttbFile.get("sum")+" payPeriod:"+ rpttbFile.get("payPeriod")+" amount:"+ rpttbFile.get("amount")+" interest:"+ rpttbFile.get("interest")+" debtAmount:"+ rpttbFile.get("debtAmount")+" total:"+ rpttbFile.get("total")+" payDate:"+ rpttbFile.get("payDate"));
                
            }
            System.out.println("temp size = " + rpttbFile.fileSize());
            
        }
        catch (Exception e) {
            // On failure the output file is closed before rethrowing, and only the message of the
            // original exception is carried into the new one.
            if (rpttbFile != null) rpttbFile.close();
            throw new Exception(e.getMessage());
        }
        finally {
        	// The five source files are closed on both normal and failing exits; rpttbFile is left
        	// open on success because it is the return value.
        	if (ipcTran != null)   ipcTran.close();
            if (ipcDetl != null)   ipcDetl.close();
            if (name != null)      name.close();
            if (indMast != null)   indMast.close();
            if (person != null)    person.close();
        }
        
        return rpttbFile;
    }
}
