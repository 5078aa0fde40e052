/*
 * Stores and moves permit requests for a policy-and-certificate change of insured name,
 * beneficiaries and documents, using six CFile record files. The files hold an authorization
 * header, a detail record, name-number records, name records, a list of beneficiary records and a
 * document record. Records are located by keys built as plain string concatenations such as
 * serviceType+policyNo+certNo+requestDate+requestTime, read by exact lookup or by a prefix scan
 * with equalGreat and next. Several public helpers write through Mrecord fields that another
 * method must open first, so call order matters: insertPermitChangeName, deleteChangeName,
 * searchPermitFirst and openFileTrans each open the handles that their helpers use. Approval
 * copies the permit records into period-named history files, updates the name and certificate
 * masters, and then replaces the header. Beans whose policy number is "0000" are skipped by most
 * writers.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.DetailTSvaTransBean;
import layout.bean.service.titus.DetailTSvaTransBeanRecord;
import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.PermitAuthorizedBean;
import layout.bean.service.titus.PermitNameBenfBeanSet;
import layout.bean.service.titus.TAlBenefPermitBean;
import layout.bean.service.titus.TAlBenefPermitBeanRecord;
import layout.bean.service.titus.TAlDocPermitBean;
import layout.bean.service.titus.TAlDocPermitBeanRecord;
import layout.bean.service.titus.TAlNamePermitBean;
import layout.bean.service.titus.TAlNamePermitBeanRecord;
import layout.bean.service.titus.TAlnmbnPermitBean;
import layout.bean.service.titus.TAlnmbnPermitBeanRecord;
import layout.bean.service.titus.TSvAuthorizedTransBean;
import layout.bean.service.titus.TSvAuthorizedTransBeanRecord;
import layout.unitlink.master.Name;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class PermitNameBenefitTAChangeDAO {
	/**
	 * Handles on the permit files, opened by insertPermitChangeName, deleteChangeName or
	 * searchPermitFirst and then used by the insert*, delete* and search* helpers; mTsva is also
	 * reopened by checkCasePermit and searchAllPermitAuthorized.
	 */
	private Mrecord mNmbn;
	private Mrecord mName;
	private Mrecord mBenf;
	private Mrecord mTsva;
	private Mrecord docFile;
	private Mrecord mDetTs;
	
	/**
	 * Handles written by the approval and push paths; openFileTrans points Mnmbn, Mname, Mben and
	 * Mdoc at period history files, while Mtsva and MdetTS are reopened on the shared header and
	 * detail files by many methods.
	 */
	private Mrecord Mnmbn;
	private Mrecord Mname;
	private Mrecord Mben;
	private Mrecord Mdoc;
	private Mrecord Mtsva;
	private Mrecord MdetTS;
	
	/**
	 * System date, read once from DateInfo when the object is built.
	 */
	public String sysDate = DateInfo.sysDate();
	
/**=========================== Insert Permit ==================================*/
	public void insertPermitChangeName(PermitNameBenfBeanSet nbSet) throws Exception{
		// Opens four files with openbuild and the document file with opens, then writes header,
		// name-number, name, beneficiary list and document in that order through the field-based
		// helpers. The first insert that fails throws and stops the sequence, and records written
		// before it stay in their files. No detail record is written on this path.
		mNmbn	= CFile.openbuild("talnmbnpermit@newservice");
		mName	= CFile.openbuild("talnamepermit@newservice");
		mBenf	= CFile.openbuild("talbenefpermit@newservice");
		mTsva	= CFile.openbuild("tsvauthorizedtrans@newservice");
		docFile = CFile.opens("taldocpermit@newservice");
		
		insertTSVAuthorizedPermit(nbSet.getTSVAuthorized());
		insertTAlnmbnPermit(nbSet.getTAlnmbn());
		insertTAlNamePermit(nbSet.getTAlName());
		insertTAlBenefPermitList(nbSet.getTAlBenf());
		insertTAlDocPermit(nbSet.getTAlDoc());
	}
	/**สร้างไฟล์เก็คประวัติ จาก requestDate */
	void openFileTrans(String requestDate) throws Exception{
		// History file names are the base name plus the given string; approvePermitTransaction
		// passes getPeriodDate output, so a transaction day of 10 on a date "00000010" opens
		// "talnmbn00000015@newservice". The header handle stays on the shared file, because
		// updateTSvAut inserts through it at the end of approval.
		Mnmbn	= CFile.openbuild("talnmbn"+requestDate+"@newservice");
		Mname	= CFile.openbuild("talname"+requestDate+"@newservice");
		Mben	= CFile.openbuild("talbenf"+requestDate+"@newservice");
		Mdoc	= CFile.openbuild("taldoc"+requestDate+"@newservice");
		Mtsva	= CFile.opens("tsvauthorizedtrans@newservice");
	}
	
/**=========================== Delete Permit ==================================*/
	public void deleteChangeName( String serviceType ,String policyNo , String certNo ,String requestDate,String requestTime) throws Exception{
		mNmbn	= CFile.opens("talnmbnpermit@newservice");
		mName	= CFile.opens("talnamepermit@newservice");
		mBenf	= CFile.opens("talbenefpermit@newservice");
		mTsva	= CFile.opens("tsvauthorizedtrans@newservice");
		
		deleteTAlnmbnBean(policyNo, certNo, requestDate,requestTime);
		deleteTAlNameBean(policyNo, certNo, requestDate,requestTime);
		deleteTAlBenfBeanList(policyNo, certNo, requestDate,requestTime);
		deleteTSVAuthorizedPermit(serviceType, policyNo, certNo, requestDate,requestTime);
	}
	
