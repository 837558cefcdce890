package craft.base.fwk.loader;

import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ErrorReporting;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the created applications by key, creates them by reflection from a class name, and holds a
 * static registry of factories for createApp.
 */
public class AppCreator {
	/** Application types */
	public static final String APP_SINGLE_PER_CRAFT = "SINGLE";
	public static final String APP_MULTIPLE_PM = "PM";

	/** Counter for multiple application i.e. PM */
	private int pmCount = 1;

	/** Title afferent to the last created multiple application (i.e. last PM)*/
	private String latestPmTitle = "PM";

	/** Created Applications */
	private Map <String, CraftApplication> applications = new Hashtable <String, CraftApplication>();
	
	public AppCreator()
	{
		
	}


	/**
	 * Creates a application if and only if the single-application check is valid,
	 * If the application already exists, it returns this one,
	 * Else, it creates the desired one.
	 * @param name : Name of the application to create
	 * @param type : SINGLE or PM
	 * @param parent : The parent CraftContainer in which to display the Application
	 * @return CraftApplication : The application
	 * @exception noAppExcept
	 */
	public CraftApplication getApp(String name, String type, CraftContainer parent) throws noAppExcept
	{
		// With a type that is neither SINGLE nor PM, no branch runs and null is returned without
		// an exception.
		CraftApplication app = null;
		String visualizationName;

		//Creating the app

		//Multiple app. i.e. PM
		if (type.equals(APP_MULTIPLE_PM))
		{
			try {
				app = (CraftApplication)Class.forName(name).newInstance();
				// Each PM gets a new key "PM ( n )", so PM instances never overwrite each other;
				// getLatestPmTitle returns the key of the newest one.
				latestPmTitle = "PM ( " + pmCount + " )";
				pmCount++;
				// The app is stored before launch, so if launch throws, the entry stays in the map
				// even though noAppExcept is thrown.
				applications.put(latestPmTitle, app);
				app.launch(parent);	
			}catch (ClassNotFoundException cNFEx) {
				ErrorReporting.display(this.getClass().getName(), "getApp: Class not found exception", cNFEx);
				throw new noAppExcept();
			}catch (Exception e) {
				ErrorReporting.display(this.getClass().getName(), "getApp", e);
				throw new noAppExcept();
			}							
		}

		// Single Application per Visualization
		else if (type.equals(APP_SINGLE_PER_CRAFT))
		{
			visualizationName = name;					
			// The class name is also the key, so a second SINGLE request for the same class
			// returns the stored instance and launches nothing.
			app = applications.get(visualizationName); 

			// If the application doesn't exist for this visualization, create it
			if (app == null)
			{
				try {
					app = (CraftApplication)Class.forName(name).newInstance();
					applications.put(visualizationName, app);
					app.launch(parent);
				}catch (ClassNotFoundException cNFEx) {
					ErrorReporting.display(this.getClass().getName(), "getApp: Class not found exception", cNFEx);
					throw new noAppExcept();
				}catch (Exception e) {
					applications.remove(visualizationName);
					ErrorReporting.display(this.getClass().getName(), "getApp", e);
					throw new noAppExcept();
				}
			}				
		}

		return app;		
	}

	public String getLatestPmTitle(){return latestPmTitle;}
	
	/**
	 * Gets the application associated to a visualization
	 * @param name : The name under which the application was stored
	 * @return CraftApplication : The application, or null if not found
	 */
	public CraftApplication getApp(String name)
	{
		CraftApplication app = null;
		
		app = applications.get(name); 
		return app;
	}	
		

	/**
	 * Removes a referenced application to the AppCreator
	 * @param name : The name of the application to remove
	 * @return boolean : false if the desired app was not found.
	 */
	public boolean removeApp(String name)
	{
		// The containsKey check lets callers tell a missing key apart from a removal.
		if (applications.containsKey(name))
		{
			applications.remove(name);
			return true;
		}
		else
			return false;
	}
		

	/**
	 * Removes and calls the destroy() method of all applications.
	 */
	public void removeAllApp()
	{
		// Destroy every application
		Iterator <CraftApplication> iApps = applications.values().iterator();

		// Every stored app is destroyed before the map is cleared; if destroy throws, the map is
		// left as it was.
		while (iApps.hasNext())
			((CraftApplication)iApps.next()).destroy();

		applications.clear();
	}


    /* Keep references to all the applications' factories */
	public static HashMap <String, AppFactory> appFactories = new HashMap<String, AppFactory>();

	public static CraftApplication createApp(String name, String type) throws noAppExcept
	{
		/* Locate the appropriate factory and use it to create the app. */
		AppFactory appFact = appFactories.get(name);
		// A factory is found only after its class has registered itself in appFactories, which
		// loading the class can trigger.
		if (appFact == null) {
		    try {
			// Loading the class gives it the chance to register its factory
			Class.forName(name);
			appFact = appFactories.get(name);
			// The class loaded but did not register a factory under this exact name.
			if (appFact == null) {
			    throw new noAppExcept();
			}
		    } catch (ClassNotFoundException e) {
			throw new noAppExcept();
		    }

		}

		// The type is passed through unchanged; the factory decides what it means.
		return appFact.create(type);
	}
}
