/*
 * Edits an OSPF/IISIS circuit by sending four TL1 commands in a fixed order: delete the OSPF
 * circuit, enter it again from the dialog's current values, delete the IISIS circuit, and enter
 * that again. The steps share the doRefresh flag, so the first send that gets no response or a
 * DENY stops every later prepare and send, and start() then returns false. Each prepare stores its
 * command in _lastMessage, so after a run it holds the last command built. end() and errorEnd()
 * post an "editing" line to the dialog's container and queue the dialog's done or failed callback
 * on the Swing event thread.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverCrafttableEdDialog;

import javax.swing.SwingUtilities;

public class CrafttableEdAction extends SlatAction {
  
  protected OverCrafttableEdDialog _dialog;
  /**
   * AID text read from the dialog at the start of each run and used in every progress, success and
   * failure line.
   */
  protected String aidString = null;
  
  public CrafttableEdAction(OverCrafttableEdDialog dialog, Processor processor) {
    super(processor);
    _dialog = dialog;     
  }
  /**
   * Shared by all four steps; once false, every later prepare and send in the same run does
   * nothing.
   */
  boolean doRefresh = true;
  boolean isParmChanged = false;
  /**
   * Comment of the command that was denied; it stays null when the failing send got no response.
   */
  String tl1FailureMessage = null;
  
  /**
   * One command object per step. Each is replaced only when its prepare runs with doRefresh true,
   * so after a failure the later fields keep whatever an earlier run left in them.
   */
  craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;
  craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;
  craft.base.fwk.tl1.cmds.DLT_IISIS_CIRCUIT cmd_DLT_IISIS_CIRCUIT = null;
  craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;
  
  /**
   * Copies only values the dialog reports as changed (non-null) for carrier, netarea and primary
   * area; an empty string is still copied.
   */
  protected void prep_DLT_OSPF_CIRCUIT() {
    if (doRefresh) {     
      cmd_DLT_OSPF_CIRCUIT = new craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT();      
      _lastMessage = cmd_DLT_OSPF_CIRCUIT;
      
      String changedCarrier = _dialog.get_changed_carrier();
      if (changedCarrier != null) {
        isParmChanged = true;
        cmd_DLT_OSPF_CIRCUIT.set_carrier(changedCarrier);
      }
      
      String changedNetarea = _dialog.get_changed_netarea();
      if (changedNetarea != null) {
        isParmChanged = true;
        cmd_DLT_OSPF_CIRCUIT.set_netarea(changedNetarea);
      }
      
      String changedPrimaryarea = _dialog.get_changed_primaryarea();
      if (changedPrimaryarea != null) {
        isParmChanged = true;
        cmd_DLT_OSPF_CIRCUIT.set_primaryarea(changedPrimaryarea);
      }
           
    }
  }
  
  /**
   * A null response fails the run without a reason. A DENY status in any letter case fails it and
   * keeps the command's comment as the reason.
   */
  protected void send_DLT_OSPF_CIRCUIT() {
    if (doRefresh && isParmChanged){
      if(_tl1Session.sendTL1Command(cmd_DLT_OSPF_CIRCUIT)==null) {
        System.out.println("error sending DLT_OSPF_CIRCUIT");
        doRefresh = false;
      }   else if(cmd_DLT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
        doRefresh = false;
        tl1FailureMessage = cmd_DLT_OSPF_CIRCUIT.getLastComment();
      }
    }
  }

  
  /**
   * Reads the dialog's current values, not the changed ones. Each field is set only when non-null
   * and non-empty, except netarea, which is set for any non-null value including an empty string.
   * Example: cost "" and priority "5" leave cost unset and set priority to "5".
   */
  protected void prep_ENT_OSPF_CIRCUIT() {
    if (doRefresh) {     
      cmd_ENT_OSPF_CIRCUIT = new craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT();      
      _lastMessage = cmd_ENT_OSPF_CIRCUIT;
      
      String changedNetarea = _dialog.get_netarea();
      if (changedNetarea != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_netarea(changedNetarea);
      }      
      
      String changedCost = _dialog.get_cost();
      if (changedCost != null && changedCost.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_cost(changedCost);
      }
      
      String changedAreadefcost = _dialog.get_areadefcost();
      if (changedAreadefcost != null && changedAreadefcost.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_areadefcost(changedAreadefcost);
      }
      
      String changedDeadinvl = _dialog.get_deadinvl();
      if (changedDeadinvl != null && changedDeadinvl.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_deadinvl(changedDeadinvl);
      }
      
      String changedHelloinvl = _dialog.get_helloinvl();
      if (changedHelloinvl != null && changedHelloinvl.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_helloinvl(changedHelloinvl);
      }
      
      String changedRetransinvl = _dialog.get_retransinvl();
      if (changedRetransinvl != null && changedRetransinvl.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_retransinvl(changedRetransinvl);
      }
      
      String changedTransdelay = _dialog.get_transdelay();
      if (changedTransdelay != null && changedTransdelay.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_transdelay(changedTransdelay);
      }    
      
      String changedPriority = _dialog.get_priority();
      if (changedPriority != null && changedPriority.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_priority(changedPriority);
      }
      
      String changedArea = _dialog.get_area();
      if (changedArea != null && changedArea.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_area(changedArea);
      }

      String changedCarrier = _dialog.get_carrier();
      if (changedCarrier != null && changedCarrier.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_carrier(changedCarrier);
      }    

      String changedAuthtype = _dialog.get_authtype();
      if (changedAuthtype != null && changedAuthtype.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_authtype(changedAuthtype);
      }
      
      String changedPassword = _dialog.get_password();
      if (changedPassword != null && changedPassword.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_password(changedPassword);
      }   

      String changedOpaque = _dialog.get_opaque();
      if (changedOpaque != null && changedOpaque.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_opaque(changedOpaque);
      }   

      String changedPassive = _dialog.get_passive();
      if (changedPassive != null && changedPassive.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_passive(changedPassive);
      }   

      String changedPrimaryarea = _dialog.get_primaryarea();
      if (changedPrimaryarea != null && changedPrimaryarea.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_primaryarea(changedPrimaryarea);
      }   

      String changedId1 = _dialog.get_id1();
      if (changedId1 != null && changedId1.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_id1(changedId1);
      }   

      String changedKey1 = _dialog.get_key1();
      if (changedKey1 != null && changedKey1.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_key1(changedKey1);
      }   

      String changedId2 = _dialog.get_id2();
      if (changedId2 != null && changedId2.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_id2(changedId2);
      }   
      
      String changedKey2 = _dialog.get_key2();
      if (changedKey2 != null && changedKey2.length()>0) {
        isParmChanged = true;
        cmd_ENT_OSPF_CIRCUIT.set_key2(changedKey2);
      }         
      
    }
  }
  
  /**
   * Applies the same outcome rules as the other sends. Its status is checked only after a non-null
   * response, so a missing response never reaches getLastStatus().
   */
  protected void send_ENT_OSPF_CIRCUIT() {
    if (doRefresh && isParmChanged) {
      if(_tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT)==null) {
        System.out.println("error sending ENT_OSPF_CIRCUIT");
        doRefresh = false;
      }   else if(cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
        doRefresh = false;
        tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
      }
    }
  }
  
  

  
  /**
   * Only the changed carrier is copied. If the carrier is unchanged, the command still goes out
   * with no carrier set, because start() has already forced isParmChanged to true.
   */
  protected void prep_DLT_IISIS_CIRCUIT() {
    if (doRefresh) {     
      cmd_DLT_IISIS_CIRCUIT = new craft.base.fwk.tl1.cmds.DLT_IISIS_CIRCUIT();      
      _lastMessage = cmd_DLT_IISIS_CIRCUIT;
      
      String changedCarrier = _dialog.get_changed_carrier();
      if (changedCarrier != null) {
        isParmChanged = true;
        cmd_DLT_IISIS_CIRCUIT.set_carrier(changedCarrier);
      }
      
           
    }
  }
  
  protected void send_DLT_IISIS_CIRCUIT() {
    if (doRefresh && isParmChanged){
      if(_tl1Session.sendTL1Command(cmd_DLT_IISIS_CIRCUIT)==null) {
        System.out.println("error sending DLT_IISIS_CIRCUIT");
        doRefresh = false;
      }   else if(cmd_DLT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
        doRefresh = false;
        tl1FailureMessage = cmd_DLT_IISIS_CIRCUIT.getLastComment();
      }
    }
  }

  
  
  /**
   * Copies cktdefmetric, l2only, threewayhs, npsoverride and carrier from the dialog's current
   * values. Any value that is null or empty is skipped.
   */
  protected void prep_ENT_IISIS_CIRCUIT() {
    if (doRefresh) {     
      cmd_ENT_IISIS_CIRCUIT = new craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT();      
      _lastMessage = cmd_ENT_IISIS_CIRCUIT;
      
      String changedCktdefmetric = _dialog.get_cktdefmetric();
      if (changedCktdefmetric != null && changedCktdefmetric.length()>0) {
        isParmChanged = true;
        cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(changedCktdefmetric);
      }
      
      String changedL2only = _dialog.get_l2only();
      if (changedL2only != null && changedL2only.length()>0) {
        isParmChanged = true;
        cmd_ENT_IISIS_CIRCUIT.set_l2only(changedL2only);
      } 
      
      String changedThreewayhs = _dialog.get_threewayhs();
      if (changedThreewayhs != null && changedThreewayhs.length()>0) {
        isParmChanged = true;
        cmd_ENT_IISIS_CIRCUIT.set_threewayhs(changedThreewayhs);
      } 
      
      String changedNpsoverride = _dialog.get_npsoverride();
      if (changedNpsoverride != null && changedNpsoverride.length()>0) {
        isParmChanged = true;
        cmd_ENT_IISIS_CIRCUIT.set_npsoverride(changedNpsoverride);
      } 
            
      String changedCarrier = _dialog.get_carrier();
      if (changedCarrier != null && changedCarrier.length()>0) {
        isParmChanged = true;
        cmd_ENT_IISIS_CIRCUIT.set_carrier(changedCarrier);
      }

    } //end if (doRefresh) 
  }
  
  /**
   * This is the last step of a run, so its result alone decides the final doRefresh when the three
   * earlier sends succeeded.
   */
  protected void send_ENT_IISIS_CIRCUIT() {
    if (doRefresh && isParmChanged){
      if(_tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT)==null) {
        System.out.println("error sending ENT_IISIS_CIRCUIT");
        doRefresh = false;
      }   else if(cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
        doRefresh = false;
        tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
      }
    }
  }
  
  

  /**
   * Posts the success line first, then queues okButtonClicked_done through invokeLater so it runs
   * on the event thread.
   */
  public void end() {
    postMessageToInfoAreaSuccess();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        _dialog.okButtonClicked_done();
      }
    });

  }

  /**
   * The failure line names the AID and the stored TL1 comment. After a send that got no response,
   * that comment is null and the line ends in "- null". The dialog's step index is passed along
   * with both messages.
   */
  public void errorEnd() {    
    postMessageToInfoAreaFailure(tl1FailureMessage);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        _dialog.okButtonClicked_failed();
      }
    });
  }
    
  /**
   * Written before any command is built, so it appears even when the first send fails.
   */
  protected void preMessageToInfoArea() {
    _dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
  }
  protected void postMessageToInfoAreaSuccess() {
    _dialog.getSlatContainer().newLineComment(
        "Succeeded editing " + aidString,
        "Craft OSPF/IISIS Provisioning: Succeeded editing " + aidString);
  }

  protected void postMessageToInfoAreaFailure(String tl1FailureString) {
    _dialog.getSlatContainer().stepFailure(
        "Failed editing " + aidString + " - " + tl1FailureString,
        "Craft OSPF/IISIS Provisioning: Failed editing " + aidString,
        _dialog.getStepIndex());
  }
  
  protected void getAidString() {
    aidString = _dialog.get_aid_String();    
  }
  


  /**
   * Resetting tl1FailureMessage keeps a reason from an earlier run out of this run's failure line.
   * Setting isParmChanged to true before each step makes every send fire even when its prepare
   * copied no value, so whether a step runs depends only on doRefresh. Example: if the OSPF delete
   * is denied, doRefresh turns false, the OSPF enter and both IISIS steps neither build nor send,
   * and start() returns false.
   */
  public boolean start() {
    doRefresh = true;
    isParmChanged = false;
    tl1FailureMessage=null;
    getAidString();
    preMessageToInfoArea();
    
    isParmChanged = true;
    prep_DLT_OSPF_CIRCUIT();
    send_DLT_OSPF_CIRCUIT();
    
    isParmChanged = true;
    prep_ENT_OSPF_CIRCUIT();
    send_ENT_OSPF_CIRCUIT();
    
    isParmChanged = true;
    prep_DLT_IISIS_CIRCUIT();
    send_DLT_IISIS_CIRCUIT();    
    
    isParmChanged = true;
    prep_ENT_IISIS_CIRCUIT();
    send_ENT_IISIS_CIRCUIT();
    
    return doRefresh; 
  }

}
