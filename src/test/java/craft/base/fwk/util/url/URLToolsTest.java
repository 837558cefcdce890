package craft.base.fwk.util.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.event.EditURLListener;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The URL dialog and the URL editor: a URL is split into the fields, edited and handed back whole,
 * with the password hidden wherever it is shown.
 */
public class URLToolsTest {

	private URLDialog dialog;

	@After
	public void close() throws Exception {
		if (dialog != null) {
			SwingUtilities.invokeAndWait(() -> dialog.dispose());
		}
	}

	@Test
	public void dialogHandsBackTheEditedUrl() throws Exception {
		open("ftp://joe:secret@host1.example:21/loads/rel1");
		SwingUtilities.invokeAndWait(() -> {
			((JPasswordField) named(dialog, "passwordField")).setText("newpw");
			((JComboBox) named(dialog, "directoryCombo")).setSelectedItem("loads/rel2");
		});
		assertEquals("ftp://joe:*****@host1.example:21/loads/rel2", ((JTextField) named(dialog, "urlField")).getText());

		SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(dialog, "okButton")).doClick());
		assertTrue(dialog.getAccepted());
		assertEquals("ftp://joe:newpw@host1.example:21/loads/rel2", dialog.getUrl().getUrl());
		assertEquals("", ((JPasswordField) named(dialog, "passwordField")).getText());
	}

	@Test
	public void fileUrlKeepsOnlyTheProtocolAndCancelHandsBackNothing() throws Exception {
		open("ftp://joe:secret@host1.example:21/loads/rel1");
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) named(dialog, "protocolCombo")).setSelectedItem(URLDialog.FILE);
			((AbstractButton) named(dialog, "okButton")).doClick();
		});
		assertEquals("file://", dialog.getUrl().getUrl());

		SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
		open("ftp://joe:secret@host1.example:21/loads/rel1");
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(dialog, "cancelButton")).doClick());
		assertFalse(dialog.getAccepted());
		assertNull(dialog.getUrl());
	}

	@Test
	public void editorHandsBackTheUrlToItsListener() throws Exception {
		final String[] handedBack = new String[2];
		final URLData[] data = new URLData[1];
		EditURLListener listener = new EditURLListener() {
			public void setURL(String url, String displayUrl, URLData urlData) {
				handedBack[0] = url;
				handedBack[1] = displayUrl;
				data[0] = urlData;
			}
		};
		URLEditor editor = new URLEditor(new JFrame(), listener, new URLData("ftp", "joe", "host1.example", "21", "loads"));
		SwingUtilities.invokeAndWait(() -> {
			Component[] fields = editor.getContentPane().getComponents();
			for (Component c : fields) {
				if (c instanceof JPasswordField) {
					((JPasswordField) c).setText("pw");
				}
			}
			for (Component c : fields) {
				if (c instanceof AbstractButton && "Done".equals(((AbstractButton) c).getText())) {
					((AbstractButton) c).doClick();
				}
			}
		});
		assertEquals("ftp://joe:pw@host1.example:21/loads", handedBack[0]);
		assertEquals("ftp://joe:********@host1.example:21/loads", handedBack[1]);
		assertEquals("/loads", data[0].getDir());
	}

	/**
	 * Opens a new modal dialog holding the URL as its history, the way the tools show it.
	 */
	private void open(String url) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			dialog = new URLDialog(null, false);
			dialog.setHistoricalData(new URLModel[] { new URLModel(url) });
		});
		SwingUtilities.invokeLater(() -> dialog.setVisible(true));
		for (int i = 0; !dialog.isShowing(); i++) {
			assertTrue("dialog shown", i < 100);
			Thread.sleep(100);
		}
	}

	private static Component named(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Container) {
				Component found = named((Container) child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
