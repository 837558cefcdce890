/*
 * Extends a base provisioning panel with Telnet controls (max sessions, server state, idle
 * timeout) beside the SSH ones, plus a Confirm Completion button, with session limits sized by
 * shelf type. After a refresh, edt_post_RefreshAction stores each device value as an original and
 * fills the fields; the get_edt_changed_ getters compare field contents with those originals so
 * apply actions send only edits. isCheckValidityOK runs whenever either server combo changes. It
 * checks timeouts, cleared fields, server states and the SSH plus Telnet session total, then sets
 * the Apply button's enabled state and tooltip. The Confirm button fires whatever SlatAction was
 * handed to setConfirmAction.
 */
package craft.ome.ocp.app.slat.SSH.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_SSH;
import craft.base.fwk.tl1.cmds.ED_TELNET;
import craft.base.fwk.tl1.cmds.RTRV_TELNET;
import craft.base.fwk.util.DoubleFilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * This class is used for Overlapping SSH Provisioning Panel.
 */
public class OverGenDraw extends GenDraw 
{
    /**
     * Ceiling for the SSH and Telnet max-session values combined while both servers are enabled;
     * the constructor raises it from 21 to 31 on an HD shelf, and apply actions read it directly.
     */
    public int MAX_SYSTEM_SESSIONS = 21;
    /**
     * Upper bound given to each single session field's filter document: 18, or 28 on an HD shelf.
     */
    public int  MAX_SSHTELNET_SESSIONS = 18;
    private StepCommonOmeOcp _slatComms = null;
    
    /**
     * Telnet max-sessions value last read from the device; null until a refresh, and the baseline
     * for change detection.
     */
    protected String _edt_maxtelnetsessions = null;
    protected JTextField maxtelnetsessions_component = null;
    
    /**
     * Telnet server state from the last refresh, compared in its TL1 form by
     * get_edt_changed_telnetserver.
     */
    protected String _edt_telnetserver = null;
    protected Tl1EnumComboBox telnetserver_component = null;
    
    /**
     * Telnet idle timeout from the last refresh, the baseline for
     * get_edt_changed_telnetidletimeout.
     */
    protected String _edt_telnetidletimeout = null;   
    protected JTextField telnetidletimeout_component = null;
    
    protected JButton   _confirmButton;
    /**
     * Set through setConfirmAction; confirmButtonClicked fires it directly, so it must be set
     * before the button can be clicked.
     */
    protected SlatAction            _confirmAction;      
    
    private boolean isHD_Shelf = false;
    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
    {
        super(craftContainer, slatContainer, processor);
        _slatComms = (StepCommonOmeOcp)_slatContainer.getStepCommon();
        // The shelf type is read once over the container's TL1 session; on an HD shelf the limits
        // become 31 in total and 28 per service.
        isHD_Shelf = _slatComms.isHDShelf(craftContainer.getTL1Session());
        if(isHD_Shelf)
        {
           MAX_SYSTEM_SESSIONS = 31;
           MAX_SSHTELNET_SESSIONS = 28; 
        }
    }
   
    /**
     * The Confirm button is added after the base buttons, and the same lazily built instance is
     * reused on every refresh.
     */
    public void refreshButtons()
    {
    	super.refreshButtons();
    	_slatContainer.addButton(getConfirmButton());
    }
    
    // Lazily creates the Confirm Completion button
    public JButton getConfirmButton()
    {
    	if(_confirmButton == null)
    	{
    		_confirmButton = new JButton();
    		_confirmButton.setText("Confirm Completion");
    		_confirmButton.setName("_confirmButton");
    		_confirmButton.setBounds(15, 180, 110, 20);
    		_confirmButton.addActionListener(new ActionListener() 
    		{
    			public void actionPerformed(ActionEvent e) 
    			{
    				confirmButtonClicked();
    			}
    		});    		
    	}
    	return _confirmButton;
    }
       
