/*
 * Bundles the six parts of one pending change request: an authorization bean, a
 * DetailTSvaTransBean row, and permit forms of the header, name, beneficiary and document beans. A
 * new set has every part non-null, each made by its own newInstance factory, and the beneficiary
 * list starts empty. The detail row therefore starts with its zero-filled keys and dates. Each
 * setter replaces its part by reference, null included.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * One change request awaiting approval: its authorization, detail, header, name, beneficiary and
 * document parts.
 */
public class PermitNameBenfBeanSet {

	private TSvAuthorizedTransBean tSVAuthorized = TSvAuthorizedTransBean.newInstance();
	private DetailTSvaTransBean detailTSvaTrans = DetailTSvaTransBean.newInstance();
	private TAlnmbnPermitBean tAlnmbn = TAlnmbnPermitBean.newInstance();
	private TAlNamePermitBean tAlName = TAlNamePermitBean.newInstance();
	/**
	 * getTAlBenf returns this live list, so entries are added to it in place rather than through
	 * the setter.
	 */
	private ArrayList<TAlBenefPermitBean> tAlBenf = new ArrayList<TAlBenefPermitBean>();
	private TAlDocPermitBean tAlDoc = TAlDocPermitBean.newInstance();

	public static PermitNameBenfBeanSet getInstance() {
		return new PermitNameBenfBeanSet();
	}

	public TSvAuthorizedTransBean getTSVAuthorized() {
		return tSVAuthorized;
	}

	public void setTSVAuthorized(TSvAuthorizedTransBean tSVAuthorized) {
		this.tSVAuthorized = tSVAuthorized;
	}

	public DetailTSvaTransBean getDetailTSvaTrans() {
		return detailTSvaTrans;
	}

	public void setDetailTSvaTrans(DetailTSvaTransBean detailTSvaTrans) {
		this.detailTSvaTrans = detailTSvaTrans;
	}

	public TAlnmbnPermitBean getTAlnmbn() {
		return tAlnmbn;
	}

	public void setTAlnmbn(TAlnmbnPermitBean tAlnmbn) {
		this.tAlnmbn = tAlnmbn;
	}

	public TAlNamePermitBean getTAlName() {
		return tAlName;
	}

	public void setTAlName(TAlNamePermitBean tAlName) {
		this.tAlName = tAlName;
	}

	public ArrayList<TAlBenefPermitBean> getTAlBenf() {
		return tAlBenf;
	}

	public void setTAlBenf(ArrayList<TAlBenefPermitBean> tAlBenf) {
		this.tAlBenf = tAlBenf;
	}

	public TAlDocPermitBean getTAlDoc() {
		return tAlDoc;
	}

	public void setTAlDoc(TAlDocPermitBean tAlDoc) {
		this.tAlDoc = tAlDoc;
	}
}
