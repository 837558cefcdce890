/*
 * Shapes the ED_NDP command differently from ApplyAction: it targets the drawer's aid string and
 * turns the screen labels Enabled and Disabled into ON and OFF; sending and step messages come
 * from ApplyAction unchanged.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_NDP;
import craft.ome.ocp.app.slat.ndpProvisioning.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction
{
    public OverApplyAction(OverGenDraw drawer, Processor processor)
    {
    	super(drawer, processor);
    }

    /** Fill in TL1 command parameters from screen fields */
    @Override
    protected void prep_ED_NDP()
    {
        if (doRefresh)
        {
            cmd_ED_NDP = new ED_NDP();
            _lastMessage = cmd_ED_NDP;

            String aidString = _drawer.get_aid_String();
            // Slot 1 of sendData carries the aid taken from the drawer.
            cmd_ED_NDP.sendData[1] = aidString;

            String changedParm = _drawer.get_edt_changed_adminstate();
            if (changedParm != null)
            {   // only one parameter is editable, so if it changed then build the ED-NDP
                isParmChanged = true;
                // Matching ignores case, so "ENABLED" also becomes ON; any other text is passed on
                // unchanged.
                if ( changedParm.equalsIgnoreCase("Enabled")) {
                	changedParm = "ON";
                }
                else if (changedParm.equalsIgnoreCase("Disabled"))
                	changedParm = "OFF";

            }
            // Unlike the base version, this runs even when nothing changed, passing null;
            // send_ED_NDP still sends nothing because isParmChanged stays false.
            cmd_ED_NDP.set_adminstate(changedParm);
        }
    }


}
