/*
 * Turns mouse actions on a Swing table header into sort markers and sort requests for a
 * BasicTable. processMouseEvent sends press, release and click events to the private handlers
 * before the superclass sees them. A left click flips the clicked column's arrow, and a right
 * click opens a SortDialog for up to three sort levels, whose OK or APPLY event sorts the table.
 * setTable(JTable, ElementList) must run first, because clicks and dialog results use both the
 * table and the element list's table model. Every column is cast to BasicTableColumn or
 * TableColumn and every header renderer to SortButtonRender, and caught exceptions are printed to
 * standard output.
 */
package craft.base.fwk.util.table;

import craft.base.fwk.util.ElementList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose column buttons sort the table, with a multi column
 * sort dialog on right click.
 */
public class BasicTableHead extends JTableHeader implements SortListenerI {

	/**
	 * View index of the header pressed by the current mouse gesture, or -1 when none; set on press
	 * and reset at the end of every release.
	 */
	private int columnPressed = -1;
	/**
	 * Set only by setTable when it is given a BasicTable; until then clicks and multiColumnSort
	 * fail on this null field.
	 */
	private BasicTable basicTable;
	private ElementList elementList ;
	private MouseListener headerClickListener;
	/**
	 * Holds the dialog only while multiColumnSort runs, since processSortDialogEvent reads the
	 * chosen levels from it.
	 */
	private SortDialog mcSort;

	public BasicTableHead() {
		super();
	}

	public BasicTableHead(ElementList myElementList) {
		this.elementList = myElementList;
	}

	public String getToolTipText(MouseEvent event) {
		// Returns the column's explicit tooltip, otherwise the header value as text, but only when
		// isToolTipNeeded agrees; otherwise, or after an exception, it returns null.
		int col = columnAtPoint(event.getPoint());
		if (!isToolTipNeeded(col))
			return null;

		try {
			BasicTableColumn tabcol = (BasicTableColumn) getColumnModel().getColumn(col);
			if (tabcol.isHeaderToolTipSet())
				return tabcol.getHeaderToolTipText();
			return tabcol.getHeaderValue().toString();
		} catch (Exception boom) {
			handleException(boom);
		}
		return null;
	}

	public Point getToolTipLocation(MouseEvent event) {
		int col = columnAtPoint(event.getPoint());
		if (!isToolTipNeeded(col))
			return null;
		// Places the tip at the top left of the header cell so it lies over the header text; null
		// from the check leaves placement to Swing.
		Point pt = getHeaderRect(col).getLocation();
		return pt;
	}

	/**
	 * A tooltip is needed when one is set explicitly or when the header
	 * text does not fit in the column.
	 */
	private boolean isToolTipNeeded(int col) {
		if (col == -1)
			return false;
		try {
			BasicTableColumn tabcol = (BasicTableColumn) getColumnModel().getColumn(col);

			if (tabcol.isHeaderToolTipSet())
				return true;

			// Asks the column's own header renderer for its component, with row 0 as a fixed
			// placeholder, to measure how wide the header text wants to be.
			Component comp =
				tabcol.getHeaderRenderer().getTableCellRendererComponent(
					getTable(),
					tabcol.getHeaderValue(),
					false,
					false,
					0,
					col);

			// A header whose preferred width is 120 pixels in a 100 pixel column needs a tooltip;
			// at 100 pixels or less it does not.
			if (comp.getPreferredSize().getWidth() <= tabcol.getWidth())
				return false;
			return true;
		} catch (Exception boom) {
			handleException(boom);
		}
		return false;
	}

	public BasicTableHead(TableColumnModel cm) {
		super(cm);
	}

	/**
	 * Arrange sort levels by left shifting all values.
	 */
	private void arrangeMCSortColumns(int[] cols, boolean[] dirs) {
		// Requires arrays of at least three entries and shifts set levels left with their
		// directions. For example, {-1, 4, -1} becomes {4, -1, -1}, {-1, -1, 7} becomes {7, -1,
		// -1}, and {2, -1, 5} becomes {2, 5, -1}.
		int sort1 = cols[0];
		int sort2 = cols[1];
		int sort3 = cols[2];
		boolean dir1 = false;
		boolean dir2 = false;
		boolean dir3 = false;
		dir1 = dirs[0];
		dir2 = dirs[1];
		dir3 = dirs[2];

		if (sort1 == -1) {
			sort1 = sort2;
			sort2 = -1;
			dir1 = dir2;
			if (sort1 == -1) {
				sort1 = sort3;
				sort3 = -1;
				dir1 = dir3;
			}
		}
		if (sort2 == -1) {
			sort2 = sort3;
			sort3 = -1;
			dir2 = dir3;
		}

		cols[0] = sort1;
		cols[1] = sort2;
		cols[2] = sort3;
		dirs[0] = dir1;
		dirs[1] = dir2;
		dirs[2] = dir3;
	}

