/*
 * Runs one refresh as a fixed sequence of three TL1 retrievals: IP addresses, then OSPFv3
 * circuits, then LAN ports. Each retrieval is a send_ method that builds, targets and sends the
 * command, paired with a parse_ method that copies the response payload into ilanTable through
 * setCell. start resets the shared refreshPassed flag, clears the table and runs the three sends
 * in order, parsing a response only when its send returned true. Every send stores its command in
 * _lastMessage, which end and errorEnd read for the date or error text before handing the outcome
 * to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IPADDRESS;
import craft.base.fwk.tl1.cmds.RTRV_LAN;
import craft.base.fwk.tl1.cmds.RTRV_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Retrieves the IPv6 addresses, OSPFv3 circuits and LAN ports with three TL1 commands and fills
 * the ILAN table for the drawer.
 */
public class RefreshAction extends SlatAction {
	public OverGenDraw _drawer = null;
	/**
	 * In this class the shelf is put into a command target only when _neView is false.
	 */
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;

	public Node _navTreeNode = null;
	/**
	 * Package-private so OverRefreshAction, in the same package, can also clear it; only start
	 * sets it back to true.
	 */
	boolean refreshPassed = true;

	RTRV_IPADDRESS cmd_RTRV_IPADDRESS = null;
	protected boolean send_RTRV_IPADDRESS()
	{
		cmd_RTRV_IPADDRESS = new RTRV_IPADDRESS();
		// In NE view sendData[1] keeps whatever the RTRV_IPADDRESS constructor left there; in
		// shelf view, shelf 2 gives the target "SHELF-2-ALL".
		if ( ! _neView )
			cmd_RTRV_IPADDRESS.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_IPADDRESS;		// save for error dialog
		// A null reply counts as a send failure, and a DENY status in any letter case counts as
		// refused; both clear refreshPassed and report the command held in _lastMessage.
		if ( _tl1Session.sendTL1Command(cmd_RTRV_IPADDRESS) == null ) {
			System.out.println("error sending RTRV_IPADDRESS");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		} else if ( cmd_RTRV_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY") ) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		// This returns the shared flag, so an earlier failure in the same refresh also makes this
		// return false.
		return refreshPassed;
	}

	protected void parse_RTRV_IPADDRESS()
	{
	    ArrayList<Object[]> payloadLines = cmd_RTRV_IPADDRESS.payloadLines;
	    int payloadLineCount = payloadLines.size();
	    if ( payloadLineCount < 1 ) {
	        return;
	    }

	    for ( int i = 0; i < payloadLineCount; ++i )
	    {
	        Object[] payloadLine = payloadLines.get(i);
	        // The first payload field, as text, is the row key passed to every setCell call for
	        // this line; a null field gives a null key.
	        String aidString = payloadLine[0] == null ? null : payloadLine[0].toString();

			// Columns 0 to 4 follow the order of the column array built in the constructor: AID,
			// circuit, ipaddr, prefix, carrier.
			Object objectAID = cmd_RTRV_IPADDRESS.get_aid(i);
			ilanTable.setCell(aidString, 0, objectAID);

			Object objectCIRCUIT = cmd_RTRV_IPADDRESS.get_circuit(i);
			ilanTable.setCell(aidString, 1, objectCIRCUIT);

			Object objectIP_ADDRESS = cmd_RTRV_IPADDRESS.get_ipaddr(i);
			ilanTable.setCell(aidString, 2, objectIP_ADDRESS);

			Object objectNETWORK_PREFIX = cmd_RTRV_IPADDRESS.get_prefix(i);
			ilanTable.setCell(aidString, 3, objectNETWORK_PREFIX);

			Object objectNETWORK_CARRIER = cmd_RTRV_IPADDRESS.get_carrier(i);
			ilanTable.setCell(aidString, 4, objectNETWORK_CARRIER);

	    }
	}

	RTRV_OSPFV3_CIRCUIT cmd_RTRV_OSPFV3_CIRCUIT = null;
	protected boolean send_RTRV_OSPFV3_CIRCUIT()
	{
		cmd_RTRV_OSPFV3_CIRCUIT = new RTRV_OSPFV3_CIRCUIT();
		if ( ! _neView )
			cmd_RTRV_OSPFV3_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_OSPFV3_CIRCUIT;		// save for error dialog
		if ( _tl1Session.sendTL1Command(cmd_RTRV_OSPFV3_CIRCUIT) == null ) {
			System.out.println("error sending RTRV_OSPFV3_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		} else if ( cmd_RTRV_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY") ) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_OSPFV3_CIRCUIT()
	{
	    ArrayList<Object[]> payloadLines = cmd_RTRV_OSPFV3_CIRCUIT.payloadLines;
	    int payloadLineCount = payloadLines.size();
	    if ( payloadLineCount < 1 ) {
	        return;
	    }

	    for ( int i = 0; i < payloadLineCount; ++i )
	    {
	        Object[] payloadLine = payloadLines.get(i);
	        // Same key rule as parse_RTRV_IPADDRESS, so a circuit line whose first field matches
	        // an address line's first field is written under the same row key.
	        String aidString = payloadLine[0] == null ? null : payloadLine[0].toString();

			Object objectAID = cmd_RTRV_OSPFV3_CIRCUIT.get_aid(i);
			ilanTable.setCell(aidString, 0, objectAID);

			// The OSPFv3 fields go to columns 5 to 14; column 4 (carrier) is written again here.
			Object objectINSTANCEID = cmd_RTRV_OSPFV3_CIRCUIT.get_instanceID(i);
			ilanTable.setCell(aidString, 5, objectINSTANCEID);

			Object objectNETAREA = cmd_RTRV_OSPFV3_CIRCUIT.get_netarea(i);
			ilanTable.setCell(aidString, 6, objectNETAREA);

			Object objectCOST = cmd_RTRV_OSPFV3_CIRCUIT.get_cost(i);
			ilanTable.setCell(aidString, 7, objectCOST);

			Object objectDEADINVL = cmd_RTRV_OSPFV3_CIRCUIT.get_deadinvl(i);
			ilanTable.setCell(aidString, 8, objectDEADINVL);

			Object objectHELLOINVL = cmd_RTRV_OSPFV3_CIRCUIT.get_helloinvl(i);
			ilanTable.setCell(aidString, 9, objectHELLOINVL);

			Object objectRETRANSINVL = cmd_RTRV_OSPFV3_CIRCUIT.get_retransinvl(i);
			ilanTable.setCell(aidString, 10, objectRETRANSINVL);

			Object objectPRIORITY = cmd_RTRV_OSPFV3_CIRCUIT.get_priority(i);
			ilanTable.setCell(aidString, 11, objectPRIORITY);

			Object objectPASSIVE = cmd_RTRV_OSPFV3_CIRCUIT.get_passive(i);
			ilanTable.setCell(aidString, 12, objectPASSIVE);

			Object objectTRANSDELAY = cmd_RTRV_OSPFV3_CIRCUIT.get_transdelay(i);
			ilanTable.setCell(aidString, 13, objectTRANSDELAY);

			Object objectPRIMARYAREA = cmd_RTRV_OSPFV3_CIRCUIT.get_primaryArea(i);
			ilanTable.setCell(aidString, 14, objectPRIMARYAREA);

			Object objectNETWORK_CARRIER = cmd_RTRV_OSPFV3_CIRCUIT.get_carrier(i);
			// start runs this after parse_RTRV_IPADDRESS, so for a shared row key this carrier
			// value is the later of the two writes to column 4.
			ilanTable.setCell(aidString, 4, objectNETWORK_CARRIER);

	    }
	}

	RTRV_LAN cmd_RTRV_LAN = null;
	protected boolean send_RTRV_LAN()
	{
		cmd_RTRV_LAN = new RTRV_LAN();
		if ( ! _neView )
			cmd_RTRV_LAN.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_LAN;		// save for error dialog
		if ( _tl1Session.sendTL1Command(cmd_RTRV_LAN) == null ) {
			System.out.println("error sending RTRV_LAN");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		} else if ( cmd_RTRV_LAN.getLastStatus().equalsIgnoreCase("DENY") ) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_LAN()
	{
	    ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
	    int payloadLineCount = payloadLines.size();
	    if ( payloadLineCount < 1 ) {
	        return;
	    }

	    for ( int i = 0; i < payloadLineCount; ++i )
	    {
	        Object[] payloadLine = payloadLines.get(i);
	        String aidString = payloadLine[0] == null ? null : payloadLine[0].toString();

	    }
	}

	/**
	 * OverRefreshAction assigns its own 16-column model in its constructor, after this 15-column
	 * one is built.
	 */
	protected SlatTableModel ilanTable = null;


	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;

		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// Example: a consolidated node that is not an NE node gives false, so the commands target
		// "SHELF-<n>-ALL"; any other node gives true.
		_neView = ! _navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

		// No fixed rows: each ILAN AID returned gets its own row.
		ArrayList<SlatTableRow> fixedTableRows = null;

		SlatTableColumn[] columns = new SlatTableColumn[15];
		columns[0] = new SlatTableColumn("AID", "Access Identifier (AID)");

		columns[1] = new SlatTableColumn("circuit", "Circuit");
		columns[2] = new SlatTableColumn("ipaddr", "IP Address");
		columns[3] = new SlatTableColumn("prefix", "IP Network Prefix");
		columns[4] = new SlatTableColumn("carrier", "Carrier");

		columns[5] = new SlatTableColumn("instanceID", "InstanceId");
		columns[6] = new SlatTableColumn("netarea", "Netarea");
		columns[7] = new SlatTableColumn("cost", "Cost");
		columns[8] = new SlatTableColumn("deadinvl", "Deadinvl");
		columns[9] = new SlatTableColumn("helloinvl", "Helloinvl");
		columns[10] = new SlatTableColumn("retransinvl", "Retransinvl");
		columns[11] = new SlatTableColumn("priority", "Priority");
		columns[12] = new SlatTableColumn("passive", "Passive");
		columns[13] = new SlatTableColumn("transdelay", "Transdelay");
		columns[14] = new SlatTableColumn("primaryArea", "Primary Area");

		ilanTable = new SlatTableModel(fixedTableRows, columns);
	}

	/**
	 * start clears this same object rather than replacing it, so a reference taken after
	 * construction stays current across refreshes.
	 */
	public SlatTableModel get_ilanTable() {
		return ilanTable;
	}

	@Override
	public void end() {
		// Read on the calling thread before posting; after start this is the RTRV_LAN command,
		// because all three sends run whatever their result.
		final Date date = _lastMessage.getDateObject();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// only take the action if *this* step is selected
				if ( _drawer._slatContainer.getSelectedStepIndex() ==
						_drawer.getStepIndex() )
					_drawer.refreshButtonClicked_done(date);
			}
		});
	}
	@Override
	public void errorEnd() {
		// After start this comes from the RTRV_LAN command, since that send always runs last.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// only take the action if *this* step is selected
				if ( _drawer._slatContainer.getSelectedStepIndex() ==
						_drawer.getStepIndex() )
					_drawer.refreshButtonClicked_failed(message);
			}
		});
	}
	@Override
	public boolean start() {
		// Reset before any command is sent, because each send method reads this flag as its return
		// value.
		refreshPassed = true;
		ilanTable.clearData();
		// Each send runs even after an earlier failure, but its parse runs only while
		// refreshPassed is still true; e.g. a DENY on RTRV_IPADDRESS means the OSPFv3 and LAN
		// commands are still sent, yet neither response is parsed.
		if ( send_RTRV_IPADDRESS() )
			parse_RTRV_IPADDRESS();
		if ( send_RTRV_OSPFV3_CIRCUIT() )
			parse_RTRV_OSPFV3_CIRCUIT();
		if ( send_RTRV_LAN() )
			parse_RTRV_LAN();
		// True only if none of the three commands failed to send or was denied.
		return refreshPassed;
	}
}
