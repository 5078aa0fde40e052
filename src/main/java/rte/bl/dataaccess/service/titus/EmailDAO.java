package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.EmailBean;
import layout.bean.service.titus.EmailBeanRecord;
import layout.bean.service.titus.HistEmailBean;
import layout.bean.service.titus.HistEmailBeanRecord;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

/**
 * Holds the current email for each policy and cert number. Each value it replaces is copied into
 * histemail.
 */
public class EmailDAO {
	Mrecord histemail;	
	/**
	 * Opened when the object is created. If it is null, insert does nothing.
	 */
	Mrecord email = Masic.opens("email@newservice");	
	Mrecord talmail;
	
	public EmailDAO () 
	{		
	}
	
	public void insert(EmailBean bean) throws Exception
	{
		histemail = CFile.openbuild("histemail@newservice");
		
		if (email == null){
			return;
		}
		
		System.out.println("insert EmailDAo" + bean);
		
		Record emailRecord = EmailBeanRecord.getRecord(bean);
		
		// An existing record has its old email archived before it is overwritten. Otherwise a new
		// record is inserted.
		if(	email.equal(bean.getPolicyNo()+bean.getCertNo()) ){
			updateEmail(email.copy(), emailRecord);
		}else if(!email.insert(emailRecord)){
			throw new Exception("cant insert em :"+email.lastError());
		}
		
	}
	
	
	/**
	 * Expects the email cursor to be on the old record and histemail to be opened already, as
	 * insert does. The history time stamp comes from the system clock, not from the bean.
	 */
	public void updateEmail(Record old, Record newRecord ) throws Exception{
		String date = DateInfo.sysDate();
		String time = DateInfo.unformatTime(DateInfo.sysTime(6));
		
		
		HistEmailBean bean = HistEmailBean.newInstance();
		bean.setPolicyNo(old.get("policyNo"));
		bean.setCertNo(old.get("certNo"));
		bean.setTransactionDate(date);
		bean.setTransactionTime(time);
		bean.setEmail(old.get("email"));
		
		
		Record histRecord = HistEmailBeanRecord.getRecord(bean);
		if(! histemail.insert(histRecord)){
			throw new Exception("cant insert histemail :"+histemail.lastError());
		}
		
		email.putBytes(newRecord.getBytes());
		if(! email.update()) throw new Exception("cant update em :"+email.lastError());
		
	}
	/**
	 *  for delete 
	 * @param policyNo
	 * @param certNo
	 * @param transactionDate
	 * @param transactionTime
	 * @throws Exception
	 */
	public void delete(String policyNo, String certNo,String transactionDate, String transactionTime ) throws Exception
	{
		// Reverses one change logged in the talmail period for the transaction date.
		talmail = Masic.opens("talmail"+AccDateInfo.checkAccDate(transactionDate)+"@newservice");
		histemail = CFile.openbuild("histemail@newservice");
		
		System.out.println("-------------------------------------------");
		System.out.println("delete");
		System.out.println("policyNo = " +policyNo);
		System.out.println("certNo = " +certNo);
		System.out.println("transactionDate = " +transactionDate);
		System.out.println("transactionTime = " +transactionTime);
		
		if(talmail.equal(policyNo+certNo+transactionDate+transactionTime)){
			System.out.println("oldEmail = " +talmail.get("oldEmail"));
			// A non-blank old email means the change replaced a value. The new value goes to
			// history and the old one is restored. A blank old email means the change created the
			// record, so it is deleted. A failed history insert, update or delete throws.
			if (talmail.get("oldEmail").trim().length() > 0){
				System.out.println("oldEmail length > 1");
				if(	email.equal(policyNo+certNo) ){
					System.out.println("start insert history");
					histemail.set("policyNo", email.get("policyNo"));
					histemail.set("certNo", email.get("certNo"));
					histemail.set("transactionDate", talmail.get("transactionDate"));
					histemail.set("transactionTime", talmail.get("transactionTime"));
					histemail.set("email", talmail.get("newEmail"));
					if (!histemail.insert()){
						throw new Exception("hist email lastError = " +histemail.lastError());
					}
					
					email.set("email",talmail.get("oldEmail"));
					if ( ! email.update()){
						throw new Exception("email lastError = " +email.lastError());
					}
				}
			}else
				if ( email.equal(policyNo+certNo)){
					if ( ! email.delete()) throw new Exception("email lastError = " +email.lastError());
				}
		}	
	}
	
	/**
	 * ค้นหา {@link EmailBean} ที่ match primary key ตามที่รับเข้ามา
	 * @param policyNo เลขที่กรมธรรม์
	 * @param certNo เลขที่สลักหลัง
	 * @return {@link EmailBean} ที่ต้องการค้นหา
	 * @throws Exception error ในการ get/set ข้อมูล
	 */
	public EmailBean searchByCertNo( String policyNo , String certNo) throws Exception
	{
		// Returns null when no record matches.
		EmailBean bean = null;
		if ( email.equal(policyNo+ certNo))
		{
			bean = EmailBeanRecord.getEmailBean(email.copy());
		}	
	    return bean;		
		
	}	
	public static void main(String[] args) throws Exception {
	}
}