	/**
	 * Handle mouse clicks on header buttons and cause table to be sorted.
	 */
	private void columnHeaderClicked(MouseEvent event) {
		// A right click opens the multi column dialog instead of acting on one column.
		if (SwingUtilities.isRightMouseButton(event)) {
			multiColumnSort();
			return;
		}

		try {
			int col = columnAtPoint(event.getPoint());
			if (col < 0)
				return;

			int modelIndex = ((BasicTableColumn) getColumnModel().getColumn(col)).getModelIndex();
			// A column whose model index has no comparator in the model's row map is not sortable,
			// so the click is ignored.
			if (((BTableModel) basicTable.getModel()).rowMap.getComparator(modelIndex) == null)
				return;

			// The new direction is the opposite of the column's isAscending; this call only
			// updates the header arrows through setSelectedColumn.
			setSelectedColumn(col, !((BasicTableColumn) getColumnModel().getColumn(col)).isAscending());
		} catch (Exception boom) {
			handleException(boom);
		}
	}

	/**
	 * Show the header under the mouse as pressed.
	 */
	private void columnHeaderPressed(MouseEvent event) {
		int col = columnAtPoint(event.getPoint());
		if (col < 0)
			return;

		// Remembered so that the release can clear the pressed look even if the mouse has left
		// that header.
		columnPressed = col;
		setPressedColumn(col, true);
		this.repaint();
	}

	/**
	 * Show the pressed header as released again.
	 */
	private void columnHeaderReleased(MouseEvent event) {
		int col = -1;

		// When no column is being dragged, the pressed look is cleared on the remembered column;
		// during a drag only the dragged column's renderer is released.
		if (event.getSource() instanceof BasicTableHead) {
			if (getDraggedColumn() == null) {
				col = ((BasicTableHead) event.getSource()).getColumnPressed();
				if (col < 0) {
					//no header selected OR drag event
					if (columnPressed < 0) {
						//just a header released event?
						int maxCols = getColumnModel().getColumnCount() - 1;
						for (int i = 0; i < maxCols; i++) {
							setPressedColumn(col, false);
						}
						this.repaint();
						return;
					} else {
						col = columnPressed;
					}
				}

				setPressedColumn(col, false);
				this.repaint();
			} else {
				((SortButtonRender) getDraggedColumn().getHeaderRenderer()).setPressedColumn(false);
			}
		}
		// Reset after every release so the next gesture starts with no pressed column.
		columnPressed = -1;
	}

	/**
	 * Returns the render component for a specific column
	 */
	private SortButtonRender getHeaderRender(int col) {
		TableColumnModel columnModel = getColumnModel();
		// An index outside the model, such as -1 from columnAtPoint, yields null, so the callers
		// then do nothing.
		if (columnModel != null && col >= 0 && col < columnModel.getColumnCount())
			return (SortButtonRender) columnModel.getColumn(col).getHeaderRenderer();
		return null;
	}

