/*
 * Builds and drives an editing screen for one shelf's settings, where each setting has an editor
 * component and a baseline string. assemble creates the editors in six titled grids and attaches
 * shared listeners, so every edit reruns validation, and Apply is enabled only when all text
 * validators pass. A refresh fires the OverRefreshAction; edt_post_RefreshAction then copies its
 * values into baselines and editors. Apply fires the OverApplyAction, and applyButtonClicked_done
 * starts a new refresh, which resets the baselines. Both actions must be set through their
 * setters, and assemble must run before refreshButtons, the getters or a refresh completes.
 */
package craft.ome.ocp.app.slat.neConfig.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_COMMS_SETTING;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ED_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_COMMS_SETTING;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.base.fwk.tl1.cmds.RTRV_TL1GW;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neConfig.proc.OverRefreshAction;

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

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Swing panel for the 'NE Configuration' screen: shelf, system, services, layer 0, alarm and comms
 * settings of one shelf. For each field it keeps an editor component and an _edt_ string holding
 * the value last loaded by a refresh; the get_edt_changed_ methods compare the two and return null
 * for a field the user has not changed.
 */
public class GenDraw extends Drawer {

    /**
     * Set once by the constructor to the same processor that is also handed to the Drawer
     * superclass.
     */
    Processor _processor;

    /**
     * get_edt_SHELF reads the text field directly, so in this class this baseline is only written,
     * by edt_post_RefreshAction.
     */
    protected String _edt_SHELF = null;

    /**
     * Shelf Number editor; after each refresh it is enabled and editable only while _isCreateMode
     * is true.
     */
    protected JTextField SHELF_component = null;

    /**
     * Every _edt_ baseline below stays null until the first refresh. Every component stays null
     * until its add_ method runs from assemble, so the get_edt_changed_ getters need assemble to
     * have run first.
     */
    protected String _edt_siteid = null;

    protected JTextField siteid_component = null;

    protected String _edt_sitename = null;

    protected JTextField sitename_component = null;

    protected String _edt_location = null;

    protected JTextField location_component = null;

    protected String _edt_baynum = null;

    protected JTextField baynum_component = null;

    protected String _edt_fic = null;

    protected JTextField fic_component = null;

    protected String _edt_subnetname = null;

    protected JTextField subnetname_component = null;

    protected String _edt_tidc = null;

    /**
     * Wraps a Swing combo: getComboBox() gives the component placed on the grid and listened to,
     * and getSelectedItemAsTl1() gives the string compared against the baseline.
     */
    protected Tl1EnumComboBox tidc_component = null;

    protected String _edt_primary = null;

    protected Tl1EnumComboBox primary_component = null;

    protected String _edt_actfltrtimer = null;

    protected Tl1EnumComboBox actfltrtimer_component = null;

    protected String _edt_fltrtimer = null;

    protected JTextField fltrtimer_component = null;

    protected String _edt_nemode = null;

    protected Tl1EnumComboBox nemode_component = null;

    protected String _edt_ndpmode = null;

    protected Tl1EnumComboBox ndpmode_component = null;

    protected String _edt_gcc0mode = null;

    protected Tl1EnumComboBox gcc0mode_component = null;

    protected String _edt_provcurrentinfo = null;

    protected Tl1EnumComboBox provcurrentinfo_component = null;

    protected String _edt_shelfsynch = null;

    protected Tl1EnumComboBox shelfsynch_component = null;

    protected String _edt_autoprovfac = null;

    protected Tl1EnumComboBox autoprovfac_component = null;

    protected String _edt_eth10Gmapping = null;

    protected Tl1EnumComboBox eth10Gmapping_component = null;

    protected String _edt_lfaenable = null;

    protected Tl1EnumComboBox lfaenable_component = null;

    protected String _edt_lfaraisetime = null;

    protected JTextField lfaraisetime_component = null;

    protected String _edt_lfacleartime = null;

    protected JTextField lfacleartime_component = null;

    protected String _edt_lfathreshold = null;

    protected JTextField lfathreshold_component = null;

    protected String _edt_otnpathwtr = null;

    protected JTextField otnpathwtr_component = null;

    protected String _edt_CSCTRL = null;

    protected Tl1EnumComboBox CSCTRL_component = null;

    protected String _edt_ctrlmodedflt = null;

    protected Tl1EnumComboBox ctrlmodedflt_component = null;

    protected String _edt_dbdflt = null;

    protected Tl1EnumComboBox dbdflt_component = null;

    protected String _edt_docautodellos = null;

    protected Tl1EnumComboBox docautodellos_component = null;

    protected String _edt_oscmode = null;

    protected Tl1EnumComboBox oscmode_component = null;

    protected String _edt_ALMCORR = null;

    protected Tl1EnumComboBox ALMCORR_component = null;

    protected String _edt_tcaSup = null;

    protected Tl1EnumComboBox tcaSup_component = null;

    protected String _edt_ipaddr = null;

    protected JTextField ipaddr_component = null;

    protected String _edt_gne = null;

