/*
 * Drives a form for five NE identification values: NE type, release, NE name, extended NE name and
 * CLLI. assemble creates the editors and the refresh area, and refreshButtons adds the Apply (and
 * optional Delete) buttons and starts a refresh. The refresh action is fired, and its completion
 * handler copies the retrieved values into both the editors and the _edt_* baselines. The
 * get_edt_changed_* getters report only values that differ from those baselines. Every key release
 * re-runs validation, which enables or disables Apply, and a successful apply triggers a fresh
 * refresh.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.tl1.cmds.SET_CLLI;
import craft.base.fwk.tl1.cmds.SET_EXTSID;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw extends Drawer {

    Processor _processor;

	// 'getters' for edit fields

	protected String _edt_neType = null;
	/**
	 * Each _edt_* field holds the last value read by the refresh action and is the baseline the
	 * matching changed-getter compares against. Each *_component editor is null until assemble
	 * creates it.
	 */
	protected Tl1EnumComboBox neType_component = null;
    protected String _edt_swIssue = null;
    protected JTextField swIssue_component = null;
    protected String _edt_sid = null;
    protected JTextField sid_component = null;
    protected String _edt_extsid = null;
    protected JTextField extsid_component = null;
    protected String _edt_clli = null;
    protected JTextField clli_component = null;

    public String get_edt_neType() {
    	String result = neType_component.getSelectedItemAsTl1();
    	return result;
	}

	/**
	 * Returns null when the selection equals the baseline, or is empty while the baseline is null.
	 * Otherwise it returns the selection. For example, baseline "X" with selection "X" gives null,
	 * and baseline "X" with selection "Y" gives "Y". The equals check is case-sensitive.
	 */
	public String get_edt_changed_neType() {
    	String result = neType_component.getSelectedItemAsTl1();
    	if (result != null) {
    		if (result.equalsIgnoreCase("") && _edt_neType == null
    			|| _edt_neType != null && result.equals(_edt_neType))
    			result = null;
    	}
    	return result;
	}

    public String get_edt_swIssue() {
		String result = swIssue_component.getText();
		return result;
	}

	/**
	 * Applies the same unchanged-to-null rule as get_edt_changed_neType. An empty field with a
	 * null baseline also counts as unchanged.
	 */
	public String get_edt_changed_swIssue() {
		String result = swIssue_component.getText();
		if (result != null) {
			if (result.equalsIgnoreCase("") && _edt_swIssue == null || 
			_edt_swIssue != null && result.equals(_edt_swIssue))
				result = null;
		}
		return result;
	}

    public String get_edt_sid() {
		String result = sid_component.getText();
		return result;
	}

	/**
	 * Same rule: text equal to the baseline, or empty with no baseline, yields null.
	 */
	public String get_edt_changed_sid() {
		String result = sid_component.getText();
		if (result != null) {
			if (result.equalsIgnoreCase("") && _edt_sid == null || 
			_edt_sid != null && result.equals(_edt_sid))
				result = null;
		}
		return result;
	}

    public String get_edt_extsid() {
		String result = extsid_component.getText();
		return result;
	}

	/**
	 * Same rule as the other changed-getters, applied to the extended name field.
	 */
	public String get_edt_changed_extsid() {
		String result = extsid_component.getText();
		if (result != null) {
			if (result.equalsIgnoreCase("") && _edt_extsid == null || 
			_edt_extsid != null && result.equals(_edt_extsid))
				result = null;
		}
		return result;
	}

    public String get_edt_clli() {
		String result = clli_component.getText();
		return result;
	}

	/**
	 * Same rule as the other changed-getters, applied to the CLLI field.
	 */
	public String get_edt_changed_clli() {
		String result = clli_component.getText();
		if (result != null) {
			if (result.equalsIgnoreCase("") && _edt_clli == null || 
			_edt_clli != null && result.equals(_edt_clli))
				result = null;
		}
		return result;
	}

	/**
	 * Re-validates after every key release, so the Apply button's enabled state and tooltip follow
	 * the text as it is typed.
	 */
	KeyListener keyListener =
		new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				GenDraw.this.isCheckValidityOK();
			}
		};


	// components

	protected OverRefreshAction _refreshAction;

	protected JButton _applyButton;
	protected OverApplyAction _applyAction;

	protected JButton _deleteButton;
	/**
	 * Optional. refreshButtons adds a Delete button only when this is set, and deleteButtonClicked
	 * fires it.
	 */
	protected SlatAction _deleteAction;



	/**
	 * Main sets the apply and refresh actions before assemble. The button handlers call fire on
	 * them, so they must be non-null by the first click.
	 */
	public void setApplyAction(OverApplyAction applyAction) {
		_applyAction = applyAction;
	}

	public void setDeleteAction(SlatAction deleteAction) {
		_deleteAction = deleteAction;
	}

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}



	// constructor

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}


	// assemble


	public void assemble(JPanel panel, Container container, Color color, String htmlStyle) {

		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(JPanel.TOP_ALIGNMENT);

		genericInit();

		JPanel instructionPanel = null;
		StringBuffer tempStringBuffer = null; 

		// assemble default panel

		_defaultInnerPanel = new JPanel(new GridBagLayout());

		// Each add_* call creates the component that the getters and validators read, so these
		// must run before any of those are used.
		add_neType_toDialog();
		add_swIssue_toDialog();
		add_sid_toDialog();
		add_extsid_toDialog();
		add_clli_toDialog();

		_defaultInnerPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
	    panel.add(_defaultInnerPanel);

		// assemble refresh area

		_refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(
        	new ActionListener() {
                // The action command is ignored, and any event from the refresh area triggers a
                // full refresh.
                public void actionPerformed(ActionEvent e) {
                  String str = e.getActionCommand();
                  refreshButtonClicked();
                }
            }
        );
		_refreshButtonArea.setEnabled(true);

	}

	public void add_neType_toDialog() {
		// The choices come from the enumeration of response parameter 2 of RTRV_NETYPE. No key
		// listener is passed, so changing this box does not re-validate.
		neType_component = new Tl1EnumComboBox(((EnumParam) RTRV_NETYPE.cmdResp.parms[2]).enumerate);
		add_toDialog("NE Type", false, null, neType_component.getComboBox());
	}

	public void add_swIssue_toDialog() {
		swIssue_component = new JTextField("", 20);
		add_toDialog("Release", false, keyListener, swIssue_component);
	}

	public void add_sid_toDialog() {
		sid_component = new JTextField("", 20);
		// Limits NE name input to 20 characters.
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(20); 
		sid_component.setDocument(filterDoc);
		add_toDialog("NE Name", true, keyListener, sid_component);
	}

	public void add_extsid_toDialog() {
		extsid_component = new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// Limits extended NE name input to 64 characters.
		filterDoc.setMaxChars(64); 
		extsid_component.setDocument(filterDoc);
		add_toDialog("Extended NE Name", false, keyListener, extsid_component);
	}

	public void add_clli_toDialog() {
		clli_component = new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// Limits CLLI input to 11 characters.
		filterDoc.setMaxChars(11); 
		clli_component.setDocument(filterDoc);
		add_toDialog("CLLI", false, keyListener, clli_component);
	}


	// refresh buttons

	public void refreshButtons() {
		// Adds the buttons and refresh area to the container on every call. The buttons are
		// created once and reused, and a refresh is started once the info area is cleared.
		_slatContainer.addButton(getApplyButton());
		if (_deleteAction != null)
			_slatContainer.addButton(getDeleteButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);

		_slatContainer.clearInfoArea();

		refreshButtonClicked();
	}

	// refresh button entry point 


	protected void refreshButtonClicked() {
		// The pre-hook runs before fire, so subclasses can prepare state before the retrieval.
		// refreshButtonClicked_done and refreshButtonClicked_failed are the matching completion
		// handlers.
		edt_pre_Action("\nRetrieving 'NE Identification' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() { }

	/**
	 * The fields and baselines are still reloaded from the refresh action's getters before the
	 * step is marked failed. Validation then re-runs so that Apply reflects the reloaded values.
	 */
	public void refreshButtonClicked_failed(String message) {
		String comment = "\nFailed refreshing the 'NE Identification' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		_slatContainer.stepFailure(comment, comment, getStepIndex());
		isCheckValidityOK();
	}

	/**
	 * A null date is replaced by the current time before the refresh area shows it.
	 */
	public void refreshButtonClicked_done(Date date) {
		String comment = "\nSucceeded refreshing the 'NE Identification' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		_refreshButtonArea.setDate(date == null ? new java.util.Date() : date);
		isCheckValidityOK();
	}

	/**
	 * Each baseline is set from the same getter used to fill its editor, so right after a refresh
	 * every changed-getter returns null. NE type and release are disabled and made read-only,
	 * which leaves only NE name, extended NE name and CLLI editable.
	 */
	protected void edt_post_RefreshAction() {
		_edt_neType = _refreshAction.get_neType();
		Utils.setComboBox(neType_component.getComboBox(), _refreshAction.get_neType(), 4);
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
	}


	// apply button entry point 


	public JButton getApplyButton() {
		// Created lazily and cached, so repeated refreshButtons calls reuse one button and attach
		// its listener only once.
		if (_applyButton == null) {
			_applyButton = new JButton();
			_applyButton.setText("Apply");
			_applyButton.setName("_applyButton");
			_applyButton.setBounds(15, 180, 110, 20);
			_applyButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						applyButtonClicked();
					}
				}
			);
		}
		return _applyButton;
	}

	public void applyButtonClicked() {
		edt_pre_Action("Applying the 'NE Identification' Data");
		edt_pre_ApplyAction();
		_applyAction.fire();
	}

	public void edt_pre_ApplyAction() { }

	/**
	 * Only re-validates, which re-enables Apply if the current values are still valid. Fields and
	 * baselines keep their edited values.
	 */
	public void applyButtonClicked_failed(String message) {
		edt_post_Action(null);
		isCheckValidityOK();
	}

	/**
	 * Re-reads the NE after a successful apply, so the baselines match the applied values and the
	 * changed-getters return null again.
	 */
	public void applyButtonClicked_done() {	
		edt_post_Action(null);
		refreshButtonClicked();
	}

	// delete button entry point 


	public JButton getDeleteButton() {
		// Cached the same way as the Apply button.
		if (_deleteButton == null) {
			_deleteButton = new JButton();
			_deleteButton.setText("Delete");
			_deleteButton.setName("_deleteButton");
			_deleteButton.setBounds(15, 180, 110, 20);
			_deleteButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						deleteButtonClicked();
					}
				}
			);
		}
		return _deleteButton;
	}

	public void deleteButtonClicked() {
		edt_pre_Action("Deleting ...");
		edt_pre_DeleteAction();
		_deleteAction.fire();
	}

	public void edt_pre_DeleteAction() { }

	/**
	 * A failure comment, and the step failure, are only produced when a message is given. A null
	 * message just finishes the action and re-validates.
	 */
	public void deleteButtonClicked_failed(String message) {
		String comment = null;
		if (message != null) {
			comment = "Failed 'Deleting' - " + message;
		}
		edt_post_Action(comment);
		edt_post_DeleteAction();
		if (comment != null) 
			_slatContainer.stepFailure(comment, comment, getStepIndex());
		isCheckValidityOK();
	}

	/**
	 * Refreshes after a successful delete so the form shows the NE's current values.
	 */
	public void deleteButtonClicked_done() {	
		String comment = "Succeeded 'Deleting'";
		edt_post_Action(comment);
		edt_post_DeleteAction();
		refreshButtonClicked();
	}

	protected void edt_post_DeleteAction() { }


	// screen refresh


	public void refreshScreen() {
	}

	// components validation

	protected String validate_swIssue() {
		// Returns null before assemble has created the field, so an unbuilt field counts as valid.
		if (swIssue_component == null)
			return null;
		// Release is checked against the RTRV_NETYPE output rules, while the other fields use the
		// input rules of their SET command.
		return _slatContainer.validateComponent(swIssue_component, "Release", RTRV_NETYPE.validateOutput_swIssue(swIssue_component.getText()), false);
	}
	protected String validate_sid() {
		if (sid_component == null)
			return null;
		return _slatContainer.validateComponent(sid_component, "NE Name", SET_SID.validateInput_sid(sid_component.getText()), true);
	}
	protected String validate_extsid() {
		if (extsid_component == null)
			return null;
		return _slatContainer.validateComponent(extsid_component, "Extended NE Name", SET_EXTSID.validateInput_extsid(extsid_component.getText()), false);
	}
	protected String validate_clli() {
		if (clli_component == null)
			return null;
		return _slatContainer.validateComponent(clli_component, "CLLI", SET_CLLI.validateInput_clli(clli_component.getText()), false);
	}

	/**
	 * All four validators run every time, and the first non-null message in the order release, NE
	 * name, extended name, CLLI becomes the tooltip. For example, if both NE name and CLLI are
	 * invalid, the NE name message is shown and Apply is disabled. NE type is not validated.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
		if ((compToolTipText = validate_swIssue()) != null && errorToolTipText == null)
			errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_sid()) != null && errorToolTipText == null)
			errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_extsid()) != null && errorToolTipText == null)
			errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_clli()) != null && errorToolTipText == null)
			errorToolTipText = compToolTipText;

		boolean isValid = (errorToolTipText == null);
		// A null tooltip clears any earlier error text once all fields pass.
		getApplyButton().setToolTipText(errorToolTipText);
		getApplyButton().setEnabled(isValid);
		return isValid;
	}
}
