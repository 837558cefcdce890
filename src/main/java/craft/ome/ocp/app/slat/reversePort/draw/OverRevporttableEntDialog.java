package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;

/**
 * Add dialog: the RNE port is picked through the remote NE service it reaches; only "OTHER" lets
 * the port be typed.
 */
public class OverRevporttableEntDialog extends RevporttableEntDialog {

	/**
	 * Service name to RNE port, in the order the services are offered; the same pairs the
	 * refresh uses to name the service of a retrieved entry. "OTHER" has no fixed port.
	 */
	private static final Map<String, String> servicePortMap = new LinkedHashMap<>();
	static {
		// Entries keep insertion order, which is also the combo order. getData picks index 0, so a
		// new entry starts as HTTP with RNE port 80.
		servicePortMap.put("HTTP", "80");
		servicePortMap.put("SecureHTTP", "443");
		servicePortMap.put("FTP", "21");
		servicePortMap.put("NNCLI(Telnet)", "10020");
		servicePortMap.put("NNCLI(SSH)", "20002");
		servicePortMap.put("TL1(Telnet)", "23");
		servicePortMap.put("TL1(SSH)", "22");
		servicePortMap.put("SNMP", "161");
		servicePortMap.put("NETCONF", "830");
		servicePortMap.put("OTHER", "");
	}

	JComboBox<String> service_component = null;

	public OverRevporttableEntDialog(CraftContainer craftContainer,
			SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
	}

	public void add_service_toDialog() {
		service_component = new JComboBox<String>(servicePortMap.keySet().toArray(new String[0]));
		add_toDialog("Remote NE Service", true, null, service_component);
		// Only SELECTED events act; a switch also fires DESELECTED for the old item.
		service_component.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setService();
					isCheckValidityOK();
				}
			}
		});
	}

	/**
	 * A named service fixes the RNE port to its own port and locks the field; "OTHER" empties
	 * the field for the user to fill in.
	 */
	public void setService() {
		String port = servicePortMap.get(service_component.getSelectedItem());
		rneport_component.setText(Utils.s(port));
		rneport_component.setEnabled(port == null || port.length() == 0);
	}

	@Override
	public void assembleDialog() {

		genericInit();

		add_aid_toDialog();
		add_proto_toDialog();
		add_dcnport_toDialog();
		add_rneip_toDialog();
		add_service_toDialog();
		add_rneport_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		// setService writes the RNE port field, so it runs only after add_rneport_toDialog; the
		// listener added earlier fires only on later selection changes.
		setService();
		isCheckValidityOK();
	}

	/**
	 * A new entry starts empty with the first service, not from the selected row.
	 */
	@Override
	public void getData() {
		// The aid field is left as it was.
		dcnport_component.setText("");
		rneip_component.setText("");
		Utils.setComboBox(proto_component, "TCP", 2);
		service_component.setSelectedIndex(0);
		// This is called directly because selecting an item that is already selected fires no
		// SELECTED event.
		setService();
		isCheckValidityOK();
	}
}
