/*
 * Reads the OSPFv3 router settings from the NE for the refresh step. The constructor captures the
 * selected tree node, whether it is an NE view, and the selected shelf. start sends
 * RTRV_OSPFV3_ROUTER and parses the reply into routerID only if the send passed, and get_routerID
 * exposes the result. end and errorEnd forward the outcome to the drawer on the Swing event
 * thread, but only while this drawer's step is still the selected one.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_OSPFV3_ROUTER;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {
	public OverGenDraw _drawer;
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;

   /**
    * Cleared by an unanswered or denied send and returned by start; subclasses share it across
    * their own queries.
    */
   boolean refreshPassed = true;

   protected boolean send_RTRV_OSPFV3_ROUTER () {
      routerID = null;

      cmd_RTRV_OSPFV3_ROUTER = new RTRV_OSPFV3_ROUTER();
      if (! _neView) {
   	   // Outside NE view the query targets the whole shelf, for example shelf 3 gives SHELF-3-ALL;
   	   // in NE view slot 1 is left untouched.
   	   cmd_RTRV_OSPFV3_ROUTER.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
   	}
      _lastMessage = cmd_RTRV_OSPFV3_ROUTER;
      if (_tl1Session.sendTL1Command(cmd_RTRV_OSPFV3_ROUTER) == null) {
         System.out.println("error sending RTRV_OSPFV3_ROUTER");
         refreshPassed = false;
         ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
      }
      else if (cmd_RTRV_OSPFV3_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
         refreshPassed = false;
         ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
      }
      return refreshPassed;
	}

   protected void parse_RTRV_OSPFV3_ROUTER() {
      ArrayList<Object[]> payloadLines = cmd_RTRV_OSPFV3_ROUTER.payloadLines;
      int payloadLineCount = payloadLines.size();
      // With no lines, routerID stays null as the send left it; with several lines, each
      // overwrites it and the last one is kept.
      if (payloadLineCount >= 1) {
         for (int i = 0; i < payloadLineCount; i++) {
            Object[] payloadLine = (Object[])payloadLines.get(i);
            Object aidObj = payloadLine[0];
            String aidString;
            if (aidObj == null) {
               aidString = null;
            } else {
               aidString = aidObj.toString();
            }
            Object o = cmd_RTRV_OSPFV3_ROUTER.get_routerID(i);
            if(o == null) {
               routerID = null;
            } else {
               routerID = o.toString();
            }
         }
      }
   }

   RTRV_OSPFV3_ROUTER  cmd_RTRV_OSPFV3_ROUTER = null;
   protected String routerID;   // represents RTRV_OSPFV3 parameter and passes it to the _drawer


	public RefreshAction(
		OverGenDraw drawer
		, Processor processor
	) {
		super(processor);
		this._drawer = drawer;
		_navTreeNode =  _drawer._craftContainer.getSelectedTreeNode();
		_neView = (! _navTreeNode.isConsolidatedNeNode() ||
			_navTreeNode.isNeNode());

		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

   public String get_routerID() {
      return routerID;
   }


	@Override
	public void end() {
		final Date date = _lastMessage.getDateObject();
		SwingUtilities.invokeLater(
			new Runnable() {
				@Override
				public void run() {
					// Compares the selected step with this drawer's step, so a reply that arrives
					// after the user moved to another step is dropped.
					if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
						_drawer.refreshButtonClicked_done(date);
					}
				}
			});
	}
	
	@Override
	public void errorEnd() {
		// Read on the calling thread before posting, from the last command this run sent.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(
			new Runnable() {
				@Override
				public void run() {
					if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
						_drawer.refreshButtonClicked_failed(message);
				}
			});
	}

    @Override
    public boolean start() {
        refreshPassed = true;
        if (send_RTRV_OSPFV3_ROUTER())
            parse_RTRV_OSPFV3_ROUTER();
        return refreshPassed;
    }
    
}