	/**
	 * Returns the ActionListener which listens to SortDialog events
	 */
	public ActionListener getSortDialogListener() {
		// Each call creates a new listener that routes dialog action events to
		// processSortDialogEvent.
		return new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				processSortDialogEvent(event);
			}
		};
	}

	private void handleException(Throwable exception) {
		exception.printStackTrace(System.out);
	}

	/**
	 * Initialize the instance vars needed.
	 * Called by constructors.
	 */
	protected void initializeLocalVars() {
		headerClickListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				columnHeaderClicked(event);
			}
			public void mousePressed(MouseEvent event) {
				columnHeaderPressed(event);
			}
			public void mouseReleased(MouseEvent event) {
				columnHeaderReleased(event);
			}
		};

		// JTableHeader's constructors call this method, so the listener exists from construction.
		super.initializeLocalVars();
	}

	public void multiColumnSort() {
		boolean noSorts = true;
		// The dialog opens only when at least one index below the column count has a comparator.
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			if (((BTableModel) basicTable.getModel()).rowMap.getComparator(i) != null)
				noSorts = false;
		}
		if (noSorts)
			return;

		// The dialog's owner is the nearest JFrame up the parent chain; if there is none, a
		// message goes to standard error and no dialog opens.
		if (basicTable.getParent() instanceof JFrame) {
			mcSort =
				new SortDialog(
						basicTable, ((BTableModel) basicTable.getModel()).getSortedColumns(),
						((BTableModel) basicTable.getModel()).getSortedDirections(),
						((BTableModel) basicTable.getModel()).getUserSortLevels(),
						basicTable.getHelpAction());
		} else {
			//get parent.
			Container p = basicTable.getParent();
			while (p != null && !(p instanceof JFrame)) {
				p = p.getParent();
			}

			if (p == null) {
				System.err.println("No JFrame!");
				return;
			}

			mcSort =
				new SortDialog(
						(JFrame) p, basicTable,
						((BTableModel) basicTable.getModel()).getSortedColumns(),
						((BTableModel) basicTable.getModel()).getSortedDirections(),
						((BTableModel) basicTable.getModel()).getUserSortLevels(),
						basicTable.getHelpAction());
		}

		mcSort.addActionListener(getSortDialogListener());
		mcSort.show();

		if (mcSort.getPopdownState() == 0) {
			// TODO: reset arrows to show sort order if the user deletes them.
		}

		// processSortDialogEvent reads mcSort, so dialog events must arrive before this point,
		// where the field is cleared.
		mcSort.dispose();
		mcSort = null;
	}

	/**
	 * Override the default processMouseEvent( ) to better handle interaction 
	 * with the sort buttons.
	 */
	protected void processMouseEvent(MouseEvent e) {
		int id = e.getID();
		switch (id) {
			case MouseEvent.MOUSE_CLICKED :
				columnHeaderClicked(e);
				// After every click, the element list's hidden rows are applied again to the table
				// model, so elementList must not be null.
				elementList.getElementListTableModel().applyHiddenRows();
				break;
			case MouseEvent.MOUSE_PRESSED :
				columnHeaderPressed(e);
				break;
			case MouseEvent.MOUSE_RELEASED :
				columnHeaderReleased(e);
				break;
			default :
				break;
		}

		// The header's own handlers run first, then the superclass delivers the event to
		// registered listeners.
		super.processMouseEvent(e);
	}

	public void processSortDialogEvent(ActionEvent event) {
		// Only OK and APPLY act; any other command is ignored. If every level is -1, cols[0] is
		// -1, so all arrows are cleared and none is marked.
		if ("OK".equals(event.getActionCommand()) || "APPLY".equals(event.getActionCommand())) {
			int[] cols = mcSort.getColumns();
			boolean[] dirs = mcSort.getDirections();
			arrangeMCSortColumns(cols, dirs);
			setSelectedColumn(cols[0], dirs[0]);
			basicTable.sortTheTable(cols, dirs);
			this.repaint();
			basicTable.repaint();
			this.elementList.getElementListTableModel().applyHiddenRows();
		}
	}

	/**
	 * Show a column header as pressed or released. 'viewCol' is the zero 
	 * based index of the column in TableColumnModel.
	 */
	public void setPressedColumn(int viewCol, boolean pressed) {
		if (getHeaderRender(viewCol) != null)
			getHeaderRender(viewCol).setPressedColumn(pressed);
	}

	/**
	 * Mark a column as the "first" in sort sequence. 'viewCol' is the zero 
	 * based index of the column in TableColumnModel.
	 */
	public void setSelectedColumn(int viewCol, boolean dir) {
		try {
			// Every column's state is set to 0 first, so at most one column shows an arrow: state
			// 1 for ascending, 2 for descending.
			Enumeration columns = getColumnModel().getColumns();
			SortButtonRender headerRenderer;

			while (columns.hasMoreElements()) {
				headerRenderer = (SortButtonRender) ((TableColumn) columns.nextElement()).getHeaderRenderer();
				headerRenderer.setSortState(0);
			}

			if (getHeaderRender(viewCol) != null) {
				if (dir)
					getHeaderRender(viewCol).setSortState(1);
				else	
					getHeaderRender(viewCol).setSortState(2);
			}
		} catch (Exception boom) {
			handleException(boom);
		}
	}

	/**
	 * Set the JTable for which this JTableHeader is acting as a header.
	 */
	public void setTable(JTable newTable, ElementList myElementList) {
		// A table that is not a BasicTable is only passed to the superclass, and the element list
		// and sort listener stay unchanged.
		if (newTable instanceof BasicTable) {
			if( this.elementList!= myElementList ){
				this.elementList = myElementList;
			}
			if (this.basicTable != newTable) {
				// The sort listener moves from the old table to the new one, so this header never
				// listens to both.
				if (this.basicTable != null)
					this.basicTable.removeSortListener(this);
				this.basicTable = (BasicTable) newTable;
				if (this.basicTable != null) {
					this.basicTable.addSortListener(this);
					if (this.basicTable.getSortedObject() != null) {
						// If the table already has a sorted column, it is marked ascending using
						// that column's model index.
						setSelectedColumn(
							((TableColumn) this.basicTable.getSortedObject()).getModelIndex(),
							true);
					}
				}
			}
		}
		super.setTable(newTable);
	}

	public void sortStateChanged(SortEvent event) {
		try {
			TableColumn tc = (TableColumn) event.getItem();
			int col = tc.getModelIndex();

			// State change 1 shows the event's column as pressed; any other value shows it
			// released.
			if (1 == event.getStateChange()) {
				this.setPressedColumn(col, true);
				this.repaint();
			} else {
				this.setPressedColumn(col, false);
				this.repaint();
			}
		} catch (Exception boom) {
			handleException(boom);
		}
	}
	public int getColumnPressed() {
		return columnPressed;
	}
	/**
	 * Replaces the list whose table model has its hidden rows applied again after clicks and
	 * dialog results.
	 */
	public void setElementList(ElementList myElementList) {
		this.elementList = myElementList;
		
	}
	
}
