/*
 * Stand-in for the master-search server's task (rte.search.master.log): changes fields of one
 * policy master. The server's change log is not kept here.
 */
package rte.search.master.log;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class ProcessMasterAndLog {

	/**
	 * args {fileName, String[]{policyType, policyNo, ...}, "U", Vector of String[]{field, value},
	 * userID, mode}. Status 0 when the master is updated, 2 with a message otherwise.
	 */
	public Result execute(Object[] args) {
		String fileName = (String) args[0];
		String policyNo = ((String[]) args[1])[1];
		if (!"U".equals(args[2]))
			return new Result(2, "unknown process " + args[2]);
		Mrecord mast = Masic.opens(fileName);
		if (mast == null || !mast.equal(policyNo) || !mast.get("policyNo").trim().equals(policyNo.trim()))
			return new Result(2, "policy " + policyNo + " not found in " + fileName);
		for (Object change : (Vector) args[3])
			mast.set(((String[]) change)[0], ((String[]) change)[1]);
		if (!mast.update())
			return new Result(2, mast.lastError());
		return new Result(0, policyNo);
	}
}
