/*
 * Creates a craft-table entry from the dialog's values with a single TL1 ENT_IP command. start
 * resets the shared state, announces the creation, and then prepares and sends the command. It
 * returns false on a null reply or DENY status. end and errorEnd post the outcome line and queue
 * the dialog's done or failed callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.ome.ocp.app.slat.craftProvisioning.draw.CrafttableEntDialog;

import javax.swing.SwingUtilities;

public class CrafttableEntAction extends SlatAction {

	protected CrafttableEntDialog _dialog = null;
	protected String aidString	  			 = null;
	
	public CrafttableEntAction(CrafttableEntDialog gD, Processor slatProcessor) {
		super(slatProcessor);
		
		_dialog = gD;
	}
	
	boolean doRefresh                   = true;
	boolean isParmChanged               = false;
	String tl1FailureMessage 			= null;
	ENT_IP cmd_ENT_IP 		= null;
	
	protected void prep_ENT_IP() {
		if (doRefresh) {
			_lastMessage  = cmd_ENT_IP = new ENT_IP();
			
			//aid
			String changedField = _dialog.get_aid_String();
			// Raised from the aid alone, so ENT_IP is always sent once prepared, even if every
			// optional field is empty.
			isParmChanged = true;
			cmd_ENT_IP.sendData[1] = changedField;

			//ipaddress
			changedField = _dialog.get_ipaddr();
			// The IP address and netmask are checked only for null, so an empty string is still
			// set; the fields after them also need a non-empty value.
			if (changedField != null) {
				isParmChanged = true;
				cmd_ENT_IP.set_ipaddr(changedField);
			}
			
			//netmask
			changedField = _dialog.get_netmask();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ENT_IP.set_netmask(changedField);
			}
			
			//defttl
			changedField = _dialog.get_defttl();
			// An empty value is left off the command rather than sent as a blank parameter.
			if ((changedField != null) && (changedField.length()>0)) {
				isParmChanged = true;
				cmd_ENT_IP.set_defttl(changedField);
			}
			
			//hostonly
			changedField = _dialog.get_hostonly();
			if ((changedField != null) && (changedField.length()>0)) {
				isParmChanged = true;
				cmd_ENT_IP.set_hostonly(changedField);
			}
			
			//nonrouting
			changedField = _dialog.get_nonrouting();
			if ((changedField != null) && (changedField.length()>0)) {
				isParmChanged = true;
				cmd_ENT_IP.set_nonrouting(changedField);
			}
			
			//proxyarp
			changedField = _dialog.get_proxyarp();
			if ((changedField != null) && (changedField.length()>0)) {
				isParmChanged = true;
				cmd_ENT_IP.set_proxyarp(changedField);
			}
			
			//carrier
			changedField = _dialog.get_carrier();
			if ((changedField != null) && (changedField.length()>0)) {
				isParmChanged = true;
				cmd_ENT_IP.set_carrier(changedField);
			}
		}
	}
	
	protected void send_ENT_IP() {
		if (doRefresh && isParmChanged) {
			// A null reply fails with tl1FailureMessage still null; a DENY status stores the
			// device's comment.
			if (_tl1Session.sendTL1Command(cmd_ENT_IP) == null) {
				System.out.println("error sending ENT_IP");
				doRefresh = false;
			} else if (cmd_ENT_IP.getLastStatus().equalsIgnoreCase("DENY") ){
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IP.getLastComment();
			}
		}
	}	
	
	public void end() {
		postMessageToInfoAreaSuccess();
        
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	_dialog.okButtonClicked_done();
            }
        });
	 }
	  
   public void errorEnd() {
	   postMessageToInfoAreaFailure(tl1FailureMessage);
	   
       // The failure callback is queued on the Swing event thread after the failure line is
       // posted.
       SwingUtilities.invokeLater(new Runnable() {
           public void run() {
           		_dialog.okButtonClicked_failed();
           }
       });
	   
   }
   
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}
	
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "Reach Through Capability: Succeeded creating " + aidString);
	}
	
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		// The step failure is reported with the dialog's step index alongside both message texts.
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "Reach Through Capability: Failed creating " + aidString, _dialog.getStepIndex());
	}
	
	protected void  getAidString() {
		aidString = _dialog.get_aid_String();
	}
	
	public boolean start() {
		
		doRefresh           = true;
		isParmChanged       = false;
		tl1FailureMessage   = null;
		getAidString();
		preMessageToInfoArea();

		// Reset again after the state reset above; prep_ENT_IP raises it before the send check.
		isParmChanged       = false;
		prep_ENT_IP();
		send_ENT_IP();
		
		// true means ENT_IP was accepted; false leads the caller to errorEnd.
		return (doRefresh);
	}	
}
