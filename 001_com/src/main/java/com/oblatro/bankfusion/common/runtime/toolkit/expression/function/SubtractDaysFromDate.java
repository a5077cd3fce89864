/*
 * Subtracts a whole number of days from a date and returns a java.sql.Date. The date can be given
 * as a string, a java.util.Date or epoch milliseconds. The run overloads take the day count as int
 * or Integer, in either argument position, with or without a BankFusionEnvironment. Each one
 * converts its inputs and forwards until it reaches run(int, long) or its environment twin, where
 * the calendar arithmetic happens. Calls share no state, because every call builds its own
 * calendar.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subtracts a number of days from a supplied date and returns the date
 * 
 * 
 */
public class SubtractDaysFromDate {

	private static final transient Log logger = LogFactory.getLog(SubtractDaysFromDate.class.getName());

	/**
	 * 
	 * @param date The date supplied must be the String representation (i.e. "2010-03-03") 
	 * @param days The number of days to subtract
	 * @param env
	 * @return
	 */
    public static java.sql.Date run(String date, int days, BankFusionEnvironment env) {
        long time = Utils.getTimeInMSFromString(date);
        return run(days, new java.sql.Date(time), env);
    }

	/**
	 * 
	 * @param date The date supplied must be the String representation (i.e. "2010-03-03") 
	 * @param days The number of days to subtract
	 * @return
	 */
    public static java.sql.Date run(String date, int days) {
        long time = Utils.getTimeInMSFromString(date);
        return run(days, new java.sql.Date(time));
    }

    /**
     * The argument-order variants only swap the parameters and forward to the date-first forms.
     */
    public static java.sql.Date run(int days, String date1, BankFusionEnvironment env) {
        return run(date1, days, env);
    }

    public static java.sql.Date run(int days, String date1) {
        return run(date1, days);
    }
    
    /**
     * Unboxing a null Integer throws NullPointerException before any date work is done.
     */
    public static java.sql.Date run(String date, Integer days, BankFusionEnvironment env) {
    	return run(date, days.intValue(), env);
    }
    
    public static java.sql.Date run(String date, Integer days) {
    	return run(date, days.intValue());
    }
   
    public static java.sql.Date run(Integer days, String date, BankFusionEnvironment env) {
    	return run(date, days.intValue(), env);
    }
    
    public static java.sql.Date run(Integer days, String date) {
    	return run(date, days.intValue());
    }
    
    /**
     * A null date throws NullPointerException at getTime.
     */
    public static java.sql.Date run(Integer days,java.util.Date date, BankFusionEnvironment env){
    	return run(days.intValue(), date.getTime(), env);
    }
    
    public static java.sql.Date run(Integer days,java.util.Date date){
    	return run(days.intValue(), date.getTime());
    }
   
	public static java.sql.Date run(int days, java.util.Date date, BankFusionEnvironment env) {
		return run(days, date.getTime());
	}

	public static java.sql.Date run(int days, java.util.Date date) {
		return run(days, date.getTime());
	}

	/**
	 * Both this and the two-argument form rebuild a calendar from the millisecond value, so the
	 * caller's Date object is never modified.
	 */
	public static java.sql.Date run(int days, long time, BankFusionEnvironment env) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(new java.sql.Date(time));
		// Negating the count makes Calendar.add move backwards, rolling over month and year
		// bounds: 2010-03-03 with days 5 gives 2010-02-26, and a negative days moves forward
		// instead. The add works in the default time zone and keeps the time of day across a
		// daylight-saving change, so the millisecond gap is not always a whole number of 24-hour
		// days.
		cal.add(Calendar.DATE, days * -1);
        return new java.sql.Date(cal.getTime().getTime());
	}

	public static java.sql.Date run(int days, long time) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(new java.sql.Date(time));
		cal.add(Calendar.DATE, days * -1);
        return new java.sql.Date(cal.getTime().getTime());
	}
	
	public static java.sql.Date run(java.util.Date date, Integer days, BankFusionEnvironment env) {
		return run(days.intValue(), date, env);
	}
	
	public static java.sql.Date run(java.util.Date date, Integer days) {
		return run(days.intValue(), date);
	}
	
	public static java.sql.Date run(java.util.Date date, int days, BankFusionEnvironment env) {
		return run(days, date, env);	
	}
	
	public static java.sql.Date run(java.util.Date date, int days) {
		return run(days, date);	
	}

}
