/*
 * Builds the dialog that deletes a COLAN table row. It has a read-only AID field, subnet mask,
 * next hop, circuit, network area and IP address text fields, and carrier and primary area combo
 * boxes. getData copies the AID of the first selected table row. Each key release in a text field
 * revalidates the form and enables or disables OK. OK fires the delete action, which reports back
 * through okButtonClicked_failed or okButtonClicked_done; on success the drawer refreshes the
 * table. The get_changed_ accessors report a value only when it differs from its _edt_ baseline.
 */
package craft.ome.ocp.app.slat.colan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.colan.proc.OverColantableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class ColantableDltDialog extends GenericDialog {
	
	protected OverGenDraw _drawer;
	private OverColantableDltAction	 overColantableDltAction;
	private SlatContainer _slatContainer = null;
	
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public ColantableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		// "Delete " is passed to GenericDialog as the dialog title.
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;			
	}
	
	public void setAction(OverColantableDltAction action) {
		// The action is registered with the base class and also kept here with its concrete type,
		// so okButton_clicked can call fire on it.
		super.setSlatAction(action);
		overColantableDltAction = action;
	}
	

	/**
	 * This listener is attached only to the five editable text fields; the AID field and the combo
	 * boxes do not get it. Each key release reruns validation so the OK button tracks the current
	 * input.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
		   isCheckValidityOK();
		}
	};		
	
/**
 * A validate_ method returns null when its field was never added, so a missing field never blocks
 * OK. Otherwise it returns the slat container's verdict on the command's static validator result.
 * The last argument matches the mandatory flag the field was added with: true for subnet mask and
 * IP address, false for the others.
 */
protected String validate_netmask()
	{
		if(netmask_component==null)
		   	return null;
		else
			return _slatContainer.validateComponent(netmask_component,"Subnet Mask",DLT_IPSTATICRT.validateInput_netmask(netmask_component.getText()) ,true);
	}
protected String validate_nexthop()
	{
		if(nexthop_component==null)
		   	return null;
		else
			return _slatContainer.validateComponent(nexthop_component,"Next Hop",DLT_IPSTATICRT.validateInput_nexthop(nexthop_component.getText()) ,false);
	}
protected String validate_circuit()
	{
		if(circuit_component==null)
		   	return null;
		else
			return _slatContainer.validateComponent(circuit_component," Circuit ",DLT_IPSTATICRT.validateInput_circuit(circuit_component.getText()) ,false);
	}
/**
 * Unlike the other fields, the network area is checked with the DLT_OSPF_CIRCUIT validator rather
 * than the DLT_IPSTATICRT one.
 */
protected String validate_netarea()
	{
		if(netarea_component==null)
		   	return null;
		else
			return _slatContainer.validateComponent(netarea_component,"Network Area",DLT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()) ,false);
	}
