/*
 * Runs the apply step for the IISIS router panel and reports the outcome to the step log and the
 * drawer. The start shown here sends no command and always takes the success path; OverApplyAction
 * replaces it with a start that sends the ENT command. end and errorEnd hand the finish to the
 * drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
	
	protected OverGenDraw _drawer; 
	
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;
	
	public ApplyAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
	}
	
	protected void endMessage() {
		String editMessage = "\nSucceeded editing 'IISIS Router Provisioning' attributes";
		((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	
	protected void errorEndMessage() {
		// Marks the step failed with the stored TL1 comment; when no comment was stored, string
		// concatenation renders it as the word null.
		String editMessage = "\nFailed editing 'IISIS Router Provisioning' attributes: " + tl1FailureMessage + "\n";
		((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
	}
	
	public void end() {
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
		
		// These are reset on every run so state from a previous run does not carry over.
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
