/*
 * Bundles the five parts of one name and beneficiary change: a header bean, a name bean, a list of
 * beneficiary beans, a document bean and a history bean. Each part starts non-null from its own
 * newInstance factory and the beneficiary list starts empty. Callers can therefore fill fields
 * straight away, until a setter replaces a part with another reference, possibly null.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * One name and beneficiary change: its header, name, beneficiaries, document and history parts.
 */
public class NameBenfBeanSet {

	private TAlnmbnBean tAlnmbn = TAlnmbnBean.newInstance();
	private TAlNameBean tAlName = TAlNameBean.newInstance();
	/**
	 * getTAlBenf returns this list by reference, so beneficiaries are added to it in place.
	 */
	private ArrayList<TAlBenfBean> tAlBenf = new ArrayList<TAlBenfBean>();
	private TAlDocBean tAlDoc = TAlDocBean.newInstance();
	private TAlHistChangeBean tAlHistChange = TAlHistChangeBean.newInstance();

	public static NameBenfBeanSet getInstance() {
		return new NameBenfBeanSet();
	}

	public TAlnmbnBean getTAlnmbn() {
		return tAlnmbn;
	}

	public void setTAlnmbn(TAlnmbnBean tAlnmbn) {
		this.tAlnmbn = tAlnmbn;
	}

	public TAlNameBean getTAlName() {
		return tAlName;
	}

	public void setTAlName(TAlNameBean tAlName) {
		this.tAlName = tAlName;
	}

	public ArrayList<TAlBenfBean> getTAlBenf() {
		return tAlBenf;
	}

	public void setTAlBenf(ArrayList<TAlBenfBean> tAlBenf) {
		this.tAlBenf = tAlBenf;
	}

	public TAlDocBean getTAlDoc() {
		return tAlDoc;
	}

	public void setTAlDoc(TAlDocBean tAlDoc) {
		this.tAlDoc = tAlDoc;
	}

	public TAlHistChangeBean getTAlHistChange() {
		return tAlHistChange;
	}

	public void setTAlHistChange(TAlHistChangeBean tAlHistChange) {
		this.tAlHistChange = tAlHistChange;
	}
}
