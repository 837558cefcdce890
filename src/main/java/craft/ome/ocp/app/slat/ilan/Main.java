/*
 * Builds the ILAN provisioning step as a Swing panel. initializeStep creates one Processor on the
 * container's TL1 session and shares it with the drawer, the refresh action and the delete, add
 * and edit actions. Each dialog is wired to its action and then handed to the drawer, which
 * assembles it on the spot. The order matters: the refresh action is set on the drawer before
 * assemble, which reads the table's column names from it, and the processor is started before the
 * panel is assembled and the first refresh runs.
 */
package craft.ome.ocp.app.slat.ilan;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ilan.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableDltDialog;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEdDialog;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEntDialog;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableDltAction;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableEdAction;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableEntAction;
import craft.ome.ocp.app.slat.ilan.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0;
	private Processor _processor;
	private OverGenDraw _drawer;
	private OverRefreshAction _refreshAction;
	private OverIlantableDltDialog overIlantableDltDialog;
	private OverIlantableDltAction overIlantableDltAction;
	private OverIlantableEntDialog overIlantableEntDialog;
	private OverIlantableEntAction overIlantableEntAction;
	private OverIlantableEdDialog overIlantableEdDialog;
	private  OverIlantableEdAction overIlantableEdAction;

	/**
	 * Delegates to the drawer, which places the step's buttons and refresh area in the slat
	 * container and then starts a data retrieval.
	 */
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
		_processor = new Processor(craftContainer.getTL1Session());

		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
		_refreshAction = new OverRefreshAction(_drawer, _processor);

		// Must come before assemble and any refresh, because GenDraw dereferences _refreshAction
		// for column names, row AIDs and table data.
		_drawer.setRefreshAction(_refreshAction);

		overIlantableDltDialog = new OverIlantableDltDialog(craftContainer, slatContainer, _drawer);
		overIlantableDltAction = new OverIlantableDltAction(overIlantableDltDialog, _processor);
		// Each dialog gets its action so that its OK button can fire it. The action gets the
		// dialog so that it can report completion back to it.
		overIlantableDltDialog.setAction(overIlantableDltAction);
		_drawer.set_OverIlantableDltDialog(overIlantableDltDialog);

		overIlantableEntDialog = new OverIlantableEntDialog(craftContainer, slatContainer, _drawer);
		overIlantableEntAction = new OverIlantableEntAction(overIlantableEntDialog, _processor);
		overIlantableEntDialog.setAction(overIlantableEntAction);
		_drawer.set_OverIlantableEntDialog(overIlantableEntDialog);
		
		overIlantableEdDialog = new OverIlantableEdDialog(craftContainer, slatContainer, _drawer);
		overIlantableEdAction = new OverIlantableEdAction(overIlantableEdDialog, _processor);
		overIlantableEdDialog.setAction(overIlantableEdAction);
		_drawer.set_OverIlantableEdDialog(overIlantableEdDialog);

		// Started before the first refresh, which fires the refresh action on this processor.
		_processor.start();

		_drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());

		// This reaches GenDraw.refreshScreen, whose body is empty in the shown code.
		refreshScreen();
	}

	public void refreshScreen() {
		_drawer.refreshScreen();
	}

	public void closeDialogs() {
	}

}
