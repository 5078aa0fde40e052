/*
 * Stand-in for the master-search server's task (rte.search.master): the type of a policy, from the
 * master file that holds it.
 */
package rte.search.master;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class FindPolicyTypeByPolicyNo {

	/**
	 * Status 0 with "O", "I" or "W" for the first of ordmast, indmast and whlmast holding the
	 * policy; status 1 with "" when none does.
	 */
	public Result execute(String policyNo) {
		String[] types = { "O", "I", "W" };
		for (String type : types) {
			Mrecord mast = Masic.opens(SearchMasterByIDNo.MASTERS["OIW".indexOf(type)]);
			if (mast != null && mast.equal(policyNo))
				return new Result(0, type);
		}
		return new Result(1, "");
	}
}
