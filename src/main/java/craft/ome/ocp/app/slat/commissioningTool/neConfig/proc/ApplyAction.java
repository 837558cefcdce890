package craft.ome.ocp.app.slat.commissioningTool.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_AUTOEQUIP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ED_SYS_ALM;
import craft.base.fwk.tl1.cmds.ED_SYS_L0;
import craft.base.fwk.tl1.cmds.ED_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.ED_SYS_SYSTEM;
import craft.base.fwk.tl1.cmds.ENT_SHELF;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * Applies the edited commissioning 'NE Configuration' fields to the NE. Each TL1 command has a
 * prep_ step, which copies only the fields the drawer reports as changed, and a send_ step.
 */
public class ApplyAction extends SlatAction {
  protected OverGenDraw _drawer;
  /**
   * Failure latch for one start() run. A null reply or a DENY sets it false, and every later prep_
   * step then returns early.
   */
  boolean               doRefresh        = true;
  /**
   * Set by a prep_ step when at least one field was copied into its command; the matching send_
   * step sends only when it is true.
   */
  boolean               isParmChanged    = false;
  /**
   * Comment of the first denied command in a run.
   */
  String                tl1FailureMessage= null;

  public ApplyAction(OverGenDraw drawer, Processor processor) {
    super(processor);
    _drawer = drawer;
  }

  ENT_SHELF                        cmd_ENT_SHELF  = null;
  ED_SHELF                         cmd_ED_SHELF = null;
  ED_SYS_SYSTEM                    cmd_ED_SYS_SYSTEM  = null;
  ED_SYS_SERVICES                  cmd_ED_SYS_SERVICES  = null;
  ED_SYS_L0                        cmd_ED_SYS_L0  = null;
  ED_SYS_ALM                       cmd_ED_SYS_ALM  = null;
  ED_AUTOEQUIP                     cmd_ED_AUTOEQUIP  = null;
// Executing ENT_SHELF
  protected void prep_ENT_SHELF() {
    if(doRefresh == false)
      return;
    // A new command is built per run, so fields set in an earlier run are never resent.
    cmd_ENT_SHELF  = new ENT_SHELF();
    _lastMessage   = cmd_ENT_SHELF;
    {
      // A null from the drawer means unchanged. Only non-null values are copied, and each one
      // flags the command for sending.
      String dt = _drawer.get_edt_changed_siteid();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_siteid(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_sitename();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_sitename(dt);
      }
    }
  }
  protected void send_ENT_SHELF() {
     // Only DENY is a failure status; any other reply status lets the run go on.
     if (isParmChanged ) {
            // A null reply counts as a failure but leaves tl1FailureMessage null, so the error
            // text then reads "null".
            Object obj = _tl1Session.sendTL1Command(cmd_ENT_SHELF);
            if( obj == null) {
                System.out.println("error sending ENT_SHELF");
                doRefresh = false;
             } else if (cmd_ENT_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ENT_SHELF.getLastComment();
             }
        }
  }
// Executing ED_SHELF
  protected void prep_ED_SHELF() {
    if(doRefresh == false)
      return;
    cmd_ED_SHELF  = new ED_SHELF();
    _lastMessage   = cmd_ED_SHELF;
    {
      // A null from these getters means the field is unchanged.
      String dt = _drawer.get_edt_changed_siteid();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_siteid(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_sitename();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_sitename(dt);
      }
    }
  }
  protected void send_ED_SHELF() {
     // In edit mode, ED-SHELF is sent only when a site field changed.
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_SHELF);
            if( obj == null) {
                System.out.println("error sending ED_SHELF");
                doRefresh = false;
             } else if (cmd_ED_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_SHELF.getLastComment();
             }
        }
  }
// Executing ED_SYS_SYSTEM
  protected void prep_ED_SYS_SYSTEM() {
    if(doRefresh == false)
      return;
    cmd_ED_SYS_SYSTEM  = new ED_SYS_SYSTEM();
    _lastMessage   = cmd_ED_SYS_SYSTEM;
    {
      // The AID is "SHELF-" plus the drawer's shelf value, e.g. "SHELF-1".
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      // sendData[1] is the AID slot. It is set even when no field changed, but the command is then
      // not sent.
      cmd_ED_SYS_SYSTEM.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_nemode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_nemode(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_ndpmode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_ndpmode(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_shelfsynch();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_shelfsynch(dt);
      }
    }
  }
  protected void send_ED_SYS_SYSTEM() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_SYS_SYSTEM);
            if( obj == null) {
                System.out.println("error sending ED_SYS_SYSTEM");
                doRefresh = false;
             } else if (cmd_ED_SYS_SYSTEM.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_SYS_SYSTEM.getLastComment();
             }
        }
  }
// Executing ED_SYS_SERVICES
  protected void prep_ED_SYS_SERVICES() {
    if(doRefresh == false)
      return;
    cmd_ED_SYS_SERVICES  = new ED_SYS_SERVICES();
    _lastMessage   = cmd_ED_SYS_SERVICES;
    {
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      cmd_ED_SYS_SERVICES.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_autoprovfac();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_autoprovfac(dt);
      }
    }
  }
  protected void send_ED_SYS_SERVICES() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_SYS_SERVICES);
            if( obj == null) {
                System.out.println("error sending ED_SYS_SERVICES");
                doRefresh = false;
             } else if (cmd_ED_SYS_SERVICES.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_SYS_SERVICES.getLastComment();
             }
        }
  }
