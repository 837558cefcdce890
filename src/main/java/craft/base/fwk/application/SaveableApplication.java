/*
 * Marks an application that can save its contents, either through its own save routine or from the
 * tables and title it exposes.
 */
package craft.base.fwk.application;

import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

public interface SaveableApplication extends CraftApplication
{

    public void saveAs();
    public String  saveAsError();
    public boolean useCustomSaveAs();
    public ArrayList<ElementList> getTables();
    public String  getTitle();

}
