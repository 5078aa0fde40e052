/*
 * Looks up single fields of a certificate for printed texts. Each getter opens its file with
 * Masic.opens and matches the certificate number through the shared field helper, which returns
 * blank when the file cannot be opened. A few getters build on others: the expire date combines
 * the start date with the insured period, and the age combines the birth date with the as-of date
 * given at construction. Each call opens its file again, so reading many fields of one certificate
 * costs one open per field.
 */
package rte.bl.adc.report.tlp;

import java.util.Properties;

import manit.Masic;
import manit.Mrecord;

import utility.grouplife.mortgage.MortgageService;
import utility.support.BankInfo;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

/**
 * The policy data of a certificate for its printed texts: the application (nbapplication@cbranch),
 * the issue (policyissue@adc) and the contact address (nbaddress@cbranch). A field of a
 * certificate not on file is blank.
 */
public class GetPolicyData {

	/**
	 * Fixed for each instance and used only by getInsuredAge; the other getters ignore it.
	 */
	private final String asOfDate;

	/**
	 * asOfDate, yyyymmdd, is the date ages are counted to.
	 */
	public GetPolicyData(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	private static String field(String file, String certNo, String field) {
		Mrecord m = Masic.opens(file);
		// A failed open and a missing certificate both give blank, so callers cannot tell them
		// apart; equal is given certNo alone as the whole key.
		if (m == null || !m.equal(certNo))
			return "";
		return m.get(field);
	}

	/**
	 * {bank code, bank name} of the plan.
	 */
	public String[] getBank(String planCode) {
		String bankCode = BankAssure.bankCodeFromPlan(planCode);
		// Index 3 of the detail array is taken as the name, so getBankDetail must return at least
		// four entries for this code.
		return new String[] { bankCode, BankInfo.getBankDetail(bankCode)[3] };
	}

	/**
	 * The company's contact number, the setting telephone of tlp.properties.
	 */
	public String getTCLA_Telephone() throws Exception {
		Properties settings = new Properties();
		// Reloads the resource on every call and reads it as UTF-8, so non-ASCII values come
		// through; a missing telephone key gives blank.
		settings.load(new java.io.InputStreamReader(GetPolicyData.class.getClassLoader().getResourceAsStream("tlp.properties"), "UTF-8"));
		return settings.getProperty("telephone", "");
	}

	public String getPolicyStartDate(String certNo) {
		return field("policyissue@adc", certNo, "issueDate");
	}

	/**
	 * The start date moved on by the insured period in years.
	 */
	public String getPolicyExpireDate(String certNo) {
		String start = getPolicyStartDate(certNo);
		String period = getInsuredPeriod(certNo).trim();
		// Because both values are trimmed first, a start date or period made only of spaces also
		// gives blank instead of reaching parseInt.
		if (start.trim().isEmpty() || period.isEmpty())
			return "";
		// period must be a whole number after trimming, so " 5 " becomes 5; any other text makes
		// parseInt throw NumberFormatException.
		return DateInfo.nextYear(start, Integer.parseInt(period));
	}

	/**
	 * Whole years from the birth date to the as-of date.
	 */
	public String getInsuredAge(String certNo) {
		String birthDate = getInsuredBirthDate(certNo);
		if (birthDate.trim().isEmpty())
			return "";
		// The first two characters of the calyyddd result are parsed as the age, so a leading zero
		// drops out: a result starting "07" gives "7".
		return String.valueOf(Integer.parseInt(MortgageService.calyyddd(birthDate, asOfDate).substring(0, 2)));
	}

	/**
	 * The five lines of the insured's contact address.
	 */
	public String[] getInsuredContactAddress(String certNo) {
		String[] address = new String[5];
		// Fields address1 to address5 fill indexes 0 to 4; each line opens the file again, and a
		// certificate not on file gives five blanks.
		for (int i = 0; i < address.length; i++)
			address[i] = field("nbaddress@cbranch", certNo, "address" + (i + 1));
		return address;
	}

	public String getLoanApproveDate(String certNo) {
		return field("nbapplication@cbranch", certNo, "loanApproveDate");
	}

	public String getFirstPaymentDate(String certNo) {
		return field("nbapplication@cbranch", certNo, "firstPaymentDate");
	}

	public String getReceiptNo(String certNo) {
		return field("nbapplication@cbranch", certNo, "receiptNo");
	}

	public String getLIFESA(String certNo) {
		return field("nbapplication@cbranch", certNo, "lifeSA");
	}

	public String getTotalPremium(String certNo) {
		return field("nbapplication@cbranch", certNo, "totalPremium");
	}

	public String getADDSA(String certNo) {
		return field("nbapplication@cbranch", certNo, "addSA");
	}

	public String getInsuredPeriod(String certNo) {
		return field("nbapplication@cbranch", certNo, "insuredPeriod");
	}

	public String getApplicationNo(String certNo) {
		return field("nbapplication@cbranch", certNo, "applicationNo");
	}

	public String getLifePremium(String certNo) {
		return field("nbapplication@cbranch", certNo, "lifePremium");
	}

	public String getOtherPremium(String certNo) {
		return field("nbapplication@cbranch", certNo, "otherPremium");
	}

	public String getPaymentMethod(String certNo) {
		return field("nbapplication@cbranch", certNo, "paymentMethod");
	}

	public String getLoanNo(String certNo) {
		return field("nbapplication@cbranch", certNo, "loanNo");
	}

	public String getInsuredHeight(String certNo) {
		return field("nbapplication@cbranch", certNo, "height");
	}

	public String getInsuredWeight(String certNo) {
		return field("nbapplication@cbranch", certNo, "weight");
	}

	public String getInsuredGender(String certNo) {
		return field("nbapplication@cbranch", certNo, "gender");
	}

	public String getInsuredCitizenID(String certNo) {
		return field("nbapplication@cbranch", certNo, "citizenID");
	}

	public String getInsuredBirthDate(String certNo) {
		return field("nbapplication@cbranch", certNo, "birthDate");
	}

	public String getHomePhone(String certNo) {
		return field("nbapplication@cbranch", certNo, "homePhone");
	}

	public String getOfficePhone(String certNo) {
		return field("nbapplication@cbranch", certNo, "officePhone");
	}

	public String getMobilePhone(String certNo) {
		return field("nbapplication@cbranch", certNo, "mobilePhone");
	}

	public String getExtraLifePremium(String certNo) {
		return field("nbapplication@cbranch", certNo, "extraLifePremium");
	}

	public String getExtraOtherPremium(String certNo) {
		return field("nbapplication@cbranch", certNo, "extraOtherPremium");
	}

	public String getExtraRate(String certNo) {
		return field("nbapplication@cbranch", certNo, "extraRate");
	}

	public String getTempPolicyNo(String certNo) {
		return field("nbapplication@cbranch", certNo, "tempPolicyNo");
	}

	public String getTempPolicyNoHPByCP(String certNo) {
		return field("nbapplication@cbranch", certNo, "tempPolicyNoHPByCP");
	}
}
