/*
 * Builds an IPv6PortData from the drawer's current field values for the selected shelf and passes
 * it to the step-common helper's isDeleteIPv6PortIpOK. On success, start() also calls
 * isSingleShelfIpOK(false) and returns true. end() and errorEnd() then notify the drawer on the
 * Swing event thread; the error path passes the last recorded command's default error message, if
 * there is one.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
	
	private final OverGenDraw _drawer;
	private StepCommonOmeOcp slatComms = null;	
	private final String shelfAid;
	
	public DeleteAction(Processor processor, OverGenDraw drawer) {
		super(processor);
		_drawer = drawer;
		slatComms = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();	
		// The aid is fixed when the action is constructed; for example, shelf 3 gives "SHELF-3".
		shelfAid = "SHELF-" + drawer._craftContainer.craft.getSelectedShelfNumber();
	}
	
	public boolean start() {
		IPv6PortData port = new IPv6PortData();
		port.aid = shelfAid;
		port.instanceid = _drawer.get_aid_String();
		port.ipAddress = _drawer.get_edt_ipaddr();
		port.ospfv3id = _drawer.get_osfv3aid_String();
		port.netArea = _drawer.get_edt_netarea();
		port.cost = _drawer.get_edt_cost();
		port.deadInvl = _drawer.get_edt_deadinvl();
		port.helloInvl = _drawer.get_edt_helloinvl();
		port.retrInvl = _drawer.get_edt_retransinvl();
		port.transDelay = _drawer.get_edt_transdelay();
		port.priority = _drawer.get_edt_priority();
		port.area = _drawer.get_edt_primaryArea();
	
		// A false result returns at once and skips the isSingleShelfIpOK(false) call.
		if (!slatComms.isDeleteIPv6PortIpOK(port))
			return false; 
		slatComms.isSingleShelfIpOK(false);
		return true;
	}
	
	public void end() {
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				_drawer.deleteButtonClicked_done();
			}});
	}
	
	@Override
	public void errorEnd() {
		// Copied into an effectively final local so the anonymous Runnable can use it; it is null
		// when no command has been recorded.
		String message = (_lastMessage == null)?null:_lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				_drawer.deleteButtonClicked_failed(message);
			}
		});
	}
}
