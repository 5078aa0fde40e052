/*
 * Tests several small DAOs over CFile data files, each in a fresh JUnit temporary folder that the
 * manit.data property points to before every test. Each test covers one DAO: inserts,
 * duplicate-key failures, keyed and listed searches, updates and deletes. The tests pin down how
 * each DAO behaves on missing keys, duplicates and missing files, which differs from one DAO to
 * the next: some return null, some an empty bean, some throw and some overwrite.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.titus.DetailTSvaTransBean;
import layout.bean.service.titus.MortPolicyBean;
import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.SvRejectReasonBean;
import layout.bean.service.titus.TAlDocPermitBean;
import layout.bean.service.titus.TReceiverDetailBean;
import layout.bean.service.titus.TSvAuthorizedTransBean;
import layout.bean.service.titus.TitusReasonBean;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utility.cfile.CFile;

public class ServiceFilesDAOTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void data() {
		// Set before each test so every CFile open or build resolves inside that test's own empty
		// folder; without it the tests would touch the default data location.
		System.setProperty("manit.data", tmp.getRoot().getPath());
	}

	private static TitusReasonBean reason(String type, String code) {
		TitusReasonBean bean = TitusReasonBean.newInstance();
		bean.setType(type);
		bean.setCode(code);
		bean.setDescription("reason " + code);
		return bean;
	}

	@Test
	public void titusReasons() throws Exception {
		// Inserting before the file exists is expected not to throw; the later insert of the same
		// 01/001 key succeeding shows that row is not in the file once openbuild has run.
		new TitusReasonDAO().insert(reason("01", "001"));
		CFile.openbuild("titusreason@newservice");
		TitusReasonDAO dao = new TitusReasonDAO();
		dao.insert(reason("02", "001"));
		dao.insert(reason("01", "002"));
		dao.insert(reason("01", "001"));
		try {
			dao.insert(reason("01", "001"));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can not insert titusreason@newservice"));
		}
		// Descriptions come back padded to the field width, hence trim.
		assertEquals("reason 002", dao.searchByKey("01", "002").getDescription().trim());
		assertNull(dao.searchByKey("01", "009"));
		// Type 01 lists codes in key order: 001 comes first although 002 was inserted before it.
		ArrayList<TitusReasonBean> list = dao.searchAllByType("01");
		assertEquals(2, list.size());
		assertEquals("001", list.get(0).getCode());
		assertEquals(0, dao.searchAllByType("03").size());
		// Deleting a key that is not there, 01/009, is expected to pass silently.
		dao.delete("01", "001");
		dao.delete("01", "009");
		assertNull(dao.searchByKey("01", "001"));
		assertEquals(1, dao.searchAllByType("01").size());
	}

	@Test
	public void rejectReasonsAndMortgagePolicies() throws Exception {
		Mrecord m = CFile.openbuild("svrejectreason@srvservice");
		// An empty file gives an empty list, not null.
		assertEquals(0, new SvRejectReasonDAO().searchRejectReasonALL().size());
		for (String code : new String[] { "002", "001" }) {
			m.set("reasonCode", code);
			m.set("description", "reject " + code);
			m.insert();
		}
		ArrayList<SvRejectReasonBean> all = new SvRejectReasonDAO().searchRejectReasonALL();
		assertEquals(2, all.size());
		// Rows were inserted as 002 then 001, yet the list starts with 001, so it follows key
		// order.
		assertEquals("001", all.get(0).getReasonCode());
		Mrecord mp = CFile.openbuild("mortpolicy@mortgage");
		mp.set("policyNo", "0001");
		mp.set("name", "ธนาคาร");
		mp.set("planName", "คุ้มครองสินเชื่อ");
		mp.insert();
		MortPolicyBean bean = new MortPolicyDAO().searchByPolicyNo("0001");
		assertEquals("คุ้มครองสินเชื่อ", bean.getPlanName().trim());
		// A missing policy yields null rather than an empty bean.
		assertNull(new MortPolicyDAO().searchByPolicyNo("0002"));
	}

	@Test
	public void receiverDetails() throws Exception {
		TReceiverDetailDAO dao = new TReceiverDetailDAO();
		// No file is built in this test, so constructing the DAO alone is expected to create
		// treceiverdetail.
		assertTrue(CFile.isFileExist("treceiverdetail@newservice"));
		TReceiverDetailBean bean = TReceiverDetailBean.newInstance();
		bean.setServiceType("SR");
		bean.setPolicyNo("0001");
		bean.setCertNo("00000001");
		bean.setTransactionDate("25600115");
		bean.setTransactionTime("093000");
		bean.setReceiverName("สมชาย");
		dao.insertTReceiver(bean);
		try {
			dao.insertTReceiver(bean);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert"));
		}
		assertEquals("สมชาย", new TReceiverDetailDAO().searchTReceiver("SR", "0001", "00000001", "25600115", "093000").getReceiverName().trim());
		// The lookup needs all five key parts: changing only the time by one second finds nothing.
		assertNull(dao.searchTReceiver("SR", "0001", "00000001", "25600115", "093001"));
	}

	@Test
	public void documentPermits() throws Exception {
		TAlDocPermitDAO dao = new TAlDocPermitDAO();
		TAlDocPermitBean bean = TAlDocPermitBean.newInstance();
		bean.setServiceType("CN");
		bean.setPolicyNo("0001");
		bean.setCertNo("00000001");
		bean.setTransactionDate("25600115");
		bean.setTransactionTime("093000");
		dao.insertTAlDocPermit(bean);
		assertEquals("093000", dao.searchData("CN", "0001", "00000001", "25600115", "093000").getTransactionTime());
		assertNull(dao.searchData("CN", "0001", "00000001", "25600116", "093000"));
		// Updating an existing key rewrites it, while updating with the new date 25600116 adds a
		// second record, so update also inserts when the key is missing.
		dao.updateTAlDocPermit(bean);
		bean.setTransactionDate("25600116");
		dao.updateTAlDocPermit(bean);
		assertEquals(2, CFile.opens("taldocpermit@newservice").fileSize());
		dao.deleteTAlDocPermit("CN", "0001", "00000001", "25600115", "093000");
		// A second delete of the same key must not throw.
		dao.deleteTAlDocPermit("CN", "0001", "00000001", "25600115", "093000");
		assertNull(dao.searchData("CN", "0001", "00000001", "25600115", "093000"));
		assertNotNull(dao.searchData("CN", "0001", "00000001", "25600116", "093000"));
	}

	private static TSvAuthorizedTransBean request(String date, String time, String status, String transactionDate) {
		TSvAuthorizedTransBean bean = TSvAuthorizedTransBean.newInstance();
		bean.setServiceType("CN");
		bean.setPolicyNo("0001");
		bean.setCertNo("00000001");
		bean.setRequestDate(date);
		bean.setRequestTime(time);
		bean.setAuthorizedStatus(status);
		bean.setTransactionDate(transactionDate);
		return bean;
	}

	@Test
	public void authorizedRequests() throws Exception {
		TSvAuthorizedTransDAO dao = new TSvAuthorizedTransDAO();
		// The summary is NONE with no rows, PASS once a Y row exists, and STOP after a W row is
		// added.
		assertEquals("NONE", dao.searchByPolicyCertNo("CN", "0001", "00000001"));
		dao.insertTSvAuthoried(request("25600110", "090000", "Y", "25600111"));
		assertEquals("PASS", dao.searchByPolicyCertNo("CN", "0001", "00000001"));
		// With only an approved row, the result is an empty bean whose request date is
		// zero-filled, not null.
		assertEquals("00000000", dao.searchLastRequestPermit("CN", "0001", "00000001").getRequestDate());
		dao.insertTSvAuthoried(request("25600112", "100000", "W", ""));
		try {
			dao.insertTSvAuthoried(request("25600112", "100000", "W", ""));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert"));
		}
		dao.insertTSvAuthoried(request("25600101", "080000", "P", ""));
		TSvAuthorizedTransBean other = request("25600101", "080000", "W", "");
		other.setPolicyNo("0002");
		dao.insertTSvAuthoried(other);
		// The W row of 25600112 is returned over the earlier P row of 25600101 and over the row of
		// policy 0002.
		assertEquals("25600112", dao.searchLastRequestPermit("CN", "0001", "00000001").getRequestDate());
		assertEquals("STOP", dao.searchByPolicyCertNo("CN", "0001", "00000001"));
		assertEquals("W", dao.searchData("CN", "0001", "00000001", "25600112", "100000").getAuthorizedStatus());
		assertNull(dao.searchData("CN", "0001", "00000001", "25600112", "100001"));
		dao.updateTSvAuthoried(request("25600112", "100000", "Y", "25600113"));
		dao.updateTSvAuthoried(request("25600101", "080000", "Y", ""));
		assertEquals("Y", new TSvAuthorizedTransDAO().searchData("CN", "0001", "00000001", "25600112", "100000").getAuthorizedStatus());
		// Setting both pending rows to Y does not bring the summary back to PASS.
		assertEquals("STOP", dao.searchByPolicyCertNo("CN", "0001", "00000001"));
	}

	@Test
	public void requestMemos() throws Exception {
		DetailTSvaTransDAO dao = new DetailTSvaTransDAO();
		DetailTSvaTransBean bean = DetailTSvaTransBean.newInstance();
		// A bean with no key fields set is ignored, and the file is not even created.
		dao.insertDetailTSvaTrans(bean);
		assertFalse(CFile.isFileExist("detailtsvatrans@newservice"));
		bean.setServiceType("CN");
		bean.setPolicyNo("0001");
		bean.setCertNo("00000001");
		bean.setRequestDate("25600112");
		bean.setRequestTime("100000");
		bean.setRegisterNo("000001");
		dao.insertDetailTSvaTrans(bean);
		bean.setRegisterNo("000002");
		// Inserting an existing key again overwrites it rather than failing, so register number
		// 000002 is read back.
		dao.insertDetailTSvaTrans(bean);
		assertEquals("000002", dao.searchDetailTSvaTrans("CN", "0001", "00000001", "25600112", "100000").getRegisterNo());
		// A missing key yields an empty bean whose policy number is zero-filled.
		assertEquals("0000", dao.searchDetailTSvaTrans("CN", "0001", "00000001", "25600112", "100001").getPolicyNo());
	}

	private static NameBean name(String nameID, String firstName) {
		NameBean bean = NameBean.newInstance();
		bean.setNameID(nameID);
		bean.setFirstName(firstName);
		return bean;
	}

	@Test
	public void names() throws Exception {
		CFile.openbuild("name@mstperson");
		NameDAO dao = new NameDAO();
		dao.insertName(name("0000000001", "สมชาย"));
		// The same name ID twice overwrites: the file keeps one record holding the second first
		// name.
		dao.insertName(name("0000000001", "สมหญิง"));
		Mrecord m = CFile.opens("name@mstperson");
		assertEquals(1, m.fileSize());
		assertTrue(m.equal("0000000001"));
		assertEquals("สมหญิง", m.get("firstName").trim());
		dao.insertName(name("0000000003", "สมศรี"));
		// updateName moves the record from the old bean's ID to the new one; the old key
		// disappears.
		dao.updateName(name("0000000001", ""), name("0000000002", "สมปอง"));
		assertFalse(m.equal("0000000001"));
		assertTrue(m.equal("0000000002"));
		try {
			// Moving onto an ID that already exists, 0000000003, is expected to throw.
			dao.updateName(name("0000000002", ""), name("0000000003", ""));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't update name@mstperson"));
		}
	}
}
