package craft.base.fwk.state;

import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.event.EventType;

import java.util.ListIterator;
import java.util.Vector;

/** 
 * CraftStateManager
 *  is the class responsible for keeping track of the current values of all
 *  the possible  states of the application.
 *  When a state value is changed, a STATE_CHANGE event is triggered.
 *  Should be extensible, in order to add states when needed.
 */


 public class CraftStateManager {
    CraftEventManager eventManager;
    /**
     * Holds CraftState entries, at most one per name, since addState skips names already present.
     */
    Vector states = new Vector();

/**
 *  method to add a pair of name-value for a new state.
 *  If name already exists, the addState call is ignored
 *  return void
 */
    public void addState(STATENAME name, STATE value){
        CraftState s;
        s = findState(name);
        // findState returns an UNDEFINED placeholder when the name is absent.
        if (s.getName() == STATENAME.UNDEFINED){
            CraftState state = new CraftState(name, value);
            states.addElement(state);
        }
    }

    public CraftStateManager(CraftEventManager eventManager){
       this.eventManager = eventManager;
    }



 /**
 * method to set the value of a state.
 * Using the parameter name query the Vector for the
 * requested state and replace old value with new. If the value differs from
 * the current one, a event STATE_CHANGE is sent to the eventManager
 * return void.
 */

  public void setStateValue(STATENAME name, STATE value) {
        STATE currentState = getStateValue(name);
        // Values are enum constants, so the identity comparison is correct.
        if(currentState != value){
          CraftState s = findState(name);
          // For an unknown name nothing is stored, yet the event below is still fired with the
          // UNDEFINED placeholder.
          if (s.getName() != STATENAME.UNDEFINED){
              s.setState(value);
          }


            CraftEvent event = new CraftEvent(EventType.STATE_CHANGE, s);
            eventManager.triggerEvent(event);
        }
    }

  /**
   * Same as setStateValue, but the event also carries the origin tid.
   */
  public void setStateValueWithOrigin(STATENAME name, STATE value, String tidOrigin) {
        STATE currentState = getStateValue(name);
        if(currentState != value){
          CraftState s = findState(name);
          if (s.getName() != STATENAME.UNDEFINED){
              s.setState(value);
          }


            CraftEvent event = new CraftEvent(EventType.STATE_CHANGE, s);
            event.setOriginTid(tidOrigin);
            eventManager.triggerEvent(event);
        }
    }

 /**
  * Never returns null: a miss yields a fresh UNDEFINED placeholder, and a scan of all entries
  * keeps the last match.
  */
 private CraftState findState(STATENAME name) {
     CraftState cstate = new CraftState(STATENAME.UNDEFINED, STATE.UNDEFINED);
     ListIterator iter = states.listIterator();
        while ( iter.hasNext() ) {
            CraftState s = (CraftState)iter.next();
            STATENAME storedName = s.getName();
            if (storedName==name)
                cstate = s;
        }
        return cstate;
    }


  /**
 * method to get a particular state value.
 * Using the parameter name query the Vector for the
 * requested state and return its value
 *return STATE
 */
    public STATE getStateValue(STATENAME name){
        STATE stateValue = STATE.UNDEFINED;
        CraftState s = findState(name);
        STATENAME storedName = s.getName();
        // False for a missing name unless the name asked for is UNDEFINED itself.
        if (storedName==name)
            stateValue = s.getState();

        return stateValue;
    }


    public void dumpAllStates() {
    }
}
