package craft.base.fwk.util.table;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;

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
}
