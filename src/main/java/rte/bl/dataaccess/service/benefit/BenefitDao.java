/*
 * Reads insurance policy data for benefit payments and builds report files from it. Two public
 * entry points use remote search calls (ServiceBlUtil.callSearchRte) to load the master, person
 * and service-master records, and checkBenefit also runs the pay-benefit calculation on them. The
 * transaction searches read dated header/detail file pairs: ipctran/ipcdetl for pay entries tagged
 * "P" and dvtran/dvdetl for dividend entries tagged "D". The detail records of each header are
 * gathered by seeking to the header's key and scanning forward. prepareAccDateData and prepare938
 * share the pcTranFile and pcDetlFile cursor fields and fill one TempMasic built by createTemp;
 * prepare938 must run only after prepareAccDateData has opened those fields.
 */
package rte.bl.dataaccess.service.benefit;

import insure.PlanSpec;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.service.benefit.DvdetlBean;
import layout.bean.service.benefit.DvdetlBeanRecord;
import layout.bean.service.benefit.DvtranBean;
import layout.bean.service.benefit.DvtranBeanRecord;
import layout.bean.service.benefit.IpcdetlBean;
import layout.bean.service.benefit.IpcdetlBeanRecord;
import layout.bean.service.benefit.IpctranBean;
import layout.bean.service.benefit.IpctranBeanRecord;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rperson;
import layout.master.Rwhlmast;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.service.ServiceBlUtil;
import rte.bl.service.benefit.CheckPayBenefitI;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.prename.Prename;
import utility.service.Service;

public class BenefitDao {
	
	/**
	 * Returns an eight-slot array: 0 service vector, 1 payment vector, 2 policy type, 3 master, 4
	 * service master, 5 person, 6 pname, 7 an empty vector. The policy type from step 1 is needed
	 * to build the step 2 and service-master queries.
	 */
	public Object[] searchPaidAlready(String masterPolicyNo) throws Exception {
				
		System.out.println("******************** BENEFITDAO *********************");
		System.out.println("dao.searchPaidAlready");
		
		String policyType  = "";
		Object[] result = null;
		boolean nameThere = true;
		String path = "searchmaster";
		
		try{
			/*step1*/
			Result polType = ServiceBlUtil.callSearchRte(path, "rte.search.master.FindPolicyTypeByPolicyNo", masterPolicyNo,nameThere);
			policyType = (String) polType.value();

			/*step2*/
			Result mas  = ServiceBlUtil.callSearchRte(path, "rte.search.master.SearchMasterDetail", new String[]{policyType,masterPolicyNo,"P"},nameThere);
			// The first vector holds master, person, service master and pname in slots 0 to 3,
			// which the result array reorders.
			Vector[] vsr = (Vector[])mas.value();
			Vector vMaster = vsr[0];
			// 0 = master	1 = person	2 = service master	3 = pname
			if ( vMaster.elementAt(0) == null ) throw new Exception(": Not found master policyNo="+policyType+" "+masterPolicyNo );
			
			System.out.println("SearchServiceMaster");
			String method="rte.search.master.SearchServiceMaster";
			String[] obj = new String[]{ policyType, masterPolicyNo}  ;
		
			// These defaults stay as empty vectors when the inner search fails, because its
			// exception is only printed and not rethrown.
			Vector vser = new Vector();
			Vector vpaym = new Vector();	
			try{
				  System.out.println("START --- SearchServiceMaster");
				  Result res = ServiceBlUtil.callSearchRte(path, method, obj,false);
				  System.out.println("status --- "+res.status());
				  Vector v = (Vector) res.value();
				  System.out.println("vserv.size ----> "+v.size());
				  // The service-master search returns a vector whose slot 0 is the service list
				  // and slot 1 the payment list.
				  vser = (Vector) v.elementAt(0);
				  vpaym = (Vector)v.elementAt(1); // vpay
				  System.out.println("DAOOOOOOOOOOO VPAY SIZEEEEEEEEEEEEEE "+vpaym.size());
			} catch (Exception ex){
				  ex.printStackTrace();
			}
			 
			// The service master (vMaster slot 2) goes to result slot 4 and the person (slot 1) to
			// slot 5, so slot order differs from vMaster.
			result = new Object[8];
			result[0] = vser;
			result[1] = vpaym; //1 pay
			result[2] = policyType;//2 policy type เช่น O W I
			result[3] = vMaster.elementAt(0);//3 master  
			result[4] = vMaster.elementAt(2);//4 service master
			result[5] = vMaster.elementAt(1);//5 person
			result[6] = vMaster.elementAt(3);//6 pname
			result[7] = new Vector();
		}catch(Exception e){
			throw e;
		}
		return result;		
	}	
	
	
	
