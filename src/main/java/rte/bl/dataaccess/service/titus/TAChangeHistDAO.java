/*
 * Reads the change history of one policy and cert from four half-month files and gathers it into
 * one NameBenfBeanSet. searchNameBenfBeanSet derives the period with getDate and opens all four
 * files through openFile into shared cursor fields. It then finds the header row in Mnmbn and
 * passes that row's transactionTime to the name, beneficiary and document lookups. The take
 * methods read those shared cursors, so openFile must run before any of them is called directly.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.NameBenfBeanSet;
import layout.bean.service.titus.TAlBenfBean;
import layout.bean.service.titus.TAlBenfBeanRecord;
import layout.bean.service.titus.TAlDocBean;
import layout.bean.service.titus.TAlDocBeanRecord;
import layout.bean.service.titus.TAlNameBean;
import layout.bean.service.titus.TAlNameBeanRecord;
import layout.bean.service.titus.TAlnmbnBean;
import layout.bean.service.titus.TAlnmbnBeanRecord;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class TAChangeHistDAO
{
    /**
     * Cursors set by openFile and read by every take method; each search reopens them for the
     * period of its own transaction date.
     */
    private Mrecord Mnmbn,Mname,Mben,Mdoc;

    /**
     * Replaces all four cursors, so any cursor left from an earlier period is dropped before the
     * next lookup.
     */
    void openFile(String date) throws Exception{       
       Mnmbn = CFile.openbuild("talnmbn"+date+"@newservice");
       Mname = CFile.openbuild("talname"+date+"@newservice");
       Mben = CFile.openbuild("talbenf"+date+"@newservice");
       Mdoc = CFile.openbuild("taldoc"+date+"@newservice");
    }
    public NameBenfBeanSet searchNameBenfBeanSet(String serviceType,String policyNo,String certNo,String transactionDate)throws Exception{
       // Stays null when no header row matches; once the header matches, a set is returned even if
       // the name, beneficiary or document rows are absent.
       NameBenfBeanSet nbset = null; 
       String policyType="P";
       // The period, not the full date, picks the file set, so dates on the same side of the 15th
       // read the same files.
       this.openFile(this.getDate(transactionDate));
       if(this.Mnmbn.equalGreat(serviceType+policyNo+certNo+transactionDate)){
          // Compares the fields of the row the cursor reached with the search key, so only an
          // exact type, policy, cert and date match builds a set.
          if((serviceType+policyNo+certNo+transactionDate).equals(this.Mnmbn.get("policyType")+this.Mnmbn.get("policyNo")+this.Mnmbn.get("certNo")+this.Mnmbn.get("transactionDate"))){
            nbset = new NameBenfBeanSet();
            // The header's transactionTime ties the other three lookups to the same transaction.
            TAlnmbnBean nmbn = takeTAlnmbn(serviceType,policyNo,certNo,transactionDate,this.Mnmbn.get("transactionTime"),policyType);
            nbset.setTAlnmbn(nmbn);
            TAlNameBean name = takeTAlName(policyNo,certNo,transactionDate,this.Mnmbn.get("transactionTime"),policyType,"01");
            nbset.setTAlName(name);
            // Beneficiaries can span several rows, so they come back as a list that may be empty.
            nbset.setTAlBenf(takeTAlBenf(policyNo,certNo,transactionDate,this.Mnmbn.get("transactionTime")));
            nbset.setTAlDoc(takeTAlDoc("CN",policyNo,certNo,transactionDate,this.Mnmbn.get("transactionTime")));
          }
       }
       return nbset;
    }
    
    public TAlnmbnBean takeTAlnmbn(String serviceType,String policyNo,String certNo,String transactionDate,String transactionTime,String policyType)throws Exception{
       // The bean from newInstance is returned as it is when no record matches the full six-part
       // key.
       TAlnmbnBean nmbn  = TAlnmbnBean.newInstance();
       if(Mnmbn.equal(serviceType+policyNo+certNo+transactionDate+transactionTime+policyType)){
          nmbn  = TAlnmbnBeanRecord.getTAlnmbnBean(Mnmbn.record().copy());
       }
       return nmbn;
    }
    public TAlNameBean takeTAlName(String policyNo,String certNo,String transactionDate,String transactionTime,String policyType,String code)throws Exception{
       TAlNameBean name  = TAlNameBean.newInstance();
       if(Mname.equal(policyNo+certNo+transactionDate+transactionTime+policyType+code)){
          name  = TAlNameBeanRecord.getTAlNameBean(Mname.record().copy());
       }
       return name;
    }
    public ArrayList<TAlBenfBean> takeTAlBenf(String policyNo,String certNo,String transactionDate,String transactionTime)throws Exception{
       ArrayList<TAlBenfBean> benfList = new ArrayList<TAlBenfBean>();
       // The key stops at transactionTime, so every beneficiary row of one transaction is
       // collected by walking forward from the first one.
       boolean foundflag = Mben.equalGreat(policyNo+certNo+transactionDate+transactionTime);
       // The loop ends when next() fails or the concatenated fields no longer equal the key, so an
       // empty list means no row for that transaction.
       while(foundflag&&(policyNo+certNo+transactionDate+transactionTime).equals(Mben.get("policyNo")+Mben.get("certNo")+Mben.get("transactionDate")+Mben.get("transactionTime"))){
          benfList.add(TAlBenfBeanRecord.getTAlBenfBean(Mben.record().copy()));
          foundflag = Mben.next();
       }
       return benfList;
    }
    public TAlDocBean takeTAlDoc(String serviceType,String policyNo,String certNo,String transactionDate,String transactionTime)throws Exception{
       TAlDocBean doc  = TAlDocBean.newInstance();
       if(Mdoc.equal(serviceType+policyNo+certNo+transactionDate+transactionTime)){
          doc  = TAlDocBeanRecord.getTAlDocBean(Mdoc.record().copy());
       }
       return doc;
    }   

    // files are split by half-month period: day <= 15 -> "15", otherwise "30"
    public String getDate(String date)throws Exception {
	   // For a value whose characters 6 to 8 are "15" the result is its first six characters plus
	   // "15"; for "16" it is those characters plus "30". A value shorter than 8 characters makes
	   // substring throw.
	   if(M.cmps(date.substring(6,8),"15")<=0) return date.substring(0,6)+"15";
	   return date.substring(0,6)+"30";
    }   
}
