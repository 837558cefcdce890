/*
 * Dialog for deleting a colan table entry. assembleDialog adds a disabled aid field, a carrier
 * combo box and text fields for next hop, IP address, circuit and subnet mask. Each key release in
 * those four text fields reruns isCheckValidityOK, which enables OK only when every validator
 * returns null. getData copies the aid of the first selected table row from the drawer. OK fires
 * the paired delete action, and the public okButtonClicked_failed and okButtonClicked_done
 * callbacks handle the outcome.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class ColantableDltDialog
extends GenericDialog 
{
	protected OverGenDraw _drawer;
	private OverColantableDltAction overColantableDltAction;	
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";
	
    public ColantableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer)
    {
        super(craftContainer, slatContainer, "Delete ");

        _drawer = drawer;
        _slatContainer = slatContainer;
    }
    
    /**
     * Must run before OK can be clicked, because okButton_clicked fires overColantableDltAction;
     * it also registers the action with the base dialog.
     */
    public void setAction (OverColantableDltAction action)
    {
        super.setSlatAction(action);
        overColantableDltAction= action;

    }

    /**
     * Shared by the next hop, IP address, circuit and subnet mask fields; the aid and carrier
     * fields get no listener.
     */
    KeyListener keyListener= new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent e) {

            isCheckValidityOK();
        }
    };
	
	/**
	 * Each validate_ method returns null when its field was never built, so isCheckValidityOK
	 * treats it as valid. Otherwise it returns what validateComponent yields for the field, its
	 * label and the DLT_IPSTATICRT check of its text. The last argument matches the mandatory flag
	 * given to add_toDialog: true only for IP address and subnet mask.
	 */
	protected String validate_nexthop()
	{
		if (nexthop_component == null)
			return null;
		return _slatContainer.validateComponent (nexthop_component, "Next Hop", DLT_IPSTATICRT.validateInput_nexthop(nexthop_component.getText()), false);
	}

	  protected String validate_ipaddr()
	    {
	        if (ipaddr_component == null)
	            return null;
	        return _slatContainer.validateComponent (ipaddr_component, "IP Address", DLT_IPSTATICRT.validateInput_ipaddr(ipaddr_component.getText()), true);
	    }

	  protected String validate_circuit()
	    {
	        if (circuit_component == null)
	            return null;
	        return _slatContainer.validateComponent (circuit_component, " Circuit ", DLT_IPSTATICRT.validateInput_circuit(circuit_component.getText()), false);
	    }
	  

	  protected String validate_netmask()
	    {
	        if (netmask_component == null)
	            return null;
	        return _slatContainer.validateComponent (netmask_component, "Subnet Mask", DLT_IPSTATICRT.validateInput_netmask(netmask_component.getText()), true);
	    }
	  

    // Runs all validations; the first error becomes the OK button's tooltip.
    protected boolean isCheckValidityOK ()
    {
        String errorToolTipText= null;
        String compToolTipText= null;
	    
	   	// Every validator runs even after an error, but errorToolTipText keeps only the first one,
	   	// in the order next hop, IP address, circuit, subnet mask. For example, a bad next hop and
	   	// a bad subnet mask show only the next hop message.
	   	if ((compToolTipText= validate_nexthop())!= null  &&  errorToolTipText == null) errorToolTipText= compToolTipText;
	   	if ((compToolTipText= validate_ipaddr())!= null  &&  errorToolTipText == null) errorToolTipText= compToolTipText;
	   	
	   	if ((compToolTipText= validate_circuit())!= null  &&  errorToolTipText == null) errorToolTipText= compToolTipText;
	   	if ((compToolTipText= validate_netmask())!= null  &&  errorToolTipText == null) errorToolTipText= compToolTipText;
	   	

        
        // When there is no error the tooltip is set to null, which clears any earlier message.
        boolean isValid= errorToolTipText == null;
        _okButton.setToolTipText(errorToolTipText);
        _okButton.setEnabled(isValid);
        
        return isValid;
    }
    
	/**
	 * Each get_changed_ method compares against the matching _edt_ value; each component stays
	 * null until its add_ method runs.
	 */
	String _edt_aid = null;
	JTextField _aid_component = null;
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_nexthop = null;
	JTextField nexthop_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_circuit = null;
	JTextField circuit_component = null;
	String _edt_netmask = null;
	JTextField netmask_component = null;

    /**
     * Unlike the other getters this has no null check, so add_aid_toDialog must have run first.
     */
    public String get_aid_String ()
    {
        String result= _aid_component.getText();
        return  result;
    }
    
    public String get_carrier()
    {
        String result= null;
        if (carrier_component != null)
            result= carrier_component.getSelectedItemAsTl1();
        return result;
    }
    /**
     * Returns the selection only when it differs from _edt_carrier, and null when there is no
     * combo box or the value is unchanged.
     */
    public String get_changed_carrier()
    {
        String result= null;
        if (carrier_component != null)
            result= carrier_component.getSelectedItemAsTl1();
        if (result != null) // user entered carrier
        {
            if (result.equals(_edt_carrier))
                result= null;       // this field has not changed
        }
        return result;
    }
	
	public String get_nexthop()
	{
		String result= null;
		if (nexthop_component != null)
			result= nexthop_component.getText();
		return result;
	}
	/**
	 * Same rule as get_changed_carrier, applied to the next hop text.
	 */
	public String get_changed_nexthop()
	{
		String result= null;
		if (nexthop_component != null)
			result= nexthop_component.getText();
		if (result != null) // user entered next hop
		{
			if (result.equals(_edt_nexthop))
				result= null;       // this field has not changed
		}
		return result;
	}
	
	public String get_ipaddr()
	{
		String result= null;
		if (ipaddr_component != null)
			result= ipaddr_component.getText();
		return result;
	}
	/**
	 * Same comparison, against _edt_ipaddr.
	 */
	public String get_changed_ipaddr()
	{
		String result= null;
		if (ipaddr_component != null)
			result= ipaddr_component.getText();
		if (result != null) // user entered IP address
		{
			if (result.equals(_edt_ipaddr))
				result= null;       // this field has not changed
		}
		return result;
	}
	
	
	public String get_circuit()
	{
		String result= null;
		if (circuit_component != null)
			result= circuit_component.getText();
		return result;
	}
	/**
	 * Same comparison, against _edt_circuit.
	 */
	public String get_changed_circuit()
	{
		String result= null;
		if (circuit_component != null)
			result= circuit_component.getText();
		if (result != null) // user entered circuit
		{
			if (result.equals(_edt_circuit))
				result= null;       // this field has not changed
		}
		return result;
	}
	

	public String get_netmask()
	{
		String result= null;
		if (netmask_component != null)
			result= netmask_component.getText();
		return result;
	}
	/**
	 * Same comparison, against _edt_netmask.
	 */
	public String get_changed_netmask()
	{
		String result= null;
		if (netmask_component != null)
			result= netmask_component.getText();
		if (result != null) // user entered subnet mask
		{
			if (result.equals(_edt_netmask))
				result= null;       // this field has not changed
		}
		return result;
	}

    
    public void add_aid_toDialog()
    {
        // Disabled because getData fills this field from the table selection rather than from
        // typing.
        _aid_component= new JTextField("",20);
        add_toDialog("Aid",true, null, _aid_component);
        _aid_component.setEnabled(false);
    }


    public void add_carrier_toDialog()
    {
        // The choices come from the enumeration of the parameter at index 4 of the DLT_IPSTATICRT
        // input definition.
        carrier_component= new Tl1EnumComboBox(((EnumParam) DLT_IPSTATICRT.cmdInput.parms[4]).enumerate);
        add_toDialog("carrier", false, null, carrier_component.getComboBox());
    }
    
	
	public void add_nexthop_toDialog()
	{
		nexthop_component= new JTextField("",20);
		add_toDialog("Next Hop",false, keyListener, nexthop_component);
	}
	
	public void add_ipaddr_toDialog()
	{
		ipaddr_component= new JTextField("",20);
		add_toDialog("IP Address",true, keyListener, ipaddr_component);
	}
	
	public void add_circuit_toDialog()
	{
		circuit_component= new JTextField("",20);
		add_toDialog(" Circuit ",false, keyListener, circuit_component);
	}
	

	public void add_netmask_toDialog()
	{
		netmask_component= new JTextField("",20);
		add_toDialog("Subnet Mask",true, keyListener, netmask_component);
	}
    
	/**
	 * genericInit runs first, and the order of the add_ calls sets the field order. The default
	 * inner panel is added to _innerPanels only after every field, just before assembleMainPanel.
	 * The final validity check sets the initial state of the OK button.
	 */
	public void assembleDialog()
    {
        genericInit();
        
        add_aid_toDialog();
        add_carrier_toDialog();
        add_nexthop_toDialog();
        add_ipaddr_toDialog();

        add_circuit_toDialog();
        add_netmask_toDialog();
        
        
        _innerPanels.add(_defaultInnerPanel);

		
        assembleMainPanel();
        
        isCheckValidityOK();
	}
    
    public JPanel getMainPanel()
    {
        return _mainPanel;
    }
	
	@Override
	protected void okButton_clicked()
	{
		// The pre-action hook runs before the action fires.
		edt_pre_Action();
		overColantableDltAction.fire();
	}
    
    /**
     * Rechecking after the failure hook sets the OK button and its tooltip again from the field
     * values.
     */
    public void okButtonClicked_failed()
    {
        edt_post_failed_Action();
        isCheckValidityOK();
    }    
    
    public void okButtonClicked_done()
    {
        // After the success hook, the drawer's refresh handler is called.
        edt_post_successful_Action();
        _drawer.refreshButtonClicked ();
    }
	
    /**
     * Fills the aid field from the first selected row of the table.
     */
    public void getData()
    {
        // An empty selection is treated like null, so rowIndex becomes -1 and the aid field is
        // left unchanged. Otherwise only the first selected index is used; for example, a
        // selection of [3, 5] takes row 3.
        ElementList elementList= _drawer.colanTable_elemList;
        ArrayList<Integer> selectedRowIndecies= elementList.getSelectedRowIndicies();
        if (selectedRowIndecies != null  &&  selectedRowIndecies.size() < 1)
        	selectedRowIndecies= null;
        
        int rowIndex= (selectedRowIndecies == null) ? -1 : selectedRowIndecies.get(0);    
        
        if (rowIndex >= 0)
            _aid_component.setText(_drawer.get_aid_From_colanTable_at_index(rowIndex));
        
        isCheckValidityOK();        // checks to see if mandatory data is entered

    }



}
