/*
 * Handles the confirm step of shelf IP provisioning by posting a confirmation comment and marking
 * the drawer's current step as succeeded. start() resets its flags, and because nothing clears
 * doRefresh before the check, it takes the success path and returns true. end() and errorEnd()
 * post the drawer's apply-done and apply-failed callbacks on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * Confirm step; reports the attributes as confirmed without sending any TL1 command.
 */
public class ConfirmAction
    extends SlatAction
{
    public ConfirmAction(OverGenDraw drawer,
                       Processor processor)
    {
        super(processor);
        _drawer = drawer;
    }

    /**
     * Adds the confirm comment, then marks the step at the drawer's current index as succeeded.
     */
    protected void endMessage()
    {
        final String editMessage = "\nConfirming 'Shelf IP Provisioning' attributes";

        ((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(editMessage,
                                                                                          editMessage);
        ((OverGenDraw) _drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());

    }

    protected void errorEndMessage()
    {
        final String editMessage = "\nFailed editing 'Shelf IP Provisioning' attributes: " + tl1FailureMessage + "\n";

        ((OverGenDraw) _drawer)._slatContainer.stepFailureWithNewline(editMessage,
                                                                                           editMessage,
                                                                                           _drawer.getStepIndex());
    }

    protected OverGenDraw _drawer;

    boolean doRefresh = true;
    boolean isParmChanged = false;
    String tl1FailureMessage = null;

    /**
     * Completion goes through the same drawer callback that an apply uses.
     */
    public void end()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _drawer.applyButtonClicked_done();
            }
        }
        );
    } // end of end()

    public void errorEnd()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _drawer.applyButtonClicked_failed(null);
            }
        }
        );
    } // end of errorEnd()

    public boolean start()
    {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        if (doRefresh)
        {
            endMessage();
        }
        else
        {
            errorEndMessage();
        }
        return doRefresh;
    }

}
