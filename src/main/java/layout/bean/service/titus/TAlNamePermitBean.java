package layout.bean.service.titus;

/**
 * A row of talnamepermit@newservice, which has the layout of talname.
 */
public class TAlNamePermitBean extends TAlNameBean {

	public static TAlNamePermitBean newInstance() {
		return new TAlNamePermitBean();
	}
}
