/*
 * Runs the benefit report DAOs over one seeded I-type payment and checks the rows each writes to
 * its report file: period and daily reports by transaction type, branch reports, copies of the
 * period's headers, and claims paid through accounting. The DAOs take a String array whose slots
 * the tests fill by position, with the period in one slot and a branch, date or mode in others,
 * and return the report as a TempMasic or Mrecord. Each report is a new file named by the call
 * time, so tests wait a tick between calls that would otherwise share a name.
 */
package rte.bl.dataaccess.service.benefit;

import static org.junit.Assert.*;

import manit.M;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.cfile.TempMasic;

public class BenefitReportDAOTest extends DataFolderTest {

	/** One I-type payment of policy 21684751 on 25600110 at branch 001, with pay years 03 and 04. */
	static void payment() throws Exception {
		// The name row links nameID 0000000011 to personID 0000000001, which the master and the
		// person row both use.
		insert("name@mstperson", "nameID", "0000000011", "personID", "0000000001", "preName", "001", "firstName", "สมชาย", "lastName", "ใจดี");
		insert("person@mstperson", "personID", "0000000001", "birthDate", "25250101");
		insert("indmast@mstpolicy", "policyNo", "21684751", "policyStatus1", "A", "planCode", "P20", "insuredAge", "35", "nameID", "0000000011",
				"payPeriod", "20");
		// The header totals equal the sums of the two detail rows below: 1000.00 + 500.00 =
		// 1500.00 and 10.00 + 2.50 = 12.50.
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "01", "submitBranch",
				"001", "ownerBranch", "001", "transactionType", "B", "policyStatus1", "A", "receiptFlag", "Y", "totalAmount", "1500.00",
				"totalInterest", "12.50", "planCode", "P20", "userID", "9005019");
		String[][] years = { { "03", "1000.00", "10.00" }, { "04", "500.00", "2.50" } };
		for (String[] y : years)
			insert("ipcdetl25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "01", "payYear",
					y[0], "amount", y[1], "interest", y[2]);
		// svdp of the same period exists but holds no rows until claimsPaidThroughAccounting adds
		// some.
		CFile.build("svdp25600115@srvservice");
	}

	@Before
	public void files() throws Exception {
		payment();
	}

	/**
	 * Every report collapses the payment into one row: pay years joined as 03,04, amounts and
	 * interest summed, and the name built from the preName text and the first and last names, with
	 * runs of spaces collapsed before comparing.
	 */
	private static void assertRow(Mrecord row) {
		assertEquals("21684751", row.get("policyNo"));
		assertEquals("03,04", row.get("payYear").trim());
		assertEquals(0, M.cmps(row.get("amount"), "1500.00"));
		assertEquals(0, M.cmps(row.get("interest"), "12.50"));
		assertEquals("นายสมชาย ใจดี", row.get("name").trim().replaceAll(" +", " "));
	}

	@Test
	public void reportsOfOneTransactionType() throws Exception {
		// Slot 4 carries the period and slot 6 the transaction type: B matches the seeded receipt
		// and gives reportType 1, while F matches nothing.
		TempMasic period = new PaycMonthDAO().searchAccData(new String[] { "", "", "", "", "25600115", "", "B" });
		assertEquals(1, period.fileSize());
		assertTrue(period.first());
		assertEquals("1", period.get("reportType"));
		assertRow(period.file());
		assertEquals(0, new PaycMonthDAO().searchAccData(new String[] { "", "", "", "", "25600115", "", "F" }).fileSize());
		try {
			// An unknown period has no ipctran file, so the search throws with a message naming
			// ipcTran.
			new PaycMonthDAO().searchAccData(new String[] { "", "", "", "", "25600130", "", "B" });
			fail();
		} catch (Exception e) {
			assertEquals("เปิดแฟ้มข้อมูลไม่สำเร็จ : ipcTran", e.getMessage());
		}
		// The daily search reads the branch from slot 3 and the receive date from slot 4; the day
		// after the receipt gives no rows.
		Mrecord daily = new PaycMonthDAO().searchDailyData(new String[] { "", "", "", "001", "25600110", "", "" });
		assertEquals(1, daily.fileSize());
		assertTrue(daily.first());
		assertRow(daily);
		tick();
		assertEquals(0, new PaycMonthDAO().searchDailyData(new String[] { "", "", "", "001", "25600111", "", "" }).fileSize());
	}

	@Test
	public void branchReports() throws Exception {
		// Branch reports add submitBranch to the row; branch 001 with reportType 1 covers the
		// seeded receipt.
		Mrecord period = new PaycDailyBenefitDAO().prepareAccDateData(new String[] { "", "", "", "001", "25600115", "", "", "" });
		assertEquals(1, period.fileSize());
		assertTrue(period.first());
		assertEquals("0011", period.get("submitBranch") + period.get("reportType"));
		assertRow(period);
		Mrecord daily = new PaycDailyBenefitDAO().prepareDailyData(new String[] { "", "", "", "001", "25600110", "", "", "" });
		assertEquals(1, daily.fileSize());
		assertTrue(daily.first());
		assertRow(daily);
		// Two more receipts at branch 938, a B on the seeded receive date and a T the day before,
		// each with one 100.00 detail.
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "02", "submitBranch",
				"938", "transactionType", "B", "totalAmount", "100.00");
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600109", "sequence", "01", "submitBranch",
				"938", "transactionType", "T");
		for (String day : new String[] { "2560010901", "2560011002" })
			insert("ipcdetl25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", day.substring(0, 8), "sequence",
					day.substring(8), "payYear", "05", "amount", "100.00");
		tick();
		// Branch 000 gives one row per 938 receipt, the first being the one on the seeded receive
		// date.
		Mrecord head = new PaycDailyBenefitDAO().prepareAccDateData(new String[] { "", "", "", "000", "25600115", "", "", "" });
		assertEquals(2, head.fileSize());
		assertTrue(head.first());
		assertEquals("25600110", head.get("receiveDate"));
		// With the master marked M and C, the default daily report for 938 drops the receipt,
		// while slot 6 set to MC brings it back.
		Mrecord cancelled = CFile.opens("indmast@mstpolicy");
		cancelled.equal("21684751");
		cancelled.set("policyStatus1", "M");
		cancelled.set("policyStatus2", "C");
		cancelled.update();
		assertEquals(0, new PaycDailyBenefitDAO().prepareDailyData(new String[] { "", "", "", "938", "25600110", "", "", "" }).fileSize());
		assertEquals(1, new PaycDailyBenefitDAO().prepareDailyData(new String[] { "", "", "", "938", "25600110", "", "MC", "" }).fileSize());
	}

	@Test
	public void periodCopies() throws Exception {
		// A second policy's header at branch 002 with checkFlag C and no details; the period copy
		// still holds one row.
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684752", "receiveDate", "25600111", "sequence", "01", "submitBranch",
				"002", "checkFlag", "C");
		assertEquals(1, new PaycMonthBenefitDAO().searchPaycData("25600115").fileSize());
		tick();
		// Slot 3 is the period and slot 4 the branch: 001 gives the seeded receipt with amount
		// 1500.00, while 999 gives none.
		Mrecord branch = new PaycMonthBranchDAO().searchPaycBranch(new String[] { "", "", "", "25600115", "001" });
		assertEquals(1, branch.fileSize());
		assertTrue(branch.first());
		assertEquals(0, M.cmps(branch.get("amount"), "1500.00"));
		tick();
		assertEquals(0, new PaycMonthBranchDAO().searchPaycBranch(new String[] { "", "", "", "25600115", "999" }).fileSize());
	}

	@Test
	public void claimsPaidThroughAccounting() throws Exception {
		// Claim rows for pay years 03 and 04 at 750.00 each, referenced R03 and R04; the 05 row
		// has no amount, and its R05 reference has no accounting row.
		for (String year : new String[] { "03", "04" })
			insert("svdp25600115@srvservice", "serviceType", "CL", "policyType", "I", "policyNo", "21684751", "payType", "P", "payYear", year,
					"transactionDate", "25600112", "considerFlag", "P", "dcFlag", "C", "referenceNo", "R" + year, "accountDate", "25600112", "amount",
					"750.00");
		insert("svdp25600115@srvservice", "serviceType", "CL", "policyType", "I", "policyNo", "21684751", "payType", "P", "payYear", "05",
				"transactionDate", "25600113", "considerFlag", "P", "dcFlag", "C", "referenceNo", "R05", "accountDate", "25600113");
		// The accounting rows pay R03 and R04 at branch 001; acpay is built with no rows.
		insert("ac25600115@cbranch", "referenceNo", "R03", "payDate", "25600112", "branch", "001");
		insert("ac25600115@cbranch", "referenceNo", "R04", "payDate", "25600112", "branch", "001");
		CFile.build("ac25600115@acpay");
		insert("paycmastind@mstpolicy", "policyNo", "21684751", "payYear", "03", "branch", "001");
		// Slot 7 picks the mode: pay joins the two matched claims into one row with pay years 0403
		// and amount 750.00 + 750.00 = 1500.00; branch 002 and mode view give no rows.
		Mrecord claims = new PaycBenefitDAO().searchData(new String[] { "", "", "", "001", "25600115", "", "", "pay" });
		assertEquals(1, claims.fileSize());
		assertTrue(claims.first());
		assertEquals("0010403", claims.get("submitBranch") + claims.get("payYear").trim());
		assertEquals(0, M.cmps(claims.get("amount"), "1500.00"));
		tick();
		assertEquals(0, new PaycBenefitDAO().searchData(new String[] { "", "", "", "002", "25600115", "", "", "pay" }).fileSize());
		tick();
		assertEquals(0, new PaycBenefitDAO().searchData(new String[] { "", "", "", "001", "25600115", "", "", "view" }).fileSize());
	}
}
