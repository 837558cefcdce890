/*
 * Edits an ILAN port through the OCP step common helper instead of the inherited TL1 path. start
 * copies every dialog field into a new IPv6PortData and hands it to setIPV6PortData. A null result
 * posts a failure line with empty text, and any other result calls end() before start returns
 * true. errorEnd only notifies the dialog, because start has already posted the failure.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEdDialog;

public class OverIlantableEdAction extends IlantableEdAction {



	/**
	 * Hides the inherited _dialog with the subclass type, so start, the messages and errorEnd here
	 * all read this field.
	 */
	protected OverIlantableEdDialog _dialog;
	private StepCommonOmeOcp _slatComms = null;
	
	public OverIlantableEdAction(OverIlantableEdDialog dialog,
			Processor processor) {
		super(dialog, processor);
		this._dialog = dialog;
		// The cast throws ClassCastException if the container's step common is not a
		// StepCommonOmeOcp.
		_slatComms = (StepCommonOmeOcp) this._dialog.getSlatContainer().getStepCommon();
	}

	@Override
	public boolean start() {

		IPv6PortData port = new IPv6PortData();
		this.aidString =   _dialog.get_aid_String();
		port.instanceid = _dialog.get_instanceID();
		port.aid = _dialog.get_aid_String();
		// Aid and circuit both take the dialog's aid string.
		port.circuit = _dialog.get_aid_String();
		port.ipAddress = _dialog.get_ipaddr();
		port.prefix = _dialog.get_prefix();
		// Any value other than NO, in any letter case, counts as enabled: "no" gives false, while
		// "YES" or "" gives true.
		port.isPortEnabled = ! _dialog.get_PortEnabled().equalsIgnoreCase("NO");
		port.routingProtocol = _dialog.get_RoutingProtocol();
		port.ospfv3id = _dialog.get_osfv3Aid_String();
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
		// A null record from the helper means failure.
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
		 // The leading newline starts the success text on a fresh line in the info area.
		 _dialog.getSlatContainer().newCommentWithNewline("\nSucceeded editing " + _dialog.get_aid_String(),
                "ILAN Provisioning: Succeeded editing " + _dialog.get_aid_String());
	}
	/**
	 * post-message write to info area: failure without a TL1 failure text
	 */
	public void errorEndMessage() {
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
