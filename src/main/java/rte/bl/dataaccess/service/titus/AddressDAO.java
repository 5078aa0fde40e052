/*
 * Changes the contact address of a customer's policies and mortgage certificates, and lists the
 * current addresses of every policy held under one ID number. updateAddress reuses the given
 * address ID if the address file already holds it, or requests a new one through getNewID. It then
 * rewrites each listed policy's contact address ID and, for certificates, the address lines in the
 * certificate master. When a new ID was issued, telephone records are also copied from each
 * policy's old contact address ID to the new one. searchAllAddress runs a master search by ID
 * number and turns every returned record into a ChangeAddressBean. getNewAddressID returns the ID
 * that the last updateAddress call settled on.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.ChangeAddressBean;
import layout.bean.service.titus.DetCertBean;
import layout.grouplife.mortgage.Rcert;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.unitlink.master.Address;
import layout.universal.Runiversallife;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.address.AddressFnc;
import utility.com.tli.CRM;
import utility.personnel.contactpoint.ContactPointFnc;
import utility.rteutility.LocalTask;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class AddressDAO {
	/**
	 * Address ID chosen by the most recent updateAddress call: either the caller's ID or one
	 * issued by getNewID.
	 */
	private String newAddressID = "";
	private Mrecord addrFile = null;
	private Mrecord telFile = null;
	/**
	 * True only when updateAddress had to issue a new ID; this is what triggers the telephone copy
	 * for each policy.
	 */
	private boolean newAddress = false;
	
    /**
     * Each polArr entry is {policyType, policyNo, certNo}. The address text arguments only matter
     * when addrID is not found; otherwise they are replaced by the stored values. Remote task
     * failures are thrown as exceptions, and later entries are then left unprocessed.
     */
    public void updateAddress(String pol_cert, String polType, String addrID, String newAddr, String tumbon,String zipCode, String usrID, ArrayList<String[]> polArr) throws Exception {
    	String policyNo = "";
    	String certNo = "";
    	
    	Vector contactChange = new Vector();
    	Object[] changeArg = null;
    	Result r = null;
    	
    	addrFile = Masic.opens("address@mstperson");
    	telFile = Masic.opens("telephone@mstperson");
    	
    	this.newAddressID = addrID;
    	this.newAddress = false;
    	// Looks up addrID as a key in the address file. On a hit, the stored address, tumbon and
    	// zip code overwrite the arguments, so the certificate lines built later match the stored
    	// record.
    	if (!addrFile.equal(newAddressID)) {
    		//ADDRESS DOES NOT EXIST --> GET NEW ID
    		newAddressID = getNewID(newAddr ,tumbon,zipCode);
    		newAddress = true;
    	} else {
    		newAddr = addrFile.get("address");
    		tumbon = addrFile.get("tumbon");
    		zipCode = addrFile.get("zipCode");
    	}
    
	System.out.println("------------------------ update master data ----------------------------");
	
	System.out.println("polArr size = "+polArr.size());
	System.out.println("address = "+newAddr);
	System.out.println("tumbon = "+tumbon);
	System.out.println("zipCode = "+zipCode);
	System.out.println("newAddressID = "+newAddressID);
	
	for (String[] s : polArr) {
	
    	String policyType = s[0]; 
    	policyNo = s[1];
    	certNo = s[2];
    	
    	String fileName = "";
    	// Default contact address ID. Type C never reads one from a policy file, so it keeps this
    	// value.
    	String contactAddressID = M.clears('0',10);
    	switch (policyType) {
    	case "I":
    		fileName = "indmast@mstpolicy";
    		break;
    	case "O":
    		fileName = "ordmast@mstpolicy";
    		break;
    	case "W":
    		fileName = "whlmast@mstpolicy";
    		break;
    	case "L":
    		fileName = "unitlink@unitlink";
    		break;
    	case "U":
    		fileName = "universallife@universal";
    		break;
    	case "C":
    		fileName = "cert@mortgage";
    		break;
    	// An unrecognised type ends the whole method, not just this entry, so any entries after it
    	// are neither updated nor copied.
    	default :
    		return;
    	}
    	
		System.out.println("newAddress = "+newAddress);
		System.out.println("policyType = "+policyType+", policyNo = "+policyNo+", certNo = "+certNo);

    	// Phones are copied only when a new address ID was issued; with a reused ID the policy
    	// just points at an address that already has its phones.
    	if (newAddress) {
    		//MOVE PHONE NO FROM OLD ADDRESSID TO NEW ADDRESSID
    		//GET CONTACT ADDRESS ID FROM POLICY
    		//USE POLICY FILE ACCORDING TO POLICY TYPE
    		switch (policyType) {
    		case "I":
    		case "O":
    		case "W":
    		case "L":
    		case "U":
        		System.out.println("filename = "+fileName);
        		Mrecord polFile = Masic.opens(fileName);
        		System.out.println("policyNo = "+policyNo);
        		if (polFile.equal(policyNo)) {
    				System.out.println("FOUND");
    				contactAddressID = polFile.get("contactAddressID");
    			}
    			break;
    		default :
    			break;	
    		}
    		System.out.println("contactAddressID = "+contactAddressID);
    		
			// Skips the copy when no contact address ID was read from the policy file.
			if (M.cmps(contactAddressID, "0") != 0) {	
				int phoneCount = 0;
				String phoneType = "";
				String sequence = "";
				//FOR COUNT PHONE NUMBER
				boolean found = telFile.equalGreat(contactAddressID);
				while (found && telFile.get("addressID").equals(contactAddressID)) {
					System.out.println("phoneType = "+telFile.get("phoneType")+", phoneNo = "+telFile.get("phoneNo"));
					if (phoneCount==0) {
						phoneType = telFile.get("phoneType");
						sequence = telFile.get("sequence");
					}
					phoneCount++;
					found = telFile.next();
				}
				System.out.println("count = "+phoneCount);
				//FOR EACH PHONE NUMBER
				for (int j=0; j<phoneCount; j++) {
					found = telFile.equalGreat(contactAddressID+phoneType+sequence);
					while (found && telFile.get("addressID").equals(contactAddressID)) {
						telFile.set("addressID", newAddressID);
						telFile.set("phoneType", telFile.get("phoneType"));
						telFile.set("sequence", telFile.get("sequence"));
						telFile.set("phoneNo", telFile.get("phoneNo"));
						telFile.set("extension", telFile.get("extension"));
						telFile.insert();
						phoneType = telFile.get("phoneType");
						sequence = telFile.get("sequence");
						found = telFile.next();
					}
				}	
			}
		}
    	//UPDATE ADDRESSID IN POLICY MASTER
    	if (!policyType.equals("C")) {
			contactChange = new Vector();
			contactChange.addElement(new String[] {"contactAddressID",newAddressID});
			// The task descriptor is the remote service name, the task class and its arguments:
			// the file, a key spec using policyNo as both bounds, action "U", the field changes,
			// the user and "A".
			changeArg = new Object[] {
							"searchmaster",
							"rte.search.master.log.ProcessMasterAndLog",
							new Object[] {fileName
										,new String[] {policyType,policyNo,policyNo,"C"}
										,"U"
										,contactChange
										,usrID
										,"A"
										}};
			// Runs the same task either on the remote server or in-process, depending on the
			// deployment mode.
			if (PublicRte.isRemote()) 
				r = (new RemoteTask((String) changeArg[0]).exec((String) changeArg[1], (Object[]) changeArg[2]));
			else 
				r = LocalTask.exec((String) changeArg[1], (Object[]) changeArg[2]);
				
			// Status -1 or 1 raises a fixed localized message, and 2 raises the task's own message
			// text. Any other status continues to the contact point update.
			switch (r.status()) {
		
			case -1:
			case 1:
				throw new Exception(M.stou("เกิดความผิดพลาดกรุณาติดต่อศูนย์คอมฯ"));
           
			case 2:
				throw new Exception(r.value().toString());
				   		
			} // End of switch.
			// Records the new address ID in the contact point data. Only the policy number,
			// upper-cased type, user and address ID are filled; the other slots are empty.
			ContactPointFnc.changeContact(new String[] {policyNo, policyType.toUpperCase(), usrID, newAddressID,"","","",""});
    		}
		
		if (!policyType.equals("C")) {
		
			}else{
				// Certificates are updated by rewriting the address text in the certificate master
				// instead of storing an ID.
				System.out.println("-----------------------------------------");
				System.out.println("update cert master dao");
				SearchCertMasterDAO searchCertMaster = new SearchCertMasterDAO();
				CertMasterBeanSet certMasterBeanSet = searchCertMaster.searchCertMasterByCertNo(policyNo,certNo);
				DetCertBean detCert = certMasterBeanSet.getDetCert();
				// Splits the address, tumbon and zip code into the two address lines the
				// certificate record holds.
				String[] str = AddressFnc.format2LineAddress(newAddr, tumbon, zipCode);
				detCert.setAddress1(str[0]);
				detCert.setAddress2(str[1]);
				System.out.println(detCert.getAddress1());
				System.out.println(detCert.getAddress2());
				
				// Relationship codes that are not numeric are replaced with "00" before the record
				// is written back.
				if (!M.numeric(detCert.getRelationshipCode1()))
					detCert.setRelationshipCode1("00");
				if (!M.numeric(detCert.getRelationshipCode2()))
					detCert.setRelationshipCode2("00");
				if (!M.numeric(detCert.getRelationshipCode3()))
					detCert.setRelationshipCode3("00");
				
				certMasterBeanSet.setDetCert(detCert);
				
				searchCertMaster.updateCertMaster(certMasterBeanSet);
			}
		}
	}

    /**
     * Only meaningful after updateAddress has run; before that it returns the empty string.
     */
    public String getNewAddressID() {
    	return this.newAddressID;
    }
    
    
    /**
     * Requests a new address ID from the master search service, passing tag "A", the address parts
     * and today's date.
     */
    public String getNewID(String add1, String tumbon, String zipCode) throws Exception {
    	Object[] changeArg = {"searchmaster"
    						,"rte.search.master.GetNewID"
    						,new String[] {"A",add1, tumbon, zipCode, DateInfo.sysDate()}};
    	
    	Result r = null;
    	if (PublicRte.isRemote()) 
    		r = (new RemoteTask((String) changeArg[0]).exec((String) changeArg[1], (String[]) changeArg[2]));
    	else 
    		r = LocalTask.exec((String) changeArg[1], (String[]) changeArg[2]);

    	// Status 0 returns the issued ID, -1 or 1 throws the generic message, and 2 throws the
    	// service's message.
    	switch (r.status()) {
		
		case -1:
		case 1:
			throw new Exception(M.stou("เกิดความผิดพลาดกรุณาติดต่อศูนย์คอมฯ"));
	           
		case 0:
			return (String) r.value();
	           
		case 2:
			throw new Exception(r.value().toString());
			   		
		}
	// Reached only for a status not handled above; the caller then receives this all-zero ID.
	return "0000000000";
    }

    /**
     * Returns one bean per policy or certificate found for idNo. If the search status is not 0,
     * the list comes back empty without an exception.
     */
    public ArrayList<ChangeAddressBean> searchAllAddress(String idNo) throws Exception {
    	ArrayList<ChangeAddressBean> abl = new ArrayList<ChangeAddressBean>();
    	Address address = null;
    	
       	Object[] changeArg = {"searchmaster"
    			 			,"rte.search.master.SearchMasterByIDNo"
    			 			,new String[] {idNo}};
    	Vector[] vAll = null;
    	
    	Result r = null;
    	if (PublicRte.isRemote()) 
    		r = (new RemoteTask((String) changeArg[0]).exec((String) changeArg[1], (String[]) changeArg[2]));
    	else 
    		r = LocalTask.exec((String) changeArg[1], (String[]) changeArg[2]);

    	switch (r.status()) {
		case -1:   
			break;
		case 0:
			// The result is an array of record lists whose position identifies the master: 0
			// ordinary, 1 industrial, 2 whole life, 3 universal life, 4 certificate. Positions
			// beyond 4 are ignored.
			vAll = (Vector[]) r.value();
			for (int idx = 0; idx<vAll.length; idx++) {
				Vector v = vAll[idx];
				switch (idx) {
				
					case 0:	//RORDMAST
						for (int i=0; i < v.size(); i++) {
							Rordmast rpol = new Rordmast();
							rpol.putBytes((byte[]) v.get(i));
							System.out.println("policyNo = "+rpol.get("policyNo"));
							// The current address is fetched from the customer service using the
							// policy's name ID and contact address ID, not read from the address
							// file.
							address = CRM.getCustomer(rpol.get("nameID"),
													rpol.get("contactAddressID")).getAddress();
  							String[] str = AddressFnc.format2LineAddress(address.getAddress(),address.getTumbon() , address.getZipCode());
  							abl.add(new ChangeAddressBean("O",rpol.get("policyNo"),
  											M.clears('0',8),
											address.getAddress(),address.getTumbon(),
											address.getZipCode(),str[0],str[1],rpol.get("contactAddressID")));
						}			
						break;
					case 1: //RINDMAST
						for (int i=0; i < v.size(); i++) {
							Rindmast rpol = new Rindmast();
							rpol.putBytes((byte[]) v.get(i));
							System.out.println("policyNo = "+rpol.get("policyNo"));
							address = CRM.getCustomer(rpol.get("nameID"),
													rpol.get("contactAddressID")).getAddress();
  							String[] str = AddressFnc.format2LineAddress(address.getAddress(),address.getTumbon() , address.getZipCode());
  							abl.add(new ChangeAddressBean("I",rpol.get("policyNo"),
  											M.clears('0',8),
  											address.getAddress(),address.getTumbon(),
  											address.getZipCode(),str[0],str[1],rpol.get("contactAddressID")));
						}		
						break;
					case 2: //RWHLMAST
						for (int i=0; i < v.size(); i++) {
							Rwhlmast rpol = new Rwhlmast();
							rpol.putBytes((byte[]) v.get(i));
							System.out.println("policyNo = "+rpol.get("policyNo"));
							address = CRM.getCustomer(rpol.get("nameID"),
													rpol.get("contactAddressID")).getAddress();
  							String[] str = AddressFnc.format2LineAddress(address.getAddress(),address.getTumbon() , address.getZipCode());
  							abl.add(new ChangeAddressBean("W",rpol.get("policyNo"),
  											M.clears('0',8),
  											address.getAddress(),address.getTumbon(),
  											address.getZipCode(),str[0],str[1],rpol.get("contactAddressID")));
						}
						break;
					case 3: //RUNIVERSALLIFE
						for (int i=0; i < v.size(); i++) {
							Runiversallife rup = new Runiversallife();
							rup.putBytes((byte[]) v.get(i));
							System.out.println("policyNo = "+rup.get("policyNo"));
							address = CRM.getCustomer(rup.get("nameID"),
													rup.get("contactAddressID")).getAddress();
  							String[] str = AddressFnc.format2LineAddress(address.getAddress(),address.getTumbon() , address.getZipCode());
  							abl.add(new ChangeAddressBean("U",rup.get("policyNo"),
  											M.clears('0',8),
  											address.getAddress(),address.getTumbon(),
  											address.getZipCode(),str[0],str[1],rup.get("contactAddressID")));
						}		
						break;
					case 4: //RCERT
						for (int i=0; i < v.size(); i++) {
							Rcert rcert = new Rcert();
							rcert.putBytes((byte[]) v.get(i));
							System.out.println("policyNo = "+rcert.get("policyNo")+", certNo = "+rcert.get("certNo"));
							SearchCertMasterDAO searchCertMaster = new SearchCertMasterDAO();
							CertMasterBeanSet certMasterBeanSet = searchCertMaster.searchCertMasterByCertNo(rcert.get("policyNo"),rcert.get("certNo"));
							DetCertBean detCert = certMasterBeanSet.getDetCert();
  							// Certificate beans carry the two stored address lines, with an empty
  							// address and "00000" placeholders for tumbon and zip code.
  							abl.add(new ChangeAddressBean("C",rcert.get("policyNo"),
										rcert.get("certNo"),
										"","00000","00000",detCert.getAddress1(),detCert.getAddress2(),
										M.clears('0',10)));
						}		
						break;
					default :
						break;
				}
			 }			
	     // Case 0 falls through to here after filling the list; the break only leaves the switch.
	     default:
	     	break;
    	}
    	return abl;
    }
       
    /**
     * Command-line check: args[0] is the ID number to search, and each found policy's key and
     * first address line is printed.
     */
    public static void main(String args[]) {
    	try {
    		AddressDAO u = new AddressDAO();
    		ArrayList<ChangeAddressBean> abl = u.searchAllAddress(args[0]);
    		
    		for (ChangeAddressBean cb : abl) {
    			System.out.println("-------------------------------------");
    			System.out.println("policyNo = "+cb.getPolicyNo()+", certNo = "+cb.getCertNo()
    							+", address1 = "+cb.getAddress1()
    							+", contactAddressID = "+cb.getContactAddressID());
    		}
    	} catch (Exception e) {
    		e.printStackTrace(System.out);
    	}
    }
}
