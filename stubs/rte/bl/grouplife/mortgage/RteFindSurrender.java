/*
 * Plain stand-in for the surrender-value calculation of the group-life server
 * (rte.bl.grouplife.mortgage), an actuarial engine that is not rebuilt here. Its rule: each cover
 * refunds a rate of 100 less 10 a year in force (never below 0) on a premium of 1% of its sum;
 * the life cover (dtpd) is the certificate's lifeSum, the disability cover (td) its E rider.
 */
package rte.bl.grouplife.mortgage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.grouplife.mortgage.MortgageService;

public class RteFindSurrender {

	/**
	 * args {policyNo, certNo, requestDate}. Status 0 with rows {rate, amount} for dtpd and td, or
	 * 1 with a message when the certificate is not on file.
	 */
	public Result execute(String[] args) {
		Mrecord cert = Masic.opens("cert@mortgage");
		if (cert == null || !cert.equal(args[0] + args[1]))
			return new Result(1, "certificate " + args[0] + args[1] + " not found");
		int years = Integer.parseInt(MortgageService.calyyddd(cert.get("effectiveDate"), args[2]).substring(0, 2));
		BigDecimal rate = BigDecimal.valueOf(Math.max(0, 100 - 10 * years));
		String tdSum = "0";
		Mrecord rider = Masic.opens("certrider@mortgage");
		if (rider != null && rider.equal(args[0] + args[1] + "E"))
			tdSum = rider.get("sum");
		Vector<String[]> rows = new Vector<String[]>();
		for (String sum : new String[] { cert.get("lifeSum"), tdSum }) {
			BigDecimal premium = new BigDecimal(sum.trim().isEmpty() ? "0" : sum.trim()).multiply(new BigDecimal("0.01"));
			rows.add(new String[] { rate.toPlainString(), premium.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString() });
		}
		return new Result(0, rows);
	}
}
