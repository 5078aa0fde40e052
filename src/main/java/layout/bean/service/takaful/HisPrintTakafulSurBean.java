/*
 * Holds one row of hisprinttakafulsur@newservice as seven String fields: takafulType, policyNo,
 * year and docNo, plus printDate, printTime and userID. HisPrintTakafulSurBeanRecord moves these
 * beans to and from records.
 */
package layout.bean.service.takaful;

/**
 * A row of hisprinttakafulsur@newservice.
 */
public class HisPrintTakafulSurBean {

	private String takafulType = "";
	private String policyNo = "";
	private String year = "";
	private String docNo = "";
	/**
	 * Only printDate defaults to eight zeros; printTime and the other fields start empty.
	 */
	private String printDate = "00000000";
	private String printTime = "";
	private String userID = "";

	/**
	 * Returns a fresh bean with those defaults.
	 */
	public static HisPrintTakafulSurBean newInstance() {
		return new HisPrintTakafulSurBean();
	}

	public String getTakafulType() {
		return takafulType;
	}

	public void setTakafulType(String takafulType) {
		this.takafulType = takafulType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getPrintTime() {
		return printTime;
	}

	public void setPrintTime(String printTime) {
		this.printTime = printTime;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
