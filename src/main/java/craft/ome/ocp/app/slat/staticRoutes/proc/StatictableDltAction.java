/*
 * Deletes one static IP route over the TL1 session. start clears the per-run state, reads the
 * route's aid string from the dialog, writes a progress line, then builds a DLT_IPSTATICRT command
 * from the dialog's changed values and sends it. doRefresh, isParmChanged and tl1FailureMessage
 * carry results from one step to the next, and doRefresh is also what start returns. end and
 * errorEnd post the outcome text and then schedule the dialog's done or failed callback on the
 * Swing event dispatch thread.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableDltDialog;

import javax.swing.SwingUtilities;

public class StatictableDltAction extends SlatAction {
		protected OverStatictableDltDialog _dialog;
		/**
		 * Filled by getAidString at the start of each run and used in every info-area message.
		 */
		protected String aidString = null;
		public StatictableDltAction(OverStatictableDltDialog dialog, Processor processor) {
			super(processor);
			_dialog = dialog;
		}
		
		/**
		 * Per-run state reset by start: doRefresh is cleared on a send failure, isParmChanged is
		 * set once any value goes into the command, and tl1FailureMessage holds the comment from a
		 * DENY response.
		 */
		boolean doRefresh = true;
		boolean isParmChanged = false;
		String tl1FailureMessage = null;
		DLT_IPSTATICRT cmd_DLT_IPSTATICRT = null;
		protected void prep_DLT_IPSTATICRT() {
			if(doRefresh) {
				// The new command is also stored in _lastMessage, a field of the parent class.
				// Each dialog value is set only when it is non-null, so a null leaves that
				// parameter off the command.
				_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();	
			 	  String ipaddr = _dialog.get_changed_ipaddr();
			 	  if(ipaddr != null) 
			 	  {
			 	  isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_ipaddr(ipaddr);
			 	  }
				
				  String netmask = _dialog.get_changed_netmask();
				  if(netmask != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_netmask(netmask); }
				 
				  String nexthop = _dialog.get_changed_nexthop();
				  if(nexthop != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_nexthop(nexthop); }
				 
				  String circuit = _dialog.get_changed_circuit();
				  if(circuit != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_circuit(circuit); }
				 
				 
				  String carrier = _dialog.get_changed_carrier();
				  if(carrier != null) { isParmChanged = true;
				  cmd_DLT_IPSTATICRT.set_carrier(carrier); }
				  
			}
		}
		protected void send_DLT_IPSTATICRT() {
			// Nothing is sent when no value was set; doRefresh then stays true and start reports
			// success.
			if(doRefresh && isParmChanged) {
				// A null result from sendTL1Command counts as a send failure. A reply whose status
				// is DENY, in any letter case, also fails, and its comment is kept for the failure
				// message.
				if (_tl1Session.sendTL1Command(cmd_DLT_IPSTATICRT) == null) {
					System.out.println("error sending DLT_IPSTATICRT");
					doRefresh = false;
				} else if (cmd_DLT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_DLT_IPSTATICRT.getLastComment();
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
			postMessageToInfoAreaFailure(tl1FailureMessage);
			SwingUtilities.invokeLater(new Runnable() {				
				@Override
				public void run() {
					_dialog.okButtonClicked_failed();
				}});
		}
		
		protected void preMessageToInfoArea() {
			_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
		}

		protected void postMessageToInfoAreaSuccess() {
			_dialog.getSlatContainer()
					.newLineComment(
							"Succeeded deleting " + aidString,
							"Static Routes Provisioning: Succeeded deleting "
									+ aidString);
		}

		protected void postMessageToInfoAreaFailure(String tl1FailureString) {
			_dialog.getSlatContainer().stepFailure(
					"Failed deleting " + aidString + " - " + tl1FailureString,
					"Static Routes Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
		}
		
		protected void getAidString() {
			aidString = _dialog.get_aid_String();
		}
		
		@Override
		public boolean start() {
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