/**=========================== insert Permit NameBenf ===========================*/
	public void insertPermitNameBenfSet(PermitNameBenfBeanSet nbSet) throws Exception{
		pushTSVAuthorized(nbSet.getTSVAuthorized());
		pushDetailTSvaTrans(nbSet.getDetailTSvaTrans());
		pushTAlnmbnPM(nbSet.getTAlnmbn());
		pushTAlNamePM(nbSet.getTAlName());
		pushTAlBenfPM(nbSet.getTAlBenf());
		pushTAlDocPM(nbSet.getTAlDoc());
	}
	/**
	 * A header with policy "0000" is not written. Otherwise the field Mtsva is left open on the
	 * header file after the insert.
	 */
	public void pushTSVAuthorized(TSvAuthorizedTransBean tsvAuthorized) throws Exception{
		if(!tsvAuthorized.getPolicyNo().equals("0000")){
				Mtsva	= CFile.openbuild("tsvauthorizedtrans@newservice");
				Record record = TSvAuthorizedTransBeanRecord.getRecord(tsvAuthorized);
				Mtsva.putBytes(record.getBytes());
				if (!Mtsva.insert()) {
					throw new Exception("can't insert "+Mtsva.name()+"\n"+Mtsva.lastError());
				}
		}
	}
	/**
	 * Same "0000" rule as the header; the printed lines are trace output only.
	 */
	public void pushDetailTSvaTrans(DetailTSvaTransBean detailTSvaTrans) throws Exception{
		System.out.println("********** dao insert detail");
		System.out.println("********** dao insert detail : "+detailTSvaTrans.getPolicyNo());
		if(!detailTSvaTrans.getPolicyNo().equals("0000")){
			System.out.println("********** dao insert detail ** : "+detailTSvaTrans.getPolicyNo());
			MdetTS	= CFile.openbuild("detailtsvatrans@newservice");
			Record record = DetailTSvaTransBeanRecord.getRecord(detailTSvaTrans);
			MdetTS.putBytes(record.getBytes());
			if (!MdetTS.insert()) {
				throw new Exception("can't insert "+MdetTS.name()+"\n"+MdetTS.lastError());
			}
		}
	}
	/**
	 * The local Mnmbn shadows the field, so the history handle set by openFileTrans keeps pointing
	 * where it did.
	 */
	public void pushTAlnmbnPM(TAlnmbnPermitBean tAlnmbn) throws Exception{
		if(!tAlnmbn.getPolicyNo().equals("0000")){
			Mrecord	Mnmbn	= CFile.openbuild("talnmbnpermit@newservice");
			Mnmbn.putBytes(TAlnmbnPermitBeanRecord.getRecord(tAlnmbn).getBytes());
			if (!Mnmbn.insert()) {
				throw new Exception("can't insert "+Mnmbn.name()+"\n"+Mnmbn.lastError());
			}
		}
	}
	public void pushTAlNamePM(TAlNamePermitBean tAlName) throws Exception{ 
		if(!tAlName.getPolicyNo().equals("0000")){
			Mrecord	Mname	= CFile.openbuild("talnamepermit@newservice");
			Mname.putBytes(TAlNamePermitBeanRecord.getRecord(tAlName).getBytes());
			if (!Mname.insert()) {
				throw new Exception("can't insert "+Mname.name()+"\n"+Mname.lastError());
			}
		}
	}
	/**
	 * Only the first element's policy number is checked for "0000". An empty list writes nothing,
	 * and elements are inserted in list order until one fails.
	 */
	public void pushTAlBenfPM(ArrayList<TAlBenefPermitBean> tAlBenfList) throws Exception{
		if(tAlBenfList.size() > 0 && !tAlBenfList.get(0).getPolicyNo().equals("0000")){
			Mrecord	Mben	= CFile.openbuild("talbenefpermit@newservice");
			for(TAlBenefPermitBean tAlBenf : tAlBenfList){
				Mben.putBytes(TAlBenefPermitBeanRecord.getRecord(tAlBenf).getBytes());
				if (!Mben.insert()) {
					throw new Exception("can't insert "+Mben.name()+"\n"+Mben.lastError());
				}
			}
		}
	}
	/**
	 * The local Mdoc shadows the field in the same way as in pushTAlnmbnPM.
	 */
	public void pushTAlDocPM(TAlDocPermitBean tAlDoc) throws Exception{
		if(!tAlDoc.getPolicyNo().equals("0000")){
			Mrecord	Mdoc	= CFile.openbuild("taldocpermit@newservice");
			Mdoc.putBytes(TAlDocPermitBeanRecord.getRecord(tAlDoc).getBytes());
			if (!Mdoc.insert()) {
				throw new Exception("can't insert "+Mdoc.name()+"\n"+Mdoc.lastError());
			}
		}
	}
	
