package com.fennomex.bankfusion.utils;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * The formats in which dates and times are written as text, in the default time zone. The
 * formatters are thread-safe and can be shared; they format java.util.Date and its
 * java.sql subclasses. {@link Utils#getTimeInMSFromString(String)} reads the same forms back.
 */
public final class DateUtils {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A date, e.g. "2009-03-31".
     */
    public static final FastDateFormat dateFormatter = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * A time of day, e.g. "17:05:09".
     */
    public static final FastDateFormat timeFormatter = FastDateFormat.getInstance("HH:mm:ss");

    /**
     * A date and time, e.g. "2009-03-31 17:05:09".
     */
    public static final FastDateFormat dateTimeFormatter = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    /**
     * A date and time with milliseconds, e.g. "2009-03-31 17:05:09.250".
     */
    public static final FastDateFormat dateTimeMilliFormatter = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");

    private DateUtils() {
    }
}
