/*
 * Creates a COLAN port by filling a new PortData from the dialog and storing it through the step's
 * shared StepCommonOmeOcp, so the inherited prep/send chain of ENT IP, OSPF and IISIS commands
 * does not run. Routing values come from the dialog's get_changed_ getters rather than the plain
 * getters the inherited prep methods read. A null from setPortData leads to a delete check on the
 * same port and a false result. On success start calls the inherited end, which posts the success
 * message below and schedules okButtonClicked_done on the Swing event thread.
 */
package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEntDialog;

import javax.swing.SwingUtilities;

/**
 *
 * Creates a COLAN port by passing the changed dialog values to the step's port data.
 */
public class OverColantableEntAction extends ColantableEntAction {

   /**
    * Hides the inherited _dialog field; the constructor sets both fields to the same dialog.
    */
   protected OverColantableEntDialog _dialog;
   private StepCommonOmeOcp _slatComms = null;

   public OverColantableEntAction(OverColantableEntDialog dialog, Processor processor) {
      super(dialog, processor);
      _dialog = dialog;
      _slatComms = (StepCommonOmeOcp) _dialog.getSlatContainer().getStepCommon();
   }

   @Override
   public boolean start() {
      PortData port = new PortData();
      aidString = _dialog.get_aid_String();

      port.aid = aidString;          // needed to remove the port again on failure
      port.ipAddress = _dialog.get_ipaddr();
      port.netMask = _dialog.get_netmask();
      port.hostOnly = _dialog.get_hostonly();
      port.arpProxy = _dialog.get_proxyarp();
      // Any value except NO, in any letter case, counts as enabled; a null value would throw
      // NullPointerException.
      port.isPortEnabled = !_dialog.get_edt_portEnabled().equalsIgnoreCase("NO");
      port.routingProtocol = _dialog.get_edt_routingProtocol();
      port.netArea = _dialog.get_changed_netarea();   // move used value to real object
      port.cost = _dialog.get_changed_cost();
      port.deadInvl = _dialog.get_changed_deadinvl();
      port.helloInvl = _dialog.get_changed_helloinvl();
      port.retrInvl = _dialog.get_changed_retransinvl();
      port.transDelay = _dialog.get_changed_transdelay();
      port.priority = _dialog.get_changed_priority();
      port.areaDefCost = _dialog.get_changed_areadefcost();
      port.area = _dialog.get_changed_area();
      port.password = _dialog.get_changed_password();
      port.authType = _dialog.get_changed_authtype();
      port.metric = _dialog.get_changed_cktdefmetric();

      _slatComms.isSingleShelfIpOK(false);
      PortData colanPort = _slatComms.setPortData(port);
      if(colanPort == null) {
         // The result of the delete check is ignored; start returns false either way.
         _slatComms.isDeletePortIpOK(port);
         return(false);
      } else {
         end();
         return(true);
      }
   }

   @Override
   public void postMessageToInfoAreaSuccess() {
      _dialog.getSlatContainer().newCommentWithNewline("\nSucceeded creating " +
                                                       _dialog.get_aid_String(),
                                                       "COLAN Provisioning: Succeeded creating "+_dialog.get_aid_String());
   }
   @Override
   public void errorEnd() {
      // Unlike the inherited errorEnd, this posts no failure text, so tl1FailureMessage is never
      // shown.
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
           _dialog.okButtonClicked_failed();
        }
     });
   }
}
