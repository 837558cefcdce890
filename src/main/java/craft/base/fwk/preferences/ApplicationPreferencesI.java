package craft.base.fwk.preferences;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Allows access to the Java preferences API which stores user properties
 * and lists.
 */

public interface ApplicationPreferencesI
{
  /**
   * Attaches an entry to an application list, the system uses the AppPrefListData's max list size
   * property to determine the max size of the list. When the max list size has been exceeded,
   * truncation occurs.  Put this entry at the top of the list. Depending on isDuplicatesAllowed, it
   * also checks for duplicate entries by removing duplicate entries from the stored list if it exists.
   *
   * @param appListName  a List constants class containing properties of the application name,
   * list name and the maximum size an applications list can get.
   *
   * @param listValue  a new list member
   *
   */
   public void addListValue ( AppPrefListData appListName, String listValue );

   /**
   * Returns the value from a list, specified by name in the Application Preferences
   * Store.
   *
   * @param appListName  a List constants class containing properties of the application name,
   * list name and the maximum size an applications list can get.
   * @return list a Collection of the values of the list in the application preferences store.
   */
   public Collection getList (AppPrefListData appListName);
  /**
   * Associates the application specific preference, propertyValue, with the propertyKey
   * @param appPropertyName  an Application preferences object
   * @param propertyKey  the application specific preference key
   * @param propertyValue  the application specific preference value
   */
  public void putProperty (AppPrefData appPropertyName, String propertyKey, String propertyValue);

  /**
   * This method provides the ability to associate the application specific preferences with a key,
   * value pairs and store user's preferences to disk.
   * @param appPropertyName  an Application preferences object
   * @param propertyKeyValues the keys and values stored in a Map data structure.
   */
  public void putProperty (AppPrefData appPropertyName, Map propertyKeyValues);

  /**
   * Returns a property value that matches the requested key.
   *
   * @param appPropertyName  an Application preferences object
   * @param propertyKey  the application specific preference key whose matching value is required.
   * @return result the application specific preference value matching the requested key.
   */
  public String getProperty (AppPrefData appPropertyName, String propertyKey);

   /**
   * This method gets all the existing keys and values from Java Preferences Storage.
   * It returns a hashmap containing application property keys and values.
   *
   * @param appPropertyName an Application preferences object
   * @return KeyValuePropertyMap contains a key set and a values collection.
   */
  public HashMap getAllPropertyKeyValues(AppPrefData appPropertyName);

  /***
   * Removes a list and its attributes that matches the specified AppPrefListData name
   * from the applications preferences datastore.
   *
   * @param appListName  a List constants class containing properties of the original application name,
   * and list name.
   */
  public void removeList (AppPrefListData appListName) throws IllegalArgumentException;

  /**
   * Removes a specific value from an application preferences list.
   *
   * @param appListName  an Applications Preferences List object .
   * @param listValue a list value to remove.  Value removed must match exactly.
   */
  public void removeListValue (AppPrefListData appListName, String listValue)
      throws IllegalArgumentException;

  /**
   * Remove a propertyKey. This is useful when a key is no longer relevant and must be removed for
   * consistency.
   * @param appPropertyName , an Applications Preferences object.  Application name must be specified.
   * Add a valid property name to remove a propert value for the given application.
   *
   * @param propertyKey  the application specific preference key to remove.
   */
  public void removePropertyKey (AppPrefData appPropertyName, String propertyKey)
      throws IllegalArgumentException;

   /**
   * removes all key,values associated with a property and leaves  the node
   * in the preferences store  i.e. it will delete all keys & values for a particular AppPrefData but leave the node.
   *
   * @param appPropertyName , an Applications Preferences object. Application name must be specified.
   * Add a valid property name to remove property values for the given application.
   */
  public void removeAllPropertyKeyValues(AppPrefData appPropertyName)
      throws IllegalArgumentException;

  /**
   * This method remove the node for the specified application, including ALL of its contents.
   *
   * @param appPropertyName  an Application preferences object.
   * @exception IllegalArgumentException if the preference name is invalid.
   *
   */
  public void removeProperty (AppPrefData appPropertyName)
      throws IllegalArgumentException;

  /**
   * Indicates if the service is currently available or not.
   *
   * @return boolean  True is successful and False if unsuccessful.
   */
  public boolean isAvailable();

  /**
   * Return the preferences directory set up by the application preferences
   * class.
   *
   * @return File  The preference directory used.
   */
  public File getPreferencesDirectory() throws IOException;

} // interface ApplicationPreferencesI
