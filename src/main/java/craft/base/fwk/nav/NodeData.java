/*
 * Carries a node's TID name, shelf AID, COLAN and shelf IP addresses, NE type, and member and
 * multiple-TID flags as plain settable values, with no validation or derivation.
 */
package craft.base.fwk.nav;

/**
 * Holds Information about a Node
 * 
 */
public class NodeData {
    /**
     * Every field starts null or false, and each getter returns that value until its setter is
     * called.
     */
    private String tidName = null;
    private String shelfAid = null;
    private String colanIp = null;
    private String shelfIp = null;
    private String neType = null;
    /**
     * The member and multiple-TID flags are independent, so setting one never changes the other.
     */
    private boolean isMember = false;
    private boolean multipleTidName = false;

    public void setTidName(String name) {
        this.tidName = name;
    }

    public String getTidName() {
        return tidName;
    }

    public void setShelfAid(String aid) {
        this.shelfAid = aid;
    }

    public String getShelfAid() {
        return shelfAid;
    }

    public void setColanIp(String ip) {
        this.colanIp = ip;
    }

    public String getColanIp() {
        return colanIp;
    }

    public void setShelfIp(String ip) {
        this.shelfIp = ip;
    }

    public String getShelfIp() {
        return shelfIp;
    }

    public void setNeType(String type) {
        this.neType = type;
    }

    public String getNeType() {
        return neType;
    }

    public void setMember(boolean value) {
        this.isMember = value;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMultipleTidName(boolean value) {
        this.multipleTidName = value;
    }

    public boolean isMultipleTidName() {
        return multipleTidName;
    }

}
