/*
 * Builds and runs a dialog for adding a reverse port NAT entry through ENT_RP_IPNAT.
 * assembleDialog creates the aid widget, the protocol combo box and three text fields, then runs
 * isCheckValidityOK. Each key release in a text field runs that check again, so the OK button
 * stays enabled only while the DCN port, RNE address and RNE port pass validation. getData copies
 * one selected row of the drawer's reverse port table into the fields. Pressing OK calls
 * edt_pre_Action and fires the action given to setAction, and okButtonClicked_failed or
 * okButtonClicked_done finishes the exchange.
 */
package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_RP_IPNAT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog that adds a reverse port NAT entry; fields may be prefilled from the selected table row
 * through getData.
 */
public class RevporttableEntDialog extends GenericDialog {

    /**
     * Supplies the reverse port table read by getData and the refreshButtonClicked call made after
     * a successful add.
     */
    protected OverGenDraw _drawer;
    /**
     * Set only by setAction and fired by okButton_clicked, so setAction must be called before the
     * user can press OK.
     */
    private OverRevporttableEntAction overRevporttableEntAction;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";
    
    
    /**
     * The dialog keeps slatContainer itself as well as passing it up, because the validate_
     * methods call its validateComponent.
     */
    public RevporttableEntDialog(final CraftContainer craftContainer, final SlatContainer slatContainer, final OverGenDraw drawer) {
        super(craftContainer, slatContainer, "Add ");
        _drawer = drawer;
        this._slatContainer = slatContainer;
    }
    
    public void setAction(OverRevporttableEntAction a) {
    	// The action goes to the framework and is also kept here, so okButton_clicked can call
    	// fire on it directly.
    	super.setSlatAction(a);
    	this.overRevporttableEntAction = a;
    }

    //==========================================================================================
    // BEGIN VALIDATION OPERATIONS
    //==========================================================================================
          KeyListener keyListener = new KeyAdapter() {
        // Attached only to the three text fields; the aid widget and the protocol combo get no
        // listener, and neither is validated in this class.
        public void keyReleased(KeyEvent ke) {
         isCheckValidityOK();
        }
    }; 
    
    /**
     * The two ports and the RNE address are mandatory (the flag is true).
     */
    protected String validate_dcnport() {
        // Returns null, meaning no error, while the field has not been built, so a check run
        // before assembleDialog passes instead of failing on a null component.
        if (dcnport_component == null) return null;
        // validateComponent takes the field, its label, the command's own check of the text and
        // the mandatory flag, and returns an error text or null.
        return this._slatContainer.validateComponent(dcnport_component,"DCN Port",
                                                  ENT_RP_IPNAT.validateInput_dcnport(dcnport_component.getText()), true);
    }
    protected String validate_rneip() {
        if (rneip_component == null) return null;
        return this._slatContainer.validateComponent(rneip_component,"RNE IP Address",
                                                  ENT_RP_IPNAT.validateInput_rneip(rneip_component.getText()), true);
    }
    protected String validate_rneport() {
        if (rneport_component == null) return null;
        return this._slatContainer.validateComponent(rneport_component,"RNE Port",
                                                  ENT_RP_IPNAT.validateInput_rneport(rneport_component.getText()), true);
    }

