/*
 * Retrieves static routes over a TL1 session and loads them into an eleven-column table model that
 * a drawer displays. The constructor reads the selected tree node and shelf number from the
 * drawer's container and builds the columns. start clears the table and sends the retrieve
 * command, and it parses the response only when the send passed. end and errorEnd then hand the
 * outcome back to the drawer on the Swing event thread, but only while the drawer's step is still
 * the selected one. Subclasses can replace the parser to filter rows.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_STATICROUTE;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{
	public OverGenDraw _drawer;
	
	/**
	 * Read once, in the constructor, so a shelf chosen later does not change what this action
	 * retrieves.
	 */
	public int _selectedShelfNumber = 0;
	
	public boolean _neView = false;
	
	public Node _navTreeNode = null;
	
	public RefreshAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		
		_drawer = drawer;
		
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		
		// A consolidated node that is not an NE node gives !true || false, which is false. The
		// retrieve is then narrowed to the selected shelf.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
		ArrayList<SlatTableRow>  fixedTableRows=null;
		
		
		// This order fixes indexes 0 to 10, which both parsers pass to setCell. Reordering the
		// columns means changing those indexes too.
		SlatTableColumn[] columns = new SlatTableColumn[11];
		
		columns[0] = new SlatTableColumn("aid", "Access Identifier (AID)");
		columns[1] = new SlatTableColumn("circuit", " Circuit ");
		columns[2] = new SlatTableColumn("ipaddr", "IP Address");
		columns[3] = new SlatTableColumn("prefix", "Prefix");
		columns[4] = new SlatTableColumn("nexthop", "Next Hop");
		columns[5] = new SlatTableColumn("cost", "Cost");
		columns[6] = new SlatTableColumn("carrier", "Carrier");
		columns[7] = new SlatTableColumn("gwstatus", "Status");
		columns[8] = new SlatTableColumn("redistribut", "Redistribute OSPFv3");
		columns[9] = new SlatTableColumn("rdtype", "Metric Type");
		columns[10] = new SlatTableColumn("description", "Description");
		
		staticTable = new SlatTableModel(fixedTableRows, columns);

		
	}

	/**
	 * Reset to true at each start, set false by a null reply or a DENY status, and returned as the
	 * result of start.
	 */
	boolean refreshPassed = true;
	/**
	 * Kept as a field so the parser can read the payload of the command that was just sent.
	 */
	RTRV_STATICROUTE cmd_RTRV_STATICROUTE = null;
	
	
	protected boolean send_RTRV_STATICROUTE() {
		
		cmd_RTRV_STATICROUTE = new RTRV_STATICROUTE();
		
		if (!_neView) {
			// With shelf 3 the AID slot becomes "SHELF-3-ALL". In NE view the slot is left as the
			// new command set it.
			cmd_RTRV_STATICROUTE.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}
		
		// Stored so that end can read its date and errorEnd its default error message.
		_lastMessage = cmd_RTRV_STATICROUTE;
		
		// A null reply counts as a send failure. Otherwise a status of DENY, in any letter case,
		// also fails the refresh.
		if (_tl1Session.sendTL1Command(cmd_RTRV_STATICROUTE) == null) {
			
			System.out.println("error sending RTRV_STATICROUTE");
			
			refreshPassed = false;
			
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
			
		} else if (cmd_RTRV_STATICROUTE.getLastStatus().equalsIgnoreCase("DENY")) {
			
			refreshPassed = false;
			
			_drawer._slatContainer.reportMessageFailure(_lastMessage);			
			
		}
		
		return refreshPassed;
	}
	
	protected void parse_RTRV_STATICROUTE() {

		ArrayList<Object[]> payloadLines = cmd_RTRV_STATICROUTE.payloadLines;

		int payloadLineCount = payloadLines.size();

		if (payloadLineCount < 1) {

			// No lines.

		} else {

			for (int i = 0; i < payloadLineCount; i++) {

				// The loop index i selects both the payload line used for the row key and the row
				// read by each typed getter below.
				Object[] payloadLine = payloadLines.get(i);

				Object aidObj = payloadLine[0];

				String aidString = aidObj == null ? null : aidObj.toString();

					Object aid = cmd_RTRV_STATICROUTE.get_aid(i);
					staticTable.setCell(aidString, 0, aid);
					
					Object ipaddr = cmd_RTRV_STATICROUTE.get_ipaddr(i);
					staticTable.setCell(aidString, 2, ipaddr);
					
					Object prefix = cmd_RTRV_STATICROUTE.get_prefix(i);
					staticTable.setCell(aidString, 3, prefix);
					
					Object nexthop = cmd_RTRV_STATICROUTE.get_nexthop(i);
					staticTable.setCell(aidString, 4, nexthop);
					
					Object circuit = cmd_RTRV_STATICROUTE.get_circuit(i);
					staticTable.setCell(aidString, 1, circuit);
					
					Object cost = cmd_RTRV_STATICROUTE.get_cost(i);
					staticTable.setCell(aidString, 5, cost);
					
					Object carrier = cmd_RTRV_STATICROUTE.get_carrier(i);
					staticTable.setCell(aidString, 6, carrier);
					
					Object gwstatus = cmd_RTRV_STATICROUTE.get_gwstatus(i);
					staticTable.setCell(aidString, 7, gwstatus);
					
					Object redistribut = cmd_RTRV_STATICROUTE.get_redistribut(i);
					staticTable.setCell(aidString, 8, redistribut);
					
					Object rdtype = cmd_RTRV_STATICROUTE.get_rdtype(i);
					staticTable.setCell(aidString, 9, rdtype);
					
					Object description = cmd_RTRV_STATICROUTE.get_description(i);
					staticTable.setCell(aidString, 10, description);
				
				
			}
		}
	}
	
	/**
	 * Created in the constructor and cleared at each start, so after a run it holds only rows from
	 * the latest retrieve.
	 */
	protected SlatTableModel staticTable = null;
	
	public SlatTableModel get_staticTable() {
		
		return staticTable;
	}

	@Override
	public void end()
	{
		
		// Read before posting, so the runnable uses the date of the message as it stood when end
		// ran.
		final Date date = _lastMessage.getDateObject();
		
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				
				// Only update the drawer if its step is still the selected one
				if(_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
					_drawer.refreshButtonClicked_done(date);
					}
			}
		});
	}

	@Override
	public void errorEnd()
	{
		
		// Taken from the last sent message, which is the retrieve command once a send has been
		// attempted.
		final String message = _lastMessage.defaultErrorMessage;
		
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				
				// Only update the drawer if its step is still the selected one
				if(_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
					_drawer.refreshButtonClicked_failed(message);
				}
				
			}
		});
	}

	@Override
	public boolean start()
	{
		
		refreshPassed = true;
		
		// Cleared before sending, so a failed or denied retrieve leaves an empty table rather than
		// rows from an earlier run.
		staticTable.clearData();
		
		if (send_RTRV_STATICROUTE()) {
			
			parse_RTRV_STATICROUTE();
		}
		
		return refreshPassed;
	}
}
