/*
 * Deletes one static route by building a delete command from the selected route's address, mask
 * and next hop, then sending it with the dialog's aid. prep_DLT_IPSTATICRT must run before
 * send_DLT_IPSTATICRT, because send writes the aid into the command that prep creates. A failed
 * send or a DENY clears doRefresh, and a DENY also keeps the node's comment in tl1FailureMessage.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableDltDialog;

public class OverStatictableDltAction extends StatictableDltAction {

protected OverStatictableDltDialog _dialog;
	
	protected String aidString=null;
	
	public OverStatictableDltAction (OverStatictableDltDialog dialog, Processor processor) {
		super(dialog, processor);
		_dialog = dialog;
	}
	
	
	boolean doRefresh   = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;	
	
	
	DLT_IPSTATICRT cmd_DLT_IPSTATICRT = null;

	/////////DLT_XXX execution (prep/send)

	protected void prep_DLT_IPSTATICRT() {
		if (doRefresh) {
			_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();

			// A field left null in the dialog is simply not set on the command.
			String ipaddr = _dialog.get_ipaddr();
			if( ipaddr != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_ipaddr( ipaddr );
			}
			String netmask = _dialog.get_netmask();
			if( netmask != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_netmask( netmask );
			}


			String nexthop = _dialog.get_nexthop();
			if( nexthop != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_nexthop( nexthop );
			}
		}	
	}

	@Override
	protected void send_DLT_IPSTATICRT() {
		cmd_DLT_IPSTATICRT.sendData[1] = _dialog.get_aid_String();
		if (doRefresh ) {
			if ( _tl1Session.sendTL1Command(cmd_DLT_IPSTATICRT) == null) {
				System.out.println("error sending DLT_IPSTATICRT");
				doRefresh = false;
		    }
			else if (cmd_DLT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_IPSTATICRT.getLastComment();
			}		
		}
	}

	
}
