/*
 * Counts calendar days as date1 minus date2, so a later first date gives a positive result. String
 * inputs go through Utils.getTimeInMSFromString into java.sql.Date values. Every overload ends in
 * the two-Date version, which rebuilds each date from its year, month and day, adds that date's
 * daylight-saving offset, and subtracts the day numbers.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SubtractDateFromDate {

    private static final transient Log logger = LogFactory.getLog(SubtractDateFromDate.class.getName());

    public static Integer run(String date1, String date2, BankFusionEnvironment env) {
        
        long time = Utils.getTimeInMSFromString(date1);
        Date firstDate = new Date(time);
        
        time = Utils.getTimeInMSFromString(date2);
        Date secDate = new Date(time);
        
        return run(firstDate, secDate, env);
    }

    public static Integer run(String date1, String date2) {
        
        long time = Utils.getTimeInMSFromString(date1);
        Date firstDate = new Date(time);
        
        time = Utils.getTimeInMSFromString(date2);
        Date secDate = new Date(time);
       
        return run(firstDate, secDate);
    }

    public static Integer run(java.util.Date date1, java.util.Date date2, BankFusionEnvironment env) {
        return run(date1, date2);
    }
    
    public static Integer run(java.util.Date date1, java.util.Date date2) {
        
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        Calendar cal3 = Calendar.getInstance();
        Calendar cal4 = Calendar.getInstance();

        // Copy the year, month and day of both dates
        cal1.setTime(date1);
        // Calendar.set with year, month and day leaves the hour, minute and second fields that
        // cal3 and cal4 got from Calendar.getInstance unchanged.
        cal3.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DATE));
        cal2.setTime(date2);
        cal4.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE));

        long t1 = cal3.getTime().getTime();
        long t2 = cal4.getTime().getTime();

        // DST_OFFSET is the daylight-saving shift in milliseconds, 0 outside summer time, read
        // from the original dates and added to their rebuilt times.
        int fDateOffset = cal1.get(Calendar.DST_OFFSET);
        int tDateOffset = cal2.get(Calendar.DST_OFFSET);

        // the quotient is floored before the subtraction, so 2 days and 1 hour gives 2.
        double days1 = Math.floor((t1 + fDateOffset) / 86400000.0);
        double days2 = Math.floor((t2 + tDateOffset) / 86400000.0);

        // Dates three calendar days apart give day numbers that differ by 3, so the result is 3;
        // swapping the arguments gives -3.
        int days = new Double(days1 - days2).intValue();

        return new Integer(days);
    }
}
