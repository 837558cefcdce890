/*
 * Builds and sends up to two TL1 edit commands for the shelf IP step: an address/prefix edit and
 * an OSPFv3 circuit edit. Each command carries only the fields the drawer reports as changed.
 * start() resets the shared flags, then runs prep then send for the address command, clears
 * isParmChanged, and does the same for the circuit command. A failed or denied send clears
 * doRefresh, which skips the later prep and selects the failure message. end() and errorEnd() hand
 * the outcome back to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction
    extends SlatAction
{
    public ApplyAction(OverGenDraw drawer,
                       Processor processor)
    {
        super(processor);
        _drawer = drawer;
    }

    /**
     * Each prep call rebuilds its command and the matching send call reads it, so a send must
     * follow its own prep within the same start() run.
     */
    ED_IPADDRESS                 cmd_ED_IPADDRESS = null;
    ED_OSPFV3_CIRCUIT cmd_ED_OSPFV3_CIRCUIT = null;

    protected void prep_ED_IPADDRESS()
    {
        if (doRefresh)
        {
            cmd_ED_IPADDRESS = new ED_IPADDRESS();
            // Records the command being built in the inherited _lastMessage.
            _lastMessage = cmd_ED_IPADDRESS;
            String changedParm;

            // A null from the drawer means the field was not edited, so it is left off the
            // command; any non-null value marks the command as worth sending.
            changedParm = _drawer.get_edt_changed_ipaddr();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_IPADDRESS.set_ipaddr(changedParm);
            }

            changedParm = _drawer.get_edt_changed_prefix();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_IPADDRESS.set_prefix(changedParm);
            }
        }
    }

    protected void send_ED_IPADDRESS()
    {
        if (isParmChanged)
        {
            // A null reply counts as a send failure; otherwise a DENY status, in any case, is a
            // rejection whose comment text is kept for the failure message.
            if (_tl1Session.sendTL1Command(cmd_ED_IPADDRESS) == null)
            {
                System.out.println("error sending ED_IPADDRESS");
                doRefresh = false;
            }
            else if (cmd_ED_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY"))
            {
                doRefresh = false;
                tl1FailureMessage = cmd_ED_IPADDRESS.getLastComment();
            }
        }
    }

    /**
     * Builds nothing once doRefresh is false, so a failed or denied address edit also prevents the
     * circuit edit.
     */
    protected void prep_ED_OSPFV3_CIRCUIT()
    {
        if (doRefresh)
        {
            cmd_ED_OSPFV3_CIRCUIT = new ED_OSPFV3_CIRCUIT();
            _lastMessage = cmd_ED_OSPFV3_CIRCUIT;
            String changedParm;

            changedParm = _drawer.get_edt_changed_netarea();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_netarea(changedParm);
            }

            changedParm = _drawer.get_edt_changed_cost();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_cost(changedParm);
            }

            changedParm = _drawer.get_edt_changed_deadinvl();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_deadinvl(changedParm);
            }

            changedParm = _drawer.get_edt_changed_helloinvl();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_helloinvl(changedParm);
            }

            changedParm = _drawer.get_edt_changed_retransinvl();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_retransinvl(changedParm);
            }

            changedParm = _drawer.get_edt_changed_transdelay();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_transdelay(changedParm);
            }

            changedParm = _drawer.get_edt_changed_priority();
            if (changedParm != null)
            {
                isParmChanged = true;
                cmd_ED_OSPFV3_CIRCUIT.set_priority(changedParm);
            }
        }
    }

    protected void send_ED_OSPFV3_CIRCUIT()
    {
        if (isParmChanged)
        {
            if (_tl1Session.sendTL1Command(cmd_ED_OSPFV3_CIRCUIT) == null)
            {
                System.out.println("error sending ED_OSPFV3_CIRCUIT");
                doRefresh = false;
            }
            else if (cmd_ED_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY"))
            {
                doRefresh = false;
                tl1FailureMessage = cmd_ED_OSPFV3_CIRCUIT.getLastComment();
            }
        }
    }

    /**
     * Posts the success comment and marks the drawer's current step as succeeded.
     */
    protected void endMessage()
    {
        final String editMessage = "\nSucceeded editing 'Shelf IP Provisioning' attributes";

        ((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(editMessage,
                                                                                          editMessage);
        ((OverGenDraw) _drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());

    }

    /**
     * The text includes tl1FailureMessage, which holds the device's comment when an edit was
     * denied.
     */
    protected void errorEndMessage()
    {
        final String editMessage = "\nFailed editing 'Shelf IP Provisioning' attributes: " + tl1FailureMessage + "\n";

        ((OverGenDraw) _drawer)._slatContainer.stepFailureWithNewline(editMessage,
                                                                                           editMessage,
                                                                                           _drawer.getStepIndex());
    }

    protected OverGenDraw _drawer;

    /**
     * doRefresh stays true until a send fails or is denied; isParmChanged tells whether the
     * current command has any field to send.
     */
    boolean doRefresh = true;
    boolean isParmChanged = false;
    String tl1FailureMessage = null;

    /**
     * Posts the drawer callback to the event dispatch thread so the UI update happens there.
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
        // Reset on every run so a previous run's failure, edits or message do not carry over.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        isParmChanged = false;
        prep_ED_IPADDRESS();
        send_ED_IPADDRESS();

        // Cleared between the commands so the circuit send depends only on circuit fields. For
        // example, if only the IP address changed, the address command is sent and the circuit
        // command is not.
        isParmChanged = false;
        prep_ED_OSPFV3_CIRCUIT();
        send_ED_OSPFV3_CIRCUIT();

        if (doRefresh)
        {
            endMessage();
        }
        else
        {
            errorEndMessage();
        }
        // Returns true only if neither send failed or was denied; an apply with no changed fields
        // sends nothing and returns true.
        return doRefresh;
    }

}
