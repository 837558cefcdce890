package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.util.JRefreshPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Extends the inherited circuit, address and prefix form with an AID widget, a Confirm Completion
 * button and a Help button backed by an HTML help frame. After each refresh, the inherited field
 * loading runs first. The AID shelf is then pinned to the selected shelf, the circuit is forced to
 * "SHELF-n" and the prefix to "128", and both are locked. A successful apply sets isCreateDone.
 * From then on, handleIpv6TabAttributes keeps the address field and Apply disabled, and the next
 * refresh fixes the AID index to the one just created. isCheckValidityOK combines the inherited
 * field checks with that flag.
 */
public class OverGenDraw extends GenDraw {

	public OverGenDraw ( CraftContainer craftContainer,
                         SlatContainer slatContainer,
	                     Processor processor
	) {
	    super (craftContainer, slatContainer, processor);
		// This class declares its own _slatContainer, which is still null when super returns. It
		// must be set here, before getHelpTextPane reads its background and HTML style.
		_slatContainer = slatContainer;
		_selectedShelfNumber = _craftContainer.craft.getSelectedShelfNumber();
		// The pane is built once here; the second getHelpTextPane call below returns this cached
		// instance because the field is no longer null.
		_helpTextPane = getHelpTextPane ();
        _helpTextFrame = new JFrame("Ipv6 NE Configuration Help");
        _helpTextFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        Frame currentParentFrame = _craftContainer.getCurrentParentFrame();
        _helpTextFrame.setLocationRelativeTo(currentParentFrame);
        // This call runs last, so the frame opens at 400,300 whatever the relative placement
        // computed above.
        _helpTextFrame.setLocation(400,300);
        _helpTextFrame.getContentPane().add(getHelpTextPane());
	}

