import java.util.ArrayList;

import layout.bean.service.titus.TitusReasonBean;
import rte.bl.dataaccess.service.titus.TitusReasonDAO;
import utility.cfile.CFile;

/**
 * Builds the reason file, inserts reasons of two types, lists one type and deletes one reason.
 * Run after the build: java -Dmanit.data=/tmp/example -cp target/classes examples/Example.java
 */
public class Example {

	public static void main(String[] args) throws Exception {
		CFile.openbuild("titusreason@newservice");
		TitusReasonDAO dao = new TitusReasonDAO();
		String[][] reasons = { { "01", "001", "เอกสารไม่ครบ" }, { "01", "002", "ลายมือชื่อไม่ตรง" }, { "02", "001", "ยกเลิกโดยผู้เอาประกัน" } };
		for (String[] r : reasons) {
			TitusReasonBean bean = TitusReasonBean.newInstance();
			bean.setType(r[0]);
			bean.setCode(r[1]);
			bean.setDescription(r[2]);
			dao.insert(bean);
		}
		ArrayList<TitusReasonBean> list = dao.searchAllByType("01");
		for (TitusReasonBean bean : list)
			System.out.println(bean.getType() + " " + bean.getCode() + " " + bean.getDescription().trim());
		dao.delete("01", "001");
		System.out.println("after delete 01/001: " + dao.searchByKey("01", "001") + ", type 01 has " + dao.searchAllByType("01").size());
	}
}
