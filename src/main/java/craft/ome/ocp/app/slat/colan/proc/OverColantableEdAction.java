/*
 * Edits a COLAN port by copying the dialog's current values into a new PortData and storing it
 * through the step's shared StepCommonOmeOcp with setPortData; start sends no TL1 command itself.
 * A null result makes start return false, otherwise start calls end and returns true. errorEnd
 * only schedules the dialog's failure callback on the Swing event thread and posts no info-area
 * message.
 */
package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEdDialog;

import javax.swing.SwingUtilities;

/**
 *
 * Edits a COLAN port by passing the dialog values to the step's port data.
 */
public class OverColantableEdAction extends ColantableEdAction {

   private StepCommonOmeOcp _slatComms = null;
   private OverColantableEdDialog _dialog = null;

   public OverColantableEdAction(OverColantableEdDialog dialog, Processor processor) {
      super(dialog, processor);
      _slatComms = (StepCommonOmeOcp) dialog.getSlatContainer().getStepCommon();
      _dialog = dialog;
   }

   @Override
   public boolean start() {
      PortData port = new PortData();

      port.aid = _dialog.get_aid_String();
      aidString = _dialog.get_aid_String(); // Used for post-message stuff

      port.ipAddress = _dialog.get_ipaddr();
      port.netMask = _dialog.get_netmask();
      port.arpProxy = _dialog.get_proxyarp();
      // Any value except NO, in any letter case, counts as enabled; a null value here would throw
      // NullPointerException.
      port.isPortEnabled = !_dialog.get_edt_portEnabled().equalsIgnoreCase("NO");
      port.routingProtocol = _dialog.get_edt_routingProtocol();
      port.netArea = _dialog.get_netarea();   // move used value to real object
      port.cost = _dialog.get_cost();
      port.deadInvl = _dialog.get_deadinvl();
      port.helloInvl = _dialog.get_helloinvl();
      port.retrInvl = _dialog.get_retransinvl();
      port.transDelay = _dialog.get_transdelay();
      port.priority = _dialog.get_priority();
      port.areaDefCost = _dialog.get_areadefcost();
      port.area = _dialog.get_area();
      port.password = _dialog.get_password();
      port.authType = _dialog.get_authtype();
      port.metric = _dialog.get_cktdefmetric();


      // Called with false before setPortData, in the same order as the create action.
      _slatComms.isSingleShelfIpOK(false);

      PortData colanPort = _slatComms.setPortData(port);

      // A null from setPortData is the only failure path; end runs only on success.
      if(colanPort == null){
         return(false);
      }else{
         end();
         return(true);
      }
   }

   @Override
   public void postMessageToInfoAreaSuccess() {
      // Rereads the aid from the dialog instead of using aidString; the leading newline starts the
      // text on a fresh line.
      _dialog.getSlatContainer().newCommentWithNewline("\nSucceeded editing " +
                                                       _dialog.get_aid_String(),
                                                       "COLAN Provisioning: Succeeded editing "+_dialog.get_aid_String());
   }


   @Override
   public void errorEnd() {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
           _dialog.okButtonClicked_failed();
        }
     });
   }
}
