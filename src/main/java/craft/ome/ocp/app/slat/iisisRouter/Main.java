/*
 * Hosts the IISIS router provisioning step as a Swing panel. initializeStep() creates a Processor
 * on the container's TL1 session and the drawer. It then creates the refresh and apply actions and
 * hands them to the drawer, starts the processor, lays out the widgets on this panel and finally
 * refreshes the screen. The remaining methods forward to the drawer, and no delete action is ever
 * given to the drawer here.
 */
package craft.ome.ocp.app.slat.iisisRouter;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;
import craft.ome.ocp.app.slat.iisisRouter.proc.OverApplyAction;
import craft.ome.ocp.app.slat.iisisRouter.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
    static final long serialVersionUID = 0L;
    private Processor _processor;
    private OverGenDraw _drawer;
    private OverApplyAction _applyAction;
    private OverRefreshAction _refreshAction;

    public void refreshButtons() {
        _drawer.refreshButtons();
    }

    public void initializeStep(CraftContainer craftContainer,
            SlatContainer slatContainer) {
        // The drawer and both actions share this one processor. The actions are attached before
        // assemble() so that later button clicks can fire them.
        _processor = new Processor(craftContainer.getTL1Session());
        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
        _refreshAction = new OverRefreshAction(_drawer, _processor);
        _drawer.setRefreshAction(_refreshAction);
        _applyAction = new OverApplyAction(_drawer, _processor);
        _drawer.setApplyAction(_applyAction);
        _processor.start();
        _drawer.assemble(this, this, slatContainer.getBackground(),
                slatContainer.getHTMLStyle());
        refreshScreen();
    }

    public void refreshScreen() {
        _drawer.refreshScreen();
    }

    /**
     * Has nothing to close: this step opens no dialogs of its own.
     */
    public void closeDialogs() {
    }
}
