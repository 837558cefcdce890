/*
 * Checks that deleting a row from the ARP model also removes it from a JTable view sorted by IP
 * address.
 */
package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

/** The ARP table model behind a sorted table view. */
public class ArpTableModelTest {

	@Test
	public void deletedRowLeavesTheView() {
		ArpTableModel model = new ArpTableModel();
		model.addRow("127.0.1.10");
		model.addRow("127.0.1.20");
		model.addRow("127.0.1.30");
		JTable table = new JTable(model);
		table.setAutoCreateRowSorter(true);
		// Sorts by the IP column, so view row 0 is the lowest address.
		table.getRowSorter().toggleSortOrder(ArpTableModel.COL_IPADDRESS);

		model.deleteRow(0);

		assertEquals(2, table.getRowCount());
		assertEquals("127.0.1.20", table.getValueAt(0, ArpTableModel.COL_IPADDRESS));
	}
}
