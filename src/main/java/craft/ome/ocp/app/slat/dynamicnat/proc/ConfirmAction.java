package craft.ome.ocp.app.slat.dynamicnat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.dynamicnat.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * An implementation of SlatAction reporting the confirmation of the Dynamic NAT attributes.
 *  
*/
public class ConfirmAction extends SlatAction {

	/**
	 * Attribute to hold the SlatDrawer for this class so that is can be accessed by subclasses.
	 */
	protected OverGenDraw _drawer;

	/**
	 * Creates a ConfirmAction instance.
	 *
	 * @param drawer Place to get information from and report results to.
	 * @param proc Processor to which this action will be sent.
	 */
	public ConfirmAction(OverGenDraw drawer, Processor proc) {
		// Holds the drawer separately so messages can reach its slat container and step index.
		super(proc);
		this._drawer = drawer;
	}

	/**
	 * Never set to false here, so start always reports success.
	 */
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;

	/**
	 * Logs the confirmation and marks the drawer's step as succeeded.
	 */
	protected void endMessage() {
		String editMessage = "\nConfirming 'Dynamic NAT Provisioning' attributes";
		((OverGenDraw)(_drawer))._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)(_drawer))._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	
		/**
		 * Not reached from start, since doRefresh is always true there.
		 */
		protected void errorEndMessage() {
			String editMessage = "\nFailed confirming 'Dynamic NAT Provisioning' attributes: "+tl1FailureMessage +"\n";
			((OverGenDraw)(_drawer))._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());

	}
    /**
     * Post action updates.
     *
     * @see craft.base.app.slat.fwk.SlatAction#end()
     */
   public void end() {
	   // Drawer update is queued to the Swing event thread.
	   Runnable doUI = new Runnable() {
	       public void run() {
				_drawer.applyButtonClicked_done();
	       } 
	    };
	    SwingUtilities.invokeLater(doUI);

	}

    /**
	 * Revert action.
	 *
	 * @see craft.base.app.slat.fwk.SlatAction#errorEnd()
     */
   public void errorEnd(){
	   // Reports failure to the drawer on the event thread with no message.
	   Runnable doUI = new Runnable() {
	       public void run() {
				_drawer.applyButtonClicked_failed(null);
	       } 
	    };
	    SwingUtilities.invokeLater(doUI);

    }

    /**
	 * Reports the confirmation result.
     *
     * @see craft.base.app.slat.fwk.SlatAction#start()
     */
    public boolean start() {
		// Nothing is sent to the network element here; start only writes the confirmation message.
		doRefresh = true;    // reset for this cycle
		isParmChanged = false;    // reset for this cycle
		tl1FailureMessage = null;	// reset for this cycle
		if(doRefresh) {
			endMessage();
		} else {
			errorEndMessage();
		}

    	return doRefresh;
    }

}
