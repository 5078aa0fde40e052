/*
 * Reads and writes take-note records of address, telephone and email changes for a policy and
 * certificate. They live in a change-history file and in files whose names carry a suffix derived
 * from a date. Reads position a record handle by a composed key (policy type, policy, certificate,
 * date, time, person type) and copy matching rows into beans, which are grouped into AddTelBeanSet
 * objects. Inserts replace any row with the same key, and delete copies rows into fixed history
 * files before removing them. A report method gathers one branch's rows into a sorted temporary
 * file.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.AddTelBeanSet;
import layout.bean.service.titus.RptChgAddTelMailBean;
import layout.bean.service.titus.TAlAddrBean;
import layout.bean.service.titus.TAlAddrBeanRecord;
import layout.bean.service.titus.TAlHistAddrBean;
import layout.bean.service.titus.TAlHistAddrBeanRecord;
import layout.bean.service.titus.TAlHistChangeBean;
import layout.bean.service.titus.TAlHistChangeBeanRecord;
import layout.bean.service.titus.TAlHistTelBean;
import layout.bean.service.titus.TAlHistTelBeanRecord;
import layout.bean.service.titus.TAlMailBean;
import layout.bean.service.titus.TAlMailBeanRecord;
import layout.bean.service.titus.TAlTelBean;
import layout.bean.service.titus.TAlTelBeanRecord;
import layout.bean.service.titus.TAlateBean;
import layout.bean.service.titus.TAlateBeanRecord;
import layout.unitlink.master.Name;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

/**
 *  Change Takenote Address Telephone and Email Mail Data Access Object
 *  just support search add delete update function
 *	@see utility.cfile.CFile
 *
 */
public class ChangeAddTelMailDAO {

    /**
     * Shared handles. openFile reassigns ate, addr, tel and mail, and searchAllTransactionDate and
     * delete read them right after calling it, so a later call replaces what an earlier one
     * opened.
     */
    Mrecord hist;
    Mrecord ate;
    Mrecord addr;
    Mrecord tel;
    Mrecord mail;
    Mrecord histAte;
    /**
     * Set only by delete, which opens all four history files on each call.
     */
    Mrecord histAddr;
    Mrecord histTel;
    Mrecord histMail;
    /**
     * Rebuilt on every call of reportChangeAddTelMail.
     */
    TempMasic tempFile;

    /**
     * Points the four shared handles at the files whose names end with the suffix
     * AccDateInfo.checkAccDate gives for date. Every read and delete below calls it before using
     * ate, addr, tel or mail.
     */
    private void openFile(String date) throws Exception {
        ate = CFile.openbuild("talate" + AccDateInfo.checkAccDate(date) + "@newservice");
        addr = CFile.openbuild("taladdr" + AccDateInfo.checkAccDate(date) + "@newservice");
        tel = CFile.openbuild("taltel" + AccDateInfo.checkAccDate(date) + "@newservice");
        mail = CFile.openbuild("talmail" + AccDateInfo.checkAccDate(date) + "@newservice");
    }

    /**
     * Replaces the day of the date with the end of its half month period (15 or 30)
     */
    public String getDate(String date) throws Exception {
        // Characters 6 to 8 are taken as the day, so the date must be at least 8 characters long.
        // Days up to 15 map to 15 and later days map to 30: a day of 07 becomes 15, and a day of
        // 20 or 31 becomes 30.
        if (M.cmps(date.substring(6, 8), "15") <= 0) {
            return date.substring(0, 6) + "15";
        } else {
            return date.substring(0, 6) + "30";
        }
    }

    /**
     * Created eagerly. Since its fields hold open file handles, every caller of getInstance works
     * on the same handles.
     */
    private static final ChangeAddTelMailDAO instance = new ChangeAddTelMailDAO();

    public static ChangeAddTelMailDAO getInstance() {
        return instance;
    }

