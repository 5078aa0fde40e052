/*
 * Stand-in for the company's service library (utility.service): calls a search task on its server
 * or locally.
 */
package utility.service;

import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.rteutility.LocalTask;

public class ServiceCentralize {

	public static Result callSearchRte(String taskClass, String server, Object args, boolean remote) throws Exception {
		if (remote)
			return new RemoteTask(server).exec(taskClass, args);
		return LocalTask.exec(taskClass, args);
	}
}
