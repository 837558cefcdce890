/*
 * Refreshes the general overview step by sending three TL1 retrievals in a fixed order (member,
 * ARP proxy, then GNE) over the processor's session and parsing each reply. Member and ARP proxy
 * replies fill the shared eight-column member table, keyed by AID. The GNE reply fills the access
 * and primary strings. The shared refreshPassed flag and _lastMessage carry status from start() to
 * end() or errorEnd(), which pass the result to the drawer on the Swing thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_ARP_PROXY;
import craft.base.fwk.tl1.cmds.RTRV_GNE;
import craft.base.fwk.tl1.cmds.RTRV_MEMBER;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Refresh Action for Over General...
 */
public class RefreshAction extends SlatAction {


	/* Local Vars */
	public OverGenDraw _drawer = null;
	/**
	 * Shelf that commands address when not in NE view; it is read once in the constructor from the
	 * selected shelf.
	 */
	public int _selectedShelfNumber = 0;
	/**
	 * True when the selected node is an NE node or is not a consolidated NE node; then commands
	 * keep their default target instead of getting a SHELF AID.
	 */
	public boolean _neView = false;
	public Node _navTreeNode = null;
	/**
	 * Sticky status flag: only start() resets it, any send failure or DENY reply clears it, and
	 * every send method returns it.
	 */
	boolean refreshPassed = true;

	/**
	 * Each command object is replaced on every send and read afterwards by its parse method, so a
	 * parse must follow its own send.
	 */
	RTRV_MEMBER cmd_RTRV_MEMBER = null;
	RTRV_ARP_PROXY cmd_RTRV_ARP_PROXY = null;
	RTRV_GNE cmd_RTRV_GNE = null;




	/* RTRV MEMBER */

