/*
 * Applies an edit without sending TL1 commands itself. It fills a PortData from the dialog's OSPF
 * and IISIS fields and passes it to the step common's setPortData. A null result makes start()
 * return false; otherwise end() runs and start() returns true.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverCrafttableEdDialog;

public class OverCrafttableEdAction extends CrafttableEdAction {

	private StepCommonOmeOcp _slatComms = null;
	
	public OverCrafttableEdAction (OverCrafttableEdDialog dialog, Processor processor) {
		super(dialog, processor);
		// The cast requires the container's step common to be a StepCommonOmeOcp; any other type
		// throws ClassCastException here.
		_slatComms = (StepCommonOmeOcp) dialog.getSlatContainer().getStepCommon();
	}
	

	/**
	 * invoke the required sequence of PortData calls
	 * 
	 * @return true iff the action is to continue with no errors
	 */
	public boolean start() {

		PortData port =  new PortData();
		port.aid = _dialog.get_aid_String();
		aidString = _dialog.get_aid_String();
		
		port.routingProtocol = _dialog.get_edt_routingProtocol();
		// Only the port's circuit settings are passed, with LAN provisioning switched off.
		port.isToProvisionLan = false;
		
		port.netArea = _dialog.get_netarea(); 
		port.cost = _dialog.get_cost(); 
		port.deadInvl = _dialog.get_deadinvl(); 
		port.helloInvl = _dialog.get_helloinvl(); 
		port.retrInvl = _dialog.get_retransinvl(); 
		port.transDelay = _dialog.get_transdelay(); 
		port.priority = _dialog.get_priority();
		
		port.areaDefCost = _dialog.get_areadefcost(); 
		port.area = _dialog.get_area(); 
		port.password = _dialog.get_password(); 
		port.authType = _dialog.get_authtype(); 
		
		port.metric = _dialog.get_cktdefmetric();
		
		
		PortData craftPort = _slatComms.setPortData(port);
		if (craftPort == null) {
			// After a failed start() the failure message is never null: an existing message is
			// kept, otherwise it becomes an empty string.
			tl1FailureMessage = (tl1FailureMessage == null) ? "" : tl1FailureMessage;
			return false;
		}
		end();
		return true;
	
	} // end of start()
		
	
}
