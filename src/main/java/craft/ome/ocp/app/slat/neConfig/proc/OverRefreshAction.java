package craft.ome.ocp.app.slat.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;

import java.util.ArrayList;

/**
 * Refresh rules of the 'NE Configuration' step: RTRV-SHELF runs first, in the view the step was
 * opened in. While no shelf is defined (create mode) nothing else is retrieved; otherwise every
 * other retrieval is scoped to the shelf RTRV-SHELF returned.
 */
public class OverRefreshAction extends RefreshAction
{
    /**
     * Hides the base field of the same name; both hold the same drawer.
     */
    private OverGenDraw _drawer;

    /** View and shelf number the step was opened with; RTRV-SHELF always uses these. */
    private final boolean _openedInNeView;
    private final int _openedShelfNumber;

    public OverRefreshAction(OverGenDraw drawer, Processor processor)
    {
        super(drawer, processor);
        _drawer = drawer;
        // Captured once, because start() later switches _neView and _selectedShelfNumber to the
        // shelf it finds.
        _openedInNeView = _neView;
        _openedShelfNumber = _selectedShelfNumber;
    }

    /**
     * Only the line of the shelf itself ("SHELF-<n>") gives the shelf IP address; the COLAN and
     * ILAN lines of the same shelf are skipped.
     */
    @Override
    protected void parse_RTRV_IP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();
        // For example, shelf "1" matches only "SHELF-1". With no match ipaddr stays null, since
        // send_RTRV_IP cleared it; with several matches the last one wins.
        String shelfAid = "SHELF-" + get_SHELF();
        for (int i = 0; i < payloadLineCount; i++)
        {
            Object aidObj = payloadLines.get(i)[0];
            if (aidObj != null && shelfAid.equals(aidObj.toString()))
            {
                Object o = cmd_RTRV_IP.get_ipaddr(i);
                ipaddr = (o == null) ? null : o.toString();
            }
        }
    }

    @Override
    public boolean start()
    {
        refreshPassed = true;

        _neView = _openedInNeView;
        _selectedShelfNumber = _openedShelfNumber;
        if (send_RTRV_SHELF())
            parse_RTRV_SHELF();

        // Create mode: the shelf does not exist yet, so there is nothing else to retrieve.
        if (_drawer._isCreateMode)
            return refreshPassed;

        // The following sends build their AID from the shelf found, e.g. "SHELF-1".
        try
        {
            // parseInt also throws on null, so a RTRV-SHELF that found no shelf ends the run here.
            _selectedShelfNumber = Integer.parseInt(get_SHELF());
            // From here every send is scoped to the found shelf, even when the step was opened in
            // NE view.
            _neView = false;
        }
        catch (NumberFormatException e)
        {
            return refreshPassed;
        }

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

        return refreshPassed;
    }
}
