/*
 * Supplies default captions, tooltips, icon file names and one colour for the widget framework as
 * a ListResourceBundle, keyed by strings such as "WidgetConstants.ok". A static initialiser builds
 * the key-value table once, and getContents hands it to the bundle machinery, which then looks
 * values up by exact key. WidgetConstantsI and WidgetResource reach this bundle through its class
 * name.
 */
package craft.base.fwk.util.table;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Being public with the default no-argument constructor, the class can be instantiated by name
 * when ResourceBundle.getBundle loads it.
 */
public class WidgetResources extends ListResourceBundle
{
    /**
     * Returns the shared array itself; ListResourceBundle reads it to build its lookup, so every
     * entry must be a two-element pair with a String key.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Null only until the static initialiser below runs, which happens when the class is
     * initialised and so before getContents can be called.
     */
    private static Object[][] contents = null;

    static
    {
        if (contents == null)
        {
            // Values are mixed: most are Strings, one is a Color and some are image file names, so
            // the colour entry must be read with getObject because getString would throw
            // ClassCastException. Entries containing {0} are java.text.MessageFormat patterns
            // taking one argument, and the mnemonic entries hold a single letter. Keys match
            // exactly, spaces included, and a trailing comma inside an entry is legal Java that
            // adds no element.
            contents = new Object[][]
            {
      			{"WidgetConstants.jalnovel blue", new java.awt.Color(0, 51, 153) },
      				
    		   {"WidgetConstants.ok", "OK", },
    				
    		   {"WidgetConstants.cancel", "Cancel", },
    				
    		   {"WidgetConstants.retry", "Retry", },
    		   
			   {"WidgetConstants.retry icon", "ok.gif", },
    		   
    		   {"WidgetConstants.help", "Help", },
    				
    		   {"WidgetConstants.yes", "Yes", },
    				
    		   {"WidgetConstants.no", "No", },
    				
    		   {"WidgetConstants.apply", "Apply", },
    		        
    		   {"WidgetConstants.delete", "Delete", },
    				
    		   {"WidgetConstants.delete all", "Delete All" },
    				
    		   {"WidgetConstants.save", "Save", },
    		             
   	           {"WidgetConstants.restore", "Restore" },
            
   	           {"WidgetConstants.browse", "Browse..." },
            
   	           {"WidgetConstants.clear", "Clear" },
            
   	           {"WidgetConstants.defaults", "Defaults" },
        
   	           {"WidgetConstants.stop", "Stop" },
        
               {"WidgetConstants.error icon", "error.gif" },
        
               {"WidgetConstants.warning icon", "warn.gif" },
        
               {"WidgetConstants.info icon", "inform.gif" },
               
               {"update.NE.tip", "Network element time and date"},
                
               {"update.app.tip", "Application time and date"},
                
               {"lastUpdate", "Last refresh:"},
                
               {"updateButton", "Refresh"},
                
               {"updateButton.tooltip.text", "Refresh information"},
                
               {"refresh.icon","refreshwarn.gif"},
                
               {"refresh.disabled.icon","refreshdisabled.gif"},
                
               {"refresh.tooltip.text",
            	   "Partial refresh - retrieves out of date information only."},
               
               {"autoRefresh", "Auto refresh"},
                
               {"ProgressDialog.message", "{0} % complete"},
        
               {"ProgressDialog.stop", "Stop" },
        
               {"ProgressDialog.stop icon", "cancel.gif"},
            
   			   {"FileChooser.Save.Button" , "Save"},
                
   		       {"FileChooser.Save.Button.Mnemonic" , "S"},
                
	           {"FileChooser.Load.Button" , "Load"},
              
  	           {"FileChooser.Load.Button.Mnemonic" , "L"},

   			   {"FileChooser.OK.Button" , "OK"},
                
   		       {"FileChooser.OK.Button.Mnemonic" , "O"},
                
   		       {"FileChooser.Overwrite.Warn.Title","Overwrite Selected File"},
                
   		       {"FileChooser.Overwrite.Warn.Format","Overwriting existing file \"{0}\" ?"},

   		       {"FileChooser.Filter.All","All files and directories"},
                
   		       {"FileChooser.Filter.Text","Text files (*.txt)"},
                
   		       {"FileChooser.Filter.Directory","Directories only"},
                
   		       {"LoginAsDialog.title","Login"},

               {"LoginAsDialog.user id", "User ID: "},
                
               {"LoginAsDialog.password", "Password: "},
                
               {"LoginAsDialog.login", "Login" },

               {"UseridPasswordDialog.ok", "OK"},
                
               {"UseridPasswordDialog.title","Enter Userid and Password"},
                
               {"UseridPasswordDialog.userid","Userid:"},
                
               {"UseridPasswordDialog.password","Password:"},

               {"AreaAddressPanel.address", "Area address:"},
                
               {"AreaAddressPanel.addressComponents", "Area Address Components"},
                
               {"AreaAddressPanel.afi", "Address format ID:"},
                
               {"AreaAddressPanel.idi", "Initial domain ID:"},
                
               {"AreaAddressPanel.dfi", "DSP format ID:"},
                
               {"AreaAddressPanel.organization", "Organization ID:"},
                
               {"AreaAddressPanel.domain", "Domain:"},
                
               {"AreaAddressPanel.area", "Area:"},
                
               {"AreaAddressPanel.DSP", "Domain specific part:"}

            };
        }
    }
}