    /**
     * Search take note in specific case by policyNo and certNo
     * Must be has policyType C and personType P 
     */
    public AddTelBeanSet searchByCertNo(String policyNo, String certNo) throws Exception {
        // The half-month date from the system date picks the files, and each getter reopens them.
        // getHist, getAte, getAddr and getMail may return null, while getTel returns an empty list
        // when nothing matches.
        String date = getDate(DateInfo.sysDate());
        AddTelBeanSet aset = AddTelBeanSet.getInstance();
        aset.setTAlHistChange(getHist(policyNo, certNo));
        aset.setTAlate(getAte(policyNo, certNo, date));
        aset.setTAlAddr(getAddr(policyNo, certNo, date));
        aset.setTAlTel(getTel(policyNo, certNo, date));
        aset.setTAlMail(getMail(policyNo, certNo, date));
        return aset;
    }

    public ArrayList<AddTelBeanSet> searchAllTransactionDate(String policyNo, String certNo, String transactionDate) throws Exception {
        System.out.println("DAO searchAllTransactionDate");
        // Must come before the loop, because ate, addr, tel and mail are the shared fields read
        // inside it.
        openFile(transactionDate);
        ArrayList<AddTelBeanSet> al = new ArrayList();
        System.out.println("OPEN FILE" + policyNo + "  " + certNo + "  " + transactionDate);
        hist = CFile.openbuild("talhistchange@newservice");
        // Starts at the first history row at or after C + policyNo + certNo and stops at the first
        // row whose policy or certificate differs, so only this pair's rows are visited.
        for (boolean bb = hist.equalGreat("C" + policyNo + certNo); bb && hist.get("policyNo").equals(policyNo)
                && hist.get("certNo").equals(certNo); bb = hist.next()) {
            // Each history row is matched to its ate row by the full key: policy type C, policy,
            // certificate, input date, input time and person type P. A history row with no such
            // ate row produces no set.
            final String key = "C" + hist.get("policyNo") + hist.get("certNo") + hist.get("inputDate") + hist.get("inputTime") + "P";
            if (ate.equal(key)) {
                final TAlHistChangeBean h = TAlHistChangeBeanRecord.getTAlHistChangeBean(hist.copy());
                final TAlateBean a = TAlateBeanRecord.getTAlateBean(ate.copy());

                // Defaults to an empty bean, not null, when the address flag is not Y or no
                // address row matches. The mail bean below follows the same rule.
                TAlAddrBean ad = TAlAddrBean.newInstance();
                if (ate.get("changeAddress").equals("Y")) {
                    final String keyAddr = hist.get("policyNo") + hist.get("certNo") + hist.get("inputDate") + hist.get("inputTime");
                    if (addr.equal(keyAddr)) {
                        ad = TAlAddrBeanRecord.getTAlAddrBean(addr.copy());
                    }
                }
                ArrayList<TAlTelBean> tel1 = new ArrayList<TAlTelBean>();
                if (ate.get("changeTelephone").equals("Y")) {
                    final String keyTel = hist.get("policyNo") + hist.get("certNo") + hist.get("inputDate") + hist.get("inputTime");
                    // Starts at the phone row equal to the four-part key and keeps reading while
                    // policy, certificate, date and time all match, so every phone row of this
                    // transaction is gathered. The list stays empty when the flag is not Y.
                    for (boolean aa = tel.equal(keyTel); aa && tel.get("policyNo").equals(hist.get("policyNo")) && tel.get("certNo").equals(hist.get("certNo")) && tel.get("transactionDate").equals(hist.get("inputDate")) && tel.get("transactionTime").equals(hist.get("inputTime")); aa = tel.next()) {
                        tel1.add(TAlTelBeanRecord.getTAlTelBean(tel.copy()));
                    }
                }
                TAlMailBean m = TAlMailBean.newInstance();
                if (ate.get("changeMail").equals("Y")) {
                    final String keyMail = hist.get("policyNo") + hist.get("certNo") + hist.get("inputDate") + hist.get("inputTime");
                    if (mail.equal(keyMail)) {
                        m = TAlMailBeanRecord.getTAlMailBean(mail.copy());
                    }
                }
                // A new set is built for each matching history row, so the list holds one entry
                // per transaction in history key order.
                AddTelBeanSet aset = new AddTelBeanSet(h, a, ad, tel1, m);
                al.add(aset);
            }
        }
        return al;
    }

