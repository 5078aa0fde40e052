/*
 * Stand-in for the company's task library (utility.rteutility): runs a task class in this JVM.
 */
package utility.rteutility;

import manit.rte.RemoteTask;
import manit.rte.Result;

public class LocalTask {

	public static Result exec(String className, Object args) throws Exception {
		return new RemoteTask("local").exec(className, args);
	}
}
