/*
 * Builds a Swing menu bar from menu data that is loaded by reflection. The constructor picks the
 * first menu data class that loads, and buildMenu walks its heading list. The rows for each
 * heading are read from a public field named after that heading, and the recursive addMenuItem
 * turns them into items, submenus and separators. Each leaf row is recorded in appsTable, so
 * getAppName and getClassName can later map between a label and its class name. A FocusChanger on
 * each heading records the focused text, table or combo component of the current frame when the
 * heading opens.
 */
package craft.base.fwk.menu;

import craft.base.app.alarms.framework.AlarmResource;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.gui.CraftFrame;
import craft.base.fwk.util.table.BasicTable;
import craft.base.fwk.util.url.JURLComboBox;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.text.JTextComponent;

public class CraftMenuBuilder implements AlarmResource {
    /**
     * Menu kinds passed to buildMenu: MAIN and MAIN_CHILD build every heading, while DETACHED
     * builds only File and Edit.
     */
    public static final int MENU_DETACHED = 1;
    public static final int MENU_MAIN = 2;
    public static final int MENU_MAIN_CHILD = 3;

    /**
     * Help item labels returned by getHelpAppName, chosen by which menu data class is on the
     * classpath.
     */
    public static final String MENU_HELP_CPL = "About";
    public static final String MENU_HELP_OME = "About SAT";
    public static final String MENU_HELP_NODESETUP = "About Node Setup";

    private CraftMenuData menuData;
    /**
     * Heading names from the menu data, in display order; each one also names the item-list field
     * read for that heading.
     */
    private String[] menuBarList;
    private CraftFrame craftContainer;
    private JMenuBar menuBar;
    /**
     * Rows added as leaf items, each a String[] of label, class name and mnemonic; a HashSet of
     * arrays compares by identity, so add fails only when the very same row array is added again.
     */
    private HashSet appsTable;
    /**
     * Hidden DEBUG item, created once per builder on the first File list filled.
     */
    private JMenuItem debugItem;
    /**
     * Menu kind of the latest buildMenu call, read by addMenuItem to leave out Logout and Exit on
     * detached menus.
     */
    private int type;

    /**
     * Static, so it holds the slat type of the most recently constructed builder; getHelpAppName
     * reads it in the OME case, which needs a constructor call first.
     */
    private static String slatType = null;

    public CraftMenuBuilder(CraftContainer craftContainer, JMenuBar menuBar) {
        this.craftContainer = craftContainer;
        this.menuBar = menuBar;

        slatType = craftContainer.craft.getSlatType();

        // Tries the CPL menu data first, then the OME one; the first class that loads supplies the
        // whole menu.
        Class menuDataClass = null;
        try {
            menuDataClass = Class.forName("craft.cpl.fwk.menu.CplMenuData");
        }
        catch (ClassNotFoundException e1) {
            try {
                menuDataClass = Class.forName("craft.ome.fwk.OmeMenuData");
            }
            catch (ClassNotFoundException e2) {
                // On failure the constructor returns after the dialog, leaving menuData,
                // menuBarList and appsTable null, so buildMenu must not be used on such a builder.
                JOptionPane.showMessageDialog(craftContainer, "Cannot start Craft" + e2.toString());
                return;
            }
        }

        try {
            menuData = (CraftMenuData) menuDataClass.newInstance();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(craftContainer, "Cannot start CRAFT " + e.toString());
            return;
        }

        menuBarList = menuData.getMenuBarList();

        appsTable = new HashSet();
    }


    /**
     * Returns the menu item name of CRAFT Help that identify the app
     * Can be CPL or OME
     */
    public static String getHelpAppName() {
        try {
            Class.forName("craft.cpl.fwk.menu.CplMenuData");
            return MENU_HELP_CPL;
        }
        catch (ClassNotFoundException e1) {
            try {
                Class.forName("craft.ome.fwk.OmeMenuData");
                // Node setup is reported when the slat type is basic, compared without regard to
                // case.
                if (!slatType.equalsIgnoreCase("basic")) {
                    return MENU_HELP_OME;
                }
                else {
                    return MENU_HELP_NODESETUP;
                }
            }
            catch (ClassNotFoundException e2) {
                // Neither menu data class is present.
                return null;
            }
        }
    }

