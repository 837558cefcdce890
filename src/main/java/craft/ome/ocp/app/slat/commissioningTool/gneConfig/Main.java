/*
 * Sets up the GNE proxy-ARP configuration step. It builds a processor on the container's TL1
 * session, then the drawer, its refresh action, and the add dialog with that dialog's action, and
 * links each of them back to the drawer. The links are made before the processor starts and before
 * the drawer assembles the panel and refreshes, so the drawer already holds its refresh action and
 * dialog when layout and the first refresh run.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.MembertableEntDialog;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.OverGenDraw;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.MembertableEntAction;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
    static final long serialVersionUID = 0;

    private Processor _processor;
    private OverGenDraw _drawer;

    private OverRefreshAction _refreshAction;

    private MembertableEntDialog membertableEntDialog;

    private MembertableEntAction membertableEntAction;

    public Main() {
    }

    /**
     * Delegates to the drawer, which places this step's buttons and refresh area in the slat
     * container.
     */
    public void refreshButtons() {
        _drawer.refreshButtons();
    }

    public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
        _processor = new Processor(craftContainer.getTL1Session());

        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

        // The refresh action gets both the drawer and the processor, and is registered on the
        // drawer right away.
        _refreshAction = new OverRefreshAction(_drawer, _processor);
        _drawer.setRefreshAction(_refreshAction);
        membertableEntDialog = new MembertableEntDialog(craftContainer, slatContainer, _drawer);

        // The action and the dialog refer to each other: the action is built with the dialog, then
        // set back on it.
        membertableEntAction = new MembertableEntAction(membertableEntDialog, _processor);
        membertableEntDialog.setAction(membertableEntAction);
        _drawer.set_MembertableEntDialog(membertableEntDialog);

        // Started only after all parts are wired, and before assemble and the first screen
        // refresh.
        _processor.start();

        _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
        refreshScreen();

    }

    public void refreshScreen() {
        _drawer.refreshScreen();
    }

    public void closeDialogs() {
    }

}
