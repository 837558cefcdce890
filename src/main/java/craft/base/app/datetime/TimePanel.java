package craft.base.app.datetime;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Date and time editor: one spinner each for year, month, day, hour, minute and second, shown
 * as YYYY-MM-DD HH:MM:SS. A value set as an empty string leaves its spinner blank until the
 * user spins it. Edits by the user, not values set by the program, are reported to the owner
 * through noteTimeChange.
 */
public class TimePanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private final TimeInterface owner;

    /**
     * The years stay within 1970 to 2099, so getShortYear's two digits are unambiguous for this
     * range.
     */
    private final JSpinner year = createSpinner(1970, 2099, "0000");
    private final JSpinner month = createSpinner(1, 12, "00");
    private final JSpinner day = createSpinner(1, 31, "00");
    private final JSpinner hour = createSpinner(0, 23, "00");
    private final JSpinner minute = createSpinner(0, 59, "00");
    private final JSpinner second = createSpinner(0, 59, "00");

    /** True while the program sets a value, so the owner is not told. */
    private boolean updating = false;

    public TimePanel(TimeInterface owner)
    {
        this.owner = owner;
        setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        add(year);
        add(new JLabel("-"));
        add(month);
        add(new JLabel("-"));
        add(day);
        add(new JLabel("  "));
        add(hour);
        add(new JLabel(":"));
        add(minute);
        add(new JLabel(":"));
        add(second);

        ChangeListener listener = new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                // Values set through setField or blanked by the model run with updating set, so
                // only spins and typing reach the owner.
                if (!updating)
                {
                    TimePanel.this.owner.noteTimeChange();
                }
            }
        };
        for (JSpinner spinner : new JSpinner[] { year, month, day, hour, minute, second })
        {
            spinner.addChangeListener(listener);
        }
    }

    private static JSpinner createSpinner(int min, int max, String pattern)
    {
        JSpinner spinner = new JSpinner(new FieldModel(min, max));
        spinner.setEditor(new JSpinner.NumberEditor(spinner, pattern));
        // The editor needs a number to learn the value class, so the field is blanked after it.
        spinner.setValue(null);
        return spinner;
    }

    public String getYear()    { return getField(year, 4); }
    public String getMonth()   { return getField(month, 2); }
    public String getDay()     { return getField(day, 2); }
    public String getHour()    { return getField(hour, 2); }
    public String getMinute()  { return getField(minute, 2); }
    public String getSecond()  { return getField(second, 2); }

    /** The last two digits of the year, or an empty string when the year is blank. */
    public String getShortYear()
    {
        Object value = year.getValue();
        // 2024 gives "24" and 2005 gives "05"; %02d keeps the leading zero.
        return (value == null) ? "" : String.format("%02d", ((Number) value).intValue() % 100);
    }

    public void setYear(String value)    { setField(year, value); }
    public void setMonth(String value)   { setField(month, value); }
    public void setDay(String value)     { setField(day, value); }
    public void setHour(String value)    { setField(hour, value); }
    public void setMinute(String value)  { setField(minute, value); }
    public void setSecond(String value)  { setField(second, value); }

    private static String getField(JSpinner spinner, int digits)
    {
        Object value = spinner.getValue();
        // Zero padded to the width: digits 2 and value 7 give "07", digits 4 and value 2024 give
        // "2024".
        return (value == null) ? "" : String.format("%0" + digits + "d", ((Number) value).intValue());
    }

    /** A value that is not a number blanks the spinner. */
    private void setField(JSpinner spinner, String value)
    {
        Integer number = null;
        try
        {
            // A null value throws NullPointerException and text that is not a number throws
            // NumberFormatException. Both are caught below, and number stays null, which blanks
            // the spinner.
            number = Integer.valueOf(value.trim());
        }
        catch (RuntimeException notANumber)
        {
            // blank
        }
        // The model fires its change synchronously inside setValue, so the flag must be set around
        // the call.
        updating = true;
        try
        {
            spinner.setValue(number);
        }
        finally
        {
            updating = false;
        }
    }

    /**
     * Number model that may also be blank (value null). Spinning a blank field shows the last
     * number it held, at first its minimum.
     */
    private static class FieldModel extends SpinnerNumberModel
    {
        private static final long serialVersionUID = 1L;

        private boolean blank = false;

        FieldModel(int min, int max)
        {
            // The value starts at the minimum with step 1. The field is not blank until
            // createSpinner blanks it.
            super(min, min, max, 1);
        }

        @Override
        public Object getValue()
        {
            return blank ? null : super.getValue();
        }

        @Override
        public void setValue(Object value)
        {
            if (value == null)
            {
                // Fires only on the change into blank, so setting null twice sends one event.
                if (!blank)
                {
                    blank = true;
                    fireStateChanged();
                }
            }
            else if (blank)
            {
                blank = false;
                // The parent setValue fires nothing for an equal value. Without firing here,
                // leaving blank for the number already held would not show it.
                if (value.equals(super.getValue()))
                {
                    fireStateChanged();
                }
                else
                {
                    super.setValue(value);
                }
            }
            else
            {
                super.setValue(value);
            }
        }

        @Override
        public Object getNextValue()
        {
            // Spinning a blank field in either direction shows the held number without stepping.
            // At a bound the parent returns null, and the spinner does not move.
            return blank ? super.getValue() : super.getNextValue();
        }

        @Override
        public Object getPreviousValue()
        {
            return blank ? super.getValue() : super.getPreviousValue();
        }
    }
}
