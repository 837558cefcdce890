package craft.ome.fwk;

import craft.base.fwk.menu.CraftMenuData;
import craft.base.fwk.util.SystemResources;

/**
 * Only the menu names are returned through the interface; the item arrays are public fields
 * matched by name, e.g. "File" pairs with File_ItemList.
 */
public class OmeMenuData implements CraftMenuData{
    private final String[] omeMenuBar = {"File","Edit","Tools","Help"};

    //Each entry holds 3 String values.
    //First String value will be the displayed name
    //Second String value is the Name of the Class, or action to be taken
    //        "COPY_TABLE"
    //        "COPY"
    //        "CUT"
    //        "PASTE"
    //        "SAVE_AS"
    //        "PRINT"
    //Third value is the shortcut Key Name
    public final String[][] File_ItemList = {
            {"Save As","SAVE_AS","s"},
            {"Print...","PRINT","P"},
            {"Logout and Exit","craft.core.app.security.Exit","x"},
    };
    public final String[][] Edit_ItemList = {
            {"Copy Table","COPY_TABLE","T"},
            {"Copy","COPY","C"},
            {"Cut","CUT","U"},
            {"Paste","PASTE","P"},
    };
    /**
     * The displayed names come from SystemResources when this object is built, so they are fixed
     * for its lifetime.
     */
    public final String[][] Tools_ItemList = {
            {SystemResources.getTool(),"craft.base.app.slat.fwk.SlatContainer","C"},
    };
    public final String[][] Help_ItemList = {
            {SystemResources.getHelp(),"craft.base.fwk.gui.AboutBox","A"},
    };


    @Override
    public String[] getMenuBarList(){
        return omeMenuBar;
    }
}
