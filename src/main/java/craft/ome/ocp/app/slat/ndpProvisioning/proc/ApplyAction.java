/*
 * Applies an edited NDP admin state by building one ED_NDP TL1 command from the drawer's screen
 * value and sending it over the TL1 session. start resets the per-run state, then runs
 * prep_ED_NDP, send_ED_NDP and the step message in that order. doRefresh carries pass or fail
 * between these steps and is what start returns. end and errorEnd post the drawer's done or failed
 * callback onto the Swing event thread.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_NDP;
import craft.ome.ocp.app.slat.ndpProvisioning.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction
{
    protected OverGenDraw _drawer;

    /**
     * Stays true until a send fails or is denied; prep_ED_NDP builds nothing while it is false,
     * and it selects between endMessage and errorEndMessage.
     */
    boolean doRefresh = true;
    /**
     * Set only when the drawer reports a changed admin state; while it is false send_ED_NDP sends
     * nothing and the apply still counts as succeeded.
     */
    boolean isParmChanged = false;
    /**
     * Holds the comment of a DENY response for errorEndMessage; when no reply comes back at all it
     * is left as reset by start.
     */
    String tl1FailureMessage = null;

    public ApplyAction(OverGenDraw drawer, Processor processor)
    {
    	super(processor);
        _drawer = drawer;
    }
//-------------------------------------------------------------------------
// ED_NDP member functions
//-------------------------------------------------------------------------
    ED_NDP cmd_ED_NDP = null;

    /** Fill in TL1 command parameters from screen fields */
    protected void prep_ED_NDP()
    {
        if (doRefresh)
        {
            // A new command is made on each run, so no parameters from an earlier apply carry
            // over.
            cmd_ED_NDP = new ED_NDP();
            _lastMessage = cmd_ED_NDP;

            // A null return means the admin state field was not edited; the command is then built
            // but never sent.
            String changedParm = _drawer.get_edt_changed_adminstate();
            if (changedParm != null)
            {   // only one parameter is editable, so if it changed then build the ED-NDP
                isParmChanged = true;
                cmd_ED_NDP.set_adminstate(changedParm);
            }
        }
    }

    /** Send the ED_NDP command, prepared in prep_ED_NDP, to the NE and record any failure. */
    protected void send_ED_NDP()
    {
        if (isParmChanged)
        {   // we support only one editable parameter
            // A null reply counts as a send failure; a reply whose status is DENY, in any case, is
            // a rejection whose comment becomes the failure text.
            if(_tl1Session.sendTL1Command(cmd_ED_NDP) == null)
            {
                System.out.println("error sending ED_NDP");
                doRefresh = false;
            }
            else if(cmd_ED_NDP.getLastStatus().equalsIgnoreCase("DENY"))
            {
                doRefresh = false;
                tl1FailureMessage= cmd_ED_NDP.getLastComment();
            }
        }
    }
//-------------------------------------------------------------------------
// processor member functions
//-------------------------------------------------------------------------
    protected void endMessage()
    {
        String editMessage = "\nSucceeded editing 'NDP Provisioning' attributes";

        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }

    protected void errorEndMessage()
    {
        String editMessage = "\nFailed editing 'NDP Provisioning' attributes: "+tl1FailureMessage+"\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());

    }

    @Override
    public void end()
    {
        // The drawer's Swing components are touched only from the event dispatch thread, so the
        // callback is queued rather than run here.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _drawer.applyButtonClicked_done();
            }
        });
    }

    @Override
    public void errorEnd()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                _drawer.applyButtonClicked_failed(null);
            }
        });
    }


    @Override
    public boolean start()
    {
        // Without this reset, a doRefresh left false by an earlier denied run would make
        // prep_ED_NDP skip building the command.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        isParmChanged = false;
        prep_ED_NDP();
        send_ED_NDP();

        if (doRefresh)
            endMessage();
        else
            errorEndMessage();

        // Example: field unchanged, so isParmChanged stays false, nothing is sent, doRefresh stays
        // true, and the success message is shown and true returned.
        return (doRefresh);
    }
}
