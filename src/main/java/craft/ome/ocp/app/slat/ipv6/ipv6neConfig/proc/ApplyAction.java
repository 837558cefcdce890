/*
 * Reports the outcome of an apply step on the drawer's step container and passes completion on to
 * the drawer. start resets the shared flags and then reports. Nothing is sent here, so doRefresh
 * stays true and the success comment and step success are written. Subclasses do their work
 * between the reset and the reporting. end and errorEnd queue the drawer callback with
 * SwingUtilities.invokeLater so it runs on the Swing event dispatch thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public  class ApplyAction  extends SlatAction {

	protected OverGenDraw _drawer;
	
	public ApplyAction(
			OverGenDraw drawer,
			Processor processor) {
		
		super(processor);
		
		_drawer = drawer;
	}
	
	protected void endMessage(){
	    String	editMessage = "\nSucceeded editing 'NE Configuration' attributes",
	   
	  		commentMessage = editMessage;
	    
	    _drawer._slatContainer.newCommentWithNewline(
				commentMessage,
				editMessage);
		
		_drawer._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}

	protected void errorEndMessage(){
	    
	    String	editMessage = 
				"\nFailed editing 'NE Configuration' attributes: "+ tl1FailureMessage + "\n",
				commentMessage = editMessage;
		
		// tl1FailureMessage is joined into the text as it is, so a null value shows up as the word
		// null.
		_drawer._slatContainer.stepFailureWithNewline(commentMessage, editMessage, _drawer.getStepIndex());
	}

	public void end(){		
		
		SwingUtilities.invokeLater( new Runnable() {
			
			public void run()  {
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
