/*
 * Delete dialog that shows the selected row's aid in a read-only field and fires the delete action
 * when OK is clicked. On success it makes the drawer refresh the table. setAction must be called
 * before OK can work, and assembleDialog must run before getData, because assembleDialog creates
 * the aid field.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.NdProxyDltAction;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class NdProxyDltDialog 
	extends GenericDialog 
{
	protected OverGenDraw				_drawer;
    protected NdProxyDltAction 	    ndProxyDltAction;

	final String errorMandatoryParm	            = ": mandatory parameter not entered";

	public NdProxyDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Delete ...");
		_drawer = drawer;
	}

	public void setAction(NdProxyDltAction action) {
		super.setSlatAction(action);
		ndProxyDltAction = action;
	}//setAction

    String _edt_aid = null;
	JTextField _aid_component       = null;
	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}
	public void add_aid_toDialog() {
        _aid_component = new JTextField("",20);
		add_toDialog("Aid", true, null, _aid_component);
		// Disabled so the aid can only come from the selected table row.
		_aid_component.setEnabled(false);
	}//add_aid_toDialog


	public void assembleDialog() {
		genericInit();

		add_aid_toDialog();

		_innerPanels.add(_defaultInnerPanel);

		assembleMainPanel();
	}//assembleDialog

	public JPanel getMainPanel() {return _mainPanel; }

	protected void okButton_clicked() {
		edt_pre_Action();

		ndProxyDltAction.fire();

	}//okButton_clicked

	public void okButtonClicked_failed() {

		edt_post_failed_Action();

	}//okButtonClicked_failed
	public void okButtonClicked_done() {

		edt_post_successful_Action();

		// Reloads the table so the deleted entry disappears from it.
		_drawer.refreshButtonClicked();
	}//okButtonClicked_done


    public void getData() {

			ElementList elementList = _drawer.ndProxy_elemList;
			ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
			// An empty selection is turned into null, so both cases give row index -1. Only the
			// first selected row is used: a selection of [3, 5] gives row 3.
			selectedRowIndecies = (selectedRowIndecies == null ? null : (selectedRowIndecies.size() >= 1 ? selectedRowIndecies : null));
			int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0));

			if (rowIndex >= 0) {

				// Takes the aid from table column 0, whereas the edit dialog looks it up through
				// the drawer.
				_aid_component.setText(elementList.getValueAt(rowIndex, 0).toString());

			}//if a row was selected

    }//getData()


}//NdProxyDltDialog
