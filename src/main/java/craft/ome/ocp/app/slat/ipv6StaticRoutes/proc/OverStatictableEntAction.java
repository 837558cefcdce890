/*
 * Create action that runs the base preparation and then writes the dialog's AID into slot 1 of the
 * create command's send data.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverStatictableEntDialog;

public class OverStatictableEntAction extends StatictableEntAction
{

	protected String aidString=null;
	public OverStatictableEntAction(OverStatictableEntDialog dialog, Processor processor)
    {
        super(dialog, processor);
	
    }


   
    @Override
    protected void prep_ENT_STATICROUTE() {

        super.prep_ENT_STATICROUTE();

	// This must follow the super call, which creates the command object this line writes into.
	cmd_ENT_STATICROUTE.sendData[1] = _dialog.get_aid_String();

   }

}
