/*
 * Builds and drives a Swing form that shows and edits basic NE and shelf settings: text fields and
 * enum combo boxes in two grid panels, plus Apply, Delete and Refresh controls. Refresh, apply and
 * delete each run edt_pre_Action and a hook, then fire an action object injected through a setter;
 * the matching *_done and *_failed methods finish the work. After a refresh,
 * edt_post_RefreshAction copies each value into both its widget and an _edt_ baseline, and the
 * get_edt_changed_* getters compare the widget against that baseline. Call assemble before any
 * refresh, and set the refresh and apply actions before the buttons are used, because the widgets
 * and actions are used without null checks.
 */
package craft.ome.ocp.app.slat.basicSlat.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.basicSlat.proc.OverApplyAction;
import craft.ome.ocp.app.slat.basicSlat.proc.OverRefreshAction;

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

/**
 * A Drawer subclass: the constructor takes the containers and processor, assemble builds the
 * widgets, and refreshButtons installs the buttons and loads the data.
 */
public class GenDraw extends Drawer {

    /**
     * Keeps its own reference to the processor that the constructor also passes to super.
     */
    Processor _processor;

    /**
     * Each _edt_ field holds the value from the last refresh (or null before one) and is the
     * baseline the matching get_edt_changed_ getter compares against; each *_component field is
     * the widget, created by its add_*_toDialog method and null until assemble runs.
     */
    protected String _edt_swIssue = null;

    protected JTextField swIssue_component = null;

    protected String _edt_sid = null;

    protected JTextField sid_component = null;

    protected String _edt_SHELF = null;

    protected JTextField SHELF_component = null;

    protected String _edt_siteid = null;

    protected JTextField siteid_component = null;

    protected String _edt_nemode = null;

    /**
     * Combo-box fields are read through getSelectedItemAsTl1, not getText, so their getters return
     * the selected item's value in that form.
     */
    protected Tl1EnumComboBox nemode_component = null;

    protected String _edt_gcc0mode = null;

    protected Tl1EnumComboBox gcc0mode_component = null;

    protected String _edt_primary = null;

    protected Tl1EnumComboBox primary_component = null;

    protected String _edt_ipaddr = null;

    protected JTextField ipaddr_component = null;

    protected String _edt_netarea = null;

    protected JTextField netarea_component = null;

    protected String _edt_provcurrentinfo = null;

    protected Tl1EnumComboBox provcurrentinfo_component = null;

    protected String _edt_docautodellos = null;

    protected Tl1EnumComboBox docautodellos_component = null;

    protected String _edt_netmask = null;

    protected JTextField netmask_component = null;

    protected String _edt_nexthop = null;

    protected JTextField nexthop_component = null;

    /**
     * Returns the field's current text whether or not it was edited; throws NullPointerException
     * if assemble has not created the field yet.
     */
    public String get_edt_swIssue() {
        String result = swIssue_component.getText();
        return result;
    }

    /**
     * Returns null when the field still matches the refreshed baseline, otherwise the current
     * text. For example, baseline "7" with text "7" gives null; baseline null with text "" gives
     * null; baseline null with text "7" gives "7"; baseline "7" with text "" gives "", so a
     * cleared field is reported as a change. The baseline match uses case-sensitive equals, and
     * equalsIgnoreCase("") is only an emptiness test. Every other get_edt_changed_ method follows
     * the same rules.
     */
    public String get_edt_changed_swIssue() {
        String result = swIssue_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_swIssue == null) || (_edt_swIssue != null && result.equals(_edt_swIssue))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_sid() {
        String result = sid_component.getText();
        return result;
    }

    public String get_edt_changed_sid() {
        String result = sid_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_sid == null) || (_edt_sid != null && result.equals(_edt_sid))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_SHELF() {
        String result = SHELF_component.getText();
        return result;
    }

