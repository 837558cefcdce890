/*
 * Replaces the inherited delete sequence with a single check. start() puts the dialog's AID into a
 * PortData and returns the result of the shared StepCommonOmeOcp delete check. errorEnd() only
 * schedules the dialog's failure callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableDltDialog;

public class OverIlantableDltAction extends IlantableDltAction {
	/**
	 * Cast from the dialog container's step-common object in the constructor, so that object must
	 * be a StepCommonOmeOcp or construction fails.
	 */
	private StepCommonOmeOcp slatComms = null;

	public OverIlantableDltAction(OverIlantableDltDialog dialog, Processor processor) {
		super(dialog,processor);
		/*
		 * Saving off this reference to StepCommon for use across this class.
		 */
		this.slatComms = (StepCommonOmeOcp) dialog.getSlatContainer().getStepCommon();
	}

	@Override
	public void errorEnd() {
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}

	@Override
	public boolean start() {
		PortData port = new PortData();
		port.aid = _dialog.get_aid_String();
		getAidString();
		// Only the AID is filled in. The boolean from isDeletePortIpOK() becomes start()'s result
		// unchanged.
		if (this.slatComms.isDeletePortIpOK(port)){
			return true;
		}
		return false;
	}



}
