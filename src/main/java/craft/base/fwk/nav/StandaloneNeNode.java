package craft.base.fwk.nav;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.AIDHelper;

import javax.swing.tree.DefaultTreeModel;

/**
 * An NE node that owns at most one shelf, held in standaloneShelfNode; it stays null until
 * updateShelfDataForNonHostNe or insertShelfNodeInto supplies one, and removeStaleTreeNodes can
 * set it back to null.
 */
public class StandaloneNeNode extends NeNode {
	// ************************************************************************************************************
	// Member Variables
	// ************************************************************************************************************
	private static final long serialVersionUID = 1L;
	private StandaloneShelfNode standaloneShelfNode = null;

	// ************************************************************************************************************
	// Constructors
	// ************************************************************************************************************
	public StandaloneNeNode(String tid) {
		super(tid);
	}

	public StandaloneNeNode(CraftContainer craftContainer, String tid) {
		super(craftContainer, tid);
	}

	/*
	 * isConsolidatedNe
	 * 
	 * Indicates when the NE consists of more than one shelf. In this class it
	 * should always be false.
	 * 
	 * @see craft.base.fwk.nav.NeNode#isConsolidatedNe()
	 */
	public boolean isConsolidatedNe() {
		return false;
	}

	/*
	 * Retrieves the value of the setLoginSupported() for the standaloneShelfNode
	 * contained in this standaloneNeNode.
	 * 
	 * @see craft.base.fwk.nav.NeNode#isLoginSupported()
	 */
	public boolean isLoginSupported() {
		if (standaloneShelfNode != null) {
			return standaloneShelfNode.isLoginSupported();
		}
		return false;
	}

	/*
	 * Retrieves the value of the setLoggedIn() for the standaloneShelfNode
	 * contained in this standaloneNeNode.
	 * 
	 * @see craft.base.fwk.nav.NeNode#isLoggedIn()
	 */
	public boolean isLoggedIn() {
		if (standaloneShelfNode != null) {
			return standaloneShelfNode.isLoggedIn();
		}
		return false;
	}

	/*
	 * Returns the one and only ShelfNode it has.
	 * 
	 * @see craft.base.fwk.nav.NeNode#getPrimaryShelf()
	 */
	public ShelfNode getPrimaryShelf() {
		return standaloneShelfNode;
	}

	/*
	 * Retrieves the AID from the standaloneShelfNode contained in this
	 * standaloneNeNode.
	 * 
	 * @see craft.base.fwk.nav.NeNode#getAid()
	 */
	public String getAid() {
		if (standaloneShelfNode != null) {
			return standaloneShelfNode.getShelfAid();
		}
		return null;
	}

	/*
	 * Retrieves the ALL AID from the standaloneShelfNode contained in this
	 * standaloneNeNode.
	 * 
	 * @see craft.base.fwk.nav.NeNode#getAllAid()
	 */
	public String getAllAid() {
		if (standaloneShelfNode != null) {
			return standaloneShelfNode.getAllAid();
		}
		return null;
	}

	/*
	 * Retrieves the AID from the standaloneShelfNode contained in this
	 * standaloneNeNode; the case argument is ignored.
	 * 
	 * @see craft.base.fwk.nav.NeNode#getAid(java.lang.String)
	 */
	public String getAid(String tidcCase) {
		// Only one AID exists here, so the case argument has no effect.
		return getAid();
	}

	/*
	 * Returns true if it is a doc site.
	 * 
	 * @see craft.base.fwk.nav.NeNode#isDocSite()
	 */
	public boolean isDocSite() {
		if (standaloneShelfNode == null) {
			return false;
		}
		return standaloneShelfNode.isDocSite();
	}

	/*
	 * Returns true to indicate this node is for a shelf and a shelf node
	 * 
	 * @see craft.base.fwk.nav.NeNode#isShelfNode()
	 */
	public boolean isShelfNode() {
		// This stays true even before a shelf exists.
		return true;
	}

	/*
	 * Retrieves the shelf node.
	 * 
	 * @see craft.base.fwk.nav.NeNode#getShelfNode(java.lang.String)
	 */
	public ShelfNode getShelfNode(String shelfAid) {
		if (shelfAid == null) {
			return null;
		}

		if (standaloneShelfNode == null) {
			return null;
		}

		// This compares against getAid() of the shelf, while findShelfNodeWithAid matches by shelf
		// number instead.
		if (shelfAid.equals(standaloneShelfNode.getAid()))
			return standaloneShelfNode;
		else
			return null;

	}

	/*
	 * Updates the shelf information using information from the NE node. It
	 * should only be called AFTER the NeNode has been created.
	 * 
	 * @see craft.base.fwk.nav.NeNode#updateShelfDataForNonHostNe(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	public void updateShelfDataForNonHostNe(String shelfAid, String shelfIp, String colanIp, String neType,
			boolean isMember) {

		// If ne node doesn't have any shelf data create it
		if (standaloneShelfNode == null) {
			// The shelf is created once and reused on later calls, so repeated updates overwrite
			// the same node rather than replacing it.
			standaloneShelfNode = new StandaloneShelfNode(getCraftContainer());
		}

		// Next, update the shelf information.
		standaloneShelfNode.setTidName(getTidName());
		standaloneShelfNode.setShelfAid(shelfAid);
		standaloneShelfNode.setColanIp(colanIp);
		standaloneShelfNode.setShelfIp(shelfIp);
		standaloneShelfNode.setNeType(neType);

		// Link up the shelf nodes.
		standaloneShelfNode.setParent(this);

		// Since this is a non-consolidated NE, the shelf is not.
		standaloneShelfNode.setConsolidatedShelf(false);

		// It must be a primary shelf. Link it properly
		standaloneShelfNode.setPrimaryShelf(true);

	}

	/*
	 * Returns a string for the Node in the tree.
	 * 
	 * @see craft.base.fwk.nav.NeNode#toString()
	 */
	public String toString() {
		String label = getTidName();
		// With no shelf getAid() is null, so the label ends in the text "null".
		label += " " + getAid();
		if (isDocSite()) {
			label += " D"; // Don't set this in the ne node
		}
		return label;
	}

