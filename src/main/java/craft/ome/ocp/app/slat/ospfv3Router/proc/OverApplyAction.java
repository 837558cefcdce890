/*
 * Extends the edit action so one Apply can either create or edit the shelf's OSPFv3 router, and
 * its constructor also installs a delete and a confirm action on the drawer. start sends
 * ENT_OSPFV3_ROUTER when the drawer's isCreateDone flag, set by OverRefreshAction's refresh, says
 * no router exists. Otherwise it takes the inherited edit path with a shelf AID added. The result
 * is logged and returned through the inherited doRefresh.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_ROUTER;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction {

  public OverApplyAction(OverGenDraw drawer, Processor processor) {
    super(drawer, processor);
    _drawer.setDeleteAction(new DeleteAction(processor, drawer));
    _drawer.setConfirmAction(new ConfirmAction(drawer, processor));
  }

     ENT_OSPFV3_ROUTER cmd_ENT_OSPFV3_ROUTER = null;
      private void prep_ENT_OSPFV3_ROUTER () {
         if (doRefresh) {
            cmd_ENT_OSPFV3_ROUTER = new ENT_OSPFV3_ROUTER();
            _lastMessage = cmd_ENT_OSPFV3_ROUTER;

            int shelfId = _drawer._craftContainer.craft.getSelectedShelfNumber();
            String aidString = "SHELF-" + shelfId;
            cmd_ENT_OSPFV3_ROUTER.sendData[1] = aidString;

            String routerId = _drawer.get_edt_routerID();
            // A create sends the router ID as it stands in the editor, changed or not, so
            // isParmChanged is forced true and the send always happens.
            isParmChanged = true;
            cmd_ENT_OSPFV3_ROUTER.set_routerID(routerId);
         }
      }

      private void send_ENT_OSPFV3_ROUTER() {
         if (isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_ENT_OSPFV3_ROUTER) == null) {
               System.out.println("error sending ENT_OSPFV3_ROUTER");
               doRefresh = false;
            }
            else if (cmd_ENT_OSPFV3_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
               doRefresh = false;
               tl1FailureMessage = cmd_ENT_OSPFV3_ROUTER.getLastComment();
            }
         }
      }

@Override
      protected void prep_ED_OSPFV3_ROUTER () {
         // The parent builds the command first, and the same doRefresh guard ensures the command
         // exists before its AID slot is written.
         super.prep_ED_OSPFV3_ROUTER();
         if (doRefresh) {  // the base command carries no AID, so address the selected shelf here
            int shelfId = _drawer._craftContainer.craft.getSelectedShelfNumber();
            String aidString = "SHELF-" + shelfId;
            cmd_ED_OSPFV3_ROUTER.sendData[1] = aidString;
         }
   }
      
      // Creates the router if it is not defined yet, otherwise edits it
      @Override
	public boolean start() {
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		if (doRefresh) {
         isParmChanged = false;
         // isCreateDone is false, for example, after a refresh returned no lines; the router must
         // then be entered before it can be edited.
         if (! _drawer.isCreateDone)  {
            prep_ENT_OSPFV3_ROUTER();
            send_ENT_OSPFV3_ROUTER();
         }
         else {
            prep_ED_OSPFV3_ROUTER();
            send_ED_OSPFV3_ROUTER();
         }
		}
		if (doRefresh)
         endMessage();
      else
         errorEndMessage();
		return doRefresh;
	}
}
