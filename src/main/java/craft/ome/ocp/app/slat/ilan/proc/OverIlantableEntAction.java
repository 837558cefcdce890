/*
 * Creates an ILAN port through the shared StepCommonOmeOcp rather than through the inherited TL1
 * command sequence. start() first applies the single-shelf IP rule: it shows a popup and stops
 * when the rule is broken. Otherwise it copies the dialog's values, including the IS-IS metric,
 * into a PortData and passes it to setPortData(). The isSingleShelfIpPopUp flag links start() to
 * postMessageToInfoAreaFailure(), so the failure message after a rejected address is not posted.
 * After a success message, the dialog's parameters are reinitialized.
 */
package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEntDialog;

public class OverIlantableEntAction extends IlantableEntAction {

	private StepCommonOmeOcp slatComms = null;
	/**
	 * Refers to the same dialog object as the inherited _dialog; both are set from the constructor
	 * argument.
	 */
	private OverIlantableEntDialog dialog = null;
	/**
	 * Set only when start() rejects the address for a single-shelf IP; read and cleared by
	 * postMessageToInfoAreaFailure().
	 */
	private boolean isSingleShelfIpPopUp = false;

	public OverIlantableEntAction(OverIlantableEntDialog dialog, Processor processor) {
		super(dialog,processor);
		this.dialog = dialog;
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
		port.aid = dialog.get_aid_String();
		port.ipAddress = dialog.get_IPADDR();
		port.netMask = dialog.get_NETMASK();

		if (dialog.getSlatContainer().getIsSingleShelfIp() && 
				!port.ipAddress.equals("0.0.0.0") && !port.netMask.equals("0.0.0.0")) {
			//Fail
			String comment = "IP Address must be set to unnumbered (0.0.0.0 with Subnet Mask 255.255.255.255) for Single Shelf IP.";
			dialog.getSlatContainer().showPopUp(comment);
			// Records that the user has already seen the problem, so the step-failure message is
			// suppressed.
			isSingleShelfIpPopUp = true;
			return false;
		}

		port.isPortEnabled = !dialog.get_PortEnabled().equalsIgnoreCase("NO");
		port.routingProtocol = dialog.get_RoutingProtocol();
		port.netArea = dialog.get_netarea();
		port.cost = dialog.get_cost();
		port.deadInvl = dialog.get_deadinvl();
		port.helloInvl = dialog.get_helloinvl();
		port.retrInvl = dialog.get_retransinvl();
		port.transDelay = dialog.get_transdelay();
		port.priority = dialog.get_priority();
		port.areaDefCost = dialog.get_areadefcost();
		port.area = dialog.get_area();
		port.authType = dialog.get_authtype();
		port.password = dialog.get_password();
		port.opaque = dialog.get_opaque();
		port.passive = dialog.get_passive();
		// The circuit metric is included here, unlike in the edit action.
		port.metric = dialog.get_cktdefmetric();
		
		PortData ilanPort = slatComms.setPortData(port);
		if (ilanPort == null){
			return false;
		}
		return true;
	}
	@Override
	public void postMessageToInfoAreaFailure(String tl1FailureString) {
		// this method guards against double popups
		if (!isSingleShelfIpPopUp) {
			_dialog.getSlatContainer().stepFailure("\nFailed creating " + _dialog.get_aid_String() + " - " + tl1FailureString, "ILAN Provisioning: Failed creating " + _dialog.get_aid_String(), _dialog.getStepIndex());
		}
		// Cleared on every call, so only the first failure report after a popup is suppressed.
		isSingleShelfIpPopUp = false;
	}
	@Override
	public void postMessageToInfoAreaSuccess() {
		//We need to leverage the newCommentWithNewline so that we get a new line in the GUI.
		_dialog.getSlatContainer().newCommentWithNewline("\nSucceeded creating " + _dialog.get_aid_String(), "ILAN Provisioning: Succeeded creating " + _dialog.get_aid_String());
		// Runs after the message is posted, because the message reads the AID from the dialog.
		_dialog.initializeDialogParameters();
	}
	
}
