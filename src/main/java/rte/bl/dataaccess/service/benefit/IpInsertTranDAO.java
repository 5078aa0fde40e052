/*
 * Writes and removes records in the per-accounting-date benefit files: a header file named ipctran
 * plus the date and a detail file named ipcdetl plus the date, both under srvservice. Each method
 * opens its file into the shared ipc or idt handle, building the file when absent, then looks up
 * the record by its composite key. Header keys join policy type, policy number, receive date and
 * sequence, and detail keys add pay year. Inserts skip a key that already exists and deletes skip
 * a key that is absent, so repeating a call with the same bean does not fail.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.ArrayList;

import layout.bean.service.benefit.IpcdetlBean;
import layout.bean.service.benefit.IpcdetlBeanRecord;
import layout.bean.service.benefit.IpctranBean;
import layout.bean.service.benefit.IpctranBeanRecord;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

public class IpInsertTranDAO {
	/**
	 * Fixed when the object is built; every method takes its own accDate parameter, which shadows
	 * the field below.
	 */
	String sysDate = DateInfo.sysDate();
	String accDate = AccDateInfo.checkAccDate(sysDate);
	/**
	 * Reassigned by every call, so each handle points at whichever file the last call opened;
	 * nothing here closes them.
	 */
	Mrecord ipc;
	Mrecord idt;
	

	public void insertIpcTransaction(IpctranBean ipctranBean, String accDate) throws Exception {

		System.out.println("MAY ----> IpInsertTranDAO : insertIpcTransaction");
		
		// The file is built when absent, so the first write for an accounting date creates it.
		// This happens even when ipctranBean turns out to be null.
		if (!CFile.isFileExist("ipctran" + accDate + "@srvservice")) {
			ipc = CFile.openbuild("ipctran" + accDate + "@srvservice");
		} else {
			ipc = CFile.opens("ipctran" + accDate + "@srvservice");
		}
		
		if (ipctranBean == null)
			return;
		
		// A bean whose key is already present is skipped without error, so a duplicate is not
		// reported.
		if(!ipc.equal(ipctranBean.getPolicyType() + ipctranBean.getPolicyNo() + ipctranBean.getReceiveDate() + ipctranBean.getSequence()))
		{
			System.out.println("MAY ----> insertIpcTransaction " + ipctranBean.toString());
			Record rcd = IpctranBeanRecord.getRecord(ipctranBean);
			// The bean is serialized into the record buffer before insert(), and a false result
			// from insert() becomes an exception carrying the file's last error.
			ipc.putBytes(rcd.getBytes());
			if (!ipc.insert()) {
				System.out.println("cannot insert ipc");
				throw new Exception("can not insert " + ipc.name() + "\n" + ipc.lastError());
			} else {
				System.out.println("finish insert ipc");
			}
		}

	}

	public void deleteTransaction(IpctranBean ipctranBean, String accDate) throws Exception {

		if (!CFile.isFileExist("ipctran" + accDate + "@srvservice")) {
			ipc = CFile.openbuild("ipctran" + accDate + "@srvservice");
		} else {
			ipc = CFile.opens("ipctran" + accDate + "@srvservice");
		}
		
		// A null bean still leaves the file opened or built, and removes nothing.
		if (ipctranBean == null)
			return;
		// An absent key deletes nothing and raises no error; only a failed delete of a found
		// record throws.
		if(ipc.equal(ipctranBean.getPolicyType() + ipctranBean.getPolicyNo() + ipctranBean.getReceiveDate() + ipctranBean.getSequence()))
		{
			if(!ipc.delete())
			{
				throw new Exception("Cannot delete tranFile " + ipctranBean.getPolicyNo() + " : " + ipctranBean.getReceiveDate());
			}
		}

	}

	public void deleteDetlTransaction(IpcdetlBean ipcdetlBean, String accDate) throws Exception {

		if (!CFile.isFileExist("ipcdetl" + accDate + "@srvservice")) {
			idt = CFile.openbuild("ipcdetl" + accDate + "@srvservice");
		} else {
			idt = CFile.opens("ipcdetl" + accDate + "@srvservice");
		}
		
		// ipcdetlBean must not be null here. The detail key is the header key followed by payYear,
		// so one header can have one detail per pay year.
		if(idt.equal(ipcdetlBean.getPolicyType() + ipcdetlBean.getPolicyNo() + ipcdetlBean.getReceiveDate() + ipcdetlBean.getSequence() + ipcdetlBean.getPayYear()))
		{
			if(!idt.delete())
			{
				throw new Exception("Cannot delete detlFile " + ipcdetlBean.getPolicyNo() + " : " + ipcdetlBean.getReceiveDate() + " : " + ipcdetlBean.getPayYear());
			}
		
		}

	}

	/**
	 * Single-bean form of the detail insert; it has no null check, so a null bean throws
	 * NullPointerException.
	 */
	public void insertIdtTransaction(IpcdetlBean ipcdetlBean, String accDate) throws Exception {
		
		System.out.println("MAY ----> IpInsertTranDAO : insertIdtTransaction");
		if (!CFile.isFileExist("ipcdetl" + accDate + "@srvservice")) {
			idt = CFile.openbuild("ipcdetl" + accDate + "@srvservice");
		} else {
			idt = CFile.opens("ipcdetl" + accDate + "@srvservice");
		}

		if(!idt.equal(ipcdetlBean.getPolicyType() + ipcdetlBean.getPolicyNo() + ipcdetlBean.getReceiveDate() + ipcdetlBean.getSequence() + ipcdetlBean.getPayYear()))
			{
			Record rcd = IpcdetlBeanRecord.getRecord(ipcdetlBean);
			idt.putBytes(rcd.getBytes());
			if (!idt.insert()) {
				throw new Exception("can not insertIdtTransaction " + idt.name() + "\n" + idt.lastError());
			}
		}

	}

	/**
	 * List form called by IpctranDAO.insertIpctran; beans are inserted in list order, and an empty
	 * list only opens or builds the file.
	 */
	public void insertIdtTransaction(ArrayList<IpcdetlBean> ipcdetlBeans, String accDate) throws Exception {
		System.out.println("MAY ----> IpInsertTranDAO : insertIdtTransaction");
		if (!CFile.isFileExist("ipcdetl" + accDate + "@srvservice")) {
			idt = CFile.openbuild("ipcdetl" + accDate + "@srvservice" );
		} else {
			idt = CFile.opens("ipcdetl" + accDate + "@srvservice");
		}
			for(IpcdetlBean ipcdetlBean : ipcdetlBeans) {
				if(!idt.equal(ipcdetlBean.getPolicyType() + ipcdetlBean.getPolicyNo() + ipcdetlBean.getReceiveDate() + ipcdetlBean.getSequence() + ipcdetlBean.getPayYear()))
				{
					System.out.println("MAY ----> IpInsertTranDAO : insertIdtTransaction for loop" + ipcdetlBean.toString() );
					Record rcd = IpcdetlBeanRecord.getRecord(ipcdetlBean);
					idt.putBytes(rcd.getBytes());
					// The first failed insert throws and ends the loop, while rows inserted
					// earlier in the same call stay in the file.
					if (!idt.insert()) {
						throw new Exception("can not insert " + idt.name() + "\n" + idt.lastError());
					}
				}
			}
	}

}
