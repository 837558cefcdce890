/*
 * Edits an existing static route. getData copies the first selected row of the drawer's static
 * route table into the dialog's fields and records each loaded value as a baseline, so
 * get_changed_description can later report only what the user altered. assembleDialog builds the
 * fields, and getData fills a text field only once it has been built. Each validity check runs
 * every field validator, shows the first error as the OK button's tooltip and enables OK only when
 * none fail. Pressing OK runs edt_pre_Action and then fires the edit action passed to setAction,
 * so setAction must be called before OK is pressed.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEdAction;

import java.util.ArrayList;

import javax.swing.JTextField;

/***
 * The Statictable editor dialog. This prompt the user with the parameters of
 * the selected facility and allow him to change any of them.
 *
 */
public class OverStatictableEdDialog extends StatictableEdDialog {
	
	/**
	 * Kept with its OverGenDraw type so the row getters and getData can reach
	 * staticTable_elemList.
	 */
	protected OverGenDraw _drawer;
	private OverStatictableEdAction statictableEdAction;
	/**
	 * Used only by validate_description to check the description field.
	 */
	private SlatContainer _slatContainer = null;
	
	/***
	 * Creates the dialog on the given container.
	 * @param aContainer the container to put the dialog on
	 * @param slatContainer the slat container
	 * @param drawer the drawer holding the static route table
	 */
	public OverStatictableEdDialog(CraftContainer aContainer, SlatContainer slatContainer,
			OverGenDraw drawer) {

		super(aContainer, slatContainer, drawer);
		_drawer = drawer;
		_slatContainer = slatContainer;
		
	}

	/**
	 * Registers the action in two places: with the framework through setSlatAction, and locally,
	 * where okButton_clicked fires it.
	 */
	public void setAction(OverStatictableEdAction action) {
		super.setSlatAction(action);
		statictableEdAction = action;
	}
	
	final String errorMandatoryParm = ": mandatory parameter not entered";

	/**
	 * Returns null, meaning valid, while the description field is not yet built, so validity
	 * checks made before assembleDialog do not fail on it. Otherwise the field text is checked by
	 * ENT_IPSTATICRT.validateInput_description, and that result is passed on to validateComponent.
	 */
	protected String validate_description() {
		if (description_component == null) return null;

		return _slatContainer.validateComponent(description_component, "description", ENT_IPSTATICRT.validateInput_description(description_component.getText()), false);
	}

	/**
	 * Every validator is called, because each call comes before the && test, but only the first
	 * non-null message is kept. For example, if both prefix and cost fail, the tooltip shows the
	 * prefix message. When all pass, the tooltip is set to null, which clears it.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText  = null;
				
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_nexthop()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_description()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		// Return validity status
		boolean isValid = errorToolTipText == null;
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;
	}




	/**
	 * Description as loaded by getData from column 10; it is the baseline that
	 * get_changed_description compares against.
	 */
	String _edt_description = null;
	JTextField description_component = null;

	public String get_description() {
		String result = null;
		if (description_component != null) {
			result = description_component.getText();
		}

		return result;
	}

