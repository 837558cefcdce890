package craft.ome.ocp.app.slat.ospfDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_OSPF_RDENTRY;
import craft.ome.ocp.app.slat.ospfDistribution.draw.OverStatictableDltDialog;

public class OverStatictableDltAction extends StatictableDltAction {
	
	protected OverStatictableDltDialog _dialog;
	protected String aidString = null;

	public OverStatictableDltAction(OverStatictableDltDialog dialog, Processor processor) {
		super(dialog, processor);
		_dialog = dialog;
	}

	/**
	 * Sends the full current values rather than only changed ones, because delete needs the whole
	 * key of the entry.
	 */
	protected void prep_DLT_OSPF_RDENTRY() {
		//if a refresh has already failed, just bypass sending to save some work
		if (!doRefresh)
			return;
		
		// 1) instantiate the command
		_lastMessage = cmd_DLT_OSPF_RDENTRY = new DLT_OSPF_RDENTRY();
		
		
		 String selectedData = null;
		 
		// 2) set the command input parm values from the dialog
		 selectedData = _dialog.get_ipaddr();
		 if(selectedData != null){
			  isParmChanged = true;
			  cmd_DLT_OSPF_RDENTRY.set_ipaddr(selectedData);
		 }
		 selectedData = null;
		 selectedData = _dialog.get_netmask();
		 if(selectedData != null){
			  isParmChanged = true;
			  cmd_DLT_OSPF_RDENTRY.set_netmask(selectedData);
		 }
		 selectedData = null;
		 selectedData = _dialog.get_leaklistid();
		 if(selectedData != null){
			  isParmChanged = true;
			  cmd_DLT_OSPF_RDENTRY.set_leaklistid(selectedData);
		 }
	}
		
	protected void send_DLT_OSPF_RDENTRY() {
		//3) add the staging block aid so that the right row in the table can be acted upon
		cmd_DLT_OSPF_RDENTRY.sendData[1] = _dialog.get_aid_String();
		
		if (doRefresh) {
			//send msg and check response
			if (_tl1Session.sendTL1Command(cmd_DLT_OSPF_RDENTRY) == null) {
				System.out.println("error sending DLT_OSPF_RDENTRY");
				doRefresh = false;
			} else {
				// A DENY reply stops the follow-up refresh and keeps the NE comment for the
				// failure message.
				if (cmd_DLT_OSPF_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_OSPF_RDENTRY.getLastComment();
				}
			}
		}
	}

}
