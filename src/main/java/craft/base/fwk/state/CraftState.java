package craft.base.fwk.state;

import craft.base.fwk.event.CraftEvent;

/**
 * Holds one named state and its current value; the event field is never assigned here.
 */
public class CraftState {
    STATENAME name;
    STATE value;
    CraftEvent event;

    public CraftState(STATENAME stateName, STATE initialValue) {
        name = stateName;
        value = initialValue;
    }

    public STATE getState() {
        return value;
    }

    public STATENAME getName() {
        return name;
    }

    // the method setState will be invoked from the CraftStateManager, and
    // it is the responsability of that manager the check that the state 
    // being set is a valid state.
    public void  setState(STATE newValue) {
        value = newValue;
    }
}
