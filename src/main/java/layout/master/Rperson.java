package layout.master;

import manit.Record;

/**
 * A record of person@mstperson.
 */
public class Rperson extends Record {

	public Rperson() {
		super("person@mstperson");
	}
}
