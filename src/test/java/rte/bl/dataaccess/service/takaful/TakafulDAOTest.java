/*
 * Drives the monthly takaful letter workflow over seeded policy, name and address rows. It
 * prepares surrender rows for a month, loads them into a transaction file, records cheques, books
 * and prints letters, and reprints. Each step reads what an earlier step wrote, so the helpers
 * policies and loaded fix the order: seed two policies, prepare both types for one month, then
 * load type O. Several steps refuse a second run and signal it with an exception message, which
 * the tests check.
 */
package rte.bl.dataaccess.service.takaful;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.takaful.AddrTransTakafulSurBean;
import layout.bean.service.takaful.MasterTakafulBean;
import layout.bean.service.takaful.NewLetterTakafulBean;
import manit.M;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class TakafulDAOTest extends DataFolderTest {

	/**
	 * The tests find P1's prepared master under type O and P2's under type N.
	 */
	static final String P1 = "21684751", P2 = "21684752";

	/** Policy P1 of plan NC and P2 of plan BI01, both takaful in status O in March 2560. */
	static void policies() throws Exception {
		for (String[] p : new String[][] { { P1, "NC", "25600315" }, { P2, "BI01", "25600320" } })
			insert("ordmast@mstpolicy", "policyNo", p[0], "policyStatus1", "O", "planCode", p[1], "policyStatusDate1", p[2], "payPeriod", "0801",
					"dueDate", "25591203", "effectiveDate", "25520101", "sum", "100000", "branch", "001", "nameID", "0000000011", "contactAddressID",
					"0000000100");
		// Both policies share this name and contact address, which the letters read back.
		insert("name@mstperson", "nameID", "0000000011", "preName", "001", "firstName", "สมชาย", "lastName", "ใจดี");
		insert("address@mstperson", "addressID", "0000000100", "address", "99/1 ถนนพหลโยธิน", "tumbon", "103701", "zipCode", "10400");
	}

	@Before
	public void files() throws Exception {
		policies();
	}

	private static Mrecord find(String file, String key) throws Exception {
		Mrecord m = CFile.opens(file);
		// The key doubles as the assert message, so a failed lookup names the missing key.
		assertTrue(key, m.equal(key));
		return m;
	}

	@Test
	public void prepareAMonth() throws Exception {
		// Type O preparation writes a master keyed by O, policy number, year and six zeros, with
		// yyyymm taken from the policy rather than the requested month. It also writes one row in
		// that month's prepare file.
		new MasTakafulSurDAO().prepareTakafulSurNCND("256006", "9005019");
		Mrecord mas = find("mastakafulsur@newservice", "O" + P1 + "2560000000");
		assertEquals("256003", mas.get("yyyymm"));
		// M.cmps returning 0 is the equality test for these amounts.
		assertEquals(0, M.cmps(mas.get("surAmount"), "7000.00"));
		assertEquals(0, M.cmps(mas.get("interest"), "20.00"));
		assertEquals(1, CFile.opens("preparetakafulsur256006@newservice").fileSize());
		// The policy's own status is left at O by preparation.
		assertEquals("O", find("ordmast@mstpolicy", P1).get("policyStatus1"));
		// Preparing the same month again throws the already-prepared message.
		try {
			new MasTakafulSurDAO().prepareTakafulSurNCND("256006", "9005019");
			fail();
		} catch (Exception e) {
			assertEquals("มีการเตรียมข้อมูลแล้ว", e.getMessage());
		}
		// Type N preparation adds P2 under N plus its policy number to the same prepare file,
		// which then holds two rows.
		new MasTakafulSurDAO().prepareTakafulSurNonNCND("256006", "9005019");
		assertEquals("BI01", find("mastakafulsur@newservice", "N" + P2).get("planCode"));
		assertEquals(2, CFile.opens("preparetakafulsur256006@newservice").fileSize());
		new MasTakafulSurDAO().prepareTakafulSurNCND("256007", "9005019");
		// The next month's prepare file has no rows after its preparation.
		assertFalse(CFile.opens("preparetakafulsur256007@newservice").first());
	}

	/** Prepares and loads both types of June 2560. */
	static void loaded() throws Exception {
		new MasTakafulSurDAO().prepareTakafulSurNCND("256006", "9005019");
		new MasTakafulSurDAO().prepareTakafulSurNonNCND("256006", "9005019");
		// readTakafulLetter returns the number of rows loaded, as a string.
		assertEquals("1", new LoadTakafulDAO().readTakafulLetter("O", "256006"));
	}

	@Test
	public void loadAType() throws Exception {
		loaded();
		try {
			// Loading the same type and month again throws the already-loaded message.
			new LoadTakafulDAO().readTakafulLetter("O", "256006");
			fail();
		} catch (Exception e) {
			assertEquals("มีการโหลดข้อมูลแล้ว", e.getMessage());
		}
		ArrayList<String[]> list = new LoadTakafulDAO().findPrintTakaful("O", "256006");
		assertEquals(1, list.size());
		assertEquals(P1, list.get(0)[0]);
		// In a printable row, slot 0 is the policy number and slot 7 an amount as text.
		assertEquals("8000.00", list.get(0)[7]);
		assertEquals(0, new LoadTakafulDAO().findPrintTakaful("N", "256006").size());
		// An unknown type loads nothing and returns 0 rather than throwing.
		assertEquals("0", new LoadTakafulDAO().readTakafulLetter("X", "256006"));
		insert("transtakafulsur256006@newservice", "takafulType", "O", "policyNo", "21684750");
		// A transaction row with no matching master still yields the first print row, but with
		// slot 0 empty.
		assertEquals("", new LoadTakafulDAO().findPrintTakaful("O", "256006").get(0)[0]);
		Mrecord master = find("mastakafulsur@newservice", "O" + P1);
		master.set("chequeNo", "1234567");
		master.update();
		for (String policyNo : new String[] { P1, P2 })
			insert("preparetakafulsur256008@newservice", "takafulType", "O", "policyNo", policyNo);
		// Loading a month whose prepare file lists both policies returns 2. P2, whose master has
		// no cheque, gets a blank chequeNo.
		assertEquals("2", new LoadTakafulDAO().readTakafulLetter("O", "256008"));
		assertEquals("", find("transtakafulsur256008@newservice", "O" + P2).get("chequeNo").trim());
	}

	@Test
	public void chequesAndFirstPrint() throws Exception {
		loaded();
		PrintTakafulSurDAO print = new PrintTakafulSurDAO();
		// The pair is total rows and rows with a cheque recorded. Recording P1's cheque moves it
		// from 1,0 to 1,1 and empties the list of rows still lacking one.
		assertArrayEquals(new String[] { "1", "0" }, print.takeNumOfTakafulSur("O", "256006"));
		assertEquals(1, print.takeDataNonUpdateCheque("O", "256006").size());
		RecordTakafulSurDAO record = new RecordTakafulSurDAO();
		String[] name = record.getNameMaster("O", P1, "256006");
		assertEquals("นาย", name[0]);
		// getNameMaster gives an empty array, not null, for a policy without a type O row.
		assertEquals(0, record.getNameMaster("O", P2, "256006").length);
		// The cheque array starts with the policy number and holds the cheque number in slot 3,
		// which lands on the master.
		record.setChequeTakaful("O", new String[] { P1, "002", "0001", "1234567", "25600620" }, "256006");
		assertEquals("1234567", find("mastakafulsur@newservice", "O" + P1).get("chequeNo").trim());
		assertArrayEquals(new String[] { "1", "1" }, print.takeNumOfTakafulSur("O", "256006"));
		assertEquals(0, print.takeDataNonUpdateCheque("O", "256006").size());
		// Booking stamps the document number on the transaction row. The master is then found
		// under year plus document number, carrying today's print date.
		print.setBookTakafulSur("O", "256006", "000101", "9005019");
		assertEquals("000101", find("transtakafulsur256006@newservice", "O" + P1).get("docNo"));
		assertEquals(DateInfo.sysDate(), find("mastakafulsur@newservice", "O" + P1 + "2560000101").get("printDate"));
		try {
			// Booking the same month again throws the already-printed message.
			print.setBookTakafulSur("O", "256006", "000201", "9005019");
			fail();
		} catch (Exception e) {
			assertEquals("มีการพิมพ์ข้อมูลแล้ว", e.getMessage());
		}
		ArrayList<AddrTransTakafulSurBean> letters = print.takeBookTakafulSur("O", "256006");
		assertEquals(1, letters.size());
		assertEquals("คุณสมชาย ใจดี", letters.get(0).getInsureName().trim().replaceAll(" +", " "));
		assertEquals("103701 10400", letters.get(0).getAddress2());
	}

	@Test
	public void typeNLetters() throws Exception {
		loaded();
		// Type O is booked before type N is loaded and printed.
		new PrintTakafulSurDAO().setBookTakafulSur("O", "256006", "000101", "9005019");
		assertEquals("1", new LoadTakafulDAO().readTakafulLetter("N", "256006"));
		PrintTakafulNonNCNDDAO dao = new PrintTakafulNonNCNDDAO();
		assertEquals("1", dao.loadTakafulNonNCND("N", "256006"));
		// The document number is written onto the type N master keyed by N, policy number and
		// year.
		dao.updatePrintLetterTakaful("N", "256006", "000102", "9005019");
		assertEquals("000102", find("mastakafulsur@newservice", "N" + P2 + "2560").get("docNo"));
		ArrayList<NewLetterTakafulBean> letters = dao.takeTakafulNonNCND("N", "256006");
		assertEquals(1, letters.size());
		assertEquals("000102", letters.get(0).getDocNo());
		assertEquals("001", letters.get(0).getPreName());
		assertEquals("99/1 ถนนพหลโยธิน", letters.get(0).getAddress1());
		// A month with nothing to load returns 0.
		assertEquals("0", dao.loadTakafulNonNCND("N", "256007"));
	}

	@Test
	public void reprints() throws Exception {
		loaded();
		// The reprint history file is built before BookReprintTakafulDAO is used.
		CFile.build("hisprinttakafulsur@newservice");
		BookReprintTakafulDAO dao = new BookReprintTakafulDAO();
		try {
			// Before any booking, a known policy throws the no-data message while an unknown
			// policy returns null.
			dao.takeMasterTakaful(P1);
			fail();
		} catch (Exception e) {
			assertEquals("ไม่มีข้อมูล", e.getMessage());
		}
		assertNull(dao.takeMasterTakaful("99999999"));
		new PrintTakafulSurDAO().setBookTakafulSur("O", "256006", "000101", "9005019");
		MasterTakafulBean master = dao.takeMasterTakaful(P1);
		assertEquals("สาขาสีลม", master.getBranchName());
		assertEquals("ตะกาฟุลคุ้มครองสินเชื่อ NC", master.getPlanName());
		// The status name text begins with the policy's status date.
		assertTrue(master.getPolicyStatusName().startsWith("ครบกำหนด 25600315"));
		assertEquals("000101", dao.takeReprintBooKTakaful(P1, "O").getDocNo());
		// Each reprint adds a master under the current year and the new document number, holding
		// the reprint user. Both reprints are then listed by takeDetailReprintTakaful.
		dao.updatePrintMasTakaful("O", P1, "2560", "000101", "000205", "9005020");
		dao.updatePrintMasTakaful("O", P1, "2560", "000101", "000206", "9005020");
		String year = DateInfo.sysDate().substring(0, 4);
		assertEquals("9005020", find("mastakafulsur@newservice", "O" + P1 + year + "000205").get("userID"));
		assertEquals(2, dao.takeDetailReprintTakaful(P1, "O").size());
		assertEquals(0, dao.takeDetailReprintTakaful("99999999", "O").size());
	}

	@Test
	public void manualSurrenderRun() throws Exception {
		// main runs cleanly on the seeded files. Once P1's ordmast row is deleted, it fails with
		// ArrayIndexOutOfBoundsException, which the test expects.
		TestTakaful.main(new String[0]);
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		ord.equal(P1);
		ord.delete();
		try {
			TestTakaful.main(new String[0]);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}
}
