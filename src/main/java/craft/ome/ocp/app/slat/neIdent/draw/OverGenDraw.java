/*
 * Drives the NE Identification panel of the SLAT tool: it adds filtered text fields for NE name,
 * extended name and CLLI plus a read-only NE type, and swaps the panel's delete button for a
 * Confirm Completion button. After each refresh, edt_post_RefreshAction fills the fields from the
 * refresh action and, based on the alarm and card flags it reports, shows a LOCI notice, a TDRF
 * prompt or a prompt to delete existing provisioning data. Deletion runs through the DeleteAction
 * installed by the constructor, while confirmation fires the SlatAction passed to
 * setConfirmAction. isCheckValidityOK adds a rule against emptying the extended name to the base
 * validation.
 */
package craft.ome.ocp.app.slat.neIdent.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.neIdent.proc.DeleteAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverGenDraw extends GenDraw {
    private final String MESSAGE_WARNING = "Provisioning data have been detected on the shelf.\n"
            + "If the provisioning data is expected,please click Continue with Login button and proceed with using the SLAT Assistant Tool.\n"
            + "If the shelf is being re-commissioned, it is recommended to clear the existing provisioning data and start again.\n"
            + "To clear existing provisioning data, all physical cards present in the shelf shall be removed with the exception\n"
            + "of the SP in Slot 15/41 or CTM in Slot 41. Click Delete Shelf to proceed with delete operation.";

    private final String MESSAGE_ERROR = "Physical cards have been detected in the shelf. To clear existing provisioning data,\n"
            + "all physical cards present in the shelf shall be removed with the exception of the SP in Slot 15/41 or CTM in Slot 41.\n"
            + "Click the OK button to go back to the previous pop-up screen.";

    private final String MESSAGE_TDRF_WARNING = "TDRF (Transport Data Recovery Failure) alarm clearing will be required before provisioning the shelf.\n"
            + "Click Delete Shelf to proceed with clearing the TDRF alarm.";

    private final String MESSAGE_LOCI_WARNING = "LOCI (Loss of Control Infrasturcture) alarm has been detected on the shelf. Provisioning is not allowed in this state.\n"
            + "Please relaunch the SLAT tool once the LOCI is cleared.";

    /**
     * Choice labels for both option dialogs; showOptionDialog returns the chosen index, so 0 means
     * Delete Shelf, 1 means Continue with Login and -1 means the dialog was closed.
     */
    private final Object[] OPTIONS = { "Delete Shelf", "Continue with Login" };

    /**
     * @param craftContainer
     * @param slatContainer
     * @param processor
     */
    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        super(craftContainer, slatContainer, processor);

        // The delete action gets this drawer so that its processing can report back to it.
        this.setDeleteAction(new DeleteAction(this, processor));
    }
    
    /**
     * Button At the bottom to confirm the completion of the NE change
     */
    protected JButton _confirmButton;
    /**
     * Stays null until setConfirmAction is called, and confirmButtonClicked fires it, so it must
     * be set before the button can be pressed.
     */
    protected SlatAction _confirmAction;
    
    /**
     * Created by add_neType_toDialog and filled by edt_post_RefreshAction, so the dialog fields
     * must be added before a refresh completes.
     */
    protected JTextField neType_component = null;

    /**
     * sets up dialog of general values
     * 
     * 
     */
    @Override
    public void assemble(JPanel panel, Container container, Color color,String htmlStyle) {
        super.assemble(panel, container, color,htmlStyle);
    }


    /**
     * create the buttons at bottom of drawer. customized to use confirm action
     * instead of delete
     * 
     */
    @Override
    public void refreshButtons() {
        // Only the apply and confirm buttons are added, so no delete button appears at the bottom;
        // deletion is reached through the dialogs raised after a refresh.
        _slatContainer.addButton(getApplyButton());
        _slatContainer.addButton(getConfirmButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        // Starts a refresh of the shelf data as soon as the buttons are in place.
        refreshButtonClicked();
    }
    
    
    /**
     * called when the delete button is pressed, asks for confirmation
     * before deleting the shelf
     * 
     */
    public void deleteButtonClicked() {
        // showConfirmDialog returns 0 only for Yes; No or closing the dialog leaves the shelf
        // untouched.
        if (0 == JOptionPane.showConfirmDialog(_craftContainer, "Are you sure you want to delete shelf?", "Warning",
                JOptionPane.YES_NO_OPTION)) {

            edt_pre_Action("Deleting provisioned data on the Shelf ");
            _deleteAction.fire();
        }
    }

    /**
     * called at end of delete processing
     * 
     * 
     */
    public void deleteButtonClicked_done() {
        String comment = "Succeeded 'Deleting' provisioned data on the shelf.";
        // Posts the success text first, then lets the base class finish its own delete handling.
        edt_post_Action(comment);
        edt_post_DeleteAction();
    }

    /**
     * getter fo confirmButton button customized
     * 
     * @return Returns the confirmButton.
     */
    public JButton getConfirmButton() {
        // Built lazily once, so repeated refreshButtons calls add the same button instance instead
        // of new ones with extra listeners.
        if (_confirmButton == null) {
            _confirmButton = new JButton();
            _confirmButton.setText("Confirm Completion");
            _confirmButton.setName("_confirmButton");
            _confirmButton.setBounds(15, 180, 110, 20);
            _confirmButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    OverGenDraw.this.confirmButtonClicked();
                }
            });
        }
        return _confirmButton;
    }

    /**
     * handles confirm button clicked
     * 
     */
    public void confirmButtonClicked() {

        // The progress message is posted before the confirm action fires.
        edt_pre_Action("Confirming the 'NE Identification' Data");
        _confirmAction.fire();
    }

    /**
     * setter for the confirm action
     * 
     * @param confimAction
     *            The confirm action to set.
     */
    public void setConfirmAction(SlatAction confimAction) {
        _confirmAction = confimAction;
    }
    
    @Override
	public void add_sid_toDialog() {
		// FilterDocument limits NE Name to 20 characters and rejects backslash, space, double
		// quote, colon, semicolon, ampersand, angle brackets and comma; the 64 only sets the
		// field's column width.
		sid_component = new JTextField("", 64);
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(20);
		char[] keys = { '\\',' ','"',':',';','&','>','<',','};
		filterDoc.setSpecialChars(keys);
		filterDoc.setSpecialDisAllowed();
		sid_component.setDocument( filterDoc );
		// Only this field passes true as the second argument; the extended name, CLLI and NE type
		// fields pass false.
		this.add_toDialog("NE Name", true, keyListener, sid_component );
    }


  @Override
  public void add_extsid_toDialog() {
      extsid_component = new JTextField("", 64);
      FilterDocument filterDoc = new FilterDocument();
      // Same forbidden characters as NE Name, but up to 64 characters are allowed.
      filterDoc.setMaxChars(64);
      char[] keys = { '\\',' ','"',':',';','&','>','<',','};
      filterDoc.setSpecialChars(keys);
      filterDoc.setSpecialDisAllowed();
      extsid_component.setDocument( filterDoc );
      add_toDialog("Extended NE Name", false, keyListener, extsid_component );
  }

  @Override
  public void add_clli_toDialog() {
      clli_component = new JTextField("", 64);
      FilterDocument filterDoc = new FilterDocument();
      // CLLI is capped at 11 characters, and its blocked set covers space and a much wider range
      // of punctuation than the name fields.
      filterDoc.setMaxChars(11);
      char[] keys = { '`','!','~','@','#','$','%','^','&','*','(',')','-','_','=','+','[','{',']','}',';',':','"',',','<','.','>','/','\\',' ','?','|','\'' };
      filterDoc.setSpecialChars(keys);
      filterDoc.setSpecialDisAllowed();
      clli_component.setDocument( filterDoc );
      add_toDialog("CLLI", false, keyListener, clli_component );
}


