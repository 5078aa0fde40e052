package rte.bl.service;

import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.rteutility.LocalTask;

/**
 * Runs a search task of another server for the benefit services.
 */
public class ServiceBlUtil {

	/**
	 * args is one String or a String[]; remote sends the task to its server, else it runs here.
	 */
	public static Result callSearchRte(String server, String taskClass, Object args, boolean remote) throws Exception {
		if (remote)
			return new RemoteTask(server).exec(taskClass, args);
		return LocalTask.exec(taskClass, args);
	}
}