protected String validate_ipaddr()
	{
		if(ipaddr_component==null)
		   	return null;
		else
			return _slatContainer.validateComponent(ipaddr_component,"IP Address",DLT_IPSTATICRT.validateInput_ipaddr(ipaddr_component.getText()) ,true);
	}
	
	/**
	 * Validates the entered values and enables the OK button accordingly.
	 * @return true if all entered values are valid
	 */
	protected boolean isCheckValidityOK() {

	String errorToolTipText = null;
        String compToolTipText = null;

// Every validator runs, because the call is the left operand, but only the first non-null message
// is kept. For example, if next hop returns message A and circuit returns message B, the tooltip
// shows A.
if( (compToolTipText = validate_netmask())!=null  && errorToolTipText==null) errorToolTipText = compToolTipText;
if( (compToolTipText = validate_nexthop())!=null  && errorToolTipText==null) errorToolTipText = compToolTipText;
if( (compToolTipText = validate_circuit())!=null  && errorToolTipText==null) errorToolTipText = compToolTipText;
if( (compToolTipText = validate_netarea())!=null  && errorToolTipText==null) errorToolTipText = compToolTipText;
if( (compToolTipText = validate_ipaddr())!=null  && errorToolTipText==null) errorToolTipText = compToolTipText;

		
	
		boolean isValid = errorToolTipText == null;
		
		// On success the tooltip is set to null, which clears it. OK stays enabled only while
		// every field passes.
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);

		return isValid;
	}

	/**
	 * Each field has a component and an _edt_ baseline. Components stay null until their add_
	 * method runs. The get_changed_ accessors compare against the baselines.
	 */
	String _edt_aid = null;
	JTextField _aid_component = null;
	String _edt_netmask = null;
	JTextField netmask_component = null;
	String _edt_nexthop = null;
	JTextField nexthop_component = null;
	String _edt_circuit = null;
	JTextField circuit_component = null;
	String _edt_netarea = null;
	JTextField netarea_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_primaryarea = null;
	Tl1EnumComboBox primaryarea_component = null;

	// ******************************************************************************************
	// Begin Accessor Methods
	// ******************************************************************************************

	public String get_aid_String()
	{
		String result = null;
                // Unlike the other accessors this one has no null check, so assembleDialog must
                // have created the AID field first.
                result = _aid_component.getText();
		return result;
	}

	public String get_netmask()
	{
		String result = null;
                if (netmask_component!=null)
				result = netmask_component.getText();
		return result;
	}
	
	/**
	 * Returns null when the field is absent or its text equals the baseline. For example, with
	 * baseline "A", text "A" gives null and text "B" gives "B". A null baseline never equals the
	 * text, so the text is returned unchanged.
	 */
	public String get_changed_netmask()
	{
		String result = null;
                if (netmask_component!=null)
				result = netmask_component.getText();
		if (result!=null)
			if (result.equals(_edt_netmask))
 				result = null;
		return result;
	}
	
	public String get_nexthop()
	{
		String result = null;
                if (nexthop_component!=null)
				result = nexthop_component.getText();
		return result;
	}
	
	public String get_changed_nexthop()
	{
		String result = null;
                if (nexthop_component!=null)
				result = nexthop_component.getText();
		if (result!=null)
			if (result.equals(_edt_nexthop))
 				result = null;
		return result;
	}
	
	public String get_circuit()
	{
		String result = null;
                if (circuit_component!=null)
				result = circuit_component.getText();
		return result;
	}
	
	public String get_changed_circuit()
	{
		String result = null;
                if (circuit_component!=null)
				result = circuit_component.getText();
		if (result!=null)
			if (result.equals(_edt_circuit))
 				result = null;
		return result;
	}
	
	public String get_netarea()
	{
		String result = null;
                if (netarea_component!=null)
				result = netarea_component.getText();
		return result;
	}
	
	public String get_changed_netarea()
	{
		String result = null;
                if (netarea_component!=null)
				result = netarea_component.getText();
		if (result!=null)
			if (result.equals(_edt_netarea))
 				result = null;
		return result;
	}
	
	public String get_ipaddr()
	{
		String result = null;
                if (ipaddr_component!=null)
				result = ipaddr_component.getText();
		return result;
	}
	
	public String get_changed_ipaddr()
	{
		String result = null;
                if (ipaddr_component!=null)
				result = ipaddr_component.getText();
		if (result!=null)
			if (result.equals(_edt_ipaddr))
 				result = null;
		return result;
	}
	
	public String get_carrier()
	{
		String result = null;
                // Returns the combo box selection in its TL1 form, not its display text.
                if (carrier_component!=null)
				result = carrier_component.getSelectedItemAsTl1();
		return result;
	}
	
	public String get_changed_carrier()
	{
		String result = null;
                if (carrier_component!=null)
				result = carrier_component.getSelectedItemAsTl1();
		if (result!=null)
			if (result.equals(_edt_carrier))
 				result = null;
		return result;
	}
	
	public String get_primaryarea()
	{
		String result = null;
                if (primaryarea_component!=null)
				result = primaryarea_component.getSelectedItemAsTl1();
		return result;
	}
	
	public String get_changed_primaryarea()
	{
		String result = null;
                if (primaryarea_component!=null)
				result = primaryarea_component.getSelectedItemAsTl1();
		if (result!=null)
			if (result.equals(_edt_primaryarea))
 				result = null;
		return result;
	}
	

	// ******************************************************************************************
	// Begin Dialog Component methods
	// ******************************************************************************************	
