/*
 * Fetches the insured's name for a policy that has surrender transactions, and writes cheque
 * details onto all of that policy's transaction records and its master records. The policy and
 * person-name files are opened once. The transaction and master files are opened per call through
 * CFile.openbuild. Transactions are matched on a takafulType+policyNo prefix, and master records
 * also on the year.
 */
package rte.bl.dataaccess.service.takaful;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RecordTakafulSurDAO {

	Mrecord ord;
	Mrecord name;

	public RecordTakafulSurDAO() throws Exception {
		ord= CFile.opens("ordmast@mstpolicy");
		name= CFile.opens("name@mstperson");
	}

	/**
	 * Returns an empty array when the policy has no transactions of this type or is missing from
	 * ord. When the person record exists it returns {prename abbreviation, first name, last name}.
	 * If the policy exists but its name record does not, the loop runs through all matching
	 * transactions and returns three nulls.
	 */
	public String[] getNameMaster (String takafulType, String policyNo, String year) throws Exception {

		Mrecord trans= CFile.openbuild("transtakafulsur" + year + "@newservice");

		String[] result= new String[0];

		boolean state= trans.equalGreat(takafulType+policyNo);
		while (state&&(takafulType+policyNo).equals(trans.get("takafulType")+trans.get("policyNo"))) {

			if (ord.equal(policyNo)) {
				result= new String[3];

				if (name.equal(ord.get("nameID"))) {

					result[0]= Prename.getAbb(name.get("preName"));
					result[1]= name.get("firstName");
					result[2]= name.get("lastName");
					break;
				}
			}
			state= trans.next();
		}
		return result;
	}

	/**
	 * cheque holds, in order: policyNo, bankCode, bankBranch, chequeNo and chequeDate.
	 */
	public void setChequeTakaful(String takafulType, String[] cheque, String year) throws Exception {

		Mrecord mast= CFile.openbuild("mastakafulsur@newservice");
		Mrecord trans= CFile.openbuild("transtakafulsur" + year + "@newservice");

		// The master file is keyed by the first four characters of year. A year shorter than four
		// characters throws StringIndexOutOfBoundsException.
		String newYear= year.substring(0,4);

		boolean state= trans.equalGreat(takafulType+cheque[0]);
		// Every transaction record of the policy gets the same cheque, whatever its period.
		while (state&&(takafulType+cheque[0]).equals(trans.get("takafulType")+trans.get("policyNo"))) {

			trans.set("bankCode", cheque[1]);
			trans.set("bankBranch", cheque[2]);
			trans.set("chequeNo", cheque[3]);
			trans.set("chequeDate", cheque[4]);

			if (! trans.update()) throw new Exception ("can't update "+trans.name()+"\n"+trans.lastError());

			state= trans.next();
		}

		// Master records are updated only after all transactions succeed. A failed transaction
		// update throws before any master record changes.
		boolean state2= mast.equalGreat(takafulType+cheque[0]+newYear);
		while (state2&&(takafulType+cheque[0]+newYear).equals(mast.get("takafulType")+mast.get("policyNo")+mast.get("year"))) {

			mast.set("bankCode", cheque[1]);
			mast.set("bankBranch", cheque[2]);
			mast.set("chequeNo", cheque[3]);
			mast.set("chequeDate", cheque[4]);

			if (! mast.update()) throw new Exception ("can't update "+mast.name()+"\n"+mast.lastError());

			state2= mast.next();
		}
	}




}
