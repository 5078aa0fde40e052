/*
 * Stand-in for the master-search server's task (rte.search.master): the master, person and name
 * records of a policy, as record bytes.
 */
package rte.search.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class SearchMasterDetail {

	/**
	 * args {type, policyNo, mode}. The value's vector 0 holds the master record of the type's file,
	 * the person record, the service master (none here) and the name record; a part not on file
	 * is null.
	 */
	public Result execute(String[] args) {
		Vector<Object> detail = new Vector<Object>();
		for (int i = 0; i < 4; i++)
			detail.add(null);
		int type = args[0].isEmpty() ? -1 : "IOW".indexOf(Character.toUpperCase(args[0].charAt(0)));
		Mrecord mast = type < 0 ? null : Masic.opens(new String[] { "indmast", "ordmast", "whlmast" }[type] + "@mstpolicy");
		if (mast != null && mast.equal(args[1])) {
			detail.set(0, mast.getBytes());
			Mrecord name = Masic.opens("name@mstperson");
			if (name != null && name.equal(mast.get("nameID"))) {
				detail.set(3, name.getBytes());
				Mrecord person = Masic.opens("person@mstperson");
				if (person != null && person.equal(name.get("personID")))
					detail.set(1, person.getBytes());
			}
		}
		return new Result(0, new Vector[] { detail });
	}
}
