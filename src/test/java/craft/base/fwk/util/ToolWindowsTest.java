/*
 * Opens the log page viewer through LogFrame.main against a local HttpServer serving a fixed page.
 * It waits for the frame to show the page, then runs a search through the frame's menu. A second
 * test shows a ProgressDialog and sets its progress. Every window a test opens is listed so
 * teardown can dispose it, and the server is stopped after each test.
 */
package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The log page viewer and the progress dialog, opened as their mains open them.
 */
public class ToolWindowsTest {

	/**
	 * The title and body the viewer must show; the search test looks for WSS in the second line.
	 */
	private static final String PAGE = "<html><head><title>DOC logs</title></head><body><pre>"
			+ "10:00:01 DOC: span loss measured on LIM-1-5\n10:05:12 DOC: channel 7 added on WSS-1-3\n</pre></body></html>";

	private HttpServer server;
	private final List<Window> windows = new ArrayList<Window>();

	@After
	public void close() {
		for (Window w : windows) {
			w.dispose();
		}
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void logFrameShowsTheServedPageAndFindsTextInIt() throws Exception {
		// Port 0 on the loopback address picks a free port, which LogFrame.main receives as
		// host:port.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/doclogs.shtml", exchange -> {
			byte[] body = PAGE.getBytes(StandardCharsets.US_ASCII);
			exchange.getResponseHeaders().add("Content-Type", "text/html");
			// The exact body length is sent, so the client reads the whole page.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();

		LogFrame.main(new String[] { "127.0.0.1:" + server.getAddress().getPort() });
		LogFrame frame = null;
		// Polls up to 100 times at 100 ms for a showing LogFrame whose text pane is no longer
		// empty, since the frame may show before its text arrives.
		for (int i = 0; frame == null || frame.textPane.getDocument().getLength() == 0; i++) {
			assertTrue("log page shown", i < 100);
			Thread.sleep(100);
			for (Frame f : Frame.getFrames()) {
				if (f instanceof LogFrame && f.isShowing()) {
					frame = (LogFrame) f;
				}
			}
		}
		windows.add(frame);
		assertEquals("Log FailureDOC logs", frame.getTitle());

		final LogFrame logFrame = frame;
		SwingUtilities.invokeAndWait(() -> {
			// The last item of menu 1 opens searchDialog, which is then listed for disposal.
			JMenu edit = logFrame.getJMenuBar().getMenu(1);
			edit.getItem(edit.getItemCount() - 1).doClick();
			windows.add(logFrame.searchDialog);
			logFrame.searchField.setText("WSS");
			button(logFrame.searchDialog.getContentPane(), "Find").doClick();
		});
		// Find selects the match in the text pane, so the selection must be the searched text.
		assertEquals("WSS", frame.textPane.getSelectedText());
	}

	@Test
	public void progressDialogShowsHowFarTheWorkIs() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("Progress Dialog Test");
			ProgressDialog dialog = new ProgressDialog(frame, "Cancelable", "Cancelable", ProgressDialog.OK, false);
			windows.add(dialog);
			dialog.setVisible(true);
			// showComplete(50) must set the bar to 50.
			dialog.showComplete(50);
			assertEquals(50, ((JProgressBar) find(dialog.getContentPane(), JProgressBar.class)).getValue());
			assertTrue(button(dialog.getContentPane(), "OK").isShowing());
		});
	}

	/**
	 * Depth-first search for the first button with that text; returns null if none is found.
	 */
	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton found = button((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The same depth-first walk, returning the first component of the given type.
	 */
	private static Component find(Container c, Class<?> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
