/*
 * Marks the NE Identification step as confirmed. start resets its state, posts a confirming
 * comment, marks the drawer's step successful and returns true, without sending any TL1 command.
 * end and errorEnd queue the same drawer callbacks on the Swing event thread that ApplyAction
 * uses.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction {
    protected OverGenDraw _drawer;

    boolean doRefresh      = true;
    boolean isParmChanged  = false;
    String  tl1FailureMessage = null;
    
    /**
     * @param drawer
     * @param processor
     */
    public ConfirmAction(OverGenDraw drawer, Processor processor) {
        super(processor);
        _drawer = drawer;
    }
    
    /**
     * Posts the comment and marks the drawer's current step successful in the shared container.
     */
    protected void endMessage() {
        String editMessage = "\nConfirming 'NE Identification' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage,editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());        
    }

    protected void errorEndMessage() {
        String editMessage = "\nFailed confirming 'NE Identification' attributes: " + tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage, _drawer.getStepIndex());
    }
    
    /**
     * Reuses applyButtonClicked_done, so on the drawer a confirmation finishes the same way as a
     * successful apply.
     */
    public void end() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _drawer.applyButtonClicked_done();
            }
        });
    }

    public void errorEnd() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _drawer.applyButtonClicked_failed(null);
            }
        });
    }

    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        if (doRefresh) {
          endMessage();
        }
        else {
          errorEndMessage();
        }
        return doRefresh;
    }

}
