/*
 * Stand-in for the company's insurance library (insure): a plan of the life company.
 */
package insure;

public class TLPlan extends PlanSpec {

	TLPlan(String planCode, String term, String name) {
		super(planCode, term, name);
	}

	public String name() {
		return name;
	}
}
