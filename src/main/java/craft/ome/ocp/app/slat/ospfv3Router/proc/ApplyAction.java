/*
 * Edits the OSPFv3 router of the current step by sending one ED_OSPFV3_ROUTER TL1 command. start
 * resets the per-run flags, then prep builds the command from the drawer's changed router ID and
 * send transmits it only when something changed. The outcome is written to the step log as a
 * success or a failure. doRefresh carries the result through these steps and is what start
 * returns; end and errorEnd then pass the outcome to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_ROUTER;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
   protected OverGenDraw _drawer;
   /**
    * Stays true unless the send gets no reply or a DENY status, and is returned by start.
    */
   boolean doRefresh = true;
   /**
    * Set only when prep found a value to send; while it is false, send does nothing and the run
    * still counts as a success.
    */
   boolean isParmChanged = false;
   String tl1FailureMessage = null;

   public ApplyAction(OverGenDraw drawer, Processor processor) {
      super(processor);
      _drawer = drawer;
   }

   ED_OSPFV3_ROUTER cmd_ED_OSPFV3_ROUTER = null;
   /**
    * Overridable so a subclass can add the target AID after this method has built the command.
    */
   protected void prep_ED_OSPFV3_ROUTER() {
      if (doRefresh) {
         cmd_ED_OSPFV3_ROUTER = new ED_OSPFV3_ROUTER();
         _lastMessage = cmd_ED_OSPFV3_ROUTER;

         // Only a changed router ID is sent
         String changedParm = _drawer.get_edt_changed_routerID();
         if (changedParm != null) {
            isParmChanged = true;
            cmd_ED_OSPFV3_ROUTER.set_routerID(changedParm);
         }

      }
   }

   protected void send_ED_OSPFV3_ROUTER() {
      if (isParmChanged) {
         // A null reply means the command went unanswered. A DENY status, matched ignoring case,
         // means the NE refused it, and its comment becomes the failure text.
         if (_tl1Session.sendTL1Command(cmd_ED_OSPFV3_ROUTER) == null) {
            System.out.println("error sending ED_OSPFV3_ROUTER");
            doRefresh = false;
         } else if (cmd_ED_OSPFV3_ROUTER.getLastStatus().equalsIgnoreCase("DENY")) {
            doRefresh = false;
            tl1FailureMessage = cmd_ED_OSPFV3_ROUTER.getLastComment();
         }
      }
   }

   protected void endMessage() {
      String editMessage = "\nSucceeded editing 'OSPF Router Provisioning' attributes";
      ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
      ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
   }
   
   protected void errorEndMessage() {
      String editMessage = "\nFailed editing 'OSPF Router Provisioning' attributes: " + tl1FailureMessage + "\n";
      ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
   }

   @Override
   public void end() {
      // The drawer update is posted to the Swing event thread rather than run on the caller's
      // thread.
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _drawer.applyButtonClicked_done();
         }
      });
   }
   
   @Override
   public void errorEnd() {
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _drawer.applyButtonClicked_failed(null);
         }
      });
   }
   
   @Override
   public boolean start() {
      doRefresh = true;
      isParmChanged = false;
      tl1FailureMessage = null;
      isParmChanged = false;
      prep_ED_OSPFV3_ROUTER();
      send_ED_OSPFV3_ROUTER();
      if (doRefresh)
         endMessage();
      else
         errorEndMessage();
      return doRefresh;
   }
   
}
