/*
 * Edits a COLAN table entry on the node by sending five TL1 commands in a fixed order: ED_IP, then
 * DLT_OSPF_CIRCUIT and ENT_OSPF_CIRCUIT, then DLT_IISIS_CIRCUIT and ENT_IISIS_CIRCUIT. ED_IP and
 * the two delete commands take only the dialog's changed values, while the two enter commands take
 * its current values, so each circuit is deleted and then entered again with the dialog's
 * settings. start() drives the sequence and shares doRefresh and isParmChanged with every prep and
 * send method; the first send that gets no reply or a DENY status stops all later commands. end()
 * and errorEnd() report the outcome and call the dialog back on the Swing event thread.
 */
package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEdDialog;

import javax.swing.SwingUtilities;

public class ColantableEdAction extends SlatAction {
	protected OverColantableEdDialog _dialog;
	protected String aidString = null;
    public ColantableEdAction (OverColantableEdDialog dialog,Processor processor) {
    	super(processor);
		_dialog = dialog;
 	}
	
	/**
	 * True while every send of this run has succeeded. start() sets it, and a missing reply or a
	 * DENY status clears it; after that, every prep and send method returns without acting.
	 */
	boolean doRefresh = true;
	/**
	 * Lets a send go out. Prep methods set it when they copy in a value, but start() also sets it
	 * true before each command, so every command is sent while doRefresh holds, even one with no
	 * fields set.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the node's comment from the denied command for errorEnd(); it stays null if the
	 * failure was a missing reply.
	 */
	String  tl1FailureMessage = null;
	ED_IP cmd_ED_IP = null;
	DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;
	ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;
	DLT_IISIS_CIRCUIT cmd_DLT_IISIS_CIRCUIT = null;
	ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;


	/**
	 * Builds a new ED_IP and copies in each of the seven changed values that is non-null;
	 * _lastMessage is pointed at it as well.
	 */
	protected void prep_ED_IP() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_ED_IP = new ED_IP();
			String changedData = null;

