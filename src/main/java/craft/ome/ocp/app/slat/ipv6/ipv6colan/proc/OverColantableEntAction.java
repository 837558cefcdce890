/*
 * Gathers the values entered in the COLAN entry dialog into one IPv6PortData and passes it to the
 * OCP step-common helper's setIPV6PortData, ending the action with success or failure. The
 * constructor caches the dialog and takes the helper from the dialog's slat container, so start()
 * depends on both being set first. A null result from the helper counts as failure and goes
 * through errorEndMessage; otherwise end() runs. errorEnd only tells the dialog, and does so on
 * the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEntDialog;

/**
 * OverColantableEntAction deals with setting colan parameters for OCP.
 */
public class OverColantableEntAction extends ColantableEntAction
{
	protected OverColantableEntDialog   _dialog;
	private StepCommonOmeOcp 		_slatComms = null;
	
	/**
	 * This is the OCP COLAN Table Entry processing class
	 * 
	 * @param dialog OverColantableEntDialog 
	 * @param processor Processor 
	 * */
	
	public OverColantableEntAction(OverColantableEntDialog dialog, Processor processor)
    {
		super(dialog, processor);
		
		_dialog = dialog;
		_slatComms    = (StepCommonOmeOcp)_dialog.getSlatContainer().getStepCommon();
	}
	
	public boolean start()
	{
		IPv6PortData port = new IPv6PortData();
		// The action's aidString is taken from the circuit value, as are port.aid and
		// port.circuit; only instanceid comes from the dialog's AID string.
		this.aidString = this._dialog.get_circuit();
		port.instanceid = this._dialog.get_aid_String();
		port.aid = this._dialog.get_circuit();
		port.circuit = this._dialog.get_circuit();
		port.ipAddress = this._dialog.get_ipaddr();
		port.prefix = this._dialog.get_prefix();
		port.routingProtocol = this._dialog.get_edt_routingProtocol();
		// Any value other than "NO" in any letter case, for example "yes" or "Yes", marks the port
		// enabled.
		port.isPortEnabled = !(this._dialog.get_PortEnabled().equalsIgnoreCase("NO"));
		port.ospfv3id = this._dialog.get_ospfv3aid();
		port.netArea = this._dialog.get_netarea();
		port.cost = this._dialog.get_cost();
		port.deadInvl = this._dialog.get_deadinvl();
		port.helloInvl = this._dialog.get_helloinvl();
		port.retrInvl = this._dialog.get_retransinvl();
		port.transDelay = this._dialog.get_transdelay();
		port.priority = this._dialog.get_priority();
		port.area = this._dialog.get_primaryArea();
		// The helper returns null to signal failure; any non-null result is treated as success and
		// its contents are not inspected.
		IPv6PortData colanPort = _slatComms.setIPV6PortData(port);
		if (colanPort == null)
		{
			errorEndMessage();
			return false;
		}
		end();
		return true;
	}
	
	public void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newCommentWithNewline("\nSucceeded creating " + _dialog.get_aid_String(),
				    			  			 	 "COLAN Provisioning: " + "Succeeded creating " + _dialog.get_aid_String());
	}
	
	public void errorEndMessage()
	{
		postMessageToInfoAreaFailure("");
	}

	/**
	 * start() has already posted the failure, so only the dialog is told.
	 */
	@Override
	public void errorEnd() {
		// invokeLater runs the dialog update on the event dispatch thread, since the caller may be
		// a worker thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}
}
