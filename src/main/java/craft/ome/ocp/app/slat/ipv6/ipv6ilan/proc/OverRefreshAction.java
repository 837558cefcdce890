package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.tl1.cmds.RTRV_IPADDRESS;
import craft.base.fwk.tl1.cmds.RTRV_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverGenDraw;

import java.util.ArrayList;

/**
 * 
 * Calls methods to get ILAN settings stored in the destination OCP NE.
 * 
 */
public class OverRefreshAction extends RefreshAction
{

	/**
	 * This field hides the base class _drawer. Both refer to the same drawer once the constructor
	 * has run.
	 */
	private OverGenDraw        _drawer;
	private StepCommonOmeOcp   _slatComms          = null;
	/**
	 * Fixed when the action is built, so a shelf selected later does not change this prefix.
	 */
	private final String       _ilanAid;
	/**
	 * Stays null when the SLAT software defines no ILAN ports. The constructor then stops before
	 * building the 16-column table.
	 */
	private String[]           _ilanPortAids      = null;
	private PortHandProvData   _portRoutingData    = null;
    /**
     * Holds the text after the last '-' of each address aid from the latest reply. It is cleared
     * at the start of every address parse.
     */
    public ArrayList<String> ipAids= new ArrayList<String>();
    /**
     * Holds the same kind of suffix for each OSPFv3 aid from the latest circuit reply.
     */
    public ArrayList<String> ospfAids= new ArrayList<String>();
	
	/**
	 * This is the OCP ILAN Table Refresh processing class
	 * 
	 * @param drawer
	 *            OverGenDraw
	 * @param processor
	 *            Processor
	 * */
	public OverRefreshAction(OverGenDraw drawer, Processor processor)
	{
		// The base constructor builds a 15-column table. It is replaced below unless the port list
		// is null.
		super(drawer, processor);

		_drawer = drawer;
		// The step common object must be a StepCommonOmeOcp, or this cast throws
		// ClassCastException.
		_slatComms = (StepCommonOmeOcp) drawer._slatContainer.getStepCommon();
		// Prefix used to recognise circuits on the selected shelf, e.g. shelf 1 gives "ILAN-1".
		_ilanAid = "ILAN-" + drawer._craftContainer.craft.getSelectedShelfNumber();

		_ilanPortAids = _slatComms.getIlanPortAids();

		// designate the NE view flag
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// This repeats the base computation on the same selected node, so the flag keeps the value
		// the base gave it.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
	    
		// set the shelf number here
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

		// if there is no port data stop here
		if (_ilanPortAids == null)
		{
			System.out.println("ILAN ports undefined in SLAT software");
			// Returning here leaves the 15-column table from the base constructor in place.
			return;
		}

		// Designate the fixed rows of the ILAN table, one per ILAN port of the shelf. Every row
		// shares the same "ILAN-<shelf>" name, and each row is sized for the 16 columns below.
		ArrayList<SlatTableRow> fixedTableRows = new ArrayList<SlatTableRow>(_ilanPortAids.length);
		for (int idx = 0; idx < _ilanPortAids.length; ++idx)
		{
			fixedTableRows.add(new SlatTableRow("ILAN-" + _drawer._craftContainer.craft.getSelectedShelfNumber() + "", 16));
		}

		// set up the column names and column headers; the order is the one of the column
		// constants in OverGenDraw
		SlatTableColumn[] columns = new SlatTableColumn[16];
		columns[0] = new SlatTableColumn("AID", "Access Identifier (AID)");
		columns[1] = new SlatTableColumn("instanceID", "InstanceId");
		columns[2] = new SlatTableColumn("ipaddr", "IP Address");
		columns[3] = new SlatTableColumn("prefix", "IP Network Prefix");
		columns[4] = new SlatTableColumn("portEnabled", "Port Enabled");
		columns[5] = new SlatTableColumn("routingprotocol", "Routing Protocol");
		columns[6] = new SlatTableColumn("ospfv3ID", "Ospfv3ID");
		columns[7] = new SlatTableColumn("netarea", "Netarea");
		columns[8] = new SlatTableColumn("cost", "Cost");
		columns[9] = new SlatTableColumn("deadinvl", "Deadinvl");
		columns[10] = new SlatTableColumn("helloinvl", "Helloinvl");
		columns[11] = new SlatTableColumn("retransinvl", "Retransinvl");
		columns[12] = new SlatTableColumn("transdelay", "Transdelay");
		columns[13] = new SlatTableColumn("priority", "Priority");
		columns[14] = new SlatTableColumn("passive", "Passive");
		columns[15] = new SlatTableColumn("primaryArea", "Primary Area");

		// create an empty table of the right format
		ilanTable = new SlatTableModel(fixedTableRows, columns);
	}