    @Override
    public void assemble ( JPanel parent,
            			   Container framework,
                           Color background,
                           String htmlStyle
	) {

        // Initialize the parent's components and layout.
        parent.setLayout(new BoxLayout(parent,javax.swing.BoxLayout.Y_AXIS));
        parent.setAlignmentY(Component.TOP_ALIGNMENT);

        // init common vars used for seting instruction pane
        genericInit();

        JPanel instructionPanel = null;      
        StringBuffer tempStringBuffer = null;
        tempStringBuffer = new StringBuffer();
        tempStringBuffer.append("").
        append("");
        instructionPanel = new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel,BoxLayout.X_AXIS));		
        instructionPanel.add(Utils.getInstructionPane(background, htmlStyle, tempStringBuffer.toString()));	
        instructionPanel.add(Box.createHorizontalGlue());
        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        parent.add(instructionPanel);	

        _defaultInnerPanel = null;
        _defaultInnerPanel = new JPanel(new GridBagLayout());
        // Unlike the inherited assemble, the AID widget is added ahead of the three inherited
        // fields.
        add_aid_toDialog();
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

    @Override
    public void refreshButtons() {
        // Adds Confirm and Help instead of the inherited Delete button, then loads data at once
        // through refreshButtonClicked.
        _slatContainer.addButton(getApplyButton());
        _slatContainer.addButton(getConfirmButton());
        _slatContainer.addGlueAndButton(getHelpButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();
    }

    protected JButton _helpButton;
    /**
     * Set only in applyButtonClicked_done; nothing in this class sets it back to false.
     */
    public boolean isCreateDone = false;
	
    /**
     * Hides the inherited field of the same name; code in this class sees only this one.
     */
    public SlatContainer _slatContainer = null;
    
    protected JButton _confirmButton;
    protected SlatAction _confirmAction;
    
    private JFrame _helpTextFrame = null;
    private JEditorPane _helpTextPane = null;

    /* Get 'aid' --> Edit component --> Current STATE */
    String _edt_aid = null; 
	AidWidget _aid_component = null;
	public String get_aid_String () {
	    String result = _aid_component.toString();
		return result;
	}
    
    public JButton getConfirmButton() {

        if (_confirmButton == null)	{
            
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
    
    /**
     * _confirmAction comes only from setConfirmAction; unlike apply, no subclass pre-hook runs
     * before firing.
     */
    public void confirmButtonClicked() {
        
        // 1. Perform any pre-processing first ...
        edt_pre_Action("Confirming the 'NE Configuration' Data");
        
        // 2. Fire confirm action!
        _confirmAction.fire();      
    }
    
    public void setConfirmAction(SlatAction confimAction) {
        _confirmAction = confimAction;          
    }
    
    @Override
    public void applyButtonClicked_done() {
        // Set before the refresh so that edt_post_RefreshAction takes the just-created path and
        // locks the form.
        isCreateDone = true;
        
        // 1. Perform any post-processing first ...
        edt_post_Action(null);
        
        // 2. Refresh the screen
        refreshButtonClicked();
    }
    
    @Override
    public void edt_post_RefreshAction() {
        // The parent copies the refreshed circuit, address and prefix into both the _edt_
        // baselines and the fields. The circuit and prefix texts are overwritten below, so
        // get_edt_changed_circuit and get_edt_changed_prefix report the forced values whenever
        // they differ from what was read back.
        super.edt_post_RefreshAction();
        
        _selectedShelfNumber = _craftContainer.craft.getSelectedShelfNumber();
        String provisionedShelf =  _craftContainer.craft.getSelectedShelfNumber() + "";
        
        if ( isCreateDone ) {
            String indexAid = _refreshAction.getAid();
            // Splits on '-' or '.'; an AID such as "A-1-7" gives A, 1, 7, and the third token "7"
            // is taken as the index, so the AID needs at least three parts.
            String[] tokens = indexAid.split("-|\\.");
            String provisionedIndex =  tokens[2];
            // Slot 1 of the widget holds the index and slot 0 holds the shelf.
            _aid_component.fixComboBoxTo (1, provisionedIndex);	        
        } else {
            // Before any create, slot 1 is filled from the AIDs the refresh action read back.
            _aid_component.updateProvisionedAid(1, _refreshAction.ipAids);
        }
        _aid_component.fixComboBoxTo(0, provisionedShelf);
        circuit_component.setText("SHELF-" + _selectedShelfNumber);
        // Disabled so the user cannot change the shelf-derived circuit or the fixed 128 prefix.
        circuit_component.setEnabled(false);
        prefix_component.setText("128");
        prefix_component.setEnabled(false);
        handleIpv6TabAttributes();
    }
    
    /**
     * Returns true only while no create has succeeded. Once it has, it also turns off the address
     * field and Apply, overriding the enabled state the inherited check just set.
     */
    public boolean handleIpv6TabAttributes() {
        if (isCreateDone) {
            ipaddr_component.setEnabled(false);
            getApplyButton().setEnabled(false);
        } else {
            ipaddr_component.setEnabled(true);
        }
        return !isCreateDone;
    }
    
    /**
     * Re-read from the craft container on every refresh so the circuit text follows the currently
     * selected shelf.
     */
    public int _selectedShelfNumber = 0;
    
    public JButton getHelpButton() {
        if ( _helpButton == null ) {
            _helpButton = new JButton();
            _helpButton.setText("Help");
            _helpButton.setName("_helpButton");
            _helpButton.setBounds(15, 180, 110, 20);
            _helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Packed on every click, so the frame is sized to the help pane each time it
                    // is shown.
                    _helpTextFrame.pack();
                    _helpTextFrame.setVisible(true);
                }
            });
        }
        return _helpButton;
    }
    
    private JEditorPane getHelpTextPane() {
        if (_helpTextPane == null) {
            StringBuffer tempStringBuffer = new StringBuffer();
            tempStringBuffer.append("<ul>").
            append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->").
            append("   <li><b>aid:</b> Comms IPADDRESS entry.</li>").
            append("   <li><b>CIRCUIT:</b> The interface to which the IP is assigned.</li>").
            append("   <li><b>IPV6 Shelf IP Address:</b> IPV6 Address</li>  ").
            append("   <li><b>Prefix:</b> Set the IP network prefix.</li>").
            append("</ul>").
            append("<br>");
            _helpTextPane = Utils.getInstructionPane(_slatContainer.getBackground(), _slatContainer.getHTMLStyle(),tempStringBuffer.toString());
            _helpTextPane.setEditable(false);
        }
        return _helpTextPane;
    }
    
    @Override
    protected boolean isCheckValidityOK() {

        // Short-circuits: if a field is invalid, Apply is already disabled and the flag is not
        // checked. If all fields are valid but a create is done, handleIpv6TabAttributes disables
        // Apply again.
        final boolean isvalid = super.isCheckValidityOK() && handleIpv6TabAttributes();
        getHelpButton().setEnabled(true);
        
        return isvalid;
    }
    
    public void add_aid_toDialog () {

        // The AID layout comes from the first AID definition in the staging block of the
        // ENT_IPADDRESS empty instance.
        AidDef aidDef = ENT_IPADDRESS.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);	
        _aid_component = new AidWidget (aidDef, _craftContainer.craft.getSelectedShelfNumber(), true, true, null);
        _aid_component.updateCompleteAid(1);
        // No key listener is passed, unlike the text fields, whose keyListener reruns
        // isCheckValidityOK on each key release.
        add_toDialog("Aid",true,null,_aid_component);
        _aid_component.setVisibleBorder();
    }

}
