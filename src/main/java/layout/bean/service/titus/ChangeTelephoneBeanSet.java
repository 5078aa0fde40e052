/*
 * Ties a list of ChangeTelephoneBean entries to one policy type, policy number and certificate
 * number, all fixed by the constructor. The list is stored and returned by reference: a null
 * argument stays null, and changes made to the list show through getChangeTelephone.
 */
package layout.bean.service.titus;

import java.util.ArrayList;

/**
 * The telephones of one policy or certificate.
 */
public class ChangeTelephoneBeanSet {

	private String policyType;
	private String policyNo;
	private String certNo;
	private ArrayList<ChangeTelephoneBean> changeTelephone;

	public ChangeTelephoneBeanSet(String policyType, String policyNo, String certNo, ArrayList<ChangeTelephoneBean> changeTelephone) {
		this.policyType = policyType;
		this.policyNo = policyNo;
		this.certNo = certNo;
		this.changeTelephone = changeTelephone;
	}

	public String getPolicyType() {
		return policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public ArrayList<ChangeTelephoneBean> getChangeTelephone() {
		return changeTelephone;
	}
}
