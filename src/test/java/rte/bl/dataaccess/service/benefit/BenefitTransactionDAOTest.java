/*
 * Drives the DAOs that write benefit payments: the paid pay-year master, service authorisations,
 * receipt headers and details, the turning of an authorised payment request into a receipt, and
 * the monthly, branch and register summaries read back from period files. Tests seed rows with
 * insert, call one DAO, then reopen the files through find or CFile to check keys, amounts and
 * counts. Period files carry the accounting period in their names; insertTran picks that period
 * from today's date through AccDateInfo, so its file names and keys are built from
 * DateInfo.sysDate at run time.
 */
package rte.bl.dataaccess.service.benefit;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import layout.bean.service.benefit.IpcdetlBean;
import layout.bean.service.benefit.IpctranBean;
import layout.bean.service.benefit.PayCmastBean;
import layout.bean.service.benefit.SvauthorizedtransBean;
import manit.M;
import manit.Mrecord;

import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

public class BenefitTransactionDAOTest extends DataFolderTest {

	/**
	 * Opens a file and positions on the given key, failing with the key as message when no row has
	 * it.
	 */
	private static Mrecord find(String file, String key) throws Exception {
		Mrecord m = CFile.opens(file);
		assertTrue(key, m.equal(key));
		return m;
	}

