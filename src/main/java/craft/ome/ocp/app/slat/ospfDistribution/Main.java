/*
 * Wires up one step of the OSPF routes-distribution screen. initializeStep builds a Processor on
 * the container's TL1 session, the GenDraw drawer, the refresh action, and an Add and a Delete
 * dialog, each paired with its action. It then starts the processor, lays out this panel through
 * the drawer and refreshes. The order matters: the refresh action is handed to the drawer before
 * assemble, because assemble reads the column names from that action's static table.
 * refreshButtons and refreshScreen only delegate to the drawer.
 */
package craft.ome.ocp.app.slat.ospfDistribution;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ospfDistribution.draw.GenDraw;
import craft.ome.ocp.app.slat.ospfDistribution.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.ospfDistribution.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverStatictableDltAction;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverStatictableEntAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0;
	private Processor _processor;

	private GenDraw _drawer;
	
	private OverRefreshAction _refreshAction;

	@Override
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	@Override
	public void closeDialogs() {
	}
	
	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
		_processor = new Processor(craftContainer.getTL1Session());
		
		_drawer = new GenDraw(craftContainer, slatContainer, _processor);

		_refreshAction = new OverRefreshAction(_drawer, _processor);
		// GenDraw.assemble dereferences _refreshAction to get the table's column names, so this
		// must happen before the assemble call below.
		_drawer.setRefreshAction(_refreshAction);
		
		overStatictableEntDialog = new OverStatictableEntDialog(craftContainer, slatContainer, _drawer);
		overStatictableEntAction = new OverStatictableEntAction(overStatictableEntDialog, _processor);
		// The dialog keeps this action and fires it when OK is clicked, so it is set before the
		// dialog can be shown.
		overStatictableEntDialog.setAction(overStatictableEntAction);
		// The setter also calls assembleDialog, so the dialog's components exist from here on,
		// before any getData call.
		_drawer.set_OverStatictableEntDialog(overStatictableEntDialog);
		overStatictableDltDialog = new OverStatictableDltDialog(craftContainer, slatContainer, _drawer);
		overStatictableDltAction = new OverStatictableDltAction(overStatictableDltDialog, _processor);
		// The Delete dialog's okButton_clicked dereferences this action, so it must be set before
		// the dialog is opened.
		overStatictableDltDialog.setAction(overStatictableDltAction);
		_drawer.set_OverStatictableDltDialog(overStatictableDltDialog);
		// The processor is started before the screen is assembled and refreshed.
		_processor.start();
		_drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
		refreshScreen();
	}

	@Override
	public void refreshScreen() {
		_drawer.refreshScreen();
	}

	private OverStatictableEntDialog overStatictableEntDialog;
	private OverStatictableEntAction overStatictableEntAction;
	private OverStatictableDltDialog overStatictableDltDialog;
	private OverStatictableDltAction overStatictableDltAction;
	
}
