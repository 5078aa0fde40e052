/*
 * Stand-in for the master-search server's task (rte.search.master): the name record of a nameID.
 */
package rte.search.master;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class GetNameByNameID {

	/**
	 * Status 0 with the record's bytes, or 1 with a message when the nameID is not on file.
	 */
	public Result execute(String nameID) {
		Mrecord name = Masic.opens("name@mstperson");
		if (name == null || nameID.trim().isEmpty() || !name.equal(nameID.trim()) || !name.get("nameID").trim().equals(nameID.trim()))
			return new Result(1, "nameID " + nameID + " not found");
		return new Result(0, name.getBytes());
	}
}
