/*
 * Stand-in for the company's prename library (utility.prename): the abbreviation of a prename code,
 * read from the table prename.txt on the classpath.
 */
package utility.prename;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Prename {

	private static Map<String, String> abbreviations;

	/**
	 * The abbreviation of the code, or null when the table has none.
	 */
	public static synchronized String getAbb(String preName) {
		if (abbreviations == null) {
			abbreviations = new HashMap<String, String>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(Prename.class.getClassLoader().getResourceAsStream("prename.txt"),
					StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] word = line.trim().split("\\s+", 2);
					if (word.length == 2)
						abbreviations.put(word[0], word[1]);
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read prename.txt", e);
			}
		}
		return preName == null ? null : abbreviations.get(preName.trim());
	}
}
