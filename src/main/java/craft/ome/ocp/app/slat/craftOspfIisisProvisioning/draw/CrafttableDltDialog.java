/*
 * Runs the delete dialog for one row of the drawer's table. assembleDialog builds four fields: a
 * read-only aid field, a Network Area text field that is validated on each key release, and two
 * combo boxes whose choices come from DLT_OSPF_CIRCUIT's input parameter enumerations. getData
 * copies the aid of the first selected table row into the dialog. The OK button fires the action
 * passed to setAction. The action then reports back through okButtonClicked_done, which asks the
 * drawer to refresh, or okButtonClicked_failed, which re-validates the fields.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.CrafttableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class CrafttableDltDialog extends GenericDialog {
	protected OverGenDraw _drawer;
	private CrafttableDltAction crafttableDltAction;
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public CrafttableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer,
			OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	public void setAction(CrafttableDltAction action) {
		super.setSlatAction(action);
		crafttableDltAction = action;
	}

	/**
	 * Re-runs validation on every key release in the Network Area field, so the OK button's state
	 * follows the text as it is typed.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * Returns null when the field has not been built yet. Otherwise it returns whatever
	 * slatContainer.validateComponent gives for the field's text checked by the command's
	 * validator; a non-null result is used as the error message.
	 */
	protected String validate_netarea() {
		if(netarea_component == null)
			return null;
		return _slatContainer.validateComponent(
			netarea_component, "Network Area", 
			DLT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()), 
			false);
	}

	/**
	 * Only the Network Area field is checked. A non-null message becomes the OK button's tooltip
	 * and disables the button, while a null message clears the tooltip and enables it.
	 */
	protected boolean isCheckValidityOK() {

		String errorToolTipText = null;
		String compToolTipText = null;
		if((compToolTipText = validate_netarea()) != null && errorToolTipText == null)
			errorToolTipText = compToolTipText;
		boolean isValid = (errorToolTipText == null);
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;

	}


	/**
	 * Each _edt_* field is the baseline value that the matching get_changed_* getter compares
	 * against.
	 */
	String _edt_aid = null;
	JTextField _aid_component = null;

	String _edt_netarea = null;
	JTextField netarea_component = null;

	String _edt_primaryarea = null;
	Tl1EnumComboBox primaryarea_component = null;

	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;

	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}

	public String get_netarea() {
			String result = null;

		if(netarea_component != null)
				result = netarea_component.getText();
		return result;
	}

	/**
	 * Returns the current text only when it differs from _edt_netarea. For example, a baseline of
	 * "x" with text "x" gives null, and text "y" gives "y"; a missing field also gives null.
	 */
	public String get_changed_netarea() {
			String result = null;

		if(netarea_component != null)
				result = netarea_component.getText();
		if(result != null && result.equals(_edt_netarea))
			result = null;
		return result;
	}

	public String get_primaryarea() {
			String result = null;

		if(primaryarea_component != null)
				result = primaryarea_component.getSelectedItemAsTl1();
		return result;
	}

	public String get_changed_primaryarea() {
			String result = null;

		if(primaryarea_component != null)
				result = primaryarea_component.getSelectedItemAsTl1();
		if(result != null && result.equals(_edt_primaryarea))
			result = null;
		return result;
	}

	public String get_carrier() {
			String result = null;

		if(carrier_component != null)
				result = carrier_component.getSelectedItemAsTl1();
		return result;
	}

	public String get_changed_carrier() {
			String result = null;

		if(carrier_component != null)
				result = carrier_component.getSelectedItemAsTl1();
		if(result != null && result.equals(_edt_carrier))
			result = null;
		return result;
	}

	public void add_aid_toDialog() {

		// The aid field is disabled, so its value can only come from the table selection through
		// getData.
		_aid_component = new JTextField("", 20);

		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}

	public void add_netarea_toDialog() {

		netarea_component = new JTextField("", 20);

		add_toDialog("Network Area", false, keyListener, netarea_component);
	}

	public void add_primaryarea_toDialog() {

		// parms[2] of the command's input supplies the enumeration for the combo's choices, and
		// the getters read the selection back in TL1 form.
		primaryarea_component = new Tl1EnumComboBox(((EnumParam )DLT_OSPF_CIRCUIT.cmdInput.parms[2]).enumerate);

		add_toDialog("PRIMARYAREA", false, null, primaryarea_component.getComboBox());
	}

	public void add_carrier_toDialog() {

		carrier_component = new Tl1EnumComboBox(((EnumParam )DLT_OSPF_CIRCUIT.cmdInput.parms[0]).enumerate);

		add_toDialog("carrier", false, null, carrier_component.getComboBox());
	}

	/**
	 * genericInit must run before the fields are added, and all four fields must exist before
	 * assembleMainPanel. The final validity check sets the initial enabled state of the OK button.
	 */
	public void assembleDialog() {
		genericInit();
		add_aid_toDialog();	
		add_netarea_toDialog();	
		add_primaryarea_toDialog();	
		add_carrier_toDialog();	
		_innerPanels.add( _defaultInnerPanel );
		assembleMainPanel();
		isCheckValidityOK();
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	/**
	 * Needs setAction to have been called first, because the action is fired directly.
	 */
	protected void okButton_clicked() {
		edt_pre_Action();
		crafttableDltAction.fire();
	}

	public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}

	/**
	 * After a successful delete, the drawer's refresh is triggered so that its table is reloaded.
	 */
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	public void getData() {
	        ElementList elementList = _drawer.craftTable_elemList;
	        ArrayList <Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
        	// An empty selection is turned into null, so both cases give rowIndex -1 and leave the
        	// aid text unchanged. Only the first selected index is used: a selection of [3, 5]
        	// fills in the aid of row 3.
        	if(selectedRowIndecies != null && selectedRowIndecies.size() < 1) 
		    selectedRowIndecies = null;
		int rowIndex = (selectedRowIndecies == null) ? -1 : selectedRowIndecies.get(0);
		if(rowIndex >= 0)
			_aid_component.setText(_drawer.get_aid_From_craftTable_at_index(rowIndex));
		isCheckValidityOK();
	}
}
