/*
 * Tests the preparation and storage of re-issue certificate texts against data files held in the
 * per-test folder of DataFolderTest. The fixture loads the shared certificate data and then adds
 * the mortgage policy, beneficiary, sum, application, address, issue and loan rows that
 * PrepareDataReIssue reads, plus an empty change history. prepareTheText checks the derived text
 * fields and the failure for an unknown certificate, and addressFromTheLastChange checks that a
 * recorded address change replaces the application address. storeAndMarkTexts checks
 * ReIssueCertTextDAO's running linker numbers, its per-date reading and the flag update that hides
 * rows without deleting them.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import layout.bean.service.titus.TReIssueCertText;
import layout.bean.service.titus.TReIssueCertTextBean;
import layout.bean.service.titus.TReIssueCertTextSub;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReIssueCertTextTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		// Must run first: the detcert and cert updates below position with equal on key 0001
		// followed by 00000123 and rewrite those records, so they depend on certificates() having
		// created them.
		CertificateAndPersonDAOTest.certificates();
		insert("mortpolicy@mortgage", "policyNo", "0001", "name", "ธนาคารตัวอย่าง", "planName", "คุ้มครองสินเชื่อบ้าน", "bankCode", "002",
				"clPolicyNo", "CL0001");
		Mrecord det = CFile.opens("detcert@mortgage");
		det.equal("000100000123");
		det.set("recName1", "สมหญิง ใจดี");
		det.set("percent1", "33.50");
		det.update();
		Mrecord cert = CFile.opens("cert@mortgage");
		cert.equal("000100000123");
		cert.set("lifeSum", "500000.00");
		cert.update();
		// The application row is linked to the approveloan row through tempPolicyNo T0001 and bank
		// code 002, and it supplies the period, sum and extra premiums behind the sub-record
		// assertions.
		insert("nbapplication@cbranch", "certNo", "00000123", "insuredPeriod", "5", "lifeSA", "500000.00", "birthDate", "25200101",
				"extraLifePremium", "10.00", "extraOtherPremium", "5.50", "tempPolicyNo", "T0001");
		insert("nbaddress@cbranch", "certNo", "00000123", "address1", "99/1 ถนนพหลโยธิน", "address5", "10400");
		insert("policyissue@adc", "certNo", "00000123", "issueDate", "25590101");
		insert("approveloan@cbranch", "bankCode", "002", "tempPolicyNo", "T0001", "markupRate", "1.25");
		// Building talhistchange empty means prepareTheText sees no address change and takes the
		// address from nbaddress, while addressFromTheLastChange fills it first.
		CFile.build("talhistchange@newservice");
	}

	@Test
	public void prepareTheText() throws Exception {
		// The expected transaction date depends on the clock: if the first four characters of
		// sysTime compare at or above "1350" the expectation is the day after 25600907, otherwise
		// 25600907 itself.
		String expectedDate = DateInfo.sysTime(0).substring(0, 4).compareTo("1350") >= 0 ? DateInfo.nextDay("25600907", 1) : "25600907";
		TReIssueCertTextBean bean = new PrepareDataReIssue("25600907", "0001", "00000123").getTReIssueCertTextBean();
		TReIssueCertText mst = bean.getTReIssueCertText();
		TReIssueCertTextSub sub = bean.getTReIssueCertTextSub();
		assertEquals(expectedDate, mst.getTransactionDate());
		// No prefix is inserted in this class, so this value has to come from the records made by
		// the shared certificate fixture.
		assertEquals("นาย", mst.getPrefix());
		assertEquals("99/1 ถนนพหลโยธิน", mst.getAddress1());
		assertEquals("10400", mst.getAddress5());
		assertEquals("CL0001", mst.getPolicyNo());
		// The expected beneficiary differs from the name stored in mortpolicy, so it is not copied
		// from that field.
		assertEquals("ธนาคารกรุงเทพ จำกัด (มหาชน)", mst.getBeneficiary1());
		// detcert holds 33.50 for recName1, but the expectation is 33 in the second slot, with the
		// first slot holding the bank.
		assertEquals("33", mst.getPercenOfbnf2());
		// Worked numbers: insuredPeriod 5 gives 60 months, issue date 25590101 plus five years
		// gives 25640101, and extra premiums 10.00 + 5.50 give 15.50.
		assertEquals("60", sub.getDurationInsMonth());
		assertEquals("25640101", sub.getExpiredDate());
		assertEquals("15.50", sub.getExtraPremium());
		assertEquals("1.25", sub.getMarkupRate().trim());
		assertEquals("4500.00", sub.getReserve1());
		assertEquals("คุ้มครองสินเชื่อบ้าน (0001)", sub.getProductName());
		assertEquals("ธนาคารกรุงเทพ จำกัด (มหาชน)", sub.getBankName());
		// A certificate number with no fixture data must make the constructor itself throw, with a
		// message starting "status 1".
		try {
			new PrepareDataReIssue("25600907", "0001", "00000999");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("status 1"));
		}
	}

	@Test
	public void addressFromTheLastChange() throws Exception {
		// Of the two changes, the 25600920 101500 one is the later, and only it has a matching row
		// in the address file; the expected address fields all come from that row.
		insert("talhistchange@newservice", "policyType", "C", "policyNo", "0001", "certNo", "00000123", "inputDate", "25600910", "inputTime", "090000");
		insert("talhistchange@newservice", "policyType", "C", "policyNo", "0001", "certNo", "00000123", "inputDate", "25600920", "inputTime", "101500");
		insert("taladdr25600930@newservice", "policyNo", "0001", "certNo", "00000123", "transactionDate", "25600920", "transactionTime", "101500",
				"address", "1 ถนนสีลม", "tumbon", "100401", "zipCode", "10500");
		TReIssueCertText mst = new PrepareDataReIssue("25600907", "0001", "00000123").getTReIssueCertTextBean().getTReIssueCertText();
		assertEquals("1 ถนนสีลม", mst.getAddress1());
		assertEquals("100401", mst.getAddress2());
		assertEquals("10", mst.getAddress4());
		assertEquals("10500", mst.getAddress5());
	}

	@Test
	public void storeAndMarkTexts() throws Exception {
		ReIssueCertTextDAO dao = new ReIssueCertTextDAO();
		// On an empty file the linker starts at 000000001; after two inserts it is 000000003, one
		// past the number of stored rows.
		assertEquals("000000001", dao.getLinker());
		for (String cert : new String[] { "00000123", "00000124" }) {
			TReIssueCertTextBean bean = new TReIssueCertTextBean();
			bean.getTReIssueCertText().setTransactionDate("25600907");
			bean.getTReIssueCertText().setFlag("N");
			bean.getTReIssueCertText().setCertNo(cert);
			bean.getTReIssueCertTextSub().setPlanCode("0001");
			dao.insertReIssueCertText(bean);
		}
		assertEquals("000000003", dao.getLinker());
		TReIssueCertTextBean other = new TReIssueCertTextBean();
		other.getTReIssueCertText().setTransactionDate("25600908");
		other.getTReIssueCertText().setFlag("N");
		// This row has a different transaction date and no cert number, so it must not appear in
		// the 25600907 results.
		dao.insertReIssueCertText(other);
		// A fresh DAO sees the same two rows, so the data lives in the file and not in the DAO
		// instance; get(1) being 00000124 shows insertion order is kept.
		assertEquals(2, new ReIssueCertTextDAO().getReIssueCertTextData("25600907").size());
		assertEquals("00000124", dao.getReIssueCertTextData("25600907").get(1).getTReIssueCertText().getCertNo());
		// Flagging hides the 25600907 rows from later reads but leaves the 25600908 row readable,
		// and the file still holds all three records.
		dao.updateFlagReIssueCertText("25600907");
		assertEquals(0, dao.getReIssueCertTextData("25600907").size());
		assertEquals(1, dao.getReIssueCertTextData("25600908").size());
		assertEquals(3, CFile.opens("reissuecerttext@newservice").fileSize());
	}
}
