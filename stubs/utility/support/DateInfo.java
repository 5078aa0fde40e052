/*
 * Stand-in for the company's date library (utility.support): Buddhist-era dates yyyymmdd and
 * times hhmmss.
 */
package utility.support;

import java.time.LocalDate;

public class DateInfo {

	/**
	 * Today, Buddhist era yyyymmdd.
	 */
	public static String sysDate() {
		return toBE(LocalDate.now());
	}

	static String toBE(LocalDate d) {
		return String.format("%04d%02d%02d", d.getYear() + 543, d.getMonthValue(), d.getDayOfMonth());
	}
}
