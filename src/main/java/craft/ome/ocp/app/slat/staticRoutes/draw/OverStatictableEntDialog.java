package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableEdAction;

/***
 * The Statictable entry dialog. This prompts the user for the parameters of
 * a new static route. It also creates the edit dialog, which Main does not build.
 *
 */
public class OverStatictableEntDialog extends StatictableEntDialog {

	private OverStatictableEdDialog statictableEdDialog;
	private OverStatictableEdAction statictableEdAction;

	/***
	 * Creates the dialog on the given container
	 * @param aContainer the container to put the dialog on
	 * @param slatContainer the slat container
	 * @param drawer the drawer holding the static route table
	 */
	public OverStatictableEntDialog(CraftContainer aContainer, SlatContainer slatContainer, OverGenDraw drawer) {

		super(aContainer, slatContainer, drawer);

		// The edit dialog shares this container and drawer and is registered on the drawer, so the
		// drawer's Edit button can open it for the selected row.
		statictableEdDialog = new OverStatictableEdDialog(aContainer, slatContainer, drawer);
		// The edit action sends through the same drawer's _processor as the add dialog.
		statictableEdAction = new OverStatictableEdAction(statictableEdDialog, drawer._processor);

		// setAction must come before the edit dialog's OK can be used, since the action is fired
		// without a check.
		statictableEdDialog.setAction(statictableEdAction);
		_drawer.set_StatictableEdDialog(statictableEdDialog);
	}

	/**
	 * Clears the fields for a new entry and drops the table selection, so the dialog never shows a
	 * selected row's values.
	 */
	public void getData() {
		// These setText calls need assembleDialog to have built the fields. The aid and carrier
		// are not reset.
		ipaddr_component.setText(Utils.s(""));
		netmask_component.setText(Utils.s(""));
		nexthop_component.setText(Utils.s(""));
		circuit_component.setText(Utils.s(""));

		//cost and description
		cost_component.setText(Utils.s(""));
		description_component.setText(Utils.s(""));

		_drawer.getElementList().selectNone();
		// With the mandatory fields now empty, this check leaves OK disabled.
		isCheckValidityOK();
	}
}
