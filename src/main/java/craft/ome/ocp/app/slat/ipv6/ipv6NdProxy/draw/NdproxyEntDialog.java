package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.ENT_IP6ND_PROXY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverNdproxyEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Provides the GUI to support all inputs for the add of an NDproxy entry
 */
public class NdproxyEntDialog extends GenericDialog {
  protected OverGenDraw _drawer;
  private OverNdproxyEntAction overNdproxyEntAction;
  private SlatContainer _slatContainer = null;
  final String errorMandatoryParm = ": mandatory parameter not entered";

  /** NdproxyEntDialog constructor. 

  @param _instance      CRAFT instance
  @param slatContainer  Slat container that needs be notified 
  @param drawer         GenDraw that dispatches the dialog
   */
  public NdproxyEntDialog(CraftContainer _instance, SlatContainer slatContainer, OverGenDraw drawer) {
    super(_instance, slatContainer, "Add ");
    _drawer = drawer;
    _slatContainer = slatContainer;
  }

  public void setAction(OverNdproxyEntAction action) {
    super.setSlatAction(action);
    overNdproxyEntAction = action;
  }

  /**
   * Revalidates on every key release so the OK button and its tooltip track the text as it is
   * typed.
   */
  KeyListener keyListener = new KeyAdapter() {
    public void keyReleased(final KeyEvent _keyEvent) {
      isCheckValidityOK();
    }
  }; // keyReleased nested class

  
  /**
   * Returns null when the field was never added, so a dialog without it never blocks OK.
   */
  protected String validate_circuit() {
    if (circuit_component == null) {
      return null;
    }  
    // The last argument marks the field optional here; it is false for the circuit and true for
    // the mandatory IP address.
    return _slatContainer.validateComponent(circuit_component, " Circuit ", ENT_IP6ND_PROXY.validateInput_circuit(circuit_component.getText()), false);
  }
  
