package layout.master;

import manit.Record;

/**
 * A record of name@mstperson.
 */
public class Rname extends Record {

	public Rname() {
		super("name@mstperson");
	}
}
