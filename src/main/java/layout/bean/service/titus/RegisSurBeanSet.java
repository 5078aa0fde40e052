/*
 * Groups one surrender request, its status and a list of history status beans so they travel as
 * one object. Each field starts as a fresh bean or an empty list, so the getters return non-null
 * values until a setter is given null.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * A surrender request: the request, its current status and its status history.
 */
public class RegisSurBeanSet {

	private RegisSurrenderBean sr = RegisSurrenderBean.newInstance();
	private RegisStatusBean srStatus = RegisStatusBean.newInstance();
	private ArrayList<RegisHistStatusBean> srHist = new ArrayList<RegisHistStatusBean>();

	/**
	 * Creates a new set on each call, not a shared instance.
	 */
	public static RegisSurBeanSet getInstance() {
		return new RegisSurBeanSet();
	}

	public RegisSurrenderBean getSR() {
		return sr;
	}

	public void setSR(RegisSurrenderBean sr) {
		this.sr = sr;
	}

	public RegisStatusBean getSRStatus() {
		return srStatus;
	}

	public void setSRStatus(RegisStatusBean srStatus) {
		this.srStatus = srStatus;
	}

	public ArrayList<RegisHistStatusBean> getSRHist() {
		return srHist;
	}

	public void setSRHist(ArrayList<RegisHistStatusBean> srHist) {
		this.srHist = srHist;
	}
}
