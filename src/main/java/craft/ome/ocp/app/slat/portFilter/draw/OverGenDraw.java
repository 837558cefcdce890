/*
 * Drawer for the port filtering step that adds a limit on table size to the validity check.
 * GenDraw runs that check after every refresh, success or failure, and on key releases. When the
 * table holds 100 rows, the Add button is disabled and shows a tooltip.
 */
package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

public class OverGenDraw extends GenDraw {
	public SlatContainer _slatContainer = null;
	private StepCommonOmeOcp _stepCommon = null;

	public OverGenDraw(CraftContainer craftContainer,
			SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_slatContainer = slatContainer;
		_stepCommon = (StepCommonOmeOcp) _slatContainer.getStepCommon();
	}

	@Override
	public boolean isCheckValidityOK() {

		boolean flag;
		flag = true;

		// This reads _porttableEnt_Button directly, so the button must already exist.
		// refreshButtons creates it before the first refresh completes.
		if (portTable_elemList.getRowCount() == 100 ) {
			_porttableEnt_Button.setEnabled(false);
			flag = false;
			_porttableEnt_Button
					.setToolTipText("Maximum number of entries has been reached");
		}

		return flag;

	}
}
