package craft.ome.ocp.app.slat.dynamicnat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_NAT;
import craft.ome.ocp.app.slat.dynamicnat.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * An implemenation of SlatAction providing the ability to send a RTRV-NAT over
 * the TL1 interface.
 * 
*/
public class RefreshAction extends SlatAction
{

	public OverGenDraw _drawer;
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;
	/**
	 * Cleared when RTRV-NAT fails or is denied; reset to true by start.
	 */
	boolean refreshPassed = true;

	// --------------------------------------------------------------
	RTRV_NAT cmd_RTRV_NAT = null;

	/**
	 * Clears the previous values first, so after a failure the getters return null rather than
	 * stale data.
	 */
	protected boolean send_RTRV_NAT()
	{
		natbaseport = null;
		natnumport = null;

		cmd_RTRV_NAT = new RTRV_NAT();
		if (!_neView)
		{
			// In shelf view the AID is set to all entries of the selected shelf, e.g.
			// "SHELF-2-ALL"; in NE view the command's default AID is kept.
			cmd_RTRV_NAT.sendData[1] = "SHELF-" + _selectedShelfNumber+"-ALL";
		}
		_lastMessage = cmd_RTRV_NAT;

		if (_tl1Session.sendTL1Command(cmd_RTRV_NAT) == null)
		{
			System.out.println("error sending RTRV_NAT");
			refreshPassed = false;
			((OverGenDraw) (_drawer))._slatContainer.reportMessageFailure(_lastMessage);
		} else if (cmd_RTRV_NAT.getLastStatus().equalsIgnoreCase("DENY"))
		{
			refreshPassed = false;
			((OverGenDraw) (_drawer))._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	// This method parses the "payload" for the RTRV command
	// to place the TL1 parameters of interest
	// into arrays/objects for display to the screen or other processing.
	protected String natbaseport;
	protected String natnumport;
	/**
	 * Only the last payload row's values are kept, since each row overwrites natbaseport and
	 * natnumport. With no rows both stay null.
	 */
	protected void parse_RTRV_NAT()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_NAT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount < 1)
		{ // Nothing to parse.
			return;
		}
		for (int i = 0; i < payloadLineCount; i++)
		{
			Object[] payloadLine = payloadLines.get(i);

			// Get the AID for this TL1 payload 'line' (table row)
			Object aidObj = payloadLine[0];
			// Read but not used in what follows.
			String aidString = aidObj == null ? null : aidObj.toString();
			// Get natbaseport
			Object o = cmd_RTRV_NAT.get_natbaseport(i);
			natbaseport = (o == null) ? null : o.toString();
			// get natnumport
			o = cmd_RTRV_NAT.get_natnumport(i);
			natnumport = (o == null) ? null : o.toString();
		}
	}

	public RefreshAction(OverGenDraw drawer, Processor proc)
	{
		super(proc);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// NE view when the node is not a consolidated NE node or is itself an NE node.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		// Shelf number is taken once at construction; later shelf selection does not change it.
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

	}
	
	public String get_natbaseport() {
		return natbaseport;
	}
	
	public String get_natnumport() {
		return natnumport;
}
	/**
	 * Post action updates.
	 * 
	 * @see craft.base.app.slat.fwk.SlatAction#end()
	 */
	public void end()
	{
		// Date is captured before queuing so the UI shows the time of this message.
		final Date date = _lastMessage.getDateObject();
		Runnable doUI = new Runnable()
		{
			public void run()
			{

				// Updates the screen only if the user is still on this step when the queued task
				// runs.
				if (((OverGenDraw) (_drawer))._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
					((OverGenDraw) _drawer).refreshButtonClicked_done(date);
				}
			}
		};
		SwingUtilities.invokeLater(doUI);
	}

	/**
	 * Revert action.
	 * 
	 * @see craft.base.app.slat.fwk.SlatAction#errorEnd()
	 */
	public void errorEnd()
	{
		// Error text is read now, before the task runs on the event thread.
		final String message = _lastMessage.defaultErrorMessage;
		Runnable doUI = new Runnable()
		{
			public void run()
			{
				if (((OverGenDraw) (_drawer))._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
					((OverGenDraw) _drawer).refreshButtonClicked_failed(message);
				}
			}
		};
		SwingUtilities.invokeLater(doUI);
	}

	/**
	 * Sends the needed TL1 commands to the TL1Gateway.
	 * 
	 * @see craft.base.app.slat.fwk.SlatAction#start()
	 */
	public boolean start()
	{
		refreshPassed = true;
		// Parsing runs only after an accepted reply, so payload lines come from this command.
		if (send_RTRV_NAT())
		{
			parse_RTRV_NAT();
		}
		return refreshPassed;
	}

}
