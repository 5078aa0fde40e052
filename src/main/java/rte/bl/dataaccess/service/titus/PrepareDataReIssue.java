/*
 * Builds the text record for reissuing one certificate, and does all of this work in the
 * constructor for a transaction date, plan code and certificate number. It first loads the
 * certificate master, which sets name and detCert, then resolves the address from the latest
 * recorded address change, falling back to the insured contact address. Next it fills the master
 * part (name, address, beneficiaries) and the sub part (dates, sums, premiums, reserves, contacts)
 * from GetPolicyData, PolicyPackReserveValue and BankAssure. The fields set by getCertMaster and
 * getAddress are shared state the constructor reads afterwards, so those calls must come before
 * the records are filled. Callers read the result through getTReIssueCertTextBean.
 */
package rte.bl.dataaccess.service.titus;

import java.util.ArrayList;

import layout.bean.service.titus.CertBean;
import layout.bean.service.titus.CertMasterBeanSet;
import layout.bean.service.titus.CertRiderBean;
import layout.bean.service.titus.CustomerBeanSet;
import layout.bean.service.titus.DetCertBean;
import layout.bean.service.titus.MortPolicyBean;
import layout.bean.service.titus.TReIssueCertText;
import layout.bean.service.titus.TReIssueCertTextBean;
import layout.bean.service.titus.TReIssueCertTextSub;
import layout.unitlink.master.Name;
import layout.unitlink.master.Person;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.adc.report.tlp.GetApproveLoanData;
import rte.bl.adc.report.tlp.GetPolicyData;
import rte.bl.adc.report.tlp.PolicyPackReserveValue;
import rte.bl.service.titus.common.RteCertMaster;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class PrepareDataReIssue {

	private TReIssueCertTextBean bean;
	private TReIssueCertText mst;
	private TReIssueCertTextSub sub;

	private CertMasterBeanSet certBean;
	private CertBean cert;
	private DetCertBean detCert;
	private ArrayList<CertRiderBean> ridList;

	private MortPolicyBean mortBean;
	private CustomerBeanSet custBean;
	private Name name;
	private Person person;

	String[] address;

	private GetPolicyData data;
	private GetApproveLoanData loan;
	private PolicyPackReserveValue value;
	
	private Mrecord adr_nb,adr_trans,adr_mst,nb;

	/**
	 * Any failed lookup throws out of the constructor, and then no bean is available.
	 */
	public PrepareDataReIssue(String transactionDate, String planCode,String certNo ) throws Exception {
		data = new GetPolicyData(DateInfo.sysDate());
		loan = new GetApproveLoanData();
		value = PolicyPackReserveValue.getInstance();

		String[] bankInfo = data.getBank(planCode);
		// Must run before the master part is filled, because it sets name and detCert, which are
		// read below.
		getCertMaster(planCode,certNo);
		
		nb =  CFile.opens("nbapplication@cbranch");
		adr_nb =  CFile.opens("nbaddress@cbranch");
		
		// getAddress reads adr_mst, so the file has to be open before the call; all three files
		// are closed right after it.
		adr_mst = CFile.opens("talhistchange@newservice");
		getAddress(planCode,certNo);
		nb.close();
		adr_nb.close();
		adr_mst.close();
		
		// The first four characters of the time are compared as text with "1350": "0930" keeps the
		// given date, while "1350" or "1605" moves it forward one day.
		String hh_mm = DateInfo.sysTime(0);
		
		// from 13:50 on, the transaction moves to the next day
		if(hh_mm.substring(0,4).compareTo("1350")>=0)
			transactionDate = DateInfo.nextDay(transactionDate,1);	

		bean = new TReIssueCertTextBean();
		mst = TReIssueCertText.newInstance();
		sub = TReIssueCertTextSub.newInstance();

		mst.setTransactionDate(transactionDate);
		mst.setFlag("N");
		// The prefix is the abbreviated form of the stored prename.
		mst.setPrefix(Prename.getAbb(name.getPreName()).trim());
		mst.setName(name.getFirstName().trim());
		mst.setSurname(name.getLastName().trim());
		// Reads indexes 0 to 4 of the address array filled by getAddress.
		mst.setAddress1(address[0].trim());
		mst.setAddress2(address[1].trim());
		mst.setAddress3(address[2].trim());
		mst.setAddress4(address[3].trim());
		mst.setAddress5(address[4].trim());
		// Beneficiary 1 is always the bank derived from the plan code, with relationship "0" and a
		// blank percentage; beneficiaries 2 to 4 come from the certificate detail's recipients 1
		// to 3.
		mst.setPolicyNo(BankAssure.policyForCL(planCode).trim());
		mst.setCertNo(certNo);
		String bankName = BankAssure.fullName(BankAssure.bankCodeFromPlan(planCode));
		mst.setBeneficiary1(bankName.trim());
		mst.setRelationship1("0");
		mst.setPercenOfbnf1("");
		mst.setBeneficiary2(detCert.getRecName1().trim());
		mst.setRelationship2(detCert.getRelationshipCode1().trim());
		// The percentage is cut at the decimal point, so "50.00" becomes "50" and "50" stays
		// unchanged.
		String percent = detCert.getPercent1();
		if(percent.indexOf(".")>=0)
			percent = percent.substring(0,percent.indexOf("."));
		mst.setPercenOfbnf2(percent.trim());
		mst.setBeneficiary3(detCert.getRecName2().trim());
		mst.setRelationship3(detCert.getRelationshipCode2().trim());
		percent = detCert.getPercent2();
		if(percent.indexOf(".")>=0)
			percent = percent.substring(0,percent.indexOf("."));
		mst.setPercenOfbnf3(percent.trim());
		mst.setBeneficiary4(detCert.getRecName3().trim());
		mst.setRelationship4(detCert.getRelationshipCode3().trim());
		percent = detCert.getPercent3();
		if(percent.indexOf(".")>=0)
			percent = percent.substring(0,percent.indexOf("."));
		mst.setPercenOfbnf4(percent.trim());

		sub.setLoanAprDate(data.getLoanApproveDate(certNo).trim());
		sub.setEffectiveDate(data.getPolicyStartDate(certNo).trim());
		sub.setPaymentDate(data.getFirstPaymentDate(certNo).trim());
		sub.setReceiptNo(data.getReceiptNo(certNo).trim());
		sub.setSum(data.getLIFESA(certNo).trim());
		sub.setPremium(data.getTotalPremium(certNo).trim());
		sub.setSum_add(data.getADDSA(certNo).trim());
		sub.setTelephone(data.getTCLA_Telephone().trim());
		sub.setDurationIns(data.getInsuredPeriod(certNo).trim());
		sub.setCustomerCode(data.getApplicationNo(certNo).trim());
		sub.setPrintDate(DateInfo.sysDate());
		// Gives the plan name from BankAssure followed by the plan code in parentheses.
		sub.setProductName(BankAssure.chPlanName(bankInfo[0], planCode, BankAssure.tlBranchFromPlan(planCode)) + " (" + planCode + ")");
		// Mode, year, period and due date are fixed values rather than looked up.
		sub.setMode("9");
		sub.setYear("-");
		sub.setPeriod("-");
		sub.setDueDate("-");
		sub.setPremiumLife(data.getLifePremium(certNo).trim());
		sub.setPremiumOther(data.getOtherPremium(certNo).trim());
		sub.setTypeOfPayment(data.getPaymentMethod(certNo).trim());
		// Blank for the finance bank codes listed in getBankShow; otherwise the bank name from
		// data.getBank.
		sub.setBankName(getBankShow(bankInfo[0], bankInfo[1]).trim());
		sub.setChequeNo("");
		sub.setChequeAmount("");
		
		System.out.println("DurationInsMonth : " + M.multiply(data.getInsuredPeriod(certNo), "12", 0));
		// The insured period multiplied by 12 and rounded to zero decimals, so a period of 5 gives
		// 60.
		sub.setDurationInsMonth(M.multiply(data.getInsuredPeriod(certNo), "12", 0));
		sub.setPlanCode(planCode);
		sub.setExpiredDate(data.getPolicyExpireDate(certNo).trim());
		sub.setPremiumReceipt(data.getTotalPremium(certNo).trim());
		sub.setReserve1(value.getReserve1(planCode, certNo).trim());
		sub.setReserve2(value.getReserve2(planCode, certNo).trim());
		sub.setReserve3(value.getReserve3(planCode, certNo).trim());
		sub.setReserve4(value.getReserve4(planCode, certNo).trim());
		sub.setReserve5(value.getReserve5(planCode, certNo).trim());
		sub.setLoanNo(data.getLoanNo(certNo).trim());
		sub.setHeight(data.getInsuredHeight(certNo).trim());
		sub.setWeight(data.getInsuredWeight(certNo).trim());
		sub.setGender(data.getInsuredGender(certNo).trim());
		sub.setIdCard(data.getInsuredCitizenID(certNo).trim());
		sub.setBirthDate(data.getInsuredBirthDate(certNo).trim());
		sub.setAge(data.getInsuredAge(certNo).trim());
		sub.setTelHome(data.getHomePhone(certNo).trim());
		sub.setTelOffice(data.getOfficePhone(certNo).trim());
		sub.setMobile(data.getMobilePhone(certNo).trim());
		// The sum of the extra life premium and the extra other premium; unlike the other fields
		// it is not trimmed.
		sub.setExtraPremium(M.addnum(data.getExtraLifePremium(certNo), data.getExtraOtherPremium(certNo)));
		sub.setExtraRate(data.getExtraRate(certNo).trim());
		sub.setTlPlanCode(planCode);
		// Uses the temporary policy number found through the HP-by-CP lookup; if that is blank
		// after trimming, it falls back to the plain temporary policy number.
		String tmpCust = data.getTempPolicyNoHPByCP(certNo).trim();
		if(tmpCust.length() == 0)
			tmpCust = data.getTempPolicyNo(certNo);
		sub.setTmpCustomerCode(tmpCust);
		// The markup rate is keyed by the plan's bank code and the trimmed temporary code chosen
		// above.
		sub.setMarkupRate(loan.getMarkupRate(bankInfo[0], tmpCust.trim()));
		
		bean.setTReIssueCertText(mst);
		bean.setTReIssueCertTextSub(sub);

		System.out.println("------------ PREPARE_END_25600907 -----------");
		System.out.println(mst.toString());
		System.out.println(sub.toString());
	}
	/**
	 * Returns the bean built by the constructor.
	 */
	public TReIssueCertTextBean getTReIssueCertTextBean(){
		return bean;
	}
	/**
	 * RteCertMaster returns a list of three parts: at index 0 the certificate master set, at index
	 * 1 the mortgage policy, and at index 2 the customer; a non-zero status throws with the status
	 * and the value.
	 */
	void getCertMaster(String planCode, String certNo) throws Exception {
		Result result = new RteCertMaster().execute(new String[] { planCode,certNo });

		if (result.status() != 0)
			throw new Exception("status " + result.status() + result.value());

		ArrayList cert_bean = (ArrayList) result.value();

		certBean = (CertMasterBeanSet) cert_bean.get(0);
		cert = certBean.getCert();
		detCert = certBean.getDetCert();
		ridList = certBean.getCertRider();

		mortBean = (MortPolicyBean) cert_bean.get(1);

		custBean = (CustomerBeanSet) cert_bean.get(2);
		name = custBean.getName();
		person = custBean.getPerson();
	}
	/**
	 * The address starts as five blanks and is replaced by the change-history address or by the
	 * insured contact address.
	 */
	void getAddress(String policyNo, String certNo) throws Exception {
		address = new String[] {"","","","",""};

		String changeDateTime = "";

		System.out.println("get address "+policyNo+","+certNo);
		// This logging call also positions the history cursor; the loop below positions it again
		// with the same key.
		System.out.println("found change hist : "+adr_mst.great("C"+policyNo+certNo));
		
		boolean found =false;
		// keep the date and time of the last change recorded for this certificate
		for(boolean yes=adr_mst.great("C"+policyNo+certNo);yes;yes=adr_mst.next()){
			// The scan ends at the first row for a different policy or certificate, so only the
			// contiguous run of rows for this certificate is read.
			if(!adr_mst.get("policyNo").equals(policyNo) || !adr_mst.get("certNo").equals(certNo))
				break;
			
			changeDateTime = adr_mst.get("inputDate")+adr_mst.get("inputTime");			
		}
		System.out.println("change Date Time "+changeDateTime);
		
		// The first eight characters of the change timestamp pick the period file through
		// formatPeriod, and the full timestamp completes the exact key.
		if(changeDateTime.length() != 0){
			String path = formatPeriod(changeDateTime.substring(0,8));
			adr_trans = CFile.opens("taladdr"+path+"@newservice");
			
			
			String addrKey = policyNo + certNo + changeDateTime;			
			System.out.println("CHANG_ADDRESS_HISTORY : " + addrKey);
			if(adr_trans.equal(addrKey)){
				String[] tmpAddrs = AddressFnc.format2LineAddress(adr_trans.get("address"), "", "");
				String[] tapAddrs = AddressFnc.formatTAP(true, adr_trans.get("tumbon"));

				// The address is built from the first formatted address line, the three lines that
				// formatTAP makes from tumbon, and the zip code.
				address = new String[] {tmpAddrs[0],tapAddrs[0], tapAddrs[1], tapAddrs[2], adr_trans.get("zipCode")};
				found = true;
			}	

			adr_trans.close();
		}
		
		System.out.println("get change address result "+found);
		// Reached when there is no change history or when the period file has no record with the
		// exact key.
		if(found == false)
			address = data.getInsuredContactAddress(certNo);
	}

	/**
	 * Characters 6 to 8 of the eight-character date are the day; days "01" to "15" map to the same
	 * month ending in "15", and days "16" on map to "30".
	 */
	String formatPeriod(String date){
		if(M.cmps(date.substring(6,8),"15") <= 0)
			return date.substring(0,6)+"15";
		else
			return date.substring(0,6)+"30";
	}
	
	/**
	 * Returns a blank name for each finance-company code listed, and the given name for any other
	 * code.
	 */
	String getBankShow(String bankCode, String bankName) {
		if(BankAssure.BAF.equals(bankCode) || BankAssure.JMT.equals(bankCode) || 
				BankAssure.WLC.equals(bankCode) || BankAssure.TOYOTA.equals(bankCode) ||
				BankAssure.NISSAN.equals(bankCode) || BankAssure.AMN.equals(bankCode) ||
				BankAssure.ORICO.equals(bankCode) ||
				BankAssure.COOP.equals(bankCode) || BankAssure.COOP2.equals(bankCode) )
			return "";
		else
			return bankName;
	}
	/**
	 * Expects the transaction date, plan code and certificate number as the three arguments; the
	 * built bean is discarded, and errors are only printed.
	 */
	public static void main(String[] arg) {
		try {
			new PrepareDataReIssue(arg[0],arg[1],arg[2]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
