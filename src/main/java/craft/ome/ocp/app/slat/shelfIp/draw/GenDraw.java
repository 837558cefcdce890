package craft.ome.ocp.app.slat.shelfIp.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.shelfIp.proc.OverApplyAction;
import craft.ome.ocp.app.slat.shelfIp.proc.OverRefreshAction;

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

/** Draw class used as super class by all the GEN type steps */
public class GenDraw extends Drawer {

    Processor _processor;

    protected String _edt_ipaddr = null;
    protected JTextField ipaddr_component = null;

    protected String _edt_netmask = null;
    protected JTextField netmask_component = null;

    protected String _edt_netarea = null;
    protected JTextField netarea_component = null;

    protected String _edt_cost = null;
    protected JTextField cost_component = null;

    protected String _edt_deadinvl = null;
    protected JTextField deadinvl_component = null;

    protected String _edt_helloinvl = null;
    protected JTextField helloinvl_component = null;

    protected String _edt_retransinvl = null;
    protected JTextField retransinvl_component = null;

    protected String _edt_transdelay = null;
    protected JTextField transdelay_component = null;

    protected String _edt_priority = null;
    protected JTextField priority_component = null;

    protected String _edt_areadefcost = null;
    protected JTextField areadefcost_component = null;

    protected String _edt_area = null;
    protected Tl1EnumComboBox area_component = null;

    protected String _edt_authtype = null;
    protected Tl1EnumComboBox authtype_component = null;

    protected String _edt_password = null;
    protected JTextField password_component = null;

    protected String _edt_cktdefmetric = null;
    protected JTextField cktdefmetric_component = null;

    protected String _edt_OPAQUE = null;
    protected Tl1EnumComboBox OPAQUE_component = null;

    /** get the current ipaddr value on the screen
    * @return the current value
    */
    public String get_edt_ipaddr() {
        // Returns the raw text even when it matches the last retrieved value; use
        // get_edt_changed_ipaddr to send only edited fields.
        String result = ipaddr_component.getText();
        return result;
    }

    /** get the current ipaddr value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_ipaddr() {
        String result = ipaddr_component.getText();
        // Null means "not changed": the field is unchanged when it is empty and no value was read
        // (the stored value is null), or when it exactly equals the value stored by the last
        // refresh. The comparison with the stored value is case-sensitive, so "Abc" against "abc"
        // counts as a change. Any other text, including an empty field over a non-null stored
        // value, is returned as a change.
        if (result != null && ((result.equalsIgnoreCase("") && _edt_ipaddr == null) || (_edt_ipaddr != null && result.equals(_edt_ipaddr)))) result = null;
        return result;
    }

    /** get the current netmask value on the screen
    * @return the current value
    */
    public String get_edt_netmask() {
        String result = netmask_component.getText();
        return result;
    }

    /** get the current netmask value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_netmask() {
        String result = netmask_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_netmask == null) || (_edt_netmask != null && result.equals(_edt_netmask)))) result = null;
        return result;
    }

    /** get the current netarea value on the screen
    * @return the current value
    */
    public String get_edt_netarea() {
        String result = netarea_component.getText();
        return result;
    }

    /** get the current netarea value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_netarea() {
        String result = netarea_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_netarea == null) || (_edt_netarea != null && result.equals(_edt_netarea)))) result = null;
        return result;
    }

    /** get the current cost value on the screen
    * @return the current value
    */
    public String get_edt_cost() {
        String result = cost_component.getText();
        return result;
    }

    /** get the current cost value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_cost() {
        String result = cost_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_cost == null) || (_edt_cost != null && result.equals(_edt_cost)))) result = null;
        return result;
    }

    /** get the current deadinvl value on the screen
    * @return the current value
    */
    public String get_edt_deadinvl() {
        String result = deadinvl_component.getText();
        return result;
    }

