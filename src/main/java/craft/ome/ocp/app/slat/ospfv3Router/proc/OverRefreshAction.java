/*
 * Refreshes the OSPFv3 router page in two queries. The inherited RTRV_OSPFV3_ROUTER pass is
 * overridden here to take only the selected shelf's line and to set the drawer's isCreateDone
 * flag. It is followed by a RTRV_OSPF_ROUTER query whose router ID and presence are kept for the
 * two getters. Both sends share the inherited refreshPassed flag, so a failure in either makes
 * start return false. The shelf number and view mode are read once, in the constructor.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_ROUTER;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

   private boolean isRouterDefined = false;
   RTRV_OSPF_ROUTER  cmd_RTRV_OSPF_ROUTER = null;
   String ospfRouterId = null;
   private OverGenDraw drawer;

   private int _selectedShelfNumber = 0;
	private boolean _neView = false;
	private Node _navTreeNode = null;

   public OverRefreshAction(OverGenDraw drawer, Processor processor) {
      super(drawer, processor);
      this.drawer = drawer;
      _navTreeNode =  drawer._craftContainer.getSelectedTreeNode();
	   // NE view holds unless the node is a consolidated node that is not itself an NE node; the
	   // command is addressed to a shelf only outside NE view.
	   _neView = (! _navTreeNode.isConsolidatedNeNode() ||
			_navTreeNode.isNeNode());

	   _selectedShelfNumber = drawer._craftContainer.craft.getSelectedShelfNumber();
   }
   
   protected boolean send_RTRV_OSPF_ROUTER () {
      ospfRouterId = null;

      cmd_RTRV_OSPF_ROUTER = new RTRV_OSPF_ROUTER();
      if (! _neView) {
   	   // Here the AID is the bare shelf, for example SHELF-3, without the -ALL suffix the V3 query
   	   // uses.
   	   cmd_RTRV_OSPF_ROUTER.sendData[1] = "SHELF-" + _selectedShelfNumber;
   	}
      _lastMessage = cmd_RTRV_OSPF_ROUTER;
      if (_tl1Session.sendTL1Command(cmd_RTRV_OSPF_ROUTER) == null) {
         System.out.println("error sending RTRV_OSPF_ROUTER");
         refreshPassed = false;
         ((OverGenDraw)drawer)._slatContainer.reportMessageFailure(_lastMessage);
      }
      else if (cmd_RTRV_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
         refreshPassed = false;
         ((OverGenDraw)drawer)._slatContainer.reportMessageFailure(_lastMessage);
      }
      return refreshPassed;
	}

   protected void parse_RTRV_OSPF_ROUTER() {
      ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_ROUTER.payloadLines;
      int payloadLineCount = payloadLines.size();
      if (payloadLineCount < 1) {
         isRouterDefined = false;
      }
      else {
         // Each line overwrites the stored router ID, so with several lines the last one is kept.
         for (int i = 0; i < payloadLineCount; i++) {
            Object[] payloadLine = (Object[])payloadLines.get(i);
            Object aidObj = payloadLine[0];
            isRouterDefined = true;

            Object o = cmd_RTRV_OSPF_ROUTER.get_routerid(i);
            if(o == null) {
               ospfRouterId = null;
            } else {
               ospfRouterId = o.toString();
            }
         }
      }
   }

   @Override
   protected void parse_RTRV_OSPFV3_ROUTER() {
      ArrayList<Object[]> payloadLines = cmd_RTRV_OSPFV3_ROUTER.payloadLines;
      int payloadLineCount = payloadLines.size();
      if (payloadLineCount < 1) {
         drawer.isCreateDone = false;
      }
      else {
         for (int i = 0; i < payloadLineCount; i++) {
            Object[] payloadLine = (Object[])payloadLines.get(i);
            Object aidObj = payloadLine[0];
            String aidString;
            if (aidObj == null) {
               aidString = null;
            } else {
               aidString = aidObj.toString();
            }
            // Only the line of the selected shelf carries its router ID
            if(("SHELF-"+_selectedShelfNumber).equalsIgnoreCase(aidString)) {
               Object o = cmd_RTRV_OSPFV3_ROUTER.get_routerID(i);
               if(o == null) {
                  routerID = null;
               } else {
                  routerID = o.toString();
               }

            }
         }
         // Any returned line counts as an existing router, even when none matched the shelf.
         drawer.isCreateDone = true;
      }
   }

	public String get_ospfRouterId() {
		return ospfRouterId;
	}
	
	public boolean is_OSPF_Router_Defined() {
		return isRouterDefined;
	}

   @Override
   public boolean start() {
      refreshPassed = super.start();
      // send returns the shared refreshPassed, so if the V3 step already failed, the OSPF query is
      // still sent but its reply is not parsed.
      if (send_RTRV_OSPF_ROUTER())
         parse_RTRV_OSPF_ROUTER();
      return refreshPassed;
    }
   
}
