/*
 * Keeps a Swing EventListenerList of CraftEventListener objects and delivers each triggered
 * CraftEvent to them synchronously, on the caller's thread, before triggerEvent returns.
 */
package craft.base.fwk.event;

import javax.swing.event.EventListenerList;

public class CraftEventManager {

	protected EventListenerList listenerList = new EventListenerList();

	public void addMyEventListener(CraftEventListener eventListener) {

		// Listeners are registered under the CraftEventListener type.
		listenerList.add(CraftEventListener.class, eventListener);
	}

	public void removeMyEventListener(CraftEventListener eventListener) {

		listenerList.remove(CraftEventListener.class, eventListener);
	}

	public void triggerEvent(CraftEvent event) {

		// Iterating forward over the pairs notifies listeners in the order they were added.
		Object[] listeners = listenerList.getListenerList();

		// The listener list holds (type, listener) pairs.
		for (int i = 0; i < listeners.length; i = i + 2) {
			// Entries stored under any other type, which subclasses could add through the
			// protected list, are skipped.
			if (listeners[i] == CraftEventListener.class) {
				((CraftEventListener) listeners[i + 1]).craftEventOccurred(event);
			}
		}
	}

}