    /** get the current deadinvl value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_deadinvl() {
        String result = deadinvl_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_deadinvl == null) || (_edt_deadinvl != null && result.equals(_edt_deadinvl)))) result = null;
        return result;
    }

    /** get the current helloinvl value on the screen
    * @return the current value
    */
    public String get_edt_helloinvl() {
        String result = helloinvl_component.getText();
        return result;
    }

    /** get the current helloinvl value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_helloinvl() {
        String result = helloinvl_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_helloinvl == null) || (_edt_helloinvl != null && result.equals(_edt_helloinvl)))) result = null;
        return result;
    }

    /** get the current retransinvl value on the screen
    * @return the current value
    */
    public String get_edt_retransinvl() {
        String result = retransinvl_component.getText();
        return result;
    }

    /** get the current retransinvl value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_retransinvl() {
        String result = retransinvl_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_retransinvl == null) || (_edt_retransinvl != null && result.equals(_edt_retransinvl)))) result = null;
        return result;
    }

    /** get the current transdelay value on the screen
    * @return the current value
    */
    public String get_edt_transdelay() {
        String result = transdelay_component.getText();
        return result;
    }

    /** get the current transdelay value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_transdelay() {
        String result = transdelay_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_transdelay == null) || (_edt_transdelay != null && result.equals(_edt_transdelay)))) result = null;
        return result;
    }

    /** get the current priority value on the screen
    * @return the current value
    */
    public String get_edt_priority() {
        String result = priority_component.getText();
        return result;
    }

    /** get the current priority value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_priority() {
        String result = priority_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_priority == null) || (_edt_priority != null && result.equals(_edt_priority)))) result = null;
        return result;
    }

    /** get the current areadefcost value on the screen
    * @return the current value
    */
    public String get_edt_areadefcost() {
        String result = areadefcost_component.getText();
        return result;
    }

    /** get the current areadefcost value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_areadefcost() {
        String result = areadefcost_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_areadefcost == null) || (_edt_areadefcost != null && result.equals(_edt_areadefcost)))) result = null;
        return result;
    }

    /** get the current area value on the screen
    * @return the current value
    */
    public String get_edt_area() {
        String result = area_component.getSelectedItemAsTl1();
        return result;
    }

    /** get the current area value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_area() {
        String result = area_component.getSelectedItemAsTl1();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_area == null) || (_edt_area != null && result.equals(_edt_area)))) result = null;
        return result;
    }

    /** get the current authtype value on the screen
    * @return the current value
    */
    public String get_edt_authtype() {
        String result = authtype_component.getSelectedItemAsTl1();
        return result;
    }

    /** get the current authtype value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_authtype() {
        String result = authtype_component.getSelectedItemAsTl1();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_authtype == null) || (_edt_authtype != null && result.equals(_edt_authtype)))) result = null;
        return result;
    }

    /** get the current password value on the screen
    * @return the current value
    */
    public String get_edt_password() {
        String result = password_component.getText();
        return result;
    }

    /** get the current password value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_password() {
        String result = password_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_password == null) || (_edt_password != null && result.equals(_edt_password)))) result = null;
        return result;
    }

    /** get the current cktdefmetric value on the screen
    * @return the current value
    */
    public String get_edt_cktdefmetric() {
        String result = cktdefmetric_component.getText();
        return result;
    }

    /** get the current cktdefmetric value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_cktdefmetric() {
        String result = cktdefmetric_component.getText();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_cktdefmetric == null) || (_edt_cktdefmetric != null && result.equals(_edt_cktdefmetric)))) result = null;
        return result;
    }

    /** get the current OPAQUE value on the screen
    * @return the current value
    */
    public String get_edt_OPAQUE() {
        String result = OPAQUE_component.getSelectedItemAsTl1();
        return result;
    }

