/*
 * Confirms the OSPF router step without talking to the node. start sends no command, writes a
 * confirmation comment and a step success to the slat container, and returns true. end and
 * errorEnd post the drawer's apply completion or failure handler to the Swing event thread.
 * OverApplyAction's constructor wires this action to the drawer's confirm button.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction{
	protected OverGenDraw _drawer;
	boolean doRefresh = true;
	boolean isParmChanged= false;
	String tl1FailureMessage = null;
	public ConfirmAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
	}
	protected void endMessage(){
		String editMessage =  "\nConfirming 'OSPF Router Provisioning' attributes";

		((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	protected void errorEndMessage() {
		String editMessage =  "\nFailed editing 'OSPF Router Provisioning' attributes: "+ tl1FailureMessage +"\n";
	    ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage,_drawer.getStepIndex());
	}		
	@Override
	public void end()
	{
		SwingUtilities.invokeLater(new Runnable(){
            public void run() {
            	// Reuses the drawer's apply completion handler, so confirming finishes the step
            	// the same way a successful apply does.
            	_drawer.applyButtonClicked_done();
            }
		});
	}	
	@Override	
	public void errorEnd()
	{
		SwingUtilities.invokeLater(new Runnable(){
            public void run() {
            	_drawer.applyButtonClicked_failed(null);
              }
		});
	}	
	@Override	
	public boolean start()
	{		
		  // doRefresh is set to true just above, so start always takes the success branch and
		  // returns true.
		  doRefresh = true;
		  isParmChanged = false;
		  tl1FailureMessage =null;
		  
		  if(doRefresh) endMessage();
		  else  errorEndMessage();	
		  
		  return doRefresh;		
	}
}
