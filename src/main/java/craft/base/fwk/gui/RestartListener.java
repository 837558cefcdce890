/*
 * Watches REPT_EVT_COM event reports from the container's TL1 session and warns the user when one
 * describes a restart of the host shelf. launch stores the container and registers with the
 * session's autonomous message manager. aoReceived checks each event's description and then its
 * shelf.
 */
package craft.base.fwk.gui;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.ao.AoListener;
import craft.base.fwk.tl1.cmds.REPT_EVT_COM;
import craft.base.fwk.util.AIDHelper;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ErrorReporting;

public class RestartListener implements CraftApplication,AoListener {
    private CraftContainer myContainer;
    
    public void launch(CraftContainer container) {
	myContainer = container;
	registerAo(true);
    }
    
    public void destroy() {
	// Must come before the container is cleared, because registerAo reaches the session through
	// it.
	registerAo(false);
	myContainer = null;
    }
    
    private void registerAo(boolean register) {
	AoMessage[] msgs = {REPT_EVT_COM.emptyInstance};
	for (int i = 0; i < msgs.length; i++) {
	    if (register) {
		myContainer.getTL1Session().aoManager.register(msgs[i], this);
	    }
	    else {
		myContainer.getTL1Session().aoManager.deregister(msgs[i], this);
	    }
	}
    }
    
    public void aoReceived(AoMessage msg) {
	if (msg instanceof REPT_EVT_COM) {
	    processReptEvtComAo((REPT_EVT_COM)msg);
	}
	else {
	    ErrorReporting.display("Unknown message type:" + msg.toString());
	}
    }
    
    private String getDescription(REPT_EVT_COM msg) {
	// only restart descriptions are of interest
	Object descriptionO = msg.getDataAt(0, 10);
	if (!(descriptionO instanceof String)) return null;
	String description = descriptionO.toString().trim();
	// Example: "Cold Restart" passes the case-insensitive test, but a description containing
	// exactly "Interrupted by card restart" is dropped.
	if (!description.toLowerCase().contains("restart")) return null;
	if (description.contains("Interrupted by card restart")) return null;
	return description;
    }
    
    private boolean isAidValid(REPT_EVT_COM msg) {
	try {
	Object receivedAidO = msg.getDataAt(0, 0);
	int receivedShelf = AIDHelper.extractShelfNumber(receivedAidO.toString());
	// Any failure here, such as a null host shelf node, is reported and the event is ignored.
	int myShelf = myContainer.getTree().getHostShelfNode().getShelfNumber();
	return (receivedShelf == myShelf);
	}
	catch (Throwable t) {
	    ErrorReporting.display(t);
	    return false;
	}
    }
    
    private void processReptEvtComAo(REPT_EVT_COM msg) {
	String description = getDescription(msg);
	if (description == null) return;
	if (!isAidValid(msg)) return;
	CraftDialogs.DisplayDelayedWarning(myContainer, "Restart", "Notice: " + description);
	// Once a matching restart is seen, the session's heartbeat is cancelled.
	myContainer.getTL1Session().cancelHeartbeat();
    }
    
}