    // Keeps the first validation error as the OK button tooltip and disables it on error
    protected boolean isCheckValidityOK(){
        String errorToolTipText = null;
        String compToolTipText = null;

        // The assignment sits inside the condition, so every validator runs even after an earlier
        // error, and only the first non-null message is kept. For example, with a valid DCN port
        // but a bad RNE address and a bad RNE port, the tooltip shows the RNE address message.
        if (((compToolTipText = validate_dcnport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
        if (((compToolTipText = validate_rneip()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
        if (((compToolTipText = validate_rneport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
      // On success the tooltip is set to null, so a valid dialog shows no tooltip on the OK
      // button.
      boolean isValid = (errorToolTipText == null);
     _okButton.setToolTipText(errorToolTipText);
     _okButton.setEnabled(isValid);
     return isValid;
    }

    //==========================================================================================
    // END OF VALIDATION OPERATIONS
    //==========================================================================================
    


            String           _edt_aid      = null;
            /**
             * These components stay null until the matching add_ method runs; until then
             * get_proto, get_dcnport, get_rneip and get_rneport return null and the validators
             * report no error.
             */
            AidWidget        _aid_component      = null;
            /**
             * Each _edt_ string holds the raw table value that getData last loaded for its field,
             * and is null when no row was selected.
             */
            String           _edt_proto      = null;
            Tl1EnumComboBox  proto_component      = null;
            String           _edt_dcnport      = null;
            JTextField        dcnport_component      = null;
            String           _edt_rneip      = null;
            JTextField        rneip_component      = null;
            String           _edt_rneport      = null;
            JTextField        rneport_component      = null;
        
        public String get_aid_String() {
            // Reads the aid from the widget, which exists only after add_aid_toDialog has run.
            String result = _aid_component.toString();
            return result;
        }
        public String get_proto() {
            String result = null;
            // The value is taken through the combo's getSelectedItemAsTl1 conversion.
            if (proto_component != null) result = proto_component.getSelectedItemAsTl1();
            return result;
        }
        public String get_dcnport() {
            String result = null;
            if (dcnport_component != null) result = dcnport_component.getText();
            return result;
        }
        public String get_rneip() {
            String result = null;
            if (rneip_component != null) result = rneip_component.getText();
            return result;
        }
        public String get_rneport() {
            String result = null;
            if (rneport_component != null) result = rneport_component.getText();
            return result;
        }


        public void add_aid_toDialog() {
            // The aid widget is built from the first aid definition of ENT_RP_IPNAT and the
            // dialog's shelf id.
            AidDef _domAidDef = ENT_RP_IPNAT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
            _aid_component = new AidWidget(_domAidDef, super.getShelfId(),
                                           true,
                                           true, null);
            add_toDialog("Aid", true, null, _aid_component);
            this._aid_component.setVisibleBorder();
        }
        public void add_proto_toDialog() {

            // parms index 0 is the protocol; it must match the ENT_RP_IPNAT parameter order.
            proto_component = new Tl1EnumComboBox(((EnumParam)ENT_RP_IPNAT.cmdInput.parms[0]).enumerate);
            // The wrapper stays in proto_component for its TL1 conversion, while its inner Swing
            // combo box is what goes on the dialog.
            add_toDialog("Protocol", true, null, proto_component.getComboBox());
        }
        public void add_dcnport_toDialog() {
            dcnport_component = new JTextField("", 20);
            // keyListener re-validates the whole dialog after each key release in this field.
            add_toDialog("DCN Port", true, keyListener,  dcnport_component);
        }
        public void add_rneip_toDialog() {
            rneip_component = new JTextField("", 20);
            add_toDialog("RNE IP Address", true, keyListener,  rneip_component);
        }
        public void add_rneport_toDialog() {
            rneport_component = new JTextField("", 20);
            add_toDialog("RNE Port", true, keyListener,  rneport_component);
        }

        
        /**
         * genericInit must precede the add_ calls; the final validity check sets the initial OK
         * button state with the empty mandatory fields.
         */
        public void assembleDialog(){
            genericInit();

            add_aid_toDialog();
            add_proto_toDialog();
            add_dcnport_toDialog();
            add_rneip_toDialog();
            add_rneport_toDialog();
           
            _innerPanels.add(_defaultInnerPanel);
            assembleMainPanel();
            isCheckValidityOK();
        }
	

        public JPanel getMainPanel() { return _mainPanel; }

    /********************************************************************************************************************************
     *** ACTION FUNCTIONS BELOW
     *********************************************************************************************************************************/
    @Override
   	protected void okButton_clicked() {
        // edt_pre_Action runs before the action fires; it pairs with the post step in
        // okButtonClicked_failed or okButtonClicked_done.
        edt_pre_Action();
        overRevporttableEntAction.fire();
	return;
	}
    
    public void okButtonClicked_failed() {
        edt_post_failed_Action();
        // Re-running the check after the failed post step brings the OK button and its tooltip
        // back in line with the fields, which the user can then correct.
        isCheckValidityOK();
    }
    public void okButtonClicked_done() {
             edt_post_successful_Action();
             _drawer.refreshButtonClicked();
    }
    
	
	// Prefills the fields from the first selected row of the reverse port table
	public void getData() {
		ElementList elementList = this._drawer.revportTable_elemList;
		ArrayList<Integer> selectedRows_ArrList = elementList.getSelectedRowIndicies();
		// getSelectedRowIndicies may give null or an empty list; an empty list is turned into null
		// so that one test covers both cases and gives row -1.
		if ((selectedRows_ArrList != null) && (selectedRows_ArrList.size() < 1)) {
			selectedRows_ArrList = null;

		}
		// When several rows are selected, only the first index in the list is used. With row -1
		// every getValueAt is skipped, so each _edt_ value is null, each text field is set from
		// Utils.s(null) and the combo is given a null protocol. Example: selecting row 3 fills the
		// DCN port, RNE address, RNE port and protocol from columns 1, 2, 4 and 5 of row 3.
		Integer firstSelectedRowInt = (selectedRows_ArrList == null) ? -1
				: selectedRows_ArrList.get(0);
		Object _domFieldObj = null;
		String  _domFieldString = null;

            // Table columns used, as RefreshAction builds them: 1 DCN port, 2 RNE address, 4 RNE
            // port, 5 protocol.
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 1);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_dcnport = _domFieldString;
            // Each text field is set only if it has been built, so a call before assembleDialog
            // updates just the _edt_ values.
            if (dcnport_component != null) dcnport_component.setText(Utils.s(_domFieldString));
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 2);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_rneip = _domFieldString;
            if (rneip_component != null) rneip_component.setText(Utils.s(_domFieldString));
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 4);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_rneport = _domFieldString;
            if (rneport_component != null) rneport_component.setText(Utils.s(_domFieldString));
            _domFieldObj = (firstSelectedRowInt < 0) ? null : elementList.getValueAt(firstSelectedRowInt, 5);
            _domFieldString = (_domFieldObj == null) ? null : _domFieldObj.toString();
            _edt_proto = _domFieldString;
        Utils.setComboBox(proto_component, _edt_proto, 2);

		// Re-validating after the load makes the OK button reflect the copied values, for example
		// by disabling it when a copied port fails its check.
		isCheckValidityOK();

		return;
	}


}
