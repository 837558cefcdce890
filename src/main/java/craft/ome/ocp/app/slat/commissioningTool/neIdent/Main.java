/*
 * Builds the NE identification step screen. initializeStep creates a Processor on the container's
 * TL1 session and a drawer over it, builds refresh and apply actions bound to both, hands each
 * action back to the drawer, starts the processor, lays out this panel and then refreshes the
 * screen.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.draw.OverGenDraw;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {

	static final long serialVersionUID = 0L;
	private Processor _processor;
	private OverGenDraw _drawer;
	private OverApplyAction _applyAction;
	private OverRefreshAction _refreshAction;


	public Main() {
	}

	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
		_processor = new Processor(craftContainer.getTL1Session());
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

		// The drawer fires these actions from its button handlers, so both must be set before
		// assemble builds any button that can be clicked.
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

	public void closeDialogs() { }

}
