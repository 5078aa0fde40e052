/*
 * Stand-in for the company's date library (utility.support): accounting periods.
 */
package utility.support;

public class AccDateInfo {

	/**
	 * The half-month period of a yyyymmdd date: yyyymm15 for days 01 to 15, else yyyymm30. A
	 * period is left as it is.
	 */
	public static String checkAccDate(String date) {
		return date.substring(0, 6) + (Integer.parseInt(date.substring(6, 8)) <= 15 ? "15" : "30");
	}

	/**
	 * The period of the branch accounting files for a head-office period: the same half month.
	 */
	public static String branchAccDate(String accDate) {
		return checkAccDate(accDate);
	}
}
