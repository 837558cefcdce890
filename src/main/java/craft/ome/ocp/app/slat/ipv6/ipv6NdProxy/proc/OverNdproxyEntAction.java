/*
 * Creates an ND proxy entry the same way its parent action does, but also writes the dialog's AID
 * into the second send slot of the ENT command.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEntDialog;

public class OverNdproxyEntAction extends NdproxyEntAction {

	protected String aidString = null;

// ================================
// SlatAction Constructor
// ================================

	public OverNdproxyEntAction(OverNdproxyEntDialog dialog, Processor processor) {

		super(dialog, processor);
		_dialog = dialog;

	} // (constructor)

	@Override
	protected void prep_ENT_IP6ND_PROXY() {
		// The parent builds a new command object here, so the AID has to be written afterwards.
		super.prep_ENT_IP6ND_PROXY();

		String changedData = _dialog.get_aid_String();
		if (changedData != null) {
			// A non-null AID is enough to send the command, even if the dialog gives a null ipaddr
			// and an empty circuit.
			isParmChanged = true;
			cmd_ENT_IP6ND_PROXY.sendData[1] = changedData;
		}
	}
}
