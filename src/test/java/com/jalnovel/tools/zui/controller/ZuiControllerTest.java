/*
 * Drives the zoomable-interface library through its public controller in four JUnit tests. The
 * first builds a one-view controller inside a frame on the Swing event thread, then adds,
 * connects, zooms and pans two elements, raises an alarm bubble and writes the canvas to a
 * temporary SVG file. That file is parsed only after the event-thread work returns. The other
 * tests check three rules: a view matrix with an empty cell is rejected, status-returning wrappers
 * report failures as a status instead of throwing, and a group's type set through its attributes
 * also shows on its id. Every test disposes the controller it created in a finally block.
 */
package com.jalnovel.tools.zui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalnovel.tools.zui.controller.alarm.SafeZuiAlarmImpl;
import com.jalnovel.tools.zui.data.GroupAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.SVGGen;
import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.engine.alarms.ZuiAlarmBubble;
import com.jalnovel.tools.zui.hmi.common.MacroElement;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId.GroupType;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The library's API as ZuiExample runs it, and the rules under it: the view-matrix
 * validation of ZuiFactory and the Safe* wrappers that turn exceptions into a status.
 */
public class ZuiControllerTest {

	@Test
	public void modulesAreConnectedZoomedShowAnAlarmBubbleAndExportToSvg() throws Exception {
		// The file is made here, outside the event-thread lambda, so the parsing after
		// invokeAndWait can reach it; deleteOnExit removes it only when the JVM ends.
		final File svg = File.createTempFile("zui", ".svg");
		svg.deleteOnExit();
		// invokeAndWait reports anything thrown inside the lambda to this thread, so an
		// AssertionError raised on the event thread still fails the test.
		SwingUtilities.invokeAndWait(() -> {
			ViewType view = new ViewType("NETWORK");
			// A matrix of one row and one column with its single cell filled at 0,0, which is the
			// smallest layout createZuiController accepts.
			ZuiFactory factory = new ZuiFactory(1, 1);
			factory.addViewType(view, 0, 0);
			ZuiControllerI controller = factory.createZuiController();
			JFrame frame = new JFrame();
			try {
				frame.getContentPane().add(controller.getViewerPanel());
				frame.pack();
				// The fixed 1000 by 750 size after pack matches the offscreen image painted later,
				// so the viewer and the image share one size.
				frame.setSize(1000, 750);
				frame.validate();

				ZuiModuleI modules = controller.getZuiModuleI();
				MacroElement a = new MacroElement(view, new String[] { "A" });
				MacroElement b = new MacroElement(view, new String[] { "B" });
				a.setCoordinate(new Coordinate(200, 600));
				b.setCoordinate(new Coordinate(900, 200));
				modules.add(view, a);
				modules.add(view, b);
				// connect gives null when no connection is made, so a non-null result is taken as
				// success.
				assertTrue(modules.connect(ZuiModuleI.ConnectionType.GENERIC, a.getId(), b.getId()) != null);
				// The focus is set before refreshView so that the refresh works on element B.
				controller.setFocusModuleId(b.getId());
				assertTrue(controller.refreshView().isSuccess());

				// getViewerPanel is cast to Viewer here and again below, to reach the inner canvas
				// whose zoom the assertions read.
				VisualCanvas canvas = ((Viewer) controller.getViewerPanel()).getInnerCanvas();
				// the macro element is drawn at its natural 74 pixels at the view's preferred zoom
				assertEquals(74, a.getSubComponent(null).getWidth() * view.getPreferredZoom(), 0.01);
				// Recentering first gives the zoom a known starting point before it is checked.
				assertTrue(controller.getZuiMovementI().recenter().isSuccess());
				assertTrue(controller.getZuiMovementI().zoomIn(2).isSuccess());
				// Pins the zoom after zoomIn(2) at exactly 1.44 times the view's preferred zoom,
				// so a change to the zoom step size breaks this line.
				assertEquals(view.getPreferredZoom() * 1.44, canvas.getZoom(), 1e-6);
				assertTrue(controller.getZuiMovementI().panLeft(30).isSuccess());

				assertTrue(controller.getZuiAlarmI().setAlarmCount(a.getId(),
						new AlarmCount(0, 2, 1, 0, Orientation.NORTH_EAST)).isSuccess());
				Viewer viewer = (Viewer) controller.getViewerPanel();
				// Paints once into an offscreen image; the bubble count is taken from the
				// component tree after this paint.
				viewer.paint(new BufferedImage(1000, 750, BufferedImage.TYPE_INT_RGB).getGraphics());
				assertEquals(1, countBubbles(viewer));

				// The SVG is written while the canvas is still live, before the finally block
				// disposes the controller.
				new SVGGen().printCanvas(canvas, svg.getPath());
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so any failure in the steps above is
				// rethrown as an AssertionError.
				throw new AssertionError(e);
			} finally {
				controller.dispose();
				frame.dispose();
			}
		});
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Turns off loading of an external DTD, so parsing does not try to fetch a DTD the SVG may
		// declare.
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = dbf.newDocumentBuilder().parse(svg);
		assertEquals("svg", doc.getDocumentElement().getTagName());
		assertTrue(doc.getDocumentElement().getAttribute("width").length() > 0);
		assertTrue(doc.getElementsByTagName("line").getLength() > 0);
		// More than one rect element is required; a single rect would not be enough.
		assertTrue(doc.getElementsByTagName("rect").getLength() > 1);
	}

