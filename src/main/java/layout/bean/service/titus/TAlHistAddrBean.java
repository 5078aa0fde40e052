package layout.bean.service.titus;

/**
 * A row of thistaladdr@newservice, which has the layout of taladdr.
 */
public class TAlHistAddrBean extends TAlAddrBean {

	public static TAlHistAddrBean newInstance() {
		return new TAlHistAddrBean();
	}
}
