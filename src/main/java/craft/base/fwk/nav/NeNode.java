package craft.base.fwk.nav;

import craft.base.fwk.CraftMainThread;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.AIDHelper;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

/**
 * Tree node for a network element whose children are shelf nodes.
 */
public abstract class NeNode extends Node
{
	private static final long serialVersionUID = 1L;
	
	 /**
     * Telcordia TID name of this NE
     */
    private String tidName;

  
    public NeNode(CraftContainer craftContainer)
    {
    	super(craftContainer);
    }

    public NeNode(String name)
    {
        tidName = name;
    }

    public NeNode(CraftContainer craftContainer, String name)
    {
    	super(craftContainer);
    	tidName = name;
    }
    /**
     * Return true if this node represents a 'Network Element' instead of a
     * specific shelf.
     */
    public boolean isNeNode()
    {
        return true;
    }

    /**
     * Return true if the NE represented by this node is a consolidated NE
     */
    public abstract boolean isConsolidatedNe();

    /**
     * Return true if this node represents a specific shelf instead of a
     * network element.
     */
    public boolean isShelfNode()
    {
        return false;
    }

    /**
     * Return true if this is the primary (lowest-numbered) shelf in the NE.
     */
    public boolean isPrimaryShelf()
    {
        return false;
    }

    /**
     * Return true if this is a 'member' shelf node, i.e. one shelf in a
     * consolidated set of shelves forming one NE.
     */
    public boolean isMemberShelf()
    {
        return false;
    }

    /**
     * Return the shelf number for the logged-in shelf.  For an NE node this
     * is the shelf number of the logged-in shelf.
     */
    public int getShelfNumber()
    {
    	ShelfNode shelfNode = getLoggedInShelf();
        if (shelfNode != null)
            return shelfNode.getShelfNumber();
        // -1 means no shelf of this NE is logged in.
        return -1;
    }

    /**
     * Return the shelf number of this NE, as given by getShelfNumber().
     */
    public int getPrimaryShelfNumber()
    {
        return getShelfNumber();
    }

    /**
     * Set the TID (target identification) name for this NE.
     *
     * @param name the TID name of this NE
     */
    public void setTidName(String name)
    {
        tidName = name;
    }

    /**
     * Return the TID name of the network element.
     */
    public String getTidName()
    {
        return tidName;
    }

    /**
     * Return the primary shelf node for this NE, if any.
     */
    public abstract ShelfNode getPrimaryShelf();

    /**
     * Return the ShelfNode for the specified shelf AID, or null if no
     * such node exists in this NE.
     */
    public ShelfNode getShelfNode(String shelfAid)
    {
        if (shelfAid == null)
            return null;
            
        Enumeration shelves = children();
        while (shelves.hasMoreElements())
        {
            Object shelf = shelves.nextElement();
            if (shelf instanceof ShelfNode)
            {
                ShelfNode shelfNode = (ShelfNode) shelf;
                // Throws NullPointerException if a child shelf has a null AID.
                if (shelfNode.getAid().equals(shelfAid))
                    return shelfNode;
            }
        } // end while
        return null;
    }

    /**
     * Return the login IP address of the primary shelf (if available) for
     * the NE.
     */
    public String getLoginIpAddress()
    {
        ShelfNode shelfNode = getPrimaryShelf();
        if (shelfNode != null)
            return shelfNode.getLoginIpAddress();
        return null;
    }

    /**
     * Return the ShelfNode that is currently logged in for this NE,
     * or null if the user has not yet logged in.
     */
    public ShelfNode getLoggedInShelf()
    {
    	ShelfNode shelfNode = getPrimaryShelf();
        if (shelfNode != null && shelfNode.isLoggedIn())
            return shelfNode;
        Enumeration childList = children();
        while (childList.hasMoreElements())
        {
        	// This cast assumes every child is a ShelfNode; any other child type throws
        	// ClassCastException.
        	ShelfNode childNode = (ShelfNode) childList.nextElement();
            if (childNode.isLoggedIn())
                return childNode;
        }
        return null;
    }

    /**
     * Return a string describing this NE node.
     */
    public String toString()
    {
        String label = getTidName();
        if (isDocSite())
        	label += "  D";
        return label;
    }

     /**
     * Return the status of the session belonging to the associated ShelfNode
     * @return    true if the session belonging to the associated ShelfNode
     * is running, false otherwise.
     */
    public boolean isSubCraftRunning()
    {
    	ShelfNode shelfNode = getPrimaryShelf();
        if (shelfNode != null)
            return shelfNode.isSubCraftRunning();
        return false;
    }

    /**
     * Add running store of the session into the Craft running store
     * @param craftThread   store of the session
     */
    public void setSubCraftThread(CraftMainThread craftThread)
    {
    	ShelfNode shelfNode = getPrimaryShelf();
        if (shelfNode != null)
        	shelfNode.setSubCraftThread(craftThread);
    }

    /**
     * Return the running store of the session
     * @return   running store of the session
     * @see      CraftMainThread
     */
    public CraftMainThread getSubCraftThread()
    {
        // When a session is running, getPrimaryShelf is non-null because isSubCraftRunning returns
        // false when there is no primary shelf.
        if (isSubCraftRunning())
            return getPrimaryShelf().getSubCraftThread();
        return null;
    }

