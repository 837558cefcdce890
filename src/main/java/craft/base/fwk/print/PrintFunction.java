package craft.base.fwk.print;

import craft.base.fwk.application.PrintableApplication;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.ErrorReporting;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Single shared entry point for printing an application.
 */
public class PrintFunction
{
    private static PrintFunction printFunction = null;

    public static final String PRINT = "PRINT";

    /**
     * Constructor.
     */
    private PrintFunction()
    {
        // The instance is stored here so getPrintFunction() can return it after calling new; there
        // is no locking, so two threads calling at once can each create one.
        printFunction = this;
    }

    /**
     * Returns the appropriate instance of the print function.
     *
     * @return the appropriate instance of the print function
     */
    public static PrintFunction getPrintFunction()
    {
        if (printFunction == null)
        {
            new PrintFunction();
        }
        return printFunction;
    }

    /**
     * <b>Requires:</b> Nothing <br>
     * <b>Description:</b> Controls the printing of any application.
     * 
     * @param myContainer Container used for failure dialogs.
     * @param currentAppI The application to print.
     * @param frame The craft frame.
     */
    public void print(CraftContainer myContainer, CraftApplication currentAppI, JPanel frame)
    {
        try
        {
            // Determine if application uses custom print function
            if (currentAppI instanceof PrintableApplication)
            {
                PrintableApplication pApp = (PrintableApplication) currentAppI;

                // If the application is responsible for printing,
                if (pApp.useCustomPrint())
                {
                    // invoke it, and don't do anything else
                    pApp.print();
                }
                else
                {
                    ArrayList<ElementList> tables = new ArrayList<ElementList>();
                    String heading = "StartupWindow.titleAllInOneLine";
                    String title = "";
                    String productId = "CPL";

                    tables = ((PrintableApplication) currentAppI).getTables();
                    title = ((PrintableApplication) currentAppI).getTitle();

                    // PrintData starts its own print thread; errors thrown there are not caught by
                    // the handlers below.
                    new PrintData(frame, heading, productId, title, tables);
                }
            }

        }
        catch (SecurityException e)
        {
            CraftDialogs.DisplayFailure(myContainer, "Print", "Insufficient permission to print");
        }
        catch (Throwable t)
        {
            CraftDialogs.DisplayFailure(myContainer, "Print", "Print error:  See Java Console");
            ErrorReporting.display(t);
        }
    }
    
    
}
