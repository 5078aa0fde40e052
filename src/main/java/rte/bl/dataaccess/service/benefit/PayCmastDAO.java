/*
 * Inserts, finds and replaces pay-year rows in a paycmast file chosen by policy type, keyed by
 * policy number followed by pay year.
 */
package rte.bl.dataaccess.service.benefit;

import layout.bean.service.benefit.PayCmastBean;
import layout.bean.service.benefit.PayCmastBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class PayCmastDAO {

	String policyType = "I";

	
	/**
	 * The type is upper-cased, so o and O select the same file; a null type throws
	 * NullPointerException.
	 */
	public PayCmastDAO(String policyType) throws Exception{
		this.policyType = policyType.toUpperCase();
	
	}			
	
	public void insertPayCmastData(PayCmastBean payCh) throws Exception{
		Record r= null;
		Mrecord file = null;
		file = CFile.opens("paycmast"+transferPolicyTypePC()+"@mstpolicy");
		r = PayCmastBeanRecord.getRecord(payCh);
		
		file.putBytes(r.getBytes());
		if (!file.insert()) {
			throw new Exception("can't insert " + file.name() + "\n" + file.lastError());
		}
	}
	
	public boolean checkPaycmastFound(String policyNo, String payYear) throws Exception{
		Mrecord paycmast = null;
		paycmast = CFile.opens("paycmast"+transferPolicyTypePC()+"@mstpolicy");
		if(paycmast.equal(policyNo+payYear)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * O gives ord, W gives whl and anything else gives ind, so new PayCmastDAO("w") works on
	 * paycmastwhl@mstpolicy.
	 */
	String transferPolicyTypePC() throws Exception{
		String policyTypePC = "ind";
		if(this.policyType.equals("O")){
			policyTypePC = "ord";
		}
		else if(this.policyType.equals("W")){
			policyTypePC = "whl";
		}
		return policyTypePC;
	}
	
	/**
	 * Replaces a row by deleting any row with the bean's key and inserting the new one; with no
	 * existing row this is a plain insert. A failed delete throws before the insert is tried.
	 */
	public void updatePayCmastData(PayCmastBean payCh) throws Exception{
		Record r= null;
		Mrecord file = null;
		System.out.println("***-------- dao payc update");
		System.out.println("***-------- dao payc update : "+payCh.getPolicyNo()+":"+payCh.getPayYear());
		file = CFile.opens("paycmast"+transferPolicyTypePC()+"@mstpolicy");
		if(file.equal(payCh.getPolicyNo()+payCh.getPayYear())){
			if(!file.delete()){
				throw new Exception("can't delete "+file.name()+"\n"+file.lastError());
			}
		}
		System.out.println("***-------- dao payc before insert");
		r = PayCmastBeanRecord.getRecord(payCh);
		file.putBytes(r.getBytes());
		if(!file.insert()){
			throw new Exception("can't insert "+file.name()+"\n"+file.lastError());
		}
		System.out.println("***-------- dao payc succ");
	}
	
	
	
}