    public TAlHistChangeBean getHist(String policyNo, String certNo) throws Exception {
        TAlHistChangeBean h = null;
        hist = CFile.openbuild("talhistchange@newservice");
        // Only the first row at or after C + policyNo + certNo is examined. It is returned only if
        // its policy, certificate, policy type C and person type P all match. For example, if that
        // row's person type is not P, null comes back even when a later row would match.
        if (hist.equalGreat("C" + policyNo + certNo)) {
            final String key = policyNo + certNo + "C" + "P";
            if (key.equals(hist.get("policyNo") + hist.get("certNo") + hist.get("policyType") + hist.get("personType"))) {
                h = TAlHistChangeBeanRecord.getTAlHistChangeBean(hist.copy());
            }
        }
        return h;
    }

    public TAlateBean getAte(String policyNo, String certNo, String date) throws Exception {
        openFile(date);
        TAlateBean a = null;
        final String key = "C" + policyNo + certNo;
        // Each matching row overwrites a, so the result is the last row in key order for policy
        // type C with this policy and certificate, or null when none match.
        for (boolean bb = ate.equalGreat(key); bb
                && key.equals(ate.get("policyType") + ate.get("policyNo") + ate.get("certNo")); bb = ate.next()) {
            a = TAlateBeanRecord.getTAlateBean(ate.copy());
            System.out.println("TAlateBean :" + a.getPolicyNo() + a.getTransactionDate());
        }
        return a;
    }

    public TAlAddrBean getAddr(String policyNo, String certNo, String date) throws Exception {
        openFile(date);
        // Looks up by policy and certificate only, and returns null when equal finds no row.
        if (!addr.equal(policyNo + certNo)) {
            return null;
        }
        TAlAddrBean a = TAlAddrBeanRecord.getTAlAddrBean(addr.copy());
        System.out.println("addr :" + a.getOldAddress1());
        return a;
    }

    public ArrayList<TAlTelBean> getTel(String policyNo, String certNo, String date) throws Exception {
        openFile(date);
        ArrayList<TAlTelBean> list = new ArrayList<TAlTelBean>();
        final String key = policyNo + certNo;
        // Positions with great rather than equalGreat, then collects rows while policy and
        // certificate match. An empty list, not null, comes back when none do.
        for (boolean aa = tel.great(key); aa && tel.get("policyNo").equals(policyNo) && tel.get("certNo").equals(certNo); aa = tel.next()) {
            TAlTelBean t = TAlTelBeanRecord.getTAlTelBean(tel.copy());
            list.add(t);
        }
        return list;
    }

    public TAlMailBean getMail(String policyNo, String certNo, String date) throws Exception {
        openFile(date);
        final String key = policyNo + certNo;
        // Null when no row equals policy + certificate; only that one row is read.
        if (!mail.equal(key)) {
            return null;
        }
        TAlMailBean m = TAlMailBeanRecord.getTAlMailBean(mail.copy());
        return m;
    }

    /**
     * TakeNote Address Telephone EmailMail Insert all table
     */
    public void insert(AddTelBeanSet aset) throws Exception {
        // Runs in the order history, ate, address, telephone, mail, and no step is undone when a
        // later one throws. insertTel iterates its list directly, so the set must hold a list
        // rather than null.
        insertHist(aset.getTAlHistChange());
        insertAte(aset.getTAlate());
        insertAddr(aset.getTAlAddr());
        insertTel(aset.getTAlTel());
        insertMail(aset.getTAlMail());
    }

