package layout.bean.service.titus;

/**
 * A row of talbenefpermit@newservice, which has the layout of talbenf.
 */
public class TAlBenefPermitBean extends TAlBenfBean {

	public static TAlBenefPermitBean newInstance() {
		return new TAlBenefPermitBean();
	}
}
