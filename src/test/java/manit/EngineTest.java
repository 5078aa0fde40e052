/*
 * Exercises the record engine against an empty data folder for each test: key-ordered searches on
 * the primary and alternate keys, how deletes, updates and inserts move the position and show
 * through a second handle and on disk, fixed-width padding and byte round trips, the status of
 * missing and built files, and the string-number helpers. Each test builds the files it needs with
 * CFile.openbuild, and the temporary folder keeps anything from carrying over between tests.
 */
package manit;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utility.cfile.CFile;

public class EngineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Record files are found under the manit.data property, so pointing it at the rule's folder
	 * before each test means every test starts with no files.
	 */
	@Before
	public void data() {
		System.setProperty("manit.data", tmp.getRoot().getPath());
	}

	/**
	 * Fills the three fields of one reason row and fails the test unless the insert succeeds; the
	 * key is type followed by code.
	 */
	private static void reason(Mrecord m, String type, String code) {
		m.set("type", type);
		m.set("code", code);
		m.set("description", "reason " + type + code);
		assertTrue(m.insert());
	}

	@Test
	public void searchesFollowKeyOrder() throws Exception {
		// Rows go in out of key order to show that reads follow the key, not the order of
		// insertion.
		Mrecord m = CFile.openbuild("titusreason@newservice");
		reason(m, "02", "001");
		reason(m, "01", "002");
		reason(m, "01", "001");
		assertTrue(m.first());
		assertEquals("01001", m.get("type") + m.get("code"));
		assertTrue(m.next());
		assertEquals("002", m.get("code"));
		// A partial key matches by prefix: equal("02") lands on 02001, and the failed equal("03")
		// that follows leaves the fields on that 02 row.
		assertTrue(m.equal("02"));
		assertEquals("02001", m.get("type") + m.get("code"));
		assertFalse(m.equal("03"));
		assertEquals("02", m.get("type"));
		// A shorter key sorts before every key it prefixes, so great("01") returns 01001 rather
		// than skipping past the 01 rows.
		assertTrue(m.great("01"));
		assertEquals("01001", m.get("type") + m.get("code"));
		assertTrue(m.great("01002"));
		assertEquals("02", m.get("type"));
		assertTrue(m.equalGreat("01002"));
		assertEquals("002", m.get("code"));
		// equalLess("01999") picks the largest key not above it, 01002; less("01001") fails
		// because nothing sorts below the first row.
		assertTrue(m.equalLess("01999"));
		assertEquals("01002", m.get("type") + m.get("code"));
		assertTrue(m.less("01002"));
		assertEquals("01001", m.get("type") + m.get("code"));
		assertFalse(m.less("01001"));
		assertTrue(m.last());
		assertFalse(m.next());
		assertEquals(3, m.fileSize());
	}

	@Test
	public void alternateKeyComparesItsOwnFields() throws Exception {
		Mrecord m = CFile.openbuild("tsvauthorizedtrans@newservice");
		String[][] rows = { { "CN", "0002", "25600110" }, { "CN", "0001", "25600112" }, { "RI", "0001", "25600111" } };
		for (String[] row : rows) {
			m.initRecord();
			m.set("serviceType", row[0]);
			m.set("policyNo", row[1]);
			m.set("certNo", "00000001");
			m.set("requestDate", row[2]);
			m.set("requestTime", "090000");
			assertTrue(m.insert());
		}
		// start(3) switches to an alternate key ordered by policyNo, certNo and then requestDate,
		// so for policy 0001 the RI row, with the earlier date, comes before the CN row.
		m.start(3);
		assertTrue(m.equalLess("000100000001" + "99999999"));
		assertEquals("CN25600112", m.get("serviceType") + m.get("requestDate"));
		assertTrue(m.great("000100000001"));
		assertEquals("RI", m.get("serviceType"));
		assertTrue(m.next());
		assertEquals("CN", m.get("serviceType"));
		// Key 1 begins with requestDate; a date alone sorts before the full keys it prefixes, so
		// great on the earliest date still returns that row.
		m.start(1);
		assertTrue(m.great("25600110"));
		assertEquals("25600110", m.get("requestDate"));
		assertTrue(m.next());
		assertEquals("25600111", m.get("requestDate"));
	}

	@Test
	public void changesKeepPositionAndAreSharedAndSaved() throws Exception {
		Mrecord m = CFile.openbuild("titusreason@newservice");
		reason(m, "01", "001");
		reason(m, "01", "002");
		reason(m, "01", "003");
		// A second handle on the same file sees every change made through the first.
		Mrecord other = CFile.opens("titusreason@newservice");
		assertTrue(m.equal("01002"));
		// After a delete, next moves to the row that followed the deleted one.
		assertTrue(m.delete());
		assertTrue(m.next());
		assertEquals("003", m.get("code"));
		assertFalse(other.equal("01002"));
		m.set("description", "changed");
		assertTrue(m.update());
		assertTrue(other.equal("01003"));
		assertEquals("changed", other.get("description").trim());
		assertTrue(m.first());
		// Updating a key field re-sorts the row: 01001 becomes 01009, now the last key, so next
		// fails.
		m.set("code", "009");
		assertTrue(m.update());
		assertEquals("009", m.get("code"));
		assertFalse(m.next());
		reason(m, "02", "001");
		m.set("type", "01");
		m.set("code", "003");
		// 01003 is still on file, so this insert is rejected and lastError mentions the duplicate.
		assertFalse(m.insert());
		assertTrue(m.lastError().contains("duplicate"));
		// Reopening with openbuild keeps the rows; the saved file holds one line per record, three
		// here (01003, 01009, 02001).
		assertEquals(3, CFile.openbuild("titusreason@newservice").fileSize());
		assertEquals(3, Files.readAllLines(new File(tmp.getRoot(), "newservice/titusreason").toPath()).size());
	}

	@Test
	public void setPadsAndCuts() {
		// A new record starts with numeric fields zero-filled and text fields space-filled to
		// their width.
		Record r = new Record("tsvauthorizedtrans@newservice");
		assertEquals("00000000", r.get("transactionDate"));
		r.set("serviceType", "C");
		assertEquals("C ", r.get("serviceType"));
		r.set("serviceType", "CNX");
		assertEquals("CN", r.get("serviceType"));
		// Numbers are left-padded with zeros, while text is padded with spaces on the right and
		// cut at the field width.
		r.set("transactionDate", "115");
		assertEquals("00000115", r.get("transactionDate"));
		// Thai text survives the byte round trip through putBytes, and the record length is the
		// same either way.
		r.set("pandingReason", "เหตุผล");
		Record back = new Record("tsvauthorizedtrans@newservice");
		back.putBytes(r.getBytes());
		assertEquals("เหตุผล", back.get("pandingReason").trim());
		assertEquals(r.getBytes().length, back.getBytes().length);
	}

	@Test
	public void openingMissingFiles() throws Exception {
		// Before a build, Masic.opens returns null and fileStatus gives 1; an unknown name gives 0
		// and a built file gives 2, while CFile.opens throws instead of returning null.
		assertNull(Masic.opens("titusreason@newservice"));
		assertEquals(1, Masic.fileStatus("titusreason@newservice"));
		assertEquals(0, Masic.fileStatus("nosuchfile@newservice"));
		try {
			CFile.opens("titusreason@newservice");
			fail();
		} catch (Exception expected) {
		}
		assertFalse(CFile.isFileExist("titusreason2560@newservice"));
		// titusreason2560 is a separate file: building it leaves titusreason unbuilt.
		Mrecord period = CFile.openbuild("titusreason2560@newservice");
		assertEquals("titusreason2560@newservice", period.name());
		assertEquals(2, Masic.fileStatus("titusreason2560@newservice"));
		assertNull(Masic.opens("titusreason@newservice"));
	}

	@Test
	public void numbersAsStrings() {
		// Numbers stay strings: leading zeros are dropped (1500.00 + 37.50 = 1537.50), and the
		// optional last argument fixes the decimals (5.000000 + 0 at 0 places gives 5).
		assertEquals("1537.50", M.addnum("000001500.00", "37.50"));
		assertEquals("2", M.addnum("1", "1"));
		assertEquals("150.75", M.addnum("120.50", "30.25", 2));
		assertEquals("5", M.addnum("5.000000", "0", 0));
		// cmps compares by value for numbers, so 9 sorts below 10 and an empty string equals 0,
		// and falls back to text order for A and B.
		assertEquals(0, M.cmps("0000000000", "0"));
		assertEquals(0, M.cmps("", "0"));
		assertTrue(M.cmps("13", "12") > 0);
		assertTrue(M.cmps("9", "10") < 0);
		assertTrue(M.cmps("A", "B") < 0);
		// setlen and inc keep the width by padding with zeros: 0001 steps to 0002.
		assertEquals("000007", M.setlen("7", 6));
		assertEquals("0002", M.inc("0001"));
		assertEquals("9", M.inc("8"));
		assertTrue(M.itis("0.00", '0'));
		assertFalse(M.itis("0.01", '0'));
		assertFalse(M.numeric("1a"));
		assertEquals("60", M.multiply("5", "12", 0));
		// stou turns TIS-620 bytes held as ISO-8859-1 characters into Unicode text and leaves text
		// already in Unicode as it is.
		assertEquals("สม", M.stou(new String("สม".getBytes(Record.TIS620), java.nio.charset.StandardCharsets.ISO_8859_1)));
		assertEquals("สม", M.stou("สม"));
	}
}
