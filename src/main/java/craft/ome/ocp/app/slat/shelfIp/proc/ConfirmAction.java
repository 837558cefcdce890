/*
 * Confirms the shelf IP provisioning step without sending any command. start posts a confirming
 * comment and marks the drawer's step successful, and end and errorEnd hand completion back to the
 * drawer through the same apply callbacks ApplyAction uses, queued on the Swing event thread.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ConfirmAction extends SlatAction {

    protected OverGenDraw _drawer;
    
    public ConfirmAction(OverGenDraw drawer, Processor processor) { 
        super(processor);
        _drawer = drawer;
    }

    boolean           doRefresh       = true;
    boolean           isParmChanged   = false;
    String            tl1FailureMessage = null;
    
    @Override
    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        // doRefresh has just been set to true and nothing changes it in between, so this branch
        // posts the confirmation and start returns true.
        if ( doRefresh ) {
            endMessage();
        } else { 
            errorEndMessage();
        }
        return doRefresh;

    }

    protected void endMessage() {
        
    	String msgStr = "\nConfirming 'Shelf IP Provisioning' attributes"; 
    	
        ((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(msgStr, msgStr);
        ((OverGenDraw) _drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());

    }

    protected void errorEndMessage() {
        
    	String msgStr = "\nFailed editing 'Shelf IP Provisioning' attributes: " + tl1FailureMessage + "\n"; 

        ((OverGenDraw) _drawer)._slatContainer.stepFailureWithNewline(msgStr, msgStr, _drawer.getStepIndex());
        
    }

    
    @Override
    public void end() {

        // The apply-done callback is reused here, so the drawer handles a confirm exactly as it
        // handles a finished apply.
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.applyButtonClicked_done();
            }
        };
        SwingUtilities.invokeLater(endRunner);
        
    }

    @Override
    public void errorEnd() {
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.applyButtonClicked_failed(null);
            }
        };
        SwingUtilities.invokeLater(endRunner);
        
    }


}
