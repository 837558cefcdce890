/*
 * Refreshes the LAN table like the base action, but also fills the "Port Enabled" column for each
 * LAN port AID that the step common object supplies. start builds a new record of those ports, all
 * marked "NO", before the base refresh runs. The overridden LAN parse then writes LAN ports only
 * for AIDs on the selected shelf and marks each reported port "YES". After the base refresh, every
 * known port's flag is written into column 6.
 */
package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction
{   
    /**
     * Prefix "LAN-<shelf>-" that limits parsing to this shelf; for shelf 1 it is "LAN-1-".
     */
    private final String lanAid;
    private String[] lanPortAids = null;
    /**
     * Rebuilt on each start, so a port marked "YES" by one refresh does not stay "YES" in the
     * next.
     */
    private PortHandProvData _portRoutingData = null;

    public OverRefreshAction(OverGenDraw aDrawer, Processor aProcessor)
    {
        super(aDrawer, aProcessor);
        
        _selectedShelfNumber = aDrawer._craftContainer.craft.getSelectedShelfNumber();
        
        StepCommonOmeOcp slatComms = (StepCommonOmeOcp)aDrawer._slatContainer.getStepCommon();
        
        lanAid = "LAN-"+aDrawer._craftContainer.craft.getSelectedShelfNumber()+"-";
        lanPortAids = slatComms.getLanPortAids();
    }

    @Override
    public boolean start() 
    {
        // Must exist before super.start(), because the base refresh calls the overridden
        // parse_RTRV_LAN, which writes to it.
        _portRoutingData = new PortHandProvData();
        
        boolean result = super.start();
        
        // Runs after super.start() so that the base clearData has already run and these column 6
        // values stay in the table.
        _portRoutingData.setTable(craftTable);
        
        return result;
    }
    
    @Override
    protected void parse_RTRV_LAN()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
        int payloadLineCount = payloadLines.size();
        
        if (payloadLineCount < 1) return;
        
        for (int i=0;i<payloadLineCount;i++) 
        {
            Object[] payloadLine = payloadLines.get(i);
            
            //get AID
            Object aidObj = payloadLine[0];
            String aidString = aidObj==null?null:aidObj.toString();
            // Replies for AIDs without this shelf's prefix are skipped, so other shelves leave no
            // cells or flags.
            if (aidString != null && aidString.startsWith(lanAid))
            {
                //retrieve LANPORTS value from the response
                Object o = cmd_RTRV_LAN.get_LANPORTS(i);
                craftTable.setCell(aidString, 0, o);
                // For example, a reply for "LAN-1-1" sets that port to "YES", while a listed
                // "LAN-1-2" that is absent from the reply stays "NO".
                _portRoutingData.setPortEnabled(aidString, "YES");
            }
        }
    }
    
    /**
     * Holds one entry per AID in lanPortAids, in the same order, and searches them by exact string
     * match.
     */
    class PortHandProvData
    {
        PortInfo[] portInfo;
        int aidNumber;


        PortHandProvData()
        {
            aidNumber = lanPortAids.length;
            portInfo = new PortInfo[aidNumber];
            for (int idx=0; idx<aidNumber; idx++)
            {
                portInfo[idx] = new PortInfo(lanPortAids[idx]);
            }
        }

        /**
         * Updates every entry whose AID equals anAid, and ignores AIDs that are not in the list.
         */
        void setPortEnabled(String anAid, String aPortEnabled)
        {
            for (int idx=0; idx<aidNumber; idx++)
            {
                if (portInfo[idx].aid.equals(anAid))
                {
                    portInfo[idx].portEnabled = aPortEnabled;
                }
            }
        }
        String getPortEnabled(String anAid)
        {
            for (int idx=0; idx<aidNumber; idx++)
            {
                if (portInfo[idx].aid.equals(anAid))
                {
                    return portInfo[idx].portEnabled;
                }
            }
            return null;
        }


        void setIsDisplayed(String anAid)
        {
            for (int idx=0; idx<aidNumber; idx++)
            {
                if (portInfo[idx].aid.equals(anAid))
                {
                    portInfo[idx].isDisplayed = true;
                }
            }
        }

        /**
         * Writes a value for each known port, including those left at "NO".
         */
        void setTable(SlatTableModel craftTable)
        {
            for (int idx=0; idx<aidNumber; idx++)
            {
                String aid = portInfo[idx].aid;
                // column 6 is "Port Enabled"
                craftTable.setCell(aid, 6, portInfo[idx].portEnabled);   
            }
        }

        class PortInfo
        {
            String aid;
            String portEnabled;
            boolean  isDisplayed;



            /**
             * A port starts as not enabled and not displayed until a LAN reply names it.
             */
            PortInfo(String anAid)
            {
                aid = anAid;

                portEnabled = "NO";
                isDisplayed = false;
            }

        }
    }
}
