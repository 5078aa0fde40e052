package layout.universal;

import manit.Record;

/**
 * A record of universallife@universal.
 */
public class Runiversallife extends Record {

	public Runiversallife() {
		super("universallife@universal");
	}
}
