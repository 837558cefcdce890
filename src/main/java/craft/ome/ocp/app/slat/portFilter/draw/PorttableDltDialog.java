/*
 * Builds and runs a Swing dialog for deleting an IP filter entry. It holds a disabled aid field,
 * three choice boxes whose options come from the DLT_IPFILTER input definition, and two
 * destination port text fields. assembleDialog creates every component that the getters,
 * validation and getData use, so it must run first. Typing in either port field re-runs
 * validation, which enables or disables the OK button and puts the first error in its tooltip.
 * Pressing OK runs edt_pre_Action and fires the action given through setAction.
 * okButtonClicked_done then refreshes the drawer, and okButtonClicked_failed re-validates.
 */
package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IPFILTER;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.portFilter.proc.OverPorttableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PorttableDltDialog extends GenericDialog {

    /**
     * Owner of the port table: getData reads its selection, and okButtonClicked_done calls its
     * refresh.
     */
    protected OverGenDraw _drawer;
    /**
     * Assigned only by setAction, and okButton_clicked fires it, so setAction must be called
     * before the OK button can be used.
     */
    private OverPorttableDltAction overPorttableDltAction;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";
    
    
    public PorttableDltDialog(final CraftContainer craftContainer, final SlatContainer slatContainer, final OverGenDraw drawer) {
        super(craftContainer, slatContainer, "Delete ");
        _drawer = drawer;
        this._slatContainer = slatContainer;
    }
    
    /**
     * Registers the action in two places: with the base dialog through setSlatAction, and here so
     * that okButton_clicked can fire it directly.
     */
    public void setAction(OverPorttableDltAction a) {
    	super.setSlatAction(a);
    	this.overPorttableDltAction = a;
    }

    //==========================================================================================
    // BEGIN VALIDATION OPERATIONS
    //==========================================================================================
          KeyListener keyListener = new KeyAdapter() {
        // Re-validates after every key release, so the OK button follows each edit. Only the two
        // port fields get this listener.
        public void keyReleased(KeyEvent ke) {
         isCheckValidityOK();
        }
    }; 
    protected String validate_destendport() {
        // Returns null, meaning no error, while the field is not yet built, so validation can be
        // called before assembleDialog.
        if (destendport_component == null) return null;
        // Passes the field, its label and the command's own check of the current text. The last
        // argument is false here and true for the start port, the same values each field gets in
        // add_toDialog.
        return this._slatContainer.validateComponent(destendport_component,"Dest End Port",
                                                  DLT_IPFILTER.validateInput_destendport(destendport_component.getText()), false);
    }
    protected String validate_deststartport() {
        if (deststartport_component == null) return null;
            return this._slatContainer.validateComponent(deststartport_component,"Dest Start Port",
                                                  DLT_IPFILTER.validateInput_deststartport(deststartport_component.getText()), true);
    }
    // Keeps the first validation error as the OK button tooltip and disables it on error
    protected boolean isCheckValidityOK(){
        String errorToolTipText = null;
        String compToolTipText = null;

        // The end port is checked first, so when both ports are invalid the tooltip shows the end
        // port's message. The errorToolTipText == null test keeps a later error from replacing the
        // first one.
        if (((compToolTipText = validate_destendport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
        if (((compToolTipText = validate_deststartport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
      boolean isValid = (errorToolTipText == null);
     // When every check passes, errorToolTipText is null, which clears any earlier error text from
     // the button.
     _okButton.setToolTipText(errorToolTipText);
     _okButton.setEnabled(isValid);
     return isValid;
    }

    //==========================================================================================
    // END OF VALIDATION OPERATIONS
    //==========================================================================================
    


            String           _edt_aid      = null;
            /**
             * add_aid_toDialog disables this field, so the user cannot edit it; only getData fills
             * it.
             */
            JTextField        _aid_component      = null;
            /**
             * The _edt_ fields are baselines. Each get_changed_ getter returns null when its
             * component still holds the matching baseline value.
             */
            String           _edt_action      = null;
            Tl1EnumComboBox  action_component      = null;
            String           _edt_proto      = null;
            Tl1EnumComboBox  proto_component      = null;
            String           _edt_location      = null;
            Tl1EnumComboBox  location_component      = null;
            String           _edt_destendport      = null;
            JTextField        destendport_component      = null;
            String           _edt_deststartport      = null;
            JTextField        deststartport_component      = null;
        /**
         * Reads the field without a null check, so assembleDialog must have run first.
         */
        public String get_aid_String() {
            String result = _aid_component.getText();
            return result;
        }
        public String get_action() {
            String result = null;
            // Gives the selected choice in its TL1 form, or null when the combo box has not been
            // built.
            if (action_component != null) result = action_component.getSelectedItemAsTl1();
            return result;
        }
        public String get_changed_action() {
            String result = null;
            if (action_component != null) result = action_component.getSelectedItemAsTl1();
            if (result != null && result.equals(_edt_action)) result = null;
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
        public String get_destendport() {
            String result = null;
            if (destendport_component != null) result = destendport_component.getText();
            return result;
        }
        public String get_changed_destendport() {
            String result = null;
            if (destendport_component != null) result = destendport_component.getText();
            // Example: with baseline "80", the text "80" returns null and "81" returns "81". A
            // null baseline never matches, so the current text is returned.
            if (result != null && result.equals(_edt_destendport)) result = null;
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
            return result;
        }

        public void add_aid_toDialog() {
            _aid_component = new JTextField("", 20);
            add_toDialog("Aid", true, null, _aid_component);
            this._aid_component.setEnabled(false);
        }
        public void add_action_toDialog() {

            // Options come from input parameter index 1, cast to EnumParam; proto uses index 2 and
            // location index 0. These indices must match the parameter order in DLT_IPFILTER, or
            // the cast fails.
            action_component = new Tl1EnumComboBox(((EnumParam)DLT_IPFILTER.cmdInput.parms[1]).enumerate);
            add_toDialog("Action", true, null, action_component.getComboBox());
        }
        public void add_proto_toDialog() {

            proto_component = new Tl1EnumComboBox(((EnumParam)DLT_IPFILTER.cmdInput.parms[2]).enumerate);
            add_toDialog("Protocol", true, null, proto_component.getComboBox());
        }
        public void add_location_toDialog() {

            location_component = new Tl1EnumComboBox(((EnumParam)DLT_IPFILTER.cmdInput.parms[0]).enumerate);
            add_toDialog("Location", true, null, location_component.getComboBox());
        }
        public void add_destendport_toDialog() {
            destendport_component = new JTextField("", 20);
            // The end port is added with false and the start port with true. Both get keyListener
            // so that typing triggers validation.
            add_toDialog("Dest End Port", false, keyListener,  destendport_component);
        }
        public void add_deststartport_toDialog() {
            deststartport_component = new JTextField("", 20);
            add_toDialog("Dest Start Port", true, keyListener,  deststartport_component);
        }
        public void assembleDialog(){
            // genericInit comes first and assembleMainPanel comes after all add_ calls, so every
            // field exists before the main panel is assembled.
            genericInit();

            add_aid_toDialog();
            add_action_toDialog();
            add_proto_toDialog();
            add_location_toDialog();
            add_destendport_toDialog();
            add_deststartport_toDialog();
           
            _innerPanels.add(_defaultInnerPanel);
            assembleMainPanel();
            // Sets the OK button's initial enabled state and tooltip from the still empty port
            // fields.
            isCheckValidityOK();
        }
	

        public JPanel getMainPanel() { return _mainPanel; }

    /********************************************************************************************************************************
     *** ACTION FUNCTIONS BELOW
     *********************************************************************************************************************************/
    @Override
   	protected void okButton_clicked() {
        // Runs the base dialog's pre-action step, then fires the action and returns. The outcome
        // is handled in okButtonClicked_done or okButtonClicked_failed.
        edt_pre_Action();
        overPorttableDltAction.fire();
	return;
	}
    
  public void okButtonClicked_failed() {
       // Re-validates after the failure step so the OK button and its tooltip again match the
       // field text.
       edt_post_failed_Action();
       isCheckValidityOK();
   }
   public void okButtonClicked_done() {
            edt_post_successful_Action();
            // After the base success step, the drawer's refreshButtonClicked is called.
            _drawer.refreshButtonClicked();
   }
   
	
	// Fills the aid from the first selected row of the port table
	public void getData() {
		ElementList elementList = this._drawer.portTable_elemList;
		ArrayList<Integer> selectedRows_ArrList = elementList.getSelectedRowIndicies();
		// An empty selection list is turned into null, so both the null and the empty case lead to
		// index -1 below.
		if ((selectedRows_ArrList != null) && (selectedRows_ArrList.size() < 1)) {
			selectedRows_ArrList = null;

		}
		// Example: selected rows [3, 5] give 3, so the aid comes from row 3. With no selection the
		// index is -1 and the aid field keeps its old text.
		Integer firstSelectedRowInt = (selectedRows_ArrList == null) ? -1
				: ((Integer) selectedRows_ArrList.get(0));

		if (firstSelectedRowInt >= 0) {
			// The drawer maps the row index to an aid string, which goes into the disabled aid
			// field.
			_aid_component.setText(_drawer.get_aid_From_portTable_at_index(firstSelectedRowInt));
		}

		// setText does not raise key events, so validation is run here explicitly to bring the OK
		// button up to date.
		isCheckValidityOK();

		return;
	}


}
