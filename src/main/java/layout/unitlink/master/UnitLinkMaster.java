/*
 * Wraps one UnitLink created at construction, so getUnitLink returns non-null unless setUnitLink
 * stores null; the getter returns the live object, not a copy.
 */
package layout.unitlink.master;

/**
 * The master of one unit-link policy.
 */
public class UnitLinkMaster {

	private UnitLink unitLink = UnitLink.newInstance();

	public static UnitLinkMaster newInstance() {
		return new UnitLinkMaster();
	}

	public UnitLink getUnitLink() {
		return unitLink;
	}

	public void setUnitLink(UnitLink unitLink) {
		this.unitLink = unitLink;
	}
}
