/*
 * Refreshes one commissioning step by sending six TL1 retrievals in a fixed order (NE type,
 * header, inventory, alarms, CLLI, extended SID) and keeping the NE type, software issue, SID,
 * CLLI and extended SID for the drawer to read through the getters. start() runs the whole
 * sequence, and each send_ method pairs with a parse_ method that reads the reply object the send
 * stored in a field. Any send that fails or is denied marks the run as failed and is reported to
 * the container. end() and errorEnd() pass the result back to the drawer on the Swing event
 * thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_ALM_ALL;
import craft.base.fwk.tl1.cmds.RTRV_CLLI;
import craft.base.fwk.tl1.cmds.RTRV_EXTSID;
import craft.base.fwk.tl1.cmds.RTRV_HDR;
import craft.base.fwk.tl1.cmds.RTRV_INVENTORY;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {

	public OverGenDraw _drawer;
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;
	/**
	 * Reset to true at each start(); any send failure sets it false for the rest of that run. Each
	 * send_ method returns this flag, so after the first failure later commands are still sent but
	 * their replies are not parsed.
	 */
	boolean refreshPassed = true;

	RTRV_NETYPE cmd_RTRV_NETYPE = null;
	RTRV_HDR cmd_RTRV_HDR = null;
	RTRV_INVENTORY cmd_RTRV_INVENTORY = null;
	RTRV_ALM_ALL cmd_RTRV_ALM_ALL = null;
	RTRV_CLLI cmd_RTRV_CLLI = null;
	RTRV_EXTSID cmd_RTRV_EXTSID = null;

	protected boolean send_RTRV_NETYPE() {
		// Cleared before sending so a failed or denied reply leaves these null rather than holding
		// values from an earlier refresh.
		neType = null;
		swIssue = null;
		cmd_RTRV_NETYPE = new RTRV_NETYPE();
		// Always points to the most recently sent command; end() and errorEnd() read the date and
		// error text from it.
		_lastMessage = cmd_RTRV_NETYPE;
		// A null return from the session counts as a send failure, and so does a reply whose
		// status is DENY in any letter case; both report the command to the container.
		if (_tl1Session.sendTL1Command(cmd_RTRV_NETYPE) == null) {
			System.out.println("error sending RTRV_NETYPE");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_NETYPE.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_NETYPE() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_NETYPE.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
			return;
		// Each payload line overwrites neType and swIssue, so with several lines the values from
		// the last line are kept.
		for (int i = 0; i < payloadLineCount; i++) {
			Object[]payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aid = aidObj == null ? null : aidObj.toString();
			Object neTypeObj = cmd_RTRV_NETYPE.get_neType(i);
			if (neTypeObj == null)
				neType = null;
			else
				neType = neTypeObj.toString();
			Object swIssueObj = cmd_RTRV_NETYPE.get_swIssue(i);
			if (swIssueObj == null)
				swIssue = null;
			else
				swIssue = swIssueObj.toString();
		}
		return;
	}

	protected String neType;

	protected boolean send_RTRV_HDR() {
		cmd_RTRV_HDR = new RTRV_HDR();
		_lastMessage = cmd_RTRV_HDR;
		if (_tl1Session.sendTL1Command(cmd_RTRV_HDR) == null) {
			System.out.println("error sending RTRV_HDR");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_HDR.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_HDR() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_HDR.payloadLines;
		// payloadLineCount might be 0
		sid = cmd_RTRV_HDR.getTid();
		return;
	}

	protected String swIssue;
	protected String sid;

	protected boolean send_RTRV_INVENTORY() {
		cmd_RTRV_INVENTORY = new RTRV_INVENTORY();
		// Outside NE view the second send field is narrowed to the selected shelf, for example
		// shelf 3 gives "SHELF-3-ALL"; in NE view the command's default is left unchanged.
		if (!_neView)
			cmd_RTRV_INVENTORY.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_INVENTORY;
		if (_tl1Session.sendTL1Command(cmd_RTRV_INVENTORY) == null) {
			System.out.println("error sending RTRV_INVENTORY");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_INVENTORY.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_INVENTORY() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_INVENTORY.payloadLines;
		int payloadLineCount = payloadLines.size();
		// payloadLineCount may be 0
		if (payloadLineCount < 1)
			return;
		for (int i = 0; i < payloadLineCount; i++) {
			Object[]payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aid = aidObj == null ? null : aidObj.toString();
		}
		return;
	}

	protected boolean send_RTRV_ALM_ALL() {
		cmd_RTRV_ALM_ALL = new RTRV_ALM_ALL();
		// Scoped to the selected shelf in the same way as the inventory retrieval.
		if (!_neView)
			cmd_RTRV_ALM_ALL.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		_lastMessage = cmd_RTRV_ALM_ALL;
		if (_tl1Session.sendTL1Command(cmd_RTRV_ALM_ALL) == null) {
			System.out.println("error sending RTRV_ALM_ALL");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_ALM_ALL.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_ALM_ALL() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_ALM_ALL.payloadLines;
		int payloadLineCount = payloadLines.size();
		// payloadLineCount may be 0
		if (payloadLineCount < 1)
			return;
		for (int i = 0; i < payloadLineCount; i++) {
			Object[]payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aid = aidObj == null ? null : aidObj.toString();
		}
		return;
	}

	protected boolean send_RTRV_CLLI() {
		// Cleared first so a failed or denied retrieval leaves clli null.
		clli = null;
		cmd_RTRV_CLLI = new RTRV_CLLI();
		_lastMessage = cmd_RTRV_CLLI;
		if (_tl1Session.sendTL1Command(cmd_RTRV_CLLI) == null) {
			System.out.println("error sending RTRV_CLLI");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_CLLI.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_CLLI() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_CLLI.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
			return;
		// As with the NE type, the value from the last payload line wins.
		for (int i = 0; i < payloadLineCount; i++) {
			Object[]payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aid = aidObj == null ? null : aidObj.toString();
			Object clliObj = cmd_RTRV_CLLI.get_clli(i);
			if (clliObj == null)
				clli = null;
			else
				clli = clliObj.toString();
		}
		return;
	}

	protected String clli;

	protected boolean send_RTRV_EXTSID() {
		// Cleared first so a failed or denied retrieval leaves extsid null.
		extsid = null;
		cmd_RTRV_EXTSID = new RTRV_EXTSID();
		_lastMessage = cmd_RTRV_EXTSID;
		if (_tl1Session.sendTL1Command(cmd_RTRV_EXTSID) == null) {
			System.out.println("error sending RTRV_EXTSID");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else if (cmd_RTRV_EXTSID.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_EXTSID() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_EXTSID.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
			return;
		for (int i = 0; i < payloadLineCount; i++) {
			Object[]payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aid = aidObj == null ? null : aidObj.toString();
			Object extsidObj = cmd_RTRV_EXTSID.get_extsid(i);
			if (extsidObj == null)
				extsid = null;
			else
				extsid = extsidObj.toString();
		}
		return;
	}

	protected String extsid;

	/**
	 * Reads the tree selection and shelf number once, so the view mode and shelf stay fixed for
	 * every later start() of this action.
	 */
	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// NE view holds for any node that is not a consolidated NE node, and for any NE node; a
		// consolidated node that is not an NE node gives false, which scopes inventory and alarms
		// to one shelf.
		_neView = ! _navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = ((OverGenDraw)_drawer)._craftContainer.craft.getSelectedShelfNumber();
	}

	public String get_neType() {return neType;}
	public String get_swIssue() {return swIssue;}
	public String get_sid() {return sid;}
	public String get_extsid() {return extsid;}
	public String get_clli() {return clli;}

	@Override
	public void end() {
		// The date is read before posting, so the runnable uses the last command's time as it
		// stood when end() ran.
		final Date date = _lastMessage.getDateObject();
		// The drawer is updated on the Swing event thread, and only while the container still
		// shows this drawer's step, so a user who has moved to another step is not shown this
		// result.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				int selectedStepIndex = ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex();
				int stepIndex = ((OverGenDraw)_drawer).getStepIndex();
				if (selectedStepIndex == stepIndex)
					_drawer.refreshButtonClicked_done(date);
			}
		});
	}

	@Override
	public void errorEnd() {
		// Uses the same step check as end(), passing the last sent command's default error text to
		// the drawer.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				int selectedStepIndex = ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex();
				int stepIndex = ((OverGenDraw)_drawer).getStepIndex();
				if (selectedStepIndex == stepIndex)
					_drawer.refreshButtonClicked_failed(message);
			}
		});
	}

	@Override
	public boolean start() {
		refreshPassed = true;
		// Commands go out in this order even after a failure; only the parse of each is gated, and
		// the returned flag is false if any send failed.
		if (send_RTRV_NETYPE())
			parse_RTRV_NETYPE();
		if (send_RTRV_HDR())
			parse_RTRV_HDR();
		if (send_RTRV_INVENTORY())
			parse_RTRV_INVENTORY();
		if (send_RTRV_ALM_ALL())
			parse_RTRV_ALM_ALL();
		if (send_RTRV_CLLI())
			parse_RTRV_CLLI();
		if (send_RTRV_EXTSID())
			parse_RTRV_EXTSID();
		return refreshPassed;
	}
}