    /**
     * Adds headings and their items to menuBar for the given kind and returns true when every list
     * was found and filled; an unknown type returns false. A false result leaves the headings
     * built so far on the bar.
     */
    public boolean buildMenu(int type, String detachedAppName) {
        this.type = type;

        JMenu heading;
        String[][] headingItemList;
        String headingName;

        switch (type) {
            case MENU_MAIN:
            case MENU_MAIN_CHILD:

                for (int headingCtr = 0; headingCtr < menuBarList.length; headingCtr++) {
                    headingName = menuBarList[headingCtr];
                    heading = new JMenu(headingName);
                    heading.addMenuListener(new FocusChanger());
                    // Some headings avoid their first letter as mnemonic: Faults uses index 4
                    // ('t'), Facilities index 3 ('i') and Tools index 3 ('l'); all others use
                    // index 0.
                    if(headingName.equals("Faults")) {
                        heading.setMnemonic( headingName.charAt( 4 ) );
                    } else if(headingName.equals("Facilities")) {
                        heading.setMnemonic( headingName.charAt( 3 ) );
                    } else if (headingName.equals("Tools")) {
                        heading.setMnemonic(headingName.charAt(3));
                    } else {
                        heading.setMnemonic(headingName.charAt( 0 ));
                    }
                    // The heading is on the bar before its items are looked up, so a missing list
                    // still leaves an empty heading there.
                    menuBar.add(heading);

                    // The main case uses the heading name as is for the field lookup, while the
                    // detached case strips spaces first.
                    headingItemList = getItemListFromName(headingName);
                    if (headingItemList == null)
                        return false;

                    if (!addMenuItem(heading, headingName, headingItemList, ""))
                        return false;
                }

                return true;

            case MENU_DETACHED:
                for (int headingCtr = 0; headingCtr < menuBarList.length; headingCtr++) {
                    headingName = menuBarList[headingCtr];
                    heading = new JMenu(headingName);
                    heading.addMenuListener(new FocusChanger());

                    // Detached screens only get the File and Edit headings
                    if (headingName.equals("File") || headingName.equals("Edit")) {
                        heading.setMnemonic(headingName.charAt( 0 ));
                        menuBar.add(heading);

                        headingItemList = getItemListFromName(removeSpaces(headingName));
                        if (headingItemList == null)
                            return false;

                        if (!addMenuItem(heading, headingName, headingItemList,
                                         detachedAppName))
                            return false;
                    }
                }
                return true;
        }

        return false;
    }

    /**
     * Linear scan of recorded rows from class name to label; iteration follows HashSet order, so
     * if two rows share a class name either label may come back. Null when none matches.
     */
    public String getAppName(String className) {
        Iterator iter = appsTable.iterator();
        while (iter.hasNext()) {
            String[] appInfo = (String[]) iter.next();
            if (appInfo[1].equals(className))
                return appInfo[0];
        }

        return null;
    }

    /**
     * Reverse of getAppName, from label to class name; null when absent.
     */
    public String getClassName(String appName) {
        Iterator iter = appsTable.iterator();
        while (iter.hasNext()) {
            String[] appInfo = (String[]) iter.next();
            if (appInfo[0].equals(appName))
                return appInfo[1];
        }

        return null;
    }