	/**
	 * This is the origin of the ILAN table refresh functionality. It calls
	 * the super class to do everything then sets the table
	 * */
	public boolean start()
	{
		// Port state must be rebuilt before super.start runs the parsers, because they write into
		// it; setTable then copies protocol and enabled state into the table afterwards.
		_portRoutingData = new PortHandProvData();
		// super.start resets refreshPassed, clears the table, then sends and parses the three
		// commands in turn.
		boolean result =super.start();
		// This runs even when super.start returned false. Every port marked displayed gets its
		// protocol and enabled state written, including the defaults.
		_portRoutingData.setTable(ilanTable);
		return result;
	}

	// Routing protocol and port enabled information per ILAN port
	class PortHandProvData
	{
		PortInfo []         portInfo;
		int                 aidNumber;

		/**
		 * Create the data set for processing the ILAN table
		 *
		 */
		PortHandProvData()
		{
			// The array size follows the port list read in the constructor. Entries keep the same
			// order as that list.
			aidNumber = _ilanPortAids.length;
			portInfo = new PortInfo[aidNumber];

			for (int idx = 0; idx < aidNumber; ++idx)
			{
				portInfo[idx] = new PortInfo(_ilanPortAids[idx]);
			}
		}

		// set the routing protocol for a given port
		void setRoutingProtocol(String anAid, String aRoutingProtocol)
		{
			// Every entry whose aid equals anAid is updated. An aid that is not in the list
			// changes nothing.
			for (int idx = 0; idx < aidNumber; ++idx)
			{
				if( portInfo[idx].aid.equals(anAid) )
				{
					portInfo[idx].routingProtocol = aRoutingProtocol;
				}
			}
		}
		
		// get the routing protocol for a given port
		String getRoutingProtocol(String anAid)
		{
			for (int idx = 0; idx < aidNumber; ++idx)
			{
				if( portInfo[idx].aid.equals(anAid) )
				{
					// Returns null for an aid outside the list; callers that compare the result
					// directly would then throw.
					return portInfo[idx].routingProtocol;
				}
			}
			return null;
		}

		// mark a given port as displayed
		void setIsDisplayed(String anAid)
		{
			for (int idx = 0; idx < aidNumber; ++idx)
			{
				if( portInfo[idx].aid.equals(anAid) )
				{
					// Both the address parser and the OSPFv3 parser mark ports here. setTable
					// writes only to ports marked this way.
					portInfo[idx].isDisplayed = true;
				}
			}
		}

		// set the port enabled state for a given port
		void setPortEnabled(String anAid, String aPortEnabled)
		{
			for (int idx = 0; idx < aidNumber; ++idx)
			{
				if( portInfo[idx].aid.equals(anAid) )
				{
					portInfo[idx].portEnabled = aPortEnabled;
				}
			}
		}


		// write routing protocol and port enabled state of displayed ports into the table
		void setTable(SlatTableModel ilanTable)
		{
			for (int idx = 0; idx < aidNumber; ++idx)
			{
				// Only ports seen in an address or OSPFv3 reply are written, so unseen rows keep
				// their prior cells.
				if( portInfo[idx].isDisplayed )
				{
					// In the 16-column layout, column 5 is routingprotocol and column 4 is
					// portEnabled.
					ilanTable.setCell(portInfo[idx].aid, 5, portInfo[idx].routingProtocol);
					ilanTable.setCell(portInfo[idx].aid, 4, portInfo[idx].portEnabled);
				}
			}
		}
		
		/**
		 * Per-port state for one refresh. A new set is created on each start.
		 */
		class PortInfo
		{
			String                      aid;
			String                      routingProtocol;
			String                      portEnabled;
			boolean                     isDisplayed;

