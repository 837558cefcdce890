/*
 * Logs the confirm step for the IISIS router panel without sending any command. start resets its
 * state and, because doRefresh is true there, writes the success comment and marks the step
 * successful. end and errorEnd reuse the drawer's apply completion and failure callbacks on the
 * Swing event thread, so confirming finishes the same way as applying.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction {
	
	protected OverGenDraw _drawer; 
	
	
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;
	
	public ConfirmAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
	}
	
	protected void endMessage() {
		String editMessage = "\nConfirming 'IISIS Router Provisioning' attributes";
		((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	
	protected void errorEndMessage() {
		// Marks the step failed; the text includes tl1FailureMessage, which reads as null when no
		// comment was recorded.
		String editMessage = "\nFailed confirming 'IISIS Router Provisioning' attributes: " + tl1FailureMessage + "\n";
		((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
	}
	
	public void end() {
		// invokeLater moves the drawer update onto the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				_drawer.applyButtonClicked_done();
			}
		});	
	}

	public void errorEnd() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { 
				_drawer.applyButtonClicked_failed(null);
			}
		});	
	}

	public boolean start() {
		
		// These are reset on each run so values from a previous run do not leak in.
		doRefresh = true;
		isParmChanged = false; 
		tl1FailureMessage = null;

		if (doRefresh)
			endMessage();
		else
			errorEndMessage();
		return doRefresh;
	}
	
}
