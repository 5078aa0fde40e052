/*
 * Stand-in for the company's underwriting library (utility.underwrite): the lender behind a
 * mortgage plan, read from the plan's row of mortpolicy@mortgage.
 */
package utility.underwrite;

import manit.Masic;
import manit.Mrecord;

import utility.support.BankInfo;

public class BankAssure {

	/** Lenders that are not banks; their texts show no bank name. */
	public static final String BAF = "BAF";
	public static final String JMT = "JMT";
	public static final String WLC = "WLC";
	public static final String TOYOTA = "TOY";
	public static final String NISSAN = "NIS";
	public static final String AMN = "AMN";
	public static final String ORICO = "ORI";
	public static final String COOP = "COP";
	public static final String COOP2 = "CO2";

	private static String plan(String planCode, String field) {
		Mrecord plan = Masic.opens("mortpolicy@mortgage");
		if (plan == null || !plan.equal(planCode))
			return "";
		return plan.get(field);
	}

	/**
	 * The bank code of the plan; blank when the plan is not on file.
	 */
	public static String bankCodeFromPlan(String planCode) {
		return plan(planCode, "bankCode");
	}

	/**
	 * The policy number printed for the plan's credit-life cover.
	 */
	public static String policyForCL(String planCode) {
		return plan(planCode, "clPolicyNo");
	}

	public static String tlBranchFromPlan(String planCode) {
		return plan(planCode, "tlBranch");
	}

	public static String fullName(String bankCode) {
		return BankInfo.getBankDetail(bankCode)[3];
	}

	/**
	 * The product name of the plan.
	 */
	public static String chPlanName(String bankCode, String planCode, String tlBranch) {
		return plan(planCode, "planName").trim();
	}
}
