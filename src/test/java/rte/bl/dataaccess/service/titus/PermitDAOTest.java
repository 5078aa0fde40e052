/*
 * Exercises the permit DAOs that hold change requests awaiting authorization:
 * PermitNameBenefitTAChangeDAO stores a request as an authorization row, a detail row and permit
 * copies of the header, name, beneficiary and document rows, and TReIssueDocPermitDAO keeps
 * reissue requests with six-digit request numbers. request() builds a full request with status W;
 * tests change that status to Y, N, O or P and check how checkCasePermit, the searches, rejection
 * and approval respond. listRequests and approveARequest seed certificates and persons first,
 * since listing reads names from the person master and approval updates the masters.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.PermitAuthorizedBean;
import layout.bean.service.titus.PermitNameBenfBeanSet;
import layout.bean.service.titus.TAlBenefPermitBean;
import layout.bean.service.titus.TReIssueDocPermit;
import layout.bean.service.titus.TSvAuthorizedTransBean;

import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;

public class PermitDAOTest extends DataFolderTest {

	/**
	 * A change request of certificate 0001/cert at date and time, status W.
	 */
	static PermitNameBenfBeanSet request(String cert, String date, String time) {
		// All parts share service type CN, policy 0001, certificate, date and time; the detail
		// also carries a request date and register number, which approveARequest expects to
		// reappear as document date and register number in the approved header.
		PermitNameBenfBeanSet set = PermitNameBenfBeanSet.getInstance();
		TSvAuthorizedTransBean tsva = set.getTSVAuthorized();
		tsva.setServiceType("CN");
		tsva.setPolicyNo("0001");
		tsva.setCertNo(cert);
		tsva.setRequestDate(date);
		tsva.setRequestTime(time);
		tsva.setAuthorizedStatus("W");
		set.getDetailTSvaTrans().setServiceType("CN");
		set.getDetailTSvaTrans().setPolicyNo("0001");
		set.getDetailTSvaTrans().setCertNo(cert);
		set.getDetailTSvaTrans().setRequestDate(date);
		set.getDetailTSvaTrans().setRequestTime(time);
		set.getDetailTSvaTrans().setReqDate("25600110");
		set.getDetailTSvaTrans().setRegisterNo("000042");
		set.getTAlnmbn().setPolicyType("C");
		set.getTAlnmbn().setPolicyNo("0001");
		set.getTAlnmbn().setCertNo(cert);
		set.getTAlnmbn().setTransactionDate(date);
		set.getTAlnmbn().setTransactionTime(time);
		set.getTAlnmbn().setPersonType("P");
		set.getTAlName().setPolicyNo("0001");
		set.getTAlName().setCertNo(cert);
		set.getTAlName().setTransactionDate(date);
		set.getTAlName().setTransactionTime(time);
		set.getTAlName().setPersonType("P");
		set.getTAlName().setSequence("01");
		for (String seq : new String[] { "01", "02" }) {
			TAlBenefPermitBean benf = TAlBenefPermitBean.newInstance();
			benf.setPolicyNo("0001");
			benf.setCertNo(cert);
			benf.setTransactionDate(date);
			benf.setTransactionTime(time);
			benf.setSequence(seq);
			set.getTAlBenf().add(benf);
		}
		set.getTAlDoc().setServiceType("CN");
		set.getTAlDoc().setPolicyNo("0001");
		set.getTAlDoc().setCertNo(cert);
		set.getTAlDoc().setTransactionDate(date);
		set.getTAlDoc().setTransactionTime(time);
		return set;
	}

	private static int size(String file) throws Exception {
		return CFile.openbuild(file).fileSize();
	}

	@Test
	public void recordAndRemoveARequest() throws Exception {
		// The document permit file is built first so its row count below starts from this test's
		// inserts.
		CFile.build("taldocpermit@newservice");
		PermitNameBenefitTAChangeDAO dao = new PermitNameBenefitTAChangeDAO();
		dao.insertPermitChangeName(request("00000123", "25600115", "101500"));
		PermitNameBenfBeanSet second = request("00000124", "25600115", "101500");
		// The second request has a blank name part; after both inserts the name and detail permit
		// files each hold one row.
		second.setTAlName(PermitNameBenfBeanSet.getInstance().getTAlName());
		dao.insertPermitNameBenfSet(second);
		assertEquals(1, size("talnamepermit@newservice"));
		assertEquals(1, size("detailtsvatrans@newservice"));
		try {
			// Repeating the second request must fail, naming the authorization file.
			dao.insertPermitNameBenfSet(second);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert tsvauthorizedtrans@newservice"));
		}
		dao.deleteChangeName("CN", "0001", "00000123", "25600115", "101500");
		// Deleting a certificate with no request does not throw.
		dao.deleteChangeName("CN", "0001", "00000999", "25600115", "101500");
		assertEquals(1, size("talnmbnpermit@newservice"));
		// After deleting the first request its name row is gone, while one header row, two
		// beneficiary rows and one authorization row remain.
		assertEquals(0, size("talnamepermit@newservice"));
		assertEquals(2, size("talbenefpermit@newservice"));
		assertEquals(1, size("tsvauthorizedtrans@newservice"));
		assertEquals(2, size("taldocpermit@newservice"));
	}

	@Test
	public void readARequest() throws Exception {
		CFile.build("taldocpermit@newservice");
		CFile.build("tsvauthorizedtrans@newservice");
		PermitNameBenefitTAChangeDAO dao = new PermitNameBenefitTAChangeDAO();
		// A certificate with no request reports NEW.
		assertEquals("NEW", dao.checkCasePermit("CN", "0001", "00000123"));
		dao.insertPermitNameBenfSet(request("00000123", "25600115", "101500"));
		PermitNameBenfBeanSet y = request("00000123", "25600201", "090000");
		y.getTSVAuthorized().setAuthorizedStatus("Y");
		dao.insertPermitNameBenfSet(y);
		// An exact search by service type, policy, certificate, date and time returns every part,
		// including the detail's register number.
		PermitNameBenfBeanSet exact = dao.searchPermitNameBenfSetFirst("CN", "0001", "00000123", "25600115", "101500");
		assertEquals("W", exact.getTSVAuthorized().getAuthorizedStatus());
		assertEquals("000042", exact.getDetailTSvaTrans().getRegisterNo());
		assertEquals(2, exact.getTAlBenf().size());
		assertEquals("CN", exact.getTAlDoc().getServiceType());
		// A time with no request still returns a set, whose blank name part has policy number 0000
		// rather than being null.
		assertEquals("0000", dao.searchPermitNameBenfSetFirst("CN", "0001", "00000123", "25600115", "101501").getTAlName().getPolicyNo());
		// Without a date, searchPermitFirst returns the pending W request at 101500 rather than
		// the later Y one; an unknown certificate gives a blank set with policy 0000.
		PermitNameBenfBeanSet open = dao.searchPermitFirst("CN", "0001", "00000123");
		assertEquals("101500", open.getTAlnmbn().getTransactionTime());
		assertEquals("01", open.getTAlName().getSequence());
		assertEquals("0000", dao.searchPermitFirst("CN", "0001", "00000124").getTSVAuthorized().getPolicyNo());
		// A pending W request makes the certificate report PERMIT.
		assertEquals("PERMIT", dao.checkCasePermit("CN", "0001", "00000123"));
		// Rejecting with status W leaves PERMIT; only the N status below brings the certificate
		// back to NEW.
		dao.rejectPermitTransaction(request("00000123", "25600115", "101500"));
		assertEquals("PERMIT", dao.checkCasePermit("CN", "0001", "00000123"));
		PermitNameBenfBeanSet rejected = request("00000123", "25600115", "101500");
		rejected.getTSVAuthorized().setAuthorizedStatus("N");
		dao.rejectPermitTransaction(rejected);
		assertEquals("NEW", dao.checkCasePermit("CN", "0001", "00000123"));
		PermitNameBenfBeanSet over = request("00000123", "25600115", "101500");
		over.getTSVAuthorized().setAuthorizedStatus("O");
		// Setting status O through upStatusOverApprove makes the certificate report PERMIT again.
		dao.upStatusOverApprove(over);
		assertEquals("PERMIT", dao.checkCasePermit("CN", "0001", "00000123"));
	}

	@Test
	public void listRequests() throws Exception {
		CertificateAndPersonDAOTest.certificates();
		CFile.build("taldocpermit@newservice");
		PermitNameBenefitTAChangeDAO dao = new PermitNameBenefitTAChangeDAO();
		dao.insertPermitNameBenfSet(request("00000123", "25600115", "101500"));
		PermitNameBenfBeanSet y = request("00000123", "25600201", "090000");
		y.getTSVAuthorized().setAuthorizedStatus("Y");
		dao.insertPermitNameBenfSet(y);
		dao.insertPermitNameBenfSet(request("00000124", "25600116", "090000"));
		dao.insertPermitNameBenfSet(request("00000123", "25600301", "090000"));
		// From 25600115 to 25600218 with status 0 lists the W and Y requests of 00000123 but not
		// the 25600301 one or certificate 00000124, with first names from the person master;
		// status W keeps only the pending request.
		ArrayList<PermitAuthorizedBean> all = dao.searchAllPermitAuthorized("25600115", "25600218", "0001", "00000123", "0");
		assertEquals(2, all.size());
		assertEquals("สมชาย", all.get(0).getFirstName().trim());
		assertEquals("25600201", all.get(1).getRequestDate());
		ArrayList<PermitAuthorizedBean> w = dao.searchAllPermitAuthorized("25600115", "25600218", "0001", "00000123", "W");
		assertEquals(1, w.size());
		assertEquals("101500", w.get(0).getRequestTime());
		// A range starting after both requests returns nothing.
		assertEquals(0, dao.searchAllPermitAuthorized("25600202", "25600218", "0001", "00000123", "0").size());
	}

	@Test
	public void approveARequest() throws Exception {
		CertificateAndPersonDAOTest.certificates();
		CFile.build("taldocpermit@newservice");
		PermitNameBenefitTAChangeDAO dao = new PermitNameBenefitTAChangeDAO();
		dao.insertPermitNameBenfSet(request("00000123", "25600120", "101500"));
		PermitNameBenfBeanSet set = dao.searchPermitNameBenfSetFirst("CN", "0001", "00000123", "25600120", "101500");
		set.getTSVAuthorized().setAuthorizedStatus("Y");
		NameBean name = NameBean.newInstance();
		name.setNameID(CertificateAndPersonDAOTest.N1);
		name.setPersonID("0000000001");
		name.setFirstName("สมศรี");
		CertMasterBeanSet cert = new SearchCertMasterDAO().searchCertMasterByCertNo("0001", "00000123");
		cert.getDetCert().setRecName1("สมศรี ใจดี");
		// Approval copies the request into the change files, where searchFixNameSet finds it with
		// the register number and request date from the detail, writes the name and certificate
		// detail to the masters and returns the certificate to NEW.
		dao.approvePermitTransaction(set, name, cert);
		NameBenfBeanSet approved = new NameBenefitTAChangeDAO().searchFixNameSet("C", "0001", "00000123", "25600120", "101500");
		assertEquals("000042", approved.getTAlnmbn().getRegisterNo());
		assertEquals("25600110", approved.getTAlnmbn().getDocumentDate());
		assertEquals(2, approved.getTAlBenf().size());
		assertEquals("CN", approved.getTAlDoc().getServiceType());
		assertEquals("สมศรี", new PersonDAO().searchPersonByNameID(CertificateAndPersonDAOTest.N1).getName().getFirstName().trim());
		assertEquals("สมศรี ใจดี", new SearchCertMasterDAO().getByDetCert("0001", "00000123").getRecName1().trim());
		assertEquals("NEW", dao.checkCasePermit("CN", "0001", "00000123"));
	}

	@Test
	public void rewriteEveryPart() throws Exception {
		CFile.build("taldocpermit@newservice");
		PermitNameBenefitTAChangeDAO dao = new PermitNameBenefitTAChangeDAO();
		dao.insertPermitNameBenfSet(request("00000123", "25600115", "101500"));
		PermitNameBenfBeanSet set = request("00000123", "25600115", "101500");
		set.getTSVAuthorized().setAuthorizedStatus("P");
		set.getDetailTSvaTrans().setRegisterNo("000043");
		set.getTAlnmbn().setChangeName("1");
		set.getTAlName().setFirstName("สมศรี");
		// Removing the second beneficiary before the update checks that updateNBPermitApprove
		// replaces the stored beneficiary rows rather than adding to them.
		set.getTAlBenf().remove(1);
		dao.updateNBPermitApprove(set);
		PermitNameBenfBeanSet back = dao.searchPermitNameBenfSetFirst("CN", "0001", "00000123", "25600115", "101500");
		assertEquals("P", back.getTSVAuthorized().getAuthorizedStatus());
		assertEquals("000043", back.getDetailTSvaTrans().getRegisterNo());
		assertEquals("1", back.getTAlnmbn().getChangeName());
		assertEquals("สมศรี", back.getTAlName().getFirstName().trim());
		assertEquals(1, back.getTAlBenf().size());
		// The document permit file still holds one row after the rewrite.
		assertEquals(1, size("taldocpermit@newservice"));
	}

	/**
	 * Builds a reissue request for policy 0001 with time fixed at 101500; request number and send
	 * type vary.
	 */
	private static TReIssueDocPermit reissue(String cert, String date, String requestNo, String sendType) {
		TReIssueDocPermit bean = TReIssueDocPermit.newInstance();
		bean.setPolicyNo("0001");
		bean.setCertNo(cert);
		bean.setTransDate(date);
		bean.setTransTime("101500");
		bean.setRequestNo(requestNo);
		bean.setSendType(sendType);
		return bean;
	}

	@Test
	public void reissuePermits() throws Exception {
		TReIssueDocPermitDAO dao = new TReIssueDocPermitDAO();
		// With no requests the next number is 000001; after inserting 000007 and then 000003 it is
		// 000008, one above the highest rather than the last inserted.
		assertEquals("000001", dao.getRequestNo());
		dao.insertReIssueDocPermit(reissue("00000123", "25600115", "000007", "02"));
		dao.insertReIssueDocPermit(reissue("00000124", "25600115", "000003", "01"));
		try {
			dao.insertReIssueDocPermit(reissue("00000124", "25600115", "000003", "01"));
			fail();
		} catch (Exception e) {
			// The duplicate message starts with the key formed from policy, certificate, date and
			// time: 0001 + 00000124 + 25600115 + 101500.
			assertTrue(e.getMessage().startsWith("can't insert 00010000012425600115101500"));
		}
		assertEquals("000008", dao.getRequestNo());
		// The update keyed by the same fields replaces the send type, read back as 03.
		dao.updateReIssueDocPermit(reissue("00000124", "25600115", "000003", "03"));
		assertEquals("03", new TReIssueDocPermitDAO().getReIssueDocPermit("0001", "00000124", "25600115", "101500").getSendType());
		assertNull(dao.getReIssueDocPermit("0001", "00000125", "25600115", "101500"));
	}

	/**
	 * Writes an authorization row for policy 0001 at time 101500 with the given service type and
	 * status.
	 */
	private static void authorization(String service, String cert, String date, String status) throws Exception {
		insert("tsvauthorizedtrans@newservice", "serviceType", service, "policyNo", "0001", "certNo", cert, "requestDate", date, "requestTime",
				"101500", "authorizedStatus", status);
	}

	@Test
	public void approvedReissueRequests() throws Exception {
		TReIssueDocPermitDAO dao = new TReIssueDocPermitDAO();
		dao.insertReIssueDocPermit(reissue("00000123", "25600115", "000001", "02"));
		dao.insertReIssueDocPermit(reissue("00000123", "25600116", "000002", "01"));
		dao.insertReIssueDocPermit(reissue("00000124", "25600120", "000003", "02"));
		authorization("RI", "00000123", "25600115", "Y");
		authorization("RI", "00000123", "25600116", "Y");
		authorization("RI", "00000124", "25600120", "W");
		authorization("RI", "00000124", "25600121", "W");
		authorization("CN", "00000124", "25600120", "W");
		// The first argument selects which approved requests of a certificate are returned: one
		// for R, a list starting with the 25600116 request for X, and none for E.
		assertEquals(1, dao.getDataApprovedByPolicyNo("R", "0001", "00000123").size());
		assertEquals("25600116", dao.getDataApprovedByPolicyNo("X", "0001", "00000123").get(0).getRequestDate());
		assertEquals(0, dao.getDataApprovedByPolicyNo("E", "0001", "00000123").size());
		assertEquals(1, dao.getDataApprovedByDate("R", "25600101", "25600131").size());
		// updateCertByDate returns "1" for a date with a request and "0" for one without; after
		// the 25600120 update the January range lists two requests instead of one.
		assertEquals("1", dao.updateCertByDate("25600120"));
		assertEquals("0", dao.updateCertByDate("25600119"));
		assertEquals(2, dao.getDataApprovedByDate("R", "25600101", "25600131").size());
		assertEquals(1, dao.getDataApprovedByDate("R", "25600116", "25600131").size());
		// Certificate 00000124 has W authorizations, under CN and RI, so checkRequestTitus is true
		// for CN and for an empty service type; 00000123 has only Y authorizations, so RI gives
		// false.
		assertTrue(dao.checkRequestTitus("CN", "0001", "00000124"));
		assertTrue(dao.checkRequestTitus("", "0001", "00000124"));
		assertFalse(dao.checkRequestTitus("RI", "0001", "00000123"));
		// checkOtherRemainTitus is true for 00000124, which has W authorizations, and false for
		// 00000123, whose authorizations are all Y.
		assertTrue(dao.checkOtherRemainTitus("0001", "00000124"));
		assertFalse(dao.checkOtherRemainTitus("0001", "00000123"));
	}
}
