/*
 * Extends the create action so the ENT_RP_IPNAT command also carries the AID from the dialog in
 * slot 1 of sendData, along with protocol, DCN port, RNE IP and RNE port. The base start() calls
 * this in place of its own prep step.
 */
package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_RP_IPNAT;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableEntDialog;

public class OverRevporttableEntAction extends RevporttableEntAction {

	public OverRevporttableEntAction(OverRevporttableEntDialog dialog, Processor processor) {
		super(dialog, processor);
	}

	@Override
	protected void prep_ENT_RP_IPNAT(){
		if (doRefresh) {
			_lastMessage = cmd_ENT_RP_IPNAT = new ENT_RP_IPNAT();

			String aid = _dialog.get_aid_String();
			// Only a non-empty AID is written. Because it sets isParmChanged, a dialog that gives
			// just an AID still makes send_ENT_RP_IPNAT send the command.
			if (aid != null && aid.length() > 0) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.sendData[1] = aid;
			}
			String changedProto = _dialog.get_proto();
			if (changedProto != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_proto(changedProto);
			}
			String changedDcnPort = _dialog.get_dcnport();
			if (changedDcnPort != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_dcnport(changedDcnPort);
			}
			String changedRneIp = _dialog.get_rneip();
			if (changedRneIp != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_rneip(changedRneIp);
			}
			String changedRnePort = _dialog.get_rneport();
			if (changedRnePort != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_rneport(changedRnePort);
			}

		}
	}
}
