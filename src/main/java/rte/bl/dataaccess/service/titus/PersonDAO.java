/*
 * Looks up customers through a search service and returns each one as a CustomerBeanSet holding a
 * Name and a Person. The two list searches (by ID card number or by prename, name and surname)
 * read the fifth vector of the search result, decode each element as an Rcert and collect its
 * nameID. They then call searchPersonByNameID once per nameID, which makes two more service calls
 * to build the Name and the Person. Any call with a non-zero status throws an Exception carrying
 * the service's returned value as its message.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.titus.CustomerBeanSet;
import layout.grouplife.mortgage.Rcert;
import layout.master.Rname;
import layout.master.Rperson;
import layout.unitlink.master.Name;
import layout.unitlink.master.Person;

import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.service.ServiceCentralize;

public class PersonDAO {
	/**
	 * Result of the latest list search; each call to either search method overwrites it, while
	 * searchPersonByNameID keeps its results in locals.
	 */
	Result resultGet;
	
	public  ArrayList<CustomerBeanSet> searchPersonByID(String idCard)throws Exception{
		String nameID = "";
		Vector vPerson = new Vector();
		ArrayList<CustomerBeanSet> alCustomer = new ArrayList<CustomerBeanSet>();

		// On success the value is an array of vectors; on failure the value is the error text that
		// is rethrown below.
		resultGet = ServiceCentralize.callSearchRte("rte.search.master.SearchMasterByIDNo", "blmaster", new String[] {idCard}, PublicRte.isRemote());
		if(resultGet.status() != 0)
			throw new Exception((String)resultGet.value());

		Vector[] rt = (Vector[])resultGet.value();
		
		// Only the vector at index 4 is used; each element is a byte array in Rcert layout.
		Vector vmort = rt[4];
		System.out.println("vmort.size() ---> "+ vmort.size());
		
		boolean firstRecord = true;
		
		// collect each nameID once per run of consecutive records
		for (int i = 0 ; i < vmort.size() ;i++){
			
			byte[] rt2 = (byte[])vmort.elementAt(i);
			Rcert rm = new Rcert();
			rm.putBytes(rt2);
			if(firstRecord){
				nameID  = rm.get("nameID");
				vPerson.add(nameID);
				firstRecord = false;
			}else{
				// Only adjacent repeats are dropped, so records with nameIDs A, A, B, A produce A,
				// B, A, and A is looked up and returned twice.
				if(!nameID.equals(rm.get("nameID"))){
					nameID  = rm.get("nameID");
					vPerson.add(nameID);
				}	
			}
				
		}
		// One customer per collected nameID, in record order; if the vector is empty the result is
		// an empty list, and any failed lookup throws and the partial list is lost.
		for(int i=0;i<vPerson.size();i++){
			
			alCustomer.add(searchPersonByNameID((String)vPerson.elementAt(i)));

		}
	
		
		return alCustomer;
		
	}
	
	
	/**
	 * Same steps as searchPersonByID, except that the search is keyed by the three name parts.
	 */
	public  ArrayList<CustomerBeanSet> searchPersonByName(String prename, String name, String surName)throws Exception{
		
		String nameID = "";
		Vector vPerson = new Vector();
		ArrayList<CustomerBeanSet> alCustomer = new ArrayList<CustomerBeanSet>();

		resultGet = ServiceCentralize.callSearchRte("rte.search.master.SearchMasterFromName", "blmaster", new String[] {prename,name,surName}, PublicRte.isRemote());
		if(resultGet.status() != 0)
			throw new Exception((String)resultGet.value());

		Vector[] rt = (Vector[])resultGet.value();
		
		Vector vmort = rt[4];
		System.out.println("vmort.size() ---> "+ vmort.size());
		
		boolean firstRecord = true;
		
		// collect each nameID once per run of consecutive records
		for (int i = 0 ; i < vmort.size() ;i++){
			
			byte[] rt2 = (byte[])vmort.elementAt(i);
			Rcert rm = new Rcert();
			rm.putBytes(rt2);
			if(firstRecord){
				nameID  = rm.get("nameID");
				vPerson.add(nameID);
				firstRecord = false;
			}else{
				if(!nameID.equals(rm.get("nameID"))){
					nameID  = rm.get("nameID");
					vPerson.add(nameID);
				}	
			}
				
		}
		for(int i=0;i<vPerson.size();i++){
			
			alCustomer.add(searchPersonByNameID((String)vPerson.elementAt(i)));

		}
	
		
		return alCustomer;
		
	}

	
	/**
	 * Builds one customer from two lookups on the same nameID: the name record first, then the
	 * person record; a non-zero status from either throws.
	 */
	public  CustomerBeanSet searchPersonByNameID(String nameID) throws Exception{
		
		
		Result result = ServiceCentralize.callSearchRte("rte.search.master.GetNameByNameID", "blmaster", nameID, PublicRte.isRemote());
		System.out.println("GetNameByNameID status is "+result.status());
		if(result.status() != 0)
			throw new Exception((String)result.value());
		
		byte[] rt = (byte[])result.value();
		
		Rname ms = new Rname();
		ms.putBytes(rt);
		
		
		Result result1 = ServiceCentralize.callSearchRte("rte.search.master.SearchPersonByNameID", "blmaster", nameID, PublicRte.isRemote());
		System.out.println("GetNameByNameID status is "+result1.status());
		if(result1.status() != 0)
			throw new Exception((String)result1.value());
		
		byte[] rt1 = (byte[])result1.value();
		
		Rperson rp = new Rperson();
		rp.putBytes(rt1);
		
		
		// Name fields come only from the Rname record and Person fields only from the Rperson
		// record; each carries its own personID and the two are not compared.
		CustomerBeanSet customer = CustomerBeanSet.getInstance();
		
		Name name = Name.newInstance();
		name.setNameID(ms.get("nameID"));
		name.setPersonID(ms.get("personID"));
		name.setPreName(ms.get("preName"));
		name.setFirstName(ms.get("firstName"));
		name.setLastName(ms.get("lastName"));
		name.setStartDate(ms.get("startDate"));
		

		Person person = Person.newInstance();
		person.setPersonID(rp.get("personID"));
		person.setReferenceID(rp.get("referenceID"));
		person.setReferenceType(rp.get("referenceType"));
		person.setBirthDate(rp.get("birthDate"));
		person.setSex(rp.get("sex"));
		person.setCustomerID(rp.get("customerID"));
		person.setBlueCard(rp.get("blueCard"));
		person.setReserve(rp.get("reserve"));
		
		customer.setPerson(person);
		customer.setName(name);
		
		return customer;
	}
	public static void main(String args[])throws Exception{
	}

}
