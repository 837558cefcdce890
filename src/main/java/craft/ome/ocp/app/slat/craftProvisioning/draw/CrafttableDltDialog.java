package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IP;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.craftProvisioning.proc.CrafttableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JTextField;

/**
 * Dialog that deletes the craft IP entry selected in the drawer's table. Its AID comes from the
 * selected row and cannot be edited.
 */
public class CrafttableDltDialog extends GenericDialog {

	/**
	 * The drawer supplies both the AID of the selected row and the refresh after a delete.
	 */
	protected OverGenDraw _drawer;
	private CrafttableDltAction crafttableDltAction;
	private SlatContainer _slatContainer = null;

  /** constructor with no edt parameters.
   */
  public CrafttableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		// The dialog title is the fixed string "Delete ".
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;

  }

  /** setAction.
   */
  public void setAction(CrafttableDltAction action)
  {
		super.setSlatAction(action);
		// Must be set before OK is pressed, because okButton_clicked fires it without a null
		// check.
		crafttableDltAction = action;

  }



	/** keyListener.
	 */

	KeyListener	keyListener = new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				  isCheckValidityOK();
			  }
		  };


/** isCheckValidityOK.
 *
 *  @return       send back a boolean value.
 */

  protected boolean isCheckValidityOK() {
    // No field of this dialog is typed by the user; OK is enabled only when an Aid is present.
    String errorToolTipText = null;
    // With no Aid field the check passes. A blank or whitespace-only Aid, such as "  ", trims to
    // length 0 and disables OK.
    if ((_aid_component != null) && (_aid_component.getText().trim().length() == 0))
      errorToolTipText = "No Aid selected";

    boolean isValid = (errorToolTipText == null);
  	_okButton.setToolTipText(errorToolTipText);
    _okButton.setEnabled(isValid);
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
	//_ Carrier
	//_______________________________________________________________

	String			   _edt_carrier 			    =	null;
	Tl1EnumComboBox	carrier_component         = null;

  /** get_aid_String.
   */
  public String get_aid_String() {
    // Requires add_aid_toDialog to have run, because there is no null check here.
    String result = _aid_component.getText();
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

  /**
   * Returns null when the combo is absent or still shows the loaded value. _edt_carrier is never
   * loaded, so any selection counts as changed.
   */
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

/** add_carrier_toDialog.
*/

 public void add_carrier_toDialog() {
    // Parameter index 0 of DLT_IP input supplies the carrier choices.
    carrier_component = new Tl1EnumComboBox(((EnumParam)DLT_IP.cmdInput.parms[0]).enumerate );
    add_toDialog("carrier", false, null, carrier_component.getComboBox() );

  }


  /** assembleDialog.
   * <br>    Assemble the dialog with subpanels for each dialog component
   */

	public void assembleDialog() {

		genericInit();
		add_aid_toDialog();
		add_carrier_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
   }


	/** okButton_clicked.
   *  <br> Fires the delete action.
   */
	  protected void okButton_clicked () {
		edt_pre_Action();
		crafttableDltAction.fire();
	}

  /** okButtonClicked_failed.
   */

  public void okButtonClicked_failed() {
	  edt_post_failed_Action();
	  isCheckValidityOK();
  }

  /** okButtonClicked_done.
   */

  public void okButtonClicked_done() {
	  edt_post_successful_Action();
	  // On success the owner table is re-retrieved so that the deleted entry disappears.
	  _drawer.refreshButtonClicked();
  }

	/** getData.
   *  <br> Takes the AID of the first selected table row.
   */

  public void getData() {
	ElementList theElemList = _drawer.craftTable_elemList;
    ArrayList<Integer> row_indicies = theElemList.getSelectedRowIndicies();
    if ((row_indicies != null) && (row_indicies.size() < 1))       // no rows selected
          row_indicies = null;
    // With no selection the Aid field is cleared.
    int row_index = (row_indicies == null) ? -1 : row_indicies.get(0);

	// The AID text comes from the drawer's lookup for that row index, not from a table column read
	// here.
	if (row_index >= 0)
		_aid_component.setText(_drawer.get_aid_From_craftTable_at_index(row_index));
	else
		_aid_component.setText("");

	isCheckValidityOK();
  }


}
