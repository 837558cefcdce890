/*
 * Replaces the inherited delete run with a single check. start records the aid string, reads the
 * port from the dialog and returns whether the step common helper's isDeleteIPv6PortIpOK accepts
 * it, without sending anything itself.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableDltDialog;

public class OverIlantableDltAction extends IlantableDltAction {

	private StepCommonOmeOcp _slatComms = null;
	
	public OverIlantableDltAction(OverIlantableDltDialog dialog,
			Processor processor) {
		super(dialog, processor);
		_slatComms = (StepCommonOmeOcp) this._dialog.getSlatContainer().getStepCommon();
	}


	@Override
	public boolean start(){


		this.aidString =   _dialog.get_aid_String();
		IPv6PortData port = _dialog.getport();
		if (!_slatComms.isDeleteIPv6PortIpOK(port)){
			return false;
		}

		return true;
	}

	
}
