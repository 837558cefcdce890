package craft.base.app.alarms.framework;

/**
 * Details of an error encountered when processing a TL1 request.
 */
public class AlarmResponseError {
    public String shelfNum = "";
    public String slotNum = "";
    public String portNum = "";
    
    /**
     * Both error fields default to empty strings, not null, so callers can concatenate them
     * without a null check.
     */
    public String errorCode = "";           // e.g. D or IPNV
    public String errorComment = "";        // e.g. PROVISIONED IN USE (ERD)
                                            // or IPNV input parameter not valid (or wrong format) or value out of range
}