/**============================ Search Permit ================================*/
	public PermitNameBenfBeanSet searchPermitNameBenfSetFirst(String serviceType ,
			String policyNo ,String certNo ,String requestDate,String requestTime) throws Exception{
		
		// Builds the full set by exact-key lookups, with the fixed key parts policy type "C",
		// person type "P" and name type "01". Each take* method opens its own file and returns a
		// fresh newInstance bean rather than null when nothing matches; the beneficiary part comes
		// back as a possibly empty list.
		System.out.println("******* DataAccess search trans : "+policyNo +" "+certNo+" "+requestDate);
		
		String policyType = "C";
		String personType = "P";
		String nameType = "01";
		
		PermitNameBenfBeanSet bdSet = new PermitNameBenfBeanSet();
		bdSet.setTSVAuthorized(takeTSVAuthorized(serviceType,policyNo,certNo,requestDate,requestTime));
		bdSet.setDetailTSvaTrans(takeDetailTSvaTrans(serviceType,policyNo,certNo,requestDate,requestTime));
		bdSet.setTAlnmbn(takeTAlnmbnPM(policyType, policyNo, certNo, requestDate,requestTime, personType));
		bdSet.setTAlName(takeTAlNamePM(policyNo , certNo , requestDate,requestTime, personType ,nameType));
		bdSet.setTAlBenf(takeTAlBenfPM(policyNo , certNo , requestDate,requestTime));
		bdSet.setTAlDoc(takeTAlDocPM(serviceType,policyNo,certNo,requestDate,requestTime));
		
		return bdSet;
	}
	/**
	 * The key is serviceType+policyNo+certNo+requestDate+requestTime, and only an exact match
	 * replaces the empty bean.
	 */
	public TSvAuthorizedTransBean takeTSVAuthorized(String serviceType ,
			String policyNo ,String certNo ,String requestDate,String requestTime) throws Exception{
		
		Mtsva = CFile.opens("tsvauthorizedtrans@newservice");
		TSvAuthorizedTransBean tsvAuthorizedBean = TSvAuthorizedTransBean.newInstance();
		
		if( Mtsva.equal(serviceType+policyNo+certNo+requestDate+requestTime)){
			tsvAuthorizedBean = TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(Mtsva.record().copy());
		}
		return tsvAuthorizedBean; 
	}
	/**
	 * Same key layout and empty-bean fallback as takeTSVAuthorized, on the detail file.
	 */
	public DetailTSvaTransBean takeDetailTSvaTrans(String serviceType ,
			String policyNo, String certNo, String requestDate, String requestTime) throws Exception{
		MdetTS = CFile.opens("detailtsvatrans@newservice");
		DetailTSvaTransBean detailTSvaTransBean = DetailTSvaTransBean.newInstance();
		if( MdetTS.equal(serviceType+policyNo+certNo+requestDate+requestTime)){
			detailTSvaTransBean = DetailTSvaTransBeanRecord.getDetailTSvaTransBean(MdetTS.record().copy());
		}
		return detailTSvaTransBean;
	}
	/**
	 * The name-number key wraps the request key with the policy type in front and the person type
	 * at the end, in that order.
	 */
	public TAlnmbnPermitBean takeTAlnmbnPM(String policyType ,
			String policyNo ,String certNo ,String requestDate,String requestTime , String personType) 
					throws Exception{
		Mrecord Mnmbn = CFile.opens("talnmbnpermit@newservice");
		TAlnmbnPermitBean tAlnmbnPM = TAlnmbnPermitBean.newInstance();
		
		if( Mnmbn.equal(policyType+policyNo+certNo+requestDate+requestTime +personType)){
			tAlnmbnPM = TAlnmbnPermitBeanRecord.getTAlnmbnPermitBean(Mnmbn.record().copy());
		}
		return tAlnmbnPM;
	}
	/**
	 * The name key has no service or policy type; person type and name type are appended after the
	 * request time.
	 */
	public TAlNamePermitBean takeTAlNamePM(String policyNo ,
			String certNo ,String requestDate ,String requestTime , String personType,String nameType ) 
					throws Exception{
		Mrecord Mname = CFile.opens("talnamepermit@newservice");
		TAlNamePermitBean tAlNamePM = TAlNamePermitBean.newInstance();
		
		if( Mname.equal(policyNo+certNo+requestDate+requestTime+personType+nameType)){
			tAlNamePM = TAlNamePermitBeanRecord.getTAlNamePermitBean(Mname.record().copy());
		}
		return tAlNamePM;
	}
	/**
	 * Collects every beneficiary record whose policy, certificate, transaction date and time equal
	 * the arguments. equalGreat places the cursor at the first key at or after the prefix, and the
	 * loop stops at the first record whose four fields differ; three stored beneficiaries for one
	 * request give a list of three.
	 */
	public ArrayList<TAlBenefPermitBean> takeTAlBenfPM(String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		Mrecord  Mben = CFile.opens("talbenefpermit@newservice");
		ArrayList<TAlBenefPermitBean> tAlBenfList = new ArrayList<TAlBenefPermitBean>();
		
		boolean present = Mben.equalGreat(policyNo + certNo + requestDate+requestTime);
		while(present){
			if( !(policyNo + certNo + requestDate+requestTime).equals(
					Mben.get("policyNo")+Mben.get("certNo")+Mben.get("transactionDate")+Mben.get("transactionTime"))){
				break;
			}
			TAlBenefPermitBean tAlBenf = TAlBenefPermitBeanRecord.getTAlBenefPermitBean(Mben.record().copy());
			tAlBenfList.add(tAlBenf);
			present=Mben.next();
		}
		return tAlBenfList; 
	}
	
	/**
	 * The document key starts with the service type, unlike the name and beneficiary keys.
	 */
	public TAlDocPermitBean takeTAlDocPM( String serviceType , String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		Mrecord     Mdoc = CFile.opens("taldocpermit@newservice");
		TAlDocPermitBean  tAlDoc =  TAlDocPermitBean.newInstance();
		if( Mdoc.equal(serviceType+policyNo+certNo+requestDate+requestTime)){
			tAlDoc = TAlDocPermitBeanRecord.getTAlDocPermitBean(Mdoc.record().copy());
		}
		return tAlDoc;
	}
	/**
	 * Scans every header for the service, policy and certificate, whatever the request date and
	 * time. It returns "PERMIT" at the first record whose status is R, W, P or O, and "NEW" when
	 * the prefix runs out or no such status is found. For example, stored statuses Y then W give
	 * "PERMIT", while a single Y gives "NEW".
	 */
	public String checkCasePermit( String serviceType , String policyNo , String certNo) throws Exception{
		mTsva = CFile.opens("tsvauthorizedtrans@newservice");
		boolean present = mTsva.equalGreat(serviceType+policyNo+certNo);
		while(present){
			if(!(serviceType+policyNo+certNo).equals(
					mTsva.get("serviceType")+mTsva.get("policyNo")+mTsva.get("certNo"))){
				return "NEW";
			}else if(
					mTsva.get("authorizedStatus").equals("R")
					|| mTsva.get("authorizedStatus").equals("W")
					|| mTsva.get("authorizedStatus").equals("P")
					|| mTsva.get("authorizedStatus").equals("O")
			){
				return "PERMIT";
			}
			present = mTsva.next();
		}
		return "NEW";
	}
	
