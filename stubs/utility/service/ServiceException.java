/*
 * Stand-in for the company's service library (utility.service): the exception its services throw.
 */
package utility.service;

public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}
}
