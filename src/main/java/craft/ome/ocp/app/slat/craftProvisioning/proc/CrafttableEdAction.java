/*
 * Applies edits from the craft-table edit dialog to the device as up to two TL1 commands: ED_IP
 * for the address fields, then ED_DHCP for the server states. Each prep step copies only the
 * non-null values returned by the dialog's change getters onto its command and raises
 * isParmChanged. Each send step then runs only if that flag is set and no earlier step failed.
 * start returns whether everything succeeded, and end or errorEnd post the outcome and queue the
 * dialog callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_DHCP;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverCrafttableEdDialog;

import javax.swing.SwingUtilities;

public class CrafttableEdAction extends SlatAction {

	protected OverCrafttableEdDialog _dialog = null;
	protected String aidString	  			 = null;
	
	public CrafttableEdAction(OverCrafttableEdDialog gD, Processor slatProcessor) {
		super(slatProcessor);
		
		_dialog = gD;
	}
	
	boolean doRefresh                   = true;
	/**
	 * Reset before each prep, so each command is sent only when one of its own fields yields a
	 * value.
	 */
	boolean isParmChanged               = false;
	String tl1FailureMessage 			= null;
	ED_IP cmd_ED_IP 		= null;
	ED_DHCP cmd_ED_DHCP 	= null;
	
	protected void prep_ED_IP() {
		if (doRefresh) {
			_lastMessage  = cmd_ED_IP = new ED_IP();
			
			//aid
			String changedField = _dialog.get_aid_String();
			// The aid alone does not raise isParmChanged, so ED_IP is skipped when every field
			// below comes back null.
			cmd_ED_IP.sendData[1] = changedField;
			
			//ipaddress
			changedField = _dialog.get_changed_ipaddr();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_ipaddr(changedField);
			}
			
			//netmask
			changedField = _dialog.get_changed_netmask();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_netmask(changedField);
			}
			
			//defttl
			changedField = _dialog.get_changed_defttl();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_defttl(changedField);
			}
			
			//hostonly
			changedField = _dialog.get_changed_hostonly();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_hostonly(changedField);
			}
			
			//nonrouting
			changedField = _dialog.get_changed_nonrouting();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_nonrouting(changedField);
			}
			
			//proxyarp
			changedField = _dialog.get_changed_proxyarp();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_proxyarp(changedField);
			}
			
			//carrier
			changedField = _dialog.get_changed_carrier();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_IP.set_carrier(changedField);
			}
		}
	}
	
	protected void send_ED_IP() {
		if (doRefresh && isParmChanged) {
			// A null reply fails without a message; a DENY status fails and keeps the device's
			// comment for errorEnd.
			if (_tl1Session.sendTL1Command(cmd_ED_IP) == null) {
				System.out.println("error sending ED_IP");
				doRefresh = false;
			} else if (cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY") ){
				doRefresh = false;
				tl1FailureMessage = cmd_ED_IP.getLastComment();
			}
		}
	}
	
	protected void prep_ED_DHCP() {
		if (doRefresh) {
			// ED_DHCP gets no aid, only the two server states, and is skipped entirely if ED_IP
			// failed.
			_lastMessage  = cmd_ED_DHCP = new ED_DHCP();
			
			//ipv4server
			String changedField = _dialog.get_changed_ipv4server();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_DHCP.set_ipv4server(changedField);
			}			
			
			//ipv6server
			changedField = _dialog.get_changed_ipv6server();
			if (changedField != null) {
				isParmChanged = true;
				cmd_ED_DHCP.set_ipv6server(changedField);
			}
		}
	}
	
	protected void send_ED_DHCP() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ED_DHCP) == null) {
				System.out.println("error sending ED_DHCP");
				doRefresh = false;
			} else if (cmd_ED_DHCP.getLastStatus().equalsIgnoreCase("DENY") ){
				doRefresh = false;
				tl1FailureMessage = cmd_ED_DHCP.getLastComment();
			}
		}
	}	
	public void end() {
		postMessageToInfoAreaSuccess();
     
		// The dialog callback runs later on the Swing event thread, after the success line is
		// posted.
		SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	_dialog.okButtonClicked_done();
            }
        });
	 }
	  
   public void errorEnd() {
	   postMessageToInfoAreaFailure(tl1FailureMessage);
	   
       SwingUtilities.invokeLater(new Runnable() {
           public void run() {
           		_dialog.okButtonClicked_failed();
           }
       });
	   
   }
   
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
	}
	
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString, "Reach Through Capability: Succeeded editing " + aidString);
	}
	
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString, "Reach Through Capability: Failed editing " + aidString, _dialog.getStepIndex());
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

		isParmChanged       = false;
		                      // Example: if only the netmask was edited, ED_IP is sent with that
		                      // netmask, ED_DHCP is prepared but not sent, and start returns true.
		                      prep_ED_IP();
                              send_ED_IP();
		
		// Cleared so that ED_IP's changes cannot cause an unchanged ED_DHCP to be sent.
		isParmChanged       = false;
		                      prep_ED_DHCP();
		                      send_ED_DHCP();
		
		// A false result means a null reply or DENY on whichever command ran.
		return (doRefresh);
	}	
}
