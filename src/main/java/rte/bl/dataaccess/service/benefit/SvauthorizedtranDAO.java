/*
 * Reads and replaces svauthorizedtrans records through one handle opened in the constructor and
 * shared by both methods. Records are located by the concatenation of serviceType, policyType,
 * policyNo and requestDate. The handle is not closed anywhere in this class.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.ArrayList;

import layout.bean.service.benefit.SvauthorizedtransBean;
import layout.bean.service.benefit.SvauthorizedtransBeanRecord;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class SvauthorizedtranDAO {

    Mrecord sva = null;

    public SvauthorizedtranDAO() {
        sva = Masic.opens("svauthorizedtrans@srvservice");
    }

    public ArrayList searchSvauthorized(String serviceType, String policyType, String policyNo, String requestDate) throws Exception {
        ArrayList arr = new ArrayList();
        String key = "";

        // The scan starts at an exact match on the full key, and the break stops it at the first
        // record whose concatenated fields differ.
        for (boolean contin = sva.equal(serviceType + policyType + policyNo + requestDate); contin; contin = sva.next()) {
            key = serviceType + policyType + policyNo + requestDate;
            if (!key.equals(sva.get("serviceType") + sva.get("policyType") + sva.get("policyNo") + sva.get("requestDate"))) {
                break;
            }
            System.out.println("MAY : SvathorizedtranDAO 1 " + serviceType);

            // Only service type "DP" with authorizedStatus "R" or "W" is collected, so other
            // service types always yield an empty list.
            if (sva.get("serviceType").equals("DP")) {
                if (sva.get("authorizedStatus").equals("R") || sva.get("authorizedStatus").equals("W")) {
                        System.out.println("MAY : SvathorizedtranDAO 2 " + serviceType);
                        arr.add(SvauthorizedtransBeanRecord.getSvauthorizedtransBean(sva.copy()));
                        System.out.println("MAY : SvathorizedtranDAO 3 arr.size " + arr.size());
                }
            }
        }
        return arr;
    }

    /**
     * The update replaces an existing record by deleting any record with the bean's key and then
     * inserting the bean's bytes. If the insert fails, the old record is already deleted, and the
     * exception reports the file name and lastError.
     */
    public void updateSvauthorized(SvauthorizedtransBean bean) throws Exception {
        System.out.println("MAY SvauthorizedtranDAO update " + bean.toString());
        if (sva.equal(bean.getServiceType() + bean.getPolicyType() + bean.getPolicyNo() + bean.getRequestDate())) {
            sva.delete();
        }
        Record recAuth = SvauthorizedtransBeanRecord.getRecord(bean);
        sva.putBytes(recAuth.getBytes());
        if (!sva.insert()) {
            throw new Exception("can't update " + sva.name() + "\n" + sva.lastError());
        }
    }
}
