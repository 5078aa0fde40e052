/*
 * Pairs one TReIssueCertText with one TReIssueCertTextSub, so both parts of a reissued certificate
 * text travel as a single object.
 */
package layout.bean.service.titus;

/**
 * A reissued certificate text: its master and sub parts.
 */
public class TReIssueCertTextBean {

	/**
	 * Both parts are created when the bean is built, so the getters return non-null objects until
	 * a setter stores null.
	 */
	private TReIssueCertText tReIssueCertText = TReIssueCertText.newInstance();
	private TReIssueCertTextSub tReIssueCertTextSub = TReIssueCertTextSub.newInstance();

	public TReIssueCertText getTReIssueCertText() {
		return tReIssueCertText;
	}

	public void setTReIssueCertText(TReIssueCertText tReIssueCertText) {
		this.tReIssueCertText = tReIssueCertText;
	}

	public TReIssueCertTextSub getTReIssueCertTextSub() {
		return tReIssueCertTextSub;
	}

	public void setTReIssueCertTextSub(TReIssueCertTextSub tReIssueCertTextSub) {
		this.tReIssueCertTextSub = tReIssueCertTextSub;
	}
}
