/*
 * Builds an edit form for a craft IP entry with a read-only Aid, three text fields checked by
 * ED_IP input rules, and combo boxes whose choices come from ED_IP input and RTRV_DHCP response
 * parameters. A shared key listener on the text fields re-runs isCheckValidityOK, which enables OK
 * only when all three checks pass and shows the first error as its tooltip. setAction must be
 * called before OK is pressed, since the OK handler fires the stored action; on success the drawer
 * is asked to refresh, and on failure validity is checked again.
 */
package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.RTRV_DHCP;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.craftProvisioning.proc.CrafttableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Dialog that edits a craft IP entry: the ED-IP fields and the two DHCP server states. Each
 * _edt_ field holds the value loaded from the table, so the get_changed_ methods report only the
 * fields the user edited.
 */
public class CrafttableEdDialog extends GenericDialog {

	/**
	 * The owning drawer, whose refreshButtonClicked is called after a successful edit.
	 */
	protected OverGenDraw _drawer;
	private CrafttableEdAction crafttableEdAction;
	/**
	 * Kept here so the validate_ methods can call validateComponent on the same container that was
	 * passed to the base class.
	 */
	private SlatContainer _slatContainer = null;

  /** constructor with no edt parameters.
   */
  public CrafttableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		// The dialog title is the fixed string "Edit ".
		super(craftContainer, slatContainer, "Edit ");
		_drawer = drawer;
		_slatContainer = slatContainer;

  }

  /** setAction.
   */
  public void setAction(CrafttableEdAction action)
  {
		super.setSlatAction(action);
		// Stored so okButton_clicked can fire it; the reference stays null until this method runs.
		crafttableEdAction = action;

  }



	/** keyListener.
	 */

	KeyListener	keyListener = new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				  // Only the three text fields carry this listener, so changing a combo box never
				  // triggers a re-check.
				  isCheckValidityOK();
			  }
		  };


/** validate_netmask.
 */

  protected String validate_netmask() {
    if (netmask_component == null)
      return null;
    // The final true matches the true given to add_toDialog for Subnet Mask, as for IP Address;
    // Default Time to Live passes false in both places.
    return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ED_IP.validateInput_netmask(netmask_component.getText()), true);
	}

