package layout.master;

import manit.Record;

/**
 * A record of whlmast@mstpolicy.
 */
public class Rwhlmast extends Record {

	public Rwhlmast() {
		super("whlmast@mstpolicy");
	}
}
