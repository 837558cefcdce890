package craft.ome.ocp.app.slat.reversePort;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.reversePort.draw.OverGenDraw;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableDltDialog;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableEntDialog;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableDltAction;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableEntAction;
import craft.ome.ocp.app.slat.reversePort.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * Step panel for reverse port NAT: wires one processor, the drawer, the refresh action and the
 * add/delete dialog pairs, then assembles the card.
 */
public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0;

	private Processor _processor;
	private OverGenDraw _drawer;
	private OverRefreshAction _refreshAction;

	private OverRevporttableEntDialog overRevporttableEntDialog;
	private OverRevporttableEntAction overRevporttableEntAction;
	private OverRevporttableDltDialog overRevporttableDltDialog;
	private OverRevporttableDltAction overRevporttableDltAction;

	/**
	 * Each call re-adds the card's buttons and also starts a fresh table retrieval through the
	 * drawer.
	 */
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	//Update screen if needed
	@Override
	public void refreshScreen() {
		// The drawer's refreshScreen is empty in GenDraw and OverGenDraw does not override it, so
		// this call does nothing yet.
		_drawer.refreshScreen();
	}

	//step-wide initialize.
	@Override
	public void initializeStep(CraftContainer craftContainer,
			SlatContainer slatContainer) {

		//create processor, drawer, actions and dialogs.
		_processor = new Processor(craftContainer.getTL1Session());
		// The drawer and all actions share this one processor, which is started only after every
		// action exists.
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

		// The refresh action must exist before assemble, which reads its table for column
		// names, and before any refresh is fired.
		_refreshAction = new OverRefreshAction(_drawer, _processor);
		_drawer.setRefreshAction(_refreshAction);

		overRevporttableEntDialog = new OverRevporttableEntDialog(craftContainer,
				slatContainer, _drawer);
		// Each dialog and its action reference each other, so the dialog is built first and the
		// action is attached afterwards.
		overRevporttableEntAction = new OverRevporttableEntAction(
				overRevporttableEntDialog, _processor);
		overRevporttableEntDialog.setAction(overRevporttableEntAction);
		// Setting the dialog on the drawer also calls assembleDialog, so the action must already
		// be attached.
		_drawer.set_OverRevporttableEntDialog(overRevporttableEntDialog);

		overRevporttableDltDialog = new OverRevporttableDltDialog(craftContainer,
				slatContainer, _drawer);
		overRevporttableDltAction = new OverRevporttableDltAction(
				overRevporttableDltDialog, _processor);
		// The delete pair follows the same order as the add pair: the action is attached before
		// the drawer setter runs assembleDialog.
		overRevporttableDltDialog.setAction(overRevporttableDltAction);
		_drawer.set_OverRevporttableDltDialog(overRevporttableDltDialog);

		//startup Processor.
		_processor.start();

		//assemble components
		_drawer.assemble(this, // JPanel: mainpanel.
				this, // Container: for adding to slatContainer.
				slatContainer.getBackground(),
				slatContainer.getHTMLStyle());

		//refresh the screen.
		refreshScreen();
	}

	/**
	 * Nothing is closed here, so the add and delete dialogs stay as they are when the step is
	 * left.
	 */
	@Override
	public void closeDialogs() {
		//may need to close dialogs that are open, at this point.
	}
}
