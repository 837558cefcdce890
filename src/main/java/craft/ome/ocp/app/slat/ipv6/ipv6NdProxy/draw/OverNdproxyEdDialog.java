package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

/**
 * Provides the GUI to support the edit of an ND proxy entry
 */
public class OverNdproxyEdDialog extends NdproxyEdDialog {
  
  /**
   * OverNdproxyEdDialog constructor.
   * 
   * @param _instance CRAFT instance
   * @param slatContainer Slat container that needs be notified
   * @param drawer GenDraw that dispatches the dialog
   */
  public OverNdproxyEdDialog(CraftContainer _instance, SlatContainer slatContainer, OverGenDraw drawer) {
    super(_instance, slatContainer, drawer);
  }

  /**
   * Build the dialog components and the main panel; the circuit is not editable.
   */
  public void assembleDialog() {
    genericInit();
    add_aid_toDialog();
    add_circuit_toDialog();
    add_ipaddr_toDialog();
    _innerPanels.add(_defaultInnerPanel);
    assembleMainPanel();
    // Disabled after assembly so the circuit of an existing entry cannot be changed; validation
    // still runs on it.
    circuit_component.setEnabled(false);
    isCheckValidityOK();
  }

  /**
   * Get Data from the selected ND proxy row and put it into the GUI.
   */
  public void getData() {
    ElementList elementList = _drawer.ndProxy_elemList;
    ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
    if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
      // treat an empty selection as no selection
      selectedRowIndecies = null;
    }
    int rowIndex = selectedRowIndecies == null ? -1: selectedRowIndecies.get(0);    
    // The AID is only set when a row is selected; otherwise the widget keeps its previous value.
    if (rowIndex >= 0) {
      _aid_component.setText(_drawer.get_aid_From_ndProxy_at_index(rowIndex));
    }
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
    if (rowIndex >= 0) {
      int columnIndex = 2;
      Object initObject = elementList.getValueAt(rowIndex, columnIndex);
      initString = initObject == null ? null: initObject.toString();
    }
    _edt_ipaddr = initString;
    if (ipaddr_component != null) {
      ipaddr_component.setText(Utils.s(initString));
    }
    isCheckValidityOK();
  }
}
