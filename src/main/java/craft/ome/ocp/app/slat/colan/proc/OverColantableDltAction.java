/*
 * Replaces the delete step's TL1 work with checks on the step's shared StepCommonOmeOcp. start
 * takes the dialog's port, asks that object whether the port's IP may be deleted, and sends no
 * command itself.
 */
package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.colan.draw.OverColantableDltDialog;

/**
 * Class implements a TL1 Processor action for deleting COLAN ports.
 *
 */
public class OverColantableDltAction extends ColantableDltAction {

   private OverColantableDltDialog _dialog;
   private StepCommonOmeOcp _slatComms = null;

   public OverColantableDltAction(OverColantableDltDialog dialog, Processor processor) {
      super(dialog, processor);
      _dialog = dialog;
      // The cast throws ClassCastException if the container's step common object is of another
      // type.
      _slatComms = (StepCommonOmeOcp) _dialog.getSlatContainer().getStepCommon();
   }

   //---------------------------------------------------------------------------
   // Returns 'false' if the port's IP cannot be deleted.
   //---------------------------------------------------------------------------
   @Override
   public boolean start() {

      aidString = _dialog.get_aid_String();
      PortData port = _dialog.getport();
      // On refusal start returns false before isSingleShelfIpOK is reached.
      if(!_slatComms.isDeletePortIpOK(port)){
         return (false);
      }
      _slatComms.isSingleShelfIpOK(false);
      return true;
   }
}
