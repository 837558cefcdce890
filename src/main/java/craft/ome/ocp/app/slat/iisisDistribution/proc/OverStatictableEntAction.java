/*
 * Sends the ENT_IISIS_RDENTRY command built for the entry dialog, putting the dialog's aid into
 * sendData slot 1 first.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.iisisDistribution.draw.StatictableEntDialog;

public class OverStatictableEntAction extends StatictableEntAction {

    protected StatictableEntDialog _dialog = null; 

    protected String aidString = null;

    public OverStatictableEntAction(OverStatictableEntDialog dialog, Processor processor) {
        super(dialog, processor);
        this._dialog = dialog;
    }


    protected void send_ENT_IISIS_RDENTRY() {

		cmd_ENT_IISIS_RDENTRY.sendData[1] = _dialog.get_aid_String();

        // Sends only when doRefresh and isParmChanged are both true; otherwise nothing is sent and
        // both flags keep their values. A null reply or a DENY status clears doRefresh, and DENY
        // also keeps the last comment as tl1FailureMessage.
        if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_IISIS_RDENTRY) == null) {
				System.out.println("error sending ENT_IISIS_RDENTRY");
				doRefresh = false;
			} else if (cmd_ENT_IISIS_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false; 
				tl1FailureMessage = 	cmd_ENT_IISIS_RDENTRY.getLastComment();
			}
		}
	}

}
