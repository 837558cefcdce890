package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEntDialog;

import javax.swing.SwingUtilities;

/**
  * This contains the step specific logic used by ent from the colan dashboard
  */
public class ColantableEntAction extends SlatAction {
   /**
    * Dialog supplying every parameter value; the subclass keeps its own typed reference to the
    * same dialog.
    */
   protected OverColantableEntDialog _dialog;

   public ColantableEntAction(OverColantableEntDialog dialog, Processor processor) {
      super(processor);
      _dialog = dialog;
   }

   // Local data
   boolean doRefresh = true;       // cleared when a command fails, stops the remaining commands
   /**
    * Reset before each prep so that a command is sent only when its own prep found a value, never
    * because an earlier command had one.
    */
   boolean isParmChanged = false;   // set if the dialog supplied values for the current command
   String tl1FailureMessage = null; // comment of a denied command, shown on failure

   // commands handled by this class
   ENT_IP cmd_ENT_IP = null;
   ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;
   ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;

   /**
    * this routine is used to prepare a single TL1 command for execution.  It creates the command
    * and establishes it as the last message.
    * The values entered into this new command come from the input parameters of the dialog box.
    * Commands handled:
    *       ENT IP
    */
   protected void prep_ENT_IP()
   {
      // Once a command has failed no further command is built, and the last message stays on the
      // one that failed.
      if (doRefresh) {                                        // last select/prep did not error
         _lastMessage = cmd_ENT_IP = new ENT_IP();
      } else {
         return;
      }

      String ipaddr = _dialog.get_ipaddr();
      // Address and mask are taken even when empty; only null leaves them out, unlike the optional
      // fields below.
      if (ipaddr != null) {
         isParmChanged = true;
         cmd_ENT_IP.set_ipaddr(ipaddr);
      }

      String netmask = _dialog.get_netmask();
      if (netmask != null) {
         isParmChanged = true;
         cmd_ENT_IP.set_netmask(netmask);
      }

      // Optional fields are set only when non-empty, so a blank field leaves the parameter off the
      // command rather than sending an empty value.
      String defttl = _dialog.get_defttl();   // optional
      if (defttl != null && defttl.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IP.set_defttl(defttl);
      }

      String hostonly = _dialog.get_hostonly();  // optional
      if (hostonly != null && hostonly.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IP.set_hostonly(hostonly);
      }

      String nonrouting = _dialog.get_nonrouting();  // optional
      if (nonrouting != null && nonrouting.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IP.set_nonrouting(nonrouting);
      }

      String proxyarp = _dialog.get_proxyarp();  // optional
      if (proxyarp != null && proxyarp.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IP.set_proxyarp(proxyarp);
      }

      String carrier = _dialog.get_carrier();  // optional
      if (carrier != null && carrier.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IP.set_carrier(carrier);
      }
   }



   // Send input command.
   protected void send_ENT_IP()
   {
      // Both the send failure and a DENY status stop the chain; any other status counts as
      // success.
      if (doRefresh && isParmChanged) {      // chain stopped or no values for this one
         // A null reply is read as the command not getting through; no failure text is kept, so
         // the failure message stays null.
         if  (_tl1Session.sendTL1Command(cmd_ENT_IP) == null) {
            System.out.println("error sending ENT_IP");
            doRefresh = false;
         } else if (cmd_ENT_IP.getLastStatus().equalsIgnoreCase("DENY")) {
            doRefresh = false;
            tl1FailureMessage = cmd_ENT_IP.getLastComment();
         }
      }
   }

   /**
    * this routine is used to prepare a single TL1 command for execution.  It creates the command
    * and establishes it as the last message.
    * The values entered into this new command come from the input parameters of the dialog box.
    * Commands handled:
     *       ENT OSPFCKT
    */
   protected void prep_ENT_OSPF_CIRCUIT()
   {
      // Skipped entirely when an earlier command failed, leaving the OSPF command unbuilt.
      if (doRefresh) {                                 // last select/prep did not error
         _lastMessage = cmd_ENT_OSPF_CIRCUIT = new ENT_OSPF_CIRCUIT();
      } else {
         return;
      }

      String netarea = _dialog.get_netarea();
      // The net area is taken even when empty; every other OSPF field needs a non-empty value.
      if (netarea != null) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_netarea(netarea);
      }

      String cost = _dialog.get_cost();
      if (cost != null && cost.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_cost(cost);
      }

      String areadefcost = _dialog.get_areadefcost();
      if (areadefcost != null && areadefcost.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_areadefcost(areadefcost);
      }

      String deadinvl = _dialog.get_deadinvl();
      if (deadinvl != null && deadinvl.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_deadinvl(deadinvl);
      }

      String helloinvl = _dialog.get_helloinvl();
      if (helloinvl != null && helloinvl.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_helloinvl(helloinvl);
      }

      String retransinvl = _dialog.get_retransinvl();
      if (retransinvl != null && retransinvl.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_retransinvl(retransinvl);
      }

      String transdelay = _dialog.get_transdelay();
      if (transdelay != null && transdelay.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_transdelay(transdelay);
      }

      String priority = _dialog.get_priority();
      if (priority != null && priority.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_priority(priority);
      }

      String area = _dialog.get_area();
      if (area != null && area.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_area(area);
      }

      // The same dialog carrier value goes to all three commands, so one entry affects IP, OSPF
      // and IS-IS alike.
      String carrier = _dialog.get_carrier();
      if (carrier != null && carrier.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_carrier(carrier);
      }

      String authtype = _dialog.get_authtype();
      if (authtype != null && authtype.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_authtype(authtype);
      }

      String password = _dialog.get_password();
      if (password != null && password.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_password(password);
      }

