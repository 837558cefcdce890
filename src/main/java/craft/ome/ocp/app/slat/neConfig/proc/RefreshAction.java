/*
 * Runs one refresh of the 'NE Configuration' step and keeps the results for the drawer. start
 * calls a send method for each command in a fixed order, and calls the matching parse method only
 * when that send returns true. Each send method clears its group of string fields, builds a fresh
 * command, and scopes its AID to the selected shelf when _neView is false. It then sends the
 * command through _tl1Session and records it in _lastMessage. Each parse method copies payload
 * values into the fields, which the get_ methods expose. end and errorEnd pass the outcome to the
 * drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_COMMS_SETTING;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.base.fwk.tl1.cmds.RTRV_TL1GW;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Runs the TL1 retrievals of the 'NE Configuration' step: shelf, system, services, layer 0, alarm,
 * shelf IP, TL1 gateway and comms settings. The parsed values are kept in string fields, one per
 * attribute, for the drawer. Completion and failure are reported on the Swing event thread.
 */
public class RefreshAction extends SlatAction
{
    /**
     * Public, so the drawer's state (create mode, container, step index) is read and written
     * through this reference during a run.
     */
    public OverGenDraw _drawer;

    /**
     * Shelf number put into every AID while _neView is false, e.g. 4 gives "SHELF-4" or
     * "SHELF-4-ALL"; it is read on every send, so changing it between sends rescopes the later
     * commands.
     */
    public int _selectedShelfNumber = 0;
    /**
     * True keeps each command's default AID in sendData[1]; false makes each send method overwrite
     * it with a shelf AID.
     */
    public boolean _neView = false;
    /**
     * Tree node selected when the action was built; only the constructor reads it, to choose
     * between NE view and shelf view.
     */
    public Node _navTreeNode = null;

    /**
     * Starts true on each run; any failed or denied retrieval clears it.
     */
    boolean refreshPassed = true;

    /**
     * Each command is kept in a field after it is sent, so that the matching parse method can read
     * its payload lines; every send replaces it with a new instance.
     */
    RTRV_SHELF cmd_RTRV_SHELF = null;
    RTRV_SYS_SYSTEM cmd_RTRV_SYS_SYSTEM = null;
    RTRV_SYS_SERVICES cmd_RTRV_SYS_SERVICES = null;
    RTRV_SYS_L0 cmd_RTRV_SYS_L0 = null;
    RTRV_SYS_ALM cmd_RTRV_SYS_ALM = null;
    RTRV_IP cmd_RTRV_IP = null;
    RTRV_TL1GW cmd_RTRV_TL1GW = null;
    RTRV_COMMS_SETTING cmd_RTRV_COMMS_SETTING = null;

    /**
     * Parsed values stay as strings. A null means the value was cleared by its send method and no
     * payload line set it. A send that fails or is denied therefore leaves nulls, not values from
     * an earlier run.
     */
    protected String SHELF;
    protected String siteid;
    protected String sitename;
    protected String location;
    protected String baynum;
    protected String fic;
    protected String tidc;
    protected String subnetname;
    protected String primary;
    protected String fltrtimer;
    protected String actfltrtimer;
    protected String nemode;
    protected String ndpmode;
    protected String gcc0mode;
    protected String provcurrentinfo;
    protected String shelfsynch;
    protected String autoprovfac;
    protected String eth10Gmapping;
    protected String lfaenable;
    protected String lfaraisetime;
    protected String lfacleartime;
    protected String lfathreshold;
    protected String otnpathwtr;
    protected String CSCTRL;
    protected String ctrlmodedflt;
    protected String dbdflt;
    protected String docautodellos;
    protected String oscmode;
    protected String ALMCORR;
    protected String tcaSup;
    protected String ipaddr;
    protected String gne;
    protected String rne;
    protected String IPV4;
    protected String IPV6;
    protected String IPV6HOPLIMIT;

    /**
     * The NE or shelf view and the shelf number are read here, once, from the container's current
     * selection; the send methods use these fields, not the live selection.
     */
    public RefreshAction(OverGenDraw drawer, Processor processor)
    {
        // The processor goes to SlatAction; _tl1Session and _lastMessage used below are inherited
        // from it.
        super(processor);

        _drawer = drawer;

        // NE view unless the selected node is a consolidated node that is not itself an NE node.
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();

        // Taken even in NE view; it only has an effect when _neView is false.
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }

