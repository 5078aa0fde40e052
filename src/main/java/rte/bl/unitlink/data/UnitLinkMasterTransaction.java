package rte.bl.unitlink.data;

import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkMaster;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Reads the masters of unit-link policies from unitlink@unitlink.
 */
public class UnitLinkMasterTransaction {

	/**
	 * The master of a policy; throws when the policy is not on file.
	 */
	public UnitLinkMaster getByPolicy(String policyNo) throws Exception {
		Mrecord unitlink = CFile.opens("unitlink@unitlink");
		if (!unitlink.equal(policyNo) || !unitlink.get("policyNo").trim().equals(policyNo.trim()))
			throw new Exception("unit link policy " + policyNo + " not found");
		UnitLink bean = UnitLink.newInstance();
		bean.setPolicyNo(unitlink.get("policyNo"));
		bean.setNameID(unitlink.get("nameID"));
		bean.setContactAddressID(unitlink.get("contactAddressID"));
		UnitLinkMaster master = UnitLinkMaster.newInstance();
		master.setUnitLink(bean);
		return master;
	}
}