    protected Tl1EnumComboBox gne_component = null;

    protected String _edt_rne = null;

    protected Tl1EnumComboBox rne_component = null;

    protected String _edt_IPV4 = null;

    protected Tl1EnumComboBox IPV4_component = null;

    protected String _edt_IPV6 = null;

    protected Tl1EnumComboBox IPV6_component = null;

    protected String _edt_IPV6HOPLIMIT = null;

    protected JTextField IPV6HOPLIMIT_component = null;

    /**
     * Null when the value equals the refreshed one, or is empty and nothing was loaded, so that
     * only real edits are passed on. The comparison is case-sensitive.
     */
    private static String changed(String current, String refreshed) {
        // A null editor value passes through as null, which also means unchanged.
        if (current != null) {
            // Examples: text "" with no loaded value gives null; text "12" with baseline "12"
            // gives null; text "" with baseline "12" returns "", so clearing a loaded value counts
            // as a change; text "13" with baseline "12" returns "13". equalsIgnoreCase against ""
            // matches only the empty string.
            if ((current.equalsIgnoreCase("") && refreshed == null) || (refreshed != null && current.equals(refreshed))) {
                current = null;
            }
        }
        return current;
    }

    /**
     * Returns the shelf number text whether or not it was edited; no baseline comparison is made,
     * unlike every get_edt_changed_ getter.
     */
    public String get_edt_SHELF() {
        return SHELF_component.getText();
    }

    /**
     * Each text getter passes the field's current text and the baseline from the last refresh to
     * changed. Calling one before assemble throws NullPointerException because the component is
     * still null.
     */
    public String get_edt_changed_siteid() {
        return changed(siteid_component.getText(), _edt_siteid);
    }

    public String get_edt_changed_sitename() {
        return changed(sitename_component.getText(), _edt_sitename);
    }

    public String get_edt_changed_location() {
        return changed(location_component.getText(), _edt_location);
    }

    public String get_edt_changed_baynum() {
        return changed(baynum_component.getText(), _edt_baynum);
    }

    public String get_edt_changed_fic() {
        return changed(fic_component.getText(), _edt_fic);
    }

    public String get_edt_changed_subnetname() {
        return changed(subnetname_component.getText(), _edt_subnetname);
    }

    /**
     * Combo getters compare the current selection, in TL1 form, with the baseline, which holds the
     * string exactly as the refresh action returned it. A selection left as loaded therefore
     * yields null.
     */
    public String get_edt_changed_tidc() {
        return changed(tidc_component.getSelectedItemAsTl1(), _edt_tidc);
    }

    public String get_edt_changed_primary() {
        return changed(primary_component.getSelectedItemAsTl1(), _edt_primary);
    }

    public String get_edt_changed_actfltrtimer() {
        return changed(actfltrtimer_component.getSelectedItemAsTl1(), _edt_actfltrtimer);
    }

    public String get_edt_changed_fltrtimer() {
        return changed(fltrtimer_component.getText(), _edt_fltrtimer);
    }

    public String get_edt_changed_nemode() {
        return changed(nemode_component.getSelectedItemAsTl1(), _edt_nemode);
    }

    public String get_edt_changed_ndpmode() {
        return changed(ndpmode_component.getSelectedItemAsTl1(), _edt_ndpmode);
    }

    public String get_edt_changed_gcc0mode() {
        return changed(gcc0mode_component.getSelectedItemAsTl1(), _edt_gcc0mode);
    }

    public String get_edt_changed_provcurrentinfo() {
        return changed(provcurrentinfo_component.getSelectedItemAsTl1(), _edt_provcurrentinfo);
    }

    public String get_edt_changed_shelfsynch() {
        return changed(shelfsynch_component.getSelectedItemAsTl1(), _edt_shelfsynch);
    }

    public String get_edt_changed_autoprovfac() {
        return changed(autoprovfac_component.getSelectedItemAsTl1(), _edt_autoprovfac);
    }

    public String get_edt_changed_eth10Gmapping() {
        return changed(eth10Gmapping_component.getSelectedItemAsTl1(), _edt_eth10Gmapping);
    }

    public String get_edt_changed_lfaenable() {
        return changed(lfaenable_component.getSelectedItemAsTl1(), _edt_lfaenable);
    }

    public String get_edt_changed_lfaraisetime() {
        return changed(lfaraisetime_component.getText(), _edt_lfaraisetime);
    }

    public String get_edt_changed_lfacleartime() {
        return changed(lfacleartime_component.getText(), _edt_lfacleartime);
    }

    public String get_edt_changed_lfathreshold() {
        return changed(lfathreshold_component.getText(), _edt_lfathreshold);
    }

    public String get_edt_changed_otnpathwtr() {
        return changed(otnpathwtr_component.getText(), _edt_otnpathwtr);
    }

    public String get_edt_changed_CSCTRL() {
        return changed(CSCTRL_component.getSelectedItemAsTl1(), _edt_CSCTRL);
    }

