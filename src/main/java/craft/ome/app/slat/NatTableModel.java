/*
 * Holds up to 150 rows of four strings (action, DCN address, circuitless address, prime) in a
 * Vector and presents them to a Swing table whose cells are never editable through the table
 * itself. Rows enter only through the addRow overloads, which refuse new rows once the cap is
 * reached and then signal a full data change. The named getters read a row's array after a range
 * check, and the named setters all pass through setValueAt, so every change fires a cell-updated
 * event. contains and getIndex scan the rows in order, looking for a matching address pair.
 */
package craft.ome.app.slat;

import java.util.Objects;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class NatTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;


		
	public static void main(String[] args) {
		
	}
	
	//
	//
	//  CONSTANTS
	//
	//
	
	public static final int COL_ACTION = 0;
	/**
	 * These indexes give a cell's position both in each row array and in COLUMN_NAMES.
	 */
	public static final int COL_DCNIP = 1;  
	public static final int COL_RNEIP = 2;
	public static final int COL_PRIME = 3;;
	
	
	//
	//
	//  VARIABLES
	//
	//
	
	private static final int MAX_ROWS = 150;
	/**
	 * Matches the length of every row array and of COLUMN_NAMES, so getValueAt's column check
	 * keeps both lookups in range.
	 */
	private static final int MAX_COLS = 4;
	
	private static final String[] COLUMN_NAMES = {" ","DCN IP Address", "Circuitless IP Address","Prime"};
		
	/**
	 * Each element is a four-slot array indexed by the COL_ constants.
	 */
	private Vector<String[]> natTable = new Vector<String[]>();
	
	public NatTableModel() {
		super();
	}
	
	public int getRowCount() {
		return natTable.size();
	}

	public int getColumnCount() {
		return MAX_COLS;
	}
	
	public String getColumnName(int col) {
		return COLUMN_NAMES[col];
	}
		
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	

	public Object getValueAt(int row, int col) {
		// A row or column outside the table returns null instead of throwing.
		if (row >= 0 && row < natTable.size() && col >= 0 && col < MAX_COLS){
			String[] natData = (String[])natTable.get(row);
			return natData[col];
		}
		return null;
	}
	
	
	
	/**
	 * Returns slot 0, the same cell that getAction reads.
	 */
	public String getRow(int row) {
		int size = natTable.size();
		if (row >= 0 && row < size){
			String[] natData = (String[])natTable.get(row);
			return natData[0];	
		}
		return null;
	}
		 
	   
	/**
	 * The action slot is left null. With 150 rows already stored, the call returns false and the
	 * table is unchanged.
	 */
	public boolean addRow(String dcnAddress, String rneAddress, String prime){ 
	   
		if (this.natTable.size() >= MAX_ROWS){
			return false;
		}
	
		
		String[] natData = {null,dcnAddress,rneAddress,prime};
		boolean rc =  this.natTable.add(natData); 
		this.fireTableDataChanged();
		return rc;
	   } 
  
	   public boolean addRow(String action, String dcnAddress, String rneAddress, String prime){ 
		   
			if (this.natTable.size() >= MAX_ROWS){
				return false;
			}
		
			
			String[] natData = {action,dcnAddress,rneAddress,prime};
			boolean rc =  this.natTable.add(natData); 
			this.fireTableDataChanged();
			return rc;
		   } 
	

	/**
	 * Vector.removeElementAt throws for an index outside 0..size-1, so the caller must pass an
	 * existing row. Later rows shift up by one.
	 */
	public void deleteRow(int row) {
		this.natTable.removeElementAt(row);
		fireTableRowsDeleted(row, row);
		
	}
	
	
	/**
	 * A null argument matches only a null cell.
	 */
	public boolean contains(String dcnAddress, String rneAddress, String prime){ 
	
		// Rows are arrays, so compare their values rather than the array references.
		for (int row = 0; row < natTable.size(); row++ ){
			if (Objects.equals(getDcnAddress(row), dcnAddress) && Objects.equals(getRneAddress(row), rneAddress)
					&& Objects.equals(getPrime(row), prime)){
				return true;
			}
		}
		return false; 
	
	} 
	
	/**
	 * Matches on the address pair alone and ignores the prime and action slots.
	 */
	public boolean contains(String dcnAddress, String rneAddress){ 
		
		
		for (int row = 0; row <natTable.size(); row++ ){
			if (getDcnAddress(row).equals(dcnAddress) && getRneAddress(row).equals(rneAddress) ){
				return true;
			}
		}
		
		return false; 
	} 


	public void setValueAt(Object value, int row, int col) {
		// A row at or past the end is ignored without an event.
		if (row < this.natTable.size()){
			String[] natData = (String[])this.natTable.get(row);
			// Writes into the stored array in place, so the getters see the new value at once.
			natData[col] = (String)value;
			fireTableCellUpdated(row, col);
		}
		
	}

	public String getDcnAddress(int row) {
		if (row >= 0 && row < natTable.size()){
			String[] natData = (String[])natTable.get(row);
			return natData[1];	
		}
		return null;
	}
	public String getRneAddress(int row) {
		if (row >= 0 && row < natTable.size()){
			String[] natData = (String[])natTable.get(row);
			return natData[2];	
		}
		return null;
	}
	
	
	public String getPrime(int row) {
		if (row >= 0 && row < natTable.size()){
			String[] natData = (String[])natTable.get(row);
			return natData[3];	
		}
		return null;
	}
	
	public String getAction(int row) {
		if (row >= 0 && row < natTable.size()){
			String[] natData = (String[])natTable.get(row);
			return natData[0];	
		}
		return null;
	}
	
	public void setAction(String value, int row){
		setValueAt(value, row, COL_ACTION);

	}
	
	 public void setDcnAddress(String value, int row){
		 setValueAt(value, row, COL_DCNIP);
	}
	
	 public void setRneAddress(String value, int row){
		 setValueAt(value, row, COL_RNEIP);
			
	}
	
	 public void setPrime(String value, int row){
		 setValueAt(value, row, COL_PRIME);
	
	}
	
	
	public int getIndex(String dcnipAddress, String rneipAddress) {
		int i = 0;
		int row = -1;
		// Once a match sets row, i is no longer incremented and the loop ends, so the first match
		// wins. No match leaves -1.
		while (i < this.natTable.size() && row == -1) {
			if (getDcnAddress(i).equals(dcnipAddress) && getRneAddress(i).equals(rneipAddress)) {
				row = i;
			}
			else i++;
		}
		return row;

}
	
	
}
