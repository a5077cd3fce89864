/*
 * Adds hours to a Timestamp, Time, java.sql.Date or string and returns a new Timestamp; each
 * Integer overload unboxes the count, reduces the input to milliseconds and calls run(int, long).
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class AddHoursToTimestamp {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Timestamp run(Integer hours, Timestamp time)
    {
    	return run(hours.intValue(), time.getTime());
    }

    public static Timestamp run(Integer hours, Date time)
    {
    	return run(hours.intValue(), time.getTime());
    }

    public static Timestamp run(Integer hours, Time time)
    {
    	return run(hours.intValue(), time.getTime());
    }

    public static Timestamp run(Integer hours, String timestamp) {
    	long time = Utils.getTimeInMSFromString(timestamp);
    	return run(hours.intValue(), time);
    }

	public static Timestamp run(int hours, long time) {
		// hours * 3600000L is computed as a long, so large counts do not overflow int; for
		// example, -3 hours subtracts 10800000 ms.
		return new Timestamp(time + (hours * 3600000L));
	}
}
