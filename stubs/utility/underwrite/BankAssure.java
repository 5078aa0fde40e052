/*
 * Stand-in for the company's underwriting library (utility.underwrite): the lender behind a
 * mortgage plan, read from the plan's row of mortpolicy@mortgage.
 */
package utility.underwrite;

import manit.Masic;
import manit.Mrecord;

public class BankAssure {

	/**
	 * The bank code of the plan; blank when the plan is not on file.
	 */
	public static String bankCodeFromPlan(String planCode) {
		Mrecord plan = Masic.opens("mortpolicy@mortgage");
		if (plan == null || !plan.equal(planCode))
			return "";
		return plan.get("bankCode");
	}
}
