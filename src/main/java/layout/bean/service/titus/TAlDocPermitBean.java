package layout.bean.service.titus;

/**
 * A row of taldocpermit@newservice, which has the layout of taldoc.
 */
public class TAlDocPermitBean extends TAlDocBean {

	public static TAlDocPermitBean newInstance() {
		return new TAlDocPermitBean();
	}
}