	/**
	 * Runs CheckPayBenefitI.calculatePayBenefit on a master copy for the policy and returns an
	 * eight-slot array: transactions, policy type, master bytes, service master, service, person
	 * bytes, pname, pay detail. A non-blank policyStatus or payPeriod replaces the master value,
	 * and blank ones fall back to it. A missing master throws; a missing person is replaced by a
	 * blank one.
	 */
	public Object[] checkBenefit(String masterPolicyNo,String dateActual,String payPeriod,String policyStatus,boolean isText,boolean isFree,boolean isDividend)throws Exception{
		System.out.println(" --------- checkBenefit ----------- policyNo "+masterPolicyNo);
		String policyType  = "";
		Object[] result = null;
		boolean nameThere = true;
		String path = "searchmaster";
		Record masterRecord = null;
		Record personRecord = null;
		/*step1*/
		Result polType = ServiceBlUtil.callSearchRte(path, "rte.search.master.FindPolicyTypeByPolicyNo", masterPolicyNo,nameThere);
		policyType = (String) polType.value();
		System.out.println("policyType ---> "+policyType);
		/*step2*/
		Result mas = ServiceBlUtil.callSearchRte(path, "rte.search.master.SearchMasterDetail", new String[]{policyType,masterPolicyNo,"P"},nameThere);
		Vector[] vsr = (Vector[])mas.value();
		Vector vMaster = vsr[0];
		// 0 = master   1 = person   2 = service master  3 = pname
		if ( vMaster.elementAt(0) == null ) throw new Exception(": Not found master policyNo="+policyType+" "+masterPolicyNo );
		
		// moveToMasterRecord returns null for a type not starting with I, O or W, and the set on
		// the next line then fails on it.
		masterRecord = moveToMasterRecord(policyType,(byte[])vMaster.elementAt(0));
		// The override changes only this copied record, so the calculation and result slot 2 see
		// the given status and not the stored one.
		if(!policyStatus.trim().equals(""))masterRecord.set("policyStatus1",policyStatus);
		
		// With no person record, a blank Rperson is used whose birthDate is set from
		// M.clears('0',8), so the calculation still gets a person.
		if(vMaster.elementAt(1) == null){
		    System.out.println("\n#### No person ####\n");
		    Rperson r = new Rperson();
		    r.initRecord();r.set("birthDate",M.clears('0',8));
			personRecord = r.copy();
		 }else{
			Rperson r  = new Rperson();
			r.setRecord((byte[])vMaster.elementAt(1));
			personRecord = r.copy();
		}
		
       // A blank payPeriod falls back to the master's own payPeriod; only the local value changes,
       // not the record.
       if(payPeriod.trim().equals(""))payPeriod = masterRecord.get("payPeriod"); 
			CheckPayBenefitI check = new CheckPayBenefitI();
        String from  = getClass().getName();
        System.out.println( from+" : Parameters.... policyNo    = "+masterRecord.get("policyNo") );//policyNo
        System.out.println( from+" : Parameters.... master.payPeriod   = "+masterRecord.get("payPeriod") );
        System.out.println( from+" : Parameters.... payPeriod   = "+payPeriod );//payPeriod
        System.out.println( from+" : Parameters.... receiveDate = "+dateActual );//actualDate
        System.out.println( from+" : Parameters.... policyStatus = "+masterRecord.get("policyStatus1") );//policyStatus
		// The isText, isFree and isDividend flags are passed through unchanged; getDetail, read
		// later for slot 7, must be called on this same check instance after this call.
		Vector transaction = check.calculatePayBenefit(masterRecord, personRecord, payPeriod, dateActual, isText,isFree,isDividend);
		result = new Object[8];
		result[0] = transaction   ;
		result[1] = policyType             ;     //1 policy type เช่น O W I
		result[2] = masterRecord.copy().getBytes()          ;     //2 master 
		result[3] = vMaster.elementAt(2);//3 service master
		String methodsm = "rte.search.master.SearchServiceMaster";
		String[] objSm = new String[]{ policyType, masterPolicyNo}  ;
		Result res = null;
		Vector v = new Vector();
		Vector serv1 = new Vector();
		// Any failure here is swallowed and serv1 stays empty. Unlike searchPaidAlready, slot 2 of
		// the returned vector is read here.
		try{
		  res = ServiceBlUtil.callSearchRte(path, methodsm, objSm,nameThere);
		  v = (Vector) res.value();
		  serv1 = (Vector) v.elementAt(2);
		}catch (Exception ex){}
		// Only the first element of the service list is kept; an empty list gives null in slot 4.
		if(serv1.isEmpty())result[4] = null;
		else result[4] = serv1.elementAt(0);//4 service
		result[5] = personRecord.getBytes();			//5 person
		result[6] = vMaster.elementAt(3);//6 pname
		result[7] = check.getDetail();	//7 pay detail
		
		return result;
	}
	
	/**
	 * Wraps master bytes in the layout that matches the first letter of policyType, in either
	 * case: "o..." maps to Rordmast. An empty type throws StringIndexOutOfBoundsException from
	 * charAt(0), and any other letter gives null.
	 */
	private Record moveToMasterRecord(String policyType,byte[] master){
	    switch(policyType.toUpperCase().charAt(0)){
			case 'I':
				Rindmast indmast = new Rindmast();
				indmast.setRecord(master);
				return indmast.copy();	
			
			case 'O':
				Rordmast ordmast = new Rordmast();
				ordmast.setRecord(master);
				return ordmast.copy();	
				
			case 'W':
				Rwhlmast whlmast = new Rwhlmast();
				whlmast.setRecord(master);
				return whlmast.copy();	
			}
			return null;
	}
	
	
	
	
	//--------------------------------------------------------- TRANSACTION ------------------------------------------------------------------
	
	
	
	
	public ArrayList<ArrayList<Object>> searchTransaction(String transactionDate,String policyNo,String requestMode)throws Exception{
		// The work is done by searchPaycond.
		ArrayList tempList = searchPaycond(transactionDate,policyNo,requestMode); //vector contails paycond & trandvdn by temp
		return tempList;
	}
	
	
    