@Override
  public void add_neType_toDialog() {
    // No filter and no key listener are attached, because edt_post_RefreshAction disables the
    // field and makes it read-only.
    neType_component = new JTextField();
    add_toDialog("NE Type", false, null, neType_component);
  }

    @Override
    protected void edt_post_RefreshAction() {
        // NE type and software issue are shown but locked, while the name and CLLI fields stay
        // editable; each raw value is also kept in its _edt_ field, and Utils.s converts it for
        // display.
        _edt_neType = _refreshAction.get_neType();
        neType_component.setText(Utils.s(_refreshAction.get_neType()));
        neType_component.setEnabled(false);
        neType_component.setEditable(false);

        _edt_swIssue = _refreshAction.get_swIssue();
        swIssue_component.setText(Utils.s(_refreshAction.get_swIssue()));
        swIssue_component.setEnabled(false);
        swIssue_component.setEditable(false);

        _edt_sid = _refreshAction.get_sid();
        sid_component.setText(Utils.s(_refreshAction.get_sid()));

        _edt_clli = _refreshAction.get_clli();
        clli_component.setText(Utils.s(_refreshAction.get_clli()));

        _edt_extsid = _refreshAction.get_extsid();
        extsid_component.setText(Utils.s(_refreshAction.get_extsid()));

        // The alarm checks are exclusive and ordered: a LOCI alarm only shows a notice, and a TDRF
        // alarm offers deletion. The delete-shelf prompt appears only when neither alarm is
        // present and no shelf-data-missing alarm is reported.
        if(_refreshAction.lociAlarmExists) {
        	clearLOCI();
        }
        else if(_refreshAction.tdrfAlarmExists) {
        	clearTDRF();
        }
        else if(!_refreshAction.shelfDataMissingAlarmExists) {
         	check_DLT_SHELF_Conditions();
        }
    }

   
    /**
     * Asks whether to delete existing provisioning data, with Continue with Login preselected.
     * Choosing Delete Shelf deletes only when the refresh found the SP or the CTM as the only
     * card; otherwise the error dialog explains that the cards must be removed. Continue with
     * Login or closing the dialog does nothing more.
     */
    public void check_DLT_SHELF_Conditions() {

    	if (0 == JOptionPane.showOptionDialog(_craftContainer, MESSAGE_WARNING,
    	        "Warning", JOptionPane.OK_CANCEL_OPTION,
    	        JOptionPane.INFORMATION_MESSAGE, null, OPTIONS, OPTIONS[1])) {
            
    		if (_refreshAction.sp_IsTheOnlyCard || _refreshAction.ctm_IsTheOnlyCard) {
                                   
    			edt_pre_Action("Deleting provisioned data on the Shelf ");
    			_deleteAction.fire();
            } else {
            // only the SP/CTM may remain in the shelf; ask again once the cards are removed
            if (0 == JOptionPane.showConfirmDialog(_craftContainer, MESSAGE_ERROR,
                "Warning", JOptionPane.OK_CANCEL_OPTION,
               JOptionPane.ERROR_MESSAGE)) {
            	// Clicking OK refreshes the shelf data so the cards are checked again after
            	// removal; Cancel ends the loop.
            	refreshButtonClicked();
            }
         }
      }
   }

    /**
     * Only informs the user; no action is fired and the dialog's result is ignored.
     */
    public void clearLOCI() {
    	      JOptionPane.showConfirmDialog(_craftContainer, MESSAGE_LOCI_WARNING,
    	        "Warning", JOptionPane.DEFAULT_OPTION,
    	        JOptionPane.INFORMATION_MESSAGE);
      }
    
     /**
      * Unlike check_DLT_SHELF_Conditions, Delete Shelf is preselected here, and no card check is
      * made before the delete action fires.
      */
     public void clearTDRF() {
    	    
    	    if (0 == JOptionPane.showOptionDialog(_craftContainer, MESSAGE_TDRF_WARNING,
    	        "Warning", JOptionPane.OK_CANCEL_OPTION,
    	        JOptionPane.INFORMATION_MESSAGE, null, OPTIONS, OPTIONS[0])) {
                        
    	    	edt_pre_Action("Deleting provisioned data on the Shelf ");
    			_deleteAction.fire();
    	    }
   }

    
    
    @Override
    protected boolean isCheckValidityOK() {
        boolean isValid = false;

        // The extended-name rule is checked only when the base validation passes; otherwise the
        // Apply button's tooltip and enabled state are left as they were.
        isValid = super.isCheckValidityOK();
        if (isValid) {
            String errorToolTipText = null;

            String extSid = get_edt_changed_extsid();
            if (extSid != null) {
                String invalidExtSidStr = null;
                // A changed value of "" is rejected. For example, if the changed extended name is
                // empty, the tooltip becomes "Extended NE Name cannot be changed to an empty
                // string" and Apply is disabled; a null result passes.
                if (extSid.equals(""))                 
                    invalidExtSidStr = "an empty string";
                if (invalidExtSidStr != null)
                    errorToolTipText = "Extended NE Name cannot be changed to " + invalidExtSidStr;
            }
            isValid = (errorToolTipText == null);
            // Setting a null tooltip on success clears any earlier error text.
            getApplyButton().setToolTipText(errorToolTipText);
            getApplyButton().setEnabled(isValid);
        }

        return isValid;
    }
    
}
