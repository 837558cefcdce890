/*
 * Hosts the IPv6 Shelf IP step as a Swing panel that hands drawing and button handling to an
 * OverGenDraw drawer. initializeStep builds a Processor on the craft container's TL1 session and
 * creates the drawer and both actions with that one processor. It then registers the actions on
 * the drawer, starts the processor, assembles the panel and refreshes the screen. refreshButtons
 * and refreshScreen only forward to the drawer.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * This is the main class of the Slat
 */

public class Main extends JPanel implements SlatInterface
{
    /**
     * Panel that hosts the IPv6 Shelf IP step and delegates all drawing to OverGenDraw.
     */
    static final long serialVersionUID = 0L;

    private Processor   _processor;
    private OverGenDraw _drawer;
    private OverApplyAction   _applyAction;
    private OverRefreshAction _refreshAction;

    @Override
    public void refreshButtons()
    {
        _drawer.refreshButtons();
    }

    @Override
    public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
    {
        _processor = new Processor(craftContainer.getTL1Session());
        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
        
        // Both actions share the drawer and processor, and each is registered on the drawer before
        // assemble and refreshScreen run.
        _refreshAction = new OverRefreshAction(_drawer, _processor);
        _drawer.setRefreshAction(_refreshAction);

        _applyAction = new OverApplyAction(_drawer, _processor);
        _drawer.setApplyAction(_applyAction);

        _processor.start();
        _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
        refreshScreen();
    }

    @Override
    public void refreshScreen()
    {
        _drawer.refreshScreen();
    }

    @Override
    public void closeDialogs()
    {
    }
}
