package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

/**
 * Delete dialog: its fields are filled from the selected table row and are read-only; the entry
 * is named by its protocol and DCN port.
 */
public class OverRevporttableDltDialog extends RevporttableDltDialog {
	/**
	 * Columns of the rows as OverRefreshAction fills them.
	 */
	public final int AID = 0;
	/**
	 * The column indices are not in field order: protocol is column 5 and DCN port is column 1, so
	 * reordering the table's columns breaks these lookups.
	 */
	public final int PROTOCOL = 5;
	public final int DCN_PORT = 1;
	public String protocol = null;
	public String dcnport = null;

	public OverRevporttableDltDialog(CraftContainer craftContainer,
			SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
	}

	@Override
	public void assembleDialog() {

		genericInit();

		add_aid_toDialog();
		add_proto_toDialog();
		add_dcnport_toDialog();

		// Protocol and DCN port are shown for reference only; the values sent come from the row
		// fields set in getData.
		proto_component.setEnabled(false);
		dcnport_component.setEnabled(false);

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	@Override
	public String get_changed_proto() {
		// The protocol of the last loaded row, or null if no row has been loaded.
		return protocol;
	}

	@Override
	public String get_changed_dcnport() {
		// Returns the port of the last loaded row, not the text of the field.
		return dcnport;
	}

	@Override
	public void getData() {
		ElementList elementList = _drawer.revportTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList
				.getSelectedRowIndicies();
		// An empty selection is treated the same as no selection.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies
				.get(0).intValue());
		// With no selected row the fields and the stored protocol and port keep their earlier
		// values.
		if (rowIndex >= 0) {
			_aid_component.setText(elementList.getValueAt(rowIndex, AID).toString());
			protocol = elementList.getValueAt(rowIndex, PROTOCOL).toString();
			Utils.setComboBox(proto_component, protocol, 2);
			dcnport = elementList.getValueAt(rowIndex, DCN_PORT).toString();
			dcnport_component.setText(dcnport);
		}

		isCheckValidityOK();
		return;
	}

}
