package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Time;

public class AddSecondsToTime {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    //Need to make long for calculation and then repack to a Time
    public static Time run(Integer seconds, String timeString)
    {
    	// This Utils is the com.fennomex one, not the common.util Utils used by the date
    	// functions.
    	long time = Utils.getTimeInMSFromString(timeString);
    	return run(seconds.intValue(), time);
    }

    public static Time run(Integer seconds, Time time)
    {
    	Time theTime = run(seconds.intValue(), time.getTime());
    	return theTime;
    }

    
    /**
     * This is a long product of seconds and 1000 ms, so 90 seconds adds 90000 ms. Negative values
     * subtract, and the date part is kept.
     */
    public static Time run(int seconds, long time) {
		return new Time(time + (seconds * 1000L));
	}
}
