/*
 * Tests the surrender-transfer data access against a small fixture built before each test: one
 * policy 0001 with three surrender requests of certificates 00000123, 00000124 and 00000125 made
 * on 25600901. guardAndVerifiedRequests checks the preparation guard and the requests found before
 * preparing. prepareABatch runs one preparation for 25600907 090000 and checks the rows it writes.
 * workOnAPreparedBatch prepares that batch first and then reads reports, master data and
 * transactions from it. chequesAndStatus writes its own transfer rows and updates cheque data and
 * request status.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.titus.RegisPaymentMethodBean;
import layout.bean.service.titus.RegisStatusBean;
import layout.bean.service.titus.TtransferSurBean;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;

public class TransferSurDAOTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		// Runs first, so that the certificate record edited below already exists when it is looked
		// up.
		CertificateAndPersonDAOTest.certificates();
		insert("mortpolicy@mortgage", "policyNo", "0001", "name", "ธนาคารตัวอย่าง", "planName", "คุ้มครองสินเชื่อ", "bankCode", "002");
		Mrecord cert = CFile.opens("cert@mortgage");
		// The certificate key is the policy and certificate numbers joined: "0001" + "00000123" =
		// "000100000123".
		cert.equal("000100000123");
		cert.set("effectiveDate", "25590101");
		cert.set("lifeSum", "500000.00");
		cert.set("appNo", "APP938001");
		cert.update();
		// checkBeforePrepare("25600906") is true and checkBeforePrepare("25600907") is false in
		// guardAndVerifiedRequests; after prepareData has run for 25600907, that date gives true
		// too.
		insert("tituslastdate@newservice", "type", "P", "createDate", "25600906");
		insert("paying@mortgage", "policyNo", "0001", "certNo", "00000124", "seqNo", "1", "payType", "2");
		CFile.build("titusloanstatus@newservice");
		for (String file : SurrenderDAOTest.FILES)
			CFile.build(file + "@newservice");
		// The three requests differ in time and payment type: transfer (T) for 00000123 with
		// haveLot N, transfer for 00000124 with no surrender row, and Q for 00000125.
		// searchBeforePrepare returns two of them.
		request("00000123", "101500", "Y", "T", "N");
		request("00000124", "101600", "Y", "T", "");
		request("00000125", "101700", "Y", "Q", "");
		// An older request of certificate 00000123, with status C; prepareABatch expects it to end
		// with status M.
		insert("regisstatus@newservice", "policyNo", "0001", "certNo", "00000123", "serviceType", "SR", "requestDate", "25600801", "requestTime",
				"080000", "status", "C");
		// Keyed by the request time 101500, so it belongs to the request of certificate 00000123.
		insert("titusloanstatus@newservice", "requestDate", "25600901", "requestTime", "101500", "loanStatus", "2");
	}

	/** A request of certificate 0001/cert on 25600901 with its status and payment, and its surrender row when haveLot is given. */
	private static void request(String cert, String time, String status, String typeOfPayment, String haveLot) throws Exception {
		// The five key fields shared by all three rows of a request, so its status, payment and
		// surrender rows match each other.
		String[] key = { "policyNo", "0001", "certNo", cert, "serviceType", "SR", "requestDate", "25600901", "requestTime", time };
		insert("regisstatus@newservice", concat(key, "status", status));
		insert("regispaymentmethod@newservice", concat(key, "typeOfPayment", typeOfPayment, "bankCode", "002", "accountNo", "1112223334",
				"accountType", "1", "accountName", "สมชาย ใจดี", "bankBranch", "SILOM", "addressType", "M", "address", "1 ถนนสีลม", "zipCode", "10500"));
		// An empty haveLot writes no regissurrender row, which is the case for 00000124 and
		// 00000125.
		if (!haveLot.isEmpty())
			insert("regissurrender@newservice", concat(key, "haveLot", haveLot));
	}

	/**
	 * Returns a new array holding a followed by b; for example, the 10 key strings plus "status",
	 * "Y" give 12 alternating field names and values.
	 */
	private static String[] concat(String[] a, String... b) {
		String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/**
	 * Opens the file and moves to the first record whose key starts with key; the key is the
	 * assertion message, so a missing record is named in the failure.
	 */
	private static Mrecord find(String file, String key) throws Exception {
		Mrecord m = CFile.opens(file);
		assertTrue(key, m.equal(key));
		return m;
	}

	@Test
	public void guardAndVerifiedRequests() throws Exception {
		TransferSurDAO dao = new TransferSurDAO();
		assertTrue(dao.checkBeforePrepare("25600906"));
		assertFalse(dao.checkBeforePrepare("25600907"));
		ArrayList<Object[]> list = dao.searchBeforePrepare();
		assertEquals(2, list.size());
		assertEquals("2", list.get(0)[3]);
		assertEquals("1", list.get(1)[3]);
		assertEquals("1112223334", ((RegisPaymentMethodBean) list.get(0)[2]).getAccountNo().trim());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void prepareABatch() throws Exception {
		Object[] result = new TransferSurDAO().prepareData("25600907", "090000", "1234567", "938", "001");
		assertEquals("1", result[0]);
		ArrayList<String[]> rows = (ArrayList<String[]>) result[1];
		assertEquals(1, rows.size());
		String[] row = rows.get(0);
		assertEquals("0000004500.00", row[6]);
		assertEquals("938", row[7]);
		// The batch row carries the transfer key: "SR" + "0001" + "00000123" + "25600907" +
		// "090000".
		assertEquals("SR00010000012325600907090000", row[12]);
		assertEquals("นายสมชาย ใจดี", row[13].replaceAll(" +", " ").trim());
		assertEquals("ธนาคารกรุงเทพ จำกัด (มหาชน)", row[14]);
		assertEquals("1", row[17]);
		Mrecord transfer = find("ttransfersur@newservice", "SR00010000012325600907090000");
		assertEquals("01243", transfer.get("suryymm"));
		// The one prepared request leaves two detail rows.
		assertEquals(2, CFile.opens("ttransfersurdetl@newservice").fileSize());
		Mrecord cert = find("cert@mortgage", "000100000123");
		assertEquals("S0100243", cert.get("statCer") + cert.get("endownmentYear"));
		assertEquals("00004500.00", cert.get("amount1"));
		assertEquals("4", find("paying@mortgage", "0001000001231").get("payType"));
		assertEquals("M", find("regisstatus@newservice", "000100000123SR25600801").get("status"));
		// After a preparation for 25600907, the guard passes for that date.
		assertTrue(new TransferSurDAO().checkBeforePrepare("25600907"));
		// Repeating the same date and time fails, because the transfer row with that key already
		// exists.
		try {
			new TransferSurDAO().prepareData("25600907", "090000", "1234567", "938", "001");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert ttransfersur"));
		}
	}

	@Test
	public void workOnAPreparedBatch() throws Exception {
		TransferSurDAO dao = new TransferSurDAO();
		dao.prepareData("25600907", "090000", "1234567", "938", "001");
		// A finance status P with cheque date 25600910 for the prepared certificate;
		// searchPrintReport copies both onto the transfer row and sets the 101500 request to G.
		insert("titusposstatus@acpay", "amountFlag", "S01", "prepareDate", "25600907", "policyNo", "0001", "certNo", "00000123", "typeOfPayment", "T",
				"statusToFinance", "P", "chequeDate", "25600910", "userID", "7654321");
		ArrayList<Object[]> report = dao.searchPrintReport("25600907", "1234567", "001");
		assertEquals(1, report.size());
		assertEquals(2, ((ArrayList<?>) report.get(0)[6]).size());
		assertEquals("G", find("regisstatus@newservice", "000100000123SR25600901101500").get("status"));
		// A date with no prepared batch gives an empty report.
		assertEquals(0, dao.searchPrintReport("25600908", "1234567", "001").size());
		String[] master = dao.searchMasterData("0001", "00000123", "25600907");
		assertEquals("คุณสมชาย ใจดี", master[0].replaceAll(" +", " ").trim());
		assertEquals(master[0], master[1]);
		assertEquals("SILOM", master[4].trim());
		assertEquals("25600901", master[5]);
		assertEquals("10500", master[8].substring(master[8].length() - 5));
		Mrecord transfer = find("ttransfersur@newservice", "SR00010000012325600907090000");
		assertEquals("P25600910", transfer.get("statusToFinance") + transfer.get("chequeDate"));
		// A transfer row of another certificate, prepared on 25600906.
		insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000124", "prepareDate", "25600906", "prepareTime",
				"090000");
		// A date with no transfer row keeps the same name but returns the default date "00000000"
		// and an empty field 7.
		String[] none = dao.searchMasterData("0001", "00000123", "25600908");
		assertEquals(master[0], none[0]);
		assertEquals("00000000", none[5]);
		assertEquals("", none[7]);
		ArrayList<Object[]> inform = dao.searchPrintInform("25600907", "1234567", "001");
		assertEquals(1, inform.size());
		assertEquals("2", inform.get(0)[3]);
		// A transfer row for certificate 00000199; its entry in the inform list has an empty field
		// 0.
		insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", "00000199", "prepareDate", "25600907", "prepareTime",
				"090000", "typeOfPayment", "T");
		assertEquals("", dao.searchPrintInform("25600907", "1234567", "001").get(1)[0]);
		// 10200 maps to area 1; 50000 and "1" map to area 2.
		assertEquals("1", dao.getArea("10200"));
		assertEquals("2", dao.getArea("50000"));
		assertEquals("2", dao.getArea("1"));
		assertEquals("25600907", dao.searchTtransferBean("0001", "00000123").getPrepareDate());
		// A certificate with no transfer row gives a bean with default values rather than null:
		// policy "0000", and prepare date "00000000" in chequesAndStatus.
		assertEquals("0000", dao.searchTtransferBean("0001", "00000125").getPolicyNo());
		// Returns the date and time of the transfer row, here 25600907 and 090000; a certificate
		// without one gives "00000000".
		String[] last = dao.searchInTransaction("0001", "00000123");
		assertEquals("090000", last[1]);
		assertEquals("00000000", dao.searchInTransaction("0001", "00000125")[0]);
		RegisPaymentMethodBean pay = RegisPaymentMethodBean.newInstance();
		pay.setPolicyNo("0001");
		pay.setCertNo("00000123");
		pay.setBankCode("004");
		// With a matching date and time, the bank code is written to the transfer row and the
		// account number is returned; the time 090001 matches no row and gives "".
		assertEquals("1112223334", dao.updateTransactionPayment(pay, last[0], last[1]).trim());
		assertEquals("004", find("ttransfersur@newservice", "SR00010000012325600907090000").get("bankCode"));
		assertEquals("", dao.updateTransactionPayment(pay, last[0], "090001"));
	}

	@Test
	public void chequesAndStatus() throws Exception {
		TransferSurDAO dao = new TransferSurDAO();
		// Two cheque rows (Q); only 00000123 has haveLot Y.
		for (String cert : new String[] { "00000123", "00000124" })
			insert("ttransfersur@newservice", "serviceType", "SR", "policyNo", "0001", "certNo", cert, "prepareDate", "25600907", "prepareTime",
					"090000", "typeOfPayment", "Q", "haveLot", cert.endsWith("3") ? "Y" : "N");
		// With no titusposstatus row for the certificate, updateAccData throws.
		try {
			dao.updateAccData("002", "C0001", "25600910", "0001", "00000123");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("no finance status"));
		}
		insert("titusposstatus@acpay", "amountFlag", "S01", "prepareDate", "25600907", "policyNo", "0001", "certNo", "00000123", "typeOfPayment", "Q",
				"statusToFinance", "S", "userID", "7654321");
		// Only the named certificate is updated: cheque number C0001, finance status S and user
		// 7654321. The 00000124 row keeps a blank account.
		dao.updateAccData("002", "C0001", "25600910", "0001", "00000123");
		Mrecord cheque = find("ttransfersur@newservice", "SR00010000012325600907090000");
		assertEquals("C0001S7654321", cheque.get("accountNo").trim() + cheque.get("statusToFinance") + cheque.get("sendToFinanceUserID"));
		assertEquals("", find("ttransfersur@newservice", "SR00010000012425600907090000").get("accountNo").trim());
		RegisStatusBean status = RegisStatusBean.newInstance();
		status.setPolicyNo("0001");
		status.setCertNo("00000123");
		status.setServiceType("SR");
		status.setRequestDate("25600901");
		status.setRequestTime("101500");
		status.setStatus("J");
		status.setStatusDate("25600911");
		status.setReasonCode("01");
		dao.updateRegisStatusBean(status, true);
		// A request time that matches no request; the 101500 request keeps J with reason 01, and
		// regishiststatus ends with one row.
		status.setRequestTime("999999");
		dao.updateRegisStatusBean(status, true);
		assertEquals("J01", find("regisstatus@newservice", "000100000123SR25600901101500").get("status")
				+ find("regisstatus@newservice", "000100000123SR25600901101500").get("reasonCode"));
		assertEquals(1, CFile.opens("regishiststatus@newservice").fileSize());
		TtransferSurBean none = dao.searchTtransferBean("0001", "00000125");
		assertEquals("00000000", none.getPrepareDate());
	}
}
