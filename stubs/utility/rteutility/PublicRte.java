/*
 * Stand-in for the company's task library (utility.rteutility): whether tasks go to their servers.
 */
package utility.rteutility;

public class PublicRte {

	/**
	 * The system property rte.remote, false by default.
	 */
	public static boolean isRemote() {
		return Boolean.getBoolean("rte.remote");
	}
}