    /**
     * TalHistChange Insert
     */
    public void insertHist(TAlHistChangeBean hn) throws Exception {
        if (hn == null) {
            return;
        }
        System.out.println("hist" + hn);
        hist = CFile.openbuild("talhistchange@newservice");
        // The key follows the history file's order: policy type, policy, certificate, input date,
        // input time, person type. An existing row with that key is deleted first, so the insert
        // acts as a replace.
        final String key = hn.getPolicyType() + hn.getPolicyNo() + hn.getCertNo() + hn.getInputDate() + hn.getInputTime() + hn.getPersonType();
        if (hist.equal(key)) {
            hist.delete();
        }

        final Record rec = TAlHistChangeBeanRecord.getRecord(hn);
        // The bean's bytes are loaded into the handle before insert(rec). A false result becomes
        // an exception carrying the file name and the last error.
        hist.putBytes(rec.getBytes());
        if (!hist.insert(rec)) {
            throw new Exception("can not insert " + hist.name() + "\n" + hist.lastError());
        }
    }

    /**
     * TalAte Insert 
     */
    public void insertAte(TAlateBean an) throws Exception {
        if (an == null) {
            return;
        }
        System.out.println("transactionDate = " + an.getTransactionDate());
        // The file comes from getDate on the transaction date. A day of 20 selects the file whose
        // name ends with the same year and month followed by 30.
        String date = getDate(an.getTransactionDate());
        // A local handle that shadows the ate field, so the shared handle is left untouched.
        Mrecord ate = CFile.openbuild("talate" + date + "@newservice");
        System.out.println("ayear = " + date);
        // Same delete-then-insert replace as insertHist, but keyed by transaction date and time
        // instead of input date and time.
        final String key = an.getPolicyType() + an.getPolicyNo() + an.getCertNo() + an.getTransactionDate() + an.getTransactionTime() + an.getPersonType();
        if (ate.equal(key)) {
            ate.delete();
        }

        final Record rec = TAlateBeanRecord.getRecord(an);
        ate.putBytes(rec.getBytes());
        if (!ate.insert(rec)) {
            throw new Exception("can not insert " + ate.name() + "\n" + ate.lastError());
        }
    }

    /**
     * TalAddr Insert 
     */
    public void insertAddr(TAlAddrBean rn) throws Exception {
        if (rn == null) {
            return;
        }
        // The file is opened before the policy check. A policy number comparing equal to 0 then
        // returns without writing.
        final String date = getDate(rn.getTransactionDate());
        final Mrecord addr = CFile.openbuild("taladdr" + date + "@newservice");
        System.out.println("insert Address policyNo = " + rn.getPolicyNo());
        if (M.cmps(rn.getPolicyNo(), "0") == 0) {
            return;
        }
        // Address rows are keyed by policy, certificate, transaction date and time, with no policy
        // or person type. A matching row is deleted so the insert replaces it.
        if (addr.equal(rn.getPolicyNo() + rn.getCertNo() + rn.getTransactionDate() + rn.getTransactionTime())) {
            addr.delete();
        }
        final Record rec = TAlAddrBeanRecord.getRecord(rn);
        addr.putBytes(rec.getBytes());
        // This insert takes no argument and uses the bytes just put into the handle.
        if (!addr.insert()) {
            throw new Exception("can not insert " + addr.name() + "\n" + addr.lastError());
        }
    }

