/*
 * Holds the detail part of a reissued certificate text as forty-seven String properties. They
 * cover a linker, dates, receipt and premium amounts, product and plan codes, payment and cheque
 * data, five reserve slots, personal data such as height, weight, gender, idCard and birthDate,
 * and contact numbers. All values are kept as text, amounts and rates included, and every field
 * starts non-null. TReIssueCertTextSubRecord copies each property to and from a record, and
 * TReIssueCertTextBean holds one instance beside a TReIssueCertText.
 */
package layout.bean.service.titus;

/**
 * A row of reissuecerttextsub@newservice.
 */
public class TReIssueCertTextSub {

	/**
	 * linker is the only property name this class shares with TReIssueCertText. No code here sets
	 * the two to match or checks that they do.
	 */
	private String linker = "";
	/**
	 * Seven fields start as a string of eight zeros: loanAprDate, effectiveDate, paymentDate,
	 * printDate, dueDate, expiredDate and birthDate. Every other field starts empty.
	 */
	private String loanAprDate = "00000000";
	private String effectiveDate = "00000000";
	private String paymentDate = "00000000";
	private String receiptNo = "";
	/**
	 * sum, premium and the other amount fields are text, so any arithmetic must parse them first.
	 * The empty default makes Integer.parseInt or Double.parseDouble throw NumberFormatException.
	 */
	private String sum = "";
	private String premium = "";
	/**
	 * The underscore in sum_add also appears in its accessors and in the record key "sum_add" that
	 * TReIssueCertTextSubRecord uses in both directions. The key must keep this exact spelling in
	 * both methods.
	 */
	private String sum_add = "";
	private String telephone = "";
	private String durationIns = "";
	private String customerCode = "";
	private String printDate = "00000000";
	private String productName = "";
	private String mode = "";
	private String year = "";
	private String period = "";
	private String dueDate = "00000000";
	private String premiumLife = "";
	private String premiumOther = "";
	private String typeOfPayment = "";
	private String bankName = "";
	private String chequeNo = "";
	private String chequeAmount = "";
	/**
	 * durationInsMonth is stored separately from durationIns. Both are plain text, and nothing
	 * here derives one from the other.
	 */
	private String durationInsMonth = "";
	private String planCode = "";
	private String expiredDate = "00000000";
	private String premiumReceipt = "";
	/**
	 * reserve1 to reserve5 pass through the record mapping and toString like any other field, and
	 * no code here reads them.
	 */
	private String reserve1 = "";
	private String reserve2 = "";
	private String reserve3 = "";
	private String reserve4 = "";
	private String reserve5 = "";
	private String loanNo = "";
	/**
	 * height, weight and age are kept as text with no unit, range or digit check, so any string a
	 * setter receives is stored.
	 */
	private String height = "";
	private String weight = "";
	private String gender = "";
	private String idCard = "";
	private String birthDate = "00000000";
	private String age = "";
	private String telHome = "";
	private String telOffice = "";
	private String mobile = "";
	private String extraPremium = "";
	/**
	 * extraRate and markupRate are also plain text, and no scale or format is enforced.
	 */
	private String extraRate = "";
	private String tlPlanCode = "";
	private String tmpCustomerCode = "";
	private String markupRate = "";

	/**
	 * Returns a fresh instance with all forty-seven defaults on every call.
	 * TReIssueCertTextSubRecord and TReIssueCertTextBean create their objects through it.
	 */
	public static TReIssueCertTextSub newInstance() {
		return new TReIssueCertTextSub();
	}

	public String getLinker() {
		return linker;
	}

	/**
	 * Stores the value as given. Like every setter here it does no null check, trimming or length
	 * limit, so null replaces the non-null default.
	 */
	public void setLinker(String linker) {
		this.linker = linker;
	}

	public String getLoanAprDate() {
		return loanAprDate;
	}

