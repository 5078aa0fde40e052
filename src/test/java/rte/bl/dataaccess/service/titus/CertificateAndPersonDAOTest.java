/*
 * Exercises certificate and person lookups against data files seeded by certificates():
 * SearchCertMasterDAO assembles a certificate with its detail row and riders, PersonDAO joins name
 * rows to person rows, and ServiceCentralize.callSearchRte runs named search tasks that report a
 * numeric status and a value. certificates() is public and static so the other DAO tests can seed
 * the same people and certificates before adding their own rows. Each test starts from the rows
 * inserted by the @Before method, and searchTasks sets the rte.remote system property only for its
 * first call.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.CertRiderBean;
import layout.bean.service.titus.CustomerBeanSet;
import manit.rte.Result;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;
import utility.service.ServiceCentralize;

public class CertificateAndPersonDAOTest extends DataFolderTest {

	/**
	 * Name ID shared by the first person's name row and both of that person's policy 0001
	 * certificates; the other test classes reuse it to point at the same name.
	 */
	static final String N1 = "0000000011";

	/**
	 * One person holding two certificates, the first with its detail and two riders, and a second
	 * person with one certificate.
	 */
	public static void certificates() throws Exception {
		// insert takes a data file name followed by alternating field names and values; the second
		// person is given no sex, and its name row no prefix or start date.
		insert("person@mstperson", "personID", "0000000001", "referenceID", "3100500123456", "sex", "M");
		insert("person@mstperson", "personID", "0000000002", "referenceID", "3100500999999");
		insert("name@mstperson", "nameID", N1, "personID", "0000000001", "preName", "001", "firstName", "สมชาย", "lastName", "ใจดี",
				"startDate", "25590101");
		insert("name@mstperson", "nameID", "0000000012", "personID", "0000000002", "firstName", "สมหญิง", "lastName", "ใจดี");
		// Both certificates under policy 0001 refer to the same name ID, so a search by that ID
		// returns two sets; only 00000123 gets a detail row and riders.
		insert("cert@mortgage", "policyNo", "0001", "certNo", "00000123", "nameID", N1);
		insert("cert@mortgage", "policyNo", "0001", "certNo", "00000124", "nameID", N1);
		insert("cert@mortgage", "policyNo", "0002", "certNo", "00000001", "nameID", "0000000012");
		insert("detcert@mortgage", "policyNo", "0001", "certNo", "00000123", "address1", "99/1 ถนนพหลโยธิน", "relationshipCode1", "01");
		// Riders are inserted E1 then B1, yet certificateByNumber expects B1 first, so the rider
		// list does not come back in insertion order.
		insert("certrider@mortgage", "policyNo", "0001", "certNo", "00000123", "riderType", "E1");
		insert("certrider@mortgage", "policyNo", "0001", "certNo", "00000123", "riderType", "B1");
		insert("certrider@mortgage", "policyNo", "0001", "certNo", "00000124", "riderType", "B1");
	}

	@Before
	public void files() throws Exception {
		certificates();
	}

	@Test
	public void certificateByNumber() throws Exception {
		CertMasterBeanSet set = new SearchCertMasterDAO().searchCertMasterByCertNo("0001", "00000123");
		assertEquals(N1, set.getCert().getNameID());
		assertEquals("01", set.getDetCert().getRelationshipCode1());
		ArrayList<CertRiderBean> riders = set.getCertRider();
		assertEquals(2, riders.size());
		assertEquals("B1", riders.get(0).getRiderType());
		// An unknown certificate still yields a set rather than null: its certificate and detail
		// are null and its rider list is empty, not null.
		CertMasterBeanSet none = new SearchCertMasterDAO().searchCertMasterByCertNo("0001", "99999999");
		assertNull(none.getCert());
		assertNull(none.getDetCert());
		assertEquals(0, none.getCertRider().size());
	}

	@Test
	public void certificatesOfANameID() throws Exception {
		// Expects the two certificates ordered by number, each carrying only its own riders;
		// 00000124 has no detail row, so its detail is null.
		ArrayList<CertMasterBeanSet> list = new SearchCertMasterDAO().searchCertMasterByNameID(N1);
		assertEquals(2, list.size());
		assertEquals("00000123", list.get(0).getCert().getCertNo());
		assertEquals(2, list.get(0).getCertRider().size());
		assertEquals("00000124", list.get(1).getCert().getCertNo());
		assertNull(list.get(1).getDetCert());
		assertEquals(0, list.get(1).getCertRider().size());
		// An unknown name ID gives an empty list rather than an exception.
		assertEquals(0, new SearchCertMasterDAO().searchCertMasterByNameID("0000000099").size());
	}

	@Test
	public void updateCertificate() throws Exception {
		SearchCertMasterDAO dao = new SearchCertMasterDAO();
		CertMasterBeanSet set = dao.searchCertMasterByCertNo("0001", "00000123");
		set.getDetCert().setAddress1("1 ถนนสีลม");
		set.getCert().setStatCer("S");
		CertRiderBean rider = CertRiderBean.newInstance();
		rider.setPolicyNo("0001");
		rider.setCertNo("00000123");
		rider.setRiderType("P1");
		// The new rider is only appended to the in-memory list; re-reading three riders afterwards
		// shows updateCertMaster stores list entries that are not yet in the rider file.
		set.getCertRider().add(rider);
		dao.updateCertMaster(set);
		CertMasterBeanSet back = new SearchCertMasterDAO().searchCertMasterByCertNo("0001", "00000123");
		assertEquals("1 ถนนสีลม", back.getDetCert().getAddress1().trim());
		assertEquals("S", back.getCert().getStatCer());
		assertEquals(3, back.getCertRider().size());
		// Changing the certificate number and clearing the riders before a second update must not
		// create certificate 00000999, which getByCert reports as null.
		set.getCert().setCertNo("00000999");
		set.getCertRider().clear();
		dao.updateCertMaster(set);
		assertNull(new SearchCertMasterDAO().getByCert("0001", "00000999"));
		SearchCertMasterDAO.main(new String[] { "0001", "00000123" });
		// Seven rows is the three seeded certificates plus the four riders present after the first
		// update (three seeded and P1), so the combined count is unchanged by the second update
		// and by main.
		assertEquals(7, CFile.opens("certrider@mortgage").fileSize() + CFile.opens("cert@mortgage").fileSize());
	}

	@Test
	public void customersByIDAndName() throws Exception {
		ArrayList<CustomerBeanSet> byID = new PersonDAO().searchPersonByID("3100500123456");
		assertEquals(1, byID.size());
		assertEquals("สมชาย", byID.get(0).getName().getFirstName().trim());
		assertEquals("M", byID.get(0).getPerson().getSex());
		assertEquals(0, new PersonDAO().searchPersonByID("1111111111111").size());
		// The name search takes prefix, first name and last name; both people share the last name,
		// so the first name selects the second person, while prefix 002 does not match the first
		// person's 001 and finds nobody.
		ArrayList<CustomerBeanSet> byName = new PersonDAO().searchPersonByName("", "สมหญิง", "ใจดี");
		assertEquals(1, byName.size());
		assertEquals("3100500999999", byName.get(0).getPerson().getReferenceID());
		assertEquals(0, new PersonDAO().searchPersonByName("002", "สมชาย", "ใจดี").size());
	}

	@Test
	public void customerByNameID() throws Exception {
		CustomerBeanSet customer = new PersonDAO().searchPersonByNameID(N1);
		assertEquals("25590101", customer.getName().getStartDate());
		assertEquals("3100500123456", customer.getPerson().getReferenceID());
		// Unlike the list searches, a missing name ID throws, and the message must contain the ID.
		try {
			new PersonDAO().searchPersonByNameID("0000000099");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("0000000099"));
		}
	}

	@Test
	public void searchTasks() throws Exception {
		// The property is cleared in finally so later calls and tests run without it, even if an
		// assertion fails.
		System.setProperty("rte.remote", "true");
		try {
			// For the seeded ID number the task returns status 0 and an array of five Vectors, the
			// fifth holding two entries and the first none.
			Result r = ServiceCentralize.callSearchRte("rte.search.master.SearchMasterByIDNo", "blmaster", new String[] { "3100500123456" }, true);
			assertEquals(0, r.status());
			Vector[] v = (Vector[]) r.value();
			assertEquals(5, v.length);
			assertEquals(2, v[4].size());
			assertEquals(0, v[0].size());
		} finally {
			System.clearProperty("rte.remote");
		}
		// A blank ID number gives status 2, distinct from the status 1 below.
		Result bad = ServiceCentralize.callSearchRte("rte.search.master.SearchMasterByIDNo", "blmaster", new String[] { " " }, false);
		assertEquals(2, bad.status());
		Result person = ServiceCentralize.callSearchRte("rte.search.master.SearchPersonByNameID", "blmaster", "0000000012", false);
		assertEquals(0, person.status());
		assertTrue(person.value() instanceof byte[]);
		// A name row whose person ID has no person row gives status 1.
		insert("name@mstperson", "nameID", "0000000013", "personID", "0000000003");
		assertEquals(1, ServiceCentralize.callSearchRte("rte.search.master.SearchPersonByNameID", "blmaster", "0000000013", false).status());
		// An empty name ID gives a nonzero status with a String value.
		Result missing = ServiceCentralize.callSearchRte("rte.search.master.GetNameByNameID", "blmaster", "", false);
		assertTrue(missing.status() != 0 && missing.value() instanceof String);
	}
}
