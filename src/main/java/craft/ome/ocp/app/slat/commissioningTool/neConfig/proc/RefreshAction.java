/*
 * Fetches the current NE or shelf configuration for the commissioning drawer. It sends eight TL1
 * retrievals in a fixed order from start; each one goes through a send_ method and then, when that
 * returns true, its parse_ method. The constructor fixes the scope once: in NE view each command
 * keeps its own default AID, otherwise it gets an AID naming the selected shelf. Each send_
 * records its command in _lastMessage and reports failures to the container, and each parse_
 * copies reply values into string fields that the drawer reads through the getters. start returns
 * the shared refreshPassed flag, and end and errorEnd hand the outcome to the drawer on the Swing
 * event thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_AUTOEQUIP;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Runs the TL1 retrievals of the commissioning 'NE Configuration' step (shelf, system, services,
 * layer 0, alarm, shelf IP, OSPF circuit and auto-equipping) and keeps the parsed values in string
 * fields for the drawer. Completion and failure are reported on the Swing event thread.
 */
public class RefreshAction extends SlatAction
{
    /**
     * Supplies the tree node, shelf number, container and step index used here, and receives the
     * results and the create-mode flag.
     */
    public OverGenDraw _drawer;

    /**
     * The shelf whose AID is built into each command when _neView is false. It is read once in the
     * constructor, so a later shelf selection does not change an action that already exists.
     */
    public int _selectedShelfNumber = 0;
    public boolean _neView = false;
    public Node _navTreeNode = null;

    /**
     * Starts true on each run; any failed or denied retrieval clears it.
     */
    boolean refreshPassed = true;

    /**
     * Each field holds the latest command of its kind so the matching parse_ method can read its
     * payload. Each send_ replaces it with a new instance, so a parse_ call must follow its own
     * send_.
     */
    RTRV_SHELF cmd_RTRV_SHELF = null;
    RTRV_IP cmd_RTRV_IP = null;
    RTRV_SYS_SYSTEM cmd_RTRV_SYS_SYSTEM = null;
    RTRV_SYS_SERVICES cmd_RTRV_SYS_SERVICES = null;
    RTRV_SYS_L0 cmd_RTRV_SYS_L0 = null;
    RTRV_SYS_ALM cmd_RTRV_SYS_ALM = null;
    RTRV_OSPF_CIRCUIT cmd_RTRV_OSPF_CIRCUIT = null;
    RTRV_AUTOEQUIP cmd_RTRV_AUTOEQUIP = null;

    /**
     * Parsed reply values, all strings. Each is set to null at the start of its send_ method, so a
     * failed or denied retrieval leaves null rather than a value from an earlier run.
     */
    protected String SHELF;
    protected String siteid;
    protected String sitename;
    protected String ipaddr;
    protected String nemode;
    protected String ndpmode;
    protected String shelfsynch;
    protected String autoprovfac;
    protected String docautodellos;
    protected String CSCTRL;
    protected String ALMCORR;
    protected String tcaSup;
    protected String netarea;

    public RefreshAction(OverGenDraw drawer, Processor processor)
    {
        super(processor);

        _drawer = drawer;

        // NE view unless the selected node is a consolidated node that is not itself an NE node.
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();

        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }

    /**
     * A DENY returns false without reporting: an NE without a shelf answers this way, and the step
     * then stays in create mode.
     */
    protected boolean send_RTRV_SHELF()
    {
        SHELF = null;
        siteid = null;
        sitename = null;

        cmd_RTRV_SHELF = new RTRV_SHELF();

        // In shelf view the AID names the selected shelf, e.g. shelf 2 gives "SHELF-2-ALL".
        if (!_neView)
            cmd_RTRV_SHELF.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        _lastMessage = cmd_RTRV_SHELF;
        // A null return from sendTL1Command counts as a send failure; otherwise getLastStatus
        // tells whether the NE accepted or denied the command.
        if (_tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null)
        {
            System.out.println("error sending RTRV_SHELF");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY"))
        {
            return false;
        }
        // After a send failure this returns false, because refreshPassed was just cleared.
        // Otherwise it returns the run-wide flag, which is still true here because start sends
        // this retrieval first. A DENY leaves refreshPassed untouched, so a shelf-less NE does not
        // by itself fail the refresh.
        return refreshPassed;
    }

    /**
     * One line or more means the shelf exists, so the drawer leaves create mode. With several
     * lines the last one wins.
     */
    protected void parse_RTRV_SHELF()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SHELF.payloadLines;
        int payloadLineCount = payloadLines.size();
        // An empty reply leaves _isCreateMode as it was and leaves all three fields null.
        if (payloadLineCount < 1)
            return;

        _drawer._isCreateMode = false;

        for (int i = 0; i < payloadLineCount; i++)
        {
            // The shelf number is the part of the AID after the first '-', e.g. "SHELF-3" gives "3".
            Object o = cmd_RTRV_SHELF.get_SHELF(i);
            // If the AID has no '-', indexOf gives -1, so the substring starts at 0 and the whole
            // AID is kept.
            SHELF = (o == null) ? null : o.toString().substring(o.toString().indexOf('-') + 1);

            o = cmd_RTRV_SHELF.get_siteid(i);
            siteid = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_sitename(i);
            sitename = (o == null) ? null : o.toString();
        }
    }

