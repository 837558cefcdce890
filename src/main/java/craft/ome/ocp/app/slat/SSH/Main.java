/*
 * Hosts the SSH and HTTP server provisioning step as a Swing panel that hands its work to a
 * drawer. initializeStep builds a Processor on the container's TL1 session, a drawer, and refresh
 * and apply actions, and gives each action to the drawer. It then starts the processor, lays the
 * drawer's form into this panel and refreshes it.
 */
package craft.ome.ocp.app.slat.SSH;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;
import craft.ome.ocp.app.slat.SSH.proc.OverApplyAction;
import craft.ome.ocp.app.slat.SSH.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	
	static final long serialVersionUID = 0L;
	
	private Processor _processor;
	private OverGenDraw _drawer;
	private OverApplyAction _applyAction;
	private OverRefreshAction _refreshAction;
	
  public Main() {
    super();
  }
  
  /**
   * Depends on initializeStep having run, since _drawer is null until then.
   */
  public void refreshButtons() {
     _drawer.refreshButtons();
  }
  
  public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
    _processor = new Processor(craftContainer.getTL1Session());
    _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
    _refreshAction = new OverRefreshAction(_drawer, _processor);
    _drawer.setRefreshAction(_refreshAction);
    _applyAction = new OverApplyAction(_drawer, _processor);
    _drawer.setApplyAction(_applyAction);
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
