package craft.ome.ocp.app.slat.neConfig.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Product rules of the 'NE Configuration' screen: the Confirm Completion button, the shelf number
 * range, and create mode. In create mode only the fields ENT-SHELF carries are offered, and the
 * first refresh that finds the shelf unblocks the steps that wait for a defined shelf.
 */
public class OverGenDraw extends GenDraw {

    /**
     * Built lazily by getConfirmButton, so one button and one listener serve every refresh.
     */
    protected JButton _confirmButton;
    /**
     * Set by the OverApplyAction constructor; it must be set before Confirm Completion is clicked,
     * because confirmButtonClicked fires it without a check.
     */
    protected SlatAction _confirmAction;

    /** Set by the first refresh that finds the shelf. */
    private boolean _isShelfDefined = false;

    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        super(craftContainer, slatContainer, processor);
    }

    @Override
    public void refreshButtons() {
        // Both buttons are added on every refresh; getConfirmButton returns the same instance each
        // time.
        _slatContainer.addButton(getApplyButton());
        _slatContainer.addButton(getConfirmButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        // Reloads the screen, so the create mode and shelf state below follow the latest
        // RTRV-SHELF.
        refreshButtonClicked();
    }

    public void setConfirmAction(SlatAction confirmAction) {
        _confirmAction = confirmAction;
    }

    public JButton getConfirmButton() {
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
        edt_pre_Action("Confirming the 'NE Configuration' Data");
        _confirmAction.fire();
    }

    /**
     * The fields that ENT-SHELF cannot carry; they wait until the shelf exists.
     */
    private JComponent[] getSystemComponents() {
        // Builds a new array on each call; fields that are not combos are disabled directly.
        return new JComponent[] {
            nemode_component.getComboBox(), ndpmode_component.getComboBox(), gcc0mode_component.getComboBox(),
            provcurrentinfo_component.getComboBox(), shelfsynch_component.getComboBox(),
            autoprovfac_component.getComboBox(), eth10Gmapping_component.getComboBox(), lfaenable_component.getComboBox(),
            lfaraisetime_component, lfacleartime_component, lfathreshold_component, otnpathwtr_component,
            CSCTRL_component.getComboBox(), ctrlmodedflt_component.getComboBox(), dbdflt_component.getComboBox(),
            docautodellos_component.getComboBox(), oscmode_component.getComboBox(),
            ALMCORR_component.getComboBox(), tcaSup_component.getComboBox(),
            ipaddr_component, gne_component.getComboBox(), rne_component.getComboBox(),
            IPV4_component.getComboBox(), IPV6_component.getComboBox(), IPV6HOPLIMIT_component };
    }

    @Override
    protected void edt_post_RefreshAction() {
        // The base class runs first, so the enable states and cleared selections below are applied
        // after whatever it sets.
        super.edt_post_RefreshAction();

        // These are enabled again on every later refresh once the shelf exists.
        for (JComponent component : getSystemComponents())
            component.setEnabled(!_isCreateMode);

        if (_isCreateMode) {
            // Nothing is selected in create mode, so a combo the user leaves alone is not sent.
            Tl1EnumComboBox[] combos = { tidc_component, primary_component, actfltrtimer_component,
                nemode_component, ndpmode_component, gcc0mode_component, provcurrentinfo_component,
                shelfsynch_component, autoprovfac_component, eth10Gmapping_component, lfaenable_component,
                CSCTRL_component, ctrlmodedflt_component, dbdflt_component, docautodellos_component,
                oscmode_component, ALMCORR_component, tcaSup_component, gne_component, rne_component,
                IPV4_component, IPV6_component };
            // Index -1 is the Swing value for no selection.
            for (Tl1EnumComboBox combo : combos)
                combo.getComboBox().setSelectedIndex(-1);
        } else if (!_isShelfDefined) {
            // The shelf is now defined: select it and unblock the steps that wait for it.
            _isShelfDefined = true;
            // This block runs at most once per drawer, because _isShelfDefined is never cleared.
            StepCommonOmeOcp stepCommon = (StepCommonOmeOcp) _slatContainer.getStepCommon();
            // For example, shelf number 2 gives "SHELF-2".
            _slatContainer.setShelfId("SHELF-" + get_edt_SHELF());
            _slatContainer.unblockSlatSteps();
            stepCommon.processCommsConfig();
        }
    }

    /**
     * A failed create may still have entered the shelf, so the screen is reloaded to find out.
     */
    @Override
    public void applyButtonClicked_failed(String error) {
        super.applyButtonClicked_failed(error);
        if (_isCreateMode)
            refreshButtonClicked();
    }

    /**
     * Shelf numbers 1 to 254 are accepted.
     */
    @Override
    protected String validate_SHELF() {
        // A message from the base check wins, and the range check is then skipped.
        String toolTipText = super.validate_SHELF();
        // An absent or disabled field is not range-checked.
        if (toolTipText == null && SHELF_component != null && SHELF_component.isEnabled()) {
            int shelfNumber = 0;
            try {
                // Empty text, surrounding spaces, decimals and numbers outside the int range all
                // throw here.
                shelfNumber = Integer.parseInt(SHELF_component.getText());
            } catch (NumberFormatException exc) {
                return "Shelf Number must be a numeric value";
            }
            // For example, 0 and 255 are rejected, while 1 and 254 pass.
            if ((shelfNumber < 1) || (shelfNumber > 254))
                toolTipText = "Shelf Number value is not an integer between 1 and 254";
        }
        return toolTipText;
    }
}
