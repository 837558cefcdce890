package craft.ome.ocp.app.slat.dynamicnat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_NAT;
import craft.ome.ocp.app.slat.dynamicnat.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * An implementation of SlatAction providing the ability to send a ED-NAT command.
 *  
*/
public class ApplyAction extends SlatAction {

	/**
	 * Attribute to hold the SlatDrawer for this class so that is can be accessed by subclasses.
	 */
	protected OverGenDraw _drawer;

	/**
	 * Creates a ApplyAction instance.
	 *
	 * @param drawer Place to get information from and report results to.
	 * @param proc Processor to which this action will be sent.
	 */
	public ApplyAction(OverGenDraw drawer, Processor proc) {
		super(proc);
		this._drawer = drawer;
	}

	/**
	 * Cleared at the start of each cycle; stays true unless sending ED-NAT fails or is denied, and
	 * decides which end message is written.
	 */
	boolean doRefresh = true;
	/**
	 * Set only when the drawer reports a changed value; if it stays false no ED-NAT is sent and
	 * the step is still reported as succeeded.
	 */
	boolean isParmChanged = false; // parameter changed flag, need to send if true;
	String tl1FailureMessage = null;
// ED-NAT  --------------------------------------------------------------
	ED_NAT cmd_ED_NAT = null;

	/**
	 * Builds a fresh ED-NAT holding only changed parameters, since unset values are not sent.
	 * Nothing is built when doRefresh is already false.
	 */
	protected void prep_ED_NAT() {
		if(doRefresh) {
			cmd_ED_NAT = new ED_NAT();
		
			// Kept as the last message so the framework can report on this command.
			_lastMessage = cmd_ED_NAT;
		// Check that the values for a TL1 command's parameters have changed.
		// If they've changed, set the new value.
		// If not, don't specify a value for it as null/default values are not sent to the TL1 Gateway.

			String changedParm = null; // Start with a whole new TL1 command.

			// natbaseport, newValue==null if it hasn't changed.
			changedParm = _drawer.get_edt_changed_natbaseport();
			// A null result means the edit field is unchanged, so the parameter is left off the
			// command.
			if (changedParm != null) {
				isParmChanged = true;
				cmd_ED_NAT.set_natbaseport(changedParm);
			}

			// natnumport
			changedParm = _drawer.get_edt_changed_natnumport();
			if (changedParm != null) {
				isParmChanged = true;
				cmd_ED_NAT.set_natnumport(changedParm);
			}
		}
	}

	/**
	 * Sends only when at least one parameter changed. A null reply or a DENY status clears
	 * doRefresh; only a DENY stores the failure comment.
	 */
	protected void send_ED_NAT() {

		if(isParmChanged) {
			// Send the TL1 cmd via the superclass - - - - - -
			if(_tl1Session.sendTL1Command(cmd_ED_NAT) == null){
				System.out.println("error sending ED_NAT");
				// tl1FailureMessage stays null here, so the failure text will read "null".
				doRefresh = false;
			} else if (cmd_ED_NAT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ED_NAT.getLastComment();
			}
		}
	}	
	
	/**
	 * Writes the success comment and marks the drawer's step as succeeded in the container.
	 */
	protected void endMessage() {
		String editMessage = "\nSucceeded editing 'Dynamic NAT Provisioning' attributes";
		((OverGenDraw)(_drawer))._slatContainer.newCommentWithNewline(editMessage, editMessage);
		((OverGenDraw)(_drawer))._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	
		/**
		 * Marks the step failed, appending the TL1 comment from a denied command.
		 */
		protected void errorEndMessage() {
			String editMessage = "\nFailed editing 'Dynamic NAT Provisioning' attributes: "+tl1FailureMessage +"\n";
			((OverGenDraw)(_drawer))._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());

	}
    /**
     * Post action updates.
     *
     * @see craft.base.app.slat.fwk.SlatAction#end()
     */
   public void end() {
	   // Runs the drawer's completion update on the Swing event thread, since end may be called
	   // off that thread.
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
	   // Failure UI update also goes through the event thread; no message is passed to the drawer.
	   Runnable doUI = new Runnable() {
	       public void run() {
				_drawer.applyButtonClicked_failed(null);
	       } 
	    };
	    SwingUtilities.invokeLater(doUI);

    }

    /**
	 * Sends the needed TL1 commands and reports the result.
     *
     * @see craft.base.app.slat.fwk.SlatAction#start()
     */
    public boolean start() {
		// The action can be started many times, so the per-cycle state is reset before preparing
		// the command.
		doRefresh = true;    // reset for this cycle
		isParmChanged = false;    // reset for this cycle
		tl1FailureMessage = null;	// reset for this cycle
		isParmChanged = false;
		// Prepare must come before send, which relies on cmd_ED_NAT and isParmChanged from this
		// cycle.
		prep_ED_NAT();
		send_ED_NAT();
		if(doRefresh) {
			endMessage();
		} else {
			errorEndMessage();
		}

    	// True when nothing was sent or the send was accepted.
    	return doRefresh;
    }

}
