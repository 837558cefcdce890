/*
 * Tests the graphics viewer and drawings on real windows that are collected in a list and disposed
 * after each test. Exports go through the viewer's own printToFile: the test posts it to the event
 * thread, polls for the file chooser it shows, then picks the filter and file and approves. Once a
 * file is written, the JPEG pixels and the SVG geometry are checked. Other tests count a card
 * main's painted pixels, record the view level changes during zooming, cancel an overwrite
 * question, and paint on a 1:1 canvas to check rotation, hit testing and line spacing. waitFor and
 * its probes are the polling used whenever a window comes up asynchronously.
 */
package craft.base.fwk.gui.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.gui.graphics.engine.CompoundObject;
import craft.base.fwk.gui.graphics.engine.FileFilterJPG;
import craft.base.fwk.gui.graphics.engine.FileFilterSVG;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.ShapeObject;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.gui.graphics.lib.gen.CplWss1;
import craft.cpl.app.visual.ViewType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * The drawings and the graphics viewer: a card's main shows its drawing, the viewer's export writes
 * the view as JPG or SVG, and zooming walks through the view levels in order.
 */
public class ViewerTest {

	/**
	 * A temporary directory per test, used for exported files.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Every window a test opens is added here so that close disposes it even if the test fails.
	 */
	private final List<Window> windows = new ArrayList<Window>();

	@After
	public void close() {
		for (Window w : windows) {
			w.dispose();
		}
	}