/** validate_ipaddr.
 */

  protected String validate_ipaddr() {
    if (ipaddr_component == null)
      return null;
    return _slatContainer.validateComponent(ipaddr_component, "IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
	}

/** validate_defttl.
 */

  protected String validate_defttl() {
    if (defttl_component == null)
      return null;
    // Default Time to Live is checked by the ED_IP rule like the other two fields, but with false
    // as the last argument.
    return _slatContainer.validateComponent(defttl_component, "Default Time to Live", ED_IP.validateInput_defttl(defttl_component.getText()), false);
	}

/** isCheckValidityOK.
 *
 *  @return       send back a boolean value.
 */

  protected boolean isCheckValidityOK() {
    String errorToolTipText = null;
    String compToolTipText = null;

    // Subnet Mask is tested before IP Address, although the IP Address field is added first, so
    // when both are invalid the tooltip shows the Subnet Mask error.
    if (((compToolTipText = validate_netmask()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;
    if (((compToolTipText = validate_ipaddr()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;
    if (((compToolTipText = validate_defttl()) != null) && (errorToolTipText == null))
      errorToolTipText = compToolTipText;

    boolean isValid = (errorToolTipText == null);
  	// A null tooltip, when every check passes, clears the message left by an earlier failure.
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

  JTextField     _aid_component     = null;

	//_______________________________________________________________
	//
	//_ IP Address
	//_______________________________________________________________

	String         _edt_ipaddr       = null;
	/**
	 * Each component stays null until its add_ method runs; the getters, get_changed_ methods and
	 * validators test for that before reading it.
	 */
	JTextField     ipaddr_component = null;

  //_______________________________________________________________
  //
  //_ Subnet Mask
  //_______________________________________________________________

  String         _edt_netmask       = null;
  JTextField     netmask_component = null;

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
	//_ IPV4 Server State
	//_______________________________________________________________

	String			   _edt_ipv4server 			    =	null;
	Tl1EnumComboBox	ipv4server_component         = null;

	//_______________________________________________________________
	//
	//_ IPV6 Server State
	//_______________________________________________________________

	String			   _edt_ipv6server 			    =	null;
	Tl1EnumComboBox	ipv6server_component         = null;

	//_______________________________________________________________
	//
	//_ Carrier
	//_______________________________________________________________

	String			   _edt_carrier 			    =	null;
	Tl1EnumComboBox	carrier_component         = null;

  /** get_aid_String.
   */
  public String get_aid_String() {
    // There is no null check here, so add_aid_toDialog must have run or this throws a
    // NullPointerException.
    String result = _aid_component.getText();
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
   * Returns null when the field is absent or still equals the value loaded by getData. Otherwise
   * it returns only the new text.
   */
  public String get_changed_ipaddr() {
    String result = null;
    if (ipaddr_component != null)
      result = ipaddr_component.getText();
     // equals against a null _edt_ value is false, so when nothing was loaded any text, even an
     // empty one, counts as changed. Example: with "64" loaded for defttl, text "64" gives null
     // and text "32" gives "32".
     if ((result != null) && result.equals(_edt_ipaddr))
      result = null;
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

  public String get_changed_netmask() {
    String result = null;
    if (netmask_component != null)
      result = netmask_component.getText();
     if ((result != null) && result.equals(_edt_netmask))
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

  public String get_changed_hostonly() {
    String result = null;
    if (hostonly_component != null)
      result = hostonly_component.getSelectedItemAsTl1();
     // The comparison is an exact String match, so the loaded value must have the same TL1
     // spelling that getSelectedItemAsTl1 returns for the selection to count as unchanged.
     if ((result != null) && result.equals(_edt_hostonly))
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


  /** get_ipv4server.
   */

  public String get_ipv4server() {
    String result = null;
    if (ipv4server_component != null)
      result = ipv4server_component.getSelectedItemAsTl1();
    return result;
	}

  public String get_changed_ipv4server() {
    String result = null;
    if (ipv4server_component != null)
      result = ipv4server_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_ipv4server))
      result = null;
    return result;
  }


  /** get_ipv6server.
   */

  public String get_ipv6server() {
    String result = null;
    if (ipv6server_component != null)
      result = ipv6server_component.getSelectedItemAsTl1();
    return result;
	}

  public String get_changed_ipv6server() {
    String result = null;
    if (ipv6server_component != null)
      result = ipv6server_component.getSelectedItemAsTl1();
     if ((result != null) && result.equals(_edt_ipv6server))
      result = null;
    return result;
  }


  /** get_carrier.
   */

  public String get_carrier() {
    String result = null;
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


/** add_aid_toDialog.
 */

  public void add_aid_toDialog() {
    _aid_component = new JTextField("", 20);
    add_toDialog("Aid", true, null, _aid_component);
    // The Aid is shown read-only; its value comes only from the table selection in getData.
    _aid_component.setEnabled(false);
  }

/** add_ipaddr_toDialog.
 */

  public void add_ipaddr_toDialog() {
	  ipaddr_component = new JTextField("", 20);
    // IP Address and Subnet Mask are added with true and Default Time to Live with false, matching
    // the last argument each validator passes.
    add_toDialog("IP Address", true, keyListener, ipaddr_component);
  }

/** add_netmask_toDialog.
 */

  public void add_netmask_toDialog() {
    netmask_component = new JTextField("", 20);
    add_toDialog("Subnet Mask", true, keyListener, netmask_component);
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
    // Parameter indices 3 to 6 of ED_IP input supply the host-only, non-routing, proxy ARP and
    // carrier choices, so these must follow the command's parameter order.
    hostonly_component = new Tl1EnumComboBox(((EnumParam)ED_IP.cmdInput.parms[3]).enumerate );
    add_toDialog("Host Only Mode", false, null, hostonly_component.getComboBox() );

  }

/** add_nonrouting_toDialog.
 */

  public void add_nonrouting_toDialog() {
    nonrouting_component = new Tl1EnumComboBox(((EnumParam)ED_IP.cmdInput.parms[4]).enumerate );
    add_toDialog("Non-Routing Mode", false, null, nonrouting_component.getComboBox() );

  }

/** add_proxyarp_toDialog.
*/

 public void add_proxyarp_toDialog() {
    proxyarp_component = new Tl1EnumComboBox(((EnumParam)ED_IP.cmdInput.parms[5]).enumerate );
    add_toDialog("Proxy ARP", false, null, proxyarp_component.getComboBox() );

  }

/** add_ipv4server_toDialog.
*/

 public void add_ipv4server_toDialog() {
    // Response parameters 1 and 2 of RTRV_DHCP carry the IPv4 and IPv6 server state choices.
    ipv4server_component = new Tl1EnumComboBox(((EnumParam)RTRV_DHCP.cmdResp.parms[1]).enumerate );
    // Unlike the other combo boxes, the IPv4 and IPv6 server combos take their choices from the
    // DHCP retrieve response rather than from ED_IP input.
    add_toDialog("IPV4Server State", false, null, ipv4server_component.getComboBox() );

  }

/** add_ipv6server_toDialog.
*/

 public void add_ipv6server_toDialog() {
    ipv6server_component = new Tl1EnumComboBox(((EnumParam)RTRV_DHCP.cmdResp.parms[2]).enumerate );
    add_toDialog("IPV6Server State", false, null, ipv6server_component.getComboBox() );

  }

/** add_carrier_toDialog.
*/

 public void add_carrier_toDialog() {
    carrier_component = new Tl1EnumComboBox(((EnumParam)ED_IP.cmdInput.parms[6]).enumerate );
    add_toDialog("carrier", false, null, carrier_component.getComboBox() );

  }


	/** okButton_clicked.
   *  <br> Fires the edit action.
   */
	  protected void okButton_clicked () {
		edt_pre_Action();
		// crafttableEdAction is null until setAction runs, so pressing OK before then throws a
		// NullPointerException.
		crafttableEdAction.fire();
	}

  /** okButtonClicked_failed.
   */

  public void okButtonClicked_failed() {
	  edt_post_failed_Action();
	  // Re-checking after a failure sets the OK button's state and tooltip again from the field
	  // values as they stand.
	  isCheckValidityOK();
  }

  /** okButtonClicked_done.
   */

  public void okButtonClicked_done() {
	  edt_post_successful_Action();
	  // On success the owner table is re-retrieved so that the edited entry shows its new values.
	  _drawer.refreshButtonClicked();
  }


}