	/**
	 * Counts the bubbles depth-first through the AWT tree: the component itself counts 1 if it is
	 * a bubble, plus the count of every descendant, so a bubble nested in another bubble is
	 * counted twice.
	 */
	private static int countBubbles(Component component) {
		int count = component instanceof ZuiAlarmBubble ? 1 : 0;
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				count += countBubbles(child);
			}
		}
		return count;
	}

	@Test
	public void viewMatrixMustBeCompleteAndGivesEachViewTheZoomRangeBelowTheOneUnderIt() {
		// Two rows and one column, but only row 0 is filled, so cell 1,0 is empty.
		ZuiFactory gappy = new ZuiFactory(2, 1);
		gappy.addViewType(new ViewType("SITE"), 0, 0);
		try {
			gappy.createZuiController();
			fail("a matrix with an empty cell was accepted");
		} catch (IllegalStateException expected) {
			// The expected message text is matched exactly, including the missing space before the
			// column number.
			assertTrue(expected.getMessage().contains("Row: 1 Column:0"));
		}

		ViewType site = new ViewType("SITE");
		ViewType card = new ViewType("CARD");
		ZuiFactory factory = new ZuiFactory(2, 1);
		factory.addViewType(site, 0, 0);
		factory.addViewType(card, 1, 0);
		// The zoom bounds are read only after createZuiController, because the assertions below
		// check the values the controller leaves on each view.
		ZuiControllerI controller = factory.createZuiController();
		try {
			for (ViewType type : new ViewType[] { site, card }) {
				assertTrue(type.getLowerZoomBound() < type.getPreferredZoom());
				assertTrue(type.getPreferredZoom() < type.getUpperZoomBound());
			}
			// The card view, in row 1, tops out at zoom 1.0, and its lower bound equals the site
			// view's upper bound, so the two ranges meet without a gap.
			assertEquals(1.0, card.getUpperZoomBound(), 1e-6);
			assertEquals(card.getLowerZoomBound(), site.getUpperZoomBound(), 1e-6);
		} finally {
			controller.dispose();
		}
	}

	@Test
	public void safeWrappersReturnAStatusInsteadOfThrowing() throws Exception {
		ViewType view = new ViewType("NETWORK");
		ZuiFactory factory = new ZuiFactory(1, 1);
		factory.addViewType(view, 0, 0);
		ZuiControllerI controller = factory.createZuiController();
		try {
			ZuiAlarmI alarms = controller.getZuiAlarmI();
			// An id for a module that was never added, so the lookups below have no target.
			GenericModuleId unknown = new GenericModuleId(new String[] { "MacroElement", "nowhere" });
			AlarmCount count = new AlarmCount(1, 0, 0, 0, Orientation.NORTH);
			// getMessage here returns a StatusType: an unknown target and a null id give two
			// different failure kinds.
			assertEquals(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND, alarms.setAlarmCount(unknown, count).getMessage());
			assertEquals(StatusType.OPERATION_FAILED_INVALID_INPUT, alarms.setAlarmCount(null, count).getMessage());
			assertNull(alarms.getTotalAlarmCount(unknown));
		} finally {
			controller.dispose();
		}

		// A dynamic proxy in which every method throws IllegalStateException, so the wrapper's
		// catch path is the only path taken.
		ZuiAlarmI broken = (ZuiAlarmI) Proxy.newProxyInstance(ZuiAlarmI.class.getClassLoader(),
				new Class<?>[] { ZuiAlarmI.class }, (proxy, method, args) -> {
					throw new IllegalStateException("broken");
				});
		ZuiAlarmI safe = new SafeZuiAlarmImpl(broken);
		assertEquals(StatusType.OPERATION_FAILED, safe.clearAllAlarms().getMessage());
		// A boolean query that fails is reported as false.
		assertEquals(false, safe.isAlarmDisplayed());
	}

	@Test
	public void newGroupAttributesGiveTheGroupIdTheirType() {
		ViewType view = new ViewType("NETWORK");
		ZuiFactory factory = new ZuiFactory(1, 1);
		factory.addViewType(view, 0, 0);
		ZuiControllerI controller = factory.createZuiController();
		try {
			MacroElement a = new MacroElement(view, new String[] { "A" });
			controller.getZuiModuleI().add(view, a);
			ZuiGroupI groups = controller.getZuiGroupI();
			// Groups the single element as an OUTLINE group; the test then retypes that group
			// through its attributes.
			GroupModuleId group = groups.group(view, GroupType.OUTLINE, a.getId());
			GroupAttributes attributes = groups.getGroupAttributes(group);
			attributes.setGroupType(GroupType.REGION);
			assertTrue(groups.setGroupAttributes(group, attributes).isSuccess());
			// The group id object held by the test must itself report the new type after
			// setGroupAttributes, not only the attributes read back.
			assertEquals(GroupType.REGION, group.getGroupType());
			assertEquals(GroupType.REGION, groups.getGroupAttributes(group).getGroupType());
		} finally {
			controller.dispose();
		}
	}
}
