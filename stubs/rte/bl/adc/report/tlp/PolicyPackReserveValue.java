/*
 * Plain stand-in for the reserve-value calculation of the report server (rte.bl.adc.report.tlp),
 * an actuarial engine that is not rebuilt here. Its rule: the reserve at the end of policy year n
 * is the certificate's lifeSum times 1% times (10 - n) / 10, never below 0.
 */
package rte.bl.adc.report.tlp;

import java.math.BigDecimal;
import java.math.RoundingMode;

import manit.Masic;
import manit.Mrecord;

public class PolicyPackReserveValue {

	public static PolicyPackReserveValue getInstance() {
		return new PolicyPackReserveValue();
	}

	private String reserve(String planCode, String certNo, int year) {
		Mrecord cert = Masic.opens("cert@mortgage");
		if (cert == null || !cert.equal(planCode + certNo) || cert.get("lifeSum").trim().isEmpty())
			return "0.00";
		return new BigDecimal(cert.get("lifeSum").trim()).multiply(new BigDecimal("0.01")).multiply(BigDecimal.valueOf(Math.max(0, 10 - year)))
				.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
	}

	public String getReserve1(String planCode, String certNo) {
		return reserve(planCode, certNo, 1);
	}

	public String getReserve2(String planCode, String certNo) {
		return reserve(planCode, certNo, 2);
	}

	public String getReserve3(String planCode, String certNo) {
		return reserve(planCode, certNo, 3);
	}

	public String getReserve4(String planCode, String certNo) {
		return reserve(planCode, certNo, 4);
	}

	public String getReserve5(String planCode, String certNo) {
		return reserve(planCode, certNo, 5);
	}
}
