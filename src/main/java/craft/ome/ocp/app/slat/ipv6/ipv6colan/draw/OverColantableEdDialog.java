/*
 * Edits one row of the IPv6 COLAN table. It adds port-enabled, routing-protocol, OSPFv3 AID and
 * primary-area fields to the base COLAN edit dialog. assembleDialog creates the components, and
 * getData pre-fills them from the first selected row of the drawer's COLAN table, storing each
 * loaded value in an _edt_ field. The routing-protocol choice drives setRoutingProtocol, which
 * turns the OSPFv3 fields on or off. It runs on each selection change, after the protocol is
 * loaded, and at the start of every validity check, so validation always sees the current enabled
 * state.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Edit dialog for one IPv6 COLAN row; each _edt_ field keeps the value first loaded so the
 * get_changed_ methods can return null for fields left unchanged. The OSPFv3 fields are enabled
 * only while OSPFV3 is the routing protocol.
 */
public class OverColantableEdDialog extends ColantableEdDialog {

	public OverColantableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
	}

	/**
	 * Routing protocol text loaded from the row; get_edt_changed_routingProtocol compares the
	 * current selection against it.
	 */
	String _edt_routingProtocol = null;
	JComboBox<String> routingProtocol_component = null;

	String _edt_ospfv3 = null;
	AidWidget ospfv3_component = null;

	/**
	 * Port-enabled text loaded from the row; while it is null, get_changed_PortEnabled reports the
	 * current selection as changed.
	 */
	private String edt_portEnabled;
	private JComboBox<String> portEnabled_component;

	/**
	 * Primary area as raw table text, compared later with the TL1 form of the combo's selection.
	 */
	String _edt_primaryArea = null;
	Tl1EnumComboBox primaryArea_component = null;

	/*********************************************************************
	 * Getter methods
	 *********************************************************************/
	public String get_primaryArea() {
		String result = null;
		if (primaryArea_component != null) {
			result = primaryArea_component.getSelectedItemAsTl1();
		}
		return result;
	}

	/**
	 * Example: the row loaded primary area "X" and the selection still maps to TL1 "X", so the
	 * result is null; a different selection returns its TL1 value; with no row loaded,
	 * _edt_primaryArea is null and any non-null selection is returned.
	 */
	public String get_changed_primaryArea() {
		String result = null;
		if (primaryArea_component != null) {
			result = primaryArea_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_primaryArea)) {
			result = null;
		}
		return result;
	}

	/**
	 * Offers the Utils.YES_NO choices; getData later selects the row's value in it.
	 */
	public void add_portenabled_toDialog() {
		portEnabled_component = new JComboBox<String>(Utils.YES_NO);
		add_toDialog("Port Enabled", false, null, portEnabled_component);
	}

	/**
	 * add_portenabled_toDialog must have run first, because the component is used here without a
	 * null check.
	 */
	public String get_PortEnabled() {
		String result = portEnabled_component.getSelectedItem().toString();
		return result;
	}

	/**
	 * Null only when a value was loaded and the selection equals it; with nothing loaded the
	 * current choice is always returned.
	 */
	public String get_changed_PortEnabled() {
		String result = get_PortEnabled();
		if (result != null && edt_portEnabled != null && result.equals(edt_portEnabled)) {
			result = null;
		}
		return result;
	}

	public String get_ofpsV3ID() {
		String result = ospfv3_component.toString();
		return result;
	}

	/**
	 * add_routingprotocol_toDialog must have run first, because the component is used without a
	 * null check.
	 */
	public String get_edt_routingProtocol() {
		String result = routingProtocol_component.getSelectedItem().toString();
		return result;
	}

	/**
	 * Same rule as get_changed_PortEnabled: a null loaded protocol means the current choice is
	 * always reported as changed.
	 */
	public String get_edt_changed_routingProtocol() {
		String result = get_edt_routingProtocol();
		if (result != null && _edt_routingProtocol != null && result.equals(_edt_routingProtocol)) {
			result = null;
		}
		return result;
	}

	/**
	 * The choices come from StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6. The listener acts only on
	 * SELECTED events, so the DESELECTED event a Swing combo also fires on each change is ignored
	 * and the work runs once per change. It first toggles the OSPFv3 fields, then refreshes the OK
	 * button.
	 */
	public void add_routingprotocol_toDialog() {
		routingProtocol_component = new JComboBox<String>(StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6);
		add_toDialog("Routing Protocol", false, null, routingProtocol_component);

		routingProtocol_component.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setRoutingProtocol();
					isCheckValidityOK();
				}
			}
		});
	}

	public void add_primaryArea_toDialog() {
		// The enum choices come from parameter 10 of ENT_OSPFV3_CIRCUIT.
		primaryArea_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPFV3_CIRCUIT.cmdInput.parms[10]).enumerate);
		// The layout holds the inner combo box, while primaryArea_component wraps it to convert
		// selections to TL1 values.
		add_toDialog("Pimary Area", false, null, primaryArea_component.getComboBox());
	}

	/**
	 * Builds the widget from AID definition 0 of ENT_OSPFV3_CIRCUIT's empty staging block, scoped
	 * to this dialog's shelf. It starts disabled, and setRoutingProtocol enables it only when
	 * OSPFV3 is chosen. Position 1 is the same position getData later reloads and fixes.
	 */
	public void add_ospfv3_toDialog() {
		AidDef aidDef = ENT_OSPFV3_CIRCUIT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
		ospfv3_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		ospfv3_component.updateCompleteAid(1);
		add_toDialog(" OSPFV3 ", true, null, ospfv3_component);
		ospfv3_component.setVisibleBorder();
		ospfv3_component.setEnabled(false);
	}

	/**
	 * Pre-fills the dialog from the first selected row of colanTable_elemList, using the drawer's
	 * named column constants. With no selection, rowIndex stays -1, every _edt_ value becomes
	 * null, and each present field is set from Utils.s(null).
	 */
	@Override
	public void getData() {

		ElementList elementList = _drawer.colanTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection list is treated like no selection, so get(0) is never called on it.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0);

		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_colanTable_at_index(rowIndex));
		}

		int columnIndex;
		Object initObject;

		String initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.INSTANCEID;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_instanceID = initString;
		if (instanceID_component != null) {
			instanceID_component.setText(Utils.s(initString));
		}

		// initString is reset before each column so a column that is not read cannot carry over
		// the previous column's text.
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.IP_ADDRESS;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_ipaddr = initString;
		if (ipaddr_component != null) {
			ipaddr_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PREFIX;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_prefix = initString;
		if (prefix_component != null) {
			prefix_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PORT_ENABLED;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		edt_portEnabled = initString;
		if (portEnabled_component != null) {
			portEnabled_component.setSelectedItem(Utils.s(initString));
		}

		initString = null;
		// The OSPFv3 widget and _edt_ospfv3 change only when a row is selected; otherwise they
		// keep their earlier state.
		if (rowIndex >= 0) {
			columnIndex = _drawer.OSPFV3ID;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
			_edt_ospfv3 = initString;
			if (initString != null) {
				// Keeps the text after the last '-': "A-B-4" gives "4", and with no '-'
				// lastIndexOf returns -1, so the whole string is kept. The complete list is loaded
				// before the combo is fixed to that index.
				String usedIndexString = initString.substring(initString.lastIndexOf('-') + 1);
				ospfv3_component.updateCompleteAidList(1);
				ospfv3_component.fixComboBoxTo(1, usedIndexString);
			} else {
				// With no OSPFv3 AID on the row, the list offers the indexes not yet provisioned.
				ospfv3_component.updateProvisionedAid(1, _drawer._refreshAction.ospfAids);
				ospfv3_component.fixComboBoxTo(1, null);
			}
		}

		// Loaded after the OSPFv3 widget so setRoutingProtocol sets the enabled state last.
		// setSelectedItem may already trigger it through the item listener, and the explicit call
		// covers a selection that does not change.
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.ROUTING_PROTOCOL;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_routingProtocol = initString;
		if (routingProtocol_component != null) {
			routingProtocol_component.setSelectedItem(Utils.s(initString));
			setRoutingProtocol();
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.NETAREA;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_netarea = initString;
		if (netarea_component != null) {
			netarea_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.COST;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_cost = initString;
		if (cost_component != null) {
			cost_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.DEADINVL;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_deadinvl = initString;
		if (deadinvl_component != null) {
			deadinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.HELLOINVL;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_helloinvl = initString;
		if (helloinvl_component != null) {
			helloinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PASSIVE;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_passive = initString;
		Utils.setComboBox(passive_component, initString, 2);

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PRIMARYAREA;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_primaryArea = initString;
		Utils.setComboBox(primaryArea_component, initString, 2);

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PRIORITY;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_priority = initString;
		if (priority_component != null) {
			priority_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.RETRANSINVL;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_retransinvl = initString;
		if (retransinvl_component != null) {
			retransinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.TRANSDELAY;
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_transdelay = initString;
		if (transdelay_component != null) {
			transdelay_component.setText(Utils.s(initString));
		}

		// Through the override, this final check also reruns setRoutingProtocol before validating.
		isCheckValidityOK();
	}

	/**
	 * The extra fields are placed between the base ones. Every component setRoutingProtocol
	 * touches must exist before the closing isCheckValidityOK, which calls it.
	 */
	@Override
	public void assembleDialog() {

		genericInit();
		add_aid_toDialog();
		add_instanceID_toDialog();
		add_ipaddr_toDialog();
		add_prefix_toDialog();
		add_portenabled_toDialog();
		add_routingprotocol_toDialog();
		add_ospfv3_toDialog();
		add_netarea_toDialog();
		add_cost_toDialog();
		add_deadinvl_toDialog();
		add_helloinvl_toDialog();
		add_retransinvl_toDialog();
		add_transdelay_toDialog();
		add_priority_toDialog();
		add_passive_toDialog();
		add_primaryArea_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	@Override
	public void add_ipaddr_toDialog() {
		ipaddr_component = new JTextField("", 20);
		// limit the address input to 46 characters
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(46);
		ipaddr_component.setDocument(filterDoc);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}

	@Override
	public void add_prefix_toDialog() {
		prefix_component = new JTextField("", 20);
		add_toDialog("IP network prefix", true, keyListener, prefix_component);
	}

	/**
	 * Instance ID is shown but disabled here, unlike in the base dialog.
	 */
	@Override
	public void add_instanceID_toDialog() {
		instanceID_component = new JTextField("", 20);
		add_toDialog("Instance ID", false, keyListener, instanceID_component);
		instanceID_component.setEnabled(false);
	}

	@Override
	public void add_netarea_toDialog() {
		netarea_component = new JTextField("", 20);
		add_toDialog("OSPFv3 network area", true, keyListener, netarea_component);
	}

	/*********************************************************************
	 * Checking Parms methods
	 *********************************************************************/
	@Override
	public boolean isCheckValidityOK() {
		// Runs first so the base validators see the current enabled state of each OSPFv3 field.
		setRoutingProtocol();
		return super.isCheckValidityOK();
	}

	/**
	 * OSPFv3 fields are enabled only when the protocol combo is itself enabled and shows "OSPFV3".
	 */
	public void setRoutingProtocol() {

		boolean isOspfEnabled = false;

		// A disabled protocol combo disables all ten OSPFv3 components whatever it shows, and all
		// ten must already exist when this runs.
		if (routingProtocol_component.isEnabled() && "OSPFV3".equals(routingProtocol_component.getSelectedItem())) {
			isOspfEnabled = true;
		}

		ospfv3_component.setEnabled(isOspfEnabled);
		netarea_component.setEnabled(isOspfEnabled);
		cost_component.setEnabled(isOspfEnabled);
		deadinvl_component.setEnabled(isOspfEnabled);
		helloinvl_component.setEnabled(isOspfEnabled);
		retransinvl_component.setEnabled(isOspfEnabled);
		transdelay_component.setEnabled(isOspfEnabled);
		priority_component.setEnabled(isOspfEnabled);
		passive_component.setEnabled(isOspfEnabled);
		primaryArea_component.setEnabled(isOspfEnabled);
	}
}
