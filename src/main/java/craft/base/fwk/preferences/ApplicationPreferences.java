package craft.base.fwk.preferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

/**
 * Allows access to the Java preferences API which stores user properties
 * and lists. The java.util.prefs package provides a system-independent
 * mechanism for storing user preferences.
 *
 * The preferences are written out to an XML file below the user configuration
 * path given to the constructor. The deprecated no-argument constructor uses a
 * default path below the user's home directory.
 */
public class ApplicationPreferences implements ApplicationPreferencesI
{
  /**
   * Separator between the application name and the list name in a node path.
   */
  private static final String PREFS_SEPERATOR = "/";

  /**
   * Name of the XML file in which the preferences are stored which are not
   * properly formatted for the preferences API.
   */
  private static final String BAD_PREF_FILE_NAME = "PrefBadFormat.xml";

  /**
   * Constant defining the default user configuration path used when
   * none is supplied by the constructor.
   */
  private static final String DEFAULT_USER_CONFIG_PATH = System.getProperty("user.home") +
     File.separator + ".vendor_desktop" +
     File.separator + "sitemanager";

  /**
   * The preference directory, relative to the user configuration path, in which
   * properties are written out to disk
   */
  private static final String PREFENCEDIRECTORY = new StringBuffer().
    append("PREFERENCES").append(File.separatorChar).
    append("SM").append(File.separatorChar).toString();

  /**
   * The XML file name in which properties are written out to disk
   */
  private static final String PREFERENCEFILENAME = "slat_preferences.xml";

  /**
   * The default value that is returned as default when no key specific value exists
   */
  private static final String defaultValue = "";

  // Critical section for the mutex locks
  private static final Object critical_section = new Object();

  /**
   * Storing preferences data on disk
   */
  private String preferencePath = "";

  /**
   * Java Preferences Interface
   */
  private Preferences userNode = null;

  /**
   * Property indicating if the preference XML file and it's directory is
   * available or not for use.
   */
  private boolean available = false;

  /**
   * This is a state variable that is used to determine if a directory creation attempt has
   * failed and an error has been recorded.  Once this error has happened a single time a flag
   * is set and it will prevent additional errors in the log file.
   */
  private boolean mkDirFailedAndRecorded = false;

  /**
   * Specified user configuration path. This path is used as
   * the root for the preference directory.
   */
  private final String userConfigurationPath;

  /**
   * Creates an application preferences object that uses the default user
   * configuration path.
   */
  @Deprecated public ApplicationPreferences ()
  {
     this(DEFAULT_USER_CONFIG_PATH);
  } // ApplicationPreferences ()

  /***
   * Creates an application preferences object that will use the path specified. A null path
   * selects the default user configuration path.
   */
  public ApplicationPreferences (String userConfigPath)
  {
    // Null selects the default path, but an empty string is kept as given and then fails the
    // directory check below.
    if (userConfigPath == null)
    {
      userConfigurationPath =  DEFAULT_USER_CONFIG_PATH;
    }
    else
    {
      userConfigurationPath = userConfigPath;
    }

    try
    {
      File parentPath = getPreferencesDirectory();
      
      if (parentPath != null)
      {
        StringBuffer tempPreferencePath = new StringBuffer();
        tempPreferencePath.append(parentPath.toString());
        tempPreferencePath.append(File.separatorChar);
        tempPreferencePath.append(PREFENCEDIRECTORY);
        // Resulting path is <config dir><sep>PREFERENCES<sep>SM<sep>; it ends in a separator so
        // the file name can simply be appended to it.
        this.preferencePath ="" + tempPreferencePath.toString();
      }
      else
      {
        System.err.println("ApplicationPreferences constructor: can't create preference directory (null)");
        this.preferencePath = "";
      }
    }
    catch (IOException io)
    {
      System.err.println("ApplicationPreferences constructor: can't create preference directory (" +
                         io.getLocalizedMessage() + ")");
      // With an empty path, the directory and file checks later work relative to the current
      // working directory.
      this.preferencePath = "";
    }
  } // ApplicationPreferences(String)

