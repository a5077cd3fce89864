package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds the number of months to the date passed in.
 * 
 * The isEndOfMonth parameter is used when the start date is the last day of the month:
 * with "Y" the result is moved to the last day of the resulting month.
 * 
 */
public class AddMonthsToDate {

    private static final transient Log logger = LogFactory.getLog(AddMonthsToDate.class.getName());
    
    public static Date run(Integer months, String input, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	return run(input, months, isEndOfMonth);
    }

    public static Date run(Integer months, String input, String isEndOfMonth) {    	
    	return run(input, months, isEndOfMonth);
    }
    
    public static Date run(String input, Integer months, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	long time = Utils.getTimeInMSFromString(input);
    	return run(time, months, isEndOfMonth);
    }
    
    public static Date run(String input, Integer months, String isEndOfMonth) {
    	long time = Utils.getTimeInMSFromString(input);
    	return run(time, months, isEndOfMonth);
    }
    	
    public static Date run(Integer months, java.util.Date input, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	return run(input, months, isEndOfMonth);
    }
    
    public static Date run(Integer months, java.util.Date input, String isEndOfMonth ) {	
    	return run(input, months, isEndOfMonth);
    }
    
    public static Date run(java.util.Date input, Integer months, String isEndOfMonth, BankFusionEnvironment env ) {
    	long time = input.getTime();
    	return run(time, months, isEndOfMonth);
    }
    
    public static Date run(java.util.Date input, Integer months, String isEndOfMonth) {
    	long time = input.getTime();
    	return run(time, months, isEndOfMonth);
    }

    public static Date run(long time, Integer months, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	return run(time, months, isEndOfMonth);
    }
    
    /**
     * Works in the default time zone and keeps the time of day. A null months or isEndOfMonth
     * throws NullPointerException.
     */
    public static Date run(long time,  Integer months, String isEndOfMonth) {    	
        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date(time));

        // Holds the day of month, not a month, and the loop below reuses it as the running day.
        int startDateInitialMonth = cal.get(Calendar.DATE);
        
        // increase day by one to see if the month is going to change
        cal.add(Calendar.DATE, 1);
        
        // A smaller day after adding one means the start was the month's last day, so Jan 31
        // becomes Feb 1. Only exactly "Y" turns the rule on.
        if(isEndOfMonth.equals("Y") && startDateInitialMonth > cal.get(Calendar.DATE)){
        	// it was last day of month

        	// decrement date and add month and then increment date until the month changes,
        	// then step back to the last day of the resulting month
        	
            cal.add(Calendar.DATE, -1);
            
            // Calendar clamps to the target month's length, so Jan 31 plus 1 month gives Feb 28 in
            // a non-leap year.
            cal.add(Calendar.MONTH, months);
            
            int tempDay = cal.get(Calendar.DATE);

            // tempDay never exceeds the start day, so this loop runs at least once. It stops when
            // the day wraps to 1, and the step back lands on the last day. For Feb 28 plus 1 month
            // the steps are Mar 28, Mar 29 ... Apr 1, giving Mar 31.
            while(startDateInitialMonth >= tempDay){
                cal.add(Calendar.DATE, 1);
                startDateInitialMonth = cal.get(Calendar.DATE);
            }

            cal.add(Calendar.DATE, -1);
            
        }else{
            // it wasn't last day of the month when we started
        	// set back to initial date and simply add the months
            cal.add(Calendar.DATE, -1);
            // Without the rule, Feb 28 plus 1 month stays Mar 28, while Jan 30 plus 1 month clamps
            // to Feb 28.
            cal.add(Calendar.MONTH, months);
        }    	
            
        return new Date(cal.getTime().getTime());
        
    }

    public static Date run(String s, int i, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	// The boxed Integer selects the Integer overload, because passing the int would call this
    	// method again.
    	return run(s, new Integer(i), isEndOfMonth);
    }
    
    public static Date run(String s, int i, String isEndOfMonth  ) {    	
    	return run(s, new Integer(i), isEndOfMonth);
    }    

    public static Date run(java.util.Date d, int i, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	return run(d, new Integer(i), isEndOfMonth);
    }
    
    public static Date run(java.util.Date d, int i, String isEndOfMonth) {	
    	return run(d, new Integer(i), isEndOfMonth);
    }

    public static Date run(long t, int i, String isEndOfMonth, BankFusionEnvironment env ) {    	
    	return run(t, new Integer(i), isEndOfMonth);
    }
    
    public static Date run(long t, int i, String isEndOfMonth) {	
    	return run(t, new Integer(i), isEndOfMonth);
    }
    
}