    /**
     * Unlike the shelf retrieval, a DENY here counts as a failure: it clears refreshPassed and is
     * reported. The return value is the run-wide flag, so after an earlier failure in the same
     * start call this returns false and start skips parse_RTRV_IP even for an accepted reply.
     */
    protected boolean send_RTRV_IP()
    {
        ipaddr = null;

        cmd_RTRV_IP = new RTRV_IP();
        if (!_neView)
            cmd_RTRV_IP.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        _lastMessage = cmd_RTRV_IP;
        if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null)
        {
            System.out.println("error sending RTRV_IP");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }

    protected void parse_RTRV_IP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();
        // Every payload line overwrites ipaddr, so the last line's address is kept; an empty reply
        // leaves it null.
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_IP.get_ipaddr(i);
            ipaddr = (o == null) ? null : o.toString();
        }
    }

    /**
     * Handles failures the same way as send_RTRV_IP. In shelf view, though, the AID is "SHELF-<n>"
     * without the "-ALL" suffix, as in every RTRV_SYS_ method here; for example, shelf 2 gives
     * "SHELF-2".
     */
    protected boolean send_RTRV_SYS_SYSTEM()
    {
        nemode = null;
        ndpmode = null;
        shelfsynch = null;

        cmd_RTRV_SYS_SYSTEM = new RTRV_SYS_SYSTEM();
        if (!_neView)
            cmd_RTRV_SYS_SYSTEM.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_SYSTEM;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SYSTEM) == null)
        {
            System.out.println("error sending RTRV_SYS_SYSTEM");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SYS_SYSTEM.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }

    protected void parse_RTRV_SYS_SYSTEM()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SYSTEM.payloadLines;
        int payloadLineCount = payloadLines.size();
        // Later lines overwrite earlier ones field by field, so a null value on the last line sets
        // that field to null even if an earlier line had a value.
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_SYSTEM.get_nemode(i);
            nemode = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_ndpmode(i);
            ndpmode = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_shelfsynch(i);
            shelfsynch = (o == null) ? null : o.toString();
        }
    }

    protected boolean send_RTRV_SYS_SERVICES()
    {
        autoprovfac = null;

        cmd_RTRV_SYS_SERVICES = new RTRV_SYS_SERVICES();
        if (!_neView)
            cmd_RTRV_SYS_SERVICES.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_SERVICES;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SERVICES) == null)
        {
            System.out.println("error sending RTRV_SYS_SERVICES");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SYS_SERVICES.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }

    protected void parse_RTRV_SYS_SERVICES()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SERVICES.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_SERVICES.get_autoprovfac(i);
            autoprovfac = (o == null) ? null : o.toString();
        }
    }

    protected boolean send_RTRV_SYS_L0()
    {
        CSCTRL = null;
        docautodellos = null;

        cmd_RTRV_SYS_L0 = new RTRV_SYS_L0();
        if (!_neView)
            cmd_RTRV_SYS_L0.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_L0;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_L0) == null)
        {
            System.out.println("error sending RTRV_SYS_L0");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SYS_L0.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }

    protected void parse_RTRV_SYS_L0()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_L0.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_L0.get_CSCTRL(i);
            CSCTRL = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_L0.get_docautodellos(i);
            docautodellos = (o == null) ? null : o.toString();
        }
    }

    protected boolean send_RTRV_SYS_ALM()
    {
        ALMCORR = null;
        tcaSup = null;

        cmd_RTRV_SYS_ALM = new RTRV_SYS_ALM();
        if (!_neView)
            cmd_RTRV_SYS_ALM.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_ALM;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_ALM) == null)
        {
            System.out.println("error sending RTRV_SYS_ALM");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SYS_ALM.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }

    protected void parse_RTRV_SYS_ALM()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_ALM.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_ALM.get_ALMCORR(i);
            ALMCORR = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_ALM.get_tcaSup(i);
            tcaSup = (o == null) ? null : o.toString();
        }
    }

    /**
     * Unlike the earlier send_ methods, this returns its own outcome rather than refreshPassed, so
     * the OSPF reply is still parsed after an earlier retrieval in the same run has failed.
     */
    protected boolean send_RTRV_OSPF_CIRCUIT()
    {
        netarea = null;

        cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();
        if (!_neView)
            cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        _lastMessage = cmd_RTRV_OSPF_CIRCUIT;
        if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_CIRCUIT) == null)
        {
            System.out.println("error sending RTRV_OSPF_CIRCUIT");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    protected void parse_RTRV_OSPF_CIRCUIT()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
        int payloadLineCount = payloadLines.size();
        // With several circuits in the reply, only the network area from the last line is kept.
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
            netarea = (o == null) ? null : o.toString();
        }
    }

    /**
     * This also returns its own outcome. As the last retrieval in start, its command is what
     * _lastMessage holds when start returns, so end and errorEnd read this command's date and
     * default error message.
     */
    protected boolean send_RTRV_AUTOEQUIP()
    {
        cmd_RTRV_AUTOEQUIP = new RTRV_AUTOEQUIP();

        // The auto-equipping mode is kept per slot; "SHELF-<n>-ALL" asks for all slots of the shelf.
        if (!_neView)
            cmd_RTRV_AUTOEQUIP.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        _lastMessage = cmd_RTRV_AUTOEQUIP;
        if (_tl1Session.sendTL1Command(cmd_RTRV_AUTOEQUIP) == null)
        {
            System.out.println("error sending RTRV_AUTOEQUIP");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_AUTOEQUIP.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    /**
     * The auto-equipping mode has no field at this level; OverRefreshAction reads it.
     */
    protected void parse_RTRV_AUTOEQUIP()
    {
    }

    /**
     * Getters for the drawer. Each returns null until its parse_ method has set a value, and
     * returns null again once its send_ method has cleared it.
     */
    public String get_SHELF() { return SHELF; }
    public String get_siteid() { return siteid; }
    public String get_sitename() { return sitename; }
    public String get_ipaddr() { return ipaddr; }
    public String get_nemode() { return nemode; }
    public String get_ndpmode() { return ndpmode; }
    public String get_shelfsynch() { return shelfsynch; }
    public String get_autoprovfac() { return autoprovfac; }
    public String get_docautodellos() { return docautodellos; }
    public String get_CSCTRL() { return CSCTRL; }
    public String get_ALMCORR() { return ALMCORR; }
    public String get_tcaSup() { return tcaSup; }
    public String get_netarea() { return netarea; }

    @Override
    public void end()
    {
        // The date is read on the calling thread and captured in a final local so that the
        // Runnable can use it later on the event thread.
        final Date date = _lastMessage.getDateObject();
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Dropped when the user has moved to another step in the meantime.
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
                    _drawer.refreshButtonClicked_done(date);
            }
        });
    }

    @Override
    public void errorEnd()
    {
        // Captured before invokeLater, for the same reason as the date in end.
        final String message = _lastMessage.defaultErrorMessage;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
                    _drawer.refreshButtonClicked_failed(message);
            }
        });
    }

    @Override
    public boolean start()
    {
        // Reset so that each run starts from success; the send_ methods only ever clear the flag.
        refreshPassed = true;

        // Every retrieval is sent even after an earlier one has failed; only the parse_ step is
        // skipped when its send_ returns false.
        if (send_RTRV_SHELF())
            parse_RTRV_SHELF();
        if (send_RTRV_SYS_SYSTEM())
            parse_RTRV_SYS_SYSTEM();
        if (send_RTRV_SYS_SERVICES())
            parse_RTRV_SYS_SERVICES();
        if (send_RTRV_SYS_L0())
            parse_RTRV_SYS_L0();
        if (send_RTRV_SYS_ALM())
            parse_RTRV_SYS_ALM();
        if (send_RTRV_IP())
            parse_RTRV_IP();
        if (send_RTRV_OSPF_CIRCUIT())
            parse_RTRV_OSPF_CIRCUIT();
        if (send_RTRV_AUTOEQUIP())
            parse_RTRV_AUTOEQUIP();

        // True only if every retrieval was sent and no retrieval other than RTRV_SHELF was denied.
        return refreshPassed;
    }
}
