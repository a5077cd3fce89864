package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetTime  {
    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final transient Log logger = LogFactory.getLog(GetTime.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Returns JDBC timestamp value updated by adding/subtracting required seconds/minutes/hours.
     * @param dateTime String representation of date-time.
     * @param calendarcode Calendar code used for date adjusting. ("S" - Seconds; "M" - Minutes; "H" - Hours)
     * @param calendarunit Number of units added/subtracted per cycle.
     * @param cycles  Number of cycles.
     * @return JDBC timestamp value updated by adding/subtracting required seconds/minutes/hours.
     */
    public static Timestamp run(String dateTime, String calendarcode, Integer calendarunit,
            Integer cycles) {

        // The string is parsed to epoch milliseconds. Both Integers are unboxed, so a null unit or
        // cycle count throws.
        long date = Utils.getTimeInMSFromString(dateTime);

        return run(date, calendarcode, calendarunit.intValue(), cycles.intValue());
    }

    /**
     * Returns JDBC timestamp value updated by adding/subtracting required seconds/minutes/hours.
     * @param dateTime date-time in milliseconds.
     * @param calendarcode Calendar code used for date adjusting. ("S" - Seconds; "M" - Minutes; "H" - Hours)
     * @param calendarunit Number of units added/subtracted per cycle.
     * @param cycles  Number of cycles.
     * @return JDBC timestamp value updated by adding/subtracting required seconds/minutes/hours,
     *         or null after raising an error event for an unknown calendar code.
     */
    public static Timestamp run(long dateTime, String calendarcode, int calendarunit,
            int cycles) {
        
        // Codes match case-insensitively, so "h" and "H" both mean hours. The shift is unit times
        // cycles, for example 15 with 4 cycles gives 60. The product is an int and overflows for
        // very large inputs.
        if (calendarcode.equalsIgnoreCase("H")) {
            return AddHoursToTimestamp.run(calendarunit * cycles, dateTime);

        } else if (calendarcode.equalsIgnoreCase("M")) {
            return AddMinutesToTimestamp.run(calendarunit * cycles, dateTime);

        } else if (calendarcode.equalsIgnoreCase("S")) {
        	return AddSecondsToTimestamp.run(calendarunit * cycles, dateTime);
        }
        
        // Any other code raises a technical error event carrying the code and returns null. A null
        // code throws before reaching this point.
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500029, new Object[] {calendarcode}, logger);
        
        return null;
    }

}