    /**
     * TalTel Insert
     */
    public void insertTel(ArrayList<TAlTelBean> tel) throws Exception {
        for (TAlTelBean tn : tel) {
            System.out.println("insert telephone PolicyNo = " + tn.getPolicyNo());
            // Beans whose policy compares equal to 0 are skipped, and the rest of the list is
            // still written.
            if (M.cmps(tn.getPolicyNo(), "0") == 0) {
                continue;
            }
            final String date = getDate(tn.getTransactionDate());
            // Each bean opens the file for its own transaction date, so one list can span several
            // half-month files.
            final Mrecord tel2 = CFile.openbuild("taltel" + date + "@newservice");
            // Replaces an existing row with the same policy, certificate, date, time, phone type
            // and sequence before inserting.
            if (tel2.equal(tn.getPolicyNo() + tn.getCertNo() + tn.getTransactionDate() + tn.getTransactionTime() + tn.getPhoneType() + tn.getSequence())) {
                tel2.delete();
            }
            final Record rec = TAlTelBeanRecord.getRecord(tn);
            // No putBytes comes before insert(rec) here. The first failure throws and leaves the
            // earlier phones of the list already written.
            if (!tel2.insert(rec)) {
                throw new Exception("can not insert " + tel2.name() + "\n" + tel2.lastError());
            }
        }
        System.out.println("finish tel insert");
    }

    /**
     * TalMail Insert 
     */
    public void insertMail(TAlMailBean mn) throws Exception {
        if (mn == null) {
            return;
        }
        final String date = getDate(mn.getTransactionDate());
        final Mrecord mail2 = CFile.openbuild("talmail" + date + "@newservice");
        // A policy equal to 0 returns after the file has been opened, before any row is touched.
        if (M.cmps(mn.getPolicyNo(), "0") == 0) {
            return;
        }
        // A row with the same policy, certificate, transaction date and time is deleted so the
        // insert replaces it.
        if (mail2.equal(mn.getPolicyNo() + mn.getCertNo() + mn.getTransactionDate() + mn.getTransactionTime())) {
            mail2.delete();
        } else {
            mail2.update();
        }
        final Record rec = TAlMailBeanRecord.getRecord(mn);
        mail2.putBytes(rec.getBytes());
        if (!mail2.insert(rec)) {
            throw new Exception("can not insert " + mail2.name() + "\n" + mail2.lastError());
        }
        System.out.println("mail policyNo " + mn.getPolicyNo());
    }

    /**
     * Updates the address record matching the key of the address bean
     * */
    public void updateAddr(AddTelBeanSet aset) throws Exception {
        // The set must carry an address bean, since its transaction date is read before any check.
        TAlAddrBean rn = aset.getTAlAddr();
        String date = getDate(rn.getTransactionDate());
        Mrecord addr = CFile.openbuild("taladdr" + date + "@newservice");
        String policyNo = rn.getPolicyNo();
        String certNo = rn.getCertNo();
        String transactionDate = rn.getTransactionDate();
        String transactionTime = rn.getTransactionTime();
        // Only an existing row with the four-part key is updated. When none matches, the method
        // returns without writing or throwing.
        if (addr.equal(policyNo + certNo + transactionDate + transactionTime)) {
            if (!addr.update(TAlAddrBeanRecord.getRecord(rn))) {
                throw new Exception("can not update " + addr.name() + "\n" + addr.lastError());
            }
        }

    }

