package craft.ome.ocp.app.slat.commissioningTool.neConfig.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Product rules of the commissioning 'NE Configuration' screen: the shelf type, the alarm
 * information criteria, the shelf number range and the create/edit switch. Once a refresh shows
 * a defined shelf, the steps that wait for one are unblocked.
 */
public class OverGenDraw extends GenDraw {

    /** Shelf type of a shelf that is not part of a TID consolidated NE; it gets no ILAN ports. */
    public static final String STANDALONE = "STANDALONE";

    /** Shelf types offered when the shelf is created. */
    static final String[] SHELF_TYPES = { STANDALONE, "CONSOLIDATED" };

    public JComboBox shelfTypeComboBox = null;

    /** Set by the apply action once ENT-SHELF has succeeded. */
    public boolean _wasEntShelfOK = false;

    /**
     * True once this step has created the shelf; the site fields were sent with ENT-SHELF and stay
     * locked, so the apply action does not send ED-SHELF afterwards.
     */
    public boolean iscreatedone = false;

    /** HD shelves provision only the first two ILAN ports. */
    public boolean isHD_Shelf = false;

    private StepCommonOmeOcp _stepCommon = null;

    /** Set by the first refresh that finds the shelf. */
    private boolean _isShelfDefined = false;

    /** One check box per alarm information criterion, in the order of the TL1 enumeration. */
    private final List<JCheckBox> _alarminfo_components = new ArrayList<JCheckBox>();

    /** Criteria last loaded by a refresh; empty means DSBL. */
    private List<String> _edt_alarminfo = new ArrayList<String>();

    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        super(craftContainer, slatContainer, processor);
        _stepCommon = (StepCommonOmeOcp) slatContainer.getStepCommon();
        // Decided once, from the session held when the drawer is built.
        isHD_Shelf = _stepCommon.isHDShelf(craftContainer.getTL1Session());
    }

    @Override
    protected void add_fields_toDialog() {
        add_SHELF_toDialog();
        add_shelfType_toDialog();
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
        add_alarminfo_toDialog();
        add_mode_toDialog();
    }

    public void add_shelfType_toDialog() {
        // JComboBox selects the first item, so a new shelf defaults to STANDALONE.
        shelfTypeComboBox = new JComboBox(SHELF_TYPES);
        add_toDialog("Shelf Type", true, null, shelfTypeComboBox);
    }

    /**
     * DSBL is the absence of any criterion, so it gets no check box.
     */
    public void add_alarminfo_toDialog() {
        JPanel panel = new JPanel();
        // Check boxes follow the option order of parameter 7 of the RTRV-SYS-ALM response
        // enumeration.
        for (TL1enumItem item : ((EnumParam) RTRV_SYS_ALM.cmdResp.parms[7]).enumerate.options) {
            if (item.name.equals("DSBL"))
                continue;
            JCheckBox box = new JCheckBox(item.hmiName);
            // The name holds the TL1 value, not the label, and selection, comparison and refresh
            // all match on getName().
            box.setName(item.name);
            _alarminfo_components.add(box);
            panel.add(box);
        }
        add_toDialog("Alarm Information", false, panel);
    }

    /**
     * The selected criteria joined with '&', e.g. "CRDTYP&FIC", or "DSBL" when none is selected.
     */
    public String getAlarmInfoSelected() {
        List<String> selected = selectedAlarmInfo();
        return selected.isEmpty() ? "DSBL" : String.join("&", selected);
    }

    /**
     * Compares the selected criteria with those last refreshed, regardless of order.
     */
    public boolean isAlarmInfoCriteriaChanged() {
        List<String> selected = selectedAlarmInfo();
        // The two-way containsAll ignores order and duplicates. Refreshed "FIC&CRDTYP" with CRDTYP
        // and FIC checked counts as unchanged, and DSBL with nothing checked compares two empty
        // lists.
        return !(selected.containsAll(_edt_alarminfo) && _edt_alarminfo.containsAll(selected));
    }

    private List<String> selectedAlarmInfo() {
        List<String> selected = new ArrayList<String>();
        for (JCheckBox box : _alarminfo_components) {
            if (box.isSelected())
                selected.add(box.getName());
        }
        return selected;
    }

    public String get_edt_eqptcurrent() {
        return _refreshAction.get_eqptcurrent();
    }

    @Override
    protected void edt_post_RefreshAction() {
        super.edt_post_RefreshAction();

        // "CRDTYP&FIC" selects two criteria; DSBL or no value selects none.
        String alarmInfo = _refreshAction.get_alarminfo();
        // Rebuilt on each refresh so criteria from an earlier refresh do not linger. A value with
        // no matching check box stays in this list, so isAlarmInfoCriteriaChanged reports a change
        // while it is present.
        _edt_alarminfo = new ArrayList<String>();
        if (alarmInfo != null && !alarmInfo.equals("DSBL"))
            _edt_alarminfo.addAll(Arrays.asList(alarmInfo.split("&")));
        for (JCheckBox box : _alarminfo_components)
            box.setSelected(_edt_alarminfo.contains(box.getName()));

        // The shelf type is chosen when the shelf is created.
        shelfTypeComboBox.setEnabled(_isCreateMode);
        // Locked once this step has created the shelf, in either mode.
        siteid_component.setEnabled(!iscreatedone);
        sitename_component.setEnabled(!iscreatedone);

        // The first refresh that finds the shelf unblocks the steps that wait for one.
        if (!_isCreateMode && !_isShelfDefined) {
            // Never cleared in this class, so this block runs at most once per drawer.
            _isShelfDefined = true;
            // The shelf id is set before the waiting steps are unblocked, so they see it. SHELF
            // text "1" gives "SHELF-1".
            _slatContainer.setShelfId("SHELF-" + SHELF_component.getText());
            _slatContainer.unblockSlatSteps();
            _stepCommon.processCommsConfig();
        }
    }

    @Override
    public void applyButtonClicked_done() {
        // Set before the base handler runs, so whatever it triggers sees the shelf as created.
        if (_wasEntShelfOK)
            iscreatedone = true;
        super.applyButtonClicked_done();
    }

    /**
     * Once the shelf has been entered, a later failure in the same apply switches to edit mode, so
     * the next apply does not enter the shelf again.
     */
    @Override
    public void applyButtonClicked_failed(String applyOutput) {
        super.applyButtonClicked_failed(applyOutput);
        if (_isCreateMode && _wasEntShelfOK) {
            // Locking the shelf number also skips the range check in validate_SHELF.
            SHELF_component.setEnabled(false);
            SHELF_component.setEditable(false);
            _isCreateMode = false;
            iscreatedone = true;
        }
        // Refreshes after every failure, whether or not the shelf was entered.
        refreshButtonClicked();
    }

    /**
     * Shelf numbers 1 to 254 are accepted.
     */
    @Override
    protected String validate_SHELF() {
        String toolTipText = super.validate_SHELF();
        // The base message takes precedence, and a disabled field, as after creation, is not
        // range-checked.
        if (toolTipText == null && SHELF_component != null && SHELF_component.isEnabled()) {
            int shelfNumber = 0;
            try {
                // "" or "1a" fails parsing and gets the numeric message, while "0" and "255" parse
                // but fail the range.
                shelfNumber = Integer.parseInt(SHELF_component.getText());
            } catch (NumberFormatException exc) {
                return "Shelf Number must be a numeric value";
            }
            if ((shelfNumber < 1) || (shelfNumber > 254))
                toolTipText = "Shelf Number value is not an integer between 1 and 254";
        }
        return toolTipText;
    }
}
