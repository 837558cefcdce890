/*
 * Edits an ND proxy entry the same way its parent action does, but also writes the dialog's AID
 * into the second send slot of the ED command.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEdDialog;

public class OverNdproxyEdAction extends NdproxyEdAction {

	protected String aidString = null;

// ================================
// SlatAction Constructor
// ================================

	public OverNdproxyEdAction(OverNdproxyEdDialog dialog, Processor processor) {

		super(dialog, processor);
		_dialog = dialog;

	} // (constructor)

	@Override
	protected void prep_ED_IP6ND_PROXY() {
		// The parent creates a fresh command object, so the AID must be set after this call or it
		// would land on the old command.
		super.prep_ED_IP6ND_PROXY();

		String changedData = _dialog.get_aid_String();
		if (changedData != null) {
			// A non-null AID alone marks the command as changed, so it is sent even when neither
			// ipaddr nor circuit changed.
			isParmChanged = true;
			cmd_ED_IP6ND_PROXY.sendData[1] = changedData;
		}
	}

}