    public void confirmButtonClicked()
    {	
    	// The base edt_pre_Action runs first with the confirmation text, and only then is the
    	// confirm action fired.
    	edt_pre_Action("Confirming the 'SSH/TELNET and HTTP/HTTPS Server Provisioning' Data");
    	_confirmAction.fire();
    }
  
    public void setConfirmAction(SlatAction confimAction)
    {
        _confirmAction = confimAction;
    }
    
    
    /**
     * The DoubleFilterDocument is given a range of 1 to MAX_SSHTELNET_SESSIONS, for example 1 to
     * 18 on a standard shelf; keyListener comes from the base panel.
     */
    public void add_maxtelnetsessions_toDialog()
    {
        maxtelnetsessions_component = new JTextField("", 20);
    	DoubleFilterDocument doc = new DoubleFilterDocument();
    	doc.setMinValue(1);
    	doc.setMaxValue(MAX_SSHTELNET_SESSIONS);
    	maxtelnetsessions_component.setDocument(doc);
        add_toDialog("Maximum Telnet Active Sessions", false, keyListener, maxtelnetsessions_component);
    }  
    
    
    /**
     * The document the base put on the SSH field is replaced so both session fields use the same 1
     * to MAX_SSHTELNET_SESSIONS range.
     */
    public void add_maxsessions_toDialog()
    {
    	super.add_maxsessions_toDialog();
    	DoubleFilterDocument doc = new DoubleFilterDocument();
    	doc.setMinValue(1);
    	doc.setMaxValue(MAX_SSHTELNET_SESSIONS);
    	maxsessions_component.setDocument(doc);
    }
    
    public void add_server_toDialog()
    {
    	super.add_server_toDialog();
    	// Changing the SSH server state now reruns the full validation through serveritemListener.
    	server_component.getComboBox().addItemListener(serveritemListener);
    }
    
    public void add_telnetserver_toDialog()
    {
        // Choices come from the enumeration of the RTRV_TELNET response parameter at index 3, and
        // the combo shares serveritemListener with the SSH combo.
        telnetserver_component = new Tl1EnumComboBox(((EnumParam)(RTRV_TELNET.cmdResp.parms[3])).enumerate);
        add_toDialog("Telnet Server Active State", false, serveritemListener, telnetserver_component.getComboBox());
    }  
    
    
    public void add_telnetidletimeout_toDialog()
    {
        telnetidletimeout_component = new JTextField("", 20);
        add_toDialog("Telnet Idle Timeout (minutes)", false, keyListener, telnetidletimeout_component);
    }     
    
    
    public String get_edt_maxtelnetsessions()
    {
        String result = (maxtelnetsessions_component.getText());

        return(result);
    }
    
        
    
    /**
     * Returns null when the field is unchanged: empty text with no original, or text equal to the
     * original. Otherwise it returns the text. Example: original "10" and text "10" give null,
     * text "" gives "" (a cleared field), and with no original, text "5" gives "5".
     */
    public String get_edt_changed_maxtelnetsessions()
    {
        String result = maxtelnetsessions_component.getText();

        if (!(result == null))
        {
            if ( ((result.equalsIgnoreCase("")) && (_edt_maxtelnetsessions == null)) ||
                 (!(_edt_maxtelnetsessions == null) && result.equals(_edt_maxtelnetsessions)) )
                result = null;
        }

        return(result);
    }
    
   
    public String get_edt_telnetserver()
    {
        String result = telnetserver_component.getSelectedItemAsTl1();

        return(result);
    }
    

    /**
     * Same change rule as the max-sessions getter, applied to the selected item's TL1 form.
     */
    public String get_edt_changed_telnetserver()
    {
        String result = telnetserver_component.getSelectedItemAsTl1();

        if (!(result == null))
        {
            if ( ((result.equalsIgnoreCase("")) && (_edt_telnetserver == null)) ||
                 (!(_edt_telnetserver == null) && result.equals(_edt_telnetserver)) )
                result = null;
        }

        return(result);
    }
    
    
    
