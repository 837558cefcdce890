/*
 * Deletes one OSPF circuit with a single TL1 command built from the values the dialog reports as
 * changed. start() resets the per-run flags, reads the AID used in messages, announces the
 * deletion, then prepares and sends the command. Its boolean result tells whether the step
 * succeeded. end() and errorEnd() write the outcome to the dialog's container and queue the
 * dialog's done or failed callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.CrafttableDltDialog;

import javax.swing.SwingUtilities;

public class CrafttableDltAction extends SlatAction {
  
  protected CrafttableDltDialog _dialog;
  /**
   * AID text read from the dialog at the start of each run; it appears in the progress, success
   * and failure lines.
   */
  protected String aidString = null;
  
  public CrafttableDltAction(CrafttableDltDialog dialog, Processor processor) {
    super(processor);
    _dialog = dialog;     
  }
  /**
   * Stays true until a send gets no response or a DENY; start() returns it, and prepare and send
   * do nothing once it is false.
   */
  boolean doRefresh = true;
  /**
   * Set by the prepare step when at least one changed value was copied into the command; the send
   * is skipped while it is false.
   */
  boolean isParmChanged = false;
  /**
   * Comment of a denied command; it stays null when the send got no response at all.
   */
  String tl1FailureMessage = null;
  
  craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;
  /**
   * Creates a fresh command on each run and records it as _lastMessage. A value is copied whenever
   * the dialog returns non-null, so an empty string still counts as changed.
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
   * A null response marks failure without a reason. A status of DENY in any letter case marks
   * failure and keeps the command's comment as the reason.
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
   * Posts the success line first, then uses invokeLater so the dialog callback runs on the event
   * thread rather than the calling thread.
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
   * Uses the stored comment, so a send that got no response produces "Failed deleting <aid> -
   * null".
   */
  public void errorEnd() {    
    postMessageToInfoAreaFailure(tl1FailureMessage);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        _dialog.okButtonClicked_failed();
      }
    });
  }
  
  protected void preMessageToInfoArea() {
    _dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
  }
  protected void postMessageToInfoAreaSuccess() {
    _dialog.getSlatContainer().newLineComment(
        "Succeeded deleting " + aidString,
        "Craft OSPF/IISIS Provisioning: Succeeded deleting " + aidString);
  }

  protected void postMessageToInfoAreaFailure(String tl1FailureString) {
    _dialog.getSlatContainer().stepFailure(
        "Failed deleting " + aidString + " - " + tl1FailureString,
        "Craft OSPF/IISIS Provisioning: Failed deleting " + aidString,
        _dialog.getStepIndex());
  }
  protected void getAidString() {
    aidString = _dialog.get_aid_String();    
  }
  


  /**
   * The flags are reset because the same action object can be started again. If carrier, netarea
   * and primary area are all unchanged, nothing is sent and the result is true.
   */
  public boolean start() {
    doRefresh = true;
    isParmChanged = false;
    tl1FailureMessage=null;
    getAidString();
    preMessageToInfoArea();
    
    isParmChanged = false; 
    prep_DLT_OSPF_CIRCUIT();
    send_DLT_OSPF_CIRCUIT();
    
    return doRefresh;
  }

}
