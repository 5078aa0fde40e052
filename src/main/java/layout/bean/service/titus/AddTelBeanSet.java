/*
 * Groups the five parts of one change so they pass around as a single object: a history bean, a
 * header bean, an address bean, a list of telephone beans and a mail bean. The no-argument
 * constructor and getInstance leave every part non-null, each made by its own newInstance factory,
 * with an empty telephone list. The five-argument constructor and the setters store the references
 * they are given as they are, null included.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * One address, telephone and e-mail change: its history, header, address, telephones and e-mail.
 */
public class AddTelBeanSet {

	private TAlHistChangeBean tAlHistChange = TAlHistChangeBean.newInstance();
	private TAlateBean tAlate = TAlateBean.newInstance();
	private TAlAddrBean tAlAddr = TAlAddrBean.newInstance();
	/**
	 * Held by reference, so getTAlTel returns this live list and entries a caller adds to it show
	 * up here.
	 */
	private ArrayList<TAlTelBean> tAlTel = new ArrayList<TAlTelBean>();
	private TAlMailBean tAlMail = TAlMailBean.newInstance();

	public AddTelBeanSet() {
	}

	public AddTelBeanSet(TAlHistChangeBean tAlHistChange, TAlateBean tAlate, TAlAddrBean tAlAddr, ArrayList<TAlTelBean> tAlTel, TAlMailBean tAlMail) {
		this.tAlHistChange = tAlHistChange;
		this.tAlate = tAlate;
		this.tAlAddr = tAlAddr;
		this.tAlTel = tAlTel;
		this.tAlMail = tAlMail;
	}

	public static AddTelBeanSet getInstance() {
		return new AddTelBeanSet();
	}

	public TAlHistChangeBean getTAlHistChange() {
		return tAlHistChange;
	}

	public void setTAlHistChange(TAlHistChangeBean tAlHistChange) {
		this.tAlHistChange = tAlHistChange;
	}

	public TAlateBean getTAlate() {
		return tAlate;
	}

	public void setTAlate(TAlateBean tAlate) {
		this.tAlate = tAlate;
	}

	public TAlAddrBean getTAlAddr() {
		return tAlAddr;
	}

	public void setTAlAddr(TAlAddrBean tAlAddr) {
		this.tAlAddr = tAlAddr;
	}

	public ArrayList<TAlTelBean> getTAlTel() {
		return tAlTel;
	}

	public void setTAlTel(ArrayList<TAlTelBean> tAlTel) {
		this.tAlTel = tAlTel;
	}

	public TAlMailBean getTAlMail() {
		return tAlMail;
	}

	public void setTAlMail(TAlMailBean tAlMail) {
		this.tAlMail = tAlMail;
	}
}
