/*
 * A Swing dialog for entering a static route. assembleDialog builds an aid widget, three enum
 * combo boxes and six text fields. Each key release in a text field re-runs isCheckValidityOK,
 * which enables the OK button only when all six text validators pass and otherwise shows the first
 * failure message as the button's tooltip. getData fills the fields from the selected row of the
 * drawer's table and stores each loaded value in a matching _edt_ field, so that the get_changed_
 * getters return null for values the user left alone. The OK button runs edt_pre_Action and then
 * fires the action given to setAction; okButtonClicked_done refreshes the drawer, and
 * okButtonClicked_failed re-validates.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_STATICROUTE;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * setAction must be called before the OK button is used, and assembleDialog must run before
 * getData, because the builders create the components that getData and the validators fill and
 * read.
 */
public class StatictableEntDialog extends GenericDialog {
    /**
     * Supplies the table that getData reads rows from, and is refreshed after a successful entry.
     */
    protected OverGenDraw _drawer = null;
    /**
     * Stays null until setAction runs; okButton_clicked fires through this reference.
     */
    private OverStatictableEntAction overStatictableEntAction = null;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";


    public StatictableEntDialog(CraftContainer anAW, SlatContainer scon, OverGenDraw drawer) {
        // The string "Add " is passed to the GenericDialog constructor together with the container
        // and slat container.
        super(anAW, scon, "Add ");
        _drawer = drawer;
        _slatContainer = scon;
    }

    ///////////////////////
    // add the action:
    public void setAction(OverStatictableEntAction action) {
        // The action is stored twice: once in the superclass through setSlatAction, and once here
        // as the typed reference that okButton_clicked needs to call fire().
        super.setSlatAction(action); // set in super
        overStatictableEntAction = action;
    }

    /**
     * Attached only to the text fields, not the combo boxes, so only typing triggers
     * re-validation. As a field initializer it exists before any add_ builder hands it to
     * add_toDialog.
     */
    KeyListener keyListener = new KeyAdapter() {
        // over-ride:
        public void keyReleased(KeyEvent ke) {
            isCheckValidityOK();
        }
    };

    protected String validate_description() {
        // Each validate_ method returns null when its component has not been built yet. Otherwise
        // it passes the label, the ENT_STATICROUTE check of the current text and a flag to
        // validateComponent. The flag is true for the same fields that add_toDialog marks true:
        // ipaddr, cost and prefix.
        if (description_component == null) return null;
        return _slatContainer.validateComponent(description_component, "description", ENT_STATICROUTE.validateInput_description(description_component.getText()), false);
    }

