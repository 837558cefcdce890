/*
 * Adds shelf-type limits on adding COLAN entries to the table drawer. The constructor reads the NE
 * type and type-2 shelf flag once from the TL1 session, and the add dialog reads the same fields
 * to fix its port. The validity check disables the add button, with a tooltip, when both ports
 * exist or a 2-slot NE that is not type-2 already has X.
 */
package craft.ome.ocp.app.slat.colan.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

/**
 * Adds the shelf-type limits on how many COLAN entries may be added.
 */
public class OverGenDraw extends GenDraw {

	private StepCommonOmeOcp _slatComms = null;

	protected String neType = null;
	protected boolean isType_2_Shelf;

	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_slatComms = (StepCommonOmeOcp)slatContainer.getStepCommon();
		// Compared with "2-SLOT" both here and in the add dialog.
		neType = _slatComms.getNEType(craftContainer.getTL1Session());
		isType_2_Shelf = _slatComms.isType2Shelf(craftContainer.getTL1Session());
	}

	@Override
	public boolean isCheckValidityOK() {

		boolean isValid = true;

		// Two rows means both ports, X and A, are taken.
		if (colanTable_elemList.getRowCount() >= 2) {

			_colantableEnt_Button.setEnabled(false);
			_colantableEnt_Button.setToolTipText("Both COLAN entries are already created");
			isValid = false;

		}

		if (colanTable_elemList.getRowCount() >= 1) {

			String usedPort = colanTable_elemList.getValueAt(0, 0).toString();
			// Only the first row is read; the text after its last hyphen is the port, so
			// "COLAN-1-X" gives X.
			usedPort = usedPort.substring(usedPort.lastIndexOf('-') + 1);

			if (neType.equals("2-SLOT") && usedPort.equals("X") && !isType_2_Shelf) {

				_colantableEnt_Button.setEnabled(false);
				_colantableEnt_Button.setToolTipText("Only COLAN X can be provioned for 2-slot NE");
				isValid = false;

			}

		}

		// True only when neither limit applies.
		return isValid;

	}

}
