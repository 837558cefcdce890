/*
 * Edits an IPv6 COLAN port through the shared step helper instead of the inherited TL1 command
 * sequence. start() copies the dialog's current values into a new IPv6PortData and passes it to
 * setIPV6PortData. A null result counts as failure: start() posts the failure text and returns
 * false. Otherwise start() calls end() itself, which posts this class's success text and queues
 * the dialog's done callback, and returns true. errorEnd() only notifies the dialog, because
 * start() has already posted the failure.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEdDialog;

import javax.swing.SwingUtilities;

public class OverColantableEdAction extends ColantableEdAction
{
	private StepCommonOmeOcp _slatComms = null;
	private OverColantableEdDialog _dialog = null;

    boolean refreshPassed = true;
    
    String edit_ip_address = "";
    String edit_ospfv3_circuit = "";

	public OverColantableEdAction(OverColantableEdDialog dialog, Processor processor)
	{
		super(dialog, processor);
		
		_dialog = dialog;
		
		_slatComms = (StepCommonOmeOcp) _dialog.getSlatContainer().getStepCommon();

	}

	public boolean start()
	{
		IPv6PortData port = new IPv6PortData();
        port.aid = _dialog.get_aid_String();
        aidString = _dialog.get_aid_String();
        
        port.ipAddress = _dialog.get_ipaddr();
        port.prefix = _dialog.get_prefix();
        // The circuit is filled with the aid, not with a separate circuit field from the dialog.
        port.circuit = aidString;
        port.instanceid = _dialog.get_instanceID();
        // Only "NO", in any letter case, disables the port; every other value enables it.
        port.isPortEnabled = (_dialog.get_PortEnabled().equalsIgnoreCase("NO")) ? false:true;
        
        port.ospfv3id = _dialog.get_ofpsV3ID();
    		
        port.routingProtocol = _dialog.get_edt_routingProtocol();
        port.passive = _dialog.get_passive();
        port.netArea = _dialog.get_netarea();
        port.cost = _dialog.get_cost();
        port.deadInvl = _dialog.get_deadinvl();
        port.helloInvl = _dialog.get_helloinvl();
        port.retrInvl = _dialog.get_retransinvl();
        port.transDelay = _dialog.get_transdelay();
        port.priority = _dialog.get_priority();
        port.area = _dialog.get_primaryArea();
		
        // The helper's returned port is used only as a success signal; null means the edit failed.
        IPv6PortData colanPort = _slatComms.setIPV6PortData(port);
        
        if (colanPort == null)
        {
        	errorEndMessage();
        	return false;
        }
        
        // end() is called here, not left to the framework, so on success the info-area text and
        // the dialog's done callback both come from start().
        end();
        return true;
    }

	/**
	 * Overrides the parent's success line with a text that starts with a newline, posted through
	 * newCommentWithNewline, and reads the aid again from the dialog.
	 */
	public void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newCommentWithNewline("\nSucceeded editing " + _dialog.get_aid_String(), "COLAN Provisioning: Succeeded editing " + _dialog.get_aid_String());
	}
    
    /**
     * The reason is passed as an empty string, so the failure line names the aid but carries no
     * TL1 comment.
     */
    public void errorEndMessage()
    {
    	postMessageToInfoAreaFailure("");
    }

	/**
	 * start() has already posted the failure, so only the dialog is told.
	 */
	@Override
	public void errorEnd()
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				_dialog.okButtonClicked_failed();
			}
		});
	}
    

}
