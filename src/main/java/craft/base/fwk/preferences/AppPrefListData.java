package craft.base.fwk.preferences;

/**
 * AppPrefListData
 * 
 * Object to hold the list variable meta-data in the preference files
 * 
 *
 */
public class AppPrefListData extends AppPrefData {
    private String listName = "";
    /**
     * Ten is used only when the two-argument constructor is chosen.
     */
    private int maximumListSize = 10;
    /**
     * Duplicates are disallowed unless the four-argument constructor passes true.
     */
    private boolean duplicatesAllowed = false;

    /**
     * AppPrefListData
     * 
     * @param anAppName -- the application name
     * @param aListName -- the list variable name
     */
    public AppPrefListData(String anAppName, String aListName) {
        super(anAppName);
        listName = aListName;
    }

    /**
     * AppPrefListData
     * 
     * @param anAppName -- the application name
     * @param aListName -- the list variable name
     * @param maxSize -- the maximum size
     * @param duplicatesAreAllowed -- boolean, indicating whether duplicates are allowed or not
     */
    public AppPrefListData(String anAppName, String aListName, int maxSize, boolean duplicatesAreAllowed) {
        super(anAppName);
        listName = aListName;
        // The size is stored as given, with no check on its range, so zero or a negative value is
        // kept.
        maximumListSize = maxSize;
        duplicatesAllowed = duplicatesAreAllowed;
    }

    /**
     * getListNameString()
     * 
     * Get the String representation of the List name
     * 
     * @return -- String, the AppPrefrefData listName
     */
    public String getListNameString() {
        return listName;
    }

    /**
     * getMaxmimumListSize()
     * 
     * Get the integer representation of the maximumListsize.
     * 
     * @return -- integer
     */
    public int getMaxmimumListSize() {
        return maximumListSize;
    }

    /**
     * isDuplicatesAllowed()
     * 
     * Get the boolean representation of whether duplicates are allowed or not
     * 
     * @return -- boolean
     */
    public boolean isDuplicatesAllowed() {
        return duplicatesAllowed;
    }
}
