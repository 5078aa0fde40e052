package layout.bean.service.titus;

/**
 * A row of thistaltel@newservice, which has the layout of taltel.
 */
public class TAlHistTelBean extends TAlTelBean {

	public static TAlHistTelBean newInstance() {
		return new TAlHistTelBean();
	}
}