    public String get_edt_telnetidletimeout()
    {
        String result = (telnetidletimeout_component.getText());

        return(result);
    }

    /**
     * Same change rule; a "" result means a timeout that had a device value was cleared.
     */
    public String get_edt_changed_telnetidletimeout()
    {
        String result = telnetidletimeout_component.getText();

        if (!(result == null))
        {
            if ( ((result.equalsIgnoreCase("")) && (_edt_telnetidletimeout == null)) ||
                 (!(_edt_telnetidletimeout == null) && result.equals(_edt_telnetidletimeout)) )
                result = null;
        }

        return(result);
    }

    /**
     * The originals returned here let OverApplyAction choose the order of the SSH and Telnet
     * edits.
     */
    public String get_original_maxsessions()
    {
    	return _edt_maxsessions;
    }
    
    public String get_original_telnetmaxsessions()
    {
    	return _edt_maxtelnetsessions;
    }
    
    
    
    /**
     * Sets attributes edt_'s to original values having come from UC.
     */
    protected void edt_post_RefreshAction()
    {
        // The base refresh runs first so the SSH and HTTP originals are loaded alongside the
        // Telnet ones below.
        super.edt_post_RefreshAction();

        _edt_maxtelnetsessions = _refreshAction.get_maxtelnetsessions();
        maxtelnetsessions_component.setText(Utils.s(_refreshAction.get_maxtelnetsessions()));

        _edt_telnetidletimeout = _refreshAction.get_telnetidletimeout();
        telnetidletimeout_component.setText(Utils.s(_refreshAction.get_telnetidletimeout()));
        
        _edt_telnetserver = _refreshAction.get_telnetserver();
        Utils.setComboBox(telnetserver_component.getComboBox(), _refreshAction.get_telnetserver(), 2);

    }
    
    protected String validate_telnetidletimeout()
    {
        // Reports no error while the field has not been built; otherwise it returns the message
        // from validateComponent, or null when the text passes ED_TELNET's idle-timeout check.
        if(telnetidletimeout_component == null)
        	return null;
        else
        	return _slatContainer.validateComponent(telnetidletimeout_component, "TELNET session idle timeout", ED_TELNET.validateInput_idletimeout(telnetidletimeout_component.getText()), false);
    }
    