    public String get_edt_changed_SHELF() {
        String result = SHELF_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_SHELF == null) || (_edt_SHELF != null && result.equals(_edt_SHELF))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_siteid() {
        String result = siteid_component.getText();
        return result;
    }

    public String get_edt_changed_siteid() {
        String result = siteid_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_siteid == null) || (_edt_siteid != null && result.equals(_edt_siteid))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_nemode() {
        String result = nemode_component.getSelectedItemAsTl1();
        return result;
    }

    /**
     * Same unchanged-returns-null rule, applied to the combo box's selected value, so re-selecting
     * the refreshed choice reports no change.
     */
    public String get_edt_changed_nemode() {
        String result = nemode_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_nemode == null) || (_edt_nemode != null && result.equals(_edt_nemode))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_gcc0mode() {
        String result = gcc0mode_component.getSelectedItemAsTl1();
        return result;
    }

    public String get_edt_changed_gcc0mode() {
        String result = gcc0mode_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_gcc0mode == null) || (_edt_gcc0mode != null && result.equals(_edt_gcc0mode))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_primary() {
        String result = primary_component.getSelectedItemAsTl1();
        return result;
    }

    public String get_edt_changed_primary() {
        String result = primary_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_primary == null) || (_edt_primary != null && result.equals(_edt_primary))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_ipaddr() {
        String result = ipaddr_component.getText();
        return result;
    }

    public String get_edt_changed_ipaddr() {
        String result = ipaddr_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_ipaddr == null) || (_edt_ipaddr != null && result.equals(_edt_ipaddr))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_netarea() {
        String result = netarea_component.getText();
        return result;
    }

    public String get_edt_changed_netarea() {
        String result = netarea_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_netarea == null) || (_edt_netarea != null && result.equals(_edt_netarea))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_provcurrentinfo() {
        String result = provcurrentinfo_component.getSelectedItemAsTl1();
        return result;
    }

    public String get_edt_changed_provcurrentinfo() {
        String result = provcurrentinfo_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_provcurrentinfo == null) || (_edt_provcurrentinfo != null && result.equals(_edt_provcurrentinfo))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_docautodellos() {
        String result = docautodellos_component.getSelectedItemAsTl1();
        return result;
    }

    public String get_edt_changed_docautodellos() {
        String result = docautodellos_component.getSelectedItemAsTl1();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_docautodellos == null) || (_edt_docautodellos != null && result.equals(_edt_docautodellos))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_netmask() {
        String result = netmask_component.getText();
        return result;
    }