    /**
     * Builds a list of [tag, header bean, detail list] entries, first pay ("P") and then dividend
     * ("D"). When requestMode is not "P", one last entry holds the policy type and the name,
     * policy, person and address bytes. A sequence that passes M.itis(sequence,'0') selects every
     * transaction for the policy and receiveDate; any other sequence selects only that single
     * transaction.
     */
    public ArrayList<ArrayList<Object>> searchTrans(String transactionDate,String policyNo,String receiveDate,String sequence,String requestMode)throws Exception{
    	
    	System.out.println("searchTran *************** "+transactionDate+" : "+policyNo+" : "+receiveDate+" : "+sequence+" : "+requestMode);
    	
		ArrayList<ArrayList<Object>> ans = new ArrayList();
		Record policy = null;
//    ---------------------------------------------------- pay condition ---------------------------------------------------------
    	IpctranBean ipctranBean = null;
    	
  
    	ArrayList<Object> stampTrans = null;
    	ArrayList stampDetl = null;
    	Mrecord ipctran = null;
    	Mrecord ipcdetl = null;
		// Both files are named from transactionDate, so each date has its own file pair; they are
		// closed at the end of the pay section.
		ipctran = CFile.openbuild("ipctran"+transactionDate+"@srvservice");
		ipcdetl = CFile.openbuild("ipcdetl"+transactionDate+"@srvservice");
		boolean next =false;
		// In this branch the header key is "I"+policyNo+receiveDate+sequence, and equal either
		// finds that one header or adds nothing.
		if(!M.itis(sequence, '0')){
			System.out.println("iffffffffffffffffffff");
				next = ipctran.equal("I"+policyNo+receiveDate+sequence);
				if(next){
				stampTrans = new ArrayList();
				stampTrans.add("P");
				stampTrans.add(IpctranBeanRecord.getIpctranBean(ipctran.copy()));
				stampDetl = new ArrayList<IpcdetlBean>();
				String detl = "I";
				// The detail scan starts at the header's key and keeps each record whose policyNo,
				// receiveDate and sequence all match the header. The first mismatch ends the scan,
				// so it relies on the details of one header being stored next to each other.
				next = ipcdetl.great(detl += policyNo+ipctran.get("receiveDate")+ipctran.get("sequence"));
				while(next){
					if(!ipcdetl.get("policyNo").equals(policyNo)||
					   !ipcdetl.get("receiveDate").equals(ipctran.get("receiveDate"))||
					   !ipcdetl.get("sequence").equals(ipctran.get("sequence")))break;
					   stampDetl.add(IpcdetlBeanRecord.getIpcdetlBean(ipcdetl.copy()));
					   next = ipcdetl.next();
					   
				}
				stampTrans.add(stampDetl);
				ans.add(stampTrans);
			}
		}else{
			System.out.println("elseeeeeeeeeeeeeeeeeeeeee "+ipctran.great("I"+policyNo+receiveDate));
			// Without a specific sequence, the scan starts at "I"+policyNo+receiveDate. Every
			// header read gets its own detail scan, and the outer loop then moves to the next
			// header.
			next = ipctran.great("I"+policyNo+receiveDate);
			
			while(next){
				// The loop stops at the first header of another policy or receive date; a later
				// matching header after a gap would not be reached.
				if(!ipctran.get("policyNo").equals(policyNo)||!ipctran.get("receiveDate").equals(receiveDate))break;
				System.out.println(ipctran.get("policyNo"));
				stampTrans = new ArrayList();
				ipctranBean = IpctranBeanRecord.getIpctranBean(ipctran.copy());
				stampTrans.add("P");
				stampTrans.add(ipctranBean);
				stampDetl = new ArrayList();
				String detl = "I";
				next = ipcdetl.great(detl += policyNo+ipctran.get("receiveDate")+ipctran.get("sequence"));
					while(next){
						if(!ipcdetl.get("policyNo").equals(policyNo)||
						   !ipcdetl.get("receiveDate").equals(ipctran.get("receiveDate"))||
						   !ipcdetl.get("sequence").equals(ipctran.get("sequence")))break;
						   stampDetl.add(IpcdetlBeanRecord.getIpcdetlBean(ipcdetl.copy()));
						   next = ipcdetl.next();
					
				}
				System.out.println(stampDetl);
				stampTrans.add(stampDetl);
				ans.add(stampTrans);
				next = ipctran.next();
			}
		}
		// The pay cursors are closed here because the dividend files below are opened separately.
		ipctran.close();
		ipcdetl.close();
		
//	  -----------------------------------------------------------------policy | comtract ------------------------------------------------
	    String policyType = null;
	    Mrecord rec = Masic.opens("ordmast@mstpolicy");
		next = rec.equal(policyNo);
		if(next&&!rec.get("policyStatus1").equals("P")){
		    policyType = "O";
		    policy = rec.copy();
		}else{
			rec.close();
			rec = Masic.opens("indmast@mstpolicy");
			next = rec.equal(policyNo);
			if(next&&!rec.get("policyStatus1").equals("P")){
				policyType = "I";
				policy = rec.copy();
			}else{
				rec.close();
				rec = Masic.opens("whlmast@mstpolicy");
				next = rec.equal(policyNo);
				if(next&&!rec.get("policyStatus1").equals("P")){
					policyType = "W";
					policy = rec.copy();
				}
			}
		}
		rec.close();
		// A policy found in none of the three masters, or only with status "P", ends the search
		// here even if pay transactions were found.
		if(policyType==null) throw new Exception("Not found 'Type of policy' master..");
		
		
		
//   ----------------------------------------------------------    dividend condition------------------------------------------------------------
		
		Mrecord dvtran = CFile.openbuild("dvtran"+transactionDate+"@srvservice");
		// The dividend files use the same date suffix and the same header/detail pattern as the
		// pay files, but their keys start with policyType and not with "I".
		Mrecord dvdetl = CFile.openbuild("dvdetl"+transactionDate+"@srvservice");
		if(!M.itis(sequence,'0')){
				// This is an exact lookup of one dividend header, chosen by the same sequence test
				// as the pay section.
				next = dvtran.equal(policyType+policyNo+receiveDate+sequence);
				if(next){
					stampTrans = new ArrayList();
					DvtranBean dvtranBean = DvtranBeanRecord.getDvtranBean(dvtran.copy());
					stampTrans.add("D");
					stampTrans.add(dvtranBean);
					stampDetl = new ArrayList();
					String dvdet = policyType;
					DvdetlBean detlBean = null;
					// As in the pay section, details are gathered until policyNo, receiveDate or
					// sequence no longer matches the header.
					next = dvdetl.great(dvdet += policyNo+dvtran.get("receiveDate")+dvtran.get("sequence"));
				while(next){
					if(!dvdetl.get("policyNo").equals(policyNo)||
					   !dvdetl.get("receiveDate").equals(dvtran.get("receiveDate"))||
					   !dvdetl.get("sequence").equals(dvtran.get("sequence")))break;
					   detlBean = DvdetlBeanRecord.getDvdetlBean(dvdetl.copy());
					   stampDetl.add(detlBean);
					   next = dvdetl.next();
				}
				stampTrans.add(stampDetl);
				ans.add(stampTrans);
				}
		}else{
				// Every dividend header for the policy and receiveDate is collected, each with its
				// own detail list.
				next = dvtran.great(policyType+policyNo+receiveDate);
				while(next){
					if(!dvtran.get("policyNo").equals(policyNo)||!dvtran.get("receiveDate").equals(receiveDate))break;
					stampTrans = new ArrayList();
					DvtranBean dvtranBean = DvtranBeanRecord.getDvtranBean(dvtran.copy());
					stampTrans.add("D");
					System.out.println("Add ===========================> D");
					stampTrans.add(dvtranBean);
					System.out.println("Add ===========================> tran"+dvtran.name());
					stampDetl = new ArrayList();
					String dvdet = policyType;
					DvdetlBean detlBean = null;
					next = dvdetl.great(dvdet += policyNo+dvtran.get("receiveDate")+dvtran.get("sequence"));
				while(next){
					if(!dvdetl.get("policyNo").equals(policyNo)||
					   !dvdetl.get("receiveDate").equals(dvtran.get("receiveDate"))||
					   !dvdetl.get("sequence").equals(dvtran.get("sequence")))break;
					   detlBean = DvdetlBeanRecord.getDvdetlBean(dvdetl.copy());
					   stampDetl.add(detlBean);
					   System.out.println("Add ===========================> detl"+dvdetl.name());
					   next = dvdetl.next();
				}
				stampTrans.add(stampDetl);
				ans.add(stampTrans);
				next = dvtran.next();
				}
			}
			dvtran.close();
			dvdetl.close();
			// Mode "P" skips the name and address lookups and returns only the transaction
			// entries.
			if(requestMode.equals("P"))return ans;
			
			
//----------------------------------------------- Name contract mod |modPerson modContract------------------------------------------------
		ArrayList temp = new ArrayList();
		// The entry order is fixed: type, name bytes or null, policy bytes, person bytes or null,
		// address bytes or null.
		temp.add(policyType);
		Mrecord name = Masic.opens("name@mstperson");
		// nameID and contactAddressID come from the master copy selected above, so they are read
		// from whichever of the three masters matched.
		String nameID = policy.get("nameID");
		next = name.equal(nameID);
		if(next){
			temp.add(name.copy().getBytes());
		}
		else temp.add(null);
		name.close();
		temp.add(policy.getBytes());
		Mrecord person = Masic.opens("person@mstperson");
		Mrecord contact = Masic.opens("address@mstperson");
		// The person is looked up by the personID field of the name cursor.
		next = person.equal(name.get("personID"));
		if(next){
		temp.add(person.copy().getBytes());
		}
		else{
			temp.add(null);
		}
		String contactAddressID = policy.get("contactAddressID");
		next = contact.equal(contactAddressID);
		if(next){
			temp.add(contact.copy().getBytes());
		}
		else temp.add(null);
		person.close();
	  	contact.close();
		// This last entry is a flat list of type and bytes, not a tag, header and detail triple
		// like the entries before it.
		ans.add(temp);
		return ans;
    }
    
    
    /**
     * Returns one list holding every pay transaction as a repeated "P", header, detail-list
     * triple. When requestMode is not "P" and indmast holds the policy with a status other than P,
     * a last entry holds policy type, name, policy, person and address bytes, with null for any
     * that is not found.
     */
    public ArrayList<ArrayList<Object>> searchPaycond(String acctime , String policyNo,String requestMode) throws Exception{
    	System.out.println("------------- searchPaycond 11111111111111111111--------------- "+acctime+" : "+policyNo+" "+requestMode);
    	boolean next = false;
    	ArrayList<ArrayList<Object>> ans = new ArrayList();
    	ArrayList<Object> headDetl = new ArrayList<Object>();
		// Both detail scans read files named by acctime, so the caller must pass the same date
		// string used to name the files.
		Mrecord ipctran = CFile.openbuild("ipctran"+acctime+"@srvservice");
		Mrecord ipcdetl = CFile.openbuild("ipcdetl"+acctime+"@srvservice");
		String detl = "";
		String policyType = "";
		Record policyRecord = null;
		IpcdetlBean ipcdetlBean = null;
		System.out.println("befor loop ipctran");
		// every pay transaction of the policy is appended to the same list
		next = ipctran.great("I"+policyNo);
		while(next){
			if(ipctran.get("policyNo").equals(policyNo)){
				headDetl.add("P");
				headDetl.add(IpctranBeanRecord.getIpctranBean(ipctran.copy()));
				ArrayList<IpcdetlBean> detlList = new ArrayList<IpcdetlBean>();
				detl = "I";
				// The detail key is "I"+policyNo+receiveDate+sequence of the current header, and
				// the scan stops at the first detail of another header.
				next = ipcdetl.great(detl+=policyNo+ipctran.get("receiveDate")+ipctran.get("sequence"));
				while(next){
					if(!ipcdetl.get("policyNo").equals(policyNo)||
					   !ipcdetl.get("receiveDate").equals(ipctran.get("receiveDate"))||
					   !ipcdetl.get("sequence").equals(ipctran.get("sequence")))break;
					   ipcdetlBean = IpcdetlBeanRecord.getIpcdetlBean(ipcdetl.copy());
					   detlList.add(ipcdetlBean);
					   next = ipcdetl.next();
				}headDetl.add(detlList);
				next = ipctran.next();
			}else break;
		}
		ipctran.close();
		ipcdetl.close();
		// The single pay list is added even when no pay header was found, so the first element of
		// ans may be an empty list.
		ans.add(headDetl);
		
		System.out.println("after loop ipcTran");
		// Only indmast is checked here. When the policy is missing or has status "P", policyType
		// stays "" and policyRecord stays null.
		Mrecord rec = Masic.opens("indmast@mstpolicy");
		next = rec.equal(policyNo);
		Mrecord dvtran = CFile.openbuild("dvtran"+acctime+"@srvservice");
		Mrecord dvdetl = CFile.openbuild("dvdetl"+acctime+"@srvservice");
		
		DvdetlBean detlBean = null;
	    // policyType then prefixes the dividend keys, so with an empty type the scan starts at
	    // policyNo alone.
	    if(next&&!rec.get("policyStatus1").equals("P")){
	        policyType = "I";
	        policyRecord = rec.copy();
	    }
	    rec.close();
	    headDetl = new ArrayList<Object>();
		// A fresh list is started for dividends, separate from the pay list already in ans.
		next = dvtran.great(policyType+policyNo);
		
		System.out.println("before loop dvTran");
		// every dividend transaction is appended to the same list, which is added once per transaction
		while(next){
			if(dvtran.get("policyNo").equals(policyNo)){
		    	 headDetl.add("D");	
		    	 headDetl.add(DvtranBeanRecord.getDvtranBean(dvtran.copy()));
				 ArrayList<DvdetlBean> detlList = new ArrayList<DvdetlBean>();
			     detl = policyType;
				 next = dvdetl.great(detl+=policyNo+dvtran.get("receiveDate")+dvtran.get("sequence"));
				 while(next){
					if(!dvdetl.get("policyNo").equals(policyNo)||
					  !dvdetl.get("receiveDate").equals(dvtran.get("receiveDate"))||
					  !dvdetl.get("sequence").equals(dvtran.get("sequence")))break;
					  detlBean  = DvdetlBeanRecord.getDvdetlBean(dvdetl.copy());
					  detlList.add(detlBean);
					  next = dvdetl.next();
				 }headDetl.add(detlList);
				 ans.add(headDetl);
				 next = dvtran.next();	
			}else{
				break;
			}
		}dvtran.close();
		dvdetl.close();
		
		System.out.println("after loop dvTran");
		// Without an indmast record no name data can be read, so ans is returned with the
		// transactions only.
		if(requestMode.equals("P")||policyRecord == null) return ans;
		ArrayList temp = new ArrayList();
		temp.add(policyType);
		Mrecord name = Masic.opens("name@mstperson");
		String nameID = policyRecord.get("nameID");
		next = name.equal(nameID);
		if(next){
			System.out.println("name.equals ----> open file name success");
			temp.add(name.copy().getBytes());
		}else{
			System.out.println("name.equals ---------> open file name not success ***********");
			temp.add(null);
		}
		name.close();
		temp.add(policyRecord.getBytes());
		
		Mrecord person = Masic.opens("person@mstperson");
		Mrecord addre = Masic.opens("address@mstperson");
		// The person key comes from the name cursor, as in searchTrans.
		next = person.equal(name.get("personID"));
		
		if(next){
			System.out.println("name.equals ----> open file person success");
			temp.add(person.copy().getBytes());
		}
		else{
			System.out.println("open person File not success ***********");
			temp.add(null);
		}
		String contactAddressID = policyRecord.get("contactAddressID");
		next = addre.equal(contactAddressID);
		if(next){
			System.out.println("name.equals ----> open file address success");
			temp.add(addre.copy().getBytes());
		}
		else{
			System.out.println("open addredd File not success ***********");
			temp.add(null);
		}
		person.close();
	  	addre.close();
		ans.add(temp);
		System.out.println("size ----> "+ans.size()+" pol "+policyNo);
		return ans;
    }    

