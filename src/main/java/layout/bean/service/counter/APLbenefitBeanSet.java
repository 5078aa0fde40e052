package layout.bean.service.counter;

import java.util.ArrayList;

/**
 * An APL payment of a policy: its master row and the detail rows of the policy.
 */
public class APLbenefitBeanSet {

	private APLbenefitMastBean aplMast = APLbenefitMastBean.newInstance();
	private ArrayList<APLbenefitDetlBean> aplDetl = new ArrayList<APLbenefitDetlBean>();

	public static APLbenefitBeanSet newInstance() {
		return new APLbenefitBeanSet();
	}

	public APLbenefitMastBean getAplMast() {
		return aplMast;
	}

	public void setAplMast(APLbenefitMastBean aplMast) {
		this.aplMast = aplMast;
	}

	public ArrayList<APLbenefitDetlBean> getAplDetl() {
		return aplDetl;
	}

	public void setAplDetl(ArrayList<APLbenefitDetlBean> aplDetl) {
		this.aplDetl = aplDetl;
	}
}
