package craft.ome.ocp.app.slat.neConfig;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;
import craft.ome.ocp.app.slat.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neConfig.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * This class is the main entry point for the NE configuration SLAT step
 */
public class Main extends JPanel implements SlatInterface
{
    static final long serialVersionUID = 0L;
//-----------------------------------------------------------------------------
// Data Members
//-----------------------------------------------------------------------------
    private Processor _processor;
    private OverGenDraw _drawer;
    private OverApplyAction _applyAction;
    private OverRefreshAction _refreshAction;

//-----------------------------------------------------------------------------
// Public API
//-----------------------------------------------------------------------------
    /** Called on SLAT button push and during node generation */
    @Override
    public void refreshButtons()
    {
        _drawer.refreshButtons();
    }


    /** Called on SLAT button push and during node generation */
    @Override
    public void initializeStep(CraftContainer craftContainer,SlatContainer slatContainer)
    {
        // The processor uses the craft container's TL1 session; the refresh and apply actions
        // created below both run through it.
        _processor = new Processor(craftContainer.getTL1Session());
        _drawer = new OverGenDraw(craftContainer, slatContainer,_processor);

        // refresh action
        _refreshAction = new OverRefreshAction(_drawer,_processor);
        // Both actions are registered with the drawer before the processor starts and before the
        // panel is assembled, so the drawer can trigger them from its buttons.
        _drawer.setRefreshAction(_refreshAction);

        // apply action
        _applyAction = new OverApplyAction(_drawer, _processor);
        _drawer.setApplyAction(_applyAction);

        _processor.start();

        // The drawer lays out its components into this panel, using the SLAT container's
        // background and HTML style.
        _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());

        // The first refresh runs only after the panel is assembled, so the screen exists when it
        // is filled.
        refreshScreen();
    }

   
    /** Call this from within AWT event thread in dispatch */
    @Override
	public void refreshScreen()
    {
        // Delegates to the drawer; the Javadoc above requires calling this on the AWT event
        // thread.
        _drawer.refreshScreen();
    }

    @Override
	public void closeDialogs()
    {
    }
}
