/*
 * Adds seconds to a Timestamp or a timestamp string; both overloads reduce the input to
 * milliseconds and call run(int, long), which returns a new Timestamp.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Timestamp;

public class AddSecondsToTimestamp {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Timestamp run(Integer seconds, String timestamp) {
        long time = Utils.getTimeInMSFromString(timestamp);
        return run(seconds.intValue(), time);
    }

    public static Timestamp run(Integer seconds, Timestamp time)
    {
    	return run(seconds.intValue(), time.getTime());
    }

    
    public static Timestamp run(int seconds, long time) {
		// seconds * 1000L is long arithmetic, so 90 seconds adds 90000 ms and a negative count
		// moves backward.
		return new Timestamp(time + (seconds * 1000L));
	}
}
