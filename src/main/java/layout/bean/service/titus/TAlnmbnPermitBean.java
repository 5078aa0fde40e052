package layout.bean.service.titus;

/**
 * A row of talnmbnpermit@newservice, which has the layout of talnmbn.
 */
public class TAlnmbnPermitBean extends TAlnmbnBean {

	public static TAlnmbnPermitBean newInstance() {
		return new TAlnmbnPermitBean();
	}
}
