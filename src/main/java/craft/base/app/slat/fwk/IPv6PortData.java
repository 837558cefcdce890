package craft.base.app.slat.fwk;

import craft.base.fwk.util.JRefreshPanel;

/**
 * Settings for one IPv6 port; string fields default to empty or to the values shown, except
 * routingProtocol, which may be null.
 */
public class IPv6PortData {
    public IPv6PortData() {}
    
    /**
     * The source's string fields other than routingProtocol must be non-null, or copying them
     * throws NullPointerException.
     */
    public IPv6PortData(IPv6PortData aPort) {
        /*
         * Copy all the string and boolean values to the new object; only the
         * drawing related object is shared.
         */
        this.aid = new String(aPort.aid);
        // The only string allowed to be null, so it alone is null-checked.
        this.routingProtocol = aPort.routingProtocol == null ? null : new String(aPort.routingProtocol);
        this.isToProvisionLan = aPort.isToProvisionLan;
        this.isToDisableOspf = aPort.isToDisableOspf;
        this.isPortEnabled = aPort.isPortEnabled;
        
        /*
         * The swing component is shared rather than copied, so the copy is
         * drawn through the same component as its origin object.
         */
        this.refreshButtonArea = aPort.refreshButtonArea;
        
        this.ipAddress = new String(aPort.ipAddress);
        this.prefix = new String(aPort.prefix);
        this.carrier = new String(aPort.carrier);
        this.circuit = new String(aPort.circuit);
        this.hostOnly = new String(aPort.hostOnly);
        this.nonRouting = new String(aPort.nonRouting);
        this.instanceid = new String(aPort.instanceid);
        this.ospfv3id = new String(aPort.ospfv3id);
        this.staticrouteid = new String(aPort.staticrouteid);
        this.ipCarrier = new String(aPort.ipCarrier);
        this.isOspfEnabled = aPort.isOspfEnabled;
        this.defaultGateway = new String(aPort.defaultGateway);
        this.defaultGatewayCost = new String(aPort.defaultGatewayCost);
        this.isOspfDataOnly = aPort.isOspfDataOnly;
        this.netArea = new String(aPort.netArea);
        this.cost = new String(aPort.cost);
        this.deadInvl = new String(aPort.deadInvl);
        this.helloInvl = new String(aPort.helloInvl);
        this.retrInvl = new String(aPort.retrInvl);
        this.transDelay = new String(aPort.transDelay);
        this.priority = new String(aPort.priority);
        this.area = new String(aPort.area);
        this.ospfCarrier = new String(aPort.ospfCarrier);
        this.staticRouteDestination = new String(aPort.staticRouteDestination);
        this.defaultGatewayPrefix = new String(aPort.defaultGatewayPrefix);
        this.passive = new String(aPort.passive);
        this.nexthop = new String(aPort.nexthop);
        this.description = new String(aPort.description);
        this.redistribut = new String(aPort.redistribut);
        // shelfrd is not copied; the copy keeps the default "OFF".
        this.rdtype = new String(aPort.rdtype);
    }
    
    public String aid = "";
    public String routingProtocol = null;
    public boolean isToProvisionLan = true;
    public boolean isToDisableOspf = false;
    public boolean isPortEnabled = false;
    // panel drawn for this port, shared between copies
    public JRefreshPanel refreshButtonArea = null;
    
    // IP address
    public String ipAddress = "";
    // prefix length 
    public String prefix = "";
    // host only checkbox, enable/disable
    public String hostOnly = "";
    // non routing checkbox, enable/disable
    public String nonRouting = "";
    // circuit
    public String circuit = "";
    // carrier
    public String carrier = "";
    // instance id
    public String instanceid = "";
    // ospf v3 id
    public String ospfv3id = "";
    // static route id
    public String staticrouteid = "";
    // carrier type
    public String ipCarrier = "";
    
    public boolean  isOspfEnabled = false;
    // Default gateway
    public String defaultGateway = "";
    // default gateway cost
    public String defaultGatewayCost = "";
    public boolean isOspfDataOnly = false;
    public String netArea="";
    // cost
    public String cost="";
    // dead invl
    public String deadInvl="";
    // hello invl
    public String helloInvl="";
    // retr invl
    public String retrInvl="";
    // trans delay
    public String transDelay="";
    // priority
    public String priority="";
    // area 
    public String area="OFF";
    // ospf carrier
    public String ospfCarrier = "";
    // ospf redistribution
    public String shelfrd = "OFF";
    // passive
    public String  passive="OFF";
    public String nexthop = "";
    // Static route destination
    public String staticRouteDestination = "";
    // default gateway prefix
    public String defaultGatewayPrefix = "";
    
    public String description = "";
    
    // ospf redistribution
    public String redistribut = "OFF";
    // route rd type
    public String rdtype="INTERNAL";
    
}
