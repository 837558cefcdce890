/*
 * Builds a Swing panel step for viewing and editing an OSPFv3 router ID over the container's TL1
 * session. initializeStep must run before refreshButtons or refreshScreen, because both only
 * delegate to the drawer it creates. It wires refresh and apply actions into the drawer, starts
 * the processor, lets the drawer lay out its widgets in this panel, then refreshes.
 */
package craft.ome.ocp.app.slat.ospfv3Router;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {

  static final long serialVersionUID = 0;

  private Processor _processor;
  private OverGenDraw _drawer;
  private OverApplyAction _applyAction;
  private OverRefreshAction _refreshAction;

  public void refreshButtons() {
    _drawer.refreshButtons();
  }

  public void initializeStep(CraftContainer container, SlatContainer slator) {
    _processor = new Processor(container.getTL1Session());
    _drawer = new OverGenDraw(container, slator, _processor);

    // Init refresh Action
    _refreshAction = new OverRefreshAction(_drawer, _processor);
    // The drawer must hold both actions before assemble or any click, since its button handlers
    // call fire() on them.
    _drawer.setRefreshAction(_refreshAction);
    
    _applyAction = new OverApplyAction(_drawer, _processor);
    _drawer.setApplyAction(_applyAction);

    _processor.start();

    _drawer.assemble(this, this, slator.getBackground(),
        slator.getHTMLStyle());
    refreshScreen();
  }

  @Override
  public void refreshScreen() {
    _drawer.refreshScreen();
  }

  public void closeDialogs() {

  }
}
