package rte.bl.service.titus.common;

import java.util.ArrayList;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.MortPolicyBean;

import manit.rte.Result;

import rte.bl.dataaccess.service.titus.MortPolicyDAO;
import rte.bl.dataaccess.service.titus.PersonDAO;
import rte.bl.dataaccess.service.titus.SearchCertMasterDAO;

/**
 * The master data of one certificate: its certificate set, its mortgage policy and the insured
 * customer.
 */
public class RteCertMaster {

	/**
	 * args {policyNo, certNo}. Status 0 with the list of searchByCertNo, or 1 with a message when
	 * the certificate can't be resolved.
	 */
	public Result execute(String[] args) {
		try {
			ArrayList<Object> list = searchByCertNo(args[0], args[1]);
			if (list.isEmpty())
				return new Result(1, "certificate " + args[0] + args[1] + " not found");
			return new Result(0, list);
		} catch (Exception e) {
			return new Result(1, e.getMessage());
		}
	}

	/**
	 * [CertMasterBeanSet, MortPolicyBean, CustomerBeanSet], or an empty list when the certificate
	 * or its mortgage policy is not on file.
	 */
	public ArrayList<Object> searchByCertNo(String policyNo, String certNo) throws Exception {
		ArrayList<Object> list = new ArrayList<Object>();
		CertMasterBeanSet certSet = new SearchCertMasterDAO().searchCertMasterByCertNo(policyNo, certNo);
		MortPolicyBean mortPolicy = new MortPolicyDAO().searchByPolicyNo(policyNo);
		if (certSet.getCert() == null || mortPolicy == null)
			return list;
		list.add(certSet);
		list.add(mortPolicy);
		list.add(new PersonDAO().searchPersonByNameID(certSet.getCert().getNameID()));
		return list;
	}
}
