package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IP6ND_PROXY;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEdDialog;

import javax.swing.SwingUtilities;

/**
 * Edits an existing ND proxy entry and sends only the fields that the dialog reports as changed.
 */
public class NdproxyEdAction extends SlatAction {

	protected OverNdproxyEdDialog _dialog;

	protected String aidString = null;

// ================================
// SlatAction Constructor
// ================================
	public NdproxyEdAction(OverNdproxyEdDialog dialog, Processor processor) {

		super(processor);
		_dialog = dialog;

	} // (constructor)

// ================================
// S_PRE
// ================================

	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;

	ED_IP6ND_PROXY cmd_ED_IP6ND_PROXY = null;

	protected void prep_ED_IP6ND_PROXY() {

		if (doRefresh) {

// $ Create the ED_IP6ND_PROXY object.

			_lastMessage = cmd_ED_IP6ND_PROXY = new ED_IP6ND_PROXY();

// $ Set the parameter values within the ED_IP6ND_PROXY object

			String changedData = _dialog.get_changed_ipaddr();
			// A null value means the field is unchanged and is left out of the command.
			if (changedData != null) {
				isParmChanged = true;
				cmd_ED_IP6ND_PROXY.set_ipaddr(changedData);
			}

			changedData = _dialog.get_changed_circuit();
			if (changedData != null) {
				isParmChanged = true;
				cmd_ED_IP6ND_PROXY.set_circuit(changedData);
			}
		}

	} // (prep)

// ================================
// S_ACTION
// ================================

	protected void send_ED_IP6ND_PROXY() {
		if (doRefresh) {
			// When no field changed, nothing is sent and start() still returns true, so success is
			// reported.
			if (isParmChanged) {
				if (_tl1Session.sendTL1Command(cmd_ED_IP6ND_PROXY) == null) {
					System.out.println("error sending ED_IP6ND_PROXY");
					doRefresh = false;
				} else {
					// A DENY reply stops the refresh and keeps the TL1 comment for the failure
					// message.
					if (cmd_ED_IP6ND_PROXY.getLastStatus().equalsIgnoreCase("DENY")) {
						doRefresh = false;
						tl1FailureMessage = cmd_ED_IP6ND_PROXY.getLastComment();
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

		// ## from the refresh thread, inform the Entity Dialog we have completed the editing.

		Runnable update = new Runnable() {

			@Override
			public void run() {
				_dialog.okButtonClicked_done();
			}
		};

		// NOTE:: The dialog is updated on the Swing event thread.
		SwingUtilities.invokeLater(update);
	}

	@Override
	public void errorEnd() {
		// If the send returned null, no comment was captured and the failure text is "null".
		postMessageToInfoAreaFailure(tl1FailureMessage);

		// ## from the refresh thread, inform the Entity Dialog or Table we
		// ##   have failed the editing.

		Runnable update = new Runnable() {

			@Override
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		};

		// NOTE:: The dialog is updated on the Swing event thread.
		SwingUtilities.invokeLater(update);

	}

// ================================
// PRIVATE: miscellaneous methods
// ================================

	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString,
				"ARP/ND Proxy Provisioning: Succeeded editing " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString,
				"ARP/ND Proxy Provisioning: Failed editing " + aidString, _dialog.getStepIndex());
	}

// # allows the AID to be overridden in subclasses.
//

	protected void getAidString() {
		aidString = _dialog.get_aid_String();
	}

// ================================
// MAIN start() method for processing in this processor
// ================================

	@Override
	public boolean start() {

		// The state is reset on each start because the same instance may run more than once.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString(); // # determine the selected AID
		preMessageToInfoArea();
		// The second reset clears any flag set by an overridden getAidString() or
		// preMessageToInfoArea(), so only prep can mark a change.
		isParmChanged = false;

		prep_ED_IP6ND_PROXY();
		send_ED_IP6ND_PROXY();

		return doRefresh;
	}
}