	/**
	 * Cursors shared by prepareAccDateData and prepare938. prepare938 closes and reopens them, and
	 * the finally block of prepareAccDateData closes whatever they hold at that point.
	 */
	Mrecord pcTranFile = null;
	Mrecord pcDetlFile = null;

	/**
	 * Fills a temp file with one report row per pay header of branch where on date dateActual. The
	 * row holds summed amount, interest and the optional apl totals. where "000" builds the H
	 * layout and also appends branch 938 rows through prepare938; any other where builds the B
	 * layout. params "MC" changes which 938 records are excluded.
	 */
	public Mrecord prepareAccDateData(String where,String params,String dateActual)  throws Exception{
    
    Mrecord aplnotbenefit = null;
    Mrecord aplbenefit = null;
    boolean isAplBenefit = true;
    boolean isAplnotbenefit = true;
    TempMasic temp = null;
    try{
        System.out.println("====================AccDate=========================== "+where);
        String type = "";
        // The layout must match the fields set below: only the H layout has a transactionType
        // field.
        if (where.equals("000")) type = "H";else type = "B";
        temp = createTemp(type);
        
        // A status below 2 for either ipc file aborts with an error naming the file. The two apl
        // files are optional and only switch off their lookups.
        int fileStatus = Masic.fileStatus("ipctran"+dateActual+"@srvservice");
		if(fileStatus<2)throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+"ipcTran");
		fileStatus = Masic.fileStatus("ipcdetl"+dateActual+"@srvservice");
		if(fileStatus<2)throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+"ipcDetl");
		fileStatus = Masic.fileStatus("aplbenefitdetl"+dateActual+"@newservice");
		if(fileStatus<2)isAplBenefit=false;
		// The aplnotbenefit file is named by the first six characters of dateActual, while the
		// other files use the full dateActual.
		fileStatus = Masic.fileStatus("aplnotbenefit"+dateActual.substring(0,6)+"@newservice");
		if(fileStatus<2)isAplnotbenefit=false;
        Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
  
