/*
 * Configures the selected shelf as a Proxy ARP GNE by sending ENT-GNE, with configuration
 * STANDALONE and access ARP, and then ENT-ARP-PROXY with the drawer's start and end addresses.
 * Both commands address "SHELF-n", using the shelf number captured at construction. The shared
 * doRefresh flag gates each step, so a failed GNE entry stops the ARP proxy from being sent. start
 * also posts the success or failure step message, and end or errorEnd then only schedule the
 * drawer callback on the event thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_ARP_PROXY;
import craft.base.fwk.tl1.cmds.ENT_GNE;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

//This action will both 	ENT the GNE and 	ENT_ARP-PROXY .
public class OverApplyAction extends SlatAction
{
	protected OverGenDraw _drawer;

	/**
	* OverApplyAction constructor.
	* @param drawer  The drawer in which the actions occur.
	* @param processor The Processor singleton.
	*/
	public OverApplyAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
		// Captured once, so both commands use the shelf selected when the action was built; shelf
		// 2 gives "SHELF-2".
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;
	

	
	//	"ENT-ARP-PROXY"
	ENT_ARP_PROXY cmd_ENT_ARP_PROXY = null;
	protected void prep_ENT_ARP_PROXY()
	{
		// Skipped when ENT-GNE has already failed, so no ARP proxy entry follows a failed GNE
		// entry.
		if (doRefresh)
		{
			_lastMessage = cmd_ENT_ARP_PROXY = new ENT_ARP_PROXY();

			String aidString = "SHELF-" + _selectedShelfNumber;
			isParmChanged = true;
			cmd_ENT_ARP_PROXY.sendData[1] = aidString;
			String changedData = _drawer.get_edt_ipaddr();
			if (changedData != null)
			{
				isParmChanged = true;
				cmd_ENT_ARP_PROXY.set_ipaddr(changedData);
				
			}
			String changedData1 = _drawer.get_edt_end_ipaddr();
			// An empty end address is left out, and only the start address is sent.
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
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_ARP_PROXY.getLastComment(); //always return last comment
				}
			}
		}
	}

	
	//	"ENT-GNE"
	ENT_GNE cmd_ENT_GNE = null;

	protected void prep_ENT_GNE()
	{
		if (doRefresh)
		{
			_lastMessage = cmd_ENT_GNE = new ENT_GNE();
			
			String aidString = "SHELF-" + _selectedShelfNumber;
			// Setting isParmChanged lets send_ENT_GNE go ahead; nothing else here sets it for this
			// command.
			isParmChanged = true;
			cmd_ENT_GNE.sendData[1] = aidString;

			//enter the two GNE parameters here:  configuration and access
			cmd_ENT_GNE.set_configuration("STANDALONE");
			
			// This is the access value that OverGenDraw later treats as already configured.
			cmd_ENT_GNE.set_access("ARP");
		}
	}

	protected void send_ENT_GNE()
	{
		if (doRefresh && isParmChanged)
		{
			if (_tl1Session.sendTL1Command(cmd_ENT_GNE) == null)
			{
				System.out.println("error sending ENT_GNE");
				doRefresh = false;
			}
			else
			{
				//check the response status
				if (cmd_ENT_GNE.getLastStatus().equalsIgnoreCase("DENY"))
				{
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_GNE.getLastComment(); //always return last comment
				}
			}
		}
	}
	private int _selectedShelfNumber;
	
	private String emptyString = "";

	protected void endMessage()
	{
		// Posts the success comment first, then marks the drawer's step as succeeded.
		String editMessage = "\nSucceeded editing 'GNE Configuration' attributes";
		_drawer._slatContainer.newCommentWithNewline(editMessage, editMessage);

		//report step success
		_drawer._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}

	protected void errorEndMessage()
	{
		// tl1FailureMessage holds the DENY comment; after a send with no response it is null, and
		// the text reads "null".
		String editMessage = "\nFailed editing 'GNE Configuration' attributes: " + tl1FailureMessage + '\n';
		_drawer._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
	}


	
	public void end()
	{
		// Messages have already been posted by start, so end only schedules the drawer's refresh
		// on the event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_drawer.applyButtonClicked_done();
			}
		});

	}

	public void errorEnd()
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_drawer.applyButtonClicked_failed(null);
			}
		});
	}

	
	/**
	 * The order is fixed: the GNE is entered, then the ARP proxy, and the step message is posted
	 * before start returns.
	 */
	public boolean start()
		{
		//reset the flags
		doRefresh = true;
		isParmChanged = false;

		tl1FailureMessage = null;

		isParmChanged = false;

		//enter the GNE first, then the ARP proxy
		prep_ENT_GNE();
		send_ENT_GNE();
		
		prep_ENT_ARP_PROXY();
		send_ENT_ARP_PROXY();
		
		isParmChanged = false;
		
		if (doRefresh) {
			endMessage();
		} else {
			errorEndMessage();
		}
		//establish return code
		return doRefresh;
	}

	
}
