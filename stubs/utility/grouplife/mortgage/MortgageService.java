/*
 * Stand-in for the company's mortgage library (utility.grouplife.mortgage): time in force.
 */
package utility.grouplife.mortgage;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class MortgageService {

	/**
	 * yyddd: the whole years from the effective date to the request date, then the days past the
	 * last anniversary. Both dates are Buddhist-era yyyymmdd.
	 */
	public static String calyyddd(String effectiveDate, String requestDate) {
		LocalDate from = date(effectiveDate);
		LocalDate to = date(requestDate);
		long years = ChronoUnit.YEARS.between(from, to);
		long days = ChronoUnit.DAYS.between(from.plusYears(years), to);
		return String.format("%02d%03d", years, days);
	}

	private static LocalDate date(String be) {
		return LocalDate.of(Integer.parseInt(be.substring(0, 4)) - 543, Integer.parseInt(be.substring(4, 6)), Integer.parseInt(be.substring(6, 8)));
	}
}
