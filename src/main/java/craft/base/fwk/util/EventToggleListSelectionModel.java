/*
 * Selection model whose change notifications can be switched off. While eventsEnabled is false,
 * each fireValueChanged overload returns without telling listeners, yet the selection itself still
 * changes.
 */
package craft.base.fwk.util;

import javax.swing.DefaultListSelectionModel;

public class EventToggleListSelectionModel extends DefaultListSelectionModel {
   
   private static final long serialVersionUID = 1L;
   private boolean eventsEnabled = true;
   
   public void setEventsEnabled(boolean enableEvents) {
      eventsEnabled = enableEvents;   
   }
   
   public boolean areEventsEnabled() {
      return eventsEnabled;
   }
   
   @Override
   protected void fireValueChanged(boolean isAdjusting) {

      // A change made while disabled is not reported by this call.
      if (eventsEnabled) {
         super.fireValueChanged(isAdjusting);
      }
   }
   
   @Override
   protected void fireValueChanged(int firstIndex, int lastIndex) {

      if (eventsEnabled) {
            super.fireValueChanged(firstIndex, lastIndex);
      }
   }
   
   @Override
   protected void fireValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {

      if (eventsEnabled) {
            super.fireValueChanged(firstIndex, lastIndex, isAdjusting);
      }
   }   
   
}
