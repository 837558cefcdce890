/*
 * Confirmation step of the NE configuration flow; it sends no TL1 command. start() resets its
 * flags, writes the confirming comment and the step-success mark to the drawer's container, and
 * returns true. end() and errorEnd() post the drawer's done or failed callbacks to the Swing event
 * thread.
 */
package craft.ome.ocp.app.slat.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction {
  protected OverGenDraw _drawer;
  boolean               doRefresh        = true;
  boolean               isParmChanged    = false;
  String                tl1FailureMessage= null;
  public ConfirmAction(OverGenDraw drawer, Processor processor) {
    super(processor);
    _drawer = drawer;
  }
  protected void endMessage() {
        String editMessage = "\nConfirming NE Configuration";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
  }
  /**
   * Not reached from start(), which sets doRefresh to true just before testing it.
   */
  protected void errorEndMessage() {
        String editMessage = "\nFailed Confirming " +tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
  }
  @Override
    public void end() {
          SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
            _drawer.applyButtonClicked_done();
       }} );

    }

    @Override
    public void errorEnd() {
          SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
            _drawer.applyButtonClicked_failed(null);
       }} );
    }

 @Override
 public boolean start() {
     // Nothing in this method clears doRefresh after this line, so the branch below always takes
     // endMessage() and start() returns true.
     doRefresh      = true;
     isParmChanged  = false;
     tl1FailureMessage = null;
     if(doRefresh) {
        endMessage();
     } else {
        errorEndMessage();
     }
    return doRefresh;
  }
}
