package craft.base.fwk.util.url;

import java.util.ListResourceBundle;

/**
 * Default English resources for the url field and the url dialog; keys are matched exactly.
 */
public class URLResources extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    private static final Object[][] contents =
    {
        // Host name that JURLField and URLDialog replace by a local IP address.
        {"URLModel.localhost", "localhost"},

        {"URLDialog.title", "Select URL"},

        {"URLDialog.url", "URL:"},

        {"URLDialog.protocol", "Protocol:"},

        {"URLDialog.userId", "User ID:"},

        {"URLDialog.password", "Password:"},

        {"URLDialog.host", "Host:"},

        {"URLDialog.port", "Port:"},

        {"URLDialog.directory", "Directory:"},

        {"URLDialog.localIPs", "Local IP addresses:"},

        {"FileChooser.selectDir", "Select Directory"},
    };
}
