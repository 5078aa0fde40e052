/*
 * Stand-in for the master-search server's task (rte.search.master): the person record behind a
 * nameID.
 */
package rte.search.master;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

public class SearchPersonByNameID {

	/**
	 * Status 0 with the person record's bytes, or 1 with a message when the name or its person is
	 * not on file.
	 */
	public Result execute(String nameID) {
		Result name = new GetNameByNameID().execute(nameID);
		if (name.status() != 0)
			return name;
		Record rname = new Record("name@mstperson");
		rname.putBytes((byte[]) name.value());
		String personID = rname.get("personID");
		Mrecord person = Masic.opens("person@mstperson");
		if (person == null || !person.equal(personID))
			return new Result(1, "person " + personID.trim() + " of nameID " + nameID + " not found");
		return new Result(0, person.getBytes());
	}
}
