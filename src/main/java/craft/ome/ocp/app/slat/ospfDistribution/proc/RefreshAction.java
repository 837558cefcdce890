package craft.ome.ocp.app.slat.ospfDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_RDENTRY;
import craft.ome.ocp.app.slat.ospfDistribution.draw.GenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {

	public GenDraw _drawer;
	//node status from the nav tree
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;
	
	boolean refreshPassed = true;
	
	/**
	 * Returns false and reports the failure when the send fails or the NE denies; the table is
	 * then left empty.
	 */
	protected boolean send_RTRV_OSPF_RDENTRY() {
		//send a multi-row retrieve command and load up the table
		//prep first
		cmd_RTRV_OSPF_RDENTRY = new RTRV_OSPF_RDENTRY();
		// In shelf view the retrieve is limited to the selected shelf; in NE view the AID is left
		// at its default so all shelves are returned.
		if(!_neView){
			cmd_RTRV_OSPF_RDENTRY.sendData[1] = "SHELF-" + _selectedShelfNumber;
		}
		_lastMessage = cmd_RTRV_OSPF_RDENTRY;
		//send it
		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_RDENTRY) == null) {
			System.out.println("error sending RTRV_OSPF_RDENTRY");
			refreshPassed = false;
			((GenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		} else {
			if (cmd_RTRV_OSPF_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
				refreshPassed = false;
				((GenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
			}
		}
		return refreshPassed;
	}
	
	RTRV_OSPF_RDENTRY cmd_RTRV_OSPF_RDENTRY = null;
	protected void parse_RTRV_OSPF_RDENTRY() {
		ArrayList payloadLines = cmd_RTRV_OSPF_RDENTRY.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
			return;
		for (int i = 0; i < payloadLineCount; i++){
			java.lang.Object[] payloadLine = (java.lang.Object[]) payloadLines.get(i);
			java.lang.Object aidObj = (payloadLine[0]);
			String aidString = (aidObj == null) ? null : aidObj.toString();
			java.lang.Object ipaddrObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_ipaddr(i);
			staticTable.setCell(aidString, 0, ipaddrObj);
			java.lang.Object netmaskObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_netmask(i);
			staticTable.setCell(aidString, 1, netmaskObj);
			java.lang.Object metricObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_metric(i);
			staticTable.setCell(aidString, 2, metricObj);
			java.lang.Object metrictypeObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_metrictype(i);
			staticTable.setCell(aidString, 3, metrictypeObj);
			java.lang.Object leaklistidObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_leaklistid(i);
			staticTable.setCell(aidString, 4, leaklistidObj);
		}
	}
	protected SlatTableModel staticTable = null;
	
	public RefreshAction(GenDraw drawer, Processor processor) {
		super(processor);
		//save the drawer to get to the table and the containers
		_drawer = drawer;
		//get the selected node from the Nav Tree (Consolidated node view or network element view?)
		_navTreeNode = ((GenDraw) _drawer)._craftContainer.getSelectedTreeNode();
		// Any node that is not a consolidated NE node, or is itself an NE node, is treated as NE
		// view.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		//get the shelf number selected in the CraftContainer
		_selectedShelfNumber = ((GenDraw) _drawer)._craftContainer.craft.getSelectedShelfNumber();
		
		//instantiate the model that holds the data refreshed from the TL1 commands
		ArrayList<SlatTableRow> fixedTableRows = null;
		// Column order here fixes the indexes used by the parse methods and by
		// StatictableEntDialog.getData.
		SlatTableColumn[] columns = new SlatTableColumn[5];
		columns[0] = new SlatTableColumn("ipaddr", "IP Address");
		columns[1] = new SlatTableColumn("netmask", "Subnet Mask");
		columns[2] = new SlatTableColumn("metric", "Metric");
		columns[3] = new SlatTableColumn("metrictype", "Metric Type");
		columns[4] = new SlatTableColumn("leaklistid", "Distribution List");
		staticTable =  new SlatTableModel(fixedTableRows, columns);
	}
	public SlatTableModel get_staticTable() {
		return staticTable;
	}
	
	/**
	 * Runs on the Swing thread and updates the view only if its step is still the one shown, so a
	 * user who moved away is not disturbed.
	 */
	public void end() {
		final Date date = _lastMessage.getDateObject();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (((GenDraw) _drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())  //someone is watching this being done...
					((GenDraw) _drawer).refreshButtonClicked_done(date);
			}
		});
	}
	public void errorEnd() {
		// make sure that the user is still looking at this window before updating it
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (((GenDraw) _drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())  //someone is watching the UI updates
					((GenDraw) _drawer).refreshButtonClicked_failed(message);
			}
		});
	}
	
	/**
	 * The table is cleared before every retrieve, so rows removed on the NE disappear instead of
	 * lingering from the last refresh.
	 */
	public boolean start() {
		refreshPassed = true;
		//reset the data kept from the previous refresh
		staticTable.clearData();
		
		//issue RTRV command and unpack the response into the table
		if (send_RTRV_OSPF_RDENTRY())
			parse_RTRV_OSPF_RDENTRY();
		return refreshPassed;
	}

}
