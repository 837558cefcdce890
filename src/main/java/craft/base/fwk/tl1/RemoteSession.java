/*
 * Represents one TL1 connection to a remote network element, identified by tid and IP address.
 * Each instance owns its own event and state managers, registers itself as their listener, and
 * seeds the TL1SESSION state as NOT_READY before creating the TL1Session. State-change events for
 * TL1SESSION update sessionReady and wake any thread waiting on this object, which is how
 * TL1Manager.startSession blocks until the session is ready.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.event.EventType;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;

public class RemoteSession implements CraftEventListener {
  private TL1Session theSession;
  private String tid;
  private String ipAddress;
  private CraftStateManager remoteStateManager;
  private CraftEventManager remoteEventManager;

  private boolean sessionReady = false;


  public RemoteSession (String newTid, String newIpAddress, Craft craft) {
    tid = newTid;
    ipAddress = newIpAddress;

    remoteEventManager = new CraftEventManager();
    remoteStateManager = new CraftStateManager(remoteEventManager);

    // The listener is registered and the state seeded before TL1Session is created, so the session
    // exists only once readiness changes can already reach craftEventOccurred.
    remoteEventManager.addMyEventListener(this);

    remoteStateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
    theSession = new TL1Session(newIpAddress, "10001", null, remoteEventManager, remoteStateManager, craft);

  }

  public String getTid () {
    return tid;
  }

  public String getIp () {
    return ipAddress;
  }

  public void startSession () {
    theSession.init();
  }

  public TL1_Message_Def sendTl1Command (TL1_Message_Def command) {
    theSession.sendTL1Command(command);
    return command;
  }

  public void closeSession () {
    theSession.closeSession();
  }

  public boolean isSessionReady () {
    return sessionReady;
  }

  public void craftEventOccurred (CraftEvent event) {
    if (event.getId() != EventType.STATE_CHANGE) return;

    CraftState state = ((CraftState) event.getSource());

    // Only READY and LOST_ASSOCIATION change the flag. Other TL1SESSION states leave it as it is
    // but still trigger notifyAll, so waiters recheck.
    if (state.getName().equals(STATENAME.TL1SESSION)) {
      if (state.getState() == STATE.READY) {
        sessionReady = true;
      }
      else if (state.getState() == STATE.LOST_ASSOCIATION) {
        sessionReady = false;
      }
      // notifyAll requires this object's monitor, and TL1Manager.startSession waits while
      // synchronized on the same instance.
      synchronized (this) {
        notifyAll();
      }
    }
  }
}
