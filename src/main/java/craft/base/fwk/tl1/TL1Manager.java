/*
 * Keeps the remote TL1 sessions, at most one per tid, plus an optional local session.
 * openRemoteSession creates a RemoteSession and waits up to ten seconds for it to become ready. It
 * then logs in with ACT_USER using the Craft credentials and keeps the session only if the status
 * is COMPLD. closeRemoteSession logs out with CANC_USER and drops the session, and commands are
 * routed to sessions by tid.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.Craft;
import craft.base.fwk.tl1.cmds.ACT_USER;
import craft.base.fwk.tl1.cmds.CANC_USER;

import java.util.ArrayList;

public class TL1Manager {

  ArrayList<RemoteSession> sessions = new ArrayList<RemoteSession>();
  TL1Session localSession;
  Craft myCraft;


  public TL1Manager (Craft craft){
    myCraft = craft;
  }


  public boolean openRemoteSession (String tid, String ip) {

    RemoteSession newSession = null;

    // An existing session for the tid is reused. If it is not ready it is restarted, but no new
    // login is sent.
    if((newSession = this.getSessionForTid(tid)) == null) {
      newSession = new RemoteSession(tid, ip, myCraft);
      // The session is added to the list before startSession, because startSession looks it up by
      // tid.
      sessions.add(newSession);

      if(startSession(tid)) {
        ACT_USER login = new ACT_USER();
        login.sendData[1] = myCraft.getUserName();
        login.sendData[2] = myCraft.getPassword();
        newSession.sendTl1Command(login);

        System.err.println(login.getLastStatus());

        // Any status other than COMPLD closes the session and removes it, so a later call starts
        // fresh.
        if(login.getLastStatus().equals("COMPLD")) {
          return true;
        }
        else {
          newSession.closeSession();
          sessions.remove(newSession);
          return false;
        }
      }
      else {
        newSession.closeSession();
        sessions.remove(newSession);
        return false;
      }
    }
    else {
      if(newSession.isSessionReady()) {
        return true;
      }
      else {
        return startSession(tid);
      }
    }
  }


  public void closeRemoteSession (String tid) {
    RemoteSession stopSession = getSessionForTid(tid);

    if(stopSession != null) {
      CANC_USER logout = new CANC_USER();
      logout.sendData[1] = myCraft.getUserName();
      stopSession.sendTl1Command(logout);
      stopSession.closeSession();
      sessions.remove(stopSession);
    }
  }


  private RemoteSession getSessionForTid (String tid) {
    RemoteSession temp = null;

    for(int i = 0; i < sessions.size(); i++) {
      temp = sessions.get(i);
      if(temp.getTid().equals(tid)) {
        return temp;
      }
    }
    return null;
  }



  public void setLocalSession (TL1Session local) {
    this.localSession = local;
  }


  public TL1_Message_Def sendTL1ToTid (TL1_Message_Def command, String tid) {
    RemoteSession messageSession = getSessionForTid(tid);

    // Precondition: openRemoteSession must already have created a session for this tid. A session
    // that is not ready is restarted before the command is sent.
    if(messageSession != null && !messageSession.isSessionReady()) {
      startSession(tid);
    }

    return messageSession.sendTl1Command(command);
  }

  public TL1_Message_Def sendLocalMessage (TL1_Message_Def command) {
    // Requires setLocalSession to have been called first.
    return (localSession.sendTL1Command(command));
  }


  public boolean isCommsEstablished (String tid) {
    RemoteSession testSession = null;

    if((testSession = getSessionForTid(tid)) != null) {
      return testSession.isSessionReady();
    }
    else {
      return false;
    }
  }


  private boolean startSession (String tid) {
    RemoteSession sessionToStart = getSessionForTid(tid);
    long waitStart;

    // An unknown tid returns false without waiting.
    if(sessionToStart == null) {
      return false;
    }

    sessionToStart.startSession();
    int count = 0;

    waitStart = System.currentTimeMillis();

    // wait up to 10 seconds for the session to report ready
    synchronized (sessionToStart) {
      // Loops with the remaining time recomputed, so wakeups from unrelated state changes do not
      // stretch the ten-second limit. For example, if it is woken after 4000 ms without readiness,
      // it waits at most 6000 ms more.
      while(!sessionToStart.isSessionReady()) {
        long remaining = waitStart + 10000L - System.currentTimeMillis();
        if(remaining <= 0) {
          break;
        }
        try {
          sessionToStart.wait(remaining);
        }
        catch (InterruptedException e) {
          // Restores the interrupt flag so callers can still see it, then stops waiting and
          // reports the current readiness.
          Thread.currentThread().interrupt();
          break;
        }
      }
    }

    System.err.println(System.currentTimeMillis() - waitStart);
    return sessionToStart.isSessionReady();
  }
}
