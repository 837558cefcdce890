/*
 * Creates one static IP route from the values entered in a dialog, using a single ENT_IPSTATICRT
 * command over the TL1 session. start resets the per-run state, reads the aid string, writes a
 * progress line, builds the command and sends it. The result of start is doRefresh: false after a
 * null send or a DENY reply, otherwise true. end and errorEnd report the outcome and then schedule
 * the dialog's done or failed callback on the Swing event dispatch thread.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableEntDialog;

import javax.swing.SwingUtilities;

public class StatictableEntAction extends SlatAction {
		protected OverStatictableEntDialog _dialog;
		protected String aidString = null;
		public StatictableEntAction(OverStatictableEntDialog dialog, Processor processor) {
			super(processor);
			_dialog = dialog;
		}
		
		/**
		 * Per-run state set by start and its steps; tl1FailureMessage keeps the comment of a DENY
		 * reply for errorEnd.
		 */
		boolean doRefresh = true;
		boolean isParmChanged = false;
		String tl1FailureMessage = null;
		ENT_IPSTATICRT cmd_ENT_IPSTATICRT = null;
		protected void prep_ENT_IPSTATICRT() {
			if(doRefresh) {
				// The command is also stored in the parent's _lastMessage.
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
				 
				  String circuit = _dialog.get_circuit();
				  // Circuit, carrier, nexthop and description treat an empty string like null, so
				  // an empty circuit leaves circuit off the command. ipaddr, netmask and cost are
				  // checked only for null, so an empty cost is still set.
				  if(circuit != null && circuit.length() > 0) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_circuit(circuit); }
				 
				  String carrier = _dialog.get_carrier();
				  if(carrier != null && carrier.length() > 0) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_carrier(carrier); }
				 
				  String nexthop = _dialog.get_nexthop();
				  if(nexthop != null && nexthop.length() > 0) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_nexthop(nexthop); }
				  
				  String cost = _dialog.get_cost();
				  if(cost != null) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_cost(cost); }
				  
				  String description = _dialog.get_description();
				  if(description != null&& description.length() > 0) { isParmChanged = true;
				  cmd_ENT_IPSTATICRT.set_description(description); }
				  
			}
		}
		protected void send_ENT_IPSTATICRT() {
			// Sends only when at least one value was set. A null result from sendTL1Command or a
			// DENY status, in any letter case, clears doRefresh.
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
			// The failure text appends tl1FailureMessage, which is still null when the send itself
			// returned null; string concatenation then shows "null".
			postMessageToInfoAreaFailure(tl1FailureMessage);
			SwingUtilities.invokeLater(new Runnable() {				
				@Override
				public void run() {
					_dialog.okButtonClicked_failed();
				}});
		}
		
		protected void preMessageToInfoArea() {
			_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
		}

		protected void postMessageToInfoAreaSuccess() {
			_dialog.getSlatContainer()
					.newLineComment(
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
			// Resetting here keeps a failure from an earlier run of the same action from carrying
			// over.
			doRefresh = true;
			isParmChanged = false;
			tl1FailureMessage = null;
			getAidString();
			preMessageToInfoArea();
			
			isParmChanged = false;
			prep_ENT_IPSTATICRT();
			send_ENT_IPSTATICRT();
			
			return doRefresh;
		}
	}
