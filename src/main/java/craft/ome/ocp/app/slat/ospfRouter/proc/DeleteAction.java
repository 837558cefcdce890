/*
 * Deletes the OSPF router by sending a DLT-OSPF-ROUTER command, then reports back to the drawer.
 * start resets the run state, builds the command and sends it, and returns whether that worked; a
 * null reply or a DENY status makes it false. end and errorEnd post deleteButtonClicked_done or
 * deleteButtonClicked_failed to the Swing event thread, and the failure handler receives the
 * node's comment. OverApplyAction's constructor creates this action and hands it to the drawer.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_OSPF_ROUTER;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
	private final OverGenDraw _drawer;
	 private final String _craftAid;
	boolean doRefresh = true;
	boolean isParmChanged= false;
	String tl1FailureMessage = null;
	public DeleteAction(Processor processor, OverGenDraw drawer)
	{
		super(processor);
		_drawer = drawer;
		 // The shelf is read once, at construction, so the aid reflects the shelf selected then;
		 // for example, shelf 3 gives CRAFT-3-1.
		 int selectedShelfId = _drawer._craftContainer.craft.getSelectedShelfNumber();
		 _craftAid = "CRAFT-" + selectedShelfId + "-1";		
	}
	DLT_OSPF_ROUTER cmd_DLT_OSPF_ROUTER = null;
	private void prep_DLT_OSPF_ROUTER()
	{
		cmd_DLT_OSPF_ROUTER = new DLT_OSPF_ROUTER();
		_lastMessage = cmd_DLT_OSPF_ROUTER;
     }	  
     private void send_DLT_OSPF_ROUTER()
	{
		if (doRefresh)  {
			isParmChanged = false;
			if (_tl1Session.sendTL1Command(cmd_DLT_OSPF_ROUTER) == null)
			{
				System.out.println("error sending DLT_OSPF_ROUTER");
				doRefresh = false;
			}
			else if (cmd_DLT_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY"))
			{	                           
				doRefresh = false;
				// Kept for errorEnd, which passes it to the drawer's failure handler; after a null
				// reply it stays null.
				tl1FailureMessage = cmd_DLT_OSPF_ROUTER.getLastComment();
			}
	   }
		
	}		
	@Override
	public void end()
	{
		SwingUtilities.invokeLater(new Runnable(){
            public void run() {
            	_drawer.deleteButtonClicked_done();
            }
		});
	}	
    @Override	
	public void errorEnd()
	{
		SwingUtilities.invokeLater(new Runnable(){
            public void run() {
            	_drawer.deleteButtonClicked_failed(tl1FailureMessage);
              }
		});
	}
    @Override	
	public boolean start()
	{
		  doRefresh = true;
		  isParmChanged = false;
		  tl1FailureMessage =null;

		  if (doRefresh){ 
			isParmChanged = false;			
			prep_DLT_OSPF_ROUTER();
			send_DLT_OSPF_ROUTER();		 
		  }
		  return doRefresh;
		
	}
}
