/*
 * Checks that the table panel's main opens a window holding the panel, found by polling the open
 * frames, and disposed after the test. It also checks the text copyTable puts on the system
 * clipboard after a column move.
 */
package craft.base.fwk.util.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

/**
 * The table panel's main opens a window holding the panel.
 */
public class BTablePanelTest {

	private Frame frame;

	@After
	public void close() {
		if (frame != null) {
			frame.dispose();
		}
	}

	@Test
	public void mainOpensTheTablePanel() throws Exception {
		BTablePanel.main(new String[0]);
		// Polls every 100 ms and fails at the hundredth attempt, about ten seconds; a showing
		// JFrame whose content pane is a BTablePanel ends the loop.
		for (int i = 0; frame == null; i++) {
			assertTrue("window shown", i < 100);
			Thread.sleep(100);
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f instanceof JFrame && ((JFrame) f).getContentPane() instanceof BTablePanel) {
					frame = f;
				}
			}
		}
	}

	@Test
	public void copyTableAfterAColumnMoveNamesTheCopiedColumns() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			BasicTable table = new BasicTable(new DefaultTableModel(new Object[][] {{"a1", "b1"}}, new Object[] {"A", "B"}));
			// Moves column A to the right of B in the view only; the model order stays A, B.
			table.moveColumn(0, 1);
			table.copyTable();
		});
		// The copied text lists the headers and the values in the model order A, B even though the
		// view shows B first; each row ends with a tab, and a blank line follows the header line.
		assertEquals("\nA\tB\t\n\na1\tb1\t\n",
			Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}
}
