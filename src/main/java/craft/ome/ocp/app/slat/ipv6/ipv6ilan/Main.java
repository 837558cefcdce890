/*
 * Sets up an ILAN step panel. It builds a processor on the container's TL1 session, a drawer, a
 * refresh action and three dialog and action pairs for delete, enter and edit, all linked to each
 * other and to the drawer. It then starts the processor, assembles the panel and draws it. Later
 * screen and button refreshes go straight to the drawer.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableDltDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEdDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEntDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableDltAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEdAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface {
	static final long serialVersionUID = 0;

	private Processor _processor;
	//	0.
	private OverGenDraw _drawer;
	//	1.
	private OverRefreshAction _refreshAction;
	//	1.1
	private OverIlantableDltDialog overIlantableDltDialog;
	private OverIlantableDltAction overIlantableDltAction;
	//	1.2
	private OverIlantableEntDialog overIlantableEntDialog;
	private OverIlantableEntAction overIlantableEntAction;
	//	1.3
	private OverIlantableEdDialog overIlantableEdDialog;
	private OverIlantableEdAction overIlantableEdAction;

	@Override
	public void refreshButtons() {
		_drawer.refreshButtons();
	}

	@Override
	public void initializeStep(CraftContainer craftContainer,
			SlatContainer slatContainer) {
		// A new processor is made on each initialization, and every action below shares it, so it
		// must exist before any of them.
		_processor = new Processor(craftContainer.getTL1Session());
		//	0.
		_drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
		//	1.
		_refreshAction = new OverRefreshAction(_drawer, _processor);
		// The link runs both ways: the action gets the drawer through its constructor, and the
		// drawer gets the action through this setter.
		_drawer.setRefreshAction(_refreshAction);

		//	1.1
		overIlantableDltDialog = new OverIlantableDltDialog(craftContainer, slatContainer, _drawer);
		// Each dialog is built before its action because the action takes the dialog; setAction
		// then closes the loop before the drawer receives the dialog.
		overIlantableDltAction = new OverIlantableDltAction(overIlantableDltDialog, _processor);
		overIlantableDltDialog.setAction(overIlantableDltAction);
		_drawer.set_OverIlantableDltDialog(overIlantableDltDialog);
		//	1.2
		overIlantableEntDialog = new OverIlantableEntDialog(craftContainer, slatContainer, _drawer);
		overIlantableEntAction = new OverIlantableEntAction(overIlantableEntDialog, _processor);
		overIlantableEntDialog.setAction(overIlantableEntAction);
		_drawer.set_OverIlantableEntDialog(overIlantableEntDialog);
		//	1.3
		overIlantableEdDialog = new OverIlantableEdDialog(craftContainer, slatContainer, _drawer);
		overIlantableEdAction = new OverIlantableEdAction(overIlantableEdDialog, _processor);
		overIlantableEdDialog.setAction(overIlantableEdAction);
		_drawer.set_OverIlantableEdDialog(overIlantableEdDialog);

		// The processor is started, and the panel assembled and refreshed, only after every action
		// and dialog has been linked.
		_processor.start();
		_drawer.assemble(this, this, slatContainer.getBackground(),
				slatContainer.getHTMLStyle());
		refreshScreen();
	}

	@Override
	public void refreshScreen() {
		_drawer.refreshScreen();
	}

	@Override
	public void closeDialogs() {}
}
