package craft.base.fwk.util.table;

import craft.base.fwk.util.ElementList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * sorting JTable
 */
public class BasicTable extends JTable implements ItemSortableI, ClipboardOwner, CopyI, CopyTableI {

	/* last column preferred width */
	private int lastColumnPreferredWidth = 0;

	private Action helpAction;

	private MouseListener headerClickListener;

	/** the model */
	private BTableModel basicModel;

	/** the currently selected objects in the table */
	private Object[] selectedObjects = new Object[0];

	/** true if show tool tips */
	private boolean showToolTips = true;

	/** width of inset on each side of cell contents */
	public static final int CELL_INSET = 2;

	protected EventListenerList sortListenerList;

	private ComponentListener componentListener;

	private AncestorListener ancestorListener;
	
	private static final Border emptyBorder = BorderFactory.createEmptyBorder(1,1,1,1);
	private static final Border focusedBorder = LineBorder.createBlackLineBorder();
	
	private class BdChg implements FocusListener{
		private JScrollPane scrollPane;
		BdChg(JScrollPane aScrollPane){
			scrollPane = aScrollPane;
		}
		
		public void focusGained(FocusEvent e) {
			scrollPane.setViewportBorder(focusedBorder);
			scrollPane.repaint();
		}

		public void focusLost(FocusEvent e) {
			scrollPane.setViewportBorder(emptyBorder);
			scrollPane.repaint();
		}
		
	}
	
	private BdChg borderChangeListener = null;
	
	/* element list */
	private ElementList elementList;

	private boolean selectingAll = false;

	/**
	 * Constructs a <code>BasicTable</code> with a default data model,
	 * a default column model and a default selection model.
	 *
	 * @see	DefaultListSelectionModel
	 */
	public BasicTable() {
		super();
		initialize();
	}

	/**
	 * Create a basic table using the supplied element list.
	 * 
	 * @param elementList
	 */
	public BasicTable(ElementList elementList) {
		// This constructor uses JTable's default model; the element list is stored before
		// initialize so a header set later can receive it.
		this.elementList=elementList;
		initialize();
	}

	/**
	 * Constructs a <code>BasicTable</code> that is initialized with
	 * <code>model</code> as the data model,
	 * the column model of <code>model</code> as the column model,
	 * and a default selection model.
	 *
	 * @see	DefaultListSelectionModel
	 */
	public BasicTable(BTableModel model) {
		super(model, model.getColumnModel());
		initialize();
	}

	/**
	 * Constructs a <code>BasicTable</code> that is initialized with
	 * <code>model</code> as the data model,
	 * the column model of <code>model</code> as the column model,
	 * and <code>s</code> as the selection model.
	 *
	 * @param model		the data model for the table
	 * @param s		the row selection model for the table
	 * 
	 * @see	DefaultListSelectionModel
	 */
	public BasicTable(BTableModel model, ListSelectionModel s) {
		super(model, model.getColumnModel(), s);
		initialize();
	}

	/**
	 * Constructs a <code>BasicTable</code> that is initialized with
	 * <code>model</code> as the data model,
	 * a default column model,
	 * and a default selection model.
	 * 
	 * @see	DefaultListSelectionModel
	 */
	public BasicTable(TableModel model) {
		super(model);
		initialize();
	}