    protected String validate_ipaddr() {
        if (ipaddr_component == null) return null;
        return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_STATICROUTE.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_circuit() {
        // The label " Circuit " keeps its surrounding spaces, matching the label used in
        // add_circuit_toDialog.
        if (circuit_component == null) return null;
        return _slatContainer.validateComponent(circuit_component, " Circuit ", ENT_STATICROUTE.validateInput_circuit(circuit_component.getText()), false);
    }

    protected String validate_cost() {
        if (cost_component == null) return null;
        return _slatContainer.validateComponent(cost_component, "Cost", ENT_STATICROUTE.validateInput_cost(cost_component.getText()), true);
    }

    protected String validate_nexthop() {
        if (nexthop_component == null) return null;
        return _slatContainer.validateComponent(nexthop_component, "Next Hop", ENT_STATICROUTE.validateInput_nexthop(nexthop_component.getText()), false);
    }

    protected String validate_prefix() {
        if (prefix_component == null) return null;
        return _slatContainer.validateComponent(prefix_component, "IP network prefix", ENT_STATICROUTE.validateInput_prefix(prefix_component.getText()), true);
    }

    protected boolean isCheckValidityOK() {
        // return whether OK button should be enabled


        String tooltipTxt = null;
        String componentTxt = null;


        if ((componentTxt = validate_description()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }
        if ((componentTxt = validate_ipaddr()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }
        if ((componentTxt = validate_circuit()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }
        if ((componentTxt = validate_cost()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }
        if ((componentTxt = validate_nexthop()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }
        if ((componentTxt = validate_prefix()) != null && tooltipTxt == null) {
            tooltipTxt = componentTxt;
        }


        // When all validators pass, tooltipTxt is null, which both clears the tooltip and enables
        // the button. The combo boxes and the aid are not checked here.
        boolean retVal = tooltipTxt == null; // return null means "OK"
        _okButton.setToolTipText(tooltipTxt);
        _okButton.setEnabled(retVal);
        return retVal;
    }

    /**
     * Each _edt_ field holds the value getData loaded for its component, and is null when no row
     * was selected. Each component field stays null until its add_ builder runs.
     */
    String _edt_aid = null;
    AidWidget _aid_component = null;

    String _edt_redistribut = null;
    Tl1EnumComboBox redistribut_component = null;

    String _edt_description = null;
    JTextField description_component = null;

    String _edt_ipaddr = null;
    JTextField ipaddr_component = null;

    String _edt_circuit = null;
    JTextField circuit_component = null;

    String _edt_cost = null;
    JTextField cost_component = null;

    String _edt_nexthop = null;
    JTextField nexthop_component = null;

    String _edt_carrier = null;
    Tl1EnumComboBox carrier_component = null;

    String _edt_rdtype = null;
    Tl1EnumComboBox rdtype_component = null;

    String _edt_prefix = null;
    JTextField prefix_component = null;

    public String get_aid_String() { // assumes only single aid being built
        // Requires add_aid_toDialog to have run, since _aid_component is used without a null
        // check.
        String str = _aid_component.toString();
        return str;
    }

    //////////////////
    ///////////////////
    // getters and setters

    public String get_redistribut() {
        // Returns the selected item in its TL1 form, or null if the combo box was never built.
        String str = null;
        if (redistribut_component != null) {
            str = redistribut_component.getSelectedItemAsTl1();
        }
        return str;
    }

    public String get_changed_redistribut() {
        // The value counts as unchanged when it equals the _edt_ snapshot, and then null is
        // returned. Example: getData loads cost "5"; if the user keeps it, get_changed_cost gives
        // null, and if they type "7" it gives "7". If the snapshot is null because no row was
        // selected, any non-null value, including "", is returned.
        String str = null;
        if (redistribut_component != null) {
            str = redistribut_component.getSelectedItemAsTl1();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_redistribut)) str = null;
        return str;
    }


    public String get_description() {
        String str = null;
        if (description_component != null) {
            str = description_component.getText();
        }
        return str;
    }

    public String get_changed_description() {
        String str = null;
        if (description_component != null) {
            str = description_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_description)) str = null;
        return str;
    }

    public String get_ipaddr() {
        String str = null;
        if (ipaddr_component != null) {
            str = ipaddr_component.getText();
        }
        return str;
    }

    public String get_changed_ipaddr() {
        String str = null;
        if (ipaddr_component != null) {
            str = ipaddr_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_ipaddr)) str = null;
        return str;
    }

    public String get_circuit() {
        String str = null;
        if (circuit_component != null) {
            str = circuit_component.getText();
        }
        return str;
    }

    public String get_changed_circuit() {
        String str = null;
        if (circuit_component != null) {
            str = circuit_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_circuit)) str = null;
        return str;
    }

    public String get_cost() {
        String str = null;
        if (cost_component != null) {
            str = cost_component.getText();
        }
        return str;
    }

    public String get_changed_cost() {
        String str = null;
        if (cost_component != null) {
            str = cost_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_cost)) str = null;
        return str;
    }

    public String get_nexthop() {
        String str = null;
        if (nexthop_component != null) {
            str = nexthop_component.getText();
        }
        return str;
    }

    public String get_changed_nexthop() {
        String str = null;
        if (nexthop_component != null) {
            str = nexthop_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_nexthop)) str = null;
        return str;
    }

    public String get_carrier() {
        String str = null;
        // Compares the TL1 form of the selection with the table cell's text stored by getData.
        if (carrier_component != null) {
            str = carrier_component.getSelectedItemAsTl1();
        }
        return str;
    }

