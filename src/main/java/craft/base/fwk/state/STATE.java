/*
 * Enumerates the values a tracked application state can hold; UNDEFINED is what lookups report for
 * a name with no stored state.
 */
package craft.base.fwk.state;

public enum STATE {
        UNDEFINED,
        NO_SESSIONS_AVAILABLE,
        LOGGED_IN,
        LOGGED_OUT,
        LOGIN_IN_PROGRESS,
        LOGIN_FAILED,
        READY,
        NOT_READY,
        COMMISSIONED,
        NOT_COMMISSIONED,
        LOST_ASSOCIATION,
        NEW_SELECTION,
        PRE_LOGIN,
        SIGNED,
        UNSIGNED,
        FOCUSED,
        NOT_FOCUSED,
        UPGRADE_IN_PROGRESS,
        UPGRADE_NOT_IN_PROGRESS,
}
