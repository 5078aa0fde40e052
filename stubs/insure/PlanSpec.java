/*
 * Stand-in for the company's insurance library (insure): the specification of a plan, read from
 * the table plan.txt on the classpath (plan code, term in years, name).
 */
package insure;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlanSpec {

	private static Map<String, TLPlan> plans;

	protected final String planCode;
	protected final String term;
	protected final String name;

	PlanSpec(String planCode, String term, String name) {
		this.planCode = planCode;
		this.term = term;
		this.name = name;
	}

	/**
	 * The plan, or null for a code the table does not hold.
	 */
	public static synchronized TLPlan getPlan(String planCode) {
		if (plans == null) {
			plans = new HashMap<String, TLPlan>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(PlanSpec.class.getClassLoader().getResourceAsStream("plan.txt"),
					StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String[] word = line.trim().split("\\s+", 3);
					if (word.length == 3 && !word[0].startsWith("#"))
						plans.put(word[0], new TLPlan(word[0], word[1], word[2]));
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read plan.txt", e);
			}
		}
		return plans.get(planCode.trim());
	}

	/**
	 * The term in years, two digits; the table's plans have one term whatever the age.
	 */
	public String endowmentYear(String insuredAge) {
		return String.format("%02d", Integer.parseInt(term));
	}
}
