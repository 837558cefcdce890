/*
 * Turns an apply into either a create or an edit of the OSPF router, depending on the drawer's
 * isCreateDone flag. With no router yet, it sends ENT-OSPF-ROUTER carrying all five drawer values.
 * Otherwise it sends the inherited ED command, re-addressed to the selected shelf. The constructor
 * also builds the delete and confirm actions and installs them on the drawer, so creating this
 * action wires those buttons.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_OSPF_ROUTER;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction
{
	protected OverGenDraw _drawer;
	public OverApplyAction(OverGenDraw drawer, Processor processor)
	{
		super(drawer, processor);
		_drawer = drawer;
		_drawer.setDeleteAction(new DeleteAction(processor, drawer));
		_drawer.setConfirmAction(new ConfirmAction(drawer, processor));
	}
	ENT_OSPF_ROUTER cmd_ENT_OSPF_ROUTER = null;
	private void prep_ENT_OSPF_ROUTER()
	{
		if (!doRefresh) return;
		cmd_ENT_OSPF_ROUTER = new ENT_OSPF_ROUTER();
		_lastMessage = cmd_ENT_OSPF_ROUTER;
		
		String key = _drawer.get_edt_routerid();		
		String routesummarisation = _drawer.get_edt_routesummarisation();
		String asbr = _drawer.get_edt_asbr();
		String opaquefilter = _drawer.get_edt_opaquefilter();
		String shelfIpRd = _drawer.get_edt_shelfrd();
		
		// A create always sends, because every field is set whether or not it changed, and the
		// getters' values, null included, go to the setters as they are.
		isParmChanged = true;		
		cmd_ENT_OSPF_ROUTER.set_routerid(key);	
		cmd_ENT_OSPF_ROUTER.set_routesummarisation(routesummarisation);		
		cmd_ENT_OSPF_ROUTER.set_asbr(asbr);		
		cmd_ENT_OSPF_ROUTER.set_opaquefilter(opaquefilter);	
		cmd_ENT_OSPF_ROUTER.set_shelfrd(shelfIpRd);		
     }	  
     private void send_ENT_OSPF_ROUTER()
	{
		if (isParmChanged ){
			if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_ROUTER) == null)
			{
				System.out.println("error sending ENT_OSPF_ROUTER");
				doRefresh = false;
			}
			else if (cmd_ENT_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY"))
			{	                           
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_OSPF_ROUTER.getLastComment();
			}
		}
	}
	
	@Override
	protected void prep_ED_OSPF_ROUTER(){
		super.prep_ED_OSPF_ROUTER();
		if (doRefresh) {
			// Overwrites sendData slot 1, the slot RefreshAction fills with the shelf aid; for
			// example, shelf 2 gives SHELF-2.
			int shelfId =  _drawer._craftContainer.craft.getSelectedShelfNumber();
			String aidString = "SHELF-" + shelfId;
			cmd_ED_OSPF_ROUTER.sendData[1] = aidString;
		}
	}
	@Override	
	public boolean start()
	{
		  doRefresh = true;
		  isParmChanged = false;
		  tl1FailureMessage =null;
		 if (doRefresh){
			isParmChanged = false;
			// isCreateDone comes from the last refresh: false means create, and true means edit
			// the existing router.
			if(!_drawer.isCreateDone){
			    prep_ENT_OSPF_ROUTER();
			    send_ENT_OSPF_ROUTER();
			}else {
				 prep_ED_OSPF_ROUTER();
				 send_ED_OSPF_ROUTER();		
			}
		  }
		if(doRefresh) endMessage();
		else {
				errorEndMessage();	
			} 
		return doRefresh;
	}	
}
