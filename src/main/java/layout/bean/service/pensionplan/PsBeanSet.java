/*
 * Groups one PStranBean with a list of PSDetlBean rows. A new set starts with an empty PStranBean
 * and an empty list. Both accessors hand out or store the live objects, so changes made through a
 * returned reference change the set itself.
 */
package layout.bean.service.pensionplan;

import java.util.ArrayList;

/**
 * A pension policy of a clinic with its payment rows.
 */
public class PsBeanSet {

	private PStranBean pstran = PStranBean.newInstance();
	private ArrayList<PSDetlBean> psDetl = new ArrayList<PSDetlBean>();

	public static PsBeanSet newInstance() {
		return new PsBeanSet();
	}

	public PStranBean getPstran() {
		return pstran;
	}

	public void setPstran(PStranBean pstran) {
		this.pstran = pstran;
	}

	public ArrayList<PSDetlBean> getPsDetl() {
		return psDetl;
	}

	public void setPsDetl(ArrayList<PSDetlBean> psDetl) {
		this.psDetl = psDetl;
	}
}
