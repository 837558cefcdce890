/*
 * Holds one row of write-once cells. A row is either a fixed pattern row, with no aid until the
 * model claims it, or a dynamic row created with its aid and one seeded cell. Writes to a cell
 * that is already set are ignored and may be logged. clear returns a fixed row to its unclaimed
 * state.
 */
package craft.base.app.slat.fwk;

import java.util.ArrayList;

public class SlatTableRow {
	private boolean isFixedAid;
	private String aidPattern;
	private String aid;
	private ArrayList<SlatTableCell> cells;


	/**
	 * Passing column index -1 seeds no cell, so a pattern row starts fully empty and unclaimed.
	 */
	public SlatTableRow(String aidPattern, int columnCount) {
		this(columnCount, null, -1);
		this.isFixedAid = true;
		this.aidPattern = aidPattern;
		this.aid = null;
		return;
	}
	
	SlatTableRow(String aid, int columnCount, Object parameter, int columnIndex) {
		this(columnCount, parameter, columnIndex);
		this.isFixedAid = false;
		this.aidPattern = null;
		this.aid = aid;
		return;
	}
	
	private SlatTableRow(int columnCount, Object parameter, int columnIndex) {
		// An out-of-range index only triggers a warning. The loop below never reaches that index,
		// so the parameter is not stored anywhere.
		if (columnIndex >= columnCount) {
			System.err.println("Warning: attempting to initialize a cell at index " + columnIndex
					+ " when there are only " + columnCount + " columns.");
		}
		cells = new ArrayList<SlatTableCell> (columnCount);
		for(int i = 0; i < columnCount; i++) {
			if( i == columnIndex) {
				cells.add( new SlatTableCell(parameter) );
			} else {
				cells.add( new SlatTableCell() );
			}
		}
		return;
	}
	
	/**
	 * Dynamic rows always count as set, even with aid "". Fixed rows count as set only once an aid
	 * is bound.
	 */
	public boolean isSet() {
		if (isFixed()) {
			String aid = getAid();
			if (aid == null || aid.equals("") ) {
				return false;
			}
		}
		return true;
	}

	String getAid () {
		return aid;
	}

	void setAid(String aid) {
		this.aid = aid;
		return;
	}

	String getAidPattern () {
		return aidPattern;
	}
	

	boolean isFixed() {
		return isFixedAid;
	}

	/**
	 * Unbinding the aid lets getRowFromPatternForAid offer this row again, and every cell is
	 * reset.
	 */
	void clear() {
		this.aid = null;
		int count = cells.size();
		for(int i = 0; i < count; i++) {
			SlatTableCell cell = cells.get(i);
			cell.resetCell();
		}
	}

	void setCellAtColumn(int index, Object parameter) {
		SlatTableCell cell = cells.get(index);
		// Only an unset cell takes the value. Any later write leaves the content unchanged and at
		// most prints a message.
		if (cell.isContentSet() == false) {
			cell.setContent(parameter);
			return;
		}
		
		Object cellContent = cell.getContent();
		if (cellContent == null) {
			if (parameter == null) {
				System.out.println("redundant null assignment in table (no problem)");
			} else {
				System.out.println("Error: (?!?) cell has already been set to null while an attempt is made to reset it to: " + parameter.toString());
			}
		} else {
			if (parameter == null) {
				System.out.println("Error: (?!?) cell has already been set to: " + cellContent.toString() + "  while an attempt is made to reset it to null");
			} else if (parameter.toString().equals(cellContent.toString()) == true) {
				System.out.println("redendant assignment into table (no problem)");
			}
		}
	}


	Object getCellAtColumn(int index) {
		return cells.get(index).getContent();
	}

	ArrayList<Object> getCells() {
		ArrayList<Object> objectArrayList = new ArrayList<Object>(cells.size());
		int count = cells.size();
		for (int i = 0; i < count; i++) {

			SlatTableCell aidCell = cells.get(i);
			// Cells that were never set are exported as null, whatever content they hold.
			if ( aidCell == null || aidCell.isContentSet() == false) {
				objectArrayList.add(null);
			} else {
				objectArrayList.add( aidCell.getContent() );
			}
		}
		return objectArrayList;
	}
}
