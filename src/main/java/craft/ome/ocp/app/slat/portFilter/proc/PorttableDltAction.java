/*
 * Deletes an IP filter entry over TL1 using the values in the delete dialog. start resets the
 * per-run flags, reads the AID and posts a progress line; prep_DLT_IPFILTER then builds the
 * command and send_DLT_IPFILTER sends it through the inherited TL1 session. doRefresh,
 * isParmChanged and tl1FailureMessage are instance state shared by these steps, so start resets
 * them on each run. end and errorEnd post the final info-area message and then notify the dialog
 * on the Swing event thread.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IPFILTER;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableDltDialog;

import javax.swing.SwingUtilities;

public class PorttableDltAction extends SlatAction
{
    protected OverPorttableDltDialog _dialog;

    /**
     * AID text read at the start of each run; here it is used only in the info-area messages, not
     * in the command.
     */
    protected String aidString = null;


    public PorttableDltAction (OverPorttableDltDialog dialog,
                               Processor processor)
    {
        super(processor);
        _dialog = dialog;
    }

    /**
     * Stays true unless the send fails or the node answers DENY, and it is the value start
     * returns.
     */
    boolean doRefresh = true;
    /**
     * Set by prep when at least one field goes into the command; while it is false, send skips the
     * command entirely.
     */
    boolean isParmChanged = false;
    String tl1FailureMessage = null;

    DLT_IPFILTER cmd_DLT_IPFILTER = null;


    protected void prep_DLT_IPFILTER ()
    {
        if (doRefresh)
        {
            // The new command is also kept in _lastMessage, the inherited field that holds the
            // most recent message.
            _lastMessage = cmd_DLT_IPFILTER = new DLT_IPFILTER();

            // Example: if the dialog returns null for every changed field, isParmChanged stays
            // false, nothing is sent, and start still returns true.
            String s = _dialog.get_changed_location();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_location(s);
            }

            s = _dialog.get_changed_action();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_action(s);
            }

            s = _dialog.get_changed_proto();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_proto(s);
            }

            s = _dialog.get_changed_deststartport();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_deststartport(s);
            }

            s = _dialog.get_changed_destendport();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_destendport(s);
            }
        }
    }


    protected void send_DLT_IPFILTER ()
    {
        if (doRefresh && isParmChanged)
        {
            // A null reply counts as a send failure. A reply whose status equals DENY, ignoring
            // case, stores the node's comment for errorEnd to show.
            if (_tl1Session.sendTL1Command(cmd_DLT_IPFILTER) == null)
            {
                System.out.println("error sending DLT_IPFILTER");
                doRefresh = false;
            }
            else if (cmd_DLT_IPFILTER.getLastStatus().equalsIgnoreCase("DENY"))
            {
                doRefresh = false;
                tl1FailureMessage = cmd_DLT_IPFILTER.getLastComment();
            }
        }
    }


    public void end ()
    {
        postMessageToInfoAreaSuccess();

        // invokeLater runs the dialog callback on the Swing event thread rather than on the thread
        // that runs this action.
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
        _dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
    }


    protected void postMessageToInfoAreaSuccess ()
    {
        _dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString, "Port Filtering Provisioning: Succeeded deleting " + aidString);
    }


    protected void postMessageToInfoAreaFailure (String tl1FailureString)
    {
        // Reports the failure against the dialog's step index, with the TL1 comment appended to
        // the short text.
        _dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString, "Port Filtering Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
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
        // All three flags are reset first, because the same action object keeps its values from an
        // earlier run.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        getAidString();
        preMessageToInfoArea();

        isParmChanged = false;
        prep_DLT_IPFILTER();
        send_DLT_IPFILTER();

        return doRefresh;
    }
}
