/*
 * Builds a delete dialog that shows only the AID field and, in getData, copies the first selected
 * COLAN table row into a new PortData that callers read through the public port field or
 * getport(). The AID is looked up through the drawer and written into the AID component. It is
 * then read back from that component, so port.aid holds the selected row's AID when a row is
 * selected, and otherwise whatever text the component already had. The remaining PortData fields
 * come from fixed table columns, and the OK button state is re-evaluated at the end of both
 * assembleDialog and getData.
 */
package craft.ome.ocp.app.slat.colan.draw;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;

/**
 * Delete dialog for the selected COLAN table row.
 */
public class OverColantableDltDialog extends ColantableDltDialog
{
	/**
	 * Kept here as well as being passed to super, so this class can reach the step common object.
	 */
	private SlatContainer _slatContainer = null;	 //	my container

	private StepCommonOmeOcp _stepCommon;
	private String _commsConfigString;




	///////////////////////////////////////////////////////////////////////////
	//	constructor ...
	///////////////////////////////////////////////////////////////////////////

	public OverColantableDltDialog(CraftContainer cc, SlatContainer sc, OverGenDraw drawer)
	{
		super(cc, sc, drawer);
        _slatContainer = sc;
        // The cast throws ClassCastException if the container's step common object is not a
        // StepCommonOmeOcp.
        _stepCommon	= (StepCommonOmeOcp)_slatContainer.getStepCommon();
        _commsConfigString	= null;



	}





	///////////////////////////////////////////////////////////////////////////
	//	assemble the dialog parts ...
	///////////////////////////////////////////////////////////////////////////

	public void assembleDialog()
	{
		genericInit();
	    add_aid_toDialog();

		// The default inner panel is registered only after the AID field has been added, and
		// before assembleMainPanel builds the main panel from _innerPanels.
		_innerPanels.add(_defaultInnerPanel);

		assembleMainPanel();


		// enables or not the OK button state
		isCheckValidityOK();
	}








	///////////////////////////////////////////////////////////////////////
	//	edt dialog focus capture and stuff
	///////////////////////////////////////////////////////////////////////

	public void getData()
	{
		//	initialize to something other than null aids
		ElementList eLL = _drawer.colanTable_elemList;

		// An empty selection list is treated the same as null, so row becomes -1. With several
		// rows selected, only the first is used; for example, a selection of [3, 5] gives row 3.
		ArrayList<Integer> rows = eLL.getSelectedRowIndicies();
		if (rows != null  &&  rows.size() < 1)
			rows = null;

		int row = (rows == null) ? -1 : rows.get(0);
		if (row >= 0)
		{
			// The AID comes from the drawer's lookup for that index, not from a table column.
			_aid_component.setText(_drawer.get_aid_From_colanTable_at_index(row));
		}
		
		int col = 0;
		Object val;
		// A new PortData is created on each call, so an object returned by an earlier getport() is
		// not changed by later calls. Any field whose cell is null keeps PortData's default.
		port = new PortData();
		
		port.aid = _aid_component.getText();
		
		col = 1;
		// Column map: 1 ipAddress, 2 netMask, 5 to 14 routing and OSPF values, 15 authType, 16
		// password, 17 metric. Columns 3 and 4 are not copied, and each column writes a different
		// field, so the read order does not matter.
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.ipAddress = val.toString();
		
		col = 2;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.netMask = val.toString();
		
		col = 5;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.routingProtocol = val.toString();
		
		col = 6;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.netArea = val.toString();
		
		col = 7;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.cost = val.toString();
		
		col = 8;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.deadInvl = val.toString();
		
		col = 9;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.helloInvl = val.toString();
		
		col = 10;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.retrInvl = val.toString();
		
		col = 11;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.transDelay = val.toString();
		
		col = 12;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.priority = val.toString();
		
		col = 13;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.areaDefCost = val.toString();
		
		col = 14;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.area = val.toString();
		
		col = 16;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.password = val.toString();
		
		col = 15;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.authType = val.toString();
		
		col = 17;
		val = eLL.getValueAt(row, col);
		if (val != null)
			port.metric = val.toString();

		// Re-evaluates the OK button now that the AID may have changed.
		isCheckValidityOK();
	}







	///////////////////////////////////////////////////////////////////////////
	//	data capture ...
	///////////////////////////////////////////////////////////////////////////
	public PortData port;


	/**
	 * Returns the object built by the latest getData call, or null if getData has not run yet.
	 */
	public PortData getport() {
		return port;
	}

}
