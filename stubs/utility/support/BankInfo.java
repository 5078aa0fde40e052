/*
 * Stand-in for the company's support library (utility.support): bank details, from the table
 * bank.txt on the classpath.
 */
package utility.support;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BankInfo {

	private static Map<String, String[]> banks;

	/**
	 * {bankCode, short name, "", full name}; blanks for a code the table does not hold.
	 */
	public static synchronized String[] getBankDetail(String bankCode) {
		if (banks == null) {
			banks = new HashMap<String, String[]>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(BankInfo.class.getClassLoader().getResourceAsStream("bank.txt"),
					StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] word = line.trim().split("\\s+", 3);
					if (word.length == 3 && !word[0].startsWith("#"))
						banks.put(word[0], new String[] { word[0], word[1], "", word[2] });
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read bank.txt", e);
			}
		}
		String[] detail = banks.get(bankCode.trim());
		return detail != null ? detail.clone() : new String[] { bankCode, "", "", "" };
	}
}
