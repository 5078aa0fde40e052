/*
 * Stand-in for the record-file engine's remote-task client (manit.rte): no task server exists here,
 * so the named task class is loaded and run in this JVM.
 */
package manit.rte;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RemoteTask {

	private final String server;

	public RemoteTask(String server) {
		this.server = server;
	}

	/**
	 * Runs execute(args) of the task class, on the method whose one parameter takes the argument.
	 */
	public Result exec(String className, Object args) throws Exception {
		Object task = Class.forName(className).getConstructor().newInstance();
		for (Method method : task.getClass().getMethods()) {
			if (method.getName().equals("execute") && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(args)) {
				try {
					return (Result) method.invoke(task, args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new Exception("no execute(" + args.getClass().getSimpleName() + ") in " + className + " on " + server);
	}
}
