/*
 * Edits one ilan table row, adding Port Enabled and Routing Protocol combos, a two-value
 * authentication type and an eight-character password to the base edit dialog. getData copies the
 * selected row's values into the fields and keeps them as baselines, so each get_changed method
 * returns null for an unchanged field. The routing protocol selection decides which field group is
 * enabled, and this is applied again on assembly, on data load, on each selection change and on
 * every validity check. setRoutingProtocol and enablePasswordField touch components that
 * assembleDialog creates, so assembleDialog must run before getData or any validity check.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverIlantableEdDialog extends IlantableEdDialog {

	private StepCommonOmeOcp _stepCommon = null;
	private SlatContainer _slatContainer = null;
	/**
	 * Table column of the port enabled value, also passed as the field position when its combo is
	 * added.
	 */
	private final int PORT_ENABLED_COLUMN = 3;
	private final int ROUTING_PROTOCOL_COLUMN = 4;

	public OverIlantableEdDialog(CraftContainer parent, SlatContainer slatContainer, OverGenDraw drawer) {
		super(parent, slatContainer, drawer);
		_slatContainer = slatContainer;
		_stepCommon = (StepCommonOmeOcp) _slatContainer.getStepCommon();
	}

	/**
	 * The value loaded from the table row by getData, used as the baseline for
	 * get_changed_PortEnabled.
	 */
	private String _edt_PortEnabled = null;
	private JComboBox PortEnabled_component = null;
	String _edt_authtype = null;
	JComboBox authtype_component = null;

	public String get_PortEnabled() {
		String result = PortEnabled_component.getSelectedItem().toString();
		return result;
	}

	/**
	 * If the row held X and X is still selected, this returns null, otherwise it returns the
	 * current selection; with no loaded baseline it always returns the selection.
	 */
	public String get_changed_PortEnabled() {
		String result = get_PortEnabled();
		if (result != null && _edt_PortEnabled != null && result.equals(_edt_PortEnabled))
			result = null;
		return result;
	}

	public void add_PortEnabled_toDialog(JPanel fieldPanel, int parmPosition) {
		PortEnabled_component = new JComboBox<String>(Utils.YES_NO);

		add_toDialog(fieldPanel, parmPosition, "Port Enabled", false, PortEnabled_component);
	}

	@Override
	public void add_cktdefmetric_toDialog() {
		cktdefmetric_component = new JTextField("", 20);
		add_toDialog("Circuit Metric", false, keyListener, cktdefmetric_component);
	}

	@Override
	public void add_opaque_toDialog() {
		// The opaque choices are the enumeration of the ENT_OSPF_CIRCUIT input parameter at index
		// 13.
		opaque_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPF_CIRCUIT.cmdInput.parms[13]).enumerate);
		add_toDialog("Opaque Link State Advertisement", false, null, opaque_component.getComboBox());
	}

	String _edt_RoutingProtocol = null;
	JComboBox RoutingProtocol_component = null;

	public String get_RoutingProtocol() {
		String result = RoutingProtocol_component.getSelectedItem().toString();
		return result;
	}

	public String get_changed_RoutingProtocol() {
		String result = get_RoutingProtocol();
		if (result != null && _edt_RoutingProtocol != null && result.equals(_edt_RoutingProtocol))
			result = null;
		return result;
	}

	public void add_RoutingProtocol_toDialog(JPanel fieldPanel, int parmPosition) {

		RoutingProtocol_component = new JComboBox<String>(StepCommonOmeOcp.ROUTING_PROTOCOL);

		add_toDialog(fieldPanel, parmPosition, "Routing Protocol", false, RoutingProtocol_component);

		RoutingProtocol_component.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// A JComboBox also fires DESELECTED for the old item, so the check keeps the
				// refresh and validation to one run per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setRoutingProtocol();
					isCheckValidityOK();
				}
			}
		});
	}

	@Override
	public void getData() {
		// The base fields are loaded first, and then the values this subclass adds are filled in
		// from the same selected row.
		super.getData();

		ElementList elemlist = _drawer.ilanTable_elemList;
		ArrayList<Integer> selectRows = elemlist.getSelectedRowIndicies();
		// With no selection the index is -1, so every baseline below is null.
		if (selectRows != null && selectRows.size() < 1)
			selectRows = null;
		int idx = (selectRows == null ? -1 : selectRows.get(0)); // if >= 0 ,means has a row selected
		String s = null;
		if (idx >= 0) {
			Object o = elemlist.getValueAt(idx, PORT_ENABLED_COLUMN);
			s = (o == null ? null : o.toString());
		}
		_edt_PortEnabled = s;
		if (PortEnabled_component != null) {
			PortEnabled_component.setSelectedItem(Utils.s(s));
		}

		s = null;
		if (idx >= 0) {
			// The authentication type is read from column 14 of the selected row.
			int columnIndex = 14;
			Object o = elemlist.getValueAt(idx, columnIndex);
			s = (o == null ? null : o.toString());
		}
		_edt_authtype = s;
		Utils.setComboBox(authtype_component, s, 2);

		// The password field's enabled state must follow the authentication type that was just
		// loaded.
		enablePasswordField();

		s = null;
		if (idx >= 0) {
			Object o = elemlist.getValueAt(idx, ROUTING_PROTOCOL_COLUMN);
			s = (o == null ? null : o.toString());
		}
		_edt_RoutingProtocol = s;
		if (RoutingProtocol_component != null) {
			RoutingProtocol_component.setSelectedItem(Utils.s(s));
			// setSelectedItem fires no event when the loaded value is already selected, so the
			// enabled state is applied directly here.
			setRoutingProtocol();
		}
	}

	@Override
	public void assembleDialog() {
		genericInit();

		add_aid_toDialog();

		add_ipaddr_toDialog();
		add_netmask_toDialog();

		add_PortEnabled_toDialog(_defaultInnerPanel, PORT_ENABLED_COLUMN);

		add_RoutingProtocol_toDialog(_defaultInnerPanel, ROUTING_PROTOCOL_COLUMN);

		add_netarea_toDialog();
		add_cost_toDialog();
		add_deadinvl_toDialog();
		add_helloinvl_toDialog();
		add_retransinvl_toDialog();
		add_transdelay_toDialog();
		add_priority_toDialog();
		add_areadefcost_toDialog();
		add_area_toDialog();
		add_authtype_toDialog();
		add_password_toDialog();
		add_cktdefmetric_toDialog();
		add_opaque_toDialog();
		add_passive_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();

		// This is called only after every field exists, because setRoutingProtocol enables or
		// disables each of them.
		setRoutingProtocol();
	}

	@Override
	public void add_authtype_toDialog() {
		String[] authType_Values = { "NULL", "SIMPLE" };
		authtype_component = new JComboBox<String>(authType_Values);
		authtype_component.setMaximumSize(new Dimension(150, 150));
		ItemListener authTypeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				enablePasswordField();
				isCheckValidityOK();
			}
		};
		add_toDialog("Authentication Type", false, authTypeListener, authtype_component);
	}

	@Override
	public String get_authtype() {
		String result = null;
		if (authtype_component != null)
			result = authtype_component.getSelectedItem().toString();
		return result;
	}

	@Override
	public String get_changed_authtype() {
		String result = null;
		if (authtype_component != null)
			result = authtype_component.getSelectedItem().toString();
		// A selection equal to the loaded baseline counts as unchanged and gives null.
		if (result != null && result.equals(_edt_authtype))
			result = null;
		return result;
	}

	@Override
	public void add_password_toDialog() {
		password_component = new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// The filter document limits the password to eight characters.
		filterDoc.setMaxChars(8);
		password_component.setDocument(filterDoc);
		add_toDialog("Password", true, keyListener, password_component);
	}

	public void enablePasswordField() {
		// NULL disables the password field, and any other authentication type enables it.
		if (authtype_component.getSelectedItem().toString().equalsIgnoreCase("NULL")) {
			password_component.setEnabled(false);
		} else {
			password_component.setEnabled(true);
		}
	}

	@Override
	public boolean isCheckValidityOK() {
		// The enabled fields are brought in line with the routing protocol before the base checks
		// run. The result is then the same as the superclass result.
		setRoutingProtocol();
		if (!super.isCheckValidityOK()) {
			return false;
		}

		return true;
	}

	private void setRoutingProtocol() {
		boolean isOspfEnabled = false;
		boolean isIisisEnabled = false;

		// When the combo is disabled, both flags stay false, so every dependent field is disabled.
		if(RoutingProtocol_component.isEnabled()) {
			// For example, OSPF enables only the OSPF group, IISIS enables only the circuit
			// metric, and OSPF/IISIS enables both.
			if (RoutingProtocol_component.getSelectedItem().equals("OSPF") || RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS")) {
				isOspfEnabled = true;
			}
			if (RoutingProtocol_component.getSelectedItem().equals("IISIS") || RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS")) {
				isIisisEnabled = true;
			}
		}

		netarea_component.setEnabled(isOspfEnabled);
		cost_component.setEnabled(isOspfEnabled);
		deadinvl_component.setEnabled(isOspfEnabled);
		helloinvl_component.setEnabled(isOspfEnabled);
		retransinvl_component.setEnabled(isOspfEnabled);
		transdelay_component.setEnabled(isOspfEnabled);
		priority_component.setEnabled(isOspfEnabled);
		areadefcost_component.setEnabled(isOspfEnabled);
		area_component.setEnabled(isOspfEnabled);
		// This sets only the authentication type combo; the password field's state is set only in
		// enablePasswordField.
		authtype_component.setEnabled(isOspfEnabled);
		opaque_component.setEnabled(isOspfEnabled);
		passive_component.setEnabled(isOspfEnabled);

		cktdefmetric_component.setEnabled(isIisisEnabled);
	}

	@Override
	protected String validate_password() {
		// With no password field there is nothing to check; otherwise the command's own password
		// check is passed to the container's component validation.
		if (password_component == null)
			return null;
		return _slatContainer.validateComponent(password_component, "Password",
				ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), true);
	}

}
