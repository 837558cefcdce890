package craft.base.fwk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Holds shared date patterns and converts between management time and display time. All state is
 * static, so the setters affect every caller.
 */
public final class CommonDateFormat
{
    // The following data members define default presentation of date entries
    // The "display" version refers to the the format as presented
    // The formatPatter version refers to the pattern used to create a SimpleDateFormat object

    private static String tableDisplayPattern = "YYYY-MM-DD HH:MM:SS";
    /**
     * The display patterns are only labels for users; SimpleDateFormat uses the *DateFormatPattern
     * fields.
     */
    private static String refreshDisplayPattern = "YYYY-MM-DD HH:MM:SS";
    private static String otherDisplayPattern = "YYYY-MM-DD HH:MM:SS";

    private static String tableDateFormatPattern = "yyyy-MM-dd HH:mm:ss";
    private static String refreshDateFormatPattern = "yyyy-MM-dd HH:mm:ss";
    private static String otherDateFormatPattern = "yyyy-MM-dd HH:mm:ss";

    // mgmtDateFormatPattern : time stamp format for management server

    private static String mgmtDateFormatPattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses dashes in the time part as well, unlike the other patterns.
     */
    private static String mgmtRawDateFormatPattern = "yyyy-MM-dd HH-mm-ss";

    /**
     * A single shared calendar in the default time zone. Both conversions mutate it but lock only
     * the management calendar, so callers with different management calendars can interleave on
     * it.
     */
    private static Calendar displayCal = new GregorianCalendar(TimeZone.getDefault());

    private  CommonDateFormat()
    {

    }

    public static String tableFormat ( Date date )
    {
        // A new SimpleDateFormat per call, because instances are not thread-safe and the pattern
        // can change through the setters.
        SimpleDateFormat tableFormat = new SimpleDateFormat(tableDateFormatPattern);
        return   tableFormat.format(date) ;
    }

    public static String refreshFormat( Date date )
    {
        SimpleDateFormat refreshFormat = new SimpleDateFormat(refreshDateFormatPattern);
        return refreshFormat.format(date);
    }

    public static String otherFormat( Date date )
    {
        SimpleDateFormat otherFormat = new SimpleDateFormat(otherDateFormatPattern);
        return otherFormat.format(date);
    }

    public static void setTableFormat( String datePattern, String displayPattern )
    {
        tableDateFormatPattern = datePattern;
        tableDisplayPattern = displayPattern;
    }

    public static void setRefreshFormat( String datePattern, String displayPattern )
    {
        refreshDateFormatPattern = datePattern;
        refreshDisplayPattern = displayPattern;
    }

    public static void setOtherFormat( String datePattern, String displayPattern )
    {
        otherDateFormatPattern = datePattern;
        otherDisplayPattern = displayPattern;
    }

    public static String getTableDateFormat()
    {
        return tableDateFormatPattern;
    }

    public static String getRefreshDateFormat()
    {
        return refreshDateFormatPattern;
    }

    public static String getOtherDateFormat()
    {
        return otherDateFormatPattern;
    }

    public static String getTableDisplayPattern()
    {
        return tableDisplayPattern;
    }

    public static String getRefreshDisplayPattern()
    {
        return refreshDisplayPattern;
    }

    public static String getOtherDisplayPattern()
    {
        return otherDisplayPattern;
    }


    public static String getMgmtDatePattern()
    {
        return mgmtDateFormatPattern;
    }


    public static String getMgmtRawDatePattern()
    {
        return mgmtRawDateFormatPattern;
    }

    /**
     * Parses the date string with the given pattern.
     * @param dateString
     * @param format
     * @return Date, or null if the string cannot be parsed
     */
    public static Date parse( String dateString, String format )
    {
        // A malformed pattern throws IllegalArgumentException, which is not caught here. A null
        // dateString is not handled either.
        SimpleDateFormat dateFormat = new SimpleDateFormat( format );
        Date date = null;
        try
        {
            // Accepts trailing text after the match, and is lenient by default, so out-of-range
            // fields roll over.
            date = dateFormat.parse(dateString);
        } catch (ParseException ex)
        {
            return null;
        }

        return date;
    }

    /**
     * getDisplayCalendar - get Calendar for use when converting management server
     * date time to display format
     * @return Calendar
     */
    public static Calendar getDisplayCalendar()
    {
        return CommonDateFormat.displayCal;
    }

    /**
     * Reads the stamp's fields as wall-clock time of the management calendar
     * and returns the same instant taken from the display calendar.
     * @param mgmtCal
     * @param stamp
     * @return Date, or null if any input is missing
     */
    public static final Date convert ( Calendar mgmtCal, Date stamp)
    {
    
        Calendar dispCal = CommonDateFormat.getDisplayCalendar();
        Date time = null;

        // dispCal is a static that is set once, so only missing arguments lead to null in
        // practice.
        if (dispCal == null || mgmtCal == null || stamp == null )
        {
            return null;
        }
        else
        {
            synchronized (mgmtCal)
            {

                // Date fields are read in the JVM default zone; getYear counts from 1900.
                // Milliseconds are not set, so mgmtCal keeps whatever it held before.
                mgmtCal.set(
                        stamp.getYear() + 1900,
                        stamp.getMonth(),
                        stamp.getDate(),
                        stamp.getHours(),
                        stamp.getMinutes(),
                        stamp.getSeconds());

                // Copies the instant, not the fields, so the returned Date is absolute time. The
                // display zone only affects later field reads.
                dispCal.setTimeInMillis(mgmtCal.getTimeInMillis());
                time = dispCal.getTime();
            }

            return time;
        }
    }

    /**
     * Reads the stamp's fields as wall-clock time of the display calendar
     * and sets the management calendar to the same instant.
     * @param mgmtCal
     * @param stamp
     * @return  Calendar, or null if any input is missing
     */
    public static final Calendar convertToMgmtTime ( Calendar mgmtCal, Date stamp)
    {

        Calendar dispCal = CommonDateFormat.getDisplayCalendar();

        if (dispCal == null || mgmtCal == null || stamp == null )
        {
            return null;
        }
        else
        {
            synchronized (mgmtCal)
            {
                dispCal.set(
                        stamp.getYear() + 1900,
                        stamp.getMonth(),
                        stamp.getDate(),
                        stamp.getHours(),
                        stamp.getMinutes(),
                        stamp.getSeconds());

                // The same as convert but in the other direction. It returns the mutated mgmtCal
                // that the caller passed in, not a new one.
                mgmtCal.setTimeInMillis(dispCal.getTimeInMillis());
            }

            return mgmtCal;
        }
    }
}
