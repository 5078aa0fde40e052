/*
 * Opens the policy master file that matches a policy type. It returns a copy of the record for a
 * key, or null when no record matches.
 */
package rte.bl.dataaccess.service.counter;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class MastDataDAO {

	Mrecord mast;
	String policyType;
	
	public MastDataDAO(String policyType) throws Exception {
		System.out.println("MastDAO policyType"+policyType);
		this.policyType = policyType.toUpperCase();
		this.openFile(policyType);
	}
	
	/**
	 * Compares the raw argument, trimmed but not uppercased, so "o", "i" or any other value opens
	 * whlmast.
	 */
	public void openFile(String policyType) throws Exception {
		System.out.println("openFile");
		if(policyType.trim().equals("O")) {
			mast = Masic.opens("ordmast@mstpolicy");
		}
		else if(policyType.trim().equals("I")) {
			mast = Masic.opens("indmast@mstpolicy");
		}
		else {
			mast = Masic.opens("whlmast@mstpolicy");
		}
	}

	public Record findMastDataP(String key) throws Exception {
		Record returnMd = null;
		if (mast.equal(key)) {
			returnMd = mast.copy();
		}
		return returnMd;
	}
}
