/*
 * Creates an IP filter entry over TL1 from the values in the create dialog. start resets the
 * shared flags, reads the AID for messages and posts a progress line; prep_ENT_IPFILTER then fills
 * the command and send_ENT_IPFILTER sends it only if a field was set. end and errorEnd post the
 * outcome to the info area and call back into the dialog on the Swing event thread.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IPFILTER;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableEntDialog;

import javax.swing.SwingUtilities;

public class PorttableEntAction extends SlatAction
{
    protected OverPorttableEntDialog _dialog;

    protected String aidString = null;


    public PorttableEntAction (OverPorttableEntDialog dialog,
                               Processor processor)
    {
        super(processor);
        _dialog = dialog;
    }

    /**
     * Cleared on a send failure or a DENY reply and returned by start as the outcome of the run.
     */
    boolean doRefresh = true;
    /**
     * Turns true once prep puts any field into the command; send depends on it.
     */
    boolean isParmChanged = false;
    String tl1FailureMessage = null;

    ENT_IPFILTER cmd_ENT_IPFILTER = null;


    protected void prep_ENT_IPFILTER ()
    {
        if (doRefresh)
        {
            // Storing the command in _lastMessage keeps the most recent message available to the
            // inherited action code.
            _lastMessage = cmd_ENT_IPFILTER = new ENT_IPFILTER();

            // Location, action, protocol and start port are sent whenever they are non-null, even
            // if empty; only the end port is also skipped when empty.
            String s = _dialog.get_location();
            if (s != null)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_location(s);
            }

            s = _dialog.get_action();
            if (s != null)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_action(s);
            }

            s = _dialog.get_proto();
            if (s != null)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_proto(s);
            }

            s = _dialog.get_deststartport();
            if (s != null)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_deststartport(s);
            }

            s = _dialog.get_destendport();
            // Example: with an empty end port and the other four fields filled, the command
            // carries four fields and is still sent.
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_destendport(s);
            }
        }
    }


    protected void send_ENT_IPFILTER ()
    {
        if (doRefresh && isParmChanged)
        {
            // A null reply from the session, or a status of DENY compared ignoring case, ends the
            // run as failed; only the DENY case keeps the node's comment.
            if (_tl1Session.sendTL1Command(cmd_ENT_IPFILTER) == null)
            {
                System.out.println("error sending ENT_IPFILTER");
                doRefresh = false;
            }
            else if (cmd_ENT_IPFILTER.getLastStatus().equalsIgnoreCase("DENY"))
            {
                doRefresh = false;
                tl1FailureMessage = cmd_ENT_IPFILTER.getLastComment();
            }
        }
    }


    public void end ()
    {
        postMessageToInfoAreaSuccess();

        // The dialog's completion callback is queued on the Swing event thread through
        // invokeLater.
        SwingUtilities.invokeLater(new Runnable () {
            public void run() {
                _dialog.okButtonClicked_done();
            }
        });
    }


    public void errorEnd ()
    {
        postMessageToInfoAreaFailure(tl1FailureMessage);

        SwingUtilities.invokeLater(new Runnable () {
            public void run() {
                _dialog.okButtonClicked_failed();
            }
        });
    }


    protected void preMessageToInfoArea ()
    {
        _dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
    }


    protected void postMessageToInfoAreaSuccess ()
    {
        _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "Port Filtering Provisioning: Succeeded creating " + aidString);
    }


    protected void postMessageToInfoAreaFailure (String tl1FailureString)
    {
        // The failure line combines the short text and the TL1 comment and is tied to the dialog's
        // step index.
        _dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "Port Filtering Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
    }


    protected void getAidString ()
    {
        aidString = _dialog.get_aid_String();
    }


    /**
     * Called by the processor to perform the lengthy work.
     */
    public boolean start ()
    {
        // Resetting here lets one action instance be started again without flags left over from a
        // previous attempt.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        getAidString();
        preMessageToInfoArea();

        isParmChanged = false;
        prep_ENT_IPFILTER();
        send_ENT_IPFILTER();

        return doRefresh;
    }
}
