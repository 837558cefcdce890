/*
 * Presents a form of IP settings (AID, subnet mask, carrier, non-routing mode, proxy ARP, IP
 * address, default TTL and host-only mode), builds its choice lists and validation from the ENT_IP
 * command definition, and fires the attached CrafttableEntAction when OK is pressed.
 * assembleDialog must run first to create the components. getData then prefills IP address, subnet
 * mask and host-only mode from the first selected row of the drawer's table, and keeps those
 * values as the baseline for the get_changed_* getters. A key release in any of the three text
 * fields reruns isCheckValidityOK, which enables OK only when every validator passes and puts the
 * first error in its tooltip. After the action, okButtonClicked_done asks the drawer to refresh,
 * and okButtonClicked_failed re-validates.
 */
package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.craftProvisioning.proc.CrafttableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class CrafttableEntDialog extends GenericDialog {

	protected OverGenDraw _drawer;
	/**
	 * Set by setAction. okButton_clicked calls fire() on it, so setAction must be called before
	 * the user can press OK.
	 */
	private CrafttableEntAction crafttableEntAction;
	/**
	 * Supplies validateComponent, which the three validate_* methods use to turn a check result
	 * into error text or null.
	 */
	private SlatContainer _slatContainer = null;

	final String errorMandatoryParm = ": mandatory parameter not entered";


  /** constructor with no edt parameters.
   */
  public CrafttableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Add ");
		_drawer = drawer;
		_slatContainer = slatContainer;

  }

  /** setAction.
   */
  public void setAction(CrafttableEntAction action) 
  {
		// Registers the action with the superclass and also keeps the typed reference that
		// okButton_clicked needs to call fire().
		super.setSlatAction(action);
		crafttableEntAction = action;
		
  }



	/** keyListener.
	 */
	
	KeyListener	keyListener = new KeyAdapter() {
			// Shared by the subnet mask, IP address and TTL fields. Every key release re-validates
			// the whole form, so the OK button's state follows what is typed.
			public void keyReleased(KeyEvent e) {
				  isCheckValidityOK();
			  }
		  };


/** validate_netmask.
 */

  protected String validate_netmask() {
    // Returns null, meaning no error, while the field has not been built. Validation before
    // assembleDialog therefore treats the field as valid.
    if (netmask_component == null)
      return null;
    // ENT_IP checks the raw text, and validateComponent turns that result into this field's error
    // text or null. The final true matches the true given to add_toDialog for this field; the TTL
    // check passes false in both places.
    return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ENT_IP.validateInput_netmask(netmask_component.getText()), true);
	}
  
/** validate_ipaddr.
 */

  protected String validate_ipaddr() {
    if (ipaddr_component == null)
      return null;
    return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
	}
  
/** validate_defttl.
 */

  protected String validate_defttl() {
    if (defttl_component == null)
      return null;
    // Passes false, just as add_toDialog does for this field.
    return _slatContainer.validateComponent(defttl_component, "Default Time to Live", ENT_IP.validateInput_defttl(defttl_component.getText()), false);
	}
  
