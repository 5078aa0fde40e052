/*
 * Stand-in for the company's support library (utility.support): the text of a policy's status,
 * with the status names of the table status.txt on the classpath.
 */
package utility.support;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatusPolicy {

	private static Map<String, String> names;

	private static synchronized String name(String status) {
		if (names == null) {
			names = new HashMap<String, String>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(StatusPolicy.class.getClassLoader().getResourceAsStream("status.txt"),
					StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] word = line.trim().split("\\s+", 2);
					if (word.length == 2 && !word[0].startsWith("#"))
						names.put(word[0], word[1]);
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read status.txt", e);
			}
		}
		String name = names.get(status.trim());
		return name == null ? status.trim() : name;
	}

	/**
	 * The first status with its date, then the second one when it is not blank.
	 */
	public static String fullStatusDesc(String status1, String date1, String status2, String date2, String planCode) {
		String desc = name(status1) + " " + date1.trim();
		if (!status2.trim().isEmpty())
			desc += " / " + name(status2) + " " + date2.trim();
		return desc;
	}
}
