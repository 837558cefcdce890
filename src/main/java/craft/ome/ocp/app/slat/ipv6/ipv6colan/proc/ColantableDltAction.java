/*
 * Builds one DLT_IPSTATICRT TL1 command from the fields the delete dialog reports as changed,
 * sends it over the session, and reports progress in the dialog's container info area. start()
 * resets the shared state, reads the aid, posts a "Deleting" line, then runs prep_DLT_IPSTATICRT
 * before send_DLT_IPSTATICRT, because send relies on the command and flags that prep sets. start()
 * returns doRefresh, which becomes false only when the send returns null or the reply status is
 * DENY. end() and errorEnd() post success or failure text and then queue a dialog callback on the
 * Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableDltDialog;

import javax.swing.SwingUtilities;

public class ColantableDltAction extends SlatAction
{
	protected OverColantableDltDialog _dialog;
	protected String aidString = null;
	public ColantableDltAction(OverColantableDltDialog dialog, Processor processor)
	{
		super(processor);
		_dialog = dialog;
	}
	
	/**
	 * Stays true until a send fails or is denied; each prep and send step checks it first, and
	 * start() returns it.
	 */
	boolean doRefresh = true;
	/**
	 * Becomes true when any dialog field comes back non-null; without it the command is never sent
	 * and start() still returns true.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the comment from a DENY reply for errorEnd(); it stays null when sendTL1Command itself
	 * returned null.
	 */
	String tl1FailureMessage = null;
		
	DLT_IPSTATICRT cmd_DLT_IPSTATICRT = null;
	/**
	 * Creates a fresh command, records it as _lastMessage, and copies in only the fields the
	 * dialog returns as non-null. An empty string is not null, so it is still set and still counts
	 * as a change.
	 */
	protected void prep_DLT_IPSTATICRT()
	{
		if (doRefresh)
			_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();
			
		if (doRefresh)
		{
			String x = "";
			
			//ipaddr
			//--------------------------------
			x = _dialog.get_changed_ipaddr();
			if (x != null)
			{
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_ipaddr(x);
			}

			//netmask
			//----------------------------------
			x = _dialog.get_changed_netmask();
			if (x != null)
			{
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_netmask(x);
			}
	
			//nexthop
			//---------------------------------
			x = _dialog.get_changed_nexthop();
			if (x != null)
			{
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_nexthop(x);
			}

			//circuit
			//---------------------------------
			x = _dialog.get_changed_circuit();
			if (x != null)
			{
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_circuit(x);
			}
			
			//carrier
			//-------
			x = _dialog.get_changed_carrier();
			if (x != null)
			{
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_carrier(x);
			}
			
		}
	}
	
	protected void send_DLT_IPSTATICRT() 
	{
		// A null result from sendTL1Command and a DENY status (any letter case) both count as
		// failure; any other status leaves doRefresh true.
		if ((doRefresh) && (isParmChanged))
		{
			if (_tl1Session.sendTL1Command(cmd_DLT_IPSTATICRT) == null)
			{
				System.out.println("error sending DLT_IPSTATICRT");
				doRefresh = false;
			}
			else if (cmd_DLT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY") )
			{
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_IPSTATICRT.getLastComment();
			}
		}
	}

	public void end()
	{
		postMessageToInfoAreaSuccess();
		// The dialog is told through invokeLater, so its callback runs on the Swing event thread
		// after the info-area line has been posted.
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
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString, "COLAN Provisioning: Succeeded deleting " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString)
	{
		// The failure is attached to the dialog's step index so the container can mark that step
		// as failed.
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString, "COLAN Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
	}

	protected void getAidString()
	{
		aidString = _dialog.get_aid_String();
	}
	/**
	 * All flags are reset first so the same action object can be started again after an earlier
	 * failure.
	 */
	public boolean start()
	{
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();
		preMessageToInfoArea();
		

		isParmChanged = false;
		prep_DLT_IPSTATICRT();
		send_DLT_IPSTATICRT();

		return doRefresh;
	}
}
