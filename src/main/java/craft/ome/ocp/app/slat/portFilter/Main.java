/*
 * Builds the port filtering step. initializeStep creates a Processor on the TL1 session, then the
 * drawer, the refresh action, and an entry and a delete dialog, each paired with its own action.
 * It starts the processor, assembles the drawer into this panel and refreshes the screen. The
 * order matters: the drawer needs its refresh action and both dialogs before it can assemble or
 * handle a button click. refreshButtons and refreshScreen pass straight through to the drawer.
 */
package craft.ome.ocp.app.slat.portFilter;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.portFilter.draw.OverGenDraw;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableDltDialog;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableEntDialog;
import craft.ome.ocp.app.slat.portFilter.proc.OverPorttableDltAction;
import craft.ome.ocp.app.slat.portFilter.proc.OverPorttableEntAction;
import craft.ome.ocp.app.slat.portFilter.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0;

	private Processor _processor;
	private OverGenDraw _drawer;
	private OverRefreshAction _refreshAction;

	private OverPorttableEntDialog overPorttableEntDialog;
	private OverPorttableEntAction overPorttableEntAction;
	private OverPorttableDltDialog overPorttableDltDialog;
	private OverPorttableDltAction overPorttableDltAction;

	/**
	 * The drawer adds the Add, Delete and Confirm Completion buttons and the refresh area to the
	 * slat container, then fires the first refresh.
	 */
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	//Update screen if needed
	@Override
	public void refreshScreen() {
		// GenDraw's refreshScreen has an empty body, and OverGenDraw does not override it.
		_drawer.refreshScreen();
	}

	//step-wide initialize.
	@Override
	public void initializeStep(CraftContainer craftContainer,
			SlatContainer slatContainer) {

		//create processor, drawer, actions and dialogs.
		_processor = new Processor(craftContainer.getTL1Session());
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

		_refreshAction = new OverRefreshAction(_drawer, _processor);
		// This must come before assemble, which reads the table column names from the refresh
		// action's port table and would fail on a null action.
		_drawer.setRefreshAction(_refreshAction);

		overPorttableEntDialog = new OverPorttableEntDialog(craftContainer,
				slatContainer, _drawer);
		overPorttableEntAction = new OverPorttableEntAction(
				overPorttableEntDialog, _processor);
		overPorttableEntDialog.setAction(overPorttableEntAction);
		// set_OverPorttableEntDialog calls assembleDialog, so the dialog's widgets are built here
		// as well as stored.
		_drawer.set_OverPorttableEntDialog(overPorttableEntDialog);

		overPorttableDltDialog = new OverPorttableDltDialog(craftContainer,
				slatContainer, _drawer);
		overPorttableDltAction = new OverPorttableDltAction(
				overPorttableDltDialog, _processor);
		overPorttableDltDialog.setAction(overPorttableDltAction);
		// The Delete button's handler reads this dialog back from the drawer, so a click before
		// this point would find no dialog.
		_drawer.set_OverPorttableDltDialog(overPorttableDltDialog);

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

	@Override
	public void closeDialogs() {
		//may need to close dialogs that are open, at this point.
	}
}
