/*
 * Stand-in for the company's address library (utility.address): formats an address for print.
 * The tumbon code is printed as it is, since the tumbon tables are not here.
 */
package utility.address;

public class AddressFnc {

	/**
	 * Two lines: the address, then the tumbon and the zip code, the zip code last.
	 */
	public static String[] format2LineAddress(String address, String tumbon, String zipCode) {
		return new String[] { address.trim(), (tumbon.trim() + " " + zipCode.trim()).trim() };
	}

	/**
	 * The same two lines; the flag is not used here.
	 */
	public static String[] format2LineAddress(boolean flag, String address, String tumbon, String zipCode) {
		return format2LineAddress(address, tumbon, zipCode);
	}

	/**
	 * The tambon, amphur and province of a tambon code (province 2 digits, amphur 2, tambon 2), as
	 * their codes, since the name tables are not here.
	 */
	public static String[] formatTAP(boolean full, String tumbon) {
		String t = tumbon.trim();
		return new String[] { t, t.substring(0, Math.min(4, t.length())), t.substring(0, Math.min(2, t.length())) };
	}
}
