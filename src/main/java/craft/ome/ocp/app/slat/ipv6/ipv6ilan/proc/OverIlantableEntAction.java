/*
 * Creates an ILAN port through the OCP step common helper, so none of the inherited ENT_IPADDRESS
 * or ENT_OSPFV3_CIRCUIT prep and send methods run. start fills an IPv6PortData from the dialog and
 * passes it to setIPV6PortData. On a null result, start posts the inherited failure line with
 * empty text and returns false. Otherwise it calls the inherited end, which posts the success line
 * through the override here and queues okButtonClicked_done.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEntDialog;

public class OverIlantableEntAction extends IlantableEntAction {

	/**
	 * Hides the parent's _dialog with the subclass type, and both fields are given the same dialog
	 * object by the two constructors.
	 */
	protected OverIlantableEntDialog _dialog;
	private StepCommonOmeOcp _slatComms = null;

	public OverIlantableEntAction(OverIlantableEntDialog dialog,
			Processor processor) {
		super(dialog, processor);
		this._dialog = dialog;
		_slatComms = (StepCommonOmeOcp) this._dialog.getSlatContainer().getStepCommon();
		
	}

	@Override
	public boolean start() {

		IPv6PortData port = new IPv6PortData();
		// The circuit string becomes aidString, aid and circuit, while instanceid takes the
		// dialog's aid string. aidString is what the inherited failure line names.
		this.aidString =   _dialog.get_circuit_String();
		port.instanceid = _dialog.get_aid_String();
		port.aid = this.aidString;
		port.circuit = this.aidString;
		port.ipAddress = _dialog.get_ipaddr();
		port.prefix = _dialog.get_prefix();
		port.routingProtocol = _dialog.get_changed_RoutingProtocol();
		// Any value other than NO, in any letter case, marks the port enabled.
		port.isPortEnabled = ! _dialog.get_PortEnabled().equalsIgnoreCase("NO");

		port.ospfv3id = _dialog.get_osfv3aid_String();
		port.netArea = _dialog.get_netarea();
		port.cost = _dialog.get_cost();

		port.deadInvl = _dialog.get_deadinvl();
		port.helloInvl = _dialog.get_helloinvl();
		port.retrInvl = _dialog.get_retransinvl();
		port.transDelay = _dialog.get_transdelay();
		port.priority = _dialog.get_priority();
		port.area = _dialog.get_primaryArea();
		port.passive = _dialog.get_passive();

		
		IPv6PortData ilanPort = _slatComms.setIPV6PortData(port);
		if (ilanPort == null){
			errorEndMessage();
			return false;
		}

		//success end message to info area
		end();
		return true;
	}

	
	/**
     * post-message write to info area: success
     */
	@Override
	public void postMessageToInfoAreaSuccess() {
		 // Names get_aid_String rather than aidString, so the success and failure lines show
		 // different strings whenever the dialog's aid and circuit strings differ.
		 _dialog.getSlatContainer().newCommentWithNewline("\nSucceeded creating " + _dialog.get_aid_String(), "ILAN Provisioning: Succeeded creating " + _dialog.get_aid_String());

	}

	/**
	 * post-message write to info area: failure without a TL1 failure text
	 */
	public void errorEndMessage() {
		 // Produces "Failed creating" plus aidString, followed by " - " with nothing after it,
		 // along with the dialog's step index.
		 postMessageToInfoAreaFailure("");
	}

	/**
	 * start() has already posted the failure, so only the dialog is told.
	 */
	@Override
	public void errorEnd() {
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}

}
