/*
 * Delete dialog for an ILAN entry. assembleDialog builds a disabled AID field, carrier and primary
 * area combos filled from TL1 command enumerations, and a Network Area text field. getData copies
 * the AID of the first selected table row into the dialog. The validity check gates the OK button,
 * OK fires the delete action, and a successful delete makes the drawer refresh its table. The
 * get_changed_* getters return null when the current value equals the matching _edt_* field.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IP;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class IlantableDltDialog extends GenericDialog {
	protected OverGenDraw  _drawer;
	private OverIlantableDltAction overIlantableDltAction;

	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public IlantableDltDialog(final CraftContainer craftContainer, final SlatContainer slatContainer,
			final OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}



	/**
	 * Registers the action with the base dialog and also keeps a typed reference for
	 * okButton_clicked.
	 */
	public void setAction(OverIlantableDltAction action) {
		super.setSlatAction(action);
		overIlantableDltAction = action;
	}


	
	
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};
	
	/**
	 * Returns null before the field has been built, so early checks pass. A non-null result is
	 * treated as the error text for the Network Area field.
	 */
	protected String validate_netarea() {
		if (netarea_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(netarea_component, "Network Area", DLT_OSPF_CIRCUIT
				.validateInput_netarea(netarea_component.getText()), false);
	}
	

	/**
	 * Only the network area is validated here. The first error found becomes the OK button's
	 * tooltip and disables the button; with no error the tooltip is cleared and the button is
	 * enabled.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;


		if ((compToolTipText = validate_netarea()) != null) {
			if (errorToolTipText == null) {
				errorToolTipText = compToolTipText;
			}
		}

		boolean isValid = (errorToolTipText == null);
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);

		return isValid;
	}
	

	


	// Dialog parameters
	String _edt_aid = null;
	JTextField _aid_component = null; 
	
	// edt_carrier
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null; // COMBOBOX
	
	// edt_netarea
	String _edt_netarea = null;
	JTextField netarea_component = null;
	
	// edt_primaryarea
	String _edt_primaryarea = null;
	Tl1EnumComboBox primaryarea_component = null; // COMBOBOX

	
	
	
	

	/**
	 * Requires assembleDialog to have built _aid_component, otherwise this dereferences null.
	 */
	public String get_aid_String() {
		String result = _aid_component.getText();

		return result;
	}

	public String get_carrier() {
		String result = null;
		if(carrier_component != null) {
			result = carrier_component.getSelectedItemAsTl1();
		}
		return result;
	}
	/**
	 * Gives null both when the combo is absent and when its TL1 value equals _edt_carrier. Any
	 * other selection is returned as its TL1 value.
	 */
	public String get_changed_carrier() {
		String result = null;
		if(carrier_component != null) {
			result = carrier_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_carrier)) { // if not changed:
			result = null;
		}
		return result;
	}

	public String get_netarea() {
		String result = null;
		if(netarea_component != null) {
			result = netarea_component.getText();
		}
		return result;
	}
	public String get_changed_netarea() {
		String result = null;
		if(netarea_component != null) {
			result = netarea_component.getText();
		}
		if (result != null && result.equals(_edt_netarea)) { // if not changed:
			result = null;
		}
		return result;
	}

	public String get_primaryarea() {
		String result = null;
		if(primaryarea_component != null) {
			result = primaryarea_component.getSelectedItemAsTl1();
		}
		return result;
	}
	public String get_changed_primaryarea() {
		String result = null;
		if(primaryarea_component != null) {
			result = primaryarea_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_primaryarea)) { // if not changed:
			result = null;
		}
		return result;
	}

	

	

	// add_toDialog... Methods

	public void add_aid_toDialog() {
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		// The AID is shown but cannot be edited; only getData writes it.
		_aid_component.setEnabled(false);
	}

	public void add_carrier_toDialog() {
		// The choices are the enumeration of the first input parameter of DLT_IP.
		carrier_component = new Tl1EnumComboBox(((EnumParam)DLT_IP.cmdInput.parms[0]).enumerate);
		add_toDialog("carrier", false, null, carrier_component.getComboBox());
	}

	public void add_netarea_toDialog() {
		
		netarea_component = new JTextField("", 20);;
		// The shared key listener revalidates as the user types, updating the OK button on each
		// key release.
		add_toDialog("Network Area", false, keyListener, netarea_component);
	}

	public void add_primaryarea_toDialog() {

		// The choices come from the third input parameter (index 2) of DLT_OSPF_CIRCUIT.
		primaryarea_component = new Tl1EnumComboBox(((EnumParam)DLT_OSPF_CIRCUIT.cmdInput.parms[2]).enumerate);
		add_toDialog("PRIMARYAREA", false, null, primaryarea_component.getComboBox());
	}

	

	/**
	 * The add_ calls fix the field order. All fields land in _defaultInnerPanel, which is added
	 * once before the main panel is assembled, and the final check sets the initial state of the
	 * OK button.
	 */
	public void assembleDialog() {
		genericInit();
		

		add_aid_toDialog();
		add_carrier_toDialog();
		add_netarea_toDialog();
		add_primaryarea_toDialog();
		
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();

		isCheckValidityOK();
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	/**
	 * The action reports back through okButtonClicked_done or okButtonClicked_failed.
	 */
	protected void okButton_clicked() {
		edt_pre_Action();
		overIlantableDltAction.fire();
	}

	public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}

	public void okButtonClicked_done() {
		edt_post_successful_Action();
		
		// Reloads the drawer's table so that the deleted entry disappears from the list.
		_drawer.refreshButtonClicked();

	}
	
	/**
	 * Only the first selected row is used; for example, if rows 2 and 5 are selected, the AID from
	 * row 2 is shown. An empty or null selection gives row -1, and the AID field then keeps its
	 * earlier text.
	 */
	public void getData() {

		ElementList elementList = _drawer.ilanTable_elemList;

		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();

		if (selectedRowIndecies != null) {
			if (selectedRowIndecies.size() < 1) {
				selectedRowIndecies = null;
			}
		}

		int rowIndex = ((selectedRowIndecies == null) ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_ilanTable_at_index(rowIndex));
		}

		isCheckValidityOK();
	}
	
}
