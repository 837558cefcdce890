package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.NdProxyDltAction;

/**
 * Provides the GUI to support all inputs for the add of an NDproxy entry
 */
public class OverNdproxyEntDialog extends NdproxyEntDialog {
  private NdProxyDltDialog ndProxyDltDialog;
  private NdProxyDltAction ndProxyDltAction;
  
  /**
   * OverNdproxyEntDialog constructor.
   * 
   * @param _instance CRAFT instance
   * @param slatContainer Slat container that needs be notified
   * @param drawer GenDraw that dispatches the dialog
   */
  public OverNdproxyEntDialog(CraftContainer _instance, SlatContainer slatContainer, OverGenDraw drawer) {
    super(_instance, slatContainer, drawer);  
    // Creating the add dialog also creates and registers the delete dialog with the drawer, so the
    // delete button works only after this constructor has run.
    ndProxyDltDialog = new NdProxyDltDialog(_instance, slatContainer, drawer);
    ndProxyDltAction = new NdProxyDltAction(ndProxyDltDialog, _drawer._processor);
    ndProxyDltDialog.setAction(ndProxyDltAction);    
    _drawer.set_NdProxyDltDialog(ndProxyDltDialog);    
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
  
  /**
   * Method to add the component to the dialog
   */
  @Override
  public void add_aid_toDialog() {
    super.add_aid_toDialog();
    // Argument 1 is passed as given to the widget update; its meaning is defined by AidWidget.
    _aid_component.updateCompleteAid(1);
  }
  
  /**
   * Fill the GUI with the provisioned AIDs and the default circuit and address.
   */
  @Override
  public void getData() {
    // The AID choices come from the IP AIDs of the drawer's last refresh, so a refresh must have
    // run first.
    _aid_component.updateProvisionedAid(1, _drawer._refreshAction.ipAids);
    if (circuit_component != null) {
      // The circuit is fixed to the shelf's COLAN value and locked; for example shelf 3 gives
      // COLAN-3-X.
      circuit_component.setText("COLAN-" + getShelfId() + "-X");      
      circuit_component.setEnabled(false);
    }    
    if (ipaddr_component != null) {
      // init to empty
      ipaddr_component.setText(Utils.s(""));
    }
    isCheckValidityOK();
  }
}
