package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IP6ND_PROXY;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.NdProxyDltDialog;

import javax.swing.SwingUtilities;

/**
 * Deletes one ND proxy entry over TL1, with the AID taken from the dialog as its only parameter.
 */
public class NdProxyDltAction extends SlatAction {

	protected NdProxyDltDialog _dialog;

	protected String aidString = null;

// ================================
// SlatAction Constructor
// ================================

	public NdProxyDltAction(NdProxyDltDialog dialog, Processor processor) {

		super(processor);
		_dialog = dialog;

	} // (constructor)

// ================================
// S_PRE
// ================================

	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;

	DLT_IP6ND_PROXY cmd_DLT_IP6ND_PROXY = null;

	protected void prep_DLT_IP6ND_PROXY() {

		if (doRefresh) {

// $ Create the DLT_IP6ND_PROXY object.

			_lastMessage = cmd_DLT_IP6ND_PROXY = new DLT_IP6ND_PROXY();

// $ Set the parameter values within the DLT_IP6ND_PROXY object and indicate that the parm are changed

			isParmChanged = true;

			// Slot 1 of sendData carries the AID; it is the only parameter this command sets.
			cmd_DLT_IP6ND_PROXY.sendData[1] = _dialog.get_aid_String();

		}

	} // (prep)

// ================================
// S_ACTION
// ================================

	protected void send_DLT_IP6ND_PROXY() {
		if (doRefresh) {
			if (isParmChanged) {
				// A null reply means the send itself failed, so the request is reported as failed
				// with no TL1 comment.
				if (_tl1Session.sendTL1Command(cmd_DLT_IP6ND_PROXY) == null) {
					System.out.println("error sending DLT_IP6ND_PROXY");
					doRefresh = false;
				} else {
					// A DENY status from the network element also fails the step, and its comment
					// becomes the failure text.
					if (cmd_DLT_IP6ND_PROXY.getLastStatus().equalsIgnoreCase("DENY")) {
						doRefresh = false;
						tl1FailureMessage = cmd_DLT_IP6ND_PROXY.getLastComment();
					}
				}
			}
		}
	} // (action)

// ================================
// S_POST
// ================================

	@Override
	public void end() {
		postMessageToInfoAreaSuccess();
		
		Runnable update = new Runnable() {

			@Override
			public void run() {
				
				// NOTE:: The dialog is updated on the Swing event thread.
				_dialog.okButtonClicked_done(); 
				
			} 
		};  
		// end() runs on the refresh thread, so the dialog is only touched through the Swing event
		// thread.
		SwingUtilities.invokeLater(update);
	}

	@Override
	public void errorEnd() {
		// tl1FailureMessage stays null when the send failed, so the message ends in "null".
		postMessageToInfoAreaFailure(tl1FailureMessage);
		
		// ## from the refresh thread, inform the Entity Dialog or Table we 
		// ##   have failed the deletion.
		//
		Runnable update = new Runnable() {

			@Override
			public void run() {
				
				// NOTE:: The dialog is updated on the Swing event thread.
				_dialog.okButtonClicked_failed(); 
				
			} 
		};  
		SwingUtilities.invokeLater(update);
	}

// ================================
// PRIVATE: miscellaneous methods
// ================================

	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString,
				"IP6 NdProxy Provisioning: Succeeded deleting " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString,
				"IP6 NdProxy Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
	}

// # allows the AID to be overridden in subclasses.
//

	protected void getAidString() {
		// Subclasses may override this to report a different AID than the dialog's.
		aidString = _dialog.get_aid_String();
	}

// ================================
// MAIN start() method for processing in this processor
// ================================

	@Override
	public boolean start() {

		// The state is reset on each start so that a reused action does not carry a failure from
		// an earlier run.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();  // # determine the selected AID 
        preMessageToInfoArea();
        isParmChanged = false;
        
        prep_DLT_IP6ND_PROXY();
        send_DLT_IP6ND_PROXY();


		// Returning false makes the framework call errorEnd() instead of end().
		return doRefresh;
	}
}
