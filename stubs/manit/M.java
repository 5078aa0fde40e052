/*
 * Stand-in for the record-file engine's string helpers (manit.M): numbers travel as decimal
 * strings, fixed-width text is padded and compared.
 */
package manit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class M {

	private static BigDecimal number(String s) {
		String t = s == null ? "" : s.trim();
		return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
	}

	private static boolean isNumber(String s) {
		String t = s == null ? "" : s.trim();
		return t.isEmpty() || t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
	}

	/**
	 * a + b with the larger number of decimals of the two.
	 */
	public static String addnum(String a, String b) {
		return number(a).add(number(b)).toPlainString();
	}

	/**
	 * a + b with exactly dec decimals.
	 */
	public static String addnum(String a, String b, int dec) {
		return number(a).add(number(b)).setScale(dec, RoundingMode.HALF_UP).toPlainString();
	}

	public static String multiply(String a, String b, int dec) {
		return number(a).multiply(number(b)).setScale(dec, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * By value when both sides are numbers (blank counts as 0), else as text.
	 */
	public static int cmps(String a, String b) {
		if (isNumber(a) && isNumber(b))
			return number(a).compareTo(number(b));
		return Integer.signum(a.compareTo(b));
	}

	public static String clears(char c, int n) {
		char[] s = new char[n];
		java.util.Arrays.fill(s, c);
		return new String(s);
	}

	public static int ctoi(String s) {
		return number(s).intValue();
	}

	/**
	 * Adds one, keeping the width.
	 */
	public static String inc(String s) {
		String t = s.trim();
		return setlen(new BigInteger(t.isEmpty() ? "0" : t).add(BigInteger.ONE).toString(), Math.max(s.length(), 1));
	}

	/**
	 * True when every character of s but a decimal point is c.
	 */
	public static boolean itis(String s, char c) {
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != c && s.charAt(i) != '.')
				return false;
		return true;
	}

	public static boolean numeric(String s) {
		return s != null && s.matches("[0-9]+");
	}

	/**
	 * Right-aligns with leading zeros to n characters, keeping the rightmost n of a longer value.
	 */
	public static String setlen(String s, int n) {
		String t = s.trim();
		if (t.length() >= n)
			return t.substring(t.length() - n);
		return clears('0', n - t.length()) + t;
	}

	/**
	 * TIS-620 text read as single bytes becomes Unicode; Unicode is left as it is.
	 */
	public static String stou(String s) {
		if (s == null)
			return null;
		boolean bytes = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c > 0xff)
				return s;
			if (c >= 0xa1)
				bytes = true;
		}
		if (!bytes)
			return s;
		return new String(s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), Record.TIS620);
	}
}
