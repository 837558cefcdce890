/*
 * Adds IISIS router delete and confirm flows to a generated provisioning panel, and keeps its
 * buttons and fields in line with whether a router exists. A delete click asks the user to
 * confirm, prepares the panel and fires the delete action. When that action completes, it calls
 * back into deleteButtonClicked_done to report, recheck validity and refresh. The confirm button
 * is created lazily, added after the inherited buttons, and fires whatever action setConfirmAction
 * installed. isCheckValidityOK reads the router-defined flag from the refresh action to decide
 * whether Apply or Delete is usable.
 */
package craft.ome.ocp.app.slat.iisisRouter.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class OverGenDraw extends GenDraw {

	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	/**
	 * Records whether the user declined the last delete prompt; deleteButtonClicked_done reads it
	 * to decide whether to log a success comment.
	 */
	public boolean is_iisis_cancel = false;

	// ====================================================
	// Delete iisis_router

	protected JButton _confirmButton = null;
	protected SlatAction _confirmAction;

	public void deleteButtonClicked() {
		String popUpText = "By performing this action all the existing IISIS circuit information will be interrupted.";
		String popUpTitle = "Deleting IISIS Router";

		// Declining the pop-up only sets the flag: no pre-action step runs and nothing is fired.
		if (! _slatContainer.isOkPopUpButton(popUpText, popUpTitle)) {
			is_iisis_cancel = true;

		} else {
			is_iisis_cancel = false;

			edt_pre_Action("Deleting ...");
			edt_pre_DeleteAction();
			_deleteAction.fire();
		}
	}

	public void deleteButtonClicked_done() {

		String comment = null;
		// A null comment is passed to edt_post_Action when the last prompt was declined.
		if (! is_iisis_cancel)
			comment = "Succeeded 'Deleting'";
		edt_post_Action(comment);
		edt_post_DeleteAction();
		// The refresh re-reads the router so the panel shows the state after the delete.
		refreshButtonClicked();
	}

	@Override
	protected void edt_post_DeleteAction() {
		isCheckValidityOK();
	}

	public void setConfirmAction(SlatAction confirmAction) {
		_confirmAction = confirmAction;
	}

	public void refreshButtons() {
		super.refreshButtons();
		_slatContainer.addButton(getConfirmButton());
	}

	public JButton getConfirmButton( ) {
		// The button is created once and reused, so repeated refreshButtons calls add the same
		// button with a single listener.
		if (_confirmButton == null) {
			_confirmButton = new JButton();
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
		edt_pre_Action("Confirming the 'IISIS Router Provisioning' Data");
		edt_pre_ApplyAction();
		// setConfirmAction must have run before this; the OverApplyAction constructor does that,
		// and otherwise _confirmAction is null here.
		_confirmAction.fire();
	}


	public void assemble(JPanel oproTop, Container parameterPanel, Color labelbgColor, String startingHtmlTag) {
		super.assemble(oproTop, parameterPanel, labelbgColor, startingHtmlTag);
		l2priority_component.setEnabled(false);
		routerlevel_component.setEnabled(false);

	}
	
	protected boolean isCheckValidityOK( ) {
		
		String toolTipText = null;

		// With no router, Apply is offered and Delete is blocked, and super runs afterwards, so
		// anything it sets wins. With a router, super runs first and the Apply and Delete settings
		// below override it.
		if (!_refreshAction.is_IISIS_Router_Defined()) {
			getApplyButton().setToolTipText(null);
			getApplyButton().setEnabled(true);
			
			
			getDeleteButton().setToolTipText("IISIS Router not created");
			getDeleteButton().setEnabled(false);
			
			l1priority_component.setEnabled(true);
			routesummarisation_component.setEnabled(true);
			
			super.isCheckValidityOK();
		} else {

			super.isCheckValidityOK();;
			
			
			getApplyButton().setToolTipText("IISIS Router should be deleted first");
			getApplyButton().setEnabled(false);
			
			getDeleteButton().setToolTipText(null);
			getDeleteButton().setEnabled(true);
			
			l1priority_component.setEnabled(false);
			routesummarisation_component.setEnabled(false);
		}
		
		// Router level and L2 priority stay read-only in both branches, whatever super enabled.
		routerlevel_component.setEnabled(false);
		l2priority_component.setEnabled(false);
	 
		
		return true;
	}
		


}
