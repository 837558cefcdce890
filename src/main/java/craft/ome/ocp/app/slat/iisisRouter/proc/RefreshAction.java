/*
 * Retrieves the IISIS router attributes over TL1 and exposes them to the drawer through getters.
 * start resets refreshPassed, sends RTRV_IISIS_ROUTER and parses the reply only if the send
 * succeeded. Before sending, the four attribute fields are set to null so values from an earlier
 * retrieve never survive a new one. The shelf and the NE-view choice are captured in the
 * constructor from the selection at that moment. end and errorEnd update the drawer on the Swing
 * event thread, but only while its step is still the selected one.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_ROUTER;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {
	public OverGenDraw _drawer; 
    /**
     * The shelf selected when the action was built; it scopes the retrieve outside the NE view.
     */
    public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;

	/**
	 * Only send ever clears this, so start must set it back to true before each run.
	 */
	boolean refreshPassed = true;

	RTRV_IISIS_ROUTER cmd_RTRV_IISIS_ROUTER = null;


	protected String routerlevel;
	protected String l1priority;
	protected String l2priority;
	protected String routesummarisation;
	

	protected boolean send_RTRV_IISIS_ROUTER() {
		
		routerlevel = null;
		l1priority = null; 
		l2priority = null; 
		routesummarisation = null;

		cmd_RTRV_IISIS_ROUTER = new RTRV_IISIS_ROUTER();
		// For shelf 3 the second send field becomes "SHELF-3"; in the NE view the field is left as
		// the command built it.
		if (!_neView){
			// outside the NE view, restrict the retrieve to the selected shelf
			cmd_RTRV_IISIS_ROUTER.sendData[1] = "SHELF-" + _selectedShelfNumber;
		}
		
		_lastMessage = cmd_RTRV_IISIS_ROUTER;
		// A null reply or a DENY status, compared ignoring case, reports the last message as a
		// failure and makes start skip parsing.
		if (_tl1Session.sendTL1Command(cmd_RTRV_IISIS_ROUTER) == null) {
			System.out.println("error sending RTRV_IISIS_ROUTER");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		} else if (cmd_RTRV_IISIS_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		return refreshPassed;
	}

	@SuppressWarnings("unchecked")
	protected void parse_RTRV_IISIS_ROUTER() {
		
		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_ROUTER.payloadLines;
		int payloadLineCount = payloadLines.size();
		// With no lines, the fields keep the nulls set by send.
		if (payloadLineCount < 1)
			return;

		// Each line overwrites the same four fields, so when there are several lines the last one
		// wins.
		for (int i = 0; i < payloadLineCount; ++i) {

			Object[] payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			String aidString = (aidObj == null) ? null : aidObj.toString();

			Object routerlevelValue = cmd_RTRV_IISIS_ROUTER.get_routerlevel(i);
			if (routerlevelValue == null)
				routerlevel = null;
			else
				routerlevel = routerlevelValue.toString();

			Object l1priorityValue = cmd_RTRV_IISIS_ROUTER.get_l1priority(i);
			if (l1priorityValue == null)
				l1priority = null;
			else
				l1priority = l1priorityValue.toString();

			Object l2priorityValue = cmd_RTRV_IISIS_ROUTER.get_l2priority(i);
			if (l2priorityValue == null)
				l2priority = null;
			else
				l2priority = l2priorityValue.toString();

			Object routesummarisationValue = cmd_RTRV_IISIS_ROUTER.get_routesummarisation(i);
			if (routesummarisationValue == null)
				routesummarisation = null;
			else
				routesummarisation = routesummarisationValue.toString();
		}
	}

	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// This is the NE view unless the node is a consolidated NE node that is not itself an NE
		// node. For example, consolidated and not NE gives false, so the retrieve is scoped to the
		// shelf.
		_neView = ! _navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	public String get_routerlevel() {
		return routerlevel;
	}
	public String get_l1priority() {
		return l1priority;
	}

	public String get_l2priority() {
		return l2priority;
	}


	public String get_routesummarisation() {
		return routesummarisation;
	}

	public void end() {
		// Captured before scheduling so the Runnable uses this run's message time.
		final Date date = _lastMessage.getDateObject();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				// A result that arrives after the user has moved to another step is dropped.
				if (  ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex( ) == _drawer.getStepIndex( ) )
					_drawer.refreshButtonClicked_done(date);
			}
		});	
	}

	public void errorEnd() {
		// Captured before scheduling, so the message shown comes from this run's last command.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				if ( ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex( ) == _drawer.getStepIndex( ) )
					_drawer.refreshButtonClicked_failed(message);
			}
		});	
	}

	public boolean start() {
		refreshPassed = true;
		if (send_RTRV_IISIS_ROUTER()) {
			parse_RTRV_IISIS_ROUTER();
		}
		return refreshPassed;
	}
}
