/*
 * Wires a COLAN provisioning step into the slat framework as a Swing panel. initializeStep builds
 * a Processor over the container's TL1 session and creates the drawer. It creates refresh and
 * apply actions bound to both and hands each back to the drawer, then starts the processor.
 * Finally it lays the form into this panel and refreshes the screen. refreshButtons and
 * refreshScreen only delegate to the drawer, so they need initializeStep to have run first, since
 * the fields start null.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.commissioningTool.colan.draw.OverGenDraw;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main
	extends JPanel
	implements SlatInterface
{

	static final long serialVersionUID = 0;

	private Processor      _processor       = null;

    private OverGenDraw           _drawer        = null;
	private OverApplyAction       _applyAction   = null;
	private OverRefreshAction     _refreshAction = null;

    /**
     * Refresh all the buttons
     */
    @Override
	public void refreshButtons() 	  { _drawer.refreshButtons(); }

    /**
     * Initialize Step
     * Alloc & Init Processor, Drawer, Actions
     * Assemble Step
     */
    @Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
    { _processor = new Processor(craftContainer.getTL1Session());
      _drawer    = new OverGenDraw(craftContainer, slatContainer, _processor);

      _refreshAction = new OverRefreshAction(_drawer, _processor);
      // The drawer must hold the refresh action before any refresh, because refreshButtonClicked
      // fires it directly.
      _drawer.setRefreshAction(_refreshAction);

      _applyAction = new OverApplyAction(_drawer, _processor);
      _drawer.setApplyAction(_applyAction);

      _processor.start();
      // This panel is passed both as the vertical top panel that receives the instruction and
      // field rows, and as the input area.
      _drawer.assemble
        ( this,
          this,
          slatContainer.getBackground(),
          slatContainer.getHTMLStyle()
        );

      refreshScreen();
    }

    /**
	 * Refresh the screen
     */
    @Override
	public void refreshScreen() { _drawer.refreshScreen(); }

	/** Others */
    @Override
	public void closeDialogs() { }

}