			PortInfo(String aid)
			{
				this.aid = aid;
				// A port that is displayed but never matched by an OSPFv3 or LAN line keeps "NONE"
				// and "NO". setTable writes these into the table.
				this.routingProtocol = "NONE";
				this.portEnabled = "NO";
				this.isDisplayed = false;
			}
		}
	}
	
	


	
	@Override
	protected void parse_RTRV_OSPFV3_CIRCUIT()
	{
		// This replaces the base parser. Its column indexes follow the 16-column layout, not the
		// base's 15-column one.
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPFV3_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		// Collects the text after the last '-' of each OSPFv3 aid, e.g. "OSPFV3-1-3" gives "3"; a
		// null aid makes lastIndexOf throw.
		ospfAids.clear();
		if (payloadLineCount >= 1)
		{
			String strOspfIndex = null;
			
			for (int i = 0; i < payloadLineCount; ++i)
			{
				// get_circuit supplies the port aid used as the row key. get_aid supplies the
				// OSPFv3 aid, which goes to column 6 and to ospfAids.
				Object aidObj      = cmd_RTRV_OSPFV3_CIRCUIT.get_circuit(i);
				Object ospfv3Obj   = cmd_RTRV_OSPFV3_CIRCUIT.get_aid(i);
				strOspfIndex        = ospfv3Obj == null ? null : ospfv3Obj.toString();
				 int j                    = strOspfIndex.lastIndexOf('-');
				 String used=strOspfIndex.substring(j+1);
				 ospfAids.add(used);
				 // A null circuit gives a null key, which isIlanPortAid rejects, so no row is
				 // written for that line.
				 String aidString    = aidObj == null ? null : aidObj.toString();
			 
				// Row is filled only for a listed port aid on the selected shelf; isIlanPortAid
				// matches by prefix, so the shelf check narrows it.
				if (isIlanPortAid(aidString) && cmd_RTRV_OSPFV3_CIRCUIT.get_circuit(i).toString().contains("ILAN-" +_selectedShelfNumber+"-"))
				{
					_portRoutingData.setIsDisplayed(aidString);
					// Column 6 (ospfv3ID) receives the full OSPFv3 aid, not the suffix kept in
					// ospfAids.
					ilanTable.setCell(aidString, 6, ospfv3Obj);
					Object netArea = cmd_RTRV_OSPFV3_CIRCUIT.get_netarea(i);
					ilanTable.setCell(aidString, 7, netArea);
					Object cost = cmd_RTRV_OSPFV3_CIRCUIT.get_cost(i);
					ilanTable.setCell(aidString, 8, cost);
					Object deadInvl = cmd_RTRV_OSPFV3_CIRCUIT.get_deadinvl(i);
					ilanTable.setCell(aidString, 9, deadInvl);
					Object helloInvl = cmd_RTRV_OSPFV3_CIRCUIT.get_helloinvl(i);
					ilanTable.setCell(aidString, 10, helloInvl);
					Object retransInvl = cmd_RTRV_OSPFV3_CIRCUIT.get_retransinvl(i);
					ilanTable.setCell(aidString, 11, retransInvl);
					Object transDelay = cmd_RTRV_OSPFV3_CIRCUIT.get_transdelay(i);
					ilanTable.setCell(aidString, 12, transDelay);
					Object priority = cmd_RTRV_OSPFV3_CIRCUIT.get_priority(i);
					ilanTable.setCell(aidString, 13, priority);
					Object passive = cmd_RTRV_OSPFV3_CIRCUIT.get_passive(i);
					ilanTable.setCell(aidString, 14, passive);
					Object primaryArea = cmd_RTRV_OSPFV3_CIRCUIT.get_primaryArea(i);
					ilanTable.setCell(aidString, 15, primaryArea);
					
					// Sets OSPFV3 only while the protocol is still the default, so a value set
					// earlier in the same refresh is kept.
					if (_portRoutingData.getRoutingProtocol(aidString).equals("NONE"))
					{
						_portRoutingData.setRoutingProtocol(aidString, "OSPFV3");
					}
				}
			}
		}
	}
	

