/*
 * Tests finding and changing the addresses and telephone numbers of the policies and certificates
 * linked to one ID number. The seed links one person through a name to an ordinary policy on
 * contact address 200 and to a mortgage certificate whose address and phones are free text. Two
 * addresses and three phones sit on file. Updates take a list of arrays of policy type, number and
 * certificate number, and errors name the master file that lacked the policy.
 */
package rte.bl.dataaccess.service.titus;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import layout.bean.service.titus.ChangeAddressBean;
import layout.bean.service.titus.ChangeTelephoneBean;
import layout.bean.service.titus.ChangeTelephoneBeanSet;
import layout.bean.service.titus.DetCertBean;
import manit.Mrecord;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.service.DataFolderTest;
import utility.cfile.CFile;

public class AddressAndTelephoneDAOTest extends DataFolderTest {

	@Before
	public void files() throws Exception {
		insert("person@mstperson", "personID", "0000000001", "referenceID", "3100500123456");
		insert("name@mstperson", "nameID", "0000000011", "personID", "0000000001");
		insert("ordmast@mstpolicy", "policyNo", "10000001", "nameID", "0000000011", "contactAddressID", "0000000200");
		insert("cert@mortgage", "policyNo", "0001", "certNo", "00000123", "nameID", "0000000011");
		// Relationship code 1 is reset to 00 by an address change, while code 2 stays as seeded.
		insert("detcert@mortgage", "policyNo", "0001", "certNo", "00000123", "address1", "เดิม", "telephoneNo", "เบอร์บ้าน 021234567",
				"relationshipCode1", "A1", "relationshipCode2", "02");
		CFile.build("certrider@mortgage");
		insert("address@mstperson", "addressID", "0000000100", "address", "99/1 ถนนพหลโยธิน", "tumbon", "103701", "zipCode", "10400");
		insert("address@mstperson", "addressID", "0000000200", "address", "5 ถนนสาทร", "tumbon", "102801", "zipCode", "10120");
		insert("telephone@mstperson", "addressID", "0000000200", "phoneType", "H", "sequence", "1", "phoneNo", "021111111");
		insert("telephone@mstperson", "addressID", "0000000200", "phoneType", "H", "sequence", "2", "phoneNo", "022222222");
		insert("telephone@mstperson", "addressID", "0000000200", "phoneType", "M", "sequence", "1", "phoneNo", "0811111111");
	}

	private static ArrayList<String[]> policies(String[]... entries) {
		// Each array is policy type, policy number and certificate number.
		return new ArrayList<String[]>(Arrays.asList(entries));
	}

	private static String contactAddressID() throws Exception {
		Mrecord m = CFile.opens("ordmast@mstpolicy");
		m.equal("10000001");
		return m.get("contactAddressID");
	}

	@Test
	public void addressesOfAnIDNumber() throws Exception {
		ArrayList<ChangeAddressBean> list = new AddressDAO().searchAllAddress("3100500123456");
		assertEquals(2, list.size());
		assertEquals("O", list.get(0).getPolicyType());
		assertEquals("5 ถนนสาทร", list.get(0).getAddress1());
		assertEquals("102801 10120", list.get(0).getAddress2());
		assertEquals("0000000200", list.get(0).getContactAddressID());
		assertEquals("C", list.get(1).getPolicyType());
		assertEquals("เดิม", list.get(1).getAddress1().trim());
		// The certificate entry reports zip code 00000.
		assertEquals("00000", list.get(1).getZipCode());
		assertEquals(0, new AddressDAO().searchAllAddress("1111111111111").size());
	}

	@Test
	public void changeToAnAddressOnFile() throws Exception {
		AddressDAO dao = new AddressDAO();
		// Empty address text with an existing address ID switches the policy to that address and
		// copies its text into the certificate detail.
		dao.updateAddress("", "", "0000000100", "", "", "", "u1", policies(new String[] { "O", "10000001", "00000000" },
				new String[] { "C", "0001", "00000123" }));
		assertEquals("0000000100", contactAddressID());
		assertEquals("0000000100", dao.getNewAddressID());
		DetCertBean det = new SearchCertMasterDAO().getByDetCert("0001", "00000123");
		assertEquals("99/1 ถนนพหลโยธิน", det.getAddress1().trim());
		assertEquals("103701 10400", det.getAddress2().trim());
		assertEquals("00", det.getRelationshipCode1());
		assertEquals("02", det.getRelationshipCode2());
	}

