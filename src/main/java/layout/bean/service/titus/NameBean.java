package layout.bean.service.titus;

import layout.unitlink.master.Name;

/**
 * A row of name@mstperson.
 */
public class NameBean extends Name {

	public static NameBean newInstance() {
		return new NameBean();
	}
}
