/*
 * Creates a plugin's edit, create and delete dialogs, each built for the given CraftContainer
 * context.
 */
package craft.base.fwk.application;

import craft.base.fwk.gui.CraftContainer;

public interface PluginInterface 
{

    public CraftDialogInterface createEditDialog(CraftContainer context);
    public CraftDialogInterface createCreateDialog(CraftContainer context);
    public CraftDialogInterface createDeleteDialog(CraftContainer context);
   
}
