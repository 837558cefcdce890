/*
 * Kinds of CraftEvent; listeners compare getId() against these constants.
 */
package craft.base.fwk.event;

public enum EventType {
	STATE_CHANGE,
	ALARM_COUNTS_CHANGE,
	ALARM_CHANGE,
	ALARM_REFRESH,
	TID_CHANGE,
	SHELF_STATUS_CHANGE;
}
