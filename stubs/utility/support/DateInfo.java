/*
 * Stand-in for the company's date library (utility.support): Buddhist-era dates yyyymmdd and
 * times hhmmss.
 */
package utility.support;

import java.time.LocalDate;
import java.time.LocalTime;

public class DateInfo {

	/**
	 * Today, Buddhist era yyyymmdd.
	 */
	public static String sysDate() {
		return toBE(LocalDate.now());
	}

	/**
	 * The time now: hh:mm:ss when format is 6, else hhmmss.
	 */
	public static String sysTime(int format) {
		LocalTime t = LocalTime.now();
		return String.format(format == 6 ? "%02d:%02d:%02d" : "%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond());
	}

	/**
	 * hh:mm:ss as hhmmss.
	 */
	public static String unformatTime(String time) {
		return time.replaceAll("[^0-9]", "");
	}

	/**
	 * The date n days after a yyyymmdd date (before it when n is negative).
	 */
	public static String nextDay(String date, int n) {
		return toBE(fromBE(date).plusDays(n));
	}

	/**
	 * The date n years after a yyyymmdd date.
	 */
	public static String nextYear(String date, int n) {
		return toBE(fromBE(date).plusYears(n));
	}

	/**
	 * The date n months after a yyyymmdd date, or after a yyyymm month; a day past the end of the
	 * new month becomes its last day.
	 */
	public static String nextMonth(String date, int n) {
		java.time.YearMonth month = java.time.YearMonth.of(Integer.parseInt(date.substring(0, 4)) - 543, Integer.parseInt(date.substring(4, 6))).plusMonths(n);
		String yyyymm = String.format("%04d%02d", month.getYear() + 543, month.getMonthValue());
		if (date.length() < 8)
			return yyyymm;
		return yyyymm + String.format("%02d", Math.min(Integer.parseInt(date.substring(6, 8)), month.lengthOfMonth()));
	}

	static LocalDate fromBE(String date) {
		return LocalDate.of(Integer.parseInt(date.substring(0, 4)) - 543, Integer.parseInt(date.substring(4, 6)), Integer.parseInt(date.substring(6, 8)));
	}

	static String toBE(LocalDate d) {
		return String.format("%04d%02d%02d", d.getYear() + 543, d.getMonthValue(), d.getDayOfMonth());
	}
}
