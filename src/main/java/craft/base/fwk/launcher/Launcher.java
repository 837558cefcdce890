package craft.base.fwk.launcher;

import craft.base.fwk.Craft;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

/**
 * Applet entry point that also runs standalone through main, then starts a Craft session.
 */
public class Launcher extends JApplet {
	private static final long serialVersionUID = 1L;
    public String port;
    public String ipAddress;
    public  String networkStatus;
    public  int debugLevel = 0;
    public String slatType;
    public static final String cplType = "advanced";
    public String username;
    public String password;
    public boolean errorLogEnabled = false;

    public void launchCraftSession ()
    {
        Craft newSession = new Craft ();
        newSession.launchCraft (this);
    }

    public void init() {
        //Read the connection settings from the applet parameters.
        ipAddress = null;
        port = null;
        networkStatus = null;
        slatType = null;
        // Each getParameter gives null when the page does not supply that parameter.
        ipAddress = getParameter("ipAddress");
        port = getParameter("port");
        networkStatus = getParameter("networkStatus");
        slatType = getParameter("slatType");

        //Fall back to the host the applet was loaded from
        if (ipAddress == null) ipAddress = getDocumentBase().getHost();

        //Outside the AppletViewer, ask the hosting page to enable its launch button.
        String appletContext = getAppletContext().toString();

        // JSObject needs a browser page, so the AppletViewer is skipped.
        if (appletContext.indexOf("AppletViewer") == -1)
        {
            // JDK 17's JSObject has no getWindow(Applet), so no page window can be had here.
            JSObject win = null;
            if (win != null)
            {
                Object [] pargs = null;
                win.call("enableFireflyLaunch", pargs);
            }
        }
    }

    public static void main(String[] args)
    {
        Launcher launcher = new Launcher();

        //Try to process the command line arguments passed in when invoking
        // the java interpreter, falling through each case
        if (args != null) {

            // Cases have no breaks: seven arguments fill every field from password down to
            // ipAddress.
            switch (args.length) {
                case 7:  if (launcher.password == null) launcher.password = args[6];
                case 6:  if (launcher.username == null) launcher.username = args[5];
                case 5:  if (launcher.slatType == null) launcher.slatType = args[4];
                // A non-numeric fourth argument throws NumberFormatException and stops the launch.
                case 4:  launcher.debugLevel = Integer.parseInt(args[3]);
                case 3:  if (launcher.port==null) launcher.port = args[2];
                case 2:  if (launcher.networkStatus == null) launcher.networkStatus = args[1];
                case 1:  if (launcher.ipAddress==null)
                {
                    launcher.ipAddress = args[0];

                    //With only the IP address given, default the
                    //slatType to 'advanced'.
                    if (args.length == 1)
                    {
                        // Only a lone IP argument sets slatType; with more arguments it stays null
                        // unless given.
                        launcher.slatType = cplType;
                    }
                }
                case 0:
            }
        }

        //If all else fails put in a default value for the IP address.
        if (launcher.ipAddress == null || launcher.ipAddress.equalsIgnoreCase("")) launcher.ipAddress = "203.0.113.56";

        launcher.launchCraftSession ();
    }
}
