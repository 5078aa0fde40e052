/*
 * Tests recording, reading, correcting, cancelling and reporting changes of address, telephone and
 * e-mail for mortgage certificates, plus the e-mail file and its history. The change helper builds
 * one full change set for policy 0001, and tests adjust single fields to reach edge cases. Rows
 * are stored in files named after the accounting period of the transaction date. Deleting a change
 * copies its rows into history files prefixed with this.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;

import layout.bean.service.titus.AddTelBeanSet;
import layout.bean.service.titus.EmailBean;
import layout.bean.service.titus.RptChgAddTelMailBean;
import layout.bean.service.titus.TAlTelBean;
import manit.Mrecord;

import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

public class AddTelMailChangeDAOTest extends DataFolderTest {

	/**
	 * The system date serves both as an input date and as the expected stamp on e-mail history
	 * rows.
	 */
	static final String TODAY = DateInfo.sysDate();

	/**
	 * A change of address, telephone and e-mail of certificate 0001/cert at date and time.
	 */
	static AddTelBeanSet change(String cert, String date, String time, String branch) {
		AddTelBeanSet set = AddTelBeanSet.getInstance();
		set.getTAlHistChange().setPolicyType("C");
		set.getTAlHistChange().setPolicyNo("0001");
		set.getTAlHistChange().setCertNo(cert);
		set.getTAlHistChange().setInputDate(date);
		set.getTAlHistChange().setInputTime(time);
		set.getTAlHistChange().setPersonType("P");
		set.getTAlate().setPolicyType("C");
		set.getTAlate().setPolicyNo("0001");
		set.getTAlate().setCertNo(cert);
		set.getTAlate().setTransactionDate(date);
		set.getTAlate().setTransactionTime(time);
		set.getTAlate().setPersonType("P");
		set.getTAlate().setChangeAddress("Y");
		set.getTAlate().setChangeTelephone("Y");
		set.getTAlate().setChangeMail("Y");
		set.getTAlate().setSubmitBranch(branch);
		set.getTAlAddr().setPolicyNo("0001");
		set.getTAlAddr().setCertNo(cert);
		set.getTAlAddr().setTransactionDate(date);
		set.getTAlAddr().setTransactionTime(time);
		set.getTAlAddr().setOldAddress1("เดิม");
		set.getTAlAddr().setAddress("1 ถนนสีลม");
		// Each change carries exactly one mobile phone; twoPhones adds a home phone.
		TAlTelBean tel = TAlTelBean.newInstance();
		tel.setPolicyNo("0001");
		tel.setCertNo(cert);
		tel.setTransactionDate(date);
		tel.setTransactionTime(time);
		tel.setPhoneType("M");
		tel.setPhoneNo("0811111111");
		set.getTAlTel().add(tel);
		set.getTAlMail().setPolicyNo("0001");
		set.getTAlMail().setCertNo(cert);
		set.getTAlMail().setTransactionDate(date);
		set.getTAlMail().setTransactionTime(time);
		set.getTAlMail().setOldEmail("a@b.c");
		set.getTAlMail().setNewEmail("x@y.z");
		return set;
	}

	/**
	 * The change of {@link #change} with a home phone beside the mobile.
	 */
	static AddTelBeanSet twoPhones(String cert, String date, String time) {
		AddTelBeanSet set = change(cert, date, time, "898");
		// The home phone comes from a second change set rather than from the mobile already in
		// set.
		TAlTelBean home = change(cert, date, time, "898").getTAlTel().get(0);
		home.setPhoneType("H");
		set.getTAlTel().add(home);
		return set;
	}

	private static int size(String file) throws Exception {
		// openbuild lets a file that was never written still be counted.
		return CFile.openbuild(file).fileSize();
	}

	@Test
	public void recordAndReadAChange() throws Exception {
		ChangeAddTelMailDAO dao = ChangeAddTelMailDAO.getInstance();
		// A history row for another policy sits beside the change and is not returned by
		// searchByCertNo.
		insert("talhistchange@newservice", "policyType", "C", "policyNo", "0000", "certNo", "00000001", "inputDate", TODAY, "personType", "P");
		dao.insert(change("00000123", TODAY, "101500", "898"));
		// Inserting the same change twice still leaves a single telephone row for the certificate.
		dao.insert(change("00000123", TODAY, "101500", "898"));
		AddTelBeanSet set = dao.searchByCertNo("0001", "00000123");
		assertEquals("101500", set.getTAlHistChange().getInputTime());
		assertEquals("898", set.getTAlate().getSubmitBranch());
		assertEquals("1 ถนนสีลม", set.getTAlAddr().getAddress().trim());
		assertEquals(1, set.getTAlTel().size());
		assertEquals("x@y.z", set.getTAlMail().getNewEmail().trim());
		// An unknown certificate gives a set whose single beans are null and whose phone list is
		// empty, not a null set.
		AddTelBeanSet none = dao.searchByCertNo("0001", "00000124");
		assertNull(none.getTAlHistChange());
		assertNull(none.getTAlate());
		assertNull(none.getTAlAddr());
		assertEquals(0, none.getTAlTel().size());
		AddTelBeanSet skipped = change("00000125", "25600120", "090000", "898");
		// With address policy number 0 and a null mail bean, the period's address and mail files
		// stay empty. searchAllTransactionDate still returns an address bean whose policy number
		// reads 0000.
		skipped.getTAlAddr().setPolicyNo("0");
		skipped.setTAlMail(null);
		dao.insert(skipped);
		assertEquals(0, size("taladdr25600130@newservice"));
		assertEquals(0, size("talmail25600130@newservice"));
		ArrayList<AddTelBeanSet> list = dao.searchAllTransactionDate("0001", "00000125", "25600120");
		assertEquals(1, list.size());
		assertEquals("0000", list.get(0).getTAlAddr().getPolicyNo());
		assertEquals("0811111111", list.get(0).getTAlTel().get(0).getPhoneNo().trim());
		// With twoPhones, both phone rows are stored.
		dao.insert(twoPhones("00000126", TODAY, "101500"));
		assertEquals(2, dao.searchByCertNo("0001", "00000126").getTAlTel().size());
	}

	@Test
	public void correctAndCancelAChange() throws Exception {
		ChangeAddTelMailDAO dao = ChangeAddTelMailDAO.getInstance();
		dao.insert(twoPhones("00000123", "25600120", "101500"));
		dao.insert(change("00000124", "25600120", "101500", "898"));
		AddTelBeanSet set = change("00000123", "25600120", "101500", "898");
		set.getTAlAddr().setAddress("2 ถนนสาทร");
		// updateAddr replaces the address of the matching certificate and transaction date, as
		// read back through getAddr.
		dao.updateAddr(set);
		assertEquals("2 ถนนสาทร", dao.getAddr("0001", "00000123", "25600120").getAddress().trim());
		// Deleting certificate 00000123's change leaves 00000124's row in each period file.
		// History gets one row per file, except two for telephones.
		dao.delete("0001", "00000123", "25600120", "101500");
		// Period file names use the accounting period that AccDateInfo.checkAccDate derives from
		// the transaction date.
		String period = AccDateInfo.checkAccDate("25600120");
		for (String file : new String[] { "talate", "taladdr", "taltel", "talmail" }) {
			assertEquals(file, 1, size(file + period + "@newservice"));
			assertEquals(file, file.equals("taltel") ? 2 : 1, size("this" + file + "@newservice"));
		}
		Mrecord histAddr = CFile.opens("thistaladdr@newservice");
		assertTrue(histAddr.first());
		// History keeps the corrected address, not the one first inserted.
		assertEquals("2 ถนนสาทร", histAddr.get("address").trim());
		// A second delete of the same change adds nothing to history and does not throw.
		dao.delete("0001", "00000123", "25600120", "101500");
		assertEquals(1, size("thistalate@newservice"));
	}

	@Test
	public void branchReport() throws Exception {
		// The certificate seed from the other test supplies the first name shown in the report.
		CertificateAndPersonDAOTest.certificates();
		ChangeAddTelMailDAO dao = ChangeAddTelMailDAO.getInstance();
		// In the report, a changed item is marked with a slash and an unchanged one with a space,
		// so this phone-only change shows a blank address.
		AddTelBeanSet phoneOnly = change("00000124", "25600120", "090000", "898");
		phoneOnly.getTAlate().setChangeAddress("N");
		phoneOnly.getTAlate().setChangeMail("N");
		dao.insert(phoneOnly);
		dao.insert(change("00000123", "25600118", "101500", "898"));
		AddTelBeanSet other = change("00000001", "25600120", "080000", "899");
		// Branch 899 and policy 0002 keep this change out of branch 898's report.
		other.getTAlate().setPolicyNo("0002");
		dao.insert(other);
		// false limits the report to the given date. true also includes the earlier change, which
		// sorts first.
		ArrayList<RptChgAddTelMailBean> day = dao.reportChangeAddTelMail("25600120", "898", false);
		assertEquals(1, day.size());
		assertEquals(" ", day.get(0).getAddress());
		assertEquals("/", day.get(0).getTelephone());
		assertEquals("สมชาย", day.get(0).getFirstName().trim());
		ArrayList<RptChgAddTelMailBean> all = dao.reportChangeAddTelMail("25600120", "898", true);
		assertEquals(2, all.size());
		assertEquals("00000123", all.get(0).getCertNo());
		assertEquals("/", all.get(0).getEmail());
	}

	private static EmailBean email(String address) {
		EmailBean bean = EmailBean.newInstance();
		bean.setPolicyNo("0001");
		bean.setCertNo("00000123");
		bean.setEmail(address);
		return bean;
	}

	@Test
	public void emails() throws Exception {
		new EmailDAO().insert(email("a@b.c"));
		assertEquals(0, size("email@newservice"));
		EmailDAO dao = new EmailDAO();
		// A second insert for the same certificate replaces the current address and copies the
		// previous one into histemail, dated today.
		dao.insert(email("a@b.c"));
		dao.insert(email("x@y.z"));
		assertEquals("x@y.z", dao.searchByCertNo("0001", "00000123").getEmail().trim());
		assertNull(dao.searchByCertNo("0001", "00000124"));
		Mrecord hist = CFile.opens("histemail@newservice");
		assertTrue(hist.first());
		assertEquals("a@b.c", hist.get("email").trim());
		assertEquals(TODAY, hist.get("transactionDate"));
		ChangeAddTelMailDAO.getInstance().insert(change("00000123", "25600120", "101500", "898"));
		// Deleting the change restores the old address taken from the change's mail row and writes
		// the replaced address to history under the change's key.
		dao.delete("0001", "00000123", "25600120", "101500");
		assertEquals("a@b.c", dao.searchByCertNo("0001", "00000123").getEmail().trim());
		assertTrue(hist.equal("0001000001232560012010150"));
		assertEquals("x@y.z", hist.get("email").trim());
		try {
			// Deleting the same change again throws a hist email lastError message.
			dao.delete("0001", "00000123", "25600120", "101500");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("hist email lastError"));
		}
		AddTelBeanSet created = change("00000123", "25600121", "101500", "898");
		// With an empty old e-mail the change created the address, so deleting it leaves no
		// current row and the lookup returns null.
		created.getTAlMail().setOldEmail("");
		ChangeAddTelMailDAO.getInstance().insert(created);
		dao.delete("0001", "00000123", "25600121", "101500");
		assertNull(dao.searchByCertNo("0001", "00000123"));
	}
}