    /**
     * Add menu items to the menu bar
     *
     * @param heading menu to be added
     * @param itemListName menu name
     * @param itemList menu list
     * @param detachedAppName if this is a detached screen, it contains the name. Else its empty
     * @return true if successful else false
     */
    private boolean addMenuItem(JMenu heading, String itemListName,
                                String[][] itemList, String detachedAppName) {
        // Once set, omit is never reset in this loop, so that row and every later row in the same
        // list stay off the heading, though they are still recorded in appsTable.
        boolean omit = false;

        // The null check limits the DEBUG item to the first File list this builder fills; it is
        // hidden, fires the command DEBUG and is bound to Ctrl+Shift+1.
        if (itemListName.equals("File") && debugItem == null) {
            debugItem = new JMenuItem("DEBUG");
            debugItem.setVisible(false);
            debugItem.setActionCommand("DEBUG");
            debugItem.addActionListener(craftContainer);
            debugItem.setAccelerator(KeyStroke.getKeyStroke('1',
                    InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
            heading.add(debugItem);
        }

        for (int itemCtr = 0; itemCtr < itemList.length; itemCtr++) {
            // Rows are {label, class name, mnemonic}; a null class name marks a submenu.
            if (itemList[itemCtr][1] != null) { // There is a corresponding main screen
                JMenuItem menuItem = new JMenuItem(itemList[itemCtr][0]);
                menuItem.addActionListener(craftContainer);
                if (itemList[itemCtr][0].equals(CraftMenuData.SAVE_AS_MENU_ITEM)) {
                    // These commands carry the detached screen name, so class name Foo with screen
                    // Bar gives FooBar; on main menus the suffix is empty.
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('S', InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals(CraftMenuData.PRINT_MENU_ITEM)) {
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('P', InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals("Copy Table")) {
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('T',InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals("Copy")) {
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('C',InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals("Cut")) {
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('X',InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals("Paste")) {
                    menuItem.setActionCommand(itemList[itemCtr][1] +
                                              detachedAppName);
                    menuItem.setAccelerator(KeyStroke.getKeyStroke('V',InputEvent.CTRL_MASK));
                }
                else if (itemList[itemCtr][0].equals("Logout and Exit")) {
                    // This branch sets no action command, so Swing falls back to the item text.
                    if (type == MENU_DETACHED) {
                        omit = true;
                    }
                }
                else {
                    menuItem.setActionCommand(itemList[itemCtr][1]);
                }
                // A mnemonic is set only when the third column has exactly one character; an empty
                // or longer value leaves none.
                if (itemList[itemCtr][2].length() == 1) {
                    menuItem.setMnemonic(itemList[itemCtr][2].charAt(0));
                }

                // Ctrl+Shift plus the label's first character.
                if (itemList[itemCtr][0].equals(alarmBundle.getStringSafely("ACTIVE_ALARMS_TITLE")))
                    menuItem.setAccelerator(KeyStroke.getKeyStroke(itemList[itemCtr][0].charAt(0),InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
                if (itemList[itemCtr][0].equals("Shelf Level View"))
                    menuItem.setAccelerator(KeyStroke.getKeyStroke(itemList[itemCtr][0].charAt(0),InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));


                if (!omit)
                    heading.add(menuItem);

                /* Add a separator between different categories */
                if (itemList[itemCtr][0].equals(alarmBundle.getStringSafely("EVENT_HISTORY_TITLE")) ||
                        itemList[itemCtr][0].equals(alarmBundle.getStringSafely("EXT_CONTROLS_TITLE")) ||
                        itemList[itemCtr][0].equals("Inventory") ||
                        itemList[itemCtr][0].equals("DSCM") ||
                        itemList[itemCtr][0].equals("Upgrade Management") ||
                        itemList[itemCtr][0].equals("Shelf Wavelength Topology")
                        ) {
                    // Added right after the item, so the next item starts a new group.
                    heading.add(new JSeparator());
                }

                // Rows are recorded even when omitted from the heading; adding the same array a
                // second time makes the whole build return false.
                synchronized (appsTable) {
                    if (!appsTable.add(itemList[itemCtr]))
                        return false;
                }
            }
            else { // this should be a submenu
                String[][] subMenuItemList;
                JMenu subMenu;
                // The lookup name joins the parent list name and the label, e.g. File and Comms
                // give File_Comms, before spaces are stripped.
                String subMenuListName = itemListName + "_" +
                        itemList[itemCtr][0];

                /*
                 * Submenu in this case is defined using only _Itemlist
                 * it must not have a subframe defined
                 */
                if(itemList[itemCtr][0].equals("Comms")){
                    // Relabeling happens after the lookup name is built, so the field name keeps
                    // the short label; the row array held by the menu data is overwritten.
                    itemList[itemCtr][0] = "Comms Setting Management";
                }

                if(itemList[itemCtr][0].equals("Node")){
                    itemList[itemCtr][0] = "Node Information";
                }

                subMenu = new JMenu(itemList[itemCtr][0]);
                // Submenu rows need a non-empty mnemonic column, since charAt(0) is read
                // unconditionally.
                subMenu.setMnemonic(itemList[itemCtr][2].charAt(0));

                subMenuItemList = getItemListFromName(removeSpaces(subMenuListName));
                if (subMenuItemList == null)
                    return false;

                // Recurses with an empty screen name, so submenu items never get the detached
                // suffix; nested submenus chain names, e.g. File_Comms_X.
                if (!addMenuItem(subMenu, subMenuListName, subMenuItemList, ""))
                    return false;

                // The submenu is attached only after it has been filled.
                heading.add(subMenu);
            }
        }

        return true;
    }

    private String[][] getItemListFromName(String itemListName) {
        String[][] itemList = (String[][]) null;
        Field itemListField;
        Class menuDataClass = menuData.getClass();

        try {
            // Reads the public field <name>_ItemList from the menu data object; getField finds
            // only public fields, and Field.get returns the array itself, not a copy.
            itemListField = menuDataClass.getField(itemListName + "_ItemList");
            itemList = (String[][]) itemListField.get(menuData);
        }
        catch (java.lang.NoSuchFieldException e) {
            // A missing list is reported to the caller by returning null
        }
        catch (java.lang.IllegalArgumentException f) {
        }
        catch (java.lang.IllegalAccessException g) {
        }

        // Null whenever the field is missing or cannot be read, which callers treat as a build
        // failure.
        return itemList;
    }

    /**
     * Drops every space character, e.g. "Shelf Level View" becomes "ShelfLevelView"; other
     * whitespace such as tabs is kept.
     */
    public String removeSpaces(String s) {
        StringTokenizer st = new StringTokenizer(s, " ", false);
        String t = "";
        while (st.hasMoreElements()) {
            t = t + st.nextElement();
        }
        return t;
    }

    /**
     * Listener on each heading; only selection does anything.
     */
    private class FocusChanger implements MenuListener {
        public void menuSelected(MenuEvent event) {
            JFrame menuFrame = ((CraftContainer) craftContainer).getCurrentParentCraftFrame();
            CraftFrame menuContainer = null;

            // The current parent frame is used only when it is a CraftFrame.
            if (menuFrame instanceof CraftFrame) {
                menuContainer = (CraftFrame) ((CraftContainer) craftContainer).getCurrentParentCraftFrame();
            }

            if (menuContainer != null) {
                Component focusOwner = menuContainer.getFocusOwner();
                // Only text components, BasicTable and JURLComboBox owners are stored, so any
                // other focus owner leaves the frame's last stored container unchanged.
                if (focusOwner != null && (focusOwner instanceof JTextComponent ||
                                           focusOwner instanceof
                                           BasicTable ||
                                           focusOwner instanceof
                                           JURLComboBox)) {
                    menuContainer.setLastFocusContainer(focusOwner);
                }
            }
        }

        public void menuDeselected(MenuEvent event) {
        }

        public void menuCanceled(MenuEvent event) {
        }

    }
}
