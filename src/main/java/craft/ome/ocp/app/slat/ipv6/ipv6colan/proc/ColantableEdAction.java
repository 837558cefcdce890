/*
 * Applies an edit to an IPv6 COLAN entry by sending up to two TL1 commands in a fixed order:
 * ED_IPADDRESS, then ED_OSPFV3_CIRCUIT. Each command is filled by its prep method from the
 * dialog's changed fields and sent by its send method. The fields doRefresh, isParmChanged and
 * tl1FailureMessage are shared by both pairs. start() clears isParmChanged before each pair, so a
 * command is sent only when one of its own fields changed. After the first failure or DENY,
 * doRefresh is false and every later step is skipped. The info-area text and the Swing callbacks
 * in end() and errorEnd() follow the same pattern as the delete action.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEdDialog;

import javax.swing.SwingUtilities;

public class ColantableEdAction extends SlatAction
{
	protected OverColantableEdDialog _dialog;
	protected String aidString = null;
	public ColantableEdAction(OverColantableEdDialog dialog, Processor processor)
	{
		super(processor);
		_dialog = dialog;
	}
	
	/**
	 * Cleared by start(); once a send fails it stays false, so the OSPFv3 step is skipped and
	 * start() returns false.
	 */
	boolean doRefresh = true;
	/**
	 * Tracks only the command being built at the moment; start() resets it between the two
	 * commands.
	 */
	boolean isParmChanged = false;
	/**
	 * Set from the denied command's last comment and passed into the failure text by errorEnd().
	 */
	String tl1FailureMessage = null;
		
	ED_IPADDRESS cmd_ED_IPADDRESS = null;
	ED_OSPFV3_CIRCUIT cmd_ED_OSPFV3_CIRCUIT = null;
	/**
	 * Only the changed address and prefix go into this command. For example, if only the cost was
	 * edited, both getters return null and this command is not sent.
	 */
	protected void prep_ED_IPADDRESS()
	{
		if (doRefresh)
			_lastMessage = cmd_ED_IPADDRESS = new ED_IPADDRESS();
			
		if (doRefresh)
		{
			String x = "";
			
			//ipaddr
			//--------------------------------
			x = _dialog.get_changed_ipaddr();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_IPADDRESS.set_ipaddr(x);
			}

			//prefix
			//----------------------------------
			x = _dialog.get_changed_prefix();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_IPADDRESS.set_prefix(x);
			}
		}
	}
	
	protected void send_ED_IPADDRESS() 
	{
		// The command is sent only when an earlier step has not failed and at least one address
		// field was set. A null send result or a DENY reply stops the run.
		if ((doRefresh) && (isParmChanged))
		{
			if (_tl1Session.sendTL1Command(cmd_ED_IPADDRESS) == null)
			{
				System.out.println("error sending ED_IPADDRESS");
				doRefresh = false;
			}
			else if (cmd_ED_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY") )
			{
				doRefresh = false;
				tl1FailureMessage = cmd_ED_IPADDRESS.getLastComment();
			}
		}
	}
	/**
	 * When the address step failed, no new command is created here. The send then skips it because
	 * doRefresh is false, so an older or null command is never sent.
	 */
	protected void prep_ED_OSPFV3_CIRCUIT()
	{
		if (doRefresh)
			_lastMessage = cmd_ED_OSPFV3_CIRCUIT = new ED_OSPFV3_CIRCUIT();
			
		if (doRefresh)
		{
			String x = "";
			
			//netarea
			//--------------------------------
			x = _dialog.get_changed_netarea();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_netarea(x);
			}

			//instanceID
			//----------------------------------
			x = _dialog.get_changed_instanceID();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_instanceID(x);
			}
	
			//cost
			//---------------------------------
			x = _dialog.get_changed_cost();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_cost(x);
			}

			//deadinvl
			//---------------------------------
			x = _dialog.get_changed_deadinvl();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_deadinvl(x);
			}
			
			//helloinvl
			//---------------
			x = _dialog.get_changed_helloinvl();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_helloinvl(x);
			}
			
			//retransinvl
			//-------
			x = _dialog.get_changed_retransinvl();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_retransinvl(x);
			}
			
			//transdelay
			//-------
			x = _dialog.get_changed_transdelay();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_transdelay(x);
			}
			
			//priority
			//-------
			x = _dialog.get_changed_priority();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_priority(x);
			}
			
			//passive
			//-------
			x = _dialog.get_changed_passive();
			if (x != null)
			{
				isParmChanged = true;
				cmd_ED_OSPFV3_CIRCUIT.set_passive(x);
			}
			
		}
	}
	
	protected void send_ED_OSPFV3_CIRCUIT() 
	{
		// Same failure rule as the address send: a null result or a DENY status sets doRefresh to
		// false. Only DENY stores a reason.
		if ((doRefresh) && (isParmChanged))
		{
			if (_tl1Session.sendTL1Command(cmd_ED_OSPFV3_CIRCUIT) == null)
			{
				System.out.println("error sending ED_OSPFV3_CIRCUIT");
				doRefresh = false;
			}
			else if (cmd_ED_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY") )
			{
				doRefresh = false;
				tl1FailureMessage = cmd_ED_OSPFV3_CIRCUIT.getLastComment();
			}
		}
	}

	public void end()
	{
		postMessageToInfoAreaSuccess();
		// The dialog callback is queued for the Swing event thread after the success text is
		// posted.
		SwingUtilities.invokeLater( new Runnable() {
             public void run() 
             {
            	 _dialog.okButtonClicked_done();
             }
         });
	}

	public void errorEnd()
	{
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater( new Runnable() {
			public void run() 
			{
				_dialog.okButtonClicked_failed();
			}
		});
	}

	protected void preMessageToInfoArea()
	{
		_dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString, "COLAN Provisioning: Succeeded editing " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString)
	{
		_dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString, "COLAN Provisioning: Failed editing " + aidString, _dialog.getStepIndex());
	}

	protected void getAidString()
	{
		aidString = _dialog.get_aid_String();
	}
	/**
	 * If the address edit is denied, the OSPFv3 edit is not attempted, and the DENY comment is
	 * kept for errorEnd().
	 */
	public boolean start()
	{
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();
		preMessageToInfoArea();
		

		isParmChanged = false;
		prep_ED_IPADDRESS();
		send_ED_IPADDRESS();

		// This reset keeps address changes from forcing a send of an OSPFv3 command that has
		// nothing set.
		isParmChanged = false;
		prep_ED_OSPFV3_CIRCUIT();
		send_ED_OSPFV3_CIRCUIT();

		return doRefresh;
	}
}
