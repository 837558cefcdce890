/*
 * Creates an ARP proxy entry for the aid chosen in MembertableEntDialog by sending one
 * ENT-ARP-PROXY command. start resets the flags, reads the aid, logs "Creating", then builds and
 * sends the command, and returns whether everything succeeded. end and errorEnd post the result to
 * the info area and then hand control back to the dialog on the Swing event thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_ARP_PROXY;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.MembertableEntDialog;

import javax.swing.SwingUtilities;

//This action ENTs an entry in the MEMBER table for Proxy ARP GNE.
public class MembertableEntAction extends SlatAction
{
	
	protected MembertableEntDialog _dialog;
	/**
	 * Set by getAidString at start and used in every info-area message; prep_ENT_ARP_PROXY reads
	 * the aid again into a local of the same name.
	 */
	protected String aidString = null;
	/**
	* MembertableEntAction constructor.
	* @param dialog  The dialog in which the actions occur.
	* @param processor The Processor singleton.
	*/
	public MembertableEntAction(MembertableEntDialog dialog, Processor processor)
	{
		super(processor);
		_dialog = dialog;
	}

	/**
	 * Stays true only while no send has failed or been denied, and becomes start's return value.
	 */
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;


	//	"ENT-ARP-PROXY"
	ENT_ARP_PROXY cmd_ENT_ARP_PROXY = null;
	protected void prep_ENT_ARP_PROXY()
	{
		if (doRefresh)
		{
			// A new command is built on each run, so no response state carries over; it is also
			// recorded as _lastMessage.
			_lastMessage = cmd_ENT_ARP_PROXY = new ENT_ARP_PROXY();

			String aidString = _dialog.get_aid_String();
			isParmChanged = true;
			cmd_ENT_ARP_PROXY.sendData[1] = aidString;
			String changedData = _dialog.get_ipaddr();
			// The start IP is set whenever it is non-null, even if empty, while the end IP below
			// is set only when it is non-empty.
			if (changedData != null)
			{
				isParmChanged = true;
				cmd_ENT_ARP_PROXY.set_ipaddr(changedData);
				
			}
			String changedData1 = _dialog.get_end_ipaddr();
			if (changedData1 != null && changedData1.length() >  0)
			{
				isParmChanged = true;
				cmd_ENT_ARP_PROXY.set_end_ipaddr(changedData1);
				
			}
		}
	}

	
	protected void send_ENT_ARP_PROXY()
	{
		if (doRefresh && isParmChanged)
		{
			// A null response counts as a send failure; tl1FailureMessage then stays null, so the
			// failure message shows "null".
			if (_tl1Session.sendTL1Command(cmd_ENT_ARP_PROXY) == null)
			{
				System.out.println("error sending ENT_ARP_PROXY");
				doRefresh = false;
			}
			else
			{
				//check the response status
				if (cmd_ENT_ARP_PROXY.getLastStatus().equalsIgnoreCase("DENY"))
				{
					// A "DENY" status, matched without regard to case, fails the action and keeps
					// the response comment as the failure text.
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_ARP_PROXY.getLastComment(); //always return last comment
				}
			}
		}
	}

	public void end()
	{
		postMessageToInfoAreaSuccess();
		// The dialog callback touches Swing, so it is queued onto the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_dialog.okButtonClicked_done();
			}
		});

	}


	public void errorEnd()
	{
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_dialog.okButtonClicked_failed();
			}
		});
	}

	//--------------   Message Logging ------------------------
	protected void preMessageToInfoArea()
	{
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}


	protected void postMessageToInfoAreaSuccess()
	{
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "Proxy ARP GNE: Succeeded creating " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString)
	{
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "Proxy ARP GNE: Failed creating " + aidString, _dialog.getStepIndex());
	}

	protected void getAidString()
	{
		aidString = _dialog.get_aid_String();
	}

	/**
	 * The aid must be read before preMessageToInfoArea, because that message uses aidString.
	 */
	public boolean start()
		{
		doRefresh = true;
		isParmChanged = false;

		tl1FailureMessage = null;

		getAidString();
		preMessageToInfoArea();
		
		isParmChanged = false;
		prep_ENT_ARP_PROXY();
		send_ENT_ARP_PROXY();

		//establish return code
		return doRefresh;
	}
}
