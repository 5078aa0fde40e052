/*
 * Stand-in for the company's service library (utility.service): the lender of a mortgage plan.
 */
package utility.service;

import utility.support.BankInfo;
import utility.underwrite.BankAssure;

public class RegisSurrender {

	/**
	 * The full name of the bank behind the plan.
	 */
	public static String getPartner(String policyNo) {
		return BankInfo.getBankDetail(BankAssure.bankCodeFromPlan(policyNo))[3];
	}
}