	@Test
	public void paidPayYears() throws Exception {
		CFile.build("paycmastind@mstpolicy");
		// The i argument selects paycmastind; o selects paycmastord, which is never built here, so
		// the last check throws naming that file.
		PayCmastDAO dao = new PayCmastDAO("i");
		assertFalse(dao.checkPaycmastFound("00012345", "05"));
		PayCmastBean bean = PayCmastBean.newInstance();
		bean.setPolicyNo("00012345");
		bean.setPayYear("05");
		bean.setAmount("1000.00");
		dao.insertPayCmastData(bean);
		assertTrue(dao.checkPaycmastFound("00012345", "05"));
		// A second insert of the same policy and pay year is rejected with an exception naming the
		// file.
		try {
			dao.insertPayCmastData(bean);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert paycmastind@mstpolicy"));
		}
		bean.setAmount("1200.00");
		dao.updatePayCmastData(bean);
		// The row key is policyNo followed by payYear, and the updated amount is stored
		// zero-padded to its width.
		assertEquals("0001200.00", find("paycmastind@mstpolicy", "0001234505").get("amount"));
		try {
			new PayCmastDAO("o").checkPaycmastFound("00012345", "05");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("paycmastord@mstpolicy"));
		}
	}

	@Test
	public void authorisations() throws Exception {
		insert("svauthorizedtrans@srvservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600110",
				"authorizedStatus", "W");
		insert("svauthorizedtrans@srvservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012346", "requestDate", "25600110",
				"authorizedStatus", "Y");
		SvauthorizedtranDAO dao = new SvauthorizedtranDAO();
		// Only the request still at status W is returned; the Y row and a policy with no row both
		// give an empty list.
		ArrayList found = dao.searchSvauthorized("DP", "I", "00012345", "25600110");
		assertEquals(1, found.size());
		assertEquals(0, dao.searchSvauthorized("DP", "I", "00012346", "25600110").size());
		assertEquals(0, dao.searchSvauthorized("DP", "I", "00012347", "25600110").size());
		SvauthorizedtransBean bean = (SvauthorizedtransBean) found.get(0);
		bean.setAuthorizedStatus("A");
		// The update rewrites the found row in place, so the file still holds two rows, keyed by
		// serviceType, policyType, policyNo and requestDate.
		dao.updateSvauthorized(bean);
		assertEquals(2, CFile.opens("svauthorizedtrans@srvservice").fileSize());
		assertEquals("A", find("svauthorizedtrans@srvservice", "DPI0001234525600110").get("authorizedStatus"));
	}

	/**
	 * Builds a detail under the same header key as h below, differing only in payYear.
	 */
	private static IpcdetlBean detail(String payYear) {
		IpcdetlBean d = IpcdetlBean.newInstance();
		d.setPolicyType("I");
		d.setPolicyNo("00012345");
		d.setReceiveDate("25600110");
		d.setSequence("01");
		d.setPayYear(payYear);
		return d;
	}

	@Test
	public void writeAndRemoveATransaction() throws Exception {
		IpInsertTranDAO dao = new IpInsertTranDAO();
		IpctranBean h = IpctranBean.newInstance();
		h.setPolicyType("I");
		h.setPolicyNo("00012345");
		h.setReceiveDate("25600110");
		h.setSequence("01");
		// Running the inserts twice adds no rows: repeated details and headers leave one copy of
		// each and raise nothing.
		for (int i = 0; i < 2; i++) {
			dao.insertIdtTransaction(new ArrayList<IpcdetlBean>(Arrays.asList(detail("05"), detail("06"))), "25600115");
			dao.insertIpcTransaction(h, "25600115");
		}
		dao.insertIdtTransaction(detail("07"), "25600115");
		// A null header with a new period only builds that period's ipctran file.
		dao.insertIpcTransaction(null, "25600130");
		assertTrue(CFile.isFileExist("ipctran25600130@srvservice"));
		assertEquals(3, CFile.opens("ipcdetl25600115@srvservice").fileSize());
		assertEquals(1, CFile.opens("ipctran25600115@srvservice").fileSize());
		// Deleting a header twice raises nothing, and its details stay until removed one by one
		// with deleteDetlTransaction.
		dao.deleteTransaction(h, "25600115");
		dao.deleteTransaction(h, "25600115");
		dao.deleteDetlTransaction(detail("05"), "25600115");
		assertEquals(0, CFile.opens("ipctran25600115@srvservice").fileSize());
		assertEquals(2, CFile.opens("ipcdetl25600115@srvservice").fileSize());
	}

	@Test
	public void paymentRequestToTransaction() throws Exception {
		// Two P rows, for 05 and 06, and one L row are requested for the first request date; only
		// the P rows end up in the receipt.
		String[][] rows = { { "P", "05", "1000.00", "20.00" }, { "P", "06", "500.00", "17.50" }, { "L", "07", "1.00", "1.00" } };
		for (String[] r : rows)
			insert("dptranpermit@newservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600110", "payType",
					r[0], "payYear", r[1], "amount", r[2], "interest", r[3], "planCode", "EN20", "payPeriod", "20", "submitBranch", "001", "ownerBranch",
					"001");
		// A later request with submitBranch 000 and no authorisation row, used by the second
		// insertTran call.
		insert("dptranpermit@newservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600111", "payType", "P",
				"payYear", "07", "amount", "100.00", "submitBranch", "000");
		insert("svauthorizedtrans@srvservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600110",
				"authorizedStatus", "W", "requestUserID", "0000009");
		CFile.build("paycmastind@mstpolicy");
		String today = DateInfo.sysDate();
		String acc = AccDateInfo.checkAccDate(today);
		// data[5] is the request date the receipt is built from; the other slots stay fixed across
		// the calls below.
		String[] data = { "DP", "I", "00012345", "25500301", "0", "25600110", "1", "RECV", "3100000000001", "1", "", "", "AUTH001", "0000001" };
		new IpctranDAO().insertTran(data);
		// The header key is I, policyNo, today and a sequence; totals cover only the P rows:
		// 1000.00 + 500.00 = 1500.00 and 20.00 + 17.50 = 37.50.
		Mrecord header = find("ipctran" + acc + "@srvservice", "I00012345" + today + "01");
		assertEquals(0, M.cmps(header.get("totalAmount"), "1500.00"));
		assertEquals(0, M.cmps(header.get("totalInterest"), "37.50"));
		assertEquals("2520B", header.get("payPeriod") + header.get("transactionType"));
		assertEquals(2, CFile.opens("ipcdetl" + acc + "@srvservice").fileSize());
		// Paying pay year 06 also records today as its payDate in paycmastind, and the
		// authorisation gets today's transactionDate while keeping its requestUserID.
		assertEquals(today, find("paycmastind@mstpolicy", "0001234506").get("payDate"));
		Mrecord auth = find("svauthorizedtrans@srvservice", "DPI0001234525600110");
		assertEquals(today + "0000009", auth.get("transactionDate") + auth.get("requestUserID"));
		// The next request takes sequence 02 and is written with transactionType F.
		data[5] = "25600111";
		new IpctranDAO().insertTran(data);
		assertEquals("F", find("ipctran" + acc + "@srvservice", "I00012345" + today + "02").get("transactionType"));
		// No request rows exist for this date, so no header is added and the file keeps its two.
		data[5] = "25600112";
		new IpctranDAO().insertTran(data);
		assertEquals(2, CFile.opens("ipctran" + acc + "@srvservice").fileSize());
		insert("dptranpermit@newservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600113", "payType", "P",
				"payYear", "08", "amount", "50.00", "submitBranch", "000");
		insert("svauthorizedtrans@srvservice", "serviceType", "DP", "policyType", "I", "policyNo", "00012345", "requestDate", "25600113",
				"authorizedStatus", "W");
		// A new request with an authorisation row gets sequence 03 and a total of 50.00.
		data[5] = "25600113";
		new IpctranDAO().insertTran(data);
		assertEquals(0, M.cmps(find("ipctran" + acc + "@srvservice", "I00012345" + today + "03").get("totalAmount"), "50.00"));
	}

	@Test
	public void monthlyStatistics() throws Exception {
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "00000001", "totalAmount", "1500.00", "totalInterest", "37.50");
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "00000002", "totalAmount", "1000.00", "totalInterest", "25.00");
		insert("ipctran25600130@srvservice", "policyType", "I", "policyNo", "00000003", "totalAmount", "500.00", "totalInterest", "10.00");
		insert("pctran25600115@srvservice", "policyType", "O", "policyNo", "00000004", "totalAmount", "2000.00", "totalInterest", "40.00");
		insert("ipctran25610115@srvservice", "policyType", "I", "policyNo", "00000005", "totalAmount", "1.00");
		ArrayList<String[]> stat = new PaymentStatDAO().searchStatTransaction("25600101", "256001");
		assertEquals(1, stat.size());
		assertEquals(Arrays.asList("256001", "3", "3000.00", "72.50", "1", "2000.00", "40.00"), Arrays.asList(stat.get(0)));
		ArrayList<String[]> yearEnd = new PaymentStatDAO().searchStatTransaction("25601201", "256013");
		assertEquals(2, yearEnd.size());
		assertEquals("2561011", yearEnd.get(1)[0] + yearEnd.get(1)[1]);
		assertEquals(0, new PaymentStatDAO().searchStatTransaction("25600201", "256001").size());
	}

	@Test
	public void dayByBranch() throws Exception {
		// The 00000009 header has no indmast row and is left out of the branch sums.
		String[][] rows = { { "00000001", "001", "1500.00", "37.50" }, { "00000002", "001", "1000.00", "25.00" }, { "00000003", "002", "500.00", "10.00" },
				{ "00000009", "003", "1.00", "1.00" } };
		for (String[] r : rows) {
			insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", r[0], "submitBranch", r[1], "totalAmount", r[2], "totalInterest", r[3]);
			if (!r[0].equals("00000009"))
				insert("indmast@mstpolicy", "policyNo", r[0]);
		}
		// Slot 3 is the policy type and slot 4 the period: branch 001 sums two policies, 1500.00 +
		// 1000.00 = 2500.00 and 37.50 + 25.00 = 62.50, and branch 002 holds 500.00.
		Mrecord sum = new ReturnMonthDAO().prepareData(new String[] { "", "", "", "I", "25600115" });
		assertEquals(2, sum.fileSize());
		assertTrue(sum.first());
		assertEquals("0010002", sum.get("branch") + sum.get("totalPolicy"));
		assertEquals(0, M.cmps(sum.get("totalMatAmount"), "2500.00"));
		assertEquals(0, M.cmps(sum.get("totalInt"), "62.50"));
		assertTrue(sum.next());
		assertEquals(0, M.cmps(sum.get("totalMatAmount"), "500.00"));
		tick();
		try {
			// A period with no ipctran file throws ServiceException with a message naming that
			// file.
			new ReturnMonthDAO().prepareData(new String[] { "", "", "", "I", "25600130" });
			fail();
		} catch (utility.service.ServiceException e) {
			assertEquals("เปิดแฟ้มข้อมูลไม่สำเร็จ : ipctran25600130", e.getMessage());
		}
	}

	@Test
	public void paymentRegister() throws Exception {
		insert("person@mstperson", "personID", "0000000001", "referenceID", "3100500123456", "birthDate", "25200101");
		insert("name@mstperson", "nameID", "0000000011", "personID", "0000000001", "preName", "001", "firstName", "สมชาย", "lastName", "ใจดี");
		insert("indmast@mstpolicy", "policyNo", "00012345", "nameID", "0000000011", "planCode", "EN20", "effectiveDate", "25500301", "insuredAge", "30");
		insert("indmast@mstpolicy", "policyNo", "00012346", "nameID", "0000000011", "planCode", "EN20", "effectiveDate", "25500301");
		// Both policies get identical receipts, but the detail of 00012346 carries cancelFlag C
		// and is left out of the register.
		for (String policy : new String[] { "00012345", "00012346" }) {
			insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", policy, "receiveDate", "25600110", "sequence", "01", "submitBranch", "001",
					"ownerBranch", "001", "transactionType", "B", "policyStatus1", "A", "effectiveDate", "25500301", "planCode", "EN20", "totalAmount",
					"1500.00", "totalInterest", "37.50");
			insert("ipcdetl25600115@srvservice", "policyType", "I", "policyNo", policy, "receiveDate", "25600110", "sequence", "01", "payYear", "05",
					"cancelFlag", policy.endsWith("6") ? "C" : "");
		}
		// Slot 3 is the period, slot 4 the branch and slot 5 the transaction type.
		Mrecord report = new PaymentRegisterDAO().searchRegister(new String[] { "", "", "", "25600115", "001", "B" });
		assertEquals(1, report.fileSize());
		assertTrue(report.first());
		assertEquals("0", report.get("type"));
		// rightDate lies five years and matureDate twenty years after the shared effective date,
		// and total adds interest to amount: 1500.00 + 37.50 = 1537.50.
		assertEquals("2555030125700301", report.get("rightDate") + report.get("matureDate"));
		assertEquals("นายสมชาย ใจดี", report.get("name").trim().replaceAll(" +", " "));
		assertEquals(0, M.cmps(report.get("total"), "1537.50"));
		tick();
		// Another branch, or a period with no files, gives an empty register rather than an
		// exception.
		assertEquals(0, new PaymentRegisterDAO().searchRegister(new String[] { "", "", "", "25600115", "002", "B" }).fileSize());
		tick();
		assertEquals(0, new PaymentRegisterDAO().searchRegister(new String[] { "", "", "", "25600130", "001", "B" }).fileSize());
	}
}
