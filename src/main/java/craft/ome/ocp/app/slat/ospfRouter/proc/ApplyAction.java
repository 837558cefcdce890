/*
 * Sends an ED-OSPF-ROUTER edit that holds only the fields the drawer returns as non-null, then
 * writes the outcome to the step's comment area. start resets the per-run state, prep builds the
 * command, send transmits it, and endMessage or errorEndMessage records the result before
 * doRefresh is returned. doRefresh, isParmChanged and tl1FailureMessage carry state from prep to
 * send to the messages, so these steps must run in that order within one start. Both end callbacks
 * are posted to the Swing event thread before they call back into the drawer.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_OSPF_ROUTER;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction{
	protected OverGenDraw _drawer;
	/**
	 * Outcome of the run: it stays true unless the send fails or the node denies the command.
	 */
	boolean doRefresh = true;
	/**
	 * Set when at least one field was copied into the command; with none, send skips the round
	 * trip and the run counts as a success.
	 */
	boolean isParmChanged= false;
	String tl1FailureMessage = null;
	public ApplyAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
	}
	ED_OSPF_ROUTER cmd_ED_OSPF_ROUTER = null;
	protected void prep_ED_OSPF_ROUTER()
	{
		// Skips building when an earlier step of the run has already failed.
		if (!doRefresh) return;
		cmd_ED_OSPF_ROUTER = new ED_OSPF_ROUTER();
		_lastMessage = cmd_ED_OSPF_ROUTER;
		
		String changedParm;						
		// Only non-null values from the drawer are copied. For example, if only the router id
		// getter returns a value, the command carries just routerid and isParmChanged becomes
		// true.
		changedParm = _drawer.get_edt_changed_routerid();
		if( changedParm != null)  {
			isParmChanged = true;
			cmd_ED_OSPF_ROUTER.set_routerid(changedParm);		
		}		
		changedParm = _drawer.get_edt_changed_routesummarisation();
		if( changedParm != null)  {
			isParmChanged = true;
			cmd_ED_OSPF_ROUTER.set_routesummarisation(changedParm);		
		}	
		changedParm = _drawer.get_edt_changed_asbr();
		if( changedParm != null)  {
			isParmChanged = true;
			cmd_ED_OSPF_ROUTER.set_asbr(changedParm);		
		}			
		changedParm = _drawer.get_edt_changed_opaquefilter();
		if( changedParm != null)  {
			isParmChanged = true;
			cmd_ED_OSPF_ROUTER.set_opaquefilter(changedParm);		
		}	

		changedParm = _drawer.get_edt_changed_shelfrd();
		if( changedParm != null)  {
			isParmChanged = true;
			cmd_ED_OSPF_ROUTER.set_shelfrd(changedParm);		
		}			 
	   }
	
	protected void send_ED_OSPF_ROUTER()
	{
		if (isParmChanged ){
			// A null reply marks a send failure; tl1FailureMessage stays null in this case.
			if (_tl1Session.sendTL1Command(cmd_ED_OSPF_ROUTER) == null)
			{
				System.out.println("error sending ED_OSPF_ROUTER");
				doRefresh = false;
			}
			else if (cmd_ED_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY"))
			{	                           
				// A DENY status fails the run and keeps the node's comment for the error message.
				doRefresh = false;
				tl1FailureMessage = cmd_ED_OSPF_ROUTER.getLastComment();
			}
		}
	}
	protected void endMessage(){
		String editMessage =  "\nSucceeded editing 'OSPF Router Provisioning' attributes";

		((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	protected void errorEndMessage() {
		// tl1FailureMessage is concatenated as it is, so when it is null the text null appears in
		// the message.
		String editMessage =  "\nFailed editing 'OSPF Router Provisioning' attributes: "+ tl1FailureMessage +"\n";
	    ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage,_drawer.getStepIndex());
	}		
	@Override
	public void end()
	{
		// The drawer callback is posted to the event thread because Swing components are updated
		// there.
		SwingUtilities.invokeLater(new Runnable(){
            public void run() {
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
		  // Per-run state is reset so that a failure from an earlier run does not carry over.
		  doRefresh = true;
		  isParmChanged = false;
		  tl1FailureMessage =null;
		   
		  isParmChanged = false;			
		
		  prep_ED_OSPF_ROUTER();
		  send_ED_OSPF_ROUTER();		  
		  // The result message is written inside start, before doRefresh is returned.
		  if(doRefresh) endMessage();
		  else  errorEndMessage();	
		  
		  return doRefresh;		
	}
}
