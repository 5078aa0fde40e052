package rte.bl.adc.report.tlp;

import manit.Masic;
import manit.Mrecord;

/**
 * Data of the approved loans behind certificates, from approveloan@cbranch.
 */
public class GetApproveLoanData {

	/**
	 * The lender's markup rate on the loan of a temporary policy number; blank when not on file.
	 */
	public String getMarkupRate(String bankCode, String tempPolicyNo) {
		Mrecord loan = Masic.opens("approveloan@cbranch");
		if (loan == null || !loan.equal(bankCode + tempPolicyNo))
			return "";
		return loan.get("markupRate");
	}
}
