/*
 * Replaces ApplyAction's ED_IP path with one call to the step-common helper. start gathers every
 * shelf IP, OSPF and circuit-metric field from the drawer into a PortData keyed by the selected
 * shelf's AID. It calls isSingleShelfIpOK(false) and then passes the port to setPortData, whose
 * null result means failure. It then posts the matching message and refreshes the drawer's screen.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction {

	private StepCommonOmeOcp _slatComms = null;
	private final String     _shelfAid;
	
	public OverApplyAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_slatComms = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();
		String sNumber = String.valueOf(drawer._craftContainer.craft.getSelectedShelfNumber());
		_shelfAid = "SHELF-" + sNumber;
	}

    /**
     * Unlike the base version, this only adds a comment line and does not call
     * stepFailureWithNewline, so the step itself is not marked failed here.
     */
    @Override
    protected void errorEndMessage() {
        
    	String msgStr = "\nFailed editing 'Shelf IP Provisioning' attributes."; 

        ((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(msgStr, msgStr);
    }

	@Override
	public boolean start() {

		// Starts as success and becomes false only when setPortData returns null.
		boolean rtrnValue = true;
		
    	PortData port = new PortData(); 
    	port.aid            = _shelfAid;
		port.ipAddress      = _drawer.get_edt_ipaddr();
		port.netMask        = _drawer.get_edt_netmask();
		port.routingProtocol = _drawer.get_RoutingProtocol();
		port.netArea        = _drawer.get_edt_netarea();
		port.cost           = _drawer.get_edt_cost();
		port.deadInvl       = _drawer.get_edt_deadinvl();
		port.helloInvl      = _drawer.get_edt_helloinvl();
		port.retrInvl       = _drawer.get_edt_retransinvl();
		port.transDelay     = _drawer.get_edt_transdelay();
		port.priority       = _drawer.get_edt_priority();
		port.areaDefCost    = _drawer.get_edt_areadefcost();
		port.area           = _drawer.get_edt_area();
		port.authType       = _drawer.get_edt_authtype();
		port.password       = _drawer.get_edt_password();
		port.opaque         = _drawer.get_edt_OPAQUE();
		port.metric         = _drawer.get_edt_cktdefmetric();

		// This call comes before setPortData; the order is kept from the code as written.
		_slatComms.isSingleShelfIpOK(false);
		PortData shelfPort = _slatComms.setPortData(port);
        if(shelfPort == null){
        	errorEndMessage();
			rtrnValue = false;
        } else {
    	    endMessage();
        }
        // The screen is refreshed after both success and failure, so the drawer redisplays its
        // data either way.
        _drawer.refreshScreen(); 
		
        return rtrnValue;
	
	}

}
