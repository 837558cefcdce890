package craft.base.app.datetime;

/**
 * Told by a TimePanel when the user changes the date or time.
 */
public interface TimeInterface
{
    /** The date or time shown was edited. */
    public void noteTimeChange();

    /** The time-setting mode was changed. */
    public void noteModeChange();
}
