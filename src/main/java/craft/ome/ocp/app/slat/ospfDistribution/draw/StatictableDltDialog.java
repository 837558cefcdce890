/*
 * Base delete dialog for one OSPF route-distribution entry, built on GenericDialog. It has text
 * fields for aid, IP address and subnet mask and a leak-list combo. IP address and subnet mask are
 * checked with the delete command's validators, on every key release, and the OK button is enabled
 * only when both pass. OK fires the action set through setAction; on success the drawer refreshes
 * the table, and on failure the fields are revalidated. The get_changed_ getters return null while
 * a value still equals the one getData loaded.
 */
package craft.ome.ocp.app.slat.ospfDistribution.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_OSPF_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverStatictableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatictableDltDialog extends GenericDialog {
	protected GenDraw _drawer;
	private OverStatictableDltAction overStatictableDltAction;
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public StatictableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	/**
	 * Registers the action with GenericDialog as well. okButton_clicked dereferences it, so it
	 * must be set before OK is clicked.
	 */
	public void setAction(OverStatictableDltAction action) {
		super.setSlatAction(action);
		this.overStatictableDltAction = action;
	}

	/**
	 * Attached to the IP address and subnet mask fields, so each key release revalidates and
	 * updates the OK button.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent ke) {
			isCheckValidityOK();
		}
	};

	/**
	 * A field that has not been created yet counts as valid and returns null.
	 */
	protected String validate_ipaddr() {
		if (this.ipaddr_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(this.ipaddr_component, "IP Address",
				DLT_OSPF_RDENTRY.validateInput_ipaddr(this.ipaddr_component.getText()), true);
	}

	protected String validate_netmask() {
		if (this.netmask_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(this.netmask_component, "Subnet Mask",
				DLT_OSPF_RDENTRY.validateInput_netmask(this.netmask_component.getText()), true);
	}

	/**
	 * The checks run in order and only the first error is kept as the OK tooltip. If both fields
	 * are invalid, the tooltip shows the IP address error; OK is enabled only when both checks
	 * return null.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;

		if ((compToolTipText = validate_ipaddr()) != null && (errorToolTipText == null)) {
			errorToolTipText = compToolTipText;
		}

		if ((compToolTipText = validate_netmask()) != null && (errorToolTipText == null)) {
			errorToolTipText = compToolTipText;
		}

		boolean isValid = (errorToolTipText == null);
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);

		return isValid;
	}

	/**
	 * The _edt_ fields hold the values loaded by getData and are the baselines for the
	 * get_changed_ getters.
	 */
	String _edt_aid = null;
	JTextField _aid_component = null;

	String _edt_leaklistid = null;
	Tl1EnumComboBox leaklistid_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_netmask = null;
	JTextField netmask_component = null;

	/**
	 * Reads the field directly, so add_aid_toDialog must have run first.
	 */
	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}

	public String get_leaklistid() {
		String result = null;
		if (this.leaklistid_component != null) {
			result = this.leaklistid_component.getSelectedItemAsTl1();
		}
		return result;
	}

	/**
	 * For example, if "STATICRDLIST" was loaded and is still selected, this returns null; after
	 * the user picks another choice, it returns that choice's TL1 value.
	 */
	public String get_changed_leaklistid() {
		String result = null;
		if (this.leaklistid_component != null) {
			result = this.leaklistid_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_leaklistid)) {
			result = null;
		}
		return result;
	}

	public String get_ipaddr() {
		String result = null;
		if (this.ipaddr_component != null) {
			result = this.ipaddr_component.getText();
		}
		return result;
	}

	public String get_changed_ipaddr() {
		String result = null;
		if (this.ipaddr_component != null) {
			result = this.ipaddr_component.getText();
		}
		if (result != null && result.equals(_edt_ipaddr)) {
			result = null;
		}
		return result;
	}

	public String get_netmask() {
		String result = null;
		if (this.netmask_component != null) {
			result = this.netmask_component.getText();
		}
		return result;
	}

	public String get_changed_netmask() {
		String result = null;
		if (this.netmask_component != null) {
			result = this.netmask_component.getText();
		}
		if (result != null && result.equals(_edt_netmask)) {
			result = null;
		}
		return result;
	}

	public void add_aid_toDialog() {
		// Disabled because the aid is filled in by getData, not typed by the user.
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}

	public void add_leaklistid_toDialog() {
		this.leaklistid_component = new Tl1EnumComboBox( ( (EnumParam) DLT_OSPF_RDENTRY.cmdInput.parms[2]).enumerate);
		add_toDialog("Leak List ID", true, null, this.leaklistid_component.getComboBox());
	}

	public void add_ipaddr_toDialog() {
		this.ipaddr_component = new JTextField("", 20);
		add_toDialog("IP Address", true, this.keyListener, this.ipaddr_component);
	}

	public void add_netmask_toDialog() {
		this.netmask_component = new JTextField("", 20);
		add_toDialog("Subnet Mask", true, this.keyListener, this.netmask_component);
	}

	public void assembleDialog() {

		genericInit();
		add_aid_toDialog();
		add_leaklistid_toDialog();
		add_ipaddr_toDialog();
		add_netmask_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	/**
	 * Logs the start, then runs the delete through the action set with setAction.
	 */
	protected void okButton_clicked() {
		edt_pre_Action();
		overStatictableDltAction.fire();
	}

	/**
	 * Revalidates after a failure, so the OK button's state and tooltip match the fields again.
	 */
	public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}

	/**
	 * After a successful delete, the drawer retrieves the data again so the table drops the
	 * deleted entry.
	 */
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	/**
	 * Only the aid is filled, from the first selected row; with no selection the aid field keeps
	 * its previous text.
	 */
	public void getData() {
		ElementList elementList = _drawer.staticTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0);

		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_staticTable_at_index(rowIndex));
		}

		isCheckValidityOK();
	}

}
