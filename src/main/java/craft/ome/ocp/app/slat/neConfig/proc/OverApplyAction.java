package craft.ome.ocp.app.slat.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;

/**
 * Apply rules of the 'NE Configuration' step: the shelf and shelf IP commands are addressed to the
 * shelf on the screen, and the drawer gets its Confirm Completion action.
 */
public class OverApplyAction extends ApplyAction {

	public OverApplyAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer = drawer;
		// The drawer's Confirm Completion button fires this action, so it is installed here,
		// before the screen can use it.
		_drawer.setConfirmAction(new ConfirmAction(drawer, processor));
	}

	/**
	 * The new shelf is named by the shelf number field, e.g. "SHELF-2".
	 */
	@Override
	protected void prep_ENT_SHELF() {
		super.prep_ENT_SHELF();
		// The AID is replaced only when doRefresh is set; otherwise the AID from the base class
		// stands.
		if (doRefresh)
			cmd_ENT_SHELF.sendData[1] = "SHELF-" + _drawer.get_edt_SHELF();
	}

	@Override
	protected void prep_ED_SHELF() {
		super.prep_ED_SHELF();
		if (doRefresh)
			cmd_ED_SHELF.sendData[1] = "SHELF-" + _drawer.get_edt_SHELF();
	}

	/**
	 * The shelf IP address is the IP entry of the shelf itself; without the AID the edit would
	 * reach every IP entry of the NE.
	 */
	@Override
	protected void prep_ED_IP() {
		super.prep_ED_IP();
		if (doRefresh)
			cmd_ED_IP.sendData[1] = "SHELF-" + _drawer.get_edt_SHELF();
	}
}
