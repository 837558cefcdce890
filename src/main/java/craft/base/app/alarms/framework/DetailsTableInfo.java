package craft.base.app.alarms.framework;

import craft.base.fwk.util.ElementList;

import java.util.ArrayList;
import java.util.Comparator;

public enum DetailsTableInfo {
	/**
	 * A null comparator means getSortInformaation supplies the "ALPHA" sort type for the column
	 * instead.
	 */
	ATTRIBUTE   ("Attribute", true, 150, null, "ALPHA"), 
	VALUE       ("Value", true, 400, null, "ALPHA");
   
   private String heading = null;						// heading to use for this column
   private boolean visible = true; 					// flag indicating whether this column is visible
   private int width = 0;							// width, in pixels, of this column
   private Comparator sortFunction = null;
   private String sortType = null;
 
   DetailsTableInfo(String heading, boolean visible, int width, Comparator sortFunction, final String sortType) {
      this.heading = heading;
      this.visible = visible;
      this.width = width;
      this.sortFunction = sortFunction;
      this.sortType = sortType;
   }


	/**
	 * Retrieve the column headings to use in the data table.
	 * 
	 * @return array of strings to use for the column headings.
	 */
	public static ArrayList<String> getColumnHeadings() {
		ArrayList<String> headings = new ArrayList<String>();
			
		// Every getter iterates values() in declaration order, so the headings, widths, sort and
		// visibility lists stay aligned column for column.
		for(final DetailsTableInfo i : values()) {
			headings.add(i.heading);
		}
			
		return headings;
	}

   
	/**
	 * Get strings for column sort types for the data table.
	 * 
	 * @return array of sort strings.
	 */
	public static ArrayList<Object> getSortInformaation() {
      ArrayList<Object> sortStrings = new ArrayList<Object>();

      for(final DetailsTableInfo i : values()) {
         if (i.sortFunction != null) {
            sortStrings.add(i.sortFunction);
         } else {
            sortStrings.add(i.sortType);
         }
      }
      
      return sortStrings;
   }

	/**
	 * Retrieve the column widths to use in the data table.
	 * 
	 * @return array of Integers to use for the column widths.
	 */
	public static ArrayList<Integer> getColumnWidths()
	{
		ArrayList<Integer> widths = new ArrayList<Integer>();
			
		for(final DetailsTableInfo i : values())
		{
			widths.add(i.width);
		}
			
		return widths;
	}


	/**
	 * Retrieve the column display status for the data table.
	 * 
	 * @return array of boolean values to use with the columns.
	 */
	public static ArrayList<Boolean> getDisplayStatus()
	{
		ArrayList<Boolean> displayStatus = new ArrayList<Boolean>();
			
		for(final DetailsTableInfo i : values())
		{
			displayStatus.add(i.visible);
		}
			
		return displayStatus;
	}

	/**
	 * Initialize the elementList column names and widths.  
	 * 
	 * @param detailsTable
	 */

	public static void initialize(ElementList detailsTable)
	{
		detailsTable.setColumnNames(getColumnHeadings());
		detailsTable.setColumnWidths(getColumnWidths());
		detailsTable.setSortFunctions(getSortInformaation());
		detailsTable.setColumnVisibility(getDisplayStatus());
		// The arguments -1, -1, -1 set no default sort column.
		detailsTable.setDefaultSortColumn(-1, -1, -1, true, true, true);
	}
   
}    // end class DetailsTableInfo enum
