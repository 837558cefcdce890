/*
 * Reads the COLAN IP settings with RTRV_IP and then RTRV_LAN over the TL1 session and keeps the
 * address and netmask for the drawer to read through get_ipaddr and get_netmask. start resets
 * refreshPassed. Each send clears that flag on a null reply or a DENY status and reports the
 * message to the container. Each parse runs only when the flag is still true after its send. The
 * constructor captures the tree node, the view mode and the shelf number. end and errorEnd update
 * the drawer on the Swing event thread, and only if this action's step is still the selected one.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_LAN;
import craft.ome.ocp.app.slat.commissioningTool.colan.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {
    public OverGenDraw _drawer;
    public int _selectedShelfNumber = 0;
    /**
     * False only for a consolidated node that is not also an NE node; then both retrievals are
     * scoped to "SHELF-<n>-ALL".
     */
    public boolean _neView = false;
    public Node _navTreeNode = null;

    /**
     * Shared by both sends and never reset between them, so one failure marks the whole refresh
     * failed.
     */
    boolean refreshPassed = true;

    RTRV_IP cmd_RTRV_IP = null;
    RTRV_LAN cmd_RTRV_LAN = null;

    protected boolean send_RTRV_IP() {
        // Cleared first so a failed retrieval leaves null rather than values from an earlier
        // refresh.
        ipaddr=null;
        netmask=null;

        cmd_RTRV_IP = new RTRV_IP();
        if (!_neView) {
            // Replaces the second sendData entry; shelf 1 gives "SHELF-1-ALL".
            cmd_RTRV_IP.sendData[1] = "SHELF-"+ _selectedShelfNumber + "-ALL";
        }
        // Kept so end and errorEnd can read its date or default error message.
        _lastMessage = cmd_RTRV_IP;

        if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null) {
            System.out.println("error sending RTRV_IP");
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase( "DENY" )) {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
        }

        // Returns the shared flag rather than a result for this command alone.
        return refreshPassed;
    }

    protected void parse_RTRV_IP() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();

        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; ++i) {
                Object[] payloadLine = payloadLines.get(i);
                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                // Every COLAN line overwrites the stored address, so the last such line wins, and
                // a null value clears it.
                if (aidString.startsWith("COLAN-")) {
                    Object o = cmd_RTRV_IP.get_ipaddr(i);
                    ipaddr = (o == null) ? null : o.toString();
                }
                // The netmask follows the same last-line-wins rule.
                if (aidString.startsWith("COLAN-")) {
                    Object o = cmd_RTRV_IP.get_netmask(i);
                    netmask = (o == null) ? null : o.toString();
                }
            }
        }
    }

    protected String ipaddr;
    protected String netmask;

    protected boolean send_RTRV_LAN () {
        cmd_RTRV_LAN = new RTRV_LAN();
        if (!_neView) {
            cmd_RTRV_LAN.sendData[1] = "SHELF-"+ _selectedShelfNumber + "-ALL";
        }
        _lastMessage = cmd_RTRV_LAN;

        if (_tl1Session.sendTL1Command(cmd_RTRV_LAN) == null) {
            System.out.println("error sending RTRV_LAN");
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_LAN.getLastStatus().equalsIgnoreCase( "DENY" )) {
            refreshPassed = false;
            ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
        }
        // Because this returns the shared flag, a failed RTRV_IP also makes this return false, so
        // parse_RTRV_LAN is skipped even when this send succeeded.
        return refreshPassed;
    }

    protected void parse_RTRV_LAN () {
        ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
        int payloadLineCount = payloadLines.size();

        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; ++i) {
                Object[] payloadLine = payloadLines.get(i);
                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();
            }
        }
    }

    public RefreshAction(
        OverGenDraw drawer,
        Processor processor
    ) {
        super(processor);

        this._drawer = drawer;
        this._navTreeNode = this._drawer._craftContainer.getSelectedTreeNode();

        // Computed once at construction from the node selected at that time.
        this._neView = (!_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode());

        this._selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }

    public String get_ipaddr() { return ipaddr; }
    public String get_netmask() { return netmask; }


    public void end () {
        // Captured now, before the Runnable is queued and _lastMessage can change.
        final Date date = _lastMessage.getDateObject();
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                // Skips the update if the user moved to another step while the commands ran.
                if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
                    _drawer.refreshButtonClicked_done( date );
                }
            }
        } );
    }

    public void errorEnd() {
        // Captured before queuing for the same reason as the date in end.
        final String message = _lastMessage.defaultErrorMessage;
        SwingUtilities.invokeLater( new Runnable() {
            public void run () {
                if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
                    _drawer.refreshButtonClicked_failed( message );
                }
            }
        } );
    }

    /**
     * RTRV_IP always runs before RTRV_LAN, and the result is the combined outcome of both sends.
     */
    public boolean start () {
        refreshPassed = true;
        if (send_RTRV_IP() ) {
            parse_RTRV_IP();
        }

        if (send_RTRV_LAN() ) {
            parse_RTRV_LAN();
        }
        return refreshPassed;
    }
}
