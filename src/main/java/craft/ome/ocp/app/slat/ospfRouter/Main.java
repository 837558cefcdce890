/*
 * Builds the OSPF router provisioning step as a Swing panel. initializeStep creates a processor on
 * the container's TL1 session and a drawer, then creates the refresh and apply actions and hands
 * both to the drawer. It starts the processor, lays the drawer's widgets into this panel and
 * refreshes. The other methods delegate to the drawer.
 */
package craft.ome.ocp.app.slat.ospfRouter;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * Purpose:     The OSPF Router Provisioning Step
 */

public class Main extends JPanel implements SlatInterface {
  static final long serialVersionUID = 0;

  private Processor        _processor;

  private OverGenDraw       _drawer;
  private OverApplyAction   _applyAction;
  private OverRefreshAction _refreshAction;

  public void refreshButtons() {
    _drawer.refreshButtons();
  }

  public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
    _processor = new Processor(craftContainer.getTL1Session());
    _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

    // Both actions are attached before the drawer is assembled or refreshed, because the drawer's
    // button handlers fire them.
    _refreshAction = new OverRefreshAction(_drawer, _processor);
    _drawer.setRefreshAction(_refreshAction);

    _applyAction = new OverApplyAction(_drawer, _processor);
    _drawer.setApplyAction(_applyAction);

    _processor.start();
    _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());

    refreshScreen();
  }

  public void closeDialogs() {}

  public void refreshScreen() {
    _drawer.refreshScreen();
  }
}
