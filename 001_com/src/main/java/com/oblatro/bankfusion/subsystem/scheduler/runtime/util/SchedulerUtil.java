/*
 * Holds scheduler settings (a periodic type code, a one-minute maximum delay and thread pool
 * sizes) and works out a task's next run time by adding a millisecond interval to a date.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.util;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerUtil {
    public static final String cvsRevision = "$Revision: 1.3 $";//$NON-NLS-1$
    static {
        Tracer.register (cvsRevision);
    }
    private static final transient Log logger =
            LogFactory.getLog(SchedulerUtil.class.getName());

    public static final int PERIODIC = 1;    
    /**
     * 1000 * 60 * 1 = 60,000 milliseconds, which is one minute.
     */
    public static final long maxDelayTime = 1000 * 60 * 1;

    public static final int poolSize = 2;
    public static final int max_pool_size = 10;
    public static final int min_pool_size = 2;
	public static final int thread_batch_size = 2;


    /*
     * This method is to calculate the next scheduled date of task from the given date 
     * and the defined schedule interval for that task.
     */
    public static Date getNextDate(Date startDate, int timeInterval) {
        Date nextDate;

        GregorianCalendar nextCal = new GregorianCalendar();
        nextCal.setTime(startDate);
        // The interval is added in the default time zone, so 10:00:00.000 plus 90000 gives
        // 10:01:30.000. A negative interval moves the date back. Because the interval is an int,
        // one call can shift the date by at most about 24.8 days.
        nextCal.add(Calendar.MILLISECOND, timeInterval);
        nextDate = nextCal.getTime();

        return nextDate;
    }

}
