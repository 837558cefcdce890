/*
 * Sends the ENT_OSPF_RDENTRY command prepared by the base action after putting the dialog's aid
 * into sendData[1]. The command is sent only while doRefresh holds and a parameter was marked
 * changed. A null reply or a DENY status clears doRefresh, and DENY also stores the reply comment
 * in tl1FailureMessage.
 */
package craft.ome.ocp.app.slat.ospfDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ospfDistribution.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.ospfDistribution.draw.StatictableEntDialog;

public class OverStatictableEntAction extends StatictableEntAction {
	
	protected StatictableEntDialog _dialog;
	protected String aidString = null;

	public OverStatictableEntAction(OverStatictableEntDialog dialog, Processor processor) {
		super(dialog, processor);
		_dialog = dialog;
	}
	
	protected void send_ENT_OSPF_RDENTRY() {
		cmd_ENT_OSPF_RDENTRY.sendData[1] = _dialog.get_aid_String();
		if (doRefresh && isParmChanged) {
			//send msg and check response
			if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_RDENTRY) == null) {
				System.out.println("error sending ENT_OSPF_RDENTRY");
				doRefresh = false;
			} else {
				if (cmd_ENT_OSPF_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_OSPF_RDENTRY.getLastComment();
				}
			}
		}
	}

}
