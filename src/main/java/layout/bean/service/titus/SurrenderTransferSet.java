/*
 * Gathers the beans for one surrender transfer into a single object: a TtransferSurBean, a list of
 * TtransferSurdetlBean, and one payment-method, follow-document and registered-document bean.
 * Every field starts non-null, from its type's newInstance or as an empty list, so a caller can
 * fill in parts without creating them first.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * A surrender transfer with its details, payment method, follow-up and registered documents.
 */
public class SurrenderTransferSet {

	private TtransferSurBean ttransferSur = TtransferSurBean.newInstance();
	private ArrayList<TtransferSurdetlBean> ttransferSurdetl = new ArrayList<TtransferSurdetlBean>();
	private RegisPaymentMethodBean regisPaymentMethodBean = RegisPaymentMethodBean.newInstance();
	private TfollowDocumentBean tfollowDocument = TfollowDocumentBean.newInstance();
	private RegisDocumentBean regisDocument = RegisDocumentBean.newInstance();

	public TtransferSurBean getTtransferSur() {
		return ttransferSur;
	}

	public void setTtransferSur(TtransferSurBean ttransferSur) {
		this.ttransferSur = ttransferSur;
	}

	/**
	 * Returns the live list, so adding to it changes this set. setTtransferSurdetl replaces the
	 * list reference rather than copying it.
	 */
	public ArrayList<TtransferSurdetlBean> getTtransferSurdetl() {
		return ttransferSurdetl;
	}

	public void setTtransferSurdetl(ArrayList<TtransferSurdetlBean> ttransferSurdetl) {
		this.ttransferSurdetl = ttransferSurdetl;
	}

	public RegisPaymentMethodBean getRegisPaymentMethodBean() {
		return regisPaymentMethodBean;
	}

	public void setRegisPaymentMethodBean(RegisPaymentMethodBean regisPaymentMethodBean) {
		this.regisPaymentMethodBean = regisPaymentMethodBean;
	}

	public TfollowDocumentBean getTfollowDocument() {
		return tfollowDocument;
	}

	public void setTfollowDocument(TfollowDocumentBean tfollowDocument) {
		this.tfollowDocument = tfollowDocument;
	}

	public RegisDocumentBean getRegisDocument() {
		return regisDocument;
	}

	public void setRegisDocument(RegisDocumentBean regisDocument) {
		this.regisDocument = regisDocument;
	}
}
