/*
 * Delete dialog in which every field is read-only, so the user confirms the selected entry instead
 * of editing it. getData copies cells 0, 1 and 4 of the selected row into the IP address, subnet
 * mask and distribution-list fields. It also records these as the _edt_ baselines, so the
 * get_changed_ getters return null while the values are unchanged. The aid is taken from the Add
 * dialog's aid field. assembleDialog orders the fields as aid, IP address, subnet mask,
 * distribution list, unlike the base class.
 */
package craft.ome.ocp.app.slat.ospfDistribution.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_OSPF_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ospfDistribution.proc.StatictableDltAction;

import java.util.ArrayList;

public class OverStatictableDltDialog extends StatictableDltDialog {
	
	protected GenDraw _drawer;
	private StatictableDltAction statictableDltAction;
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public OverStatictableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	public void add_ipaddr_toDialog() {
		super.add_ipaddr_toDialog();
		// Disabled after the parent creates it, so the value can only come from getData.
		this.ipaddr_component.setEnabled(false);
	}
	
	public void add_netmask_toDialog() {
		super.add_netmask_toDialog();
		this.netmask_component.setEnabled(false);
	}
	
	public void add_leaklistid_toDialog() {
		// The combo's choices come from parameter 2 of the delete command's input definition; the
		// label differs from the base class's "Leak List ID".
		this.leaklistid_component = new Tl1EnumComboBox( ( (EnumParam) DLT_OSPF_RDENTRY.cmdInput.parms[2]).enumerate);
		add_toDialog("Distribution List", true, null, this.leaklistid_component.getComboBox());
		this.leaklistid_component.setEnabled(false);
	}
	
	public void getData() {
		ElementList elementList = _drawer.staticTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection is treated like no selection. For example, a selection of [3] gives
		// rowIndex 3, while [] gives -1, and the fields are then filled from null through Utils.s.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0);

		String initString;
		
		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 0;
			// Column 0 of the table holds the IP address.
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_ipaddr = initString;
		if (this.ipaddr_component != null) {
			this.ipaddr_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 1;
			// Column 1 holds the subnet mask.
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_netmask = initString;
		if (this.netmask_component != null) {
			this.netmask_component.setText(Utils.s(initString));
		}
		
		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 2;
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		
		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 3;
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}

		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 4;
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		// Column 4 holds the distribution list; it becomes both the baseline and the combo's shown
		// choice.
		_edt_leaklistid = initString;
		if (this.leaklistid_component != null) {
			Utils.setComboBox(this.leaklistid_component, initString, 2);
		}
		
		initString = null;
		if (rowIndex >= 0) {
			final int columnIndex = 5;
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}

		if (rowIndex >= 0) {
			// The aid is copied from the Add dialog's aid field, not from the table row, and only
			// when a row is selected. This needs the Add dialog to be assembled already.
			_aid_component.setText(_drawer.get_OverStatictableEntDialog().get_aid_String());
		}

		// Revalidates with the loaded values, so the OK button's enabled state and tooltip match
		// the current fields.
		isCheckValidityOK();
	} 
	
	/**
	 * The call order sets the field order on screen. _defaultInnerPanel must be added before
	 * assembleMainPanel builds the dialog.
	 */
	public void assembleDialog() {
		genericInit();
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_netmask_toDialog();
		add_leaklistid_toDialog();
		_innerPanels.add(_defaultInnerPanel); 
		assembleMainPanel(); 
		isCheckValidityOK(); 
	}

}
