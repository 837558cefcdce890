/*
 * Builds and runs a Swing dialog for adding an IP filter entry. It holds an aid widget built from
 * the ENT_IPFILTER staging block, two destination port text fields, and three choice boxes fed by
 * the command's enumerated parameters. assembleDialog creates all components and must come before
 * the getters, validation and getData. getData copies the first selected port-table row into the
 * fields and records each copied value as an _edt_ baseline, which the get_changed_ getters
 * compare against. Key releases in the port fields re-validate and enable or disable the OK
 * button. OK fires the action set through setAction, and on success the drawer is refreshed.
 */
package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPFILTER;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.portFilter.proc.OverPorttableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PorttableEntDialog extends GenericDialog {

    /**
     * Supplies the port table and selection read by getData, and is refreshed by
     * okButtonClicked_done.
     */
    protected OverGenDraw _drawer;
    /**
     * Assigned only by setAction and fired by okButton_clicked, so setAction must be called before
     * OK is used.
     */
    private OverPorttableEntAction overPorttableEntAction;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";
    
    
    public PorttableEntDialog(final CraftContainer craftContainer, final SlatContainer slatContainer, final OverGenDraw drawer) {
        super(craftContainer, slatContainer, "Add ");
        _drawer = drawer;
        this._slatContainer = slatContainer;
    }
    
    /**
     * Registers the action with the base dialog through setSlatAction, and keeps it here so
     * okButton_clicked can fire it.
     */
    public void setAction(OverPorttableEntAction a) {
    	super.setSlatAction(a);
    	this.overPorttableEntAction = a;
    }

    //==========================================================================================
    // BEGIN VALIDATION OPERATIONS
    //==========================================================================================
          KeyListener keyListener = new KeyAdapter() {
        // Re-validates after every key release in a port field, so the OK button state tracks
        // typing.
        public void keyReleased(KeyEvent ke) {
         isCheckValidityOK();
        }
    }; 
    
    protected String validate_deststartport() {
        // Returns null, meaning no error, until assembleDialog has built the field.
        if (deststartport_component == null) return null;
        // The last argument is true for the start port and false for the end port, the same values
        // the fields get in add_toDialog.
        return this._slatContainer.validateComponent(deststartport_component,"Dest Start Port",
                                                  ENT_IPFILTER.validateInput_deststartport(deststartport_component.getText()), true);
    }
    protected String validate_destendport() {
        if (destendport_component == null) return null;
            return this._slatContainer.validateComponent(destendport_component,"Dest End Port",
                                                  ENT_IPFILTER.validateInput_destendport(destendport_component.getText()), false);
    }

    // Keeps the first validation error as the OK button tooltip and disables it on error
    protected boolean isCheckValidityOK(){
        String errorToolTipText = null;
        String compToolTipText = null;

        // Here the start port is checked first, so when both ports fail the tooltip shows the
        // start port's message. The errorToolTipText == null test keeps the first error.
        if (((compToolTipText = validate_deststartport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
        if (((compToolTipText = validate_destendport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
      boolean isValid = (errorToolTipText == null);
     // A null errorToolTipText, when everything passes, clears any earlier error text.
     _okButton.setToolTipText(errorToolTipText);
     _okButton.setEnabled(isValid);
     return isValid;
    }

    //==========================================================================================
    // END OF VALIDATION OPERATIONS
    //==========================================================================================
    


            String           _edt_aid      = null;
            /**
             * An AidWidget rather than a text field; get_aid_String uses its toString for the aid
             * text.
             */
            AidWidget        _aid_component      = null;
            /**
             * Baselines for the get_changed_ getters. getData sets them from the selected table
             * row.
             */
            String           _edt_deststartport      = null;
            JTextField        deststartport_component      = null;
            String           _edt_destendport      = null;
            JTextField        destendport_component      = null;
            String           _edt_action      = null;
            Tl1EnumComboBox  action_component      = null;
            String           _edt_location      = null;
            Tl1EnumComboBox  location_component      = null;
            String           _edt_proto      = null;
            Tl1EnumComboBox  proto_component      = null;
        
        public String get_aid_String() {
            // No null check here, so assembleDialog must have created the widget first.
            String result = _aid_component.toString();
            return result;
        }
        public String get_deststartport() {
            String result = null;
            if (deststartport_component != null) result = deststartport_component.getText();
            return result;
        }
        public String get_changed_deststartport() {
            String result = null;
            if (deststartport_component != null) result = deststartport_component.getText();
            if (result != null && result.equals(_edt_deststartport)) result = null;
            // Example: getData copied "80" from the table. Leaving the field at "80" returns null,
            // and editing it to "81" returns "81".
            return result;
        }
        public String get_destendport() {
            String result = null;
            if (destendport_component != null) result = destendport_component.getText();
            return result;
        }
        public String get_changed_destendport() {
            String result = null;
            if (destendport_component != null) result = destendport_component.getText();
            if (result != null && result.equals(_edt_destendport)) result = null;
            return result;
        }
        public String get_action() {
            String result = null;
            // Null when the combo box is not built; otherwise the selection in its TL1 form.
            if (action_component != null) result = action_component.getSelectedItemAsTl1();
            return result;
        }
        public String get_changed_action() {
            String result = null;
            if (action_component != null) result = action_component.getSelectedItemAsTl1();
            if (result != null && result.equals(_edt_action)) result = null;
            return result;
        }
        public String get_location() {
            String result = null;
            if (location_component != null) result = location_component.getSelectedItemAsTl1();
            return result;
        }
        public String get_changed_location() {
            String result = null;
            if (location_component != null) result = location_component.getSelectedItemAsTl1();
            if (result != null && result.equals(_edt_location)) result = null;
            return result;
        }

        public String get_proto() {
            String result = null;
            if (proto_component != null) result = proto_component.getSelectedItemAsTl1();
            return result;
        }
        public String get_changed_proto() {
            String result = null;
            if (proto_component != null) result = proto_component.getSelectedItemAsTl1();
            if (result != null && result.equals(_edt_proto)) result = null;
            return result;
        }


        public void add_aid_toDialog() {
            // Takes aid definition 0 from the staging block of ENT_IPFILTER's empty instance and
            // builds the widget for the base dialog's shelf id.
            AidDef _domAidDef = ENT_IPFILTER.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
            _aid_component = new AidWidget(_domAidDef, super.getShelfId(),
                                           true,
                                           true, null);
            add_toDialog("Aid", true, null, _aid_component);
            // The border is set after the widget has been added to the dialog.
            this._aid_component.setVisibleBorder();
        }
        public void add_deststartport_toDialog() {
            deststartport_component = new JTextField("", 20);
            add_toDialog("Dest Start Port", true, keyListener,  deststartport_component);
        }
        public void add_destendport_toDialog() {
            destendport_component = new JTextField("", 20);
            add_toDialog("Dest End Port", false, keyListener,  destendport_component);
        }
        public void add_action_toDialog() {

            // Options come from input parameter index 1, cast to EnumParam; location uses index 0
            // and proto index 2. These indices must match ENT_IPFILTER's parameter order, or the
            // cast fails.
            action_component = new Tl1EnumComboBox(((EnumParam)ENT_IPFILTER.cmdInput.parms[1]).enumerate);
            add_toDialog("Action", true, null, action_component.getComboBox());
        }
        public void add_location_toDialog() {

            location_component = new Tl1EnumComboBox(((EnumParam)ENT_IPFILTER.cmdInput.parms[0]).enumerate);
            add_toDialog("Location", true, null, location_component.getComboBox());
        }
        public void add_proto_toDialog() {

            proto_component = new Tl1EnumComboBox(((EnumParam)ENT_IPFILTER.cmdInput.parms[2]).enumerate);
            add_toDialog("Protocol", true, null, proto_component.getComboBox());
        }

        
        public void assembleDialog(){
            // genericInit runs before the add_ calls, and assembleMainPanel after them, so every
            // component exists when the main panel is built.
            genericInit();

            add_aid_toDialog();
            add_deststartport_toDialog();
            add_destendport_toDialog();
            add_action_toDialog();
            add_location_toDialog();
            add_proto_toDialog();
           
            _innerPanels.add(_defaultInnerPanel);
            assembleMainPanel();
            // Sets the OK button's initial state from the empty port fields.
            isCheckValidityOK();
        }
	

        public JPanel getMainPanel() { return _mainPanel; }

    /********************************************************************************************************************************
     *** ACTION FUNCTIONS BELOW
     *********************************************************************************************************************************/
    @Override
   	protected void okButton_clicked() {
        // Runs the base pre-action step, then fires the add action. The outcome is handled in
        // okButtonClicked_done or okButtonClicked_failed.
        edt_pre_Action();
        overPorttableEntAction.fire();
	return;
	}
    
    public void okButtonClicked_failed() {
        edt_post_failed_Action();
        // Re-validates after the failure step so the button again reflects the current fields.
        isCheckValidityOK();
    }
    public void okButtonClicked_done() {
             edt_post_successful_Action();
             // After the base success step, the drawer's refreshButtonClicked is called.
             _drawer.refreshButtonClicked();
    }
    
	
	// Prefills the fields from the first selected row of the port table
	public void getData() {
		ElementList elementList = this._drawer.portTable_elemList;
		ArrayList<Integer> selectedRows_ArrList = elementList.getSelectedRowIndicies();
		// An empty selection becomes null, so null and empty both give index -1 below.
		if ((selectedRows_ArrList != null) && (selectedRows_ArrList.size() < 1)) {
			selectedRows_ArrList = null;

		}
		// Example: selected rows [2, 7] give 2. No selection gives -1, and every value read below
		// is then null.
		Integer firstSelectedRowInt = (selectedRows_ArrList == null) ? -1
				: ((Integer) selectedRows_ArrList.get(0));
		Object _domFieldObj = null;
		String  _domFieldString = null;

            // Column 1 supplies the action, which is kept as its baseline and then selected in the
            // combo box.
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 1);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_action = _domFieldString;
            Utils.setComboBox(action_component, _edt_action, 2);
            // Column 2 supplies the location, stored as its baseline before the combo box is set.
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 2);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_location = _domFieldString;
            Utils.setComboBox(location_component, _edt_location, 1);
            // Column 4 supplies the start port; column 3 is not read.
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 4);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_deststartport = _domFieldString;
            // The null checks let getData run before the text fields exist; the baseline is still
            // recorded.
            if (deststartport_component != null) deststartport_component.setText(Utils.s(_domFieldString));
            // Column 5 supplies the end port, handled the same way as the start port.
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 5);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_destendport = _domFieldString;
            if (destendport_component != null) destendport_component.setText(Utils.s(_domFieldString));
            // Proto is not read from the table: these lines leave _edt_proto null. After getData,
            // get_changed_proto therefore returns any non-null selection.
            _domFieldObj = null;
            _domFieldString = null;
            _edt_proto = _domFieldString;
        Utils.setComboBox(proto_component, _edt_proto, 2);

		// setText does not raise key events, so validation is called here explicitly to update the
		// OK button for the copied values.
		isCheckValidityOK();

		return;
	}


}
