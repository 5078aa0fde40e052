/*
 * Checks the BenefitDao queries against seeded rows: the paid-benefit overview and benefit check
 * of one policy, the grouped transactions of a policy within a period, and the branch report built
 * from a period's receipts. Every test starts from the I-type payment seeded by
 * BenefitReportDAOTest.payment, plus an ordmast master under the same policy number, its
 * paycmastord pay year 03 and a DP service request. Results come back as Object arrays or nested
 * lists whose slots the assertions read by position, decoding record bytes through a Record of the
 * matching layout.
 */
package rte.bl.dataaccess.service.benefit;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.benefit.DvtranBean;
import layout.bean.service.benefit.IpctranBean;
import manit.M;
import manit.Mrecord;
import manit.Record;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;

public class BenefitDaoTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		BenefitReportDAOTest.payment();
		insert("ordmast@mstpolicy", "policyNo", "21684751", "policyStatus1", "A", "planCode", "P20", "insuredAge", "35", "nameID", "0000000011",
				"payPeriod", "20", "effectiveDate", "25550110", "sum", "100000");
		insert("paycmastord@mstpolicy", "policyNo", "21684751", "payYear", "03");
		insert("svauthorizedtrans@srvservice", "serviceType", "DP", "policyType", "O", "policyNo", "21684751", "requestDate", "25600101");
	}

	@Test
	public void paidBenefitOverview() throws Exception {
		// Slot 2 is the policy type and slot 3 the master record bytes; planCode comes back
		// space-padded to its width.
		Object[] paid = new BenefitDao().searchPaidAlready("21684751");
		assertEquals("O", paid[2]);
		Record master = new Record("ordmast@mstpolicy");
		master.putBytes((byte[]) paid[3]);
		assertEquals("P20 ", master.get("planCode"));
		assertEquals(1, ((Vector) paid[0]).size());
		assertEquals(1, ((Vector) paid[1]).size());
		assertNotNull(paid[5]);
		// A policy missing from the masters throws with a message naming the policy number.
		try {
			new BenefitDao().searchPaidAlready("99999999");
			fail();
		} catch (Exception e) {
			assertEquals(": Not found master policyNo= 99999999", e.getMessage());
		}
	}

	@Test
	public void benefitCheck() throws Exception {
		// A second request for the policy, later than the DP one, is the row expected back in
		// check[4].
		insert("svauthorizedtrans@srvservice", "serviceType", "CL", "policyType", "O", "policyNo", "21684751", "requestDate", "25600105");
		// The status argument S shows up in the returned master bytes in place of the stored A.
		Object[] check = new BenefitDao().checkBenefit("21684751", "25600110", "", "S", false, false, false);
		assertEquals("O", check[1]);
		Record master = new Record("ordmast@mstpolicy");
		master.putBytes((byte[]) check[2]);
		assertEquals("S", master.get("policyStatus1"));
		assertEquals(5, ((Vector) check[0]).size());
		assertEquals("20", ((String) ((Vector) check[7]).get(3)).trim());
		Record service = new Record("svauthorizedtrans@srvservice");
		service.putBytes((byte[]) check[4]);
		assertEquals("CL25600105", service.get("serviceType") + service.get("requestDate"));
		// Pointing the name at a personID with no person row makes the next check return a
		// zero-filled person record in slot 5 rather than throwing.
		Mrecord name = CFile.opens("name@mstperson");
		name.equal("0000000011");
		name.set("personID", "0000000099");
		name.update();
		Object[] noPerson = new BenefitDao().checkBenefit("21684751", "25600110", "03", "", false, true, false);
		Record person = new Record("person@mstperson");
		person.putBytes((byte[]) noPerson[5]);
		assertEquals("00000000", person.get("birthDate"));
		assertEquals(3, ((Vector) noPerson[0]).size());
		assertEquals("0.00", ((String[]) ((Vector) noPerson[0]).get(0))[2]);
	}

	@Test
	public void transactionsOfAPolicy() throws Exception {
		// A dividend header and detail in the same period, beside the I-type receipt from payment.
		insert("dvtran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "01", "totalAmount", "50.00");
		insert("dvdetl25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "01", "payYear", "03");
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		ord.equal("21684751");
		ord.set("policyStatus1", "P");
		ord.update();
		// address and whlmast exist for the search below but hold no rows.
		CFile.build("address@mstperson");
		CFile.build("whlmast@mstpolicy");
		BenefitDao dao = new BenefitDao();
		// Sequence 01 in mode P gives two groups, each a list led by a group code: P with the
		// receipt header and its two pay-year details, then D with its one detail.
		ArrayList<ArrayList<Object>> one = dao.searchTrans("25600115", "21684751", "25600110", "01", "P");
		assertEquals(2, one.size());
		assertEquals("P", one.get(0).get(0));
		assertEquals("01", ((IpctranBean) one.get(0).get(1)).getSequence());
		assertEquals(2, ((ArrayList<?>) one.get(0).get(2)).size());
		assertEquals("D", one.get(1).get(0));
		assertEquals(1, ((ArrayList<?>) one.get(1).get(2)).size());
		// Sequence 00 in mode A returns three groups, the third tagged I; sequence 09 matches
		// nothing and gives an empty list.
		ArrayList<ArrayList<Object>> all = dao.searchTrans("25600115", "21684751", "25600110", "00", "A");
		assertEquals(3, all.size());
		assertEquals("I", all.get(2).get(0));
		assertNotNull(all.get(2).get(1));
		assertEquals(0, dao.searchTrans("25600115", "21684751", "25600110", "09", "P").size());
		// searchTransaction groups the period's rows without a receive date or sequence;
		// totalAmount is passed through addnum to drop its padding before comparing with 50.00.
		ArrayList<ArrayList<Object>> period = dao.searchTransaction("25600115", "21684751", "P");
		assertEquals(2, period.size());
		assertEquals(3, period.get(0).size());
		assertEquals("50.00", M.addnum(((DvtranBean) period.get(1).get(1)).getTotalAmount(), "0"));
		// An unknown policy still yields one group here, while searchTrans throws for it.
		assertEquals(1, dao.searchTransaction("25600115", "99999999", "A").size());
		try {
			dao.searchTrans("25600115", "99999999", "25600110", "01", "P");
			fail();
		} catch (Exception e) {
			assertEquals("Not found 'Type of policy' master..", e.getMessage());
		}
	}

	@Test
	public void branchReport() throws Exception {
		// Branch 001 gives one row with reportType 1: pay years 03 and 04 joined as 03,04 and
		// amount 1000.00 + 500.00 = 1500.00; branch 002 gives none.
		Mrecord report = new BenefitDao().prepareAccDateData("001", "", "25600115");
		assertEquals(1, report.fileSize());
		assertTrue(report.first());
		assertEquals("0011", report.get("submitBranch") + report.get("reportType"));
		assertEquals("03,04", report.get("payYear").trim());
		assertEquals(0, M.cmps(report.get("amount"), "1500.00"));
		assertEquals(0, new BenefitDao().prepareAccDateData("002", "", "25600115").fileSize());
		// A T-type receipt at branch 938 with one detail of 100.00.
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "02", "submitBranch",
				"938", "transactionType", "T", "totalAmount", "100.00");
		insert("ipcdetl25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "02", "payYear", "05",
				"amount", "100.00");
		// Branch 000 returns the 938 row with reportType 3 and leaves out the branch 001 row.
		Mrecord head = new BenefitDao().prepareAccDateData("000", "", "25600115");
		assertEquals(1, head.fileSize());
		assertTrue(head.first());
		assertEquals("T9383", head.get("transactionType") + head.get("submitBranch") + head.get("reportType"));
		insert("ipctran25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "03", "submitBranch",
				"938", "transactionType", "B");
		insert("ipcdetl25600115@srvservice", "policyType", "I", "policyNo", "21684751", "receiveDate", "25600110", "sequence", "03", "payYear", "06",
				"amount", "100.00");
		// Report files are named by the call time, so the wait keeps this report's file apart from
		// the previous one.
		tick();
		assertEquals(2, new BenefitDao().prepareAccDateData("000", "", "25600115").fileSize());
		try {
			// A period with no ipctran file throws with a message naming ipcTran.
			new BenefitDao().prepareAccDateData("001", "", "25600130");
			fail();
		} catch (Exception e) {
			assertEquals("เปิดแฟ้มข้อมูลไม่สำเร็จ : ipcTran", e.getMessage());
		}
	}
}
