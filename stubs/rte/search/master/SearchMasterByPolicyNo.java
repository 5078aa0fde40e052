/*
 * Stand-in for the master-search server's task (rte.search.master): the master record of one
 * policy, as record bytes.
 */
package rte.search.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class SearchMasterByPolicyNo {

	/**
	 * args {type, policyNo}, type O, I, W or U. Status 0 with a vector of the record's bytes, or 1
	 * with a message when the type is unknown or the policy is not on file.
	 */
	public Result execute(String[] args) {
		int type = "OIWU".indexOf(args[0]);
		if (args[0].length() != 1 || type < 0)
			return new Result(1, "unknown policy type " + args[0]);
		Mrecord mast = Masic.opens(SearchMasterByIDNo.MASTERS[type]);
		if (mast == null || !mast.equal(args[1]) || !mast.get("policyNo").trim().equals(args[1].trim()))
			return new Result(1, "policy " + args[1] + " not found");
		Vector<byte[]> v = new Vector<byte[]>();
		v.add(mast.getBytes());
		return new Result(0, v);
	}
}
