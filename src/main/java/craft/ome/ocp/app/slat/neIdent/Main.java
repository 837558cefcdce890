/*
 * Sets up one step screen: initializeStep builds a Processor on the container's TL1 session, then
 * a drawer and refresh and apply actions that share it. Each action is handed back to the drawer.
 * The processor is started before the drawer lays its components into this panel. The other
 * SlatInterface calls are passed on to the drawer.
 */
package craft.ome.ocp.app.slat.neIdent;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;
import craft.ome.ocp.app.slat.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neIdent.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main
    extends JPanel
    implements SlatInterface
{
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
		_processor = new Processor(craftContainer.getTL1Session());
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
		_refreshAction = new OverRefreshAction<>(_drawer, _processor);
    	// The drawer's refresh and apply handlers fire these stored actions, so both must be set
    	// before any button can be clicked.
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
