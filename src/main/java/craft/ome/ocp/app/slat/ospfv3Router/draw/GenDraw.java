/*
 * Builds the router ID form on top of the framework Drawer: a description pane, one text field, a
 * refresh area and Apply and Delete buttons. Each click runs a pre-action hook, then fires the
 * matching SlatAction. The action reports back through the matching _done or _failed method, which
 * runs post hooks and updates the screen. A refresh fills both the field and _edt_routerID from
 * the refresh action, so later edits can be compared with the last value read. Validation runs on
 * every key release and after each callback, and it enables Apply only when the router ID is
 * accepted.
 */
package craft.ome.ocp.app.slat.ospfv3Router.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_ROUTER;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw extends Drawer {
	
	Processor _processor;
	
	/**
	 * Last router ID read by the refresh action; get_edt_changed_routerID compares the field
	 * against it.
	 */
	protected String _edt_routerID = null;
	
	public String get_edt_routerID() {
		String result = routerID_component.getText();
		return result;
	}
	
	public String get_edt_changed_routerID() {
		  String result = routerID_component.getText();
		  if (result != null) {
		      if  ((result.equalsIgnoreCase("") && (_edt_routerID == null)) 
		      ||   ((_edt_routerID != null) && result.equals(_edt_routerID)))
		        result = null;
		    }
		  return result;
		}
	
	protected JTextField routerID_component = null;

	/**
	 * Revalidating on each key release keeps the Apply button's enabled state and tooltip in step
	 * with typing.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};
	
	protected OverRefreshAction _refreshAction;
	protected javax.swing.JButton _applyButton;
	protected OverApplyAction _applyAction;
	protected javax.swing.JButton _deleteButton;
	protected SlatAction _deleteAction;

	public void setApplyAction(OverApplyAction applyAction) {
		_applyAction = applyAction;
	}

	public void setDeleteAction(SlatAction action) {
		_deleteAction = action;
	}

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}

	public GenDraw(craft.base.fwk.gui.CraftContainer craft,
			SlatContainer slat, Processor processor) {
		super(craft, slat, processor);
		_processor = processor;
	}

	public void assemble(JPanel panel, Container parent, Color background,
			String style) {
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		// The router ID field is created further down in this method, so routerID_component stays
		// null until assemble runs; validate_routerID allows for that.
		genericInit();

		//
		// 1 - Step Description
		//
		JPanel descriptionPanel = null;
		StringBuffer desc = null;
		desc = new StringBuffer();
		desc.append("  <ul>"
			+ "  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->" 
			+ "  <li>the default value for OSPFv3 Router id should be the same as the OSPF Router ID provisioned for IPv4."
			+ "<br>(User can provision this default value "
			+ "or can create a new OSPFv3 Router id on the NE)"
			+ ".</li>  "
			+ "").append(""
			+ "  </ul>"
			+ ""
			+ "<br>"
			+ "");
		descriptionPanel = new JPanel();
		descriptionPanel.setLayout(new BoxLayout(descriptionPanel,
				BoxLayout.X_AXIS));
		descriptionPanel.add(Utils.getInstructionPane(background, style,					 
				desc.toString()));
		descriptionPanel.add(Box.createHorizontalGlue());
		descriptionPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		panel.add(descriptionPanel);

		
		//
		// 2 - Inner Panel
		//
		_defaultInnerPanel = null;

		_defaultInnerPanel = new JPanel(new java.awt.GridBagLayout());

		// routerID
		add_routerID_toDialog();

		_defaultInnerPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		panel.add(_defaultInnerPanel);
		
		// Refresh Button
		_refreshButtonArea = new JRefreshPanel();
		// The refresh area's button reruns the full refresh flow, including the pre and post
		// hooks.
		_refreshButtonArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String action = e.getActionCommand();
				refreshButtonClicked();
			}
		});
		_refreshButtonArea.setEnabled(true);		
	}
	
	public void add_routerID_toDialog() {
		  routerID_component = new JTextField("", 20);
		  add_toDialog("Router ID", true, keyListener, routerID_component);
		}

	/**
	 * Delete is registered only if setDeleteAction supplied an action. The method ends by starting
	 * a refresh so the field shows the device's current data.
	 */
	public void refreshButtons() {
		_slatContainer.addButton(getApplyButton());
		if (_deleteAction != null)
			_slatContainer.addButton(getDeleteButton());

		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}

	/**
	 * Only starts the refresh; the outcome arrives later through refreshButtonClicked_done or
	 * refreshButtonClicked_failed.
	 */
	protected void refreshButtonClicked() {
		edt_pre_Action("\nRetrieving 'OSPF Router Provisioning' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() {
	}

	public void refreshButtonClicked_failed(String message) {
		// re-enable buttons
		String completionComment = "\nFailed refreshing the 'OSPF Router Provisioning' data.";
		edt_post_Action(completionComment);
		edt_post_RefreshAction();

		// The same text is passed as both failure messages, and the step is marked failed at this
		// drawer's step index.
		_slatContainer.stepFailure(completionComment, completionComment,
				getStepIndex());
		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date lastUpdate) {
		String completionComment = "\nSucceeded refreshing the 'OSPF Router Provisioning' data.";
		edt_post_Action(completionComment);
		edt_post_RefreshAction();

		// Falls back to the current time when the action supplies no update date.
		_refreshButtonArea.setDate((lastUpdate == null) ? new Date()
				: lastUpdate);
		isCheckValidityOK();
	}

	/**
	 * Overwrites anything typed in the field with the value just read and resets the change
	 * baseline to it.
	 */
	protected void edt_post_RefreshAction() {
		_edt_routerID = _refreshAction.get_routerID();

		routerID_component.setText(Utils.s(_refreshAction.get_routerID()));
	}

	/**
	 * Built lazily once, so later calls return the same button and its listener is attached only
	 * once.
	 */
	public JButton getApplyButton() {
		if (_applyButton == null) {
			_applyButton = new javax.swing.JButton();
			_applyButton.setText("Apply");
			_applyButton.setName("_applyButton");
			_applyButton.setBounds(15, 180, 110, 20);
			_applyButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					applyButtonClicked();
				}
			});
		}
		return _applyButton;
	}

	public void applyButtonClicked() {
		edt_pre_Action("Applying the 'OSPF Router Provisioning' Data");
		edt_pre_ApplyAction();
		_applyAction.fire();
	}

	public void edt_pre_ApplyAction() {
	}

	public void applyButtonClicked_failed(String message) {
		edt_post_Action(null);
		isCheckValidityOK();
	}

	public void applyButtonClicked_done() {
		edt_post_Action(null);
		// A successful apply is followed by a fresh read, so the field and baseline match the
		// device.
		refreshButtonClicked();
	}

	public JButton getDeleteButton() {
		if (_deleteButton == null) {
			_deleteButton = new javax.swing.JButton();
			_deleteButton.setText("Delete");
			_deleteButton.setName("_deleteButton");
			_deleteButton.setBounds(15, 180, 110, 20);
			_deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteButtonClicked();
				}
			});
		}
		return _deleteButton;
	}

	public void deleteButtonClicked() {
		edt_pre_Action("Deleting ...");
		edt_pre_DeleteAction();
		_deleteAction.fire();
	}

	public void edt_pre_DeleteAction() {

	}

	/**
	 * With a null message no failure is reported to the container; only the post hooks and
	 * revalidation run.
	 */
	public void deleteButtonClicked_failed(String message) {
		String completionComment = null;
		if (message != null)
			completionComment = "Failed 'Deleting' - " + message;
		edt_post_Action(completionComment);
		edt_post_DeleteAction();

		if (completionComment != null)
			_slatContainer.stepFailure(completionComment, completionComment,
					getStepIndex());
		isCheckValidityOK();
	}

	public void deleteButtonClicked_done() {
		String completionComment = "Succeeded 'Deleting'";
		edt_post_Action(completionComment);
		edt_post_DeleteAction();
		refreshButtonClicked();
	}

	protected void edt_post_DeleteAction() {

	}

	public void refreshScreen() {
	}
	
	/**
	 * Returns null before the field exists. Otherwise it returns the container's verdict on the
	 * ED_OSPFV3_ROUTER input check, and isCheckValidityOK treats null as valid.
	 */
	protected String validate_routerID() {
		    String result = null;
		    if (routerID_component == null)
		      return result;
		    result = _slatContainer.validateComponent(
		        routerID_component,
		        "Router ID",
		        ED_OSPFV3_ROUTER.validateInput_routerID(routerID_component.getText()),
		        true);
		    return result;
	}
	
	protected boolean isCheckValidityOK(){
		String errorToolTipText = null;
		  String compToolTipText = null;

		  // errorToolTipText is still null here, so the router ID's error becomes the result. With
		  // a single field, validity depends only on validate_routerID.
		  if (((compToolTipText = validate_routerID()) != null) && (errorToolTipText == null))
			    errorToolTipText = compToolTipText;

		  boolean isValid = (errorToolTipText == null);

		  // A null tooltip clears any earlier error text once the input is valid.
		  getApplyButton().setToolTipText(errorToolTipText);
		  getApplyButton().setEnabled(isValid);

		  return isValid;
	}
}