        Mrecord name = CFile.opens("name@mstperson");
        pcTranFile = CFile.openbuild("ipctran"+dateActual+"@srvservice");
        Mrecord svdp = CFile.opens("svdp"+dateActual+"@srvservice");
        pcDetlFile = CFile.openbuild("ipcdetl"+dateActual+"@srvservice");
	    String key = "";
	    boolean next = false;
        // start(1) is called on the header cursor before seeking with the branch code.
        pcTranFile.start(1);
        if(isAplBenefit) aplbenefit = Masic.opens("aplbenefitdetl"+dateActual+"@newservice");
        if(isAplnotbenefit) aplnotbenefit = Masic.opens("aplnotbenefit"+dateActual.substring(0,6)+"@newservice");
        System.out.println("open pctran file "+dateActual+" OK...........");
        // The scan starts at the branch code and ends at the first header whose submitBranch
        // differs from where.
        next = pcTranFile.great(where);
        // stop at the first record of another branch
        while(next && where.trim().equals(pcTranFile.get("submitBranch"))){
			boolean cancel = false;
			String payYear = "";
			String sumName = "";
			// A header is reported only when all of these hold: policyStatus1 is not G; checkFlag
			// is not C; ordmast has the policy; the branch 938 rule passes; and the policy is not
			// listed in aplnotbenefit. For 938 with "MC", T transactions are dropped; without
			// "MC", policies whose master status is M with policyStatus2 C are dropped. The
			// aplnotbenefit check seeks ownerBranch+"O"+policyNo and rejects only when the record
			// found has the same policyNo.
			if(!pcTranFile.get("policyStatus1").trim().equals("G")&&
			   !pcTranFile.get("checkFlag").trim().equals("C")&&ordmast.equal(pcTranFile.get("policyNo"))&&	      
			  (params.equals("MC")?(!where.equals("938")||!pcTranFile.get("transactionType").equals("T")):(!where.equals("938")||!(ordmast.get("policyStatus1").equals("M")&&ordmast.get("policyStatus2").equals("C"))))&& 
		      (isAplnotbenefit?(!aplnotbenefit.great(pcTranFile.get("ownerBranch")+"O"+pcTranFile.get("policyNo"))||!aplnotbenefit.get("policyNo").equals(pcTranFile.get("policyNo"))):true)){
					temp.newRecord();
				// The endowment year is compared as a string, so "25" gives the lower report type
				// and "35" the higher: for H rows, 3/4 on T and 1/2 otherwise; for B rows, always
				// 1/2.
				String endowYear = PlanSpec.getPlan(ordmast.get("planCode")).endowmentYear(ordmast.get("insuredAge"));
			   if(type.equals("H")){
				if(pcTranFile.get("transactionType").equals("T")){
					 temp.set("transactionType","T");
					if(endowYear.compareTo("30")<=0){temp.set("reportType","3");}
							else{temp.set("reportType","4");}
					}
				   else{
				   		 temp.set("transactionType","F");
					if(endowYear.compareTo("30")<=0){temp.set("reportType","1");}
				 		else{temp.set("reportType","2");}
				 	}
			   }else{
					if(endowYear.compareTo("30")<=0){temp.set("reportType","1");}
					else{temp.set("reportType","2");}
			   }
					temp.set("submitBranch",pcTranFile.get("submitBranch"));
					temp.set("receiveDate",pcTranFile.get("receiveDate"));
					temp.set("policyNo",pcTranFile.get("policyNo"));
					// The master status becomes a suffix to the name: S or M always, for example
					// "(S)". E or U add it only when receiptFlag is not Y. For any other status,
					// "(D)" is added when svdp has a CL/P record for the same policy.
					String remark = "";
				   if(ordmast.get("policyStatus1").equals("S")||ordmast.get("policyStatus1").equals("M")){
					   if(ordmast.get("policyStatus1").equals("M")) System.out.println(pcTranFile.get("policyNo")+"  "+ordmast.get("policyStatus1"));
					   remark = "(" + ordmast.get("policyStatus1") + ")";
				   }
				   else if(ordmast.get("policyStatus1").equals("E")||ordmast.get("policyStatus1").equals("U")){
						if(!pcTranFile.get("receiptFlag").trim().equals("Y")) remark = "(" + ordmast.get("policyStatus1") + ")";
				   }else if(svdp.great("CLO"+pcTranFile.get("policyNo")+"P")&&svdp.get("serviceType").equals("CL")&&svdp.get("payType").equals("P")&&svdp.get("policyNo").equals(pcTranFile.get("policyNo"))) remark = "(D)";
				   // The name is set only when the name record exists and Prename.getAbb returns
				   // an abbreviation; otherwise the row keeps whatever name value newRecord gave
				   // it.
				   if(name.equal(ordmast.get("nameID"))){
					   sumName = "";
					   String preName = Prename.getAbb(name.get("preName"));
					   if(preName!=null){
						sumName = preName + name.get("firstName")+" "+name.get("lastName") + " " + remark;
						   temp.set("name",sumName);
						   sumName = "";
					   }
				   }
					String sumAmount = "0";
					String sumInterest = "0";
					String sumUnpaidAmount = "0.00";
					String sumPayAmount = "0.00";
					// The detail key combines the header's policyType, policyNo, receiveDate and
					// sequence, so only the details of this one header are read.
					key = pcTranFile.get("policyType")+pcTranFile.get("policyNo");
					String receiveDate = pcTranFile.get("receiveDate");
					String seq = pcTranFile.get("sequence");
					key+=receiveDate+seq;
					
					
					next = pcDetlFile.great(key);
					while(next){
					  if(!pcTranFile.get("policyNo").equals(pcDetlFile.get("policyNo"))||
					     !pcTranFile.get("receiveDate").equals(pcDetlFile.get("receiveDate"))||
					     !pcTranFile.get("sequence").equals(pcDetlFile.get("sequence"))){break;}
					 
					  // One cancelled detail marks the whole header as cancelled and stops its
					  // scan, and the header's row is then not inserted.
					  if(pcDetlFile.get("cancelFlag").trim().equals("C")) {cancel = true;break;}
					  
					  // Each payYear is put in front of the earlier ones, so details read for
					  // years A then B give "BA" before Service.checkYear formats it.
					  payYear = pcDetlFile.get("payYear")+payYear;
					  sumAmount = M.addnum(sumAmount,pcDetlFile.get("amount"));
					  sumInterest = M.addnum(sumInterest,pcDetlFile.get("interest"));
					  
					  if(isAplBenefit){
					  	// The apl lookup key is "O"+policyNo+receiveDate+"P"+payYear. A missing
					  	// entry leaves both apl totals at "0.00", and M.addnum is called with 2
					  	// for these two sums.
					  	if(aplbenefit.equal("O"+pcDetlFile.get("policyNo")+pcDetlFile.get("receiveDate")+"P"+pcDetlFile.get("payYear"))){
						  	sumUnpaidAmount = M.addnum(sumUnpaidAmount,aplbenefit.get("unpaidAmount"),2); 
						  	sumPayAmount  = M.addnum(sumPayAmount,aplbenefit.get("payAmount"),2); 
					  	}
				      }
					
					  next = pcDetlFile.next();
					  
					}
					
					
					
					// Only a header whose summed amount fails the M.itis(sumAmount,'0') test and
					// has no cancelled detail is inserted.
					if(!M.itis(sumAmount,'0')&&!cancel){
					// A difference between the detail sums and the header totals is only printed;
					// the row still takes the detail sums.
					if((M.cmps(sumAmount,pcTranFile.get("totalAmount"))!=0||M.cmps(sumInterest,pcTranFile.get("totalInterest"))!=0)){
						System.out.println(pcTranFile.get("policyNo")+" "+pcTranFile.get("totalAmount")+" "+pcTranFile.get("totalInterest")+" ==> "+sumAmount+" "+sumInterest);
					}
					
					temp.set("payYear",Service.checkYear(payYear));
					temp.set("amount",sumAmount);
					temp.set("interest",sumInterest);
					temp.set("ownerBranch",pcTranFile.get("ownerBranch"));
					temp.set("unpaidAmount",sumUnpaidAmount);
					temp.set("payAmount",sumPayAmount);
					temp.insert();
					}
				}
         next = pcTranFile.next();
        }
        System.out.println("temp size = "+temp.fileSize());
        // Branch 938 rows are added only for the "000" run, into the same H-layout temp.
        if(where.equals("000")) {
        	temp = prepare938(temp,isAplBenefit,isAplnotbenefit,dateActual,params);
        	System.out.println("temp size 938 = "+temp.fileSize());
        }
    }catch(Exception e){
    	e.printStackTrace(System.out);
    	// The rethrown exception keeps only the message, and the stack trace goes to standard
    	// output just before.
    	throw new Exception(e.getMessage());
    }finally{
    	if(pcTranFile!=null) pcTranFile.close();
    	if(pcDetlFile!=null) pcDetlFile.close();
    }
    
    // The caller gets the Mrecord of the filled temp file and not the TempMasic itself.
    return temp.file();
}
//*************************
	private TempMasic prepare938(TempMasic temp,boolean isAplBenefit,boolean isAplnotbenefit,String dateActual,String params) throws Exception{
        // Appends rows for branch 938 to the temp passed in and returns it. It runs the same
        // filter, remark, name and summing steps as prepareAccDateData, with stricter rules on
        // which headers pass. It assumes the temp has the H layout and that pcTranFile and
        // pcDetlFile are already open.
        Mrecord aplnotbenefit = null;
        Mrecord aplbenefit = null;
        int count938 = 0;
        
        // The file checks are repeated here, and the apl flags are worked out again, so values
        // passed in as true can turn false.
        int fileStatus = Masic.fileStatus("ipctran"+dateActual+"@srvservice");
		if(fileStatus<2)throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+"pcTran");
		fileStatus = Masic.fileStatus("ipcdetl"+dateActual+"@srvservice");
		if(fileStatus<2)throw new Exception(M.stou("เปิดแฟ้มข้อมูลไม่สำเร็จ : ")+"pcDetl");
		fileStatus = Masic.fileStatus("aplbenefitdetl"+dateActual+"@newservice");
		if(fileStatus<2)isAplBenefit=false;
		fileStatus = Masic.fileStatus("aplnotbenefit"+dateActual.substring(0,6)+"@newservice");
		if(fileStatus<2)isAplnotbenefit=false;
        Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
  
        Mrecord name = CFile.opens("name@mstperson");
        // The shared cursors are closed and reopened, so the 938 scan starts from fresh cursors
        // and not from where the "000" scan left them.
        pcTranFile.close();
        pcDetlFile.close();
        pcTranFile = CFile.openbuild("ipctran"+dateActual+"@srvservice");
        Mrecord svdp = CFile.opens("svdp"+dateActual+"@srvservice");
        pcDetlFile = CFile.openbuild("ipcdetl"+dateActual+"@srvservice");
	    String key = "";
	    boolean next = false;
        pcTranFile.start(1);
        if(isAplBenefit) aplbenefit = Masic.opens("aplbenefitdetl"+dateActual+"@newservice");
        if(isAplnotbenefit) aplnotbenefit = Masic.opens("aplnotbenefit"+dateActual.substring(0,6)+"@newservice");
        // The scan reads only the run of headers with submitBranch "938".
        next = pcTranFile.great("938");
        // stop at the first record of another branch
		    while(next && "938".equals(pcTranFile.get("submitBranch"))){
					boolean cancel = false;
					String payYear = "";
					String sumName = "";
					// Here D transactions are always skipped. Without "MC", policies with master
					// status M and a non-blank policyStatus2 are skipped; with "MC", master status
					// excludes nothing.
					if(!pcTranFile.get("policyStatus1").trim().equals("G")&&
					   !pcTranFile.get("checkFlag").trim().equals("C")&&!pcTranFile.get("transactionType").equals("D")&& 
					   ordmast.equal(pcTranFile.get("policyNo"))&&(params.equals("MC")?(true):(!(ordmast.get("policyStatus1").equals("M")&&!ordmast.get("policyStatus2").trim().equals(""))))&& 
					   (isAplnotbenefit?(!aplnotbenefit.great(pcTranFile.get("ownerBranch")+"O"+pcTranFile.get("policyNo"))||!aplnotbenefit.get("policyNo").equals(pcTranFile.get("policyNo"))):true))
					  {
						temp.newRecord();
						String endowYear = PlanSpec.getPlan(ordmast.get("planCode")).endowmentYear(ordmast.get("insuredAge"));
						// Only T rows get transactionType and reportType here; other rows keep
						// whatever newRecord gave those fields.
						if(pcTranFile.get("transactionType").equals("T")){
							 temp.set("transactionType","T");
							if(endowYear.compareTo("30")<=0){temp.set("reportType","3");}
								else{temp.set("reportType","4");}
						}
						temp.set("submitBranch",pcTranFile.get("submitBranch"));
						temp.set("receiveDate",pcTranFile.get("receiveDate"));
						temp.set("policyNo",pcTranFile.get("policyNo"));
						String remark = "";
					   if(ordmast.get("policyStatus1").equals("S")||ordmast.get("policyStatus1").equals("M")){
						   if(ordmast.get("policyStatus1").equals("M")) System.out.println(pcTranFile.get("policyNo")+"  "+ordmast.get("policyStatus1"));
						   remark = "(" + ordmast.get("policyStatus1") + ")";
					   }
					   else if(ordmast.get("policyStatus1").equals("E")||ordmast.get("policyStatus1").equals("U")){
						   if(!pcTranFile.get("receiptFlag").trim().equals("Y"))remark = "(" + ordmast.get("policyStatus1") + ")";
					   }else if(svdp.great("CLO"+pcTranFile.get("policyNo")+"P")&&svdp.get("serviceType").equals("CL")&&svdp.get("payType").equals("P")&&svdp.get("policyNo").equals(pcTranFile.get("policyNo"))) remark = "(D)";
					   if(name.equal(ordmast.get("nameID"))){
						   sumName = "";
						   String preName = Prename.getAbb(name.get("preName"));
						   if(preName!=null){
							sumName = preName + name.get("firstName")+" "+name.get("lastName") + " " + remark;
							   temp.set("name",sumName);
							   sumName = "";
						   }
					   }
						String sumAmount = "0";
						String sumInterest = "0";
						String sumUnpaidAmount = "0.00";
						String sumPayAmount = "0.00";
						key = pcTranFile.get("policyType")+pcTranFile.get("policyNo");
						String receiveDate = pcTranFile.get("receiveDate");
						String seq = pcTranFile.get("sequence");
						key+=receiveDate+seq;
						
						
						next = pcDetlFile.great(key);
						while(next){
						  if(!pcTranFile.get("policyNo").equals(pcDetlFile.get("policyNo"))||
						     !pcTranFile.get("receiveDate").equals(pcDetlFile.get("receiveDate"))||
						     !pcTranFile.get("sequence").equals(pcDetlFile.get("sequence"))){break;}
						 
						  if(pcDetlFile.get("cancelFlag").trim().equals("C")) {cancel = true;break;}
						  
						  payYear = pcDetlFile.get("payYear")+payYear;
						  sumAmount = M.addnum(sumAmount,pcDetlFile.get("amount"));
						  sumInterest = M.addnum(sumInterest,pcDetlFile.get("interest"));
						  
						  if(isAplBenefit){
						  	if(aplbenefit.equal("O"+pcDetlFile.get("policyNo")+pcDetlFile.get("receiveDate")+"P"+pcDetlFile.get("payYear"))){
							  	sumUnpaidAmount = M.addnum(sumUnpaidAmount,aplbenefit.get("unpaidAmount"),2); 
							  	sumPayAmount  = M.addnum(sumPayAmount,aplbenefit.get("payAmount"),2); 
						  	}
					      }
						
						  next = pcDetlFile.next();
						  
						}
						// As in the main scan, a header is inserted only when its amount passes
						// the M.itis check and no detail is cancelled.
						if(!M.itis(sumAmount,'0')&&!cancel){
							temp.set("payYear",Service.checkYear(payYear));
							temp.set("amount",sumAmount);
							temp.set("interest",sumInterest);
							temp.set("ownerBranch",pcTranFile.get("ownerBranch"));
							temp.set("unpaidAmount",sumUnpaidAmount);
							temp.set("payAmount",sumPayAmount);
							temp.insert();
							// count938 counts inserted rows, not headers scanned, and is only
							// printed.
							count938++;
						}
					}
	         next = pcTranFile.next();
	        }
        System.out.println("count 938 = "+count938);
        return temp;
	}