	/**
	 * Shared by both server combos, so any selection change revalidates the whole panel and
	 * updates the Apply button.
	 */
	ItemListener serveritemListener = new ItemListener() {
		public void itemStateChanged(ItemEvent itemEvent) 
		{
			isCheckValidityOK();
		}
	};
	
	
    /**
     * This method confirms the validity of entered data.
     * returns boolean.
     */    
  	protected boolean isCheckValidityOK() 
  	{
  		// The two timeout checks keep only the first message, but every later failing check
  		// overwrites it, so the last failure's text is shown.
  		String errorToolTipText = null;
  		String compToolTipText = null;
  		
  		// The displayed combo text, not the TL1 form, is compared below with "DISABLED" and
  		// "ENABLED", ignoring case.
  		String telnetState =  telnetserver_component.getComboBox().getSelectedItem().toString();
  		String sshState = server_component.getComboBox().getSelectedItem().toString();
  		boolean isValid = true;
  		
  		if ((compToolTipText = validate_idletimeout()) != null && errorToolTipText == null) 
  		{
  			errorToolTipText = compToolTipText;
  			isValid = false;
  		}
  		
  		if ((compToolTipText = validate_telnetidletimeout()) != null && errorToolTipText == null)
  		{
  			errorToolTipText = compToolTipText;
  			isValid = false;
  		}
  		String idleTimeout_changed = get_edt_changed_idletimeout();
  		String telnetidleTimeout_changed = get_edt_changed_telnetidletimeout();
  		
  		 // A changed value of "" means a field holding a device value was cleared; the validator's
  		 // message for that blank text becomes the tooltip.
  		 if(idleTimeout_changed != null && idleTimeout_changed.length() == 0)
         {
             errorToolTipText = ED_SSH.validateInput_idletimeout(idletimeout_component.getText());
             isValid = false; 
         }
  		 
  		 if(telnetidleTimeout_changed != null && telnetidleTimeout_changed.length() == 0)
         {
             errorToolTipText = ED_TELNET.validateInput_idletimeout(telnetidletimeout_component.getText());
             isValid = false; 
         }
  		 
  		 if(get_edt_changed_maxtelnetsessions() != null && get_edt_changed_maxtelnetsessions().length() == 0)
         {
             errorToolTipText = ED_TELNET.validateInput_maxsessions(get_edt_changed_maxtelnetsessions());
             isValid = false;
         }
  		 
  		 if(get_edt_changed_maxsessions() != null && get_edt_changed_maxsessions().length() == 0)
         {
             errorToolTipText = ED_SSH.validateInput_maxsessions(get_edt_changed_maxsessions());
             isValid = false; 
         }
  		// At least one of the two servers must stay enabled.
  		if(telnetState.equalsIgnoreCase("DISABLED") && sshState.equalsIgnoreCase("DISABLED"))
  		{
  			errorToolTipText = "Both SSH and Telnet Servers can't be disabled at same time";
  	        isValid = false;
  		}
      	/**
      	 * The total of SSH and Telnet sessions must be at least 1, and must not
      	 * exceed MAX_SYSTEM_SESSIONS while both SSH and Telnet servers are enabled.
      	 */
      	if(isValid && maxsessions_component.getText().length() > 0 && maxtelnetsessions_component.getText().length() > 0){
      		int maxSSHSessions = 0;
      		int maxTelnetSessions = 0;
      		int totalSessions = 0;
      		try
      		{
      			maxSSHSessions = Integer.parseInt(maxsessions_component.getText());
      			maxTelnetSessions = Integer.parseInt(maxtelnetsessions_component.getText());
      			totalSessions = maxSSHSessions + maxTelnetSessions;
      		}
      		catch(NumberFormatException nfe){}
      		
      		// && binds tighter than ||, so a total under 1 fails in any server state, while the
      		// upper limit applies only when both servers are ENABLED. Example on a standard shelf:
      		// 15 + 10 = 25 > 21 fails with both enabled but passes with Telnet disabled.
      		if(totalSessions < 1 || totalSessions > MAX_SYSTEM_SESSIONS && telnetState.equalsIgnoreCase("ENABLED") && sshState.equalsIgnoreCase("ENABLED") ){
      			errorToolTipText = "Total Number of sessions cannot exceed "+MAX_SYSTEM_SESSIONS;
      			isValid = false;
      		}
      	}
  		// Both HTTP and HTTPS changed to OFF only sets a warning tooltip; isValid is untouched, so
  		// Apply stays enabled.
  		if(get_edt_changed_https() != null && get_edt_changed_https().equals("OFF") && get_edt_changed_http() != null && get_edt_changed_http().equals("OFF") )
  		{
  			errorToolTipText = "SAT being launched through browser requires HTTP to work properly";
  		}
  		// A null tooltip here clears any earlier message once every check passes.
  		getApplyButton().setToolTipText(errorToolTipText);
  		getApplyButton().setEnabled(isValid);
  		return isValid;
  	}
  	
  	public int getSSHSessionNumber()
  	{
  		// Integer.parseInt throws NumberFormatException for blank or non-numeric field text.
  		return Integer.parseInt(maxsessions_component.getText());
  	}
  	
  	public int getTelnetSessionNumber()
  	{
  		return Integer.parseInt(maxtelnetsessions_component.getText());
  	}
}
