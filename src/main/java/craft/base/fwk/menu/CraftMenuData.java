package craft.base.fwk.menu;

import craft.base.app.alarms.framework.AlarmResource;
import craft.base.app.pm.PmResource;

public interface CraftMenuData extends AlarmResource, PmResource
{
	

    /**
     * Special case.
     *
     * <p>
     * This is the menu item used to flag inclusion of
     * local database restore
     * functionality in the menu system.
     */
	public static final String LOCAL_DATABASE_NAME = "Local Database Restore";
    /**
     * Special case.
     *
     * <p>
     * This is the menu item used to flag inclusion of
     * the Save As functionality in the menu system.
     */
	public static final String SAVE_AS_MENU_ITEM = "Save As";

    /**
     * Special case.
     *
     * <p>
     * This is the menu item used to flag inclusion of
     * the Print functionality in the menu system.
     */
	public static final String PRINT_MENU_ITEM = "Print...";
	
    /**
     * Return an array of strings, the members of which are
     * the category headings of the menu system.
     */
	public String[] getMenuBarList();

}
