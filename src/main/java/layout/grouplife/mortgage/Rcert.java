package layout.grouplife.mortgage;

import manit.Record;

/**
 * A record of cert@mortgage.
 */
public class Rcert extends Record {

	public Rcert() {
		super("cert@mortgage");
	}
}
