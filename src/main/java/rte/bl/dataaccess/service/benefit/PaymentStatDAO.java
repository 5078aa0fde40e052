/*
 * Produces monthly totals of amount, interest and record count from two per-date transaction
 * files, ipctran and pctran, for the months from sDate to eDate. searchStatTransaction resets the
 * running totals held in instance fields and reads each month's 15th and 30th files through
 * getDataFromTransaction, which adds into those fields. It then appends one row per month to arrT.
 * arrT is a field that is never cleared, so a second call on the same instance returns rows from
 * both calls.
 */
package rte.bl.dataaccess.service.benefit;

import java.util.ArrayList;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class PaymentStatDAO {
    Mrecord ipcFile;
    Mrecord opcFile;
    ArrayList arrT = new ArrayList();
    /**
     * These totals are shared state between the two methods; they are reset at the start of each
     * month and added to by getDataFromTransaction.
     */
    String totalA;
    String totalI;
    String count;
    String o_totalA;
    String o_totalI;
    String o_count;

    public PaymentStatDAO() {
    }

    /**
     * sDate must start with yyyymm, and eDate must parse as a yyyymm number. The loop ends through
     * the check on yyyy plus mm, not through iD. For example, 202311 to 202402 gives rows 202311,
     * 202312, 202401 and 202402, then stops at 202403.
     */
    public ArrayList<String[]> searchStatTransaction(String sDate, String eDate) throws Exception {
        System.out.println("------ > DAO Payment <------- sDate = " + sDate + " eDate = " + eDate);
        String yyyy = sDate.substring(0, 4);
        int endDate = Integer.parseInt(eDate);
        String mm = sDate.substring(4, 6);


        System.out.println("ed : " + endDate);
        for (int iD = Integer.parseInt(yyyy + mm); iD <= endDate; iD++) {
            System.out.println("------ > DAO Payment count <-------" + yyyy + mm + " : ed " + endDate);
            if (Integer.parseInt(yyyy + mm) > endDate) {
                break;
            }
            System.out.println("******************************** " + yyyy + mm + " : " + endDate);
            totalA = "0";
            totalI = "0";
            count = "0";
            o_totalA = "0";
            o_totalI = "0";
            o_count = "0";

            System.out.println("before iD ----- > " + mm);
            // When mm passes "12", the month rolls over to "01" and the year is raised by one
            // before any file is read.
            if (M.cmps(mm, "12") > 0) {
                mm = "01";
                yyyy = M.addnum(yyyy, "1");
                System.out.println("year  --- >  " + yyyy);
            }

            getDataFromTransaction(yyyy + M.setlen(mm, 2) + "15");
            getDataFromTransaction(yyyy + M.setlen(mm, 2) + "30");
            // Row layout: month, then ipctran count, amount and interest, then the same three
            // values for pctran.
            arrT.add(new String[]{yyyy + mm, count, totalA, totalI, o_count, o_totalA, o_totalI});
            mm = M.inc(mm);
        }
        return arrT;
    }


    /**
     * Adds one date's records into the shared totals. The date's ipctran file is read first and
     * then its pctran file, each opened through openbuild, summed only when non-empty, and closed.
     */
    public void getDataFromTransaction(String accDate) throws Exception {
        System.out.println("ipctran" + accDate + "@srvservice");
        System.out.println("check file Exist " + CFile.isFileExist("ipctran" + accDate + "@srvservice"));
        System.out.println("file status : " + Masic.fileStatus("ipctran" + accDate + "@srvservice"));
        
        ipcFile = CFile.openbuild("ipctran" + accDate + "@srvservice");
        if (ipcFile.fileSize() > 0) {
            for (boolean more = ipcFile.first(); more; more = ipcFile.next()) {
                System.out.println("getData DAO ipc accDate " + accDate + ipcFile.get("policyNo"));
                totalA = M.addnum(totalA, ipcFile.get("totalAmount"));
                totalI = M.addnum(totalI, ipcFile.get("totalInterest")); // Interest
                count = M.addnum(count, "1");
            }
        }
        ipcFile.close();

        opcFile = CFile.openbuild("pctran" + accDate + "@srvservice");
        if (opcFile.fileSize() > 0) {
            for (boolean more = opcFile.first(); more; more = opcFile.next()) {
                System.out.println("getData DAO pc accDate " + accDate + opcFile.get("policyNo"));
                o_totalA = M.addnum(o_totalA, opcFile.get("totalAmount"));
                o_totalI = M.addnum(o_totalI, opcFile.get("totalInterest")); // Interest
                o_count = M.addnum(o_count, "1");
            }
        }
        opcFile.close();
    }
}
