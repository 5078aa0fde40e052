/*
 * Builds a per-branch summary of policy count, total amount and total interest from one date's
 * ipctran file, keeping only transactions whose policy is found in the master file. prepareData
 * copies the matching transactions into a TempFile sorted on branch, then walks it once. It writes
 * a summary row each time the branch changes and once more after the loop. It returns the open
 * summary file, or null when transactions exist but none match.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.Calendar;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.service.ServiceException;

public class ReturnMonthDAO 
{
    public ReturnMonthDAO() {}
    
    /**
     * field[3] is the policy type and field[4] the accounting date; other entries are not read.
     */
    public Mrecord prepareData(String[] field) throws Exception
    {
    	String   accDate = "";
		String   tempName = "";
		String   table   = "";
		String   policyType = "";
	
		// The widths pair with keyFields in order, as branch 3, policyNo 8, amount 12 and
		// intAmount 11, and only branch forms the sort key.
		String[] keyField  = {"branch"};
		String[] keyFields = {"branch", "policyNo", "amount", "intAmount"};
		int[]    size      = {3,8,12,11}; 
		
		Mrecord mstFile = null;
		Mrecord tempFile = null;
		Mrecord trnFile = null;
		
		policyType = field[3];
		accDate = field[4];
		
		try {
			long ms   = Calendar.getInstance().getTimeInMillis();
			tempName  = "rptsumsurrender" + Long.toString(ms) + "@rptservice";
			
			System.out.println("tempName      = " + tempName);
			tempFile  = CFile.openbuild(tempName);		
			System.out.println("tempFile name = " + tempFile.name());
		
			// A file status below 2 is treated as unusable and raises a ServiceException before
			// the file is opened.
			if (Masic.fileStatus("ipctran" + accDate + "@srvservice") < 2) {
				throw new ServiceException(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+ "ipctran" + accDate);
			}
		
			trnFile = CFile.openbuild("ipctran" + accDate + "@srvservice");
			System.out.println("open ipctran file " + accDate + " OK...........");
			// Only policy type "I", in any case, selects a master file; for any other type, table
			// stays empty.
			if (policyType.toUpperCase().equals("I")) {
			    table = "indmast@mstpolicy" ;
			}
			
			mstFile = CFile.opens(table);
			System.out.println("open " + table + " OK...........");
			
			// sorted work file keyed by branch, summed into tempFile below
			TempFile sortFile = new TempFile(keyFields, size);
			sortFile.setNoOfKey(1);
			sortFile.setKey(0, keyField);
		
		
			if(trnFile.fileSize() > 0){

					for (boolean found = trnFile.first(); found; found = trnFile.next()) {
						System.out.println("file loop");
						if (mstFile.equal(trnFile.get("policyNo"))){
						    sortFile.newRecord();
						    // branch takes the first three characters of submitBranch, which must
						    // therefore be at least three long.
						    sortFile.set("branch", trnFile.get("submitBranch").substring(0,3));
						    sortFile.set("policyNo", trnFile.get("policyNo")); 
						    sortFile.set("amount",   trnFile.get("totalAmount")); 
						    sortFile.set("intAmount",trnFile.get("totalInterest")); 
						    System.out.println("before insert" + sortFile.fileSize());
						    sortFile.add();
						    System.out.println("temp " + sortFile.get("amount"));
						}
			     
			    }
			    
	 
		    
		    if (sortFile.fileSize() > 0)	// if file found ...
		    {
		    
		    	boolean first       = true;
		    	String  count       = M.clears('0',4);
		    	String  matAmount   = M.clears('0',10); 
		    	String  totalInt    = M.clears('0',10); 
		    	String  preBranch   = M.clears('0',3);
			    System.out.println("temp.size " + sortFile.fileSize());
		    
		    	for (boolean found = sortFile.first(); found; found = sortFile.next()) {
		    		// preBranch is seeded from the first sorted record, so the first group starts
		    		// without writing a row.
		    		if (first) {
		    			preBranch = sortFile.get("branch");        
		    			first     = false;
		    		}
		    		
		    		if (sortFile.get("branch").equals(preBranch))
		    		{
			    		count = M.inc(count);
			    		matAmount = M.addnum(matAmount,sortFile.get("amount"));
			    		totalInt  = M.addnum(totalInt,sortFile.get("intAmount"));
			    		System.out.println("matAmount " + matAmount);
							
					} else {
		    			
						// On a branch change the previous branch's totals are written, and the
						// current record starts the new group with count 1 and its own amounts.
						// For example, branches 001, 001, 002 write 001 with count 2, then start
						// 002.
						tempFile.set("branch", preBranch);
					    tempFile.set("totalPolicy", count);
					    tempFile.set("totalMatAmount", matAmount);
					    tempFile.set("totalInt", totalInt);
					    tempFile.insert();
					    
					    
					    count      = M.clears('0',4);
					    preBranch = sortFile.get("branch");
					    count      = M.inc(count);
					    matAmount  = sortFile.get("amount");
					    totalInt    = sortFile.get("intAmount");
		    	   
		    		}
		    	} // for loop
			    // Writes the last group, which the loop itself never flushes.
			    tempFile.set("branch", preBranch);
			    tempFile.set("totalPolicy", count);
			    tempFile.set("totalMatAmount", matAmount);
			    tempFile.set("totalInt", totalInt);
			    tempFile.insert();
		    	System.out.println("TotalmatAmount " + tempFile.get("totalMatAmount"));
		    	
			} else {
	
				// No matching transaction gives null. An empty ipctran file skips this block
				// entirely, so an empty but open tempFile is returned instead.
				System.out.println("null");
				tempFile.close();
				return null;
			}
			}
		} catch (ServiceException e) {
			// ServiceException is rethrown as the same type and other failures as a plain
			// Exception; in both cases the summary file is closed first.
			e.printStackTrace(System.out);
			if (tempFile != null)	tempFile.close();
				throw new ServiceException(e.getMessage());
		} catch (Exception e) {
		    e.printStackTrace(System.out);
			if (tempFile != null)	tempFile.close();
			throw new Exception(e.getMessage());
		} finally {
			// Source files are closed on every exit, while tempFile stays open for the caller.
			if (trnFile != null) 	trnFile.close();
			if (mstFile != null)	mstFile.close();
		}
	
		return tempFile;
    }
}
