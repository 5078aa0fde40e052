/*
 * Plain stand-in for the company's contact-point system (utility.personnel.contactpoint), which is
 * not rebuilt here: it takes the change and reports it.
 */
package utility.personnel.contactpoint;

public class ContactPointFnc {

	/**
	 * args {policyNo, policyType, userID, contactAddressID, ...}.
	 */
	public static boolean changeContact(String[] args) throws Exception {
		System.out.println("contact point " + args[0] + " " + args[1] + " -> address " + args[3]);
		return true;
	}
}
