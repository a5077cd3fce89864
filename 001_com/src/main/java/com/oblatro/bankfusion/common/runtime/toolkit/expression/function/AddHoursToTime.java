/*
 * Adds hours to a time held as a Time, Timestamp, java.sql.Date or string and returns a new Time;
 * each Integer overload unboxes the count, reduces the input to milliseconds and calls run(int,
 * long).
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class AddHoursToTime {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Time run(Integer hours, Time time)
    {
        return run(hours.intValue(), time.getTime());
    }

    public static Time run(Integer hours, Timestamp time)
    {
        return run(hours.intValue(),time.getTime());
    }

    public static Time run(Integer hours, Date time)
    {
        return run(hours.intValue(),time.getTime());
    }

    public static Time run(Integer hours, String timeString) { 
    	long time = Utils.getTimeInMSFromString(timeString);
        return run(hours.intValue(),time);
    }

	public static Time run(int hours, long time) {
		// The L suffix makes the product a long, so 2 hours adds 7200000 ms without int overflow.
		return new Time(time + (hours * 3600000L));
	}
}