    /**
     * A DENY returns false without reporting: an NE without a shelf answers this way.
     */
    protected boolean send_RTRV_SHELF()
    {
        // Only the RTRV-SHELF group is cleared, so the other groups keep their values until their
        // own send methods run.
        SHELF = null;
        siteid = null;
        sitename = null;
        location = null;
        baynum = null;
        fic = null;
        tidc = null;
        subnetname = null;
        primary = null;
        fltrtimer = null;
        actfltrtimer = null;

        // A fresh command each time, so sendData and payloadLines from an earlier send never leak
        // into this one.
        cmd_RTRV_SHELF = new RTRV_SHELF();
        // In shelf view the AID names the selected shelf, e.g. shelf 2 gives "SHELF-2-ALL".
        if (!_neView)
            cmd_RTRV_SHELF.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        // Set before sending so that a failure report, end and errorEnd all refer to the latest
        // command.
        _lastMessage = cmd_RTRV_SHELF;
        // A null reply counts as a send failure: refreshPassed is cleared and the failure
        // reported, and the method then returns that false through the final return.
        if (_tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null)
        {
            System.out.println("error sending RTRV_SHELF");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY"))
        {
            // Returns before touching refreshPassed, so a denied RTRV-SHELF neither fails the run
            // nor gets reported; start then skips parse_RTRV_SHELF.
            return false;
        }
        // On success this returns the current refreshPassed rather than true. start resets it just
        // before calling here, so it is true on that path.
        return refreshPassed;
    }

    /**
     * One line or more means the shelf exists, so the drawer leaves create mode. With several
     * lines the last one wins; the other parse methods behave the same way.
     */
    protected void parse_RTRV_SHELF()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SHELF.payloadLines;
        int payloadLineCount = payloadLines.size();
        // With no lines create mode is left as it was, and the shelf fields stay null because the
        // send method cleared them.
        if (payloadLineCount < 1)
            return;

        // Written straight into the drawer, which reads it on its own refresh; nothing here sets
        // it back to true.
        _drawer._isCreateMode = false;

        for (int i = 0; i < payloadLineCount; i++)
        {
            // The shelf number is the part of the AID after the first '-', e.g. "SHELF-3" gives "3".
            Object o = cmd_RTRV_SHELF.get_SHELF(i);
            // indexOf gives 5 for "SHELF-3", so substring(6) yields "3"; an AID without '-' gives
            // -1 and substring(0), keeping the whole string.
            SHELF = (o == null) ? null : o.toString().substring(o.toString().indexOf('-') + 1);

            o = cmd_RTRV_SHELF.get_siteid(i);
            siteid = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_sitename(i);
            sitename = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_location(i);
            location = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_baynum(i);
            baynum = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_fic(i);
            fic = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_tidc(i);
            tidc = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_subnetname(i);
            subnetname = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_primary(i);
            primary = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_fltrtimer(i);
            fltrtimer = (o == null) ? null : o.toString();

            o = cmd_RTRV_SHELF.get_actfltrtimer(i);
            actfltrtimer = (o == null) ? null : o.toString();
        }
    }

