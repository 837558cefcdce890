/*
 * Sends the NE Identification edits to the shelf as TL1 commands in the fixed order SET_SID,
 * SET_CLLI, RMV_EQPT, ED_SHELF, SET_EXTSID. For each command, start runs a prep step, which builds
 * the command and records it in _lastMessage, then a send step, which sends it only when
 * isParmChanged is set. All steps share doRefresh, isParmChanged and tl1FailureMessage. Once any
 * send fails, doRefresh stays false, so the remaining preps build nothing and their sends are
 * skipped. start then writes a success or failure step to the drawer's container, and end and
 * errorEnd pass the outcome to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.RMV_EQPT;
import craft.base.fwk.tl1.cmds.SET_CLLI;
import craft.base.fwk.tl1.cmds.SET_EXTSID;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
    protected OverGenDraw _drawer;

    /**
     * Stays true until a send fails or is denied; it gates the later preps and is the value start
     * returns.
     */
    boolean doRefresh      = true;
    /**
     * Set by a prep when the drawer returns a changed value, and cleared by start before each
     * prep/send pair, so one command's change never triggers another command's send.
     */
    boolean isParmChanged  = false;
    /**
     * Holds the comment of a denied command for the failure message; a null send result leaves it
     * unchanged.
     */
    String  tl1FailureMessage = null;
    
    /**
     * @param drawer
     * @param processor
     */
    public ApplyAction(OverGenDraw drawer, Processor processor) {
        super(processor);
        _drawer = drawer;
    }

    SET_SID cmd_SET_SID = null;
    SET_CLLI cmd_SET_CLLI = null;
    RMV_EQPT cmd_RMV_EQPT = null;
    ED_SHELF cmd_ED_SHELF = null;
    SET_EXTSID cmd_SET_EXTSID = null;
    
    /**
     * preps the SET_SID command using Drawer fields
     * 
     * 
     */
    protected void prep_SET_SID() {
        if (doRefresh) {
          cmd_SET_SID = new SET_SID();
          _lastMessage = cmd_SET_SID;
          // A null result leaves isParmChanged false, so the command is built but not sent.
          String changedParm = _drawer.get_edt_changed_sid();
          if ( changedParm != null) {
              isParmChanged = true;
              cmd_SET_SID.set_sid(changedParm);
          }
      }
    }

    /**
     * sends the SET_SID command
     * 
     * 
     */
    protected void send_SET_SID() {
        if ( isParmChanged) {
            // A null reply counts as a send failure. A reply with status DENY, in any letter case,
            // also stops the sequence and keeps the command's last comment.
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
    
    /**
     * preps the SET_CLLI command using Drawer fields
     * 
     * 
     */
    protected void prep_SET_CLLI() {
        if (doRefresh) {
          cmd_SET_CLLI = new SET_CLLI();
          _lastMessage = cmd_SET_CLLI;
          String changedParm = _drawer.get_edt_changed_clli();
          if ( changedParm != null) {
              isParmChanged = true;
              cmd_SET_CLLI.set_clli(changedParm);
          }
      }
    }

    /**
     * sends the SET_CLLI command
     * 
     * 
     */
    protected void send_SET_CLLI() {
        if ( isParmChanged) {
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

    /**
     * preps the RMV_EQPT command
     * 
     * 
     */
    protected void prep_RMV_EQPT() {
        // Unlike the name preps, this prep reads no drawer value and does not set isParmChanged.
        if (doRefresh) {
          cmd_RMV_EQPT = new RMV_EQPT();
          _lastMessage = cmd_RMV_EQPT; 
        }
    }

    /**
     * sends the RMV-EQPT command
     * 
     * 
     */
    protected void send_RMV_EQPT() {
        if ( isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_RMV_EQPT) == null) {
                System.out.println("error sending RMV_EQPT");
                doRefresh = false;
            } else {
              if (cmd_RMV_EQPT.getLastStatus().equalsIgnoreCase("DENY")) {
                  doRefresh = false;
                  tl1FailureMessage = cmd_RMV_EQPT.getLastComment();
              }
            }
        }
    }

    /**
     * preps the ED_SHELF command
     * 
     * 
     */
    protected void prep_ED_SHELF() {
        // Like prep_RMV_EQPT, this prep reads no drawer value and does not set isParmChanged.
        if (doRefresh) {
          cmd_ED_SHELF = new ED_SHELF();
          _lastMessage = cmd_ED_SHELF;
      }
    }

    /**
     * sends the ED_SHELF command
     * 
     * 
     */
    protected void send_ED_SHELF() {
        if ( isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_ED_SHELF) == null) {
                System.out.println("error sending ED_SHELF");
                doRefresh = false;
            } else {
              if (cmd_ED_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                  doRefresh = false;
                  tl1FailureMessage = cmd_ED_SHELF.getLastComment();
              }
            }
        }
    }
    
protected void prep_SET_EXTSID() {
        if (doRefresh) {
          cmd_SET_EXTSID = new SET_EXTSID();
          _lastMessage = cmd_SET_EXTSID;
          // This is the last command in the sequence, so a denial here still turns the whole run
          // into a failure.
          String changedParm = _drawer.get_edt_changed_extsid();
          if ( changedParm != null) {
              isParmChanged = true;
              cmd_SET_EXTSID.set_extsid( changedParm);
          }
      }
}

protected void send_SET_EXTSID() {
        if ( isParmChanged) {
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

    
    /**
     * Posts a comment and marks the drawer's current step successful in the container.
     */
    protected void endMessage() {
        String editMessage = "\nSucceeded editing 'NE Identification' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage,editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());        
    }

    /**
     * Appends the stored denial comment to the failure text and marks the drawer's current step
     * failed.
     */
    protected void errorEndMessage() {
        String editMessage = "\nFailed editing 'NE Identification' attributes: " + tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage, _drawer.getStepIndex());
    }
    
    public void end() {
        // Queues the drawer callback on the Swing event thread instead of calling it directly.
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
        // The shared state is reset, so a run that follows an earlier failure starts clean.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        isParmChanged = false;
        // Example: if only the CLLI changed, the SET_SID pair sends nothing and SET_CLLI is sent.
        // If that reply is DENY, the SET_EXTSID prep is skipped and errorEndMessage reports the
        // denial comment.
        prep_SET_SID();
        send_SET_SID();
        isParmChanged = false;
        prep_SET_CLLI();
        send_SET_CLLI();

        isParmChanged = false;
        prep_RMV_EQPT();
        send_RMV_EQPT();
        isParmChanged = false;
        prep_ED_SHELF();
        send_ED_SHELF();
        isParmChanged = false;
        prep_SET_EXTSID();
        send_SET_EXTSID();
        if (doRefresh) {
          endMessage();
        }
        else {
          errorEndMessage();
        }
        return doRefresh;
    }

}