    public String get_edt_changed_netmask() {
        String result = netmask_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_netmask == null) || (_edt_netmask != null && result.equals(_edt_netmask))) {
                result = null;
            }
        }
        return result;
    }

    public String get_edt_nexthop() {
        String result = nexthop_component.getText();
        return result;
    }

    public String get_edt_changed_nexthop() {
        String result = nexthop_component.getText();
        if (result != null) {
            if ((result.equalsIgnoreCase("") && _edt_nexthop == null) || (_edt_nexthop != null && result.equals(_edt_nexthop))) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Shared by every text field, so each key release re-runs all validators and updates the Apply
     * button's enabled state and tooltip. Combo boxes are added with a null listener, so changing
     * a selection alone does not revalidate.
     */
    KeyListener keyListener = new KeyAdapter() {

        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * The action fields are injected through the setters below and fired by the button handlers.
     * The refresh and apply actions are fired with no null check; the delete action is optional
     * and its button appears only when it is set.
     */
    protected OverRefreshAction _refreshAction;

    protected JButton _applyButton;

    protected OverApplyAction _applyAction;

    protected JButton _deleteButton;

    protected SlatAction _deleteAction;

    /**
     * When false, each refresh locks the Shelf Number, Default Gateway and OSPF area fields. The
     * Release field is locked after every refresh regardless of this flag.
     */
    public boolean _isCreateMode = true;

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
     * Builds the panel top to bottom: an instruction pane, a grid of the general fields, a "GNE
     * only" heading, then a second grid. Each add_* call creates its widget while
     * _defaultInnerPanel refers to the grid of its group. The call order sets the row order.
     */
    public void assemble(JPanel pan, Container cont, Color colorback, String style) {
        StringBuffer htmlText = null;
        JPanel instructionPanel = null;
        pan.setLayout(new BoxLayout(pan, BoxLayout.Y_AXIS));
        pan.setAlignmentY(Component.TOP_ALIGNMENT);
        // Inherited initialisation, run before any widget is created.
        genericInit();
        htmlText = new StringBuffer();
        htmlText.append("    <p>").append("        <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").append("        <li>Before doing any provisioning on this screen, please click on the Help button<br></li>").append("        <li>and read carefully the detailed instructions.</li>").append("       </ul>").append("    </p>");
        instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
        instructionPanel.add(Utils.getInstructionPane(colorback, style, htmlText.toString()));
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(instructionPanel);
        // Starts a new grid panel for the general NE fields.
        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        add_swIssue_toDialog();
        add_sid_toDialog();
        add_SHELF_toDialog();
        add_siteid_toDialog();
        add_nemode_toDialog();
        add_gcc0mode_toDialog();
        add_primary_toDialog();
        add_ipaddr_toDialog();
        add_netarea_toDialog();
        add_provcurrentinfo_toDialog();
        add_docautodellos_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);
        htmlText = new StringBuffer();
        // Heading for the second group of fields.
        htmlText.append("    <hr>").append("    <p><b>Parameters required only when provisioning a GNE:</b></p>");
        instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
        instructionPanel.add(Utils.getInstructionPane(colorback, style, htmlText.toString()));
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(instructionPanel);
        // Replaces the grid reference so the next three calls fill a separate panel from the first
        // group.
        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        add_colan_ipaddr_toDialog();
        add_netmask_toDialog();
        add_nexthop_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);
        // The refresh panel is built here but is placed in the container only by refreshButtons.
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ate) {
                ate.getActionCommand();
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    /**
     * Created editable, then set read-only by each refresh. The boolean passed to add_toDialog
     * matches the one its validate_ method passes to validateComponent; keep the two in step when
     * changing a field.
     */
    public void add_swIssue_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        swIssue_component = component;
        add_toDialog("Release", false, keyListener, component);
    }

    /**
     * FilterDocument caps the TID at 20 characters. Installing it replaces the field's document,
     * so the initial "" text plays no part.
     */
    public void add_sid_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        FilterDocument filterDoc = new FilterDocument();
        filterDoc.setMaxChars(20);
        component.setDocument(filterDoc);
        sid_component = component;
        add_toDialog("TID (NE Name)", true, keyListener, component);
    }

    public void add_SHELF_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        SHELF_component = component;
        add_toDialog("Shelf Number", true, keyListener, component);
    }

    public void add_siteid_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        siteid_component = component;
        add_toDialog("Site ID", false, keyListener, component);
    }

    /**
     * The choices are the enumerate list of the EnumParam at that index of RTRV_SYS's response
     * parameters. If that entry is not an EnumParam, the cast throws when the form is built.
     */
    public void add_nemode_toDialog() {
        Tl1EnumComboBox component = null;
        component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[1]).enumerate);
        nemode_component = component;
        add_toDialog("NE Mode", true, null, component.getComboBox());
    }

    public void add_gcc0mode_toDialog() {
        Tl1EnumComboBox component = null;
        component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[33]).enumerate);
        gcc0mode_component = component;
        add_toDialog("GCC0 Mode", false, null, component.getComboBox());
    }

    /**
     * The choices come from RTRV_SHELF's response parameters, not RTRV_SYS's.
     */
    public void add_primary_toDialog() {
        Tl1EnumComboBox component = null;
        component = new Tl1EnumComboBox(((EnumParam) RTRV_SHELF.cmdResp.parms[10]).enumerate);
        primary_component = component;
        add_toDialog("TID Consolidation Primary", false, null, component.getComboBox());
    }

    public void add_ipaddr_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        ipaddr_component = component;
        add_toDialog("Shelf IP Address", true, keyListener, component);
    }

    public void add_netarea_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        netarea_component = component;
        add_toDialog("Shelf OSPF Network Area", true, keyListener, component);
    }

    public void add_provcurrentinfo_toDialog() {
        Tl1EnumComboBox component = null;
        component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[22]).enumerate);
        provcurrentinfo_component = component;
        add_toDialog("Provisioned Shelf Current(in Amps)", false, null, component.getComboBox());
    }

    public void add_docautodellos_toDialog() {
        Tl1EnumComboBox component = null;
        component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[70]).enumerate);
        docautodellos_component = component;
        add_toDialog("Auto Delete on LOS", false, null, component.getComboBox());
    }

    public void add_colan_ipaddr_toDialog() {
    }

    /**
     * The label's leading spaces are repeated in validate_netmask's label string, so the two must
     * change together.
     */
    public void add_netmask_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        netmask_component = component;
        add_toDialog("        COLAN Subnet Mask", true, keyListener, component);
    }

    public void add_nexthop_toDialog() {
        JTextField component = null;
        component = new JTextField("", 20);
        nexthop_component = component;
        add_toDialog("Default Gateway", true, keyListener, component);
    }

    /**
     * Installs Apply every time, and Delete only when a delete action is set, then the refresh
     * area. It clears the info area and starts a refresh so the form opens filled with current
     * data.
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
     * Shows the progress text, runs the hook and fires the refresh action. The fields are updated
     * later by refreshButtonClicked_done or refreshButtonClicked_failed.
     */
    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'Basic NE Configuration' Data");
        edt_pre_RefreshAction();
        _refreshAction.fire();
    }

    protected void edt_pre_RefreshAction() {
    }

    /**
     * On failure the fields are still reloaded from whatever the refresh action holds, a step
     * failure is reported at this drawer's step index, and Apply is re-evaluated.
     */
    public void refreshButtonClicked_failed(String error) {
        String biggerComment = "\nFailed refreshing the 'Basic NE Configuration' data.";
        edt_post_Action(biggerComment);
        edt_post_RefreshAction();
        _slatContainer.stepFailure(biggerComment, biggerComment, getStepIndex());
        isCheckValidityOK();
    }

    /**
     * A null timestamp is shown as the current time.
     */
    public void refreshButtonClicked_done(Date lastTimeUpdated) {
        String biggerComment = "\nSucceeded refreshing the 'Basic NE Configuration' data.";
        edt_post_Action(biggerComment);
        edt_post_RefreshAction();
        _refreshButtonArea.setDate((lastTimeUpdated == null) ? new Date() : lastTimeUpdated);
        isCheckValidityOK();
    }

    /**
     * For each field it stores the raw refreshed value as the baseline, then shows it in the
     * widget. If the refreshed value is null, the baseline is null, so a blank field counts as
     * unchanged. Combo boxes are set through Utils.setComboBox with a per-field numeric argument.
     * Outside create mode, Shelf Number, Default Gateway and OSPF area are disabled and made
     * non-editable; the Release field is always locked.
     */
    protected void edt_post_RefreshAction() {
        _edt_SHELF = _refreshAction.get_SHELF();
        SHELF_component.setText(Utils.s(_refreshAction.get_SHELF()));
        _edt_siteid = _refreshAction.get_siteid();
        siteid_component.setText(Utils.s(_refreshAction.get_siteid()));
        _edt_primary = _refreshAction.get_primary();
        Utils.setComboBox(primary_component.getComboBox(), _refreshAction.get_primary(), 2);
        if (!_isCreateMode) {
            SHELF_component.setEnabled(false);
            SHELF_component.setEditable(false);
        }
        _edt_swIssue = _refreshAction.get_swIssue();
        swIssue_component.setText(Utils.s(_refreshAction.get_swIssue()));
        swIssue_component.setEnabled(false);
        swIssue_component.setEditable(false);
        if (!_isCreateMode) {
        }
        _edt_sid = _refreshAction.get_sid();
        sid_component.setText(Utils.s(_refreshAction.get_sid()));
        if (!_isCreateMode) {
        }
        _edt_nemode = _refreshAction.get_nemode();
        Utils.setComboBox(nemode_component.getComboBox(), _refreshAction.get_nemode(), 5);
        _edt_provcurrentinfo = _refreshAction.get_provcurrentinfo();
        Utils.setComboBox(provcurrentinfo_component.getComboBox(), _refreshAction.get_provcurrentinfo(), 48);
        _edt_gcc0mode = _refreshAction.get_gcc0mode();
        Utils.setComboBox(gcc0mode_component.getComboBox(), _refreshAction.get_gcc0mode(), 3);
        _edt_docautodellos = _refreshAction.get_docautodellos();
        Utils.setComboBox(docautodellos_component.getComboBox(), _refreshAction.get_docautodellos(), 2);
        if (!_isCreateMode) {
        }
        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));
        _edt_netmask = _refreshAction.get_netmask();
        netmask_component.setText(Utils.s(_refreshAction.get_netmask()));
        if (!_isCreateMode) {
        }
        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));
        _edt_netmask = _refreshAction.get_netmask();
        netmask_component.setText(Utils.s(_refreshAction.get_netmask()));
        _edt_nexthop = _refreshAction.get_nexthop();
        nexthop_component.setText(Utils.s(_refreshAction.get_nexthop()));
        if (!_isCreateMode) {
            nexthop_component.setEnabled(false);
            nexthop_component.setEditable(false);
        }
        _edt_netarea = _refreshAction.get_netarea();
        netarea_component.setText(Utils.s(_refreshAction.get_netarea()));
        if (!_isCreateMode) {
            netarea_component.setEnabled(false);
            netarea_component.setEditable(false);
        }
    }

    /**
     * Created once on first call and reused. isCheckValidityOK also calls it, so validation can
     * create the button before refreshButtons adds it. The bounds only matter where the parent
     * uses no layout manager.
     */
    public JButton getApplyButton() {
        if (_applyButton == null) {
            _applyButton = new JButton();
            _applyButton.setText("Apply");
            _applyButton.setName("_applyButton");
            _applyButton.setBounds(15, 180, 110, 20);
            _applyButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ate) {
                    applyButtonClicked();
                }
            });
        }
        return _applyButton;
    }

    /**
     * Fires the apply action with no null check, so setApplyAction must have been called first.
     */
    public void applyButtonClicked() {
        edt_pre_Action("Applying the 'Basic NE Configuration' Data");
        edt_pre_ApplyAction();
        _applyAction.fire();
    }

    public void edt_pre_ApplyAction() {
    }

    /**
     * Unlike a failed refresh, no step failure is reported here; Apply is only re-evaluated.
     */
    public void applyButtonClicked_failed(String error) {
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /**
     * Re-runs a refresh so the baselines match what was just applied; after that the changed
     * getters return null until the user edits again.
     */
    public void applyButtonClicked_done() {
        edt_post_Action(null);
        refreshButtonClicked();
    }

    /**
     * Lazily created like the Apply button, and added only when a delete action exists.
     */
    public JButton getDeleteButton() {
        if (_deleteButton == null) {
            _deleteButton = new JButton();
            _deleteButton.setText("Delete");
            _deleteButton.setName("_deleteButton");
            _deleteButton.setBounds(15, 180, 110, 20);
            _deleteButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ate) {
                    deleteButtonClicked();
                }
            });
        }
        return _deleteButton;
    }

    /**
     * Reached only through the Delete button, which exists only when _deleteAction is set.
     */
    public void deleteButtonClicked() {
        edt_pre_Action("Deleting ...");
        edt_pre_DeleteAction();
        _deleteAction.fire();
    }

    public void edt_pre_DeleteAction() {
    }

    /**
     * A null error message means no failure text and no step failure report; only the post hooks
     * and revalidation run.
     */
    public void deleteButtonClicked_failed(String error) {
        String biggerComment = null;
        if (error != null) {
            biggerComment = "Failed 'Deleting' - " + error;
        }
        edt_post_Action(biggerComment);
        edt_post_DeleteAction();
        if (biggerComment != null) {
            _slatContainer.stepFailure(biggerComment, biggerComment, getStepIndex());
        }
        isCheckValidityOK();
    }

    /**
     * Refreshes after a delete so the form shows the NE's state afterwards.
     */
    public void deleteButtonClicked_done() {
        String biggerComment = "Succeeded 'Deleting'";
        edt_post_Action(biggerComment);
        edt_post_DeleteAction();
        refreshButtonClicked();
    }

    protected void edt_post_DeleteAction() {
    }

    public void refreshScreen() {
    }

    /**
     * Each validate_ method returns null when its field does not exist yet, so validation can run
     * before assemble. Otherwise it passes the field, its label, the command class's check of the
     * current text and the boolean from add_toDialog to validateComponent. Release and Shelf
     * Number use output validators; the other fields use input validators.
     */
    protected String validate_swIssue() {
        if (swIssue_component == null) return null;

        return _slatContainer.validateComponent(swIssue_component, "Release", RTRV_NETYPE.validateOutput_swIssue(swIssue_component.getText()), false);
    }

    protected String validate_sid() {
        if (sid_component == null) return null;

        return _slatContainer.validateComponent(sid_component, "NE Name", SET_SID.validateInput_sid(sid_component.getText()), true);
    }

    protected String validate_SHELF() {
        if (SHELF_component == null) return null;

        return _slatContainer.validateComponent(SHELF_component, "Shelf Number", RTRV_SHELF.validateOutput_SHELF(SHELF_component.getText()), true);
    }

    protected String validate_siteid() {
        if (siteid_component == null) return null;

        return _slatContainer.validateComponent(siteid_component, "Site ID", ED_SHELF.validateInput_siteid(siteid_component.getText()), false);
    }

    protected String validate_ipaddr() {
        if (ipaddr_component == null) return null;

        return _slatContainer.validateComponent(ipaddr_component, "Shelf IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_netarea() {
        if (netarea_component == null) return null;

        return _slatContainer.validateComponent(netarea_component, "Shelf OSPF Network Area", ENT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
    }

    protected String validate_netmask() {
        if (netmask_component == null) return null;

        return _slatContainer.validateComponent(netmask_component, "        COLAN Subnet Mask", ED_IP.validateInput_netmask(netmask_component.getText()), true);
    }

    protected String validate_nexthop() {
        if (nexthop_component == null) return null;

        return _slatContainer.validateComponent(nexthop_component, "Default Gateway", ENT_IPSTATICRT.validateInput_nexthop(nexthop_component.getText()), true);
    }

    /**
     * Runs every validator without stopping early, so each field gets its own validateComponent
     * call, and keeps only the first message in this fixed order. For example, if both TID and
     * Shelf IP Address are invalid, the tooltip shows the TID message. Combo-box fields have no
     * validator. Apply is enabled only when no message was found, and a null tooltip clears any
     * earlier error.
     */
    protected boolean isCheckValidityOK() {
        boolean result = false;
        String errorToolTipText = null;
        String compToolTipText = null;
        if ((compToolTipText = validate_swIssue()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_sid()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_SHELF()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_siteid()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_ipaddr()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netarea()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netmask()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_nexthop()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        result = (errorToolTipText == null);
        JButton component = getApplyButton();
        component.setToolTipText(errorToolTipText);
        component.setEnabled(result);
        return result;
    }
}
