/*
 * Reads and writes reason records in one indexed file keyed by type followed by code, opened when
 * the object is built and shared as a cursor by all methods.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.TitusReasonBean;
import layout.bean.service.titus.TitusReasonBeanRecord;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class TitusReasonDAO {

	private Mrecord treason = Masic.opens("titusreason@newservice");

	public void insert(TitusReasonBean bean) throws Exception {
		// Only insert returns silently when the handle is null; the other methods use it without
		// this check.
		if (treason == null)
			return;
		Record data = TitusReasonBeanRecord.getRecord(bean);
		boolean success = treason.insert(data);
		if (!success)
			throw new Exception("can not insert " + treason.name() + "\n" + treason.lastError());
	}

	public void delete(String type, String code) throws Exception {
		String key = type + code;
		// Deleting a missing key does nothing.
		boolean found = treason.equal(key);
		if (found) {
			treason.delete();
		}
	}

	public TitusReasonBean searchByKey(String type, String code) throws Exception {
		String key = type + code;
		boolean found = treason.equal(key);
		if (!found)
			return null;
		return TitusReasonBeanRecord.getTitusReasonBean(treason.copy());
	}

	public ArrayList<TitusReasonBean> searchAllByType(String type) throws Exception {
		ArrayList<TitusReasonBean> list = new ArrayList<TitusReasonBean>();
		// Collects records from the positioned key onward while their type field equals the
		// argument, stopping at the first other type; no match gives an empty list.
		boolean found = treason.great(type);
		while (found) {
			if (treason.get("type").equals(type))
				list.add(TitusReasonBeanRecord.getTitusReasonBean(treason.copy()));
			else
				break;
			found = treason.next();
		}
		return list;
	}
	
	public static void main(String[] args) throws Exception {
	}

}
