/*
 * Narrows the inherited refresh to the selected shelf's own entry in each retrieved response. Each
 * parse method walks the payload lines of an inherited retrieve command and copies values from
 * rows whose AID matches the shelf AID into inherited fields: IP address and netmask, OSPF circuit
 * settings, or the IISIS circuit metric. The OSPF and IISIS parses also set flags recording
 * whether a matching circuit was found, and callers read these through the getters once parsing
 * has run.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

    /**
     * Kept as OverGenDraw so the constructor can read the selected shelf number from its craft
     * container.
     */
    private OverGenDraw _drawer;
    
    /**
     * Built in the constructor and never null afterward; shelf 4, for example, gives "SHELF-4",
     * which is compared with each row's AID.
     */
    private String      shelfIpAid             = null;
    /**
     * Set only by the OSPF and IISIS parse methods and read through isOspfEnabled and
     * isIisisEnabled.
     */
    private boolean     _isOspfEnabled        = false;
    private boolean     _isIisisEnabled       = false;

		
	boolean refreshPassed = true;

    public OverRefreshAction(OverGenDraw drawer, Processor processor) {
        super(drawer, processor);
        _drawer = drawer;
        
        String sNumber = String.valueOf(_drawer._craftContainer.craft.getSelectedShelfNumber());
        shelfIpAid = "SHELF-" + sNumber;
    }

    @Override
    protected void parse_RTRV_IP() { 
        
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; i++) {

                Object[] payloadLine = payloadLines.get(i);
                
                // The AID sits in column 0 of an IP row. A null AID becomes a null string, and
                // equals(null) on the shelf AID is false, so that row is skipped.
                Object aidObj = payloadLine[0];
                String aidString = aidObj == null ? null : aidObj.toString();
                
                
                // Every matching row overwrites the fields, so the last match wins. With no match,
                // ipaddr and netmask keep whatever values they held before.
                if ( shelfIpAid.equals(aidString) ) {                      
                
                    // VALID COMPONENT FOUND
                    Object ipaddrValue = cmd_RTRV_IP.get_ipaddr(i);
                    ipaddr = ipaddrValue == null ? null : ipaddrValue.toString();
                    Object netmaskValue = cmd_RTRV_IP.get_netmask(i);
                    netmask = netmaskValue == null ? null : netmaskValue.toString();
                }
            }
        }
    }    
    
    @Override
    protected void parse_RTRV_OSPF_CIRCUIT() { 
        
        // Cleared before the scan so that a circuit found by an earlier parse does not leave the
        // flag set.
        _isOspfEnabled        = false;

        ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
        
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; i++) {

                Object[] payloadLine = payloadLines.get(i);
                
                // MATCH AID TO AID
                Object aidObj = payloadLine[3];
                String aidString = aidObj == null ? null : aidObj.toString();
                
                if ( shelfIpAid.equals(aidString) ) {                      
                
                    // VALID COMPONENT FOUND
                    _isOspfEnabled = true;

                    Object netareaValue = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
                    netarea = netareaValue == null ? null : netareaValue.toString();
                    
                    Object costValue = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);
                    cost = costValue == null ? null : costValue.toString();
                    
                    Object authtypeValue = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);
                    authtype = authtypeValue == null ? null : authtypeValue.toString();
                    
                    Object passwordValue = cmd_RTRV_OSPF_CIRCUIT.get_password(i);
                    password = passwordValue == null ? null : passwordValue.toString();
                    
                    Object areadefcostValue = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);
                    areadefcost = areadefcostValue == null ? null : areadefcostValue.toString();
                    
                    Object deadinvlValue = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);
                    deadinvl = deadinvlValue == null ? null : deadinvlValue.toString();
                    
                    Object helloinvlValue = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);
                    helloinvl = helloinvlValue == null ? null : helloinvlValue.toString();
                    
                    Object retransinvlValue = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);
                    retransinvl = retransinvlValue == null ? null : retransinvlValue.toString();
                    
                    Object transdelayValue = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);
                    transdelay = transdelayValue == null ? null : transdelayValue.toString();
                    
                    Object priorityValue = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);
                    priority = priorityValue == null ? null : priorityValue.toString();
                    
                    Object areaValue = cmd_RTRV_OSPF_CIRCUIT.get_area(i);
                    area = areaValue == null ? null : areaValue.toString();
                    
                    Object opaqueValue = cmd_RTRV_OSPF_CIRCUIT.get_opaque(i);
                    OPAQUE = opaqueValue == null ? null : opaqueValue.toString();
                    
                }
            }
            // Defaults are applied only when the response has rows but none matches the shelf; an
            // empty response skips this block and leaves authtype and area unchanged.
            if(!_isOspfEnabled) {
            	authtype = "NULL";
            	area = "OFF";
            }
        }
        
    } 
    
    @Override
    protected void parse_RTRV_IISIS_CIRCUIT() { 
        // Cleared first, so the flag is true only when this response contains a row for the shelf.
        _isIisisEnabled        = false;
        
        ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
        
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; i++) {

                Object[] payloadLine = payloadLines.get(i);
                
                Object aidObj = payloadLine[0];
                String aidString = aidObj == null ? null : aidObj.toString();
                if ( shelfIpAid.equals(aidString) ) {                 
                
                    // VALID COMPONENT FOUND
                    _isIisisEnabled        = true;

                    // Only the circuit default metric is taken from a matching IISIS row.
                    Object cktdefmetricValue = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);
                    cktdefmetric = cktdefmetricValue == null ? null : cktdefmetricValue.toString();
                }
            }
        }
        
    }  
    
    // ******************************
    //  GETTERS  
    // ******************************

    public boolean isOspfEnabled() {
        // Meaningful only after parse_RTRV_OSPF_CIRCUIT has run; before that it returns the
        // initial false.
        return _isOspfEnabled;
    }
    
    public boolean isIisisEnabled() {
        return _isIisisEnabled;
    }
    
    @Override
    public String get_netmask() {
        // Returns the inherited netmask field exactly as parse_RTRV_IP last left it, which may be
        // null.
        return netmask;
    }

}
