/*
 * Builds one OSPF/IS-IS provisioning step as a Swing panel. initializeStep() creates a shared
 * Processor on the container's TL1 session, then a drawer, a refresh action and three
 * dialog/action pairs. Each pair is linked both ways and registered with the drawer. Only then is
 * the processor started and the panel assembled and drawn. The other interface methods pass
 * through to the drawer.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.CrafttableDltDialog;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.CrafttableEntDialog;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverCrafttableEdDialog;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverGenDraw;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.CrafttableDltAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.CrafttableEntAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.OverCrafttableEdAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0L;

	private Processor _processor;
	private OverGenDraw _drawer;
	private OverRefreshAction _refreshAction;
	private CrafttableEntDialog crafttableEntDialog;
	private CrafttableEntAction crafttableEntAction;
	private CrafttableDltDialog crafttableDltDialog;
	private CrafttableDltAction crafttableDltAction;
	private OverCrafttableEdDialog overCrafttableEdDialog;
	private OverCrafttableEdAction overCrafttableEdAction;

	@Override
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
		// A single Processor is shared by the refresh action and all three dialog actions.
		_processor = new Processor(craftContainer.getTL1Session());
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
		_refreshAction = new OverRefreshAction(_drawer, _processor);
		// The drawer and refresh action hold references to each other; the action is built first
		// because its constructor takes the drawer.
		_drawer.setRefreshAction(_refreshAction);
		crafttableEntDialog	= new CrafttableEntDialog(craftContainer, slatContainer, _drawer);
		crafttableEntAction	= new CrafttableEntAction(crafttableEntDialog, _processor);
		// The dialog receives its action only after the action has been built around that dialog,
		// and the drawer is then told of the dialog. The delete and edit pairs below follow the
		// same order.
		crafttableEntDialog.setAction(crafttableEntAction);
		_drawer.set_CrafttableEntDialog(crafttableEntDialog);
		crafttableDltDialog	= new CrafttableDltDialog(craftContainer, slatContainer, _drawer);
		crafttableDltAction	= new CrafttableDltAction(crafttableDltDialog, _processor);
		crafttableDltDialog.setAction(crafttableDltAction);
		_drawer.set_CrafttableDltDialog(crafttableDltDialog);
		overCrafttableEdDialog	= new OverCrafttableEdDialog(craftContainer, slatContainer, _drawer);
		overCrafttableEdAction	= new OverCrafttableEdAction(overCrafttableEdDialog, _processor);
		overCrafttableEdDialog.setAction(overCrafttableEdAction);
		_drawer.set_OverCrafttableEdDialog(overCrafttableEdDialog);
		// The processor is started only after every action bound to it exists. The drawer then
		// lays out its components in this panel using the container's background and HTML style,
		// and refreshScreen() draws the first view.
		_processor.start();
		_drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
		refreshScreen();
	}

	@Override
	public void refreshScreen() {
		_drawer.refreshScreen();
	}

	@Override
	public void closeDialogs() {
	}
}
