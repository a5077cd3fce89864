/*
 * Counts whole months between two dates, whatever their order. String inputs become java.sql.Date
 * values through Utils.getTimeInMSFromString, and the environment overloads delegate unchanged.
 * The two-Date version puts the earlier date first and reads day, month and year in the default
 * time zone. It then counts the months fully spanned, plus one more when the end day-of-month is
 * not before the start day.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SubtractDateFromDateAsMonths {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SubtractDateFromDateAsMonths.class.getName());

    public static Integer run(String date1, String date2, BankFusionEnvironment env) {
        return run(date1, date2);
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
        // After this swap date1 is not after date2; equal dates fall through and give 0.
        if (date1.after(date2)) { return run(date2, date1); }

        Calendar calFirst = Calendar.getInstance();
        calFirst.setLenient(true);
        calFirst.setTime(date1);
        Calendar calSecond = Calendar.getInstance();
        calSecond.setLenient(true);
        calSecond.setTime(date2);

        int fromDay = calFirst.get(Calendar.DAY_OF_MONTH);
        int fromMonth = calFirst.get(Calendar.MONTH);
        int fromYear = calFirst.get(Calendar.YEAR);

        int toDay = calSecond.get(Calendar.DAY_OF_MONTH);
        int toMonth = calSecond.get(Calendar.MONTH);
        int toYear = calSecond.get(Calendar.YEAR);

        int months = 0;

        if (fromYear != toYear) {
            // Across years: from day 31 of month 0 in year Y to day 15 of month 2 in year Y+1
            // gives 12*0 + (11 - 0) + 2 = 13, and since 31 > 15 nothing is added, so the result is
            // 13.
            months += 12 * ((toYear - fromYear) - 1);

            months += 11 - fromMonth;
            months += toMonth;

            months += (fromDay <= toDay) ? 1 : 0;
        } else {
            if (fromMonth != toMonth) {

                // Within one year: from day 10 of month 2 to day 9 of month 4 gives (4 - 2) - 1 =
                // 1, and since 10 > 9 nothing is added, so the result is 1.
                months += (toMonth - fromMonth) - 1;

                months += (fromDay <= toDay) ? 1 : 0;
            }
        }

        // A later date1 was swapped with date2 above, so the count is taken forward.
        if (months < 0) {
            months = months * (-1);
        }

        return new Integer(months);
    }
}
