package craft.ome.ocp.app.slat.ipv6.shelfIp.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverRefreshAction;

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

/** Draw class used as super class by the IPv6 Shelf IP step */
public class GenDraw extends Drawer {

    /**
     * A second reference to the processor passed to the base Drawer.
     */
    Processor _processor;

    /**
     * Each _edt_ field holds the value read by the last refresh. Null means no value was read.
     */
    protected String _edt_ipaddr = null;
    protected JTextField ipaddr_component = null;

    protected String _edt_prefix = null;
    protected JTextField prefix_component = null;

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

    protected String _edt_primaryArea = null;
    protected Tl1EnumComboBox primaryArea_component = null;

    /** get the current ipaddr value on the screen
    * @return the current value
    */
    public String get_edt_ipaddr() {
        // Returns the text exactly as typed, with no trimming.
        String result = ipaddr_component.getText();
        return result;
    }

    /** get the current ipaddr value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_ipaddr() {
        String result = ipaddr_component.getText();
        // Null means "not changed": empty text while no value was read, or text exactly equal to
        // the value stored by the last refresh.
        if (result != null && ((result.equalsIgnoreCase("") && _edt_ipaddr == null) || (_edt_ipaddr != null && result.equals(_edt_ipaddr)))) result = null;
        return result;
    }

    /** get the current prefix value on the screen
    * @return the current value
    */
    public String get_edt_prefix() {
        String result = prefix_component.getText();
        return result;
    }

