/*
 * Builds a TL1 ED_IP command that carries only the IP address and netmask the drawer reports as
 * changed, sends it, and posts a success or failure message to the step container. start resets
 * the shared flags and then runs prep_ED_IP and send_ED_IP in that order. doRefresh carries
 * success from one step to the next, isParmChanged decides whether anything is sent, and
 * tl1FailureMessage carries a denial comment to the error text. end and errorEnd hand completion
 * back to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.ome.ocp.app.slat.commissioningTool.colan.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
    protected OverGenDraw _drawer;

    /**
     * Stays true until a send returns null or is denied; it gates preparation and picks which end
     * message start posts.
     */
    boolean doRefresh = true;
    /**
     * Set only when the drawer reports a changed value; if neither value changed, nothing is sent
     * and start still reports success.
     */
    boolean isParmChanged = false;
    /**
     * Filled only from a DENY reply's comment.
     */
    String tl1FailureMessage = null;

    public ApplyAction(
        OverGenDraw drawer,
        Processor processor) {
        super(processor);
        this._drawer = drawer;
    }

    ED_IP cmd_ED_IP = null;
    /**
     * Records the command as _lastMessage before filling it, so the framework's last message is
     * this edit.
     */
    protected void prep_ED_IP() {
        if (doRefresh) {
            cmd_ED_IP = new ED_IP();
            _lastMessage = cmd_ED_IP;

            // A null from the drawer means the field was not edited, so that parameter is left off
            // the command.
            String changedParm = _drawer.get_edt_changed_ipaddr();
            if (changedParm != null) {
                isParmChanged = true;
                cmd_ED_IP.set_ipaddr(changedParm);
            }

            changedParm = _drawer.get_edt_changed_netmask();
            if (changedParm != null) {
                isParmChanged = true;
                cmd_ED_IP.set_netmask(changedParm);
            }
        }
    }

    protected void send_ED_IP() {
        if (isParmChanged) {
            // A null reply is treated as a failed send.
            if (_tl1Session.sendTL1Command(cmd_ED_IP) == null) {
                System.out.println("error sending ED_IP");
                doRefresh = false;
            }
            else if (cmd_ED_IP.getLastStatus().equalsIgnoreCase( "DENY" )) {
                doRefresh = false;
                tl1FailureMessage = cmd_ED_IP.getLastComment();
            }
        }
    }

    protected void endMessage() {
        String editMessage = "\nSucceeded editing 'COLAN Provisioning' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }

    protected void errorEndMessage() {
        String editMessage = "\nFailed editing 'COLAN Provisioning' attributes: " + tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
    }

    /**
     * Runs the drawer callback later on the Swing event thread, as Swing components must be
     * updated there.
     */
    public void end() {
        SwingUtilities.invokeLater( new Runnable() {
            public void run () {
                _drawer.applyButtonClicked_done();
            }
        });

    }

    public void errorEnd() {
        SwingUtilities.invokeLater( new Runnable() {
            public void run () {
                _drawer.applyButtonClicked_failed(null);
            }
        });

    }

    /**
     * Returns doRefresh, so a run with no changed fields returns true.
     */
    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        isParmChanged = false;

        prep_ED_IP();
        send_ED_IP();

        if (doRefresh) {
            endMessage();
        }
        else {
            errorEndMessage();
        }

        return doRefresh;
    }
}
