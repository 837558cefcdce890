/*
 * Builds the menu bar for one shelf session and carries out its menu commands. The constructor
 * creates the AppCreator, the ApplicationPanel and a CraftMenuBuilder, which fills the shared
 * JMenuBar. Every later enable, disable or Performance Monitoring change walks that same bar and
 * matches items by their text. loadApplication splits a command string and either runs an edit,
 * print, save, debug or exit action against the selected or detached application, or asks the
 * AppCreator for the named application and shows it. unloadApplication removes applications under
 * the same keys loadApplication looks them up by: the title for PM instances and the class name
 * for all others.
 */
package craft.base.fwk.nav;

import craft.base.fwk.application.PrintableApplication;
import craft.base.fwk.application.SaveableApplication;
import craft.base.fwk.gui.ApplicationPanel;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.gui.CraftFrame;
import craft.base.fwk.loader.AppCreator;
import craft.base.fwk.loader.noAppExcept;
import craft.base.fwk.menu.CraftMenuBuilder;
import craft.base.fwk.print.PrintFunction;
import craft.base.fwk.save.SaveAsFunction;
import craft.base.fwk.util.ResourceAdapter;
import craft.base.fwk.util.SystemResources;
import craft.base.fwk.util.table.BasicTable;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.text.JTextComponent;

/**
 * The ShelfSession class is implemented to manage the ApplicationPanel and 
 * menu item management for each managed ShelfSession. The ShelfSession utilizes
 * The AppCreator to manage instantiation, access, and removal of
 * CraftApplications.
 */
public class ShelfSession {

	/**
	 * Menu profiles that setMenu applies; each constant picks a different set of menu items to
	 * switch off.
	 */
	public enum SessionType {
		NE_CONS, NE_SHELF_STANDALONE, SHELF_CONS_PRIMARY, SHELF_CONS_MEMBER
	}

	/**
	 * Created with the session and filled by menuBuilder in the constructor; all menu searches in
	 * this class walk this bar, so items added elsewhere are found only if they are attached to
	 * it.
	 */
	private JMenuBar menuBar = new JMenuBar();

	/** the pannel managing active CraftApplications **/
	private ApplicationPanel panel;

	/** utility used to manage application instantiation and removal. **/
	private AppCreator appCreator = null;

	/**
	 * Maps menu titles to application class names and back; both loadApplication and
	 * unloadApplication depend on it.
	 */
	CraftMenuBuilder menuBuilder;

	/**
	 * Owning container; it is the action listener for added PM items and the source of the current
	 * frame used by the edit commands.
	 */
	CraftContainer parent;

