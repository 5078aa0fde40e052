package rte.bl.dataaccess.service.counter;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class MastDataDAO {

	Mrecord mast;
	String policyType;
	
	public MastDataDAO(String plcyType) throws Exception {
		System.out.println("MastDAO policyType"+plcyType);
		this.policyType = plcyType.toUpperCase();
		// openFile gets the value trimmed but not upper-cased, so anything other than exactly "O"
		// or "I" opens whlmast.
		this.openFile(plcyType);
	}
	
	public void openFile(String pt) throws Exception {
		System.out.println("openFile");
		if(pt.trim().equals("O")) {
			mast = Masic.opens("ordmast@mstpolicy");
		}
		else if(pt.trim().equals("I")) {
			mast = Masic.opens("indmast@mstpolicy");
		}
		else {
			mast = Masic.opens("whlmast@mstpolicy");
		}
	}

	/**
	 * Returns null when no row has the key.
	 */
	public Record findMastDataP(String key) throws Exception {
		Record returnMd = null;
		if (mast.equal(key)) {
			returnMd = mast.copy();
		}
		return returnMd;
	}
}
