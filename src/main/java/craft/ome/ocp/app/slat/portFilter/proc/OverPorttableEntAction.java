/*
 * Builds the IP filter create command for the subclassed dialog. It adds the dialog's AID to the
 * command and skips every field, not just the end port, when it is null or empty, which is
 * stricter than the base create action.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_IPFILTER;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableEntDialog;

public class OverPorttableEntAction extends PorttableEntAction
{
    public OverPorttableEntAction (OverPorttableEntDialog dialog,
                                   Processor processor)
    {
        super(dialog, processor);
    }


    protected void prep_ENT_IPFILTER ()
    {
        if (doRefresh)
        {
            _lastMessage = cmd_ENT_IPFILTER = new ENT_IPFILTER();

            // A non-empty AID goes into slot 1 of the command's send data. Like every field set
            // here, it also sets isParmChanged so that send_ENT_IPFILTER transmits the command.
            String s = _dialog.get_aid_String();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.sendData[1] = s;
            }

            // Example: a dialog with a location and every other field empty yields a command that
            // carries only the AID and the location.
            s = _dialog.get_location();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_location(s);
            }

            s = _dialog.get_action();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_action(s);
            }

            s = _dialog.get_proto();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_proto(s);
            }

            s = _dialog.get_deststartport();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_deststartport(s);
            }

            s = _dialog.get_destendport();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_ENT_IPFILTER.set_destendport(s);
            }
        }
    }
}
