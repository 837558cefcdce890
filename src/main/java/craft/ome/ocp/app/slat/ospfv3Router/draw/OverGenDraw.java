/*
 * Extends the router form with three changes: a confirmation popup before deleting, a Confirm
 * Completion button, and Delete gated on the public isCreateDone flag. Delete is enabled only
 * while isCreateDone is true, and this class resets the flag to false after a delete completes.
 * After a refresh, while that flag is false and the device reports a router defined, the field
 * shows the OSPF router ID from the refresh action.
 */
package craft.ome.ocp.app.slat.ospfv3Router.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class OverGenDraw extends GenDraw {
	public OverGenDraw(craft.base.fwk.gui.CraftContainer craft,
			SlatContainer slat, Processor processor) {
		super(craft, slat, processor);
		_processor = processor;
	}
	public boolean is_ospf_cancel = false;
	  protected javax.swing.JButton _confirmButton;
	  protected SlatAction _confirmAction;
	  
	  public boolean isCreateDone = false;
	/**
	 * If the user declines the popup, is_ospf_cancel is set and nothing fires.
	 */
	public void deleteButtonClicked() {
		String msg = "By performing this action all the existing OSPF circuit information will be interrupted.";
		String title = "Deleting OSPF Router";
	    if (!_slatContainer.isOkPopUpButton(msg, title))
	      is_ospf_cancel = true;
	    else
	    {
			edt_pre_Action("Deleting ...");
			edt_pre_DeleteAction();
			_deleteAction.fire();
	    }
	}

	public void deleteButtonClicked_done() {
		String completionComment = null;
		// Once is_ospf_cancel has been set, completion text is left null.
		if (!is_ospf_cancel)
			completionComment = "Succeeded 'Deleting'";
		isCreateDone = false;
		edt_post_Action(completionComment);
		edt_post_DeleteAction();
		refreshButtonClicked();
	}
	public void refreshButtons() {
		_slatContainer.addButton(getApplyButton());
		if (_deleteAction != null)
			_slatContainer.addButton(getDeleteButton());
		// Unlike Delete, the Confirm button is always added.
		_slatContainer.addButton(getConfirmButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}
	   public JButton getConfirmButton() {
		    if(_confirmButton == null) {
		      _confirmButton = new javax.swing.JButton();
		      _confirmButton.setText("Confirm Completion");
		      _confirmButton.setName("_confirmButton");
		      _confirmButton.setBounds(15, 180, 110, 20);
		      _confirmButton.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          confirmButtonClicked(); 
		        }
		      });
		    }
		    return _confirmButton;
		  }
	   public void confirmButtonClicked() {
		    edt_pre_Action( "Confirming the 'OSPF Router Provisioning' Data");
		    // _confirmAction is set only through setConfirmAction.
		    _confirmAction.fire(); 
		  }
	public void setConfirmAction(SlatAction confimAction) { 
	    _confirmAction = confimAction;
	  }
	/**
	 * Runs the parent's Apply check for its side effects, then sets Delete's state. Returns true
	 * whatever the parent found.
	 */
	protected boolean isCheckValidityOK(){
		super.isCheckValidityOK();

		String toolTipText = null;
		if (isCreateDone ) {
			getDeleteButton().setToolTipText(toolTipText);
			getDeleteButton().setEnabled(true);
		} else {
			toolTipText = "OSPF Router not created ";
			getDeleteButton().setToolTipText(toolTipText);
			getDeleteButton().setEnabled(false);
		}

		return true;
	}

	protected void edt_post_RefreshAction() {
		super.edt_post_RefreshAction();
		
		// Replaces the value super wrote with get_ospfRouterId. _edt_routerID still holds
		// get_routerID's value, so change detection compares against that value.
		if (!isCreateDone && _refreshAction.is_OSPF_Router_Defined()){ 
			
			routerID_component.setText(Utils.s(_refreshAction.get_ospfRouterId()));
		}
	}
}
