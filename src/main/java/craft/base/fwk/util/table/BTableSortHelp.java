/*
 * Holds one shared help Action in a static field; any code may set it, but only this package can
 * read it.
 */
package craft.base.fwk.util.table;

import javax.swing.Action;

public class BTableSortHelp {

    private static Action defaultHelpAction;


    public static void setDefaultHelpAction(Action aHelpAction) {
        BTableSortHelp.defaultHelpAction = aHelpAction;
    }

    static Action getDefaultHelpAction() {
        return defaultHelpAction;
    }
}
