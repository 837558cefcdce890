/*
 * Sets up the IPv6 NE configuration step. It builds a Processor on the craft container's TL1
 * session and an OverGenDraw drawer that shares that processor. It then wires refresh and apply
 * actions into the drawer in both directions, starts the processor and assembles the GUI into this
 * panel. Button, refresh and close requests from the step framework are passed on to the drawer.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface{

    static final long serialVersionUID = 0L;
    
    private Processor _processor;

    private OverGenDraw _drawer;
    
    private OverApplyAction _applyAction;

    private OverRefreshAction _refreshAction;

    @Override
    public void refreshButtons() {
        _drawer.refreshButtons();
    }
    @Override
    public void initializeStep(
            CraftContainer craftContainer,
            SlatContainer slatContainer) {

        _processor = new Processor(craftContainer.getTL1Session());

        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

        // The drawer's refreshButtons fires _refreshAction, and its Apply button fires
        // _applyAction, so both setters must run before the container first calls refreshButtons.
        _refreshAction = new OverRefreshAction(_drawer, _processor);
        _drawer.setRefreshAction(_refreshAction);

        _applyAction = new OverApplyAction(_drawer, _processor);
        _drawer.setApplyAction(_applyAction);

        // Start the thread and assemble the GUI.
        _processor.start();
        _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());

        refreshScreen();
    }



    @Override
    public void refreshScreen() {
        _drawer.refreshScreen();
    }
    @Override
    public void closeDialogs() {
    }

}
