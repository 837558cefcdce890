/*
 * Builds the IP filter delete command for the subclassed dialog. It extends the base delete action
 * by also putting the dialog's AID into the command, while sending, messaging and completion are
 * inherited unchanged.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_IPFILTER;
import craft.ome.ocp.app.slat.portFilter.draw.OverPorttableDltDialog;

public class OverPorttableDltAction extends PorttableDltAction
{
    public OverPorttableDltAction (OverPorttableDltDialog dialog,
                                   Processor processor)
    {
        super(dialog, processor);
    }


    /**
     * Replaces the base preparation that start runs before send_DLT_IPFILTER; nothing is built
     * once doRefresh is false.
     */
    protected void prep_DLT_IPFILTER ()
    {
        if (doRefresh)
        {
            _lastMessage = cmd_DLT_IPFILTER = new DLT_IPFILTER();

            // A null or empty AID is left out, so slot 1 of the send data keeps its default; any
            // non-empty AID marks the command as changed and on its own allows the send.
            String s = _dialog.get_aid_String();
            if (s != null && s.length() > 0)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.sendData[1] = s;
            }

            // The remaining fields go in only when the dialog returns a non-null changed value, so
            // an empty string still counts as a change here.
            s = _dialog.get_changed_location();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_location(s);
            }

            s = _dialog.get_changed_action();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_action(s);
            }

            s = _dialog.get_changed_proto();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_proto(s);
            }

            s = _dialog.get_changed_deststartport();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_deststartport(s);
            }

            s = _dialog.get_changed_destendport();
            if (s != null)
            {
                isParmChanged = true;
                cmd_DLT_IPFILTER.set_destendport(s);
            }
        }
    }
}
