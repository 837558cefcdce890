package craft.base.fwk.launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Example of the host's part of the applet start, as an applet viewer does it, since no browser
 * can host the Launcher applet on JDK 17: the command line gives the applet parameters ipAddress,
 * port, networkStatus and slatType, Launcher.init() reads them, then launchCraftSession() starts
 * the session. Like an applet viewer's, its applet context names itself AppletViewer, so init()
 * does not look for a browser page.
 *
 * Usage: AppletViewerExample ipAddress [port [networkStatus [slatType]]]
 */
public class AppletViewerExample implements AppletStub, AppletContext
{
    /**
     * The order follows the command line: the n-th argument fills the n-th name.
     */
    private static final String[] PARAMETER_NAMES = { "ipAddress", "port", "networkStatus", "slatType" };

    private final Map<String, String> parameters = new HashMap<String, String>();

    private final URL documentBase;

    private Applet applet;

    /**
     * The page is taken to come from the element's own web server, as the applet's page did.
     */
    private AppletViewerExample(String[] args) throws MalformedURLException
    {
        // Arguments beyond the four names are ignored.
        for (int i = 0; i < args.length && i < PARAMETER_NAMES.length; i++)
        {
            parameters.put(PARAMETER_NAMES[i], args[i]);
        }
        // args[0], the ipAddress, is the host; main has already checked there is at least one
        // argument.
        documentBase = new URL("http", args[0], "/");
    }

    public static void main(String[] args) throws MalformedURLException
    {
        // Without an ipAddress no document base can be built.
        if (args.length < 1)
        {
            System.err.println("Usage: AppletViewerExample ipAddress [port [networkStatus [slatType]]]");
            return;
        }
        AppletViewerExample host = new AppletViewerExample(args);
        Launcher launcher = new Launcher();
        // Set before init, so getApplets already lists the launcher while init runs.
        host.applet = launcher;
        // The stub must be set before init, since the applet's getParameter and getDocumentBase go
        // through it.
        launcher.setStub(host);
        launcher.init();
        launcher.launchCraftSession();
    }

    /*--------------------------------------------------[ AppletStub ]-------------------------------------------*/

    public boolean isActive()
    {
        // Always active, as there is no page to leave.
        return true;
    }

    public URL getDocumentBase()
    {
        return documentBase;
    }

    public URL getCodeBase()
    {
        // Code base and document base are the same URL.
        return documentBase;
    }

    /**
     * Gives null for a parameter the command line did not give, as a page without it would.
     */
    public String getParameter(String name)
    {
        return parameters.get(name);
    }

    public AppletContext getAppletContext()
    {
        return this;
    }

    public void appletResize(int width, int height)
    {
    }

    /*--------------------------------------------------[ AppletContext ]-------------------------------------------*/

    public AudioClip getAudioClip(URL url)
    {
        return null;
    }

    public Image getImage(URL url)
    {
        return null;
    }

    public Applet getApplet(String name)
    {
        return null;
    }

    public Enumeration<Applet> getApplets()
    {
        // Lists only the one applet this host started.
        return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url)
    {
    }

    public void showDocument(URL url, String target)
    {
    }

    public void showStatus(String status)
    {
        // Status messages go to standard output, as there is no status bar.
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream)
    {
    }

    public InputStream getStream(String key)
    {
        return null;
    }

    public Iterator<String> getStreamKeys()
    {
        return Collections.<String>emptyList().iterator();
    }
}
