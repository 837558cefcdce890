/*
 * Refreshes an NE configuration view by sending TL1 retrieve commands over the inherited session
 * and copying values from each response into fields that the getters return. start() always sends
 * RTRV-SHELF, and outside create mode it then sends the system, services, L0, alarm, IP,
 * OSPF-circuit and autoequip retrieves in that order; each parse runs only when its send returned
 * true. The per-shelf sends read get_SHELF() and stop when it is null, "0" or "-1". Send failures
 * clear refreshPassed, which start() returns. Several getters rewrite the raw values as
 * ENABLED/DISABLED.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction
{

    /**
     * Kept as OverGenDraw so the class can reach the container, the create-mode flag, the edited
     * shelf number and the failure reporter.
     */
    private OverGenDraw _drawer;
    /**
     * True means NE view and false means SHELF view; this only changes the AID that
     * send_RTRV_SHELF builds.
     */
    private boolean _neView = false;
    private Node _navTreeNode = null;
    /**
     * Used only in SHELF view, to build the "SHELF-<n>-ALL" AID.
     */
    private int _selectedShelfNumber = 0;

    private String _eqptcurrent;
    private String _mincooling = null;
    private String _alarmcorr = null;
    /**
     * Set to "YES" when the system response has no shelfsynch value.
     */
    private String _shelfsynch = null;

    /** Alarm information propagation Mode */
    private String alarminfo = null;

    /**
     * Automatic slot/card equipping mode
     */
    private String mode = null;

    public OverRefreshAction(OverGenDraw drawer, Processor processor)
    {
        super(drawer, processor);

        _drawer = drawer;

        // Set view type (NE View or SHELF View).
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // Only a consolidated node that is not also an NE node gives false (SHELF view); every
        // other node gives NE view.
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();

        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }

    /**
     * When the session returns null, this reports the failure and still clears the shelf and site
     * fields, then returns the false refreshPassed. On DENY it returns false at once, leaving
     * refreshPassed and SHELF as they were. On success it returns refreshPassed, which start() has
     * just set to true.
     */
    @Override
    protected boolean send_RTRV_SHELF()
    {
        cmd_RTRV_SHELF = new RTRV_SHELF();

        // If in SHELF view, insert "SHELF-<shelf number>" as first AID argument (AID1)
        // of the AID parameter.
        if(!_neView)
            cmd_RTRV_SHELF.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";

        _lastMessage = cmd_RTRV_SHELF;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
        }
        else
            if (cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY"))
                return false;
        // Clears the shelf and site values so the shelf parse that follows starts from null.
        SHELF = null;
        siteid = null;
        sitename = null;
        return (refreshPassed);
    }

    @Override
    protected void parse_RTRV_IP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-IP Command Response ----
        if (payloadLineCount >= 1)
        {
            // The first line for the edited shelf sets ipaddr and ends the loop; if no line
            // matches, ipaddr stays null. The
            // containment test also matches longer shelf numbers, for example "SHELF-1" inside
            // "SHELF-12".
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                Object o = cmd_RTRV_IP.get_ipaddr(i);
                // The test uses the drawer's edited shelf, not get_SHELF(). For edited shelf 1, an
                // AID of "SHELF-12" also matches.
                if ((o != null) && (aidString.indexOf("SHELF-" + _drawer.get_edt_SHELF())) != -1)
                {
                    ipaddr = o.toString();
                    break;
                }
                else
                    ipaddr = null;
            }
        }
    }

    /**
     * Unlike RTRV-SHELF, a DENY here also clears refreshPassed and is reported. A shelf of "0" or
     * "-1" only skips the command, without marking the refresh as failed.
     */
    @Override
    protected boolean send_RTRV_IP()
    {
        cmd_RTRV_IP = new RTRV_IP();

        if(get_SHELF() == null)
            return false;

        if(get_SHELF().equals("0") || (get_SHELF().equals("-1")))
            return false;
        // Cleared before sending, so a failed or denied command leaves ipaddr null rather than
        // keeping the value from an earlier refresh.
        ipaddr = null;
        // AID is the retrieved shelf, for example "SHELF-2" when get_SHELF() is "2".
        cmd_RTRV_IP.sendData[1] = "SHELF-" + get_SHELF();
        _lastMessage = cmd_RTRV_IP;
        if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }

        else
        {
            if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY"))
            {
                refreshPassed = false;
                ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
                return false;
            }
        }

        return true;
    }

    /**
     * Follows the same guard, send and DENY handling as send_RTRV_IP. It does not clear its output
     * fields first, so on failure the values from the previous parse stay in place.
     */
    @Override
    protected boolean send_RTRV_SYS_SYSTEM()
    {
        cmd_RTRV_SYS_SYSTEM = new RTRV_SYS_SYSTEM();

        if(get_SHELF() == null)
            return false;

        if(get_SHELF().equals("0") || (get_SHELF().equals("-1")))
            return false;
        cmd_RTRV_SYS_SYSTEM.sendData[1] = "SHELF-" + get_SHELF();
        _lastMessage = cmd_RTRV_SYS_SYSTEM;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SYSTEM) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }

        else
        {
            if (cmd_RTRV_SYS_SYSTEM.getLastStatus().equalsIgnoreCase("DENY"))
            {
                refreshPassed = false;
                ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void parse_RTRV_SYS_SYSTEM()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SYSTEM.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-SYS-SYSTEM Command Response ----
        if (payloadLineCount >= 1)
        {
            // Every payload line overwrites the same fields, so the last line's values are kept.
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                Object o = cmd_RTRV_SYS_SYSTEM.get_nemode(i);
                if (o == null)
                    nemode = null;
                else
                    nemode = o.toString();

                o = cmd_RTRV_SYS_SYSTEM.get_ndpmode(i);
                if (o == null)
                    ndpmode = null;
                else
                    ndpmode = o.toString();

                o = cmd_RTRV_SYS_SYSTEM.get_shelfsynch(i);
                // A missing value defaults to "YES" rather than null.
                if (o == null)
                    _shelfsynch = "YES";
                else
                    _shelfsynch = o.toString();

                o = cmd_RTRV_SYS_SYSTEM.get_eqptcurrent(i);
                if (o == null)
                    _eqptcurrent = null;
                else
                    _eqptcurrent = o.toString();
            }
        }
    }

    /**
     * Same pattern as send_RTRV_SYS_SYSTEM, with the retrieved shelf as AID.
     */
    @Override
    protected boolean send_RTRV_SYS_SERVICES()
    {
        cmd_RTRV_SYS_SERVICES = new RTRV_SYS_SERVICES();

        if(get_SHELF() == null)
            return false;

        if(get_SHELF().equals("0") || (get_SHELF().equals("-1")))
            return false;
        cmd_RTRV_SYS_SERVICES.sendData[1] = "SHELF-" + get_SHELF();
        _lastMessage = cmd_RTRV_SYS_SERVICES;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_SERVICES) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }

        else
        {
            if (cmd_RTRV_SYS_SERVICES.getLastStatus().equalsIgnoreCase("DENY"))
            {
                refreshPassed = false;
                ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void parse_RTRV_SYS_SERVICES()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_SERVICES.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-SYS-SERVICES Command Response ----
        if (payloadLineCount >= 1)
        {
            // The last line's autoprovfac wins, and a missing value becomes null.
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                Object o = cmd_RTRV_SYS_SERVICES.get_autoprovfac(i);
                if (o == null)
                    autoprovfac = null;
                else
                    autoprovfac = o.toString();
            }
        }
    }

    /**
     * Same pattern as the other per-shelf sends; its result is read by parse_RTRV_SYS_L0.
     */
    @Override
    protected boolean send_RTRV_SYS_L0()
    {
        cmd_RTRV_SYS_L0 = new RTRV_SYS_L0();

        if(get_SHELF() == null)
            return false;

        if(get_SHELF().equals("0") || (get_SHELF().equals("-1")))
            return false;
        cmd_RTRV_SYS_L0.sendData[1] = "SHELF-" + get_SHELF();
        _lastMessage = cmd_RTRV_SYS_L0;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_L0) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }

        else
        {
            if (cmd_RTRV_SYS_L0.getLastStatus().equalsIgnoreCase("DENY"))
            {
                refreshPassed = false;
                ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void parse_RTRV_SYS_L0()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_L0.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-SYS-L0 Command Response ----
        if (payloadLineCount >= 1)
        {
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                // A null docautodellos here is later reported as "NO" by get_docautodellos.
                Object o = cmd_RTRV_SYS_L0.get_docautodellos(i);
                if (o == null)
                    docautodellos = null;
                else
                    docautodellos = o.toString();

                // A null CSCTRL here is later reported as "DISABLED" by get_CSCTRL.
                o = cmd_RTRV_SYS_L0.get_CSCTRL(i);
                if (o == null)
                    CSCTRL = null;
                else
                    CSCTRL = o.toString();
            }
        }
    }

    /**
     * Same guard, send and DENY handling as the other per-shelf sends.
     */
    @Override
    protected boolean send_RTRV_SYS_ALM()
    {
        cmd_RTRV_SYS_ALM = new RTRV_SYS_ALM();

        if(get_SHELF() == null)
            return false;

        if(get_SHELF().equals("0") || (get_SHELF().equals("-1")))
            return false;
        cmd_RTRV_SYS_ALM.sendData[1] = "SHELF-" + get_SHELF();
        _lastMessage = cmd_RTRV_SYS_ALM;
        if (_tl1Session.sendTL1Command(cmd_RTRV_SYS_ALM) == null)
        {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
            return false;
        }

        else
        {
            if (cmd_RTRV_SYS_ALM.getLastStatus().equalsIgnoreCase("DENY"))
            {
                refreshPassed = false;
                ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void parse_RTRV_SYS_ALM()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_SYS_ALM.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-SYS-ALM Command Response ----
        if (payloadLineCount >= 1)
        {
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                Object o = cmd_RTRV_SYS_ALM.get_alarminfo(i);
                // A missing alarminfo defaults to "DSBL".
                if (o == null)
                    alarminfo = "DSBL";
                else
                    alarminfo = o.toString();

                o = cmd_RTRV_SYS_ALM.get_tcaSup(i);
                // tcaSup may stay null here, because get_tcaSup turns null into "DISABLED".
                if (o == null)
                    tcaSup = null;
                else
                    tcaSup = o.toString();

                o = cmd_RTRV_SYS_ALM.get_ALMCORR(i);
                // A missing ALMCORR defaults to "OFF".
                if (o == null)
                    _alarmcorr = "OFF";
                else
                    _alarmcorr = o.toString();
            }
        }
    }

    /**
     * The matching send is inherited; the last payload line's mode wins.
     */
    @Override
    protected void parse_RTRV_AUTOEQUIP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_AUTOEQUIP.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-AUTOEQUIP Command Response ----
        if (payloadLineCount >= 1)
        {
            for (int i = 0; i < payloadLineCount; i++)
            {
                Object[] payloadLine = payloadLines.get(i);

                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                Object o = cmd_RTRV_AUTOEQUIP.get_mode(i);
                if (o == null)
                    mode = null;
                else
                    mode = o.toString();
            }
        }
    }

    /**
     * This is an accessor method to retrieve eqptcurrent
     */
    public String get_eqptcurrent()
    {
        // Holds the value from the last RTRV-SYS-SYSTEM parse, or null when none was given.
        return _eqptcurrent;
    }

    /**
     * This is an accessor method to retrieve temperature mode
     */
    public String get_mincooling()
    {
        return _mincooling;
    }

    @Override
    public String get_ALMCORR()
    {
        // Returns "OFF" when the alarm response lacked ALMCORR, and null before any alarm parse.
        return _alarmcorr;
    }

    @Override
    public String get_shelfsynch()
    {
        // Returns "YES" when the system response lacked shelfsynch.
        return _shelfsynch;
    }

    /**
     * This is an accessor method to retrieve alarm propagation mode value
     */
    public String get_alarminfo()
    {
        // strip all whitespace from the value
        String alarmInfo = (alarminfo != null) ? alarminfo.replaceAll("\\s","") : null;
        // Returns the value with all whitespace removed, for example "A B" becomes "AB"; null
        // stays null.
        return alarmInfo;
    }

    /**
     * This is an accessor method to retrieve ndpmode value
     */
    @Override
    public String get_ndpmode()
    {
        // A null or "on" value gives "ENABLED", "off" gives "DISABLED", and any other text is
        // returned unchanged. The result is stored back, so repeated calls return the same text.
        if(ndpmode != null && !ndpmode.equalsIgnoreCase("on"))
        {
            if(ndpmode.equalsIgnoreCase("off"))
                ndpmode = "DISABLED";
        }
        else
            ndpmode = "ENABLED";
        return ndpmode;
    }

    /**
     * This is an accessor method to retrieve docautodellos value
     */
    @Override
    public String get_docautodellos()
    {
        // A null value is stored as "NO", so this getter never returns null.
        if(docautodellos == null)
            docautodellos = "NO";
        return docautodellos;
    }

    /**
     * This is an accessor method to retrieve tcasup value
     */
    @Override
    public String get_tcaSup()
    {
        // A null or "no" value gives "DISABLED", "yes" gives "ENABLED", and other text is
        // unchanged. The result is written back into tcaSup.
        if(tcaSup != null && !tcaSup.equalsIgnoreCase("no"))
        {
            if(tcaSup.equalsIgnoreCase("yes"))
                tcaSup = "ENABLED";
        }
        else
            tcaSup = "DISABLED";
        return tcaSup;
    }

    /**
     * This is an accessor method to retrieve auto-equip mode
     */
    public String get_mode()
    {
        // Null until an autoequip response with a mode has been parsed.
        return mode;
    }

    /**
     * This is an accessor method to retrieve csctrl value
     */
    @Override
    public String get_CSCTRL()
    {
        // A null or "off" value gives "DISABLED", "on" gives "ENABLED", and other text passes
        // through. The result is stored back in CSCTRL.
        if(CSCTRL != null && !CSCTRL.equalsIgnoreCase("off"))
        {
            if(CSCTRL.equalsIgnoreCase("on"))
                CSCTRL = "ENABLED";
        }
        else
            CSCTRL = "DISABLED";
        return CSCTRL;
    }

    /**
     * Send the necessary commands to the OmegaNETMA in order to respond to the
     * Refresh button at the various levels.
     */
    @Override
    public boolean start()
    {
        // Reset here so the returned value reflects only failures from this refresh.
        refreshPassed = true;

        // Runs even in create mode. The shelf and site values it leaves feed get_SHELF() for the
        // later per-shelf sends.
        if (send_RTRV_SHELF())
            parse_RTRV_SHELF();

        // Skip the retrieve commands if the action is for Create Mode
        if (!_drawer._isCreateMode) {
            // Each later send checks get_SHELF() on its own, so with no valid shelf every one of
            // them returns false and no parse runs.
            if (send_RTRV_SYS_SYSTEM())
                parse_RTRV_SYS_SYSTEM();

            if (send_RTRV_SYS_SERVICES())
                parse_RTRV_SYS_SERVICES();

            if (send_RTRV_SYS_L0())
                parse_RTRV_SYS_L0();

            if (send_RTRV_SYS_ALM())
                parse_RTRV_SYS_ALM();

            // The IP parse matches lines against the drawer's edited shelf rather than the
            // retrieved one.
            if (send_RTRV_IP())
                parse_RTRV_IP();

            if (send_RTRV_OSPF_CIRCUIT()) {
                parse_RTRV_OSPF_CIRCUIT();
            }
            
            // This is the only step that sets mode; in create mode mode keeps its earlier value.
            if (send_RTRV_AUTOEQUIP())
                parse_RTRV_AUTOEQUIP();
        }


        // False if any send failed at the session level or any per-shelf command was denied. A
        // denied RTRV-SHELF does not change it.
        return (refreshPassed);
    }

    @Override
    protected void parse_RTRV_OSPF_CIRCUIT() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
        int payloadLineCount = payloadLines.size();

        // ---- Parse Data from RTRV-OSPF-CIRCUIT Command Response ----
        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; i++) {
                Object[] payloadLine = payloadLines.get(i);

                // In this response the shelf AID is read from column 3, not column 0.
                Object aidObj = payloadLine[3];
                String aidString = (aidObj == null) ? null : aidObj.toString();


                // This is a prefix test, so edited shelf 1 also matches AIDs beginning "SHELF-12".
                // Lines that do not match leave netarea unchanged, and among matching lines the
                // last one wins.
                if (aidString != null && aidString.startsWith("SHELF-" + _drawer.get_edt_SHELF()))
                {
                    Object o = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
                    if(o == null)
                        netarea=  null;
                    else
                        netarea = o.toString();
                }

            }
        }
    }
}
