/*
 * Drives the commissioning "NE Configuration" screen, holding one editor per shelf and system
 * setting and a baseline copy of each value as last read from the NE. The constructor builds no
 * components; assemble creates them, and the validators and getters only work after that. A
 * refresh fires the refresh action, and on completion edt_post_RefreshAction loads both the
 * editors and the baselines, so every get_edt_changed_ method then returns null until the user
 * edits. Key and item listeners revalidate the text fields on each change and enable Apply only
 * when all pass. Apply fires the apply action, and a successful apply triggers a fresh refresh
 * that resets the baselines.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_AUTOEQUIP;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Swing panel for the commissioning 'NE Configuration' screen. For each field it keeps an editor
 * component and an _edt_ string holding the value last loaded by a refresh; the get_edt_changed_
 * methods compare the two and return null for a field the user has not changed.
 */
public class GenDraw extends Drawer {

    Processor _processor;

    /** Choices of the fields the refresh reports as ENABLED or DISABLED. */
    protected static final String[] ENABLED_DISABLED = { "ENABLED", "DISABLED" };

    /**
     * Baseline for the shelf number. It is null before any refresh, or when the refresh returned
     * no value, and changed() then treats an empty editor as unchanged.
     */
    protected String _edt_SHELF = null;

    protected JTextField SHELF_component = null;

    protected String _edt_siteid = null;

    protected JTextField siteid_component = null;

    protected String _edt_sitename = null;

    protected JTextField sitename_component = null;

    protected String _edt_ipaddr = null;

    protected JTextField ipaddr_component = null;

    protected String _edt_netarea = null;

    protected JTextField netarea_component = null;

    protected String _edt_nemode = null;

    protected Tl1EnumComboBox nemode_component = null;

    protected String _edt_ndpmode = null;

    /**
     * A plain JComboBox over ENABLED_DISABLED rather than a Tl1EnumComboBox, so it is read through
     * Utils.getSelectedAsTl1 and not getSelectedItemAsTl1.
     */
    protected JComboBox ndpmode_component = null;

    protected String _edt_shelfsynch = null;

    protected Tl1EnumComboBox shelfsynch_component = null;

    protected String _edt_autoprovfac = null;

    protected Tl1EnumComboBox autoprovfac_component = null;

    protected String _edt_docautodellos = null;

    protected Tl1EnumComboBox docautodellos_component = null;

    protected String _edt_CSCTRL = null;

    protected JComboBox CSCTRL_component = null;

    protected String _edt_tcaSup = null;

    protected JComboBox tcaSup_component = null;

    protected String _edt_ALMCORR = null;

    protected Tl1EnumComboBox ALMCORR_component = null;

    protected String _edt_mode = null;

    protected Tl1EnumComboBox mode_component = null;

    /**
     * Null when the text equals the refreshed value, or is empty and nothing was loaded. The
     * comparison is case-sensitive. The other get_edt_changed_ methods follow the same rule.
     */
    private static String changed(String current, String refreshed) {
        // A null current value falls through and is returned as null, the same as "no change".
        if (current != null) {
            // Examples: current "" with refreshed null gives null; "12" with "12" gives null; "ab"
            // with "AB" returns "ab"; "" with "5" returns "", so clearing a loaded field counts as
            // a change.
            if ((current.equalsIgnoreCase("") && refreshed == null) || (refreshed != null && current.equals(refreshed))) {
                current = null;
            }
        }
        return current;
    }

    /**
     * Returns the raw text whether or not it differs from the baseline, unlike
     * get_edt_changed_SHELF.
     */
    public String get_edt_SHELF() {
        return SHELF_component.getText();
    }

    public String get_edt_changed_SHELF() {
        return changed(SHELF_component.getText(), _edt_SHELF);
    }

    public String get_edt_changed_siteid() {
        return changed(siteid_component.getText(), _edt_siteid);
    }

    public String get_edt_changed_sitename() {
        return changed(sitename_component.getText(), _edt_sitename);
    }

