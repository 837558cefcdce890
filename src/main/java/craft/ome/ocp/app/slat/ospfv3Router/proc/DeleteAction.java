/*
 * Removes the OSPFv3 router of the selected shelf with one DLT_OSPFV3_ROUTER TL1 command. start
 * resets the flags, builds the command addressed to the shelf and sends it. doRefresh records
 * whether the command was answered and accepted, and start returns it. Unlike the apply actions,
 * this writes nothing to the step log and leaves errorEnd to pass the DENY comment to the drawer.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_OSPFV3_ROUTER;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
   private final OverGenDraw _drawer;

   public DeleteAction(
		Processor processor
		, OverGenDraw drawer
	) {
		super(processor);
		_drawer = drawer;
	}

   boolean doRefresh = true;
   boolean isParmChanged = false;
   String tl1FailureMessage = null;

   DLT_OSPFV3_ROUTER cmd_DLT_OSPF_ROUTER = null;

   private void prep_DLT_OSPF_ROUTER () {
      cmd_DLT_OSPF_ROUTER = new DLT_OSPFV3_ROUTER();
      int shelfId = _drawer._craftContainer.craft.getSelectedShelfNumber();
      // The AID names the shelf currently selected in the craft view and goes in send slot 1; for
      // example, shelf 2 gives SHELF-2.
      String aidString = "SHELF-" + shelfId;
      cmd_DLT_OSPF_ROUTER.sendData[1] = aidString;
      _lastMessage = cmd_DLT_OSPF_ROUTER;
   }
   
   private void send_DLT_OSPF_ROUTER() {
       if (doRefresh) {
         isParmChanged = false;
         if (_tl1Session.sendTL1Command(cmd_DLT_OSPF_ROUTER) == null) {
            System.out.println("error sending DLT_OSPFV3_ROUTER");
            doRefresh = false;
         }
         else if (cmd_DLT_OSPF_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
            doRefresh = false;
            tl1FailureMessage = cmd_DLT_OSPF_ROUTER.getLastComment();
         }
      }
   }

   @Override
   public void end() {
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _drawer.deleteButtonClicked_done();
         }
      });
   }
   
   @Override
   public void errorEnd() {
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            // tl1FailureMessage holds the NE's comment only after a DENY; after an unanswered send
            // it is still null.
            _drawer.deleteButtonClicked_failed(tl1FailureMessage);
         }
      });
   }
   
   @Override
	public boolean start() {
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		if (doRefresh) {
         isParmChanged = false;
         prep_DLT_OSPF_ROUTER();
         send_DLT_OSPF_ROUTER();
		}
		return doRefresh;
	}
}
