/*
 * Stand-in for the company's file library (utility.cfile): a text layout built from field names
 * and lengths.
 */
package utility.cfile;

import manit.Layout;

public class Rtemp {

	private final Layout layout;

	public Rtemp(String[] fields, int[] lengths) {
		layout = new Layout("rtemp", fields, lengths, new boolean[fields.length], new String[0][]);
	}

	public Layout layout() {
		return layout;
	}
}