			changedData = _dialog.get_changed_ipaddr();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_ipaddr(changedData);
			}
			changedData = _dialog.get_changed_netmask();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_netmask(changedData);
			}
			changedData = _dialog.get_changed_defttl();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_defttl(changedData);
			}
			changedData = _dialog.get_changed_hostonly();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_hostonly(changedData);
			}
			changedData = _dialog.get_changed_nonrouting();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_nonrouting(changedData);
			}
			changedData = _dialog.get_changed_proxyarp();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_proxyarp(changedData);
			}
			changedData = _dialog.get_changed_carrier();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ED_IP.set_carrier(changedData);
			}
			
	 	}
	}
	
	/**
	 * A null reply from the session and a DENY status both end the run; only DENY records a
	 * failure reason.
	 */
	protected void send_ED_IP() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_ED_IP) == null ) {
				System.out.println("error sending ED_IP");
				doRefresh = false;
			}
			else {
				if (cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ED_IP.getLastComment();
				}
	    	}
	 	}
	}
	
	/**
	 * Copies carrier, netarea and primaryarea from the changed values. Because start() has already
	 * set isParmChanged, the delete is sent even when all three are null.
	 */
	protected void prep_DLT_OSPF_CIRCUIT() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_DLT_OSPF_CIRCUIT = new DLT_OSPF_CIRCUIT();
			String changedData = null;

			changedData = _dialog.get_changed_carrier();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_carrier(changedData);
			}
			changedData = _dialog.get_changed_netarea();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_netarea(changedData);
			}
			changedData = _dialog.get_changed_primaryarea();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_primaryarea(changedData);
			}
			
	 	}
	}
	
	protected void send_DLT_OSPF_CIRCUIT() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_DLT_OSPF_CIRCUIT) == null ) {
				System.out.println("error sending DLT_OSPF_CIRCUIT");
				doRefresh = false;
			}
			else {
				if (cmd_DLT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_OSPF_CIRCUIT.getLastComment();
				}
	    	}
	 	}
	}
	
	/**
	 * Unlike the other prep methods, this reads the dialog's current values rather than its
	 * changed ones. It skips empty strings as well as null, so a blank field leaves the parameter
	 * unset instead of sending an empty value.
	 */
	protected void prep_ENT_OSPF_CIRCUIT() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_ENT_OSPF_CIRCUIT = new ENT_OSPF_CIRCUIT();
			String changedData = null;

			// netarea is the only field here checked just for null, so an empty string is still
			// copied into the command.
			changedData = _dialog.get_netarea();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_netarea(changedData);
			}
			changedData = _dialog.get_cost();
			if ( changedData != null && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_cost(changedData);
			}
			changedData = _dialog.get_areadefcost();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_areadefcost(changedData);
			}
			changedData = _dialog.get_deadinvl();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_deadinvl(changedData);
			}
			changedData = _dialog.get_helloinvl();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_helloinvl(changedData);
			}
			changedData = _dialog.get_retransinvl();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_retransinvl(changedData);
			}
			changedData = _dialog.get_transdelay();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_transdelay(changedData);
			}
			changedData = _dialog.get_priority();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_priority(changedData);
			}
			changedData = _dialog.get_area();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_area(changedData);
			}
			changedData = _dialog.get_carrier();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_carrier(changedData);
			}
			changedData = _dialog.get_authtype();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_authtype(changedData);
			}
			changedData = _dialog.get_password();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_password(changedData);
			}
			changedData = _dialog.get_opaque();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_opaque(changedData);
			}
			changedData = _dialog.get_passive();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_passive(changedData);
			}
			changedData = _dialog.get_primaryarea();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_primaryarea(changedData);
			}
			changedData = _dialog.get_id1();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id1(changedData);
			}
			changedData = _dialog.get_key1();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key1(changedData);
			}
			changedData = _dialog.get_id2();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id2(changedData);
			}
			changedData = _dialog.get_key2();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key2(changedData);
			}
			
	 	}
	}
	
	protected void send_ENT_OSPF_CIRCUIT() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT) == null ) {
				System.out.println("error sending ENT_OSPF_CIRCUIT");
				doRefresh = false;
			}
			else {
				if (cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
				}
	    	}
	 	}
	}
	
	/**
	 * Builds DLT_IISIS_CIRCUIT with only the changed carrier value, which stays unset when it is
	 * null.
	 */
	protected void prep_DLT_IISIS_CIRCUIT() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_DLT_IISIS_CIRCUIT = new DLT_IISIS_CIRCUIT();
			String changedData = null;
			changedData = _dialog.get_changed_carrier();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IISIS_CIRCUIT.set_carrier(changedData);
			}
			
	 	}
	}
	
	protected void send_DLT_IISIS_CIRCUIT() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_DLT_IISIS_CIRCUIT) == null ) {
				System.out.println("error sending DLT_IISIS_CIRCUIT");
				doRefresh = false;
			}
			else {
				if (cmd_DLT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_IISIS_CIRCUIT.getLastComment();
				}
	    	}
	 	}
	}
	
	/**
	 * Like prep_ENT_OSPF_CIRCUIT, this reads current values and skips null or empty ones. For
	 * example, if only l2only is filled in, the command carries just l2only.
	 */
	protected void prep_ENT_IISIS_CIRCUIT() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_ENT_IISIS_CIRCUIT = new ENT_IISIS_CIRCUIT();
			String changedData = null;

			changedData = _dialog.get_cktdefmetric();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(changedData);
			}
			changedData = _dialog.get_l2only();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_l2only(changedData);
			}
			changedData = _dialog.get_threewayhs();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_threewayhs(changedData);
			}
			changedData = _dialog.get_npsoverride();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_npsoverride(changedData);
			}
			changedData = _dialog.get_carrier();
			if ( changedData != null  && changedData.length()>0 ) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_carrier(changedData);
			}
			
	 	}
	}
	
	protected void send_ENT_IISIS_CIRCUIT() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT) == null ) {
				System.out.println("error sending ENT_IISIS_CIRCUIT");
				doRefresh = false;
			}
			else {
				if (cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
				}
	    	}
	 	}
	}
	

	/**
	 * Posts the success line, then queues okButtonClicked_done on the Swing event thread with
	 * invokeLater, so the dialog is updated there.
	 */
	public void end() {
		postMessageToInfoAreaSuccess();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_done();
			}
		});
 	}
	
	/**
	 * Posts the failure line with tl1FailureMessage and queues okButtonClicked_failed the same
	 * way. After a missing reply the message is null, and string concatenation shows it as the
	 * word null.
	 */
	public void errorEnd() {
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
 	}
		
	
	/****
	 * String s = " Editing ....";
	 *      - prior to sending anything to the node
	 *      
	 * String s = "Succeeded editing ....";
	 *      - after successfully editing
	 * String s = "Failed editing .... - <reason for failure>";
	 *      - after failure editing
	 */
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
	}
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString,
				"COLAN Provisioning: Succeeded editing " + aidString);
 	}
	/**
	 * stepFailure also receives the dialog's step index along with the short and prefixed texts.
	 */
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString,
				"COLAN Provisioning: Failed editing " + aidString,
				_dialog.getStepIndex());
 	}
	protected void getAidString() {
    	aidString = _dialog.get_aid_String();
	}

	/**
	 * Resets the shared state first, so a repeated run does not inherit a false doRefresh or an
	 * old failure message from the previous run.
	 */
	public boolean start() {
    	doRefresh=true;
    	isParmChanged = false;
		tl1FailureMessage = null;
		getAidString();
		preMessageToInfoArea();
    	// Setting the flag true here, and before each later command, means a command is sent even
    	// when its prep found no value to set; only doRefresh can stop it.
    	isParmChanged=true;
    	prep_ED_IP();
		send_ED_IP();
    	isParmChanged=true;
    	prep_DLT_OSPF_CIRCUIT();
		send_DLT_OSPF_CIRCUIT();
    	isParmChanged=true;
    	prep_ENT_OSPF_CIRCUIT();
		send_ENT_OSPF_CIRCUIT();
    	isParmChanged=true;
    	prep_DLT_IISIS_CIRCUIT();
		send_DLT_IISIS_CIRCUIT();
    	isParmChanged=true;
    	prep_ENT_IISIS_CIRCUIT();
		send_ENT_IISIS_CIRCUIT();
		// Example: if DLT_OSPF_CIRCUIT is denied, ED_IP has already been applied and the three
		// later preps build nothing. No further command is sent, and start() returns false, with
		// that denial's comment kept for errorEnd().
		return (doRefresh);
	}
	
}
