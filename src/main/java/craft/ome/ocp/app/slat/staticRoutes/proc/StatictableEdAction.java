/*
 * Edits a static route by deleting it and then creating it again. start sends a DLT_IPSTATICRT
 * built from the route as loaded, then an ENT_IPSTATICRT built from the edited values. Each
 * command has the dialog's aid string written into sendData slot 1. A failed delete clears
 * doRefresh, and that stops prep_ENT_IPSTATICRT and send_ENT_IPSTATICRT from doing anything, so a
 * failed delete is never followed by a create. The same flag is what start returns. The info-area
 * messages use "creating" wording for the whole edit.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.staticRoutes.draw.StatictableEdDialog;

import javax.swing.SwingUtilities;

public class StatictableEdAction extends SlatAction {
		protected StatictableEdDialog _dialog;
		protected OverStatictableDltDialog _Dltdialog;
		protected String aidString = null;
		public StatictableEdAction(StatictableEdDialog dialog, Processor processor) {
			super(processor);
			_dialog = dialog;
		}
		
		/**
		 * State shared by both steps. isParmChanged is not cleared between the delete and the
		 * create.
		 */
		boolean doRefresh = true;
		boolean isParmChanged = false;
		String tl1FailureMessage = null;
		DLT_IPSTATICRT cmd_DLT_IPSTATICRT = null;
		/**
		 * Fills the delete command from get_IP, get_netMask and get_nextHop, the route as loaded,
		 * which are distinct from the getters used for the create command.
		 */
		protected void prep_DLT_IPSTATICRT() {
			if(doRefresh) {
				_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();	
			 	  String ipaddr = _dialog.get_IP();
			 	  if(ipaddr != null) 
			 	  {
			 	  isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_ipaddr(ipaddr);
			 	  }
				
				  String netmask = _dialog.get_netMask();
				  if(netmask != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_netmask(netmask); }
				 
				  String nexthop = _dialog.get_nextHop();
				  if(nexthop != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_nexthop(nexthop); }
				  
			}
		}
		protected void send_DLT_IPSTATICRT() {
			(cmd_DLT_IPSTATICRT).sendData[1] = _dialog.get_aid_String();
			// Unlike the create step, the delete does not check isParmChanged, so it is sent even
			// when get_IP, get_netMask and get_nextHop all return null.
			if(doRefresh)
			{
				if (_tl1Session.sendTL1Command(cmd_DLT_IPSTATICRT) == null) {
					System.out.println("error sending DLT_IPSTATICRT");
					doRefresh = false;
				} else if (cmd_DLT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_IPSTATICRT.getLastComment();
				}
			}
			
		}
		ENT_IPSTATICRT cmd_ENT_IPSTATICRT = null;
		/**
		 * Uses the edit getters (get_ipaddr and the others), not the loaded-route getters used for
		 * the delete. Values are set only when non-null.
		 */
		protected void prep_ENT_IPSTATICRT() {
			if(doRefresh) {
				_lastMessage = cmd_ENT_IPSTATICRT = new ENT_IPSTATICRT();	
			 	  String ipaddr = _dialog.get_ipaddr();
			 	  if(ipaddr != null) 
			 	  {
			 	  isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_ipaddr(ipaddr);
			 	  }
				
				  String netmask = _dialog.get_netmask();
				  if(netmask != null) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_netmask(netmask); }
				 
				  String nexthop = _dialog.get_nexthop();
				  if(nexthop != null) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_nexthop(nexthop); }
				 
				  String circuit = _dialog.get_circuit();
				  if(circuit != null) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_circuit(circuit); }
				 
				  String cost = _dialog.get_cost();
				  if(cost != null) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_cost(cost); }
				 
				  String carrier = _dialog.get_carrier();
				  // Carrier is added only when it is non-empty and the dialog's carrier control is
				  // enabled, so a value left in a disabled control is not sent.
				  if(carrier != null && carrier.length() > 0 && _dialog.isCarrierComponentEnabled()) { 
					  isParmChanged = true;
					  cmd_ENT_IPSTATICRT.set_carrier(carrier); 
				  }
				  
			}
		}
		protected void send_ENT_IPSTATICRT() {
			// The command is not built when the preceding delete failed
			if (cmd_ENT_IPSTATICRT != null)
				(cmd_ENT_IPSTATICRT).sendData[1] = _dialog.get_aid_String();
			// Because isParmChanged carries over from the delete step, a value set there also lets
			// this send go ahead, even if every edit getter returned null.
			if(doRefresh && isParmChanged) {
				if (_tl1Session.sendTL1Command(cmd_ENT_IPSTATICRT) == null) {
					System.out.println("error sending ENT_IPSTATICRT");
					doRefresh = false;
				} else if (cmd_ENT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_IPSTATICRT.getLastComment();
				}
			}
		}
		@Override
		public void end() {
			postMessageToInfoAreaSuccess();
			SwingUtilities.invokeLater(new Runnable() {				
				@Override
				public void run() {
					_dialog.okButtonClicked_done();
				}});
		}

		@Override
		public void errorEnd() {
			// tl1FailureMessage is set only by a DENY reply. After a null send it is still null,
			// and string concatenation shows it as "null" in the text.
			postMessageToInfoAreaFailure(tl1FailureMessage);
			SwingUtilities.invokeLater(new Runnable() {				
				@Override
				public void run() {
					_dialog.okButtonClicked_failed();
				}});
		}
		
		protected void preMessageToInfoArea() {
			_dialog.getSlatContainer().newCommentWithNewline("Creating " + aidString + " ...", null);
		}

		protected void postMessageToInfoAreaSuccess() {
			_dialog.getSlatContainer()
					.newCommentWithNewline(
							"Succeeded creating " + aidString,
							"Static Routes Provisioning: Succeeded creating "
									+ aidString);
		}

		protected void postMessageToInfoAreaFailure(String tl1FailureString) {
			_dialog.getSlatContainer().stepFailure(
					"Failed creating " + aidString + " - " + tl1FailureString,
					"Static Routes Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
		}
		
		protected void getAidString() {
			aidString = _dialog.get_aid_String();
		}
		
		@Override
		public boolean start() {
			// Clears the previous run's outcome so that a reused action starts out in the success
			// state.
			doRefresh = true;
			isParmChanged = false;
			tl1FailureMessage = null;
			getAidString();
			preMessageToInfoArea();
			
			isParmChanged = false;
			// Order matters: the old route is removed before the edited one is entered, and the
			// create step depends on doRefresh still being true after the delete.
			prep_DLT_IPSTATICRT();
			send_DLT_IPSTATICRT();
			
			prep_ENT_IPSTATICRT();
			send_ENT_IPSTATICRT();
			return doRefresh;
		}
	}
