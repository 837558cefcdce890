package craft.base.fwk.gui.tab;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tab UI of a DetachTab: each tab carries a detach icon and a close icon to the right of its
 * title. A click on the close icon, a click on the detach icon, a double click on a tab and a tab
 * dragged and dropped outside the pane are passed to the DetachTab as its close, max, double click
 * and popup-outside events.
 */
public class DetachTabUI extends BasicTabbedPaneUI {

	/**
	 * Side of the square each icon is drawn in.
	 */
	protected static final int ICON_SIZE = 9;

	/**
	 * Space left of each icon, and right of the last one.
	 */
	protected static final int ICON_GAP = 4;

	/**
	 * Both icons start shown; the tab width, the icon rects and the painting all read these flags,
	 * so hiding one frees its space.
	 */
	private boolean closeEnabled = true;
	private boolean maxEnabled = true;

	/**
	 * Tab whose close or detach icon is under the mouse, -1 for none.
	 */
	protected int rolloverTab = -1;
	/**
	 * Which icon of rolloverTab is under the mouse; only that icon on that tab is highlighted.
	 */
	protected boolean rolloverClose = false;
	protected boolean rolloverMax = false;

	private DetachMouseHandler detachHandler = null;

	/**
	 * Component the tab handler is also listening to: in the scroll layout the tabs lie on a panel
	 * inside a viewport, which takes the mouse events over the tabs.
	 */
	private Component tabArea = null;

	public boolean isCloseEnabled() {
		return closeEnabled;
	}

	public boolean isMaxEnabled() {
		return maxEnabled;
	}

	/**
	 * Shows or hides the close icon on every tab.
	 */
	public void setCloseIcon(boolean enabled) {
		closeEnabled = enabled;
		// Revalidate is needed because tab widths depend on the number of icons shown.
		refreshTabs();
	}

	/**
	 * Shows or hides the detach icon on every tab.
	 */
	public void setMaxIcon(boolean enabled) {
		maxEnabled = enabled;
		refreshTabs();
	}

	private void refreshTabs() {
		// Null before the UI is installed, when there is nothing to lay out.
		if (tabPane != null) {
			tabPane.revalidate();
			tabPane.repaint();
		}
	}

	protected void installListeners() {
		super.installListeners();
		// A new handler on each install, so uninstallListeners removes exactly the listeners added
		// here.
		detachHandler = new DetachMouseHandler();
		tabPane.addMouseListener(detachHandler);
		tabPane.addMouseMotionListener(detachHandler);
		// The scroll layout puts the tabs on a panel inside a viewport child of the pane.
		for (int i = 0; i < tabPane.getComponentCount(); i++) {
			Component child = tabPane.getComponent(i);
			// A viewport with no view at install time is skipped, and its later view gets no
			// listener.
			if (child instanceof JViewport && ((JViewport) child).getView() != null) {
				tabArea = ((JViewport) child).getView();
				tabArea.addMouseListener(detachHandler);
				tabArea.addMouseMotionListener(detachHandler);
			}
		}
	}

	protected void uninstallListeners() {
		// Null when listeners were never installed or are already removed, so a second uninstall
		// does nothing extra.
		if (detachHandler != null) {
			tabPane.removeMouseListener(detachHandler);
			tabPane.removeMouseMotionListener(detachHandler);
			if (tabArea != null) {
				tabArea.removeMouseListener(detachHandler);
				tabArea.removeMouseMotionListener(detachHandler);
				tabArea = null;
			}
			detachHandler = null;
		}
		// The detach handler is removed before the base listeners, the reverse of the install
		// order.
		super.uninstallListeners();
	}

