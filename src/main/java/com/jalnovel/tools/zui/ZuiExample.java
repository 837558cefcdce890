package com.jalnovel.tools.zui;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.ZuiFactory;
import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.controller.ZuiMovementI;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.SVGGen;
import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.hmi.common.MacroElement;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A short walk through the library's API: a ZuiFactory with a one-cell view matrix creates the
 * controller, three macro elements are added and connected, the view is zoomed and panned, an
 * alarm count set on one element shows as a bubble, and the canvas is exported to an SVG file.
 * <p>
 * Usage: {@code ZuiExample [file.svg]} (default zui-example.svg). The window stays open until it
 * is closed.
 */
public class ZuiExample {

	public static void main(String[] args) throws Exception {
		// The default name is relative, so the file is written to the working directory.
		final String svgFile = args.length > 0 ? args[0] : "zui-example.svg";
		// invokeAndWait runs the whole example on the Swing event thread, where components must be
		// created and changed, and main waits until it is done.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					runExample(svgFile);
				} catch (Exception e) {
					// Runnable.run cannot throw checked exceptions, so they are wrapped here, and
					// invokeAndWait hands the failure back to main as an
					// InvocationTargetException.
					throw new IllegalStateException(e);
				}
			}
		});
	}

	private static void runExample(String svgFile) throws Exception {
		// The view matrix: one view, one cell. The factory validates it and gives the view its
		// zoom bounds.
		ViewType network = new ViewType("NETWORK");
		ZuiFactory factory = new ZuiFactory(1, 1);
		factory.addViewType(network, 0, 0);
		ZuiControllerI controller = factory.createZuiController();

		JFrame frame = new JFrame("ZUI example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(controller.getViewerPanel());
		frame.setSize(1000, 750);
		frame.setVisible(true);

		// Modules: three macro elements placed on the view and joined by connections.
		ZuiModuleI modules = controller.getZuiModuleI();
		MacroElement siteA = new MacroElement(network, new String[] { "SiteA" });
		MacroElement siteB = new MacroElement(network, new String[] { "SiteB" });
		MacroElement siteC = new MacroElement(network, new String[] { "SiteC" });
		siteA.setCoordinate(new Coordinate(200, 700));
		siteB.setCoordinate(new Coordinate(900, 200));
		siteC.setCoordinate(new Coordinate(1600, 700));
		print("add SiteA", modules.add(network, siteA));
		print("add SiteB", modules.add(network, siteB));
		print("add SiteC", modules.add(network, siteC));

		ConnectionModuleId ab = modules.connect(ZuiModuleI.ConnectionType.GENERIC, siteA.getId(), siteB.getId());
		ConnectionModuleId bc = modules.connect(ZuiModuleI.ConnectionType.GENERIC, siteB.getId(), siteC.getId());
		System.out.println("connected: " + ab + ", " + bc);
		ConnectionAttributes attributes = modules.getConnectionAttributes(ab);
		attributes.setCenterText("A-B");
		print("label A-B", modules.setConnectionAttributes(ab, attributes));

		print("focus SiteB", controller.setFocusModuleId(siteB.getId()));
		print("refresh", controller.refreshView());

		// Movement: center on the focus module, zoom in two steps and out one, pan a little.
		ZuiMovementI movement = controller.getZuiMovementI();
		print("recenter", movement.recenter());
		print("zoom in 2", movement.zoomIn(2));
		print("zoom out 1", movement.zoomOut(1));
		print("pan up 40", movement.panUp(40));
		print("pan left 60", movement.panLeft(60));

		// Alarms: 1 critical, 2 major and 3 warnings on SiteA; the bubble shows the most severe.
		print("alarms on SiteA", controller.getZuiAlarmI().setAlarmCount(siteA.getId(),
				new AlarmCount(1, 2, 0, 3, Orientation.NORTH_EAST)));
		AlarmCount.AlarmInfo highest = controller.getZuiAlarmI().getDeltaAlarmCount(siteA.getId()).getHighestAlarmInfo();
		System.out.println("bubble on SiteA: " + highest.count + " " + highest.shortName);
		controller.getViewerPanel().repaint();

		// Export: the canvas as it is on screen, as SVG.
		Viewer viewer = (Viewer) controller.getViewerPanel();
		// When the canvas paints into an SVGGraphics2D, it sizes the SVG to the area shown on
		// screen, so the file matches the window after the pans and zooms above.
		new SVGGen().printCanvas(viewer.getInnerCanvas(), svgFile);
		System.out.println("zoom " + viewer.getInnerCanvas().getZoom() + ", SVG written to " + svgFile);
	}

	private static void print(String step, ZuiStatus status) {
		// A null status throws a NullPointerException here.
		System.out.println(step + ": " + status.getMessage());
	}
}
