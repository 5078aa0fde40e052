/*
 * Stand-in for the master-search server's task (rte.search.master): issues a new address ID and
 * writes that address record.
 */
package rte.search.master;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;

public class GetNewID {

	/**
	 * args {"A", address, tumbon, zipCode, date}: the ID after the last one on file, ten digits.
	 * Another kind than "A" gives status 2.
	 */
	public Result execute(String[] args) throws Exception {
		if (args.length < 5 || !"A".equals(args[0]))
			return new Result(2, "unknown ID type " + (args.length > 0 ? args[0] : ""));
		Mrecord address = CFile.openbuild("address@mstperson");
		String id = address.last() ? M.inc(address.get("addressID")) : M.setlen("1", 10);
		address.initRecord();
		address.set("addressID", id);
		address.set("address", args[1]);
		address.set("tumbon", args[2]);
		address.set("zipCode", args[3]);
		address.set("startDate", args[4]);
		if (!address.insert())
			return new Result(2, address.lastError());
		return new Result(0, id);
	}
}
