/*
 * Stand-in for the master-search server's task (rte.search.master): the policies and certificates
 * of the people with a name, as record bytes read from the record files.
 */
package rte.search.master;

import java.util.ArrayList;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class SearchMasterFromName {

	/**
	 * args {preName, firstName, lastName}; names compare trimmed, and a blank preName matches any.
	 * The value has the shape of SearchMasterByIDNo's.
	 */
	public Result execute(String[] args) {
		if (args.length < 3)
			return new Result(2, "prename, name and surname are needed");
		ArrayList<String> nameIDs = new ArrayList<String>();
		Mrecord name = Masic.opens("name@mstperson");
		for (boolean have = name != null && name.first(); have; have = name.next()) {
			if (name.get("firstName").trim().equals(args[1].trim()) && name.get("lastName").trim().equals(args[2].trim())
					&& (args[0].trim().isEmpty() || name.get("preName").trim().equals(args[0].trim())))
				nameIDs.add(name.get("nameID"));
		}
		return new Result(0, SearchMasterByIDNo.masters(nameIDs));
	}
}
