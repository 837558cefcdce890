/*
 * Refresh variant for one shelf's COLAN port. start marks the step-common object for COLAN comms
 * configuration and then runs the inherited RTRV_IP and RTRV_LAN sequence. The IP parsing is
 * overridden to match only AIDs for the shelf number captured at construction. It also clears the
 * drawer's warning once a COLAN line is found.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.commissioningTool.colan.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {
    private OverGenDraw _drawer;
    private StepCommonOmeOcp slatComms = null;
    private int _selectedShelfNumber = 0;

    public OverRefreshAction(OverGenDraw drawer, Processor processor) {
        super(drawer, processor);

        _drawer = drawer;

        slatComms = (StepCommonOmeOcp) _drawer._slatContainer.getStepCommon();
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }

    public boolean start(){
        // Set before the inherited retrievals run.
        slatComms.setColanForCommsConfig(true);

        boolean result = super.start();
        return result;
    }

    protected void parse_RTRV_IP() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();

        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; ++i) {
                Object[] payloadLine = payloadLines.get(i);
                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();

                // Takes the address from AIDs starting "COLAN-<shelf>-" or equal to
                // "SHELF-<shelf>" in any letter case; with shelf 2, "COLAN-2-X" and "shelf-2" both
                // match, and a later match overwrites an earlier one.
                if (aidString.startsWith("COLAN-" + _selectedShelfNumber+ "-")
                        || aidString.equalsIgnoreCase("SHELF-" + _selectedShelfNumber)) {
                    Object o = cmd_RTRV_IP.get_ipaddr(i);
                    ipaddr = (o == null) ? null : o.toString();
                }

                // Matches any AID beginning "COLAN-<shelf>", with no dash required after the
                // number.
                if (aidString.startsWith("COLAN-" + _selectedShelfNumber)) {
                    // The first matching COLAN line turns the warning off.
                    _drawer.setShowWarning(false);
                    Object o = cmd_RTRV_IP.get_netmask(i);
                    if (o != null) {
                        netmask = o.toString();
                        // Stops at the first non-null netmask, so ipaddr holds only what the lines
                        // up to this one supplied.
                        return;
                    }
                    // no netmask on this line; keep looking at the following ones
                    netmask = null;
                }
            }
        }
    }

}
