package craft.base.fwk.preferences;

/**
 * 
 * Class to hold application values.
 * 
 *
 */
public class AppPrefData {
    /**
     * The application name has no null check, so the constructor can store null.
     */
    private String applicationName = "";

    /**
     * 
     * @param anAppName -- application name
     */
    public AppPrefData(String anAppName) {
        applicationName = anAppName;
    }

    /**
     * Get the String representation of the application name.
     * 
     * @return String -- application name
     */
    public String getApplicationNameString() {
        return applicationName;
    }
}
