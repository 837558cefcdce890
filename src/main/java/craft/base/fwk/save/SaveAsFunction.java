/*
 * Routes a save request for the current application: a SaveableApplication either runs its own
 * saveAs or hands its tables to OutputData for CSV export, and any other application is ignored. A
 * flag makes a request that arrives during a save return at once.
 */
package craft.base.fwk.save;

import craft.base.fwk.application.SaveableApplication;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * Helper class that saves the data of the current application to a file.
 */

public class SaveAsFunction {
    /**
     * Set by the private constructor, which getSaveAsFunction calls only while this is null.
     */
    private static SaveAsFunction saveAsFunction=null;
    private boolean currentlySaving = false;

    /** create a SaveAsFunction, which will be handled as a singleton **/
    private SaveAsFunction() {
        saveAsFunction = this;
    }
    public static SaveAsFunction getSaveAsFunction(){
        if (saveAsFunction==null)
            new SaveAsFunction();
        return saveAsFunction;
    }
    public static final String SAVEAS           = "SAVEAS";

    public void saveAs(
            CraftContainer myContainer,
            CraftApplication currentAppI,
            JFrame frame) {
        try {
            // ignore requests while a save is already in progress
            if(currentlySaving == true)
                return;

            currentlySaving = true;
            if (currentAppI instanceof SaveableApplication) {
                SaveableApplication sApp = (SaveableApplication) currentAppI;
                if (sApp.useCustomSaveAs()) {
                    sApp.saveAs();
                }
                else {
                    ArrayList<ElementList> tables = new ArrayList<ElementList>();
                    tables = ((SaveableApplication) currentAppI).getTables();

                    new OutputData( tables, frame );
                }
            }
        } catch (SecurityException e) {

            CraftDialogs.DisplayFailure(myContainer, "Save as", "Insufficient permission to save");
        }
        // Reached after a normal return from either save path, and also after a SecurityException,
        // which is reported to the user instead of being rethrown.
        currentlySaving = false;
    }
}
