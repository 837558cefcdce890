package craft.base.fwk.util.hmi.sectionmanager;

import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Utility class to get and set Preferences data.  It serves as a complete
 * helper to other classes, taking care of saving and restoring all needed data.<p>
 *
 * It implements both {@link ComponentListener} and {@link HierarchyListener}.
 * These listeners are used to know when the dialog is visible so that a call
 * to {@link #readPrefsAndConfigureManager()} can be made to read the preferences
 * and configure the dialog.<p>
 **/

class ManagerPreferences
implements ComponentListener, HierarchyListener {
    
    private SectionManager manager;

    /** Where to get saved preferences to configure the dialog. */
    private Preferences readNode;

    /**
     * Where we write our preferences.  It is possible for the read and write
     * node to be different.  Since there's no read-write access to the system
     * node, we only read from the system node, and only write to the user node.
     **/
    private Preferences writeNode;

    /** The container we are restoring. **/
    private Container parent;

    /**
     * True if we've loaded the configuration.  We can't just rely on
     * ComponentListener.componentShown() to read the config for us.
     **/
    private boolean loaded;  

    /**
     * True if we should save and restore the size and position
     * of the {@link #parent} container.
     **/
    private boolean saveParent;

    /**
     * Key parts are concatenated into preference keys, e.g. SECTION_ATTR + 2 + HEIGHT_ATTR gives
     * "Section2Height"; renaming any constant orphans previously saved values.
     */
    private static final String PARENT_ATTR = "SectionManagerParent";
    private static final String MANAGER_ATTR = "SectionManager";
    private static final String SECTION_ATTR = "Section";
    private static final String WIDTH_ATTR = "Width";
    private static final String HEIGHT_ATTR = "Height";
    private static final String X_ATTR = "X";
    private static final String Y_ATTR = "Y";
    private static final String BEAK_ATTR = "Open";
    
    /**
     * Constructs a new {@link ManagerPreferences} instance.
     **/
    ManagerPreferences(SectionManager mgr, String prefNodeName, boolean saveParentPrefs) {

        manager = mgr;
        loaded = false;
        parent = null;
        // set whether we will save and restore the parent size and location
        saveParent = saveParentPrefs;
        // add ourself as listener... receive hierarchy events to do first config
        manager.addHierarchyListener(this);

        init(prefNodeName);
    } // constructor()
    
    boolean isSavingParentPrefs() {
        return saveParent;
    }

    void init(String prefNodeName) {
        // get read node for configuration info.
        readNode = null;
        writeNode = null;
        try {
            // The user node wins over the system node, so a user's saved layout overrides any
            // system-wide default stored under the same name.
            if (Preferences.userRoot().nodeExists(prefNodeName))
                readNode = Preferences.userRoot().node(prefNodeName);
            else if (Preferences.systemRoot().nodeExists(prefNodeName)) 
                readNode = Preferences.systemRoot().node(prefNodeName);
        } catch (BackingStoreException e) {
            // On failure both nodes stay null, so later reads return false and saves do nothing.
            System.out.println("Unable to open preferences.");
            return;
        }

        // this will return the existing node or create a new node.  Must be the
        // user node because we can't create a node in the system tree.
        writeNode = Preferences.userRoot().node(prefNodeName);
    }

    /**
     * Reads the preferences and sets the Size and Location of the {@link #parent}
     * container, and also the Size of all the sections.
     * @return <code>true</code> the props were read, <code>false</code> the props
     *		were not read
     **/
    public boolean readPrefsAndConfigureManager() {
        // -1 is the "not stored" default for every key; only positive values are applied.
        int height = -1, width = -1;
        int x = -1, y = -1;  
        
				// if the parent isn't known yet, derive it from the section manager
        if (parent == null && manager.getRootPane() != null)
            parent = manager.getRootPane().getParent();
        
        // Without a known parent nothing is applied and loaded stays false, so a later show event
        // retries. With no stored node there is nothing to apply, but saving is then allowed.
        if (parent == null)
            return false;
        if (readNode == null) {
            loaded = true;
            return false;
        }

        for (int i=0; i<manager.getNumSections() ;i++) {
            if (manager.getSectionType(i)) {
                // Stored as 1 for expanded, 0 for collapsed; -1 means never saved, which leaves
                // the section's current state alone.
                int birdbeakopen = readNode.getInt(SECTION_ATTR+i+BEAK_ATTR, -1);
								if (birdbeakopen != -1)
									manager.getSection(i).setExpanded(!(birdbeakopen == 0));
            }
        }

        // Expansion state is restored before any sizes, so the section heights applied below are
        // set against sections that are already open or closed as saved.
        if (saveParent) {
	        height = readNode.getInt(PARENT_ATTR+HEIGHT_ATTR, -1);
  	      width = readNode.getInt(PARENT_ATTR+WIDTH_ATTR, -1);
    	    if (width > 0 && height > 0)
      	    parent.setSize(width, height);
      	  
        	x = readNode.getInt(PARENT_ATTR+X_ATTR, -1);
        	y = readNode.getInt(PARENT_ATTR+Y_ATTR, -1);
        	// A saved coordinate of 0 is treated like a missing one, so a window saved at the
        	// screen's top or left edge keeps its current position.
        	if (x > 0 && y > 0)
	          parent.setLocation(x, y);
  	    }
      	  
    	  height = readNode.getInt(MANAGER_ATTR+HEIGHT_ATTR, -1);
	      width = readNode.getInt(MANAGER_ATTR+WIDTH_ATTR, -1);
  	    if (width > 0 && height > 0)
    	    manager.setSize(width, height);

				// Section heights are keyed by index, so reordering sections applies saved heights
				// to the wrong ones.
				for (int i=0; i<manager.getNumSections() ;i++) {
					height = readNode.getInt(SECTION_ATTR+i+HEIGHT_ATTR, -1);
  			  if (height > 0)
  			  	manager.setSectionHeight(manager.getSectionData(i), height);
       	}
          
        // Set only after a full read, or when nothing is stored; savePrefsFromManager refuses to
        // write until then, so defaults never overwrite stored values.
        loaded = true;
        return true;
    }


    /**
     * Saves the size and location of the {@link #parent} container, and also the
     * sections heights.
     **/
    public void savePrefsFromManager() {
        // parent is always non-null once loaded is true, because loading returns early without a
        // parent.
        if (!loaded || !parent.isShowing() || writeNode == null)
            return;

        if (saveParent) {
	        writeNode.putInt(PARENT_ATTR+HEIGHT_ATTR, parent.getHeight());
	        writeNode.putInt(PARENT_ATTR+WIDTH_ATTR, parent.getWidth());
  	    writeNode.putInt(PARENT_ATTR+X_ATTR, parent.getX());
      	writeNode.putInt(PARENT_ATTR+Y_ATTR, parent.getY());
     	}

        writeNode.putInt(MANAGER_ATTR+HEIGHT_ATTR, manager.getHeight());
        writeNode.putInt(MANAGER_ATTR+WIDTH_ATTR, manager.getWidth());
		
				for (int i=0; i<manager.getNumSections() ;i++) {
					// Height is saved for every section, but the open state only for sections
					// where getSectionType(i) is true, matching what the read applies.
					writeNode.putInt(SECTION_ATTR+i+HEIGHT_ATTR, manager.getSectionData(i).getHeight());
            if (manager.getSectionType(i)) {
                if (manager.getSection(i).isExpanded()) 
               		writeNode.putInt(SECTION_ATTR+i+BEAK_ATTR, 1);
                else
               		writeNode.putInt(SECTION_ATTR+i+BEAK_ATTR, 0);
            }
       	}
    }

    /* === COMPONENT LISTENER METHODS ====================================== */

    /**
     * Ignoring.
     **/
    @Override
    public void componentHidden(ComponentEvent e) {}

    /**
     * Ignoring.
     **/
    @Override
    public void componentMoved(ComponentEvent e) {}

    /**
     * Ignoring.
     **/
    @Override
    public void componentResized(ComponentEvent e) {}

    /**
     * Component is shown.  Must be the first configuration... read preferences.
     * @param e not used
     **/
    @Override
    public void componentShown(ComponentEvent e) {
        // Guards against re-reading on every later show, which would undo the user's changes made
        // since.
        if (!loaded)
            readPrefsAndConfigureManager();
    }

    /**
     * Ensures listening to the parent container.
     * @param e the hierarchy event that caused the hierarchy to change
     **/
    @Override
    public void hierarchyChanged(HierarchyEvent e) {
        // The root pane exists only once the manager is in a window, so the parent is found, and
        // the listener attached, on the first hierarchy change after that.
        if (parent == null && manager.getRootPane() != null) {
            parent = manager.getRootPane().getParent();
            parent.addComponentListener(this);
        }

        // If the parent is already showing, no componentShown will arrive, so the first
        // configuration is triggered here.
        if (parent != null && parent.isShowing())
            componentShown(null);
    }
} // class ManagerPreferences
