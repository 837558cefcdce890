package craft.base.app.alarms.framework;

import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

import javax.swing.BoxLayout;

/**
 * Table showing the details of an alarm as attribute/value rows.
 */
public class DetailsTable extends ElementList {
  
   /**
	 * For Serializable
	 */
	private static final long serialVersionUID = 1L;

	// Column indices for easy access to the table columns
	public static final int ATTRIBUTE = DetailsTableInfo.ATTRIBUTE.ordinal();
	/**
	 * These column indices are the enum ordinals of DetailsTableInfo. Reordering the enum moves
	 * the columns.
	 */
	public static final int VALUE = DetailsTableInfo.VALUE.ordinal();

	/**
	 * Constructor.  Set up details as defined in DetailsTableInfo enum.
	 */
	public DetailsTable() {
      super();

      this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      
      setTableSize(660,500);
      DetailsTableInfo.initialize(this);
	}

	
	/**
	 * Add an attribute/value row to the table.
	 * 
	 * @param attribute Attribute column for an operators reference
	 * @param value Value column 
	 */
	public void addRow(String attribute, Object value) {
	   final ArrayList<ArrayList<Object>> dataToAdd = new ArrayList<ArrayList<Object>>();
	   final ArrayList<Object> row = new ArrayList<Object>();
      
	   // Adding at index ATTRIBUTE (0) and then VALUE (1) into an empty list works only while the
	   // ordinals are 0 and 1 in that order.
	   row.add(ATTRIBUTE, attribute);
	   row.add(VALUE, value);
	   dataToAdd.add(row);
	   populateElementList(dataToAdd, true);
	}

	/**
	 * Returns the table name to be displayed.
	 * 
	 * @return Full descriptive name of this table configuration 
	 */
	public static String getTitle() {
		return "Details";
	}
   
 }    // end class DetailsTable
