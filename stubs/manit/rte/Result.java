/*
 * Stand-in for the remote-task result of the record-file engine (manit.rte): a status, 0 for
 * success, and a value.
 */
package manit.rte;

public class Result {

	private final int status;
	private final Object value;

	public Result(int status, Object value) {
		this.status = status;
		this.value = value;
	}

	public int status() {
		return status;
	}

	public Object value() {
		return value;
	}
}
