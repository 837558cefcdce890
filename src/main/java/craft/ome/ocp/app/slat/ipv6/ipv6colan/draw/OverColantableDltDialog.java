/*
 * Fills the delete dialog from the row the user selected in the drawer's COLAN table.
 * assembleDialog builds the dialog's panels once, and GenDraw calls it when the dialog is set. On
 * each delete click, GenDraw calls getData and then shows the dialog. getData takes the first
 * selected row of the drawer's colanTable_elemList, puts that row's AID into the AID field, and
 * copies the row's columns into a new IPv6PortData object, which getport returns.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

public class OverColantableDltDialog extends ColantableDltDialog {

	/**
	 * Replaced by a new object on each getData call, and null until the first call.
	 */
	public IPv6PortData port;

	public OverColantableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
	}

	@Override
	public void assembleDialog() {

		genericInit();
		add_aid_toDialog();

		// The default inner panel is put into _innerPanels before assembleMainPanel runs, so that
		// panel is in the list when the main panel is built.
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	// given a selected row index, what are the values of important parms
	// required in TL1 command
	@Override
	public void getData() {

		ElementList elementList = _drawer.colanTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection is turned into null, so that both cases give a rowIndex of -1. Only
		// the first selected row is used: a selection of [3, 5] gives 3.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}

		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0);
		// With no selection, the AID field keeps the text it already had.
		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_colanTable_at_index(rowIndex));
		}

		port = new IPv6PortData();
		int columnIndex=0;
		Object initObject = null;

		// Each column index is a constant on the drawer. A null cell leaves the matching port
		// field as IPv6PortData set it.
		port.aid = _aid_component.getText();
		columnIndex = _drawer.INSTANCEID;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.instanceid = initObject.toString();
		}

		columnIndex = _drawer.IP_ADDRESS;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.ipAddress = initObject.toString();
		}

		columnIndex = _drawer.PREFIX;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.prefix = initObject.toString();
		}

		columnIndex = _drawer.ROUTING_PROTOCOL;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.routingProtocol = initObject.toString();
		}

		columnIndex = _drawer.NETAREA;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.netArea = initObject.toString();
		}

		columnIndex = _drawer.COST;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.cost = initObject.toString();
		}

		columnIndex = _drawer.DEADINVL;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.deadInvl = initObject.toString();
		}

		columnIndex = _drawer.HELLOINVL;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.helloInvl = initObject.toString();
		}

		columnIndex = _drawer.RETRANSINVL;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.retrInvl = initObject.toString();
		}

		columnIndex = _drawer.TRANSDELAY;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.transDelay = initObject.toString();
		}

		columnIndex = _drawer.PRIORITY;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.priority = initObject.toString();
		}

		// The PRIMARYAREA column fills port.area, while NETAREA fills port.netArea.
		columnIndex = _drawer.PRIMARYAREA;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.area = initObject.toString();
		}

		columnIndex = _drawer.OSPFV3ID;
		initObject = elementList.getValueAt(rowIndex, columnIndex);
		if (initObject != null) {
			port.ospfv3id = initObject.toString();
		}
	}

	/**
	 * Returns the port built by the latest getData call, or null if getData has not run yet.
	 */
	public IPv6PortData getport() {
		return port;
	}

}
