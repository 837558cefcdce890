package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IP6ND_PROXY;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEntDialog;

import javax.swing.SwingUtilities;

/**
 * Creates an ND proxy entry from the dialog's IP address and circuit values.
 */
public class NdproxyEntAction extends SlatAction {

	protected OverNdproxyEntDialog _dialog;

	protected String aidString = null;

// ================================
// SlatAction Constructor
// ================================

	public NdproxyEntAction(OverNdproxyEntDialog dialog, Processor processor) {

		super(processor);
		_dialog = dialog;

	} // (constructor)

// ================================
// S_PRE
// ================================

	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;

	ENT_IP6ND_PROXY cmd_ENT_IP6ND_PROXY = null;

	protected void prep_ENT_IP6ND_PROXY() {

		if (doRefresh) {

// $ Create the ENT_IP6ND_PROXY object.

			_lastMessage = cmd_ENT_IP6ND_PROXY = new ENT_IP6ND_PROXY();

// $ Set the parameter values within the ENT_IP6ND_PROXY object

			String changedData = _dialog.get_ipaddr();
			// The address is sent whenever it is non-null, even if it is empty.
			if (changedData != null) {
				isParmChanged = true;
				cmd_ENT_IP6ND_PROXY.set_ipaddr(changedData);
			}

			changedData = _dialog.get_circuit();
			// The circuit is sent only when it is non-empty, so a blank field leaves the parameter
			// out.
			if (changedData != null && changedData.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IP6ND_PROXY.set_circuit(changedData);
			}
		}

	} // (prep)

// ================================
// S_ACTION
// ================================

	protected void send_ENT_IP6ND_PROXY() {
		if (doRefresh) {
			// If neither value is given, no command goes out and the creation is still reported as
			// succeeded.
			if (isParmChanged) {
				if (_tl1Session.sendTL1Command(cmd_ENT_IP6ND_PROXY) == null) {
					System.out.println("error sending ENT_IP6ND_PROXY");
					doRefresh = false;
				} else {
					// DENY is compared without regard to case, and the comment from the reply is
					// kept as the failure reason.
					if (cmd_ENT_IP6ND_PROXY.getLastStatus().equalsIgnoreCase("DENY")) {
						doRefresh = false;
						tl1FailureMessage = cmd_ENT_IP6ND_PROXY.getLastComment();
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
		// Runs on the refresh thread, so the dialog callback is posted to the Swing event thread.
		postMessageToInfoAreaSuccess();

		// ## from the refresh thread, inform the Entity
		// 	Dialog we have completed the creation. Swing controls
		// 	must not be called from the refresh thread, so this
		// 	uses SwingUtilities.invokeLater and a Runnable below.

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
		postMessageToInfoAreaFailure(tl1FailureMessage);

		// ## from the refresh thread, inform the Entity Dialog or Table we
		// ##   have failed the creation.
		//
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
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,
				"ARP/ND Proxy Provisioning: Succeeded creating " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString,
				"ARP/ND Proxy Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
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

		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString(); // # determine the selected AID
		preMessageToInfoArea();
		// This reset must come before prep, which is the only step that marks parameters as
		// changed.
		isParmChanged = false;

		prep_ENT_IP6ND_PROXY();
		send_ENT_IP6ND_PROXY();

		return doRefresh;
	}
}