	/**
	 * Returns null when the text equals the value getData loaded, so only a real change is
	 * reported. Before getData has run, the baseline is null and any field text is returned.
	 */
	public String get_changed_description() {
		String result = null;
		if (description_component != null) {
			result = description_component.getText();
		}
		if (result != null && result.equals(_edt_description)) {
			result = null;
		}
		return result;
	}
	/**
	 * Reads column 4 of the first selected row, the column getData loads the next hop from.
	 */
	public String get_nextHop() {
		ElementList elementList = _drawer.staticTable_elemList;
		
		// section: Retrieve data from selected row(s)		
		String initString = null;
		// Retrieve the selected row indecies
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		
		// An empty selection list is treated like no selection: rowIndex becomes -1 and the method
		// returns null. With several rows selected, say 3 and 7, only row 3 is read.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			int columnIndex = 4;	
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString        = (initObject == null ? null : initObject.toString());
		}
		return initString;
	}
	/**
	 * Reads column 5 of the first selected row, the column getData fills the cost field from.
	 */
	public String get_Cost() {
		// Follows the same lookup as get_nextHop on column 5, returning null when nothing is
		// selected or the cell is null.
		ElementList elementList = _drawer.staticTable_elemList;
		
		// section: Retrieve data from selected row(s)		
		String initString = null;
		// Retrieve the selected row indecies
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			int columnIndex = 5;	
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString        = (initObject == null ? null : initObject.toString());
		}
		return initString;
	}

	/**
	 * Reads column 10 of the first selected row, the column getData fills the description field
	 * from.
	 */
	public String get_Description() {
		// Unlike get_description, which reads the text field, this reads the table row, so it
		// gives the stored value rather than the user's edits.
		ElementList elementList = _drawer.staticTable_elemList;
		
		// section: Retrieve data from selected row(s)		
		String initString = null;
		// Retrieve the selected row indecies
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		if (rowIndex >= 0) {
			int columnIndex = 10;	
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString        = (initObject == null ? null : initObject.toString());
		}
		return initString;
	}



	public void add_description_toDialog() {
		// Created empty and 64 columns wide; getData later fills it from column 10.
		description_component = new JTextField("", 64);
		add_toDialog("Description", false, keyListener, description_component);
	}

	/*********************************************************************************************************/
	
	/***
	 * @see craft.base.app.slat.fwk.GenericDialog#assembleDialog()
	 */
	public void assembleDialog() {
		// genericInit runs before any field is added, and assembleMainPanel runs after all of
		// them. The final isCheckValidityOK sets the OK button's starting state from the
		// still-empty fields.
		genericInit();
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_prefix_toDialog();
		add_nexthop_toDialog();
  		add_cost_toDialog();
		add_description_toDialog();
		add_redistribut_toDialog();
  		add_rdtype_toDialog();
		
		
		
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();								 
	}

	
	protected void okButton_clicked() {
		edt_pre_Action();
		statictableEdAction.fire();
	}
	
	/**
	 * Column mapping: 0 is the AID, 2 the IP address, 3 the prefix, 4 the next hop, 5 the cost, 8
	 * and 9 feed the two combo boxes, and 10 is the description. Columns 1, 6 and 7 are not read.
	 */
	public void getData() {

		ElementList elementList = _drawer.staticTable_elemList;		
		// Retrieve the selected row indecies
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		// An empty selection list counts as no selection, so rowIndex becomes -1 and every section
		// below leaves its initString null.
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue());
		
		// section: AID
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 0;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			// Each section stores the loaded value in its _edt_ field before showing it; that
			// value is the baseline the get_changed_ getters compare against.
			_edt_aid = initString;

			if (_aid_component != null) {
				_aid_component.setText(Utils.s(initString));
			}
		}

		// section: ipaddr
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 2;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_ipaddr = initString;

			if (ipaddr_component != null) {
				ipaddr_component.setText(Utils.s(initString));
			}
		}

		// section: prefix
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 3;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_prefix = initString;

			if (prefix_component != null) {
				prefix_component.setText(Utils.s(initString));
			}
		}

		// section: nexthop
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 4;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_nexthop = initString;

			if (nexthop_component != null) {
				nexthop_component.setText(Utils.s(initString));
			}
		}

		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 5;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_cost = initString;

			if (cost_component != null) {
				cost_component.setText(Utils.s(initString));
			}
		}

		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 8;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_redistribut = initString;
			// The redistribut and rdtype values go to their combo boxes through Utils.setComboBox
			// rather than setText.
			Utils.setComboBox(redistribut_component, initString, 2);
		}
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 9;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_rdtype = initString;
			Utils.setComboBox(rdtype_component, initString, 2);
		}
		// section: description
		{
			String initString = null;
			if (rowIndex >= 0) {
				int columnIndex = 10;	
				Object initObject = elementList.getValueAt(rowIndex, columnIndex);
				initString        = (initObject == null ? null : initObject.toString());
			}
			_edt_description = initString;

			if (description_component != null) {
				description_component.setText(Utils.s(initString));
			}
		}
	// Revalidates last, so the OK button reflects the values just loaded.
	isCheckValidityOK();
	}
}
