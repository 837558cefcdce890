/*
 * Marks an application that can print, either through its own print routine or from the tables and
 * title it exposes.
 */
package craft.base.fwk.application;

import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

public interface PrintableApplication extends CraftApplication
{
    public void print();
    public boolean useCustomPrint();
    public String  printError();
    public ArrayList<ElementList> getTables();
    public String  getTitle();
}