// Executing ED_SYS_L0
  protected void prep_ED_SYS_L0() {
    if(doRefresh == false)
      return;
    cmd_ED_SYS_L0  = new ED_SYS_L0();
    _lastMessage   = cmd_ED_SYS_L0;
    {
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      cmd_ED_SYS_L0.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_CSCTRL();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_CSCTRL(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_docautodellos();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_docautodellos(dt);
      }
    }
  }
  protected void send_ED_SYS_L0() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_SYS_L0);
            if( obj == null) {
                System.out.println("error sending ED_SYS_L0");
                doRefresh = false;
             } else if (cmd_ED_SYS_L0.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_SYS_L0.getLastComment();
             }
        }
  }
// Executing ED_SYS_ALM
  protected void prep_ED_SYS_ALM() {
    if(doRefresh == false)
      return;
    cmd_ED_SYS_ALM  = new ED_SYS_ALM();
    _lastMessage   = cmd_ED_SYS_ALM;
    {
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      cmd_ED_SYS_ALM.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_ALMCORR();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_ALM.set_ALMCORR(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_tcaSup();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_ALM.set_tcaSup(dt);
      }
    }
  }
  protected void send_ED_SYS_ALM() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_SYS_ALM);
            if( obj == null) {
                System.out.println("error sending ED_SYS_ALM");
                doRefresh = false;
             } else if (cmd_ED_SYS_ALM.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_SYS_ALM.getLastComment();
             }
        }
  }
// Executing ED_AUTOEQUIP
  protected void prep_ED_AUTOEQUIP() {
    if(doRefresh == false)
      return;
    cmd_ED_AUTOEQUIP  = new ED_AUTOEQUIP();
    _lastMessage   = cmd_ED_AUTOEQUIP;
    {
      // Auto-equipping is set for all slots of the shelf, e.g. "SHELF-1-ALL".
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString + "-ALL";
      cmd_ED_AUTOEQUIP.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_mode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_AUTOEQUIP.set_mode(dt);
      }
    }
  }
  protected void send_ED_AUTOEQUIP() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_AUTOEQUIP);
            if( obj == null) {
                System.out.println("error sending ED_AUTOEQUIP");
                doRefresh = false;
             } else if (cmd_ED_AUTOEQUIP.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_AUTOEQUIP.getLastComment();
             }
        }
  }
  /**
   * Called from start() on the worker thread when every sent command succeeded.
   */
  protected void endMessage() {
        String editMessage = "\nSucceeded editing 'NE Configuration' attributes";
        _drawer._slatContainer.newCommentWithNewline(editMessage, editMessage);
        // Both messages are issued on the worker thread; only the drawer callbacks in end() and
        // errorEnd() move to the Swing thread.
        _drawer._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
  }
  /**
   * Called when a command failed; the text carries the first DENY comment.
   */
  protected void errorEndMessage() {
        // tl1FailureMessage holds the first DENY comment, because every later step is skipped
        // after a failure.
        String editMessage = "\nFailed editing 'NE Configuration' attributes: " +tl1FailureMessage + "\n";
        _drawer._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
  }
  @Override
    public void end() {
          // The drawer callbacks touch Swing components, so they are queued on the event dispatch
          // thread rather than run on the calling thread.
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
            // No apply output is passed; the DENY comment is reported by errorEndMessage instead.
            _drawer.applyButtonClicked_failed(null);
       }} );
    }

 @Override
 public boolean start() {
     // The action is reused across applies, so the latch, the change flag and the failure text are
     // reset for each run.
     doRefresh      = true;
     isParmChanged  = false;
     tl1FailureMessage = null;
     // Create mode sends ENT_SHELF even when no shelf field was edited.
     if (_drawer._isCreateMode) {
         // prep_ENT_SHELF only sets this flag and never clears it, so ENT-SHELF is sent even when
         // no site field was edited.
         isParmChanged  = true;
         prep_ENT_SHELF(); // save the changed parms in cmd
         send_ENT_SHELF(); // send command to NE
     } else { // mode = edit
        isParmChanged   = false;
         prep_ED_SHELF(); // save the changed parms in cmd
         send_ED_SHELF(); // send command to NE
     }
        // Cleared before every prep_ step. A prep_ that returns early after a failure leaves it
        // false, so its send_ step sends nothing, not even the previous run's command object still
        // held in the field.
        isParmChanged   = false;
         prep_ED_SYS_SYSTEM(); // save the changed parms in cmd
         send_ED_SYS_SYSTEM(); // send command to NE
        isParmChanged   = false;
         prep_ED_SYS_SERVICES(); // save the changed parms in cmd
         send_ED_SYS_SERVICES(); // send command to NE
        isParmChanged   = false;
         prep_ED_SYS_L0(); // save the changed parms in cmd
         send_ED_SYS_L0(); // send command to NE
        isParmChanged   = false;
         prep_ED_SYS_ALM(); // save the changed parms in cmd
         send_ED_SYS_ALM(); // send command to NE
        isParmChanged   = false;
         prep_ED_AUTOEQUIP(); // save the changed parms in cmd
         send_ED_AUTOEQUIP(); // send command to NE
     if(doRefresh) {
        endMessage();
     } else {
        errorEndMessage();
     }
    // True only when no command was denied or got a null reply, including when nothing needed
    // sending.
    return doRefresh;
  }
}
