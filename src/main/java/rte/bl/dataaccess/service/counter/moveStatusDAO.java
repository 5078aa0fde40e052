/*
 * Reports where a policy's APL benefit records are held. It returns "MAIN" when an active master
 * row exists, "HIST" when only history rows exist, and an empty string when there are none.
 */
package rte.bl.dataaccess.service.counter;

import manit.Masic;
import manit.Mrecord;

public class moveStatusDAO {
	Mrecord hisMast;
	Mrecord mast;

	public moveStatusDAO(){
		
	}
	
	public String findMainStatus(String policyType, String policyNo) throws Exception {
		String status = "";
		mast = Masic.opens("aplbenefitmast@newservice");
		hisMast = Masic.opens("hisaplbenefitmast@newservice");
		System.out.println("moveStatusDAO "+policyNo);
		// The active file is checked first, so a policy found in both files reports MAIN.
		if(mast.equalGreat(policyType+policyNo) && mast.get("policyType").equals(policyType) && mast.get("policyNo").equals(policyNo)){
			System.out.println("moveStatusDAO main"+policyNo);
			return "MAIN";
		}
		
		boolean fhis = hisMast.equalGreat(policyType+policyNo);
		while(fhis && hisMast.get("policyType").equals(policyType) && hisMast.get("policyNo").equals(policyNo)){
			status = "HIST";
			fhis = hisMast.next();
		}
				
		return status;
	}
}
