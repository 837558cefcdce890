/*
 * Builds and runs a screen that shows and edits network-element identification. assemble stacks
 * HTML instruction panes and two grids of fields: NE type and release, which turn read-only after
 * a refresh, and NE name, extended name and CLLI, which stay editable. Refresh, apply and delete
 * each go clicked → edt_pre_Action → a hook → fire on the injected action, and their _done and
 * _failed callbacks finish the step. A refresh stores each retrieved value in an _edt_* field as a
 * baseline, and the get_edt_changed_* getters compare against it. Every key release in a text
 * field revalidates and turns the Apply button on or off.
 */
package craft.ome.ocp.app.slat.neIdent.draw;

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
import craft.ome.ocp.app.slat.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neIdent.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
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

public class GenDraw
    extends Drawer
{
	Processor _processor;

	public GenDraw(CraftContainer craftContainer,
			SlatContainer slatContainer,
			Processor processor) {

		super(craftContainer, slatContainer, processor);

		_processor = processor;
	}

	/**
	 * This screen is defined using 'sections ' or 'areas' :
	 *
	 *  1.  instructionPanel -- general information on the screen
	 *
	 *  2.  _defaultInnerPanel -- contains the NE identification parameters
	 *
	 *  3.  _refreshButtonArea -- contains a refresh button and timestamp of when the data was last refreshed on the UI
	 *
	 * @param xcontainer
	 * @param reserveContainer
	 * @param secondTabBackColor
	 * @param htmlStyle
	 *
	 */

	public void assemble(JPanel xcontainer, Container reserveContainer, Color secondTabBackColor, String htmlStyle) {

    	// The vertical BoxLayout stacks the sections in the order they are added: header text,
    	// type/release grid, field rules, then the name grid. The refresh panel is not added here;
    	// refreshButtons hands it to the slat container.
    	xcontainer.setLayout(new BoxLayout(xcontainer, BoxLayout.Y_AXIS));
    	xcontainer.setAlignmentY(Component.TOP_ALIGNMENT);

		genericInit();

		JPanel instructionPanel    = null;
		StringBuffer tempStringBuffer = null;

    	tempStringBuffer = new StringBuffer();

    	tempStringBuffer.append("           <p><b>Check NE Type and Current Software Release</b></p>")
    			.append("           <br>");

    	instructionPanel = new JPanel();
    	instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
    	instructionPanel.add(Utils.getInstructionPane(secondTabBackColor, htmlStyle, tempStringBuffer.toString()));
    	instructionPanel.add(Box.createHorizontalGlue());
    	instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);

    	xcontainer.add(instructionPanel);



    	_defaultInnerPanel = null;
    	// A fresh grid panel is made for each field group, and that group's add_*_toDialog calls
    	// run while this field refers to it.
    	_defaultInnerPanel = new JPanel(new GridBagLayout());

    	add_neType_toDialog();

    	add_swIssue_toDialog();

    	_defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);

    	xcontainer.add(_defaultInnerPanel);


    	tempStringBuffer = new StringBuffer();

    	// The 20- and 64-character limits in this text match the FilterDocument caps set in
    	// add_sid_toDialog and add_extsid_toDialog; the 11-character CLLI cap is not described
    	// here.
    	tempStringBuffer.append("        <ul> <!-- style=\"margin-top:0.0pt; margin-bottom:0.0pt\" -->")
    			.append("           <li>If an incorrect software release is running, perform a software upgrade <br>")
    			.append("               using Site Manager. After the NE is committed to the right software release, <br>")
    			.append("               launch the SAT tool again.")
    			.append("           </li>")
    			.append("        </ul>")
    			.append("        <hr>")
    			.append("        <!-- p style=\"margin-left: 20; margin-top: 40; margin-bottom: 10; font-size: 12; font-weight: bold\" -->")
    			.append("        <ul>  <!-- style=\"margin-top: 5; margin-left: 38;\" -->")
    			.append("           <li>To change the NE name, enter 1 to 20 alphanumeric characters into the <br>")
    			.append("               NE Name field. The name can include any combination of upper and lower <br>")
    			.append("               case letters, numbers, or special characters. The name cannot include the <br>")
    			.append("               following characters: backslash (\\), space, double-quote (\"), colon (:), <br>")
    			.append("               semicolon (;), ampersand (&amp;), greater than (&gt;), less than (&lt;), or comma (,).</li> ")
    			.append("               ")

    			.append("            <li>To change the Extended NE Name, enter 1 to 64 alphanumeric characters into the <br>")
    			.append("               Extended NE Name field. The name can include any combination of upper and lower <br>")
    			.append("               case letters, numbers, or special characters. The name cannot include the <br>")
    			.append("               following characters: backslash (\\), space, double-quote (\"), colon (:), <br>")
    			.append("               semicolon (;), ampersand (&amp;), greater than (&gt;), less than (&lt;), or comma (,).</li> ")

    			.append("           <li>Set NE name is inhibited on the NE if there is more than one active user logged <br>")
    			.append("               in on the network element.</li> ")

    			.append("        </ul> <!-- style=\"margin-bottom: 0;\" -->")

    			.append("        ");


    	instructionPanel = new JPanel();

		instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
		instructionPanel.add(Utils.getInstructionPane(secondTabBackColor, htmlStyle, tempStringBuffer.toString()));
    	instructionPanel.add(Box.createHorizontalGlue());
    	instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);

    	xcontainer.add(instructionPanel);


		_defaultInnerPanel = null;
		_defaultInnerPanel = new JPanel(new GridBagLayout());

    	add_sid_toDialog(); // NE Name field

    	add_extsid_toDialog();  // Extended SID Field


    	add_clli_toDialog();

    	_defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    	xcontainer.add(_defaultInnerPanel);

        // -------------------------------------------------------------------------------------------
		// The final section is below. "Refresh" button.
		_refreshButtonArea = new JRefreshPanel();
		// Clicking the refresh panel runs the same refreshButtonClicked path that refreshButtons
		// uses when the tab is shown.
		_refreshButtonArea.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionevent) {
				actionevent.getActionCommand();
				refreshButtonClicked();
			}
		});
		_refreshButtonArea.setEnabled(true);
	}

	// ---------------------------------------------------------------------------------------

	/**
	 * Add the "NE Type" attribute.
	 *
	 */


	public void add_neType_toDialog() {
		// This is a drop-down - Type comes back as an Enum
		neType_component = new Tl1EnumComboBox(((EnumParam) RTRV_NETYPE.cmdResp.parms[2]).enumerate);

		// Call up the super class and dump this somewhere
		add_toDialog("NE Type",
				false,							// Required boolean - True / False
				null, 							// key listener
				neType_component.getComboBox());  // Swing Component
	}


	/**
	 * Release has no FilterDocument cap. It becomes read-only in edt_post_RefreshAction but is
	 * still checked by validate_swIssue.
	 */
	public void add_swIssue_toDialog() {
		// This is a Text Field
		swIssue_component = new JTextField("", 20);

		// Call up the super class and dump this somewhere
		add_toDialog("Release",
				false,							// Required boolean - True / False
                keyListener,    // key listener
				swIssue_component);  // Swing Component
	}

	/**
	 * NE Name is the only field registered here as required, and validate_sid also passes true for
	 * the required flag.
	 */
	public void add_sid_toDialog() {
		// This is a Text Field
		sid_component = new JTextField("", 20);
		// Restrict to 20 characters
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(20);
		sid_component.setDocument(filterDoc);

		// Call up the super class and dump this somewhere
		add_toDialog("NE Name",
				true,							// Required boolean - True / False
				keyListener,					// key listener
				sid_component);  // Swing Component
	}

	public void add_extsid_toDialog() {
		// This is a Text Field
		extsid_component = new JTextField("", 20);

		// Restrict to 64 characters
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(64);
		extsid_component.setDocument(filterDoc);

		// Call up the super class and dump this somewhere
		add_toDialog("Extended NE Name",
				false,							// Required boolean - True / False
				keyListener, 					// key listener
				extsid_component);				// Swing Component
	}

	/**
	 * CLLI is capped at 11 characters by its FilterDocument. Its own text is validated by SET_CLLI
	 * in validate_clli.
	 */
	public void add_clli_toDialog() {
		// This is a Text Field
		clli_component = new JTextField("", 20);

		// Restrict to 11 characters
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(11);
		clli_component.setDocument(filterDoc);

		// Call up the super class and dump this somewhere
		add_toDialog("CLLI",
				false,							// Required boolean - True / False
				keyListener, 					// key listener
				clli_component);				// Swing Component
	}
	// ---------------------------------------------------------------------------------------

	// ---------------------------------------------------------------------------------------
	/**
	 * Call this when the tab is clicked.
	 */

	public void refreshButtons(){
		// The tab's buttons are registered again on each visit. getApplyButton and getDeleteButton
		// build their buttons lazily, so the same instances are reused. Delete is offered only
		// when setDeleteAction has supplied an action.
		_slatContainer.addButton(getApplyButton());
		if (_deleteAction != null){
			_slatContainer.addButton( getDeleteButton());
		}
		_slatContainer.addRefreshArea( _refreshButtonArea);
		_slatContainer.clearInfoArea();

		// Reloads data from the element every time the tab is shown, so the fields and baselines
		// reflect the current state.
		refreshButtonClicked();
	}

	protected void refreshButtonClicked() {
		// The leading newline puts the status text on its own line in the shared info area.
		edt_pre_Action("\nRetrieving 'NE Identification' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() {
		// noop
	}

	/**
	 * The fixed message goes both to edt_post_Action and to stepFailure. The fields are still
	 * reloaded from whatever the refresh action holds, then Apply is re-gated.
	 */
	public void refreshButtonClicked_failed(String reason) {
		String comment = "\nFailed refreshing the 'NE Identification' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		_slatContainer.stepFailure(comment, comment, getStepIndex());
		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date date) {
		String comment = "\nSucceeded refreshing the 'NE Identification' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		// When no date is supplied, the timestamp falls back to the local current time.
		_refreshButtonArea.setDate(date == null ? new Date() : date);

		isCheckValidityOK();
	}

	/**
	 * Each retrieved value goes both into its _edt_* baseline and into its component. Because both
	 * are set from the same value, right after a refresh every get_edt_changed_* returns null
	 * until the user edits.
	 */
	protected void edt_post_RefreshAction() {

			_edt_neType =								_refreshAction.get_neType();
			Utils.setComboBox(neType_component.getComboBox(),_refreshAction.get_neType(), 4);

			// Setting as 'readonly'
			neType_component.setEnabled(false);
			neType_component.setEditable(false);



			_edt_swIssue =								_refreshAction.get_swIssue();
			swIssue_component.setText(Utils.s(	_refreshAction.get_swIssue()));

			// Setting as 'readonly'
			swIssue_component.setEnabled(false);
			swIssue_component.setEditable(false);

			_edt_sid =					_refreshAction.get_sid();
			sid_component.setText(Utils.s(_refreshAction.get_sid()));

			_edt_clli =		_refreshAction.get_clli();
			clli_component.setText(Utils.s(_refreshAction.get_clli()));

			_edt_extsid =				_refreshAction.get_extsid();
			extsid_component.setText(Utils.s(_refreshAction.get_extsid()));

	}


	// ---------------------------------------------------------------------------------------

	public JButton getApplyButton() {
		// The button is built only once, so its single listener is never attached twice across
		// repeated refreshButtons calls.
		if (_applyButton == null) {
			_applyButton = new JButton();

			_applyButton.setText("Apply");
			_applyButton.setName("_applyButton");
			_applyButton.setBounds(15, 180, 110, 20);
			_applyButton.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent actionevent) {
					applyButtonClicked();
				}
			});
		}
		return _applyButton;
	}

	/**
	 * Run the ApplyAction
	 */
	public void applyButtonClicked() {
		edt_pre_Action("Applying the 'NE Identification' Data");
		edt_pre_ApplyAction();
		_applyAction.fire();
	}

	public void edt_pre_ApplyAction() {
		// noop
	}

	/**
	 * No message is posted and nothing is reloaded, so the typed values remain for correction.
	 * Revalidation then sets Apply again.
	 */
	public void applyButtonClicked_failed(String reason) {
		edt_post_Action(null);
		isCheckValidityOK();
	}

	/**
	 * Reloading after a successful apply makes the new values the baseline for later change
	 * detection.
	 */
	public void applyButtonClicked_done() {
		edt_post_Action(null);
		refreshButtonClicked();
	}

	// ---------------------------------------------------------------------------------------
	public JButton getDeleteButton() {
		if (_deleteButton == null) {
			_deleteButton = new JButton();

			_deleteButton.setText("Delete");
			_deleteButton.setName("_deleteButton");
			_deleteButton.setBounds(15, 180, 110, 20);
			_deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent actionevent) {
					deleteButtonClicked();
				}
			});
		}
		return _deleteButton;
	}

	/**
	 * _deleteAction is null unless setDeleteAction was called. The button only reaches the screen
	 * when it is set.
	 */
	public void deleteButtonClicked() {
		edt_pre_Action("Deleting ...");
		edt_pre_DeleteAction();
		_deleteAction.fire();
	}


	public void edt_pre_DeleteAction() {
		// noop
	}

	/**
	 * A message and step failure are reported only when a reason is given. With a null reason, the
	 * info area gets null and the step is not marked failed.
	 */
	public void deleteButtonClicked_failed(String reason) {
		String comment = null;
		if (reason != null) {
			comment = "Failed 'Deleting' - " + reason;
		}
		edt_post_Action(comment);
		edt_post_DeleteAction();
		if (comment != null) {
			_slatContainer.stepFailure(comment, comment, getStepIndex());
		}
		isCheckValidityOK();
	}

	/**
	 * As after apply, a successful delete reloads the screen from the element.
	 */
	public void deleteButtonClicked_done() {
		String comment = "Succeeded 'Deleting'";
		edt_post_Action(comment);
		edt_post_DeleteAction();
		refreshButtonClicked();
	}

	protected void edt_post_DeleteAction() {
		// noop
	}

    // ---------------------------------------------------------------------------------------

	public void refreshScreen() {
		// noop
	}

    // ---------------------------------------------------------------------------------------


	public String get_edt_neType() {
		String result = null;
		result =                                  neType_component.getSelectedItemAsTl1();
		return result;
	}

	/**
	 * Returns the selected TL1 value only when it differs from the refreshed baseline, with the
	 * same null and empty rules traced in get_edt_changed_sid.
	 */
	public String get_edt_changed_neType() {
		String result = null;
		result =                                  neType_component.getSelectedItemAsTl1();

		if (result != null) {
			if (((result.equalsIgnoreCase("") == true)&& (_edt_neType == null)) || ((_edt_neType != null)&& (result.equals(_edt_neType) == true))) {
				result = null;
			}
		}
		return result;
	}

	public String get_edt_swIssue() {
		String result = null;
		result =                                  swIssue_component.getText();
		return result;
	}

	/**
	 * Uses the same change rule as get_edt_changed_sid, applied to the release text.
	 */
	public String get_edt_changed_swIssue() {
		String result = null;
		result =                                  swIssue_component.getText();

		if (result != null) {
			if (((result.equalsIgnoreCase("") == true)&& (_edt_swIssue == null)) || ((_edt_swIssue != null)&& (result.equals(_edt_swIssue) == true))) {
				result = null;
			}
		}
		return result;
	}



	public String get_edt_sid() {
		String result = null;
		result =									sid_component.getText();
		return result;
	}

	/**
	 * Returns null when the NE name is unchanged. Baseline "NODE1" with text "NODE1" gives null,
	 * and text "NODE2" gives "NODE2". A null baseline with empty text gives null, and a null
	 * baseline with "A" gives "A". Baseline "NODE1" with empty text returns "", so clearing counts
	 * as a change. The comparison is case-sensitive, so "node1" against "NODE1" counts as changed.
	 */
	public String get_edt_changed_sid() {
		String result = null;
		result =									sid_component.getText();

		if (result != null) {
			if (((result.equalsIgnoreCase("") == true)&& (_edt_sid == null)) || ((_edt_sid != null)&& (result.equals(_edt_sid)           == true))) {
				result = null;
			}
		}
		return result;
	}

	public String get_edt_extsid() {
		String result = null;
		result =									extsid_component.getText();
		return result;
	}

	/**
	 * Uses the same change rule as get_edt_changed_sid, applied to the extended NE name.
	 */
	public String get_edt_changed_extsid() {
		String result = null;
		result =									extsid_component.getText();

		if (result != null) {
			if (((result.equalsIgnoreCase("") == true)&& (_edt_extsid == null)) || ((_edt_extsid != null)&& (result.equals(_edt_extsid)           == true))) {
				result = null;
			}
		}
		return result;
	}

	public String get_edt_clli() {
		String result = null;
		result =									clli_component.getText();
		return result;
	}

	/**
	 * Uses the same change rule as get_edt_changed_sid, applied to the CLLI.
	 */
	public String get_edt_changed_clli() {
		String result = null;
		result =									clli_component.getText();

		if (result != null) {
			if (((result.equalsIgnoreCase("") == true)&& (_edt_clli == null)) || ((_edt_clli != null)&& (result.equals(_edt_clli)           == true))) {
				result = null;
			}
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    protected String _edt_neType =                        null;

    /**
     * Each component is paired with an _edt_* baseline declared just above it, which
     * edt_post_RefreshAction fills from the last refresh.
     */
    protected Tl1EnumComboBox                             neType_component               = null;

    protected String _edt_swIssue =                       null;

    protected JTextField                                      swIssue_component               = null;

    protected String _edt_sid =                        null;

    protected JTextField                                      sid_component               = null;

    protected String _edt_extsid =                        null;

    protected JTextField                                      extsid_component               = null;

    protected String _edt_clli =                        null;

    protected JTextField                                      clli_component               = null;

	// ---------------------------------------------------------------------------------------

	// Revalidates the fields whenever a key is released
	KeyListener keyListener = new KeyAdapter() {
		// This instance field is set before the constructor body runs, so it is already non-null
		// when assemble's add_*_toDialog calls pass it in. It is shared by all four text fields.
		public void keyReleased(KeyEvent event) {
			isCheckValidityOK();
		}
	};

	/**
	 * Null until setRefreshAction is called, and refreshButtonClicked would throw a
	 * NullPointerException before then. The same holds for _applyAction and applyButtonClicked.
	 */
	protected OverRefreshAction			_refreshAction;

	protected JButton 					_applyButton;
	protected OverApplyAction			_applyAction;

	protected JButton 					_deleteButton;
	protected SlatAction 				_deleteAction;

	public void setApplyAction(OverApplyAction applyAction) {
		_applyAction = applyAction;
	}

	public void setDeleteAction(SlatAction deleteAction) {
		_deleteAction = deleteAction;
	}

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}
	// ---------------------------------------------------------------------------------------


	protected String validate_swIssue() {
    	// Before assemble has created the field, this check reports no error. The same holds in
    	// the other validate_* methods.
    	if (swIssue_component == null) {
    		return null;
    	}
		// Release is checked with the retrieve command's output validator and is not required,
		// while the editable fields use the SET_* input validators.
		return _slatContainer.validateComponent(
    			swIssue_component,
				"Release",
				RTRV_NETYPE.validateOutput_swIssue(swIssue_component.getText()),
				false);
	}

	protected String validate_sid() {
    	if (sid_component == null) {
    		return null;
    	}
		return _slatContainer.validateComponent(
    			sid_component,
				"NE Name",
				SET_SID.validateInput_sid(sid_component.getText()),
				true);
	}

	protected String validate_extsid() {
    	if (extsid_component == null) {
    		return null;
    	}
		return _slatContainer.validateComponent(
    			extsid_component,
				"Extended NE Name",
				SET_EXTSID.validateInput_extsid(extsid_component.getText()),
				false);
	}

	protected String validate_clli() {
    	if (clli_component == null) {
    		return null;
    	}
		return _slatContainer.validateComponent(
    			clli_component,
				"CLLI",
				SET_CLLI.validateInput_clli(clli_component.getText()),
				false);
	}

    /**
     * Every validator runs, because each assignment sits in the left operand of &&, but only the
     * first non-null message is kept. For example, if both NE name and CLLI are invalid, the
     * tooltip shows the NE name message. Apply is enabled only when all four return null, and then
     * its tooltip is cleared. NE type is not validated.
     */
    protected boolean isCheckValidityOK() {
    	String errorToolTipText = null;
    	String compToolTipText = null;


    	if (((compToolTipText = validate_swIssue()) != null) && errorToolTipText == null) {
				errorToolTipText = compToolTipText;
		}
    	if (((compToolTipText = validate_sid()) != null) && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
    	}
    	if (((compToolTipText = validate_extsid()) != null) && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
    	}
    	if (((compToolTipText = validate_clli()) != null) && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
    	}


		boolean isValid = errorToolTipText == null;


    	getApplyButton().setToolTipText(errorToolTipText);
    	getApplyButton().setEnabled(isValid);
    	return isValid;
    }
	// ---------------------------------------------------------------------------------------

	// ---------------------------------------------------------------------------------------

}
