/*
 * A tabbed pane whose tabs can be moved into their own CraftFrame windows and put back when that
 * window is closed. The constructor fixes scroll layout and a chosen UI delegate. detachTab
 * removes a tab, records component to frame in detachedTabs, and adds a window listener that
 * reinserts the tab on closing. The fire methods store overTabIndex before notifying listeners
 * registered by interface type, so listeners read the tab index through getOverTabIndex.
 */
package craft.base.fwk.gui.tab;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.gui.CraftFrame;
import craft.base.fwk.util.table.BasicTable;
import craft.base.fwk.util.url.JURLComboBox;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.text.JTextComponent;

public class DetachTab extends JTabbedPane {
	// The tab over which the mouse is currently hovering.
	private  int overTabIndex = -1;
	/**
	 * Starts at -1 and is only changed through the protected setter.
	 */
	private int dragTabIndex = -1;
	private DetachTabUI paneUI;

	/**
	 * Maps each detached tab component to the frame holding it; entries are added in detachTab and
	 * dropped when the frame closes or the tab is removed.
	 */
	private Hashtable detachedTabs = new Hashtable();
	private CraftContainer craftContainer = null;

	public DetachTab(boolean enhancedUI, CraftContainer craftContainer) {
		// Calls super directly because this class overrides setTabLayoutPolicy, setTabPlacement
		// and setUI as no-ops, so the layout and delegate set here cannot be replaced later.
		super.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		if (enhancedUI)
		{
			paneUI = new ETabPane();
		}
		else {
			paneUI = new DetachTabUI();
		}
		
		super.setUI(paneUI);
		this.craftContainer = craftContainer;
	}

	protected void setDragTabIndex(int dragTabIndex) {
		this.dragTabIndex = dragTabIndex;
	}

	public int getDragTabIndex() {
		return this.dragTabIndex;
	}

	public int getOverTabIndex() {
		return this.overTabIndex;
	}
	
	public boolean isCloseEnabled() {
		return paneUI.isCloseEnabled();
	}
	
	public boolean isMaxEnabled() {
		return paneUI.isMaxEnabled();
	}

	/**
	 * Ignored so callers cannot change the scroll layout chosen in the constructor; the two
	 * setters below are ignored the same way.
	 */
	public void setTabLayoutPolicy(int tabLayoutPolicy) {}

	public void setTabPlacement(int tabPlacement) {}

	public void setUI(TabbedPaneUI ui) {}

	public void setCloseIcon(boolean enabled) {
		paneUI.setCloseIcon(enabled);
	}

	public void setMaxIcon(boolean enabled) {
		paneUI.setMaxIcon(enabled);
	}

