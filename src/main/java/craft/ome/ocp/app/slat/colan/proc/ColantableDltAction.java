/*
 * Deletes a COLAN table entry on the node with two TL1 commands in a fixed order, DLT_IPSTATICRT
 * then DLT_OSPF_CIRCUIT, built from the dialog's changed values. start() resets the shared flags
 * doRefresh and isParmChanged, posts a progress line and runs each prep/send pair, so a failed or
 * denied first command stops the second. end() and errorEnd() report the outcome and call the
 * dialog back on the Swing event thread.
 */
package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.colan.draw.OverColantableDltDialog;

import javax.swing.SwingUtilities;

public class ColantableDltAction extends SlatAction {
	protected OverColantableDltDialog _dialog;
	protected String aidString = null;
    public ColantableDltAction (OverColantableDltDialog dialog,Processor processor) {
    	super(processor);
		_dialog = dialog;
 	}
	
	/**
	 * Cleared by any send that gets no reply or a DENY status; once it is false, every later prep
	 * and send method does nothing.
	 */
	boolean doRefresh = true;
	/**
	 * A prep method sets it when it copies in a non-null value, and the matching send goes out
	 * only when it is set.
	 */
	boolean isParmChanged = false;
	String  tl1FailureMessage = null;
	DLT_IPSTATICRT cmd_DLT_IPSTATICRT = null;
	DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;


	/**
	 * Copies each of the five changed values that is non-null into a new command; a null value
	 * leaves that field unset.
	 */
	protected void prep_DLT_IPSTATICRT() {
	 	if ( doRefresh ) {
			_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();
			String changedData = null;

			changedData = _dialog.get_changed_ipaddr();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_ipaddr(changedData);
			}
			changedData = _dialog.get_changed_netmask();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_netmask(changedData);
			}
			changedData = _dialog.get_changed_nexthop();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_nexthop(changedData);
			}
			changedData = _dialog.get_changed_circuit();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_circuit(changedData);
			}
			changedData = _dialog.get_changed_carrier();
			if ( changedData != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_carrier(changedData);
			}
			
	 	}
	}
	
	/**
	 * A null reply and a DENY status both end the run, but only DENY records a failure reason.
	 */
	protected void send_DLT_IPSTATICRT() {
	 	if ( doRefresh && isParmChanged) {
			if ( _tl1Session.sendTL1Command(cmd_DLT_IPSTATICRT) == null ) {
				System.out.println("error sending DLT_IPSTATICRT");
				doRefresh = false;
			}
			else {
				if (cmd_DLT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_IPSTATICRT.getLastComment();
				}
	    	}
	 	}
	}
	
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
	 * invokeLater runs the dialog's done handler on the Swing event thread after the success line
	 * is posted.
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
	 * The failure text uses tl1FailureMessage, which is still null when the send got no reply.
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
	 * String s = " Deleting ....";
	 *      - prior to sending anything to the node
	 *      
	 * String s = "Succeeded deleting ....";
	 *      - after successfully deleting
	 * String s = "Failed deleting .... - <reason for failure>";
	 *      - after failure deleting
	 */
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString,
				"COLAN Provisioning: Succeeded deleting " + aidString);
 	}
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString,
				"COLAN Provisioning: Failed deleting " + aidString,
				_dialog.getStepIndex());
 	}
	protected void getAidString() {
    	aidString = _dialog.get_aid_String();
	}

	public boolean start() {
    	doRefresh=true;
    	isParmChanged = false;
		tl1FailureMessage = null;
		getAidString();
		preMessageToInfoArea();
    	// Cleared before each command, so a command whose prep finds no changed value is skipped
    	// rather than sent.
    	isParmChanged=false;
    	prep_DLT_IPSTATICRT();
		send_DLT_IPSTATICRT();
    	isParmChanged=false;
    	prep_DLT_OSPF_CIRCUIT();
		send_DLT_OSPF_CIRCUIT();
		// Example: if DLT_IPSTATICRT is denied, the OSPF prep and send do nothing and this returns
		// false; a run with no changed values sends nothing and returns true.
		return (doRefresh);
	}
	
}
