/*
 * Event object carrying a source, an EventType id and an optional originating TID. The
 * one-argument constructor leaves the id null until setId is called.
 */
package craft.base.fwk.event;

import java.util.EventObject;

public class CraftEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private EventType eventId;
	private String originTid;
	
	public CraftEvent(final Object source) {
		super(source);
	}

	public CraftEvent(final EventType id, final Object source) {
		super(source);
		eventId = id;
	}
	
	public void setOriginTid(String tid) {
		originTid = tid;
	}
	
	public String getOriginTid() {
		return(originTid);
	}
	public void setId(final EventType id) {
		this.eventId = id;
	}
	
	public EventType getId() {
		return(eventId);
	}
	
}
