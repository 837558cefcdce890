/*
 * Applies the COLAN settings as one port update through the step-common object instead of an ED_IP
 * command. It builds port data for the selected shelf's COLAN AID from the drawer's current
 * address and netmask plus fixed options, passes it to setPortData, and treats a null result as
 * failure.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.commissioningTool.colan.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction {
    private StepCommonOmeOcp slatComms = null;
    private final String colanAid;

    public OverApplyAction(
        OverGenDraw drawer,
        Processor   processor)
    {
        super(drawer, processor);
        slatComms = (StepCommonOmeOcp) drawer._slatContainer.getStepCommon();
        // Fixed at construction; shelf 3 gives "COLAN-3-X".
        colanAid = "COLAN-" + drawer._craftContainer.craft.getSelectedShelfNumber() + "-X";
    }

    public boolean start () {
        PortData port = new PortData();

        port.aid = colanAid;
        // Uses the full current values, not the changed-only getters, so both are always sent.
        port.ipAddress = _drawer.get_edt_ipaddr();
        port.netMask = _drawer.get_edt_netmask();
        port.isPortEnabled = true;
        port.routingProtocol = slatComms.getRoutingProtocolForPort(port.aid);
        port.arpProxy = "ON";
        port.isBasicSLAT = true;
        port.isToDisableOspf = true;

        PortData colanPort = slatComms.setPortData(port);

        // On failure it returns false without posting any failure message.
        if (colanPort == null) { return false; }
        else {
            endMessage();
            return true;
        }
    }
}
