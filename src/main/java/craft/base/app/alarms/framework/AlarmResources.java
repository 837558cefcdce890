/*
 * Supplies the English text for the alarm screens as a ListResourceBundle: the contents table
 * pairs each string key with its display text, and getContents hands that table to the base class,
 * which builds its key lookup from it. The AlarmResource interface loads this bundle by the
 * class's full name, so moving or renaming the class breaks that lookup.
 */
package craft.base.app.alarms.framework;

import java.util.ListResourceBundle;

public class AlarmResources extends ListResourceBundle
{
	/**
	 * Each row is {key, text}, and a caller asking for "REFRESH_BUTTON" gets "Refresh".
	 * ListResourceBundle needs the first element of each row to be a String, and throws
	 * NullPointerException if a key or a text is null.
	 */
	public static final Object contents[][] = {
		// id                              description
		
		// Toolbar buttons
		{"REFRESH_BUTTON",                 "Refresh"},
		{"REFRESH_TOOLTIP",                "Refresh data"},
      
		// Alarm cut off (ACO)
		{"ACO_TITLE",                      "Alarm Cut-Off"},
		{"ACO_OPERATION",                  "Alarm Cut-Off"},
		{"ACO_CONFIRMATION",               "This will silence the audible bell(s) for all unacknowledged alarms.  Do you want to proceed?"},
		
		// Active Alarms (AA)
		{"ACTIVE_ALARMS_TITLE",            "Active Alarms"},
		
		// Active Disabled Alarms (ADA)
		{"ACTIVE_DISABLED_TITLE",          "Active Disabled Alarms"},
		{"ACTIVE_DISABLED_OPERATION",      "Retrieving active disabled alarms"},
		
		// Alarm History (AH)
		{"ALARM_HISTORY_TITLE",            "Alarm History"},
		{"ALARM_HISTORY_OPERATION",        "Retrieving alarm history"},
		
		// Alarm Profile Provisioning (APP)
		{"ALARM_PROV_TITLE",               "Alarm Profiles"},
		{"ALARM_PROV_EDIT_PROFILES_TOOLTIP", "Edit selected profile.  Set default and active profile."},
		{"ALARM_PROV_EDIT_ALARMS_TOOLTIP", "Edit alarm severities"},
		{"ALARM_PROV_ENABLE_ALARMS_TOOLTIP", "Enable selected alarm(s)"},
		{"ALARM_PROV_DISABLE_ALARMS_TOOLTIP", "Disable selected alarm(s)"},
      
		// Clear Security Alarms (CSA)
		{"CLEAR_SEC_ALARMS_TITLE",                     "Clear Security Alarms"},
		{"CLEAR_SEC_ALARMS_OPERATION",                 "Clearing security alarms"},
		{"CLEAR_SEC_ALARMS_CONFIRMATION",              "This will clear any currently-raised security alarms.  Do you want to proceed?"},
                
		// Event History (EH)
		{"EVENT_HISTORY_TITLE",                        "Event History"},
		{"EVENT_HISTORY_OPERATION",                    "Retrieving event history"},
		
		// Lamp Test (LT)
		{"LAMP_TEST_TITLE",                            "Lamp Test"},
		{"LAMP_TEST_OPERATION",                        "Lamp test"},
		{"LAMP_TEST_INVENTORY",                        "Retrieving inventory"},
      
		//  Environmental Alarm Provisioning (ENVAP)
		{"ENV_ALARM_PROV_TITLE",                       "Environmental Alarm Provisioning"},
		{"ENV_ALARM_PROV_EDIT_TOOLTIP",                "Edit environmental alarm provisioning"},
      
		//  External Controls (EXTC)
		{"EXT_CONTROLS_TITLE",                         "External Controls"},
		{"EXT_CONTROLS_EDIT_TOOLTIP",                  "Edit external control"},
		{"EXT_CONTROLS_OPERATE_TOOLTIP",               "Operate external control"},
		{"EXT_CONTROLS_RELEASE_TOOLTIP",               "Release external control"},
	};
   
	   /**
	    * Returns the shared array rather than a copy. ListResourceBundle reads it once, when the
	    * first lookup is made, and keeps its own map afterwards, so later changes to the array do
	    * not reach that map.
	    */
	   @Override
	   public Object[][] getContents()
	   { return contents; }
}
