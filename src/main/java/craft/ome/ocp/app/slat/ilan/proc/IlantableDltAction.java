package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IP;
import craft.base.fwk.tl1.cmds.DLT_LAN;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableDltDialog;

import javax.swing.SwingUtilities;

/**
 * Deletes the IP, LAN and OSPF circuit entries for one AID in that order, stopping at the first
 * failed command; start() returns whether every step sent went through.
 */
public class IlantableDltAction extends SlatAction {

	protected OverIlantableDltDialog _dialog;
	
	// items used in building message
	protected String aidString = null;	

	/**
	 * Constructor.
	 * 
	 * @param my_dialog Dialog class describing user selections.
	 */	
	public IlantableDltAction(OverIlantableDltDialog my_dialog, Processor new_proc) {
		
		super(new_proc);
		this._dialog = my_dialog;
	}
	
	/**
	 * Cleared on the first send that gets no reply or a DENY reply. Every later prep and send
	 * checks it, so nothing more is built or sent after a failure.
	 */
	boolean doRefresh = true;
	/**
	 * Set by a prep method and read by the matching send method; start() clears it before each
	 * step, so a command is sent only if its own prep set it.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the comment from a DENY reply. It stays null when the send itself got no reply.
	 */
	String tl1FailureMessage = null;

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// command objects needed
	DLT_IP cmd_DLT_IP = null;	
	DLT_LAN cmd_DLT_LAN = null;	
	DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;	

	////DLT-IP=<aid>
	protected void prep_DLT_IP() {
		// build command	
		
		if (doRefresh) {
			cmd_DLT_IP = new DLT_IP();
			_lastMessage = cmd_DLT_IP;
			
			// first set the AID
			String aidString = _dialog.get_aid_String();
			// Always set here, so DLT-IP is sent whenever no earlier step failed, even if no
			// carrier was changed.
			isParmChanged = true;
			// Index 1 of sendData carries the AID of the entry to delete.
			cmd_DLT_IP.sendData[1] = aidString;
	
			// now set any changed data
			String changedCarrier = _dialog.get_changed_carrier();
			if (changedCarrier != null) {
				isParmChanged = true;
				cmd_DLT_IP.set_carrier(changedCarrier);
			}
			
		}
	}
	
	//DLT_IP
	protected void send_DLT_IP() {
		// A null reply counts as a failure. A DENY status also counts as a failure and keeps the
		// node's comment for the failure message.
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_IP) == null) {
				System.out.println("error sending DLT_IP");
				doRefresh = false;
			} else if (cmd_DLT_IP.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_IP.getLastComment();
			}
		}
	}	
	
	
	////DLT_LAN=<aid>
	protected void prep_DLT_LAN() {
		// build command	
		
		if (doRefresh) {
			cmd_DLT_LAN = new DLT_LAN();
			_lastMessage = cmd_DLT_LAN;
			
			// first set the AID
			String aidString = _dialog.get_aid_String();
			// Always set, so DLT-LAN is sent whenever DLT-IP did not fail.
			isParmChanged = true;
			cmd_DLT_LAN.sendData[1] = aidString;
		}
	}
	
	//DLT_LAN
	protected void send_DLT_LAN() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_LAN) == null) {
				System.out.println("error sending DLT_LAN");
				doRefresh = false;
			} else if (cmd_DLT_LAN.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_LAN.getLastComment();
			}
		}
	}	
	
	////DLT_OSPF_CIRCUIT
	protected void prep_DLT_OSPF_CIRCUIT() {
		// build command	
		
		if (doRefresh) {
			cmd_DLT_OSPF_CIRCUIT = new DLT_OSPF_CIRCUIT();
			_lastMessage = cmd_DLT_OSPF_CIRCUIT;
			
			// now set any changed data
			String carrier = _dialog.get_changed_carrier();
			// No AID is set on this command, and it is sent only if at least one of carrier,
			// netarea or primaryarea comes back non-null from the dialog.
			if (carrier != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_carrier(carrier);
			}
	
			String netarea = _dialog.get_changed_netarea();
			if (netarea != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_netarea(netarea);
			}
			
			String primaryarea = _dialog.get_changed_primaryarea();
			if (primaryarea != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_primaryarea(primaryarea);
			}
	
		}
	}
	
	//DLT_OSPF_CIRCUIT
	protected void send_DLT_OSPF_CIRCUIT() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_OSPF_CIRCUIT) == null) {
				System.out.println("error sending DLT_OSPF_CIRCUIT");
				doRefresh = false;
			} else if (cmd_DLT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_OSPF_CIRCUIT.getLastComment();
			}
		}
	}		
	
	/**
	 * Called if everything is successful.
	 */
	@Override
	public void end() {
		
		postMessageToInfoAreaSuccess();
		
		// call dialog done
		SwingUtilities.invokeLater(new Runnable() {
	    	@Override
			public void run() {
				_dialog.okButtonClicked_done();
			}
		});		
		
	}
	
	/**
	 * Called if any error occurs.
	 */
	@Override
	public void errorEnd() {
		
		postMessageToInfoAreaFailure(tl1FailureMessage);
		
		// call dialog failed
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});		
		
	}
	
	
	/**
	 * Post a message in the output area before deleting starts.
	 */
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}
	
	/**
	 * Post a message in the output area after deleting is successful.
	 */
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString, "ILAN Provisioning: Succeeded deleting " + aidString);
	}	
	
	/**
	 * Post a message in the output area if deleting is NOT successful.
	 */
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString, "ILAN Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
	}	
	
	
	
	/**
	 * Get the AID string from the dialog.
	 */
	protected void getAidString() {
		// Must run before preMessageToInfoArea() and the result messages, which all print this
		// field.
		aidString = _dialog.get_aid_String();
	}
	

	@Override
	/**
	 * Called to start the delete.
	 * 
	 */
	public boolean start() {
		
		doRefresh = true;	
		isParmChanged = false;
		tl1FailureMessage = null;
		
		getAidString();
		preMessageToInfoArea();
		
		/////DLT-IP
		isParmChanged = false;
		prep_DLT_IP();
		send_DLT_IP();
		
		/////DLT_LAN
		isParmChanged = false;
		prep_DLT_LAN();
		send_DLT_LAN();		
		
		/////DLT_OSPF_CIRCUIT
		isParmChanged = false;
		prep_DLT_OSPF_CIRCUIT();
		send_DLT_OSPF_CIRCUIT();		
		
		// True only if no send returned null and none was denied. A step skipped for lack of
		// changes does not count as a failure.
		return doRefresh;
	}
	
	
}