	@Test
	public void cardMainOpensWindowWithItsDrawing() throws Exception {
		// main runs off the event thread, and the window it opens is found by polling for its
		// title.
		CplWss1.main(new String[0]);
		JFrame frame = (JFrame) waitFor(() -> frameTitled("WSS West"));
		windows.add(frame);

		// The frame's content pane is the drawing canvas itself.
		VisualCanvas canvas = (VisualCanvas) frame.getContentPane();
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> canvas.paint(image.getGraphics()));
		int drawn = 0;
		// Counts every pixel of the 400 by 400 image that is not pure white; more than 1000 counts
		// as a drawn card.
		for (int x = 0; x < 400; x++) {
			for (int y = 0; y < 400; y++) {
				if (image.getRGB(x, y) != Color.WHITE.getRGB()) {
					drawn++;
				}
			}
		}
		assertTrue("the WSS card is drawn on the white canvas", drawn > 1000);
	}

	@Test
	public void exportWritesTheViewAsJpgOrSvg() throws Exception {
		// Viewer.getInstance is called again in the other tests, so state set here, such as
		// objects and centre, may carry into them.
		Viewer viewer = Viewer.getInstance();
		ArrayList<VisualObject> objects = new ArrayList<VisualObject>();
		objects.add(new Rectangle("R1", 5, 15, 50, 30));
		viewer.replaceVisualObjects(objects);
		viewer.setCenter(30, 30);
		JFrame frame = new JFrame("Viewer");
		windows.add(frame);
		frame.setContentPane(viewer);
		frame.pack();
		// The frame is shown so the viewer has a size and a place on screen for the export.
		frame.setVisible(true);

		// A name without extension gets the one of the chosen type.
		File jpg = export(viewer, new FileFilterJPG(), "view-jpg");
		BufferedImage image = ImageIO.read(jpg);
		assertNotNull("a JPEG image", image);
		assertTrue(image.getWidth() > 100 && image.getHeight() > 100);
		// The pixel at (0,0) is taken as the background colour.
		int background = image.getRGB(0, 0);
		int drawn = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// Compares only the low byte, the blue channel, with a tolerance of 64 to absorb
				// JPEG artefacts: a background of 255 against a pixel of 100 differs by 155 and
				// counts as drawn.
				if (Math.abs((image.getRGB(x, y) & 0xff) - (background & 0xff)) > 64) {
					drawn++;
				}
			}
		}
		assertTrue("the rectangle is in the JPEG", drawn > 100);

		// The SVG document is the shown area, and the rectangle lies inside it as on screen.
		File svg = export(viewer, new FileFilterSVG(), "view-svg");
		DocumentBuilderFactory xml = DocumentBuilderFactory.newInstance();
		xml.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Element root = xml.newDocumentBuilder().parse(svg).getDocumentElement();
		assertEquals("svg", root.getNodeName());
		// The SVG width must equal the JPEG width, so both exports cover the same shown area.
		assertEquals(String.valueOf(image.getWidth()), root.getAttribute("width"));
		// The second rect element in document order is the one checked against the shown area.
		Element rect = (Element) root.getElementsByTagName("rect").item(1);
		// Strips the parent's transform down to digits, commas, dots and minus signs:
		// "translate(12.5,-3)" becomes "12.5,-3", and its first number is the x shift.
		String shift = ((Element) rect.getParentNode()).getAttribute("transform").replaceAll("[^0-9,.-]", "");
		// The rectangle's x in document coordinates is its own x plus the parent's x shift; it
		// must lie between 0 and the width.
		double x = Double.parseDouble(rect.getAttribute("x")) + Double.parseDouble(shift.split(",")[0]);
		assertTrue("the rectangle is inside the SVG document", x > 0 && x < image.getWidth());
	}

	@Test
	public void zoomingWalksThroughTheViewLevelsInOrder() throws Exception {
		Viewer viewer = Viewer.getInstance();
		final List<ViewType> levels = new ArrayList<ViewType>();
		viewer.addViewerListener(new ViewerListener() {
			public void selected(ViewerEvent e) {}
			public void unselected(ViewerEvent e) {}
			public void viewLevelChanged(ViewerEvent e) {
				levels.add(e.getViewType());
			}
		});

		// The viewer opens at the site level; zooming stops at the card level's upper boundary.
		for (int i = 0; i < 60; i++) {
			viewer.zoomIn();
		}
		assertEquals(List.of(ViewType.SHELF_VIEWER, ViewType.CARD_VIEWER), levels);

		levels.clear();
		// One hundred zoom-outs take the view down through shelf and site to network.
		for (int i = 0; i < 100; i++) {
			viewer.zoomOut();
		}
		assertEquals(List.of(ViewType.SHELF_VIEWER, ViewType.SITE_VIEWER, ViewType.NETWORK_VIEWER), levels);

		// Picking a preset in the combo jumps to that level.
		levels.clear();
		// Selecting a preset must fire exactly one level change, to the chosen level.
		viewer.getPresetCombo().setSelectedItem(ViewType.CARD_VIEWER);
		assertEquals(List.of(ViewType.CARD_VIEWER), levels);
	}

	@Test
	public void closingTheOverwriteQuestionKeepsTheExistingFile() throws Exception {
		Viewer viewer = Viewer.getInstance();
		JFrame frame = new JFrame("Viewer");
		windows.add(frame);
		frame.setContentPane(viewer);
		frame.pack();
		frame.setVisible(true);
		File existing = new File(dir.getRoot(), "kept.jpg");
		// The existing file holds a known text, so any overwrite would show in the final
		// comparison.
		Files.writeString(existing.toPath(), "keep");

		chooseExportFile(viewer, new FileFilterJPG(), existing);
		// Closing the question is no consent: the chooser comes back and is cancelled.
		JDialog question = (JDialog) waitFor(() -> dialogTitled("File already exists"));
		// Dispatching WINDOW_CLOSING acts as if the user closed the question's window rather than
		// answering it.
		SwingUtilities.invokeAndWait(() -> question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING)));
		JFileChooser again = (JFileChooser) waitFor(() -> fileChooser());
		SwingUtilities.invokeAndWait(() -> again.cancelSelection());
		// Waits until no chooser is showing; TRUE is returned because waitFor treats null as "not
		// yet".
		waitFor(() -> fileChooser() == null ? Boolean.TRUE : null);

		assertEquals("keep", Files.readString(existing.toPath()));
	}

	@Test
	public void aRotatedShapeLeavesTheObjectsAfterItUnrotated() throws Exception {
		Rectangle turned = new Rectangle("R1", 10, 10, 20, 20);
		turned.rotate(Math.PI / 2);
		// The blue bar is painted after the rotated rectangle, so blue at the sample point means
		// the rotation did not carry over to it.
		assertEquals(Color.BLUE.getRGB(), paintedAfter(turned));
	}

	@Test
	public void aRotatedPathLeavesTheObjectsAfterItUnrotated() throws Exception {
		Path turned = new Path("P1", "M10 10 L30 30");
		turned.rotate(Math.PI / 2);
		assertEquals(Color.BLUE.getRGB(), paintedAfter(turned));
	}

	@Test
	public void aSmallShapeOnACompoundIsTheOneFound() throws Exception {
		Rectangle port = new Rectangle("PORT", 20, 20, 10, 10);
		CompoundObject card = new CompoundObject("CARD", ShapeObject.ShapeType.RECTANGLE, 0, 0, 50, 70);
		VisualCanvas canvas = new VisualCanvas(new ArrayList<VisualObject>(List.of(port, card)), 400, 400);
		// The point (25,25) is expected to hit PORT rather than the CARD compound listed after it.
		assertEquals("PORT", canvas.getVisualObject(25, 25, false, false).getId());
	}

	@Test
	public void settingTheLineSpacingItHasKeepsTheLines() throws Exception {
		TextObject text = new TextObject("T1", 0, 0, "one", "two");
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		text.align(g);
		float second = text.getTextLine(1).getY();
		text.setLineSpacing(text.getLineSpacing());
		text.align(g);
		assertEquals(second, text.getTextLine(1).getY(), 0.001);
	}

	/**
	 * Paints the object and then a blue bar on a canvas at scale 1, and returns the colour in the
	 * middle of the bar.
	 */
	private static int paintedAfter(VisualObject first) throws Exception {
		// A filled blue bar spanning the canvas width; the sample point (300,210) is in the middle
		// of it.
		Rectangle bar = new Rectangle("BAR", 0, 200, 400, 20);
		bar.setFill(true);
		bar.setFillColor(Color.BLUE);
		VisualCanvas canvas = new VisualCanvas(new ArrayList<VisualObject>(List.of(first, bar)), 400, 400);
		// At scale 1 the object coordinates equal image pixels, so the fixed sample point falls
		// inside the bar.
		canvas.setScale(1);
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> canvas.paint(image.getGraphics()));
		return image.getRGB(300, 210);
	}

	/**
	 * Exports through the viewer's own export and answers its file chooser with the filter and name.
	 */
	private File export(Viewer viewer, FileFilter type, String name) throws Exception {
		chooseExportFile(viewer, type, new File(dir.getRoot(), name));
		// The expected extension follows the filter type, since the name is passed without one.
		String extension = (type instanceof FileFilterJPG) ? ".jpg" : ".svg";
		File file = new File(dir.getRoot(), name + extension);
		// Done only when the file has content and the chooser has closed.
		waitFor(() -> (file.length() > 0 && fileChooser() == null) ? file : null);
		return file;
	}

	/**
	 * Opens the viewer's own export and answers its file chooser with the filter and file.
	 */
	private static void chooseExportFile(Viewer viewer, FileFilter type, File file) throws Exception {
		// invokeLater, because printToFile shows the chooser from within this call, and the test
		// thread must stay free to answer it.
		SwingUtilities.invokeLater(() -> viewer.printToFile());
		JFileChooser chooser = (JFileChooser) waitFor(() -> fileChooser());
		SwingUtilities.invokeAndWait(() -> {
			// Filters are matched by class, because the chooser holds its own filter instances; if
			// none matches, the current filter stays.
			for (FileFilter f : chooser.getChoosableFileFilters()) {
				if (f.getClass() == type.getClass()) {
					chooser.setFileFilter(f);
				}
			}
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/**
	 * Returns the first JFileChooser found in any showing window, or null when none is up.
	 */
	private static Component fileChooser() {
		for (Window w : Window.getWindows()) {
			if (w.isShowing()) {
				Component c = find(w, JFileChooser.class);
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}

	private static JDialog dialogTitled(String title) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof JDialog && title.equals(((JDialog) w).getTitle())) {
				return (JDialog) w;
			}
		}
		return null;
	}

	private static Frame frameTitled(String title) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && title.equals(f.getTitle())) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Depth-first search over the children only (not c itself), returning the first component of
	 * the type.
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

	/**
	 * Lets a probe throw a checked exception, which Supplier cannot.
	 */
	private interface Probe {
		Object get() throws Exception;
	}

	/**
	 * Polls up to 100 times, 100 ms apart, about ten seconds in all, and returns the first
	 * non-null result.
	 */
	private static Object waitFor(Probe probe) throws Exception {
		for (int i = 0; i < 100; i++) {
			Object found = probe.get();
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}
}
