/*
 * Plain stand-in for the surrender-value calculation of the service server
 * (rte.bl.service.surender), an engine of plan cash-value tables and premium history that is not
 * rebuilt here. Its rule, from the policy's ordmast record: the surrender amount is 1% of the sum
 * for each whole year from the effective date to the due date; one premium refund row pays 1% of
 * the sum with interest of 2% of that.
 */
package rte.bl.service.surender;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.grouplife.mortgage.MortgageService;

public class ReturnSurender {

	/**
	 * args {mode, policyType, policyNo, payPeriod, dueDate, ...}. Status 0 with {String[]{policyNo,
	 * payPeriod, surrender amount}, empty Vector, Vector of refund rows {policyNo, payPeriod,
	 * dueDate, pay amount, interest}}; status 1 with an empty Vector when the policy is not on file.
	 */
	public Result execute(Object[] args) {
		String policyNo = (String) args[2];
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		if (ord == null || !ord.equal(policyNo))
			return new Result(1, new Vector());
		String dueDate = (String) args[4];
		int years = M.numeric(ord.get("effectiveDate")) && ord.get("effectiveDate").compareTo(dueDate) <= 0
				? Integer.parseInt(MortgageService.calyyddd(ord.get("effectiveDate"), dueDate).substring(0, 2)) : 0;
		String premium = M.multiply(ord.get("sum"), "0.01", 2);
		Vector<String[]> refunds = new Vector<String[]>();
		refunds.add(new String[] { policyNo, (String) args[3], dueDate, premium, M.multiply(premium, "0.02", 2) });
		Vector<Object> value = new Vector<Object>();
		value.add(new String[] { policyNo, (String) args[3], M.multiply(premium, String.valueOf(years), 2) });
		value.add(new Vector());
		value.add(refunds);
		return new Result(0, value);
	}
}
