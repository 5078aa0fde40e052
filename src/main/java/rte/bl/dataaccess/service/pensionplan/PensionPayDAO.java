/*
 * Builds, for one submitting branch and year, a list of pension pay sets. Each pstran record of
 * the branch becomes a header bean, filled with name, reference ID and birth date found through
 * the policy and person masters. Each header is paired with every psdetl row of the same policy.
 * searchPcData opens both year files into the shared fields and runs an outer scan over pstran
 * with an inner scan over psdetl. The year string is appended to both file names, so it must match
 * an existing year suffix.
 */
package rte.bl.dataaccess.service.pensionplan;

import java.util.ArrayList;

import layout.bean.service.pensionplan.PSDetlBean;
import layout.bean.service.pensionplan.PSDetlBeanRecord;
import layout.bean.service.pensionplan.PStranBean;
import layout.bean.service.pensionplan.PsBeanSet;

import manit.Masic;
import manit.Mrecord;

public class PensionPayDAO {
	/**
	 * Reassigned by each searchPcData call; the nested loops depend on each file keeping its own
	 * scan position.
	 */
	Mrecord pcFile;
	Mrecord pdFile;
	
	public ArrayList<PsBeanSet> searchPcData(String submitBranch, String year) throws Exception{
		System.out.println("-------Welcome to PensionPayDAO------- + " + submitBranch);
		pcFile=Masic.opens("pstran"+year+"@srvservice");
		pdFile=Masic.opens("psdetl"+year+"@srvservice");
		System.out.println("open file finish"+pcFile.fileSize());
		ArrayList<PsBeanSet> array = new ArrayList<PsBeanSet>();
		PsBeanSet psBeanSet = null;
		
			pcFile.start(1);
			System.out.println("pcFile.start(1)");
			// Scans pstran from the first key at or after the branch and stops at the first
			// record whose submitBranch differs, so key 1 must order records by submitBranch.
			for(boolean success=pcFile.equalGreat(submitBranch);
					success && submitBranch.equals(pcFile.get("submitBranch"));
					success=pcFile.next()){
			
				psBeanSet = PsBeanSet.newInstance();
				System.out.println("DAO pcFile for loop");
				PStranBean pcBean = PStranBean.newInstance();
		
				pcBean.setPolicyNo(pcFile.get("policyNo"));
				pcBean.setEffectiveDate(pcFile.get("effectiveDate"));
				
				// getPersonData returns null when any of its three lookups misses; the blank
				// five-element array keeps the indexes below valid, so that policy is still listed
				// with empty name fields.
				String[] name = getPersonData(pcFile.get("policyNo"));
				if(name == null) name = new String[]{"", "", "", "", ""};
				System.out.println("name "+name[0]+name[1]+name[2]);
				pcBean.setInsuredAge(pcFile.get("insuredAge"));
				pcBean.setPreName(name[0]);
				pcBean.setFirstName(name[1]);
				pcBean.setLastName(name[2]);
				pcBean.setReferenceID(name[3]);
				pcBean.setPlanCode(pcFile.get("planCode"));
				pcBean.setBirthDate(name[4]);
				pcBean.setSum(pcFile.get("sum"));
				
				ArrayList<PSDetlBean> pdArray = new ArrayList<PSDetlBean>();
				
					// Collects every psdetl row whose policyNo equals the header's, starting at
					// the first key at or after it, so pdFile's key must begin with policyNo; a
					// policy with no detail rows gets an empty list.
					for(boolean success1=pdFile.equalGreat(pcFile.get("policyNo"));
						success1 && pcFile.get("policyNo").equals(pdFile.get("policyNo"));
						success1=pdFile.next()){
						System.out.println("DAO pdFile for loop");
						pdArray.add(PSDetlBeanRecord.getPSDetlBean(pdFile.copy()));
					}
					
					psBeanSet.setPstran(pcBean);
					psBeanSet.setPsDetl(pdArray);
					
					array.add(psBeanSet);	
			}
			
			for (PsBeanSet psd : array) {
				System.out.println("test dao  "+psd.getPstran().toString());
			}
		return array;
	}

	/**
	 * Follows policy to name to person: ordmast by policyNo gives nameID, name gives personID, and
	 * person gives reference ID and birth date. Returns prename, first name, last name, reference
	 * ID and birth date in that order, or null if any step finds no record.
	 */
	public String[] getPersonData(String policyNo) throws Exception{
		Mrecord ordFile = Masic.opens("ordmast@mstpolicy");
		Mrecord personFile = Masic.opens("person@mstperson");
		Mrecord nameFile = Masic.opens("name@mstperson");
		
		String[] resultName = null;
		
		if(ordFile.equal(policyNo)){
			if(nameFile.equal(ordFile.get("nameID"))){
				if(personFile.equal(nameFile.get("personID"))){
					resultName = new String[]{nameFile.get("preName")
							, nameFile.get("firstName")
							, nameFile.get("lastName")
							, personFile.get("referenceID")
							, personFile.get("birthDate")
					};
				}
			}	
		}
		return resultName;
	}
	
}
