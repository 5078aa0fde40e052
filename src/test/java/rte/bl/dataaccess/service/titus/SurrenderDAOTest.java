/*
 * Tests the surrender service DAOs over files in DataFolderTest's per-test folder, with the shared
 * certificate fixture and a mortgage policy loaded first and every surrender file built empty.
 * Small helpers insert keyed rows, count records and find records by key so each test can set up
 * data directly and check the files after each DAO call. The tests cover registering a request and
 * its parts, edits and deletes that copy old rows into the hist files, status changes with their
 * history rows, follow-up mail and automatic cancel searches, verification of approved requests,
 * loan status, the latest transfer lookup and the approval work lists.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import layout.bean.service.titus.CertBean;
import layout.bean.service.titus.RegisDocumentBean;
import layout.bean.service.titus.RegisHistStatusBean;
import layout.bean.service.titus.RegisPaymentMethodBean;
import layout.bean.service.titus.RegisStatusBean;
import layout.bean.service.titus.RegisSurBeanSet;
import layout.bean.service.titus.RegisSurrenderBean;
import layout.bean.service.titus.SurrenderTransferSet;
import layout.bean.service.titus.TfollowDocumentBean;
import layout.bean.service.titus.TtransferSurBean;
import layout.unitlink.master.Name;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.MyVector;

public class SurrenderDAOTest extends DataFolderTest {

	static final String[] FILES = { "regissurrender", "regisstatus", "regishiststatus", "regisdocument", "regispaymentmethod", "tfollowdocument",
			"histregissurrender", "histregisdocument", "histregispaymentmethod", "ttransfersur", "ttransfersurdetl" };

	@Before
	public void files() throws Exception {
		CertificateAndPersonDAOTest.certificates();
		insert("mortpolicy@mortgage", "policyNo", "0001", "name", "ธนาคารตัวอย่าง", "planName", "คุ้มครองสินเชื่อ");
		for (String file : FILES)
			CFile.build(file + "@newservice");
	}

	/** Inserts a row of a surrender file keyed 0001/cert/SR/date/090000 with more field pairs. */
	private static void row(String file, String cert, String date, String... more) throws Exception {
		// Every row shares policy 0001, service SR and time 090000; only the cert and request date
		// vary between callers.
		String[] key = { "policyNo", "0001", "certNo", cert, "serviceType", "SR", "requestDate", date, "requestTime", "090000" };
		String[] all = Arrays.copyOf(key, key.length + more.length);
		// The extra pairs are appended after the key pairs, so a caller can repeat a key field
		// such as serviceType to give a row another value.
		System.arraycopy(more, 0, all, key.length, more.length);
		insert(file + "@newservice", all);
	}

	private static int size(String file) throws Exception {
		// openbuild gives a count even for a file that nothing has written.
		return CFile.openbuild(file + "@newservice").fileSize();
	}

	private static Mrecord find(String file, String key) throws Exception {
		Mrecord m = CFile.opens(file + "@newservice");
		// The key is the assertion message, so a failure shows which record was missing.
		assertTrue(key, m.equal(key));
		return m;
	}

	@Test
	public void registerAndReadARequest() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		RegisSurrenderBean sur = RegisSurrenderBean.newInstance();
		sur.setPolicyNo("0001");
		sur.setCertNo("00000123");
		sur.setServiceType("SR");
		sur.setRequestDate("25591201");
		sur.setRequestTime("090000");
		sur.setHaveLot("Y");
		dao.insertRegisSurrenderBean(sur);
		try {
			dao.insertRegisSurrenderBean(sur);
			fail();
		} catch (Exception e) {
			// The duplicate error names the policy and cert, 0001 followed by 00000123.
			assertTrue(e.getMessage().startsWith("can't insert RegisSurrenderBean 000100000123"));
		}
		RegisStatusBean status = status("A");
		dao.insertRegisStatusBean(status);
		RegisHistStatusBean hist = RegisHistStatusBean.newInstance();
		hist.setPolicyNo("0001");
		hist.setCertNo("00000123");
		hist.setServiceType("SR");
		// The two status times make two distinct history rows, which getSRHist later counts as 2.
		for (String time : new String[] { "080000", "083000" }) {
			hist.setStatusTime(time);
			dao.insertRegisHistStatusBean(hist);
		}
		RegisDocumentBean doc = RegisDocumentBean.newInstance();
		doc.setPolicyNo("0001");
		doc.setCertNo("00000123");
		doc.setServiceType("SR");
		doc.setRequestDate("25591201");
		doc.setRequestTime("090000");
		doc.setPc108("Y");
		dao.insertRegisDocumentBean(doc);
		RegisPaymentMethodBean pay = RegisPaymentMethodBean.newInstance();
		pay.setPolicyNo("0001");
		pay.setCertNo("00000123");
		pay.setServiceType("SR");
		pay.setRequestDate("25591201");
		pay.setRequestTime("090000");
		pay.setTypeOfPayment("T");
		dao.insertRegisPaymentMethodBean(pay);
		TfollowDocumentBean follow = TfollowDocumentBean.newInstance();
		follow.setPolicyNo("0001");
		follow.setCertNo("00000123");
		follow.setServiceType("SR");
		follow.setRequestDate("25591201");
		follow.setRequestTime("090000");
		follow.setFollowDate("25591210");
		dao.insertTFollowDocumentBean(follow);
		// updateSendMail stamps today's date as the send-mail date for each listed policy and cert
		// pair of service SR.
		dao.updateSendMail(new ArrayList<Object[]>(Arrays.asList(new Object[][] { { "0001", "00000123" } })), "SR");
		follow.setFollowDate("25591211");
		// Inserting the same follow-up key again is expected to change the follow date to 25591211
		// but keep the send-mail date set above.
		dao.insertTFollowDocumentBean(follow);
		TfollowDocumentBean followBack = dao.searchTfollowDocumentBean("0001", "00000123", "SR", "25591201", "090000");
		assertEquals("25591211", followBack.getFollowDate());
		assertEquals(DateInfo.sysDate(), followBack.getSendEmailDate());
		// Repeating serviceType as CN adds a row for another service, which the SR lookup below
		// must not return.
		row("regissurrender", "00000123", "25591201", "serviceType", "CN");
		RegisSurBeanSet set = dao.searchRegisterByLastRequestDate("0001", "00000123", "SR");
		assertEquals("Y", set.getSR().getHaveLot());
		assertEquals("A", set.getSRStatus().getStatus());
		assertEquals(2, set.getSRHist().size());
		// A cert with no request gives empty beans, not null: the policy number reads as
		// zero-filled 0000.
		assertEquals("0000", dao.searchRegisterByLastRequestDate("0001", "00000124", "SR").getSR().getPolicyNo());
		assertEquals("Y", dao.searchRegisDocumentBean("0001", "00000123", "SR", "25591201", "090000").getPc108());
		assertEquals("T", dao.searchRegisPaymentMethod("0001", "00000123", "SR", "25591201", "090000").getTypeOfPayment());
		insert("policyissue@adc", "certNo", "00000123", "issueDate", "25500101");
		assertEquals("25500101", dao.getIssueDate("0001", "00000123", "SR"));
		// A missing issue date reads as 00000000.
		assertEquals("00000000", dao.getIssueDate("0001", "00000124", "SR"));
		// Two arrays are expected: the first holds the combined policy and cert key at index 0,
		// and the second holds the status A at index 1.
		ArrayList<Object[]> together = dao.searchDataInTransaction("0001", "00000123", "SR");
		assertEquals(2, together.size());
		assertEquals("000100000123", together.get(0)[0]);
		assertEquals("A", together.get(1)[1]);
		assertEquals(0, dao.searchDataInTransaction("0001", "00000124", "SR").size());
	}

	/** The status bean of request 0001/00000123/SR/25591201/090000 at 25591210 143025. */
	static RegisStatusBean status(String status) {
		RegisStatusBean bean = RegisStatusBean.newInstance();
		bean.setPolicyNo("0001");
		bean.setCertNo("00000123");
		bean.setServiceType("SR");
		bean.setRequestDate("25591201");
		bean.setRequestTime("090000");
		bean.setStatus(status);
		bean.setStatusDate("25591210");
		bean.setStatusTime("143025");
		return bean;
	}

	@Test
	public void editAndRemoveWithArchive() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		row("regisdocument", "00000123", "25591201", "pc108", "N");
		row("regispaymentmethod", "00000123", "25591201", "addressType", "O", "address", "เดิม", "cancelRate", "2");
		row("regissurrender", "00000123", "25591201", "haveLot", "Y");
		RegisDocumentBean doc = dao.searchRegisDocumentBean("0001", "00000123", "SR", "25591201", "090000");
		doc.setPc108("Y");
		// Each update with true copies the old row into histregisdocument with the next sequence,
		// so two updates leave sequence 02, key request key followed by 02.
		dao.updateRegisDocumentBean(doc, true);
		dao.updateRegisDocumentBean(doc, true);
		assertEquals("Y", dao.searchRegisDocumentBean("0001", "00000123", "SR", "25591201", "090000").getPc108());
		assertEquals("02", find("histregisdocument", "000100000123SR2559120109000002").get("sequence"));
		RegisPaymentMethodBean pay = dao.searchRegisPaymentMethod("0001", "00000123", "SR", "25591201", "090000");
		// An empty address is expected to leave the stored address unchanged, while cancelRate is
		// reset to 1; the archived copy keeps the old rate 2.
		pay.setAddress("");
		pay.setAccountNo("1234567890");
		dao.updateRegisPaymentMethodBean(pay, true);
		RegisPaymentMethodBean back = dao.searchRegisPaymentMethod("0001", "00000123", "SR", "25591201", "090000");
		assertEquals("เดิม", back.getAddress().trim());
		assertEquals("1", back.getCancelRate());
		assertEquals("2", find("histregispaymentmethod", "000100000123SR2559120109000001").get("cancelRate"));
		// Deletes also archive: histregisdocument ends with three rows (two updates plus the
		// delete), and the second payment delete adds nothing, leaving two.
		dao.deleteRegisSurrenderBean(dao.searchRegisSurrenderBean("0001", "00000123", "SR"), "u");
		dao.deleteRegisDocumentBean(doc);
		dao.deleteRegisPaymentMethodBean(pay);
		dao.deleteRegisPaymentMethodBean(pay);
		assertEquals(0, size("regissurrender") + size("regisdocument") + size("regispaymentmethod"));
		// The surrender archive row is expected to carry reason code "C " padded to the field
		// width.
		assertEquals("C ", find("histregissurrender", "000100000123SR25591201090000").get("reasonCode"));
		assertEquals(3, size("histregisdocument"));
		assertEquals(2, size("histregispaymentmethod"));
	}

	@Test
	public void changeStatuses() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		row("regisstatus", "00000123", "25591201", "status", "D", "statusDate", "25591201", "statusTime", "100000");
		// Stored status becomes A with time 143060 rather than the bean's 143025, and two history
		// rows are written, one with status P under date 25591201 and time 143025.
		dao.updateStatusA(status("A"));
		Mrecord status = find("regisstatus", "000100000123SR25591201090000");
		assertEquals("A", status.get("status"));
		assertEquals("143060", status.get("statusTime"));
		assertEquals(2, size("regishiststatus"));
		assertEquals("P", find("regishiststatus", "000100000123SR2559120109000025591201143025").get("status"));
		// Together these three calls leave the status P and add one history row, taking the count
		// from 2 to 3.
		dao.updateFollowStatus(status("M"));
		dao.updateRegisStatusBean(status("P"), false);
		dao.updateFollowStatus(status("G"));
		assertEquals("P", find("regisstatus", "000100000123SR25591201090000").get("status"));
		assertEquals(3, size("regishiststatus"));
		row("regissurrender", "00000123", "25591201");
		row("regisdocument", "00000123", "25591201");
		row("regispaymentmethod", "00000123", "25591201");
		// The pair for 00000124 has no data and must not cause an error; for 00000123 the status
		// becomes C, its surrender, document and payment rows are removed, and one history row is
		// added.
		dao.cancelDataArrayList(new ArrayList<String[]>(Arrays.asList(new String[][] { { "0001", "00000123" }, { "0001", "00000124" } })), "u");
		assertEquals("C", find("regisstatus", "000100000123SR25591201090000").get("status"));
		assertEquals(0, size("regissurrender") + size("regisdocument") + size("regispaymentmethod"));
		assertEquals(4, size("regishiststatus"));
		insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000123", "prepareDate", "25591205", "prepareTime",
				"100000", "requestDate", "25591201", "requestTime", "090000");
		// Each entry holds a transfer key built as service, policy, cert, prepare date and time,
		// then reason 07, the user and branch 898; the first key matches the inserted transfer,
		// the second matches none.
		dao.updateRejectCase(new ArrayList<String[]>(Arrays.asList(new String[][] { { "SR00010000012325591205100000", "07", "u", "898" },
				{ "SR00010000012325591205100001", "07", "u", "898" } })));
		// The reject sets status J with reason 07, and, unlike the cancel above, adds no history
		// row.
		assertEquals("J07", find("regisstatus", "000100000123SR25591201090000").get("status") + find("regisstatus", "000100000123SR").get("reasonCode"));
		assertEquals(4, size("regishiststatus"));
	}

	@Test
	public void followUpMailsAndAutoCancel() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		row("tfollowdocument", "00000123", "25591201", "followDate", "25591210");
		row("tfollowdocument", "00000124", "25591201", "followDate", "25591212");
		row("tfollowdocument", "00000123", "25591202", "followDate", "25591220");
		row("regissurrender", "00000123", "25591201", "haveLot", "Y");
		row("regissurrender", "00000123", "25591202", "haveLot", "Y");
		// Both status dates lie eight days before today, so their age is the same no matter when
		// the test runs.
		row("regisstatus", "00000123", "25591201", "status", "D", "statusDate", DateInfo.nextDay(DateInfo.sysDate(), -8));
		row("regisstatus", "00000123", "25591202", "status", "A", "statusDate", DateInfo.nextDay(DateInfo.sysDate(), -8));
		// Only the 25591201 request of 00000123 qualifies: 00000124 has no surrender or status
		// row, and the 25591202 request has status A, not D.
		ArrayList<Object[]> mails = dao.searchSendEMail("25591201", "25591231", "Y");
		assertEquals(1, mails.size());
		assertEquals("25591210", ((TfollowDocumentBean) mails.get(0)[0]).getFollowDate());
		assertEquals("สมชาย", ((Name) mails.get(0)[2]).getFirstName().trim());
		assertEquals("D", ((RegisStatusBean) mails.get(0)[3]).getStatus());
		row("regisstatus", "00000124", "25591201", "status", "D", "statusDate", DateInfo.sysDate());
		// The new D row for 00000124 is dated today and is left out, so only the D row from eight
		// days earlier is a cancel candidate.
		ArrayList<Object[]> cancel = dao.searchCancelDataByDate();
		assertEquals(1, cancel.size());
		assertEquals("ธนาคารตัวอย่าง", ((String) cancel.get(0)[1]).trim());
		// Index 5 is expected to start with prefix and first name joined without a space.
		assertEquals("นายสมชาย", ((String) cancel.get(0)[5]).substring(0, 8));
		// The candidates are cancelled as C with reason 05, adding one history row.
		dao.updateRegisStatus(cancel, "u", "898", "05");
		Mrecord status = find("regisstatus", "000100000123SR25591201090000");
		assertEquals("C05", status.get("status") + status.get("reasonCode"));
		assertEquals(1, size("regishiststatus"));
	}

	@Test
	public void verifyApprovedRequests() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		row("regisstatus", "00000123", "25591201", "status", "A");
		row("regisstatus", "00000124", "25591201", "status", "A");
		row("regissurrender", "00000123", "25591201", "haveLot", "Y");
		Mrecord cert = CFile.opens("cert@mortgage");
		cert.equal("000100000123");
		cert.set("statCer", "N");
		cert.set("statCer2", "1");
		cert.update();
		cert.equal("000100000124");
		cert.set("statCer", "S");
		cert.update();
		// 0002 has no mortgage policy, so its certificate master can't be resolved.
		cert.equal("000200000001");
		cert.set("statCer", "N");
		cert.update();
		insert("regisstatus@newservice", "policyNo", "0002", "certNo", "00000001", "serviceType", "SR", "status", "A");
		// Three arrays are expected: cert 00000123 with its surrender bean at index 3, then policy
		// 0002 with an empty cert and name because its master can't be resolved, then an array
		// whose first element is "1".
		ArrayList<Object[]> invalid = dao.verifyInvalid("u", "898", DateInfo.sysDate(), "120000");
		assertEquals(3, invalid.size());
		assertEquals("00000123", ((CertBean) invalid.get(0)[0]).getCertNo());
		assertEquals("Y", ((RegisSurrenderBean) invalid.get(0)[3]).getHaveLot());
		assertEquals("00000000", ((CertBean) invalid.get(1)[0]).getCertNo());
		assertEquals("", ((Name) invalid.get(1)[2]).getFirstName());
		assertEquals("1", invalid.get(2)[0]);
		assertEquals("I01", find("regisstatus", "000100000123SR").get("status") + find("regisstatus", "000100000123SR").get("reasonCode"));
		assertEquals("Y", find("regisstatus", "000100000124SR").get("status"));
		assertEquals(3, size("regishiststatus"));
		// Two status-I rows are read back, the second with an empty name.
		ArrayList<Object[]> statusI = dao.searchDataStatusI();
		assertEquals(2, statusI.size());
		assertEquals("", ((Name) statusI.get(1)[2]).getFirstName());
		// Each status-Y row comes as six elements; a cert with no status row gives an empty list.
		ArrayList<Object[]> today = dao.searchDataStatusY("0001", "00000124");
		assertEquals(1, today.size());
		assertEquals(6, today.get(0).length);
		assertEquals(0, dao.searchDataStatusY("0001", "00000125").size());
	}

	@Test
	public void loanStatus() throws Exception {
		RegisSurDAO dao = new RegisSurDAO();
		// The second insert with the same date and time keeps the first value 2.
		dao.insertLoanStatus("25591201", "090000", "2");
		dao.insertLoanStatus("25591201", "090000", "3");
		TtransferSurBean bean = TtransferSurBean.newInstance();
		bean.setRequestDate("25591201");
		bean.setRequestTime("090000");
		assertEquals("2", dao.getLoanStatus(bean));
		bean.setRequestTime("090001");
		// A request time with no loan status row reads as "1".
		assertEquals("1", dao.getLoanStatus(bean));
	}

	@Test
	public void latestTransfer() throws Exception {
		// Two transfers for 00000123 differ only in prepare date and time; the lookup must pick
		// the later one, 25591205 100000.
		for (String[] t : new String[][] { { "25591201", "090000" }, { "25591205", "100000" } })
			insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000123", "prepareDate", t[0], "prepareTime", t[1],
					"requestDate", "25591130", "requestTime", "080000", "amount", t[0]);
		insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000124", "prepareDate", "25591206", "prepareTime",
				"100000");
		for (String type : new String[] { "dtpd", "td  " })
			insert("ttransfersurdetl@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000123", "prepareDate", "25591205",
					"prepareTime", "100000", "amountType", type);
		insert("regispaymentmethod@newservice", "policyNo", "0001", "certNo", "00000123", "serviceType", "SR", "requestDate", "25591130",
				"requestTime", "080000", "typeOfPayment", "T");
		// Details are counted for the chosen transfer only, and the payment method is matched
		// through its request date and time 25591130 080000.
		SurrenderTransferSet set = new SurrenderTransferDAO().searchDataSurrender("SR", "0001", "00000123");
		assertEquals("25591205", set.getTtransferSur().getPrepareDate());
		assertEquals(2, set.getTtransferSurdetl().size());
		assertEquals("T", set.getRegisPaymentMethodBean().getTypeOfPayment());
		// No document row exists, so an empty bean with a zero-filled policy number is expected,
		// while an unknown cert returns null.
		assertEquals("0000", set.getRegisDocument().getPolicyNo());
		assertNull(new SurrenderTransferDAO().searchDataSurrender("SR", "0001", "00000125"));
	}

	@Test
	public void approvalWorkLists() throws Exception {
		// Rows get request dates built as "2559120" plus the index, 25591200 to 25591202; columns
		// are cert, authorized status, request branch and authorized user.
		String[][] rows = { { "00000123", "W", "898", "" }, { "00000124", "O", "899", "u000001" }, { "00000123", "Y", "898", "u000001" } };
		for (int i = 0; i < rows.length; i++)
			insert("tsvauthorizedtrans@newservice", "serviceType", "CN", "policyNo", "0001", "certNo", rows[i][0], "requestDate", "2559120" + i,
					"requestTime", "101500", "authorizedStatus", rows[i][1], "requestBranch", rows[i][2], "authorizedUserID", rows[i][3]);
		SearchProcessApproveDAO dao = new SearchProcessApproveDAO();
		// The result holds one layout: the name of a temp file at index 0, thirteen column names
		// at index 1 and column widths at index 2, the seventh being 150.
		MyVector express = dao.processByExpress("0001", "00000123");
		assertEquals(1, express.size());
		MyVector layout = (MyVector) express.get(0);
		assertEquals(13, ((String[]) layout.get(1)).length);
		assertEquals(150, ((int[]) layout.get(2))[6]);
		Mrecord temp = CFile.opens((String) layout.get(0));
		assertTrue(temp.first());
		assertEquals("P-POS ดำเนินการ", temp.get("reason").trim());
		assertEquals("นายสมชาย ใจดี", temp.get("insureName").trim().replaceAll(" +", " "));
		// Of the two rows held by u000001 only one is expected, and one row is listed for
		// processByNon.
		assertEquals(1, dao.processByMe("u000001").size());
		assertEquals(1, dao.processByNon().size());
		assertEquals(0, dao.processByMe("u000002").size());
	}
}
