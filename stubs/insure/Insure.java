/*
 * Stand-in for the company's insurance library (insure): policy dates.
 */
package insure;

import manit.M;

import utility.support.DateInfo;

public class Insure {

	/**
	 * The effective date moved on by the term in years.
	 */
	public static String matureDate(String effectiveDate, String endowmentYear, String planCode, String birthDate) {
		return DateInfo.nextYear(effectiveDate, M.ctoi(endowmentYear));
	}
}