	public String detachTab(int tabIndex, Image iconImage, String title, JMenuBar menuBar) {
		// For an out-of-range index nothing is detached and the empty string is returned instead
		// of a title.
		if (tabIndex < 0 || tabIndex >= getTabCount()) {
			return "";
		}

		final CraftFrame frame = new CraftFrame();
		Window parentFrame = SwingUtilities.windowForComponent(this);
		final int tabIndex1 = tabIndex;
		final JComponent c = (JComponent) getComponentAt(tabIndex);
		final Icon icon = getIconAt(tabIndex);
		final String tabTitle = getTitleAt(tabIndex);
		String tempTabTitle = tabTitle;
		String pmInstanceNumber = "";
		// Example: tab "PM Log (2)" with title "App - v1" gives pmInstanceNumber "(2)",
		// tempTabTitle "PM Log " and frame title "App - PM Log  - v1 (2)"; a title without a
		// hyphen gives title + " - " + tab name.
		if (tempTabTitle.indexOf("PM") != -1 && tempTabTitle.indexOf("(") != -1) {
			pmInstanceNumber =  tempTabTitle.substring(tempTabTitle.indexOf("("));
			tempTabTitle = tempTabTitle.substring(0, tempTabTitle.indexOf("("));
		}
		String detachedTitle = title;
		if (title != null && title.indexOf("-") != -1) {
			detachedTitle = title.substring(0,title.lastIndexOf("-")-1) + " - " + tempTabTitle + " " + title.substring(title.lastIndexOf("-")) + " " + pmInstanceNumber;
		}
		else {
			detachedTitle = title + " - " + tempTabTitle;
		}
		final String toolTip = getToolTipTextAt(tabIndex);
		final Border border = c.getBorder();

		// This must come before the put below, because the removeTabAt override drops the
		// component's map entry and would erase the new mapping.
		removeTabAt(tabIndex);
		// Setting the current size as the preferred size makes pack() size the frame to match the
		// tab as it looked in the pane.
		c.setPreferredSize(c.getSize());
		if (iconImage != null)
			frame.setIconImage(iconImage);
		if (title != null)
			frame.setTitle(detachedTitle);
		else
			frame.setTitle(tabTitle);
		if (menuBar != null)
			frame.setJMenuBar(menuBar);
		frame.getContentPane().add(c);

		// Places the new window 30 pixels right and 60 down from the window holding the pane.
		int newX = parentFrame.getLocation().x + 30;
		int newY = parentFrame.getLocation().y + 60;
		frame.setLocation(newX, newY);
		
		frame.pack();

		
		detachedTabs.put(c, frame);

		frame.addComponentListener(craftContainer);
		// Listen for when the tab returns to the tabbed pane.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				frame.dispose();
				// Math.min keeps the index in range if tabs were removed while this one was away;
				// the original icon, tooltip and border come back and the tab is selected.
				insertTab(tabTitle, icon, c, toolTip, Math.min(tabIndex1, getTabCount()));
				c.setBorder(border);
				setSelectedComponent(c);
				detachedTabs.remove(c);
			}
		});

		// Bring the frame back to front if it loses focus right after gaining it.
		WindowFocusListener windowFocusListener = new WindowFocusListener() {
			// start stays 0 until focus is first gained, so a loss before any gain yields a large
			// elapsed time and no toFront.
			long start;
			long end;

			public void windowGainedFocus(WindowEvent e) {
				start = System.currentTimeMillis();
			} 

			public void windowLostFocus(WindowEvent e) {
				end = System.currentTimeMillis();
				long elapsed = end - start;
				if (elapsed < 100) {
					frame.toFront();
				}
				// The listener removes itself on its first focus loss, so the 100 ms check runs
				// only once per detach.
				frame.removeWindowFocusListener(this);
			}  
		};

		frame.addWindowFocusListener(windowFocusListener);

		frame.setVisible(true);
		frame.toFront();    
		
		// The focus owner is read after the frame is shown; only text, table and URL combo
		// components are passed to the frame.
		Component focusComp = craftContainer.getFocusOwner();
		if( focusComp instanceof JTextComponent ||
			focusComp instanceof BasicTable || 
			focusComp instanceof JURLComboBox) {
			
			frame.setLastFocusContainer(focusComp);
		}
		

		// Returns the unmodified tab title, not the composed frame title.
		return tabTitle;
	}

	public boolean isDetached(Component component) {
		if (detachedTabs.containsKey(component)) {
			return true;
		}
		return false;
	}

	/**
	 * Shows and raises the frame of a detached component; a component not in the map is ignored.
	 */
	public void setDetachedTab(Component component) {
		if (detachedTabs.containsKey(component)) {
			JFrame frame = (JFrame) detachedTabs.get(component);
			frame.setVisible(true);
			frame.toFront();
		}
	}

	public void removeTabAt(int index) {
		Component component = getComponentAt(index);
		if (component != null) {
			if (detachedTabs.containsKey(component)) {
				detachedTabs.remove(component);
			}
		}
		// The lookup above has to happen first, since getComponentAt needs the tab still present.
		super.removeTabAt(index);
	}

	/**
	 * dispose does not fire windowClosing, so the tabs of these frames are not put back and their
	 * map entries remain.
	 */
	public void disposeAllDetached() {
		if (detachedTabs != null) {
			for (Iterator iDetached = detachedTabs.values().iterator(); iDetached.hasNext(); ) {
				((JFrame)iDetached.next()).dispose();
			}	
		}
	}
	/*-----------------------------start CLOSE LISTENER -----------------------*/

	public synchronized void addCloseListener(CloseTabListen l)
	{
		// listenerList is the EventListenerList inherited from JComponent; getListeners in the
		// fire methods returns those stored under the matching class key.
		listenerList.add(CloseTabListen.class, l);
	}

	public synchronized void addMaxListener(PopTabListen l)
	{
		listenerList.add(PopTabListen.class, l);
	}

	/* Listeners for Double Clicks */
	public synchronized void addDoubleClickListener(DbleClickListen l) {
		listenerList.add(DbleClickListen.class, l);
	}

	public synchronized void addPopupOutsideListener(DrgWindListen l){
		listenerList.add(DrgWindListen.class, l);
	}

	public synchronized void removeCloseListener(CloseTabListen l)
	{
		listenerList.remove(CloseTabListen.class, l);
	}

	public synchronized void removeMaxListener(PopTabListen l)
	{
		listenerList.remove(PopTabListen.class, l);
	}

	/* Listeners for Double Clicks */
	public synchronized void removeDoubleClickListener(DbleClickListen l) {
		listenerList.remove(DbleClickListen.class, l);
	}

	public synchronized void removePopupOutsideListener(DrgWindListen l){
		listenerList.remove(DrgWindListen.class, l);
	}

	public void fireCloseTabEvent(MouseEvent e, int i) {
		// The index is stored first because listeners receive only the mouse event and must read
		// the tab through getOverTabIndex.
		overTabIndex = i;
		EventListener[] listeners = getListeners(CloseTabListen.class);
		for (int a = 0; a < listeners.length; a++) {
			((CloseTabListen)listeners[a]).closeOperation(e);
		}
	}

	public void fireMaxTabEvent(MouseEvent e, int i) {
		overTabIndex = i;
		EventListener[] listeners = getListeners(PopTabListen.class);
		for (int a = 0; a < listeners.length; a++) {
			((PopTabListen)listeners[a]).maxOperation(e);
		}
	}

	public void fireDoubleClickTabEvent(MouseEvent e, int i) {
		overTabIndex = i;    	
		EventListener[] listeners = getListeners(DbleClickListen.class);
		for (int a = 0; a < listeners.length; a++) {
			((DbleClickListen)listeners[a]).doubleClickOperation(e);
		}
	}

	public void firePopupOutsideTabEvent(MouseEvent e){
		// -1 marks that this event belongs to no tab.
		overTabIndex = -1;    	
		EventListener[] listeners = getListeners(DrgWindListen.class);
		for (int a = 0; a < listeners.length; a++) {
			((DrgWindListen)listeners[a]).popupOutsideOperation(e);
		}
	}
}
