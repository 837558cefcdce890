/*
 * Builds and drives a Swing form for commissioning a shelf, adding TID, NE Mode, provisioned shelf
 * current and COLAN IP fields plus a help window on top of GenDraw. Values read through
 * _refreshAction are copied into the form and also kept in _edt_* fields as a baseline, and the
 * get_edt_changed_* methods return null when a field still matches that baseline.
 * isCheckValidityOK runs again whenever the NE Mode selection changes. It switches dependent
 * fields on or off and enables Apply only when no error is found, putting the last error found in
 * Apply's tooltip. After an apply, the done and failed callbacks lock fields as needed and refresh
 * the form.
 */
package craft.ome.ocp.app.slat.basicSlat.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverGenDraw extends GenDraw{

    /**
     * Created in add_nemode_toDialog; assemble and edt_post_RefreshAction dereference it, so it
     * must exist once super.assemble has run.
     */
    JComboBox nemode_component = null;
    protected JButton _helpButton;

    private String _edt_rtrv_ipstaticrt_cost; 
    private JTextField _rtrv_ipstaticrt_cost_component;
    /**
     * Built once in the constructor and hidden, not disposed, when closed, so every Help click
     * shows the same frame again.
     */
    private JFrame _helpTextFrame = null;
    private JEditorPane _helpTextPane = null;

    /**
     * Baseline COLAN address from the last refresh, compared against the field text in
     * get_edt_changed_colan_ipaddr.
     */
    protected String _edt_colan_ipaddr = null;
    protected JTextField _colan_ipaddr_component = null;
    /**
     * When true while still in create mode, a failed apply still locks the shelf number and leaves
     * create mode.
     */
    public boolean _wasEntShelfOK = false;

    protected JComboBox provcurrentinfo_component = null;

    public OverGenDraw (CraftContainer craftContainer, SlatContainer slatContainer, Processor refreshAction) {
    	  
	      super(craftContainer,slatContainer, refreshAction);
	    
	     // The pane is built lazily and cached, so the second getHelpTextPane call at the
	     // content-pane add returns this same instance.
	     _helpTextPane = getHelpTextPane();
           // set up help frame
          	_helpTextFrame = new JFrame("Basic SLAT Help");
	   	    _helpTextFrame.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
	   	    Frame currentParentFrame = _craftContainer.getCurrentParentFrame();
	        _helpTextFrame.setLocationRelativeTo(currentParentFrame);
	        // This fixed screen position replaces the placement just computed relative to the
	        // parent frame.
	        _helpTextFrame.setLocation(400, 300);
	        _helpTextFrame.getContentPane().add(getHelpTextPane());
      

    }
    /**
     * Adds Apply, then Delete only when a delete action exists, then Help after glue, then the
     * refresh area; the final refresh loads current values into the fields.
     */
    public void refreshButtons() {
   	
    	_slatContainer.addButton(getApplyButton());
	if(_deleteAction != null)
        _slatContainer.addButton(getDeleteButton());
    	_slatContainer.addGlueAndButton(getHelpButton());
	_slatContainer.addRefreshArea(_refreshButtonArea);
	_slatContainer.clearInfoArea();
	refreshButtonClicked();

    }
    
    /**
     * Created on first call only; each click packs the shared help frame and shows it.
     */
    public JButton getHelpButton() {
    	if (_helpButton == null) {
    	    _helpButton = new JButton();
    	    _helpButton.setText("Help");
    	    _helpButton.setName("_helpButton");
    	    _helpButton.setBounds(15, 180, 110, 20);
    	    _helpButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    		    _helpTextFrame.pack();
    		    _helpTextFrame.setVisible(true);
    		}
    	    });
    	}
    	return _helpButton;
         }
    /**
     * Assembles an HTML bullet list once and renders it with the container's background and HTML
     * style; the TID and shelf-number rules it describes are the ones enforced by add_sid_toDialog
     * and validate_SHELF.
     */
    private JEditorPane getHelpTextPane(){
    	    
        	if(_helpTextPane == null){    	    
        	    StringBuffer tempStringBuffer = new StringBuffer();

        	     tempStringBuffer.append("<ul>").append ("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->")
              
                         .append("  <li>If an incorrect Software <b>Release</b> is running, perform a software upgrade using Site Manager<br>")
             .append("      or using debug port with the help of TL1 commands. After the NE is committed to the right<br>")
             .append("      software release, launch the SAT tool again.</li>")
             
             .append("  <li>To change the <b>TID (NE Name)</b>, enter 1 to 20 alphanumeric characters into the corresponding<br>")
             .append("      field. <b>TID</b> can include any combination of upper and lower case letters, numbers, or special<br>")
             .append("      characters. <b>TID</b> cannot include the following characters: backslash (\\), space, double-quote (\"),<br>")
             .append("      colon (:), semicolon (;), ampersand (&amp;), greater than (&gt;), less than (&lt;), or comma (,).</li> ")
             
             .append("  <li>Set <b>TID (NE Name)</b> is inhibited on the NE if there is more than one active user logged in on<br>")
             .append("      the network element.</li>")
             
             .append("  <li>Supported values for <b>Shelf Number</b> are between 1 and 254.</li>")
             
             .append("  <li><b>NE Mode</b> must and can only be changed if its value is UNKNOWN. Otherwise, NE Mode<br>")
             .append("is grayed out.</li>")
        
              .append("  <li>The Basic SAT tool will provision the shelf as TID consolidated by default.</li>")
              .append("  <li>Restart will occur if the <b>TID Consolidation Primary</b> parameter is changed after the shelf is<br>")
              .append("      commissioned.</li>")

              .append("  <li>When the OSC is available as a data communications channel between OME6500 nodes<br>")
              .append("      (either using the OME Photonics OSC or the CPL OSC), set <b>GCC0 Mode</b> to DISABLED or<br>")
              .append("      OSPF.</li>")
            .append("  <li><b>Provisioned Shelf Current </b>Provisioned shelf power limit (Amps).<br></li>")
            .append("\t <li><b>Auto Delete on LOS </b>Enables/Disables the auto-squelch feature (delete of channels with Ingress LOS alarm).<br></li>")
                         
        	    .append("</ul>").append("<br>");
        	    
        	 _helpTextPane = Utils.getInstructionPane(_slatContainer.getBackground(),_slatContainer.getHTMLStyle(),tempStringBuffer.toString());
            _helpTextPane.setEditable(false);
        	}
        	return _helpTextPane;
    	    }
    

    /* 
     * Draws the dialog and sets the default selections of the NE Mode and
     * TID Consolidation Primary fields.
     */
    public void assemble(JPanel ctlPanel, Container contentPanel, Color textColor, String style) {    	
        // super.assemble has to create the NE Mode and TID Consolidation Primary combo boxes
        // before these defaults can be set; starting at UNKNOWN keeps Apply disabled until the
        // user picks a mode.
        super.assemble(ctlPanel, contentPanel, textColor, style);
    	nemode_component.setSelectedItem("UNKNOWN");
    	Utils.setComboBox(primary_component.getComboBox(), "ENABLE", 2);
    }

    public void add_sid_toDialog() {
    	
    	// The TID field is limited to 20 characters, and the nine listed characters are set as
    	// disallowed, matching the help text.
    	sid_component = new JTextField("",20);
    	FilterDocument filterDoc = new FilterDocument();
	filterDoc.setMaxChars(20);
	char[] keys = {'\\', ' ', '\"', ':', ';', '&', '>', '<', ','};
	filterDoc.setSpecialChars(keys);
	filterDoc.setSpecialDisAllowed();
	sid_component.setDocument(filterDoc);
	
    	add_toDialog("TID (NE Name)",true, keyListener,sid_component);
    }

    public void add_provcurrentinfo_toDialog() {
    	// The choices come from the enumeration of RTRV_SYS response parameter index 21, so this
    	// index must match that response layout.
    	String[] provcurrentValues = 
    		new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[21]).enumerate).getComboBoxItems();
    	provcurrentinfo_component = new JComboBox(provcurrentValues);
    	add_toDialog("Provisioned Shelf Current(in Amps)",false, null,provcurrentinfo_component);
    }
    
    public String get_edt_colan_ipaddr(){
        String result = _colan_ipaddr_component.getText();
         return result;
    }

    public String get_edt_changed_colan_ipaddr(){
            String result =  _colan_ipaddr_component.getText();
        if (result != null){
            if ((result.equalsIgnoreCase(""))&&(_edt_colan_ipaddr == null)||((_edt_colan_ipaddr != null)&&(result.equals(_edt_colan_ipaddr)) )) {
                result = null;
            }
        }
        return result;
    }
    
    public String getTidc() {
    	return  _refreshAction.get_tidc();
    }
    
    // Initial values of fields have to be set there
    public void edt_post_RefreshAction() {		
    	// Each value is stored as the change-detection baseline before it is shown, with Utils.s
    	// applied to what the component displays.
    	_edt_SHELF = _refreshAction.get_SHELF();
        SHELF_component.setText(Utils.s(_refreshAction.get_SHELF()));
        // Outside create mode the shelf number identifies an existing shelf and cannot be edited.
        if(!_isCreateMode){
        	SHELF_component.setEnabled(false);
        	SHELF_component.setEditable(false);	
        }
        _edt_swIssue = _refreshAction.get_swIssue();	
        swIssue_component.setText(Utils.s(_refreshAction.get_swIssue()));
        swIssue_component.setEnabled(false);
        swIssue_component.setEditable(false);        
        _edt_siteid = _refreshAction.get_siteid();
        
        // a missing site ID is shown as 0
        if (_edt_siteid==null)
        {
        	// Storing "0" makes validate_siteid skip validation and makes an unchanged "0" report
        	// no change in isCheckValidityOK.
        	_edt_siteid="0";
        }
        
        siteid_component.setText(Utils.s(_edt_siteid));
        _edt_sid = _refreshAction.get_sid();	
	sid_component.setText(Utils.s(_refreshAction.get_sid()));
	_edt_nemode = _refreshAction.get_nemode();	
	Utils.setComboBox(nemode_component, _refreshAction.get_nemode(),4);

	_edt_gcc0mode = _refreshAction.get_gcc0mode();	
        Utils.setComboBox(gcc0mode_component.getComboBox(), _refreshAction.get_gcc0mode(),3);
        _edt_primary = _refreshAction.get_primary();
        Utils.setComboBox(primary_component.getComboBox(), _refreshAction.get_primary(),2); 
        _edt_ipaddr = _refreshAction.get_ipaddr();
        ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));
        _edt_netarea = _refreshAction.get_netarea();
	netarea_component.setText(Utils.s(_refreshAction.get_netarea()));
        _edt_provcurrentinfo = _refreshAction.get_provcurrentinfo();
	// A non-editable JComboBox ignores setSelectedItem for a value not in its list, so the box is
	// briefly made editable to show an empty selection for a missing current.
	if (_edt_provcurrentinfo == null) {
		provcurrentinfo_component.setEditable(true);
		provcurrentinfo_component.setSelectedItem("");
		provcurrentinfo_component.setEditable(false);
	} else {
		Utils.setComboBox(provcurrentinfo_component, _refreshAction.get_provcurrentinfo(),provcurrentinfo_component.getItemCount());
    }
	_edt_docautodellos = _refreshAction.get_docautodellos();
    Utils.setComboBox(docautodellos_component.getComboBox(), _refreshAction.get_docautodellos(),2);
        _edt_colan_ipaddr = _refreshAction.get_colan_ipaddr();
	_colan_ipaddr_component.setText(Utils.s(_refreshAction.get_colan_ipaddr()));
    _edt_netmask = _refreshAction.get_netmask();
    netmask_component.setText(Utils.s(_refreshAction.get_netmask()));
    _edt_nexthop = _refreshAction.get_nexthop();
    nexthop_component.setText(Utils.s(_refreshAction.get_nexthop()));
   
    // When editing an existing shelf whose NE Mode is already set, the mode is locked, the shelf
    // id becomes "SHELF-" plus the number, later steps are unblocked and comms config is
    // processed; the mode is saved to the step state either way.
    if (!_isCreateMode) {
    	
    	// The step state held by the container must be a StepCommonOmeOcp or this cast fails.
    	StepCommonOmeOcp stepCommon = (StepCommonOmeOcp) _slatContainer.getStepCommon();
    	if (!nemode_component.getSelectedItem().equals("UNKNOWN")) {
        	  nemode_component.setEnabled(false);
        	  _slatContainer.setShelfId("SHELF-" + SHELF_component.getText());
        	  _slatContainer.unblockSlatSteps();
        	  stepCommon.processCommsConfig();
    	}
    	
    	String neMode = nemode_component.getSelectedItem().toString();
    	stepCommon.saveNeMode(neMode);
    }
        
    }

    public String get_edt_nemode(){
        String result =  nemode_component.getSelectedItem().toString();
        return result;
    }
    
    /**
     * Same change rule as the COLAN address, applied to the selected NE Mode against its refreshed
     * baseline.
     */
    public String get_edt_changed_nemode(){
        String result =   nemode_component.getSelectedItem().toString();
    if (result != null){
        if ((result.equalsIgnoreCase(""))&&(_edt_nemode == null)||((_edt_nemode != null)&&(result.equals(_edt_nemode)) )) {
            result = null;
        }
    }
    return result;
    }
    
    public String get_edt_rtrv_ipstaticrt_cost(){
        String result = _rtrv_ipstaticrt_cost_component.getText();
         return result;
    }

    public String get_edt_changed_rtrv_ipstaticrt_cost(){
        String result =   _rtrv_ipstaticrt_cost_component.getText();
    if (result != null){
        if ((result.equals(_edt_rtrv_ipstaticrt_cost)) ) {
            result = null;
        }
    }
    return result;
    }
    /**
     * Read-only values taken straight from the refresh action; isCheckValidityOK uses both to
     * decide whether GCC0 Mode is forced.
     */
    public String get_edt_om5000_neId() {
        return _refreshAction.get_om5000_neId();
    }
    
    public String get_edt_om5000_primary_IP() {
        return _refreshAction.get_om5000_primary_IP();
    }
    
    public void add_nemode_toDialog() {
    	// NE Mode choices come from the enumeration of RTRV_SYS response parameter index 1.
    	Tl1EnumComboBox nemode_component_tl1 = 
    		new Tl1EnumComboBox(((EnumParam) RTRV_SYS.cmdResp.parms[1]).enumerate);
    	String[] neMode = nemode_component_tl1.getComboBoxItems();
    	nemode_component = new JComboBox(neMode);
        add_toDialog("NE Mode",true, neModeListener, nemode_component);
    }
    
    /**
     * Re-runs the whole validity check on each selection change, so Apply and GCC0 Mode follow the
     * chosen NE Mode.
     */
    ItemListener neModeListener = new ItemListener() { 
        public void itemStateChanged(ItemEvent ae) { 
        	isCheckValidityOK();
        } 
    };

    /**
     * The generic shelf check runs first, then the numeric range check runs only if it passes.
     * "255" or "0" gives the range message, and text that cannot be parsed gives the numeric
     * message; a missing component yields no error.
     */
    protected String validate_SHELF(){
	String toolTipText = null;
	if(SHELF_component == null)
	    return toolTipText;
	toolTipText = _slatContainer.validateComponent(
            SHELF_component, "Shelf Number", RTRV_SHELF.validateOutput_SHELF(SHELF_component.getText()), true);
	if(toolTipText == null){
	    int shelfNumber = 0;
	    try {
	    shelfNumber = (Integer.valueOf(SHELF_component.getText())).intValue();
	    } catch (NumberFormatException exc) {
		toolTipText = "Shelf Number must be a numeric vlaue";
		}
	    if((toolTipText == null) && ((shelfNumber < 1) || (shelfNumber > 254)))
		toolTipText = "Shelf Number value is not an integer between 1 and 254";
            }
	return toolTipText;
    }
	
    protected String validate_ipaddr(){
	if(ipaddr_component == null)
	    return null;
	return _slatContainer.validateComponent(
            ipaddr_component, "Shelf IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
    }
    
	/**
	 * A site ID of "0", which is what a missing ID is shown as, bypasses the inherited validation.
	 */
	protected String validate_siteid(){
		// a site ID of 0 is not validated
		String err = null;
		if(get_edt_siteid().equals("0"))
			return null;
		else
		{err = super.validate_siteid();}
		return err;
	}

    public boolean isShelfIpEnabled(){
        	
    	return ipaddr_component.isEnabled();
        }
    
    public String get_edt_eqptcurrent(){
        return _refreshAction.get_eqptcurrent();
    }
    
    public void add_colan_ipaddr_toDialog() {
        _colan_ipaddr_component = new JTextField("",20);
        add_toDialog("COLAN IP Address",false, keyListener, _colan_ipaddr_component);
    }
    
	/**
	 * Post-processes the applied values; the form is refreshed only when TID consolidation was not
	 * changed by the apply.
	 */
	public void applyButtonClicked_done() {
		edt_post_Action(null);
		if (!_applyAction.isTidcChanged()) {
			refreshButtonClicked();
		}
	}
    
    /**
     * If the shelf was entered before the failure, the shelf field is locked and create mode ends,
     * so the next apply works on the existing shelf. A set NE Mode stays locked, and the refresh
     * reloads what the NE now holds.
     */
    public void applyButtonClicked_failed(String applyOutput) {
        super.applyButtonClicked_failed(applyOutput);
        if (_isCreateMode && _wasEntShelfOK) {
            SHELF_component.setEnabled(false);
            SHELF_component.setEditable(false);
	    _isCreateMode = false;
        }
        if (!get_edt_nemode().equals("UNKNOWN"))
      	  nemode_component.setEnabled(false);
        
        refreshButtonClicked();
    }
    
    /**
     * Unlike the shelf IP check, this passes false as the last argument to validateComponent.
     */
    protected String validate_colan_ipaddr(){
    	if (_colan_ipaddr_component == null) {
    		return null;
    	}
    	return _slatContainer.validateComponent(_colan_ipaddr_component, "COLAN IP Address", 
    			ED_IP.validateInput_ipaddr(_colan_ipaddr_component.getText()), false);
    }
    
	public String getMincooling() {
		return _refreshAction.get_mincooling();
	}
    
    
    //Make sure getApplyButton is enabled only if values are valid.
   protected boolean isCheckValidityOK(){

	   boolean isValid = false;
	   getHelpButton().setEnabled(true);
	   String errorToolTipText = null;  
	   String compToolTipText = null;
	   // Netmask and next hop are enabled only when the COLAN address validates and is non-empty.
	   // An empty field validates but is caught by the check below.
	   if(((compToolTipText = validate_colan_ipaddr()) != null) && (errorToolTipText == null)) {
              errorToolTipText = compToolTipText;
              netmask_component.setEnabled(false);
              nexthop_component.setEnabled(false);
	   } else {
		   netmask_component.setEnabled(true);
		   nexthop_component.setEnabled(true);
	   }
	   if (_colan_ipaddr_component.getText().equals("")) {
		   netmask_component.setEnabled(false);
           nexthop_component.setEnabled(false);
	   }
           
    	   // The checks below run only when the inherited checks pass; otherwise Apply is left as
    	   // the superclass set it.
    	   isValid = super.isCheckValidityOK();          
              
	   // Each later error overwrites an earlier one, so the tooltip shows the last problem found:
	   // for example, a site ID error replaces the NE Mode error.
	   if(isValid){
		   
   			String neMode = get_edt_nemode();
   			if (neMode.equals("UNKNOWN")) {
   				errorToolTipText = "NE Mode value must be changed from UNKNOWN";
   			}
   			
   			
   			// Only a changed site ID is checked; changing it to "" or "0" is rejected, while
   			// keeping a baseline of "0" is allowed.
   			String siteId = get_edt_changed_siteid();
   			if (siteId != null){
   				String invalidSiteIdStr = null;
   				if (siteId.equals("")) 
   					invalidSiteIdStr = "an empty string";
   				if (siteId.equals("0"))
   					invalidSiteIdStr = "zero";
   				if (invalidSiteIdStr != null)
   					errorToolTipText = "Site ID cannot be changed to " + invalidSiteIdStr;
   			}
   			
   			
   			String om5000NeId = get_edt_om5000_neId();
   			String om5000IpAddr = get_edt_om5000_primary_IP();
   			try {
   			if ((Integer.parseInt(om5000NeId) != 0) 
   					&& (!om5000IpAddr.equals("0.0.0.0"))) {
   				if (!(om5000NeId.equals("")) 
   						|| !(om5000IpAddr.equals(""))) {
   					gcc0mode_component.setEnabled(false);
   					_edt_gcc0mode = "OSPF";
   					Utils.setComboBox(gcc0mode_component.getComboBox(), "OSPF",3);
   				}
   			} else {
   				gcc0mode_component.setEnabled(true);
   			}
   			} catch (NumberFormatException e) {}
   			// Apply is enabled only with no error, and its tooltip is cleared to null in that
   			// case.
   			isValid = errorToolTipText == null?true:false;
   			getApplyButton().setToolTipText( errorToolTipText ); 
   			getApplyButton().setEnabled( isValid );
	   }
    		
	   return isValid;
    }

}
