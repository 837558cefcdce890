/*
 * Keeps table rows keyed by an aid string and exposes them to Swing through AbstractTableModel.
 * Rows are either preset pattern rows, passed to the constructor and claimed by the first aid that
 * starts with their pattern, or appended as new aids arrive. Each setCell overload finds a row by
 * aid alone or by aid plus one or two cell values, then writes into that row, claims a pattern row
 * or appends one. clearData keeps only the preset rows, emptied. getTableDataForElementList
 * exports claimed or appended rows as plain value lists.
 */
package craft.base.app.slat.fwk;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class SlatTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Size of the list given to the constructor. It is 0 when that list was null or empty, which
	 * puts the model in append mode, where each unknown aid adds a row.
	 */
	private final int fixedRowCount;

	private final static int CARRIER_COL_NUM = 1;

	private final static int PORT_COL_NUM = 2;

	private final static int DEST_PORT_COL_NUM = 4;

	private final static int SUBNETMASK_COL_NUM = 1;


	private ArrayList<SlatTableRow> rows;

	private SlatTableColumn[] columns;

	/**
	 * Stores the caller's list itself rather than a copy, so the caller and the model share rows
	 * until clearData replaces the list. The columns array sets the width of every appended row.
	 */
	public SlatTableModel(ArrayList<SlatTableRow> rows, SlatTableColumn[] columns) {
		if (rows == null) {
			this.fixedRowCount = 0;
			this.rows = new ArrayList<SlatTableRow>();
		} else {
			this.fixedRowCount = rows.size();
			this.rows = rows;
		}
		this.columns = columns;
		return;
	}

	public boolean isRowCountFixed() {
		return fixedRowCount > 0;
	}

	
	public void setCell(String aid, int columnIndex, Object parameter) {
		// A null or empty aid appends a new row with aid "" on every call, so repeated calls never
		// merge into one row.
		if (aid == null || aid.equalsIgnoreCase("")) {
			System.out.println("setCell ... null aid?");
			rows.add( new SlatTableRow("", getColumnCount(), parameter, columnIndex) );
		} else {     
			SlatTableRow row = getRowForAid(aid);
			if ( row != null ) {
				row.setCellAtColumn(columnIndex, parameter);
			}
			else { // this is another aid than the one we knew before
				// With preset rows, an unknown aid claims the first free pattern row that its aid
				// starts with. If no pattern fits, the value is dropped without notice.
				if ( isRowCountFixed() ) { // we're filling rows that are preset 
					row = getRowFromPatternForAid(aid);
					if (row != null) {
						// Binding the aid lets later calls with the same aid find this row through
						// the lookup above instead of claiming a second pattern row.
						row.setAid(aid);
						row.setCellAtColumn(columnIndex, parameter);
					}
				} else {
					rows.add( new SlatTableRow(aid, getColumnCount(), parameter, columnIndex) );
				}
			}
		}
	}
	
	/**
	 * Same flow as the three-argument setCell, except that an existing row matches only if its
	 * column 1 equals dccCarr or is still empty.
	 */
	public void setCell(String aid, int columnIndex, Object parameter, String dccCarr) {
		if (aid == null || aid.equalsIgnoreCase("")) {
			System.out.println("setCell ... null aid?");
			rows.add( new SlatTableRow("", getColumnCount(), parameter, columnIndex) );
		} else {     
			SlatTableRow row = getRowForAidDcc(aid, dccCarr);
			if ( row != null ) {
				row.setCellAtColumn(columnIndex, parameter);
			}
			else { // this is another aid than the one we knew before
				if ( isRowCountFixed() ) { // we're filling rows that are preset 
					row = getRowFromPatternForAid(aid);
					if (row != null) {
						row.setAid(aid);
						row.setCellAtColumn(columnIndex, parameter);
					}
				} else {
					rows.add( new SlatTableRow(aid, getColumnCount(), parameter, columnIndex) );
				}
			}
		}
	}
	
	/**
	 * An existing row matches on aid plus column 4 against destport. portfilter is not read.
	 */
	public void setCell(String aid, int columnIndex, Object parameter, String destport, boolean portfilter) {
		if (aid == null || aid.equalsIgnoreCase("")) {
			System.out.println("setCell ... null aid?");
			rows.add( new SlatTableRow("", getColumnCount(), parameter, columnIndex) );
		} else {     
			SlatTableRow row = getRowForAidport(aid, destport);
			if ( row != null ) {
				row.setCellAtColumn(columnIndex, parameter);
			}
			else { // this is another aid than the one we knew before
				if ( isRowCountFixed() ) { // we're filling rows that are preset 
					row = getRowFromPatternForAid(aid);
					if (row != null) {
						row.setAid(aid);
						row.setCellAtColumn(columnIndex, parameter);
					}
				} else {
					rows.add( new SlatTableRow(aid, getColumnCount(), parameter, columnIndex) );
				}
			}
		}
	}
	
	/**
	 * An existing row matches on aid, column 2 against nexthop and column 1 against netmask.
	 */
	public void setCell(String aid, int columnIndex, Object parameter, String nexthop, String netmask) {
		if (aid == null || aid.equalsIgnoreCase("")) {
			System.out.println("setCell ... null aid?");
			rows.add( new SlatTableRow("", getColumnCount(), parameter, columnIndex) );
		} else {     
			SlatTableRow row = getRowForAidport(aid, nexthop, netmask);
			if ( row != null ) {
				row.setCellAtColumn(columnIndex, parameter);
			}
			else { // this is another aid than the one we knew before
				if ( isRowCountFixed() ) { // we're filling rows that are preset 
					row = getRowFromPatternForAid(aid);
					if (row != null) {
						row.setAid(aid);
						row.setCellAtColumn(columnIndex, parameter);
					}
				} else {
					rows.add( new SlatTableRow(aid, getColumnCount(), parameter, columnIndex) );
				}
			}
		}
	}
	
	/**
	 * Unlike the other overloads, the column index comes before the aid here. An existing row
	 * matches on aid plus column 1 against netmask.
	 */
	public void setCell(int columnIndex, String aid, Object parameter, String netmask) {
		if (aid == null || aid.equalsIgnoreCase("")) {
			System.out.println("setCell ... null aid?");
			rows.add( new SlatTableRow("", getColumnCount(), parameter, columnIndex) );
		} else {     
			SlatTableRow row = getRowForAidNetmask(aid, netmask);
			if ( row != null ) {
				row.setCellAtColumn(columnIndex, parameter);
			}
			else { // this is another aid than the one we knew before
				if ( isRowCountFixed() ) { // we're filling rows that are preset 
					row = getRowFromPatternForAid(aid);
					if (row != null) {
						row.setAid(aid);
						row.setCellAtColumn(columnIndex, parameter);
					}
				} else {
					rows.add( new SlatTableRow(aid, getColumnCount(), parameter, columnIndex) );
				}
			}
		}
	}

	public SlatTableRow getRowAtIndex( int index ){

		SlatTableRow row = rows.get(index);

		return row;
	}

	
	public String getAidForRowAtIndex( int index ){

		return getRowAtIndex(index).getAid();
	}

	
	/**
	 * Case-insensitive linear search in which the first match wins. Unclaimed pattern rows have a
	 * null aid and are skipped.
	 */
	public SlatTableRow getRowForAid(String aid) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {
			String rowAid = row.getAid();
			if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false) {
				continue;
			}
			matchedRow = row;
			break;
		}
		return matchedRow;
	}
	
	public SlatTableRow getRowForAidDcc(String aid, String dccCarr) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {
			String rowAid = row.getAid();
			// A row whose column 1 is set must match both aid and carrier: a row with aid "A1" and
			// carrier "x" is skipped for dccCarr "y". A row with an empty column 1 matches on aid
			// alone.
			if ( row.getCellAtColumn(1) != null) {
				String rowCarr = row.getCellAtColumn(1).toString();
				if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false || rowCarr.equalsIgnoreCase(dccCarr) == false) {
					continue;
				}
				matchedRow = row;
				break;
			}
			if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false) {
				continue;
			}
			matchedRow = row;
			break;
		}
		return matchedRow;
	}
	
	public SlatTableRow getRowForAidport(String aid, String destport) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {
			String rowAid = row.getAid();
			if ( row.getCellAtColumn(4) != null) {
				String rowCarr = row.getCellAtColumn(4).toString();
				if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false || rowCarr.equalsIgnoreCase(destport) == false) {
					continue;
				}
				matchedRow = row;
				break;
			}
			if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false) {
				continue;
			}
			matchedRow = row;
			break;
		}
		return matchedRow;
	}
	
	public SlatTableRow getRowForAidport(String aid, String nexthop, String netmask) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {
			String rowAid = row.getAid();
			// Once column 2 is set, the row must match three ways, and column 1 is read as its
			// netmask. Rows without column 2 fall back to matching on aid only.
			if ( row.getCellAtColumn(2) != null) {
				String rowNexthop = row.getCellAtColumn(2).toString();
				String rownetmask = row.getCellAtColumn(1).toString();
				if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false || rowNexthop.equalsIgnoreCase(nexthop) == false
						|| rownetmask.equalsIgnoreCase(netmask) == false) {
					continue;
				}
				matchedRow = row;
				break;
			}
			if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false) {
				continue;
			}
			matchedRow = row;
			break;
		}
		return matchedRow;
	}
	
	public SlatTableRow getRowFromPatternForAid(String aid) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {

			// Only fixed rows that have no aid yet are candidates. The prefix test is
			// case-sensitive, unlike the aid lookups: pattern "SLOT-" is claimed by "SLOT-3" but
			// not by "slot-3".
			if (row.isFixed() == false || row.getAid() != null) {
				continue;
			}
			String pattern = row.getAidPattern();
			if (aid.startsWith(pattern)) {
				matchedRow = row;
				break;
			}
		}   
		return matchedRow;
	}
	
	public SlatTableRow getRowForAidNetmask(String aid, String netmask) {
		SlatTableRow matchedRow = null;
		for (SlatTableRow row : rows) {
			String rowAid = row.getAid();
			if ( row.getCellAtColumn(1) != null) {
				String rowCarr = row.getCellAtColumn(1).toString();
				if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false || rowCarr.equalsIgnoreCase(netmask) == false) {
					continue;
				}
				matchedRow = row;
				break;
			}
			if (rowAid == null || rowAid.equalsIgnoreCase(aid) == false) {
				continue;
			}
			matchedRow = row;
			break;
		}
		return matchedRow;
	}

	/**
	 * Keeps the fixed rows in their order, clearing their aid and cells so their patterns can be
	 * claimed again. Appended rows are discarded, and the list passed to the constructor is no
	 * longer referenced.
	 */
	public void clearData() {
		ArrayList<SlatTableRow> clearedRows = new ArrayList<SlatTableRow>(fixedRowCount);
		int rowCount = rows.size();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			SlatTableRow row = rows.get(rowIndex);
			if (row.isFixed()) {
				row.clear();
				clearedRows.add(row);
			}
		}
		rows = clearedRows;
		return;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.length;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		// this is used to display the data
		return rows.get(rowIndex).getCellAtColumn(columnIndex);
	}

	/**
	 * Exports only rows that are set (a fixed row needs a claimed aid) as lists of cell values,
	 * with null for cells that were never set.
	 */
	public ArrayList<ArrayList <Object> > getTableDataForElementList () {
		ArrayList<ArrayList <Object> > data = new ArrayList<ArrayList <Object> > (rows.size());
		for (SlatTableRow row: rows) {
			if (row.isSet() ) {
				if (row.isFixed()) {
					// Writes the aid into the row itself. Because cells are write-once, a column 0
					// already set to "" keeps that value and the write is only logged.
					Object aidCell = row.getCellAtColumn(0);
					if (aidCell == null || aidCell.toString().equals("")) {
						row.setCellAtColumn(0, row.getAid() );
					}					
				}
				ArrayList<Object> cells = row.getCells();
				data.add(cells);
			}	
		}
		return data;
	}

	/**
	 * Header labels come from each column's getHmiName, in column order.
	 */
	public ArrayList<String> getColumnNames () {
		ArrayList<String> columnNames = new ArrayList<String> ( getColumnCount() );
		for(SlatTableColumn column: columns) {
			columnNames.add( column.getHmiName());
		}
		return columnNames;
	}
}
