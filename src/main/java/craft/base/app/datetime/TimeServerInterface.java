package craft.base.app.datetime;

/**
 * Told by a ServerPanel when the user changes a time server.
 */
public interface TimeServerInterface
{
    /** A server was enabled, disabled or its address edited. */
    public void noteServerChanged();
}