public void add_aid_toDialog()
	{
   	_aid_component = new JTextField("",20);
		add_toDialog("Aid",true,null,_aid_component);
    		// The AID is disabled so it cannot be typed. getData fills it from the table selection
    		// instead, and no key listener is attached.
    		_aid_component.setEnabled(false);
    		
	}
public void add_netmask_toDialog()
	{
   	netmask_component = new JTextField("",20);
		add_toDialog("Subnet Mask",true,keyListener,netmask_component);
    		
	}
public void add_nexthop_toDialog()
	{
   	nexthop_component = new JTextField("",20);
		add_toDialog("Next Hop",false,keyListener,nexthop_component);
    		
	}
public void add_circuit_toDialog()
	{
   	circuit_component = new JTextField("",20);
		add_toDialog(" Circuit ",false,keyListener,circuit_component);
    		
	}
public void add_netarea_toDialog()
	{
   	netarea_component = new JTextField("",20);
		add_toDialog("Network Area",false,keyListener,netarea_component);
    		
	}
public void add_ipaddr_toDialog()
	{
   	ipaddr_component = new JTextField("",20);
		add_toDialog("IP Address",true,keyListener,ipaddr_component);
    		
	}
public void add_carrier_toDialog()
	{
        	// The choices come from the DLT_IPSTATICRT input parameter at that position. The cast
        	// throws ClassCastException if that parameter is not an EnumParam.
        	carrier_component = new Tl1EnumComboBox(((EnumParam)DLT_IPSTATICRT.cmdInput.parms[4]).enumerate);
       	add_toDialog("carrier",false,null,carrier_component.getComboBox());
    		
	}
public void add_primaryarea_toDialog()
	{
        	// Same as carrier, but the choices are taken from the DLT_OSPF_CIRCUIT command's
        	// parameter list.
        	primaryarea_component = new Tl1EnumComboBox(((EnumParam)DLT_OSPF_CIRCUIT.cmdInput.parms[2]).enumerate);
       	add_toDialog("PRIMARYAREA",false,null,primaryarea_component.getComboBox());
    		
	}

    public void assembleDialog()
	{
		// genericInit must run before any field is added. The order of the add_ calls sets the
		// order of fields on the form.
		genericInit();
	add_aid_toDialog();
	add_netmask_toDialog();
	add_nexthop_toDialog();
	add_circuit_toDialog();
	add_netarea_toDialog();
	add_ipaddr_toDialog();
	add_carrier_toDialog();
	add_primaryarea_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		// Sets OK's initial enabled state and tooltip from the still-empty fields.
		isCheckValidityOK();
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	protected void okButton_clicked() {	
	      // The pre-action step runs before the action fires, so it is already in place when the
	      // response arrives.
	      edt_pre_Action();
              overColantableDltAction.fire();
	}

	public void okButtonClicked_failed(  ) {
		edt_post_failed_Action();
		// After a failure the form is revalidated, so OK again reflects the current input.
		isCheckValidityOK();
	}		

	public void okButtonClicked_done(  ) {
		edt_post_successful_Action();		
		// After a successful delete, the drawer retrieves the table again.
		_drawer.refreshButtonClicked();
	}

	// ******************************************************************************************
	// Begin Accepting Data
	// ******************************************************************************************

	public void getData() {
	    // This list is created in GenDraw.assemble, so getData must only run after the screen is
	    // assembled.
	    ElementList elementList = _drawer.colanTable_elemList;	
	    ArrayList<Integer>selectedRowIndecies =  elementList.getSelectedRowIndicies();
	    if (selectedRowIndecies != null)
	        if (selectedRowIndecies.size() < 1)
	            selectedRowIndecies = null;
	    // An empty selection is turned into null, giving -1, and the AID is then left unchanged.
	    // Only the first selected row is used: a selection of [3, 5] gives row 3.
	    int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0));
		

		if (rowIndex >= 0) {
		     
				_aid_component.setText(_drawer.get_aid_From_colanTable_at_index(rowIndex));
		    
	  
		}
	
		

		// The form is revalidated after loading so OK matches the newly filled values.
		isCheckValidityOK();
	}

}
