package craft.ome.ocp.app.slat.ospfDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.ome.ocp.app.slat.ospfDistribution.draw.OverStatictableEntDialog;

import javax.swing.SwingUtilities;

/**
* Purpose:     This class defines all actions for corresponding over generic step.

 **/
  
public class StatictableEntAction extends SlatAction {
  
  /**
  * The dialog associated with this action
  */
  protected OverStatictableEntDialog _dialog;
  
  protected String aidString = null;

  /**
  * Constructor
  */
  public StatictableEntAction(OverStatictableEntDialog dialog, Processor processor) {
    super(processor);
    _dialog = dialog;
  }

  /**
   * doRefresh doubles as the success flag that start() returns; prep and send both skip their work
   * once it is false.
   */
  boolean doRefresh = true;
  /**
   * Set when any field from the dialog is non-null; if every field is null, no command is sent and
   * start() still returns true.
   */
  boolean isParmChanged = false;
  String tl1FailureMessage = null;
  
  ENT_OSPF_RDENTRY cmd_ENT_OSPF_RDENTRY = null;
  /**
  * Prepare the "ENT_OSPF_RDENTRY"
  */
  protected void prep_ENT_OSPF_RDENTRY() {
      if (doRefresh) {
      // A new command is built on every run, so no parameter from an earlier create carries over;
      // it is also stored as _lastMessage.
      _lastMessage = cmd_ENT_OSPF_RDENTRY = new ENT_OSPF_RDENTRY();
      // Unlike the delete action, these getters return the full field values rather than only the
      // changed ones; a null still leaves the parameter off.
      String changedIpaddr = _dialog.get_ipaddr();
      if (changedIpaddr != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_RDENTRY.set_ipaddr(changedIpaddr);
      }
      String changedNetmask = _dialog.get_netmask();
      if (changedNetmask != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_RDENTRY.set_netmask(changedNetmask);
      }
      String changedMetric = _dialog.get_metric();
      if (changedMetric != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_RDENTRY.set_metric(changedMetric);
      }
      String changedMetrictype = _dialog.get_metrictype();
      if (changedMetrictype != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_RDENTRY.set_metrictype(changedMetrictype);
      }
      String changedLeaklistid = _dialog.get_leaklistid();
      if (changedLeaklistid != null) {
        isParmChanged = true;
        cmd_ENT_OSPF_RDENTRY.set_leaklistid(changedLeaklistid);
      }
    }
  }
  
  /**
  * Send the "ENT_OSPF_RDENTRY" to the NE
  */
  protected void send_ENT_OSPF_RDENTRY() {
    if (doRefresh && isParmChanged) {
      // A null reply is treated as a send failure; tl1FailureMessage stays null, so the failure
      // text ends in "null".
      if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_RDENTRY) == null) {
        System.out.println("error sending ENT_OSPF_RDENTRY");
        doRefresh = false;
      } else if (cmd_ENT_OSPF_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
        doRefresh = false;
        tl1FailureMessage = cmd_ENT_OSPF_RDENTRY.getLastComment();
      }
    }
  }

   
  /**
  * This method allow the action to do stuff after the TL1 commands were sent 
  * successfully to the NE (e.g. display message to info area, request processing of a 
  * second TL1 cmd, etc..
  */
  @Override
  public void end() {
    postMessageToInfoAreaSuccess();
    
    // notify the dialog on the EDT once we are done processing...
    SwingUtilities.invokeLater(
      new Runnable() {
        @Override
        public void run() {
          _dialog.okButtonClicked_done();
        }
      }
    );
  }
  
  /**
  * This method is called when the action fails. Error handling code goes here.
  */
  @Override
  public void errorEnd() {
    // tl1FailureMessage is null unless the NE answered DENY.
    postMessageToInfoAreaFailure(tl1FailureMessage);
    
    // notify the dialog on the EDT once we are done processing...
    SwingUtilities.invokeLater(
      new Runnable() {
        @Override
        public void run() {
          _dialog.okButtonClicked_failed();
        }
      }
    );
  }


  /**
  * Add text to the slat info area
  */
  protected void preMessageToInfoArea() {
    _dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
  }

  /**
  * Add text to the slat info area
  */
  protected void postMessageToInfoAreaSuccess() {
    _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, 
      "OSPF - Routes Distribution : Succeeded creating " + aidString);
  }
  
  /**
  * Add text to the slat info area
  */
  protected void postMessageToInfoAreaFailure(String tl1FailureString) {
    _dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, 
      "OSPF - Routes Distribution : Failed creating " + aidString, _dialog.getStepIndex());
  }
  
  /**
   * Despite its name this returns nothing; it caches the dialog's aid text for the info-area
   * messages.
   */
  protected void getAidString() {
    aidString = _dialog.get_aid_String();
  }
  
  /**
  * This is the where all custom code goes for an action. It includes all 
  * preparation and the _tl1Session.sendTL1Command() call
  * @return whether the command was sent without failure
  */
  @Override
  public boolean start() {
    // All per-run state is reset here, so the action can be started again after a failure.
    doRefresh = true;
    isParmChanged = false;
    tl1FailureMessage = null;

    
    getAidString(); // this is used in the InfoArea comments...
    
    // print starting message in LogEventArea
    preMessageToInfoArea();

    isParmChanged = false;
    // prepare the TL1 command...
    prep_ENT_OSPF_RDENTRY();
    send_ENT_OSPF_RDENTRY();

    // False only when the send failed or was denied.
    return doRefresh;

    // let end do the callback...
  }
}
