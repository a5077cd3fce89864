package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * <b>Purpose:</b> Add Years to the date
 *
 *  <b>Inputs:</b> 1. Number of Years to add (negative to subtract).
 *  			   2. Source Date; Date Object that you want to add Years to.
 *  			   3. Persons Years Allowed (Y or N)
 *  		<p>
 *  	    If Y is chosen and the source date is the last day of its month, then after the years
 *  	    are added the date is moved forward until its day of month wraps into the next month
 *  	    and then set back by one day, to the last day of the resulting month.
 *
 * <b>Usage:</b>  AddYearsToDate(2,FromDate,N) -- IF FromDate is 23-01-2009  Then ToDate will be 23-01-2011
 * </pre>
 */
public class AddYearsToDate {

    private static final transient Log LOG = LogFactory.getLog(AddYearsToDate.class.getName());
    
    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @param environment
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Date dt, String boolPersonYears, BankFusionEnvironment environment) {

        // Every overload ends in run(long, Integer, String), and the environment argument is never
        // read. A null dt throws NullPointerException here.
        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Date dt, String boolPersonYears) {
        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }
    
    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @param environment
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Timestamp dt, String boolPersonYears, BankFusionEnvironment environment) {

        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Timestamp dt, String boolPersonYears) {
        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }
    
    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @param environment
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Time dt, String boolPersonYears, BankFusionEnvironment environment) {

        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dt - date to add to
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, java.sql.Time dt, String boolPersonYears) {
        return run(dt.getTime(), iNoOfYearsToAdd, boolPersonYears);
    }
    
    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dateVal - date to add to, as a string
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @param environment
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, String dateVal, String boolPersonYears, BankFusionEnvironment environment) {
        long theTimeInMs = Utils.getTimeInMSFromString(dateVal);
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param iNoOfYearsToAdd - negative to subtract
     * @param dateVal - date to add to, as a string
     * @param boolPersonYears - should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(Integer iNoOfYearsToAdd, String dateVal, String boolPersonYears) {
        
            long theTimeInMs = Utils.getTimeInMSFromString(dateVal);
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }
    
  

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dateVal
     *            - date to add to, as a string
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @param environment
     * @return java.sql.Date
     */
    public static java.sql.Date run(String dateVal, Integer iNoOfYearsToAdd, String boolPersonYears, BankFusionEnvironment environment) {
        // This takes the same inputs with the date first. It differs from run(Integer, String,
        // String) only in argument order.
        return run(iNoOfYearsToAdd, dateVal, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dateVal
     *            - date to add to, as a string
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(String dateVal, Integer iNoOfYearsToAdd, String boolPersonYears) {
        return run(iNoOfYearsToAdd, dateVal, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dt -
     *            date to add to
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(java.sql.Date dt, Integer iNoOfYearsToAdd, String boolPersonYears, BankFusionEnvironment environment) {
        long theTimeInMs = dt.getTime();
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dt -
     *            date to add to
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(java.sql.Date dt, Integer iNoOfYearsToAdd, String boolPersonYears) {
        long theTimeInMs = dt.getTime();
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }
    
    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dt -
     *            date to add to
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(java.sql.Timestamp dt, Integer iNoOfYearsToAdd, String boolPersonYears, BankFusionEnvironment environment) {
        long theTimeInMs = dt.getTime();
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param dt -
     *            date to add to
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run(java.sql.Timestamp dt, Integer iNoOfYearsToAdd, String boolPersonYears) {
        long theTimeInMs = dt.getTime();
        return run(theTimeInMs, iNoOfYearsToAdd, boolPersonYears);
    }
   
   
    
   
    /**
     * The environment is ignored here, as in every other overload.
     */
    public static java.sql.Date run( long theTimeInMs, Integer iNoOfYearsToAdd,  String boolPersonYears, BankFusionEnvironment environment) {
    	return run( theTimeInMs, iNoOfYearsToAdd, boolPersonYears); 
    }

    /**
     * Add Years to the specified date and return as java.sql.Date
     * 
     * @param theTimeInMs -
     *            date to add to in time in milliseconds
     * @param iNoOfYearsToAdd -
     *            negative to subtract
     * @param boolPersonYears -
     *            should subsequent ages increment on new birthday (Y/N)
     * @return java.sql.Date
     */
    public static java.sql.Date run( long theTimeInMs, Integer iNoOfYearsToAdd, String boolPersonYears) {
        /*
         * Get birthday date
         */
       
        GregorianCalendar cal = new GregorianCalendar();
        java.util.Date dBirthdayDate = null;
        dBirthdayDate = new Date(theTimeInMs);
        // The calendar uses the JVM default time zone, so the calendar day that theTimeInMs falls
        // on depends on it. The time of day is kept through the arithmetic below.
        cal.setTime(dBirthdayDate);
        // The original day is read before the one-day probe below changes the calendar.
        int iDay = cal.get(Calendar.DATE);
        // Probe step, one day ahead. For 31-01-2009 the calendar becomes 01-02-2009 and the day
        // drops from 31 to 1, which marks the end of the month.
        cal.add(Calendar.DATE, 1);

        // the day of month drops after adding a day only when the date is the last day of its month
        if ("Y".equals(boolPersonYears) && iDay > cal.get(Calendar.DATE)) {
            // Undo the probe so the years are added to the source date itself.
            cal.add(Calendar.DATE, -1);
            cal.add(Calendar.YEAR, iNoOfYearsToAdd);
            int iDayAfterAddYears = cal.get(Calendar.DATE);
            // move forward until the day of month wraps into the next month
            while (iDay >= iDayAfterAddYears) {
                cal.add(Calendar.DATE, 1);
                iDay = cal.get(Calendar.DATE);
            }
            // then step back one day
            cal.add(Calendar.DATE, -1);
        } else {

            // Undo the probe day before adding the years.
            cal.add(Calendar.DATE, -1);
            // GregorianCalendar keeps the month and clamps a day that overflows it. 29-02-2012
            // plus 1 year gives 28-02-2013, and minus 4 years gives 29-02-2008. A null
            // iNoOfYearsToAdd throws NullPointerException on unboxing.
            cal.add(Calendar.YEAR, iNoOfYearsToAdd);
        }

        dBirthdayDate = cal.getTime();

        long ldays = dBirthdayDate.getTime(); // Milliseconds

        // The milliseconds are passed on as they are, so the time of day is not zeroed in the
        // returned java.sql.Date.
        java.sql.Date sqldate = new java.sql.Date(ldays);
        return sqldate;

    }
    
    /**
     * The int overloads box the count so they resolve to the Integer forms above, and the
     * environment is dropped.
     */
    public static java.sql.Date run(String date, int IAddYear, String IOption, BankFusionEnvironment environment) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }

    public static java.sql.Date run(String date, int IAddYear, String IOption) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }

    public static java.sql.Date run(java.sql.Date date, int IAddYear, String IOption, BankFusionEnvironment environment) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }

    public static java.sql.Date run(java.sql.Date date, int IAddYear, String IOption) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }
    
    public static java.sql.Date run(java.sql.Timestamp date, int IAddYear, String IOption, BankFusionEnvironment environment) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }

    public static java.sql.Date run(java.sql.Timestamp date, int IAddYear, String IOption) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }    
    
    public static java.sql.Date run(long date, int IAddYear, String IOption, BankFusionEnvironment environment) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }

    public static java.sql.Date run(long date, int IAddYear, String IOption) {
        return run(date,Integer.valueOf(IAddYear),IOption);
    }    


}
