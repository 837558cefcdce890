package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_LAN;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.colan.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Base refresh for the COLAN step. It sends four TL1 retrievals in order and fills one 18-column
 * table, keyed by the AID in each response line.
 */
public class RefreshAction extends SlatAction{

	public OverGenDraw _drawer;
	/**
	 * Used only when _neView is false, to build the shelf scope string for each send.
	 */
	public int _selectedShelfNumber = 0;
	/**
	 * True means the sends keep their default scope and are not restricted to one shelf.
	 */
	public boolean _neView = false;
	public Node _navTreeNode = null;

	/**
	 * Outcome of the current start() run. Each send clears it on a null reply or a DENY status,
	 * and start() returns it.
	 */
	boolean refreshPassed = true;

	/**
	 * Each send replaces its command object, so a parse always reads the payload of the most
	 * recent send.
	 */
	RTRV_IP cmd_RTRV_IP = null;
	RTRV_LAN cmd_RTRV_LAN = null;
	RTRV_OSPF_CIRCUIT cmd_RTRV_OSPF_CIRCUIT = null;
	RTRV_IISIS_CIRCUIT cmd_RTRV_IISIS_CIRCUIT = null;

	protected boolean send_RTRV_IP()
	{
		// A new command object per send, so no payload from an earlier run is reused.
		cmd_RTRV_IP = new RTRV_IP();

		// restrict to the selected shelf
		if (_neView == false) {
			// In shelf view the second send field scopes the query. For example, shelf 2 gives
			// "SHELF-2-ALL". In NE view the command's default field is kept.
			cmd_RTRV_IP.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		// send the message to the NE
		_lastMessage = cmd_RTRV_IP;

		// A null reply is treated as a send error. A DENY status is reported the same way and also
		// fails the refresh.
		if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null) {
			System.out.println("error sending RTRV_IP");
			// Once false, the flag stays false for the rest of start(), because nothing sets it
			// back to true until the next run.
			refreshPassed = false;
			// _lastMessage was set just before, so the failure report names this command.
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}

		// This returns the shared flag. It is false if an earlier send failed, even when this send
		// succeeded.
		return refreshPassed;
	}