      String opaque = _dialog.get_opaque();
      if (opaque != null && opaque.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_opaque(opaque);
      }

      String passive = _dialog.get_passive();
      if (passive != null && passive.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_passive(passive);
      }

      String primaryarea = _dialog.get_primaryarea();
      if (primaryarea != null && primaryarea.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_primaryarea(primaryarea);
      }

      String id1 = _dialog.get_id1();
      if (id1 != null && id1.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_id1(id1);
      }

      String key1 = _dialog.get_key1();
      if (key1 != null && key1.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_key1(key1);
      }

      String id2 = _dialog.get_id2();
      if (id2 != null && id2.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_id2(id2);
      }

      String key2 = _dialog.get_key2();
      if (key2 != null && key2.length() > 0) {
         isParmChanged = true;
         cmd_ENT_OSPF_CIRCUIT.set_key2(key2);
      }
   }


   /**
    * if the chain has not been stopped and the dialog supplied values for this one then send the command.
    * this routine is used to send a TL1 command to the target, doing error checking afterwards
    */
   protected void send_ENT_OSPF_CIRCUIT()
   {
      if (doRefresh && isParmChanged) {                          // chain stopped or no values for this one
          // Same failure handling as the IP send: a null reply or DENY clears the chain flag for
          // the IS-IS step.
          if  (_tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT) == null) {
             System.out.println("error sending ENT_OSPF_CIRCUIT");
             doRefresh = false;
          } else if (cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
             doRefresh = false;
             tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
          }
      }
   }

   /**
    * Commands handled:
     *       ENT IISISCKT
    */
   protected void prep_ENT_IISIS_CIRCUIT()
   {
      // Builds the IS-IS command only while the chain is running; every field is optional, so with
      // all of them blank nothing is sent.
      if (doRefresh) {                                 // last select/prep did not error
         _lastMessage = cmd_ENT_IISIS_CIRCUIT = new ENT_IISIS_CIRCUIT();
      } else {
         return;
      }



      String cktdefmetric = _dialog.get_cktdefmetric();
      if (cktdefmetric != null && cktdefmetric.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(cktdefmetric);
      }

      String l2only = _dialog.get_l2only();
      if (l2only != null && l2only.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IISIS_CIRCUIT.set_l2only(l2only);
      }

      String threewayhs = _dialog.get_threewayhs();
      if (threewayhs != null && threewayhs.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IISIS_CIRCUIT.set_threewayhs(threewayhs);
      }

      String npsoverride = _dialog.get_npsoverride();
      if (npsoverride != null && npsoverride.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IISIS_CIRCUIT.set_npsoverride(npsoverride);
      }

      String carrier = _dialog.get_carrier();
      if (carrier != null && carrier.length() > 0) {
         isParmChanged = true;
         cmd_ENT_IISIS_CIRCUIT.set_carrier(carrier);
      }
   }


   /**
    * if the chain has not been stopped and the dialog supplied values for this one then send the command.
    * this routine is used to send a TL1 command to the target, doing error checking afterwards
    */
   protected void send_ENT_IISIS_CIRCUIT()
   {
      if (doRefresh && isParmChanged) {                          // chain stopped or no values for this one
          // Last command in the chain; its result decides the value start returns.
          if  (_tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT) == null) {
             System.out.println("error sending ENT_IISIS_CIRCUIT");
             doRefresh = false;
          } else if (cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
             doRefresh = false;
             tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
          }
      }
   }

   @Override
   public void end() {
      // Info-area text is written at once; the dialog update is queued onto the Swing event
      // thread.
      postMessageToInfoAreaSuccess();
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _dialog.okButtonClicked_done();
         }
      });
   }


   @Override
   public void errorEnd() {
      // The failure text is the last DENY comment, or null when the failure was a send error.
      postMessageToInfoAreaFailure(tl1FailureMessage);
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            _dialog.okButtonClicked_failed();
         }
      });
   }



   /**
    * Set by getAidString at the start of each run; messages written before that show "null".
    */
   protected String aidString = null; // for displaying in error/success messages

   /**
    * Writes the start message to the info area; derived classes may override it
    * with their own text.
    */
   protected void preMessageToInfoArea() {
      _dialog.getSlatContainer().newLineComment("Creating " + aidString +
                                                   " ...",
                                                   null);
   }

   protected void postMessageToInfoAreaSuccess() {
      _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,
                                                   "COLAN Provisioning: Succeeded creating "+aidString);

   }

   protected void postMessageToInfoAreaFailure(String tl1FailureString) {
      _dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString,
                                                "COLAN Provisioning: Failed creating "+ aidString,
                                                _dialog.getStepIndex());

   }

   protected void getAidString() {
      aidString = _dialog.get_aid_String();
   }


   /**
    * reset controls
    * set information log message string used for display on success/failure
    * prepare and send each command in turn
    * return false if any command failed
    */
   @Override
   public boolean start() {
      // All chain state is reset so that a second run does not inherit a stopped chain or an old
      // failure text.
      doRefresh = true;
      isParmChanged = false;
      tl1FailureMessage = null;
      // Must come before preMessageToInfoArea, which builds its text from aidString.
      getAidString();                  // for messages issued in pre/postmessagetoinfoarea
      preMessageToInfoArea();
      isParmChanged = false;
      // Order is fixed: IP, then OSPF, then IS-IS; a failure in one skips all later ones.
      prep_ENT_IP();
      send_ENT_IP();
      isParmChanged = false;
      prep_ENT_OSPF_CIRCUIT();
      send_ENT_OSPF_CIRCUIT();
      isParmChanged = false;
      prep_ENT_IISIS_CIRCUIT();
      send_ENT_IISIS_CIRCUIT();
      // True only if no command failed; steps with nothing to send count as success.
      return doRefresh;
   }
}
