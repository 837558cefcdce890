/*
 * Sets up one SLAT step panel. initializeStep builds a Processor on the container's TL1 session
 * and a GenDraw drawer. It also builds a refresh action and two dialog/action pairs, the
 * StatictableEnt and StatictableDlt ones, and registers each with the drawer. It then starts the
 * processor, assembles the drawer's graphics with this panel as window and action target, and
 * refreshes the screen. refreshButtons and refreshScreen only forward to the drawer, so
 * initializeStep must run first or _drawer is still null.
 */
package craft.ome.ocp.app.slat.iisisDistribution;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.iisisDistribution.draw.GenDraw;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableDltAction;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableEntAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface
{
	/** Serial version UID (silences a compiler warning) */
	static final long serialVersionUID = 0;

	private Processor _processor;
	private GenDraw _drawer;
	private OverRefreshAction _refreshAction;

	private OverStatictableEntDialog overStatictableEntDialog;
	private OverStatictableEntAction overStatictableEntAction;

	private OverStatictableDltDialog overStatictableDltDialog;
	private OverStatictableDltAction overStatictableDltAction;

	public void refreshButtons()
	{
		_drawer.refreshButtons();
	}

	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
	{
		// Every action below gets this same Processor, so all their TL1 commands go through one
		// session.
		_processor = new Processor(craftContainer.getTL1Session());
		_drawer = new GenDraw(craftContainer, slatContainer, _processor);

		_refreshAction = new OverRefreshAction(_drawer, _processor);
		_drawer.setRefreshAction(_refreshAction);

		// Each dialog is built before its action, because the action's constructor takes the
		// dialog; setAction then links the dialog back to its action.
		overStatictableEntDialog = new OverStatictableEntDialog(craftContainer, slatContainer, _drawer);
		overStatictableEntAction = new OverStatictableEntAction(overStatictableEntDialog, _processor);
		overStatictableEntDialog.setAction(overStatictableEntAction);
		_drawer.set_OverStatictableEntDialog(overStatictableEntDialog);
		
		overStatictableDltDialog = new OverStatictableDltDialog(craftContainer, slatContainer, _drawer);
		overStatictableDltAction = new OverStatictableDltAction(overStatictableDltDialog, _processor);
		overStatictableDltDialog.setAction(overStatictableDltAction);
		_drawer.set_OverStatictableDltDialog(overStatictableDltDialog);

		// start the processor - - - - - - - - - -
		_processor.start();

		// assemble the graphics for this step - - - - - - - - - -
		_drawer.assemble(this /* component window */, this /*
															 * target of various
															 * actions
															 */, slatContainer.getBackground()/*
																 * color
																 */, slatContainer.getHTMLStyle()/*
															 * attributes
															 */);

		// perform a "refresh" of the screen - - - - - - - - - -
		refreshScreen();
	}

	/**
	 * Called at the end of initializeStep to fill the screen once the graphics are assembled.
	 */
	public void refreshScreen()
	{
		_drawer.refreshScreen();
	}

	public void closeDialogs()
	{
	}
}