  /**
   * Attaches an entry to an application list, the system uses the AppPrefListData's max list size
   * property to determine the max size of the list. When the max list size has been exceeded,
   * truncation occurs.  Put this entry at the top of the list. Depending on isDuplicatesAllowed, it
   * also checks for duplicate entries by removing duplicate entries from the stored list if it exists
   * under a case sensitive comparison.
   *
   * @param appListName  a List constants class containing properties of the application name,
   * list name and the maximum size an applications list can get.
   *
   * @param listValue  a new list member
   *
   * Access is synchronized on the shared critical section to protect the
   * preferences against concurrent access from multiple threads.
   */
  public void addListValue ( AppPrefListData appListName, String listValue )
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      // testing if the application name string is invalid
      if (!isPrefNameValid(appListName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants or empty string provided for application name or list name");
      }

      if (listValue == null)
      {
        throw new IllegalArgumentException("Preference operation failed: null list value");
      }

      // The maximum acceptable size of the preference list.
      int maxListSize = appListName.getMaxmimumListSize();
      Preferences applicationPreferences = loadPreferences(appListName);

      if (applicationPreferences != null)
      {
        listHandler(listValue, maxListSize, appListName.isDuplicatesAllowed(), applicationPreferences);
        // saving the application preferences to disk by writing the preferences
        // tree to the XML file in the preference directory
        savePreferences ( getUserNode() );
      }
    } // synchronized
  } // addListValue

  /**
   * Rebuilds a list node as keys "0".."max-1" with the newest value at "0". Example: max 3, stored
   * {0:a,1:b,2:c}, adding "b" with no duplicates gives [b,a,c], so the written keys are 0=b, 1=a,
   * 2=c.
   */
  private void listHandler(String listValue, int maximumListSize, boolean duplicatesAllowed, Preferences applicationPreferences)
    throws IllegalArgumentException
  {
    // Get a collection of the keys for the particular application on disk. If we were
    // asked to check for duplicates then remove the specified item from the
    // stored values before it is added again.
    // The keys are the zero based positions of the values in the list.
    //
    String defaultKey = "";
    String[] keyList = null;
    // The list is pre-filled with nulls so that set(index) can place each stored value at its
    // numeric key position; any gap stays null and is skipped when the list is written back.
    List valueList = new ArrayList(maximumListSize);

    // Setup the array list elements.
    for ( int j =0 ; j < maximumListSize; j++)
    {
      valueList.add(j, null);
    }

    try
    {
      keyList = applicationPreferences.keys();
      for ( int i =0; i < keyList.length ; i++)
      {
        // Keys are expected to be decimal integers; a key that does not parse throws
        // NumberFormatException, which is not caught here.
        Integer currentKey = new Integer(keyList[i]);

        String result;
        try
        {
          result = applicationPreferences.get (keyList[i], defaultKey);
        }
        catch (IllegalStateException ise)
        {
          System.err.println("1. "
            + "Preferences operation failed: Using default.\n"
            + ise.getMessage() + "  Node = " + applicationPreferences.toString());
          result = defaultKey;
        }

        try
        {
          // A stored index at or beyond maximumListSize cannot be set and is dropped, which
          // shrinks a list when its maximum size is lowered.
          valueList.set(currentKey, result);
        }
        catch (IndexOutOfBoundsException ioob)
        {
          // This is not critical, the value will just be truncated when list
          // is added back in.
        }
      } // for
    }
    catch (BackingStoreException bsEx)
    {
      // We cannot see the keys currently so continuing would write over old data
      System.err.println("1. Preferences operation failed: list of keys not accessible from the backing store.");
      // Returning without writing keeps the old keys on disk, because positions that were never
      // read cannot be safely renumbered.
      return;
    }
    catch (IllegalStateException ise)
    {
      System.err.println("1. Preferences operation failed: No keys.\n"
        + ise.getMessage() + "  Node = " + applicationPreferences.toString());
      return;
    }

    // if duplicates are not allowed then remove duplicate entries from the stored list if it exists
    if (duplicatesAllowed == false)
    {
      // remove(Object) takes out only the first equal value, found by a case-sensitive equals; the
      // stored list normally holds no duplicates once they have been removed on earlier adds.
      valueList.remove(listValue);
    }

    // Put the new value at the top of the list
    valueList.add(0, listValue);

    // The add positions in the array list need to be normalized, so create a counter variable to store keys
    int counter = 0;

    for ( int k = 0; k < valueList.size ();k++)
    {
      Object temp = valueList.get(k);
      // The nulls used for padding are skipped so the written keys come out contiguous from "0".
      if (temp != null)
      {
        // Writing stops after maximumListSize values, but keys left over from a longer earlier
        // list are not removed by this method.
        if ( counter >= maximumListSize)
        {
          return;
        }
        try
        {
          applicationPreferences.put(Integer.valueOf(counter).toString(), (String)temp);
          counter++;
        }
        catch (IllegalStateException ise)
        {
          System.err.println("2. Preferences operation failed: No keys.\n"
            + ise.getMessage() + "  Node = " + applicationPreferences.toString());
          return;
        }
      }
    } //for
  } // listHandler

  /**
   * Will clear all properties and remove all child nodes of the given preference node.
   * This method will not throw any exceptions.
   * @param pref a Preference object of an application
   */
  private void cleanApplPreference(Preferences pref)
  {
    if ( pref == null)
    {
      return;
    }

    Preferences preference =  pref;

    try
    {
      String [] childnames = preference.childrenNames();

      for ( int i =0; i < childnames.length;i++ )
      {
        try
        {
          Preferences prefs = preference.node(childnames[i]);
          prefs.removeNode();
        }
        catch (IllegalStateException e)
        {
        }
      } // for
      preference.clear();
    } // try
    catch (BackingStoreException bsEx)
    {
      System.err.println("Preferences operation failed: unable to "
        + "clear preferences from the backing store.");
    }
    catch (IllegalStateException e)
    {
    }
  } // cleanApplPreference

  /**
   * Returns the value from a list, specified by name in the Application Preferences
   * Store.
   *
   * @param appListName  a List constants class containing properties of the application name,
   * list name and the maximum size an applications list can get.
   * @return list a collection corresponding to the list if found, otherwise null
   */
  @SuppressWarnings("unchecked")
  public Collection getList (AppPrefListData appListName)
  {
    synchronized (critical_section) {
      // testing if the application name string is invalid
      if (!isPrefNameValid(appListName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants" +
          " or empty string provided for application name or list name");
      }
      // Get the maximum size that this list can hold and create array to store and pad entries
      // returning it.
      int maxSize = appListName.getMaxmimumListSize();
      // Same padding scheme as listHandler so that values can be placed by their numeric key; the
      // nulls are stripped out before the list is returned.
      ArrayList list = new ArrayList(maxSize);
      for ( int j = 0 ; j < maxSize; j++)
      {
        list.add(j, null);
      }

      Preferences applicationPreferences = loadPreferences(appListName);
      if (applicationPreferences == null)
      {
        return null;
      }

      try
      {
        String[] keyList = applicationPreferences.keys();
        for ( int i =0; i < keyList.length ; i++)
        {
          // A key that is not a number throws an unchecked exception out of this method; like
          // listHandler, values at or beyond maxSize are dropped.
          Integer currentKey = new Integer(keyList[i]);

          String result;
          try
          {
            result = applicationPreferences.get (keyList[i], "");
          }
          catch (IllegalStateException ise)
          {
            System.err.println("2. "
              + "Preferences operation failed: Using default.\n"
              + ise.getMessage() + "  Node = " + applicationPreferences.toString());
            result = "";
          }
          //Place in the correct position from preference list.
          try
          {
            list.set(currentKey, result);
          }
          catch (IndexOutOfBoundsException ioob)
          {
            // Values beyond the maximum list size are truncated.
          }
        }

        //removes null elements from the list
        while (list.contains(null))
        {
          list.remove(null);
        }
        return list;
      }
      catch (BackingStoreException bsEx)
      {
        System.err.println("2. Preferences operation failed: list of keys not accessible from the backing store.");
      }
      catch (IllegalStateException ise)
      {
        System.err.println("3. Preferences operation failed: "
            + "Using default.\n"
            + ise.getMessage() + "  Node = " + applicationPreferences.toString());
      }
      return null;
    } // synchronized
  } // getList

  /**
   * Creates properties store for a given application(Propert name and value )
   *
   * @param appPropertyName an Application preferences object
   * @param propertyKey must contain a value
   * @param propertyValue the property value must contain a value
   *
   * @exception IllegalArgumentException null or empty values for parameters
   */
  public void putProperty (AppPrefData appPropertyName,
                           String propertyKey,
                           String propertyValue)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if ( !isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants " +
          "or empty string provided for application name" );
      }
      if (propertyKey == null || propertyValue == null || propertyKey.equals(""))
      {
        throw new IllegalArgumentException("Preference operation failed: null property key or value " +
          "or empty string property key provided");
      }

      Preferences applicationPreferences = loadPreferences(appPropertyName);
      if (applicationPreferences == null)
      {
        return;
      }

      try
      {
        applicationPreferences.put(propertyKey, propertyValue);
      }
      catch (IllegalStateException ise)
      {
        System.err.println("1. Preferences operation failed: Not stored.\n" +
         ise.getMessage() + "  Node = " + applicationPreferences.toString());
        return;
      }

      // Save it to disk
      savePreferences ( getUserNode() );
    } // synchronized
  } // putProperty

  /**
   * This method provides the ability to associate the application specific preferences with a key,
   * value pairs and store user's preferences to disk.
   *
   * @param appPropertyName  an Application preferences object
   * @param propertyKeyValues will save the keys and values store in the Map data structure.
   * @exception IllegalArgumentException null or empty values for parameters
   */
  public void putProperty (AppPrefData appPropertyName, Map propertyKeyValues)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if ( !isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException( "Preference operation failed: null preference constants" +
             " or empty string provided for application name" );
      }
      // A null map throws NullPointerException here rather than IllegalArgumentException.
      if (propertyKeyValues.isEmpty())
      {
        throw new IllegalArgumentException();
      }

      Preferences applicationPreferences = loadPreferences(appPropertyName);
      if (applicationPreferences == null)
      {
        return;
      }
      propertyHandler(propertyKeyValues, applicationPreferences);

      // Write out the updated preferences tree to disk
      savePreferences ( getUserNode() );
    } // synchronized
  } // putProperty

  private void propertyHandler(Map propertyKeyValues, Preferences applicationPreferences)
  {
    //extracting Map contents
    Set keyValueSet = propertyKeyValues.entrySet();
    Iterator itrKeyValueSet = keyValueSet.iterator();
      while (itrKeyValueSet.hasNext())
      {
        Map.Entry mapEntry = (Map.Entry) itrKeyValueSet.next();
        // Keys and values are stored as their toString() text; a null key or null value in the map
        // throws NullPointerException.
        String key = mapEntry.getKey().toString();
        String value = mapEntry.getValue().toString();

        try
        {
          // Place key,value to prefsTree
          applicationPreferences.put(key, value);
        }
        catch (IllegalStateException ise)
        {
          System.err.println("2. Preferences operation failed: Not stored.\n" +
            ise.getMessage() + "  Node = " + applicationPreferences.toString());
        }
      }
    } // propertyHandler

  /**
   * Returns a property value that matches the requested key. If no such
   * key is found in the application preferences store, an empty string is returned.
   *
   * @param appPropertyName  an Application preferences object
   * @param propertyKey  the application specific preference key whose matching value is required.
   * @return propertyValue  the application specific preference value matching the requested key.
   * @exception IllegalArgumentException  an invalid preference name or a null key
   */
  public String getProperty (AppPrefData appPropertyName, String propertyKey)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      // testing if the application name string or propertyKey string is invalid
      if (!isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants" +
          " or empty string provide for application name");
      }
      if (propertyKey == null)
      {
        throw new IllegalArgumentException("Preference operation failed: null property key provided");
      }

      Preferences applicationPreferences = loadPreferences(appPropertyName);
      // Null, rather than "", signals that the store could not be loaded, so callers have to tell
      // apart "missing key" ("") from "unavailable" (null).
      if (applicationPreferences == null) {
        return null;
      }

      String propertyValue;
      try
      {
        propertyValue = applicationPreferences.get (propertyKey, "");
      }
      catch (IllegalStateException ise)
      {
        System.err.println("4. "
          + "Preferences operation failed: Using default.\n"
          + ise.getMessage() + "  Node = " + applicationPreferences.toString());
        propertyValue = "";
      }
      return propertyValue;
    } // synchronized
  } // getProperty

  /**
   * This method gets all the existing keys and values for an Application name
   * and populates a hashmap data structure.  It returns a hashmap containing application property keys and values.
   *
   * @param appPropertyName an Application preferences object
   * @return KeyValuePropertyMap contains a key set and a values collection.
   */
  public HashMap getAllPropertyKeyValues(AppPrefData appPropertyName)
  {
    synchronized (critical_section) {
      HashMap KeyValuePropertyMap = new HashMap();
      // testing if the application name string is invalid
      if (isPrefNameValid(appPropertyName))
      {
        Preferences applicationPreferences = loadPreferences(appPropertyName);
        if (applicationPreferences == null)
        {
          // An unavailable store returns null, while a readable but empty node returns an empty
          // map.
          return null;
        }

        try
        {
          String[] keyList = applicationPreferences.keys();
          for ( int i =0 ; i < keyList.length ; i++)
          {
            String propertyValue;
            try
            {
              propertyValue = applicationPreferences.get (keyList[i], "");
            }
            catch (IllegalStateException ise)
            {
              System.err.println("5. Preferences operation failed: "
                + "Using default.\n"
                + ise.getMessage() + "  Node = " + applicationPreferences.toString());
              propertyValue = "";
            }
            KeyValuePropertyMap.put(keyList[i], propertyValue);
          }
          return KeyValuePropertyMap;
        }
        catch (BackingStoreException bsEx)
        {
          System.err.println("3. Preferences operation failed: list of keys not accessible from the backing store.");
        }
      }
      else
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants" +
                                         " or empty string provided for application name");
      }
      return null;
    } // synchronized
  } // getAllPropertyKeyValues

  /**
   * Attempt to write the Preferences tree to disk.  If the operation fails then instead of throwing
   * and exception this will fail with a warning.  All preferences are contained in a single XML file
   * in the preference directory.
   *
   * @param applicationPreferences an instance to the Preferences object
   */
  private void savePreferences(Preferences applicationPreferences)
  {
    if ( applicationPreferences == null )
    {
      return;
    }

    // Check if we need to locate and create the preferences directory
    if ( makeDirectory() == false)
    {
      return;
    }
    try
    {
      // preferencePath already ends in a separator, as built by the constructor, so plain string
      // concatenation produces a valid path.
      String prefFileStr = preferencePath +
        PREFERENCEFILENAME;

      OutputStream tempOs = new BufferedOutputStream(
        new FileOutputStream(prefFileStr));

      try
      {
        // The whole user-node subtree is exported on every save, so all applications share this
        // one file and each save rewrites it completely.
        applicationPreferences.exportSubtree(tempOs);
      }
      catch (IllegalStateException ise)
      {
        System.err.println("6. Preferences operation failed: "
          + "Using default.\n"
          + ise.getMessage() + "  Node = " + applicationPreferences.toString());
      }
      catch (BackingStoreException bsEx)
      {
        System.err.println("1. Preferences operation failed: unable to save preferences to XML file "
                         + prefFileStr );
      }
      // close() is skipped if exportSubtree throws an unchecked exception other than
      // IllegalStateException.
      tempOs.close();
    }
    catch (FileNotFoundException fnfEx)
    {
      System.err.println("1. Preferences operation failed: unable to find the file or file is locked");
    }
    catch (IOException ioEx)
    {
      System.err.println("1. Preferences operation failed: unable to write to or close output stream");
    }
  } // savePreferences

  /**
   * Clear the user node, import the preferences XML file from the preference directory and
   * then get the node for the application. A badly formatted file is renamed.
   *
   * @param prefName  The preference name that maps to our unique identifer in
   * the users preferences tree
   */
  private Preferences loadPreferences(AppPrefData prefName) throws IllegalArgumentException
  {
    Preferences applicationPreferences = getUserNode();

    if (applicationPreferences == null)
    {
      return null;
    }

    // Clearing first means keys removed from the file do not survive in memory, because
    // importPreferences only adds or overwrites entries and never deletes them.
    cleanApplPreference(applicationPreferences);

    String appName = prefName.getApplicationNameString();

    {

      // Check if we need to locate and create the preferences directory
      if ( makeDirectory() == false)
      {
        return null;
      }

      // Lets try to load the file if it exists in the preference directory.
      File fileName = new File(new StringBuffer().append(preferencePath).append(PREFERENCEFILENAME).toString());

      Boolean isCorrupt = Boolean.FALSE;

      try
      {
        InputStream tempIs = new BufferedInputStream(new FileInputStream(fileName));

        // A zero-length or empty file is skipped without importing it, so an empty file is not
        // treated as corrupt and is not renamed.
        if (tempIs.available() > 0)
        {

          try
          {
            // Import the serialized preferences into the preferences tree
            Preferences.importPreferences(tempIs);
          }
          catch (IOException ioEx)
          {
            System.err.println("2. Preferences operation failed: unable to write to or close output stream");
            return null;
          }
          catch (InvalidPreferencesFormatException ipfEx)
          {
            isCorrupt = Boolean.TRUE;
            System.err.println("1. Preferences operation failed: unable to load badly formatted XML "
              + "file.  Renamed file to " + appName + BAD_PREF_FILE_NAME);
            System.err.println("1.Badly formatted file details" + ipfEx.getLocalizedMessage());
          }
          finally
          {
            tempIs.close();
          }

          // A corrupt file is moved aside so the next save can write a fresh file; any older bad
          // copy for the same application is deleted first so the rename has a free target name.
          if (isCorrupt)
          {
            String badFileName = new StringBuffer().append(preferencePath).append(appName).append(BAD_PREF_FILE_NAME).toString();
            File corruptFile = new File (badFileName);

            if (corruptFile.exists() == true)
            {
              corruptFile.delete();
            }

            // If the rename fails, null is returned and the caller does nothing, so a bad file
            // that cannot be moved blocks every operation until it is dealt with by hand.
            boolean renamed = fileName.renameTo(corruptFile);

            if (renamed == false)
            {
              System.err.println("1. Preferences operation failed: "
                + "unable to load and rename badly formatted XML file.");
              return null;
            }
          }
        } // available
      }
      catch (FileNotFoundException e)
      {
        // This condition is NOT logged here. The file may not have been
        // saved yet. We will just continue to process.
      }
      catch (IOException ioEx)
      {
        System.err.println("2. Preferences operation failed: unable to write to or close output stream");
        return null;
      } // catch ioex
    }

    try
    {
      // A list lives one level below its application node, e.g. application "app" and list
      // "recent" resolve to the node path app/recent under the user node.
      if (prefName instanceof AppPrefListData)
      {
        // getUserNode() is read again rather than reusing the local variable, so this step is not
        // affected by what was assigned to that variable earlier in the method.
        applicationPreferences = getUserNode().
           node(appName).node(((AppPrefListData)prefName).getListNameString());
      }
      else
      {
        applicationPreferences = getUserNode().node(appName);
      }
      return applicationPreferences;
    } // try
    catch (IllegalStateException ise)
    {
      System.err.println("7. Preferences operation failed: Using default.\n"
        + ise.getMessage() + "  Node = " + applicationPreferences.toString());
      return null;
    }
  } // loadPreferences

  /**
   * Method to create the preferences directory if it does not exist yet.
   * A failure is reported only once.
   *
   * @return boolean  True is successful and False if unsuccessful.
   *
   */
  private boolean makeDirectory()
  {
    FilePermission filePermission;
    File fileName = new File(preferencePath);

    if ( fileName.exists() == false)
    {
      boolean makeDir = fileName.mkdirs();
      if (makeDir == false)
      {
        // The failure is logged only once per instance, so repeated saves and loads do not flood
        // the error stream.
        if ((mkDirFailedAndRecorded == false))
        {
          mkDirFailedAndRecorded = true;
          System.err.println("1. Preference operation failed: unable to "
            + "create the preference directory " + preferencePath);
        }
        return false;
      }
    }
    filePermission = new FilePermission("PreferencePath*", "read, write");
    return true;
  } // makeDirectory

  /**
   *  This function takes preference Name String as input and returns true if it is
   *  the preference name is valid and returns false if preference name is null or empty.
   *
   * @param prefName preference constant
   */
  private boolean isPrefNameValid(AppPrefData prefName)
  {
    if (prefName == null || "".equals(prefName.getApplicationNameString()))
    {
      return false;
    }
    else
    {
      return true;
    }
  } // isPrefNameValid

  /**
   * This method flags whether the user preferences can be accessed on the system or not.
   * This state can change at any point in time.
   */
  public boolean isAvailable()
  {
    // available becomes true only once getPreferencesDirectory() has succeeded, which happens in
    // the constructor; if it failed there, this always returns false.
    boolean serviceAvailable = this.available;

    if (serviceAvailable == true)
    {
      // Test if the preference path exists, and we can read/write to it
      serviceAvailable = makeDirectory();
      if (serviceAvailable == true)
      {
        // If the preferences serialized file is already there,
        // then ensure we can write/read to it to.
        File prefFile = new File(preferencePath + PREFERENCEFILENAME);

        if (prefFile.exists ())
        {
          serviceAvailable = (prefFile.canRead() && prefFile.canWrite());
        }
      }

      synchronized (critical_section) {
        // Because of the OR, having a user node set makes the result true even when the directory
        // or file checks just failed.
        serviceAvailable |= (userNode != null);
      }
    }
    return serviceAvailable;
  } // isAvailable

  /**
   * Return the preferences directory set up by the application preferences
   * class.
   *
   * @return File  The preference directory used.
   */
  public File getPreferencesDirectory()
    throws IOException
  {
    // Throws unless the configuration path is an existing writable directory; only on success is
    // the instance marked as available.
    File userConfigDir = new File(userConfigurationPath);

    // We are only expecting one valid path for this case. If it is blank
    // the API call is invalid.
    if ((userConfigurationPath == null)
      || (userConfigDir.isDirectory() == false)
      || (userConfigDir.canWrite() == false))
    {
      throw new IOException();
    }
    else
    {
      available = true;
      return userConfigDir;
    }
  } // getPreferencesDirectory

  /**
   * Private method allowing us to get user node information from this class.
   *
   * @return Preferences  The user node used.
   */
  private Preferences getUserNode()
  {
      return userNode;
  } // getUserNode

  /**
   * Sets the preference user node from the package of the given class,
   * or clears it if the class is null.
   *
   * @param userNodeFromClassPackage  class whose package names the user node
   */
  public synchronized void setUserNode(Class userNodeFromClassPackage)
  {
     synchronized (critical_section) {
        if (userNodeFromClassPackage == null)
        {
           userNode = null;
        }
        else
        {
           // The node is chosen by the package of the given class, so two classes in the same
           // package share one node and one set of preferences.
           userNode = Preferences.userNodeForPackage(userNodeFromClassPackage);
        }
     } // synchronized
  } // setUserNode

  /***
   * Removes a list and its attributes that matches the specified constants class name
   * from the applications preferences data store.
   *
   * @param appListName  a List constants class containing properties of the original application name,
   * and list name.
   */
  public void removeList (AppPrefListData appListName) throws IllegalArgumentException
  {
    // Builds the node path "application/list" so the list's own node is removed, not the whole
    // application node.
    removeProperty(new AppPrefData(appListName.getApplicationNameString() + PREFS_SEPERATOR + appListName.getListNameString()));
  } // removeList

  /**
   * Removes specified list value from the application preferences store
   * and renumbers the remaining values.
   *
   * @param appListName  a List constants class containing properties of the original application name,
   * and list name.
   * @param listValue  an object in a list
   */
  public void removeListValue (AppPrefListData appListName, String listValue)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if (!isPrefNameValid(appListName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants provided" +
          " or empty string provide for application name or list name");
      }
      if (listValue == null)
      {
        throw new IllegalArgumentException("Preference operation failed: null property key provided");
      }

      // getList takes the same lock again; this is allowed because Java monitors are re-entrant
      // for the thread that already holds them.
      ArrayList listData = (ArrayList)getList(appListName);

      if (listData != null && listData.contains(listValue) == true)
      {
        // Only the first equal value is removed; the remaining values are renumbered below from
        // "0".
        listData.remove(listValue);

        // Remap into a Map for renumbering
        HashMap renumberedMap = new HashMap();

        for (int i = 0; i < listData.size(); i++)
        {
          renumberedMap.put(Integer.valueOf(i).toString(), listData.get(i));
        }

        AppPrefData apd = new AppPrefData(appListName.getApplicationNameString() + PREFS_SEPERATOR + appListName.getListNameString());
        // Old keys are cleared first so that the highest index, now unused, does not survive the
        // renumbering.
        removeAllPropertyKeyValues (apd);

        // Put in the renumbered element values for the keys
        if (renumberedMap.isEmpty() == false)
        {
          // An empty map would make putProperty throw, so a list that ends up empty is left
          // cleared rather than rewritten.
          putProperty (apd, renumberedMap);
        }
      }
    } // synchronized
  } // removeListValue

  /**
   * Remove single property key specified by the name parameter from the original application's
   * preferences store.
   *
   * @param appPropertyName  an Application preferences object.
   * @param propertyKey  the application specific preference key to remove.
   *
   * @exception IllegalArgumentException  an invalid preference name or a null key
   */
  public void removePropertyKey (AppPrefData appPropertyName, String propertyKey)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if (!isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants provided" +
          " or empty string provide for application name or list name");
      }
      if (propertyKey == null)
      {
        throw new IllegalArgumentException("Preference operation failed: null property key provided");
      }

      // Unlike the get and put methods, the remove methods return silently when the service is
      // unavailable.
      if (isAvailable() == false)
      {
        return;
      }

      try
      {
        Preferences applicationPreferences = loadPreferences(appPropertyName);
        if (applicationPreferences != null)
        {
          applicationPreferences.remove(propertyKey);
          // Like the put methods, only this class's user node subtree is exported.
          savePreferences(getUserNode());
        }
      }
      catch (IllegalArgumentException iae)
      {
        // Remove can generate invalid argument exception
        System.err.println(
          "1. Preferences operation failed: unable to remove preference node and all properties:" +
          appPropertyName.getApplicationNameString());
      }
      catch (IllegalStateException ise)
      {
      }
    } // synchronized
  } // removePropertyKey

   /**
   * This method removes all keys and values associated with the property name of the original
   * application for which application preferences were created and leaves  the node
   * in the preferences store  i.e. it will delete all keys & values for a particular AppPrefData but leave the node.
   *
   * @param appPropertyName , an Applications Preferences object. Application name must be specified.
   * Add a valid property name to delete property values for the given application.
   */
  public void removeAllPropertyKeyValues(AppPrefData appPropertyName)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if (!isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants provided" +
          " or empty string provide for application name or list name");
      }
      if (isAvailable() == false)
      {
        return;
      }

      try
      {
         Preferences applicationPreferences = loadPreferences(appPropertyName);
         if (applicationPreferences != null)
         {
           applicationPreferences.clear();
           savePreferences(getUserNode());
         }
      }
      catch (IllegalArgumentException iae)
      {
        System.err.println(
          "2. Preferences operation failed: unable to remove preference node and all properties:" +
          appPropertyName.getApplicationNameString());
      }
      catch (BackingStoreException e)
      {
        System.err.println(
          "3. Preferences operation failed: unable to remove preference node and all properties:" +
          appPropertyName.getApplicationNameString());
      }
      catch (IllegalStateException e)
      {
      }
    } // synchronized
  } // removeAllPropertyKeyValues

  /**
   * Method removes a preference node for the original application specified from the preference
   * store including all of its contents, and saves the preferences to disk.
   *
   * @param appPropertyName  an Application preferences object.
   * @exception IllegalArgumentException if the preference name is invalid.
   */
  public void removeProperty (AppPrefData appPropertyName)
      throws IllegalArgumentException
  {
    synchronized (critical_section) {
      if (!isPrefNameValid(appPropertyName))
      {
        throw new IllegalArgumentException("Preference operation failed: null preference constants provided" +
          " or empty string provide for application name or list name");
      }
      if (isAvailable() == false)
      {
        return;
      }
        
      try
      {
         Preferences applicationPreferences = loadPreferences(appPropertyName);
         if (applicationPreferences != null)
         {
           // After removeNode the node object cannot be used again; later loads create a fresh
           // node through node(), which creates missing nodes.
           applicationPreferences.removeNode();
           savePreferences(getUserNode());
         }
      }
      catch (IllegalArgumentException iae)
      {
        System.err.println(
          "4. Preferences operation failed: unable to remove preference node and all properties:" +
          appPropertyName.getApplicationNameString());
      }
      catch (BackingStoreException e)
      {
        System.err.println(
          "5. Preferences operation failed: unable to remove preference node and all properties:" +
          appPropertyName.getApplicationNameString());
      }
      catch (IllegalStateException e)
      {
      }
    } // synchronized
  } // removeProperty

} // class ApplicationPreferences