	/*
	 * findShelfNodeWithAid
	 * 
	 * This function considers the AID passed in to be the plain old ShelfAid
	 * 
	 * @see craft.base.fwk.nav.NeNode#findShelfNodeWithAid(java.lang.String)
	 */
	public ShelfNode findShelfNodeWithAid(String shelfAid) {
		int shelfNumber = -1;

		// If nothing to find, don't bother
		if (shelfAid == null)
			return null;

		// We will search by shelf number
		shelfNumber = AIDHelper.extractShelfNumber(shelfAid);
		// A result of -1 means no shelf number could be read from the AID.
		if (shelfNumber == -1)
			return null;

		return findShelfNodeWithShelfNumber(shelfNumber);

	}

	/*
	 * findShelfNodeWithShelfIp
	 * 
	 * @see
	 * craft.base.fwk.nav.NeNode#findShelfNodeWithShelfIp(java.lang.String)
	 */
	public ShelfNode findShelfNodeWithShelfIp(String shelfIpAddress) {
		if (standaloneShelfNode != null && standaloneShelfNode.isShelfIpAddressEqual(shelfIpAddress)) {
			return standaloneShelfNode;
		}

		return null;
	}

	/*
	 * findShelfNodeWithShelfNumber
	 * 
	 * @see
	 * craft.base.fwk.nav.NeNode#findShelfNodeWithShelfNumber(int)
	 */
	public ShelfNode findShelfNodeWithShelfNumber(int shelfNumber) {

		if (standaloneShelfNode == null)
			return null;

		// With a single shelf, any number other than its own gives null.
		if (standaloneShelfNode.getShelfNumber() == shelfNumber)
			return standaloneShelfNode;
		else
			return null;
	}

	/*
	 * removeStaleTreeNodes
	 * 
	 * NOTE: This api is synchronized because removing data from the tree while
	 * another thread walks its elements needs special handling.
	 * 
	 * @see craft.base.fwk.nav.NeNode#removeStaleTreeNodes()
	 */
	public synchronized void removeStaleTreeNodes() {
		if (standaloneShelfNode == null)
			return;

		// If the data is not confirmed and there are no sub crafts running,
		// delete it
		if (!standaloneShelfNode.isDataConfirmed() && !standaloneShelfNode.isSubCraftRunning()) {
			// Dropping the reference is the whole removal: the shelf count falls to 0 and every
			// shelf lookup returns null until a shelf is supplied again.
			standaloneShelfNode = null;
		}

	}

	/*
	 * setAllShelvesDataConfirmed
	 * 
	 * @see
	 * craft.base.fwk.nav.NeNode#setAllShelvesDataConfirmed(boolean)
	 */
	public synchronized void setAllShelvesDataConfirmed(boolean value) {
		if (standaloneShelfNode != null) {
			standaloneShelfNode.setDataConfirmed(value);
		}
	}

	/*
	 * insertShelfNodeInto
	 * 
	 * @see craft.base.fwk.nav.NeNode#insertShelfNodeInto(javax.swing.tree.DefaultTreeModel,
	 *      craft.base.fwk.nav.ShelfNode)
	 */
	public void insertShelfNodeInto(DefaultTreeModel treeModel, ShelfNode shelfNode) {

		// Any other ShelfNode type is ignored silently; the tree model argument is not used
		// because the shelf is only held in the field.
		if (shelfNode instanceof StandaloneShelfNode) {
			standaloneShelfNode = (StandaloneShelfNode) shelfNode;
			standaloneShelfNode.setParent(this);
		}
	}

	/*
	 * getParentNeNode
	 * 
	 * @see craft.base.fwk.nav.NeNode#getParentNeNode()
	 */
	public NeNode getParentNeNode() {
		// A standalone NE has no parent NE above it, so it answers as its own parent.
		return this;
	}

	/*
	 * getShelfChildCount
	 * 
	 * @see craft.base.fwk.nav.NeNode#getShelfChildCount()
	 */
	public int getShelfChildCount() {
		if (standaloneShelfNode == null)
			return 0;
		else
			return 1;
	}

	/*
	 * getShelfChildAt
	 * 
	 * @see craft.base.fwk.nav.NeNode#getShelfChildAt(int)
	 */
	public ShelfNode getShelfChildAt(int index) {
		// Index 0 can still return null when no shelf is present, in line with a child count of 0.
		if (index == 0)
			return standaloneShelfNode;
		else
			return null;
	}

	/*
	 * handleTidNameChange
	 * 
	 * When the tid changes, deal with the shelfnode(s) underneath as well.
	 * 
	 * @see
	 * craft.base.fwk.nav.NeNode#handleTidNameChange(java.lang.String,
	 *      javax.swing.tree.DefaultTreeModel)
	 */
	public void handleTidNameChange(String newName, DefaultTreeModel treeModel) {
		setTidName(newName);
		if (standaloneShelfNode != null) {
			// The tree is notified only when a shelf exists; with no shelf the TID still changes
			// but the tree is not told.
			standaloneShelfNode.setTidName(newName);
			treeModel.nodeChanged(this);
		}
	}

}
