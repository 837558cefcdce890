/*
 * Edit action that keeps the base class's collection of changed fields, then writes the dialog's
 * AID into slot 1 of the edit command's send data.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverStatictableEdDialog;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.StatictableDltDialog;

public class OverStatictableEdAction extends StatictableEdAction
{
    /**
     * Kept separately from the base class's dialog field so that the narrower dialog type's
     * get_aid_String can be called.
     */
    protected OverStatictableEdDialog _dialog;

    protected StatictableDltDialog _Dltdialog;


    public OverStatictableEdAction(OverStatictableEdDialog dialog, Processor processor)
    {
        super(dialog, processor);
	this._dialog=dialog;
    }


    boolean doRefresh = true;
    boolean isParmChanged = false;
    String tl1FailureMessage =null;



    @Override
    protected void prep_ED_STATICROUTE() {

        super.prep_ED_STATICROUTE();

	// This must follow the super call, because the base preparation is what creates the command
	// object written here.
	cmd_ED_STATICROUTE.sendData[1] = _dialog.get_aid_String(); 

  }

}
