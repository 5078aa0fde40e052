/*
 * Checks two counter-layer lookups against files created in a fresh temporary data folder. One
 * finds whether a policy's APL master is live, in history or absent. The other checks which policy
 * master file a policy type selects.
 */
package rte.bl.dataaccess.service.counter;

import static org.junit.Assert.*;

import manit.Mrecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utility.cfile.CFile;

public class CounterDAOTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void data() {
		// Pointing manit.data at the per-test folder keeps each test's files apart. It has to run
		// before any CFile call.
		System.setProperty("manit.data", tmp.getRoot().getPath());
	}

	private static void insert(Mrecord m, String policyType, String policyNo, String payDate) {
		m.set("policyType", policyType);
		m.set("policyNo", policyNo);
		m.set("payDate", payDate);
		// insert reports failure by returning false, so asserting it stops the test on a rejected
		// row.
		assertTrue(m.insert());
	}

	@Test
	public void mainStatus() throws Exception {
		Mrecord mast = CFile.openbuild("aplbenefitmast@newservice");
		Mrecord hist = CFile.openbuild("hisaplbenefitmast@newservice");
		insert(mast, "O", "00001234", "25600115");
		insert(hist, "O", "00001235", "25590115");
		insert(hist, "O", "00001236", "25590115");
		moveStatusDAO dao = new moveStatusDAO();
		// The status is MAIN for a live row, HIST for a history row, and empty when neither file
		// matches, including when only the policy type differs.
		assertEquals("MAIN", dao.findMainStatus("O", "00001234"));
		assertEquals("HIST", dao.findMainStatus("O", "00001235"));
		assertEquals("", dao.findMainStatus("I", "00001234"));
		assertEquals("", dao.findMainStatus("O", "00001233"));
	}

	@Test
	public void masterByPolicyType() throws Exception {
		String[] files = { "ordmast", "indmast", "whlmast" };
		for (int i = 0; i < files.length; i++) {
			Mrecord m = CFile.openbuild(files[i] + "@mstpolicy");
			// Each policy number ends in its file's index, so the trailing digit shows which
			// master file answered.
			m.set("policyNo", "0000123" + i);
			m.set("nameID", files[i]);
			m.insert();
		}
		// A leading space on O still selects ordmast, while lower-case o selects whlmast, so the
		// type is case-sensitive.
		assertEquals("ordmast", new MastDataDAO(" O").findMastDataP("00001230").get("nameID").trim());
		assertEquals("indmast", new MastDataDAO("I").findMastDataP("00001231").get("nameID").trim());
		assertEquals("whlmast", new MastDataDAO("o").findMastDataP("00001232").get("nameID").trim());
		// Looking up an indmast policy through type O returns null instead of throwing.
		assertNull(new MastDataDAO("O").findMastDataP("00001231"));
	}
}
