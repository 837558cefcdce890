/*
 * Confirms the deletion of one static route. getData shows the AID of the first selected table row
 * in a disabled text field. OK runs edt_pre_Action and fires the delete action given to setAction.
 * okButtonClicked_done runs the success handling and asks the drawer to refresh its table, while
 * okButtonClicked_failed runs only the failure handling.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.StatictableDltAction;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 * The Statictable delete dialog
 */
public class StatictableDltDialog extends  GenericDialog{

	protected OverGenDraw _drawer;
	private   StatictableDltAction statictableDltAction;
	

	/***
	 * Creates the dialog on the given container
	 * @param aContainer the container to put the dialog on
	 * @param slatContainer the slat container
	 * @param drawer the drawer holding the static route table
	 */
	public StatictableDltDialog(CraftContainer aContainer, SlatContainer slatContainer, OverGenDraw drawer) {

		super(aContainer, slatContainer, "Delete ...");
		_drawer = drawer;
		
	}
	
	public void setAction(StatictableDltAction action) {
		super.setSlatAction(action);
		statictableDltAction = action;
	}
	
	// SECTION: aid (String)
	/**
	 * @uml.property  name="_edt_aid"
	 */
	String _edt_aid = null;
	
	/**
	 * @uml.property  name="_aid_component"
	 */
	JTextField _aid_component = null;

	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}

	public void add_aid_toDialog() {
		// The field is disabled once added, so its text comes only from getData.
		_aid_component=new JTextField("",20);
		add_toDialog("Aid",true,null,_aid_component);
		_aid_component.setEnabled(false);
	}	

	/*********************************************************************************************************/
	/***
	 * @see craft.base.app.slat.fwk.GenericDialog#assembleDialog()
	 */
	public void assembleDialog() {
		genericInit();
		add_aid_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel(); 
	}

	
	
	public JPanel getMainPanel() {
		return _mainPanel;
	}
	
	protected void okButton_clicked() {
		edt_pre_Action();
		statictableDltAction.fire();
	}

	public void okButtonClicked_failed(){
		edt_post_failed_Action();
	}

	public void okButtonClicked_done(){
		edt_post_successful_Action();
		// The refresh comes after the success handling, so the table is reloaded once the route is
		// gone.
		_drawer.refreshButtonClicked();
	}

	public void getData() {

		ElementList elementList = _drawer.staticTable_elemList;		
		// Retrieve the selected row indecies
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		
		// With no selection, the field keeps whatever AID it showed before. Its text comes from
		// the drawer's lookup for that row, not from a table cell directly.
		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_staticTable_at_index(rowIndex));
		}
		
	}
	
	
	final String errorMandatoryParm =  ": mandatory parameter not entered";
	
}
