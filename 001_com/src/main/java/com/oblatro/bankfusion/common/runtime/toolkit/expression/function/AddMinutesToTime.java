/*
 * Adds minutes to a time held as a Time, Timestamp, java.sql.Date or string and returns a new
 * Time; each Integer overload unboxes the count, reduces the input to milliseconds and calls
 * run(int, long).
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class AddMinutesToTime {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Time run(Integer minutes, Time time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Time run(Integer minutes, Timestamp time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Time run(Integer minutes, Date time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Time run(Integer minutes, String timeString) {
    	long time = Utils.getTimeInMSFromString(timeString);
    	return run(minutes.intValue(), time);
    }

    public static Time run(int minutes, long time) {
		// The Time keeps the full millisecond value, so 23:50 plus 20 minutes (1200000 ms) lands
		// on the next day at 00:10.
		return new Time(time + (minutes * 60000L));
	}
}