	/**
	 * Writes the IP address, subnet mask and proxy ARP of every response line into columns 1 to 3,
	 * without filtering by port.
	 */
	protected void parse_RTRV_IP() {

		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				String aidString = (aidObj==null ? null : aidObj.toString());

				// get and set fields in the table

				// ip address
				Object ipAddr = cmd_RTRV_IP.get_ipaddr(i);
				// No port filtering: every response line writes its own row, keyed by the line's
				// AID.
				colanTable.setCell(aidString, 1, ipAddr);

				// subnet mask
				Object netMask = cmd_RTRV_IP.get_netmask(i);
				colanTable.setCell(aidString, 2, netMask);

				// proxy ARP
				Object proxyArp = cmd_RTRV_IP.get_proxyarp(i);
				colanTable.setCell(aidString, 3, proxyArp);
			}
		}
	}

	protected boolean send_RTRV_LAN() {
		cmd_RTRV_LAN = new RTRV_LAN();

		// restrict to the selected shelf
		if (_neView == false) {
			// The same shelf scoping as the IP send. For example, shelf 3 gives "SHELF-3-ALL".
			cmd_RTRV_LAN.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		// send the message to the NE
		_lastMessage = cmd_RTRV_LAN;

		// Same failure rules as the IP send: a null reply or a DENY status clears the flag and
		// reports the failure.
		if (_tl1Session.sendTL1Command(cmd_RTRV_LAN) == null) {
			System.out.println("error sending RTRV_LAN");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_LAN.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		// Shared flag, as in send_RTRV_IP.
		return(refreshPassed);
	}

	/**
	 * Column 0 holds the LANPORTS value from the LAN response.
	 */
	protected void parse_RTRV_LAN() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
		int payloadLineCount = payloadLines.size();

		if(payloadLineCount >=1){
			for(int i=0; i<payloadLineCount; i++){
				Object[] payloadLine = payloadLines.get(i);

				Object aidObj = payloadLine[0];
				String aidString = (aidObj==null ? null : aidObj.toString());

				Object lanPorts = cmd_RTRV_LAN.get_LANPORTS(i);
				// Column 0, "LAN Ports", gets the LANPORTS value of the line.
				colanTable.setCell(aidString, 0, lanPorts);
			}
		}
	}

	protected boolean send_RTRV_OSPF_CIRCUIT(){
		cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();

		// restrict to the selected shelf
		if (_neView == false) {
			cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		// send the message to the NE
		_lastMessage = cmd_RTRV_OSPF_CIRCUIT;

		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_CIRCUIT) == null) {
			System.out.println("error sending RTRV_OSPF_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		return (refreshPassed);
	}


	/**
	 * The setCell order here does not matter, because each value goes to its own fixed column
	 * index from the constructor's list.
	 */
	protected void parse_RTRV_OSPF_CIRCUIT(){
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if(payloadLineCount >=1){
			for(int i=0; i<payloadLineCount; i++){
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				// The AID is read at index 0 here. The COLAN override reads it at index 3.
				String aidString = (aidObj==null ? null : aidObj.toString());

				// network area
				Object netArea = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
				colanTable.setCell(aidString, 6, netArea);

				// cost
				Object cost = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);
				colanTable.setCell(aidString, 7, cost);

				// authentication type
				Object authType = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);
				colanTable.setCell(aidString, 15, authType);

				// area default cost
				Object areaDefCost = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);
				colanTable.setCell(aidString, 13, areaDefCost);

				// dead interval
				Object deadInvl = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);
				colanTable.setCell(aidString, 8, deadInvl);

				// hello interval
				Object helloInvl = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);
				colanTable.setCell(aidString, 9, helloInvl);

				// retransmit interval
				Object retransInvl = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);
				colanTable.setCell(aidString, 10, retransInvl);

				// transmit delay
				Object transDelay = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);
				colanTable.setCell(aidString, 11, transDelay);

				// priority
				Object priority = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);
				colanTable.setCell(aidString, 12, priority);

				// area
				Object area = cmd_RTRV_OSPF_CIRCUIT.get_area(i);
				colanTable.setCell(aidString, 14, area);



				//password
				Object password= cmd_RTRV_OSPF_CIRCUIT.get_password(i);
				// Column 16 is the Password column.
				colanTable.setCell(aidString, 16, password);
			}
		}
	}

	protected boolean send_RTRV_IISIS_CIRCUIT(){
		cmd_RTRV_IISIS_CIRCUIT = new RTRV_IISIS_CIRCUIT();

		// restrict to the selected shelf
		if (_neView == false) {
			cmd_RTRV_IISIS_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		// send the message to the NE
		_lastMessage = cmd_RTRV_IISIS_CIRCUIT;

		if (_tl1Session.sendTL1Command(cmd_RTRV_IISIS_CIRCUIT) == null) {
			System.out.println("error sending RTRV_IISIS_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		return (refreshPassed);
	}


	/**
	 * Only the circuit metric (column 16) comes from the IISIS response.
	 */
	protected void parse_RTRV_IISIS_CIRCUIT(){
		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if(payloadLineCount >=1){
			for(int i=0; i<payloadLineCount; i++){
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				String aidString = (aidObj==null ? null : aidObj.toString());

				// ckt def metric
				Object cktDefMetric = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);
				// Column 17 is Circuit Metric, the last of the 18 columns.
				colanTable.setCell(aidString, 17, cktDefMetric);
			}
		}
	}
	/**
	 * Built once in the constructor and kept for the life of the action. start() clears it rather
	 * than replacing it.
	 */
	protected SlatTableModel colanTable = null;

	public SlatTableModel get_colanTable(){

		return colanTable;
	}
	/**
	 * The view mode and shelf number are read once here from the selected navigation node. Later
	 * changes to the selection do not affect this action.
	 */
	public RefreshAction(OverGenDraw aDrawer, Processor aProcessor) {
		super(aProcessor);

		_drawer = aDrawer;

		// grab some values from the navigation tree node
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// NE view, which means no shelf scoping, applies unless the node is a consolidated node
		// that is not itself an NE node.
		_neView = (_navTreeNode.isConsolidatedNeNode()==false || _navTreeNode.isNeNode());
		// Read once. Every send uses it for the shelf scope string.
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

		//===== build a table model now
		ArrayList<SlatTableRow> fixedTableRows = null;
		// column name, column header title
		SlatTableColumn columns[] = {
				new SlatTableColumn("LANPORTS", "LAN Ports"),
				new SlatTableColumn("ipaddr", "IP Address"),
				new SlatTableColumn("netmask", "Subnet Mask"),
				new SlatTableColumn("proxyarp", "Proxy ARP"),
				new SlatTableColumn("portenabled", "Port Enabled"),
				new SlatTableColumn("routingprotocol", "Routing Protocol"),
				new SlatTableColumn("netarea", "Network Area"),
				new SlatTableColumn("cost", "Cost of the OSPF circuit"),
				new SlatTableColumn("deadinvl", "Dead Interval"),
				new SlatTableColumn("helloinvl", "Hello Interval"),
				new SlatTableColumn("retransinvl", "Retransmit Interval"),
				new SlatTableColumn("transdelay", "Transmit Delay"),
				new SlatTableColumn("priority", "Priority"),
				new SlatTableColumn("areadefcost", "Area Default Cost"),
				new SlatTableColumn("area", "Area"),
				new SlatTableColumn("authtype", "Authentication Type"),
				new SlatTableColumn("password", "Password"),
				new SlatTableColumn("cktdefmetric", "Circuit Metric"),
		};

		// 18 is the total number of columns
		colanTable = new SlatTableModel(fixedTableRows, columns);


	}

	/**
	 * Runs after a successful action. The UI update is posted to the Swing event thread, and the
	 * date is captured first so the Runnable does not read _lastMessage later.
	 */
	public void end(){
		// start() always runs all four sends, so after start() _lastMessage is the IISIS command,
		// and the date shown comes from it.
		final Date date = _lastMessage.getDateObject();

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The result is applied only if the user is still on this drawer's step. Otherwise
				// it is dropped.
				if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
					// Results for a step the user has already left are dropped.
					_drawer.refreshButtonClicked_done(date);
				}
			}
		});
	}

	/**
	 * Failure path. It takes the default error message of the last command sent and applies it on
	 * the Swing thread, with the same step check as end().
	 */
	public void errorEnd() {
		// Because all four sends always run, this is the IISIS command's message even when an
		// earlier send was the one that failed.
		final String message = _lastMessage.defaultErrorMessage;

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
					_drawer.refreshButtonClicked_failed(message);
				}
			}
		});
	}
	/**
	 * The sends run in a fixed order. Once one fails, each later send still goes out but returns
	 * false, so its parse is skipped.
	 */
	public boolean start() {

		// Reset so that a failure from an earlier run does not carry into this one.
		refreshPassed = true;

		// clear the data from the table model
		colanTable.clearData();

		//===== do a RTRV-IP
		if (send_RTRV_IP() == true) {

			//===== parse it & update table cells
			parse_RTRV_IP();
		}

		//===== do a RTRV_LAN
		if (send_RTRV_LAN() == true) {
			//===== parse it & update table cells
			parse_RTRV_LAN();
		}

		//===== do a RTRV_OSPF_CIRCUIT
		if (send_RTRV_OSPF_CIRCUIT() == true) {
			//===== parse it & update table cells
			parse_RTRV_OSPF_CIRCUIT();
		}

		//===== do a RTRV_IISIS_CIRCUIT
		if (send_RTRV_IISIS_CIRCUIT() == true) {
			//===== parse it & update table cells
			parse_RTRV_IISIS_CIRCUIT();
		}



		// False if any of the four sends got a null reply or a DENY status.
		return refreshPassed;
	}


}
