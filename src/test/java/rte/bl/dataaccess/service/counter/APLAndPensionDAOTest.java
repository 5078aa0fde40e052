/*
 * Exercises the counter and pension-plan data access classes against files built in a data folder.
 * APL benefit masters and details move from live files to history and back, history and live rows
 * are searched, and pension payment rows are joined to person and name records. The @Before method
 * builds the four benefit files and seeds two masters for one policy, three detail rows split
 * between them, and an individual master with a pay period. Every test starts from those rows and
 * relies on their counts.
 */
package rte.bl.dataaccess.service.counter;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.counter.APLbenefitBeanSet;
import layout.bean.service.pensionplan.PsBeanSet;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import rte.bl.dataaccess.service.pensionplan.PensionPayDAO;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class APLAndPensionDAOTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		for (String file : new String[] { "aplbenefitmast", "aplbenefitdetl", "hisaplbenefitmast", "hisaplbenefitdetl" })
			CFile.build(file + "@newservice");
		// The first master carries the loan amount that searchHistory later returns zero-padded.
		// The second master, with the later pay date, owns only one detail row.
		insert("aplbenefitmast@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600115", "mode", "1", "loanAmount", "5000.00",
				"EM", "001");
		insert("aplbenefitmast@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600130", "mode", "2");
		// Two detail rows belong to the first pay date, so moving it to history moves two and
		// leaves the third live.
		for (String year : new String[] { "05", "06" })
			insert("aplbenefitdetl@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600115", "payType", "P", "payYear", year,
					"amount", "1000.00", "unpaidAmount", "100.00", "payAmount", "900.00");
		insert("aplbenefitdetl@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600130", "payType", "P", "payYear", "07");
		// searchHistory reads this pay period back in slot 1.
		insert("indmast@mstpolicy", "policyNo", "00012345", "payPeriod", "0020");
	}

	@Test
	public void moveToHistoryAndBack() throws Exception {
		APLHistDAO dao = new APLHistDAO();
		// Moving the first pay date takes one master and its two details out of the live files.
		// Live goes from 2 masters and 3 details to 1 and 1, and history gains 2 details.
		assertEquals("OK", dao.moveDataToHist("I", "00012345", "25600115"));
		assertEquals(1, CFile.opens("aplbenefitmast@newservice").fileSize());
		assertEquals(1, CFile.opens("aplbenefitdetl@newservice").fileSize());
		assertEquals(2, CFile.opens("hisaplbenefitdetl@newservice").fileSize());
		Mrecord hist = CFile.opens("hisaplbenefitmast@newservice");
		// The history master is keyed by policy type, policy number and pay date run together, and
		// is stamped with the system date as moveDate.
		assertTrue(hist.equal("I0001234525600115"));
		assertEquals(DateInfo.sysDate(), hist.get("moveDate"));
		// A pay date with no live master yields an empty string, not OK and not an exception.
		assertEquals("", dao.moveDataToHist("I", "00012345", "25600101"));
		assertEquals("OK", dao.moveDataToAplMain("I", "00012345", "25600115"));
		// Moving back empties both history files and restores all three live details. A second
		// move back finds nothing and returns an empty string.
		assertEquals(0, CFile.opens("hisaplbenefitmast@newservice").fileSize() + CFile.opens("hisaplbenefitdetl@newservice").fileSize());
		assertEquals(3, CFile.opens("aplbenefitdetl@newservice").fileSize());
		assertEquals("", dao.moveDataToAplMain("I", "00012345", "25600115"));
		// Re-seeding history with a detail whose key already exists live makes the move back throw
		// an aplbenefitdetl lastError message.
		insert("hisaplbenefitmast@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600115");
		insert("hisaplbenefitdetl@newservice", "policyType", "I", "policyNo", "00012345", "payDate", "25600115", "payType", "P", "payYear", "05");
		try {
			dao.moveDataToAplMain("I", "00012345", "25600115");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("aplbenefitdetl lastError"));
		}
	}

	@Test
	public void history() throws Exception {
		APLHistDAO dao = new APLHistDAO();
		// With nothing in history, searchHistory throws the no-data message instead of returning
		// an empty vector.
		try {
			dao.searchHistory("I", "00012345");
			fail();
		} catch (Exception e) {
			assertEquals("ไม่มีข้อมูล", e.getMessage());
		}
		dao.moveDataToHist("I", "00012345", "25600115");
		Vector result = dao.searchHistory("I", "00012345");
		assertEquals(1, result.size());
		// Each result entry is a Vector: element 0 is the master as a String array, element 1 a
		// Vector of detail arrays. Slot 4 holds 5000.00 padded to 00005000.00, and slot 8 holds
		// the pay date.
		String[] mast = (String[]) ((Vector) result.get(0)).get(0);
		assertEquals("0020", mast[1]);
		assertEquals("00005000.00", mast[4]);
		assertEquals("25600115", mast[8]);
		Vector detl = (Vector) ((Vector) result.get(0)).get(1);
		assertEquals(2, detl.size());
		// Detail slot 4 is the unpaid amount, 100.00 padded the same way.
		assertEquals("00000100.00", ((String[]) detl.get(0))[4]);
		// findPeriod returns 0000 for a policy with no individual master.
		assertEquals("0000", dao.findPeriod("I", "00099999"));
	}

	@Test
	public void liveRows() throws Exception {
		// Live search groups details under their master. Sets come back in key order, so the later
		// pay date is second, with its single detail.
		ArrayList<APLbenefitBeanSet> sets = new APLbenefitDAO().searchAPLbenfit("I", "00012345");
		assertEquals(2, sets.size());
		assertEquals("25600130", sets.get(1).getAplMast().getPayDate());
		assertEquals(2, sets.get(0).getAplDetl().size());
		assertEquals(1, sets.get(1).getAplDetl().size());
		// An unknown policy type gives an empty list rather than null.
		assertEquals(0, new APLbenefitDAO().searchAPLbenfit("O", "00012345").size());
	}

	@Test
	public void pensionPayments() throws Exception {
		// The seed chains policy to nameID to personID, and the person row supplies the reference
		// ID and birth date.
		insert("person@mstperson", "personID", "0000000001", "referenceID", "3100500123456", "birthDate", "25000101");
		insert("name@mstperson", "nameID", "0000000011", "personID", "0000000001", "preName", "001", "firstName", "สมชาย", "lastName", "ใจดี");
		insert("ordmast@mstpolicy", "policyNo", "00000001", "nameID", "0000000011");
		insert("pstran2560@srvservice", "policyNo", "00000001", "submitBranch", "001", "planCode", "PP01", "sum", "100000");
		// The second pstran row has no ordmast row, yet its branch search still returns a set,
		// only with an empty first name.
		insert("pstran2560@srvservice", "policyNo", "00000002", "submitBranch", "002");
		for (String year : new String[] { "01", "02" })
			insert("psdetl2560@srvservice", "policyNo", "00000001", "payYear", year, "amount", "1200.00");
		// The search filters by submit branch and year, so only the branch 001 row matches,
		// carrying its two psdetl rows.
		ArrayList<PsBeanSet> list = new PensionPayDAO().searchPcData("001", "2560");
		assertEquals(1, list.size());
		assertEquals("3100500123456", list.get(0).getPstran().getReferenceID());
		assertEquals("PP01", list.get(0).getPstran().getPlanCode());
		assertEquals(2, list.get(0).getPsDetl().size());
		assertEquals("", new PensionPayDAO().searchPcData("002", "2560").get(0).getPstran().getFirstName());
		assertEquals(0, new PensionPayDAO().searchPcData("003", "2560").size());
		// getPersonData returns the birth date in slot 4, and null when the policy has no master.
		assertEquals("25000101", new PensionPayDAO().getPersonData("00000001")[4]);
		assertNull(new PensionPayDAO().getPersonData("00000009"));
	}
}
