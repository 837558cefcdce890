/*
 * Reads the OSPF router settings from the node with RTRV-OSPF-ROUTER and holds them for the drawer
 * to read through the getters. The constructor decides from the selected navigation tree node
 * whether the view is NE-wide, and it records the selected shelf; outside the NE view that shelf
 * addresses the command. start resets refreshPassed, sends the command, parses the reply only if
 * the send succeeded, and returns the send result. end and errorEnd post the drawer's refresh
 * completion or failure handler to the Swing event thread, but only while the drawer's step is
 * still the selected one.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_ROUTER;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {
	public OverGenDraw _drawer;
	/**
	 * Shelf number reported by the craft at construction, used to build the SHELF-n aid.
	 */
	public int _selectedShelfNumber = 0;
	/**
	 * True for an NE-wide view; sendData slot 1 is then left as the new command holds it.
	 */
	public boolean _neView = false;
	public Node _navTreeNode = null;

	boolean refreshPassed = true;
	RTRV_OSPF_ROUTER cmd_RTRV_OSPF_ROUTER = null;
	protected String routerid;
	protected String routesummarisation;
	protected String asbr;
	protected String opaquefilter;
	protected String shelfrd;

	protected boolean send_RTRV_OSPF_ROUTER() {
		// Fields are cleared first, so a failed or empty reply leaves nulls rather than values
		// from an earlier refresh.
		routerid = null;
		routesummarisation = null;
		asbr = null;
		opaquefilter = null;
		shelfrd = null;

		cmd_RTRV_OSPF_ROUTER = new RTRV_OSPF_ROUTER();

		if (!_neView) // address the selected shelf only outside the NE view
		{
			cmd_RTRV_OSPF_ROUTER.sendData[1] = "SHELF-" + _selectedShelfNumber;

		}
		_lastMessage = cmd_RTRV_OSPF_ROUTER;

		// Either failure sets refreshPassed to false and reports the command through the slat
		// container, and start then skips parsing.
		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_ROUTER) == null) {
			System.out.println("error sending RTRV_OSPF_ROUTER");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage); 
		} else if (cmd_RTRV_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
		    ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);                                      
		}
		return refreshPassed;
	}

	protected void parse_RTRV_OSPF_ROUTER() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_ROUTER.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
			return;

		// Each row overwrites the fields, so after the loop they hold the last row's values; with
		// two rows, for example, the second row's router id is kept.
		for (int i = 0; i < payloadLineCount; i++) {
			Object[] payloadLine = payloadLines.get(i);

			Object aidObj = payloadLine[0];
			String aidString = (aidObj == null) ? null : aidObj.toString();

			Object o = cmd_RTRV_OSPF_ROUTER.get_routerid(i);
			if (o == null)
				routerid = null;
			else
				routerid = o.toString();

			o = cmd_RTRV_OSPF_ROUTER.get_routesummarisation(i);
			if (o == null)
				routesummarisation = null;
			else 
				routesummarisation = o.toString();

			o = cmd_RTRV_OSPF_ROUTER.get_asbr(i);
			if (o == null)
				asbr = null;
			else
				asbr = o.toString();

			o = cmd_RTRV_OSPF_ROUTER.get_opaquefilter(i);
			if (o == null)
				opaquefilter = null;
			else
				opaquefilter = o.toString();

			o = cmd_RTRV_OSPF_ROUTER.get_shelfrd(i);
			if (o == null)
				shelfrd = null;
			else
				shelfrd = o.toString();
		}
	}

	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// The view counts as NE-wide unless the node is a consolidated NE node that is not itself
		// an NE node; a plain NE node, for example, gives true.
		_neView = (!_navTreeNode.isConsolidatedNeNode()) || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	public String get_routerid() {
		return routerid;
	}

	public String get_routesummarisation() {
		return routesummarisation;
	}

	public String get_asbr() {
		return asbr;
	}

	public String get_opaquefilter() {
		return opaquefilter;
	}

	public String get_shelfrd() {
		return shelfrd;
	}

	@Override
	public void end() {
	     // The date is captured now, so the posted task uses this run's command even if
	     // _lastMessage changes later.
	     final Date date = _lastMessage.getDateObject();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {  
				// The result is dropped if the user has moved to another step in the meantime.
				if(((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) { 	   		 	
					_drawer.refreshButtonClicked_done(date);
				}
			}
		});
	}

	@Override	
	public void errorEnd() {
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {  
				if(((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) { 
					_drawer.refreshButtonClicked_failed(message);
				}
			}
		});
	}

	@Override
	public boolean start() {
		
		// Reset here because the other steps only ever set it to false, so an earlier failure
		// would otherwise persist.
		refreshPassed = true;

		/*
		 * retrieve the OSPF router and store its attributes locally
		 */
		if (send_RTRV_OSPF_ROUTER()) {
			 // Set refresh view info
			parse_RTRV_OSPF_ROUTER();
		}
		return refreshPassed;
	}
}
