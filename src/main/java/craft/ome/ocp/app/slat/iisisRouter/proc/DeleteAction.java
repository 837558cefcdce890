/*
 * Sends the TL1 delete for the IISIS router and passes the result on to the drawer. start resets
 * its flags and sends one DLT_IISIS_ROUTER command; a missing reply or a DENY status clears
 * doRefresh, which start then returns. end and errorEnd run the drawer's delete completion or
 * failure handler on the Swing event thread, and the failure handler receives the device's denial
 * comment.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IISIS_ROUTER;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
	private final OverGenDraw _drawer; 

	private StepCommonOmeOcp slatComms = null;
	private final String craftAid;

	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;

	public DeleteAction(Processor processor, OverGenDraw drawer) {
		super(processor);
		_drawer = drawer;
		slatComms = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();
		// Built once at construction from the shelf selected at that moment; for example, shelf 2
		// gives "CRAFT-2-1".
		craftAid = "CRAFT-" + drawer._craftContainer.craft.getSelectedShelfNumber() + "-1";

	}

	public void end() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				_drawer.deleteButtonClicked_done();
			}
		});	
	}

	public void errorEnd() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				// tl1FailureMessage is null when the send got no reply, and holds the device's
				// comment after a DENY.
				_drawer.deleteButtonClicked_failed(tl1FailureMessage);
			}
		});	
	}

	public boolean start() {

		doRefresh = true;
		isParmChanged = false; 
		tl1FailureMessage = null;

		if (doRefresh) {
			isParmChanged = false;
			prep_DLT_IISIS_ROUTER();
			send_DLT_IISIS_ROUTER();
		}

		return doRefresh;
	}

	DLT_IISIS_ROUTER cmd_DLT_IISIS_ROUTER = null;
	
	private void prep_DLT_IISIS_ROUTER() {
		cmd_DLT_IISIS_ROUTER = new DLT_IISIS_ROUTER();
		_lastMessage = cmd_DLT_IISIS_ROUTER;
	}

	private void send_DLT_IISIS_ROUTER() {
		if (doRefresh) {
			DLT_IISIS_ROUTER cmd = new DLT_IISIS_ROUTER();

			boolean isParmChanged = false;
			
			// A null reply means the send itself failed and leaves tl1FailureMessage null. A DENY
			// status, compared ignoring case, keeps the device's comment for errorEnd.
			if (_tl1Session.sendTL1Command(cmd) == null) {
				System.out.println("error sending DLT_IISIS_ROUTER");
				doRefresh = false;
			} else if (cmd.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd.getLastComment();
			}
		}
	}


}
