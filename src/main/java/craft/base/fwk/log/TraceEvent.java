package craft.base.fwk.log;

/**
 * <p>One text message of a Trace, passed to the TraceReceiver and written to the log file as
 * it stands.</p>
 */
public class TraceEvent {

    private String info;

    /**
     * @param info the text to log
     */
    public TraceEvent(String info) {
        this.info = info;
    }

    /**
     * @return the text written to the log
     */
    public String toString() {
        // Returns the text unchanged, or null if the event was made with null.
        return info;
    }
}