  protected String validate_ipaddr() {
    if (ipaddr_component == null) {
      return null;
    }  
    return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_IP6ND_PROXY.validateInput_ipaddr(ipaddr_component.getText()), true);
  }

  /**
   * Shows only the first failing field's message as the OK button tooltip, circuit before IP
   * address; OK is enabled only when every shown field validates.
   */
  protected boolean isCheckValidityOK() {    
    String errorToolTipText = null;
    String compToolTipText = null;   
    if ((compToolTipText = validate_circuit()) != null) {
      if (errorToolTipText == null) {
        errorToolTipText = compToolTipText;
      }
    }    
    if ((compToolTipText = validate_ipaddr()) != null) {
      if (errorToolTipText == null) {
        errorToolTipText = compToolTipText;
      }
    }
   
    boolean isValid = errorToolTipText == null;
    _okButton.setToolTipText(errorToolTipText);
    _okButton.setEnabled(isValid);
    return isValid;
  }


  /* Datamember for storing the aid component initialised with current value*/
  String _edt_aid = null;
  AidWidget _aid_component = null;

  /* Datamember for storing the circuit component initialised with current value*/
  String _edt_circuit = null;
  JTextField circuit_component = null;

  /* Datamember for storing the ipaddr component initialised with current value*/
  String _edt_ipaddr = null;
  JTextField ipaddr_component = null;

  /**
   * Method to get the Aid String from dialog
   * 
   * @return Return the Aid referenced by the current row.
   */
  public String get_aid_String() {
    String result = _aid_component.toString();
    return result;
  }

  /**
   * Method to get the Circuit from dialog
   * 
   * @return Return the Circuit
   */
  public String get_circuit() {
    String result = null;
    if (circuit_component != null) {
      result = circuit_component.getText();
    }
    return result;
  }

  /**
   * Method to get the Circuit from dialog
   * 
   * @return Return the Circuit
   */
  public String get_changed_circuit() {
    String result = null;
    if (circuit_component != null) {
      result = circuit_component.getText();
    }
    // Returns null both when the field is absent and when the text equals the value loaded by
    // getData, so only real edits are reported.
    if (result == null || result.equals(_edt_circuit)) {
      result = null;
    }
    return result;
  }

  /**
   * Method to get the IP ADDRESS from dialog
   * 
   * @return Return the IP ADDRESS
   */
  public String get_ipaddr() {
    String result = null;
    if (ipaddr_component != null) {
      result = ipaddr_component.getText();
    }    
    return result;
  }
  /**
   * Method to get the IP ADDRESS from dialog
   * 
   * @return Return the IP ADDRESS
   */
  public String get_changed_ipaddr() {
    String result = null;
    if (ipaddr_component != null) {
      result = ipaddr_component.getText();
    }
    // Same rule as the circuit: null when unchanged from the loaded value or when the field is
    // absent.
    if (result == null || result.equals(_edt_ipaddr)) {
      result = null;
    }
    return result;
  }

  /**
   * Method to add the component to the dialog
   */
  public void add_aid_toDialog() {
    // The AID widget is built from the first AID definition of the ENT command's staging block.
    AidDef aidDef = ENT_IP6ND_PROXY.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
    _aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
    add_toDialog("Aid", true,/* isMandatory */ null /* IKeyListener */, _aid_component);
    _aid_component.setVisibleBorder();
  }

  public void add_circuit_toDialog() {
    circuit_component = new JTextField("", 20);
    add_toDialog(" Circuit ", /* isMandatory */ false, keyListener, circuit_component);
  }

  public void add_ipaddr_toDialog() {
    ipaddr_component = new JTextField("", 20);
    FilterDocument filterDoc = new FilterDocument();
    // Limits the field to 46 characters, the longest textual IPv6 form (an IPv4-mapped address
    // with a scope suffix fits).
    filterDoc.setMaxChars(46);
    ipaddr_component.setDocument(filterDoc);
    add_toDialog("IP Address", /* isMandatory */ true, keyListener, ipaddr_component);
  }

  /**
   * Build the dialog components and the main panel.
   */
  public void assembleDialog() {
    genericInit();
    add_aid_toDialog();
    add_circuit_toDialog();
    add_ipaddr_toDialog();
    _innerPanels.add(_defaultInnerPanel);
    assembleMainPanel();
    isCheckValidityOK();
  }

  public JPanel getMainPanel() {
    return _mainPanel;
  }

  /**
   * Run the pre-action step and dispatch the SLAT action.
   */
  @Override
  protected void okButton_clicked() {
    // Pre-action runs before fire so the dialog is prepared before the action is dispatched; the
    // action later calls okButtonClicked_done or okButtonClicked_failed.
    edt_pre_Action();
    overNdproxyEntAction.fire();
  }
  
  /**
   * On failure the dialog stays open, so the OK button state is recomputed from the current input.
   */
  public void okButtonClicked_failed() {
    edt_post_failed_Action();
    isCheckValidityOK();
  }

  public void okButtonClicked_done() {
    edt_post_successful_Action();
    // A successful add refreshes the drawer's table so the new entry appears.
    _drawer.refreshButtonClicked();
  }

  /**
   * Loads the circuit from column 1 of the first selected row; the IP address is always reset to
   * empty. With no selection, both start empty.
   */
  public void getData() {
    ElementList elementList = _drawer.ndProxy_elemList;
    ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
    if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
      // treat an empty selection as no selection
      selectedRowIndecies = null;
    }
    // Only the first selected row is used when several are selected.
    int rowIndex = selectedRowIndecies == null ? -1: selectedRowIndecies.get(0);    
    String initString = null;
    if (rowIndex >= 0) {
      int columnIndex = 1;
      Object initObject = elementList.getValueAt(rowIndex, columnIndex);
      initString = initObject == null ? null: initObject.toString();
    }
    _edt_circuit = initString;
    if (circuit_component != null) {
      circuit_component.setText(Utils.s(initString));
    }    
    initString = null;
    _edt_ipaddr = initString;
    if (ipaddr_component != null) {
      ipaddr_component.setText(Utils.s(initString));
    }
    isCheckValidityOK();
  }

}
