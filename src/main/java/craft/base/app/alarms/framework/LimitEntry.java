package craft.base.app.alarms.framework;

/**
 * Populates the selector for the table row limitation provisioning option.
 */
public class LimitEntry {

	private String display;
	private int maxValue;

	/**
	 * Constructor.
	 * 
	 * @param display String to display for the selection.  This may be different from the max value
	 *                as some entries may use an abbreviated display such as All for 9999. 
	 * @param maxValue Number of rows to limit the table to.
	 */
	public LimitEntry(String display, int maxValue)
	{
		// A null display throws NullPointerException here.
		this.display = new String(display);
		this.maxValue = maxValue;
	}
	
	@Override
	public String toString()
	{
		return display;
	}

	/**
	 * Access method.
	 * 
	 * @return Real number of rows to set for the limitation.
	 */
	public int getMaxValue()
	{
		return maxValue;
	}

}
