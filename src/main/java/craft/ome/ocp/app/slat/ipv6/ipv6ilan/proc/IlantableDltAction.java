/*
 * Deletes the ILAN chosen in the delete dialog with one DLT-LAN TL1 command and reports the
 * result. start resets its state, reads the dialog's aid, posts a "Deleting" line, then prepares
 * and sends the command, returning false if sending failed or the NE denied it. end and errorEnd
 * post the success or failure text to the slat container, then queue the dialog's done or failed
 * callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_LAN;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableDltDialog;

import javax.swing.SwingUtilities;

/**
 * It is used for sending TL1 commands for deleting ILAN
 * 
 * 
 */
public   class IlantableDltAction extends SlatAction {

	/**
	 * Constructor
	 */
	public IlantableDltAction(OverIlantableDltDialog dialog, Processor processor) {

		super(processor);

		_dialog = dialog;

	}

	/*
	 * instance variables
	 */
	protected OverIlantableDltDialog _dialog;
	/**
	 * Set by getAidString and used by every info-area message.
	 */
	protected String aidString = null;

	boolean doRefresh = true;
	boolean isParmChanged= false;
	String tl1FailureMessage = null;

	/*
	 * DLT-LAN
	 */
	DLT_LAN cmd_DLT_LAN = null;

	/**
	 * The dialog's aid goes into send slot 1. isParmChanged is set unconditionally, so a delete is
	 * always sent while doRefresh is true.
	 */
	protected void prep_DLT_LAN() {

		if (doRefresh) {
			_lastMessage = cmd_DLT_LAN = new DLT_LAN();

			String aidString = _dialog.get_aid_String();
			isParmChanged= true;
			cmd_DLT_LAN.sendData[1] = aidString;

		}
	}

	protected void send_DLT_LAN() {

		if (doRefresh && isParmChanged) {
			// A null reply counts as a send failure and leaves tl1FailureMessage null; a DENY
			// status, compared ignoring case, keeps the NE's comment for the failure text.
			if (_tl1Session.sendTL1Command(cmd_DLT_LAN) == null) {
				 System.out.println("error sending DLT_LAN");
				doRefresh = false;
			}

			else if (cmd_DLT_LAN.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_LAN.getLastComment();
			}

		}
	}

	public void end() {
		// The info line is posted on the calling thread before the dialog callback is queued.
		postMessageToInfoAreaSuccess();

		
		SwingUtilities.invokeLater (new Runnable(){
			public void run () { // put it out on AWT main event thread
				_dialog.okButtonClicked_done();
			}
		});
	}

	public void errorEnd() {
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater (new Runnable(){
			public void run () { // put it out on AWT main event thread
				_dialog.okButtonClicked_failed();
				
			}
		});
		
		}

	protected void preMessageToInfoArea() {

		_dialog.getSlatContainer().newLineComment(
				"Deleting " + aidString + " ...", null);

	}

	protected void postMessageToInfoAreaSuccess() {

		_dialog.getSlatContainer().newLineComment(
				"Succeeded deleting " + aidString,
				"ILAN Provisioning: Succeeded deleting " + aidString);

	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {

		// A null failure string is concatenated as "null" in the message.
		_dialog.getSlatContainer().stepFailure(
				"Failed deleting " + aidString + " - " + tl1FailureString,
				"ILAN Provisioning: Failed deleting " + aidString,
				_dialog.getStepIndex());

	}

	protected void getAidString() {

		aidString = _dialog.get_aid_String();

	}

	/***********************************************************************
	 * SlatAction Implementation
	 ***********************************************************************/

	public boolean start() {
		// Resets state so a reused action does not carry a previous failure into this run.
		doRefresh = true;
		isParmChanged= false;
		tl1FailureMessage = null;

		getAidString();

		preMessageToInfoArea();

		isParmChanged= false;
		prep_DLT_LAN(); // prepare DLT_LAN
		send_DLT_LAN();
		
		

		return doRefresh;
		
	}
}