/** isCheckValidityOK.
 *
 *  @return       send back a boolean value.
 */

  protected boolean isCheckValidityOK() {
    String errorToolTipText = null;
    String compToolTipText = null;

    // The assignment runs before the && test, so each validator is called even after an earlier
    // one has failed, but only the first error is kept. For example, if the mask is valid and both
    // IP address and TTL fail, the IP address message becomes the tooltip.
    if (((compToolTipText = validate_netmask()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;
    if (((compToolTipText = validate_ipaddr()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;
    if (((compToolTipText = validate_defttl()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;

    boolean isValid = (errorToolTipText == null);
  	// A null tooltip clears any earlier error text once every field passes.
  	_okButton.setToolTipText(errorToolTipText);
    _okButton.setEnabled(isValid); // enable disables buttons
    return isValid;
  }
  

/** dialog menu element declarations.
 */
  //_______________________________________________________________
  //
  //_ Aid
  //_______________________________________________________________

  String         _edt_aid           = null;
  /**
   * Built by add_aid_toDialog. Until then it is null, so get_aid_String cannot be used before
   * assembleDialog.
   */
  AidWidget      _aid_component     = null;

  //_______________________________________________________________
  //
  //_ Subnet Mask
  //_______________________________________________________________

  String         _edt_netmask       = null;
  /**
   * Created by add_netmask_toDialog. The getters and validators treat null as not built yet.
   */
  JTextField     netmask_component = null;

	//_______________________________________________________________
	//
	//_ Carrier
	//_______________________________________________________________

	String			   _edt_carrier 			    =	null;
	/**
	 * getData loads only three baselines: IP address, subnet mask and host-only. _edt_carrier
	 * stays null, so get_changed_carrier returns any non-null selection.
	 */
	Tl1EnumComboBox	carrier_component         = null;

	//_______________________________________________________________
	//
	//_ Non-Routing Mode
	//_______________________________________________________________

	String			   _edt_nonrouting 			    =	null;
	Tl1EnumComboBox	nonrouting_component         = null;

	
	//_______________________________________________________________
	//
	//_ Proxy ARP
	//_______________________________________________________________

	String			   _edt_proxyarp 			    =	null;
	Tl1EnumComboBox	proxyarp_component         = null;

	//_______________________________________________________________
	//
	//_ IP Address
	//_______________________________________________________________

	String         _edt_ipaddr       = null;
	JTextField     ipaddr_component = null;

	//_______________________________________________________________
	//
	//_ Default Time to Live
	//_______________________________________________________________

	String         _edt_defttl       = null;
	JTextField     defttl_component = null;

	//_______________________________________________________________
	//
	//_ Host Only Mode
	//_______________________________________________________________

	String			   _edt_hostonly 			    =	null;
	Tl1EnumComboBox	hostonly_component         = null;

  /** get_aid_String.
   */
  public String get_aid_String() {
    // Needs the widget created by assembleDialog. The returned text is whatever AidWidget.toString
    // produces.
    String result = _aid_component.toString();
    return result;
  }



  /** get_netmask.
   */

  public String get_netmask() {
    String result = null;
    if (netmask_component != null)
      result = netmask_component.getText();
    return result;
  }

  /**
   * Returns the current text only when it differs from the value getData loaded; unchanged or
   * unbuilt fields give null. If the loaded mask is A and the user leaves it, the result is null;
   * if the user types B, the result is B. With no row selected the baseline is null, so any text
   * counts as changed.
   */
  public String get_changed_netmask() {
    String result = null;
    if (netmask_component != null)
      result = netmask_component.getText();
     if ((result != null) && result.equals(_edt_netmask))
      result = null;
    return result;
  }


  /** get_carrier.
   */

  public String get_carrier() {
    String result = null;
    // Reads the selection in its TL1 form, which is also the form the changed-value getter
    // compares against its baseline.
    if (carrier_component != null)
      result = carrier_component.getSelectedItemAsTl1();
    return result;
	}

  public String get_changed_carrier() {
    String result = null;
    if (carrier_component != null)
      result = carrier_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_carrier))
      result = null;
    return result;
  }


  /** get_nonrouting.
   */

  public String get_nonrouting() {
    String result = null;
    if (nonrouting_component != null)
      result = nonrouting_component.getSelectedItemAsTl1();
    return result;
	}

  public String get_changed_nonrouting() {
    String result = null;
    if (nonrouting_component != null)
      result = nonrouting_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_nonrouting))
      result = null;
    return result;
  }

  
  /** get_proxyarp.
   */

  public String get_proxyarp() {
    String result = null;
    if (proxyarp_component != null)
      result = proxyarp_component.getSelectedItemAsTl1();
    return result;
	}

  public String get_changed_proxyarp() {
    String result = null;
    if (proxyarp_component != null)
      result = proxyarp_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_proxyarp))
      result = null;
    return result;
  }

  
  /** get_ipaddr.
   */

  public String get_ipaddr() {
    String result = null;
    if (ipaddr_component != null)
      result = ipaddr_component.getText();
    return result;
  }

  /**
   * The text is never null once the field exists, so after a load with no selected row even an
   * empty field is reported as changed against the null baseline.
   */
  public String get_changed_ipaddr() {
    String result = null;
    if (ipaddr_component != null)
      result = ipaddr_component.getText();
     if ((result != null) && result.equals(_edt_ipaddr))
      result = null;
    return result;
  }


  /** get_defttl.
   */

  public String get_defttl() {
    String result = null;
    if (defttl_component != null)
      result = defttl_component.getText();
    return result;
  }

  public String get_changed_defttl() {
    String result = null;
    if (defttl_component != null)
      result = defttl_component.getText();
     if ((result != null) && result.equals(_edt_defttl))
      result = null;
    return result;
  }

  
  /** get_hostonly.
   */

  public String get_hostonly() {
    String result = null;
    if (hostonly_component != null)
      result = hostonly_component.getSelectedItemAsTl1();
    return result;
	}

  /**
   * Compares the TL1 form of the selection with the host-only baseline that getData read from
   * table column 5.
   */
  public String get_changed_hostonly() {
    String result = null;
    if (hostonly_component != null)
      result = hostonly_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_hostonly))
      result = null;
    return result;
  }
  

/** add_aid_toDialog.
 */

  public void add_aid_toDialog() {
    // The widget is built from the first AID definition in the staging block of ENT_IP's empty
    // instance, together with the dialog's shelf id.
    AidDef aidDef = ENT_IP.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
    _aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
    add_toDialog("Aid", true, null, _aid_component);
    _aid_component.setVisibleBorder();

  }

/** add_netmask_toDialog.
 */

  public void add_netmask_toDialog() {
    // Empty 20-column field. keyListener makes each keystroke re-validate the form.
    netmask_component = new JTextField("", 20);
    add_toDialog("Subnet Mask", true, keyListener, netmask_component);
  }

/** add_carrier_toDialog.
*/

 public void add_carrier_toDialog() {
    // The choices come from the enumeration of ENT_IP parameter 6. The cast expects an EnumParam
    // at that index, so the index has to follow ENT_IP's parameter order.
    carrier_component = new Tl1EnumComboBox(((EnumParam)ENT_IP.cmdInput.parms[6]).enumerate );
    add_toDialog("carrier", false, null, carrier_component.getComboBox() );
   
  }


/** add_nonrouting_toDialog.
 */

  public void add_nonrouting_toDialog() {
    // Choices come from ENT_IP parameter 4; the same index and cast rules apply.
    nonrouting_component = new Tl1EnumComboBox(((EnumParam)ENT_IP.cmdInput.parms[4]).enumerate );
    add_toDialog("Non-Routing Mode", false, null, nonrouting_component.getComboBox() );
    
  }

/** add_proxyarp_toDialog.
*/

 public void add_proxyarp_toDialog() {
    // Choices come from ENT_IP parameter 5; the same index and cast rules apply.
    proxyarp_component = new Tl1EnumComboBox(((EnumParam)ENT_IP.cmdInput.parms[5]).enumerate );
    add_toDialog("Proxy ARP", false, null, proxyarp_component.getComboBox() );
   
  }

/** add_ipaddr_toDialog.
 */

  public void add_ipaddr_toDialog() {
	  // Validated on each key release like the subnet mask field.
	  ipaddr_component = new JTextField("", 20);
    add_toDialog("IP Address", true, keyListener, ipaddr_component);
  }

/** add_defttl_toDialog.
 */

  public void add_defttl_toDialog() {
	  defttl_component = new JTextField("", 20);
    add_toDialog("Default Time to Live", false, keyListener, defttl_component);
  }
  

/** add_hostonly_toDialog.
*/

 public void add_hostonly_toDialog() {
    // Choices come from ENT_IP parameter 3; getData later selects the value read from table column
    // 5.
    hostonly_component = new Tl1EnumComboBox(((EnumParam)ENT_IP.cmdInput.parms[3]).enumerate );
    add_toDialog("Host Only Mode", false, null, hostonly_component.getComboBox() );
   
  }


  /** assembleDialog.
   * <br>    Assemble the dialog with subpanels for each dialog component
   */

	public void assembleDialog() {

		// genericInit must run before any add_*_toDialog call. isCheckValidityOK runs only after
		// all text fields exist, so the initial OK state reflects every validator.
		genericInit();
		add_aid_toDialog();
		add_netmask_toDialog();
		add_carrier_toDialog();
		add_nonrouting_toDialog();
		add_proxyarp_toDialog();
		add_ipaddr_toDialog();
		add_defttl_toDialog();
		add_hostonly_toDialog();

		// The default inner panel is registered before assembleMainPanel builds the main panel.
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
   }


	public JPanel getMainPanel() {
		return _mainPanel;
	}



	/** okButton_clicked.
   *  <br> Fires the add action.
   */
	  protected void okButton_clicked () {
		// edt_pre_Action runs before the action fires. okButtonClicked_done and
		// okButtonClicked_failed handle the outcome.
		edt_pre_Action();
		crafttableEntAction.fire();
	} 
	
  /** okButtonClicked_failed.
   */
		
  public void okButtonClicked_failed() {
	  edt_post_failed_Action();
	  // Re-validating restores the OK button's enabled state and tooltip from the current field
	  // values.
	  isCheckValidityOK();
  }

  /** okButtonClicked_done.
   */
		
  public void okButtonClicked_done() {
	  edt_post_successful_Action();
	  // Asks the drawer to retrieve its table again so that the table reflects the new entry.
	  _drawer.refreshButtonClicked();
  }

	/** getData.
   *  <br> Collect information from the retrieved database in preparation of the Add dialog.
   */

  public void getData() {
	// Reads the drawer's table list directly, using its current selection.
	ElementList theElemList = _drawer.craftTable_elemList;
    ArrayList<Integer> row_indicies = theElemList.getSelectedRowIndicies();
    // An empty selection is turned into null, so both cases give row_index -1. Otherwise the first
    // selected index is used; for example, a selection of 3 and 7 gives row 3.
    if ((row_indicies != null) && (row_indicies.size() < 1))       // no rows selected
          row_indicies = null;
    int row_index = (row_indicies == null) ? -1 : row_indicies.get(0);

	String 	 ipaddr_init = null;
	// Column 1 of the selected row is the IP address. It is stored as the get_changed_ipaddr
	// baseline before the field is set. With no row selected, both the baseline and the field are
	// reset from null through Utils.s.
	if (row_index >= 0) {
		int column_index = 1;
		Object init = theElemList.getValueAt(row_index, column_index);
		ipaddr_init = (init == null) ? null : init.toString();
	}
	_edt_ipaddr = ipaddr_init;
	if (ipaddr_component != null)
		ipaddr_component.setText(Utils.s(ipaddr_init));

	
	String 	 netmask_init = null;
	// Column 2 gives the subnet mask, handled the same way as the IP address.
	if (row_index >= 0) {
		int column_index = 2;
		Object init = theElemList.getValueAt(row_index, column_index);
		netmask_init = (init == null) ? null : init.toString();
	}
	_edt_netmask = netmask_init;
	if (netmask_component != null)
		netmask_component.setText(Utils.s(netmask_init));

	
	String	 hostonly_init = null;
	// Column 5 gives the host-only mode, and Utils.setComboBox selects it in the combo. Carrier,
	// non-routing and proxy ARP are not loaded, so they keep their current selection.
	if (row_index >= 0) {
		int column_index = 5;
		Object init = theElemList.getValueAt(row_index, column_index);
		hostonly_init = (init == null) ? null : init.toString();
	}
	_edt_hostonly = hostonly_init;
	Utils.setComboBox(hostonly_component, hostonly_init, 2);

	// Re-validates so that the OK button reflects the prefilled values.
	isCheckValidityOK();
  }

    
}
