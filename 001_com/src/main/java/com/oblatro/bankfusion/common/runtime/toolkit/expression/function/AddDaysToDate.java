/*
 * Adds calendar days to a date given as a String, java.sql.Date, Timestamp, Time or epoch
 * milliseconds, in either argument order and with or without a BankFusionEnvironment. Every
 * overload reduces its input to milliseconds and its count to an Integer, then reaches run(long,
 * Integer), which does the arithmetic on a GregorianCalendar and returns a java.sql.Date. The
 * environment argument is accepted only to match call sites and is never read.
 */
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

public class AddDaysToDate {

    private static final transient Log LOG = LogFactory.getLog(AddDaysToDate.class.getName());
    
    public static Date run(Integer days, String input, BankFusionEnvironment env ) {    	
    	return run(input, days);
    }

    public static Date run(Integer days, String input) {    	
    	return run(input, days);
    }
    
    public static Date run(String input, Integer days, BankFusionEnvironment env ) {    	
    	return run(input, days);
    }
    
    public static Date run(String input, Integer days) {
    	// The string is converted to milliseconds by the common.util Utils, not the fennomex Utils
    	// that the hour, minute and second functions import.
    	long time = Utils.getTimeInMSFromString(input);
    	return run(time, days);
    }
    	
    public static Date run(Integer days, Date input, BankFusionEnvironment env ) {    	
    	return run(input, days, env);
    }
    
    public static Date run(Integer days, Date input) {	
    	return run(input, days);
    }
    
    public static Date run(Date input, Integer days, BankFusionEnvironment env ) {
    	long time = input.getTime();
    	return run(time, days);
    }
    
    public static Date run(Date input, Integer days) {
    	long time = input.getTime();    	
    	return run(time, days);
    }
    
    public static Date run(Timestamp input, Integer days, BankFusionEnvironment env ) {
    	long time = input.getTime();    	
    	return run(time, days);
    }
    
    public static Date run(Timestamp input, Integer days) {
    	long time = input.getTime();    	    	
    	return run(time, days);
    }
    
    public static Date run(Integer days, Timestamp input, BankFusionEnvironment env ) {    	
    	return run(input, days, env);
    }
    
    public static Date run(Time input, Integer days, BankFusionEnvironment env ) {
    	long time = input.getTime();
    	return run(time, days);
    }
    
    public static Date run(Time input, Integer days) {
    	long time = input.getTime();
    	return run(time, days);
    }
    
    public static Date run(Integer days, long time, BankFusionEnvironment env ) {    	
    	return run(time, days);
    }
    
    public static Date run(long time,  Integer days, BankFusionEnvironment env ) {    	
    	return run(time, days);
    }
    
    /**
     * days is unboxed when passed to Calendar.add, so it must not be null; a negative value moves
     * the date back.
     */
    public static Date run(long time, Integer days) {
    	// The calendar uses the JVM's default time zone and locale, so day boundaries and
    	// daylight-saving shifts follow that zone.
    	Calendar cal1 = new GregorianCalendar();
        cal1.setTime(new Date(time));
        // Adding to DATE rolls over months and years: 31 January plus 1 gives 1 February, and 1
        // March minus 1 gives the last day of February, while the hour, minute and second stay as
        // they were.
        cal1.add(Calendar.DATE, days);
        // The result is built from the full millisecond value, so the java.sql.Date still carries
        // the input's time of day.
        return new Date(cal1.getTime().getTime());
    }
    
    public static Date run(String input, int days, BankFusionEnvironment env ) {    	
    	return run(input, days);
    }

    public static Date run(String input, int days) {    	
    	// The int overloads box the count and go through the Integer versions, so both paths give
    	// the same result.
    	return run(input, Integer.valueOf(days));
    }
    
    public static Date run(Date input, int days, BankFusionEnvironment env ) {    	
    	return run(input, days);
    }
    
    public static Date run(Date input, int days) {	
    	return run(input, Integer.valueOf(days));
    }

    public static Date run(Timestamp input, int days, BankFusionEnvironment env ) {
    	return run(input, days);
    }
    
    public static Date run(Timestamp input, int days) {
    	long time = input.getTime();    	
    	return run(time, Integer.valueOf(days));
    }

    public static Date run(long time, int days, BankFusionEnvironment env ) {
    	return run(time, days);
    }
    
    public static Date run(long time, int days) {
    	return run(time, Integer.valueOf(days));
    }

    public static Date run(int days, String input, BankFusionEnvironment env ) {    	
    	return run(input, Integer.valueOf(days));
    }

    public static Date run(int days, String input) {    	
    	return run(input, Integer.valueOf(days));
    }
    
    public static Date run(int days, Date input, BankFusionEnvironment env ) {    	
    	return run(input, Integer.valueOf(days));
    }
    
    public static Date run(int days, Date input) {	
    	return run(input, Integer.valueOf(days));
    }

    public static Date run(int days, long time, BankFusionEnvironment env ) {    	
    	return run(time,  Integer.valueOf(days));
    }
    
    public static Date run(int days, long time) {
    	return run(time, Integer.valueOf(days));
    }
}