    public String get_changed_carrier() {
        String str = null;
        if (carrier_component != null) {
            str = carrier_component.getSelectedItemAsTl1();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_carrier)) str = null;
        return str;
    }

    public String get_rdtype() {
        String str = null;
        if (rdtype_component != null) {
            str = rdtype_component.getSelectedItemAsTl1();
        }
        return str;
    }

    public String get_changed_rdtype() {
        String str = null;
        if (rdtype_component != null) {
            str = rdtype_component.getSelectedItemAsTl1();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_rdtype)) str = null;
        return str;
    }

    public String get_prefix() {
        String str = null;
        if (prefix_component != null) {
            str = prefix_component.getText();
        }
        return str;
    }

    public String get_changed_prefix() {
        String str = null;
        if (prefix_component != null) {
            str = prefix_component.getText();
        }
        // if unchanged, set null - so won't be built into the command
        if (str != null && str.equals(_edt_prefix)) str = null;
        return str;
    }
    ///////////////////
    ////////////////
    // component buiders
    ///////////////
    public void add_aid_toDialog() {
        // Uses the first aid definition (index 0) of the ENT_STATICROUTE staging block, so the
        // widget builds a single aid.
        AidDef aidDef = ENT_STATICROUTE.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);

        // The shelf id is taken from the superclass.
        _aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
        add_toDialog("Aid", true, null, _aid_component);
        _aid_component.setVisibleBorder();
    }

    public void add_redistribut_toDialog() {
        // Index 6 of the ENT_STATICROUTE input parameters must be an EnumParam or the cast fails.
        // The carrier and rdtype builders use indices 5 and 7 the same way.
        redistribut_component = new Tl1EnumComboBox(((EnumParam) ENT_STATICROUTE.cmdInput.parms[6]).enumerate);
        // Combo boxes are added without the key listener, so changing them does not re-validate.
        add_toDialog("redistribut", false, null, redistribut_component.getComboBox());
    }

    public void add_description_toDialog() {
        // The text field starts empty and is 20 columns wide. The other text builders follow the
        // same pattern.
        description_component = new JTextField("", 20);
        add_toDialog("description", false, keyListener, description_component);
    }

    public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("", 20);

        FilterDocument fltd  = new FilterDocument();
        // Replacing the field's document with the FilterDocument caps typed input at 46
        // characters. add_nexthop_toDialog applies the same cap to the next hop.
        fltd.setMaxChars(46);
        ipaddr_component.setDocument(fltd);
        add_toDialog("IP Address", true, keyListener, ipaddr_component);
    }

    public void add_circuit_toDialog() {
        circuit_component = new JTextField("", 20);
        add_toDialog(" Circuit ", false, keyListener, circuit_component);
    }

    public void add_cost_toDialog() {
        cost_component = new JTextField("", 20);
        add_toDialog("Cost", true, keyListener, cost_component);
    }

    public void add_nexthop_toDialog() {
        nexthop_component = new JTextField("", 20);

        FilterDocument fltd  = new FilterDocument();
        fltd.setMaxChars(46);
        nexthop_component.setDocument(fltd);

        add_toDialog("Next Hop", false, keyListener, nexthop_component);
    }

    public void add_carrier_toDialog() {
        carrier_component = new Tl1EnumComboBox(((EnumParam) ENT_STATICROUTE.cmdInput.parms[5]).enumerate);
        add_toDialog("carrier", false, null, carrier_component.getComboBox());
    }

    public void add_rdtype_toDialog() {
        rdtype_component = new Tl1EnumComboBox(((EnumParam) ENT_STATICROUTE.cmdInput.parms[7]).enumerate);
        add_toDialog("rdtype", false, null, rdtype_component.getComboBox());
    }

    public void add_prefix_toDialog() {
        prefix_component = new JTextField("", 20);
        add_toDialog("IP network prefix", true, keyListener, prefix_component);
    }


    ///////////////
    // all direct parameter access methods are finished now
    ///////////////
    // define the main builder method for the dialog
    public void assembleDialog() {

        // genericInit runs before any builder, and the builders then run in a fixed sequence.
        genericInit();

        add_aid_toDialog();

        add_redistribut_toDialog();
        add_description_toDialog();
        add_ipaddr_toDialog();
        add_circuit_toDialog();
        add_cost_toDialog();
        add_nexthop_toDialog();
        add_carrier_toDialog();
        add_rdtype_toDialog();
        add_prefix_toDialog();

        // The inner panel is added to _innerPanels only after all builders have run, so
        // assembleMainPanel receives it filled.
        _innerPanels.add(_defaultInnerPanel); // currently only 1 inner panel, having assembled it above
        assembleMainPanel();

        // Without this call, the OK button and tooltip would keep their initial state until the
        // first key release.
        isCheckValidityOK(); // initialize tool-tip and OK button enabled
    }

    public JPanel getMainPanel() {
        return _mainPanel;
    }

    ///////////////////
    // buttons button ActionListener methods

    protected void okButton_clicked() {
        // edt_pre_Action runs before the action fires. The result comes back through
        // okButtonClicked_done or okButtonClicked_failed.
        edt_pre_Action();
        overStatictableEntAction.fire();
    }


    public void okButtonClicked_failed() {
        // After a failure, the OK button state is recomputed from the current field contents.
        edt_post_failed_Action();
        isCheckValidityOK();
    }

    public void okButtonClicked_done() {
        edt_post_successful_Action();
        // After a successful entry, the drawer reloads its table.
        _drawer.refreshButtonClicked();
    }

    public void getData(){
        ElementList table = _drawer.staticTable_elemList;
        String componentText = null;
        // Only the first selected row is used.
        ArrayList<Integer> indicies = table.getSelectedRowIndicies();
        // An empty selection is turned into null so that iRow becomes -1. Every column read is
        // then skipped, every snapshot becomes null, and each text field receives Utils.s(null).
        if (indicies != null && indicies.size() < 1) indicies = null;
        int iRow = (indicies == null) ? -1 : indicies.get(0);
        Object val = null;
        if (iRow >= 0) {
            // Table columns read: 1 circuit, 2 ipaddr, 3 prefix, 4 nexthop, 5 cost, 6 carrier, 8
            // redistribut, 9 rdtype and 10 description. Columns 0 and 7 are not read.
            int iCol = 1; //circuit
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        String circuit = (val == null) ? null : val.toString();
        // The snapshot is stored even when the component has not been built, so get_changed_
        // compares against it later.
        _edt_circuit = circuit;

        if (circuit_component != null) {
            circuit_component.setText(Utils.s(circuit));
        }

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 2; //ipaddr
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText = (val == null) ? null : val.toString();
        _edt_ipaddr = componentText;

        if (ipaddr_component != null) {
            ipaddr_component.setText(Utils.s(componentText));
        }

        componentText = null;
        val = null;

        if (iRow >= 0) {
            int iCol = 3; //prefix
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText = (val == null) ? null : val.toString();
        _edt_prefix = componentText;

        if (prefix_component != null) {
            prefix_component.setText(Utils.s(componentText));
        }

        componentText = null;
        val = null;

        if (iRow >= 0) {
            int iCol = 4; //nexthop
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText = (val == null) ? null : val.toString();
        _edt_nexthop = componentText;

        if (nexthop_component != null) {
            nexthop_component.setText(Utils.s(componentText));
        }

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 5; //cost
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText = (val == null) ? null : val.toString();
        _edt_cost = componentText;

        if (cost_component != null) {
            cost_component.setText(Utils.s(componentText));
        }

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 6; //carrier
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText =  (val == null) ? null : val.toString();
        _edt_carrier = componentText;
        // The combo boxes are set through Utils.setComboBox with no null check here, unlike the
        // text fields.
        Utils.setComboBox(carrier_component, componentText, 6);

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 8; //redistribut
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText = (val == null) ? null : val.toString();
        _edt_redistribut = componentText;
        Utils.setComboBox(redistribut_component, componentText, 2);

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 9; //rdtype
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText =  (val == null) ? null : val.toString();
        _edt_rdtype = componentText;
        Utils.setComboBox(rdtype_component, componentText, 2);

        componentText = null;
        val = null;
        if (iRow >= 0) {
            int iCol = 10; //description
            val = table.getValueAt(iRow, iCol);
        }

        // get the value
        componentText =  (val == null) ? null : val.toString();
        _edt_description = componentText;

        if (description_component != null) description_component.setText(Utils.s(componentText));

        // Re-validates so the OK button reflects the loaded values rather than the previous ones.
        isCheckValidityOK();
    }

}