    /**
     * Delete in all table by value what is changed
     * and keep the removed records in the history tables
     */
    public void delete(String policyNo, String certNo, String transactionDate, String transactionTime) throws Exception {
        // History files have fixed names, while openFile picks the live files from
        // transactionDate, so that date must select the file holding the rows.
        histAte = CFile.openbuild("thistalate@newservice");
        histAddr = CFile.openbuild("thistaladdr@newservice");
        histTel = CFile.openbuild("thistaltel@newservice");
        histMail = CFile.openbuild("thistalmail@newservice");
        
        System.out.println("transactionDate"+transactionDate);
        openFile(transactionDate);
        System.out.println("--------------- key delete -----------------------");
        System.out.println("policyNo = " + policyNo);
        System.out.println("certNo = " + certNo);
        System.out.println("transactionDate = " + transactionDate);
        System.out.println("transactionTime = " + transactionTime);

        // Only a row with policy type C and person type P is handled. If no ate row has this key,
        // nothing is moved and no exception is thrown.
        final String key = "C" + policyNo + certNo + transactionDate + transactionTime + "P";
        if (ate.equal(key)) {
            final Record rec = ate.copy();
            // Each row is copied to its history file before it is deleted, so a failed copy throws
            // while the live row is still there. A failure on a later file leaves the earlier
            // files already moved.
            if (!histAte.insert(rec)) {
                throw new Exception("can not insert " + histAte.name() + "\n" + histAte.lastError());
            }
            if (!ate.delete()) {
                throw new Exception("can not delete " + ate.name() + "\n" + ate.lastError());
            }
            // The change flags are read from the ate handle after its row was deleted, and each
            // flag decides whether the matching address, phone or mail rows move. Address and
            // phone rows pass through history beans to take the history record layout.
            if (ate.get("changeAddress").equals("Y") && addr.equal(policyNo + certNo + transactionDate + transactionTime)) {
                //insert Hist
                TAlHistAddrBean histAddrBean = TAlHistAddrBeanRecord.getTAlHistAddrBean(addr.copy());
                final Record recAddr = TAlHistAddrBeanRecord.getRecord(histAddrBean);
                if (!histAddr.insert(recAddr)) {
                    throw new Exception("can not insert " + histAddr.name() + "\n" + histAddr.lastError());
                }

                addr.delete();
            }
            // Repeats while a phone row still equals the four-part key, copying and deleting one
            // row per pass, so each phone row of the transaction is moved in turn.
            while (ate.get("changeTelephone").equals("Y") && tel.equal(policyNo + certNo + transactionDate + transactionTime)) {
                //insert Hist
                TAlHistTelBean histTelBean = TAlHistTelBeanRecord.getTAlHistTelBean(tel.copy());
                final Record recTel = TAlHistTelBeanRecord.getRecord(histTelBean);
                if (!histTel.insert(recTel)) {
                    throw new Exception("can not insert " + histTel.name() + "\n" + histTel.lastError());
                }

                tel.delete();
            }
            System.out.println("changeMail = " + ate.get("changeMail"));
            if (ate.get("changeMail").equals("Y")) {
                //insert Hist
                System.out.println("ate changeMail");
                System.out.println("EVE policyNo = " + policyNo + ", certNo = " + certNo + ", transactionDate = " + transactionDate + ", transactionTime = " + transactionTime);
                if (mail.equal(policyNo + certNo + transactionDate + transactionTime)) {
                    System.out.println("start insert histMail");
                    // Unlike address and phone rows, the mail row is copied to history as is, with
                    // no history bean.
                    if (!histMail.insert(mail.copy())) {
                        throw new Exception("can not insert " + histMail.name() + "\n" + histMail.lastError());
                    }
                    System.out.println("start delete mail");
                    if (!mail.delete()) {
                        throw new Exception("can not delete " + mail.name() + "\n" + mail.lastError());
                    }
                    System.out.println("delete success");
                }
            }
        }
    }

