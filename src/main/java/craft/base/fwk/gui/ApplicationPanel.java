/*
 * Hosts applications as tabs in a single detachable tabbed pane that fills this panel through a
 * one-cell grid. The panel registers itself as the pane's popup-outside, maximize, close and
 * double-click listener. Double-click, maximize and popup-outside all go through detachOperation,
 * which moves a tab into its own window with a fresh menu bar. Closing a tab unloads the
 * application from the container's selected tree node, destroys it and removes the tab.
 * setApplication adds or reselects a panel, or restores its detached window.
 */
package craft.base.fwk.gui;

import craft.base.fwk.gui.tab.CloseTabListen;
import craft.base.fwk.gui.tab.DbleClickListen;
import craft.base.fwk.gui.tab.DetachTab;
import craft.base.fwk.gui.tab.DrgWindListen;
import craft.base.fwk.gui.tab.PopTabListen;
import craft.base.fwk.menu.CraftMenuBuilder;
import craft.base.fwk.util.Imaging;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

public class ApplicationPanel extends JPanel implements DrgWindListen, CloseTabListen, PopTabListen, DbleClickListen {

	private static final long serialVersionUID = 1L;
	/**
	 * The only child of this panel; every tab operation below goes through it.
	 */
	private DetachTab tabbedPane = null;
	private CraftContainer parent = null;
	private JMenuBar detachedMenuBar = null;
	/**
	 * Package-visible and replaced on every detach, so it only refers to the most recently
	 * detached window's menu.
	 */
	CraftMenuBuilder menuBuilder;
	
	public ApplicationPanel(CraftContainer parent){
		this.parent = parent;
		tabbedPane = new DetachTab(true, parent);
		setLayout(new GridLayout(1,1));
		setFont(new Font("Helvetica", Font.PLAIN, 14));
		Border emptyBorder = BorderFactory.createEmptyBorder();
		setBorder(emptyBorder);
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		tabbedPane.addPopupOutsideListener(this);
		tabbedPane.addMaxListener(this);
		tabbedPane.addCloseListener(this);
		tabbedPane.addDoubleClickListener(this);
		this.add(tabbedPane);
		
	}
	
	/**
	 * Detaches the tab under the mouse, not necessarily the selected one.
	 */
	public void doubleClickOperation(MouseEvent e){
		int index = tabbedPane.getOverTabIndex();
		detachOperation(index);
	}

	/**
	 * Uses the index of the tab being dragged, since the drop happened outside the pane.
	 */
	public void popupOutsideOperation(MouseEvent e) {
		int index = tabbedPane.getDragTabIndex();
		detachOperation(index);
		
	}
	
	public void maxOperation(MouseEvent e) {
		int index = tabbedPane.getOverTabIndex();
		detachOperation(index);
	}
	
	/**
	 * Each detach builds a new menu bar, so every detached window gets its own menu. The menu is
	 * built only after detachTab returns the application name, which becomes part of the builder
	 * argument after a ":" prefix.
	 */
	private void detachOperation(int index){
		// Attache une icone à l'application que l'on consommme
		this.detachedMenuBar = new JMenuBar();
		this.menuBuilder = new CraftMenuBuilder(parent, detachedMenuBar);
		String app = tabbedPane.detachTab(index, Imaging.getIcon().getImage(), parent.getTitle(), detachedMenuBar);
		menuBuilder.buildMenu(1, ":" + app);
	}
	
	/**
	 * Order matters: the title is read and the application destroyed before the tab is removed,
	 * because removing it first would shift the index. The component must implement
	 * CraftApplication or the cast throws.
	 */
	public void closeOperation(MouseEvent e){
		String appName = tabbedPane.getTitleAt(tabbedPane.getOverTabIndex());
		parent.getSelectedTreeNode().unloadApplication(appName);
		((CraftApplication)tabbedPane.getComponentAt(tabbedPane.getOverTabIndex())).destroy();
		tabbedPane.removeTabAt(tabbedPane.getOverTabIndex());
	}

	public void closeAllDetachedApp(){
		tabbedPane.disposeAllDetached();
	}
	
	/**
	 * Returns null when no tab is selected (index -1).
	 */
	public CraftApplication getSelectedTabApp(){
		CraftApplication app = null;
		int index = tabbedPane.getSelectedIndex();
		if(index != -1)
			app = (CraftApplication) tabbedPane.getComponentAt(index);
		return app;
	}
	
	/**
	 * Covers three cases: a panel already in a tab is just selected; a panel absent from the pane
	 * but detached has its window brought back through setDetachedTab; any other panel becomes a
	 * new, selected tab.
	 */
	public void setApplication(String title, JPanel panel){
		int index = tabbedPane.indexOfComponent(panel);
		if(index == -1){
			if(tabbedPane.isDetached(panel))
				tabbedPane.setDetachedTab(panel);
			else
			{
				tabbedPane.addTab(title, panel);
				tabbedPane.setSelectedComponent(panel);
			}
		}
		else{
			tabbedPane.setSelectedComponent(panel);
			tabbedPane.setSelectedIndex(index);
		}
		
	}
}
