/*
 * Builds and drives the IISIS router provisioning form: two enumerated combo boxes for router
 * level and route summarisation, two priority text fields, an Apply button, an optional Delete
 * button and a refresh area. A refresh fires the refresh action. On completion,
 * edt_post_RefreshAction copies each retrieved value both into an _edt_ baseline field and into
 * its widget. The get_edt_changed_ getters compare widget contents with those baselines, so only
 * edited values come back non-null. Key releases in the priority fields revalidate them and enable
 * or disable Apply. A successful apply or delete starts a new refresh.
 */
package craft.ome.ocp.app.slat.iisisRouter.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IISIS_ROUTER;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_ROUTER;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.iisisRouter.proc.OverApplyAction;
import craft.ome.ocp.app.slat.iisisRouter.proc.OverRefreshAction;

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

public class GenDraw extends Drawer {
	Processor _processor;

    /**
     * Each _edt_ field is the baseline from the last refresh. Null means nothing was retrieved for
     * that parameter.
     */
    protected String _edt_routerlevel = null;
    protected Tl1EnumComboBox routerlevel_component = null;
    protected String _edt_l1priority = null;
    protected JTextField l1priority_component = null;
    protected String _edt_l2priority = null;
    protected JTextField l2priority_component = null;
    protected String _edt_routesummarisation = null;
    protected Tl1EnumComboBox routesummarisation_component = null;

