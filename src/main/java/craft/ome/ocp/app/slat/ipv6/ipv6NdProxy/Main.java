/*
 * Builds and wires the ND proxy provisioning step. initializeStep creates one Processor on the
 * container's TL1 session and shares it with the drawer, the refresh action and the add and edit
 * actions. It links each action to its dialog and each dialog to the drawer, starts the processor,
 * lays out the panel, and then refreshes it. The order matters: the drawer reads its table column
 * names from the refresh action during assemble. refreshButtons and refreshScreen pass straight to
 * the drawer, so they need initializeStep to have run first.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEdDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverNdproxyEntDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverNdproxyEdAction;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverNdproxyEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {

	static final long serialVersionUID = 0L;
	private Processor _processor;
	private OverGenDraw _drawer;

	private OverRefreshAction 		_refreshAction;

	private OverNdproxyEntDialog 	overNdproxyEntDialog;
	private OverNdproxyEntAction 	overNdproxyEntAction;
	private OverNdproxyEdDialog 	overNdproxyEdDialog;
	private OverNdproxyEdAction 	overNdproxyEdAction;

	public Main() {
	}

	@Override
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer) {
		_processor = new Processor(craftContainer.getTL1Session());

		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

		_refreshAction = new OverRefreshAction(_drawer, _processor);
		// Must come before assemble below, because assemble asks this refresh action for the
		// table's column names.
		_drawer.setRefreshAction(_refreshAction);

		overNdproxyEntDialog = new OverNdproxyEntDialog(craftContainer, slatContainer, _drawer);
		overNdproxyEntAction = new OverNdproxyEntAction(overNdproxyEntDialog, _processor);
		// The action is attached before set_OverNdproxyEntDialog, which assembles the dialog at
		// once.
		overNdproxyEntDialog.setAction(overNdproxyEntAction);
        _drawer.set_OverNdproxyEntDialog(overNdproxyEntDialog);

		overNdproxyEdDialog = new OverNdproxyEdDialog(craftContainer, slatContainer, _drawer);
		overNdproxyEdAction = new OverNdproxyEdAction(overNdproxyEdDialog, _processor);
		overNdproxyEdDialog.setAction(overNdproxyEdAction);
        _drawer.set_OverNdproxyEdDialog(overNdproxyEdDialog);

		// Started only after every action holding this processor has been created.
		_processor.start();

		// This panel is passed both as the content pane and as the container.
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
