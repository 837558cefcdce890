/*
 * Builds one ENT_IPADDRESS TL1 command from the values the drawer reports as changed, and sends it
 * only when at least one value was set. The reply is then turned into the shared success or
 * failure message. The order of reset, prep, send and report matters: prep sets isParmChanged,
 * send reads it and may clear doRefresh, and the report branch reads doRefresh.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;

public  class OverApplyAction  extends ApplyAction {

	public OverApplyAction(
			OverGenDraw drawer,
			Processor processor) {
		
		super(drawer,processor);
		_drawer = drawer;
		// Each apply action gives the drawer a new ConfirmAction built on the same drawer and
		// processor.
		_drawer.setConfirmAction(new ConfirmAction(drawer,processor));
		
	}


	ENT_IPADDRESS cmd_ENT_IPADDRESS = null;

	private void prep_ENT_IPADDRESS() {
		if (doRefresh) { 
			cmd_ENT_IPADDRESS = new ENT_IPADDRESS();
			_lastMessage = cmd_ENT_IPADDRESS; 

			// collect the parameters that  user has changed
			String changedData = null; 


			changedData = _drawer.get_aid_String();
			// The aid counts only when it is non-empty. The other fields count as changed for any
			// non-null value, even an empty string.
			if(changedData != null && changedData.length() > 0){
				isParmChanged = true;
				cmd_ENT_IPADDRESS.sendData[1] = changedData;
			}

			changedData = _drawer.get_edt_circuit();
			if(changedData != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_circuit(changedData);
			}

			changedData = _drawer.get_edt_ipaddr();
			if(changedData != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_ipaddr(changedData);
			}

			changedData = _drawer.get_edt_prefix();
			if(changedData != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_prefix(changedData);
			}
		} 
	} 

	private void send_ENT_IPADDRESS() { 
		if (isParmChanged) { 

			// A null reply means the send failed. A DENY status also counts as failure and keeps
			// the command's comment for errorEndMessage.
			if (_tl1Session.sendTL1Command(cmd_ENT_IPADDRESS) == null) {
				System.out.println("error sending ENT_IPADDRESS");
				doRefresh = false; }
			else if (cmd_ENT_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY"))  { 
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IPADDRESS.getLastComment(); } } }


	public boolean start() {


		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		isParmChanged = false;


		prep_ENT_IPADDRESS();
		send_ENT_IPADDRESS();


		if (doRefresh) {endMessage(); }
		else {errorEndMessage(); }

		return doRefresh; 

	}


}
