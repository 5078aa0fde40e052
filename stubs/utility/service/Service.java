/*
 * Stand-in for the company's service library (utility.service): the text of paid years.
 */
package utility.service;

import java.util.TreeSet;

public class Service {

	/**
	 * Two-digit years run together, in any order ("0403"), as the distinct years in order joined
	 * by commas ("03,04"); "" gives "".
	 */
	public static String checkYear(String years) {
		TreeSet<String> distinct = new TreeSet<String>();
		for (int i = 0; i + 2 <= years.length(); i += 2)
			distinct.add(years.substring(i, i + 2));
		return String.join(",", distinct);
	}
}
