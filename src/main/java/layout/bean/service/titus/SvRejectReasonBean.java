/*
 * Pairs a reason code with its description, both starting empty; SvRejectReasonBeanRecord copies
 * it to and from its record.
 */
package layout.bean.service.titus;

/**
 * A row of svrejectreason@srvservice.
 */
public class SvRejectReasonBean {

	private String reasonCode = "";
	private String description = "";

	public static SvRejectReasonBean newInstance() {
		return new SvRejectReasonBean();
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
