package craft.ome.ocp.app.slat.basicSlat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS;
import craft.ome.ocp.app.slat.basicSlat.draw.OverGenDraw;

import java.util.ArrayList;

/**
 * Refresh action that pulls shelf, system, IP, route and OSPF data from the NE over TL1 and stores
 * the results in fields read by the drawer.
 */
public class OverRefreshAction extends RefreshAction {

	// Fields used for application
	private OverGenDraw _drawer = null;

	private boolean _neView = false;        // View built on an NE was poked
	private Node _navTreeNode = null;
	private String _eqptCurrent = null;     // eqptcurrent value from RTRV-SYS
	private String _mincooling = null;      // Value for mincooling
	private String _om5000_neId = null;     // OM5000 NE identifier
	private String _om5000_primary_IP = null;       // OM5000 primary IP address
	protected String tidc = null;              // Shelf tidc

	// Constructors

	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer = (OverGenDraw) drawer;

		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// This is false only for a consolidated NE node that is not itself an NE node. Every other
		// selection counts as an NE view.
		_neView = _navTreeNode.isConsolidatedNeNode() && !_navTreeNode.isNeNode() ? false
				: true;

	}

	// Accessor methods
	public String get_tidc() {
		return tidc;
	}

	@Override
	protected void parse_RTRV_SHELF() {
		// This method is only called when there is data from the NE to process
		ArrayList<Object[]> payloadLines = cmd_RTRV_SHELF.payloadLines;
		// tidc is cleared here because the loop only assigns it when the NE returns a value. With
		// several lines, the last non-null tidc wins.
		tidc = null; // Intialize

		// Parse the data returned from sending an RTRV-SHELF message. Note that these messages may contain up to
		// N lines of data depending on the message and configuration. This means the payload must be
		// accessed on a field basis to ensure the proper data arrangement.
		int payloadLineCount = payloadLines.size();
		// An empty payload leaves _isCreateMode unchanged and leaves all fields as the send step
		// reset them.
		if (payloadLineCount >= 1) {
			_drawer._isCreateMode = false;

			if (payloadLineCount > 1) {
				System.out.println("RTRV-SHELF - more than one line of response?");
			}

			// Each line overwrites the same fields, so with several lines the last one decides.
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString;   // Aid identifier

				Object aidObj = payloadLine[0];
				aidString = (aidObj == null) ? null : aidObj.toString();

				// Access the desired data; keep only the part after the first '-'
				Object o = cmd_RTRV_SHELF.get_SHELF(i);
				// Only the text after the first '-' is kept, e.g. "SHELF-3" becomes "3". With no
				// '-', indexOf gives -1, so the whole string is kept.
				String s = (o == null) ? null : (o.toString().substring(o.toString().indexOf('-') + 1));
				SHELF = s;

				Object o1 = cmd_RTRV_SHELF.get_siteid(i);
				if (o1 == null) {
					siteid = null;
				} else {
					siteid = o1.toString();
				}

				Object o2 = cmd_RTRV_SHELF.get_primary(i);
				if (o2 == null) {
					primary = null;
				} else {
					primary = o2.toString();
				}

				Object o3 = cmd_RTRV_SHELF.get_tidc(i);
				if (o3 != null) {
					tidc = o3.toString();
				}

				Object o4 = cmd_RTRV_SHELF.get_om5000_neId(i);
				if (o4 == null) {
					_om5000_neId = null;
				} else {
					_om5000_neId = o4.toString();
				}

				Object o5 = cmd_RTRV_SHELF.get_om5000_primary_IP(i);
				if (o5 == null) {
					_om5000_primary_IP = null;
				} else {
					_om5000_primary_IP = o5.toString();
				}
			}
		}
	}

	/**
	 * Send the RTRV_SHELF command with a target AID to the NE
	 */

	@Override
	protected boolean send_RTRV_SHELF() {
		// This method sends the RTRV-SHELF message to the NE

		// Setup for the command
		cmd_RTRV_SHELF = new RTRV_SHELF();

		// Setup for shelf selectivity, is a SHELF selected
		if ((get_SHELF() != null) && !get_SHELF().equals("0") && !get_SHELF().equals("-1")) {
			// Shelf "0" or "-1" means no shelf is selected. The AID field is then left unset and
			// the query covers all shelves.
			cmd_RTRV_SHELF.sendData[1] = "SHELF-" + get_SHELF(); // Use global variable
		}

		_lastMessage = cmd_RTRV_SHELF;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null) {
			System.out.println("error sending RTRV_SHELF");
			refreshPassed = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		// Assuming the command was sent, check the status for completion
		else if (cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
			// A DENY returns at once. It does not report a failure, does not change refreshPassed,
			// and skips the field reset below.
			return false;

		}

		// Before doing a refresh, reset the following variables to null
		// to avoid possible contamination due to no return from TL1
		SHELF = null;
		siteid = null;
		primary = null;
		tidc = null;

		// On a send failure refreshPassed is false here, so the caller skips the parse.
		return (refreshPassed);
	}

	protected void parse_RTRV_SHELF_IP() {
		// Get the payload array list from the message
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();

		// Check for one or no line of data
		if (payloadLineCount >= 1) {
			// The first line whose AID holds "SHELF" sets ipaddr and ends the loop; if no line
			// matches, ipaddr stays null.
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString;   // Aid identifier

				Object aidObj = payloadLine[0];
				aidString = (aidObj == null) ? null : aidObj.toString();

				// Access the desired data
				Object o = cmd_RTRV_IP.get_ipaddr(i);

				// Since the command used was 'RTRV-IP', filter by the SHELF
				if ((o != null) && (aidString.indexOf("SHELF") != -1)) {
					ipaddr = o.toString();
					break;
				} else {
					ipaddr = null;
				}
			}
		}

		return;
	}

	protected boolean send_RTRV_SHELF_IP() {
		cmd_RTRV_IP = new RTRV_IP();

		// Check for selective shelf, assume no value means all shelves
		if (get_SHELF() == null)
			return false;
		else if (get_SHELF().equals("0") || get_SHELF().equals("-1"))
			return false;

		// For example, shelf "3" gives the AID "SHELF-3".
		cmd_RTRV_IP.sendData[1] = "SHELF-" + get_SHELF(); // Use global variable

		_lastMessage = cmd_RTRV_IP;
		boolean sent = true;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null) {
			System.out.println("error sending RTRV_IP");
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		//Assuming the command was sent, check the status for completion
		else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}

		// Reset in case of empty data from the NE
		ipaddr = null;

		// Finish off the method with approriate return value
		return (sent);
	}

	/**
	 * Same send, DENY and reset pattern as the other shelf-scoped commands. Here netarea is the
	 * field cleared before the parse.
	 */
	@Override
	protected boolean send_RTRV_OSPF_CIRCUIT() {
		cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();

		// Check for selective shelf, assume no value means all shelves
		if (get_SHELF() == null)
			return false;
		else if (get_SHELF().equals("0") || get_SHELF().equals("-1"))
			return false;

		cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-" + get_SHELF(); // Use global variable

		_lastMessage = cmd_RTRV_OSPF_CIRCUIT;
		boolean sent = true;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_CIRCUIT) == null) {
			System.out.println("error sending RTRV_OSPF_CIRCUIT");
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		//Assuming the command was sent, check the status for completion
		else if (cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}

		// Reset in case of empty data from the NE
		netarea = null;

		// Finish off the method with approriate return value
		return (sent);
	}

	protected void parse_RTRV_COLAN_IP() {
		// Get the payload array list from the message
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();

		// Check for one or no line of data
		if (payloadLineCount < 1) {
			colan_ipaddr = null;
			netmask = null;
		} else {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString;   // Aid identifier

				Object aidObj = payloadLine[0];
				aidString = (aidObj == null) ? null : aidObj.toString();

				Object o = cmd_RTRV_IP.get_ipaddr(i);
				// Since the command used was 'RTRV-IP', filter by COLAN
				if ((o != null) && (aidString.indexOf("COLAN") != -1))  {
					colan_ipaddr = o.toString();
				} else {
					colan_ipaddr = null;
				}

				Object o1 = cmd_RTRV_IP.get_netmask(i);
				// Since the command used was 'RTRV-IP', filter by COLAN
				if ((o1 != null) && (aidString.indexOf("COLAN") != -1))  {
					netmask = o1.toString();
				} else {
					netmask = null;
				}
			}
		}

		return;
	}

	/**
	 * Send the RTRV_IP command with a target AID
	 */

	protected boolean send_RTRV_COLAN_IP() {
		cmd_RTRV_IP = new RTRV_IP();

		// Check for selective shelf, assume no value means all shelves
		if (get_SHELF() == null)
			return false;
		else if (get_SHELF().equals("0") || get_SHELF().equals("-1"))
			return false;

		// For example, shelf "3" gives "COLAN-3-X". parse_RTRV_IPSTATICRT builds the same AID to
		// match the route circuit, so the two formats must stay in sync.
		cmd_RTRV_IP.sendData[1] = "COLAN-" + get_SHELF() + "-X"; // Use global variable

		_lastMessage = cmd_RTRV_IP;
		boolean sent = true;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null) {
			System.out.println("error sending RTRV_IP");
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		//Assuming the command was sent, check the status for completion
		else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}

		// Reset in case of empty data from the NE
		colan_ipaddr = null;

		// Finish off the method with approriate return value
		return (sent);
	}

	/**
	 * Function for parsing the data returned from an RTRV_SYS message after collecting
	 * the data from the NE.  Values from specific fields must be accessed individually
	 * due to the possibility of multiple lines of data returned from the NE.
	 */

	@Override
	protected void parse_RTRV_SYS() {
		// Get the payload array list from the message
			ArrayList<Object[]> payloadLines= cmd_RTRV_SYS.payloadLines ;
		int payloadLineCount = payloadLines.size();

		// Check for one or no line of data
		if (payloadLineCount >= 1) {

			// As with the other parses, the last line's values overwrite any earlier ones.
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString;   // Aid identifier

				Object aidObj = payloadLine[0];
				aidString = (aidObj == null) ? null : aidObj.toString();

				Object o = cmd_RTRV_SYS.get_nemode(i);
				nemode = (o == null) ? null : o.toString();

				Object o1 = cmd_RTRV_SYS.get_eqptcurrent(i);
				// eqptcurrent is stored in a private field and read through get_eqptcurrent.
				_eqptCurrent = (o1 == null) ? null : o1.toString();

				Object o2 = cmd_RTRV_SYS.get_gcc0mode(i);
				gcc0mode = (o2 == null) ? null : o2.toString();

				Object o3 = cmd_RTRV_SYS.get_provcurrentinfo(i);
				provcurrentinfo = (o3 == null) ? null : o3.toString();
			}
		}
	}

	/**
	 * Send the RTRV_SYS message to the NE after setting up the message sendData
	 */

	@Override
	protected boolean send_RTRV_SYS() {
		cmd_RTRV_SYS = new RTRV_SYS();

		// Check for selective shelf, assume no value means all shelves
		if (get_SHELF() == null)
			return false;
		else if (get_SHELF().equals("0") || get_SHELF().equals("-1"))
			return false;

		cmd_RTRV_SYS.sendData[1] = "SHELF-" + get_SHELF(); // Use global variable

		_lastMessage = cmd_RTRV_SYS;
		boolean sent = true;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_SYS) == null) {
			System.out.println("error sending RTRV_SYS");
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		// Assuming the message was sent, check the status for completion
		else if (cmd_RTRV_SYS.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}

		// Before doing a refresh, reset the following variables to null
		// to avoid possible contamination due to no return from TL1
		nemode = null;

		// Return the appropriate value based on how the refresh went
		return (sent);
	}

	/**
	 * Parse the data returned from an RTRV-IPSTATICRT message to the NE
	 */

	@Override
	protected void parse_RTRV_IPSTATICRT() {
		// Get the payload array list from the message
			ArrayList<Object[]> payloadLines = cmd_RTRV_IPSTATICRT.payloadLines;
		int payloadLineCount = payloadLines.size();

		// Check for one or no line of data
		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString;   // Aid identifier

				Object aidObj = payloadLine[0];
				aidString = (aidObj == null) ? null : aidObj.toString();

				// These casts assume the route fields come back as String values.
				String ipAddr = (String)
					cmd_RTRV_IPSTATICRT.get_ipaddr(i);
				String netMask = (String)
					cmd_RTRV_IPSTATICRT.get_netmask(i);
				String circuit = (String)
					cmd_RTRV_IPSTATICRT.get_circuit(i);
				Object o = cmd_RTRV_IPSTATICRT.get_nexthop(i);
				String colanAid = "COLAN-" + get_SHELF() + "-X";

				// Default route on the shelf COLAN circuit
				if ((o != null) && (ipAddr.indexOf("0.0.0.0") != -1) &&
					(netMask.indexOf("0.0.0.0") != -1) && (circuit.indexOf(colanAid) != -1))  {
					nexthop = o.toString();
					// break keeps the first matching route. Without it, a later non-matching line
					// would reset nexthop to null.
					break;
				} else {
					// A non-matching line clears nexthop, so if no line matches, nexthop ends up
					// null.
					nexthop = null;
				}
			}
		}
	}

	/**
	 * Send the RTRV-IPSTATICRT message to the NE after setting up the message sendData
	 */

	@Override
	protected boolean send_RTRV_IPSTATICRT() {
		cmd_RTRV_IPSTATICRT = new RTRV_IPSTATICRT();

		// Check for selective shelf, assume no value means all shelves
		if (get_SHELF() == null)
			return false;
		else if (get_SHELF().equals("0") || get_SHELF().equals("-1"))
			return false;

		cmd_RTRV_IPSTATICRT.sendData[1] = "SHELF-" + get_SHELF(); // Use global variable

		_lastMessage = cmd_RTRV_IPSTATICRT;
		boolean sent = true;

		// Send the command and store the result in order to test the success
		if (_tl1Session.sendTL1Command(cmd_RTRV_IPSTATICRT) == null) {
			System.out.println("error sending RTRV_IPSTATICRT");
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		// Assuming the message was sent, check the status for completion
		else if (cmd_RTRV_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			sent = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}

		// Before doing a refresh, reset the following variables to null
		// to avoid possible contamination due to no return from TL1
		nexthop = null;

		// Return the appropriate value based on how the refresh went
		return (sent);
	}

	// Simple get methods
	public String get_eqptcurrent() {
		return _eqptCurrent;
	}

	public String get_mincooling() {
		// No code in this class assigns _mincooling, so this returns whatever was last set on the
		// field.
		return _mincooling;
	}

	public String get_om5000_neId() {
		return _om5000_neId;
	}

	public String get_om5000_primary_IP() {
		return _om5000_primary_IP;
	}

	@Override
	public String get_gcc0mode() {
		// When the NE gave no value, this stores a default of "DISABLED". The default then sticks
		// until the next parse sets the field again.
		if (gcc0mode == null) {
			gcc0mode = "DISABLED";
		}
		return gcc0mode;
	}

	@Override
	public String get_docautodellos() {
		// As above, a null value is replaced and kept as "NO".
		if (docautodellos == null) {
			docautodellos = "NO";
		}
		return docautodellos;
	}

	/**
	 * Call the individual on demand refresh methods to retrieve the desired
	 * information from the NE.
	 */

	@Override
	public boolean start() {
		// refreshPassed starts true and any send failure clears it. Nothing sets it back to true,
		// so one failure marks the whole refresh as failed.
		refreshPassed = true;

		// Get the equipment type from the NE
		if (send_RTRV_NETYPE()) {
			parse_RTRV_NETYPE();
		}

		//get network HDR parameters
		if (send_RTRV_HDR()) {
			parse_RTRV_HDR();
		}

		// RTRV-SHELF must run first. Its parse clears _drawer._isCreateMode when the NE returns at
		// least one line, and that flag gates every later command.
		if (send_RTRV_SHELF()) {
			parse_RTRV_SHELF();
		}

		// In create mode the shelf does not exist on the NE yet, so the shelf-specific retrievals
		// are skipped.
		if (!_drawer._isCreateMode) {
			if (send_RTRV_SYS()) {
				parse_RTRV_SYS();
			}

			if (send_RTRV_SHELF_IP()) {
				parse_RTRV_SHELF_IP();
			}

			if (send_RTRV_COLAN_IP()) {
				parse_RTRV_COLAN_IP();
			}

			if (send_RTRV_IPSTATICRT()) {
				parse_RTRV_IPSTATICRT();
			}

			if (send_RTRV_OSPF_CIRCUIT()) {
				parse_RTRV_OSPF_CIRCUIT();
			}
		}

		return (refreshPassed);
	}

}