    public String get_edt_changed_ctrlmodedflt() {
        return changed(ctrlmodedflt_component.getSelectedItemAsTl1(), _edt_ctrlmodedflt);
    }

    public String get_edt_changed_dbdflt() {
        return changed(dbdflt_component.getSelectedItemAsTl1(), _edt_dbdflt);
    }

    public String get_edt_changed_docautodellos() {
        return changed(docautodellos_component.getSelectedItemAsTl1(), _edt_docautodellos);
    }

    public String get_edt_changed_oscmode() {
        return changed(oscmode_component.getSelectedItemAsTl1(), _edt_oscmode);
    }

    public String get_edt_changed_ALMCORR() {
        return changed(ALMCORR_component.getSelectedItemAsTl1(), _edt_ALMCORR);
    }

    public String get_edt_changed_tcaSup() {
        return changed(tcaSup_component.getSelectedItemAsTl1(), _edt_tcaSup);
    }

    public String get_edt_changed_ipaddr() {
        return changed(ipaddr_component.getText(), _edt_ipaddr);
    }

    public String get_edt_changed_gne() {
        return changed(gne_component.getSelectedItemAsTl1(), _edt_gne);
    }

    public String get_edt_changed_rne() {
        return changed(rne_component.getSelectedItemAsTl1(), _edt_rne);
    }

    public String get_edt_changed_IPV4() {
        return changed(IPV4_component.getSelectedItemAsTl1(), _edt_IPV4);
    }

    public String get_edt_changed_IPV6() {
        return changed(IPV6_component.getSelectedItemAsTl1(), _edt_IPV6);
    }

    public String get_edt_changed_IPV6HOPLIMIT() {
        return changed(IPV6HOPLIMIT_component.getText(), _edt_IPV6HOPLIMIT);
    }

