/*
 * Edit dialog for one ND proxy entry, with a read-only aid field and editable IP address and
 * circuit fields. getData fills the fields from the selected table row and records their starting
 * values, so get_changed_ipaddr and get_changed_circuit return only values the user altered. Each
 * key release runs both fields through the ED_IP6ND_PROXY validators and the slat container; OK is
 * enabled only when neither reports an error. OK fires the edit action. Success refreshes the
 * drawer's table, while failure re-runs the validity check. Call setAction and assembleDialog
 * before getData.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ED_IP6ND_PROXY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverNdproxyEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class NdproxyEdDialog 
	extends GenericDialog 
{
	protected OverGenDraw			_drawer;
    private OverNdproxyEdAction 	overNdproxyEdAction;

    private SlatContainer _slatContainer = null;
	final String errorMandatoryParm	            = ": mandatory parameter not entered";

	public NdproxyEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Edit ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	public void setAction(OverNdproxyEdAction action) {
		super.setSlatAction(action);
		overNdproxyEdAction = action;
	}//setAction

	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};//keyListener

	protected String validate_ipaddr() {
		// The null check lets the validity check run before the field exists. A null result means
		// the field is valid.
		if (ipaddr_component == null) { return null; }
		String validationErrStr = ED_IP6ND_PROXY.validateInput_ipaddr(ipaddr_component.getText());
		return _slatContainer.validateComponent(ipaddr_component, "IP Address", validationErrStr, false);
	}
	protected String validate_circuit() {
		if (circuit_component == null) { return null; }
		String validationErrStr = ED_IP6ND_PROXY.validateInput_circuit(circuit_component.getText());
		return _slatContainer.validateComponent(circuit_component, " Circuit ", validationErrStr, false);
	}
    /**
     * Keeps only the first error: if both fields are invalid, the OK tooltip shows the IP address
     * error. The OK button's enabled state and tooltip always follow the result.
     */
    protected boolean isCheckValidityOK() {
    	String errorToolTipText = null;
    	String compToolTipText = null;

    	if ( ((compToolTipText = validate_ipaddr()) != null) && (errorToolTipText == null) ) {
    		errorToolTipText = compToolTipText;
    	}
    	if ( ((compToolTipText = validate_circuit()) != null) && (errorToolTipText == null) ) {
    		errorToolTipText = compToolTipText;
    	}

    	boolean isValid = (errorToolTipText == null);
    	_okButton.setToolTipText(errorToolTipText);
    	_okButton.setEnabled(isValid);
    	return isValid;
    }//isCheckValidityOK

    String _edt_aid = null;
	JTextField _aid_component       = null;
	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	public String get_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
			result = ipaddr_component.getText();
		}
		return result;
	}
	/**
	 * Returns null when the text equals the starting value. An unchanged "2001:db8::1" gives null,
	 * and an edit gives the new text. With a null starting value, an empty field returns "".
	 */
	public String get_changed_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
			result = ipaddr_component.getText();
		}
		if (result != null) {
			if (result.equals(_edt_ipaddr)) {
				result = null;
			}
		}
		return result;
	}
	String _edt_circuit = null;
	JTextField circuit_component = null;
	public String get_circuit() {
		String result = null;
		if (circuit_component != null) {
			result = circuit_component.getText();
		}
		return result;
	}
	public String get_changed_circuit() {
		String result = null;
		if (circuit_component != null) {
			result = circuit_component.getText();
		}
		if (result != null) {
			if (result.equals(_edt_circuit)) {
				result = null;
			}
		}
		return result;
	}
	public void add_aid_toDialog() {
        _aid_component = new JTextField("",20);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}//add_aid_toDialog

	public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("",20);
        FilterDocument filterDoc = new FilterDocument();
        // Caps the IP address input at 46 characters.
        filterDoc.setMaxChars(46);
		ipaddr_component.setDocument(filterDoc);
		// Editable fields get the key listener so each keystroke re-validates; the aid field gets
		// none.
		add_toDialog("IP Address", false, keyListener, ipaddr_component);
	}//add_ipaddr_toDialog
	public void add_circuit_toDialog() {
        circuit_component = new JTextField("",20);
		add_toDialog(" Circuit ", false, keyListener, circuit_component);
	}//add_circuit_toDialog


	public void assembleDialog() {
		genericInit();

		add_aid_toDialog();

		add_ipaddr_toDialog();
		add_circuit_toDialog();

		_innerPanels.add(_defaultInnerPanel);

		assembleMainPanel();

		// Sets the OK button's state and tooltip for the empty fields before the dialog is first
		// shown.
		isCheckValidityOK();

	}//assembleDialog

	public JPanel getMainPanel() {return _mainPanel; }

	protected void okButton_clicked() {
		edt_pre_Action();

		overNdproxyEdAction.fire();

	}//okButton_clicked

	public void okButtonClicked_failed() {

		edt_post_failed_Action();

		// Re-evaluates the fields so the OK button's state is correct again after the error.
		isCheckValidityOK();

	}//okButtonClicked_failed
	public void okButtonClicked_done() {

		edt_post_successful_Action();

		_drawer.refreshButtonClicked();
	}//okButtonClicked_done


    public void getData() {

			ElementList elementList = _drawer.ndProxy_elemList;
			ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
			selectedRowIndecies = (selectedRowIndecies == null ? null : (selectedRowIndecies.size() >= 1 ? selectedRowIndecies : null));
			int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0));

			if (rowIndex >= 0) {

				// The aid comes from the refresh data by row index, not from a table column.
				_aid_component.setText(_drawer.get_aid_From_ndProxy_at_index(rowIndex));

			}//if a row was selected

			String initString = null;
			// With no selection, both starting values become null and the aid field keeps its
			// earlier text. Column 1 of the table is taken as the circuit.
			if (rowIndex >= 0) {
				int columnIndex = 1;
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString = (initObject == null ? null : initObject.toString());
			}//if a row was selected
				// Kept as the baseline for get_changed_circuit.
				_edt_circuit = initString;
			if (circuit_component != null) {
				circuit_component.setText(Utils.s(initString));
			}

			// Column 2 of the table is taken as the IP address, the baseline for get_changed_ipaddr.
			initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 2;
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString = (initObject == null ? null : initObject.toString());
			}//if a row was selected
				_edt_ipaddr = initString;
			if (ipaddr_component != null) {
				ipaddr_component.setText(Utils.s(initString));
			}

			// Re-validates the prefilled values so OK reflects them as soon as the dialog opens.
			isCheckValidityOK();

    }//getData()


}//NdproxyEdDialog
