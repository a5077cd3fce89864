package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <P>
 * An overloaded version of a function to figure out if a specified date is the
 * last
 * </p>
 * <p>
 * calendar day of the month
 * </P>
 * 
 * 
 */
public class LastCalendarDayOfMonth {

    private static final transient Log logger = LogFactory.getLog(LastCalendarDayOfMonth.class.getName());

    public static Integer run(java.lang.String date, BankFusionEnvironment environment) {

        // The string is parsed to epoch milliseconds; the environment argument is not used.
        long dateAsLong = Utils.getTimeInMSFromString(date);

        return run(new Date(dateAsLong), environment);
    }

    /**
     * <p>
     * An overloaded version of a function to figure out if a specified date is
     * the last
     * </p>
     * <p>
     * calendar day of the month
     * </P>
     * 
     * @param date
     * @return 1 if yes, otherwise 0 is returned.
     */
    public static Integer run(java.lang.String date) {

        long dateAsLong = Utils.getTimeInMSFromString(date);

        return run(new Date(dateAsLong));
    }

    public static Integer run(java.util.Date date) {
        Calendar dateToReturn;
        {
            // A GregorianCalendar uses the default time zone, so the day read back depends on the
            // server's zone.
            dateToReturn = new GregorianCalendar();
            dateToReturn.setTime(date);
        }
        int dayOfMonth = dateToReturn.get(Calendar.DAY_OF_MONTH);
        int monthOfYear = dateToReturn.get(Calendar.MONTH);
        int lastDayOfMonthInd = 0;
        // Day 31 is always a month end, day 30 only in 30-day months, and day 29 only in February.
        if (dayOfMonth == 31) {
            lastDayOfMonthInd = 1;
        } else if (dayOfMonth == 30 && (monthOfYear == Calendar.APRIL || monthOfYear == Calendar.JUNE
                || monthOfYear == Calendar.SEPTEMBER || monthOfYear == Calendar.NOVEMBER)) {
            lastDayOfMonthInd = 1;
        } else if (dayOfMonth == 29 && monthOfYear == Calendar.FEBRUARY) {
            lastDayOfMonthInd = 1;
        } else if (dayOfMonth == 28 && monthOfYear == Calendar.FEBRUARY) {
            // For 28 February the next day decides. 1 March in a common year means a month end,
            // and 29 February in a leap year does not.
            dateToReturn.add(Calendar.DAY_OF_MONTH, 1);
            if (dateToReturn.get(Calendar.MONTH) != Calendar.FEBRUARY) {
                lastDayOfMonthInd = 1;
            }
        }
        return new Integer(lastDayOfMonthInd);
    }

    public static Integer run(java.util.Date date, BankFusionEnvironment environment) {

        return run(date);
    }

}
