/*
 * Adds to the GenDraw edit panel of the OSPF router step a confirm button, a delete prompt and a
 * flag for whether a router exists. A delete first asks the user through the slat container. On OK
 * it prepares the panel and fires the delete action, and that action later calls
 * deleteButtonClicked_done back on the event thread. isCreateDone is set by the refresh parsing
 * and cleared after a delete; it decides whether the delete button is enabled and whether apply
 * creates or edits. setConfirmAction must be called before the confirm button is pressed, because
 * confirmButtonClicked fires that action directly.
 */
package craft.ome.ocp.app.slat.ospfRouter.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class OverGenDraw extends GenDraw
{
	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}
	/**
	 * Once true, deleteButtonClicked_done posts a null comment instead of the success text.
	 */
	public boolean is_ospf_cancel = false;
	protected JButton _confirmButton;
	protected SlatAction _confirmAction;
	/**
	 * True when the last refresh found a router row for the selected shelf; it drives delete
	 * enablement in isCheckValidityOK and the create-or-edit choice in OverApplyAction.start.
	 */
	public boolean isCreateDone = false;
	@Override
	public void deleteButtonClicked(){
		String popUpText = "By performing this action all the existing OSPF circuit information will be interrupted."; 
		String popUpTitle = "Deleting OSPF Router";
		// A false result means the user declined, so nothing is sent and the pre-action steps are
		// skipped.
		if(!_slatContainer.isOkPopUpButton(popUpText, popUpTitle)){
			is_ospf_cancel = true; // set this attribute true if user cancel deletion.
		}else{
		     // The edt_pre_ calls run before the action is fired, so the panel is prepared before
		     // DeleteAction starts.
		     edt_pre_Action("Deleting ...");
		     edt_pre_DeleteAction();
		     _deleteAction.fire();
		}
	}
	
	@Override
	public void deleteButtonClicked_done(){
		String comment = null;
		if(is_ospf_cancel == false){
			comment = "Succeeded 'Deleting'";
		}
		// Cleared so the delete button greys out and the next apply sends ENT rather than ED.
		isCreateDone = false;
		edt_post_Action(comment); 
		edt_post_DeleteAction();
		refreshButtonClicked(); // this will update the edit panel.
	}
	
	@Override
	public void refreshButtons()
	{
        // The delete button is added only once a delete action has been set.
        _slatContainer.addButton(getApplyButton());
        if(_deleteAction != null) _slatContainer.addButton(getDeleteButton());
        _slatContainer.addButton(getConfirmButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		
		refreshButtonClicked();
	}
	public JButton getConfirmButton(){
		// The button is created once and reused, so only one listener is ever attached.
		if (_confirmButton == null){
			_confirmButton = new JButton();
			_confirmButton.setText("Confirm Completion");
			_confirmButton.setName("_confirmButton");
			_confirmButton.setBounds(15, 180, 110, 20); 
			_confirmButton.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent e) {
					confirmButtonClicked();
				}
			});
		}
		return _confirmButton;
	}
	public void confirmButtonClicked(){
		edt_pre_Action("Confirming the 'OSPF Router Provisioning' Data");
		// _confirmAction must already be set; OverApplyAction's constructor sets it.
		_confirmAction.fire();
	}
	public void setConfirmAction(SlatAction confimAction){
		_confirmAction = confimAction;
	}
	@Override
	protected boolean isCheckValidityOK() {
	    // The base check runs first; this override then sets the delete button state from
	    // isCreateDone and returns true in every case.
	    super.isCheckValidityOK();
        String toolTipText = null;
        String errorToolTipText = null;
        String compToolTipText = null;
 
        if (isCreateDone) 
         {
                 // ENABLED
  				getDeleteButton().setToolTipText(toolTipText);
  				getDeleteButton().setEnabled(true);  
         }
        else 
         {
                 // GRAYED OUT 
        	    toolTipText = "OSPF Router not created ";
         		getDeleteButton().setToolTipText(toolTipText);
         		getDeleteButton().setEnabled(false);  
         }
         return true;
	 }		

}
