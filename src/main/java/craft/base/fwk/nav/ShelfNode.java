/*
 * Represents one shelf of a network element in the navigation tree, tracking its shelf number,
 * addresses, login and session flags, primary or member role, and doc-site flag. The shelf number
 * is parsed from a shelf AID, and every AID this node reports is rebuilt from that number. Login
 * checks combine the node's own flag with its parent NeNode and with any sub craft thread, whose
 * LOGIN state decides whether it counts as running. getLoginIpAddress picks among the live session
 * IP and the NAT, COLAN and shelf addresses in a fixed order.
 */
package craft.base.fwk.nav;

import craft.base.fwk.CraftMainThread;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.util.AIDHelper;

import javax.swing.tree.TreeNode;

/**
 * Node which displays a shelf
 * 
 */
public class ShelfNode extends Node {
    private static final long serialVersionUID = 1L;
    /**
     * Login support is switched on when setNeType receives exactly this value.
     */
    private static String NE_TYPE_CPL = new String("00011700");
    private String shelfIpAddress = null;
    private String colanIpAddress = null;
    private String natIpAddress = null;
    private String tidName;
    private String siteName;
    protected String neType;
    protected int shelfNumber = 0;
    protected CraftMainThread subCraftThread = null;
    private boolean docSite = false;
    private boolean isLoggedIn = false;
    /**
     * Login is supported by default, and setNeType can only set this flag to true.
     */
    private boolean isCplShelf = true;
    private boolean sessionAvailable = false;
    protected ShelfSession shelfSession = null;
    private boolean isPrimaryShelf = false;
    private boolean isConsolidated = false;
    private boolean isDataConfirmed = false;

    public ShelfNode(CraftContainer craftContainer) {
        super(craftContainer);
    }

    /**
     * A null AID keeps shelf number 0. An AID from which AIDHelper extracts -1 is mapped to 0, so
     * the reported AID reads "SHELF-0".
     */
    public ShelfNode(CraftContainer craftContainer, String shelfAid) {
        super(craftContainer);
        if (shelfAid != null) {
            shelfNumber = AIDHelper.extractShelfNumber(shelfAid);
            if (shelfNumber == -1)
                shelfNumber = 0;
        }
    }

    public ShelfNode(CraftContainer craftContainer, String shelfAid, boolean doc) {
        super(craftContainer);
        if (shelfAid != null) {
            shelfNumber = AIDHelper.extractShelfNumber(shelfAid);
            if (shelfNumber == -1)
                shelfNumber = 0;
        }
        docSite = doc;
    }

    @Override
    public boolean isNeNode() {
        return (false);
    }

    /**
     * This uses the same parsing rule as the constructors: null leaves the current number
     * untouched, and -1 becomes 0.
     */
    public void setShelfAid(String shelfAid) {
        if (shelfAid != null) {
            shelfNumber = AIDHelper.extractShelfNumber(shelfAid);
            if (shelfNumber == -1)
                shelfNumber = 0;
        }
    }

    /**
     * The AID is rebuilt from the number rather than stored. For example, shelf 3 gives "SHELF-3",
     * and getAllAid gives "SHELF-3-ALL".
     */
    public String getShelfAid() {
        return "SHELF-" + shelfNumber;
    }

    @Override
    public String getAid() {
        return getShelfAid();
    }

    @Override
    public String getAllAid() {
        return getShelfAid() + "-ALL";
    }

    /**
     * The argument is ignored, so every case yields the same shelf AID.
     */
    @Override
    public String getAid(String tidcCase) {
        return getShelfAid();
    }

    public void setShelfNumber(int i) {
        shelfNumber = i;
    }

    public int getShelfNumber() {
        return shelfNumber;
    }

    /**
     * A member shelf asks its parent NeNode for the primary number. Without an NeNode parent the
     * result is -1.
     */
    @Override
    public int getPrimaryShelfNumber() {
        if (isPrimaryShelf())
            return getShelfNumber();

        TreeNode treeNode = getParent();
        if (treeNode instanceof NeNode) {
            NeNode neNode = (NeNode) treeNode;
            return neNode.getPrimaryShelfNumber();
        }
        return -1;
    }

    /**
     * The shelf's own login counts first. Otherwise the parent's state decides, which requires the
     * parent to be an NeNode.
     */
    protected boolean isNeLoggedIn() {
        if (isLoggedIn)
            return true;

        NeNode neNode = (NeNode) getParent();

        return neNode.isLoggedIn();

    }

    public void setLoginState(boolean state) {
        this.isLoggedIn = state;
    }

    public boolean isLoggedIn() {
        return (isLoggedIn);
    }

    private void setLoginSupported(boolean state) {
        this.isCplShelf = state;
    }

    public boolean isLoginSupported() {
        return (isCplShelf);
    }

    public void setTidName(String name) {
        this.tidName = name;
    }

    public String getTidName() {
        return (tidName);
    }

    public void setSiteName(String name) {
        this.siteName = name;
    }

    public String getSiteName() {
        return (siteName);
    }

