/*
 * Pushes the edits made on the NE configuration form to the network element as a series of TL1
 * commands, then reports the outcome. start() first resets the shared flags, then runs prep/send
 * pairs in a fixed order. It sends ENT_SHELF in create mode or ED_SHELF in edit mode, then
 * ED_SYS_SYSTEM, ED_SYS_SERVICES, ED_SYS_L0, ED_SYS_ALM, ED_IP, ED_TL1GW and ED_COMMS_SETTING.
 * Each prep copies the drawer's non-null changed values into a new command, and each send
 * transmits it only when something was copied. The shared doRefresh flag is cleared by the first
 * failed send, which stops the later commands and selects the failure message and the return
 * value.
 */
package craft.ome.ocp.app.slat.neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_COMMS_SETTING;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ED_SYS_ALM;
import craft.base.fwk.tl1.cmds.ED_SYS_L0;
import craft.base.fwk.tl1.cmds.ED_SYS_SERVICES;
import craft.base.fwk.tl1.cmds.ED_SYS_SYSTEM;
import craft.base.fwk.tl1.cmds.ED_TL1GW;
import craft.base.fwk.tl1.cmds.ENT_SHELF;
import craft.ome.ocp.app.slat.neConfig.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
  /**
   * Supplies every value to send through its get_edt_changed_* getters. A getter that returns null
   * means that field is left off the command.
   */
  protected OverGenDraw _drawer;
  /**
   * Overall success flag for one start() run. start() sets it to true, and any send that gets a
   * null reply or a DENY status clears it. Once it is false, every later prep_ returns before
   * building its command.
   */
  boolean               doRefresh        = true;
  /**
   * Per-command flag. start() clears it before each prep_, the prep_ sets it when any field has a
   * changed value, and the matching send_ checks it, so an untouched group causes no TL1 traffic.
   */
  boolean               isParmChanged    = false;
  /**
   * Holds the NE's comment from a denied command for errorEndMessage(). Only the DENY branch of a
   * send_ sets it.
   */
  String                tl1FailureMessage= null;
  public ApplyAction(OverGenDraw drawer, Processor processor) {
    super(processor);
    _drawer = drawer;

  }

  /**
   * One command per group. Each run of a prep_ replaces its field with a new instance, and the
   * matching send_ transmits that instance, so a prep_ must run before its send_.
   */
  ENT_SHELF                        cmd_ENT_SHELF  = null;
  ED_SHELF                         cmd_ED_SHELF = null;
  ED_SYS_SYSTEM                    cmd_ED_SYS_SYSTEM  = null;
  ED_SYS_SERVICES                  cmd_ED_SYS_SERVICES  = null;
  ED_SYS_L0                        cmd_ED_SYS_L0  = null;
  ED_SYS_ALM                       cmd_ED_SYS_ALM  = null;
  ED_IP                            cmd_ED_IP  = null;
  ED_TL1GW                         cmd_ED_TL1GW  = null;
  ED_COMMS_SETTING                 cmd_ED_COMMS_SETTING  = null;