	/**
	 * This constructor initializes the AppCreator and ApplicationPanel
	 * objects. It also places the CraftContainer given as a parameter as the parent
	 * of the ApplicationPanel instance
	 */
	public ShelfSession(CraftContainer parent) {

		this.parent = parent;
		appCreator = new AppCreator();
		panel = new ApplicationPanel(parent);
		menuBuilder = new CraftMenuBuilder(parent, menuBar);
		
		// Sessions flagged systemExitOnLogout or fromLauncher are built with argument 2 and all
		// others with 3. A failed build is only logged, so the session still exists with whatever
		// menu was built.
		if(this.parent.craft.systemExitOnLogout || this.parent.craft.fromLauncher) {
			if(!menuBuilder.buildMenu(2, "")) {
				System.err.println("main menu didn't build correctly");
			}
		} else {
			if(!menuBuilder.buildMenu(3, "")) {
				System.err.println("menu didn't build correctly");
			}
		}
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public void setMenu(SessionType sessionType) {
		// A null type leaves the menu exactly as it is.
		if (sessionType == null) {
			return;
		} else if (sessionType == SessionType.NE_SHELF_STANDALONE) {
			// Each branch first enables everything and then disables its own list, so the result
			// never depends on which profile was applied before.
			enableAllMenuItems();
			disableMenuItem("Member Shelves");
			return;
		} else if (sessionType == SessionType.NE_CONS) {
			enableAllMenuItems();
			disableMenuItem("Domain Optical Controller (DOC)");
			disableMenuItem("Shelf Level View");
			disableMenuItem("Alarm Profiles");
			disableMenuItem("PM Profiles");
			disableMenuItem("Proxy Arp");
			disableMenuItem("Banner Provisioning");
			disableMenuItem("IP");
			disableMenuItem("MAC Filtering");
			disableMenuItem("Serial");
			disableMenuItem("DHCP Server");
			disableMenuItem("ARP");
			disableMenuItem("Commissioning Assistant Tool");
			disableMenuItem("FTP Server");
			disableMenuItem("IP Routing Table");
			disableMenuItem("OSPF Circuit");
			disableMenuItem("OSPF Router");
			disableMenuItem("Telnet Server");
			disableMenuItem("Nodes");
			disableMenuItem("OSPF Redistribution");
			disableMenuItem("IP NAT");
			disableMenuItem("IP Static Routes");
			return;
		} else {
			// Reached for SHELF_CONS_PRIMARY and SHELF_CONS_MEMBER; the member profile is the
			// primary list plus FTP Server.
			enableAllMenuItems();
			disableMenuItem("Centralized Security Administration");
			disableMenuItem("Change Password...");
			disableMenuItem("User Profile");
			disableMenuItem("Member Shelves");
			disableMenuItem("Time Of Day");
			disableMenuItem("Set Name...");
			disableMenuItem("Network Graphics Viewer");
			disableMenuItem("NE Type");

			if (sessionType == SessionType.SHELF_CONS_MEMBER) {
				disableMenuItem("FTP Server");
			}
			return;
		}
	}
	
	private void addPmMenuItem(String title) {
		if(title == null) 
			return;
		
		// The bar yields top-level JMenus, each JMenu yields its single JPopupMenu, and the popup
		// yields the entries, so ssME holds the entries directly under each top-level menu.
		MenuElement[] mE = menuBar.getSubElements();
		for(int i = 0; i < mE.length; i++) {
			
			MenuElement[] sME = mE[i].getSubElements();
			for(int j = 0; j < sME.length; j++) {
				
				MenuElement[] ssME = sME[j].getSubElements();
				for(int k = 0; k < ssME.length; k++) {	

					JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();
					String menuItemText = menuItem.getText();

					// Every entry titled Performance Monitoring gets its own copy of the new item,
					// so two such menus would each show the PM instance.
					if(menuItemText.equals("Performance Monitoring")) {
						JMenu pmMenu = (JMenu) ssME[k].getComponent();
						JMenuItem newPmItem = new JMenuItem(title);
						// The action command is the PM title itself, and parent receives the event
						// when the item is chosen.
						newPmItem.setActionCommand(title);
						newPmItem.addActionListener(parent);
						pmMenu.add(newPmItem);
					}
				}
			}
		}
	}
	
	/**
	 * Undoes addPmMenuItem by removing every child of a Performance Monitoring menu whose text
	 * equals the title; a title with no matching child changes nothing.
	 */
	private void removePmMenuItem(String title) {
		if(title == null) 
			return;
		
		MenuElement[] mE = menuBar.getSubElements();
		for(int i = 0; i < mE.length; i++) {
			
			MenuElement[] sME = mE[i].getSubElements();
			for(int j = 0; j < sME.length; j++) {
				
				MenuElement[] ssME = sME[j].getSubElements();
				for(int k = 0; k < ssME.length; k++) {	

					JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();
					String menuItemText = menuItem.getText();

					if(menuItemText.equals("Performance Monitoring")) {
						
						JMenu pmMenu = (JMenu) ssME[k].getComponent();
						Component[] items = pmMenu.getMenuComponents();
						
						for(int m = 0; m < items.length; m++) {
							
							JMenuItem item = (JMenuItem) items[m];
							if(title.equals(item.getText()))
								pmMenu.remove(item);
						}
					}
				}
			}
		}
	}

	/**
	 * Disables every item whose text equals item exactly (case-sensitive), up to three levels
	 * deep: entries of a top-level menu, entries of their submenus and entries one submenu further
	 * down. An entry that has a submenu is searched into rather than compared itself. Logout and
	 * Exit is never disabled, even when named.
	 */
	private void disableMenuItem(String item) {

		if (item == null)
			return;

		MenuElement[] mE = menuBar.getSubElements();
		for (int i = 0; i < mE.length; i++) {
			MenuElement[] sME = mE[i].getSubElements();
			for (int j = 0; j < sME.length; j++) {
				MenuElement[] ssME = sME[j].getSubElements();

				for (int k = 0; k < ssME.length; k++) {

					if(ssME[k].getSubElements().length > 0) {
						// A JMenu with children exposes its JPopupMenu as the single sub-element,
						// so index 0 is the popup holding the submenu entries.
						JPopupMenu  sssM = (JPopupMenu) ((JPopupMenu) ssME[k].getSubElements()[0]);
						MenuElement[] sssME = sssM.getSubElements();

						for(int l = 0; l < sssME.length; l++) { 
							if(sssME[l].getSubElements().length > 0) {
								JPopupMenu  ssssM = (JPopupMenu) ((JPopupMenu) sssME[l].getSubElements()[0]);
								MenuElement[] ssssME = ssssM.getSubElements();

								for(int m = 0; m < ssssME.length; m++) {
									JMenuItem menuItem = (JMenuItem) ssssME[m].getComponent();
									String menuItemText = menuItem.getText();
									if (menuItemText.equals(item)
											&& !menuItemText
											.equals("Logout and Exit")) {
										menuItem.setEnabled(false);
									}
								}
								
							} else {
								JMenuItem menuItem = (JMenuItem) sssME[l].getComponent();
								String menuItemText = menuItem.getText();

								// Check for a match and make sure it is not the
								// exit button.
								if (menuItemText.equals(item)
										&& !menuItemText
										.equals("Logout and Exit")) {
									menuItem.setEnabled(false);
								}	
							}
						}


					} else {
						JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();

						String menuItemText = menuItem.getText();

						// Check for a match and make sure it is not the exit
						// button.
						if (menuItemText.equals(item)
								&& !menuItemText.equals("Logout and Exit")) {
							menuItem.setEnabled(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Same three-level walk as disableMenuItem but sets matching items enabled, with no exception
	 * for any title; a null name does nothing.
	 */
	private void enableMenuItem(String item) {

		if (item == null) {
			return;
		}

		MenuElement[] mE = menuBar.getSubElements();
		for (int i = 0; i < mE.length; i++) {
			MenuElement[] sME = mE[i].getSubElements();
			for (int j = 0; j < sME.length; j++) {
				MenuElement[] ssME = sME[j].getSubElements();

				for (int k = 0; k < ssME.length; k++) {


					if(ssME[k].getSubElements().length > 0) {
						JPopupMenu  sssM = (JPopupMenu) ((JPopupMenu) ssME[k].getSubElements()[0]);
						MenuElement[] sssME = sssM.getSubElements();

						for(int l = 0; l < sssME.length; l++) { 
							if(sssME[l].getSubElements().length > 0) {
								JPopupMenu  ssssM = (JPopupMenu) ((JPopupMenu) sssME[l].getSubElements()[0]);
								MenuElement[] ssssME = ssssM.getSubElements();

								for (int m = 0; m < ssssME.length; m++) {

									JMenuItem menuItem = (JMenuItem) ssssME[m]
											.getComponent();
									String menuItemText = menuItem.getText();

									// Check for a match.
									if (menuItemText.equals(item)) {
										menuItem.setEnabled(true);
									}
								}
								
							} else {
								JMenuItem menuItem = (JMenuItem) sssME[l].getComponent();
								String menuItemText = menuItem.getText();

								// Check for a match.
								if (menuItemText.equals(item)) {
									menuItem.setEnabled(true);
								}			
							}
						}


					} else {
						JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();

						String menuItemText = menuItem.getText();

						// Check for a match.
						if (menuItemText.equals(item)) {
							menuItem.setEnabled(true);
						}
					}
				}
			}
		}
	}

	/**
	 * Disables entries two levels deep, including submenu headers, which keeps their deeper items
	 * from being opened. Logout and Exit stays enabled so the user can always leave.
	 */
	public void disableAllMenuItem() {
		MenuElement[] mE = menuBar.getSubElements();
		for (int i = 0; i < mE.length; i++) {
			MenuElement[] sME = mE[i].getSubElements();
			for (int j = 0; j < sME.length; j++) {
				MenuElement[] ssME = sME[j].getSubElements();

				for (int k = 0; k < ssME.length; k++) {

					if(ssME[k].getSubElements().length > 0) { 
						JPopupMenu  sssM = (JPopupMenu) ((JPopupMenu) ssME[k].getSubElements()[0]);
						MenuElement[] sssME = sssM.getSubElements();

						for(int l = 0; l < sssME.length; l++) {
							JMenuItem menuItem = (JMenuItem) sssME[l].getComponent();
							String menuItemText = menuItem.getText();

							// Keep the exit item enabled.
							if (!menuItemText.equals("Logout and Exit")) {
								menuItem.setEnabled(false);
							}
						}


					} else {
						JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();
						String menuItemText = menuItem.getText();

						// Keep the exit item enabled.
						if (!menuItemText.equals("Logout and Exit")) {
							menuItem.setEnabled(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Restores every entry to enabled across all three levels, including submenu headers, so it
	 * also undoes disableAllMenuItem.
	 */
	private void enableAllMenuItems() {
		MenuElement[] mE = menuBar.getSubElements();
		for (int i = 0; i < mE.length; i++) {
			MenuElement[] sME = mE[i].getSubElements();
			for (int j = 0; j < sME.length; j++) {
				MenuElement[] ssME = sME[j].getSubElements();

				for (int k = 0; k < ssME.length; k++) {


					if(ssME[k].getSubElements().length > 0) {
						JPopupMenu  sssM = (JPopupMenu) ((JPopupMenu) ssME[k].getSubElements()[0]);
						MenuElement[] sssME = sssM.getSubElements();

						// Every item of each submenu is enabled, including items nested one
						// level deeper.
						for(int l = 0; l < sssME.length; l++) {
							JMenuItem menuItem = (JMenuItem) sssME[l].getComponent();
							menuItem.setEnabled(true);
							if(sssME[l].getSubElements().length > 0) {
								MenuElement[] ssssME = sssME[l].getSubElements()[0].getSubElements();
								for(int m = 0; m < ssssME.length; m++) {
									((JMenuItem) ssssME[m].getComponent()).setEnabled(true);
								}
							}
						}


					} else {
						JMenuItem menuItem = (JMenuItem) ssME[k].getComponent();
						menuItem.setEnabled(true);	
					}
				}
			}
		}
	}

	public ApplicationPanel getPanel() {
		return panel;
	}

	/**
	 * PM instances are stored under their title, so they are removed by that title and their
	 * Performance Monitoring entry is dropped as well. Visualization is removed by a fixed class
	 * name; any other title is mapped to a class name, and an unknown title removes nothing.
	 */
	protected void unloadApplication(String appTitle) {

		if (appTitle == null)
			return;

		if (appTitle.startsWith("PM (")) {
			appCreator.removeApp(appTitle);
			removePmMenuItem(appTitle);
		} else if(appTitle.equals("Visualization")) {
			appCreator.removeApp("craft.cpl.app.visual.Visualization");
		} else {
			String removeAppTitle = null;
			if((removeAppTitle = menuBuilder.getClassName(appTitle)) != null)
				appCreator.removeApp(removeAppTitle);
		}
	}

	public void unloadAllApplications() {
		appCreator.removeAllApp();
	}

	/**
	 * The string is either a command or an application class name, optionally followed by a colon
	 * and the title of a detached window's application. For example, "PRINT:PM (x)" prints the PM
	 * instance stored under "PM (x)", while a plain "PRINT" uses the application in the selected
	 * tab.
	 */
	protected void loadApplication(String application) {

		CraftApplication loadedApp = null;
		CraftApplication selectedApp = null;
		String detachedApp = "";
		String detachedClass = "";

		// check to see if the second part of the string tokenizer is null.
		// if not, this indicates that this request was from a detachable window
		// and we need to utilize the parameter for the application lookup.
		StringTokenizer tokenized = new StringTokenizer(application,":");

		// check first portion of application
		if(tokenized.hasMoreElements()) {
			application = (String)tokenized.nextElement();

			// check second portion of application
			if(tokenized.hasMoreElements()) {
				detachedApp = (String)tokenized.nextElement();
				if(detachedApp.startsWith("PM (")) {
					selectedApp = appCreator.getApp(detachedApp);
				} else {
					// Non-PM titles are stored in the AppCreator by class name, so the title is
					// translated before the lookup.
					detachedClass = menuBuilder.getClassName(detachedApp);
					selectedApp = appCreator.getApp(detachedClass);
				} 
			} 
			// no second portion: use the application of the selected tab
			else {
				selectedApp = panel.getSelectedTabApp(); 
			}
		} 


		// DEBUG, SAVE_AS, PRINT and Logout and Exit must match case exactly; Copy_Table, COPY, CUT
		// and PASTE are matched ignoring case; any other string is treated as an application to
		// load.
		if (application.equals("DEBUG")) {
			parent.craft.tl1Session.setDebugLevelToEverything();
		}

		else if (application.equals("SAVE_AS")) {
			// Also returns when no application was found, since null fails the instanceof test.
			if (!(selectedApp instanceof SaveableApplication)) {
				return;
			}
			SaveableApplication saveApp = (SaveableApplication) selectedApp;
			SaveAsFunction saver = SaveAsFunction.getSaveAsFunction();
			saver
			.saveAs(parent, saveApp, parent
					.getCurrentParentCraftFrame());
		}

		else if (application.equals("PRINT")) {



			if (!(selectedApp instanceof PrintableApplication)) {
				return;
			}
			PrintableApplication printApp = (PrintableApplication) selectedApp;
			PrintFunction printer = PrintFunction.getPrintFunction();
			printer.print(parent, printApp, (JPanel)parent.getParent());
		}

		else if (application.equalsIgnoreCase("Copy_Table")) {

			CraftFrame menuContainer = this.getMenuContainer();
			if (menuContainer == null) {
				return;
			}

			// When focus is not on a BasicTable, the last focused container is tried instead;
			// nothing is copied if that is not a table either.
			Component focusOwner = menuContainer.getFocusOwner();
			if (!(focusOwner instanceof craft.base.fwk.util.table.BasicTable)) {
				focusOwner = menuContainer.getLastFocusContainer();
			}

			if (focusOwner instanceof craft.base.fwk.util.table.BasicTable) {
				BasicTable focusTable = (BasicTable) focusOwner;
				focusTable.copyTable();
			}
		}

		else if (application.equalsIgnoreCase("COPY")) {

			CraftFrame menuContainer = this.getMenuContainer();
			if (menuContainer == null) {
				return;
			}

			Component focusOwner = menuContainer.getFocusOwner();

			// If focus is on something other than a text field, table or combo box, the last
			// focused container is used instead.
			if (!((focusOwner instanceof javax.swing.text.JTextComponent)
					|| (focusOwner instanceof craft.base.fwk.util.table.BasicTable) || (focusOwner instanceof javax.swing.JComboBox))) {
				focusOwner = menuContainer.getLastFocusContainer();
			}

			if (focusOwner instanceof JTextComponent) {
				JTextComponent textComponent = (JTextComponent) focusOwner;
				textComponent.copy();
			} else if (focusOwner instanceof JComboBox) {
				((JComboBox) focusOwner).getSelectedItem();
			} else if (focusOwner instanceof craft.base.fwk.util.table.BasicTable) {
				BasicTable focusTable = (BasicTable) focusOwner;
				focusTable.copy();
			}
		}

		else if (application.equalsIgnoreCase("CUT")) {

			CraftFrame menuContainer = this.getMenuContainer();
			if (menuContainer == null) {
				return;
			}

			Component focusOwner = menuContainer.getFocusOwner();

			// Falls back the same way as COPY. The focused component is cut only when it is a
			// JTextComponent; for a table its contents are copied.
			if (!((focusOwner instanceof javax.swing.text.JTextComponent)
					|| (focusOwner instanceof craft.base.fwk.util.table.BasicTable) || (focusOwner instanceof javax.swing.JComboBox))) {

				focusOwner = menuContainer.getLastFocusContainer();

			}

			if (focusOwner instanceof JTextComponent) {
				JTextComponent textComponent = (JTextComponent) focusOwner;
				textComponent.cut();
			} else if (focusOwner instanceof javax.swing.JComboBox) {
				((JComboBox) focusOwner).getSelectedItem();
			} else if (focusOwner instanceof craft.base.fwk.util.table.BasicTable) {
				BasicTable focusTable = (BasicTable) focusOwner;
				focusTable.copy();
			}
		}

		else if (application.equalsIgnoreCase("PASTE")) {

			CraftFrame menuContainer = this.getMenuContainer();
			if (menuContainer == null) {
				return;
			}

			Component focusOwner = menuContainer.getFocusOwner();

			// Only a text component can receive the paste; any other focus target falls back to
			// the last focused container.
			if (!(focusOwner instanceof javax.swing.text.JTextComponent)) {
				focusOwner = menuContainer.getLastFocusContainer();
			}

			if (focusOwner instanceof JTextComponent) {
				JTextComponent textComponent = (JTextComponent) focusOwner;
				textComponent.paste();
			}
		}

		// Exit when the "Logout and Exit" option is selected.
		else if (application.equals("Logout and Exit")) {
			parent.craft.exit();
		}

		// Load selected application
		else {
			try {

				String appTitle = "";

				// The PM class is requested in PM mode, and its tab and menu entry use the title
				// the AppCreator reports for the newest PM instance. Every other class is
				// requested in SINGLE mode and titled from the menu builder.
				if(application.equals("craft.cpl.app.pm.PmData")) {
					loadedApp = appCreator.getApp(application,"PM",parent);
					appTitle = appCreator.getLatestPmTitle();
					addPmMenuItem(appTitle);

				} else {
					loadedApp = appCreator.getApp(application,"SINGLE",parent);
					appTitle = menuBuilder.getAppName(application);
				}

				// Panel applications become a tab titled appTitle, while frame applications are
				// only raised; any other result is left unshown.
				if(loadedApp instanceof JPanel) {
					panel.setApplication(appTitle, (JPanel) loadedApp);
				} else if(loadedApp instanceof JFrame) {
					((JFrame) loadedApp).toFront();
				}

			} catch( noAppExcept exc ) {
				// A load failure is only logged, so the menu command simply has no visible effect.
				System.err.println("Menu item "+ menuBuilder.getAppName(application) +" loading error - " + exc.toString());
			}
		}
	}

	/**
	 * Shuts the menu down to a fixed set of file, edit, help, debug, software management and
	 * active alarm items. disableAllMenuItem must run first, or items left enabled by an earlier
	 * profile would stay usable.
	 */
	public void setMenuForDecommission(ResourceAdapter alarmBundle) {
		String helpAppName = null;

		this.disableAllMenuItem();

		// The help entry is enabled only when the builder reports a help application name.
		if ((helpAppName = CraftMenuBuilder.getHelpAppName()) != null) {
			this.enableMenuItem(helpAppName);
		}
		this.enableMenuItem("Save As");
		this.enableMenuItem("Print...");
		this.enableMenuItem("Copy");
		this.enableMenuItem("Paste");
		this.enableMenuItem("Cut");
		this.enableMenuItem("Copy Table");
		this.enableMenuItem(SystemResources.getTool());
		this.enableMenuItem("DEBUG");
		this.enableMenuItem("Backup and Restore");
		this.enableMenuItem("Release Management");
		this.enableMenuItem("Upgrade Management");
		this.enableMenuItem(alarmBundle.getStringSafely("ACTIVE_ALARMS_TITLE"));

	}

	/**
	 * Returns null unless the current parent frame is a CraftFrame; every edit command returns
	 * early on null.
	 */
	private CraftFrame getMenuContainer() {
		CraftFrame menuContainer = null;
		JFrame menuFrame = parent.getCurrentParentCraftFrame();
		if (menuFrame instanceof CraftFrame) {
			menuContainer = (CraftFrame) menuFrame;
		}
		return menuContainer;
	}
}
