/*
 * Replaces the parent's two-command apply with a single call. start() copies every drawer field,
 * including prefix, routing protocol and circuit, into an IPv6PortData and hands it to the
 * step-common helper's setIPV6PortData. A null return counts as failure and posts a short failure
 * comment; any other return posts the inherited success message.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction {
	
	private StepCommonOmeOcp 	_slatComms = null;	
	private final String        _shelfAid;
	
	public OverApplyAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_slatComms = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();	
		_shelfAid = "SHELF-" + drawer._craftContainer.craft.getSelectedShelfNumber();
	}
	
	/**
	 * Only posts a comment; unlike the parent version, it does not mark the step as failed.
	 */
	@Override
	protected void errorEndMessage() {
		final String editMessage = "\nFailed editing 'Shelf IP Provisioning' attributes.";
		((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
	}
	
	@Override
	public boolean start() {
		boolean rtrnValue = true;
		IPv6PortData port = new IPv6PortData();
		port.aid = _shelfAid;
		port.ipAddress = _drawer.get_edt_ipaddr();
		port.prefix = _drawer.get_edt_prefix();
		port.instanceid = _drawer.get_aid_String();
		port.routingProtocol = _drawer.get_RoutingProtocol();
		// The circuit uses the same "SHELF-n" aid as the port aid.
		port.circuit = _shelfAid;
		port.ospfv3id = _drawer.get_osfv3aid_String();
		port.netArea = _drawer.get_edt_netarea();
		port.cost = _drawer.get_edt_cost();
		port.deadInvl = _drawer.get_edt_deadinvl();
		port.helloInvl = _drawer.get_edt_helloinvl();
		port.retrInvl = _drawer.get_edt_retransinvl();
		port.transDelay = _drawer.get_edt_transdelay();
		port.priority = _drawer.get_edt_priority();
		port.area = _drawer.get_edt_primaryArea();
		
		IPv6PortData shelfPort = _slatComms.setIPV6PortData(port);
		if (shelfPort == null) {
			errorEndMessage();
			rtrnValue = false;
		}else {
			endMessage();
		}
		// Runs on both outcomes, before the result is returned.
		_drawer.refreshScreen();
		return rtrnValue;
	}
}