// Executing ENT_SHELF
  protected void prep_ENT_SHELF() {
    // Returns without building a command once doRefresh is false.
    if(doRefresh == false)
      return;
    cmd_ENT_SHELF  = new ENT_SHELF();
    // Records the new command in the inherited _lastMessage before any field is filled.
    _lastMessage   = cmd_ENT_SHELF;
    {
      // Each block copies one form value. A null value leaves that field unset on the command, and
      // any non-null value marks the command as one to send.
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
    {
      String dt = _drawer.get_edt_changed_fic();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_fic(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_baynum();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_baynum(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_location();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_location(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_subnetname();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_subnetname(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_primary();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_primary(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_tidc();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_tidc(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_actfltrtimer();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_actfltrtimer(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_fltrtimer();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ENT_SHELF.set_fltrtimer(dt);
      }
    }
  }
  /**
   * Sends only when isParmChanged is set. A null reply from the session, or a status equal to DENY
   * in any letter case, clears doRefresh. Only the DENY case also records the NE's comment in
   * tl1FailureMessage.
   */
  protected void send_ENT_SHELF() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ENT_SHELF);
            if( obj == null) {
                System.out.println("error sending ENT_SHELF");
                // A null reply is only printed to the console, so tl1FailureMessage keeps its
                // earlier value.
                doRefresh = false;
             } else if (cmd_ENT_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ENT_SHELF.getLastComment();
             }
        }
  }
// Executing ED_SHELF
  protected void prep_ED_SHELF() {
    // Carries the same ten shelf fields as ENT_SHELF, applied as an edit instead of a create. It
    // is skipped once an earlier step has failed.
    if(doRefresh == false)
      return;
    cmd_ED_SHELF  = new ED_SHELF();
    _lastMessage   = cmd_ED_SHELF;
    {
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
    {
      String dt = _drawer.get_edt_changed_fic();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_fic(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_baynum();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_baynum(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_location();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_location(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_subnetname();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_subnetname(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_primary();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_primary(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_tidc();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_tidc(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_actfltrtimer();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_actfltrtimer(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_fltrtimer();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SHELF.set_fltrtimer(dt);
      }
    }
  }
  /**
   * Handles the reply the same way as send_ENT_SHELF. In edit mode it is the first command, so its
   * failure stops all the system-level commands that follow.
   */
  protected void send_ED_SHELF() {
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
    // An early return leaves cmd_ED_SYS_SYSTEM as it was. start() has already cleared
    // isParmChanged, so send_ED_SYS_SYSTEM then transmits nothing.
    if(doRefresh == false)
      return;
    cmd_ED_SYS_SYSTEM  = new ED_SYS_SYSTEM();
    _lastMessage   = cmd_ED_SYS_SYSTEM;
    {
      // Targets the shelf chosen on the form by writing the AID into sendData[1]. For example, a
      // shelf value of 1 gives "SHELF-1". The AID is written even when no field changed, and it
      // does not mark the command as changed.
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      cmd_ED_SYS_SYSTEM.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_gcc0mode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_gcc0mode(dt);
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
      String dt = _drawer.get_edt_changed_nemode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_nemode(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_provcurrentinfo();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SYSTEM.set_provcurrentinfo(dt);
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
  /**
   * Sends the system command only if one of its five fields changed. Failures are handled as in
   * send_ENT_SHELF.
   */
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
      // Uses the same shelf AID as ED_SYS_SYSTEM, so these system commands all address the shelf
      // selected on the form.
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
    {
      String dt = _drawer.get_edt_changed_eth10Gmapping();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_eth10Gmapping(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_lfacleartime();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_lfacleartime(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_lfaenable();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_lfaenable(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_lfaraisetime();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_lfaraisetime(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_lfathreshold();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_lfathreshold(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_otnpathwtr();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_SERVICES.set_otnpathwtr(dt);
      }
    }
  }
  /**
   * Transmits ED_SYS_SERVICES only when one of its seven fields changed. Failures are handled as
   * in send_ENT_SHELF.
   */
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
      // Writes the shelf AID into sendData[1] the same way, for example "SHELF-3" for shelf 3.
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
      String dt = _drawer.get_edt_changed_ctrlmodedflt();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_ctrlmodedflt(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_dbdflt();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_dbdflt(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_docautodellos();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_docautodellos(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_oscmode();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_SYS_L0.set_oscmode(dt);
      }
    }
  }
  /**
   * Transmits ED_SYS_L0 only when one of its five fields changed. Failures are handled as in
   * send_ENT_SHELF.
   */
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
      // Writes the shelf AID into sendData[1] the same way.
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
  /**
   * Transmits ED_SYS_ALM only if ALMCORR or tcaSup changed. Failures are handled as in
   * send_ENT_SHELF.
   */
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
// Executing ED_IP
  protected void prep_ED_IP() {
    if(doRefresh == false)
      return;
    // ED_IP gets no shelf AID written. Only the changed IP address is set.
    cmd_ED_IP  = new ED_IP();
    _lastMessage   = cmd_ED_IP;
    {
      String dt = _drawer.get_edt_changed_ipaddr();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_IP.set_ipaddr(dt);
      }
    }
  }
  /**
   * Transmits ED_IP only when ipaddr changed. Failures are handled as in send_ENT_SHELF.
   */
  protected void send_ED_IP() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_IP);
            if( obj == null) {
                System.out.println("error sending ED_IP");
                doRefresh = false;
             } else if (cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_IP.getLastComment();
             }
        }
  }
// Executing ED_TL1GW
  protected void prep_ED_TL1GW() {
    if(doRefresh == false)
      return;
    cmd_ED_TL1GW  = new ED_TL1GW();
    _lastMessage   = cmd_ED_TL1GW;
    {
      // Writes the shelf AID into sendData[1] the same way as for the ED_SYS_ commands.
      String aidString  = _drawer.get_edt_SHELF().toString();
      aidString   = "SHELF-" + aidString;
      cmd_ED_TL1GW.sendData[1] = aidString;
    }

    {
      String dt = _drawer.get_edt_changed_gne();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_TL1GW.set_gne(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_rne();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_TL1GW.set_rne(dt);
      }
    }
  }
  /**
   * Transmits ED_TL1GW only if gne or rne changed. Failures are handled as in send_ENT_SHELF.
   */
  protected void send_ED_TL1GW() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_TL1GW);
            if( obj == null) {
                System.out.println("error sending ED_TL1GW");
                doRefresh = false;
             } else if (cmd_ED_TL1GW.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_TL1GW.getLastComment();
             }
        }
  }
// Executing ED_COMMS_SETTING
  protected void prep_ED_COMMS_SETTING() {
    if(doRefresh == false)
      return;
    // Like ED_IP, no AID is written. Each of the three settings is copied only when the form
    // reports a change.
    cmd_ED_COMMS_SETTING  = new ED_COMMS_SETTING();
    _lastMessage   = cmd_ED_COMMS_SETTING;
    {
      String dt = _drawer.get_edt_changed_IPV4();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_COMMS_SETTING.set_IPV4(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_IPV6();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_COMMS_SETTING.set_IPV6(dt);
      }
    }
    {
      String dt = _drawer.get_edt_changed_IPV6HOPLIMIT();
      if ( dt != null) {
        isParmChanged = true;
        cmd_ED_COMMS_SETTING.set_IPV6HOPLIMIT(dt);
      }
    }
  }
  /**
   * Last command in the chain. If it fails, doRefresh becomes false and start() reports failure
   * even if every earlier command succeeded.
   */
  protected void send_ED_COMMS_SETTING() {
     if (isParmChanged ) {
            Object obj = _tl1Session.sendTL1Command(cmd_ED_COMMS_SETTING);
            if( obj == null) {
                System.out.println("error sending ED_COMMS_SETTING");
                doRefresh = false;
             } else if (cmd_ED_COMMS_SETTING.getLastStatus().equalsIgnoreCase("DENY")) {
                 doRefresh = false;
                 tl1FailureMessage =  cmd_ED_COMMS_SETTING.getLastComment();
             }
        }
  }
  /**
   * Writes the success comment and marks the drawer's current step as succeeded. start() calls
   * this directly on its own thread, not through invokeLater.
   */
  protected void endMessage() {
        String editMessage = "\nSucceeded editing 'NE Configuration' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
  }
  /**
   * Marks the drawer's current step as failed, using the stored DENY comment as the reason.
   */
  protected void errorEndMessage() {
        String editMessage = "\nFailed editing 'NE Configuration' attributes: " +tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
  }
  /**
   * Posts the drawer's done callback to the Swing event-dispatch thread through invokeLater, so it
   * runs after the events already queued there.
   */
  @Override
    public void end() {
          SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
            _drawer.applyButtonClicked_done();
       }} );

    }

    /**
     * Failure counterpart of end(). It posts applyButtonClicked_failed with a null argument to the
     * event thread.
     */
    @Override
    public void errorEnd() {
          SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
            _drawer.applyButtonClicked_failed(null);
       }} );
    }

 /**
  * Runs the full chain on the calling thread and returns whether every attempted command
  * succeeded.
  */
 @Override
 public boolean start() {
     // Resets the per-run state so that a failure or message from an earlier run does not carry
     // over.
     doRefresh      = true;
     isParmChanged  = false;
     tl1FailureMessage = null;
     if (_drawer._isCreateMode) {
         // Forcing the flag makes ENT_SHELF go out even when no form field changed, so create mode
         // always sends the create command.
         isParmChanged  = true;
         prep_ENT_SHELF(); // save the changed parms in cmd
         send_ENT_SHELF(); // send command to NE
          // At this point doRefresh reflects only ENT_SHELF. The create result message is queued
          // to the event thread. If the create failed, every later prep_ returns early and the run
          // ends in errorEndMessage().
          if (doRefresh) {
              SwingUtilities.invokeLater(new Runnable() {
                  @Override
                  public void run() {
                      String createMessage = "Succeeded creating a 'Shelf' entity";
                      ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline( createMessage,createMessage);
                  }});
          } else {
              SwingUtilities.invokeLater(new Runnable() {
                  @Override
                  public void run() {
                      String createMessage = "Failed creating a 'Shelf' entity";
                      ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(
                        createMessage, createMessage, _drawer.getStepIndex());
                  }});
          }
     } else { // mode = edit
        // In edit mode, ED_SHELF is sent only when some shelf field changed.
        isParmChanged   = false;
         prep_ED_SHELF(); // save the changed parms in cmd
         send_ED_SHELF(); // send command to NE
     }
        // Clearing the flag before each prep_ stops one group's changes from forcing the next
        // group's send. For example, if only gcc0mode changed in edit mode, ED_SYS_SYSTEM is the
        // only command transmitted.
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
         prep_ED_IP(); // save the changed parms in cmd
         send_ED_IP(); // send command to NE
        isParmChanged   = false;
         prep_ED_TL1GW(); // save the changed parms in cmd
         send_ED_TL1GW(); // send command to NE
        isParmChanged   = false;
         prep_ED_COMMS_SETTING(); // save the changed parms in cmd
         send_ED_COMMS_SETTING(); // send command to NE
     // One failure anywhere in the chain selects the failure report.
     if(doRefresh) {
        endMessage();
     } else {
        errorEndMessage();
     }
    // The caller gets the same overall success flag that chose the message above.
    return doRefresh;
  }
}
