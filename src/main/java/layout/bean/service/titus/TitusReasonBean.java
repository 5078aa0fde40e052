/*
 * Holds one row of titusreason@newservice as three strings, each starting empty and stored by its
 * setter unchecked; TitusReasonBeanRecord converts it to and from a manit Record under keys
 * spelled like the fields.
 */
package layout.bean.service.titus;

/**
 * A row of titusreason@newservice.
 */
public class TitusReasonBean {

	private String type = "";
	private String code = "";
	private String description = "";

	public static TitusReasonBean newInstance() {
		return new TitusReasonBean();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
