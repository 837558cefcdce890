/*
 * Sets up one commissioning step panel. It builds a processor on the container's TL1 session, a
 * drawer, and refresh and apply actions bound to both, then assembles the drawer into this panel
 * and refreshes it. Later calls to refreshButtons and refreshScreen go to the drawer.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.draw.OverGenDraw;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverRefreshAction;

import javax.swing.JPanel;

/*
 *  Panel that sets up the drawer and actions for this step.
 */

public class Main extends JPanel implements SlatInterface {

	static final long serialVersionUID = 0L;

	/* Local Vars */
	private Processor _processor;
	private OverGenDraw _drawer;
	private OverApplyAction _applyAction;
	private OverRefreshAction _refreshAction;

	public Main() {
	}

	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	public void closeDialogs() {
	}

	/**
	 * Must run before refreshButtons or refreshScreen, which use the drawer created here. Each
	 * action is built from the drawer and processor and then registered with the drawer. The
	 * processor starts before the drawer is assembled and before the first screen refresh.
	 */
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
}
