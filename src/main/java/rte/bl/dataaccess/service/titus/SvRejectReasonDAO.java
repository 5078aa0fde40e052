/*
 * Reads every reject reason from the svrejectreason file, first record to last, into a list of
 * beans. A new cursor is opened on each call, and an empty file gives an empty list.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.SvRejectReasonBean;
import layout.bean.service.titus.SvRejectReasonBeanRecord;

import manit.Mrecord;

import utility.cfile.CFile;

public class SvRejectReasonDAO {

	public SvRejectReasonDAO() {
	}

	public ArrayList<SvRejectReasonBean> searchRejectReasonALL() throws Exception{
		Mrecord mReject = CFile.opens("svrejectreason@srvservice");
		SvRejectReasonBean sv ;
		ArrayList<SvRejectReasonBean> arrReturn = new ArrayList<SvRejectReasonBean>();
		for( boolean have = mReject.first(); have ; have = mReject.next() ){
			sv = SvRejectReasonBeanRecord.getSvRejectReasonBean(mReject.record().copy()) ;
			arrReturn.add(sv);
		}
		return arrReturn;
	}
}
