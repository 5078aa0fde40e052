package layout.bean.service.titus;

/**
 * A row of regishiststatus@newservice, which has the layout of regisstatus.
 */
public class RegisHistStatusBean extends RegisStatusBean {

	public static RegisHistStatusBean newInstance() {
		return new RegisHistStatusBean();
	}
}
