/*
 * Deletes the craft-table entry named by the dialog's aid by sending DLT_IP and then DLT_LAN over
 * the TL1 session. start resets the shared state, announces the delete and runs each prep/send
 * pair in turn. The doRefresh flag carries failure forward: a null reply or DENY status stops the
 * remaining steps. Its value is returned, which tells the caller whether to run end or errorEnd.
 * Both of those post a result line and queue the matching dialog callback on the Swing event
 * thread.
 */
package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IP;
import craft.base.fwk.tl1.cmds.DLT_LAN;
import craft.ome.ocp.app.slat.craftProvisioning.draw.CrafttableDltDialog;

import javax.swing.SwingUtilities;

public class CrafttableDltAction extends SlatAction {

	protected CrafttableDltDialog _dialog 	 = null;
	protected String aidString	  			 = null;
	
	public CrafttableDltAction(CrafttableDltDialog gD, Processor slatProcessor) {
		super(slatProcessor);
		
		_dialog = gD;
	}
	
	/**
	 * Shared by every step of one start call; once a send fails it turns false, and every later
	 * prep and send does nothing.
	 */
	boolean doRefresh                   = true;
	boolean isParmChanged               = false;
	String tl1FailureMessage 			= null;
	DLT_IP cmd_DLT_IP 	 = null;
	DLT_LAN cmd_DLT_LAN  = null;
	
	protected void prep_DLT_IP() {
		if (doRefresh) {
			_lastMessage  = cmd_DLT_IP = new DLT_IP();
			
			//aid
			String changedField = _dialog.get_aid_String();
			// Set from the aid alone, so DLT_IP is always sent when reached, whether or not the
			// carrier changed.
			isParmChanged = true;
			cmd_DLT_IP.sendData[1] = changedField;
			
			//carrier
			changedField = _dialog.get_changed_carrier();
			if (changedField != null) {
				isParmChanged = true;
				cmd_DLT_IP.set_carrier(changedField);
			}
		}
	}
	
	protected void send_DLT_IP() {
		if (doRefresh && isParmChanged) {
			// A null reply is a failure that leaves tl1FailureMessage null; a DENY status instead
			// keeps the device's comment for errorEnd.
			if (_tl1Session.sendTL1Command(cmd_DLT_IP) == null) {
				System.out.println("error sending DLT_IP");
				doRefresh = false;
			} else if (cmd_DLT_IP.getLastStatus().equalsIgnoreCase("DENY") ){
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_IP.getLastComment();
			}
		}
	}	
	
	protected void prep_DLT_LAN() {
		if (doRefresh) {
			_lastMessage  = cmd_DLT_LAN = new DLT_LAN();
			
			//aid
			String changedField = _dialog.get_aid_String();
			// As with DLT_IP, the aid alone makes DLT_LAN eligible for sending.
			isParmChanged = true;
			cmd_DLT_LAN.sendData[1] = changedField;
		}
	}
	
	protected void send_DLT_LAN() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_LAN) == null) {
				System.out.println("error sending DLT_LAN");
				doRefresh = false;
			} else if (cmd_DLT_LAN.getLastStatus().equalsIgnoreCase("DENY") ){
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_LAN.getLastComment();
			}
		}
	}
	
	public void end() {
		postMessageToInfoAreaSuccess();
        
        // invokeLater queues the dialog callback on the Swing event thread instead of running it
        // on the calling thread.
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
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}
	
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString, "Reach Through Capability: Succeeded deleting " + aidString);
	}
	
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString, "Reach Through Capability: Failed deleting " + aidString, _dialog.getStepIndex());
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

		// Reset before each command so one command's flag cannot carry over, though both prep
		// methods set it again anyway.
		isParmChanged       = false;
		prep_DLT_IP();
		send_DLT_IP();
		
		isParmChanged       = false;
		prep_DLT_LAN();
		send_DLT_LAN();
		
		// Returns true only if neither send failed; for example, a DENY on DLT_IP skips DLT_LAN
		// and gives false.
		return (doRefresh);
	}	
}
