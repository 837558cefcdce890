/*
 * Builds and sends a DLT_IISIS_RDENTRY command from the values in a delete dialog. The prep step
 * creates the command and copies in each non-null dialog value. The send step sets the aid and
 * then sends only while doRefresh is still true; a null reply or a DENY status clears doRefresh.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.iisisDistribution.draw.StatictableDltDialog;

public class OverStatictableDltAction extends StatictableDltAction {

    protected StatictableDltDialog _dialog = null; 

    protected String aidString = null;

    public OverStatictableDltAction(OverStatictableDltDialog dialog, Processor processor) {
        super(dialog, processor);
        this._dialog = dialog;
    }


    /**
     * Runs only while doRefresh is true. Each dialog value that is not null marks isParmChanged
     * and is copied into the command, while null values are left out of the command.
     */
    protected void prep_DLT_IISIS_RDENTRY() {

        if (doRefresh) {
            _lastMessage = cmd_DLT_IISIS_RDENTRY = new DLT_IISIS_RDENTRY();

			String ipaddrValue = null;

			ipaddrValue = _dialog.get_ipaddr();
			if (ipaddrValue != null) {
				isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_ipaddr(ipaddrValue);
			 }


			String netmaskValue = null;

			netmaskValue = _dialog.get_netmask();
			if (netmaskValue != null) {
				isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_netmask(netmaskValue);
			 }


			String leaklistidValue = null;

			leaklistidValue = _dialog.get_leaklistid();
			if (leaklistidValue != null) {
				isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_leaklistid(leaklistidValue);
			 }
        }
    }


    protected void send_DLT_IISIS_RDENTRY() {

		// The aid always goes into sendData slot 1, before the doRefresh check. Unlike the entry
		// action, sending does not also require isParmChanged.
		cmd_DLT_IISIS_RDENTRY.sendData[1] = _dialog.get_aid_String();

        if (doRefresh ) {
			if (_tl1Session.sendTL1Command(cmd_DLT_IISIS_RDENTRY) == null) {
				System.out.println("error sending DLT_IISIS_RDENTRY");
				doRefresh = false;
			} else if (cmd_DLT_IISIS_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false; 
				tl1FailureMessage = 	cmd_DLT_IISIS_RDENTRY.getLastComment();
			}
		}
	}

}
