/*
 * Creates one IISIS route-distribution entry by building an ENT_IISIS_RDENTRY TL1 command from the
 * dialog's address, netmask, metric, metric type and leak-list values, then sending it on the
 * inherited TL1 session. start() resets the per-run flags, reads the aid for the messages and
 * posts a "Creating" line. It then runs prep before send, since send uses the command and the
 * isParmChanged flag that prep sets. start() returns whether the command went through. end() and
 * errorEnd() post the outcome and hand the dialog its done or failed callback through the Swing
 * event queue.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IISIS_RDENTRY;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableEntDialog;

import javax.swing.SwingUtilities;

public class StatictableEntAction extends SlatAction {
	
    protected OverStatictableEntDialog _dialog;
    
    public StatictableEntAction(OverStatictableEntDialog dialog, Processor processor) {
        super(processor);
        _dialog = dialog;
    }
    protected String aidString = null;
    /**
     * True until the send returns no response or a DENY. prep and send both check it, and start()
     * returns it.
     */
    boolean doRefresh = true;
    /**
     * Becomes true when at least one of the five dialog getters yields a value. With all five
     * null, nothing is sent and the run counts as a success.
     */
    boolean isParmChanged = false;
    /**
     * Filled only from a DENY response's comment, so it is still null after a send that got no
     * response.
     */
    String tl1FailureMessage = null;

    ENT_IISIS_RDENTRY cmd_ENT_IISIS_RDENTRY = null;

    protected void prep_ENT_IISIS_RDENTRY() {
        String str;
        if (doRefresh) {
            // Built fresh every run so values from a previous entry cannot leak into this one.
            _lastMessage = cmd_ENT_IISIS_RDENTRY = new ENT_IISIS_RDENTRY();
            // Unlike the delete action, these getters read the plain field values rather than a
            // changed-only variant. Any non-null value is copied onto the command.
            if ((str = _dialog.get_ipaddr()) != null) {
                isParmChanged = true;
                cmd_ENT_IISIS_RDENTRY.set_ipaddr(str);
            }
            if ((str = _dialog.get_netmask()) != null) {
                isParmChanged = true;
                cmd_ENT_IISIS_RDENTRY.set_netmask(str);
            }
            if ((str = _dialog.get_metric()) != null) {
                isParmChanged = true;
                cmd_ENT_IISIS_RDENTRY.set_metric(str);
            }
            if ((str = _dialog.get_metrictype()) != null) {
                isParmChanged = true;
                cmd_ENT_IISIS_RDENTRY.set_metrictype(str);
            }
            if ((str = _dialog.get_leaklistid()) != null) {
                isParmChanged = true;
                cmd_ENT_IISIS_RDENTRY.set_leaklistid(str);
            }
        }
    }
    protected void send_ENT_IISIS_RDENTRY() {
        if (doRefresh && isParmChanged ) {
            // No response from the session counts as a failure, and no message is stored for
            // errorEnd().
            if ( _tl1Session.sendTL1Command(cmd_ENT_IISIS_RDENTRY) == null) {
                System.out.println("error sending ENT_IISIS_RDENTRY");
                doRefresh = false;
                return;
            }
            // Any letter case of "DENY" marks a rejection. The response comment then becomes the
            // failure text shown by errorEnd().
            if (cmd_ENT_IISIS_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
                tl1FailureMessage = cmd_ENT_IISIS_RDENTRY.getLastComment();
                return;
            }
        }
    }

    protected void preMessageToInfoArea() {
         _dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...",null);
    }

    protected void postMessageToInfoAreaSuccess() {
        _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,
        "IISIS - Routes Distribution : Succeeded creating " + aidString);
    }
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + 
		" - " + tl1FailureString, "IISIS - Routes Distribution : Failed creating " +
                aidString, _dialog.getStepIndex());
	}
    protected void getAidString() {
        aidString = _dialog.get_aid_String();
    }

    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        // Read first because preMessageToInfoArea and both result messages include the aid.
        getAidString(); 

        preMessageToInfoArea();

        isParmChanged = false;
        prep_ENT_IISIS_RDENTRY();
        send_ENT_IISIS_RDENTRY();

        return doRefresh;
    }

    public void end() {
        postMessageToInfoAreaSuccess();
        // Deferred with invokeLater, so the dialog reacts on the event thread after end() has
        // returned.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _dialog.okButtonClicked_done();
            }
        });
    }

    public void errorEnd() {
        postMessageToInfoAreaFailure(tl1FailureMessage);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _dialog.okButtonClicked_failed();
            }
        });
    }

}