    /**
     * Unlike RTRV-SHELF, a DENY here clears refreshPassed and is reported, so a denied system
     * retrieval fails the run.
     */
    protected boolean send_RTRV_SYS_SYSTEM()
    {
        nemode = null;
        ndpmode = null;
        gcc0mode = null;
        provcurrentinfo = null;
        shelfsynch = null;

        // In shelf view the AID is "SHELF-n" without "-ALL", e.g. shelf 2 gives "SHELF-2".
        cmd_RTRV_SYS_SYSTEM = new RTRV_SYS_SYSTEM();
        if (!_neView)
            cmd_RTRV_SYS_SYSTEM.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_SYSTEM;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SYSTEM) == null)
        {
            System.out.println("error sending RTRV_SYS_SYSTEM");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_SYS_SYSTEM.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    /**
     * A reply with no lines leaves all five fields null.
     */
    protected void parse_RTRV_SYS_SYSTEM()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SYSTEM.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_SYSTEM.get_nemode(i);
            nemode = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_ndpmode(i);
            ndpmode = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_gcc0mode(i);
            gcc0mode = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_provcurrentinfo(i);
            provcurrentinfo = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SYSTEM.get_shelfsynch(i);
            shelfsynch = (o == null) ? null : o.toString();
        }
    }

    /**
     * Clears seven fields that the services payload fills; the LFA timers and threshold are kept
     * as text, not numbers.
     */
    protected boolean send_RTRV_SYS_SERVICES()
    {
        autoprovfac = null;
        eth10Gmapping = null;
        lfaenable = null;
        lfaraisetime = null;
        lfacleartime = null;
        lfathreshold = null;
        otnpathwtr = null;

        // Scoped like the system retrieval, to "SHELF-n" in shelf view.
        cmd_RTRV_SYS_SERVICES = new RTRV_SYS_SERVICES();
        if (!_neView)
            cmd_RTRV_SYS_SERVICES.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_SERVICES;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SERVICES) == null)
        {
            System.out.println("error sending RTRV_SYS_SERVICES");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_SYS_SERVICES.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    protected void parse_RTRV_SYS_SERVICES()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SERVICES.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_SERVICES.get_autoprovfac(i);
            autoprovfac = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_eth10Gmapping(i);
            eth10Gmapping = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_lfaenable(i);
            lfaenable = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_lfaraisetime(i);
            lfaraisetime = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_lfacleartime(i);
            lfacleartime = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_lfathreshold(i);
            lfathreshold = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_SERVICES.get_otnpathwtr(i);
            otnpathwtr = (o == null) ? null : o.toString();
        }
    }

    /**
     * Layer 0 retrieval, handled the same way as the system retrieval: a failed send and a DENY
     * both clear refreshPassed, are reported, and return false.
     */
    protected boolean send_RTRV_SYS_L0()
    {
        CSCTRL = null;
        ctrlmodedflt = null;
        dbdflt = null;
        docautodellos = null;
        oscmode = null;

        cmd_RTRV_SYS_L0 = new RTRV_SYS_L0();
        if (!_neView)
            cmd_RTRV_SYS_L0.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_SYS_L0;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_L0) == null)
        {
            System.out.println("error sending RTRV_SYS_L0");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_SYS_L0.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    protected void parse_RTRV_SYS_L0()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_L0.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_SYS_L0.get_CSCTRL(i);
            CSCTRL = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_L0.get_ctrlmodedflt(i);
            ctrlmodedflt = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_L0.get_dbdflt(i);
            dbdflt = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_L0.get_docautodellos(i);
            docautodellos = (o == null) ? null : o.toString();

            o = cmd_RTRV_SYS_L0.get_oscmode(i);
            oscmode = (o == null) ? null : o.toString();
        }
    }

    /**
     * Alarm settings retrieval; only ALMCORR and tcaSup depend on it.
     */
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
            return false;
        }
        else if (cmd_RTRV_SYS_ALM.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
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
     * ipaddr is the only field for this command, so a failed or denied send leaves it null.
     */
    protected boolean send_RTRV_IP()
    {
        ipaddr = null;

        cmd_RTRV_IP = new RTRV_IP();
        // This AID carries "-ALL", like RTRV-SHELF, so the reply may have one line per IP entry of
        // the shelf.
        if (!_neView)
            cmd_RTRV_IP.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        _lastMessage = cmd_RTRV_IP;
        if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null)
        {
            System.out.println("error sending RTRV_IP");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    /**
     * With several lines the address of the last line is kept, whatever its AID; a subclass can
     * pick a particular line by overriding this method.
     */
    protected void parse_RTRV_IP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_IP.get_ipaddr(i);
            ipaddr = (o == null) ? null : o.toString();
        }
    }

    /**
     * TL1 gateway retrieval; gne and rne are cleared first, so they read null if it fails.
     */
    protected boolean send_RTRV_TL1GW()
    {
        gne = null;
        rne = null;

        cmd_RTRV_TL1GW = new RTRV_TL1GW();
        if (!_neView)
            cmd_RTRV_TL1GW.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_TL1GW;
        if (_tl1Session.sendTL1Command(cmd_RTRV_TL1GW) == null)
        {
            System.out.println("error sending RTRV_TL1GW");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_TL1GW.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    protected void parse_RTRV_TL1GW()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_TL1GW.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_TL1GW.get_gne(i);
            gne = (o == null) ? null : o.toString();

            o = cmd_RTRV_TL1GW.get_rne(i);
            rne = (o == null) ? null : o.toString();
        }
    }

    /**
     * Comms setting retrieval, the last one start makes; it clears IPV4, IPV6 and IPV6HOPLIMIT.
     */
    protected boolean send_RTRV_COMMS_SETTING()
    {
        IPV4 = null;
        IPV6 = null;
        IPV6HOPLIMIT = null;

        cmd_RTRV_COMMS_SETTING = new RTRV_COMMS_SETTING();
        if (!_neView)
            cmd_RTRV_COMMS_SETTING.sendData[1] = "SHELF-" + _selectedShelfNumber;
        _lastMessage = cmd_RTRV_COMMS_SETTING;
        if (_tl1Session.sendTL1Command(cmd_RTRV_COMMS_SETTING) == null)
        {
            System.out.println("error sending RTRV_COMMS_SETTING");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        else if (cmd_RTRV_COMMS_SETTING.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }
        return true;
    }

    /**
     * IPV6HOPLIMIT is kept as text, like the other values; no number is parsed here.
     */
    protected void parse_RTRV_COMMS_SETTING()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_COMMS_SETTING.payloadLines;
        int payloadLineCount = payloadLines.size();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object o = cmd_RTRV_COMMS_SETTING.get_IPV4(i);
            IPV4 = (o == null) ? null : o.toString();

            o = cmd_RTRV_COMMS_SETTING.get_IPV6(i);
            IPV6 = (o == null) ? null : o.toString();

            o = cmd_RTRV_COMMS_SETTING.get_IPV6HOPLIMIT(i);
            IPV6HOPLIMIT = (o == null) ? null : o.toString();
        }
    }

    /**
     * Plain getters for the drawer. Each returns null until its retrieval has run and returned a
     * line with that value.
     */
    public String get_SHELF() { return SHELF; }
    public String get_siteid() { return siteid; }
    public String get_sitename() { return sitename; }
    public String get_location() { return location; }
    public String get_baynum() { return baynum; }
    public String get_fic() { return fic; }
    public String get_tidc() { return tidc; }
    public String get_subnetname() { return subnetname; }
    public String get_primary() { return primary; }
    public String get_fltrtimer() { return fltrtimer; }
    public String get_actfltrtimer() { return actfltrtimer; }
    public String get_nemode() { return nemode; }
    public String get_ndpmode() { return ndpmode; }
    public String get_gcc0mode() { return gcc0mode; }
    public String get_provcurrentinfo() { return provcurrentinfo; }
    public String get_shelfsynch() { return shelfsynch; }
    public String get_autoprovfac() { return autoprovfac; }
    public String get_eth10Gmapping() { return eth10Gmapping; }
    public String get_lfaenable() { return lfaenable; }
    public String get_lfaraisetime() { return lfaraisetime; }
    public String get_lfacleartime() { return lfacleartime; }
    public String get_lfathreshold() { return lfathreshold; }
    public String get_otnpathwtr() { return otnpathwtr; }
    public String get_CSCTRL() { return CSCTRL; }
    public String get_ctrlmodedflt() { return ctrlmodedflt; }
    public String get_dbdflt() { return dbdflt; }
    public String get_docautodellos() { return docautodellos; }
    public String get_oscmode() { return oscmode; }
    public String get_ALMCORR() { return ALMCORR; }
    public String get_tcaSup() { return tcaSup; }
    public String get_ipaddr() { return ipaddr; }
    public String get_gne() { return gne; }
    public String get_rne() { return rne; }
    public String get_IPV4() { return IPV4; }
    public String get_IPV6() { return IPV6; }
    public String get_IPV6HOPLIMIT() { return IPV6HOPLIMIT; }

    /**
     * Called on the worker side. The date is read here, and the drawer is updated only inside
     * invokeLater, because Swing components must be touched on the event thread.
     */
    @Override
    public void end()
    {
        // Date of the last command sent in this run, normally RTRV-COMMS-SETTING when start runs
        // to its end.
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

    /**
     * Takes the default error text of the last command sent, and hands it to the drawer on the
     * event thread under the same step check as end.
     */
    @Override
    public void errorEnd()
    {
        final String message = _lastMessage.defaultErrorMessage;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Same guard as in end: when another step is selected, the failure is not shown on
                // this one.
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
                    _drawer.refreshButtonClicked_failed(message);
            }
        });
    }

    /**
     * All eight retrievals run, in this order, even after a failure, so a single failed command
     * leaves only its own fields null. The order matters for the shelf, since its parse sets
     * create mode.
     */
    @Override
    public boolean start()
    {
        // Reset so that a failure from an earlier run of the same instance is not carried over.
        refreshPassed = true;

        // A denied RTRV-SHELF skips the parse and the run goes on; the later retrievals are still
        // sent with the view and shelf captured at construction.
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
        if (send_RTRV_TL1GW())
            parse_RTRV_TL1GW();
        if (send_RTRV_COMMS_SETTING())
            parse_RTRV_COMMS_SETTING();

        // True only when no send failed and no retrieval other than RTRV-SHELF was denied.
        return refreshPassed;
    }
}