	/**
	 * Width of the icons drawn on a tab, gaps included.
	 */
	protected int getIconsWidth() {
		// Both icons: 2 * (9 + 4) + 4 = 30 pixels; one icon: 13 + 4 = 17; none: 0, so the tab
		// keeps its plain width.
		int count = (closeEnabled ? 1 : 0) + (maxEnabled ? 1 : 0);
		return (count == 0) ? 0 : count * (ICON_SIZE + ICON_GAP) + ICON_GAP;
	}

	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		// Widened by the icon width so the title does not run under the icons.
		return super.calculateTabWidth(tabPlacement, tabIndex, metrics) + getIconsWidth();
	}

	/**
	 * Lays out the title and tab icon in the part of the tab left of the close and detach icons.
	 */
	protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title,
			Icon icon, Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		Rectangle labelRect = new Rectangle(tabRect);
		// With both icons a tab 100 wide leaves 70 for its title and tab icon.
		labelRect.width -= getIconsWidth();
		super.layoutLabel(tabPlacement, metrics, tabIndex, title, icon, labelRect, iconRect, textRect, isSelected);
	}

	/**
	 * Where the close icon sits in a tab of the given bounds, or null when it is hidden.
	 */
	protected Rectangle getCloseIconRect(Rectangle tabRect) {
		if (!closeEnabled) {
			return null;
		}
		// Inset by ICON_GAP from the right and centred: a tab at x 0, width 100, height 20 gives
		// the icon at x 87, y 5.
		return new Rectangle(tabRect.x + tabRect.width - ICON_GAP - ICON_SIZE,
				tabRect.y + (tabRect.height - ICON_SIZE) / 2, ICON_SIZE, ICON_SIZE);
	}

	/**
	 * Where the detach icon sits in a tab of the given bounds, or null when it is hidden. It is
	 * left of the close icon when both are shown.
	 */
	protected Rectangle getMaxIconRect(Rectangle tabRect) {
		if (!maxEnabled) {
			return null;
		}
		int right = tabRect.x + tabRect.width - ICON_GAP;
		if (closeEnabled) {
			// With both shown, right = 100 - 4 - 13 = 83, so the detach icon starts at x 74, one
			// gap left of the close icon at 87.
			right -= ICON_SIZE + ICON_GAP;
		}
		return new Rectangle(right - ICON_SIZE, tabRect.y + (tabRect.height - ICON_SIZE) / 2,
				ICON_SIZE, ICON_SIZE);
	}

	protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex,
			Rectangle iconRect, Rectangle textRect) {
		// Icons are drawn after the base tab so they lie on top of its background and border.
		super.paintTab(g, tabPlacement, rects, tabIndex, iconRect, textRect);
		Rectangle tabRect = rects[tabIndex];
		// Only the tab under the mouse can show a highlighted icon.
		boolean rollover = (tabIndex == rolloverTab);
		Rectangle maxRect = getMaxIconRect(tabRect);
		if (maxRect != null) {
			paintMaxIcon(g, maxRect, rollover && rolloverMax);
		}
		Rectangle closeRect = getCloseIconRect(tabRect);
		if (closeRect != null) {
			paintCloseIcon(g, closeRect, rollover && rolloverClose);
		}
	}

	/**
	 * Draws the close icon, a cross.
	 */
	protected void paintCloseIcon(Graphics g, Rectangle r, boolean rollover) {
		g.setColor(rollover ? Color.red.darker() : Color.darkGray);
		// Each diagonal is drawn twice, one pixel apart, so the cross is two pixels thick.
		g.drawLine(r.x + 1, r.y + 1, r.x + r.width - 2, r.y + r.height - 2);
		g.drawLine(r.x + 2, r.y + 1, r.x + r.width - 1, r.y + r.height - 2);
		g.drawLine(r.x + r.width - 2, r.y + 1, r.x + 1, r.y + r.height - 2);
		g.drawLine(r.x + r.width - 1, r.y + 1, r.x + 2, r.y + r.height - 2);
	}

	/**
	 * Draws the detach icon, a window with a title bar.
	 */
	protected void paintMaxIcon(Graphics g, Rectangle r, boolean rollover) {
		g.setColor(rollover ? Color.blue.darker() : Color.darkGray);
		g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		// The line just below the top edge doubles it into a title bar.
		g.drawLine(r.x, r.y + 1, r.x + r.width - 1, r.y + 1);
	}

	/**
	 * Turns a mouse event into a point in the coordinates of the tabbed pane, whichever component
	 * received it.
	 */
	private Point toPanePoint(MouseEvent e) {
		// The handler listens on both the pane and the scroll layout's tab panel, so points must
		// be brought to one coordinate system before tabForCoordinate and getTabBounds.
		return SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), tabPane);
	}

	/**
	 * Passes clicks on the tab icons, double clicks and tabs dropped outside the pane to the
	 * DetachTab.
	 */
	private class DetachMouseHandler extends MouseAdapter {

		private int pressedTab = -1;
		private boolean dragged = false;

		public void mousePressed(MouseEvent e) {
			Point p = toPanePoint(e);
			// -1 when the press is not on a tab; then no drag is tracked.
			pressedTab = tabForCoordinate(tabPane, p.x, p.y);
			dragged = false;
		}

		public void mouseDragged(MouseEvent e) {
			// Drags that start off a tab are ignored.
			if (pressedTab >= 0) {
				dragged = true;
			}
		}

		public void mouseReleased(MouseEvent e) {
			Point p = toPanePoint(e);
			// A tab dropped outside the pane is to be shown in its own frame.
			if (dragged && pressedTab >= 0 && pressedTab < tabPane.getTabCount()
					&& !tabPane.contains(p) && tabPane instanceof DetachTab) {
				DetachTab detachTab = (DetachTab) tabPane;
				// The drag index is set only while the event is fired and is back to -1
				// afterwards.
				detachTab.setDragTabIndex(pressedTab);
				detachTab.firePopupOutsideTabEvent(e);
				detachTab.setDragTabIndex(-1);
			}
			// Reset on every release so the next press starts a new drag.
			pressedTab = -1;
			dragged = false;
		}

		public void mouseClicked(MouseEvent e) {
			// Only left clicks count, and only on a DetachTab, which has the fire methods.
			if (!(tabPane instanceof DetachTab) || !SwingUtilities.isLeftMouseButton(e)) {
				return;
			}
			DetachTab detachTab = (DetachTab) tabPane;
			Point p = toPanePoint(e);
			int tab = tabForCoordinate(tabPane, p.x, p.y);
			// A click on the tab row outside every tab does nothing.
			if (tab < 0) {
				return;
			}
			Rectangle tabRect = getTabBounds(tabPane, tab);
			Rectangle closeRect = getCloseIconRect(tabRect);
			Rectangle maxRect = getMaxIconRect(tabRect);
			// The rollover is cleared before firing, so no highlight stays behind if the tab is
			// closed and another tab takes its index.
			if (closeRect != null && closeRect.contains(p)) {
				rolloverTab = -1;
				detachTab.fireCloseTabEvent(e, tab);
			}
			else if (maxRect != null && maxRect.contains(p)) {
				rolloverTab = -1;
				detachTab.fireMaxTabEvent(e, tab);
			}
			else if (e.getClickCount() == 2) {
				detachTab.fireDoubleClickTabEvent(e, tab);
			}
		}

		public void mouseMoved(MouseEvent e) {
			Point p = toPanePoint(e);
			int tab = tabForCoordinate(tabPane, p.x, p.y);
			boolean overClose = false;
			boolean overMax = false;
			if (tab >= 0) {
				Rectangle tabRect = getTabBounds(tabPane, tab);
				Rectangle closeRect = getCloseIconRect(tabRect);
				Rectangle maxRect = getMaxIconRect(tabRect);
				overClose = (closeRect != null && closeRect.contains(p));
				overMax = (maxRect != null && maxRect.contains(p));
			}
			// Repaint only on a change, since mouseMoved fires for every small move.
			if (tab != rolloverTab || overClose != rolloverClose || overMax != rolloverMax) {
				rolloverTab = tab;
				rolloverClose = overClose;
				rolloverMax = overMax;
				tabPane.repaint();
			}
		}

		public void mouseExited(MouseEvent e) {
			// rolloverClose and rolloverMax may stay set, but nothing is highlighted without a
			// rollover tab.
			if (rolloverTab != -1) {
				rolloverTab = -1;
				tabPane.repaint();
			}
		}
	}
}