	protected boolean send_RTRV_MEMBER() {
		cmd_RTRV_MEMBER = new RTRV_MEMBER();

		if (!_neView) {
			int shelfAID = _selectedShelfNumber;

			// Example: shelf 3 gives the target SHELF-3-ALL, so members on that shelf are
			// retrieved.
			cmd_RTRV_MEMBER.sendData[1] = "SHELF-" + shelfAID + "-ALL";
		}

		// Recorded before sending so that end() and errorEnd() read the command that was sent
		// last.
		_lastMessage = cmd_RTRV_MEMBER;
		// A null reply means the command could not be sent, so it is reported as a failure.
		if (_tl1Session.sendTL1Command(cmd_RTRV_MEMBER) == null) {
			System.out.println("error sending RTRV_MEMBER");
			refreshPassed = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		} else {
			// A reply with DENY status, in any letter case, also counts as a failure.
			if (cmd_RTRV_MEMBER.getLastStatus().equalsIgnoreCase("DENY")) {
				refreshPassed = false;
				((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
			}
		}

		// Returns the shared flag rather than this command's own result, so an earlier failure
		// makes this false too.
		return refreshPassed;
	}




	/**
	 * Writes columns 1 to 7 of the member table for each reply line, using the line's first field
	 * as the row AID; a null field gives a null AID.
	 */
	protected void parse_RTRV_MEMBER() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_MEMBER.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1) {
			// No payload lines: nothing to parse.
		} else {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString = null;

				Object aidObj = payloadLine[0];
				if (aidObj == null) {
					aidString = null;
				} else {
					aidString = aidObj.toString();
				}

				Object ipaddrObj = cmd_RTRV_MEMBER.get_ipaddr(i);
				memberTable.setCell(aidString, 1, ipaddrObj);
				Object memberfuncObj = cmd_RTRV_MEMBER.get_memberfunc(i);
				memberTable.setCell(aidString, 2, memberfuncObj);
				Object shlfmodelObj = cmd_RTRV_MEMBER.get_shlfmodel(i);
				memberTable.setCell(aidString, 3, shlfmodelObj);
				Object netypeObj = cmd_RTRV_MEMBER.get_netype(i);
				memberTable.setCell(aidString, 4, netypeObj);
				Object swverObj = cmd_RTRV_MEMBER.get_swver(i);
				memberTable.setCell(aidString, 5, swverObj);
				Object pstObj = cmd_RTRV_MEMBER.get_pst(i);
				memberTable.setCell(aidString, 6, pstObj);
				Object sstObj = cmd_RTRV_MEMBER.get_sst(i);
				memberTable.setCell(aidString, 7, sstObj);
			}
		}
	}



	/* RTRV_ARP_PROXY */

	protected boolean send_RTRV_ARP_PROXY() {
		cmd_RTRV_ARP_PROXY = new RTRV_ARP_PROXY();

		if (!_neView) {
			int shelfAID = _selectedShelfNumber;

			// Example: shelf 3 gives SHELF-3, without the -ALL suffix used for the member query.
			cmd_RTRV_ARP_PROXY.sendData[1] = "SHELF-" + shelfAID;
		}

		_lastMessage = cmd_RTRV_ARP_PROXY;
		if (_tl1Session.sendTL1Command(cmd_RTRV_ARP_PROXY) == null) {
			System.out.println("error sending RTRV_ARP_PROXY");
			refreshPassed = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		} else {
			if (cmd_RTRV_ARP_PROXY.getLastStatus().equalsIgnoreCase("DENY")) {
				refreshPassed = false;
				((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
			}
		}

		return refreshPassed;
	}

	/**
	 * Writes into the same AID rows the member parse used, setting the IP address again and
	 * filling AID column 0 from the reply.
	 */
	protected void parse_RTRV_ARP_PROXY() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_ARP_PROXY.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1) {
			// No payload lines: nothing to parse.
		} else {
			for (int i = 0; i < payloadLineCount; i++) {

				Object[] payloadLine = payloadLines.get(i);
				String aidString = null;

				Object aidObj = payloadLine[0];
				if (aidObj == null) {
					aidString = null;
				} else {
					aidString = aidObj.toString();
				}

				Object ipaddrObj = cmd_RTRV_ARP_PROXY.get_ipaddr(i);
				memberTable.setCell(aidString, 1, ipaddrObj);
				Object commsaidObj = cmd_RTRV_ARP_PROXY.get_ipcommsaid_SHELF(i);
				memberTable.setCell(aidString, 0, commsaidObj);

			}
		}
	}



	/* RTRV_GNE */
	protected String ipaddr;
	protected String end_ipaddr;
	protected String access;
	protected String primary;

	/**
	 * access and primary are cleared first so they stay null when the reply fails or has no lines.
	 */
	protected boolean send_RTRV_GNE() {

		access = null;
		primary = null;

		cmd_RTRV_GNE = new RTRV_GNE();

		if (!_neView) {
			int shelfAID = _selectedShelfNumber;

			cmd_RTRV_GNE.sendData[1] = "SHELF-" + shelfAID;
		}

		_lastMessage = cmd_RTRV_GNE;
		if (_tl1Session.sendTL1Command(cmd_RTRV_GNE) == null) {
			System.out.println("error sending RTRV_GNE");
			refreshPassed = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		} else {
			if (cmd_RTRV_GNE.getLastStatus().equalsIgnoreCase("DENY")) {
				refreshPassed = false;
				((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
			}
		}

		return refreshPassed;
	}

	/**
	 * Each line overwrites access and primary, so with several lines the values from the last line
	 * remain; the AID read from each line is not used.
	 */
	protected void parse_RTRV_GNE() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_GNE.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1) {
			// No payload lines: nothing to parse.
		} else {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				String aidString = null;

				Object aidObj = payloadLine[0];
				if (aidObj == null) {
					aidString = null;
				} else {
					aidString = aidObj.toString();
				}

				Object accessObj = cmd_RTRV_GNE.get_access(i);
				if (accessObj == null) {
					access = null;
				} else {
					access = accessObj.toString();
				}

				Object primaryObj = cmd_RTRV_GNE.get_primary(i);
				if (primaryObj == null) {
					primary = null;
				} else {
					primary = primaryObj.toString();
				}

			}
		}
	}






	
	
	/* Table Models */
	protected SlatTableModel memberTable = null;
	
	
	

	/**
	 * Reads the selected tree node and shelf only once, so the target stays fixed for this
	 * action's life. It builds the member table with no fixed rows and eight columns whose order
	 * matches the setCell indexes in the parse methods.
	 */
	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);

		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// Example: a consolidated node that is not an NE node gives false, so commands target the
		// selected shelf.
		_neView = (!_navTreeNode.isConsolidatedNeNode()) || (_navTreeNode.isNeNode()) ? true : false;
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();


		/* Member Table */

		ArrayList<SlatTableRow> fixedTableRows = null;
		SlatTableColumn[] columns = new SlatTableColumn[8];

		columns[0] = new SlatTableColumn("ipcommsaid.SHELF", "Aid");
		columns[1] = new SlatTableColumn("ipaddr", "IP Address");
		columns[2] = new SlatTableColumn("memberfunc", "Member Function");
		columns[3] = new SlatTableColumn("shlfmodel", "Shelf Model");
		columns[4] = new SlatTableColumn("netype", "Actual Shelf Model");
		columns[5] = new SlatTableColumn("swver", "Software Release");
		columns[6] = new SlatTableColumn("pst", "Primary State");
		columns[7] = new SlatTableColumn("sst", "Secondary State");

		memberTable = new SlatTableModel(fixedTableRows, columns);


	}



	public String get_ipaddr() {
		return ipaddr;
	}

	public String get_end_ipaddr() {
		return end_ipaddr;
	}

	public String get_access() {
		return access;
	}

	public String get_primary() {
		return primary;
	}

	public SlatTableModel get_memberTable() {
		return memberTable;
	}




	/**
	 * Captures the last command's date now, then on the Swing thread passes it to the drawer only
	 * if the container still shows this drawer's step.
	 */
	public void end() {

		final Date date = _lastMessage.getDateObject();

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (((OverGenDraw) _drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
					_drawer.refreshButtonClicked_done(date);
			}
		});
	}

	public void errorEnd() {

		// Uses the same step check as end(), but passes the last command's default error message
		// instead.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (((OverGenDraw) _drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
					_drawer.refreshButtonClicked_failed(message);
			}
		});
	}



	/**
	 * Runs the three retrievals in order on a cleared table. A parse is skipped whenever the flag
	 * is false, including for commands sent after an earlier failure.
	 */
	public boolean start() {
		refreshPassed = true;

		memberTable.clearData();

		if (send_RTRV_MEMBER())
			parse_RTRV_MEMBER();

		if (send_RTRV_ARP_PROXY())
			parse_RTRV_ARP_PROXY();

		if (send_RTRV_GNE())
			parse_RTRV_GNE();

		return refreshPassed;
	}



}
