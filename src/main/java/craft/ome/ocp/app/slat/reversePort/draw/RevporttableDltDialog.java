package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_RP_IPNAT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog that deletes a reverse port NAT entry; the OK button fires the delete action and a
 * successful delete refreshes the drawer's table.
 */
public class RevporttableDltDialog extends GenericDialog {

    protected OverGenDraw _drawer;
    private OverRevporttableDltAction overRevporttableDltAction;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";
    
    
    public RevporttableDltDialog(final CraftContainer craftContainer, final SlatContainer slatContainer, final OverGenDraw drawer) {
        super(craftContainer, slatContainer, "Delete ");
        _drawer = drawer;
        this._slatContainer = slatContainer;
    }
    
    /**
     * Must be called before OK is pressed, since okButton_clicked fires this action directly.
     */
    public void setAction(OverRevporttableDltAction a) {
    	// The action goes both to the base dialog and to the field that okButton_clicked fires.
    	super.setSlatAction(a);
    	this.overRevporttableDltAction = a;
    }

    //==========================================================================================
    // BEGIN VALIDATION OPERATIONS
    //==========================================================================================
          KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent ke) {
         isCheckValidityOK();
        }
    }; 
    /**
     * DCN Port is validated as mandatory (the last argument is true); null is returned when the
     * field has not been built yet.
     */
    protected String validate_dcnport() {
        if (dcnport_component == null) return null;
            // The port check is the one DLT_RP_IPNAT supplies for its dcnport input.
            return this._slatContainer.validateComponent(dcnport_component,"DCN Port",
                                                  DLT_RP_IPNAT.validateInput_dcnport(dcnport_component.getText()), true);
    }
    // Keeps the first validation error as the OK button tooltip and disables it on error
    protected boolean isCheckValidityOK(){
        String errorToolTipText = null;
        String compToolTipText = null;

        // With only one validator, the tooltip is either the DCN Port error or null.
        if (((compToolTipText = validate_dcnport()) != null) &&
            errorToolTipText == null)
            errorToolTipText = compToolTipText;
      boolean isValid = (errorToolTipText == null);
     // A null tooltip removes the earlier error text.
     _okButton.setToolTipText(errorToolTipText);
     // OK stays disabled while any error is present.
     _okButton.setEnabled(isValid);
     return isValid;
    }

    //==========================================================================================
    // END OF VALIDATION OPERATIONS
    //==========================================================================================
    


            String           _edt_aid      = null;
            JTextField        _aid_component      = null;
            String           _edt_proto      = null;
            Tl1EnumComboBox  proto_component      = null;
            String           _edt_dcnport      = null;
            JTextField        dcnport_component      = null;
        /**
         * Unlike the other getters, this has no null check and throws if called before
         * add_aid_toDialog.
         */
        public String get_aid_String() {
            String result = _aid_component.getText();
            return result;
        }
        /**
         * The get_changed_ getters return null when the value equals the _edt_ snapshot, so only
         * edited values are reported; this dialog never sets those snapshots, so they stay null.
         */
        public String get_changed_proto() {
            String result = null;
            if (proto_component != null) result = proto_component.getSelectedItemAsTl1();
            if (result != null && result.equals(_edt_proto)) result = null;
            return result;
        }
        public String get_changed_dcnport() {
            String result = null;
            if (dcnport_component != null) result = dcnport_component.getText();
            if (result != null && result.equals(_edt_dcnport)) result = null;
            return result;
        }

        /**
         * The aid text field is disabled, so the user cannot type it; getData fills it from the
         * table selection.
         */
        public void add_aid_toDialog() {
            // The 20 is the column count, which sets the field's preferred width.
            _aid_component = new JTextField("", 20);
            add_toDialog("Aid", true, null, _aid_component);
            this._aid_component.setEnabled(false);
        }
        public void add_proto_toDialog() {

            // Index 0 of the DLT_RP_IPNAT inputs is the protocol enum; it must match the command's
            // parameter order.
            proto_component = new Tl1EnumComboBox(((EnumParam)DLT_RP_IPNAT.cmdInput.parms[0]).enumerate);
            add_toDialog("Protocol", true, null, proto_component.getComboBox());
        }
        public void add_dcnport_toDialog() {
            dcnport_component = new JTextField("", 20);
            // Only this field gets the key listener, so a change of protocol does not recheck
            // validity.
            add_toDialog("DCN Port", true, keyListener,  dcnport_component);
        }
        /**
         * genericInit must run first, since the add_ methods put fields into the default inner
         * panel, which is then added and assembled.
         */
        public void assembleDialog(){
            genericInit();

            add_aid_toDialog();
            add_proto_toDialog();
            add_dcnport_toDialog();
           
            // The inner panel is added only after all the fields are in it.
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
        // The result comes back through okButtonClicked_done or okButtonClicked_failed, which end
        // the action started here.
        edt_pre_Action();
        overRevporttableDltAction.fire();
	return;
	}
    
  public void okButtonClicked_failed() {
       edt_post_failed_Action();
       // After a failure validity is rechecked, so the state of OK matches the current fields.
       isCheckValidityOK();
   }
   public void okButtonClicked_done() {
            edt_post_successful_Action();
            // After success the drawer re-reads its table so the deleted entry disappears.
            _drawer.refreshButtonClicked();
   }
   
	
	// Fills the aid from the first selected row of the reverse port table
	public void getData() {
		ElementList elementList = this._drawer.revportTable_elemList;
		ArrayList<Integer> selectedRows_ArrList = elementList.getSelectedRowIndicies();
		// An empty selection is treated the same as none, which gives -1 below.
		if ((selectedRows_ArrList != null) && (selectedRows_ArrList.size() < 1)) {
			selectedRows_ArrList = null;

		}
		// -1 marks no selection; the Integer is unboxed in the comparison below.
		Integer firstSelectedRowInt = (selectedRows_ArrList == null) ? -1
				: selectedRows_ArrList.get(0);

		// With no selected row the aid keeps its old text; validity is still rechecked.
		if (firstSelectedRowInt >= 0) {
			// The element list row index is used as the table index, so both must keep the same
			// row order.
			_aid_component.setText(_drawer.get_aid_From_revportTable_at_index(firstSelectedRowInt));
		}

		isCheckValidityOK();

		return;
	}


}
