/*
 * Stands for a confirm step that sends no TL1 command. start resets its flags and logs the step as
 * succeeded, and end or errorEnd report to the drawer through the same apply callbacks an edit
 * uses. Its flags mirror ApplyAction's, but nothing here changes them after the reset.
 */
package craft.ome.ocp.app.slat.ospfv3Router.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.ospfv3Router.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction {
   protected OverGenDraw _drawer;
   boolean doRefresh = true;
   boolean isParmChanged = false;
   String tl1FailureMessage = null;

   public ConfirmAction(OverGenDraw drawer, Processor processor) {
      super(processor);
      _drawer = drawer;
   }

   protected void endMessage() {
      String editMessage = "\nConfirming 'OSPF Router Provisioning' attributes";
      ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
      ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
   }
   protected void errorEndMessage() {
      String editMessage = "\nFailed editing 'OSPF Router Provisioning' attributes: " + tl1FailureMessage + "\n";
      ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
   }

   @Override
   public void end() {
      // Runs on the Swing event thread, where the drawer's components must be updated.
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _drawer.applyButtonClicked_done();   //Confirm is like an apply
         }
      });
   }
   
   @Override
   public void errorEnd() {
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _drawer.applyButtonClicked_failed(null);   //Confirm is like an apply
         }
      });
   }
   
   @Override
	public boolean start() {
      doRefresh = true;
      isParmChanged = false;
      tl1FailureMessage = null;
      // doRefresh was just set true, so the success branch is taken and start returns true.
      if (doRefresh)
         endMessage();
      else
         errorEndMessage();
      return doRefresh;
	}
   
}
