/*
 * Adds a static route by copying every non-null field of the entry dialog into an enter command
 * and sending it with the dialog's aid. prep_ENT_IPSTATICRT builds the command and marks
 * isParmChanged. send_ENT_IPSTATICRT then sends only while doRefresh is true and at least one
 * field was set. A failed send or a DENY clears doRefresh, and a DENY also stores the node's
 * comment in tl1FailureMessage.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableEntDialog;

public class OverStatictableEntAction extends StatictableEntAction {

	protected OverStatictableEntDialog _dialog;
	
	protected String aidString=null;

	public OverStatictableEntAction (OverStatictableEntDialog dialog, Processor processor) {
		super(dialog, processor);
		_dialog = dialog;
	}
	
	
	

	
	/////////ENT_XXX execution (prep/send)

	protected void prep_ENT_IPSTATICRT() {
		if (doRefresh ) {
			_lastMessage = cmd_ENT_IPSTATICRT = new ENT_IPSTATICRT();

			String ipaddr = _dialog.get_ipaddr();
			if( ipaddr != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_ipaddr( ipaddr );
			}
			String netmask = _dialog.get_netmask();
			if( netmask != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_netmask( netmask );
			}


			String nexthop = _dialog.get_nexthop();
			if( nexthop != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_nexthop( nexthop );
			}
			String circuit = _dialog.get_circuit();
			if( circuit != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_circuit( circuit );
			}
			
			
			String cost = _dialog.get_cost();
			if( cost != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_cost( cost );
			}
			
		
			String carrier = _dialog.get_carrier();
     		// An empty carrier or a disabled carrier control leaves carrier off the command and
     		// does not count as a change.
     		if( (carrier != null) && (carrier.length() > 0) && _dialog.isCarrierComponentEnabled()) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_carrier( carrier );
			}
			
			String description = _dialog.get_description();
			if( description != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_description( description );
			}
		}	
	}
	
	@Override
	protected void send_ENT_IPSTATICRT() {
		// The aid is assigned before the flags are checked, so prep must already have created the
		// command.
		cmd_ENT_IPSTATICRT.sendData[1] = _dialog.get_aid_String();
		if (doRefresh && isParmChanged ) {
			if ( _tl1Session.sendTL1Command(cmd_ENT_IPSTATICRT) == null) {
				System.out.println("error sending ENT_IPSTATICRT");
				doRefresh = false;
		    }
			else if (cmd_ENT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IPSTATICRT.getLastComment();
			}		
		}
	}

	
}