    /**
     * Same as get_edt_SHELF: unfiltered text, with no comparison against _edt_ipaddr.
     */
    public String get_edt_ipaddr() {
        return ipaddr_component.getText();
    }

    public String get_edt_changed_ipaddr() {
        return changed(ipaddr_component.getText(), _edt_ipaddr);
    }

    public String get_edt_netarea() {
        return netarea_component.getText();
    }

    public String get_edt_changed_nemode() {
        // The selection is compared in the form getSelectedItemAsTl1 returns. The baseline from
        // the refresh must be in that same form, or an untouched combo would read as changed.
        return changed(nemode_component.getSelectedItemAsTl1(), _edt_nemode);
    }

    public String get_edt_changed_ndpmode() {
        // Utils.getSelectedAsTl1 does for the plain JComboBox fields what getSelectedItemAsTl1
        // does for the Tl1EnumComboBox ones.
        return changed(Utils.getSelectedAsTl1(ndpmode_component), _edt_ndpmode);
    }

    public String get_edt_changed_shelfsynch() {
        return changed(shelfsynch_component.getSelectedItemAsTl1(), _edt_shelfsynch);
    }

    public String get_edt_changed_autoprovfac() {
        return changed(autoprovfac_component.getSelectedItemAsTl1(), _edt_autoprovfac);
    }

    public String get_edt_changed_docautodellos() {
        return changed(docautodellos_component.getSelectedItemAsTl1(), _edt_docautodellos);
    }

    public String get_edt_changed_CSCTRL() {
        return changed(Utils.getSelectedAsTl1(CSCTRL_component), _edt_CSCTRL);
    }

    public String get_edt_changed_tcaSup() {
        return changed(Utils.getSelectedAsTl1(tcaSup_component), _edt_tcaSup);
    }

    public String get_edt_changed_ALMCORR() {
        return changed(ALMCORR_component.getSelectedItemAsTl1(), _edt_ALMCORR);
    }

    public String get_edt_changed_mode() {
        return changed(mode_component.getSelectedItemAsTl1(), _edt_mode);
    }

    /**
     * Shared listener for the text fields: every key release revalidates all fields, which enables
     * or disables Apply and sets its tooltip to the first error.
     */
    KeyListener keyListener = new KeyAdapter() {

        public void keyReleased(KeyEvent e) {
            // Runs on every key release, including keys that leave the text unchanged, such as
            // arrows. The check is repeated in full each time.
            isCheckValidityOK();
        }
    };

    /** Shared listener for the combo boxes, with the same effect as keyListener. */
    ItemListener itemListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * Null until setRefreshAction is called. refreshButtonClicked calls fire on it, so the setter
     * must run before the first refresh.
     */
    protected OverRefreshAction _refreshAction;

    protected JButton _applyButton;

    /**
     * Null until setApplyAction is called. applyButtonClicked calls fire on it without a check.
     */
    protected OverApplyAction _applyAction;

    /**
     * True until a refresh finds the shelf on the NE. In create mode Apply enters the shelf, and the
     * shelf number stays editable.
     */
    public boolean _isCreateMode = true;

    public void setApplyAction(OverApplyAction applyAction) {
        _applyAction = applyAction;
    }

    public void setRefreshAction(OverRefreshAction refreshAction) {
        _refreshAction = refreshAction;
    }

