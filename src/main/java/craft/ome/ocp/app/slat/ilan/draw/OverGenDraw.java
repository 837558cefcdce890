/*
 * Specialises the ILAN drawer using shelf facts read once at construction from the step-common
 * helper: the NE type string, a type-2 shelf flag and an HD shelf flag. Its validity check
 * disables Add when the table has reached its entry limit, or when the first row's port suffix is
 * OUT on a "2-SLOT" NE that is not a type-2 shelf. Selecting a row always enables Delete, while
 * Edit is disabled for rows that use MD5 authentication.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;

public class OverGenDraw extends GenDraw {

	protected String neType= null;
	private StepCommonOmeOcp _slatComms = null;
	protected boolean isType_2_Shelf;
	protected boolean isTSeries;
	
	public  OverGenDraw (CraftContainer craftContainer, SlatContainer slatContainer,Processor processor) {
		super(craftContainer,slatContainer,processor);
		
		// The step-common object must be a StepCommonOmeOcp, otherwise this cast throws
		// ClassCastException.
		_slatComms = (StepCommonOmeOcp) _slatContainer.getStepCommon();
		neType =  _slatComms.getNEType(craftContainer.getTL1Session());
		isType_2_Shelf = _slatComms.isType2Shelf(craftContainer.getTL1Session());
		isTSeries = _slatComms.isHDShelf(craftContainer.getTL1Session());
	}
	
	@Override
	public boolean isCheckValidityOK() {
		boolean isValid = true;
		
		// The limit is 2 rows unless isTSeries, which raises it to 6. For example, a non-HD shelf
		// with 2 rows gets Add disabled and the check returns false.
		if(ilanTable_elemList.getRowCount()>=2 && !isTSeries) {
			_ilantableEnt_Button.setEnabled(false);
			_ilantableEnt_Button.setToolTipText("Both ILAN entries are already created");
			isValid = false;
		}
		else if(isTSeries && ilanTable_elemList.getRowCount()>=6) {
			_ilantableEnt_Button.setEnabled(false);
			_ilantableEnt_Button.setToolTipText("All ILAN entries are already created");
			isValid = false;
		}
		if(ilanTable_elemList.getRowCount()>=1) {
			// The port is the text after the last '-' in column 0 of the first row, so
			// "ILAN-1-OUT" gives "OUT". A value without '-' is kept whole, because lastIndexOf
			// returns -1 and the substring starts at 0.
			String usedPort = ilanTable_elemList.getValueAt(0, 0).toString();
			usedPort = usedPort.substring(usedPort.lastIndexOf('-') + 1);
			if( neType.equals("2-SLOT") && usedPort.equals("OUT") && !isType_2_Shelf) {
				_ilantableEnt_Button.setEnabled(false);
				_ilantableEnt_Button.setToolTipText("Only ILAN-OUT can be provioned for 2-slot NE");
				isValid = false;
			}
		}
			
		return isValid;
	}

	/**
	 * Delete is enabled for any selection, while Edit is enabled only when the selected row does
	 * not use MD5.
	 */
	public void processTableSelection() {
		_ilantableDlt_Button.setEnabled(true);
		_ilantableDlt_Button.setToolTipText(null);

		if (get_authType_From_ilanTable_at_index()) {
			_ilantableEd_Button.setEnabled(false);
			_ilantableEd_Button.setToolTipText("Editing ILAN with MD5 Authentication not Supported ");
		} else {
			_ilantableEd_Button.setEnabled(true);
			_ilantableEd_Button.setToolTipText(null);
		}
	}

	// true when the selected row uses MD5 authentication
	public boolean get_authType_From_ilanTable_at_index() {

		ArrayList<Integer> selectedRowIndecies = ilanTable_elemList.getSelectedRowIndicies();
		String initString = null;
		if (selectedRowIndecies != null) {
			if (selectedRowIndecies.size() < 1) {
				selectedRowIndecies = null;
			}
		}

		// Only the first selected row is checked. With no selection the method returns false.
		int rowIndex = ((selectedRowIndecies == null) ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			// Column 14 must hold the authentication type; the match is case-insensitive.
			int columnIndex = 14; // authentication type column
			Object initObject = ilanTable_elemList.getValueAt(rowIndex, columnIndex);
			initString = ((initObject == null) ? null : initObject.toString());
		}
		return (initString != null && initString.equalsIgnoreCase("MD5"));
	}
		
}
