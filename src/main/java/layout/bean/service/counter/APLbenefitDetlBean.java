/*
 * Holds one aplbenefitdetl@newservice row as fourteen mutable String properties, created through
 * newInstance; APLbenefitBeanSet keeps a list of these next to its APLbenefitMastBean. It carries
 * dates, pay type and year, and amount, paid and unpaid amounts and interest with year, day and
 * rate, all as text, so no relation between them is checked or computed here.
 */
package layout.bean.service.counter;

/**
 * A row of aplbenefitdetl@newservice.
 */
public class APLbenefitDetlBean {

	private String policyType = "";
	private String policyNo = "";
	/**
	 * payDate and rightDate default to eight zeros; the other twelve fields start empty.
	 */
	private String payDate = "00000000";
	private String payType = "";
	private String payYear = "";
	private String rightDate = "00000000";
	/**
	 * amount, payAmount and unpaidAmount are stored separately; nothing here keeps unpaidAmount
	 * equal to amount minus payAmount, so callers must set each one.
	 */
	private String amount = "";
	private String payAmount = "";
	private String unpaidAmount = "";
	private String interest = "";
	private String year = "";
	private String day = "";
	private String interestRate = "";
	/**
	 * fromApl shares its name with the field in PayCmastBean; no code in this class copies it
	 * between them.
	 */
	private String fromApl = "";

	public static APLbenefitDetlBean newInstance() {
		return new APLbenefitDetlBean();
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getRightDate() {
		return rightDate;
	}

	public void setRightDate(String rightDate) {
		this.rightDate = rightDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getUnpaidAmount() {
		return unpaidAmount;
	}

	public void setUnpaidAmount(String unpaidAmount) {
		this.unpaidAmount = unpaidAmount;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(String interestRate) {
		this.interestRate = interestRate;
	}

	public String getFromApl() {
		return fromApl;
	}

	public void setFromApl(String fromApl) {
		this.fromApl = fromApl;
	}
}
