/*
 * Dialog that confirms deletion of one port filter row. getData copies the AID, action, location,
 * protocol and destination start port from the first selected row of the drawer's table. The
 * action, location, protocol and port widgets are disabled. get_changed_action,
 * get_changed_location and get_changed_proto return the values taken from the row, not from the
 * widgets. On HD shelves the location list offers only INGRESS.
 */
package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IPFILTER;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class OverPorttableDltDialog extends PorttableDltDialog {
	/**
	 * These match the column indexes that getData reads by literal number: 1 action, 2 location, 3
	 * protocol and 4 destination start port. Column 0 holds the AID.
	 */
	public final int ACTION = 1;
	public final int LOCATION = 2;
	public final int PORTOCOL = 3;
	public final int DEST_START_PORT = 4;
	public final int DEST_END_PORT = 5;
	/**
	 * getData sets these from the selected row. They stay null until a row has been read.
	 */
	public String protocol = null;
	public String location = null;
	public String action = null;

	JComboBox location_component = null;

	private boolean isHD_Shelf = false;
	private SlatContainer _slatContainer = null;
	private StepCommonOmeOcp _slatComms = null;

	public OverPorttableDltDialog(CraftContainer craftContainer,
			SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		_slatContainer=slatContainer;
		_slatComms=(StepCommonOmeOcp) _slatContainer.getStepCommon();
		// The shelf type is read once here, and add_location_toDialog uses it later through
		// assembleDialog.
		isHD_Shelf=_slatComms.isHDShelf(craftContainer.getTL1Session());
	}

	public void add_proto_toDialog() {
		// The protocol choices come from the enumeration of parameter index 2 of the DLT_IPFILTER
		// command input.
		proto_component = new Tl1EnumComboBox(
				((EnumParam) (DLT_IPFILTER.cmdInput.parms[2])).enumerate);
		add_toDialog("Protocol", false, null, proto_component.getComboBox());
		proto_component.setEnabled(false);
	}

	@Override
	public void assembleDialog() {

		genericInit();

		add_aid_toDialog();
		add_action_toDialog();
		add_location_toDialog();
		add_proto_toDialog();
		add_deststartport_toDialog();

		// These values come from the selected row and must not be edited, so both combo boxes are
		// disabled.
		action_component.setEnabled(false);
		location_component.setEnabled(false);

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	@Override
	public String get_changed_proto() {
		// The value comes from the row read by getData. The protocol combo box's selection is
		// never consulted.
		String result = null;
		if (protocol != null)
			result = protocol;
		return result;
	}

	@Override
	public String get_changed_location() {

		String result = null;
		if (location != null)
			result = location;
		return result;
	}

	@Override
	public String get_changed_action() {

		String result = null;
		if (action != null)
			result = action;
		return result;
	}

	public void add_location_toDialog() {
		String[] location_Values = { "REMFORWARDOUT", "INGRESS" };
		location_component = new JComboBox(location_Values);
		if(isHD_Shelf){
			// Removing REMFORWARDOUT on HD shelves leaves INGRESS as the only choice.
			location_component.removeItem("REMFORWARDOUT");
		}
		add_toDialog("Location", true, null, location_component);
	}

	@Override
	public void add_deststartport_toDialog() {
		deststartport_component = new JTextField("", 20);
		add_toDialog("Destination Start Port", true, keyListener,
				deststartport_component);
		deststartport_component.setEnabled(false);
	}

	public void getData() {
		ElementList elementList = _drawer.portTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList
				.getSelectedRowIndicies();
		// An empty selection is treated like a null one. With rowIndex at -1, no field is set, and
		// values from any earlier call remain.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		// Only the first selected row is used. For example, a selection of [3, 5] reads row 3.
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies
				.get(0).intValue());
		if (rowIndex >= 0) {
			// set AID
			_aid_component.setText(elementList.getValueAt(rowIndex, 0)
					.toString());
			protocol = elementList.getValueAt(rowIndex, 3).toString();
			deststartport_component.setText(elementList.getValueAt(rowIndex, 4)
					.toString());
			action = elementList.getValueAt(rowIndex, 1).toString();
			location = elementList.getValueAt(rowIndex, 2).toString();
		}

		isCheckValidityOK();
		return;
	}

}