    /**
     * Update the shelf data for a non-host NE, which will have one or
     * more new shelf nodes added.
     *
     * @param tidName the current TID name of the NE
     * @param shelfAid the AID of some shelf in the NE
     * @param ipAddress the IP address of the shelf
     * @param shelfType the shelf type code
     * @param docSite true if the shelf is a doc site
     */
    public abstract void updateShelfDataForNonHostNe(String tidName,
        String shelfAid, String ipAddress, String shelfType, boolean docSite);

    /**
     * Return the shelf node in this NE whose shelf number matches the
     * specified shelf number, or null if no such node exists.
     */
    public ShelfNode findShelfNodeWithShelfNumber(int shelfNumber)
    {
        Enumeration shelfNodes = children();
        while (shelfNodes.hasMoreElements())
        {
            Node node = (Node) shelfNodes.nextElement();
            if (node.isShelfNode())
            {
                ShelfNode shelfNode = (ShelfNode) node;

                if (shelfNode.getShelfNumber() == shelfNumber)
                {
                    return shelfNode;
                }
            }
        }
        // if we make it here, the shelf number does not exist in this NE
        return null;
    }

    /**
     * Return the shelf node in this NE whose shelf IP address matches the
     * specified shelf IP address, or null if no such node exists.
     */
    public ShelfNode findShelfNodeWithShelfIp(String shelfIpAddress)
    {
        Enumeration shelfNodes = children();
        while (shelfNodes.hasMoreElements())
        {
            Object node = shelfNodes.nextElement();
            if (node instanceof ShelfNode)
            {
                ShelfNode shelfNode = (ShelfNode) node;

                if (shelfNode.isShelfIpAddressEqual(shelfIpAddress))
                    return shelfNode;
            }
        }
        // if we make it here, the shelf IP address does not exist in this NE
        return null;
    }

    /**
     * Return the shelf node in this NE whose AID matches the
     * specified AID, or null if no such node exists.
     */
    public ShelfNode findShelfNodeWithAid(String shelfAid)
    {
        int shelfNumber = -1;

        if (shelfAid == null)
            return null;

        // -1 from extractShelfNumber means the AID could not be parsed.
        shelfNumber = AIDHelper.extractShelfNumber(shelfAid);

        if (shelfNumber == -1)
        {
            return null;
        }
        else
        {
            return findShelfNodeWithShelfNumber(shelfNumber);
        }
    }

    /**
     * Remove all ShelfNode children whose data has not been confirmed (i.e.
     * stale).
     */
    public synchronized void removeStaleTreeNodes()
    {
        // Walk the children from last to first so that removing a child does not skip the
        // next one.
        for (int i = getChildCount() - 1; i >= 0; i--)
        {
            Node node = (Node)getChildAt(i);
            if (node.isShelfNode())
            {
                ShelfNode shelfNode = (ShelfNode)node;
                if (!shelfNode.isDataConfirmed()
                   &&
                   !shelfNode.isSubCraftRunning())
                {
                    remove(shelfNode);
                }
            }
        }
    }

    /**
     * Set the 'data confirmed' for all shelf nodes.
     *
     * @param value true if the data is confirmed, false if stale
     */
    public synchronized void setAllShelvesDataConfirmed(boolean value)
    {
        Enumeration shelfNodes = children();
        while (shelfNodes.hasMoreElements())
        {
			Node node = (Node)shelfNodes.nextElement();
            if (node.isShelfNode())
            {
                ShelfNode shelfNode = (ShelfNode)node;
                shelfNode.setDataConfirmed(value);
            }
        }
    }

    /**
     * Handle a change to the NE's TID name by updating all contained
     * shelf nodes with the new name, and notifying all listeners of the
     * changes.
     */
    public void handleTidNameChange(String newName, DefaultTreeModel treeModel)
    {
        setTidName(newName);
        Enumeration shelfNodes = children();
        while (shelfNodes.hasMoreElements())
        {
            Node node = (Node)shelfNodes.nextElement();
            if (node.isShelfNode())
            {
                ShelfNode shelfNode = (ShelfNode)node;
                shelfNode.setTidName(newName);
                treeModel.nodeChanged(shelfNode);
            }
        }
    }

    /**
     * Insert the specified ShelfNode into the tree and notify all listeners
     * of the addition.
     */
    public void insertShelfNodeInto(DefaultTreeModel treeModel, ShelfNode shelfNode)
    {
        // Appending at getShelfChildCount puts the new shelf last.
        treeModel.insertNodeInto(shelfNode, this, getShelfChildCount());
    }

    /**
     * Return the number of child nodes.
     */
    public int getShelfChildCount()
    {
        return getChildCount();
    }

    /**
     * Return the child at the specified index, or null if the child is not
     * a shelf node.
     */
    public ShelfNode getShelfChildAt(int index)
    {
        ShelfNode shelfNode = null;
        Object obj = getChildAt(index);
        if (obj instanceof ShelfNode)
        {
            shelfNode = (ShelfNode)obj;
        }
        return shelfNode;
    }
}
