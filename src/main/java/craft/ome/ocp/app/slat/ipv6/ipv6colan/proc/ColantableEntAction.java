/*
 * Creates an IPv6 COLAN entry by sending ENT_IPADDRESS and then ENT_OSPFV3_CIRCUIT, filling each
 * from the dialog's current field values rather than a set of changed values. Both commands share
 * doRefresh, isParmChanged and tl1FailureMessage with their send methods. start() clears
 * isParmChanged before each prep, so each command goes out only when one of its own fields was
 * set. The first null send result or DENY reply turns doRefresh false, and the second command is
 * then neither built nor sent. Progress and outcome are posted to the dialog's container, and the
 * dialog is called back on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEntDialog;

import javax.swing.SwingUtilities;

public class ColantableEntAction extends SlatAction
{
	protected OverColantableEntDialog _dialog;
	protected String aidString = null;
	
	public ColantableEntAction(OverColantableEntDialog dialog, Processor processor)
	{
		super(processor);
		_dialog = dialog;
	}
		
	/**
	 * Becomes false after the first failed or denied send; start() returns this value.
	 */
	boolean doRefresh = true;
	/**
	 * Reset before each of the two commands, so it only reflects the command currently being
	 * built.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the denied command's comment for the failure text; it stays null after a null send
	 * result.
	 */
	String tl1FailureMessage = null;
		
	ENT_IPADDRESS cmd_ENT_IPADDRESS= null;
	ENT_OSPFV3_CIRCUIT cmd_ENT_OSPFV3_CIRCUIT = null;

	/**
	 * The address, prefix and circuit are set whenever they are non-null, even if empty. The
	 * carrier must also be non-empty. For example, a carrier of "" is left out, while a circuit of
	 * "" is still set and marks the command as changed.
	 */
	protected void prep_ENT_IPADDRESS()
	{
		if (doRefresh)
			_lastMessage = cmd_ENT_IPADDRESS = new ENT_IPADDRESS();
		if (doRefresh)
		{		
			//ipaddr
			//--------------------------------
			String s = _dialog.get_ipaddr();
			if (s != null)
			{
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_ipaddr(s);
			}
			
			//prefix
			//-----
			s = _dialog.get_prefix();
			if (s != null)
			{
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_prefix(s);
			}
			
			//circuit
			//---------------------------------
			s = _dialog.get_circuit();
			if (s != null)
			{
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_circuit(s);
			}
			
			//carrier
			//-------
			s = _dialog.get_carrier();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_carrier(s);
			}

		}
	}
	
	/**
	 * The command is sent only when nothing has failed yet and some field was set. A null send
	 * result or a DENY status (any case) ends the run with doRefresh false.
	 */
	protected void send_ENT_IPADDRESS() 
	{
		if ((doRefresh) && (isParmChanged))
		{
			if (_tl1Session.sendTL1Command(cmd_ENT_IPADDRESS) == null)
			{
				System.out.println("error sending ENT_IPADDRESS");
				doRefresh = false;
			}
			else if (cmd_ENT_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY") )
			{
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IPADDRESS.getLastComment();
			}
		}
	}
	
	/**
	 * Most OSPFv3 fields are set only when non-null and non-empty, but netarea and circuit only
	 * need to be non-null. The same dialog circuit value also goes into the address command.
	 */
	protected void prep_ENT_OSPFV3_CIRCUIT()
	{
		if (doRefresh)
			_lastMessage = cmd_ENT_OSPFV3_CIRCUIT = new ENT_OSPFV3_CIRCUIT();
		if (doRefresh)
		{		
			//netarea
			//--------------------------------
			String s = _dialog.get_netarea();
			if (s != null)
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_netarea(s);
			}
			
			//instanceID
			//--------------------------------
			s = _dialog.get_instanceID();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_instanceID(s);
			}
			
			//cost
			//--------------------------------
			s = _dialog.get_cost();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_cost(s);
			}
			
			//deadinvl
			//--------------------------------
			s = _dialog.get_deadinvl();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_deadinvl(s);
			}
			
			//helloinvl
			//--------------------------------
			s = _dialog.get_helloinvl();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_helloinvl(s);
			}
			
			//retransinvl
			//--------------------------------
			s = _dialog.get_retransinvl();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_retransinvl(s);
			}
			
			//transdelay
			//--------------------------------
			s = _dialog.get_transdelay();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_transdelay(s);
			}
			
			//priority
			//--------------------------------
			s = _dialog.get_priority();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_priority(s);
			}
			
			//passive
			//--------------------------------
			s = _dialog.get_passive();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_passive(s);
			}
			
			//circuit
			//---------------------------------
			s = _dialog.get_circuit();
			// The circuit check is the looser non-null test, so a non-null circuit marks this
			// command as changed even when every other field is blank.
			if (s != null)
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_circuit(s);
			}
			
			//primaryArea
			//-------
			s = _dialog.get_primaryArea();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_primaryArea(s);
			}
			
			//carrier
			//-------
			s = _dialog.get_carrier();
			if ((s != null) && (s.length() > 0))
			{
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_carrier(s);
			}

		}
	}
	
	/**
	 * This send follows the same rules as send_ENT_IPADDRESS. If the address command failed,
	 * doRefresh is already false and nothing is sent here.
	 */
	protected void send_ENT_OSPFV3_CIRCUIT() 
	{
		if ((doRefresh) && (isParmChanged))
		{
			if (_tl1Session.sendTL1Command(cmd_ENT_OSPFV3_CIRCUIT) == null)
			{
				System.out.println("error sending ENT_OSPFV3_CIRCUIT");
				doRefresh = false;
			}
			else if (cmd_ENT_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY") )
			{
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_OSPFV3_CIRCUIT.getLastComment();
			}
		}
	}

	public void end()
	{
		postMessageToInfoAreaSuccess();
		// The dialog callback runs later on the Swing event thread, after the success line is
		// written.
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
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "COLAN Provisioning: Succeeded creating " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString)
	{
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "COLAN Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
	}

	protected void getAidString()
	{
		aidString = _dialog.get_aid_String();
	}
	
	/**
	 * Running the address command before the OSPFv3 command matters: a denied address stops the
	 * run before any circuit settings are sent.
	 */
	public boolean start()
	{
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();
		preMessageToInfoArea();
		

		isParmChanged = false;
		prep_ENT_IPADDRESS();
		send_ENT_IPADDRESS();

		// Without this reset, a changed address field would force the OSPFv3 command to be sent
		// even if none of its fields were set.
		isParmChanged = false;
		prep_ENT_OSPFV3_CIRCUIT();
		send_ENT_OSPFV3_CIRCUIT();

		return doRefresh;
	}
}
