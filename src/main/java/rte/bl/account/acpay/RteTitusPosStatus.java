package rte.bl.account.acpay;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

/**
 * The finance status of a surrender paid out of a prepared batch, from titusposstatus@acpay.
 */
public class RteTitusPosStatus {

	/**
	 * args {typeOfPayment, amountFlag, prepareDate, policyNo, certNo}. For a cheque ("Q") the
	 * value is {typeOfPayment, chequeNo, bankCode, statusToFinance, chequeDate, amount, userID};
	 * for another type it is {statusToFinance, chequeDate}. Status 1 with a message when finance
	 * has no row.
	 */
	public Result execute(String[] args) {
		Mrecord pos = Masic.opens("titusposstatus@acpay");
		if (pos == null || !pos.equal(args[1] + args[2] + args[3] + args[4]))
			return new Result(1, "no finance status for " + args[1] + args[2] + args[3] + args[4]);
		if (args[0].equals("Q"))
			return new Result(0, new String[] { pos.get("typeOfPayment"), pos.get("chequeNo"), pos.get("bankCode"), pos.get("statusToFinance"),
					pos.get("chequeDate"), pos.get("amount"), pos.get("userID") });
		return new Result(0, new String[] { pos.get("statusToFinance"), pos.get("chequeDate") });
	}
}
