package craft.base.fwk.nav;

import craft.base.fwk.Craft;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.util.TL1Helper2;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Navigation panel with a single host shelf. All shelf nodes share one dummy ShelfSession whose
 * menu items are disabled.
 */
public class DefaultTree extends JPanel
{
	private static final long serialVersionUID = 1L;

	protected Craft parentCraft;
	protected ShelfNode  hostShelfNode = null;
	protected NeNode     hostNeNode  = null;
	private Node selectedNode = null;
	
	protected ShelfSession dummySession = null;
	protected CraftContainer craftContainer = null;
	
	// Indicates whether shelf is commissioned
	private boolean isShelfCommissioned = false;
	
	/**
	 * Constructs a tree whose selected node is a dummy SHELF-0 node
	 */
	public DefaultTree(CraftContainer container)
	{
		String shelfAid = new String("SHELF-0");

		// The craftContainer field is still null at this point, so this dummy shelf node is built
		// with a null container.
		ShelfNode shelfNode = new ShelfNode(craftContainer, shelfAid);
		
		//we make sure that the user cannot access any buttons etc for this dummy shelf
		dummySession = new ShelfSession(container);
		
		dummySession.disableAllMenuItem();
		shelfNode.setShelfSession(dummySession);
		craftContainer = container;
		setSelectedTreeNode(shelfNode);
	}
	
	public DefaultTree(CraftContainer container, ShelfNode hostShelf)
	{
		dummySession = new ShelfSession(container);
		dummySession.disableAllMenuItem();
		craftContainer = container;
		hostShelf.setShelfSession(dummySession);
		updateHostShelfNode(hostShelf);
		setSelectedTreeNode(hostShelf);
	}
	
	public void updateHostDocSiteState(boolean state)
	{
		hostShelfNode.setDocSite(state);
	}
	
	/**
	 * Shelf number 0 is taken to mean uncommissioned, and this method never sets the flag back to
	 * false.
	 */
	protected void updateHostShelfNode(ShelfNode shelfNode)
	{
		hostShelfNode = shelfNode;
		hostNeNode = shelfNode.getParentNeNode();
		//assumption, the default shelf node is never commissioned
		
		
		if (hostShelfNode.getShelfNumber() != 0)
		{
			 setShelfCommissioned(true);
		}
	}
	
	public ShelfNode getHostShelfNode()
	{
		return hostShelfNode;
	}

	public void setSelectedShelf(String tidName, String aid)
	{
		// 1. Create a ShelfNode, we send rtrv shelf
		// 2. Update the host shelf node where needed and set the new one as the selected one
		
		ShelfNode newShelfNode = getShelfNode(aid);
		
		newShelfNode.setTidName(tidName);
		if(hostShelfNode == null)
		{
			updateHostShelfNode(newShelfNode);
		}
		else
		{
			if(aid.equals(hostShelfNode.getAid()))
			{
				updateHostShelfNode(newShelfNode);
			}
			else
			{
				// A host shelf numbered 0 is replaced by the selected shelf
				if(hostShelfNode.getShelfNumber() == 0)
				{
					updateHostShelfNode(newShelfNode);
				}
			}
		}
		
		setSelectedTreeNode(newShelfNode);
	}
	
	
	public void setSelectedTreeNode(Node node)
	{
		selectedNode = node;
		craftContainer.setSelectedTreeNode(node);
	}
	
	public Node getSelectedNode()
	{
		return selectedNode;
	}
	
	public ArrayList<Integer> getAllShelfNumbers() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		if(hostShelfNode != null)
		{
			list.add(hostShelfNode.getShelfNumber());
		}
		
		return list;
		
	}
	public boolean isCplTree() {
		return false;
	}
	
	/*
	 * Method to be used on TID Change.
	 */
	public void handleHostTidNameChange(String newName){
		hostShelfNode.setTidName(newName);
	}
	
	
	/**
	 * Sends RTRV-SHELF with a 20000 ms timeout. On failure it returns a fallback SHELF-0 node, and
	 * a null aid is sent as "".
	 */
	protected ShelfNode getShelfNode(String aid)
	{
		String            sendShelfAid = null;
        
        RTRV_SHELF rtrv_shelf = new RTRV_SHELF();

        /* The AID is specified. Read the data for that shelf */
        if (aid == null)
            sendShelfAid = "";
        else
            sendShelfAid = aid;

        rtrv_shelf.sendData[1] = sendShelfAid;
		rtrv_shelf.messageTimeout = 20000;
        TL1Helper2 tl1Helper =
			TL1Helper2.sendCommandsSilent(craftContainer,
				rtrv_shelf);

        if (tl1Helper.atLeastOneSuccessful())
        {
			ShelfNode shelfNode = null;
			// Reads column 0 as the AID and column 2 as the site name of the first response row.
			String shelfAid = rtrv_shelf.getDataAt(0,0).toString();
			
			String siteName = rtrv_shelf.getDataAt(0,2).toString();
			
			shelfNode = new ShelfNode(craftContainer, shelfAid);
			shelfNode.setConsolidatedShelf(false);
			shelfNode.setPrimaryShelf(true);
			shelfNode.setSiteName(siteName);
			shelfNode.setShelfSession(dummySession);
			
			return shelfNode;
        }
        else
        {
			ShelfNode shelfNode = null;
			String shelfAid = new String("SHELF-0");

			shelfNode = new ShelfNode(craftContainer, shelfAid);
			shelfNode.setShelfSession(dummySession);
			
			return shelfNode;
        }
	}

    public  void disposeAllDetachedApp()
    {
    	dummySession.getPanel().closeAllDetachedApp();
    }
    
    public void disableAllMenuItem()
    {
    	dummySession.disableAllMenuItem();
    }
    
    // This is to unlaod all applications running in the dummy session
	public void unloadAllApplications()
	{
		dummySession.unloadAllApplications();
	}

	/**
	 * Set shelfCommissioned to the value that is sent
	 * @param value true if the shelf has been commissioned
	 * 				false otherwise
	 */
	public void setShelfCommissioned(boolean value) {
		isShelfCommissioned = value;
	}
	
	/**
	 * Get the information if shelf is commissioned
	 * @return shelfCommissioned value true if shelf is commissioned
	 * 							false otherwise
	 */
	public boolean isShelfCommissioned(){
		return isShelfCommissioned;
	}

}