    public String get_edt_routerlevel() {
        String result = routerlevel_component.getSelectedItemAsTl1();
        return result;
    }
    /**
     * Example: baseline "L1" with "L1" selected gives null. A null baseline with "" selected also
     * gives null. A null baseline with "L2" gives "L2". A baseline "L1" with "" selected gives "",
     * so clearing a value counts as a change.
     */
    public String get_edt_changed_routerlevel() {
        String result = routerlevel_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_routerlevel == null) || (_edt_routerlevel != null && result.equals(_edt_routerlevel))) result = null;
        }
        return result;
    }
    public String get_edt_l1priority() {
        String result = l1priority_component.getText();
        return result;
    }
    public String get_edt_changed_l1priority() {
        String result = l1priority_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_l1priority == null) || (_edt_l1priority != null && result.equals(_edt_l1priority))) result = null;
        }
        return result;
    }
    public String get_edt_l2priority() {
        String result = l2priority_component.getText();
        return result;
    }
    public String get_edt_changed_l2priority() {
        String result = l2priority_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_l2priority == null) || (_edt_l2priority != null && result.equals(_edt_l2priority))) result = null;
        }
        return result;
    }
    public String get_edt_routesummarisation() {
        String result = routesummarisation_component.getSelectedItemAsTl1();
        return result;
    }
    public String get_edt_changed_routesummarisation() {
        String result = routesummarisation_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_routesummarisation == null) || (_edt_routesummarisation != null && result.equals(_edt_routesummarisation))) result = null;
        }
        return result;
    }

    /**
     * Shared by both priority fields. The combo boxes get no listener, so changing them does not
     * revalidate.
     */
    KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

	protected OverRefreshAction _refreshAction;
	protected JButton _applyButton;
	protected OverApplyAction _applyAction;
    protected JButton _deleteButton;
    protected SlatAction _deleteAction;

	public void setApplyAction(OverApplyAction applyAction) {
		_applyAction = applyAction;
	}
    public void setDeleteAction(SlatAction deleteAction) {
        _deleteAction = deleteAction;
    }

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	/**
	 * Builds the instruction text, the input fields and the refresh area on the given panel.
	 */
	public void assemble(
		JPanel panel,
		Container container,
		Color color,
		String htmlStyle) {
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setAlignmentY(Component.TOP_ALIGNMENT);

        genericInit();

        JPanel instructionPanel = null;
        StringBuffer tempStringBuffer = null;
        tempStringBuffer = new StringBuffer();
        // HTML for the instruction pane at the top of the panel.
        tempStringBuffer.append("    <p> ").append(
            "       <ul style=\"margin-top:0.0pt; margin-bottom:14.0pt\">").append(
            "          <li>Level 2 priority is not supported " +
            "in the running software release.</li>          ").append(
            "       </ul>").append("    </p>").append("    ").append(
            "<br>");

            instructionPanel = new JPanel();
            instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
            instructionPanel.add(Utils.getInstructionPane(color, htmlStyle, tempStringBuffer.toString()));
            instructionPanel.add(Box.createHorizontalGlue());
            instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);

            panel.add(instructionPanel);

        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());

        add_routerlevel_toDialog();
        add_l1priority_toDialog();
        add_l2priority_toDialog();
        add_routesummarisation_toDialog();

        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.add(_defaultInnerPanel);

        // Created here but not placed on the panel. refreshButtons() hands it to the container.
        _refreshButtonArea  = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String actionCommand = e.getActionCommand();
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
	}

    public void add_routerlevel_toDialog() {
        // Choices come from parameter index 1 of the RTRV_IISIS_ROUTER response definition. Route
        // summarisation uses index 4 below.
        routerlevel_component = new Tl1EnumComboBox(((EnumParam)RTRV_IISIS_ROUTER.cmdResp.parms[1]).enumerate);

        add_toDialog("Router Level", false, null, routerlevel_component.getComboBox());
    }

    public void add_l1priority_toDialog() {
        l1priority_component = new JTextField("", 20);

        add_toDialog("Level 1 Priority", false, keyListener, l1priority_component);
    }

    public void add_l2priority_toDialog() {
        l2priority_component = new JTextField("", 20);

        add_toDialog("Level 2 Priority", false, keyListener, l2priority_component);
    }

    public void add_routesummarisation_toDialog() {
        routesummarisation_component = new Tl1EnumComboBox(((EnumParam)RTRV_IISIS_ROUTER.cmdResp.parms[4]).enumerate);

        add_toDialog("Route Summarisation", false, null, routesummarisation_component.getComboBox());
    }

	/**
	 * Delete is added only when a delete action was set. The call ends by clearing the info area
	 * and starting a refresh.
	 */
	public void refreshButtons() {
		_slatContainer.addButton(getApplyButton());
	    if (_deleteAction != null) {
	        _slatContainer.addButton(getDeleteButton());
	    }
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();            
    }

    /**
     * Shared by the refresh-area listener, refreshButtons() and the apply and delete success
     * paths.
     */
    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'IISIS Router Provisioning' Data");
        edt_pre_RefreshAction();
        _refreshAction.fire();
    }

    protected void edt_pre_RefreshAction() {
    }

    public void refreshButtonClicked_failed(String message) {
        String comment = "\nFailed refreshing the 'IISIS Router Provisioning' data.";

        edt_post_Action(comment);
        edt_post_RefreshAction();
        _slatContainer.stepFailure(comment, comment, getStepIndex());
        isCheckValidityOK();
    }

    /**
     * A null date falls back to the current time for the refresh-area stamp.
     */
    public void refreshButtonClicked_done(Date date) {
        String comment = "\nSucceeded refreshing the 'IISIS Router Provisioning' data.";

        edt_post_Action(comment);
        edt_post_RefreshAction();
        _refreshButtonArea.setDate((date==null) ? new Date() : date);
        isCheckValidityOK();
    }

    /**
     * Baseline and widget are updated together, so right after a refresh every get_edt_changed_
     * getter returns null until the user edits something.
     */
    protected void edt_post_RefreshAction() {
        _edt_routerlevel = _refreshAction.get_routerlevel();
        Utils.setComboBox(routerlevel_component.getComboBox(), _refreshAction.get_routerlevel(), 2);
        _edt_l1priority = _refreshAction.get_l1priority();
        l1priority_component.setText(Utils.s(_refreshAction.get_l1priority()));
        _edt_l2priority = _refreshAction.get_l2priority();
        l2priority_component.setText(Utils.s(_refreshAction.get_l2priority()));
        _edt_routesummarisation = _refreshAction.get_routesummarisation();
        Utils.setComboBox(routesummarisation_component.getComboBox(), _refreshAction.get_routesummarisation(), 2);
    }

    /**
     * Created once and reused. isCheckValidityOK also goes through this getter, so the button
     * exists even before refreshButtons() adds it.
     */
    public JButton getApplyButton() {
        if (_applyButton == null) {
            _applyButton = new JButton();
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
        edt_pre_Action("Applying the 'IISIS Router Provisioning' Data");
        edt_pre_ApplyAction();
        _applyAction.fire();
    }

    public void edt_pre_ApplyAction() {
    }

    /**
     * No refresh here, so the user's edited values stay in the fields for another try.
     */
    public void applyButtonClicked_failed(String message) {
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /**
     * Refreshing after success resets the baselines to what the device now reports.
     */
    public void applyButtonClicked_done() {
        edt_post_Action(null);
        refreshButtonClicked();
    }

    public JButton getDeleteButton() {
        if (_deleteButton == null) {
            _deleteButton = new JButton();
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
     * With a null message there is no step-failure report, only the post-action handling and
     * revalidation.
     */
    public void deleteButtonClicked_failed(String message) {
        String comment = null;
        if (message != null) {
            comment = "Failed 'Deleting' - " + message;
        }
        edt_post_Action(comment);
        edt_post_DeleteAction();
        if (comment != null) {
            _slatContainer.stepFailure(comment, comment, getStepIndex());
        }
        isCheckValidityOK();
    }

    public void deleteButtonClicked_done() {
        String comment = "Succeeded 'Deleting'";
        edt_post_Action(comment);
        edt_post_DeleteAction();
        refreshButtonClicked();
    }

    protected void edt_post_DeleteAction() {
    }

	public void refreshScreen() {
	}
	
    /**
     * Returns null, meaning no error, when the field has not been built yet.
     */
    protected String validate_l1priority() {
        if (l1priority_component == null) return null;
        return _slatContainer.validateComponent(l1priority_component, "Level 1 Priority", ENT_IISIS_ROUTER.validateInput_l1priority(l1priority_component.getText()), false);
    }
    protected String validate_l2priority() {
        if (l2priority_component == null) return null;
        return _slatContainer.validateComponent(l2priority_component, "Level 2 Priority", ENT_IISIS_ROUTER.validateInput_l2priority(l2priority_component.getText()), false);
    }

    /**
     * The first error found wins. If both priorities are invalid, the Level 1 message becomes the
     * Apply tooltip. When both pass, the tooltip is cleared to null and Apply is enabled.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;

        if (((compToolTipText = validate_l1priority()) != null) && (errorToolTipText == null)) errorToolTipText = compToolTipText;
        if (((compToolTipText = validate_l2priority()) != null) && (errorToolTipText == null)) errorToolTipText = compToolTipText;

        boolean isValid = (errorToolTipText == null);

        getApplyButton().setToolTipText(errorToolTipText);
        getApplyButton().setEnabled(isValid);
        return isValid;
    }
}
