package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

import javax.swing.JTextField;

/***
 * The Statictable editor dialog. This prompts the user with the parameters of
 * the selected route and allows him to change any of them. The capitalised getters
 * return the route as it stands in the table, so a failed edit can enter it again.
 *
 */
public class OverStatictableEdDialog extends StatictableEdDialog {

	private SlatContainer _slatContainer = null;

	/***
	 * Creates the dialog on the given container.
	 * @param aContainer the container to put the dialog on
	 * @param slatContainer the slat container
	 * @param drawer the drawer holding the static route table
	 */
	public OverStatictableEdDialog(CraftContainer aContainer, SlatContainer slatContainer,
			OverGenDraw drawer) {

		super(aContainer, slatContainer, drawer);
		_slatContainer = slatContainer;

	}

	/**
	 * Returns null when the description field has not been added, so the dialog stays valid
	 * without it.
	 */
	protected String validate_description() {
		if (description_component == null) return null;

		// The false flag makes the description the one optional field of this dialog.
		return _slatContainer.validateComponent(description_component, "Description", ENT_IPSTATICRT.validateInput_description(description_component.getText()), false);
	}

	/**
	 * Runs every field check in order and keeps only the first failure, so the OK button tooltip
	 * names the earliest bad field. The carrier is enabled only for OTM2 circuits, as in the
	 * parent.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText  = null;

		// Every validator runs. The order IP, netmask, next hop, cost, description decides which
		// message the tooltip shows.
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_netmask()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_nexthop()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_description()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		carrier_component.setEnabled(get_circuit().indexOf("OTM2") != -1);

		// Return validity status
		boolean isValid = errorToolTipText == null;
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;
	}


	/**
	 * This stays null until add_description_toDialog runs. The validator and getter below treat
	 * null as an absent field.
	 */
	JTextField description_component = null;

	public String get_description() {
		String result = null;
		if (description_component != null) {
			result = description_component.getText();
		}

		return result;
	}

	/**
	 * Reads one column of the first selected row; null when nothing is selected.
	 */
	private String get_selectedRowValue(int columnIndex) {
		ElementList elementList = _drawer.staticTable_elemList;

		String initString = null;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();

		// An empty selection is treated like no selection, which gives row index -1 and a null
		// result.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		// Only the first selected index is read; any other selected rows are ignored.
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString        = (initObject == null ? null : initObject.toString());
		}
		return initString;
	}

	/**
	 * The table columns are 0 IP, 1 netmask, 2 next hop, 3 circuit, 4 cost, 5 carrier, 6 status and
	 * 7 description.
	 */
	public String get_nextHop() {
		return get_selectedRowValue(2);
	}

	public String get_Circuit() {
		return get_selectedRowValue(3);
	}

	public String get_Cost() {
		return get_selectedRowValue(4);
	}

	public String get_Carrier() {
		return get_selectedRowValue(5);
	}

	public String get_Description() {
		return get_selectedRowValue(7);
	}


	public void add_description_toDialog() {
		description_component = new JTextField("", 20);
		add_toDialog("Description", false, keyListener, description_component);
	}

	/*********************************************************************************************************/

	/***
	 * @see craft.base.app.slat.fwk.GenericDialog#assembleDialog()
	 */
	public void assembleDialog() {
		// The order of these calls sets the order of the fields on the panel.
		genericInit();
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_netmask_toDialog();
		add_nexthop_toDialog();
		add_circuit_toDialog();
		add_cost_toDialog();
		add_carrier_toDialog();
		add_description_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		// Sets the OK button state and tooltip before the user types anything.
		isCheckValidityOK();
	}

	/**
	 * Loads the selected row as the parent does, then the description from column 7.
	 */
	public void getData() {
		super.getData();

		// Column 7 is read after super.getData has filled the other fields.
		String initString = get_Description();
		if (description_component != null) {
			description_component.setText(Utils.s(initString));
		}
		// The check runs again here so that the description loaded above is included in the
		// tooltip and OK state.
		isCheckValidityOK();
	}
}