    /**
     * Shared listener for the text fields: every key release revalidates all fields, which enables
     * or disables Apply and sets its tooltip to the first error.
     */
    KeyListener keyListener = new KeyAdapter() {

        // keyReleased rather than keyPressed, so the field's text already includes the typed
        // character when the validators read it.
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

    /** Shared listener for the combo boxes, with the same effect as keyListener. */
    ItemListener itemListener = new ItemListener() {

        // A combo reports both the deselected and the newly selected item, so one change of choice
        // revalidates twice; both runs give the same result.
        public void itemStateChanged(ItemEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * Must be set with setRefreshAction before any refresh, since refreshButtonClicked and
     * edt_post_RefreshAction dereference it.
     */
    protected OverRefreshAction _refreshAction;

    /**
     * Created on the first call to getApplyButton, which refreshButtons and isCheckValidityOK both
     * make.
     */
    protected JButton _applyButton;

    /**
     * Must be set with setApplyAction before Apply is clicked, since applyButtonClicked
     * dereferences it.
     */
    protected OverApplyAction _applyAction;

    /**
     * True until a refresh finds the shelf on the NE. In create mode Apply enters the shelf, and
     * the shelf number stays editable.
     */
    public boolean _isCreateMode = true;

    public void setApplyAction(OverApplyAction applyAction) {
        _applyAction = applyAction;
    }

    public void setRefreshAction(OverRefreshAction refreshAction) {
        _refreshAction = refreshAction;
    }

    /**
     * Builds no components; that happens in assemble. The two shared listeners are field
     * initializers, so they exist once super returns and before the processor is stored.
     */
    public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        super(craftContainer, slatContainer, processor);
        _processor = processor;
    }

    /**
     * Builds the screen top to bottom: the instruction notice, one titled grid per group of
     * settings, and the refresh area.
     */
    public void assemble(JPanel pan, Container cont, Color colorback, String style) {
        // Groups are stacked vertically in the order they are added; the refresh area created at
        // the end is not added to pan.
        pan.setLayout(new BoxLayout(pan, BoxLayout.Y_AXIS));
        pan.setAlignmentY(Component.TOP_ALIGNMENT);
        // genericInit, from Drawer, runs before any component of this screen is created.
        genericInit();

        StringBuffer htmlText = new StringBuffer();
        htmlText.append("If the NE has no shelf yet, enter the shelf number and click Apply to create it.")
                .append("<br>");
        JPanel instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
        instructionPanel.add(Utils.getInstructionPane(colorback, style, htmlText.toString()));
        // The glue takes the spare width, keeping the notice at the left edge instead of
        // stretching it.
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(instructionPanel);

        // Shelf
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        // The add_ calls pass no panel; they run while _defaultInnerPanel holds this group's new
        // grid. That grid is then added to pan, and the next group reassigns the field, so each
        // group's calls must stay between its assignment and its pan.add.
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("Shelf"));
        // Shelf Number is added first and is the only row added with true as the flag; every other
        // row passes false.
        add_SHELF_toDialog();
        add_siteid_toDialog();
        add_sitename_toDialog();
        add_location_toDialog();
        add_baynum_toDialog();
        add_fic_toDialog();
        add_subnetname_toDialog();
        add_tidc_toDialog();
        add_primary_toDialog();
        add_actfltrtimer_toDialog();
        add_fltrtimer_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // System
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("System"));
        add_nemode_toDialog();
        add_ndpmode_toDialog();
        add_gcc0mode_toDialog();
        add_provcurrentinfo_toDialog();
        add_shelfsynch_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Services
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("Services"));
        add_autoprovfac_toDialog();
        add_eth10Gmapping_toDialog();
        add_lfaenable_toDialog();
        add_lfaraisetime_toDialog();
        add_lfacleartime_toDialog();
        add_lfathreshold_toDialog();
        add_otnpathwtr_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Photonic Layer 0
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("Photonic Layer 0"));
        add_CSCTRL_toDialog();
        add_ctrlmodedflt_toDialog();
        add_dbdflt_toDialog();
        add_docautodellos_toDialog();
        add_oscmode_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Alarms
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("Alarms"));
        add_ALMCORR_toDialog();
        add_tcaSup_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Comms
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        _defaultInnerPanel.setBorder(BorderFactory.createTitledBorder("Comms"));
        add_ipaddr_toDialog();
        add_gne_toDialog();
        add_rne_toDialog();
        add_IPV4_toDialog();
        add_IPV6_toDialog();
        add_IPV6HOPLIMIT_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        pan.add(_defaultInnerPanel);

        // Created here, but refreshButtons places it through the container rather than into pan.
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ate) {
                // Manual refreshes take the same path as the automatic one started by
                // refreshButtons.
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    public void add_SHELF_toDialog() {
        // Each text field starts empty, 20 columns wide, and registers the shared key listener so
        // every edit revalidates all fields.
        SHELF_component = new JTextField("", 20);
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

    public void add_location_toDialog() {
        location_component = new JTextField("", 20);
        add_toDialog("Location", false, keyListener, location_component);
    }

    public void add_baynum_toDialog() {
        baynum_component = new JTextField("", 20);
        add_toDialog("Bay Number", false, keyListener, baynum_component);
    }

    public void add_fic_toDialog() {
        fic_component = new JTextField("", 20);
        add_toDialog("Frame Identification Code", false, keyListener, fic_component);
    }

    public void add_subnetname_toDialog() {
        subnetname_component = new JTextField("", 20);
        add_toDialog("Subnet Name", false, keyListener, subnetname_component);
    }

    public void add_tidc_toDialog() {
        // Options come from the enumeration of parameter 11 of the RTRV_SHELF response. The cast
        // throws ClassCastException during assemble if that parameter is not an EnumParam.
        tidc_component = new Tl1EnumComboBox(((EnumParam) RTRV_SHELF.cmdResp.parms[11]).enumerate);
        add_toDialog("TID Consolidation", false, itemListener, tidc_component.getComboBox());
    }

    public void add_primary_toDialog() {
        // Like every combo here, options are chosen by a fixed response-parameter index; changing
        // an index changes the choices offered and which values setComboBox can select.
        primary_component = new Tl1EnumComboBox(((EnumParam) RTRV_SHELF.cmdResp.parms[10]).enumerate);
        add_toDialog("TID Consolidation Primary", false, itemListener, primary_component.getComboBox());
    }

    public void add_actfltrtimer_toDialog() {
        actfltrtimer_component = new Tl1EnumComboBox(((EnumParam) RTRV_SHELF.cmdResp.parms[14]).enumerate);
        add_toDialog("Activate Filter Timer", false, itemListener, actfltrtimer_component.getComboBox());
    }

    public void add_fltrtimer_toDialog() {
        fltrtimer_component = new JTextField("", 20);
        add_toDialog("Filter Timer", false, keyListener, fltrtimer_component);
    }

    public void add_nemode_toDialog() {
        // System combos read RTRV_SYS_SYSTEM, services combos RTRV_SYS_SERVICES, layer 0 combos
        // RTRV_SYS_L0, alarm combos RTRV_SYS_ALM, and comms combos RTRV_TL1GW or
        // RTRV_COMMS_SETTING.
        nemode_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[15]).enumerate);
        add_toDialog("NE Mode", false, itemListener, nemode_component.getComboBox());
    }

    public void add_ndpmode_toDialog() {
        ndpmode_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[14]).enumerate);
        add_toDialog("Auto NDP Provisioning", false, itemListener, ndpmode_component.getComboBox());
    }

    public void add_gcc0mode_toDialog() {
        gcc0mode_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[10]).enumerate);
        add_toDialog("Auto GCC0 Provisioning", false, itemListener, gcc0mode_component.getComboBox());
    }

    public void add_provcurrentinfo_toDialog() {
        provcurrentinfo_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[16]).enumerate);
        add_toDialog("Provisioned Shelf Current (in Amps)", false, itemListener, provcurrentinfo_component.getComboBox());
    }

    public void add_shelfsynch_toDialog() {
        shelfsynch_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SYSTEM.cmdResp.parms[17]).enumerate);
        add_toDialog("Shelf Synchronization", false, itemListener, shelfsynch_component.getComboBox());
    }

    public void add_autoprovfac_toDialog() {
        autoprovfac_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SERVICES.cmdResp.parms[1]).enumerate);
        add_toDialog("Auto Facility Provisioning", false, itemListener, autoprovfac_component.getComboBox());
    }

    public void add_eth10Gmapping_toDialog() {
        eth10Gmapping_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SERVICES.cmdResp.parms[2]).enumerate);
        add_toDialog("10G Ethernet Mapping", false, itemListener, eth10Gmapping_component.getComboBox());
    }

    public void add_lfaenable_toDialog() {
        lfaenable_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_SERVICES.cmdResp.parms[4]).enumerate);
        add_toDialog("LFA Enable", false, itemListener, lfaenable_component.getComboBox());
    }

    public void add_lfaraisetime_toDialog() {
        lfaraisetime_component = new JTextField("", 20);
        add_toDialog("LFA Raise Time", false, keyListener, lfaraisetime_component);
    }

    public void add_lfacleartime_toDialog() {
        lfacleartime_component = new JTextField("", 20);
        add_toDialog("LFA Clear Time", false, keyListener, lfacleartime_component);
    }

    public void add_lfathreshold_toDialog() {
        lfathreshold_component = new JTextField("", 20);
        add_toDialog("LFA Threshold", false, keyListener, lfathreshold_component);
    }

    public void add_otnpathwtr_toDialog() {
        otnpathwtr_component = new JTextField("", 20);
        add_toDialog("OTN Path Wait To Restore", false, keyListener, otnpathwtr_component);
    }

    public void add_CSCTRL_toDialog() {
        CSCTRL_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[1]).enumerate);
        add_toDialog("Coherent Select Control", false, itemListener, CSCTRL_component.getComboBox());
    }

    public void add_ctrlmodedflt_toDialog() {
        ctrlmodedflt_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[2]).enumerate);
        add_toDialog("Default Control Mode", false, itemListener, ctrlmodedflt_component.getComboBox());
    }

    public void add_dbdflt_toDialog() {
        dbdflt_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[3]).enumerate);
        add_toDialog("Default Dark Band", false, itemListener, dbdflt_component.getComboBox());
    }

    public void add_docautodellos_toDialog() {
        docautodellos_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[4]).enumerate);
        add_toDialog("Auto Delete on LOS", false, itemListener, docautodellos_component.getComboBox());
    }

    public void add_oscmode_toDialog() {
        oscmode_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_L0.cmdResp.parms[5]).enumerate);
        add_toDialog("OSC Mode", false, itemListener, oscmode_component.getComboBox());
    }

    public void add_ALMCORR_toDialog() {
        ALMCORR_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_ALM.cmdResp.parms[8]).enumerate);
        add_toDialog("Alarm Correlation", false, itemListener, ALMCORR_component.getComboBox());
    }

    public void add_tcaSup_toDialog() {
        tcaSup_component = new Tl1EnumComboBox(((EnumParam) RTRV_SYS_ALM.cmdResp.parms[12]).enumerate);
        add_toDialog("TCA Suppression", false, itemListener, tcaSup_component.getComboBox());
    }

    public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("", 20);
        add_toDialog("Shelf IP Address", false, keyListener, ipaddr_component);
    }

    public void add_gne_toDialog() {
        gne_component = new Tl1EnumComboBox(((EnumParam) RTRV_TL1GW.cmdResp.parms[1]).enumerate);
        add_toDialog("TL1 Gateway GNE", false, itemListener, gne_component.getComboBox());
    }

    public void add_rne_toDialog() {
        rne_component = new Tl1EnumComboBox(((EnumParam) RTRV_TL1GW.cmdResp.parms[2]).enumerate);
        add_toDialog("TL1 Gateway RNE", false, itemListener, rne_component.getComboBox());
    }

    public void add_IPV4_toDialog() {
        IPV4_component = new Tl1EnumComboBox(((EnumParam) RTRV_COMMS_SETTING.cmdResp.parms[1]).enumerate);
        add_toDialog("IPv4 Functionality", false, itemListener, IPV4_component.getComboBox());
    }

    public void add_IPV6_toDialog() {
        IPV6_component = new Tl1EnumComboBox(((EnumParam) RTRV_COMMS_SETTING.cmdResp.parms[2]).enumerate);
        add_toDialog("IPv6 Functionality", false, itemListener, IPV6_component.getComboBox());
    }

    public void add_IPV6HOPLIMIT_toDialog() {
        IPV6HOPLIMIT_component = new JTextField("", 20);
        add_toDialog("IPv6 Hop Limit", false, keyListener, IPV6HOPLIMIT_component);
    }

    /**
     * Adds Apply and the refresh area, then starts a refresh.
     */
    public void refreshButtons() {
        // The refresh area added here is the one assemble created, so this must run after
        // assemble. Apply is added first, so the button exists before the refresh's completion
        // revalidates and enables or disables it.
        _slatContainer.addButton(getApplyButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();
    }

    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'NE Configuration' Data");
        edt_pre_RefreshAction();
        // Throws NullPointerException if setRefreshAction was never called.
        _refreshAction.fire();
    }

    /**
     * Runs after the progress message and just before the refresh action fires; empty here, so a
     * subclass can override it to prepare state before a retrieval.
     */
    protected void edt_pre_RefreshAction() {
    }

    public void refreshButtonClicked_failed(String error) {
        // The same text is passed to edt_post_Action and as both message arguments of stepFailure.
        String biggerComment = "\nFailed refreshing the 'NE Configuration' data.";
        edt_post_Action(biggerComment);
        // Baselines and editors are reloaded even on failure, from whatever values _refreshAction
        // currently returns.
        edt_post_RefreshAction();
        _slatContainer.stepFailure(biggerComment, biggerComment, getStepIndex());
        // Revalidation comes last, after the editors were reloaded, so Apply's state and tooltip
        // reflect the reloaded text.
        isCheckValidityOK();
    }

    public void refreshButtonClicked_done(Date lastTimeUpdated) {
        String biggerComment = "\nSucceeded refreshing the 'NE Configuration' data.";
        edt_post_Action(biggerComment);
        edt_post_RefreshAction();
        // Falls back to the local clock when no update time was given.
        _refreshButtonArea.setDate((lastTimeUpdated == null) ? new Date() : lastTimeUpdated);
        isCheckValidityOK();
    }

    /**
     * Copies each retrieved value into both the _edt_ baseline and the editor, so just after a
     * refresh every get_edt_changed_ method returns null. A combo keeps its selection when the NE
     * gave no value.
     */
    protected void edt_post_RefreshAction() {
        // The baseline keeps the raw value, possibly null. changed treats an empty editor over a
        // null baseline as unchanged, so a field left unset on the NE is not reported as edited.
        _edt_SHELF = _refreshAction.get_SHELF();
        SHELF_component.setText(Utils.s(_refreshAction.get_SHELF()));
        // Enabled and editable follow _isCreateMode at every refresh, so the shelf number is
        // locked as soon as a refresh runs with create mode off.
        SHELF_component.setEnabled(_isCreateMode);
        SHELF_component.setEditable(_isCreateMode);
        // Example: if get_siteid returns "12", both the baseline and the text become "12", and
        // get_edt_changed_siteid returns null until the user edits the field.
        _edt_siteid = _refreshAction.get_siteid();
        siteid_component.setText(Utils.s(_refreshAction.get_siteid()));
        _edt_sitename = _refreshAction.get_sitename();
        sitename_component.setText(Utils.s(_refreshAction.get_sitename()));
        _edt_location = _refreshAction.get_location();
        location_component.setText(Utils.s(_refreshAction.get_location()));
        _edt_baynum = _refreshAction.get_baynum();
        baynum_component.setText(Utils.s(_refreshAction.get_baynum()));
        _edt_fic = _refreshAction.get_fic();
        fic_component.setText(Utils.s(_refreshAction.get_fic()));
        _edt_subnetname = _refreshAction.get_subnetname();
        subnetname_component.setText(Utils.s(_refreshAction.get_subnetname()));
        _edt_tidc = _refreshAction.get_tidc();
        // Each combo baseline holds the retrieved string, and setComboBox receives that string
        // with the combo's option count.
        Utils.setComboBox(tidc_component, _refreshAction.get_tidc(), tidc_component.getComboBoxItems().length);
        _edt_primary = _refreshAction.get_primary();
        Utils.setComboBox(primary_component, _refreshAction.get_primary(), primary_component.getComboBoxItems().length);
        _edt_actfltrtimer = _refreshAction.get_actfltrtimer();
        Utils.setComboBox(actfltrtimer_component, _refreshAction.get_actfltrtimer(), actfltrtimer_component.getComboBoxItems().length);
        _edt_fltrtimer = _refreshAction.get_fltrtimer();
        fltrtimer_component.setText(Utils.s(_refreshAction.get_fltrtimer()));
        _edt_nemode = _refreshAction.get_nemode();
        Utils.setComboBox(nemode_component, _refreshAction.get_nemode(), nemode_component.getComboBoxItems().length);
        _edt_ndpmode = _refreshAction.get_ndpmode();
        Utils.setComboBox(ndpmode_component, _refreshAction.get_ndpmode(), ndpmode_component.getComboBoxItems().length);
        _edt_gcc0mode = _refreshAction.get_gcc0mode();
        Utils.setComboBox(gcc0mode_component, _refreshAction.get_gcc0mode(), gcc0mode_component.getComboBoxItems().length);
        _edt_provcurrentinfo = _refreshAction.get_provcurrentinfo();
        Utils.setComboBox(provcurrentinfo_component, _refreshAction.get_provcurrentinfo(), provcurrentinfo_component.getComboBoxItems().length);
        _edt_shelfsynch = _refreshAction.get_shelfsynch();
        Utils.setComboBox(shelfsynch_component, _refreshAction.get_shelfsynch(), shelfsynch_component.getComboBoxItems().length);
        _edt_autoprovfac = _refreshAction.get_autoprovfac();
        Utils.setComboBox(autoprovfac_component, _refreshAction.get_autoprovfac(), autoprovfac_component.getComboBoxItems().length);
        _edt_eth10Gmapping = _refreshAction.get_eth10Gmapping();
        Utils.setComboBox(eth10Gmapping_component, _refreshAction.get_eth10Gmapping(), eth10Gmapping_component.getComboBoxItems().length);
        _edt_lfaenable = _refreshAction.get_lfaenable();
        Utils.setComboBox(lfaenable_component, _refreshAction.get_lfaenable(), lfaenable_component.getComboBoxItems().length);
        _edt_lfaraisetime = _refreshAction.get_lfaraisetime();
        lfaraisetime_component.setText(Utils.s(_refreshAction.get_lfaraisetime()));
        _edt_lfacleartime = _refreshAction.get_lfacleartime();
        lfacleartime_component.setText(Utils.s(_refreshAction.get_lfacleartime()));
        _edt_lfathreshold = _refreshAction.get_lfathreshold();
        lfathreshold_component.setText(Utils.s(_refreshAction.get_lfathreshold()));
        _edt_otnpathwtr = _refreshAction.get_otnpathwtr();
        otnpathwtr_component.setText(Utils.s(_refreshAction.get_otnpathwtr()));
        _edt_CSCTRL = _refreshAction.get_CSCTRL();
        Utils.setComboBox(CSCTRL_component, _refreshAction.get_CSCTRL(), CSCTRL_component.getComboBoxItems().length);
        _edt_ctrlmodedflt = _refreshAction.get_ctrlmodedflt();
        Utils.setComboBox(ctrlmodedflt_component, _refreshAction.get_ctrlmodedflt(), ctrlmodedflt_component.getComboBoxItems().length);
        _edt_dbdflt = _refreshAction.get_dbdflt();
        Utils.setComboBox(dbdflt_component, _refreshAction.get_dbdflt(), dbdflt_component.getComboBoxItems().length);
        _edt_docautodellos = _refreshAction.get_docautodellos();
        Utils.setComboBox(docautodellos_component, _refreshAction.get_docautodellos(), docautodellos_component.getComboBoxItems().length);
        _edt_oscmode = _refreshAction.get_oscmode();
        Utils.setComboBox(oscmode_component, _refreshAction.get_oscmode(), oscmode_component.getComboBoxItems().length);
        _edt_ALMCORR = _refreshAction.get_ALMCORR();
        Utils.setComboBox(ALMCORR_component, _refreshAction.get_ALMCORR(), ALMCORR_component.getComboBoxItems().length);
        _edt_tcaSup = _refreshAction.get_tcaSup();
        Utils.setComboBox(tcaSup_component, _refreshAction.get_tcaSup(), tcaSup_component.getComboBoxItems().length);
        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));
        _edt_gne = _refreshAction.get_gne();
        Utils.setComboBox(gne_component, _refreshAction.get_gne(), gne_component.getComboBoxItems().length);
        _edt_rne = _refreshAction.get_rne();
        Utils.setComboBox(rne_component, _refreshAction.get_rne(), rne_component.getComboBoxItems().length);
        _edt_IPV4 = _refreshAction.get_IPV4();
        Utils.setComboBox(IPV4_component, _refreshAction.get_IPV4(), IPV4_component.getComboBoxItems().length);
        _edt_IPV6 = _refreshAction.get_IPV6();
        Utils.setComboBox(IPV6_component, _refreshAction.get_IPV6(), IPV6_component.getComboBoxItems().length);
        _edt_IPV6HOPLIMIT = _refreshAction.get_IPV6HOPLIMIT();
        IPV6HOPLIMIT_component.setText(Utils.s(_refreshAction.get_IPV6HOPLIMIT()));
    }

    public JButton getApplyButton() {
        // Built only once; later calls return the same button, so its action listener is attached
        // only once.
        if (_applyButton == null) {
            _applyButton = new JButton();
            _applyButton.setText("Apply");
            _applyButton.setName("_applyButton");
            // Fixed bounds take effect only if the container that receives the button has no
            // layout manager.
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
        // Throws NullPointerException if setApplyAction was never called.
        _applyAction.fire();
    }

    /**
     * Runs after the progress message and just before the apply action fires; empty here, so a
     * subclass can override it.
     */
    public void edt_pre_ApplyAction() {
    }

    public void applyButtonClicked_failed(String error) {
        // No refresh follows, so the editors keep the user's edits and the baselines stay as last
        // loaded. The get_edt_changed_ getters therefore still report the same fields for another
        // try.
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /**
     * Reloads from the NE after a successful apply, which resets the change baselines.
     */
    public void applyButtonClicked_done() {
        // A null message is passed here and on failure, unlike the refresh paths, which pass text.
        edt_post_Action(null);
        refreshButtonClicked();
    }

    public void refreshScreen() {
    }

    protected String validate_SHELF() {
        // Before assemble creates the field, there is nothing to check, so no error is reported.
        if (SHELF_component == null) return null;

        // The shelf number is checked with the RTRV_SHELF output validator and the flag true.
        // Every other text field uses an ED_ input validator with false.
        return _slatContainer.validateComponent(SHELF_component, "Shelf Number", RTRV_SHELF.validateOutput_SHELF(SHELF_component.getText()), true);
    }

    protected String validate_siteid() {
        if (siteid_component == null) return null;

        // Returns the error text from validateComponent, which isCheckValidityOK may use as the
        // Apply tooltip, or null when the text passes.
        return _slatContainer.validateComponent(siteid_component, "Site ID", ED_SHELF.validateInput_siteid(siteid_component.getText()), false);
    }

    protected String validate_sitename() {
        if (sitename_component == null) return null;

        return _slatContainer.validateComponent(sitename_component, "Site Name", ED_SHELF.validateInput_sitename(sitename_component.getText()), false);
    }

    protected String validate_location() {
        if (location_component == null) return null;

        return _slatContainer.validateComponent(location_component, "Location", ED_SHELF.validateInput_location(location_component.getText()), false);
    }

    protected String validate_baynum() {
        if (baynum_component == null) return null;

        return _slatContainer.validateComponent(baynum_component, "Bay Number", ED_SHELF.validateInput_baynum(baynum_component.getText()), false);
    }

    protected String validate_fic() {
        if (fic_component == null) return null;

        return _slatContainer.validateComponent(fic_component, "Frame Identification Code", ED_SHELF.validateInput_fic(fic_component.getText()), false);
    }

    protected String validate_subnetname() {
        if (subnetname_component == null) return null;

        return _slatContainer.validateComponent(subnetname_component, "Subnet Name", ED_SHELF.validateInput_subnetname(subnetname_component.getText()), false);
    }

    protected String validate_fltrtimer() {
        if (fltrtimer_component == null) return null;

        return _slatContainer.validateComponent(fltrtimer_component, "Filter Timer", ED_SHELF.validateInput_fltrtimer(fltrtimer_component.getText()), false);
    }

    protected String validate_lfaraisetime() {
        if (lfaraisetime_component == null) return null;

        // Services fields are checked by ED_SYS_SERVICES, shelf fields by ED_SHELF, the IP address
        // by ED_IP and the hop limit by ED_COMMS_SETTING.
        return _slatContainer.validateComponent(lfaraisetime_component, "LFA Raise Time", ED_SYS_SERVICES.validateInput_lfaraisetime(lfaraisetime_component.getText()), false);
    }

    protected String validate_lfacleartime() {
        if (lfacleartime_component == null) return null;

        return _slatContainer.validateComponent(lfacleartime_component, "LFA Clear Time", ED_SYS_SERVICES.validateInput_lfacleartime(lfacleartime_component.getText()), false);
    }

    protected String validate_lfathreshold() {
        if (lfathreshold_component == null) return null;

        return _slatContainer.validateComponent(lfathreshold_component, "LFA Threshold", ED_SYS_SERVICES.validateInput_lfathreshold(lfathreshold_component.getText()), false);
    }

    protected String validate_otnpathwtr() {
        if (otnpathwtr_component == null) return null;

        return _slatContainer.validateComponent(otnpathwtr_component, "OTN Path Wait To Restore", ED_SYS_SERVICES.validateInput_otnpathwtr(otnpathwtr_component.getText()), false);
    }

    protected String validate_ipaddr() {
        if (ipaddr_component == null) return null;

        return _slatContainer.validateComponent(ipaddr_component, "Shelf IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), false);
    }

    protected String validate_IPV6HOPLIMIT() {
        if (IPV6HOPLIMIT_component == null) return null;

        return _slatContainer.validateComponent(IPV6HOPLIMIT_component, "IPv6 Hop Limit", ED_COMMS_SETTING.validateInput_IPV6HOPLIMIT(IPV6HOPLIMIT_component.getText()), false);
    }

    /**
     * Runs every validator so that each marks its own component, but only the first error in this
     * order becomes the Apply tooltip. Combo fields always hold a valid choice and are not checked.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;
        // Example: if both Site ID and Shelf IP Address fail, both validators still run. The
        // tooltip shows the Site ID error because it is checked earlier, and Apply is disabled.
        if ((compToolTipText = validate_SHELF()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_siteid()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_sitename()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_location()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_baynum()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_fic()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_subnetname()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_fltrtimer()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_lfaraisetime()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_lfacleartime()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_lfathreshold()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_otnpathwtr()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_ipaddr()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_IPV6HOPLIMIT()) != null) if (errorToolTipText == null) errorToolTipText = compToolTipText;
        // With no error, the tooltip is set to null, which removes any earlier error text, and
        // Apply is enabled.
        boolean result = (errorToolTipText == null);
        JButton component = getApplyButton();
        component.setToolTipText(errorToolTipText);
        component.setEnabled(result);
        return result;
    }
}
