package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.MortPolicyBean;
import layout.bean.service.titus.MortPolicyBeanRecord;

import manit.Masic;
import manit.Mrecord;

public class MortPolicyDAO
{
	private Mrecord mp = Masic.opens("mortpolicy@mortgage");

	public MortPolicyDAO()
	{
	}
	
	/**
	 * Returns null when there is no exact match on the policy number.
	 */
	public MortPolicyBean searchByPolicyNo(String policyNo) throws Exception{
		if(!mp.equal(policyNo)){
			return null;
		}else{
			MortPolicyBean bean = MortPolicyBeanRecord.getMortPolicyBean(mp.copy());
			return bean;
		}
	}
}
