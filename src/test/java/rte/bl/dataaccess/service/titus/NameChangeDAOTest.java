/*
 * Exercises the name and beneficiary change DAOs, which spread one change over a header, name,
 * beneficiary and document row in dated data files such as talnmbn25600115@newservice, plus one
 * row in the shared talhistchange history file. change() builds a complete change for certificate
 * ML30/cert; each test writes it through ChangeNameAndBenfDAO, NameBenefitTAChangeDAO, TAlDocDAO
 * or TChgEffectiveDateDAO, then checks what the searches return and how many rows each file holds.
 * Inserting the same key twice is expected to throw a message starting "can't insert" and the file
 * name. storeAChangeAndUpdateTheMasters and branchReport also seed the certificate and person
 * files, since they read or update those masters.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.RptChgNameBenfBean;
import layout.bean.service.titus.TAlBenfBean;
import layout.bean.service.titus.TAlDocBean;
import layout.bean.service.titus.TChgEffectiveDate;
import layout.bean.service.titus.TAlHistChangeBean;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;

public class NameChangeDAOTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		// The history file is rebuilt before every test, so the history row counts below refer to
		// rows written by the current test.
		CFile.build("talhistchange@newservice");
	}

	/**
	 * A change of certificate ML30/cert at date and time: header, name, two beneficiaries,
	 * document and history.
	 */
	static NameBenfBeanSet change(String cert, String date, String time) {
		// Every part is given the same policy, certificate, date and time so the DAOs can match
		// them as one change; the history part carries them as input date and time.
		NameBenfBeanSet set = NameBenfBeanSet.getInstance();
		set.getTAlnmbn().setPolicyType("C");
		set.getTAlnmbn().setPolicyNo("ML30");
		set.getTAlnmbn().setCertNo(cert);
		set.getTAlnmbn().setTransactionDate(date);
		set.getTAlnmbn().setTransactionTime(time);
		set.getTAlnmbn().setPersonType("P");
		set.getTAlnmbn().setSubmitBranch("898");
		set.getTAlnmbn().setChangeName("1");
		set.getTAlName().setPolicyNo("ML30");
		set.getTAlName().setCertNo(cert);
		set.getTAlName().setTransactionDate(date);
		set.getTAlName().setTransactionTime(time);
		set.getTAlName().setPersonType("P");
		set.getTAlName().setSequence("01");
		set.getTAlName().setFirstName("สมศรี");
		// Two beneficiaries with sequences 01 and 02; the searches below expect both back as a
		// list of two.
		for (String seq : new String[] { "01", "02" }) {
			TAlBenfBean benf = TAlBenfBean.newInstance();
			benf.setPolicyNo("ML30");
			benf.setCertNo(cert);
			benf.setTransactionDate(date);
			benf.setTransactionTime(time);
			benf.setSequence(seq);
			set.getTAlBenf().add(benf);
		}
		set.getTAlDoc().setServiceType("CN");
		set.getTAlDoc().setPolicyNo("ML30");
		set.getTAlDoc().setCertNo(cert);
		set.getTAlDoc().setTransactionDate(date);
		set.getTAlDoc().setTransactionTime(time);
		set.getTAlHistChange().setPolicyType("C");
		set.getTAlHistChange().setPolicyNo("ML30");
		set.getTAlHistChange().setCertNo(cert);
		set.getTAlHistChange().setInputDate(date);
		set.getTAlHistChange().setInputTime(time);
		set.getTAlHistChange().setPersonType("P");
		return set;
	}

	private static int size(String file) throws Exception {
		// Used as well for files a test may never write, such as the name file checked after the
		// blank-name insert, where the expected count is 0.
		return CFile.openbuild(file).fileSize();
	}

	@Test
	public void recordReadAndRemoveAChange() throws Exception {
		ChangeNameAndBenfDAO dao = new ChangeNameAndBenfDAO();
		dao.insertChangeName(change("00036600", "25600110", "090000"));
		dao.insertChangeName(change("00036611", "25600115", "101500"));
		try {
			// Repeating the second change with the same key must fail and name the header file for
			// that date.
			dao.insertChangeName(change("00036611", "25600115", "101500"));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert talnmbn25600115@newservice"));
		}
		// Search keys are policy, certificate, date and time; a time one second off gives a set
		// with null header and name and no beneficiaries rather than null.
		NameBenfBeanSet set = dao.searchByCertNo("ML30", "00036611", "25600115", "101500");
		assertEquals("101500", set.getTAlnmbn().getTransactionTime());
		assertEquals("สมศรี", set.getTAlName().getFirstName().trim());
		assertEquals(2, set.getTAlBenf().size());
		assertEquals("25600115", set.getTAlHistChange().getInputDate());
		NameBenfBeanSet none = dao.searchByCertNo("ML30", "00036611", "25600115", "101501");
		assertNull(none.getTAlnmbn());
		assertNull(none.getTAlName());
		assertEquals(0, none.getTAlBenf().size());
		// The history file holds a row for each of the two changes, so one row left after this
		// delete shows it removes the history row as well.
		dao.deleteChangeName("ML30", "00036611", "25600115", "101500");
		assertEquals(1, size("talnmbn25600115@newservice"));
		assertEquals(1, size("talname25600115@newservice"));
		assertEquals(2, size("talbenf25600115@newservice"));
		assertEquals(1, size("talhistchange@newservice"));
	}

	@Test
	public void recordReadAndRemoveThroughTA() throws Exception {
		NameBenefitTAChangeDAO dao = new NameBenefitTAChangeDAO();
		NameBenfBeanSet first = change("00036611", "25600115", "101500");
		dao.insertChangeName(first);
		dao.insertChangeName(change("00036611", "25600115", "143000"));
		// The document is stored separately through TAlDocDAO so that searchFixNameSet below can
		// return it with the change.
		new TAlDocDAO().insertTAlDoc(first.getTAlDoc());
		NameBenfBeanSet empty = change("00036611", "25600116", "090000");
		// Replaces the name part with a fresh blank bean; the count that follows expects no name
		// row to be written for it.
		empty.setTAlName(NameBenfBeanSet.getInstance().getTAlName());
		dao.insertChangeName(empty);
		assertEquals(0, size("talname25600130@newservice"));
		NameBenfBeanSet set = dao.searchByCertNo("ML30", "00036611", "25600115", "101500");
		assertEquals("P", set.getTAlnmbn().getPersonType());
		assertEquals("01", set.getTAlName().getSequence());
		assertEquals(2, set.getTAlBenf().size());
		assertEquals("101500", set.getTAlHistChange().getInputTime());
		// searchFixNameSet also takes the policy type and returns the document; a time with no
		// change gives null, unlike searchByCertNo.
		NameBenfBeanSet fix = dao.searchFixNameSet("C", "ML30", "00036611", "25600115", "101500");
		assertEquals("CN", fix.getTAlDoc().getServiceType());
		assertEquals(2, fix.getTAlBenf().size());
		assertNull(dao.searchFixNameSet("C", "ML30", "00036611", "25600115", "101501"));
		// Without a time, searchNameBenfBeanSet returns the latest change on that date, 143000
		// rather than 101500; a date without changes gives null.
		assertEquals("143000", dao.searchNameBenfBeanSet("C", "ML30", "00036611", "25600115").getTAlnmbn().getTransactionTime());
		assertNull(dao.searchNameBenfBeanSet("C", "ML30", "00036611", "25600114"));
		assertEquals(2, dao.pushTransNameBenfBeanSet("C", "ML30", "00036611", "25600115").size());
		// This delete takes a service type first; afterwards the header and beneficiary files keep
		// only the 143000 change and the document file is empty.
		dao.deleteChangeName("CN", "ML30", "00036611", "25600115", "101500");
		assertEquals(1, size("talnmbn25600115@newservice"));
		assertEquals(2, size("talbenf25600115@newservice"));
		assertEquals(0, size("taldoc25600115@newservice"));
		TAlHistChangeBean hist = first.getTAlHistChange();
		hist.setInputTime("111111");
		// The first move with the new input time succeeds; repeating it with the same key must
		// fail and name the history file.
		dao.moveHistChange(hist);
		try {
			dao.moveHistChange(hist);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("can't insert talhistchange@newservice"));
		}
	}

	@Test
	public void storeAChangeAndUpdateTheMasters() throws Exception {
		// Seeds certificates and persons because pushNameBenfBeanSet writes the name and
		// certificate detail back to those masters.
		CertificateAndPersonDAOTest.certificates();
		CertMasterBeanSet cert = new SearchCertMasterDAO().searchCertMasterByCertNo("0001", "00000123");
		cert.getDetCert().setRecName1("สมศรี ใจดี");
		NameBean name = NameBean.newInstance();
		name.setNameID(CertificateAndPersonDAOTest.N1);
		name.setPersonID("0000000001");
		name.setFirstName("สมศรี");
		NameBenfBeanSet set = change("00036611", "25600115", "101500");
		// A blank document part leaves the document file empty, while the history and name files
		// each get one row.
		set.setTAlDoc(NameBenfBeanSet.getInstance().getTAlDoc());
		new NameBenefitTAChangeDAO().pushNameBenfBeanSet(set, name, cert);
		assertEquals(1, size("talhistchange@newservice"));
		assertEquals(1, size("talname25600115@newservice"));
		assertEquals(0, size("taldoc25600115@newservice"));
		assertEquals("สมศรี", new PersonDAO().searchPersonByNameID(CertificateAndPersonDAOTest.N1).getName().getFirstName().trim());
		assertEquals("สมศรี ใจดี", new SearchCertMasterDAO().getByDetCert("0001", "00000123").getRecName1().trim());
	}

	@Test
	public void branchReport() throws Exception {
		CertificateAndPersonDAOTest.certificates();
		NameBenefitTAChangeDAO dao = new NameBenefitTAChangeDAO();
		// Three changes: one on 00000124 changing the name at 25600115, one on 00000123 changing
		// only the beneficiary at 25600110, and one at branch 899 under policy 0002.
		NameBenfBeanSet later = change("00000124", "25600115", "101500");
		later.getTAlnmbn().setPolicyNo("0001");
		NameBenfBeanSet earlier = change("00000123", "25600110", "090000");
		earlier.getTAlnmbn().setPolicyNo("0001");
		earlier.getTAlnmbn().setChangeName("");
		earlier.getTAlnmbn().setChangeBenefit("1");
		NameBenfBeanSet other = change("00000001", "25600115", "080000");
		other.getTAlnmbn().setPolicyNo("0002");
		other.getTAlnmbn().setSubmitBranch("899");
		for (NameBenfBeanSet set : new NameBenfBeanSet[] { later, earlier, other })
			dao.insertChangeName(set);
		// Report for date 25600115 and branch 898; with false only that day's change is listed,
		// its flags shown as "/" for "1" and " " when unset, and the first name taken from the
		// person master through the certificate.
		ArrayList<RptChgNameBenfBean> day = new NameBenefitTAChangeDAO().reportChangeNameBenf("25600115", "898", false);
		assertEquals(1, day.size());
		assertEquals("/", day.get(0).getChangeName());
		assertEquals(" ", day.get(0).getChangeBenefit());
		assertEquals("สมชาย", day.get(0).getFirstName().trim());
		// With true the earlier 25600110 change is included too and listed first; branch 897 has
		// no changes, so the list is empty.
		ArrayList<RptChgNameBenfBean> all = new NameBenefitTAChangeDAO().reportChangeNameBenf("25600115", "898", true);
		assertEquals(2, all.size());
		assertEquals("00000123", all.get(0).getCertNo());
		assertEquals("/", all.get(0).getChangeBenefit());
		assertEquals(0, new NameBenefitTAChangeDAO().reportChangeNameBenf("25600115", "897", true).size());
	}

	/**
	 * The timeout fails the test if the transaction scan runs longer than ten seconds.
	 */
	@Test(timeout = 10000)
	public void transactionsOfACertificate() throws Exception {
		NameBenefitTAChangeDAO dao = new NameBenefitTAChangeDAO();
		dao.insertChangeName(change("00036611", "25600115", "101500"));
		dao.insertChangeName(change("00036611", "25600110", "090000"));
		new TAlDocDAO().insertTAlDoc(change("00036611", "25600110", "090000").getTAlDoc());
		// Collects both changes of the certificate oldest first; the 25600115 change has no
		// document row, so its document comes back with policy number 0000 rather than null.
		ArrayList<NameBenfBeanSet> list = new TransNameBenefitTAChangeDAO().peekTransApprove("", "ML30", "00036611", "25600115");
		assertEquals(2, list.size());
		assertEquals("25600110", list.get(0).getTAlDoc().getTransactionDate());
		assertEquals("0000", list.get(1).getTAlDoc().getPolicyNo());
		assertEquals("01", list.get(1).getTAlName().getSequence());
		assertEquals(0, new TransNameBenefitTAChangeDAO().peekTransApprove("", "ML30", "00036612", "25600115").size());
		// A second header row under the same key with person type S raises the count to three,
		// while the latest-time search still returns the 101500 change.
		insert("talnmbn25600115@newservice", "policyType", "C", "policyNo", "ML30", "certNo", "00036611", "transactionDate", "25600115",
				"transactionTime", "101500", "personType", "S");
		assertEquals(3, new TransNameBenefitTAChangeDAO().peekTransApprove("", "ML30", "00036611", "25600115").size());
		assertEquals("101500", dao.searchNameBenfBeanSet("C", "ML30", "00036611", "25600115").getTAlnmbn().getTransactionTime());
		// TAChangeHistDAO reads the 25600110 change with its document and both beneficiaries; a
		// date with no change gives null.
		NameBenfBeanSet hist = new TAChangeHistDAO().searchNameBenfBeanSet("C", "ML30", "00036611", "25600110");
		assertEquals("CN", hist.getTAlDoc().getServiceType());
		assertEquals(2, hist.getTAlBenf().size());
		assertNull(new TAChangeHistDAO().searchNameBenfBeanSet("C", "ML30", "00036611", "25600111"));
	}

	@Test
	public void documentRows() throws Exception {
		TAlDocDAO dao = new TAlDocDAO();
		TAlDocBean doc = change("00036611", "25600120", "101500").getTAlDoc();
		dao.insertTAlDoc(doc);
		try {
			dao.insertTAlDoc(doc);
			fail();
		} catch (Exception e) {
			// The duplicate insert is expected to name the taldoc25600130 file, and that same file
			// holds the single row after save and update.
			assertTrue(e.getMessage().startsWith("can't insert taldoc25600130@newservice"));
		}
		assertNotNull(dao.searchData("CN", "ML30", "00036611", "25600120", "101500"));
		assertNull(dao.searchData("CN", "ML30", "00036611", "25600120", "101501"));
		dao.saveTAlDoc(doc);
		dao.updateTAlDoc(doc);
		assertEquals(1, size("taldoc25600130@newservice"));
		dao.deleteTAlDoc("CN", "ML30", "00036611", "25600120", "101500");
		// Deleting a row that is already gone does not throw.
		dao.deleteTAlDoc("CN", "ML30", "00036611", "25600120", "101500");
		assertNull(dao.searchData("CN", "ML30", "00036611", "25600120", "101500"));
	}

	/**
	 * Builds effective-date rows that all share certificate ML30/00036611 and transaction date
	 * 25600101, differing only in time and effective date.
	 */
	private static TChgEffectiveDate effective(String time, String effectiveDate) {
		TChgEffectiveDate bean = TChgEffectiveDate.newInstance();
		bean.setPolicyNo("ML30");
		bean.setCertNo("00036611");
		bean.setTransactionDate("25600101");
		bean.setTransactionTime(time);
		bean.setEffectiveDate(effectiveDate);
		return bean;
	}

	@Test
	public void effectiveDates() throws Exception {
		CFile.build("thischgeffective@newservice");
		// The constructor takes a 14-character date-time string; afterwards the
		// tchgeffective25600115 file is expected to exist.
		TChgEffectiveDateDAO dao = new TChgEffectiveDateDAO("25600101093000");
		assertTrue(CFile.isFileExist("tchgeffective25600115@newservice"));
		dao.insertChgEffectiveDate(effective("090000", "25600201"));
		dao.insertChgEffectiveDate(effective("100000", "25600301"));
		// The lookup by policy and certificate returns the most recently inserted row, with
		// effective date 25600301.
		assertEquals("25600301", dao.getTChgEffectiveDate("ML30", "00036611").getEffectiveDate());
		assertNull(dao.getTChgEffectiveDate("ML30", "00036612"));
		Mrecord hist = CFile.opens("thischgeffective@newservice");
		// The history key is policy, certificate, transaction date and time joined, here ML30 +
		// 00036611 + 25600101 + 090000, which finds the first row's effective date 25600201.
		assertTrue(hist.equal("ML300003661125600101090000"));
		assertEquals("25600201", hist.get("effectiveDate"));
		dao.deleteChgEffectiveDate(effective("100000", "25600301"));
		dao.deleteChgEffectiveDate(effective("100000", "25600301"));
		assertNull(dao.getTChgEffectiveDate("ML30", "00036611"));
		// Deleting twice does not throw; the current row is gone and the history file holds two
		// rows.
		assertEquals(2, hist.fileSize());
		for (String effectiveDate : new String[] { "25600401", "25600402", "25600403" })
			dao.insertChgEffectiveDate(effective("110000", effectiveDate));
		// Three inserts under the same key take the history file from two rows to four.
		assertEquals(4, hist.fileSize());
		TAlHistChangeBean change = change("00036611", "25600120", "101500").getTAlHistChange();
		dao.insertHistChange(change);
		change.setInputTime("111111");
		// A second history insert with a new input time keeps one row per certificate, and
		// getChgHistory returns the later time 111111.
		dao.insertHistChange(change);
		assertEquals(1, size("talhistchange@newservice"));
		assertEquals("111111", dao.getChgHistory("ML30", "00036611").getInputTime());
		assertNull(dao.getChgHistory("ML30", "00036612"));
	}
}
