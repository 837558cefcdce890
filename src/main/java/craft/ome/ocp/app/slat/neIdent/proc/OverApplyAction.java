/*
 * Writes edited NE identification values to the network element with up to three TL1 commands:
 * SET_SID, SET_CLLI and SET_EXTSID, in that order. Each prep method asks the drawer for the edited
 * value, and the matching send runs only when that value is non-null. Once a command fails or is
 * denied, doRefresh turns false, the later prep methods build nothing, and their sends are
 * skipped. start() reports the outcome to the step container and returns doRefresh. end() and
 * errorEnd() pass it to the drawer on the Swing thread.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.SET_CLLI;
import craft.base.fwk.tl1.cmds.SET_EXTSID;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class OverApplyAction extends SlatAction  {
	
	protected OverGenDraw _drawer;
	
	boolean doRefresh = true;
    /**
     * Per-command flag, set by a prep method when the drawer has an edited value and read by the
     * matching send. start() clears it before each pair so one command's edit doesn't trigger the
     * next send.
     */
    boolean isParmChanged = false;
    String tl1FailureMessage = null;
	public OverApplyAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		 _drawer = drawer;
	     // The drawer also receives a ConfirmAction built from the same drawer and processor.
	     _drawer.setConfirmAction(new ConfirmAction(drawer, processor));
	}
    SET_SID cmd_SET_SID = null;
    SET_CLLI cmd_SET_CLLI = null;
    SET_EXTSID cmd_SET_EXTSID = null;
    protected void prep_SET_SID() {
        // Nothing is built after an earlier command failed, so isParmChanged stays false and
        // send_SET_SID() does nothing.
        if (doRefresh) {
        	cmd_SET_SID = new SET_SID();
            _lastMessage = cmd_SET_SID;

            String changedParm = _drawer.get_edt_changed_sid();
            // Null means the SID was not edited. The command object is still created and made
            // _lastMessage, but it is not sent.
            if (changedParm != null) {
            	isParmChanged = true;
            	cmd_SET_SID.set_sid(changedParm);
            }
        }
        
    }
    protected void send_SET_SID() {
    	if (isParmChanged) {
            // Send failures (null result) and DENY replies both clear doRefresh; only a DENY keeps
            // a reply comment for the failure text.
            if (_tl1Session.sendTL1Command(cmd_SET_SID) == null) {
                System.out.println("error sending SET_SID");
                doRefresh = false;
            } else {
                if (cmd_SET_SID.getLastStatus().equalsIgnoreCase("DENY")) {
                    doRefresh = false;
                    tl1FailureMessage = cmd_SET_SID.getLastComment();
                }
            }
    	}
    }
    protected void prep_SET_EXTSID() {
        if (doRefresh) {
        	cmd_SET_EXTSID = new SET_EXTSID();
            _lastMessage = cmd_SET_EXTSID;

            String changedParm = _drawer.get_edt_changed_extsid();
            if (changedParm != null) {
            	isParmChanged = true;
            	cmd_SET_EXTSID.set_extsid(changedParm);
            }
        }
        
    }
    protected void send_SET_EXTSID() {
    	if (isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_SET_EXTSID) == null) {
                System.out.println("error sending SET_EXTSID");
                doRefresh = false;
            } else {
                if (cmd_SET_EXTSID.getLastStatus().equalsIgnoreCase("DENY")) {
                    doRefresh = false;
                    tl1FailureMessage = cmd_SET_EXTSID.getLastComment();
                }
            }
    	}
    }
    protected void prep_SET_CLLI() {
        if (doRefresh) {
        	cmd_SET_CLLI = new SET_CLLI();
            _lastMessage = cmd_SET_CLLI;

            String changedParm = _drawer.get_edt_changed_clli();
            if (changedParm != null) {
            	isParmChanged = true;
            	cmd_SET_CLLI.set_clli(changedParm);
            }
        }
        
    }
    protected void send_SET_CLLI() {
    	if (isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_SET_CLLI) == null) {
                System.out.println("error sending SET_CLLI");
                doRefresh = false;
            } else {
                if (cmd_SET_CLLI.getLastStatus().equalsIgnoreCase("DENY")) {
                    doRefresh = false;
                    tl1FailureMessage = cmd_SET_CLLI.getLastComment();
                }
            }
    	}
    }
    protected void endMessage() {
        String editMessage = "\nSucceeded editing 'NE Identification' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }

    protected void errorEndMessage() {
        String editMessage = "\nFailed editing 'NE Identification' attributes: "+tl1FailureMessage+"\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
   
    }
    @Override
    public void end() {
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _drawer.applyButtonClicked_done();
            }
        });
    }
    @Override
    public void errorEnd() {
        SwingUtilities.invokeLater(new Runnable() {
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
        
        // Example: if the SID is edited and denied, doRefresh becomes false, so prep_SET_CLLI()
        // and prep_SET_EXTSID() skip their work and neither command is sent. If no value was
        // edited, no command is sent and the success message is still written.
        isParmChanged = false;
        prep_SET_SID();
        send_SET_SID();
        isParmChanged = false;
        prep_SET_CLLI();
        send_SET_CLLI();
        isParmChanged = false;
        prep_SET_EXTSID();
        send_SET_EXTSID();
        
        
        
        if (doRefresh) {
            endMessage();
        } else {
            errorEndMessage();
        }
        
        // false means the edit was not successful
        return doRefresh;
    }

}