    /** get the current prefix value on the screen
    * @return the current value or null if the field is unchanged
    */
    public String get_edt_changed_prefix() {
        String result = prefix_component.getText();
        // Uses the same rule as the ipaddr getter. If the last value read was "64", a screen value
        // of "64" gives null, and an empty field gives "", so clearing a field counts as a change.
        if (result != null && ((result.equalsIgnoreCase("") && _edt_prefix == null) || (_edt_prefix != null && result.equals(_edt_prefix)))) result = null;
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
        // The match is case-sensitive, so text that differs from the read value only in case
        // counts as changed.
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

    /** get the current primaryArea value on the screen
    * @return the current value
    */
    public String get_edt_primaryArea() {
        // There is no changed-value getter for the primary area. This returns the selection in its
        // TL1 form.
        String result = primaryArea_component.getSelectedItemAsTl1();
        return result;
    }

    /**
     * Validity is checked again on every key release in a text field, so the Apply button follows
     * the typing. The primary area combo box is added without this listener.
     */
    KeyListener keyListener = new KeyAdapter() {
        // Runs only on key release, so text entered without a key event is not checked until the
        // next validation.
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * Must be set before refreshButtons or refreshButtonClicked runs.
     */
    protected OverRefreshAction _refreshAction;
    protected JButton _applyButton;
    /**
     * Must be set before the Apply button is clicked.
     */
    protected OverApplyAction _applyAction;
    protected JButton _deleteButton;
    /**
     * Stays null unless setDeleteAction is called. In that case no Delete button is added.
     */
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
        // Keeps the processor the actions were built with.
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
        // genericInit runs before any component is created.
        genericInit();

        JPanel msgWrapper = null;
        StringBuffer tmp = null;

        tmp = new StringBuffer();
        // The instruction text is built as HTML and shown in its own row above the fields.
        tmp.append("    <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").append("       <li>The IPv6 Shelf IP address is provisioned on the shelf circuit.</li>").append("    </ul>").append("").append("    <br>");
        msgWrapper = new JPanel();
        msgWrapper.setLayout(new BoxLayout(msgWrapper, BoxLayout.X_AXIS));
        msgWrapper.add(Utils.getInstructionPane(color, htmlStyle, tmp.toString()));
        msgWrapper.add(Box.createHorizontalGlue());
        msgWrapper.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.add(msgWrapper);

        // A new GridBag panel is made on each assemble; the add_ methods below create the
        // components into it.
        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());

        // This order is the order the fields appear on screen. add_routingprotocol_toDialog adds
        // nothing but stays as a hook that a subclass can override.
        add_ipaddr_toDialog();
        add_prefix_toDialog();
        add_routingprotocol_toDialog();
        add_netarea_toDialog();
        add_cost_toDialog();
        add_deadinvl_toDialog();
        add_helloinvl_toDialog();
        add_retransinvl_toDialog();
        add_transdelay_toDialog();
        add_priority_toDialog();
        add_primaryArea_toDialog();
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.add(_defaultInnerPanel);

        // A new refresh panel is created on each assemble. refreshButtons adds this panel to the
        // container.
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    /** add the ipaddr component (dropdown or textfield)
    */
    public void add_ipaddr_toDialog() {
        // The field is 20 columns wide, but the document, not the width, limits how much text it
        // accepts.
        ipaddr_component = new JTextField("", 20);
        // Limits the address field to 46 characters, enough for the longest textual IPv6 form.
        FilterDocument filterDoc = new FilterDocument();
        filterDoc.setMaxChars(46);
        ipaddr_component.setDocument(filterDoc);
        // The true flag matches the one validate_ipaddr passes to validateComponent.
        add_toDialog("IP Address", true, keyListener, ipaddr_component);
    }

    /** add the prefix component (dropdown or textfield)
    */
    public void add_prefix_toDialog() {
        // Unlike the address, the prefix has no length filter on its document.
        prefix_component = new JTextField("", 20);
        add_toDialog("IP network prefix", true, keyListener, prefix_component);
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
        add_toDialog("OSPFv3 network area", true, keyListener, netarea_component);
    }

    /** add the cost component (dropdown or textfield)
    */
    public void add_cost_toDialog() {
        cost_component = new JTextField("", 20);
        // From this field on, the flag is false, matching the false passed by the cost validator
        // and the ones after it.
        add_toDialog("Cost of the OSPF circuit", false, keyListener, cost_component);
    }

    /** add the deadinvl component (dropdown or textfield)
    */
    public void add_deadinvl_toDialog() {
        deadinvl_component = new JTextField("", 20);
        add_toDialog("Dead interval", false, keyListener, deadinvl_component);
    }

    /** add the helloinvl component (dropdown or textfield)
    */
    public void add_helloinvl_toDialog() {
        helloinvl_component = new JTextField("", 20);
        add_toDialog("Hello interval", false, keyListener, helloinvl_component);
    }

    /** add the retransinvl component (dropdown or textfield)
    */
    public void add_retransinvl_toDialog() {
        retransinvl_component = new JTextField("", 20);
        add_toDialog("Retransmit interval", false, keyListener, retransinvl_component);
    }

    /** add the transdelay component (dropdown or textfield)
    */
    public void add_transdelay_toDialog() {
        transdelay_component = new JTextField("", 20);
        add_toDialog("Transmit delay", false, keyListener, transdelay_component);
    }

    /** add the priority component (dropdown or textfield)
    */
    public void add_priority_toDialog() {
        priority_component = new JTextField("", 20);
        add_toDialog("Priority", false, keyListener, priority_component);
    }

    /** add the primaryArea component (dropdown or textfield)
    */
    public void add_primaryArea_toDialog() {
        // The choices come from parameter 10 of ENT_OSPFV3_CIRCUIT, which is read as an EnumParam.
        primaryArea_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPFV3_CIRCUIT.cmdInput.parms[10]).enumerate);
        // No key listener is attached, and isCheckValidityOK has no validator for this field, so
        // changing it does not affect whether Apply is enabled.
        add_toDialog("Pimary Area ON/OFF", false, null, primaryArea_component.getComboBox());
    }

    /** called by the CraftWizard processing to add the standard buttons to the CraftWizard Jdialog
    */
    public void refreshButtons() {
        // Apply is always added, and Delete only when a delete action has been set. The data is
        // then retrieved at once, so _refreshAction must be set before this call.
        _slatContainer.addButton(getApplyButton());
        // Delete is added only when a delete action exists, so deleteButtonClicked never runs with
        // a null action.
        if (_deleteAction != null) _slatContainer.addButton(getDeleteButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        // Each call re-adds the buttons and the refresh area, then starts a new retrieval.
        refreshButtonClicked();
    }

    protected void refreshButtonClicked() {
        // The action text is shown before the refresh is fired.
        edt_pre_Action("\nRetrieving 'IPv6 Shelf IP Provisioning' Data");
        edt_pre_RefreshAction();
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
        String comment = "\nFailed refreshing the 'IPv6 Shelf IP Provisioning' data.";
        edt_post_Action(comment);
        // The fields are reloaded from the refresh action on failure as well, so the screen and
        // the _edt_ values stay in step.
        edt_post_RefreshAction();
        // The comment is passed as both texts of the step failure. errorMessage is not part of it.
        _slatContainer.stepFailure(comment, comment, getStepIndex());
        isCheckValidityOK();
    }

    /** called by the processor when returning from execution of the refresh action
    */
    public void refreshButtonClicked_done(Date readTime) {
        String comment = "\nSucceeded refreshing the 'IPv6 Shelf IP Provisioning' data.";
        edt_post_Action(comment);
        edt_post_RefreshAction();
        // A null read time is replaced by the current time.
        _refreshButtonArea.setDate((readTime == null) ? new Date() : readTime);
        // Validation runs after the fields are reloaded, so the Apply button reflects the values
        // just read.
        isCheckValidityOK();
    }

    /**
    * executed after the processor is called to perform an Refresh aggregated action (also save some data based on last screen validation)
    */
    protected void edt_post_RefreshAction() {

        // Each stored _edt_ value is set from the same refresh result that fills its component,
        // because the get_edt_changed_ getters compare the screen against these values.
        _edt_ipaddr = _refreshAction.get_ipaddr();
        // The stored value keeps null while the field shows Utils.s of it. This is what lets the
        // changed getters treat an empty field as unchanged after a null read.
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));

        _edt_prefix = _refreshAction.get_prefix();
        prefix_component.setText(Utils.s(_refreshAction.get_prefix()));

        _edt_netarea = _refreshAction.get_netarea();
        netarea_component.setText(Utils.s(_refreshAction.get_netarea()));

        _edt_cost = _refreshAction.get_cost();
        cost_component.setText(Utils.s(_refreshAction.get_cost()));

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

        _edt_primaryArea = _refreshAction.get_primaryArea();
        // The stored primary area is kept, but no getter compares against it.
        Utils.setComboBox(primaryArea_component.getComboBox(), _refreshAction.get_primaryArea(), 2);
    }

    /** called by the CraftWizard processing to get the Apply buttons that will be added to the CraftWizard Jdialog
    * @return the JButton supporting the apply action
    */
    public JButton getApplyButton() {
        // Created once and reused, so every call returns the same button with a single listener.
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
        edt_pre_Action("Applying the 'IPv6 Shelf IP Provisioning' Data");
        edt_pre_ApplyAction();
        // Failures and successes come back through applyButtonClicked_failed and
        // applyButtonClicked_done.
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
        // On failure the fields keep what the user typed and no refresh is started.
        edt_post_Action(null);
        isCheckValidityOK();
    }

    /** called by the processor when returning from execution of the apply action and then redefined by the screen 
    */
    public void applyButtonClicked_done() {
        edt_post_Action(null);
        // A successful apply triggers a refresh, which resets the _edt_ values to what the NE now
        // holds.
        refreshButtonClicked();
    }

    /** called by the CraftWizard processing to get the Delete buttons that will be added to the CraftWizard Jdialog
    * @return the JButton supporting the delete action
    */
    public JButton getDeleteButton() {
        // Created once, like the Apply button.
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

    /** called by the processor when returning from execution of the delete action and then redefined by the screen
    */
    public void deleteButtonClicked_done() {
        String comment = "Succeeded 'Deleting'";
        edt_post_Action(comment);
        edt_post_DeleteAction();
        // After a successful delete the data is retrieved again, so the fields show what remains.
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
        // The last argument is true for the address, prefix and area validators, and false for the
        // others.
        return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_prefix() {
        if (prefix_component == null) return null;
        return _slatContainer.validateComponent(prefix_component, "IP network prefix", ENT_IPADDRESS.validateInput_prefix(prefix_component.getText()), true);
    }

    protected String validate_netarea() {
        if (netarea_component == null) return null;
        return _slatContainer.validateComponent(netarea_component, "OSPFv3 network area", ENT_OSPFV3_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
    }

    protected String validate_cost() {
        if (cost_component == null) return null;
        return _slatContainer.validateComponent(cost_component, "Cost of the OSPF circuit", ENT_OSPFV3_CIRCUIT.validateInput_cost(cost_component.getText()), false);
    }

    protected String validate_deadinvl() {
        if (deadinvl_component == null) return null;
        return _slatContainer.validateComponent(deadinvl_component, "Dead interval", ENT_OSPFV3_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()), false);
    }

    protected String validate_helloinvl() {
        if (helloinvl_component == null) return null;
        return _slatContainer.validateComponent(helloinvl_component, "Hello interval", ENT_OSPFV3_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()), false);
    }

    protected String validate_retransinvl() {
        if (retransinvl_component == null) return null;
        return _slatContainer.validateComponent(retransinvl_component, "Retransmit interval", ENT_OSPFV3_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()), false);
    }

    protected String validate_transdelay() {
        if (transdelay_component == null) return null;
        return _slatContainer.validateComponent(transdelay_component, "Transmit delay", ENT_OSPFV3_CIRCUIT.validateInput_transdelay(transdelay_component.getText()), false);
    }

    protected String validate_priority() {
        if (priority_component == null) return null;
        return _slatContainer.validateComponent(priority_component, "Priority", ENT_OSPFV3_CIRCUIT.validateInput_priority(priority_component.getText()), false);
    }

    /**
     * Runs every validator, even after the first failure, so each field is marked through
     * validateComponent. Only the first error text in screen order becomes the Apply tooltip.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;

        // check all field validities. if null (valid) keep the first not null text
        if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_netarea()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_deadinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_helloinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_retransinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_transdelay()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
        if ((compToolTipText = validate_priority()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;

        // Valid only when every validator returned null.
        boolean isValid = (errorToolTipText == null) ? true : false;
        // A null tooltip removes any earlier error text from the button.
        getApplyButton().setToolTipText(errorToolTipText);
        // Apply stays disabled while any field fails validation.
        getApplyButton().setEnabled(isValid);
        return isValid;
    }
}