	private void initialize() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		Action copyTableAction = new AbstractAction("copyTable"){ //$NON-NLS-1$
			public void actionPerformed(ActionEvent ae) {
				copyTable();
			}
		};
		// add copy table action first to action map, and then
		// bind copy table to ctrl-t for each table
		ActionMap aMap = this.getActionMap();
		// The action is registered under its name "copyTable", which the ctrl-t binding in the
		// input map refers to.
		aMap.put(copyTableAction.getValue("Name"), copyTableAction); //$NON-NLS-1$
		InputMap iMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK),
				 copyTableAction.getValue("Name")); //$NON-NLS-1$
		this.addAncestorListener(getAncestorListener());
	}

	
	/**
	 * Deselects all selected columns and rows.
	 */
	public void clearSelection() {
		// selectedObjects becomes null here, not an empty array, so callers of getSelectedObjects
		// must handle null.
		selectedObjects = null;
		super.clearSelection();
		selectingAll = false;
	}

	/**
	 * Sorts the table on the clicked column header.
	 */
	private void columnHeaderClicked(MouseEvent event) {
		if (!SwingUtilities.isLeftMouseButton(event)) {
			return;
		}
		if (basicModel == null)
			return;
		int col = getTableHeader().columnAtPoint(event.getPoint());
		if (col < 0)
			return;
		// sort starting
		fireSortStateChanged(basicModel.getColumn(col),1);

		// stop any editing going on
		if (isEditing()) {
			// Editing stops before the sort so the edited value is not written to a row that has
			// moved.
			getCellEditor().stopCellEditing();
		}
		// Direction comes from the model's current setting for the column.
		sortTheTable(col, basicModel.isAscending(col));

		// sort complete
		fireSortStateChanged(basicModel.getColumn(col),2);
	}

	/**
	 * This is sent as the columns in the table are moved.
	 * If the last visible column is the one being moved, the remembered
	 * preferred width of the last column is reset so that it is
	 * measured again when the size of this JTable changes.
	 */
	public void columnMoved(TableColumnModelEvent e) {
		// move to its new location
		int toIndex = e.getToIndex();
		// if moving the column to a different index
		if (e.getFromIndex() != toIndex) {
			// get column to move(drag) and the last column
			TableColumn toColumn = getColumnModel().getColumn(toIndex);
			TableColumn lastColumn = getLastVisibleColumn();

			if (lastColumn != null && lastColumn == toColumn) {
				// do not resize max last column if user had moved the last
				// column, if not it will set preferred width to max
				lastColumnPreferredWidth = 0;
			}
		}
		// now call superclass functionality
		super.columnMoved(e);
	}

	/**
	 * Invoked when a column's margin changes.  Resizes the last
	 * visible column after the default handling.
	 */
	public void columnMarginChanged(ChangeEvent e) {
		super.columnMarginChanged(e);
		resizeColumns();
	}

	protected void configureEnclosingScrollPane() {
		Container p = getParent();
		if (p instanceof JViewport) {
			Container gp = p.getParent();
			if (gp instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) gp;
				// Make certain we are the viewPort's view and not, for
				// example, the rowHeaderView of the scrollPane -
				// an implementor of fixed columns might do this.
				JViewport viewport = scrollPane.getViewport();
				if (viewport == null || viewport.getView() != this) {
					return;
				}
				scrollPane.setColumnHeaderView(getTableHeader());
                scrollPane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
                scrollPane.setBorder(UIManager.getBorder("Table.scrollPaneBorder")); //$NON-NLS-1$
			    // set scroll bar policies
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                // change the viewport border back to the default
                scrollPane.setViewportBorder(emptyBorder);
                // The previous border listener is removed before a new one for this scroll pane is
                // added, so reconfiguring never leaves two.
                this.removeFocusListener(borderChangeListener);
                borderChangeListener = new BdChg(scrollPane);
                this.addFocusListener(borderChangeListener);
			}
		}
	}

	/**
	 * Translate row index from view to model.
	 * @param viewRow
	 * @return model row
	 */
	public int convertRowIndexToModel(int viewRow) {
		if (basicModel==null)
			return viewRow;
		return basicModel.convertRowIndexToModel(viewRow);
	}

	/**
	 * Translate row index from model to view.
	 * @param modelRow
	 * @return view row
	 */
	public int convertRowIndexToView(int modelRow) {
		if (basicModel==null)
			return modelRow;
		return basicModel.convertRowIndexToView(modelRow);
	}

	/**
	 * Copy the selected cells to the clipboard.
	 */
	public void copy() {
		if (!getRowSelectionAllowed() && !getColumnSelectionAllowed()) {
			return;
		}
		int columns = getModel().getColumnCount();
		int rows = getModel().getRowCount();

		if (columns == 0 || rows == 0) {
			return;
		}

	    int[] selectedRows = null;
	    int[] selectedCols = null;

	    if (getRowSelectionAllowed()) {
    	    selectedRows = getSelectedRows();
	    } else {
    		selectedRows = new int[rows];
    		for (int i=0; i<rows; ++i) {
    			selectedRows[i] = i;
    		}
	    }

		if (getColumnSelectionAllowed()) {
	        selectedCols = getSelectedColumns();
		} else {
			// copy only visible columns
			ArrayList visibleSelectedCols = new ArrayList(columns);
			for (int i=0; i<columns; ++i) {
				// Columns with maximum width 0 count as hidden and are left out of the copy.
				if (getColumnModel().getColumn(i).getMaxWidth()!=0) {
					visibleSelectedCols.add(new Integer(i));
				}
			}
	        selectedCols = new int[visibleSelectedCols.size()];
	        for (int i=0; i<selectedCols.length; ++i) {
	        	selectedCols[i] = ((Integer)visibleSelectedCols.get(i)).intValue();
	        }
		}
		if (selectedRows == null || selectedRows.length == 0
			|| selectedCols == null || selectedCols.length == 0)
		{
			return;
		}

		// With cell selection enabled only a single cell is copied; a larger block copies nothing.
		if ( getCellSelectionEnabled() && (selectedRows.length > 1 || selectedCols.length > 1)) {
			return;
		}

		String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
		StringBuffer buffer = new StringBuffer();

		// Output starts with a line separator and every cell, including the last of a row, is
		// followed by a tab.
		buffer.append(newLine);
		for (int row=0; row < selectedRows.length; row++) {
			int selectedRow = selectedRows[row];

			for (int column=0; column < selectedCols.length; column++) {
				Object cell = getValueAt(selectedRow, selectedCols[column]);
				if (cell != null) {
					buffer.append(cell);
				}
				buffer.append('\t');
			}

			buffer.append(newLine);
		}
		StringSelection contents = new StringSelection(buffer.toString());
		getToolkit().getSystemClipboard().setContents(contents, this);
	}

	/**
	 * Copy the contents of the table to the clipboard.
	 */
	public void copyTable() {
		// Uses "\n" rather than the platform separator, unlike copy().
		String newLine = "\n"; //$NON-NLS-1$
		int columns = getModel().getColumnCount();
		int rows = getModel().getRowCount();

		if (columns == 0) {
			return;
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append(newLine);

		for (int i=0; i < columns; i++) {
			if (getColumnModel().getColumn(i).getMaxWidth()!=0) {
				// Named by model column i, as the data below is read; the hidden flag is still read
				// at view place i. A BTableModel names a column by its view place, so i is
				// converted to that place first.
				if (getModel() instanceof BTableModel)
					buffer.append(getModel().getColumnName(convertColumnIndexToView(i)));
				else
					buffer.append(getModel().getColumnName(i));
				buffer.append('\t');
			}
		}
		buffer.append(newLine + newLine);

		if (rows==0) {
			StringSelection contents = new StringSelection(buffer.toString());
			getToolkit().getSystemClipboard().setContents(contents, this);
			return;
		}

		for (int row=0; row < rows; row++) {

			for (int column=0; column < columns; column++) {
				if (getColumnModel().getColumn(column).getMaxWidth()!=0) {
					Object cell;
					// BTableModel values are read by view position so the copy follows the current
					// sort order.
					if (getModel() instanceof BTableModel)
						cell = ((BTableModel)getModel()).getValueFromView(row, column);
					else
						cell = getModel().getValueAt(row, column);
					
					if (cell!=null) {
						buffer.append(cell);
					}
					buffer.append('\t');
				}
			}
			buffer.append(newLine);
		}
		StringSelection contents = new StringSelection(buffer.toString());
		getToolkit().getSystemClipboard().setContents(contents, this);
	}

	/**
	 * Returns true if a column model is currently being created
	 * from the model, otherwise (if basicModel!=null) it returns false
	 */
	public boolean getAutoCreateColumnsFromModel() {
		// With a BTableModel the columns always come from that model's column model, so
		// auto-creation is reported off.
		if (basicModel==null)
			return (super.getAutoCreateColumnsFromModel());
		else
			return (false);
	}

	/**
	* Overrides method in JTable to set the amount to scroll with the scroll wheel.
	*
	* @param visibleRect
	* @param orientation
	* @param direction
	* @return int The unit increment of scroll should be the same as row hight.
	*/
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		// One wheel or arrow step scrolls by one row height in either direction.
		return this.rowHeight;
	}

	/**
	 * get the selected row of a sorted JTable
	 * @return int
	 */
	public int getSelectedModelRow() {
		if (basicModel==null)
			return getSelectedRow();
		int viewRow = this.getSelectedRow();
		return basicModel.convertRowIndexToModel(viewRow);
	}

	/**
	 * get the selected rows of a sorted JTable
	 */
	public int[] getSelectedModelRows() {
		if (basicModel==null)
			return getSelectedRows();
		
		int[] viewRows = this.getSelectedRows();
		int[] modelRows = new int[viewRows.length];
		for (int i=0; i<viewRows.length; ++i) {
			modelRows[i] = basicModel.convertRowIndexToModel(viewRows[i]);
		}
		return modelRows;
	}

	/** 
	 * Get selected objects array.  Warning!!! This is tricky!!! You might get objects back that 
	 * do not contain any information.  This means that that no selected objects are (now) in the table
	 * @return Object[]
	 */
	protected Object[] getSelectedObjects() {
		return selectedObjects;
	}

	/**
	 * Method getToolTipText.
	 * @return String
	 */
	public String getToolTipText(MouseEvent event) {
		// with tips turned on and a basic model, show the cell text if it does not fit
		if (showToolTips && (basicModel!=null)) {
			int row = rowAtPoint( event.getPoint());
			int col = columnAtPoint( event.getPoint());
			// if we are not above a cell return null
			if (row==-1 || col==-1) {
				return null;
			}
			// get the value stored in that cell
			Object cellObject = getValueAt(row, col);
			if (cellObject==null) {
				return null;
			}
			// return a string for that object
			String cellData = cellObject.toString();
			// cannot return an emtpy string
			if ("".equals(cellData)) { //$NON-NLS-1$
				return null;
			}

			// so the cell looks up its object in order to get it's text.  This can be computationally intensive
			// in order to speed this up we take the risk of asking the column rather than the cell itself.  This
			// is additional coding but is worth it.
			// get a pointer to the column
			BasicTableColumn column = basicModel.getColumn(col);
			// get the components that lay that particular cell
			JComponent comp = (JComponent) column.getTableCellRendererComponent( 
				this, 
				cellObject, 
				false, 
				false, 
				row, 
				col);
					
			// get the renderer width rather than the cells width
			int pixelWidth = comp.getFontMetrics(comp.getFont()).stringWidth(cellData);
			// if at least the string is as wide as the column then return it
			if (pixelWidth > basicModel.getColumn(col).getWidth()-2*CELL_INSET) {
				return cellData;
			}
			return null;
		} else {
			// just return what is now done in JTable
			return super.getToolTipText(event);
		}
	}

	/** 
	 * initializes some local variables for the basic table
	 */
	protected void initializeLocalVars() {
		// create a table header listener that calls the columnHeaderclicked method when a 
		// column header is clicked
		headerClickListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				columnHeaderClicked(event);
			}
		};
		// create a event listener list
		sortListenerList = new EventListenerList();
		// do all the rest
		super.initializeLocalVars();

		setShowGrid(false);
		// single selection by default
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// set copy enabled by default
		setCopyEnabled(true);

		// set the auto resize
		setAutoResizeMode(AUTO_RESIZE_OFF);

	}

	/** 
	 * Forget ownership
	 * @param board
	 * @param transfer
	 */
	public void lostOwnership(Clipboard board, Transferable transfer) {
	}

	/** 
	 * Sets the auto resize mode. Only AUTO_RESIZE_OFF is accepted.
	 * @param mode AUTO_RESIZE_OFF, AUTO_RESIZE_NEXT_COLUMN, AUTO_RESIZE_SUBSEQUENT_COLUMNS, and AUTO_RESIZE_LAST_COLUMN
	 */
	public void setAutoResizeMode(int mode) {
		// Forbid any other option but this option
		// We are using AUTO_RESIZE_OFF always
		if (mode==JTable.AUTO_RESIZE_OFF) {
			super.setAutoResizeMode(mode);
		}
	}

	/** 
	 * Binds or unbinds ctrl-c to copy.
	 */
	public void setCopyEnabled(boolean enabled) {
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
		if(enabled) {
			ActionListener copy = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					copy();
				}
			};
			registerKeyboardAction(copy, stroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		} else {
			unregisterKeyboardAction(stroke);
		}
	}

	/** 
	 * sets a new model for the JTable, if the table is a BTableModel then
	 * get the column model from that model.
	 */
	public void setModel(TableModel model) {
		// if the model is a basic table model then set it to be that
		if (model instanceof BTableModel) {
			basicModel = (BTableModel)model;
			// setColumnModel may reset column selection, so the flag is saved and restored around
			// it.
			boolean columnSelection = getColumnSelectionAllowed();
			setColumnModel(basicModel.getColumnModel());
			setColumnSelectionAllowed(columnSelection);
			// the columns come from the model's column model
			setAutoCreateColumnsFromModel(false);
			if (getTableHeader() instanceof BasicTableHead) {
				((BasicTableHead)getTableHeader()).setSelectedColumn(
						basicModel.getInitialSortColumn(), true);
			}
		} else {
			basicModel = null;
		}

		// now set the table model to be what was passed in
		super.setModel(model);
		
		// keep lastColumnPreferredWidth synchronized with actual last column length
		lastColumnPreferredWidth = getPreferredWidthLastColumn();
	}

	private int getPreferredWidthLastColumn() {
		TableColumnModel tcm = this.getColumnModel();
		if (tcm!=null) {
			int maxCols = tcm.getColumnCount()-1;
			// search upward from the last column until we find a column that is not hidden
			for (int i=maxCols;i>=0;i--) {
				TableColumn lastColumn = tcm.getColumn(i); // this is just a pointer
				// A minimum width of 0 marks a hidden column, so the search skips it; with every
				// column hidden the result is 0 (or null in getLastVisibleColumn).
				if (lastColumn.getMinWidth()!=0) {
					// return last column's preferred width
					return lastColumn.getPreferredWidth();
				}
			}
		}
		return 0;
	}

	private TableColumn getLastVisibleColumn() {
		TableColumnModel tcm = this.getColumnModel();
		if (tcm!=null) {
			int maxCols = tcm.getColumnCount()-1;
			// search upward from the last column until we find a column that is not hidden
			for (int i=maxCols;i>=0;i--) {
				TableColumn lastColumn = tcm.getColumn(i); // this is just a pointer
				if (lastColumn.getMinWidth()!=0) {
					// return ref to the last column that fits min width constraints
					return lastColumn;
				}
			}
		}
		return null;
	}

	/** 
	 * Method setShowToolTips.
	 * @param toolTips
	 */
	public void setShowToolTips(boolean toolTips) {
		showToolTips = toolTips;
	}

	/**
	 * setTableHeader.
	 * Attempts to bypass the setTable in TableHead
	 * @param newHeader
	 */
	public void setTableHeader(JTableHeader newHeader) {
		if (newHeader instanceof BasicTableHead) {
			// Header swaps detach the click listener from the old header so sorting is not
			// triggered from it.
			if (tableHeader != newHeader) {
				if (tableHeader != null) {
					((BasicTableHead)tableHeader).setTable(null,null);
					tableHeader.removeMouseListener(headerClickListener);
				}
				tableHeader = newHeader;
				if (tableHeader != null) {
					((BasicTableHead)tableHeader).setTable(this, elementList);
					tableHeader.addMouseListener(headerClickListener);
				}
			}
		} else {
			if (tableHeader != newHeader) {
				if (tableHeader != null) {
					tableHeader.setTable(null);
					tableHeader.removeMouseListener(headerClickListener);
				}
				tableHeader = newHeader;
				if (tableHeader != null) {
					tableHeader.setTable(this);
					tableHeader.addMouseListener(headerClickListener);
				}
			}
		}
	}

	/** 
	 * Sorts the table on the given view column, keeping the selection.
	 */
	public void sort(int viewColumn) {
		if (basicModel==null) return;
		// The upper bound admits viewColumn equal to the column count, one past the last valid
		// index; the model's sort receives that value unchanged.
		if ((viewColumn<0) || (viewColumn>(dataModel.getColumnCount()))) return;
		
		//  Save off modelIndexes of all selected items.
		int[] viewRows = getSelectedRows();
		int[] modelRows = new int[viewRows.length];
		for (int i=0; i<viewRows.length; ++i) {
			modelRows[i] = basicModel.convertRowIndexToModel(viewRows[i]);
		}

		// selectingAll is read before super.clearSelection(), which leaves the flag untouched; the
		// overridden clearSelection would reset it to false.
		boolean localSelectAll = selectingAll;
		// Clearing through super keeps selectedObjects; the overridden clearSelection would set it
		// to null.
		super.clearSelection();
		basicModel.sort(viewColumn);
		if (localSelectAll)
		{
			// Use the selectionInterval to speed it up
			getSelectionModel().addSelectionInterval(0, modelRows.length-1);
			selectingAll = true;
		}
		else
		{
			//  Set selection to instances with saved off modelIndexes
			ListSelectionModel model = getSelectionModel();
			for (int i=0; i<modelRows.length; ++i) {
				// Each saved model row is mapped back to its new view position after the sort, so
				// the same items stay selected.
				int modelRow = basicModel.convertRowIndexToView(modelRows[i]);
				model.addSelectionInterval(modelRow, modelRow);
			}
		}
		
		scrollToSelection();
		// Unfortunately, the selection model does not cause a repaint,
		// therefore we get to do this by hand
		repaint();
	}

	/**
	 * tableChanged.
	 */
	public void tableChanged(TableModelEvent event) {
		if(basicModel==null) super.tableChanged(event);
		else
		{
			if(elementList==null) super.tableChanged(event);
			else
			{
				// The element list's selection is read before super.tableChanged, because the
				// model change may clear or shift the table's selection.
				ArrayList<ArrayList<Object>> selection = elementList.getSelected();
				boolean localSelectAll = selectingAll;
				super.tableChanged(event);
				// With nothing selected beforehand, the selection left by super.tableChanged is
				// kept as it is.
				if((selection==null || (selection!=null && selection.size()==0))) {}
					else
					{
						super.clearSelection();
						
						ArrayList<ArrayList<Object>> identifiers = elementList.getAllData();
						
						if (localSelectAll)
						{
							// Use the selectionInterval to speed it up
							getSelectionModel().addSelectionInterval(0, basicModel.getRowCount()-1);
							selectingAll = true;
						}
						else
						{
							for(int s=0; s<selection.size();s++)
							{
								for(int i=0;i<identifiers.size();i++)
								{
									// Rows are matched by equal data lists; the first equal row
									// wins, so duplicate rows restore only one selection. Matching
									// is quadratic in rows times selected items.
									if(identifiers.get(i).equals(selection.get(s)))
									{
										// i is a model index from getAllData, converted to a view
										// row; negative results (row filtered out) are skipped.
										int selectIndex = convertRowIndexToView(i);
										if(selectIndex>=0)
										{
											this.addRowSelectionInterval(selectIndex,selectIndex);
										}
										break;
									}
								}
							}
						}
					}
			}
		}
	}

	/**
	 * valueChanged.
	 */
	public void valueChanged(ListSelectionEvent event) { 
		super.valueChanged(event);
		
		// Provide default implementation in case it's used as a JList instead of a Table...
		if(getParent() instanceof JViewport)
		{
			JViewport myViewport = (JViewport)getParent();
			if(myViewport.getParent() instanceof JScrollPane)
			{
				myViewport.getParent().invalidate();
				myViewport.getParent().repaint();
			}
		}

		if (basicModel==null) return;
		int[] indices = getSelectedModelRows();
		if (indices==null||indices.length==0) return;
		
		Object[] tempObjects = new Object[indices.length];
		int tempIndex = 0;
		// Model index -1 (unconvertible view row) is skipped; the kept identifiers are packed to
		// the front of the array.
		for (int i=0; i<indices.length; ++i) {
			if(indices[i]!=-1)
				tempObjects[tempIndex++] = basicModel.getRowIdentifier(indices[i]);
		}
		// When no identifier is found, the previous selectedObjects stay, so the array may refer
		// to rows no longer selected.
		if (tempIndex==0) return;

		selectedObjects = new Object[tempIndex];
		System.arraycopy(tempObjects, 0, selectedObjects, 0, tempIndex);
	}

	/** 
	 * add sort listeners to the event listener list
	 * @param l
	 */
	public void addSortListener(SortListenerI l) {
		sortListenerList.add(SortListenerI.class, l);
	}

	public void setHelpAction(Action aHelpAction) {
		helpAction = aHelpAction;
	}

	/** 
	 * Returns help action for the column head menu. If help action is null
	 * then default help action is returned (see BTableSortHelp)
	 */
	Action getHelpAction() {
		if (helpAction == null) {
			return BTableSortHelp.getDefaultHelpAction();
		} else {
			return helpAction;
		}
	}

	/** 
	 * Returns the default table header object.
	 */
	protected JTableHeader createDefaultTableHeader() {
		BasicTableHead bt = new BasicTableHead(getColumnModel());
		return bt;
	}

	/**
	 * Give notification that a sort state has changed on a column
	 * @param state The state that the sort is changing to: 1 when starting, 2 when complete
	 */
	protected void fireSortStateChanged(BasicTableColumn col, int state) {
		Object[] listeners = sortListenerList.getListenerList();
		SortEvent e=null;
		// Listeners are notified last-added first; one event is shared by all of them. Event state
		// 1 means sorting started, 2 finished.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==SortListenerI.class) {
				if (e == null) {
					e = new SortEvent(this,701, col,state);
				}
				((SortListenerI)listeners[i+1]).sortStateChanged(e);
			}
		}
	}

	/**
	 * get the column name
	 * @param column
	 * @return String
	 */
	public String getColumnName(int column) {
		return (getModel().getColumnName(column));
	}

	/**
	 * Object getSortedObject.  This method must return the object being sorted by
	 * @return Object
	 */
	public Object getSortedObject() {
		if (basicModel!=null) {
			return (basicModel.getColumn(basicModel.getPrimarySortIndex()));
		} else {
			return null;
		}

	}

	/**
	 * removeSortListener.  remove the sort listener from the listener event list
	 * @param l
	 */
	public void removeSortListener(SortListenerI l) {
		sortListenerList.remove(SortListenerI.class, l);
	}

	/** 
	 * Sort the column, ascending depending upon the SortListenerI
	 * @param col, ascending... 
	 * These are the <br><b>View</b><br> columns and ascending descriptions
	 */
	public void sortTheTable(int[] col, boolean[] ascending) {
		// if for one reason or the other we cannot be sorted then bomb out
		if (basicModel==null) return;
		if (col==null) return;
		// only sort if it is on column 0 thru dimension of the table
		if ((col[0]<0) || (col[0]>(dataModel.getColumnCount()))) return;

		//  Save off modelIndexes of all selected items.
		int[] viewRows = getSelectedRows();
		int[] modelRows = new int[viewRows.length];
		for (int i=0; i<viewRows.length; ++i) {
			modelRows[i] = basicModel.convertRowIndexToModel(viewRows[i]);
		}

		int[] viewCols = getSelectedColumns();

		// get rid of the selection
		boolean localSelectAll = selectingAll;
		super.clearSelection();
		// sort the model
		basicModel.sort(col, ascending);

		// Selected columns are reselected one at a time after the sort.
		for (int i=0; i<viewCols.length; ++i) {
			// Take advantage of the block
			addColumnSelectionInterval(viewCols[i], viewCols[i]);
		}

		if (localSelectAll)
		{
			// Use the selectionInterval to speed it up
			getSelectionModel().addSelectionInterval(0, modelRows.length-1);
			selectingAll = true;
		}
		else
		{
			//  Set selection to instances with saved off modelIndexes
			ListSelectionModel model = getSelectionModel();
			for (int i=0; i<modelRows.length; ++i) {
				int modelRow = basicModel.convertRowIndexToView(modelRows[i]);
				model.addSelectionInterval(modelRow, modelRow);
			}
		}

		scrollToSelection();
		repaint();
	}

	/** 
	 * Sort the table on one view column, keeping the selection.
	 */
	public void sortTheTable(int col, boolean ascending) {
		// if for one reason or the other we cannot be sorted then bomb out
		if (basicModel==null) return;
		// only sort if it is on column 0 thru dimension of the table
		if ((col<0) || (col>(dataModel.getColumnCount()))) return;

		//  Save off modelIndexes of all selected items.
		int[] viewRows = getSelectedRows();
		int[] modelRows = new int[viewRows.length];
		for (int i=0; i<viewRows.length; ++i) {
			modelRows[i] = basicModel.convertRowIndexToModel(viewRows[i]);
		}

		int[] viewCols = getSelectedColumns();

		// get rid of the selection
		super.clearSelection();

		// sort the model
		basicModel.sort(col, ascending);

		for (int i=0; i<viewCols.length; ++i) {
			// If this line is too slow, take advantage of the block
			addColumnSelectionInterval(viewCols[i], viewCols[i]);
		}


		//  Set selection to instances with saved off modelIndexes
		ListSelectionModel model = getSelectionModel();
		for (int i=0; i<modelRows.length; ++i) {
			int modelRow = basicModel.convertRowIndexToView(modelRows[i]);
			model.addSelectionInterval(modelRow, modelRow);
		}
		scrollToSelection();
		repaint();
	}

	/** 
	 * Scrolls to the selected elements
	 */
	public void scrollToSelection() {
		try {
			int aRow = getSelectedRow();
			// With no selection the view scrolls to the first cell; exceptions, such as from an
			// empty table, are swallowed.
			if (aRow ==-1) {
				aRow = 0;
			}
			int aCol = getSelectedColumn();
			if (aCol == -1) {
				aCol = 0;
			}
			scrollRectToVisible(getCellRect(aRow, aCol, true));
		} catch (RuntimeException e) {
			// problem with scroll to selection
			return;
		}
	}

	/**
	 * When BasicTable is inside a JScrollPane and
	 * if user resizes (ex. maximize) the JFrame which owns the
	 * BasicTable reposition the columns within the JScrollPane
	 * overrides the protected method in JComponent
	 */
	protected void processComponentEvent(ComponentEvent e) {
		if (e.getID() == ComponentEvent.COMPONENT_RESIZED ||
			e.getID() == ComponentEvent.COMPONENT_SHOWN) {
			// resize even if is parent is a JViewport or not
			resizeColumns();
		}
		super.processComponentEvent(e);
	}

	/**
	 * Check if BasicTable is inside a JScrollPane and
	 * if so then reset the lastColumn preferred size to be equal to
	 * viewPort size minus BasicTable Total Column size
	 * (so a proper spanning vertical line is draw after
	 * last column to the Table boundary)
	 * This may happen if user manually dragged the
	 * last vertical spanning line to the right
	 */
	private void resizeColumns() {
		// get column which is the last VISIBLE column
		TableColumn lastColumn=null;
		// init total Width of Columns in table
		int totalColsWidth = 0;
		// init view port  width
		int totalViewportWidth = 0;
		// init new last column size for use later on
		int newLastColumnSize = 0;
		int scrollwidth = 0;
		
		if (this.tableHeader != null) {
			// get last VISIBLE Column
			lastColumn = getLastVisibleColumn();
			if (lastColumn != null) {
				// get total width of all columns
				totalColsWidth = getColumnModel().getTotalColumnWidth();
				Component parent = this.getParent();
				if (parent != null) {
					if (parent instanceof JViewport) {
						JViewport myViewport = (JViewport)parent;
						// get extent/view port size
						if (myViewport.getParent() instanceof JScrollPane) {
							if(((JScrollPane)myViewport.getParent()).getVerticalScrollBar().isVisible())
							{
								scrollwidth = ((JScrollPane)myViewport.getParent()).getVerticalScrollBar().getWidth();
								// If last column is supposed to be filling the ENTIRE client area
								// It's size may be messed up because scrollpane size may already be corrected
								if((totalColsWidth - myViewport.getExtentSize().width)!=scrollwidth)
									scrollwidth = 0;
								// The JPanel serving as the client area needs to be told to update it's count
								((JPanel)myViewport.getParent().getParent()).updateUI();
							}
						
						}
						totalViewportWidth = myViewport.getExtentSize().width;
					} else {
						totalViewportWidth = parent.getWidth();
					}
				}
				// Columns already wider than the viewport with no scroll bar correction: nothing
				// is resized and newLastColumnSize stays 0.
				if (totalColsWidth > totalViewportWidth && scrollwidth == 0) {
					// If totalColsWidth > totalViewportWidth then this means that
					// the last column is already as wide as it will need to get
					// and scrollbars will appear if need be.
				} else {
					// Switched to AUTO_RESIZE_SUBSEQUENT_COLUMNS only for this computation; the
					// mode is always put back to AUTO_RESIZE_OFF at the end of the method, through
					// super so the override's filter is bypassed both ways.
					super.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
					// need to resize column to prefered size
					if ( totalColsWidth <= totalViewportWidth ) {
						if ( this.lastColumnPreferredWidth <= 0 ) {
							// get max prefer last column width when viewport is not full
							this.lastColumnPreferredWidth = lastColumn.getPreferredWidth();
						}
						// if table is viewport is not full
						// resize last column to take up remaining space to
						// end of the viewport
						newLastColumnSize = lastColumn.getPreferredWidth() + totalViewportWidth - totalColsWidth;
					} else {
						if ( this.lastColumnPreferredWidth <= 0 ) {
							// get max prefer last column width when viewport is full or might
							// need to hide last column
							// if the table first time it's created
							this.lastColumnPreferredWidth = lastColumn.getPreferredWidth();
						}
						if (lastColumn.getPreferredWidth() != this.lastColumnPreferredWidth) {
							// if user had resized the last column, reset resize here
							int newLastColumnPreferredWidth = lastColumn.getPreferredWidth() +
								 (totalViewportWidth - totalColsWidth);
							if (newLastColumnPreferredWidth != this.lastColumnPreferredWidth) {
								// if table is viewport is full, get back client we are scrolling
								if (newLastColumnPreferredWidth < lastColumnPreferredWidth) {
									// The column falls back to its remembered width less any
									// scroll bar width, e.g. remembered 150 with a 17 pixel bar
									// gives 133.
									newLastColumnSize = this.lastColumnPreferredWidth-scrollwidth;
								} else {
									newLastColumnSize = newLastColumnPreferredWidth;
								}
							}
						}
					}
				}
			} else {
				// need to check when all the columns are not visible
				lastColumn = getLastVisibleColumn();
				// get total width of all columns
				totalColsWidth = getColumnModel().getTotalColumnWidth();
				totalViewportWidth = this.getVisibleRect().width;
			}
		}
		// if need to set new last column preferred size and
		// last column is not null
		if ( newLastColumnSize != 0 && lastColumn != null) {
			// must disable column resizing listener
			this.getColumnModel().removeColumnModelListener(this);
			// here need to set preferred width for the resize to be accurate and
			// replaint the column header
			lastColumn.setPreferredWidth(newLastColumnSize);
			// Width is copied from the preferred width at once because auto-resize is briefly
			// SUBSEQUENT_COLUMNS here; the table itself is removed as a column model listener
			// around these two calls so the width change does not re-enter columnMarginChanged and
			// call resizeColumns again.
			lastColumn.setWidth(lastColumn.getPreferredWidth());
			// allow column resizing
			this.getColumnModel().addColumnModelListener(this);
		}
		// reset the autoAutoResizeMode
		super.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	private ComponentListener getComponentListener() {
		if (componentListener == null) {
			componentListener = new ComponentListener() {
		        public void componentHidden(ComponentEvent e) {
		        }
		        public void componentMoved(ComponentEvent e) {
		        }
		        public void componentResized(ComponentEvent e) {
		        	resizeColumns();
		        }  
		        
		        public void componentShown(ComponentEvent e) {
		        }
			};
		}
		return (componentListener);
	}
	
	private AncestorListener getAncestorListener() {
		if (ancestorListener == null) {
			ancestorListener = new AncestorListener() {
				public void ancestorAdded(AncestorEvent event)
				{
					addAncestorListenerAction();
				}
				
				public void ancestorRemoved(AncestorEvent event)
				{
					removeAncestorListenerAction();
				}
				
				public void ancestorMoved(AncestorEvent event) {}
			};
		}
		return (ancestorListener);
	}
	
	// if this is inside a scrollpane, add and remove componentListener
	// just to be sure

	private void addAncestorListenerAction() {
		// Listens to the parent so parent resizes reach resizeColumns; getParent is assumed
		// non-null when an ancestor is added.
		getParent().addComponentListener(getComponentListener());
	}

	private void removeAncestorListenerAction() {
		// The same single listener instance is removed, so repeated add/remove pairs do not pile
		// up listeners.
		getParent().removeComponentListener(getComponentListener());
	}

	/**
	 * Set selectingAll value.
	 * @param value
	 */
	public void setSelectingAll(boolean value) {
		this.selectingAll = value;
	}

	/**
	 * Get selectingAll value.
	 * @return boolean
	 */
	public boolean getSelectingAll() {
		return selectingAll;
	}

	/**
	 * Replaces the element list.
	 */
	public void updateElementList(ElementList newel)
	{
		this.elementList = newel;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	public void finalize() throws Throwable {
		this.removeFocusListener(borderChangeListener);
		super.finalize();
	}
}
