package layout.master;

import manit.Record;

/**
 * A record of ordmast@mstpolicy.
 */
public class Rordmast extends Record {

	public Rordmast() {
		super("ordmast@mstpolicy");
	}
}
