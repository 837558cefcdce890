package craft.base.app.slat.fwk;

/**
 * One table column: the TL1 attribute name it is filled from and the heading shown for it.
 */
public class SlatTableColumn {

	private String tl1Name;
	private String hmiName;

	/**
	 * Neither name is checked, so null is stored as given.
	 */
	public SlatTableColumn(String tl1Name, String hmiName) {
		this.tl1Name = tl1Name;
		this.hmiName = hmiName;
	}

	public String getHmiName() {
		return hmiName;
	}
}
