/*
 * Checks that deleting a row from the NAT model also removes it from a JTable view sorted by the
 * DCN IP column.
 */
package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

/** The NAT table model behind a sorted table view. */
public class NatTableModelTest {

	@Test
	public void deletedRowLeavesTheView() {
		NatTableModel model = new NatTableModel();
		model.addRow("127.0.2.1", "127.0.3.1", "YES");
		model.addRow("127.0.2.2", "127.0.3.2", "NO");
		model.addRow("127.0.2.3", "127.0.3.3", "NO");
		JTable table = new JTable(model);
		table.setAutoCreateRowSorter(true);
		// Sorts by the DCN IP column, so view row 0 holds the lowest DCN address.
		table.getRowSorter().toggleSortOrder(NatTableModel.COL_DCNIP);

		model.deleteRow(0);

		assertEquals(2, table.getRowCount());
		assertEquals("127.0.2.2", table.getValueAt(0, NatTableModel.COL_DCNIP));
	}
}
