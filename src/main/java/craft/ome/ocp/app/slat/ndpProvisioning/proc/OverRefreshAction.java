/*
 * Retrieves NDP admin state with RTRV_NDP, either for the drawer's aid or, outside NE view, for
 * every entity under it. Each returned aid is recorded in aid_map with its state as DISABLED,
 * ENABLED or null. It overrides the send and parse steps that RefreshAction.start drives, while
 * end and errorEnd come from the base class. Its private _drawer, _neView and _navTreeNode and its
 * aid and adminstate fields hide the base fields of the same names, so only the overridden methods
 * read these copies.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_NDP;
import craft.ome.ocp.app.slat.ndpProvisioning.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverRefreshAction extends RefreshAction
{
    private OverGenDraw   _drawer;
    private boolean _neView  = false;
    private Node _navTreeNode = null;

    protected String aid;
    protected String adminstate;
    protected Map<String, String> aid_map = new HashMap<String, String>();

    public OverRefreshAction(OverGenDraw drawer, Processor processor)
    {
    	super(drawer, processor);
        _drawer = drawer;

        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // NE view holds unless the selected node is a consolidated NE node that is not itself an
        // NE node; only in that case is the wildcard aid used.
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
    }
 //-------------------------------------------------------------------------
 // RTRV_NDP member functions
 //-------------------------------------------------------------------------
     @Override
	protected boolean send_RTRV_NDP()
     {
         // Cleared before each send, so a failed retrieve leaves get_aid returning null rather
         // than an earlier value.
         adminstate = null;
         aid = null;
         cmd_RTRV_NDP = new RTRV_NDP();

         String aidString = _drawer.get_aid_String();

         if (!_neView)
         {  //if it is not NE view, use a wildcard on the aid to get the aid list
             // Slot 1 gets the drawer's aid with "-ALL" appended; in NE view it keeps what a new
             // RTRV_NDP holds.
             cmd_RTRV_NDP.sendData[1]=aidString + "-ALL";
         }

         _lastMessage = cmd_RTRV_NDP;
         // Both a missing reply and a DENY clear refreshPassed and report the message; the false
         // result makes the base start skip parsing.
         if(_tl1Session.sendTL1Command(cmd_RTRV_NDP) == null)
         {
             refreshPassed = false;
             ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
         }
         else if (cmd_RTRV_NDP.getLastStatus().equalsIgnoreCase("DENY"))
         {
             refreshPassed = false;
             ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
         }

         return (refreshPassed);
     }

     @Override
	protected void parse_RTRV_NDP()
     {

         //noinspection unchecked
         ArrayList<Object[]> payloadLines = cmd_RTRV_NDP.payloadLines;

         // Cleared on every parse so aids from an earlier retrieve do not linger.
         aid_map.clear();

         int payloadLineCount = payloadLines.size();
         if (payloadLineCount >= 1)
         {
             for (int i = 0; i < payloadLineCount; ++i)
             {
                 Object adminstateObj = cmd_RTRV_NDP.get_adminstate(i);
                 if ( adminstateObj == null )
                     adminstate = null;
                 else
                     adminstate = adminstateObj.toString();

                 Object aidObj = cmd_RTRV_NDP.get_aid(i);
                 if ( aidObj == null )
                     aid = null;
                 else
                     aid = aidObj.toString();

                 // Null or "off" maps to DISABLED, "on" to ENABLED, and any other value to null,
                 // all ignoring case.
                 String state = null;
                 if (adminstate == null || adminstate.equalsIgnoreCase("off"))
                	 state = "DISABLED";
                 else if (adminstate.equalsIgnoreCase("on"))
                	 state = "ENABLED";

                 // A repeated aid overwrites its earlier entry; the aid and adminstate fields end
                 // up holding the last line's raw values.
                 aid_map.put(aid,state);

             }
         }
     }

     @Override
	public String get_aid()
     {
         return (aid);
     }
     @Override
	public String get_adminstate()
     {
         // Converts the field in place, so later calls see the converted text; after a parse of no
         // lines the null field yields DISABLED.
         if (adminstate == null || adminstate.equalsIgnoreCase("off"))
             adminstate = "DISABLED";
         else if (adminstate.equalsIgnoreCase("on"))
             adminstate = "ENABLED";

         return (adminstate);
     }
     /**
      * Returns the live map, which the next parse clears and refills.
      */
     public Map get_aidMap()
     {
         return (aid_map);
     }


}
