/*
 * Replaces the apply step with one that sends ENT_IISIS_ROUTER built from the drawer's edited
 * values, then logs success or failure through the inherited messages. Its constructor also
 * creates the delete and confirm actions and installs them on the drawer, so it must be built
 * before either button is used. start resets state, prepares, sends, and returns doRefresh, which
 * is false after a missing reply or a DENY.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_IISIS_ROUTER;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction {
	
	protected OverGenDraw _drawer; 
	
	public OverApplyAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer = drawer;
		_drawer.setDeleteAction(new DeleteAction(processor, drawer));
		_drawer.setConfirmAction(new ConfirmAction(drawer, processor));
		
	}
	
	ENT_IISIS_ROUTER cmd_ENT_IISIS_ROUTER = null;
	
	private void prep_ENT_IISIS_ROUTER() {

		if (doRefresh) {
			cmd_ENT_IISIS_ROUTER = new ENT_IISIS_ROUTER();
			_lastMessage = cmd_ENT_IISIS_ROUTER;

			String changedRouterLevel = _drawer.get_edt_routerlevel();			
			String changedLevel1 = _drawer.get_edt_l1priority();
			String changedLevel2 = _drawer.get_edt_l2priority();
			String changedRoutesSummarization = _drawer.get_edt_routesummarisation();

			// This is set unconditionally, so send_ENT_IISIS_ROUTER always sends once prep has
			// run.
			isParmChanged = true;
			cmd_ENT_IISIS_ROUTER.set_routerlevel(changedRouterLevel); // router level is not editable in the panel
			// Empty priorities are left out of the command. For example, l1 "" and l2 "5" set only
			// the L2 priority of the two. The getters must not return null, or equals throws.
			if (! changedLevel1.equals(""))
				cmd_ENT_IISIS_ROUTER.set_l1priority(changedLevel1);
			if (! changedLevel2.equals(""))
				cmd_ENT_IISIS_ROUTER.set_l2priority(changedLevel2);
			cmd_ENT_IISIS_ROUTER.set_routesummarisation(changedRoutesSummarization);
		}
	}

	private void send_ENT_IISIS_ROUTER() {
		if (isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_IISIS_ROUTER) == null) {
				System.out.println("error sending ENT_IISIS_ROUTER");
				doRefresh = false;
			} else if (cmd_ENT_IISIS_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IISIS_ROUTER.getLastComment(); 
			}
		}
	}
	
	public boolean start() {
		
		doRefresh = true;
		isParmChanged = false; 
		tl1FailureMessage = null;

		if (doRefresh) {
			isParmChanged = false;
			prep_ENT_IISIS_ROUTER();
			send_ENT_IISIS_ROUTER();
		}

		// Chooses the step log message from the send result before start returns it.
		if (doRefresh)
			endMessage();
		else
			errorEndMessage();
		return doRefresh;
	}


	
	
}
