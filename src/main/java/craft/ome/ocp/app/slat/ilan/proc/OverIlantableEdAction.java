/*
 * Edits an ILAN port without sending TL1 commands itself. start() copies the dialog's address,
 * mask, enable state and OSPF values into a PortData and passes it to the shared StepCommonOmeOcp
 * through setPortData(). start() succeeds only when that call returns a non-null port. The message
 * overrides use "editing" wording and read the AID straight from the dialog on each call.
 * errorEnd() only schedules the dialog's failure callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEdDialog;

public class OverIlantableEdAction extends IlantableEdAction {
	private StepCommonOmeOcp _slatComms = null;

	/**
	 * Typed as the edit dialog and set in the constructor, so the edit-specific getters used in
	 * start() need no cast.
	 */
	private OverIlantableEdDialog _dialog = null;

	public OverIlantableEdAction(OverIlantableEdDialog dialog, Processor processor) {
		super(dialog,processor);
		_slatComms = (StepCommonOmeOcp) dialog.getSlatContainer().getStepCommon();
		this._dialog = dialog;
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
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + _dialog.get_aid_String(), "ILAN Provisioning: Succeeded editing " + _dialog.get_aid_String());
	}


	@Override
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed editing " + _dialog.get_aid_String() + " - " + tl1FailureString, "ILAN Provisioning: Failed editing " + _dialog.get_aid_String(), _dialog.getStepIndex());
	}
	

	@Override
	public boolean start() {
		PortData port = new PortData();
		port.aid = _dialog.get_aid_String();
		port.ipAddress = _dialog.get_ipaddr();
		port.netMask = _dialog.get_netmask();
		// Any value other than "NO", ignoring case, counts as enabled. For example, "no" gives
		// false, while "YES" or "" gives true.
		port.isPortEnabled = !_dialog.get_PortEnabled().equalsIgnoreCase("NO");
		port.routingProtocol = _dialog.get_RoutingProtocol();
		port.netArea = _dialog.get_netarea();
		port.cost = _dialog.get_cost();
		port.deadInvl = _dialog.get_deadinvl();
		port.helloInvl = _dialog.get_helloinvl();
		port.retrInvl = _dialog.get_retransinvl();
		port.transDelay = _dialog.get_transdelay();
		port.priority = _dialog.get_priority();
		port.areaDefCost = _dialog.get_areadefcost();
		port.area = _dialog.get_area();
		port.authType = _dialog.get_authtype();
		port.password = _dialog.get_password();
		port.opaque = _dialog.get_opaque();
		port.passive = _dialog.get_passive();
		
		// Called with false before the port data is passed on; start() does not act on its
		// outcome.
		_slatComms.isSingleShelfIpOK(false);
		PortData ilanPort = _slatComms.setPortData(port);
		// A null port from setPortData() is the only failure signal, and start() turns it into
		// false.
		if (ilanPort == null){
			return false;
		}
		return true;
	}

}
