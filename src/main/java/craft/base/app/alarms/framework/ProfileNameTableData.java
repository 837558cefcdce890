package craft.base.app.alarms.framework;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Creates the table structure required to store the profile information.  This
 * includes the column names and default column widths.  The columns are a
 * profile identifier (or number), profile name and default profile.
 */
public enum ProfileNameTableData
{
	ID         ("Profile identifier" , true, 120, null, "ALPHA"),
	NAME       ("Profile name"       , true, 220, null, "ALPHA"),
	DEFAULT    ("Default profile"    , true, 100, null, "ALPHA");
	
	
	// Default sort columns and directions
	public static final int SORT_COL_A = ID.ordinal();
	/**
	 * A value of -1 means there is no secondary or tertiary sort column.
	 */
	public static final int SORT_COL_B = -1;
	public static final int SORT_COL_C = -1;
	public static final boolean SORT_ASCEND_A = true;
	public static final boolean SORT_ASCEND_B = false;
	public static final boolean SORT_ASCEND_C = false;

	private String heading = null;					// heading to use for this column
	private boolean visible = true; 				// flag indicating whether this column is visible
	private int width = 0;							// width, in pixels, of this column
	private Comparator sortFunction = null;
	private String sortType = null;
     
	/**
	 * Constructor.
	 * 
	 * @param heading text for the header row
	 * @param visible true indicates that columns should be visible on the display
	 * @param width width, in pixels, of the column
	 * @param sortFunction comparator used for sorting - null indicates default sort method.  Note that if specified, sortType must be null.
	 * @param sortType sort type option to use - null indicates default sort method.  Note that if specified, sortFunction must be null.
	 */
	ProfileNameTableData(String heading, boolean visible, int width, Comparator sortFunction, final String sortType)
	{
		this.heading = heading;
		this.visible = visible;
		this.width = width;
		this.sortFunction = sortFunction;
		this.sortType = sortType;
	}

	/**
	 * Access method
	 * @return text heading string for the column
	 */
	public String getHeading()
	{
		return heading;
	}

	/**
	 * Retrieve the column headings to use in the data table.
	 * 
	 * @return array of strings to use for the column headings.
	 */
	public static ArrayList<String> getColumnHeadings()
	{
		ArrayList<String> headings = new ArrayList<String>();
			
		for(final ProfileNameTableData i : values())
		{
			headings.add(i.heading);
		}
			
		return headings;
	}


	/**
	 * Get strings for column sort types for the data table.
	 * 
	 * @return array of sort strings.
	 */
	public static ArrayList<Object> getSortStrings() {
      ArrayList<Object> sortStrings = new ArrayList<Object>();

      for(final ProfileNameTableData i : values()) {
         if (i.sortFunction != null) {
            sortStrings.add(i.sortFunction);
         } else {
            sortStrings.add(i.sortType);
         }
      }
      
      return sortStrings;
   }

	/**
	 * Retrieve the column display status for the data table.
	 * 
	 * @return array of boolean values to use with the columns.
	 */
	public static ArrayList<Boolean> getDisplayStatus()
	{
		ArrayList<Boolean> displayStatus = new ArrayList<Boolean>();
			
		for(final ProfileNameTableData i : values())
		{
			displayStatus.add(i.visible);
		}
			
		return displayStatus;
	}


	/**
	 * Retrieve the column widths to use in the data table.
	 * 
	 * @return array of Integers to use for the column widths.
	 */
	public static ArrayList<Integer> getColumnWidths()
	{
		ArrayList<Integer> widths = new ArrayList<Integer>();
			
		for(final ProfileNameTableData i : values())
		{
			widths.add(i.width);
		}
			
		return widths;
	}
    
	/**
	 * Return an ArrayList that is sized to fit this table and populated with
	 * default values.  This is used where new data is read and only the updated
	 * information is inserted into the new array.
	 * 
	 * @return ArrayList populated with values to display.
	 */
	public static ArrayList<Object> getNewEmptyRow()
	{
		// Produces one empty-string cell per column, so a new row has 3 entries with the current
		// enum.
		ArrayList<Object> newRow = new ArrayList<Object>();

		for (int i=0; i<values().length; ++i) {
			newRow.add("");
		}
		
		return newRow;
	}

}
