/*
 * Extends the delete action so the DLT_RP_IPNAT command also carries the entry's AID from the
 * dialog, along with any changed protocol and DCN port. The base start() calls this prep step
 * before sending.
 */
package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_RP_IPNAT;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableDltDialog;

public class OverRevporttableDltAction extends RevporttableDltAction {

	public OverRevporttableDltAction(OverRevporttableDltDialog dialog, Processor processor) {
		super(dialog, processor);
	}

	@Override
	protected void prep_DLT_RP_IPNAT(){
		if (doRefresh) {
			_lastMessage = cmd_DLT_RP_IPNAT = new DLT_RP_IPNAT();

			String aid = _dialog.get_aid_String();
			// A null or empty AID leaves slot 1 of sendData unset. A non-empty AID alone counts as
			// a change, so the command is sent even when nothing else changed.
			if (aid != null && aid.length() > 0) {
				isParmChanged = true;
				cmd_DLT_RP_IPNAT.sendData[1] = aid;
			}
			String changedProto = _dialog.get_changed_proto();
			if (changedProto != null) {
				isParmChanged = true;
				cmd_DLT_RP_IPNAT.set_proto(changedProto);
			}
			String changedDcnPort = _dialog.get_changed_dcnport();
			if (changedDcnPort != null) {
				isParmChanged = true;
				cmd_DLT_RP_IPNAT.set_dcnport(changedDcnPort);
			}
		}
	}
}