    public ArrayList<RptChgAddTelMailBean> reportChangeAddTelMail(String transactionDate, String submitBranch, boolean all) throws Exception {
        ArrayList<RptChgAddTelMailBean> lreport = new ArrayList<RptChgAddTelMailBean>();
        final String s2 = "@newservice";

        // Opened with Masic.opens rather than CFile.openbuild. The address, phone and mail files
        // are opened too, but no handle to them is kept.
        final Mrecord ate = Masic.opens("talate" + AccDateInfo.checkAccDate(transactionDate) + s2);
        Masic.opens("taladdr" + AccDateInfo.checkAccDate(transactionDate) + s2);
        Masic.opens("taltel" + AccDateInfo.checkAccDate(transactionDate) + s2);
        Masic.opens("talmail" + AccDateInfo.checkAccDate(transactionDate) + s2);
        // The temp file has ten text columns with widths 4, 8, 8, 30, 30, 30, 1, 1, 1 and 6, and
        // no decimal columns. Its one key of policy, certificate, date and time means rows are
        // read back in that order rather than in branch order.
        final String[] field = {"policyNo", "certNo", "transactionDate", "preName", "firstName", "lastName", "address", "telephone", "email", "transactionTime"};
        final String[] key = {"policyNo", "certNo", "transactionDate", "transactionTime"};
        final int[] siz = {4, 8, 8, 30, 30, 30, 1, 1, 1, 6};
        final char[] type = {'T', 'T', 'T', 'T', 'T', 'T', 'T', 'T', 'T', 'T'};
        final int[] deci = {};
        tempFile = new TempMasic(field, type, siz, deci);
        tempFile.setNoOfKey(1);
        tempFile.setKey(0, key);
        tempFile.buildTemp("rptservice");
        System.out.println("create temp is OK");

            final SearchCertMasterDAO search = new SearchCertMasterDAO();
            final PersonDAO person = new PersonDAO();
            // Selects key 1 before positioning. The loop seeks by submitBranch and stops at the
            // first other branch, so it relies on that key beginning with the submitting branch.
            ate.start(1);
        for (boolean aa = ate.equalGreat(submitBranch); aa && ate.get("submitBranch").equals(submitBranch); aa = ate.next()) {
            System.out.println("DAO subBranch :" + submitBranch);
            // With all true, every row of the branch is reported; otherwise only rows whose
            // transaction date equals the argument.
            if (all || ate.get("transactionDate").equals(transactionDate)) {
                tempFile.set("policyNo", ate.get("policyNo"));
                tempFile.set("certNo", ate.get("certNo"));
                tempFile.set("transactionDate", ate.get("transactionDate"));
                System.out.println("policyNo " + ate.get("policyNo") + " certNO " + ate.get("certNo") + " date " + ate.get("transactionDate"));
                // The name comes from the certificate master's name ID, then the person record.
                // Both lookups run once for each reported row.
                final String nameID = search.searchCertMasterByCertNo(ate.get("policyNo"), ate.get("certNo")).getCert().getNameID();
                final Name name = person.searchPersonByNameID(nameID).getName();
                tempFile.set("preName", name.getPreName());
                tempFile.set("firstName", name.getFirstName());
                tempFile.set("lastName", name.getLastName());
                // Flag columns start as a blank and become / for each change flag equal to Y. For
                // example, flags Y, N, Y give address /, telephone blank and email /.
                tempFile.set("address", " ");
                tempFile.set("telephone", " ");
                tempFile.set("email", " ");
                tempFile.set("transactionTime", ate.get("transactionTime"));
                if (ate.get("changeAddress").equals("Y")) {
                    tempFile.set("address", "/");
                }
                if (ate.get("changeTelephone").equals("Y")) {
                    System.out.println("change phone");
                    tempFile.set("telephone", "/");
                }
                if (ate.get("changeMail").equals("Y")) {
                    tempFile.set("email", "/");
                }
                System.out.println("before insert tempfile");
                tempFile.insert();
            }
        }//for
        // Reads the temp file from its first row, building one report bean per row in temp key
        // order.
        for (boolean aa = tempFile.first(); aa; aa = tempFile.next()) {
            System.out.println("tempfile  ...");
            RptChgAddTelMailBean report = new RptChgAddTelMailBean(tempFile.get("policyNo"),
                    tempFile.get("certNo"),
                    tempFile.get("transactionDate"),
                    tempFile.get("preName"),
                    tempFile.get("firstName"),
                    tempFile.get("lastName"),
                    tempFile.get("address"),
                    tempFile.get("telephone"),
                    tempFile.get("email"),
                    tempFile.get("transactionTime"));
            lreport.add(report);
        }//for
            System.out.println("array size = " + lreport.size());

            for(RptChgAddTelMailBean my:lreport){
                System.out.println(my.toString());
            }
        return lreport;
    }

    public static void main(String[] args) {


    }
}
