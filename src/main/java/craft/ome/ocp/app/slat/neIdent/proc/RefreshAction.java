/*
 * Refreshes a node-identification step by sending a fixed series of TL1 retrieval commands over
 * the inherited session and keeping selected answers (NE type, software issue, SID, CLLI, extended
 * SID) for the drawer to read through the getters. The constructor decides from the
 * navigation-tree selection whether the shelf-scoped commands address the whole NE or one shelf.
 * start runs each send_ method and then its matching parse_ method. Each send records its command
 * as _lastMessage, reports failures to the step container and returns the shared refreshPassed
 * flag. end and errorEnd hand the outcome to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_ALM_ALL;
import craft.base.fwk.tl1.cmds.RTRV_CLLI;
import craft.base.fwk.tl1.cmds.RTRV_EXTSID;
import craft.base.fwk.tl1.cmds.RTRV_HDR;
import craft.base.fwk.tl1.cmds.RTRV_INVENTORY;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{

	/**
	 * Supplies the containers used for failure reporting and step checks, and receives the refresh
	 * result.
	 */
	public OverGenDraw _drawer;

	/**
	 * Used to build "SHELF-n-ALL" AIDs, but only when _neView is false.
	 */
	public int _selectedShelfNumber = 0;
	
	public boolean _neView = false;
	
	public Node _navTreeNode = null;

	/**
	 * Cumulative result of the current run. It is set back to true only at the top of start, and
	 * any send error or denial clears it for the rest of the run.
	 */
	boolean refreshPassed = true;
	
	/**
	 * Command objects are kept in fields so the parse methods can read their payloadLines and
	 * fields after the send.
	 */
	RTRV_NETYPE cmd_RTRV_NETYPE = null;

	RTRV_HDR cmd_RTRV_HDR = null;

	RTRV_CLLI cmd_RTRV_CLLI = null;

	RTRV_INVENTORY cmd_RTRV_INVENTORY = null;

	RTRV_ALM_ALL cmd_RTRV_ALM_ALL = null;

	RTRV_SHELF cmd_RTRV_SHELF = null;

	RTRV_EXTSID cmd_RTRV_EXTSID = null;

	
	protected String neType;

	protected String swIssue;

	protected String sid;

	protected String extsid;

	protected String clli;
	
	/**
	 * neType and swIssue are cleared first, so a failed send leaves them null instead of holding a
	 * previous run's values. A null return from sendTL1Command counts as a send error, and a
	 * response status of DENY, in any case, counts as a rejection. Because the method returns the
	 * shared flag, it returns true only if this command and every earlier one in the run passed.
	 */
	protected boolean send_RTRV_NETYPE()
	{
		neType = null;
		swIssue = null;
		cmd_RTRV_NETYPE = new RTRV_NETYPE();
		this._lastMessage = cmd_RTRV_NETYPE;
		
		if (this._tl1Session.sendTL1Command(cmd_RTRV_NETYPE) == null)
		{
			System.out.println("error sending RTRV_NETYPE");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_NETYPE.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_NETYPE()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_NETYPE.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			// Each payload line overwrites the stored values, so the last line wins. With two
			// lines, the values read at index 1 are kept.
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();

				f = cmd_RTRV_NETYPE.get_neType(i);
				neType = f == null ? null : f.toString();
				f = cmd_RTRV_NETYPE.get_swIssue(i);
				swIssue = f == null ? null : f.toString();
			}
		}
	}

	protected boolean send_RTRV_HDR()
	{
		cmd_RTRV_HDR = new RTRV_HDR();
		this._lastMessage = cmd_RTRV_HDR;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_HDR) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_HDR");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_HDR.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_HDR()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_HDR.payloadLines;
		// The SID comes from the response header's TID, not from the payload. Unlike the other
		// values, sid is not cleared before sending, so it keeps its previous value if RTRV_HDR
		// fails.
		sid = cmd_RTRV_HDR.getTid();
	}

	protected boolean send_RTRV_CLLI()
	{
		// Cleared first so a failed or denied request leaves clli null.
		clli = null;
		cmd_RTRV_CLLI = new RTRV_CLLI();
		this._lastMessage = cmd_RTRV_CLLI;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_CLLI) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_CLLI");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_CLLI.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}		return refreshPassed;
	}

	protected void parse_RTRV_CLLI()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_CLLI.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();

				// Read by payload line index, the same way as neType in parse_RTRV_NETYPE; the
				// last line's value is kept.
				f = cmd_RTRV_CLLI.get_clli(i);
				clli = f == null ? null : f.toString();
			}
		}

	}

	protected boolean send_RTRV_INVENTORY()
	{
		cmd_RTRV_INVENTORY = new RTRV_INVENTORY();
		// if not NETWORK level, set proper AID to specific shelf # that is
		// selected
		if (!_neView)
		{
			// In shelf view with shelf 3 selected, the AID becomes "SHELF-3-ALL". In NE view, the
			// command keeps the sendData[1] it was constructed with.
			cmd_RTRV_INVENTORY.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		this._lastMessage = cmd_RTRV_INVENTORY;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_INVENTORY) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_INVENTORY");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_INVENTORY.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_INVENTORY()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_INVENTORY.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();
			}
		}
	}

	protected boolean send_RTRV_ALM_ALL()
	{
		cmd_RTRV_ALM_ALL = new RTRV_ALM_ALL();
		// if not NETWORK level, set proper AID to specific shelf # that is
		// selected
		if (!_neView)
		{
			// Scoped to the selected shelf the same way as the inventory request.
			cmd_RTRV_ALM_ALL.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}

		this._lastMessage = cmd_RTRV_ALM_ALL;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_ALM_ALL) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_ALM_ALL");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_ALM_ALL.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		return refreshPassed;
		
		
	}

	protected void parse_RTRV_ALM_ALL()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_ALM_ALL.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();
			}
		}
	}

	protected boolean send_RTRV_SHELF()
	{
		cmd_RTRV_SHELF = new RTRV_SHELF();
		// if not NETWORK level, set proper AID to specific shelf # that is
		// selected
		if (!_neView)
		{
			cmd_RTRV_SHELF.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}
		this._lastMessage = cmd_RTRV_SHELF;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_SHELF");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY"))
		{
			return false;
		}
		return refreshPassed;
	}

	protected void parse_RTRV_SHELF()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_SHELF.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();
			}
		}
	}

	protected boolean send_RTRV_EXTSID()
	{
		// Cleared first so extsid stays null whenever this command is not parsed.
		extsid = null;
		cmd_RTRV_EXTSID = new RTRV_EXTSID();
		this._lastMessage = cmd_RTRV_EXTSID;

		if (this._tl1Session.sendTL1Command(cmd_RTRV_EXTSID) == null)
		{
			refreshPassed = false;
			System.out.println("error sending RTRV_EXTSID");
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		else if (cmd_RTRV_EXTSID.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure(this._lastMessage);
		}
		return refreshPassed;
	}

	protected void parse_RTRV_EXTSID()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_EXTSID.payloadLines;
		// handle multiple lines within payload
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);

				Object f = payloadLine[0];
				String aid = f == null ? null : f.toString();

				f = cmd_RTRV_EXTSID.get_extsid(i);
				extsid = f == null ? null : f.toString();
			}
		}
	}

	public RefreshAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// _neView is true when the node is not a consolidated NE node, or when it is an NE node.
		// Only a consolidated node that is not an NE node gives shelf view.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		// The shelf number is read once here, so later shelf selections do not affect this action.
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	public String get_neType()
	{
		return neType;
	}

	public String get_swIssue()
	{
		return swIssue;
	}

	public String get_sid()
	{
		return sid;
	}

	public String get_extsid()
	{
		return extsid;
	}

	public String get_clli()
	{
		return clli;
	}

	@Override
	public void end()
	{
		// The date is read from the last command before the work is handed to the event thread,
		// and the drawer is updated only from that thread.
		Date date = this._lastMessage.getDateObject();
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// disregard the output if the current step is NOT this step
				if (_drawer._slatContainer.getSelectedStepIndex() != _drawer.getStepIndex())
				{
					return;
				}

				_drawer.refreshButtonClicked_done(date);
			}

		});
	}

	@Override
	public void errorEnd()
	{
		// After start, _lastMessage is always the RTRV_EXTSID command, because start sends all
		// seven commands in turn, so this is that command's default error message.
		String message = this._lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// disregard the output if the current step is NOT this step
				if (_drawer._slatContainer.getSelectedStepIndex() != _drawer.getStepIndex())
				{
					return;
				}

				_drawer.refreshButtonClicked_failed(message);
			}

		});
	}

	@Override
	public boolean start()
	{
		// Reset for each run, because every send returns this shared flag.
		refreshPassed = true;
		// All seven commands are sent in this order whatever the earlier results were. Once one
		// fails, though, each later send returns false, so its parse step is skipped. For example,
		// if RTRV_CLLI is denied, INVENTORY through EXTSID are still sent, but none is parsed and
		// extsid stays null.
		if (send_RTRV_NETYPE())
		{
			parse_RTRV_NETYPE();
		}
		if (send_RTRV_HDR())
		{
			parse_RTRV_HDR();
		}
		if (send_RTRV_CLLI())
		{
			parse_RTRV_CLLI();
		}
		if (send_RTRV_INVENTORY())
		{
			parse_RTRV_INVENTORY();
		}
		if (send_RTRV_ALM_ALL())
		{
			parse_RTRV_ALM_ALL();
		}
		if (send_RTRV_SHELF())
		{
			parse_RTRV_SHELF();
		}
		if (send_RTRV_EXTSID())
		{
			parse_RTRV_EXTSID();
		}
		return refreshPassed;
	}
}
