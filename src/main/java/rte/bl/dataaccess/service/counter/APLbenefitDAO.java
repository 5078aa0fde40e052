/*
 * Reads the active APL benefit records of one policy into bean sets, one set per master row. Each
 * set holds the master bean and a list of the detail beans for that row's payDate. The master scan
 * starts at the key policyType+policyNo and stops at the first row of another policy.
 */
package rte.bl.dataaccess.service.counter;

import java.util.ArrayList;

import layout.bean.service.counter.APLbenefitBeanSet;
import layout.bean.service.counter.APLbenefitDetlBean;
import layout.bean.service.counter.APLbenefitDetlBeanRecord;
import layout.bean.service.counter.APLbenefitMastBean;
import layout.bean.service.counter.APLbenefitMastBeanRecord;

import manit.Masic;
import manit.Mrecord;

public class APLbenefitDAO {
	Mrecord aplMast;
	Mrecord aplDetl;

	/**
	 * Returns an empty list when the policy has no master rows. Unlike APLHistDAO.searchHistory,
	 * it does not throw in that case.
	 */
	public ArrayList<APLbenefitBeanSet> searchAPLbenfit(String policyType, String policyNo)
			throws Exception {
		System.out.println("-------------> APLbenefitDAO <--------------");
		System.out.println("policyType "+policyType+" policyNo "+policyNo);
		aplMast = Masic.opens("aplbenefitmast@newservice");
		aplDetl = Masic.opens("aplbenefitdetl@newservice");
		System.out.println(" aplMast openFile "+aplMast.fileSize());
		ArrayList aplArrList = new ArrayList();
		APLbenefitBeanSet aplSet = null;
		boolean fMast = aplMast.equalGreat(policyType+policyNo);
		while (fMast && aplMast.get("policyType").equals(policyType) && aplMast.get("policyNo").equals(policyNo)) {
			System.out.println("APLbenefitDAO  in for loop"+ policyType + policyNo);
			aplSet = APLbenefitBeanSet.newInstance();
			APLbenefitMastBean aplMastBean = APLbenefitMastBeanRecord.getAPLbenefitMastBean(aplMast.copy());

			ArrayList aplDetlArrList = new ArrayList();
			// Details are matched on policyType, policyNo and the master's payDate, so each set
			// receives the detail rows of its own payment.
			boolean fDetl = aplDetl.equalGreat(policyType+policyNo+aplMast.get("payDate"));
			while (fDetl && policyType.equals(aplDetl.get("policyType"))
					&& policyNo.equals(aplDetl.get("policyNo")) && aplMast.get("payDate").equals(aplDetl.get("payDate"))) {
				APLbenefitDetlBean aplDetlBean = APLbenefitDetlBeanRecord
						.getAPLbenefitDetlBean(aplDetl.copy());
				aplDetlArrList.add(aplDetlBean);
				fDetl = aplDetl.next();
			}

			aplSet.setAplMast(aplMastBean);
			aplSet.setAplDetl(aplDetlArrList);
			aplArrList.add(aplSet);
			fMast = aplMast.next();
		}
		return aplArrList;
	}
}
