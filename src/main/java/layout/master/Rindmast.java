package layout.master;

import manit.Record;

/**
 * A record of indmast@mstpolicy.
 */
public class Rindmast extends Record {

	public Rindmast() {
		super("indmast@mstpolicy");
	}
}
