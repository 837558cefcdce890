/*
 * Keeps up to 150 rows of an action string and an IP address as a read-only Swing table model
 * backed by a vector of two-entry string arrays. Rows are appended with the addRow overloads and
 * removed by index. The setters go through setValueAt, which writes into the stored array in place
 * and fires a cell update. Lookups by address scan rows in order, so the first match wins, and the
 * getters return null for a row outside the current range.
 */
package craft.ome.app.slat;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ArpTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	
	// Defines the maximum size of the table
    private static final int MAX_ROWS = 150;
    private static final int MAX_COLS = 2;

    public static final int COL_ACTION = 0;
    public static final int COL_IPADDRESS = 1;
    /**
     * Indexed by COL_ACTION and COL_IPADDRESS; the action column's header is a single space.
     */
    private static final String[] COLUMN_NAMES = new String[] { " ", "IP Address" };

    /**
     * Each element holds its cells in column order: the action first, then the IP address.
     */
    private Vector<String[]> arpTable;
    private boolean DEBUG = true;

    public ArpTableModel() {

        arpTable = new Vector<String[]>();
    }
    
    public int getRowCount() {
        return arpTable.size();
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
    
    public String getValueAt(int row, int col) {
        int size = arpTable.size();

        // The column check guards arpData[col], since each stored array has exactly MAX_COLS
        // entries.
        if (row >= 0 && row < size && col >= 0 && col < MAX_COLS) {
            String[] arpData = arpTable.get(row);

            return arpData[col];
        }

        return null;
    }

    /**
     * Returns only the IP address cell of the row, not the whole row.
     */
    public String getRow(int row) {
        int size = arpTable.size();

        if (row >= 0 && row < size) {
            String[] arpData = arpTable.get(row);

            return arpData[1];
        }

        return null;
    }

    public boolean addRow() {
        if (arpTable.size() >= MAX_ROWS)
            return false;

        // Both cells start as empty strings, and no table event is fired for this overload.
        String[] arpData = { "", "" };

        return arpTable.add(arpData);
    }
    
    public boolean addRow(String startAddress) {
        if (arpTable.size() >= MAX_ROWS)
            return false;

        String[] arpData = { "", startAddress };

        boolean rc = arpTable.add(arpData);
        fireTableDataChanged();
        return rc;
    }

    public boolean addRow(String action, String startAddress) {
        if (arpTable.size() >= MAX_ROWS)
            return false;

        String[] arpData = { action, startAddress };

        boolean rc = arpTable.add(arpData);
        fireTableDataChanged();
        return rc;
    }

    
    public void deleteRow(int row) {
    	// The row is removed before the event fires, so listeners already see the smaller row
    	// count.
    	arpTable.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }

    public boolean contains(String ipAddress) {
    	for (int row = 0; row < arpTable.size(); row++) {
    		if (getIpAddress(row).equals(ipAddress)) {
    			return true;
    		}
    	}
    	
    	return false;
    }
    
    public boolean contains(String action, String ipAddress) {
        String[] arpData = { action, ipAddress };
        // compare row contents, not array identity
        for (String[] rowData : arpTable) {
            // Arrays.equals matches only when both the action and the address are equal, element
            // by element.
            if (Arrays.equals(rowData, arpData)) {
                return true;
            }
        }
        return false;
    }

    public int getIndex(String ipAddress) {
    	int row=-1;
    	// The loop stops at the first match because row no longer equals -1; if no row holds the
    	// address, it returns -1.
    	for (int i=0; i<arpTable.size() && row==-1; i++) {
    		if (getIpAddress(i).equals(ipAddress)) {
    			row = i;
    		}
    	}
    	return row;
    }

    
    public void setValueAt(Object value, int row, int col) {
        if (DEBUG) {
            System.out.println("Setting value at " + row + "," + col
                               + " to " + value
                               + " (an instance of "
                               + value.getClass() + ")");
        }
        
        if (row < arpTable.size()) {
            String[] arpData = arpTable.get(row);

            // The cast limits stored values to Strings, and the write goes into the array held by
            // the vector, so the getters see the new value at once.
            arpData[col] = (String) value;
            fireTableCellUpdated(row, col);
        }
    }

    public void setAction(String action, int row) {
    	// Going through setValueAt means the cell update event fires and, with DEBUG on, the
    	// change is printed.
    	setValueAt(action, row, COL_ACTION);
    }
    
    public void setIpAddress(String ipAddress, int row) {
    	setValueAt(ipAddress, row, COL_IPADDRESS);
    }
    
    public String getAction(int row) {
        int size = arpTable.size();

        if (row >= 0 && row < size) {
            String[] arpData = arpTable.get(row);

            return arpData[COL_ACTION];
        }

        return null;
    }
    
    public String getIpAddress(int row) {
        int size = arpTable.size();

        if (row >= 0 && row < size) {
            String[] arpData = arpTable.get(row);

            return arpData[COL_IPADDRESS];
        }

        return null;
    }

}
