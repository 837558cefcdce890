/*
 * Defines the common tree node for the navigation tree, whose subclasses represent either a
 * network element or a shelf and supply login, addressing and shelf-numbering details through
 * abstract methods. A node can own a ShelfSession built from its CraftContainer, and that
 * session's menu is configured from the session type derived in getSessionType. Application load
 * and unload requests go to the session only once one exists, and are silently dropped before
 * then.
 */
package craft.base.fwk.nav;

import craft.base.fwk.Craft;
import craft.base.fwk.CraftMainThread;
import craft.base.fwk.gui.CraftContainer;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class Node extends DefaultMutableTreeNode {
    private static final long serialVersionUID = 1L;
    private Craft craft;
    private ShelfSession shelfSession = null;
    private CraftContainer craftContainer = null;

    public Node() {
    }

    public Node(CraftContainer craftContainer) {
        this.craftContainer = craftContainer;
    }

    public abstract boolean isNeNode();

    public CraftContainer getCraftContainer() {
        return this.craftContainer;
    }

    public boolean doesShelfSessionExist() {
        return this.shelfSession != null;
    }

    /**
     * No session is made when the node has no container, so doesShelfSessionExist stays false
     * afterwards.
     */
    public void createShelfSession() {
        CraftContainer craftCont = getCraftContainer();
        if (craftCont != null) {
            shelfSession = new ShelfSession(craftCont);
            shelfSession.setMenu(getSessionType());
        }
    }

    public ShelfSession getShelfSession() {
        return shelfSession;
    }

    public synchronized void setShelfSession(ShelfSession newSession) {
        this.shelfSession = newSession;
    }

    /**
     * newSession must be non-null because it is dereferenced right after being stored. A host gets
     * a menu matching its session type, while any other holder has every menu item disabled.
     */
    public synchronized void setShelfSession(ShelfSession newSession, boolean isHost) {
        setShelfSession(newSession);
        if (isHost) {
            shelfSession.setMenu(getSessionType());
        } else {
            shelfSession.disableAllMenuItem();
        }
    }

    /**
     * Example: a consolidated shelf flagged primary yields SHELF_CONS_PRIMARY, the same shelf
     * unflagged yields SHELF_CONS_MEMBER, and any node that is not consolidated yields
     * NE_SHELF_STANDALONE whatever its kind.
     */
    public ShelfSession.SessionType getSessionType() {
        if (isConsolidatedNeNode()) {
            if (isNeNode()) {
                return ShelfSession.SessionType.NE_CONS;
            } else {
                if (isPrimaryShelf()) {
                    return ShelfSession.SessionType.SHELF_CONS_PRIMARY;
                } else {
                    return ShelfSession.SessionType.SHELF_CONS_MEMBER;
                }
            }
        }
        return ShelfSession.SessionType.NE_SHELF_STANDALONE;
    }

    public void setCraft(Craft c) {
        this.craft = c;
    }

    public Craft getCraft() {
        return (craft);
    }

    public abstract boolean isLoginSupported();

    public abstract boolean isLoggedIn();

    public abstract String getLoginIpAddress();

    public abstract void setSubCraftThread(CraftMainThread craftThread);

    public abstract CraftMainThread getSubCraftThread();

    public abstract boolean isSubCraftRunning();

    /**
     * The null check guards the lookup of the sub craft's container before it is raised to the
     * front.
     */
    public void bringSubCraftToForeground() {
        if (isSubCraftRunning()) {
            CraftMainThread craftThread = getSubCraftThread();
            if (craftThread != null) {
                craftThread.getCraftReference().getCraftContainer().toFront();
            }

        }
    }

    public abstract boolean isShelfNode();

    public abstract String getTidName();

    public String toString() {
        return getTidName();
    }

    /**
     * The casts rely on isNeNode and isShelfNode reporting true only for NeNode and ShelfNode
     * instances. A node that is neither reports false.
     */
    public boolean isConsolidatedNeNode() {
        boolean isConsolidated = false;

        if (isNeNode()) {
            NeNode neNode = (NeNode) this;
            isConsolidated = neNode.isConsolidatedNe();
        } else if (isShelfNode()) {
            ShelfNode shelfNode = (ShelfNode) this;
            isConsolidated = shelfNode.isConsolidatedShelf();
        }
        return isConsolidated;
    }

    public abstract boolean isPrimaryShelf();

    public abstract boolean isMemberShelf();

    public abstract int getShelfNumber();

    public abstract int getPrimaryShelfNumber();

    public abstract String getAid();

    public abstract String getAllAid();

    public abstract String getAid(String tidcCase);

    public abstract boolean isDocSite();

    public void loadApplication(String application) {

        if (shelfSession != null) {
            shelfSession.loadApplication(application);
        }

    }

    public void unloadApplication(String appTitle) {
        if (shelfSession != null) {
            shelfSession.unloadApplication(appTitle);
        }

    }

    /**
     * These three methods are defaults for subclasses that do not track member-shelf login, link
     * state or shelf counts: no member login, communication up, and one active shelf.
     */
    public boolean isLoginToMemberShelf() {
        return false;
    }

    public boolean isCommunicationUp() {
        return true;
    }

    public int getTotalActiveShelves() {
        return 1;
    }

}
