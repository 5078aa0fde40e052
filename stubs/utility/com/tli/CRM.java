/*
 * Stand-in for the company's customer library (utility.com.tli): a customer's contact address and
 * telephones, read from the record files.
 */
package utility.com.tli;

import java.util.ArrayList;

import layout.unitlink.master.Address;
import layout.unitlink.master.Telephone;

import manit.Masic;
import manit.Mrecord;

public class CRM {

	/**
	 * The contact address and telephones of a customer.
	 */
	public static class Customer {

		private final Address address = Address.newInstance();
		private final ArrayList<Telephone> telephone = new ArrayList<Telephone>();

		public Address getAddress() {
			return address;
		}

		public ArrayList<Telephone> getTelephone() {
			return telephone;
		}
	}

	/**
	 * The address record of contactAddressID, blank when it is not on file, and every telephone
	 * row of that address in key order.
	 */
	public static Customer getCustomer(String nameID, String contactAddressID) throws Exception {
		Customer customer = new Customer();
		Mrecord address = Masic.opens("address@mstperson");
		if (address != null && address.equal(contactAddressID)) {
			customer.address.setAddressID(address.get("addressID"));
			customer.address.setAddress(address.get("address"));
			customer.address.setTumbon(address.get("tumbon"));
			customer.address.setZipCode(address.get("zipCode"));
		}
		Mrecord tel = Masic.opens("telephone@mstperson");
		for (boolean have = tel != null && tel.equal(contactAddressID); have && tel.get("addressID").equals(contactAddressID); have = tel.next()) {
			Telephone t = Telephone.newInstance();
			t.setAddressID(tel.get("addressID"));
			t.setPhoneType(tel.get("phoneType"));
			t.setSequence(tel.get("sequence"));
			t.setPhoneNo(tel.get("phoneNo"));
			t.setExtension(tel.get("extension"));
			customer.telephone.add(t);
		}
		return customer;
	}
}
