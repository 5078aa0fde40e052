/*
 * Plain stand-in for the benefit-payment calculation of the benefit server (rte.bl.service.benefit),
 * an engine of plan benefit schedules and interest rules that is not rebuilt here. Its rule: each
 * policy year completed between the master's effectiveDate and the receive date, up to the pay
 * period, is due one row {payYear, rightDate, amount}, the amount 1% of the master's sum a year
 * (0.00 when isFree); the detail lists the inputs the calculation was handed.
 */
package rte.bl.service.benefit;

import java.util.Vector;

import manit.M;
import manit.Record;

import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;

public class CheckPayBenefitI {

	private Vector<String> detail = new Vector<String>();

	public Vector calculatePayBenefit(Record master, Record person, String payPeriod, String receiveDate, boolean isText, boolean isFree,
			boolean isDividend) throws Exception {
		Vector<String[]> rows = new Vector<String[]>();
		String effectiveDate = master.get("effectiveDate");
		int years = M.numeric(effectiveDate) && effectiveDate.compareTo(receiveDate) <= 0
				? Integer.parseInt(MortgageService.calyyddd(effectiveDate, receiveDate).substring(0, 2)) : 0;
		int period = payPeriod.trim().isEmpty() ? 0 : M.ctoi(payPeriod.trim().substring(Math.max(0, payPeriod.trim().length() - 2)));
		String amount = isFree ? "0.00" : M.multiply(master.get("sum"), "0.01", 2);
		for (int y = 1; y <= Math.min(years, period); y++)
			rows.add(new String[] { M.setlen(String.valueOf(y), 2), DateInfo.nextYear(effectiveDate, y), amount });
		detail = new Vector<String>();
		detail.add(master.get("policyNo"));
		detail.add(master.get("policyStatus1"));
		detail.add(person.get("birthDate"));
		detail.add(payPeriod);
		detail.add(receiveDate);
		detail.add(isText + "," + isFree + "," + isDividend);
		return rows;
	}

	public Object getDetail() {
		return detail;
	}
}
