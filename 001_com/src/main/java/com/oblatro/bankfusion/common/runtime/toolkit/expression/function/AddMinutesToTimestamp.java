/*
 * Adds minutes to a Timestamp, Time, java.sql.Date or string and returns a new Timestamp; each
 * Integer overload unboxes the count, so a null count throws, and then calls run(int, long).
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class AddMinutesToTimestamp {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Timestamp run(Integer minutes, Timestamp time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Timestamp run(Integer minutes, Time time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Timestamp run(Integer minutes, Date time)
    {
    	return run(minutes.intValue(), time.getTime());
    }

    public static Timestamp run(Integer minutes, String timestamp) {
    	long time = Utils.getTimeInMSFromString(timestamp);
    	return run(minutes.intValue(), time);
    }

	public static Timestamp run(int minutes, long time) {
		// The count is multiplied as a long, so 90 minutes adds 5400000 ms and a negative count
		// moves the timestamp back.
		return new Timestamp(time + (minutes * 60000L));
	}
}
