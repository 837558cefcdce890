package craft.base.fwk.nav;

import craft.base.fwk.gui.CraftContainer;

/**
 * A shelf that keeps no session of its own; every session call goes to the parent
 * StandaloneNeNode.
 */
public class StandaloneShelfNode extends ShelfNode {
	// ************************************************************************************************************
	// Member Variables
	// ************************************************************************************************************
	private static final long serialVersionUID = 1L;
	private StandaloneNeNode parent = null;

	// ************************************************************************************************************
	// Constructors
	// ************************************************************************************************************

	public StandaloneShelfNode(CraftContainer craftContainer) {
		super(craftContainer);
	}

	public StandaloneShelfNode(CraftContainer craftContainer, String shelfAid) {
		super(craftContainer, shelfAid);
	}

	/**
	 * Sets the parent for this shelf node.
	 * 
	 * @param neNode
	 *            -- the parent
	 */
	public void setParent(StandaloneNeNode neNode) {
		this.parent = neNode;
	}

	/**
	 * Retrieves the parent in full
	 * 
	 * @return the parent
	 */
	public StandaloneNeNode getParent() {
		return this.parent;
	}

	/*
	 * getParentNeNode
	 * 
	 * @see craft.base.fwk.nav.ShelfNode#getParentNeNode()
	 */
	public NeNode getParentNeNode() {
		return this.parent;
	}

	/*
	 * getShelfSession
	 * 
	 * @see craft.base.fwk.nav.ShelfNode#getShelfSession()
	 */
	public ShelfSession getShelfSession() {
		// The parent must be set before this is called, or it throws NullPointerException; the
		// other session methods check for null.
		return getParentNeNode().getShelfSession();
	}

	/**
	 * createShelfSession
	 * 
	 * Does nothing; the session is held by the parent NE node.
	 */
	public void createShelfSession() {
	}

	/*
	 * doesShelfSessionExist
	 * 
	 * @see craft.base.fwk.nav.ShelfNode#doesShelfSessionExist()
	 */
	public boolean doesShelfSessionExist() {
		// With no parent the shelf reports that no session exists.
		Node ne = getParentNeNode();
		if (ne != null) {
			return ne.doesShelfSessionExist();
		}

		return false;
	}

	/*
	 * setShelfSession
	 * 
	 * @see craft.base.fwk.nav.ShelfNode#setShelfSession(craft.base.fwk.nav.ShelfSession)
	 */
	public synchronized void setShelfSession(ShelfSession newSession) {
		// With no parent the new session is dropped without notice.
		Node ne = getParentNeNode();
		if (ne != null) {
			ne.setShelfSession(newSession);
		}

	}

	/*
	 * setShelfSession
	 * 
	 * @see craft.base.fwk.nav.ShelfNode#setShelfSession(craft.base.fwk.nav.ShelfSession, boolean)
	 */
	public synchronized void setShelfSession(ShelfSession newSession, boolean isHost) {
		Node ne = getParentNeNode();
		if (ne != null) {
			ne.setShelfSession(newSession, isHost);
		}

	}

}