	@Override
	protected void parse_RTRV_LAN()
	{
		
		// This replaces the base LAN parser, which writes no cells.
		ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
		int payloadLineCount = payloadLines.size();

		// Process the positive response
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; ++i)
			{
				Object[] payloadLine = payloadLines.get(i);
				Object aidObj = payloadLine[0];
				String aidString = aidObj == null ? null : aidObj.toString();
				// The test uses the shelf prefix, not the line's aid, so every returned line marks
				// its aid enabled whenever some port aid starts with that prefix.
				if (isIlanPortAid(_ilanAid))
				{
					// setPortEnabled ignores an aid that is not in the port list, so LAN lines for
					// other ports change nothing.
					_portRoutingData.setPortEnabled(aidString, "YES");
				}
			}
		}

		
	}

	/**
	 * Returns true when some listed port aid starts with anAid. For example, "ILAN-1" matches
	 * "ILAN-1-1". A null aid, or an empty port list, gives false.
	 */
	private boolean isIlanPortAid(String anAid)
	{
		for (int idx = 0; idx < _ilanPortAids.length; ++idx)
		{
			if (anAid != null && _ilanPortAids[idx].startsWith(anAid))
				return true;
		}
		return false;
	}

	
	@Override
	protected void parse_RTRV_IPADDRESS()
	{
		
		ArrayList<Object[]> payloadLines = cmd_RTRV_IPADDRESS.payloadLines;
		// The list is cleared even when the reply has no lines, so it never holds suffixes from an
		// earlier refresh.
		ipAids.clear();
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			String strIdxVal = null;
			for (int i = 0; i < payloadLineCount; ++i)
			{
				// As in the OSPFv3 parser, get_circuit is the port aid used as the row key, and
				// get_aid is the address aid.
				Object aidObj = cmd_RTRV_IPADDRESS.get_circuit(i);
				Object ipaddrObj                = cmd_RTRV_IPADDRESS.get_aid(i);
				strIdxVal        = ipaddrObj == null ? null : ipaddrObj.toString();

                // Keeps the suffix after the last '-' of each address aid, e.g. "IPADDR-1-2" gives
                // "2"; a null aid throws here.
                int j                    = strIdxVal.lastIndexOf('-');
                String used=strIdxVal.substring(j+1);
                ipAids.add(used);
			
				
				String aidString = aidObj == null ? null : aidObj.toString();
				if (isIlanPortAid(aidString) && aidString.contains("ILAN-" +_selectedShelfNumber+"-"))
				{
					_portRoutingData.setIsDisplayed(aidString);
					// In the 16-column layout, column 1 (instanceID) takes the address aid and
					// column 0 (AID) takes the circuit.
					ilanTable.setCell(aidString, 1, ipaddrObj);
					Object circuit = cmd_RTRV_IPADDRESS.get_circuit(i);
					ilanTable.setCell(aidString, 0, circuit);
					Object ipAddr = cmd_RTRV_IPADDRESS.get_ipaddr(i);
					ilanTable.setCell(aidString, 2, ipAddr);
					Object prefix = cmd_RTRV_IPADDRESS.get_prefix(i);
					ilanTable.setCell(aidString, 3, prefix);
				}
				
			}
		}
	}


	@Override
	protected boolean send_RTRV_IPADDRESS()
	{
		cmd_RTRV_IPADDRESS = new RTRV_IPADDRESS();
		// Asks the NE for every address entry on the selected shelf, e.g. "IPADDR-1-ALL".
		cmd_RTRV_IPADDRESS.sendData[1] = "IPADDR-" + _selectedShelfNumber + "-ALL";
		// Saved so that end and errorEnd can read the date or the error text of the last command
		// sent.
		_lastMessage = cmd_RTRV_IPADDRESS;

		// A null reply or a DENY status clears refreshPassed and reports the command; otherwise
		// refreshPassed keeps its prior value.
		if (_tl1Session.sendTL1Command(cmd_RTRV_IPADDRESS) == null)
		{
			System.out.println("error sending RTRV_IPADDRESS");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		// Returns the shared flag, so a failure earlier in the same refresh also makes this call
		// return false.
		return refreshPassed;
	}

	
	@Override
	protected boolean send_RTRV_OSPFV3_CIRCUIT()
	{
		cmd_RTRV_OSPFV3_CIRCUIT = new RTRV_OSPFV3_CIRCUIT();
		// Asks for every OSPFv3 circuit on the selected shelf, e.g. "OSPFV3-1-ALL".
		cmd_RTRV_OSPFV3_CIRCUIT.sendData[1] = "OSPFV3-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_OSPFV3_CIRCUIT;

		// A null reply or a DENY status is handled the same way as in send_RTRV_IPADDRESS.
		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPFV3_CIRCUIT) == null)
		{
			System.out.println("error sending RTRV_OSPFV3_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}
	
}