    /** get the current OPAQUE value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_OPAQUE() {
        String result = OPAQUE_component.getSelectedItemAsTl1();
        if (result != null && ((result.equalsIgnoreCase("") && _edt_OPAQUE == null) || (_edt_OPAQUE != null && result.equals(_edt_OPAQUE)))) result = null;
        return result;
    }

    /**
     * Validity is checked again on every key release in a text field, so the Apply button follows
     * the typing. The combo boxes are added without this listener, and isCheckValidityOK has no
     * validator for area, authtype or OPAQUE.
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

    /** set the ApplyAction that will be used by applyButtonClicked
    *
    * @param applyAction  the OverApplyAction that will be fired to execute the project Apply action
    */
    public void setApplyAction(OverApplyAction applyAction) {
        _applyAction = applyAction;
    }

    /** set the DeleteAction that will be used by refreshButtons and deleteButtonClicked
    *
    * @param deleteAction  the SlatAction that will be fired to execute the project Delete action
    */
    public void setDeleteAction(SlatAction deleteAction) {
        _deleteAction = deleteAction;
    }

    /** set the RefreshAction that will be reference by refreshButtonClicked
    *
    * @param refreshAction  the OverRefreshAction that will be fired to execute the project Refresh action
    */
    public void setRefreshAction(OverRefreshAction refreshAction) {
        _refreshAction = refreshAction;
    }

