package craft.base.fwk.util.table;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * BasicTableColumn objects are used by BasicTableModels to
 * display the column.  It is also used by BasicTableModels for
 * holding values for columns even if the column is not currently
 * being viewed, and for holding sort status and
 * <code>Comparator</code> for the column.
 */

public class BasicTableColumn extends TableColumn  {

    /** The BasicTableColumn's SortButtonRenderer */
    private SortButtonRender columnHeader;

    /** <code>Class</code> used as the type for cell values. */
    private Class columnClass = Object.class;

    /** <code>Comparator</code> used for sorting the column. */
    private Comparator comparator = new DComparator();

    /** Creates a new BasicTableColumn */
    public BasicTableColumn(int modelIndex) {
        super(modelIndex);
        // Goes through the overridden setHeaderRenderer, so columnHeader is set from the start.
        this.setHeaderRenderer(this.createDefaultHeaderRenderer());
    }

    /** Returns the default header renderer. */
    protected TableCellRenderer createDefaultHeaderRenderer() {
        return new SortButtonRender();
    }

    /**
     * Returns the <code>Class</code> of the column values in
     * the column.
     * @return  <code>Class</code> of the column.
     */
    public Class getColumnClass() { return this.columnClass; }

    /**
     * Returns the <code>Comparator</code> used to sort the
     * column values.
     */
    public Comparator getComparator() { return this.comparator; }

    /**
     *  Returns the component used to render the <code>BasicTableColumn</code>
     * @param table
     *      <code>JTable</code> object, which the BasicTableColumn is a part of.
     * @param value
     *      <code>Object</code> representing the cell's value.
     * @param isSelected
     *      <code>boolean</code> value if the cell is selected.
     * @param hasFocus
     *      <code>boolean</code> value if the cell has the on screen focus.
     * @param row
     *      <code>int</code> representing the row for the desired renderer.
     * @param column
     *      <code>int</code> representing the column for the desired renderer.
     * @return the header renderer's component for row -1, the cell renderer's
     *      component if one is set, otherwise the table itself.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // Row -1 is the header.
        if (row==-1) {
            return getHeaderRenderer().getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
        } else {
            if (this.getCellRenderer() != null) {
                return getCellRenderer().getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);
            } else {
                // When no cell renderer is set, the table itself is returned.
                return table;
            }
        }
    }

    /**
     * Sets the <code>Class</code> used as the <code>Object</code>
     * type for cell values in the <code>BasicTableColumn</code>.
     * <br>
     * @param type
     *      <code>Class</code> representing the class of the column.
     */
    public void setColumnClass(Class type) {
        if (this.columnHeader !=null) {
          // Only exactly Number.class is right-aligned; subclasses such as Integer.class are
          // left-aligned. The alignment is applied only if a SortButtonRender header exists at the
          // time of the call.
          if (type==Number.class) {
            this.columnHeader.setHorizontalAlignment(JLabel.RIGHT);
          } else {
            this.columnHeader.setHorizontalAlignment(JLabel.LEFT);
          }
        }
        this.columnClass = type;
    }

    /** Sets the <code>Comparator</code> used to sort the column. */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    private boolean toolTipSet=false;

    ////////////////////////////////////////////////////////////////////
    //
    // Sorter Functions.
    //
    ////////////////////////////////////////////////////////////////////

    /**
     * Returns the toolTip text assigned to this Column's Header.
     * <br>
     * @return <code>String</code> representing the tool tip text
     *      or null if no tool tip is set.
     */
    public String getHeaderToolTipText() {
        if (this.columnHeader != null) {
            return this.columnHeader.getToolTipText();
        }
        return null;
    }

    /**
     * Returns a <code>boolean</code> representing whether the column
     * is set to descending or ascending sort.
     * <br>
     * @return <code>boolean</code> value representing column sort direction.
     */
    public boolean isAscending() {

        // Sort state 1 is ascending
        if ( (this.columnHeader != null)&&(1 ==
                                           this.columnHeader.getSortState()) ) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether the toolTip for this column's header
     * has been set.
     */
    public boolean isHeaderToolTipSet() { return this.toolTipSet; }

    public boolean isSorted() {
        // Sort state 0 means the column is not sorted
        if ((this.columnHeader!=null)&&(0 == this.columnHeader.getSortState())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets the header renderer, keeping it as the column header when it is a
     * <code>SortButtonRender</code>.
     */
    public void setHeaderRenderer( TableCellRenderer aRenderer ) {
		// Any other renderer clears columnHeader. Tool tips, alignment and sort state then fall
		// back to their defaults.
		if (aRenderer instanceof SortButtonRender) {
			this.columnHeader = (SortButtonRender) aRenderer;
		} else {
			this.columnHeader = null;
		}
        super.setHeaderRenderer( aRenderer );
    }

    /**
     * Sets the tool tip text assigned to this column's header.
     */
    public void setHeaderToolTipText(String text) {
        this.toolTipSet=false;
        if (this.columnHeader!=null) {
            // True only with a header present and non-null text. Passing null clears the tool tip
            // and the flag.
            this.toolTipSet = (text!=null);
            this.columnHeader.setToolTipText(text);
        }
    }

    /**
     * Method synonymous with <code>setHeaderToolTipText(String)</code>
     */
    public void setToolTipText(String text) {
        setHeaderToolTipText(text);
    }
}
