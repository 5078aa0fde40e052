/*
 * Stand-in for the company's support library (utility.support): branch names, from the table
 * branch.txt on the classpath.
 */
package utility.support;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Branch {

	private static Map<String, String> names;

	/**
	 * The branch's name; blank for a code the table does not hold.
	 */
	public static synchronized String getBranchName(String branchCode) {
		if (names == null) {
			names = new HashMap<String, String>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(Branch.class.getClassLoader().getResourceAsStream("branch.txt"),
					StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] word = line.trim().split("\\s+", 2);
					if (word.length == 2 && !word[0].startsWith("#"))
						names.put(word[0], word[1]);
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read branch.txt", e);
			}
		}
		String name = names.get(branchCode.trim());
		return name == null ? "" : name;
	}
}
