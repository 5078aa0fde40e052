/*
 * Reads one certificate's main record, detail record and rider records from the cert, detcert and
 * certrider files, and bundles them into a CertMasterBeanSet. The constructor opens the three
 * files, and every method then works through those same cursors, so each lookup repositions them.
 * Lookups are keyed by policyNo followed by certNo. The class can also list all certificates of
 * one nameID and write a set back to the three files.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.CertBean;
import layout.bean.service.titus.CertBeanRecord;
import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.CertRiderBean;
import layout.bean.service.titus.CertRiderBeanRecord;
import layout.bean.service.titus.DetCertBean;
import layout.bean.service.titus.DetCertBeanRecord;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class SearchCertMasterDAO {
	/**
	 * Cursors on the cert, detcert and certrider files, opened once per instance by the
	 * constructor. Every method below moves them, and SearchProcessApproveDAO closes them directly
	 * after a lookup.
	 */
	Mrecord mcert ;
	Mrecord mdet ;
	Mrecord mcertrid ;
	public SearchCertMasterDAO() {
		System.out.println("SearchCertMasterDAO") ;
		mcert = Masic.opens("cert@mortgage") ;
		mdet = Masic.opens("detcert@mortgage") ;
		mcertrid = Masic.opens("certrider@mortgage") ;
	}
	/**
	 * Runs the three lookups in order with the same policy and cert numbers. A missing cert or
	 * detcert leaves null in the set, and the riders come back as a list that may be empty.
	 */
	public CertMasterBeanSet searchCertMasterByCertNo(String policyNo, String certNo) throws Exception {
		CertMasterBeanSet certBSet = CertMasterBeanSet.getInstance() ;
		certBSet.setCert(getByCert(policyNo, certNo)) ;
		certBSet.setDetCert(getByDetCert(policyNo, certNo)) ;
		certBSet.setCertRider(getByCertRider(policyNo, certNo)) ;
		System.out.println("SearchCertMasterDAO before return");
		return certBSet ;
	}
	public CertBean getByCert(String policyNo, String certNo) throws Exception {
		System.out.println("SearchCertMasterDAO 1") ;
		// The policy and cert numbers are joined into one key. With no match, the method returns
		// null rather than an empty bean.
		if( !mcert.equal(policyNo + certNo)) 
			return null ;
		CertBean cert = CertBeanRecord.getCertBean(mcert.copy()) ;
		return cert ;
	}
	public DetCertBean getByDetCert(String policyNo, String certNo) throws Exception {
		System.out.println("SearchCertMasterDAO 2") ;
		if( !mdet.equal(policyNo + certNo))
			return null ;
		DetCertBean detCert = DetCertBeanRecord.getDetCertBean(mdet.copy()) ;
		return detCert ;
	}
	public ArrayList<CertRiderBean> getByCertRider(String policyNo, String certNo) throws Exception {
		System.out.println("SearchCertMasterDAO 3") ;
		ArrayList<CertRiderBean> certRider = new ArrayList<CertRiderBean>() ;
		// great positions the cursor on the first key after the bare policy+cert prefix, which is
		// where rider keys extended by riderType begin. The loop stops at the first record whose
		// policyNo or certNo differs, so only this cert's riders are collected.
		for( boolean have = mcertrid.great(policyNo + certNo) ;
			have && mcertrid.get("policyNo").equals(policyNo) && mcertrid.get("certNo").equals(certNo) ;
			have = mcertrid.next() )  {
				System.out.println("SearchCertMasterDAO 5 ");
				certRider.add(CertRiderBeanRecord.getCertRiderBean(mcertrid.copy())) ;
		}
		System.out.println("SearchCertMasterDAO 4 "+certRider.size());
		return certRider ;
	}
	public ArrayList<CertMasterBeanSet> searchCertMasterByNameID(String nameID) throws Exception {
		ArrayList<CertMasterBeanSet> certArr = new ArrayList<CertMasterBeanSet>() ;
		ArrayList<CertRiderBean> certRiderArr = new ArrayList<CertRiderBean>() ;
		CertBean cert = null ;
		DetCertBean detCert = null ;
		// Selects key 1 of the cert file before the nameID lookup. The loop condition re-checks
		// nameID so the scan stops after the last certificate of that person.
		mcert.start(1) ;
		int i = 0 ;
		for(boolean have = mcert.equal(nameID);
			have && mcert.get("nameID").equals(nameID) ;
			have = mcert.next() ) {
			cert = CertBeanRecord.getCertBean(mcert.copy()) ;
			// Both values are reset for each cert so a set never carries the previous cert's
			// detail or riders. Riders are read only when a detcert record exists; otherwise the
			// list stays empty.
			detCert = null ;
			certRiderArr = new ArrayList<CertRiderBean>() ;
			if(mdet.equal(mcert.get("policyNo")+ mcert.get("certNo"))) {
				detCert = DetCertBeanRecord.getDetCertBean(mdet.copy()) ;
				certRiderArr = new ArrayList<CertRiderBean>() ;
				for(boolean will = mcertrid.equalGreat(mcert.get("policyNo")+ mcert.get("certNo")) ;
					will && mcertrid.get("policyNo").equals(mcert.get("policyNo"))
					&&  mcertrid.get("certNo").equals(mcert.get("certNo")) ;
					will = mcertrid.next() ) {
					certRiderArr.add(CertRiderBeanRecord.getCertRiderBean(mcertrid.copy())) ;
				}
			}
			System.out.println("111111111111111111111 "+cert.getCertNo());
			// i always equals the list size here, so the insert appends.
			certArr.add(i, new CertMasterBeanSet(cert, detCert, certRiderArr)) ;
			i++ ;
		}

		return certArr ;
	}
	
	public void updateCertMaster(CertMasterBeanSet certBSet) throws Exception {
		Record reccert ;
		Record recdetcert ;
		Record recrider ;
		CertBean cert = certBSet.getCert() ;
		DetCertBean detCert = certBSet.getDetCert() ;
		ArrayList<CertRiderBean> certRidArr = certBSet.getCertRider() ;
		
		String policyNo = cert.getPolicyNo() ;
		String certNo = cert.getCertNo() ;
		System.out.println("update cert master : "+policyNo+", "+certNo);
		
		// Only cert and detcert records that already exist are rewritten. If either key is absent,
		// that record is skipped without error.
		if( mcert.equal(policyNo + certNo) ){
			reccert = CertBeanRecord.getRecord(cert) ;
			if(!mcert.update(reccert))
				throw new Exception("can't update cert file -> error : "+mcert.lastError() ) ;
		}
		if(mdet.equal(policyNo + certNo)) {
			recdetcert = DetCertBeanRecord.getRecord(detCert) ;
			if(!mdet.update(recdetcert))
				throw new Exception("can't update detcert file -> error : "+mdet.lastError()) ;			
		}
		for(CertRiderBean crider : certRidArr) {
			System.out.println("--------------------------");
			System.out.println(crider.toString());
			recrider = CertRiderBeanRecord.getRecord(crider) ;
			System.out.println("policyNo = "+recrider.get("policyNo"));
			System.out.println("certNo = "+recrider.get("certNo"));
			System.out.println("riderType = "+recrider.get("riderType"));
			// replace an existing rider record by deleting it before the insert
			if(mcertrid.equal(recrider.get("policyNo")+ recrider.get("certNo") + recrider.get("riderType"))){
				System.out.println("delete");
				mcertrid.delete() ;
			}
			// Every rider in the set is inserted, whether or not it replaced an old record. A
			// failed insert throws, and the remaining riders are not processed.
			if(!mcertrid.insert(recrider)) 
				throw new Exception("can't update certrider file -> error : "+mcertrid.lastError()) ;			
		}
	}
	
	/**
	 * Reads the set for policy number arg[0] and cert number arg[1] and writes it straight back.
	 * Any exception is printed, and the process exits with status 99.
	 */
	public static void main(String arg[]) {
		try{
			
			SearchCertMasterDAO sm = new SearchCertMasterDAO() ;
			CertMasterBeanSet certSet = sm.searchCertMasterByCertNo(arg[0],arg[1]) ;
			sm.updateCertMaster(certSet) ;
					  
		} catch( Exception ex ){
			ex.printStackTrace(System.out);
			System.exit(99);
		}
	}
}
