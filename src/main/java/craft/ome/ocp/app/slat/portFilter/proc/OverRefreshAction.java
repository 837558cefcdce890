/*
 * Fills the port filter table from the retrieve response like the base refresh. Each row is keyed
 * by the AID value returned for that line rather than by the first payload field, and cells are
 * set with the five-argument setCell form.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.portFilter.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction
{
    public OverRefreshAction (OverGenDraw drawer, Processor processor)
    {
        super(drawer, processor);
    }


    protected void parse_RTRV_IPFILTER ()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IPFILTER.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount < 1) return;

        for (int c = 0; c < payloadLineCount; c++)
        {
            Object[] payloadLine = payloadLines.get(c);

            // The start port is read here once as text, for the extra setCell argument, and again
            // below as the value of column 4; both reads come from the same line c.
            Object destport_obj = cmd_RTRV_IPFILTER.get_deststartport(c);
            Object obj = cmd_RTRV_IPFILTER.get_aid(c);
            String destport_s = destport_obj == null ? null : destport_obj.toString();
            String sourceaddr_s = obj == null ? null : obj.toString();
        
            //AID:  String
            portTable.setCell(sourceaddr_s, 0, obj, destport_s, true);

            //Action:  ENUM
            obj = cmd_RTRV_IPFILTER.get_action(c);
            portTable.setCell(sourceaddr_s, 1, obj, destport_s, true);

            //Location:  ENUM
            obj = cmd_RTRV_IPFILTER.get_location(c);
            portTable.setCell(sourceaddr_s, 2, obj, destport_s, true);

            //Protocol:  ENUM
            obj = cmd_RTRV_IPFILTER.get_proto(c);
            portTable.setCell(sourceaddr_s, 3, obj, destport_s, true);

            //Destination Start Port:  String
            obj = cmd_RTRV_IPFILTER.get_deststartport(c);
            portTable.setCell(sourceaddr_s, 4, obj, destport_s, true);

            //Destination End Port:  String
            obj = cmd_RTRV_IPFILTER.get_destendport(c);
            portTable.setCell(sourceaddr_s, 5, obj, destport_s, true);
        }
    }
}
