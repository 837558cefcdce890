package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverRefreshAction;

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
     * Each call adds the buttons and then starts a refresh, so showing the step always reloads
     * data from the NE.
     */
    public void refreshButtons() {
        _slatContainer.addButton(getApplyButton());
        // Delete is offered only when a delete action has been set; deleteButtonClicked has no
        // null check.
        if ( _deleteAction != null )
            _slatContainer.addButton(getDeleteButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();
    }

    /**
     * Get circuit --> Edit component --> Current STATE
     */
    protected String _edt_circuit = null; 
    protected JTextField circuit_component = null;
    public String get_edt_circuit() {
        String result = circuit_component.getText();
        return result;
    }
    /**
     * Returns null when the field is unchanged: empty text with no refreshed value, or text equal
     * to the last refreshed value. Otherwise it returns the edited text.
     */
    public String get_edt_changed_circuit() {
        String result = circuit_component.getText();
        // Text is compared exactly, so a change in letter case counts as an edit. Empty text is
        // reported as a change only when a refreshed value exists.
        if(result!=null &&(result.equalsIgnoreCase("") && _edt_circuit==null || (_edt_circuit!=null && result.equals(_edt_circuit)))) {
            result = null;
        }
        return result;
    }

    /**
     * Get ipaddr --> Edit component --> Current STATE
     */
    protected String _edt_ipaddr = null; 
    protected JTextField ipaddr_component = null;
    public String get_edt_ipaddr() {
        String result = ipaddr_component.getText();
        return result;
    }
    /**
     * Same change rule as the circuit field, applied against the last refreshed address.
     */
    public String get_edt_changed_ipaddr() {
        String result = ipaddr_component.getText();
        if(result!=null &&(result.equalsIgnoreCase("") && _edt_ipaddr==null || (_edt_ipaddr!=null && result.equals(_edt_ipaddr)))) {
            result = null;
        }
        return result;
    }
    
    /**
     * Get prefix --> Edit component --> Current STATE
     */
    protected String _edt_prefix = null; 
    protected JTextField prefix_component = null;
    public String get_edt_prefix() {
        String result = prefix_component.getText();
        return result;
    }
    /**
     * Same change rule as the circuit field, applied against the last refreshed prefix.
     */
    public String get_edt_changed_prefix() {
        String result = prefix_component.getText();
        if(result!=null &&(result.equalsIgnoreCase("") && _edt_prefix==null || (_edt_prefix!=null && result.equals(_edt_prefix)))) {
            result = null;
        }
        return result;
    }

    /*  Utility -- Key listener */
    KeyListener keyListener = new KeyAdapter() {
        // Validation runs on every key release, so the Apply button's enabled state and tooltip
        // follow the current input.
        @Override
        public void keyReleased(KeyEvent e) {
            // Check for the validity of input values on the screen
            isCheckValidityOK();
        }
    };
    /**
     * Refresh button and callbacks
     */
    protected OverRefreshAction _refreshAction;

    /**
     * Apply button and callbacks
     */
    protected JButton _applyButton;	
    protected OverApplyAction _applyAction;		
    protected JButton _deleteButton;
    protected SlatAction _deleteAction;		

    /* ------------------------------------------------------------------------ */

    public void setApplyAction(OverApplyAction applyAction) {
        _applyAction = applyAction;			
    }
    
    public void setDeleteAction(SlatAction deleteAction) {
        _deleteAction = deleteAction;
    }
    
    public void setRefreshAction(OverRefreshAction refreshAction) {
        _refreshAction = refreshAction;			
    }

    /* ------------------------------------------------------------------------ */

    public GenDraw ( CraftContainer craftContainer,
            SlatContainer slatContainer,
            Processor processor) {
        super(craftContainer, slatContainer, processor);
        _processor = processor;		
    }

    public void assemble ( JPanel parent,
            Container framework,
            Color background,
            String htmlStyle) {

        // Initialize the parent's components and layout.
        parent.setLayout(new BoxLayout(parent,javax.swing.BoxLayout.Y_AXIS));
        parent.setAlignmentY(Component.TOP_ALIGNMENT);

        // init common vars used for seting instruction pane
        genericInit();

        JPanel instructionPanel = null;      
        StringBuffer tempStringBuffer = null;
        tempStringBuffer = new StringBuffer();
        tempStringBuffer.append("").
        append("").
        append("<br>");
        instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel,BoxLayout.X_AXIS));		
        instructionPanel.add(Utils.getInstructionPane(background, htmlStyle, tempStringBuffer.toString()));	
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        parent.add(instructionPanel);	

        // The three field-adding methods place their widgets in this panel, so it must exist
        // before they are called.
        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        add_circuit_toDialog();
        add_ipaddr_toDialog();
        add_prefix_toDialog();
 
        _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        parent.add(_defaultInnerPanel);
        _refreshButtonArea = new JRefreshPanel();		
        _refreshButtonArea.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent tpe) {			
                String cmd = tpe.getActionCommand();
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    public void add_circuit_toDialog () {
        circuit_component = new JTextField("", 20);	
        add_toDialog("Circuit",true,keyListener,circuit_component);
    }
    
    public void add_ipaddr_toDialog () {
        ipaddr_component = new JTextField("", 20);
        FilterDocument filterDoc = new FilterDocument();
        // Limits the address field to 46 characters, enough for the longest textual IPv6 form,
        // including an embedded IPv4 tail.
        filterDoc.setMaxChars(46);
        ipaddr_component.setDocument(filterDoc);
        add_toDialog("IPv6 Shelf IP Address",true,keyListener,ipaddr_component);
    }

  

    public void add_prefix_toDialog () {
        prefix_component = new JTextField("", 20);	
        add_toDialog("Prefix",true,keyListener,prefix_component);
    }
    /**
     * refresh screen objects only. 
     * use this method if you are manipulating the widgets with visual objects.
     * do not change any values stored inside an object (other than visual objects).  otherwise,
     * enclose the method in SwingUtilities.invokeLater().
     */
    public void refreshScreen () {

    }

    /**
     * Initially refresh GUI data ...
     */
    protected void refreshButtonClicked () {

        // 1. Perform any pre-processing first ...
        edt_pre_Action("\nRetrieving 'NE Configuration' Data");

        // 2. Perform any specific actions if there is ...
        edt_pre_RefreshAction();

        // 3. Fire refresh action!
        _refreshAction.fire();
    }

    protected void edt_pre_RefreshAction() {
        // DO NOT REMOVE -- TO BE OVERRIDDEN...
    }

    /**
     * Callback when the refresh button is clicked, and the refresh
     * action has failed.
     */
    public void refreshButtonClicked_failed (String message) {

        // A refresh failure always reports this fixed text; the message passed in is not shown.
        String comment = "\nFailed refreshing the 'NE Configuration' data.";

        // 1. Perform any post-processing first ...
        edt_post_Action(comment);

        // 2. Perform any actions specific to the class of classes ...
        edt_post_RefreshAction();

        // 3. Report failure in so many words ...
        _slatContainer.stepFailure(comment, comment, getStepIndex());

        // Validation runs again after every refresh so the Apply button matches the reloaded
        // values.
        isCheckValidityOK();
    }

    /**
     * Callback when the refresh action has succeeded.
     */
    public void refreshButtonClicked_done (Date dt) {

        String comment = "\nSucceeded refreshing the 'NE Configuration' data.";

        // 1. Perform any post-processing first ...
        edt_post_Action(comment);

        // 2. Perform any actions specific to the class of classes ...
        edt_post_RefreshAction();

 
        // Falls back to the current time when the action supplies no timestamp.
        _refreshButtonArea.setDate((dt != null) ? dt : new Date());
        isCheckValidityOK();
    }

    /**
     * Keeps the refreshed values as the baseline for the get_edt_changed_ methods before filling
     * the fields; Utils.s converts each value for display.
     */
    protected void edt_post_RefreshAction() {

        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s( _refreshAction.get_ipaddr()));
        _edt_prefix = _refreshAction.get_prefix();
        prefix_component.setText(Utils.s( _refreshAction.get_prefix()));
            _edt_circuit = _refreshAction.get_circuit();
            circuit_component.setText(Utils.s( _refreshAction.get_circuit()));
    }

    /**
     * Initialize and return the Apply button.
     */
    public JButton getApplyButton() {
        // Created lazily and reused, so repeated refreshButtons calls add the same button instead
        // of a new one.
        if (_applyButton == null)	{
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
        
    /**
     * Callback when the Apply button is clicked, before someone fires the apply action.
     */
    public void applyButtonClicked () {

        // 1. Perform any pre-processing first ...
        edt_pre_Action("Applying the 'NE Configuration' Data");

        // 2. Perform any specific actions if there is ...
        edt_pre_ApplyAction();

        // 3. Fire apply action
        _applyAction.fire();		
    }

    public void edt_pre_ApplyAction() {
        // DO NOT REMOVE -- TO BE OVERRIDDEN...
    }
    /**
     * Callback when the apply action has failed.
     */
    public void applyButtonClicked_failed (String message) {

        // 1. Perform any post-processing first ...
        edt_post_Action(null);

        isCheckValidityOK();
    }

    /**
     * Callback when the Apply button is clicked, after someone fires the apply action and it is succeeded.
     */
    public void applyButtonClicked_done() {

        // 1. Perform any post-processing ...
        edt_post_Action(null);

        // 2. Refresh the screen
        refreshButtonClicked();
    }

    /**
     * Initialize and return the Delete button.
     */
    public JButton getDeleteButton() {

        if (_deleteButton == null)	{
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

    /**
     * Callback when the Delete button is clicked, before someone fires the delete action.
     */
    public void deleteButtonClicked () {

        // 1. Perform any pre-processing first ...
        edt_pre_Action("Deleting ...");

        // 2. Perform any specific actions if there is ...
        edt_pre_DeleteAction();

        // 3. Fire delete action!
        _deleteAction.fire();
    }

    public void edt_pre_DeleteAction() {
        // DO NOT REMOVE -- TO BE OVERRIDDEN...
    }

    /**
     * Callback when the delete action has failed.
     */
    public void deleteButtonClicked_failed (String message) {

        // Without a message, nothing is reported to the container; only post-processing and
        // revalidation take place.
        String comment = null;
        if (message != null)
            comment = "Failed 'Deleting' - " + message;

        // 1. Perform any post-processing first ...
        edt_post_Action(comment);

        // 2. Perform any actions specific to the class of classes ...
        edt_post_DeleteAction();

        // 3. Report failure in so many words ...
        if (comment != null)
            _slatContainer.stepFailure(comment, comment, getStepIndex());

        isCheckValidityOK();
    }

    /**
     * Callback when the Delete button is clicked, after someone fires the delete action and it is succeeded.
     */
    public void deleteButtonClicked_done() {

        String comment = "Succeeded 'Deleting'";

        // 1. Perform any post-processing ...
        edt_post_Action(comment);

        // 2. Perform any actions specific to the class of classes ...
        edt_post_DeleteAction();

        // 3. Refresh the screen
        refreshButtonClicked();
    }

    protected void edt_post_DeleteAction() {

        // DO NOT REMOVE -- TO BE OVERRIDDEN...
        // do nothing
    }
    
    /**
     * MiscHelper ..
     */

    protected String validate_circuit () {
        // Returns null before assemble has created the field, so validation can run early without
        // failing.
        if (circuit_component == null)
            return null;
        return _slatContainer.validateComponent(circuit_component, "Circuit", ENT_IPADDRESS.validateInput_circuit(circuit_component.getText()), true);
    }
    
    protected String validate_ipaddr () {
        if (ipaddr_component == null)
            return null;
        return _slatContainer.validateComponent(ipaddr_component, "IPv6 Shelf IP Address", ENT_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()), true);
    }


    protected String validate_prefix () {
        if (prefix_component == null)
            return null;
        return _slatContainer.validateComponent(prefix_component, "Prefix", ENT_IPADDRESS.validateInput_prefix(prefix_component.getText()), true);
    }

    /**
     * Runs every validator so each field shows its own state, but the Apply tooltip shows only the
     * first error in the order circuit, ipaddr, prefix.
     */
    protected boolean isCheckValidityOK() {

        String errorToolTipText = null;
        String compToolTipText = null;

        if((compToolTipText = validate_circuit()) != null) {
            if ( errorToolTipText == null )
                errorToolTipText = compToolTipText;
        } 
        
        if((compToolTipText = validate_ipaddr()) != null) {
            if ( errorToolTipText == null )
                errorToolTipText = compToolTipText;
        } 


        if((compToolTipText = validate_prefix()) != null) {
            if ( errorToolTipText == null )
                errorToolTipText = compToolTipText;
        } 
        
        final boolean isValid = (errorToolTipText == null);
        getApplyButton().setToolTipText(errorToolTipText);
        getApplyButton().setEnabled(isValid);
        return isValid;
    }
}
