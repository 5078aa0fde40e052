/*
 * Stand-in for the company's task library (utility.rteutility): whether tasks go to their servers.
 */
package utility.rteutility;

import manit.rte.RemoteTask;
import manit.rte.Result;

public class PublicRte {

	/**
	 * The system property rte.remote, false by default.
	 */
	public static boolean isRemote() {
		return Boolean.getBoolean("rte.remote");
	}

	/**
	 * Runs a task on its server, or in this JVM when tasks are not remote.
	 */
	public static Result getResult(String server, String className, String[] args) throws Exception {
		if (isRemote())
			return new RemoteTask(server).exec(className, args);
		return LocalTask.exec(className, args);
	}
}
