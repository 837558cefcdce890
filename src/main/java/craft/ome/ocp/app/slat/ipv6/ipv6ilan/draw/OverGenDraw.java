/*
 * Decides, for the ILAN table drawer, when the Enter button may be used, and enables Edit and
 * Delete once a row is selected. The constructor reads the NE type and two shelf flags once from
 * the TL1 session through the step-common object. isCheckValidityOK then weighs those values
 * against the table's row count and its first AID. The public column constants index rows of
 * ilanTable_elemList and are read by the edit and delete dialogs through their drawer reference.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

public class OverGenDraw extends GenDraw {

	protected String neType = null;
	private StepCommonOmeOcp _slatComms = null;
	protected boolean isType_2_Shelf;
	protected boolean isTSeries;

	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);

		// The step common must be a StepCommonOmeOcp, or construction fails with a
		// ClassCastException; the three values below are fetched once here and are not refreshed
		// later.
		_slatComms = (StepCommonOmeOcp) _slatContainer.getStepCommon();

		neType = _slatComms.getNEType(craftContainer.getTL1Session());

		isType_2_Shelf = _slatComms.isType2Shelf(craftContainer.getTL1Session());
		isTSeries = _slatComms.isHDShelf(craftContainer.getTL1Session());
	}

	public final int AID = 0;
	public final int INSTANCEID = 1;
	public final int IP_ADDRESS = 2;
	public final int PREFIX = 3;
	public final int PORT_ENABLED = 4;

	public final int ROUTING_PROTOCOL = 5;
	public final int OSPFV3ID = 6;
	public final int NETAREA = 7;
	public final int COST = 8;
	public final int DEADINVL = 9; // OSPF dead interval
	public final int HELLOINVL = 10; // OSPF hello interval
	public final int RETRANSINVL = 11; // OSPF retransmission interval;
	public final int TRANSDELAY = 12;// OSPF transmission delay
	public final int PRIORITY = 13;
	public final int PASSIVE = 14;
	public final int PRIMARYAREA = 15;

	@Override
	public boolean isCheckValidityOK() {

		// no more entries once the maximum number of ILAN rows exists
		boolean isValid = true;
		// Enter stays allowed below two rows, or below six rows on an HD shelf: with three rows an
		// HD shelf passes through the second test, while any other shelf is blocked.
		if (!((ilanTable_elemList.getRowCount() < 2) || (isTSeries && ilanTable_elemList.getRowCount() < 6))) {
			_ilantableEnt_Button.setEnabled(false);
			if (isTSeries) {
				_ilantableEnt_Button.setToolTipText("All ILAN entries are already created");
			} else {
				_ilantableEnt_Button.setToolTipText("Both ILAN entries are already created");
			}
			isValid = false;
		}

		// on a 2-slot NE that is not a type-2 shelf, no further entry once OUT exists
		if (ilanTable_elemList.getRowCount() >= 1) {
			// Only the first row's AID is checked; the text after its last hyphen is kept, so an
			// AID ending in -OUT yields OUT, and an AID with no hyphen is kept whole.
			String usedPort = ilanTable_elemList.getValueAt(0, AID).toString();

			usedPort = usedPort.substring(usedPort.lastIndexOf('-') + 1);
			if (neType.equals("2-SLOT") && usedPort.equals("OUT")) {
				if (!isType_2_Shelf) {
					_ilantableEnt_Button.setEnabled(false);
					_ilantableEnt_Button.setToolTipText("Only ILAN-OUT can be provioned for 2-slot NE");
					isValid = false;
				}
			}
		}
		return isValid;
	}

	@Override
	public void processTableSelection() {
		_ilantableDlt_Button.setEnabled(true);
		_ilantableDlt_Button.setToolTipText(null);
		_ilantableEd_Button.setEnabled(true);
		_ilantableEd_Button.setToolTipText(null);
	}

}
