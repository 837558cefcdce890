package craft.base.app.slat.fwk;

import java.util.EventListener;

/**
 * Describes a single editable attribute of a dialog: its identity, how it is shown, and its
 * current value.
 */
public class DialogEntry {

	/**
	 * These flags and type names are public and not final, so any code can reassign them; compare
	 * them by value, not by identity.
	 */
	public static boolean IS_EDITABLE = true;
	public static boolean NOT_EDITABLE = false;

	public static boolean IS_MANDATORY = true;
	public static boolean NOT_MANDATORY = false;
	
	public static String StringCompType = "string";
	public static String IPStringCompType = "ipString";
	public static String ComboCompType = "combo";
  
	private static final long serialVersionUID = 1L;

	/**  Identifier for the attribute */
	private String id = null;
	/**  Title for the attribute */
	private String title = null;
	/**  defined if attribute is editable */
	private boolean isEditable = false;
	/**  defined if attribute is mandatory */
	private boolean isMandatory = false;
	/**  possible values for this attribute if it is a combo box field */
	private String[] comboBoxValues = null;
	/**  defined the type of attribute (combo box, text field...) */
	private String type = null;
	/**  defined the max with of attribute value */
	private int width = 0;
	/**  default value of the attribute */
	private String defaultValue = null;
	/**  value of the attribute */
	private String value = null;
	/**  table column corresponding to this entry in the table of the NeListDialog */
	private Integer tableColumnIdx = null;
	/**  listener of events on this entry */
	private EventListener listener = null;


	/**
	 * Constructor of this class.
	 * 
	 * @param id Id of this dialog entry
	 * @param title Title of this dialog entry
	 * @param isEditable defined if attribute is editable
	 * @param isMandatory defined if attribute is mandatory
	 * @param comboBoxValues possible values for this attribute if it is a combo box field
	 * @param type defined the type of attribute (combo box, text field...)
	 * @param width defined the max with of attribute value
	 * @param defaultValue Default attribute value
	 * @param value Initial attribute value
	 * @param tableColumnIdx table column corresponding to this entry in the table of the NeListDialog
	 * @param listener listener of events on this entry
	 */
	public DialogEntry(
          String id, 
          String title,
          boolean isEditable,
          boolean isMandatory, 
          String[] comboBoxValues,
          String type,
          int width,
          String defaultValue, 
          String value,
          Integer tableColumnIdx,
          EventListener listener) {
		
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.isMandatory = isMandatory;
      this.comboBoxValues = comboBoxValues;
      this.type = type;
      this.width = width;
      this.defaultValue = defaultValue; 
      this.value = value;
      this.tableColumnIdx = tableColumnIdx;
      this.listener = listener;
    }
	
	/**
	 * Copy constructor of this class.
	 * The DialogEntry is built from an other one.
	 * The new DialogEntry will be the strict copy of the initial one.
	 * 
	 * @param entry: an other DialogEntry
	 */
	public DialogEntry(DialogEntry entry) {
		
	      // The id, title, type, default value and value must all be non-null here, or new String
	      // throws NullPointerException; a null comboBoxValues is kept as null.
	      this.id = new String(entry.getId());
	      this.title = new String(entry.getTitle());
	      this.isEditable = entry.getIsEditable();
	      this.isMandatory = entry.getIsMandatory();
	      if(entry.getComboBoxValues()!= null) {
            this.comboBoxValues = new String[entry.getComboBoxValues().length]; 
	    	  for(int idx = 0 ; idx < entry.getComboBoxValues().length ; idx++) {
	    		  this.comboBoxValues[idx] =  new String(entry.getComboBoxValues()[idx]);
	    	  }
	      }
	      this.type = new String(entry.getType());
	      this.width = entry.getWidth();
	      this.defaultValue = new String(entry.getDefaultValue()); 
	      this.value = new String(entry.getValue());
	      this.tableColumnIdx = entry.getTableColumnIdx();
	      // The listener and the column index are shared with the source entry, while the strings
	      // and the combo array get new objects.
	      this.listener = entry.getListener();
	    }
	

	/**
	 * Returns the id of this dialog entry.
	 * 
	 * @return the id
	 */
	public String getId() { return id; }
	
	/**
	 * Returns the title of this dialog entry.
	 * 
	 * @return the title
	 */
	public String getTitle() { return title; }
	
	/**
	 * Returns the isEditable boolean.
	 * 
	 * @return the value of the isEditable boolean.
	 */
	public boolean getIsEditable() { return isEditable; }
	
	/**
	 * Set isEditable boolean to the value.
	 * 
	 * @param isEditable parameter value.
	 */
	public void setIsEditable(boolean isEditable) { this.isEditable = isEditable; }
	
	/**
	 * Returns the isMandatory boolean.
	 * 
	 * @return the value of the isMandatory boolean.
	 */
	public boolean getIsMandatory() { return isMandatory; }
	
	/**
	 * Returns the possible combo box values of this dialog entry.
	 * 
	 * @return the possible combo box values of this dialog entry.
	 */
	public String[] getComboBoxValues() { return comboBoxValues; }
	
	
	/**
	 * Returns the type of the parameter.
	 * 
	 * @return type of the parameter
	 */
	public String getType() { return type; }
	
	/**
	 * Returns the width of the parameter.
	 * 
	 * @return width of the parameter
	 */
	public int getWidth() { return width; }
	
	/**
	 * Returns the default value of this dialog entry.
	 * 
	 * @return the default value
	 */
	public String getDefaultValue() { return defaultValue; }
	
	/**
	 * Returns the value of this dialog entry.
	 * 
	 * @return the value
	 */
	public String getValue() { return value; }
	
	/**
	 * Returns the column index in the table corresponding to this entry.
	 * 
	 * @return the column index
	 */
	public Integer getTableColumnIdx() { return tableColumnIdx; }
	
	/**
	 * Returns the listener of this entry.
	 * 
	 * @return the listener
	 */
	public EventListener getListener() { return listener; }
	
	/**
	 * Sets the attribute value.
	 * 
	 * @param value value to set for this entry.
	 */
	public void setValue(String value) { this.value = new String(value); }
	
}