    public String getLoginIpAddress() {
        if (isLoggedIn()) {
            CraftContainer craftContainer = getCraftContainer();
            if (craftContainer != null) {
                TL1Session tl1Session = craftContainer.getTL1Session();
                if (tl1Session != null) {
                    String ipAddress = tl1Session.getCurrentIp();
                    if (ipAddress != null)
                        return (ipAddress);
                }
            }
        }

        if (natIpAddress != null)
            return (natIpAddress);

        if (colanIpAddress != null && !colanIpAddress.equals("0.0.0.0"))
            return (colanIpAddress);

        return (shelfIpAddress);
    }

    public void setShelfIp(String ip) {
        this.shelfIpAddress = ip;
    }

    public String getShelfIp() {
        return (shelfIpAddress);
    }

    public void setColanIp(String ip) {
        this.colanIpAddress = ip;
    }

    public String getColanIp() {
        return (colanIpAddress);
    }

    public void setPrimaryShelf(boolean value) {
        isPrimaryShelf = value;
    }

    public boolean isPrimaryShelf() {
        return isPrimaryShelf;
    }

    /**
     * Member and primary are stored as one flag, so a shelf is always exactly one of them.
     * setMemberShelf(true) clears primary, and isMemberShelf is simply the flag's negation.
     */
    public void setMemberShelf(boolean value) {
        if (value == false)
            setPrimaryShelf(true);
        else
            setPrimaryShelf(false);
    }

    public boolean isMemberShelf() {
        return (!isPrimaryShelf);
    }

    public void setConsolidatedShelf(boolean value) {
        isConsolidated = value;
    }

    public boolean isConsolidatedShelf() {
        return (isConsolidated);
    }

    /**
     * The type must be non-null, since equals is called on it. A non-matching type leaves login
     * support as it was.
     */
    public void setNeType(String type) {
        neType = type;
        if (neType.equals(NE_TYPE_CPL))
            setLoginSupported(true);
    }

    public String getNeType() {
        return (neType);
    }

    /**
     * For example, a consolidated primary doc-site shelf 1 reads "SHELF-1 P  D". The P appears
     * only when the shelf is both consolidated and primary.
     */
    public String toString() {
        String label = getShelfAid();

        if (isConsolidatedShelf() && isPrimaryShelf())
            label += " P";
        if (docSite == true)
            label += "  D";

        return label;
    }

    /**
     * Running requires both the thread and its craft reference to exist, and that craft's LOGIN
     * state to be LOGGED_IN.
     */
    public boolean isSubCraftRunning() {
        if (subCraftThread != null && subCraftThread.getCraftReference() != null) {
            if (subCraftThread.getCraftReference().stateManager.getStateValue(STATENAME.LOGIN) == STATE.LOGGED_IN)
                return true;
        }
        return false;
    }

    public void setSubCraftThread(CraftMainThread craftThread) {
        subCraftThread = craftThread;
    }

    /**
     * This returns null unless the sub craft is running, even when a thread has been set.
     */
    public CraftMainThread getSubCraftThread() {
        if (isSubCraftRunning())
            return subCraftThread;

        return null;
    }

    public void setDocSite(boolean state) {
        this.docSite = state;
    }

    /**
     * Only exactly "YES" sets the flag, and any other text clears it. The argument must be
     * non-null.
     */
    public void setDocSite(String state) {
        if (state.equals("YES"))
            setDocSite(true);
        else
            setDocSite(false);
    }

    public boolean isDocSite() {
        return docSite;
    }

    public void setNatIpAddress(String nat) {
        this.natIpAddress = nat;
    }

    public String getNatIpAddress() {
        return natIpAddress;
    }

    public boolean isShelfNode() {
        return (true);
    }

    public void setSessionAvailable(boolean state) {
        this.sessionAvailable = state;
    }

    /**
     * Only exactly "AVAILABLE" marks the session available, and any other non-null text clears the
     * flag.
     */
    public void setSessionAvailable(String status) {
        if (status.equals("AVAILABLE"))
            sessionAvailable = true;
        else
            sessionAvailable = false;
    }

    public boolean getSessionAvailable() {
        return sessionAvailable;
    }

    public boolean isDataConfirmed() {
        return isDataConfirmed;
    }

    public void setDataConfirmed(boolean value) {
        this.isDataConfirmed = value;
    }

    /**
     * Compare the given and Local ShelfIpAddress
     * 
     * @return boolean (true if equals)
     */
    public boolean isShelfIpAddressEqual(String shelfIpValue) {
        // Two nulls count as equal and a single null as different, so callers may pass null
        // directly.
        String localShelfIp = getShelfIp();

        if (shelfIpValue == null && localShelfIp == null)
            return true;

        if (shelfIpValue != null && localShelfIp != null) {
            if (shelfIpValue.equals(localShelfIp))
                return true;
            else
                return false;
        }

        return false;

    }

    /**
     * The result is null when the parent is absent or is not an NeNode.
     */
    public NeNode getParentNeNode() {
        TreeNode treeNode = getParent();
        NeNode neNode = null;
        if (treeNode instanceof NeNode)
            neNode = (NeNode) treeNode;

        return (neNode);
    }

    public boolean isLoginToMemberShelf() {
        if (isMemberShelf() && isLoggedIn())
            return true;
        return false;
    }

    /**
     * A standalone shelf always reports communication up, while any other shelf follows the
     * session-available flag.
     */
    public boolean isCommunicationUp() {
        if (this instanceof StandaloneShelfNode)
            return true;

        return getSessionAvailable();
    }
}
