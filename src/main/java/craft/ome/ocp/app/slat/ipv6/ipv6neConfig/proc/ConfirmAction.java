/*
 * Confirm-step counterpart of ApplyAction with its own texts. start resets the flags, then writes
 * the confirm comment and marks the step a success. The failure path writes a step failure that
 * includes the stored TL1 comment. The completion callbacks reuse the drawer's apply handlers and
 * are queued onto the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public  class ConfirmAction  extends SlatAction {

	protected OverGenDraw _drawer;
	
	public ConfirmAction(
			OverGenDraw drawer,
			Processor processor) {
		
		super(processor);
		
		_drawer = drawer;
	}
	
	protected void endMessage(){
	    String	editMessage = "\nConfirming NE Configuration",
	   
	  		commentMessage = editMessage;
	    
	    _drawer._slatContainer.newCommentWithNewline(
				commentMessage,
				editMessage);
		
		// The comment is written before the step is marked successful, and both use the drawer's
		// own step index.
		_drawer._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}

	protected void errorEndMessage(){
	    
	    String	editMessage = 
				"\nFailed Confirming " + tl1FailureMessage + "\n",
				commentMessage = editMessage;
		
		_drawer._slatContainer.stepFailureWithNewline(commentMessage, editMessage, _drawer.getStepIndex());
	}

	public void end(){		
		
		SwingUtilities.invokeLater( new Runnable() {
			
			public void run()  {
				// Confirm completion goes through the same drawer callback as apply completion.
				_drawer.applyButtonClicked_done();
				
			} });
	}

	public void errorEnd(){
		SwingUtilities.invokeLater( new Runnable() {
			
			public void run()  {
				_drawer.applyButtonClicked_failed(null);				
			} });
	}

	boolean doRefresh = true,
	isParmChanged = false;
	String tl1FailureMessage = null;

	public boolean start() {
  	
	    	doRefresh = true;
	    	isParmChanged = false;
	    	tl1FailureMessage = null;
			
	    	  if (doRefresh) {endMessage(); }
	    	  else {errorEndMessage(); }
		
	    	  return doRefresh; 
	}
	
}
