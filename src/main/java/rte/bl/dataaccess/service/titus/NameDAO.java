/*
 * Replaces a person's name record in name@mstperson. A second handle deletes any record with the
 * bean's nameID and is closed, then the first handle inserts the new record and is closed even
 * when the insert fails. updateName does the same, but deletes by the old bean's ID and inserts
 * the new bean.
 */
package rte.bl.dataaccess.service.titus;

import layout.bean.service.titus.NameBean;
import layout.bean.service.titus.NameBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class NameDAO 
{
	private Mrecord mName;
	
	public void insertName(NameBean na) throws Exception
	{	
		System.out.println(" --------------->> name dao :");
		mName = CFile.opens("name@mstperson");	
		Mrecord mn = CFile.opens("name@mstperson");
		if(mn.equal(na.getNameID()))
		{
			mn.delete();
		}
		mn.close();
		Record recData = NameBeanRecord.getRecord(na);
		mName.putBytes(recData.getBytes());
		try {
			if(!mName.insert()) throw new Exception("can't update "+mName.name()+"\n"+mName.lastError());
		} finally {
			mName.close();
		}
	}
	
	public void updateName(NameBean oldName,NameBean newName) throws Exception
	{
		mName = CFile.opens("name@mstperson");		
		Mrecord mn = CFile.opens("name@mstperson");
		if(mn.equal(oldName.getNameID()))
		{
			mn.delete();
		}
		mn.close();
		
		Record recData = NameBeanRecord.getRecord(newName);
		mName.putBytes(recData.getBytes());
		try {
			if(!mName.insert()) throw new Exception("can't update "+mName.name()+"\n"+mName.lastError());
		} finally {
			mName.close();
		}
	}
}