/**============================ Search Permit (บันทึกอนุมัติ) ================================*/
	public PermitNameBenfBeanSet searchPermitFirst(String serviceType ,
			String policyNo ,String certNo)
					throws Exception {
		
	/** Open File */
		mNmbn	= CFile.openbuild("talnmbnpermit@newservice");
		// Opens the handles that the search* helpers below rely on, then picks the header returned
		// by searchTSVAuthorizedFirst. When no header qualifies, the set from getInstance is
		// returned with nothing filled in. Otherwise that header's request date and time drive all
		// the other lookups. Here the detail, name-number and name parts may be null when absent,
		// while the document part falls back to a new bean.
		mName	= CFile.openbuild("talnamepermit@newservice");
		mBenf	= CFile.openbuild("talbenefpermit@newservice");
		mTsva	= CFile.opens("tsvauthorizedtrans@newservice");
		docFile = CFile.opens("taldocpermit@newservice");
		mDetTs = CFile.opens("detailtsvatrans@newservice");

	/** Search Permit */
		PermitNameBenfBeanSet permitNameBenfSet = PermitNameBenfBeanSet.getInstance();
		TSvAuthorizedTransBean tsvAutBean = searchTSVAuthorizedFirst(serviceType, policyNo, certNo);
		if(tsvAutBean == null){ return permitNameBenfSet; }
		permitNameBenfSet.setTSVAuthorized(tsvAutBean);
		
		// Only the chosen header's date and time are used, so records of other requests for the
		// same certificate are never read.
		String requestDate = tsvAutBean.getRequestDate();
		String requestTime = tsvAutBean.getRequestTime();
		permitNameBenfSet.setDetailTSvaTrans(searchDetailTSvaTrans(serviceType, policyNo, certNo,requestDate,requestTime));
	/** TI,TP search PolicyTrans */
		permitNameBenfSet.setTAlnmbn(searchTAlnmbnBean(policyNo , certNo , requestDate,requestTime));
		permitNameBenfSet.setTAlName(searchTAlNameBean(policyNo , certNo , requestDate,requestTime));
		permitNameBenfSet.setTAlBenf(searchTAlBenfBeanList(policyNo , certNo , requestDate,requestTime));
		permitNameBenfSet.setTAlDoc(searchTAlDocPermit(serviceType,policyNo,certNo,requestDate,requestTime));
		
		return permitNameBenfSet;
	}
	
	/**
	 * Lists headers whose request date lies in the inclusive range from sRequestDate to
	 * eRequestDate. Each row also reads the certificate master and then the person record to fill
	 * in the insured's name, which adds two extra lookups per row.
	 */
	public ArrayList<PermitAuthorizedBean> searchAllPermitAuthorized(String sRequestDate,String eRequestDate
			,String policyNo,String certNo, String authorizedStatus) throws Exception{
		mTsva = CFile.opens("tsvauthorizedtrans@newservice");
		// start(1) selects the access key used by the date scan below; the other methods work on
		// the file's default key.
		mTsva.start(1);
		
		ArrayList<PermitAuthorizedBean> pABList = new ArrayList<PermitAuthorizedBean>();
		PermitAuthorizedBean pAB;
		SearchCertMasterDAO scmDAO = new SearchCertMasterDAO();
		PersonDAO pDAO = new PersonDAO();
		
		System.out.println("before loop");
		System.out.println("DAO : sDate "+sRequestDate+"eDate "+eRequestDate
				+"policyNo "+policyNo+"certNo "+certNo+"status "+authorizedStatus);
		
		boolean present = mTsva.equalGreat(sRequestDate);
		while(present){
			System.out.println("for loop "+sRequestDate);
			// The scan relies on key order, so the first record dated after eRequestDate ends it;
			// with M.cmps, a record equal to eRequestDate is still included.
			if(M.cmps(mTsva.get("requestDate"),eRequestDate) > 0 ){ break; }
			
			// Filtering by policy and certificate happens only when both differ from their
			// all-zero inputs. If either one is all zeros, every row in the date range is
			// considered.
			if(!policyNo.equals("0000") && !certNo.equals("00000000")){
				System.out.println("policy DAO "+policyNo+certNo);
				if(!policyNo.equals(mTsva.get("policyNo")) && !certNo.equals(mTsva.get("certNo"))){ System.out.println("step 1"); }
				System.out.println("mTsva policyNo = "+mTsva.get("policyNo")+", policyNo = "+policyNo);
				System.out.println("mTsva certNo = "+mTsva.get("certNo")+", certNo = "+certNo);
				if(mTsva.get("policyNo").equals(policyNo) && mTsva.get("certNo").equals(certNo)){
					// A trimmed status of "0" accepts any stored status; any other value must
					// equal the record's status exactly.
					if(authorizedStatus.trim().equals("0") || mTsva.get("authorizedStatus").equals(authorizedStatus)){
						// The chain assumes both the certificate master and the person record
						// exist for the row's policy and certificate.
						Name nameBean = pDAO.searchPersonByNameID(scmDAO.searchCertMasterByCertNo(mTsva.get("policyNo"), mTsva.get("certNo")).getCert().getNameID()).getName();
						pAB = PermitAuthorizedBean.newInstance();
						pAB.setRequestDate(mTsva.get("requestDate"));
						pAB.setRequestUserID(mTsva.get("requestUserID"));
						pAB.setRequestBranch(mTsva.get("requestBranch"));
						pAB.setApproveDocDate(mTsva.get("approveDocDate"));
						pAB.setPolicyNo(mTsva.get("policyNo"));
						pAB.setCertNo(mTsva.get("certNo"));
						pAB.setPreName(nameBean.getPreName());
						pAB.setFirstName(nameBean.getFirstName());
						pAB.setLastName(nameBean.getLastName());
						pAB.setServiceType(mTsva.get("serviceType"));
						pAB.setReason(mTsva.get("reasonCode"));
						pAB.setAuthorizedStatus(mTsva.get("authorizedStatus"));;
						pAB.setAuthorizedDate(mTsva.get("authorizedDate"));
						pAB.setAuthorizedUserID(mTsva.get("authorizedUserID"));
						pAB.setRequestTime(mTsva.get("requestTime"));
						pAB.setPandingReason(mTsva.get("pandingReason"));
						
						System.out.println("before Add");
						pABList.add(pAB);
					}
				}
			}else{
				// Same status filter and bean building as the policy-filtered branch, applied to
				// every row in the date range.
				if(authorizedStatus.trim().equals("0") || mTsva.get("authorizedStatus").equals(authorizedStatus)){
					Name nameBean = pDAO.searchPersonByNameID(scmDAO.searchCertMasterByCertNo(mTsva.get("policyNo"), mTsva.get("certNo")).getCert().getNameID()).getName();
					pAB = PermitAuthorizedBean.newInstance();
					pAB.setRequestDate(mTsva.get("requestDate"));
					pAB.setRequestUserID(mTsva.get("requestUserID"));
					pAB.setRequestBranch(mTsva.get("requestBranch"));
					pAB.setApproveDocDate(mTsva.get("approveDocDate"));
					pAB.setPolicyNo(mTsva.get("policyNo"));
					pAB.setCertNo(mTsva.get("certNo"));
					pAB.setPreName(nameBean.getPreName());
					pAB.setFirstName(nameBean.getFirstName());
					pAB.setLastName(nameBean.getLastName());
					pAB.setServiceType(mTsva.get("serviceType"));
					pAB.setReason(mTsva.get("reasonCode"));
					pAB.setAuthorizedStatus(mTsva.get("authorizedStatus"));;
					pAB.setAuthorizedDate(mTsva.get("authorizedDate"));
					pAB.setAuthorizedUserID(mTsva.get("authorizedUserID"));
					pAB.setRequestTime(mTsva.get("requestTime"));
					pAB.setPandingReason(mTsva.get("pandingReason"));
					
					System.out.println("before Add");
					pABList.add(pAB);
				}
			}
			present = mTsva.next();
		}
		return pABList;
	}
	
	/**
	 * Precondition: mNmbn must already be opened by insertPermitChangeName.
	 */
	public void insertTAlnmbnPermit(TAlnmbnPermitBean tAlnmbnPermit) throws Exception{
		Record record = TAlnmbnPermitBeanRecord.getRecord(tAlnmbnPermit);
		mNmbn.putBytes(record.getBytes());
		if (!mNmbn.insert()) {
			throw new Exception("can't insert "+mNmbn.name()+"\n"+mNmbn.lastError());
		}
	}
	/**
	 * Precondition: mName must already be opened by insertPermitChangeName.
	 */
	public void insertTAlNamePermit(TAlNamePermitBean tAlNamePermit) throws Exception{
		Record record = TAlNamePermitBeanRecord.getRecord(tAlNamePermit);
		mName.putBytes(record.getBytes());
		if (!mName.insert()) {
			throw new Exception("can't insert "+mName.name()+"\n"+mName.lastError());
		}
	}
	/**
	 * Inserts the whole list with no "0000" check, stopping at the first failed insert.
	 */
	public void insertTAlBenefPermitList(ArrayList<TAlBenefPermitBean> tAlBenefPermitList) throws Exception{
		for(TAlBenefPermitBean tAlBenefPermit : tAlBenefPermitList){
		/** Insert TAlBenef */
			Record record = TAlBenefPermitBeanRecord.getRecord(tAlBenefPermit);
			mBenf.putBytes(record.getBytes());
			if (!mBenf.insert()) {
				throw new Exception("can't insert "+mBenf.name()+"\n"+mBenf.lastError());
			}
		}
	}
	/**
	 * Writes through mTsva, which insertPermitChangeName opens with openbuild.
	 */
	public void insertTSVAuthorizedPermit(TSvAuthorizedTransBean tSvAuthorizedTransBean) throws Exception{
		/** Insert TSvAuthorized */
		Record record = TSvAuthorizedTransBeanRecord.getRecord(tSvAuthorizedTransBean);
		mTsva.putBytes(record.getBytes());
		if (!mTsva.insert()) {
			throw new Exception("can't insert "+mTsva.name()+"\n"+mTsva.lastError());
		}
	}	
	/**
	 * Writes through docFile, which insertPermitChangeName opens with opens rather than openbuild.
	 */
	public void insertTAlDocPermit(TAlDocPermitBean tAlDocPermit) throws Exception{
		/** Insert TAlDoc */
		Record record = TAlDocPermitBeanRecord.getRecord(tAlDocPermit);
		docFile.putBytes(record.getBytes());
		if (!docFile.insert()) {
			throw new Exception("can't insert "+docFile.name()+"\n"+docFile.lastError());
		}
	}
	
	/**
	 * The policy type is fixed at "C", so only name-number records of that type are removed; all
	 * person types under the request are deleted.
	 */
	public void deleteTAlnmbnBean(String policyNo , String certNo , String requestDate,String requestTime) throws Exception{
		String policyType = "C";
		boolean present = mNmbn.equalGreat(policyType + policyNo + certNo + requestDate+requestTime);
		while(present){
			if( !(policyType + policyNo + certNo + requestDate+requestTime).equals(
					mNmbn.get("policyType")+mNmbn.get("policyNo")+mNmbn.get("certNo")
					+mNmbn.get("transactionDate")+mNmbn.get("transactionTime"))){
				break;
			}
			// Deletes the current record and then moves on; the loop ends when next reports no
			// record or when the key fields stop matching.
			mNmbn.delete();
			present = mNmbn.next();
		}
	}
	/**
	 * Removes every name record for the request, whatever its person type or name type.
	 */
	public void deleteTAlNameBean(String policyNo , String certNo , String requestDate,String requestTime) throws Exception{
		boolean present = mName.equalGreat(policyNo + certNo + requestDate+requestTime);
		while(present){
			if( !(policyNo + certNo + requestDate+requestTime).equals(
					mName.get("policyNo")+mName.get("certNo")
					+mName.get("transactionDate")+mName.get("transactionTime"))){
				break;
			}
			mName.delete();
			present = mName.next();
		}
	}
	/**
	 * Removes every beneficiary record for the request. mBenf must be opened by deleteChangeName
	 * before this is called.
	 */
	public void deleteTAlBenfBeanList(String policyNo , String certNo , String requestDate,String requestTime) throws Exception{
		boolean present = mBenf.equalGreat(policyNo + certNo + requestDate+requestTime);
		while(present){
			if( !(policyNo + certNo + requestDate+requestTime).equals(
					mBenf.get("policyNo")+mBenf.get("certNo")
					+mBenf.get("transactionDate")+mBenf.get("transactionTime"))){
				break;
			}
			mBenf.delete();
			present = mBenf.next();
		}
	}
	/**
	 * Deletes headers matching all five key fields; usually there is one such record.
	 */
	public void deleteTSVAuthorizedPermit(String serviceType , 
			String policyNo ,String certNo ,String requestDate,String requestTime )throws Exception{
		boolean present = mTsva.equalGreat(serviceType+policyNo+certNo+requestDate+requestTime);
		while(present){
			if( !(serviceType+policyNo+certNo+requestDate+requestTime).equals(
					mTsva.get("serviceType")+mTsva.get("policyNo")+mTsva.get("certNo")+mTsva.get("requestDate")+mTsva.get("requestTime"))){
				break;
			}
			mTsva.delete();
			present = mTsva.next();
		}
	}
	/**
	 * Reads through mDetTs, which only searchPermitFirst opens, and returns null rather than an
	 * empty bean when absent.
	 */
	public DetailTSvaTransBean searchDetailTSvaTrans( String serviceType , String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		DetailTSvaTransBean  detailTSvaTrans = null;
		if( mDetTs.equal(serviceType+policyNo+certNo+requestDate+requestTime)){
			detailTSvaTrans = DetailTSvaTransBeanRecord.getDetailTSvaTransBean(mDetTs.record().copy());
		}
		return detailTSvaTrans; 
	}
	/**
	 * Returns the first record at or after "C"+request key, but only if its policy type, policy,
	 * certificate, date and time all match; any person type qualifies, and null means no match.
	 */
	public TAlnmbnPermitBean searchTAlnmbnBean(String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		TAlnmbnPermitBean tAlnmbnBean = null;
		if( mNmbn.equalGreat("C"+policyNo+certNo+requestDate+requestTime) ){
			if( ("C"+policyNo+certNo+requestDate+requestTime).equals(
					mNmbn.get("policyType")+mNmbn.get("policyNo")+mNmbn.get("certNo")+mNmbn.get("transactionDate")+mNmbn.get("transactionTime"))) {
				tAlnmbnBean = TAlnmbnPermitBeanRecord.getTAlnmbnPermitBean(mNmbn.record().copy());
			}
		}
		return tAlnmbnBean; 
	}
	/**
	 * Same first-record-with-matching-prefix rule as searchTAlnmbnBean, on the name file and
	 * without a type prefix.
	 */
	public TAlNamePermitBean searchTAlNameBean(String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		TAlNamePermitBean tAlNameBean = null;
		if( mName.equalGreat(policyNo+certNo+requestDate+requestTime) ){
			if((policyNo+certNo+requestDate+requestTime).equals(
					mName.get("policyNo")+mName.get("certNo")+mName.get("transactionDate")+mName.get("transactionTime"))){
				tAlNameBean = TAlNamePermitBeanRecord.getTAlNamePermitBean(mName.record().copy());
			}
		}
		return tAlNameBean; 
	}
	/**
	 * Same prefix scan as takeTAlBenfPM, but through the mBenf field opened by searchPermitFirst.
	 */
	public ArrayList<TAlBenefPermitBean> searchTAlBenfBeanList(String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		ArrayList<TAlBenefPermitBean> tAlBenfList = new ArrayList<TAlBenefPermitBean>();
		boolean present = mBenf.equalGreat(policyNo+certNo+requestDate+requestTime);
		while (present) {
			// stop once the record key no longer matches
			if( !(policyNo + certNo + requestDate + requestTime).equals(
					mBenf.get("policyNo") + mBenf.get("certNo") + mBenf.get("transactionDate")+mBenf.get("transactionTime"))){
				break;
			}
			TAlBenefPermitBean tAlBenf = TAlBenefPermitBeanRecord.getTAlBenefPermitBean(mBenf.record().copy());
			tAlBenfList.add(tAlBenf);
			present = mBenf.next();
		}
		return tAlBenfList; 
	}
	/**
	 * Falls back to a new bean, not null, when the exact key is missing.
	 */
	public TAlDocPermitBean searchTAlDocPermit( String serviceType , String policyNo ,
			String certNo ,String requestDate,String requestTime ) throws Exception{
		TAlDocPermitBean  tAlDoc =  TAlDocPermitBean.newInstance();
		if( docFile.equal(serviceType+policyNo+certNo+requestDate+requestTime)){
			// Unlike the other readers, the bean is built from docFile.copy() rather than from
			// record().copy().
			tAlDoc = TAlDocPermitBeanRecord.getTAlDocPermitBean(docFile.copy());
		}
		return tAlDoc;
	}
	/**
	 * Walks every record with the full five-field key and keeps the last one read; returns null
	 * when there is none.
	 */
	public TSvAuthorizedTransBean searchTSVAuthorizedPermit(String serviceType , 
			String policyNo ,String certNo ,String requestDate,String requestTime )throws Exception{
		TSvAuthorizedTransBean tsvAuthorizedBean = null;
		boolean present = mTsva.equalGreat(serviceType+policyNo+certNo+requestDate+requestTime);
		while(present){
			if( !(serviceType+policyNo+certNo+requestDate+requestTime).equals(
					mTsva.get("serviceType")+mTsva.get("policyNo")+mTsva.get("certNo")+mTsva.get("requestDate")+mTsva.get("requestTime"))){
				break;
			}
			tsvAuthorizedBean = TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(mTsva.record().copy());
			present = mTsva.next();
		}
		return tsvAuthorizedBean; 
	}
	/**
	 * Despite its name, this returns the last header in key order for the service, policy and
	 * certificate whose status is not "Y". For example, statuses W, Y, R in key order return the R
	 * record; with only Y records, null is returned.
	 */
	public TSvAuthorizedTransBean searchTSVAuthorizedFirst(String serviceType , String policyNo ,String certNo )throws Exception{
		TSvAuthorizedTransBean tsvAuthorizedBean = null;
		boolean present = mTsva.equalGreat(serviceType+policyNo+certNo);
		while(present){
			if( !(serviceType+policyNo+certNo).equals(
					mTsva.get("serviceType")+mTsva.get("policyNo")+mTsva.get("certNo"))){
				break;
			}
			// Records with status "Y" are passed over, so later qualifying records overwrite
			// earlier ones in the result.
			if(!mTsva.get("authorizedStatus").equals("Y")){
				tsvAuthorizedBean = TSvAuthorizedTransBeanRecord.getTSvAuthorizedTransBean(mTsva.record().copy());
			}
			present = mTsva.next();
		}
		return tsvAuthorizedBean; 
	}
	
	/**=========================== Reject Permit ==================================*/
	public void rejectPermitTransaction(PermitNameBenfBeanSet permitNBSet) throws Exception {
		// Opens Mtsva before calling updateTSvAut, because updateTSvAut inserts the replacement
		// header through that field.
		Mtsva = CFile.opens("tsvauthorizedtrans@newservice");
		updateTSvAut(permitNBSet.getTSVAuthorized());
	}
		
	/**=========================== OVER_APPROVE ==================================*/
	public void upStatusOverApprove(PermitNameBenfBeanSet permitNBSet) throws Exception {
		// Follows the same replace-header path as rejection; only the status and other values
		// carried in the caller's bean differ.
		Mtsva = CFile.opens("tsvauthorizedtrans@newservice");
		updateTSvAut(permitNBSet.getTSVAuthorized());
	}	
	
	/**=========================== APPROVE ==================================*/
	public void approvePermitTransaction(PermitNameBenfBeanSet permitNBSet,NameBean nameBean , CertMasterBeanSet certSet) throws Exception {
		// Open File
		System.out.println("**** dao approve 1");
			//Mnmbn, Mname, Mben, Mdoc, Mtsva
			openFileTrans(getPeriodDate(permitNBSet.getTAlnmbn().getTransactionDate()));
			
		// Insert TPTrans
			upTPTAlnmbn(permitNBSet.getTAlnmbn());
			// Before this point the history files for the period of the name-number transaction
			// date are open. Name-number, name, beneficiaries and document are then copied into
			// those history files, with the name master refreshed after the name and the
			// certificate master after the beneficiaries. The header is replaced last, so a
			// failure in any copy leaves the header as it was.
			upTPTAlName(permitNBSet.getTAlName(),nameBean);
			upTPTAlBenef(permitNBSet.getTAlBenf(),certSet);
			upTPTAlDoc(permitNBSet.getTAlDoc());
			
		// Update TSvAut
			updateTSvAut(permitNBSet.getTSVAuthorized());
		System.out.println("**** dao approve 8");
	}
	/**
	 * Looks up the detail record under the fixed service type "CN" and the request key, copying
	 * its reqDate into documentDate and its registerNo into the bean before writing. The lookup
	 * runs even for a "0000" bean, although only other beans are then inserted into the history
	 * file opened by openFileTrans.
	 */
	public void upTPTAlnmbn(TAlnmbnPermitBean tAlnmbn) throws Exception{
		// Open DetalTrans
		String identityTrans = "CN";
		Mrecord MdetTrans = CFile.opens("detailtsvatrans@newservice");
		if(MdetTrans.equal
				(identityTrans+tAlnmbn.getPolicyNo()+tAlnmbn.getCertNo()+tAlnmbn.getTransactionDate()+tAlnmbn.getTransactionTime())){
			tAlnmbn.setDocumentDate(MdetTrans.get("reqDate"));
			tAlnmbn.setRegisterNo(MdetTrans.get("registerNo"));;
		}
		
		// Insert Data
		if(!tAlnmbn.getPolicyNo().equals("0000")){
				Record record = TAlnmbnPermitBeanRecord.getRecord(tAlnmbn);
				Mnmbn.putBytes(record.getBytes());
				if (!Mnmbn.insert()) {
					throw new Exception("can't insert "+Mnmbn.name()+"\n"+Mnmbn.lastError());			
			}
		}
	}
	/**
	 * The name master is updated only after the history insert succeeds, and never for a "0000"
	 * bean.
	 */
	public void upTPTAlName(TAlNamePermitBean tAlName,NameBean nameBean) throws Exception{
		if(!tAlName.getPolicyNo().equals("0000")){
				Record record = TAlNamePermitBeanRecord.getRecord(tAlName);
				Mname.putBytes(record.getBytes());
				if (!Mname.insert()) {
					throw new Exception("can't insert "+Mname.name()+"\n"+Mname.lastError());
				}
				updateNameMaster(nameBean);
		}	
	}
	/**
	 * All beneficiaries go into the history file first; the certificate master is then updated
	 * once. Nothing happens for an empty list or when the first element has policy "0000".
	 */
	public void upTPTAlBenef(ArrayList<TAlBenefPermitBean> tAlBenfList,CertMasterBeanSet certSet) throws Exception{
		if(tAlBenfList.size() > 0 ){
			if(!tAlBenfList.get(0).getPolicyNo().equals("0000")){
				for(TAlBenefPermitBean tAlBenf :tAlBenfList){
						Record record = TAlBenefPermitBeanRecord.getRecord(tAlBenf);
						Mben.putBytes(record.getBytes());
						if (!Mben.insert()) {
							throw new Exception("can't insert "+Mben.name()+"\n"+Mben.lastError());
						}
				}
				updateBenefitMaster(certSet);
			}
		}
	}
	/**
	 * Writes into the Mdoc history handle, so openFileTrans must run first.
	 */
	public void upTPTAlDoc(TAlDocPermitBean tAlDoc) throws Exception{
		if(!tAlDoc.getPolicyNo().equals("0000")){
				Record record = TAlDocPermitBeanRecord.getRecord(tAlDoc);
				Mdoc.putBytes(record.getBytes());
				if (!Mdoc.insert()) {
					throw new Exception("can't insert "+Mdoc.name()+"\n"+Mdoc.lastError());
				}
		}
	}
    // Update TSvAut
	public void updateTSvAut(TSvAuthorizedTransBean tSvAutBean) throws Exception {
		// Replaces the stored header: an existing record with the bean's five-part key is deleted
		// through a separate handle, and a failed delete throws before anything is inserted. When
		// no record exists, the bean is simply inserted.
		System.out.println("*** dao tsva update approve");
		System.out.println("*** dao tsva:"+tSvAutBean.getServiceType()+tSvAutBean.getPolicyNo()+tSvAutBean.getCertNo()
				+tSvAutBean.getRequestDate()+tSvAutBean.getRequestTime());
		
		Mrecord tsvaTrans = CFile.opens("tsvauthorizedtrans@newservice");
			if(tsvaTrans.equal
					(tSvAutBean.getServiceType()+tSvAutBean.getPolicyNo()+tSvAutBean.getCertNo()
							+tSvAutBean.getRequestDate()+tSvAutBean.getRequestTime())){
				if(!tsvaTrans.delete()) {
					throw new Exception("can't delete "+tsvaTrans.name()+"\n"+tsvaTrans.lastError());
				}
			}
		// the new record goes through the file opened by the caller
		Record newTrans = TSvAuthorizedTransBeanRecord.getRecord(tSvAutBean);
		Mtsva.putBytes(newTrans.getBytes());	
			if (!Mtsva.insert()) {
				throw new Exception("can't insert "+Mtsva.name()+"\n"+Mtsva.lastError());		
			}	
	}

	// ================= Update MasterName and MasterCertMaster =============================
	public void updateNameMaster(NameBean newNameBean) throws Exception{
		// A new NameDAO is created on every call; the bean is passed on unchanged to insertName.
		new NameDAO().insertName(newNameBean);
	}
	/**
	 * A new SearchCertMasterDAO is created on every call and handed the whole certificate set.
	 */
	public void updateBenefitMaster(CertMasterBeanSet newCertMasterBeanSet) throws Exception{
		new SearchCertMasterDAO().updateCertMaster(newCertMasterBeanSet);
	}
	// =================================================================================================================
		
	/**=============================== Update Permit Approve ======================================*/
	public void updateNBPermitApprove(PermitNameBenfBeanSet nbSet) throws Exception{
		// Rewrites each part of the permit request in place by delete-then-insert. The header and
		// detail are always written, while the other four parts skip "0000" beans.
		inUpdateTSvAuthorized(nbSet.getTSVAuthorized());
		inUpdateDetailTSvaTrans(nbSet.getDetailTSvaTrans());
		inUpdateTAlnmbnPermit(nbSet.getTAlnmbn());
		inUpdateTAlNamePermit(nbSet.getTAlName());
		inUpdateTAlBenfPermit(nbSet.getTAlBenf());
		inUpdateTAlDocPermit(nbSet.getTAlDoc());;
	}
	/**
	 * The return of delete is not checked here, so only a failed insert raises an exception; a
	 * missing old record just leads to a plain insert.
	 */
	public void inUpdateTSvAuthorized(TSvAuthorizedTransBean tSvaBean) throws Exception{
		Mtsva = CFile.opens("tsvauthorizedtrans@newservice");
			if(Mtsva.equal
					(tSvaBean.getServiceType()+tSvaBean.getPolicyNo()+tSvaBean.getCertNo()
							+tSvaBean.getRequestDate()+tSvaBean.getRequestTime())){
				Mtsva.delete();
			}
			Record record = TSvAuthorizedTransBeanRecord.getRecord(tSvaBean);
			Mtsva.putBytes(record.getBytes());
			if (!Mtsva.insert()) {
				throw new Exception("can't insert "+Mtsva.name()+"\n"+Mtsva.lastError());
			}
	}
	/**
	 * Same delete-then-insert on the detail file, keyed by the same five request fields as the
	 * header.
	 */
	public void inUpdateDetailTSvaTrans(DetailTSvaTransBean detTsvTrsBean) throws Exception{
		MdetTS = CFile.opens("detailtsvatrans@newservice");
			if(MdetTS.equal
					(detTsvTrsBean.getServiceType()+detTsvTrsBean.getPolicyNo()+detTsvTrsBean.getCertNo()
							+detTsvTrsBean.getRequestDate()+detTsvTrsBean.getRequestTime())){
				MdetTS.delete();
			}
			Record record = DetailTSvaTransBeanRecord.getRecord(detTsvTrsBean);
			MdetTS.putBytes(record.getBytes());
			if (!MdetTS.insert()) {
				throw new Exception("can't insert "+MdetTS.name()+"\n"+MdetTS.lastError());
			}
	}	
	/**
	 * The key includes the bean's own policy type and person type, so only that single record is
	 * replaced.
	 */
	public void inUpdateTAlnmbnPermit(TAlnmbnPermitBean tAlnmbnPermitBean) throws Exception{
		Mrecord  tAlNmbnPermit     = CFile.opens("talnmbnpermit@newservice");
		if(!tAlnmbnPermitBean.getPolicyNo().equals("0000")){
			if(tAlNmbnPermit.equal(tAlnmbnPermitBean.getPolicyType()+tAlnmbnPermitBean.getPolicyNo()+tAlnmbnPermitBean.getCertNo()+tAlnmbnPermitBean.getTransactionDate()
					+tAlnmbnPermitBean.getTransactionTime()+tAlnmbnPermitBean.getPersonType())){
				tAlNmbnPermit.delete();
			}
			Record record = TAlnmbnPermitBeanRecord.getRecord(tAlnmbnPermitBean);
			tAlNmbnPermit.putBytes(record.getBytes());
			if (!tAlNmbnPermit.insert()) {
				throw new Exception("can't insert "+tAlNmbnPermit.name()+"\n"+tAlNmbnPermit.lastError());
			}
		}
	}
	/**
	 * The name key ends with person type and sequence, so one name record is replaced per call.
	 */
	public void inUpdateTAlNamePermit(TAlNamePermitBean tAlNamePermitBean) throws Exception{
		Mrecord  tAlNamePermit = CFile.opens("talnamepermit@newservice");
		if(!tAlNamePermitBean.getPolicyNo().equals("0000")){
			if(tAlNamePermit.equal(tAlNamePermitBean.getPolicyNo()+tAlNamePermitBean.getCertNo()+tAlNamePermitBean.getTransactionDate()
					+tAlNamePermitBean.getTransactionTime()+tAlNamePermitBean.getPersonType()+tAlNamePermitBean.getSequence())){
				tAlNamePermit.delete();
			}
			Record record = TAlNamePermitBeanRecord.getRecord(tAlNamePermitBean);
			tAlNamePermit.putBytes(record.getBytes());
			if (!tAlNamePermit.insert()) {
				throw new Exception("can't insert "+tAlNamePermit.name()+"\n"+tAlNamePermit.lastError());
			}
		}
	}
	/**
	 * All stored beneficiaries under the first bean's policy, certificate, date and time are
	 * deleted before the whole list is inserted, so the list must share that prefix. For example,
	 * three stored records and a new list of two leave exactly the two new ones.
	 */
	public void inUpdateTAlBenfPermit(ArrayList<TAlBenefPermitBean> tAlBenfPermitBeanList) throws Exception{	
		Mrecord  tAlBenfPermit = CFile.opens("talbenefpermit@newservice");
		if(tAlBenfPermitBeanList.size() > 0){
			TAlBenefPermitBean tAlBenfPermitBean =  tAlBenfPermitBeanList.get(0);
			if(!tAlBenfPermitBean.getPolicyNo().equals("0000")){
				boolean present = tAlBenfPermit.equalGreat(tAlBenfPermitBean.getPolicyNo()+tAlBenfPermitBean.getCertNo()+tAlBenfPermitBean.getTransactionDate()+tAlBenfPermitBean.getTransactionTime());
				while (present) {
					// stop once the record key no longer matches
					if( !(tAlBenfPermitBean.getPolicyNo()+tAlBenfPermitBean.getCertNo()+tAlBenfPermitBean.getTransactionDate()+tAlBenfPermitBean.getTransactionTime()).equals(
							tAlBenfPermit.get("policyNo")+tAlBenfPermit.get("certNo")+tAlBenfPermit.get("transactionDate")+tAlBenfPermit.get("transactionTime"))){
						break;
					}
					tAlBenfPermit.delete();
					present = tAlBenfPermit.next();
				}
				for(TAlBenefPermitBean tAlBenfProp :tAlBenfPermitBeanList){
					Record record = TAlBenefPermitBeanRecord.getRecord(tAlBenfProp);
					tAlBenfPermit.putBytes(record.getBytes());
					if (!tAlBenfPermit.insert()) {
						throw new Exception("can't insert "+tAlBenfPermit.name()+"\n"+tAlBenfPermit.lastError());
					}
				}
			}
		}
	}
	/**
	 * The document key starts with the service type and uses the transaction date and time.
	 */
	public void inUpdateTAlDocPermit(TAlDocPermitBean tAlDocPermitBean) throws Exception{
		Mrecord tAlDocPermit = CFile.opens("taldocpermit@newservice");
		if(!tAlDocPermitBean.getPolicyNo().equals("0000")){
			if(tAlDocPermit.equal(tAlDocPermitBean.getServiceType()+tAlDocPermitBean.getPolicyNo()+tAlDocPermitBean.getCertNo()+tAlDocPermitBean.getTransactionDate()+tAlDocPermitBean.getTransactionTime())){
				tAlDocPermit.delete();
			}
			Record record = TAlDocPermitBeanRecord.getRecord(tAlDocPermitBean);
			tAlDocPermit.putBytes(record.getBytes());
			if (!tAlDocPermit.insert()) {
				throw new Exception("can't insert "+tAlDocPermit.name()+"\n"+tAlDocPermit.lastError());
			}
		}
	}
	
	/**
	 * Maps a date string to a half-month period end by taking characters 7-8 as the day. For
	 * "00000010", the day "10" compares at or below "15" and gives "00000015"; for "00000020", it
	 * gives "00000030". The input must have at least eight characters, or substring throws.
	 */
	public String getPeriodDate(String transactionDate) throws Exception {
		String periodDate="";
		if(M.cmps(transactionDate.substring(6,8),"15")<=0){
			periodDate = transactionDate.substring(0,6)+"15";
		}else{
			periodDate = transactionDate.substring(0,6)+"30";
		}
		return periodDate;
	}
	
	/**
	 * Runs one sample range search for a single policy and certificate with status "0", meaning
	 * any status, and prints each result bean.
	 */
	public static void main(String args[]) {
		PermitNameBenefitTAChangeDAO pNBT = new PermitNameBenefitTAChangeDAO();
		String sDate = "25600115";
		String eDate = "25600218";
		String policyNo = "ML30";
		String certNo = "00036611";
		String status = "0";
		try {
			ArrayList<PermitAuthorizedBean> pAList = pNBT.searchAllPermitAuthorized(sDate, eDate,policyNo,certNo,status);
			for(PermitAuthorizedBean pAB : pAList){
				System.out.println("----------------");
				System.out.println(pAB.toString());
			}
		} catch (Exception e) {e.printStackTrace(System.out);}
	}
}
