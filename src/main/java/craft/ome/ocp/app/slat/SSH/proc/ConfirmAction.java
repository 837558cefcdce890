/*
 * Fired by the drawer's Confirm Completion button; it sends no TL1 command and only logs a
 * confirmation line and marks the drawer's step successful. start sets doRefresh to true just
 * before testing it, so it always takes the success branch and returns true. end then runs the
 * drawer's applyButtonClicked_done on the Swing event thread.
 */
package craft.ome.ocp.app.slat.SSH.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * This class is used for OverlappingSSH Provisioning Panel.
 * Confirms completion of the provisioning step.
 */
public class ConfirmAction extends SlatAction
{
	protected OverGenDraw _drawer;
	boolean doRefresh = true;
	boolean isParmChanged = false;
	/**
	 * Stays null, since start sends nothing that could be denied.
	 */
	String tl1FailureMessage = null;
		
	public ConfirmAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
	}
	
	protected void endMessage() {
		String editMessage = "\nConfirming 'SSH and HTTP Server Provisioning' attributes";
		((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(
				editMessage, editMessage);
		((OverGenDraw) _drawer)._slatContainer
				.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	
	protected void errorEndMessage() {
		String editMessage = "\nFailed confirming 'SSH and HTTP Server Provisioning' attributes: "+tl1FailureMessage+"\n";
			((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage,_drawer.getStepIndex());
	}
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#end()
	 */
	public void end() 
	{
		// The drawer callback is deferred to the Swing event thread, as with ApplyAction.
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				_drawer.applyButtonClicked_done();
			}
		});
	}
	
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#errorEnd()
	 */
	public void errorEnd() 
	{
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				_drawer.applyButtonClicked_failed(null);
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#start()
	 */
	public boolean start() 
	{
		// With doRefresh set true here, the test below always picks endMessage.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
			
		if(doRefresh)
			endMessage();
		else
			errorEndMessage();
		
		return doRefresh;
	}
}
