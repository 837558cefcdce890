package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverCrafttableEdDialog;

/**
 * Edits the port with a single setPortData call instead of separate ED_IP and ED_DHCP commands.
 */
public class OverCrafttableEdAction extends CrafttableEdAction{
	private StepCommonOmeOcp _slatComms = null;

	public OverCrafttableEdAction(OverCrafttableEdDialog gD, Processor slatProcessor) {
		super(gD, slatProcessor);
		_slatComms     = (StepCommonOmeOcp)this._dialog.getSlatContainer().getStepCommon();
	}

	public boolean start() {
		
		  // Every value is sent as it is currently shown, not only changed ones; port-enabled and
		  // DHCP-provisioned are always true.
		  PortData local       = new PortData();
        
		  local.aid              = _dialog.get_aid_String();
		  aidString              = _dialog.get_aid_String(); 		  
		  local.ipAddress       = _dialog.get_ipaddr();
		  local.netMask          = _dialog.get_netmask();
		  local.hostOnly         = _dialog.get_hostonly();
		  local.isPortEnabled    = true;
		  local.isDhcpProvisioned  = true;
		  local.dhcpIPv4ServerState = _dialog.get_ipv4server();
		  local.dhcpIPv6ServerState = _dialog.get_ipv6server();
		  
		  
		  // A null result is treated as failure: the false return lets the caller run errorEnd(), and
		  // the failure message is made at least empty so the report does not show "null".
		  PortData craftPort   = _slatComms.setPortData(local);
		  //A null result means the port could not be set.
		  if(craftPort == null){
			 tl1FailureMessage = (tl1FailureMessage == null) ? "" : tl1FailureMessage;
			 return false;
		 }else{
	        end();
		 }
		  
		  return true;
	}	
	public void errorEndMessage(){
		postMessageToInfoAreaFailure(tl1FailureMessage);
	}
}
