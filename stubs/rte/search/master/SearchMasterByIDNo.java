/*
 * Stand-in for the master-search server's task (rte.search.master): the policies and certificates
 * of the person with an ID card number, as record bytes read from the record files.
 */
package rte.search.master;

import java.util.ArrayList;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class SearchMasterByIDNo {

	/** The files of vectors 0 to 3; vector 4 holds the certificates. */
	static final String[] MASTERS = { "ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy", "universallife@universal" };

	/**
	 * args {idNo}. Status 0 with five vectors, empty when nobody has the ID; status 2 with a
	 * message when the ID is missing.
	 */
	public Result execute(String[] args) {
		if (args.length < 1 || args[0] == null || args[0].trim().isEmpty())
			return new Result(2, "no ID number");
		String idNo = args[0].trim();
		ArrayList<String> nameIDs = new ArrayList<String>();
		Mrecord person = Masic.opens("person@mstperson");
		Mrecord name = Masic.opens("name@mstperson");
		if (person != null && name != null) {
			person.start(1);
			name.start(1);
			for (boolean have = person.equal(idNo); have && person.get("referenceID").trim().equals(idNo); have = person.next())
				for (boolean found = name.equal(person.get("personID")); found && name.get("personID").equals(person.get("personID")); found = name.next())
					nameIDs.add(name.get("nameID"));
		}
		return new Result(0, masters(nameIDs));
	}

	/**
	 * The master records of these nameIDs in vectors 0 to 3, and their certificates, one nameID
	 * after another, in vector 4.
	 */
	static Vector[] masters(ArrayList<String> nameIDs) {
		Vector[] v = new Vector[5];
		for (int i = 0; i < MASTERS.length; i++) {
			v[i] = new Vector();
			Mrecord mast = Masic.opens(MASTERS[i]);
			for (boolean have = mast != null && mast.first(); have; have = mast.next())
				if (nameIDs.contains(mast.get("nameID")))
					v[i].add(mast.getBytes());
		}
		v[4] = new Vector();
		Mrecord cert = Masic.opens("cert@mortgage");
		if (cert != null) {
			cert.start(1);
			for (String nameID : nameIDs)
				for (boolean have = cert.equal(nameID); have && cert.get("nameID").equals(nameID); have = cert.next())
					v[4].add(cert.getBytes());
		}
		return v;
	}
}
