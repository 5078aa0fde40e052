package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.DetailTSvaTransBean;
import layout.bean.service.titus.DetailTSvaTransBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

/**
 * DAO class สำหรับการเขียน memo ของ service request transaction
 * โดยเขียนลงไฟล์ DetailTSvaTrans
 */
public class DetailTSvaTransDAO 
{
	/** Mrecord สำหรับการ insert record ลงในไฟล์ */
	Mrecord MdetTS;
	
	/** constuctor default */
	public DetailTSvaTransDAO () 
	{
		
	}
		
	/**
	 * insert record bean {@link DetailTSvaTransBean} ลงในไฟล์
	 * @param bean service memo ที่ต้องการ insert
	 * @throws Exception error ในการ access ข้อมูล
	 */
	public void insertDetailTSvaTrans ( DetailTSvaTransBean bean ) throws Exception
	{
		// A policy number of "0000" is skipped, and nothing is written.
		if(!bean.getPolicyNo().equals("0000")){
			MdetTS = CFile.openbuild("detailtsvatrans@newservice");
			// A second handle deletes any record that already has this key, so the insert that
			// follows replaces it instead of failing on a duplicate.
			Mrecord detailTSvaTrans = CFile.opens("detailtsvatrans@newservice");
			
			if (detailTSvaTrans.equal(bean.getServiceType()+
										bean.getPolicyNo()+	
										bean.getCertNo()+ 
										bean.getRequestDate()+	
										bean.getRequestTime())){
				detailTSvaTrans.delete();
			}	
			
			
			Record detailTSvatransRecord = DetailTSvaTransBeanRecord.getRecord( bean );	
			MdetTS.putBytes( detailTSvatransRecord.getBytes() );
			
			if(! MdetTS.insert() ) throw new Exception("can't insert "+MdetTS.name()+"\n"+MdetTS.lastError());			
		}			
	}
		
	/**
	 * ค้นหา detailTSvaTrans ที่ match key ที่รับเข้ามา หากไม่พบจะคืน bean ที่สร้างขึ้นใหม่
	 * @param serviceType ประเภท service
	 * @param policyNo เลขที่กรมธรรม์
	 * @param certNo certNo
	 * @param requestDate วันที่ request
	 * @param requestTime เวลาที่ request
	 * @return bean ของข้อมูลที่ต้องการค้นหา
	 * @throws Exception error ในการ get/set ข้อมูล
	 */
	public DetailTSvaTransBean searchDetailTSvaTrans( String serviceType, String policyNo, String certNo, String requestDate, String requestTime ) throws Exception
	{
		// When no record matches, this returns a new empty bean and never null.
		Mrecord detailTSvaTrans = CFile.opens("detailtsvatrans@newservice");		
		DetailTSvaTransBean bean = DetailTSvaTransBean.newInstance();
		if ( detailTSvaTrans.equal(serviceType + policyNo + certNo + requestDate + requestTime))
		{
			bean = DetailTSvaTransBeanRecord.getDetailTSvaTransBean(detailTSvaTrans.record().copy());   
		}	    
		return bean;	
	}	
}