    public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        super(craftContainer, slatContainer, processor);
        // Only stores references; no Swing component exists until assemble runs.
        _processor = processor;
    }

    /**
     * Builds the screen top to bottom: the instruction notice, the field grid and the refresh area.
     */
    public void assemble(JPanel pan, Container cont, Color colorback, String style) {
        pan.setLayout(new BoxLayout(pan, BoxLayout.Y_AXIS));
        pan.setAlignmentY(Component.TOP_ALIGNMENT);
        // Runs before any panel is added, so the field grid and refresh area are built after it.
        genericInit();

        StringBuffer htmlText = new StringBuffer();
        htmlText.append("Enter the shelf number and the site of the shelf, then its IP address and system settings.")
                .append("<br>");
        JPanel instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
        instructionPanel.add(Utils.getInstructionPane(colorback, style, htmlText.toString()));
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(instructionPanel);

        // Created before add_fields_toDialog runs, and added to pan only after the fields are in
        // it.
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        add_fields_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Created here but placed on the container only in refreshButtons. Its listener starts the
        // same refresh path as the initial load.
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ate) {
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    /**
     * The add calls run in this order, which sets the field order on the screen.
     */
    protected void add_fields_toDialog() {
        // Only the first five fields get a validator in isCheckValidityOK; the combo fields after
        // them are not checked.
        add_SHELF_toDialog();
        add_siteid_toDialog();
        add_sitename_toDialog();
        add_ipaddr_toDialog();
        add_netarea_toDialog();
        add_nemode_toDialog();
        add_ndpmode_toDialog();
        add_shelfsynch_toDialog();
        add_autoprovfac_toDialog();
        add_docautodellos_toDialog();
        add_CSCTRL_toDialog();
        add_tcaSup_toDialog();
        add_ALMCORR_toDialog();
        add_mode_toDialog();
    }

    public void add_SHELF_toDialog() {
        SHELF_component = new JTextField("", 20);
        // The boolean is true here and for Shelf IP Address, Shelf OSPF Network Area and NE Mode.
        // The first three also pass true as the last argument of their validateComponent calls.
        add_toDialog("Shelf Number", true, keyListener, SHELF_component);
    }

    public void add_siteid_toDialog() {
        siteid_component = new JTextField("", 20);
        add_toDialog("Site ID", false, keyListener, siteid_component);
    }

    public void add_sitename_toDialog() {
        sitename_component = new JTextField("", 20);
        add_toDialog("Site Name", false, keyListener, sitename_component);
    }

    public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("", 20);
        add_toDialog("Shelf IP Address", true, keyListener, ipaddr_component);
    }

    public void add_netarea_toDialog() {
        netarea_component = new JTextField("", 20);
        add_toDialog("Shelf OSPF Network Area", true, keyListener, netarea_component);
    }

    public void add_nemode_toDialog() {
        // The choices come from the enumerate list of entry 15 in RTRV_SYS_SYSTEM's response
        // definition. The cast throws ClassCastException if that entry is not an EnumParam.
        nemode_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[15]).enumerate);
        add_toDialog("NE Mode", true, itemListener, nemode_component.getComboBox());
    }

    public void add_ndpmode_toDialog() {
        ndpmode_component = new JComboBox(ENABLED_DISABLED);
        add_toDialog("Auto NDP Provisioning", false, itemListener, ndpmode_component);
    }

    public void add_shelfsynch_toDialog() {
        shelfsynch_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[17]).enumerate);
        add_toDialog("Shelf Synchronization", false, itemListener, shelfsynch_component.getComboBox());
    }

    public void add_autoprovfac_toDialog() {
        // Same pattern, taking its choice list from the RTRV_SYS_SERVICES response definition
        // instead of RTRV_SYS_SYSTEM.
        autoprovfac_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SERVICES.cmdResp.parms[1]).enumerate);
        add_toDialog("Auto Facility Provisioning", false, itemListener, autoprovfac_component.getComboBox());
    }

    public void add_docautodellos_toDialog() {
        docautodellos_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[4]).enumerate);
        add_toDialog("Auto Delete on LOS", false, itemListener, docautodellos_component.getComboBox());
    }

    public void add_CSCTRL_toDialog() {
        CSCTRL_component = new JComboBox(ENABLED_DISABLED);
        add_toDialog("Coherent Select Control", false, itemListener, CSCTRL_component);
    }

    public void add_tcaSup_toDialog() {
        tcaSup_component = new JComboBox(ENABLED_DISABLED);
        add_toDialog("TCA Suppression", false, itemListener, tcaSup_component);
    }

    public void add_ALMCORR_toDialog() {
        ALMCORR_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_ALM.cmdResp.parms[8]).enumerate);
        add_toDialog("Alarm Correlation", false, itemListener, ALMCORR_component.getComboBox());
    }

    public void add_mode_toDialog() {
        mode_component = new Tl1EnumComboBox(((EnumParam) RTRV_AUTOEQUIP.cmdResp.parms[1]).enumerate);
        add_toDialog("Auto Equipping", false, itemListener, mode_component.getComboBox());
    }

    /**
     * Adds Apply and the refresh area, then starts a refresh.
     */
    public void refreshButtons() {
        // getApplyButton creates the button on first use, so this adds the same instance that
        // isCheckValidityOK enables and disables.
        _slatContainer.addButton(getApplyButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        // Every display of the buttons also starts a retrieval, so the editors and baselines are
        // reloaded each time this runs.
        refreshButtonClicked();
    }

    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'NE Configuration' Data");
        // Empty here; an override runs after the pre-action message and before the retrieval is
        // fired.
        edt_pre_RefreshAction();
        _refreshAction.fire();
    }

    protected void edt_pre_RefreshAction() {
    }

    public void refreshButtonClicked_failed(String error) {
        String biggerComment = "\nFailed refreshing the 'NE Configuration' data.";
        edt_post_Action(biggerComment);
        // Even on failure, the editors and baselines are reloaded from whatever values the refresh
        // action holds at this point.
        edt_post_RefreshAction();
        // The same text is passed for both message arguments.
        _slatContainer.stepFailure(biggerComment, biggerComment, getStepIndex());
        isCheckValidityOK();
    }

    public void refreshButtonClicked_done(Date lastTimeUpdated) {
        String biggerComment = "\nSucceeded refreshing the 'NE Configuration' data.";
        edt_post_Action(biggerComment);
        edt_post_RefreshAction();
        // A null timestamp is replaced with the current time, so the refresh area always shows a
        // date after success.
        _refreshButtonArea.setDate((lastTimeUpdated == null) ? new Date() : lastTimeUpdated);
        // setText fires no KeyEvent, so the loaded text fields have to be revalidated here to set
        // Apply's state.
        isCheckValidityOK();
    }

    /**
     * Copies each retrieved value into both the _edt_ baseline and the editor, so just after a
     * refresh every get_edt_changed_ method returns null. The last argument of setComboBox is the
     * number of original items of that combo.
     */
    protected void edt_post_RefreshAction() {
        _edt_SHELF = _refreshAction.get_SHELF();
        SHELF_component.setText(Utils.s(_refreshAction.get_SHELF()));
        // Once a refresh leaves create mode, the shelf number is locked; nothing in this class
        // enables it again.
        if (!_isCreateMode) {
            SHELF_component.setEnabled(false);
            SHELF_component.setEditable(false);
        }
        _edt_siteid = _refreshAction.get_siteid();
        siteid_component.setText(Utils.s(_refreshAction.get_siteid()));
        _edt_sitename = _refreshAction.get_sitename();
        sitename_component.setText(Utils.s(_refreshAction.get_sitename()));
        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));
        _edt_netarea = _refreshAction.get_netarea();
        netarea_component.setText(Utils.s(_refreshAction.get_netarea()));
        _edt_nemode = _refreshAction.get_nemode();
        Utils.setComboBox(nemode_component, _refreshAction.get_nemode(), 5);
        _edt_ndpmode = _refreshAction.get_ndpmode();
        Utils.setComboBox(ndpmode_component, _refreshAction.get_ndpmode(), 2);
        _edt_shelfsynch = _refreshAction.get_shelfsynch();
        Utils.setComboBox(shelfsynch_component, _refreshAction.get_shelfsynch(), 2);
        _edt_autoprovfac = _refreshAction.get_autoprovfac();
        // For autoprovfac and docautodellos the count is taken from the combo's own item list at
        // this moment, not a fixed number as for the other combos.
        Utils.setComboBox(autoprovfac_component, _refreshAction.get_autoprovfac(), autoprovfac_component.getComboBoxItems().length);
        _edt_docautodellos = _refreshAction.get_docautodellos();
        Utils.setComboBox(docautodellos_component, _refreshAction.get_docautodellos(), docautodellos_component.getComboBoxItems().length);
        _edt_CSCTRL = _refreshAction.get_CSCTRL();
        Utils.setComboBox(CSCTRL_component, _refreshAction.get_CSCTRL(), 2);
        _edt_tcaSup = _refreshAction.get_tcaSup();
        Utils.setComboBox(tcaSup_component, _refreshAction.get_tcaSup(), 2);
        _edt_ALMCORR = _refreshAction.get_ALMCORR();
        Utils.setComboBox(ALMCORR_component, _refreshAction.get_ALMCORR(), 3);
        _edt_mode = _refreshAction.get_mode();
        Utils.setComboBox(mode_component, _refreshAction.get_mode(), 2);
    }

    public JButton getApplyButton() {
        // Lazy creation lets isCheckValidityOK run before refreshButtons has placed the button and
        // still get the same instance.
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

    public void applyButtonClicked() {
        edt_pre_Action("Applying the 'NE Configuration' Data");
        edt_pre_ApplyAction();
        _applyAction.fire();
    }

    public void edt_pre_ApplyAction() {
    }

    public void applyButtonClicked_failed(String error) {
        // No refresh follows a failed apply, so the baselines stay at the last refresh and the
        // user's edits still count as changes.
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /**
     * Reloads from the NE after a successful apply, which resets the change baselines.
     */
    public void applyButtonClicked_done() {
        edt_post_Action(null);
        // The refresh reloads the baselines from the NE, so values just applied stop counting as
        // changed.
        refreshButtonClicked();
    }

    public void refreshScreen() {
    }

    protected String validate_SHELF() {
        // Before assemble builds the field, validation reports no error for it instead of
        // throwing.
        if (SHELF_component == null) return null;

        // The returned string, or null, is the error text that isCheckValidityOK may use as the
        // Apply tooltip. The last argument is true for the fields added with true in add_toDialog.
        return _slatContainer.validateComponent(SHELF_component, "Shelf Number", RTRV_SHELF.validateOutput_SHELF(SHELF_component.getText()), true);
    }

    protected String validate_siteid() {
        if (siteid_component == null) return null;

        // Site ID is checked with the ED_SHELF input rule and passes false as the last argument,
        // unlike Shelf Number.
        return _slatContainer.validateComponent(siteid_component, "Site ID", ED_SHELF.validateInput_siteid(siteid_component.getText()), false);
    }

    protected String validate_sitename() {
        if (sitename_component == null) return null;

        return _slatContainer.validateComponent(sitename_component, "Site Name", ED_SHELF.validateInput_sitename(sitename_component.getText()), false);
    }

    protected String validate_ipaddr() {
        if (ipaddr_component == null) return null;

        return _slatContainer.validateComponent(ipaddr_component, "Shelf IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_netarea() {
        if (netarea_component == null) return null;

        // The network area is checked with the ENT_OSPF_CIRCUIT input rule.
        return _slatContainer.validateComponent(netarea_component, "Shelf OSPF Network Area", ENT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
    }

    /**
     * Runs every validator so that each marks its own component, but only the first error in this
     * order becomes the Apply tooltip. Combo fields always hold a valid choice and are not checked.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;
        // Each validator runs whether or not an earlier one failed. Only the first non-null
        // message is kept: if both siteid and ipaddr fail, the tooltip shows the siteid message.
        if ((compToolTipText = validate_SHELF()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_siteid()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_sitename()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_ipaddr()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netarea()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        boolean result = (errorToolTipText == null);
        JButton component = getApplyButton();
        // A null tooltip clears any earlier error text once all fields pass.
        component.setToolTipText(errorToolTipText);
        // Apply is disabled while any of the five checked fields has an error, and enabled again
        // on the next check that finds none.
        component.setEnabled(result);
        return result;
    }
}
