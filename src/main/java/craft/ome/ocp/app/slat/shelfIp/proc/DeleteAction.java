/*
 * Deletes the shelf IP settings of the selected shelf. start copies the drawer's current edit
 * values into a PortData for the shelf AID and asks the step-common helper whether the delete may
 * proceed. A refusal stops start with false. Otherwise the helper's isSingleShelfIpOK is called
 * with false and start returns true, after which end or errorEnd reports back to the drawer on the
 * Swing event thread.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
    
    private final OverGenDraw _drawer;
    private StepCommonOmeOcp  slatComms         = null;
    private final String      shelfAid;

    public DeleteAction(Processor processor, OverGenDraw drawer) {

        super(processor);
        _drawer = drawer;

        // The helper and the AID are fixed once at construction; shelf 2, for example, gives
        // "SHELF-2", and later changes to the selected shelf do not affect this instance.
        slatComms = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();
        String sNumber = String.valueOf(drawer._craftContainer.craft.getSelectedShelfNumber());
        shelfAid = "SHELF-" + sNumber;
    }

    @Override
    public boolean start() {

        // The port holds a snapshot of the fields as they read at the moment start runs.
        PortData port = new PortData();
        port.aid =  shelfAid;

        port.ipAddress = _drawer.get_edt_ipaddr();
        port.netMask = _drawer.get_edt_netmask();
        port.netArea = _drawer.get_edt_netarea();
        port.cost = _drawer.get_edt_cost();
        port.deadInvl = _drawer.get_edt_deadinvl();
        port.helloInvl = _drawer.get_edt_helloinvl();
        port.retrInvl = _drawer.get_edt_retransinvl();
        port.transDelay = _drawer.get_edt_transdelay();
        port.priority = _drawer.get_edt_priority();
        port.areaDefCost = _drawer.get_edt_areadefcost();
        port.area = _drawer.get_edt_area();

        // A refused delete returns at once, so isSingleShelfIpOK is reached only when the delete
        // check passes.
        if ( ! slatComms.isDeletePortIpOK(port) ) {
            return false;
        }
        
        slatComms.isSingleShelfIpOK(false);
        return true;
    }

    @Override
    public void end() {
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.deleteButtonClicked_done();
            }
        };
        SwingUtilities.invokeLater(endRunner);
    }

    @Override
    public void errorEnd() { 

        // The message is read before queuing because the runnable runs later; it is null when no
        // last message was recorded.
        final String message = _lastMessage == null ? null : _lastMessage.defaultErrorMessage;
        
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.deleteButtonClicked_failed(message);
            }
        };
        SwingUtilities.invokeLater(endRunner);
    }
}