	@Test
	public void changeToANewAddress() throws Exception {
		AddressDAO dao = new AddressDAO();
		// An address ID not on file, with new text, creates address 201, one above the highest ID
		// 200. The three phones of the old contact address are copied under the new ID, making six
		// rows.
		dao.updateAddress("", "", "0000000999", "1 ถนนสีลม", "102802", "10500", "u1", policies(new String[] { "O", "10000001", "00000000" }));
		assertEquals("0000000201", dao.getNewAddressID());
		assertEquals("0000000201", contactAddressID());
		ArrayList<ChangeAddressBean> list = dao.searchAllAddress("3100500123456");
		assertEquals("1 ถนนสีลม", list.get(0).getAddress1());
		Mrecord tel = CFile.opens("telephone@mstperson");
		assertEquals(6, tel.fileSize());
		assertTrue(tel.equal("0000000201H2"));
		assertEquals("022222222", tel.get("phoneNo").trim());
		dao.updateAddress("", "", "0000000100", "", "", "", "u1", policies(new String[] { "X", "10000001", "0" }, new String[] { "O", "10000001", "0" }));
		assertEquals("0000000201", contactAddressID());
		// A missing indmast row or a seven-digit policy number throws a message naming the number
		// and master file, and the contact address stays unchanged.
		for (String[] policy : new String[][] { { "I", "10000001", "0" }, { "O", "1000000", "0" } }) {
			try {
				dao.updateAddress("", "", "0000000100", "", "", "", "u1", policies(policy));
				fail();
			} catch (Exception e) {
				assertTrue(e.getMessage().contains(policy[1] + " not found in " + (policy[0].equals("I") ? "indmast" : "ordmast")));
			}
		}
		assertEquals("0000000201", contactAddressID());
	}

	@Test
	public void telephonesOfAnIDNumber() throws Exception {
		ArrayList<ChangeTelephoneBeanSet> list = new TelephoneDAO().searchAllTelephone("3100500123456");
		assertEquals(2, list.size());
		// Only the higher-sequence home phone appears, followed by the mobile, so two of the three
		// phone rows show.
		ArrayList<ChangeTelephoneBean> tels = list.get(0).getChangeTelephone();
		assertEquals(2, tels.size());
		assertEquals("022222222", tels.get(0).getPhoneNo().trim());
		assertEquals("M", tels.get(1).getPhoneType());
		assertEquals("C", list.get(1).getPolicyType());
		// The certificate's phone is the raw telephone text of detcert.
		assertEquals("เบอร์บ้าน 021234567", list.get(1).getChangeTelephone().get(0).getPhoneNo().trim());
	}

	private static ArrayList<ChangeTelephoneBean> phones(String... typeNoExt) {
		ArrayList<ChangeTelephoneBean> list = new ArrayList<ChangeTelephoneBean>();
		for (int i = 0; i < typeNoExt.length; i += 3)
			list.add(new ChangeTelephoneBean("", typeNoExt[i], "", typeNoExt[i + 1], typeNoExt[i + 2]));
		return list;
	}

	@Test
	public void replaceTelephones() throws Exception {
		TelephoneDAO dao = new TelephoneDAO();
		// updateTelephone replaces the contact address's phones. Three rows remain, the second
		// home phone gets sequence 2, and the mobile is removed.
		dao.updateTelephone(policies(new String[] { "O", "10000001", "0" }), phones("H", "023333333", "", "H", "024444444", "12", "T", "025555555", ""));
		Mrecord tel = CFile.opens("telephone@mstperson");
		assertEquals(3, tel.fileSize());
		assertTrue(tel.equal("0000000200H2"));
		assertEquals("12", tel.get("extension").trim());
		assertTrue(tel.equal("0000000200T1"));
		assertFalse(tel.equal("0000000200M"));
		// Certificate number 123 reaches detcert 00000123, whose telephone text is rebuilt from
		// the list.
		dao.updateTelephone(policies(new String[] { "C", "0001", "123" }), phones("H", "021234567", "", "M", "0811111111", ""));
		assertEquals("เบอร์บ้าน 021234567, มือถือ 0811111111", new SearchCertMasterDAO().getByDetCert("0001", "00000123").getTelephoneNo().trim());
		insert("unitlink@unitlink", "policyNo", "10000001", "contactAddressID", "0000000200");
		for (String type : new String[] { "O", "L" }) {
			try {
				// A seven-digit number fails for both O and L with a message containing that
				// number.
				dao.updateTelephone(policies(new String[] { type, "1000000", "0" }), phones("H", "021234567", ""));
				fail();
			} catch (Exception e) {
				assertTrue(e.getMessage().contains("1000000"));
			}
		}
		// Type L finds the contact address through the unitlink row and leaves only the new
		// mobile, sequence 1.
		dao.updateTelephone(policies(new String[] { "L", "10000001", "0" }), phones("M", "0899999999", ""));
		assertEquals(1, tel.fileSize());
		assertTrue(tel.equal("0000000200M1"));
	}

	@Test
	public void telephoneText() {
		TelephoneDAO dao = new TelephoneDAO();
		// Each phone becomes its type label, its number and, when present, the extension. Entries
		// are joined by a comma and a space.
		assertEquals("เบอร์บ้าน 021234567 ต่อ 12", dao.convertTelephoneDetail("O", phones("H", "021234567", "12")));
		assertEquals("แฟกซ์ 021, ที่ทำงาน 022  ต่อ 9", dao.convertTelephoneDetail("C", phones("F", "021", "", "T", "022", "9")));
		// An unknown type gives an empty label, leaving a leading space.
		assertEquals(" 0123", dao.convertTelephoneDetail("O", phones("X", "0123", "")));
		// Only the first three phones are kept; the fourth is dropped.
		assertEquals("มือถือ 0811111111, มือถือ 0822222222, มือถือ 0833333333",
				dao.convertTelephoneDetail("C", phones("M", "0811111111", "", "M", "0822222222", "", "M", "0833333333", "", "H", "02", "")));
	}
}