//*******************************************************************************************	
	public TempMasic createTemp(String type){
		System.out.println("create temp... type == "+type);
		TempMasic t = null;
		String[] k = null;
		char[] cs = null;
		String[] name = null;
		int[] length = null;
		// The same klength array is used for both layouts, and both layouts have one key.
		int[] klength = {2, 2, 2, 2};
		// "B" gives 11 fields; any other type gives the 12-field layout with transactionType
		// first.
		if(type.equals("B")){
			name = new String[]{ "submitBranch",
					             "reportType",
								 "receiveDate",
								 "policyNo",
								 "name",
								 "payYear",
								 "amount",
								 "interest",
								 "ownerBranch",
								 "unpaidAmount",
								 "payAmount"
							};
			// The lengths are matched to the names by position: name 90, payYear 20, amount 10,
			// interest 9, unpaidAmount and payAmount 11 each.
			length = new int[]{ 3, 1, 8, 8, 90, 20,
							    10, 9, 3, 11, 11
							  };
			// The B key is submitBranch, reportType, receiveDate, policyNo, so rows are keyed by
			// branch, then report type, date and policy.
			k = new String[]{ "submitBranch",
					 "reportType",
					 "receiveDate",
					 "policyNo"
			};
			// Each char is matched to a name by position: amount, interest, unpaidAmount and
			// payAmount get 'N', and every other field gets 'T'.
			cs = new char[]{
					'T','T',
					'T','T',
					'T','T',
					'N','N',
					'T','N','N'
		    };
		}else{
			// This layout adds transactionType at the front of both the fields and the key, which
			// lets prepareAccDateData and prepare938 set that field.
			name = new String[]{ 
		            "transactionType",
		            "submitBranch",
		            "reportType",
					 "receiveDate",
					 "policyNo",
					 "name",
					 "payYear",
					 "amount",
					 "interest",
					 "ownerBranch",
					 "unpaidAmount",
					 "payAmount"
				};
			length = new int[]{ 1, 3, 1, 8, 8, 90, 20,
					            10, 9, 3, 11, 11
							  };
			k = new String[]{ 
					"transactionType",
					"submitBranch",
					"reportType",
					"receiveDate",
					"policyNo"
			};
			cs = new char[]{
					'T','T',
					'T','T',
					'T','T',
				    'T','N',
				    'N','T','N','N'
			};
		}	
		// The name, char and length arrays must have the same length, here 11 or 12, or the
		// positions no longer line up.
		t = new TempMasic(name,cs,length,klength);
		// The key must be defined before buildTemp creates the file in "rptservice".
		t.setNoOfKey(1);
		t.setKey(0,k);
		t.buildTemp("rptservice");
		return t;
	}
	

}