    /** Drawer Constructor
    *
    * @param craftContainer   The Container containing the craft wizard for a specific application.
    * @param slatContainer    A SlatContainer is the container for all necessary information that is specific to a step
    */
    public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
        // The processor is also kept in _processor, beside what the superclass constructor
        // receives.
        super(craftContainer, slatContainer, processor);
        _processor = processor;
    }

    /** assemble the Java Swing components into the given Panel
    *
    * @param panel     the panel to draw the components into
    * @param border    the container of the panel
    * @param color     defines a color that will be displayed in the description
    * @param htmlStyle defines a HTML style for the description
    */
    public void assemble(JPanel panel, Container border, Color color, String htmlStyle) {
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        genericInit();

        JPanel msgWrapper = null;
        StringBuffer tmp = null;

        tmp = new StringBuffer();
        tmp.append("    <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").append("       <li>If the Shelf IP address is modified, the OSPF router will be deleted and recreated<br>").append("           with the new router id. The OSPF comms might be disrupted.</li>").append("       <li>If Single Shelf IP is set to YES in the GNE Configuration step and the COLAN-X IP <br>").append("           address is currently not defined, the COLAN-X IP address will automatically be <br>").append("           provisioned with the value of the Shelf IP address after you click Apply.</li>").append("    </ul>").append("").append("    <br>");
        msgWrapper = new JPanel();
        msgWrapper.setLayout(new BoxLayout(msgWrapper, BoxLayout.X_AXIS));
        msgWrapper.add(Utils.getInstructionPane(color, htmlStyle, tmp.toString()));
        msgWrapper.add(Box.createHorizontalGlue());
        msgWrapper.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.add(msgWrapper);

        // A new GridBag panel is made on each assemble. The add_ methods below create new
        // components into it, so components from an earlier assemble are no longer read by the
        // getters.
        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());

        // This order is the order the fields appear on screen. add_routingprotocol_toDialog adds
        // nothing but stays as a hook that a subclass can override.
        add_ipaddr_toDialog();
        add_netmask_toDialog();
        add_routingprotocol_toDialog();
        add_netarea_toDialog();
        add_cost_toDialog();
        add_deadinvl_toDialog();
        add_helloinvl_toDialog();
        add_retransinvl_toDialog();
        add_transdelay_toDialog();
        add_priority_toDialog();
        add_areadefcost_toDialog();
        add_area_toDialog();
        add_authtype_toDialog();
        add_password_toDialog();
        add_cktdefmetric_toDialog();
        add_OPAQUE_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.add(_defaultInnerPanel);

        _refreshButtonArea = new JRefreshPanel();
        // Every action from the refresh panel starts a refresh, whatever its action command is.
        _refreshButtonArea.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                e.getActionCommand();
                {
                    refreshButtonClicked();
                }
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    /** add the ipaddr component (dropdown or textfield)
    */
    public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("", 20);
        // The boolean passed to add_toDialog is true only for IP Address and Network Area. The
        // matching validators also pass true for these two fields.
        add_toDialog("IP Address", true, keyListener, ipaddr_component);
    }

    /** add the netmask component (dropdown or textfield)
    */
    public void add_netmask_toDialog() {
        netmask_component = new JTextField("", 20);
        add_toDialog("Subnet Mask", false, keyListener, netmask_component);
    }

    /** add the routingprotocol component (dropdown or textfield)
    */
    public void add_routingprotocol_toDialog() {
    // don't create a component to the matching and don't display it
    }

    /** add the netarea component (dropdown or textfield)
    */
    public void add_netarea_toDialog() {
        netarea_component = new JTextField("", 20);
        add_toDialog("Network Area", true, keyListener, netarea_component);
    }

    /** add the cost component (dropdown or textfield)
    */
    public void add_cost_toDialog() {
        cost_component = new JTextField("", 20);
        add_toDialog("Cost of the OSPF circuit", false, keyListener, cost_component);
    }

    /** add the deadinvl component (dropdown or textfield)
    */
    public void add_deadinvl_toDialog() {
        deadinvl_component = new JTextField("", 20);
        add_toDialog("Dead Interval", false, keyListener, deadinvl_component);
    }

    /** add the helloinvl component (dropdown or textfield)
    */
    public void add_helloinvl_toDialog() {
        helloinvl_component = new JTextField("", 20);
        add_toDialog("Hello Interval", false, keyListener, helloinvl_component);
    }

    /** add the retransinvl component (dropdown or textfield)
    */
    public void add_retransinvl_toDialog() {
        retransinvl_component = new JTextField("", 20);
        add_toDialog("Retransmit Interval", false, keyListener, retransinvl_component);
    }

    /** add the transdelay component (dropdown or textfield)
    */
    public void add_transdelay_toDialog() {
        transdelay_component = new JTextField("", 20);
        add_toDialog("Transmit Delay", false, keyListener, transdelay_component);
    }

    /** add the priority component (dropdown or textfield)
    */
    public void add_priority_toDialog() {
        priority_component = new JTextField("", 20);
        add_toDialog("Priority", false, keyListener, priority_component);
    }

    /** add the areadefcost component (dropdown or textfield)
    */
    public void add_areadefcost_toDialog() {
        areadefcost_component = new JTextField("", 20);
        add_toDialog("Area Default Cost", false, keyListener, areadefcost_component);
    }

    /** add the area component (dropdown or textfield)
    */
    public void add_area_toDialog() {
        // The choices come from parameter 13 of the RTRV_OSPF_CIRCUIT response, which is read as
        // an EnumParam. If that response's parameter order changes, these indexes must change with
        // it, or the cast or the choice list will be wrong. Parameter 6 is used for authtype and
        // 15 for OPAQUE.
        area_component = new Tl1EnumComboBox(((EnumParam) RTRV_OSPF_CIRCUIT.cmdResp.parms[13]).enumerate);
        add_toDialog("Area", false, null, area_component.getComboBox());
    }

    /** add the authtype component (dropdown or textfield)
    */
    public void add_authtype_toDialog() {
        authtype_component = new Tl1EnumComboBox(((EnumParam) RTRV_OSPF_CIRCUIT.cmdResp.parms[6]).enumerate);
        add_toDialog("Authentication Type", false, null, authtype_component.getComboBox());
    }

    /** add the password component (dropdown or textfield)
    */
    public void add_password_toDialog() {
        // The FilterDocument replaces the field's default document and limits the password to 8
        // characters, so longer input cannot be typed or pasted.
        password_component = new JTextField("", 20);
        FilterDocument filterDoc = new FilterDocument();
        filterDoc.setMaxChars(8);
        password_component.setDocument(filterDoc);
        add_toDialog("Password", false, keyListener, password_component);
    }

    /** add the cktdefmetric component (dropdown or textfield)
    */
    public void add_cktdefmetric_toDialog() {
        cktdefmetric_component = new JTextField("", 20);
        add_toDialog("Circuit Metric", false, keyListener, cktdefmetric_component);
    }

    /** add the OPAQUE component (dropdown or textfield)
    */
    public void add_OPAQUE_toDialog() {
        OPAQUE_component = new Tl1EnumComboBox(((EnumParam) RTRV_OSPF_CIRCUIT.cmdResp.parms[15]).enumerate);
        add_toDialog("Opaque Link State Advertisement", false, null, OPAQUE_component.getComboBox());
    }

    /** called by the CraftWizard processing to add the standard buttons to the CraftWizard Jdialog
    */
    public void refreshButtons() {
        // Apply is always added, and Delete only when a delete action has been set. The data is
        // then retrieved at once, so _refreshAction must be set before this call.
        _slatContainer.addButton(getApplyButton());
        if (_deleteAction != null) _slatContainer.addButton(getDeleteButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();
    }

    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'Shelf IP Provisioning' Data");
        edt_pre_RefreshAction();
        // Only fires the action. The fields are filled later when the processor calls
        // refreshButtonClicked_done or refreshButtonClicked_failed.
        _refreshAction.fire();
    }

    /** meant to be redefined
    * executed before the processor is called to perform a Refresh aggregated action
    */
    protected void edt_pre_RefreshAction() {
    }

    /** called by the processor when returning from failed execution of the refresh action
    * @param errorMessage  the failure error message
    */
    public void refreshButtonClicked_failed(String errorMessage) {
        String comment = "\nFailed refreshing the 'Shelf IP Provisioning' data.";
        edt_post_Action(comment);
        // The fields are reloaded from the refresh action even on failure, so the screen and the
        // stored comparison values stay in step.
        edt_post_RefreshAction();
        _slatContainer.stepFailure(comment, comment, getStepIndex());
        isCheckValidityOK();
    }

    /** called by the processor when returning from execution of the refresh action
    */
    public void refreshButtonClicked_done(Date readTime) {
        String comment = "\nSucceeded refreshing the 'Shelf IP Provisioning' data.";
        edt_post_Action(comment);
        edt_post_RefreshAction();
        // A null read time is replaced by the current time, so the refresh area always shows a
        // date.
        _refreshButtonArea.setDate((readTime == null) ? new Date() : readTime);
        isCheckValidityOK();
    }

    /**
    * executed after the processor is called to perform an Refresh aggregated action (also save some data based on last screen validation)
    */
    protected void edt_post_RefreshAction() {

        // Each stored _edt_ value must be set from the same refresh result that fills its
        // component, because the get_edt_changed_ getters compare the screen against these values.
        // If a field's stored value were not updated here, that field would report a change after
        // every refresh.
        _edt_ipaddr = _refreshAction.get_ipaddr();
        // Utils.s is applied only to the displayed text. The stored value keeps a null from the
        // refresh, so an empty field over a null value is treated as unchanged.
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));

        _edt_netmask = _refreshAction.get_netmask();
        netmask_component.setText(Utils.s(_refreshAction.get_netmask()));

        _edt_netarea = _refreshAction.get_netarea();
        netarea_component.setText(Utils.s(_refreshAction.get_netarea()));

        _edt_cost = _refreshAction.get_cost();
        cost_component.setText(Utils.s(_refreshAction.get_cost()));

        _edt_authtype = _refreshAction.get_authtype();
        // The combo boxes are set through Utils.setComboBox with a numeric argument, 3 here, for
        // area and 2 for OPAQUE, while the stored value keeps the raw retrieved string. The
        // get_edt_changed_ getters compare that stored string with getSelectedItemAsTl1.
        Utils.setComboBox(authtype_component.getComboBox(), _refreshAction.get_authtype(), 3);

        _edt_areadefcost = _refreshAction.get_areadefcost();
        areadefcost_component.setText(Utils.s(_refreshAction.get_areadefcost()));

        _edt_deadinvl = _refreshAction.get_deadinvl();
        deadinvl_component.setText(Utils.s(_refreshAction.get_deadinvl()));

        _edt_helloinvl = _refreshAction.get_helloinvl();
        helloinvl_component.setText(Utils.s(_refreshAction.get_helloinvl()));

        _edt_retransinvl = _refreshAction.get_retransinvl();
        retransinvl_component.setText(Utils.s(_refreshAction.get_retransinvl()));

        _edt_transdelay = _refreshAction.get_transdelay();
        transdelay_component.setText(Utils.s(_refreshAction.get_transdelay()));

        _edt_priority = _refreshAction.get_priority();
        priority_component.setText(Utils.s(_refreshAction.get_priority()));

        _edt_area = _refreshAction.get_area();
        Utils.setComboBox(area_component.getComboBox(), _refreshAction.get_area(), 3);

        _edt_OPAQUE = _refreshAction.get_OPAQUE();
        Utils.setComboBox(OPAQUE_component.getComboBox(), _refreshAction.get_OPAQUE(), 2);

        _edt_password = _refreshAction.get_password();
        password_component.setText(Utils.s(_refreshAction.get_password()));

        _edt_cktdefmetric = _refreshAction.get_cktdefmetric();
        cktdefmetric_component.setText(Utils.s(_refreshAction.get_cktdefmetric()));

    }

    /** called by the CraftWizard processing to get the Apply buttons that will be added to the CraftWizard Jdialog
    * @return the JButton supporting the apply action
    */
    public JButton getApplyButton() {
        // The button is created once and reused, so refreshButtons and isCheckValidityOK always
        // work on the same instance and the listener is attached only once.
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

    /** executed by the ApplyButton when clicked 
    */
    public void applyButtonClicked() {
        edt_pre_Action("Applying the 'Shelf IP Provisioning' Data");
        edt_pre_ApplyAction();
        // _applyAction must be set through setApplyAction before Apply is clicked, or this call
        // fails with a NullPointerException.
        _applyAction.fire();
    }

    /**
    * executed before the apply action is fired, to be redefined by the screen
    */
    public void edt_pre_ApplyAction() {
    }

    /** called by the processor when returning from failed execution of the apply action and then redefined by the screen
    * @param errorMessage  the failure error message
    */
    public void applyButtonClicked_failed(String errorMessage) {
        // On failure the edited values stay on screen and are checked again. On success a refresh
        // reloads them from the device.
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /** called by the processor when returning from execution of the apply action and then redefined by the screen 
    */
    public void applyButtonClicked_done() {
        edt_post_Action(null);
        // Refreshing after a successful apply stores the new values as the baseline, so later
        // get_edt_changed_ calls report only edits made after that.
        refreshButtonClicked();
    }

    /** called by the CraftWizard processing to get the Delete buttons that will be added to the CraftWizard Jdialog
    * @return the JButton supporting the delete action
    */
    public JButton getDeleteButton() {
        // The button is created once and reused, so the listener is attached only once.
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

    /** executed by the DeleteButton when clicked 
    */
    public void deleteButtonClicked() {
        edt_pre_Action("Deleting ...");
        edt_pre_DeleteAction();
        _deleteAction.fire();
    }

    /**
    * executed before the delete action is fired, to be redefined by the screen
    */
    public void edt_pre_DeleteAction() {
    }

    /** called by the processor when returning from failed execution of the delete action and then redefined by the screen 
    * @param errorMessage  the failure error message
    */
    public void deleteButtonClicked_failed(String errorMessage) {
        String comment = null;
        // A null message gives a null comment, so no step failure is reported, only the
        // post-action handling.
        if (errorMessage != null) comment = "Failed 'Deleting' - " + errorMessage;
        edt_post_Action(comment);
        edt_post_DeleteAction();
        if (comment != null) _slatContainer.stepFailure(comment, comment, getStepIndex());
        isCheckValidityOK();
    }

    /** called by the processor when returning from complete execution and then redefined by the screen
    * called by the processor when returning from execution of the delete action and then redefined by the screen
    */
    public void deleteButtonClicked_done() {
        String comment = "Succeeded 'Deleting'";
        edt_post_Action(comment);
        edt_post_DeleteAction();
        refreshButtonClicked();
    }

    /** meant to be redefined to execute 
    * executed after the controller is called to perform a Delete aggregated action
    */
    protected void edt_post_DeleteAction() {
    }

    /** does nothing here, meant to be redefined by the screen
    *
    */
    public void refreshScreen() {
    }

    protected String validate_ipaddr() {
        // A null component is treated as valid, which lets a subclass leave a field out by
        // overriding its add_ method.
        if (ipaddr_component == null) return null;
        return _slatContainer.validateComponent(ipaddr_component, "IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_netmask() {
        if (netmask_component == null) return null;
        return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ED_IP.validateInput_netmask(netmask_component.getText()), false);
    }

    protected String validate_netarea() {
        if (netarea_component == null) return null;
        return _slatContainer.validateComponent(netarea_component, "Network Area", ENT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
    }

    protected String validate_cost() {
        if (cost_component == null) return null;
        return _slatContainer.validateComponent(cost_component, "Cost of the OSPF circuit", ENT_OSPF_CIRCUIT.validateInput_cost(cost_component.getText()), false);
    }

    protected String validate_deadinvl() {
        if (deadinvl_component == null) return null;
        return _slatContainer.validateComponent(deadinvl_component, "Dead Interval", ENT_OSPF_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()), false);
    }

    protected String validate_helloinvl() {
        if (helloinvl_component == null) return null;
        return _slatContainer.validateComponent(helloinvl_component, "Hello Interval", ENT_OSPF_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()), false);
    }

    protected String validate_retransinvl() {
        if (retransinvl_component == null) return null;
        return _slatContainer.validateComponent(retransinvl_component, "Retransmit Interval", ENT_OSPF_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()), false);
    }

    protected String validate_transdelay() {
        if (transdelay_component == null) return null;
        return _slatContainer.validateComponent(transdelay_component, "Transmit Delay", ENT_OSPF_CIRCUIT.validateInput_transdelay(transdelay_component.getText()), false);
    }

    protected String validate_priority() {
        if (priority_component == null) return null;
        return _slatContainer.validateComponent(priority_component, "Priority", ENT_OSPF_CIRCUIT.validateInput_priority(priority_component.getText()), false);
    }

    protected String validate_areadefcost() {
        if (areadefcost_component == null) return null;
        return _slatContainer.validateComponent(areadefcost_component, "Area Default Cost", ENT_OSPF_CIRCUIT.validateInput_areadefcost(areadefcost_component.getText()), false);
    }

    protected String validate_password() {
        if (password_component == null) return null;
        return _slatContainer.validateComponent(password_component, "Password", ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), false);
    }

    protected String validate_cktdefmetric() {
        if (cktdefmetric_component == null) return null;
        // This field is checked with the IISIS circuit validator, while the other OSPF fields use
        // ENT_OSPF_CIRCUIT and the address fields use ED_IP.
        return _slatContainer.validateComponent(cktdefmetric_component, "Circuit Metric", ENT_IISIS_CIRCUIT.validateInput_cktdefmetric(cktdefmetric_component.getText()), false);
    }

    /**
     * Runs every validator, even after the first failure, so each field is marked through
     * validateComponent. Only the first error text in screen order, starting with IP Address,
     * becomes the Apply tooltip. Apply is enabled only when every validator returns null.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;

        // check all field validities. if null (valid) keep the first not null text
        if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netmask()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netarea()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_deadinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_helloinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_retransinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_transdelay()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_priority()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_areadefcost()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_password()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_cktdefmetric()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;

        boolean isValid = (errorToolTipText == null) ? true : false;
        // A null tooltip clears any earlier error text once all fields are valid again.
        getApplyButton().setToolTipText(errorToolTipText);
        getApplyButton().setEnabled(isValid);
        return isValid;
    }
}