	public void setLoanAprDate(String loanAprDate) {
		this.loanAprDate = loanAprDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getSum_add() {
		return sum_add;
	}

	public void setSum_add(String sum_add) {
		this.sum_add = sum_add;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getDurationIns() {
		return durationIns;
	}

	public void setDurationIns(String durationIns) {
		this.durationIns = durationIns;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getPremiumLife() {
		return premiumLife;
	}

	public void setPremiumLife(String premiumLife) {
		this.premiumLife = premiumLife;
	}

	public String getPremiumOther() {
		return premiumOther;
	}

	public void setPremiumOther(String premiumOther) {
		this.premiumOther = premiumOther;
	}

	public String getTypeOfPayment() {
		return typeOfPayment;
	}

	public void setTypeOfPayment(String typeOfPayment) {
		this.typeOfPayment = typeOfPayment;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getChequeAmount() {
		return chequeAmount;
	}

	public void setChequeAmount(String chequeAmount) {
		this.chequeAmount = chequeAmount;
	}

	public String getDurationInsMonth() {
		return durationInsMonth;
	}

	public void setDurationInsMonth(String durationInsMonth) {
		this.durationInsMonth = durationInsMonth;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public String getPremiumReceipt() {
		return premiumReceipt;
	}

	public void setPremiumReceipt(String premiumReceipt) {
		this.premiumReceipt = premiumReceipt;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	public String getReserve3() {
		return reserve3;
	}

	public void setReserve3(String reserve3) {
		this.reserve3 = reserve3;
	}

	public String getReserve4() {
		return reserve4;
	}

	public void setReserve4(String reserve4) {
		this.reserve4 = reserve4;
	}

	public String getReserve5() {
		return reserve5;
	}

	public void setReserve5(String reserve5) {
		this.reserve5 = reserve5;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getTelHome() {
		return telHome;
	}

	public void setTelHome(String telHome) {
		this.telHome = telHome;
	}

	public String getTelOffice() {
		return telOffice;
	}

	public void setTelOffice(String telOffice) {
		this.telOffice = telOffice;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getExtraRate() {
		return extraRate;
	}

	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}

	public String getTlPlanCode() {
		return tlPlanCode;
	}

	public void setTlPlanCode(String tlPlanCode) {
		this.tlPlanCode = tlPlanCode;
	}

	public String getTmpCustomerCode() {
		return tmpCustomerCode;
	}

	public void setTmpCustomerCode(String tmpCustomerCode) {
		this.tmpCustomerCode = tmpCustomerCode;
	}

	public String getMarkupRate() {
		return markupRate;
	}

	public void setMarkupRate(String markupRate) {
		this.markupRate = markupRate;
	}

	/**
	 * Joins all forty-seven fields in declaration order inside TReIssueCertTextSub[...]. On a new
	 * instance the eight-zero strings appear at positions 2, 3, 4, 12, 17, 26 and 38, which are
	 * loanAprDate, effectiveDate, paymentDate, printDate, dueDate, expiredDate and birthDate.
	 * Every other position is empty, giving runs of adjacent commas. A null field prints as the
	 * word null.
	 */
	public String toString() {
		return "TReIssueCertTextSub[" + linker + "," + loanAprDate + "," + effectiveDate + "," + paymentDate + "," + receiptNo + "," + sum + "," + premium + "," + sum_add + "," + telephone + "," + durationIns + "," + customerCode + "," + printDate + "," + productName + "," + mode + "," + year + "," + period + "," + dueDate + "," + premiumLife + "," + premiumOther + "," + typeOfPayment + "," + bankName + "," + chequeNo + "," + chequeAmount + "," + durationInsMonth + "," + planCode + "," + expiredDate + "," + premiumReceipt + "," + reserve1 + "," + reserve2 + "," + reserve3 + "," + reserve4 + "," + reserve5 + "," + loanNo + "," + height + "," + weight + "," + gender + "," + idCard + "," + birthDate + "," + age + "," + telHome + "," + telOffice + "," + mobile + "," + extraPremium + "," + extraRate + "," + tlPlanCode + "," + tmpCustomerCode + "," + markupRate + "]";
	}
}
